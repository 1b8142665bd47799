/*
 * Parses an HTTP response body as a JSON object into a holder of a validity flag, an error text, a
 * curp string and the whole object as a map. Each of the three JSON key names is built at runtime
 * by decodeString from an offset. decodeString passes every character through a reflected static
 * method and mixes the result with the static key, then narrows each result to a char. decodeBytes
 * rebuilds the reflected methods' names from stringData, which initStatics sets during class
 * initialization. The getters and parse step the unsynchronized static counters flag and counter
 * modulo 128, and all throwables escape through rethrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.runtime.decoder.DecodeCursor;
import com.runtime.decoder.cache.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResultsParser;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Keep asks code shrinkers to retain this class and its members under their declared names.
 */
@Keep
public class ResponseAddCurpV2 {
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    public ResponseAddCurpV2(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    /**
     * Unlike the first variant, each key is decoded from a single offset, with no length, rotation
     * or reverse argument.
     */
    public static ResponseAddCurpV2 parse(ResponseBody response) {
        try {
            String json = response.string();
            JSONObject jsonObject = new JSONObject(json);

            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The ternary is the sign of the converted value, so the offset is 8928, 8929 or 8930.
            int validOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 8929;
            Object[] validKey = new Object[1];
            decodeString("", validOffset, validKey);
            boolean valid = jsonObject.optBoolean(((String) validKey[0]).intern());

            // Color.argb packs four zero channels into 0, so the offset is 55787.
            int errorOffset = 55787 - Color.argb(0, 0, 0, 0);
            Object[] errorKey = new Object[1];
            decodeString("", errorOffset, errorKey);
            String error = jsonObject.optString(((String) errorKey[0]).intern());

            // The byte cast keeps only the low eight bits of the mask as a signed value between
            // -128 and 127 before 3038 is added.
            int curpOffset = (byte) KeyEvent.getModifierMetaStateMask() + 3038;
            Object[] curpKey = new Object[1];
            decodeString("", curpOffset, curpKey);
            String curp = jsonObject.optString(((String) curpKey[0]).intern());

            Map<String, Object> data = ResultsParser.toMap(jsonObject);
            ResponseAddCurpV2 result = new ResponseAddCurpV2(valid, error, curp, data);
            // parse writes only flag, derived from counter; it does not read flag.
            flag = (counter + 81) % 128;
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * From the initial counter of 0, next is 113, so flag becomes 113 and the odd branch is taken.
     */
    public boolean isValid() {
        int next = counter + 113;
        flag = next % 128;
        boolean valid;
        if (next % 2 != 0) {
            valid = this.valid;
        } else {
            valid = this.valid;
            ((Object) null).hashCode();
        }
        return valid;
    }

    /**
     * From counter 0, next is 1 and flag becomes 1, so the even-only branch is skipped.
     */
    public String getError() {
        int next = counter + 1;
        flag = next % 128;
        String error = this.error;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return error;
    }

    /**
     * From counter 0, next is 87 and flag becomes 87 (odd branch); flag is then overwritten with
     * 43 from the saved start value.
     */
    public String getCurp() {
        int start = counter;
        int next = start + 87;
        flag = next % 128;
        String curp;
        if (next % 2 == 0) {
            curp = this.curp;
            int length = ((Object[]) null).length;
        } else {
            curp = this.curp;
        }
        start += 43;
        flag = start % 128;
        return curp;
    }

    /**
     * The only accessor that writes counter. From counter 0, flag becomes 85, the odd branch is
     * taken, and counter becomes (85 + 73) % 128 = 30, which changes what every later accessor
     * computes.
     */
    public Map<String, Object> getData() {
        int next = counter + 85;
        int current = next % 128;
        flag = current;
        Map<String, Object> data;
        if (next % 2 != 0) {
            data = this.data;
        } else {
            data = this.data;
            int quotient = 92 / 0;
        }
        current += 73;
        counter = current % 128;
        return data;
    }


    private static int flag;
    private static int counter;
    /**
     * XORed with a fixed constant and then with each mixed value in decodeString.
     */
    private static long key;
    private static int sequenceA;
    private static int sequenceB;

    static {
        // keyValue and stringData are declared later without initializers, so the values set by
        // initStatics survive class initialization.
        ResponseAddCurpV2.keyValue = 0;
        initStatics();
        sequenceA = 0;
        sequenceB = 1;
        counter = 0;
        flag = 1;
        key = -8840514470117123969L;
    }

    // Mixes each character with the key through the runtime decoder and builds the resulting string.
    private static void decodeString(String source, int offset, Object[] result) {
        try {
            char[] chars;
            if (source != null) {
                // sequenceB is stepped only when a source string is given.
                sequenceB = (sequenceA + 55) % 128;
                chars = source.toCharArray();
            } else {
                chars = null;
            }

            // DecodeCursor carries the offset for the reflected methods and doubles as the loop
            // index through its shift field.
            DecodeCursor state = new DecodeCursor();
            state.offset = offset;
            int length = chars.length;
            long[] values = new long[length];
            state.shift = 0;

            // The loop never increments state.shift itself; it advances only through the second
            // reflected call, which receives state.
            while (state.shift < chars.length) {
                int index = state.shift;
                char current = chars[index];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // Cached under a fixed int key, so the class and method are resolved only on
                    // the first character of the first call.
                    Object method = ReflectionCache.methodCache.get(-32782552);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 160,
                                Color.argb(0, 0, 0, 0) + 30,
                                (char) (ExpandableListView.getPackedPositionType(0L) + 28335));
                        // After initStatics keyValue is 223, which is odd, so first is 1, second
                        // is 0 and the start argument is -1.
                        byte first = (byte) (keyValue & 1);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) (second - 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-32782552, method);
                    }
                    // The reflected method returns a boxed Long built from the character and the
                    // cursor, which is unboxed here.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed value is XORed with key and the constant; since XOR is its own
                // inverse, applying the same mask twice would restore the value.
                values[index] = mixed ^ (key ^ 0xcad5a7237598fa90L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1362531101);
                    if (method == null) {
                        int classId = 873 - TextUtils.getOffsetBefore("", 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(classId,
                                18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (64635 - Color.red(0)));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) -1, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1362531101, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The second pass resets shift to 0, so both passes walk the same indices in the same
            // order.
            char[] decoded = new char[length];
            state.shift = 0;
            sequenceA = (sequenceB + 27) % 128;

            while (state.shift < chars.length) {
                int index = state.shift;
                sequenceA = (sequenceB + 73) % 128;
                // Narrowing to int and then to char keeps only the low 16 bits; 0x12345 becomes
                // 0x2345.
                decoded[index] = (char) (int) values[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1362531101);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 874,
                                ExpandableListView.getPackedPositionType(0L) + 17,
                                (char) (KeyEvent.getDeadChar(0, 0) + 64635));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) -1, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1362531101, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                sequenceA = (sequenceB + 117) % 128;
            }

            // The text goes back through slot 0 of the caller's array.
            result[0] = new String(decoded);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rebuilds a member name from the byte table.
    private static void decodeBytes(byte seed, byte count, byte start, Object[] result) {
        // Reads the static table, so initStatics must have run first.
        byte[] table = stringData;
        int position = start + 4;
        // With seed 1, count 1 and start -1, position starts at 3, the result is five bytes long
        // and the first byte is 112.
        int length = count * 4 + 1;
        int value = 113 - seed;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index = 0;
        // With no table, the start position is added to the first byte instead.
        if (table == null) {
            value += position;
        }

        while (true) {
            // position moves up before any table read, so the first entry read is table[start +
            // 5].
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each later byte is the previous value plus the next table entry, truncated to a byte
            // when stored.
            value = table[position] + value;
        }
    }

    static void initStatics() {
        // Sets the table read by decodeBytes and the keyValue that decodeString uses to pick
        // decodeBytes arguments.
        ResponseAddCurpV2.stringData = new byte[]{};
        ResponseAddCurpV2.keyValue = 223;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast is never checked at runtime, so any throwable, including a checked one,
        // propagates unchanged; callers use throw rethrow(e) so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }

    public static int keyValue;
    public static byte[] stringData;

}
