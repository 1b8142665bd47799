/*
 * Reads one boolean flag from an HTTP response body and keeps it in a holder that cannot change.
 * fromJson parses the body as a JSON object and builds the flag's key string through decodeString,
 * then passes the result of optBoolean to the private constructor; isEnabled returns that value.
 * decodeString gets a character count and a start index from reflective helpers, which are
 * resolved once and kept in the shared ReflectionCache.cache map. It then rebuilds the key one
 * char at a time from the static tables, walking backward. No code here reassigns the counters and
 * key fields after the static initializer, so every parity test in this class takes a fixed
 * branch.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeState;
import com.guard.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Instances come only from fromJson, because the constructor is private.
 */
public final class FlagParser {
    /**
     * Source of 16-bit entries for decodeString when byteTable is null; entries are read backward
     * from state.index and XORed with the same long constant the byte path uses.
     */
    private static short[] shortTable;
    /**
     * Bytes that decodeMethodName adds up into method names. This null initializer runs before the
     * static block, and initTables then replaces it with an empty array, so after class setup the
     * table is non-null unless other code assigns it.
     */
    public static byte[] nameTable = null;
    /**
     * Only its low bit is read, in decodeString, to pick the key for decodeMethodName. The static
     * block first sets 0, and initTables then sets 127.
     */
    public static int nameSeed;
    /**
     * Parity source for the branch choices in decodeString. It stays 0 because nothing here
     * assigns it again, so decodeCounter + 75, + 69 and + 59 are all odd and each of those tests
     * takes its odd branch.
     */
    private static int decodeCounter;
    /**
     * Fixed at 1. fromJson tests 1 + 5 = 6 and isEnabled tests 1 + 97 = 98; both are even, so both
     * methods return through their plain path.
     */
    private static int accessCounter;
    /**
     * indexKey and valueKey are mixed into the index and count arithmetic in decodeString, and
     * stepKey goes to the reflective step helper as its third argument.
     */
    private static int indexKey;
    private static int valueKey;
    private static int stepKey;
    /**
     * An empty array rather than null, so every null check on it in decodeString passes and the
     * byte path is chosen over shortTable.
     */
    private static byte[] byteTable;
    /**
     * The flag read from the response, fixed at construction.
     */
    private boolean enabled;

    static {
        nameSeed = 0;
        initTables();
        decodeCounter = 0;
        accessCounter = 1;
        indexKey = -45617383;
        valueKey = -1425076543;
        stepKey = 2089583111;
        byteTable = new byte[]{};
    }

    private FlagParser(boolean value) {
        this.enabled = value;
    }

    /**
     * Reads the whole body with ResponseBody.string(), which OkHttp allows only once per body, so
     * the caller must not have consumed it already.
     */
    public static FlagParser fromJson(ResponseBody responseBody) {
        try {
            String responseString = responseBody.string();
            JSONObject response = new JSONObject(responseString);
            // These platform calls give fixed results for the arguments used. indexOf on an empty
            // string returns -1, so key is 0, and getAbsoluteGravity(0, 0) returns 0, so seed is
            // 7.
            short key = (short) (TextUtils.indexOf("", '0', 0) + 1);
            int seed = 7 - Gravity.getAbsoluteGravity(0, 0);
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and offset is
            // -1447616985.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 1447616985;
            // '0' has no mirror, so getMirror returns it unchanged (48) and step is 679244751 - 48
            // = 679244703.
            int step = 679244751 - AndroidCharacter.getMirror('0');
            float complexValue = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the sign term is 0 and mask is 84.
            byte mask = (byte) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 84);
            Object[] result;
            Object[] decoded = result = new Object[1];
            // The decoded key lands in result[0], which decoded aliases. It is interned before it
            // is used as the JSON key.
            decodeString(key, seed, offset, step, mask, result);
            // optBoolean gives false when the key is absent or its value cannot be read as a
            // boolean, so a missing flag means disabled.
            boolean value = response.optBoolean(((String) decoded[0]).intern());
            FlagParser output = new FlagParser(value);
            int parityStep = accessCounter + 5;
            int parityMod = parityStep % 128;
            if ((parityStep % 2 != 0 ? 74 : 71) != 74) {
                return output;
            }
            try {
                int nullLength = ((Object[]) null).length;
                return output;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Any failure leaves through rethrow without wrapping, including the checked
            // IOException from reading the body and JSONException from a body that is not a JSON
            // object.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(short key, int seed, int offset, int step, byte mask, Object[] out) {
        // Works in three stages. A reflective call gives the character count, an optional recount
        // from the tables may replace it, and if the count is positive the chars are rebuilt. Each
        // char is the previous one plus ((entry + key) ^ mask), truncated to char. A count of zero
        // or less leaves the builder empty, so out[0] becomes an empty string.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyValue = FlagParser.valueKey;
            int charCount;
            try {
                Object[] args = new Object[2];
                args[1] = keyValue;
                args[0] = seed;
                // Methods are cached in the shared ReflectionCache.cache map under integer ids.
                // The id -1340065474 is used again for both position lookups below, so whichever
                // path runs first resolves the method and the others reuse it.
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-1340065474);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class owner = (Class) ReflectionCache.loadClass(825
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            47 - ImageFormat.getBitsPerPixel(0),
                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35585));
                    // With both name arguments 0, decodeMethodName writes a single byte and
                    // returns a one-char name without reading nameTable.
                    byte nameKey = (byte) 0;
                    byte nameLength = (byte) nameKey;
                    Object[] name = new Object[1];
                    decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                    String methodName = (String) name[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = owner.getMethod(methodName, parameterTypes);
                    cache.put(-1340065474, method);
                }
                // The helper is static, so it is invoked with a null receiver.
                charCount = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int extra;
            // extra becomes 1 only when the helper reports -1. It then triggers the table-based
            // recount below and adds one to the start index.
            if (charCount == -1) {
                int parityStep = decodeCounter + 75;
                int parityMod = parityStep % 128;
                if (parityStep % 2 != 0) {
                    extra = 1;
                } else {
                    extra = 0;
                }
            } else {
                extra = 0;
            }
            if (extra != 0) {
                byte[] table = FlagParser.byteTable;
                // The 0/1 comparison is a plain non-null test. The loop maps each entry through a
                // second cached helper into a fresh array, and byteTable itself is left unchanged.
                if ((table != null ? 0 : 1) == 0) {
                    int length = table.length;
                    byte[] decodedTable = new byte[length];
                    for (int index = 0; index < length; index++) {
                        byte raw = table[index];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(931066196);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 228,
                                        37 - KeyEvent.normalizeMetaState(0),
                                        (char) (30919 - MotionEvent.axisFromString("")));
                                // nameSeed is 127 after initTables, so nameKey is 1 and nameLength
                                // is 0, which again gives a one-byte name.
                                byte nameKey = (byte) (nameSeed & 1);
                                byte nameLength = (byte) (nameKey - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(931066196, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        decodedTable[index] = decodedByte;
                    }
                    table = decodedTable;
                }
                // The mapped copy only decides whether the byte path is taken. The recount itself
                // reads the original byteTable at a position that the helper computes from offset
                // and indexKey.
                if (table != null) {
                    int parityStep = decodeCounter + 69;
                    int parityMod = parityStep % 128;
                    int value;
                    // Both branches read the same entry. This one combines it by addition and
                    // multiplication with a long constant; the other uses XOR with the same
                    // constant. With decodeCounter at 0, the XOR branch is the one that runs.
                    if (parityStep % 2 == 0) {
                        byte[] source = FlagParser.byteTable;
                        int indexSeed = FlagParser.indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1340065474);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(825 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 48,
                                        (char) (TextUtils.indexOf("", "") + 35585));
                                byte nameKey = (byte) 0;
                                byte nameLength = (byte) nameKey;
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod(methodName, parameterTypes);
                                cache.put(-1340065474, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        value = (byte) (int) (source[position] + 2716878185538981568L) - (int) (FlagParser.valueKey * 2716878185538981568L);
                    } else {
                        byte[] source = FlagParser.byteTable;
                        int indexSeed = FlagParser.indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1340065474);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int classId = 826 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                int classGroup = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 48;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.loadClass(classId, classGroup,
                                        (char) (35585 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)));
                                byte nameKey = (byte) 0;
                                byte nameLength = (byte) nameKey;
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod(methodName, parameterTypes);
                                cache.put(-1340065474, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        value = (byte) (int) (source[position] ^ 0x25b44a50ab0f0ec0L) + (int) (FlagParser.valueKey ^ 0x25b44a50ab0f0ec0L);
                    }
                    // The recount is narrowed to a byte, so it lies between -128 and 127, and only
                    // a positive value leads to decoding.
                    charCount = (byte) value;
                } else {
                    // Without a byte table, the recount comes from shortTable at offset, shifted
                    // by the XOR-mixed indexKey.
                    charCount = (short) ((short) (int) (shortTable[offset + (int) (FlagParser.indexKey ^ 0x25b44a50ab0f0ec0L)] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (FlagParser.valueKey ^ 0x25b44a50ab0f0ec0L));
                }
            }
            if (charCount > 0) {
                // Start index: offset + count - 2, shifted by the XOR-mixed indexKey, plus one
                // when extra is set. Decoding walks downward from here, one entry per char after
                // the first.
                state.index = offset + charCount - 2 + (int) (FlagParser.indexKey ^ 0x25b44a50ab0f0ec0L) + (extra != 0 ? 1 : 0);
                int stepValue = FlagParser.stepKey;
                Object appended;
                try {
                    // The step helper receives state, step, stepKey and the builder and returns
                    // the builder. The first char appended is state.current as it stands after
                    // this call.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = stepValue;
                    args[1] = step;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(54129100);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 1576,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = owner.getMethod("", parameterTypes);
                        cache.put(54129100, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                // previous feeds the next char, so each char is stored as a difference from the
                // one before it.
                state.previous = state.current;
                byte[] table = FlagParser.byteTable;
                if (table != null) {
                    int length = table.length;
                    byte[] decodedTable = new byte[length];
                    // This XORed copy is used only to test for null; the loop below indexes
                    // byteTable directly.
                    for (int index = 0; index < length; index++) {
                        decodedTable[index] = (byte) (int) (table[index] ^ 0x25b44a50ab0f0ec0L);
                    }
                    table = decodedTable;
                }
                int useBytes;
                if ((table != null ? 81 : 53) != 53) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // counter starts at 1 because the first char is already appended, so the loop adds
                // charCount - 1 more and the output holds charCount chars.
                state.counter = 1;
                int parityStep = decodeCounter + 55;
                int parityMod = parityStep % 128;
                int parity = parityStep % 2;
                while ((state.counter < charCount ? 0 : 1) != 1) {
                    int loopStep = decodeCounter + 59;
                    int loopMod = loopStep % 128;
                    byte byteValue;
                    short shortValue;
                    if (loopStep % 2 == 0) {
                        try {
                            int trap = 58 / 0;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (useBytes == 0) {
                            shortValue = (short) (int) (shortTable[state.index--] ^ 0x25b44a50ab0f0ec0L);
                            state.current = (char) (state.previous + ((short) (shortValue + key) ^ mask));
                        } else {
                            byteValue = (byte) (int) (FlagParser.byteTable[state.index--] ^ 0x25b44a50ab0f0ec0L);
                            state.current = (char) (state.previous + ((byte) (byteValue + key) ^ mask));
                        }
                    } else if (useBytes == 0) {
                        shortValue = (short) (int) (shortTable[state.index--] ^ 0x25b44a50ab0f0ec0L);
                        state.current = (char) (state.previous + ((short) (shortValue + key) ^ mask));
                    } else {
                        byteValue = (byte) (int) (FlagParser.byteTable[state.index--] ^ 0x25b44a50ab0f0ec0L);
                        state.current = (char) (state.previous + ((byte) (byteValue + key) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.counter++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void decodeMethodName(short base, byte length, byte offset, Object[] out) {
        // Each output byte is a running sum that starts at base + 105 and adds nameTable entries
        // from index 4 - offset * 3 onward. A length of L gives L * 3 + 1 bytes; with length 0 the
        // loop stops after the first byte and never reads the table.
        byte[] table = FlagParser.nameTable;
        int current = base + 105;
        int index = 4 - offset * 3;
        int size = length * 3 + 1;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        // When the table is null, the start value also absorbs the index; for offset 0 that gives
        // 105 + 4 = 109 when base is 0.
        if (table == null) {
            current += index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) current;
            if (position == last) {
                // String(byte[], int) puts 0 in each char's high byte, so each byte becomes one
                // char in the range 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            current = table[index] + current;
            index++;
        }
    }

    /**
     * Called from the static block after nameSeed is set to 0, so the 127 written here is the
     * value decodeString later reads.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 127;
    }

    /**
     * Returns the flag read by fromJson. accessCounter + 97 is 98, which is even, so the second
     * branch runs. The later arithmetic changes only the local copy, so accessCounter itself stays
     * the same.
     */
    public final boolean isEnabled() {
        int counter = FlagParser.accessCounter;
        int parityStep = counter + 97;
        int parityMod = parityStep % 128;
        boolean enabled;
        if ((parityStep % 2 != 0 ? 78 : 42) != 42) {
            enabled = this.enabled;
            try {
                int nullLength = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            enabled = this.enabled;
        }
        counter += 77;
        int counterMod = counter % 128;
        int parity = counter % 2;
        return enabled;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it. The unchecked cast to T is
     * accepted by the compiler, and the RuntimeException return type lets callers write throw
     * rethrow(e) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
