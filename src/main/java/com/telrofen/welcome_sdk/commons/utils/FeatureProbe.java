/*
 * Reports three on/off checks. Each check calls a static method found through reflection, passing
 * the given Context and fixed int arguments, and turns the returned int into a boolean. Each
 * Method is resolved on first use, with its name built by decodeString from encodedBytes, and is
 * then kept in ReflectionCache.cache under a fixed integer key. The static counter and cursor are
 * rewritten modulo 128 by the calls and steer the branch choice in isFeatureThreeEnabled. Errors
 * from the target are unwrapped and rethrown, except a VerifyError, which yields false.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class FeatureProbe {
    /**
     * Filled by initEncodedBytes at class load. decodeString reads it as its byte source, and the
     * callers read its entries 17 and 18 to seed decodeString before the first lookup for each
     * cache key.
     */
    public static byte[] encodedBytes = null;
    /**
     * counter and cursor are unsynchronized statics shared by all three checks. Calls rewrite them
     * modulo 128, and isFeatureThreeEnabled branches on the parity of cursor + 51.
     */
    private static int counter;
    private static int cursor;

    static {
        initEncodedBytes();
        counter = 0;
        cursor = 1;
    }

    public static boolean isFeatureOneEnabled(Context context) {
        try {
            boolean enabled;
            try {
                Object[] args = new Object[2];
                args[1] = 1;
                args[0] = context;
                Map<Integer, Object> cache = ReflectionCache.cache;
                // The Method is stored under this key after the first lookup, so building the name
                // and calling getMethod happen only while the entry is absent.
                Object entry = cache.get(1989696651);
                if (entry == null) {
                    Class<?> clazz = (Class<?>) ReflectionCache.loadClass(142 - TextUtils.indexOf("", "", 0),
                            17 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (AndroidCharacter.getMirror('0') + 8180));
                    byte[] enc = encodedBytes;
                    byte fb1 = (byte) (enc[17] - 1);
                    byte fb2 = enc[18];
                    Object[] nameHolder = new Object[1];
                    decodeString(fb1, fb2, (byte) (fb2 - 5), nameHolder);
                    // Resolves a public method taking (Context, int). The null receiver passed to
                    // invoke below means it has to be static.
                    entry = clazz.getMethod((String) nameHolder[0], Context.class, int.class);
                    cache.put(1989696651, entry);
                }
                // Any return value other than 1 counts as enabled: 0 or 2 gives true. A
                // non-Integer result fails the cast and lands in the catch below.
                enabled = ((Integer) ((Method) entry).invoke(null, args)).intValue() != 1;
            } catch (Throwable throwable) {
                try {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown instead. Only a VerifyError is caught here, printed
                    // and turned into false; anything else reaches the outer catch.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (VerifyError error) {
                    error.printStackTrace();
                    return false;
                }
            }
            if (enabled) {
                int c = counter;
                cursor = (c + 57) % 128;
                // With counter at its initial 0, cursor ends at 5.
                cursor = (c + 5) % 128;
                return true;
            }
            return false;
        } catch (Throwable undeclared) {
            // Passes the original throwable on unchanged, checked or not, without declaring it.
            throw rethrow(undeclared);
        }
    }

    public static boolean isFeatureTwoEnabled(Context context) {
        try {
            boolean flag;
            try {
                Object[] args = new Object[3];
                args[2] = 4;
                args[1] = 1;
                args[0] = context;
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object cached = cache.get(1741245491);
                if (cached == null) {
                    // These arguments come from the thread id and CPU time, but they are computed
                    // only while the cache entry is absent.
                    int code = (Process.myTid() >> 22) + 109;
                    int qualifier = 33 - View.resolveSize(0, 0);
                    long elapsed = Process.getElapsedCpuTime();
                    char search = (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(code, qualifier, search);
                    byte[] enc = encodedBytes;
                    byte f1 = (byte) (enc[17] - 1);
                    byte f2 = enc[18];
                    Object[] scratch = new Object[1];
                    decodeString(f1, f2, (byte) (f2 - 5), scratch);
                    String methodName = (String) scratch[0];
                    Class<?>[] sig = new Class<?>[3];
                    sig[0] = Context.class;
                    sig[1] = int.class;
                    sig[2] = int.class;
                    // The (Context, int, int) signature matches the three-element args array of
                    // context, 1 and 4.
                    cached = cls.getMethod(methodName, sig);
                    cache.put(1741245491, cached);
                }
                // As in isFeatureOneEnabled, any result but 1 is true.
                flag = ((Integer) ((Method) cached).invoke(null, args)).intValue() != 1;
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (VerifyError err) {
                    err.printStackTrace();
                    return false;
                }
            }
            if (flag) {
                // cursor moves by 51 on true and by 13 on false, so this result feeds the branch
                // choice in isFeatureThreeEnabled.
                cursor = (counter + 51) % 128;
                return true;
            }
            cursor = (counter + 13) % 128;
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflected method name from encodedBytes.
    private static void decodeString(byte seedA, short offset, byte seedB, Object[] out) {
        // Writes count = 12 - 5*seedB bytes. The first byte is the low byte of seedA*51 + 67, and
        // each later byte adds the next encodedBytes entry after offset + 4, plus 1, to the
        // running state. A seedB of 1 gives 7 bytes, and count must be at least 1. new
        // String(byte[], int) with high byte 0 maps each byte to a char from 0 to 255.
        int count = 12 - (seedB * 5);
        int state = seedA * 51 + 67;
        int position = offset + 4;
        byte[] source = encodedBytes;
        byte[] buffer = new byte[count];
        int index = 0;
        // A null source folds position into the starting state.
        if (source == null) {
            state = position + state + 1;
        }
        while (true) {
            buffer[index] = (byte) state;
            if (index == count - 1) {
                out[0] = new String(buffer, 0);
                return;
            }
            state = state + source[++position] + 1;
            index++;
        }
    }

    /**
     * Called from the static initializer, before counter and cursor are set.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
    }

    public static boolean isFeatureThreeEnabled(Context context) {
        try {
            // With cursor at its initial 1, next is 52, which is even. The first call therefore
            // skips this block and takes the second path, where any result but 1 is true. An odd
            // next takes this path, where only 0 is false.
            int next = cursor + 51;
            counter = next % 128;
            if (next % 2 != 0) {
                boolean enabled;
                try {
                    Object[] params = new Object[2];
                    params[1] = 1;
                    params[0] = context;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object cachedVal = cache.get(15172058);
                    if (cachedVal == null) {
                        int base = 160 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int second = TextUtils.getOffsetBefore("", 0) + 30;
                        char third = (char) (28335 - ExpandableListView.getPackedPositionType(0L));
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(base, second, third);
                        byte[] data = encodedBytes;
                        byte b1 = data[17];
                        byte b3 = data[17];
                        Object[] holder = new Object[1];
                        // b1 serves as both seeds and -b1 as the offset, so reading from
                        // encodedBytes starts at index 5 - b1.
                        decodeString(b1, (byte) -b1, b3, holder);
                        cachedVal = cls.getMethod((String) holder[0], Context.class, int.class);
                        // Both branches use this key, so whichever path fills it first supplies
                        // the Method the other path uses, even though they compute the loadClass
                        // arguments differently.
                        cache.put(15172058, cachedVal);
                    }
                    enabled = ((Integer) ((Method) cachedVal).invoke(null, params)).intValue() != 0;
                } catch (Throwable throwable) {
                    try {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    } catch (VerifyError error) {
                        error.printStackTrace();
                        return false;
                    }
                }
                if (!enabled) {
                    // Only a false result moves cursor, by 1; a true result leaves it as it was.
                    cursor = (counter + 1) % 128;
                    return false;
                }
                return true;
            }

            boolean enabled;
            try {
                Object[] params = new Object[2];
                params[1] = 1;
                params[0] = context;
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object cachedVal = cache.get(15172058);
                if (cachedVal == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                            160 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            30 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 28335));
                    byte[] data = encodedBytes;
                    byte b1 = data[17];
                    byte b3 = data[17];
                    Object[] holder = new Object[1];
                    decodeString(b1, (byte) -b1, b3, holder);
                    cachedVal = cls.getMethod((String) holder[0], Context.class, int.class);
                    cache.put(15172058, cachedVal);
                }
                enabled = ((Integer) ((Method) cachedVal).invoke(null, params)).intValue() != 1;
            } catch (Throwable throwable) {
                try {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (VerifyError error) {
                    error.printStackTrace();
                    return false;
                }
            }
            if (!enabled) {
                cursor = (counter + 1) % 128;
                return false;
            }
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Type inference binds T to an unchecked type at the call site and the cast is erased, so the
     * original throwable escapes unchanged. The RuntimeException return type lets callers write
     * throw rethrow(t) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
