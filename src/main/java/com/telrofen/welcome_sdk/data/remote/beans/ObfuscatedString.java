/*
 * Wraps one string taken from an HTTP response: parse reads the body as a JSON object, gets a
 * field name from decode, and keeps that field's string for getValue. decode builds its text from
 * the static buf table, passing each char through methods it looks up by reflection and caches in
 * ReflectionCache.methods. It then optionally mixes each char with the one before it, rotates,
 * reverses and subtracts. decodeName builds those method names from the static key table and mask.
 * The static block must run initKey before decode is used, and all errors are rethrown unchecked
 * through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.decoder.CharCursor;
import com.protection.decoder.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ObfuscatedString {
    /**
     * Byte table read by decodeName; initKey replaces the null initial value with an empty array
     * during class initialization.
     */
    public static byte[] key = null;
    /**
     * Starts at 0 in the static block and is set to 255 by initKey, so later seeds such as mask &
     * 0x36 keep every bit of their constant (255 & 0x36 = 0x36).
     */
    public static int mask;
    private static int decodeCounter;
    private static int decodeParity;
    private static int accessCounter;
    private static int accessParity;
    /**
     * Shared character table that decode maps and slices; params[0] and params[1] pick the window
     * copied out of it.
     */
    private static char[] buf;
    /**
     * Set only by the constructor from parse and returned unchanged by getValue and toString.
     */
    private String value;

    static {
        // mask must be set to 0 before initKey, which overwrites it with 255; swapping these two
        // lines would leave mask at 0 and change every seed derived from it.
        mask = 0;
        initKey();
        decodeCounter = 0;
        decodeParity = 1;
        accessCounter = 0;
        accessParity = 1;
        buf = new char[]{};
    }

    private ObfuscatedString(String value) {
        this.value = value;
    }

    /**
     * Reads the whole body through ResponseBody.string(), which consumes the body, so a body can
     * be parsed only once. A body that is not a JSON object, or lacks the decoded key, makes
     * JSONObject throw, and that exception reaches the caller unwrapped.
     */
    public static ObfuscatedString parse(ResponseBody body) {
        try {
            String json = body.string();
            JSONObject object = new JSONObject(json);
            int[] params = {};
            Object[] result = new Object[1];
            decode("", true, params, result);
            // The key comes back through result[0]; decode writes it there rather than returning
            // it.
            String string = object.getString(((String) result[0]).intern());
            ObfuscatedString parsed = new ObfuscatedString(string);
            int next = accessCounter + 47;
            accessParity = next % 128;
            int parity = next % 2;
            return parsed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a string from the shared character table; params holds offset, length, subtrahend and rotation.
    private static void decode(String encoded, boolean reverse, int[] params, Object[] out) {
        try {
            // One flag byte per char of encoded chooses the mixing method for that position; a
            // null encoded gives null flags and skips the mixing stage entirely.
            byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            CharCursor cursor = new CharCursor();
            int offset = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] source = buf;
            // When buf exists, each of its chars is first passed through a one-int method, and the
            // mapped copy replaces source before any slicing.
            if ((source != null ? 0 : 1) == 0) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                for (int index = 0; (index < sourceLength ? 48 : 47) != 47; index++) {
                    char current = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1810493880);
                        // The method is resolved only on first use: its class comes from
                        // ReflectionCache.loadClass and its name from decodeName, and it is cached
                        // under the same integer key so later chars skip the lookup.
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 928,
                                    37 - (android.os.Process.myTid() >> 22),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte seed = (byte) (mask & 0x36);
                            byte shift = (byte) -1;
                            Object[] name = new Object[1];
                            decodeName(seed, shift, (byte) (shift + 1), name);
                            method = target.getMethod((String) name[0], int.class);
                            methods.put(1810493880, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Copies length chars starting at offset; an offset + length beyond the table throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                int next = decodeCounter + 51;
                decodeParity = next % 128;
                int parity = next % 2;
                char[] mixed = new char[length];
                cursor.index = 0;
                // previous starts at zero and is then the mixed output of the prior position, so
                // each output char depends on every earlier one and positions must be processed in
                // order.
                char previous = '\0';
                while (true) {
                    int position = cursor.index;
                    if ((position < length ? 56 : 78) != 56) {
                        chars = mixed;
                        break;
                    }
                    // Flag value 1 selects one two-int method; any other flag value selects the
                    // other, and both receive the current char and the previous output.
                    if (flags[position] == 1) {
                        char current = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1060317447);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 189;
                                int classSize = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class target = (Class) ReflectionCache.loadClass(classId, classSize,
                                        (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte seed = (byte) (mask & 0x34);
                                byte shift = (byte) -1;
                                Object[] name = new Object[1];
                                decodeName(seed, shift, (byte) (shift + 1), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = target.getMethod(methodName, parameterTypes);
                                methods.put(1060317447, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    } else {
                        char current = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-1587784126);
                            if (method == null) {
                                int classId = 316 - TextUtils.indexOf("", '0');
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class target = (Class) ReflectionCache.loadClass(classId,
                                        45 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 24826));
                                byte seed = (byte) 0;
                                byte shift = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, shift, (byte) (shift + 1), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = target.getMethod(methodName, parameterTypes);
                                methods.put(-1587784126, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    }
                    // previous must be taken before the cursor moves, because it is read at
                    // cursor.index.
                    previous = mixed[cursor.index];
                    // Advances the cursor reflectively.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-2059926071);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classId = 143 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int classSize = 18 - View.MeasureSpec.getSize(0);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class target = (Class) ReflectionCache.loadClass(classId, classSize,
                                    (char) (8228
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                            byte seed = (byte) (mask & 1);
                            byte shift = (byte) -seed;
                            Object[] name = new Object[1];
                            decodeName(seed, shift, (byte) (shift + 1), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-2059926071, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int step = decodeParity + 47;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                }
            }
            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two chars go to positions 3 and 4, and the remaining three move
            // to the front. A rotation larger than length makes split negative and the copy
            // throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Only when reverse is true, chars is replaced by a copy written back to front.
            if ((reverse ? 21 : 1) != 1) {
                int next = decodeCounter + 105;
                int counter = decodeParity = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                cursor.index = 0;
                int after = counter + 103;
                decodeCounter = after % 128;
                int afterParity = after % 2;
                while (true) {
                    int position = cursor.index;
                    if ((position < length ? 1 : 0) == 0) {
                        break;
                    }
                    int step = decodeCounter + 55;
                    decodeParity = step % 128;
                    int stepParity = step % 2;
                    reversed[position] = chars[length - position - 1];
                    position++;
                    cursor.index = position;
                }
                chars = reversed;
            }
            // Lowers every char by the same amount; compound assignment on char narrows the
            // result, so values below zero wrap modulo 65536.
            if (subtrahend > 0) {
                int position = 0;
                while (true) {
                    cursor.index = position;
                    position = cursor.index;
                    if (position >= length) {
                        break;
                    }
                    chars[position] -= params[2];
                    position++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the key table.
    private static void decodeName(byte valueSeed, short offset, byte sizeSeed, Object[] out) {
        int length = 1 - sizeSeed * 4;
        int position = offset + 4;
        int value = valueSeed + 67;
        byte[] table = key;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            value = -position + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = -table[position] + value;
        }
    }

    /**
     * Runs from the static block; it gives decodeName a non-null table and sets the mask the seed
     * expressions depend on.
     */
    static void initKey() {
        key = new byte[]{};
        mask = 255;
    }

    /**
     * Returns the stored value; the counter arithmetic around it does not affect the result.
     */
    public final String getValue() {
        int next = accessParity + 65;
        int counter = accessCounter = next % 128;
        int parity = next % 2;
        String value = this.value;
        int after = counter + 29;
        accessParity = after % 128;
        int afterParity = after % 2;
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] result = new Object[1];
        decode("",
                false, params, result);
        String text = builder.append(((String) result[0]).intern()).append(value).append('}').toString();
        int next = accessCounter + 53;
        accessParity = next % 128;
        if ((next % 2 == 0 ? 6 : 30) != 6) {
            return text;
        }
        try {
            ((Object) null).hashCode();
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
     * unwrapped. The RuntimeException return type lets callers write throw sneakyThrow(x) and
     * satisfy the compiler that the branch ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
