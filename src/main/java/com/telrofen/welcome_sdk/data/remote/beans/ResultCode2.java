/*
 * Wraps an integer result code read from a JSON response body and renders it as text. fromResponse
 * reads the body, gets a field name from decryptString and stores that field's int in a new
 * instance; getValue returns it and toString prefixes a decoded label. decryptString runs a
 * 16-round, two-half block routine over pairs of ints, calling helpers found by reflection through
 * ReflectionCache, with method names rebuilt by decodeR9BitsOrValue from nameBytes and nameSeed.
 * The static block must fill nameBytes, nameSeed and keyTable before any decoding, and the static
 * counters are shared, unsynchronized state across all calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.core.getIdBlurThreshold;
import com.protection.core.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class ResultCode2 {
    /**
     * Byte table read by decodeR9BitsOrValue; it stays null until initNameTable runs from the
     * static block.
     */
    public static byte[] nameBytes = null;
    /**
     * Its low bits, taken with & 1 and & 2, choose the start and count passed to
     * decodeR9BitsOrValue.
     */
    public static int nameSeed;
    private static int rotationIndex;
    private static int phaseCounter;
    private static int seedKey;
    /**
     * Eighteen entries: indices 0 to 15 are per-round keys and 16 and 17 are XORed into the output
     * halves; every entry is first mapped through a reflective int-to-int helper.
     */
    private static int[] keyTable;
    private int value;

    static {
        nameSeed = 0;
        // initNameTable overwrites the zero just stored, leaving nameSeed at 95, so 95 & 1 = 1 and
        // 95 & 2 = 2 feed the name decoding; moving the zero assignment after this call would
        // change those values.
        initNameTable();
        rotationIndex = 0;
        phaseCounter = 1;
        seedKey = 1;
        keyTable = new int[]{834288004, 733934140, 360931769, 1860435591, -1997899111, -1335704763, -529987479, -1864961605,
                75520458, 755268784, -68750057, 122178979, -1668492247, -632082098, -1548042104, 655188543, 1438726296,
                1786752627};
    }

    /**
     * Private, so instances are created only by fromResponse.
     */
    private ResultCode2(int value) {
        this.value = value;
    }

    /**
     * string() reads and consumes the whole body; read errors, bad JSON, a null response or a
     * missing or non-numeric field are all rethrown unchecked through sneakyThrow.
     */
    public static ResultCode2 fromResponse(okhttp3.ResponseBody response) {
        try {
            String body = response.string();
            JSONObject jsonObject = new JSONObject(body);
            // Six ints decode to twelve chars, so the length below must not exceed 12 or new
            // String in decryptString throws.
            int[] encoded = {-885710429, -109004253, -1280420005, -680102435, 1559354488, 1878996368};
            int length = 10 - KeyEvent.keyCodeFromString("");
            Object[] decoded = new Object[1];
            decryptString(encoded, length, decoded);
            // getInt throws JSONException when the decoded key is absent or its value cannot be
            // read as an int.
            int code = jsonObject.getInt(((String) decoded[0]).intern());
            ResultCode2 result = new ResultCode2(code);
            int counter = seedKey + 29;
            int rotation = counter % 128;
            int parity = counter % 2;
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's
            // definite-return check.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts an encoded string with the block cipher state held in getIdBlurThreshold.
    private static void decryptString(int[] data, int length, Object[] out) {
        try {
            // state carries the current block halves ($values and valueOf) and the block index
            // (values), and is passed to the reflective helpers.
            getIdBlurThreshold state = new getIdBlurThreshold();
            char[] block = new char[4];
            // Each int holds two chars, so the buffer holds data.length * 2 chars; data.length
            // must be even because each block also reads data[position + 1].
            char[] result = new char[data.length * 2];
            int[] keys = ResultCode2.keyTable;
            // First pass maps every keyTable entry through the cached helper into unpacked; the
            // resulting array's length then sizes roundKeys.
            if (keys != null) {
                int keyCount = keys.length;
                int[] unpacked = new int[keyCount];
                int index = 0;
                while (true) {
                    // The 56/6 comparison is only the test index < keyCount.
                    if ((index < keyCount ? 56 : 6) != 56) {
                        keys = unpacked;
                        break;
                    }
                    int counter = ResultCode2.phaseCounter + 33;
                    rotationIndex = counter % 128;
                    int parity = counter % 2;
                    int key = keys[index];
                    int intValue;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        // The helper is resolved once per fixed id and stored in
                        // ReflectionCache.methods, so later calls skip loadClass and name
                        // decoding.
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 522,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            // With nameSeed 95, first is 1 and second is 0, so decodeR9BitsOrValue
                            // gets count 0 and builds a one-character name.
                            byte first = (byte) (nameSeed & 1);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeR9BitsOrValue(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps the helper's exception, so the cause is rethrown to
                        // surface the original; an error with no cause is rethrown as is.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    unpacked[index] = intValue;
                    index++;
                }
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = ResultCode2.keyTable;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] unpacked = new int[sourceCount];
                // Second pass repeats the same mapping; this copy, not the first, is what ends up
                // in roundKeys.
                for (int index = 0; (index < sourceCount ? 3 : 74) != 74; index++) {
                    int key = sourceKeys[index];
                    int intValue;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            int classId = TextUtils.lastIndexOf("", '0', 0) + 523;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = (byte) (nameSeed & 1);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeR9BitsOrValue(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    unpacked[index] = intValue;
                }
                sourceKeys = unpacked;
            }
            // Both passes walk keyTable, so keyCount is 18 and roundKeys receives all 18 mapped
            // keys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.values = 0;
            int counter = rotationIndex + 105;
            ResultCode2.phaseCounter = counter % 128;
            int parity = counter % 2;
            while (true) {
                int position = state.values;
                // Nothing in this method advances state.values after the reset, so the loop ends
                // only once the helper called with state at the end of each block has moved it to
                // data.length or beyond.
                if ((position < data.length ? 43 : 49) != 43) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                // Each int is split into its high and low 16-bit halves; for example 0x00410042
                // gives chars 0x0041 and 0x0042.
                block[0] = (char) (data[position] >> 16);
                block[1] = (char) data[position];
                block[2] = (char) (data[position + 1] >> 16);
                position++;
                block[3] = (char) data[position];
                // Chars are unsigned, so (high << 16) + low rebuilds each original 32-bit half
                // exactly.
                state.$values = (block[0] << 16) + block[1];
                state.valueOf = (block[2] << 16) + block[3];
                // roundKeys is permuted before and again after the 16 rounds of each block.
                getIdBlurThreshold.permuteKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    int roundCounter = rotationIndex + 109;
                    ResultCode2.phaseCounter = roundCounter % 128;
                    int roundParity = roundCounter % 2;
                    // Each round XORs the left half with its round key in place, passes it through
                    // roundFunction, and lets the helper combine that result with state into the
                    // new right half.
                    int mixed = getIdBlurThreshold.roundFunction(state.$values ^= roundKeys[round]);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-908287010);
                        if (method == null) {
                            int classId = 1234 - View.getDefaultSize(0, 0);
                            int nameLength = 17 - View.resolveSize(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.loadClass(classId, nameLength,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeR9BitsOrValue(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache.put(-908287010, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Swap: the old right half becomes left and the helper's result becomes right.
                    state.$values = state.valueOf;
                    state.valueOf = intValue;
                }
                // After the last round the halves are swapped back, then roundKeys[16] and
                // roundKeys[17] are XORed into the low and high words.
                int left = state.$values;
                int right = state.$values = state.valueOf;
                state.valueOf = left;
                int lowWord = left ^ roundKeys[16];
                state.valueOf = lowWord;
                int highWord = right ^ roundKeys[17];
                state.$values = highWord;
                // The unsigned shift keeps sign bits out of the high char, and the char cast keeps
                // only the low 16 bits.
                block[0] = (char) (highWord >>> 16);
                block[1] = (char) highWord;
                block[2] = (char) (lowWord >>> 16);
                block[3] = (char) lowWord;
                getIdBlurThreshold.permuteKeys(roundKeys);
                int offset = state.values;
                // Four chars land at offset * 2, so a block whose index is 2 fills result[4]
                // through result[7].
                result[offset * 2] = block[0];
                result[offset * 2 + 1] = block[1];
                result[offset * 2 + 2] = block[2];
                result[offset * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object method = cache.get(-1004191036);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass(825 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                48 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (35585 - View.combineMeasuredStates(0, 0)));
                        // With nameSeed 95, first is 2 and second is 0, giving again count 0 and a
                        // one-character name.
                        byte first = (byte) (nameSeed & 2);
                        byte second = (byte) (first - 2);
                        Object[] name = new Object[1];
                        decodeR9BitsOrValue(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1004191036, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void decodeR9BitsOrValue(short start, short count, byte offset, Object[] out) {
        // The first output byte is start + 109; each later byte adds the next table entry to the
        // previous one.
        int current = start + 109;
        byte[] table = ResultCode2.nameBytes;
        int tableIndex = offset + 4;
        // The output holds count * 2 + 1 bytes, so a count of 0 yields exactly one byte and the
        // table is never read.
        int size = count * 2 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            // With no table, current is shifted by tableIndex before the first byte is written.
            current += tableIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            tableIndex++;
            bytes[index] = (byte) current;
            if (index == last) {
                // The hibyte argument of 0 makes each char the byte value zero-extended.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            current = table[tableIndex] + current;
        }
    }

    /**
     * Called from the static block; the values it sets persist for the class's lifetime.
     */
    static void initNameTable() {
        nameBytes = new byte[]{19, 87, 15, -5};
        nameSeed = 95;
    }

    /**
     * Returns the code stored at construction; the counter arithmetic around it does not affect
     * the result.
     */
    public final int getValue() {
        int seed = ResultCode2.seedKey;
        int counter = seed + 63;
        int rotation = counter % 128;
        int parity = counter % 2;
        int value = this.value;
        int nextCounter = seed + 43;
        int nextRotation = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int[] encoded = {1380797637, -170550718, 810292173, 1949592540, -520978866, -1410189436, -675631103, 141465293,
                -729537410, -386428807, 1259773367, 845193124, 186270299, 95614183, 196980544, 758988680, -586793556,
                223074133, 1350242886, 155818712};
        int length = 40 - KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        decryptString(encoded, length, decoded);
        String text = builder.append(((String) decoded[0]).intern()).append(value).append('}').toString();
        int counter = seedKey + 83;
        int rotation = counter % 128;
        int parity = counter % 2;
        return text;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
