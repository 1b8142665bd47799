/*
 * Wraps one string taken from a JSON response body and gives it a text form. fromJson reads the
 * whole body, gets the JSON key from decodeString and keeps json.optString for it, so a missing
 * key yields an empty string rather than an error. Both fromJson and toString call decodeString.
 * decodeString turns CharCipher.decode output into a String by replacing each char from index 4
 * on, using two methods found by reflection and cached in ReflectionCache.methodCache. The static
 * initializer must run first, since it fills EMPTY_BYTES and xorKey, which decodeString and
 * buildKeyName read; the int counters are static, shared by all instances and rewritten on each
 * call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shield.text.CharCipher;
import com.shield.text.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class OptionalStringField {
    public static byte[] EMPTY_BYTES = null;
    private static int rotationIndex;
    private static int rotationBase;
    private static int lastIndex;
    private static int stepIndex;
    /**
     * Base key for decodeString; it is XORed with a fixed constant before CharCipher.decode and is
     * also passed unchanged to the first reflective char method.
     */
    private static long xorKey;
    private String value;

    private OptionalStringField(String value) {
        this.value = value;
    }

    public static OptionalStringField fromJson(ResponseBody response) {
        try {
            // string() reads the body in full; any IO or JSON failure leaves through rethrow as
            // its original exception type.
            String body = response.string();
            JSONObject json = new JSONObject(body);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out = new Object[1];
            // The mode is 1 minus the sign of the scroll friction: positive friction gives 0, zero
            // gives 1 and negative gives 2.
            decodeString("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), out);
            // optString returns an empty string when the key is absent, so the field is still
            // built.
            String fieldValue = json.optString(((String) out[0]).intern());
            OptionalStringField field = new OptionalStringField(fieldValue);
            int step = stepIndex + 27;
            lastIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return field;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return field;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // mode is the sign of the packed position plus one, so a negative value gives 0, zero
        // gives 1 and a positive value gives 2.
        int mode = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
        Object[] out = new Object[1];
        decodeString("", mode, out);
        // The text is the decoded prefix, then the stored value, then a closing brace.
        String result = builder.append(((String) out[0]).intern()).append(value).append('}').toString();
        int step = lastIndex + 125;
        stepIndex = step % 128;
        int parity = step % 2;
        return result;
    }

    // Decodes an encoded string literal into out[0], resolving helper methods reflectively.
    private static void decodeString(String str, int mode, Object[] out) {
        try {
            int step = rotationBase + 83;
            rotationIndex = step % 128;
            int parity = step % 2;
            char[] charArray = str == null ? null : str.toCharArray();
            CharCipher cipher = new CharCipher();
            char[] decode = CharCipher.decode(xorKey ^ 0x89d2dc9547494d05L, charArray, mode);
            // The first four decoded chars act as a key block: the loop starts at 4 and the final
            // String skips them, so the output has decode.length - 4 chars.
            cipher.position = 4;
            while (true) {
                int position = cipher.position;
                // The loop exits only here, and nothing else in its body moves cipher.position, so
                // it relies on the second reflective call to advance it.
                if ((position < decode.length ? 1 : 0) != 1) {
                    out[0] = new String(decode, 4, decode.length - 4);
                    return;
                }
                int loopStep = rotationBase + 39;
                rotationIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                int offset = cipher.offset = position - 4;
                // Each char is XORed with one of the four key-block chars chosen by position % 4;
                // for example, position 6 pairs with index 2.
                long mixed = decode[position] ^ decode[position % 4];
                long offsetValue = offset;
                long key = xorKey;
                Map<Integer, Object> cache;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offsetValue;
                    args[0] = mixed;
                    cache = ReflectionCache.methodCache;
                    // The resolved Method is cached under a fixed int key, so class loading and
                    // getMethod run only while the shared cache lacks that key.
                    Object method = cache.get(-2025521385);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) ReflectionCache.loadClass(1123
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                android.os.Process.getGidForName("") + 20,
                                (char) (27357 - (ViewConfiguration.getScrollBarSize() >> 8)));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        // With a count of 0, buildKeyName writes one byte and returns before
                        // reading EMPTY_BYTES, so the empty table is never indexed.
                        buildKeyName(first, second, (byte) second, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] paramTypes = new Class[3];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        method = cls.getMethod(methodName, paramTypes);
                        cache.put(-2025521385, method);
                    }
                    // The method is static (null target) and takes three longs: the mixed char,
                    // its offset past the key block and xorKey.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // InvocationTargetException is unwrapped so the caller sees the exception the
                    // invoked method itself threw.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decode[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipher;
                    args[0] = cipher;
                    // This second cached method receives the cipher state as both arguments and
                    // runs after every replacement.
                    Object method = cache.get(436163777);
                    if (method == null) {
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(1441
                                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                32 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (android.os.Process.getGidForName("") + 4587)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(436163777, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int endStep = rotationIndex + 43;
                rotationBase = endStep % 128;
                int endParity = endStep % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initTables() {
        EMPTY_BYTES = new byte[]{};
    }

    /**
     * Produces a String of count * 3 + 1 chars: the first byte is current, and each later one adds
     * the next table byte, read from start + 5 onward. new String(bytes, 0) maps each byte to a
     * char from 0 to 255.
     */
    private static void buildKeyName(byte start, byte count, short base, Object[] out) {
        int index = start + 4;
        int size = count * 3 + 1;
        int current = 117 - base * 3;
        byte[] table = EMPTY_BYTES;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            current = index + current;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) current;
            index++;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            position++;
            current += delta;
        }
    }

    static {
        initTables();
        rotationIndex = 0;
        rotationBase = 1;
        lastIndex = 0;
        stepIndex = 1;
        xorKey = 1592056697495549057L;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it; the RuntimeException return type
     * only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
