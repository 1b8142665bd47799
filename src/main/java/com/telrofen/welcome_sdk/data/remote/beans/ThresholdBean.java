/*
 * Reads an HTTP response body as a JSON object and keeps one integer from it. The key for that
 * integer and the label used by toString are both produced at run time by decodeString.
 * decodeString works on two-character blocks over sixteen rounds and hands each half-step, and the
 * advance of its block counter, to helper methods found by reflection. Those helper methods are
 * cached in the shared ReflectionCache.cache map. Static counters shared by all instances are
 * stepped on each call, and any failure is rethrown unchanged through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.shield.runtime.CharCounter;
import com.shield.runtime.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * The constructor is private, so instances come only from fromResponse.
 */
public final class ThresholdBean {
    /**
     * decodeMethodName uses this array as its table, and the static initializer fills it before
     * any decode runs.
     */
    public static byte[] emptyBytes;
    /**
     * These are parity counters stepped inside decodeString, and the modulo keeps each one in
     * 0..127.
     */
    private static int fieldIndexA;
    private static int fieldIndexB;
    /**
     * These counters are stepped the same way by fromResponse, getThreshold and toString, and are
     * shared across every instance.
     */
    private static int seedA;
    private static int seedB;
    /**
     * These key characters feed the round mixing in decodeString; xorKeyB and xorKeyD are first
     * XORed with a long constant and cast back to char, which keeps the low 16 bits.
     */
    private static char xorKeyB;
    private static char xorKeyC;
    private static char xorKeyD;
    private static char xorKeyE;
    /**
     * Assigned only in the constructor and read by getThreshold and toString.
     */
    private int threshold;

    static {
        // This must run first so the table is non-null by the time decodeMethodName reads it.
        initEmptyBytes();
        fieldIndexA = 0;
        fieldIndexB = 1;
        seedA = 0;
        seedB = 1;
        xorKeyB = (char) 32301;
        xorKeyC = (char) 22053;
        xorKeyD = (char) 46764;
        xorKeyE = (char) 3450;
    }

    private ThresholdBean(int threshold) {
        this.threshold = threshold;
    }

    public static ThresholdBean fromResponse(ResponseBody responseBody) {
        try {
            // ResponseBody.string reads the whole body into memory, and a body can be consumed
            // only once, so the caller cannot read it again afterwards.
            String string = responseBody.string();
            // Throws JSONException if the text is not a JSON object.
            JSONObject object = new JSONObject(string);
            // A measure spec of 0 is UNSPECIFIED, so getDefaultSize returns the given size 0 and
            // length becomes 20, the number of decoded characters kept.
            int length = View.getDefaultSize(0, 0) + 20;
            Object[] out = new Object[1];
            decodeString("", length, out);
            // getInt throws JSONException if the key is absent or its value cannot be coerced to
            // an int.
            int value = object.getInt(((String) out[0]).intern());
            ThresholdBean bean = new ThresholdBean(value);
            // Steps the shared counter; it does not change the parsed value.
            int next = seedA + 43;
            seedB = next % 128;
            if (next % 2 == 0) {
                int trap = ((Object[]) null).length;
                return bean;
            }
            return bean;
        } catch (Throwable thrown) {
            // Rethrows the original exception, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts the characters two at a time over 16 rounds, calling helper methods found by reflection.
    private static void decodeString(String encoded, int length, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                int next = fieldIndexB + 13;
                fieldIndexA = next % 128;
                if (next % 2 != 0) {
                    source = encoded.toCharArray();
                    int trap = 99 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // valueOf is reset to 0 and read in the loop as the start index of the current block.
            CharCounter charCounter = new CharCounter();
            char[] decoded = new char[chars.length];
            charCounter.valueOf = 0;
            // Holds the left and right halves of the block being transformed.
            char[] pair = new char[2];
            while (true) {
                int index = charCounter.valueOf;
                if (index < chars.length) {
                    int next = fieldIndexA + 97;
                    fieldIndexB = next % 128;
                    int branch = next % 2 == 0 ? 25 : 23;
                    // sum falls by 40503 after each round, so it is 17721 after the first round
                    // and −589824 after all sixteen, well inside int range.
                    int sum = 58224;
                    int round;
                    if (branch != 25) {
                        pair[0] = chars[index];
                        index++;
                        pair[1] = chars[index];
                        round = 0;
                    } else {
                        pair[1] = chars[index];
                        pair[1] = chars[index >>> 1];
                        round = 1;
                    }
                    // Each round first replaces the right half using terms built from the left
                    // half, then replaces the left half using the new right half, so the two calls
                    // cannot be swapped.
                    for (; round < 16; round++) {
                        int step = fieldIndexB + 27;
                        fieldIndexA = step % 128;
                        int parity = step % 2;
                        char right = pair[1];
                        // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // key).
                        int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (xorKeyD ^ 0x3c95ce71e0e828eL);
                        // The unsigned shift treats the char as 0..65535, so no sign bits enter.
                        int shifted = pair[0] >>> 5;
                        char keyE = xorKeyE;
                        Map<Integer, Object> cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyE;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The cache is shared and keyed by integer; on a miss the method is
                            // resolved once and stored for later rounds and calls.
                            cache = ReflectionCache.cache;
                            Object method = cache.get(-1039995665);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class clazz = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 1505,
                                        38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                // The lookup asks for four int parameters, and invoking with a
                                // null receiver requires the method to be static.
                                method = clazz.getMethod("", parameterTypes);
                                cache.put(-1039995665, method);
                            }
                            // The helper's result is unboxed as a Character, which becomes the new
                            // right half.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invocationError) {
                            // Reflection wraps a helper's exception in one that carries it as the
                            // cause; unwrapping rethrows the helper's own exception, and
                            // exceptions with no cause propagate as they are.
                            Throwable cause = invocationError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invocationError;
                        }
                        pair[1] = charValue;
                        char left = pair[0];
                        // This mirrors the first half-step, using the new right half and xorKeyB.
                        int mixedRight = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (xorKeyB ^ 0x3c95ce71e0e828eL);
                        int shiftedRight = pair[1] >>> 5;
                        char keyC = xorKeyC;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyC;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) left;
                            // This uses the same key as the first lookup in the round, so after
                            // the first call the method is normally already cached.
                            Object method = cache.get(-1039995665);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class clazz = (Class) ReflectionCache.loadClass(1506
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36,
                                        (char) TextUtils.getTrimmedLength(""));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = clazz.getMethod("", parameterTypes);
                                cache.put(-1039995665, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invocationError) {
                            Throwable cause = invocationError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invocationError;
                        }
                        pair[0] = charValue1;
                        sum -= 40503;
                    }
                    // The block is written back at the index it was read from, so output positions
                    // line up with input positions.
                    int position = charCounter.valueOf;
                    decoded[position] = pair[0];
                    decoded[position + 1] = pair[1];
                    // Advances the counter through a reflectively resolved helper.
                    try {
                        Object[] args = new Object[2];
                        args[1] = charCounter;
                        args[0] = charCounter;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1505494523);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 592,
                                    TextUtils.indexOf("", '0', 0, 0) + 19,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = clazz.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1505494523, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the loop top, where the advanced counter is compared with the
                        // input length again.
                        continue;
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                }
                // Only the first length characters are kept; a length larger than the buffer makes
                // the String constructor throw StringIndexOutOfBoundsException.
                out[0] = new String(decoded, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name from a running value reduced by successive entries of emptyBytes.
    private static void decodeMethodName(byte offsetSeed, int lengthSeed, int startSeed, Object[] out) {
        int start = startSeed * 2 + 122;
        byte[] table = emptyBytes;
        int running = offsetSeed * 2 + 4;
        // With lengthSeed 0, as in the only call shown, length is 1, so only the first byte is
        // written and the loop never runs; a positive seed would make length negative and the
        // array allocation throw NegativeArraySizeException.
        int length = 1 - lengthSeed * 4;
        byte[] bytes = new byte[length];
        decode: {
            int delta;
            int count;
            int position;
            // Without a table, writing starts at index 0 and delta is fixed at length.
            if (table == null) {
                delta = length;
                count = 0;
                position = running;
            } else {
                int first = 0;
                count = first + 1;
                bytes[first] = (byte) start;
                if (count == length) {
                    break decode;
                }
                // Each later byte is the previous running value minus the next table entry,
                // reading the table from position onward.
                delta = table[running];
                position = running;
                running = start;
            }
            while (true) {
                position++;
                int current = count;
                running += -delta;
                count = current + 1;
                // The cast keeps only the low 8 bits of the running value.
                bytes[current] = (byte) running;
                if (count == length) {
                    break;
                }
                delta = table[position];
            }
        }
        // The String(byte[], hibyte) constructor builds each char as hibyte × 256 plus the
        // unsigned byte, so with hibyte 0 each byte 0..255 maps directly to one char.
        out[0] = new String(bytes, 0);
    }

    static void initEmptyBytes() {
        // A zero-length array, so the table reference is never null.
        emptyBytes = new byte[0];
    }

    public final int getThreshold() {
        // Steps the shared counter; the returned value is always the stored threshold.
        int next = seedA + 85;
        seedB = next % 128;
        int value;
        if (next % 2 == 0) {
            value = this.threshold;
            int trap = 58 / 0;
        } else {
            value = this.threshold;
        }
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Zero quarter-seconds convert to 0.0 degrees, so the sign term is 0 and length is 42.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = 42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] out = new Object[1];
        decodeString("", length, out);
        // The result is the decoded label, then the threshold digits, then a closing brace.
        String string = stringBuilder.append(((String) out[0]).intern()).append(this.threshold).append('}').toString();
        int next = seedB + 45;
        seedA = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
            return string;
        }
        return string;
    }

    /**
     * At each call site T is inferred as an unchecked type, so checked exceptions escape without
     * being declared; the method always throws, and its return type lets callers write throw
     * sneakyThrow(...) so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
