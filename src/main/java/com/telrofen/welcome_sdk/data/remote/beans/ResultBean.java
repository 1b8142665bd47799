/*
 * Holds a scored result read from a JSON reply: a threshold, a confidence, valid and enabled
 * flags, an optional boolean flag, and a count with a marker for whether it was set. fromJson
 * parses the body and fetches each value under a key that it first rebuilds at run time through
 * decodeString or decodeBlocks, and toString builds its labels the same way. Both decoders find
 * their helper methods by reflection through ReflectionCache and build those method names with
 * decodeName from keyBytes. Every accessor also steps the static counters branchSeed and
 * branchCounter, so all instances share and change that state.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.cipher.CipherCore;
import com.protection.cipher.CipherState;
import com.protection.cipher.cache.ReflectionCache;

import okhttp3.ResponseBody;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class ResultBean {
    /**
     * Public and static, it is set by initKeyBytes first thing in the static initializer.
     * decodeName reads it whenever a cached helper is missing, and its length also becomes the
     * base for the name of the key helper that decodeString looks up.
     */
    public static byte[] keyBytes = null;
    /**
     * Stepped only by the decoders and kept in 0..127 by the modulo: each step adds a small
     * constant to one of the pair and stores the sum modulo 128 in the other, so the sum never
     * nears int overflow; for example, decodeSeed 0 plus 17 stores 17 in decodeCounter.
     */
    private static int decodeSeed;
    private static int decodeCounter;
    /**
     * Shared by fromJson and every accessor and setter: a step adds a constant to one of
     * branchSeed and branchCounter and stores the sum modulo 128 in the other; for example,
     * branchSeed 1 plus 57 stores 58 in branchCounter.
     */
    private static int branchCounter;
    private static int branchSeed;
    /**
     * decodeString picks its input from these two flags: with decodeFromBytes set it reads the
     * byte source; otherwise decodeFromChars picks the char source; otherwise it reads the int
     * codes. The static initializer sets both to true, and no shown code changes them.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Passed through a reflected helper in decodeString; the helper's result is subtracted from
     * every decoded char.
     */
    private static int cipherKey;
    /**
     * Before each use, every entry is mapped through a reflected helper into a fresh array for
     * that call; the static array itself is never rewritten, so each call starts again from the
     * same stored entries.
     */
    private static char[] charTable;
    private static int[] intTable;
    /**
     * Becomes true only in setCount, so it tells whether a count was ever assigned; fromJson
     * builds through a constructor that never sets it, so a parsed bean reports false.
     */
    private boolean present;
    private int count;
    /**
     * True by default, both here and through fromJson's fallback when the reply lacks the key.
     */
    private boolean enabled = true;
    /**
     * The no-argument bean starts at -1.0, but fromJson stores NaN when the key is missing, so the
     * two paths mark "no threshold" differently.
     */
    private double threshold;
    private double confidence;
    private boolean valid;
    /**
     * Boxed, so it has three states: null when the reply lacks the key, otherwise the boolean that
     * was read.
     */
    private Boolean nullableFlag;

    static {
        // Runs before any other static field is set, so keyBytes exists before any decoder can
        // call decodeName.
        initKeyBytes();
        decodeSeed = 0;
        decodeCounter = 1;
        branchCounter = 0;
        branchSeed = 1;
        decodeFromChars = true;
        decodeFromBytes = true;
        cipherKey = -281996798;
        charTable = new char[]{};
        intTable = new int[]{};
    }

    /**
     * count stays 0 and present stays false; enabled is already true from its field initializer,
     * which runs before this body.
     */
    public ResultBean() {
        threshold = -1.0;
        confidence = 0.0;
    }

    /**
     * Only fromJson calls this constructor; count and present are not parameters, so a parsed bean
     * has count 0 and present false until setCount is called.
     */
    private ResultBean(double threshold, double confidence, boolean valid, boolean enabled, Boolean nullableFlag) {
        this.threshold = threshold;
        this.confidence = confidence;
        this.valid = valid;
        this.enabled = enabled;
        this.nullableFlag = nullableFlag;
    }

    public static ResultBean fromJson(ResponseBody response) {
        // Reads the body, parses it, and then reads the five values in a fixed order; the first
        // failure ends the whole parse.
        try {
            String body = response.string();
            JSONObject object = new JSONObject(body);
            // The offset is the sign of the key timeout plus 126: a positive timeout gives 127,
            // zero gives 126 and a negative one gives 125. The rebuilt key depends on that offset.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Boolean flag = null;
            Object[] thresholdKey = new Object[1];
            decodeString(null, null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126,
                    "", thresholdKey);
            // optDouble without a fallback returns NaN when the key is missing or not numeric, so
            // test with Double.isNaN rather than against the -1.0 of the default constructor.
            double thresholdValue = object.optDouble(((String) thresholdKey[0]).intern());
            int[] confidenceBlocks = {};
            // The key length is 10 minus the fling velocity shifted right by 16; any velocity
            // below 65536 gives 10.
            int confidenceLength = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] confidenceKey = new Object[1];
            decodeBlocks(confidenceBlocks, confidenceLength, confidenceKey);
            double confidenceValue = object.optDouble(((String) confidenceKey[0]).intern());
            long validTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int validOffset = (validTimeout < 0L ? -1 : validTimeout == 0L ? 0 : 1) + 126;
            Object[] validKey = new Object[1];
            decodeString(null, null, validOffset, "", validKey);
            // optBoolean without a fallback gives false for a missing key and also accepts the
            // text "true" or "false".
            boolean validValue = object.optBoolean(((String) validKey[0]).intern());
            int[] enabledBlocks = {};
            // TextUtils.lastIndexOf finds no '0' in an empty range and returns -1, so the key
            // length is 8.
            int enabledLength = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
            Object[] enabledKey = new Object[1];
            decodeBlocks(enabledBlocks, enabledLength, enabledKey);
            // The fallback true keeps the enabled default when the reply omits the key.
            boolean enabledValue = object.optBoolean(((String) enabledKey[0]).intern(), true);
            // Color.red(0) is 0, so this offset is always 127.
            int flagOffset = Color.red(0) + 127;
            Object[] flagKey = new Object[1];
            decodeString(null, null, flagOffset, "", flagKey);
            // has() decides whether the flag is read at all: a missing key leaves flag null, while
            // a present key, even one holding an explicit JSON null, goes to getBoolean.
            // getBoolean throws JSONException for anything but a boolean or "true"/"false" text,
            // and that ends the whole parse.
            if ((object.has(((String) flagKey[0]).intern()) ? 96 : 85) == 96) {
                // The parity of branchSeed plus 57 picks one of two offsets for the flag's key;
                // for example, branchSeed 1 gives 58, which is even, so the second branch runs.
                int seed = branchSeed + 57;
                branchCounter = seed % 128;
                Object key;
                if ((seed % 2 != 0 ? 1 : 0) != 0) {
                    // Java masks int shift distances to five bits, so the shift by 127 acts as a
                    // shift by 31.
                    int offset = 72 % (ViewConfiguration.getDoubleTapTimeout() << 127);
                    Object[] keyOut = new Object[1];
                    decodeString(null, null, offset, "", keyOut);
                    key = keyOut[0];
                } else {
                    // A double-tap timeout below 65536 shifts to zero, so this branch uses offset
                    // 127.
                    int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] keyOut = new Object[1];
                    decodeString(null, null, offset, "", keyOut);
                    key = keyOut[0];
                }
                flag = object.getBoolean(((String) key).intern());
                int next = branchSeed + 105;
                branchCounter = next % 128;
                int parity = next % 2;
            }
            // A reply without the flag key yields a bean whose flag is null, which getBoxedFlag
            // reports as null and getNullableFlag as false.
            ResultBean result = new ResultBean(thresholdValue, confidenceValue, validValue, enabledValue, flag);
            int next = branchSeed + 33;
            branchCounter = next % 128;
            int parity = next % 2;
            return result;
        } catch (Throwable thrown) {
            // The checked exceptions here are IOException from reading the body and JSONException
            // from parsing; rethrow passes each one on unchanged even though fromJson declares
            // none.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string from codes, chars or bytes into out[0].
    private static void decodeString(int[] codes, String chars, int offset, String bytesSource, Object[] out) {
        try {
            // A null bytesSource stays null; the byte path reads this array.
            byte[] bytes = (byte[]) (bytesSource != null ? bytesSource.getBytes("") : bytesSource);
            Object charsValue;
            // chars becomes an array only when it is non-null; only the char path reads that
            // array.
            if ((chars != null ? 0 : 1) != 1) {
                int seed = ResultBean.decodeSeed + 17;
                decodeCounter = seed % 128;
                int parity = seed % 2;
                charsValue = chars.toCharArray();
            } else {
                charsValue = chars;
            }
            char[] charArray = (char[]) charsValue;
            // cipherState carries the read position (state) and the input length (length), and it
            // is what the reflected step helper receives.
            CipherState cipherState = new CipherState();
            char[] table = ResultBean.charTable;
            // Each table entry is mapped through a reflected int-to-char helper, and the mapped
            // copy stands in for the table for the rest of this call.
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                while (true) {
                    if ((index < length ? 39 : 64) != 39) {
                        table = decodedTable;
                        break;
                    }
                    char encoded = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Reflected helpers are cached in ReflectionCache.cache under a fixed
                        // integer id, so loadClass, decodeName and getMethod run only on the first
                        // miss; later calls reuse the stored Method.
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            int classId = (byte) KeyEvent.getModifierMetaStateMask() + 874;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64635));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne & 8), nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-356544116, method);
                        }
                        // The helper is static, so invoke gets null as its receiver.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps an exception thrown inside the helper in
                        // InvocationTargetException; rethrowing its cause hands callers the
                        // helper's own exception, while a lookup error that has no cause is
                        // rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = charValue;
                    index++;
                }
            }
            // keyValue comes from passing cipherKey through a second reflected helper, and it is
            // subtracted from every output char.
            int key = ResultBean.cipherKey;
            int keyValue;
            try {
                Object[] args = {key};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class type = (Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1) + 1251, 19 - View.combineMeasuredStates(0, 0),
                            (char) Color.alpha(0));
                    byte zero = (byte) 0;
                    // keyBytes.length is cast to byte and used as the base for this helper's name,
                    // so the name depends on the size of the key array.
                    byte size = (byte) keyBytes.length;
                    Object[] nameOut = new Object[1];
                    decodeName(zero, (byte) (zero - 1), size, nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    cache.put(-958951840, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This chooses the input path: when decodeFromBytes is false, the char path runs if
            // decodeFromChars is set and the int codes path runs otherwise.
            if ((decodeFromBytes ? 1 : 0) != 1) {
                if (decodeFromChars) {
                    // The output has exactly as many chars as the input.
                    char[] result = new char[cipherState.length = charArray.length];
                    cipherState.state = 0;
                    while (true) {
                        int position = cipherState.state;
                        int length = cipherState.length;
                        if ((position < length ? 44 : 57) != 44) {
                            out[0] = new String(result);
                            return;
                        }
                        length--;
                        // The input is read from its end: with three chars, position 0 reads index
                        // 2 and position 2 reads index 0. Each input char minus the offset indexes
                        // table, and keyValue is subtracted from that entry; for example, input
                        // char 130 with offset 127 reads table[3].
                        result[position] = (char) (table[charArray[length - position] - offset] - keyValue);
                        try {
                            // This loop never moves position itself: it relies on the reflected
                            // helper, given cipherState twice, to advance cipherState.state, and
                            // it ends once state reaches length.
                            Object[] args = new Object[2];
                            args[1] = cipherState;
                            args[0] = cipherState;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(522 - View.MeasureSpec.getMode(0),
                                        Drawable.resolveOpacity(0, 0) + 18, (char) Color.alpha(0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 4), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1349624526, method);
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
                }
                // For the codes path the output length is the length of the codes array.
                char[] result = new char[cipherState.length = codes.length];
                cipherState.state = 0;
                int seed = ResultBean.decodeSeed + 73;
                decodeCounter = seed % 128;
                int parity = seed % 2;
                while (true) {
                    int position = cipherState.state;
                    int length = cipherState.length;
                    if ((position < length ? 23 : 31) == 31) {
                        break;
                    }
                    int round = ResultBean.decodeSeed + 29;
                    decodeCounter = round % 128;
                    if (round % 2 == 0) {
                        length++;
                        result[position] = (char) (table[codes[length * position] >> offset] % keyValue);
                        position += 0;
                    } else {
                        // This odd-round branch reads the input in the same reversed order as the
                        // char path and advances the position itself.
                        length--;
                        result[position] = (char) (table[codes[length - position] - offset] - keyValue);
                        position++;
                    }
                    cipherState.state = position;
                }
                out[0] = new String(result);
                return;
            }
            // On the byte path, each byte plus the offset indexes table, so a negative byte such
            // as -100 with offset 127 reads table[27]; the sum has to fall inside the table.
            char[] result = new char[cipherState.length = bytes.length];
            cipherState.state = 0;
            while (true) {
                int position = cipherState.state;
                int length = cipherState.length;
                if (position < length) {
                    length--;
                    result[position] = (char) (table[bytes[length - position] + offset] - keyValue);
                    try {
                        // As on the char path, the position moves on only through the reflected
                        // helper, and continue goes back to re-read cipherState.state.
                        Object[] args = new Object[2];
                        args[1] = cipherState;
                        args[0] = cipherState;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1349624526);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 522,
                                    18 - Color.alpha(0), (char) View.MeasureSpec.getSize(0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne + 4), nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(1349624526, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Callers read the result from out[0] and cast it to String.
                out[0] = new String(result);
                return;
            }
        } catch (Throwable thrown) {
            // Any failure, whether from reflection, a lookup or a helper, leaves through rethrow
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string held as 32-bit blocks; the first outputLength chars go to out[0].
    private static void decodeBlocks(int[] blocks, int outputLength, Object[] out) {
        try {
            // core holds the two 32-bit halves of the current block (left and right) and the block
            // position that the reflected helpers read and move.
            CipherCore core = new CipherCore();
            char[] block = new char[4];
            // Each int gives two output chars, because a pair of ints forms one 64-bit block that
            // yields four 16-bit chars; for example, 6 ints give 12 chars.
            char[] result = new char[blocks.length * 2];
            // As in decodeString, each table entry is mapped through a reflected helper into a
            // fresh array, which stands in for the table in this call.
            int[] table = ResultBean.intTable;
            if (table != null) {
                int tableLength = table.length;
                int[] decodedTable = new int[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int entry = table[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(521 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18,
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(zero, minusOne, (byte) -minusOne, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(1847172405, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = intValue;
                }
                table = decodedTable;
            }
            int tableLength = table.length;
            // The rounds below read keys[0] through keys[17], so the table must have at least 18
            // entries.
            int[] keys = new int[tableLength];
            int[] source = ResultBean.intTable;
            // The same stored table is mapped again to fill the round keys, and the parity of
            // decodeSeed plus 13 picks which branch maps each entry.
            if ((source != null ? 26 : 83) == 26) {
                int seed = ResultBean.decodeSeed;
                int first = seed + 97;
                decodeCounter = first % 128;
                int firstParity = first % 2;
                int sourceLength = source.length;
                int[] decodedSource = new int[sourceLength];
                int second = seed + 9;
                decodeCounter = second % 128;
                int secondParity = second % 2;
                int index = 0;
                while (true) {
                    if ((index < sourceLength ? 14 : 44) != 14) {
                        source = decodedSource;
                        break;
                    }
                    int round = ResultBean.decodeSeed + 13;
                    decodeCounter = round % 128;
                    if ((round % 2 == 0 ? 59 : 52) != 52) {
                        int entry = source[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1847172405);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 523,
                                        android.os.Process.getGidForName("") + 19,
                                        (char) (android.os.Process.myTid() >> 22));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, minusOne, (byte) -minusOne, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                cache.put(1847172405, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedSource[index] = intValue;
                        index /= 1;
                    } else {
                        int entry = source[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1847172405);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 522,
                                        (android.os.Process.myPid() >> 22) + 18,
                                        (char) (-16777216 - Color.rgb(0, 0, 0)));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, minusOne, (byte) -minusOne, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                cache.put(1847172405, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedSource[index] = intValue;
                        index++;
                    }
                }
            }
            // tableLength mapped entries become the round keys used for every block of this call.
            System.arraycopy(source, 0, keys, 0, tableLength);
            core.position = 0;
            while (true) {
                int position = core.position;
                if ((position < blocks.length ? 71 : 10) != 10) {
                    int seed = decodeCounter + 113;
                    ResultBean.decodeSeed = seed % 128;
                    int parity = seed % 2;
                    // Splits two ints into four 16-bit chars, high half before low half; for
                    // example, 0x12345678 gives 0x1234 then 0x5678.
                    block[0] = (char) (blocks[position] >> 16);
                    block[1] = (char) blocks[position];
                    block[2] = (char) (blocks[position + 1] >> 16);
                    position++;
                    block[3] = (char) blocks[position];
                    // char is unsigned, so shifting the high char left by 16 and adding the low
                    // char rebuilds each original int exactly.
                    core.left = (block[0] << 16) + block[1];
                    core.right = (block[2] << 16) + block[3];
                    CipherCore.transformKeys(keys);
                    // Sixteen rounds: left is XORed with that round's key and passed through
                    // roundFunction and a reflected combiner; then left takes the old right and
                    // right takes the combiner's result.
                    for (int round = 0; round < 16; round++) {
                        int next = decodeCounter + 123;
                        ResultBean.decodeSeed = next % 128;
                        int nextParity = next % 2;
                        int mixed = CipherCore.roundFunction(core.left ^= keys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = core;
                            args[2] = core;
                            args[1] = mixed;
                            args[0] = core;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-908287010);
                            if (method == null) {
                                int classId = 1234 - View.getDefaultSize(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(classId,
                                        18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 3), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(-908287010, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        core.left = core.right;
                        core.right = intValue;
                    }
                    // After the rounds the last swap is undone, and the halves are XORed with
                    // keys[16] and keys[17].
                    int left = core.left;
                    int right = core.left = core.right;
                    core.right = left;
                    int newRight = left ^ keys[16];
                    core.right = newRight;
                    int newLeft = right ^ keys[17];
                    core.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    CipherCore.transformKeys(keys);
                    // core.position still points at the block's first int, because the local
                    // increment was never stored back, so the ints at i and i+1 fill chars 2i to
                    // 2i+3; for example, the block at int 2 fills chars 4 to 7.
                    int blockIndex = core.position;
                    result[blockIndex * 2] = block[0];
                    result[blockIndex * 2 + 1] = block[1];
                    result[blockIndex * 2 + 2] = block[2];
                    result[blockIndex * 2 + 3] = block[3];
                    try {
                        // The loop relies on this helper, given core twice, to move core.position
                        // on to the next block; continue then re-reads it.
                        Object[] args = new Object[2];
                        args[1] = core;
                        args[0] = core;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-1004191036);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(825 - View.MeasureSpec.getMode(0), Color.red(0) + 48,
                                    (char) (35585 - KeyEvent.getDeadChar(0, 0)));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1004191036, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Only the first outputLength chars form the string, which drops the tail of the
                // last block; for example, 12 decoded chars with outputLength 10 give 10 chars. An
                // outputLength above the decoded length throws StringIndexOutOfBoundsException.
                out[0] = new String(result, 0, outputLength);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void decodeName(byte sizeSeed, short start, byte base, Object[] out) {
        // The first byte of the name is derived from base; each later byte adds the next keyBytes
        // entry to the running value.
        int value = 111 - base;
        byte[] key = ResultBean.keyBytes;
        // The name has sizeSeed * 4 + 1 bytes, so a sizeSeed of 2 gives 9. Every caller passes 0,
        // so only the first byte is written, and the loop returns before it reads keyBytes.
        int size = sizeSeed * 4 + 1;
        // index is bumped before each read, so the first key byte read is keyBytes[start + 5];
        // with start -1 that is keyBytes[4].
        int index = start + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        // When keyBytes is null, the first byte is taken as last plus the start index instead of
        // being derived from base.
        if (key == null) {
            int startIndex;
            index = startIndex = index;
            position = 0;
            value = last + startIndex;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) builds each char as the high byte shifted left by 8 plus the
                // unsigned byte, so a high byte of 0 maps bytes 0 to 255 straight to chars.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += key[index];
        }
    }

    /**
     * Package-private and static: calling it again replaces the array that decodeName reads for
     * every later lookup that misses the cache.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
    }

    /**
     * Returns whether setCount has ever run on this bean; like every accessor, it also steps the
     * shared counters.
     */
    public final boolean isPresent() {
        int seed = branchSeed + 17;
        branchCounter = seed % 128;
        boolean present;
        if ((seed % 2 != 0 ? 1 : 0) != 1) {
            present = this.present;
        } else {
            present = this.present;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return present;
    }

    /**
     * Returns NaN for a parsed reply without a threshold and -1.0 for a bean from the no-argument
     * constructor; branchCounter is stepped first, and branchSeed is then derived from it.
     */
    public final double getThreshold() {
        int seed = branchSeed + 109;
        int counter = branchCounter = seed % 128;
        int parity = seed % 2;
        double threshold = this.threshold;
        int next = counter + 37;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return threshold;
    }

    /**
     * Unboxes the flag: null reads as false, otherwise its own value. Use getBoxedFlag to tell a
     * missing flag from false.
     */
    public final Boolean getNullableFlag() {
        int seed = ResultBean.branchSeed;
        int round = seed + 69;
        branchCounter = round % 128;
        int marker = round % 2 != 0 ? 87 : 88;
        boolean result = false;
        int next;
        if (marker != 87) {
            if ((this.nullableFlag != null ? 94 : 84) != 94) {
                next = ResultBean.branchSeed + 39;
                branchCounter = next % 128;
                int parity = next % 2;
                return result;
            }
        } else {
            Boolean flag = this.nullableFlag;
            try {
                int trap = 30 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
            if (flag == null) {
                next = ResultBean.branchSeed + 39;
                branchCounter = next % 128;
                int parity = next % 2;
                return result;
            }
        }
        seed += 109;
        branchCounter = seed % 128;
        int parity = seed % 2;
        if ((this.nullableFlag.booleanValue() ? 68 : 8) == 68) {
            result = true;
        } else {
            next = ResultBean.branchSeed + 39;
            branchCounter = next % 128;
            int nextParity = next % 2;
        }
        return result;
    }

    /**
     * Returns false both when the reply said false and when it lacked the key, because optBoolean
     * has no fallback.
     */
    public final boolean isValid() {
        int seed = branchSeed + 57;
        int counter = branchCounter = seed % 128;
        int parity = seed % 2;
        boolean valid = this.valid;
        int next = counter + 75;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 26 : 25) != 25) {
            try {
                int trap = 70 / 0;
                return valid;
            } catch (Throwable e) {
                throw e;
            }
        }
        return valid;
    }

    /**
     * Returns the stored Boolean as it is, so null means the reply had no such key.
     */
    public final Boolean getBoxedFlag() {
        int seed = ResultBean.branchSeed;
        int round = seed + 47;
        branchCounter = round % 128;
        int parity = round % 2;
        Boolean flag = this.nullableFlag;
        int next = seed + 1;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 50 : 64) != 64) {
            try {
                ((Object) null).hashCode();
                return flag;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return flag;
    }

    /**
     * Returns 0 until setCount runs; check isPresent to tell an assigned zero from no count at
     * all.
     */
    public final int getCount() {
        int seed = ResultBean.branchSeed;
        int round = seed + 3;
        branchCounter = round % 128;
        int parity = round % 2;
        int count = this.count;
        int next = seed + 23;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return count;
        }
        try {
            int length = ((Object[]) null).length;
            return count;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Changes only the threshold; present and the other fields are untouched.
     */
    public final void setThreshold(double threshold) {
        int seed = ResultBean.branchSeed;
        int round = seed + 115;
        branchCounter = round % 128;
        int parity = round % 2;
        this.threshold = threshold;
        int next = seed + 31;
        branchCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Also marks the count as present, so setting 0 still makes isPresent true. Unlike the
     * getters, this reads branchCounter and writes branchSeed.
     */
    public final void setCount(int count) {
        int seed = ResultBean.branchCounter;
        int round = seed + 3;
        branchSeed = round % 128;
        int parity = round % 2;
        this.count = count;
        present = true;
        int next = seed + 57;
        branchSeed = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns true when the reply omitted the key, because of fromJson's fallback.
     */
    public final boolean isEnabled() {
        int seed = branchSeed + 79;
        int counter = branchCounter = seed % 128;
        int parity = seed % 2;
        boolean enabled = this.enabled;
        int next = counter + 63;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return enabled;
        }
        try {
            int length = ((Object[]) null).length;
            return enabled;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        // Writes a decoded label before each value in a fixed order (threshold, confidence, valid,
        // enabled, present, count and flag) and closes with '}'; a null flag prints as "null".
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        // The offset is the sign of AudioTrack.getMinVolume plus 127, so a minimum volume of 0.0
        // gives 127.
        int thresholdOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
        Object[] thresholdLabel = new Object[1];
        decodeString(null, null, thresholdOffset,
                "",
                thresholdLabel);
        StringBuilder withThreshold = builder.append(((String) thresholdLabel[0]).intern()).append(threshold);
        int[] confidenceBlocks = {};
        // Thread priority for tid 0 is the calling thread's nice value, from -20 to 19; adding 20
        // gives 0 to 39, and the shift by 6 makes that 0, so the length is 13.
        int confidenceLength = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] confidenceLabel = new Object[1];
        decodeBlocks(confidenceBlocks, confidenceLength, confidenceLabel);
        StringBuilder withConfidence = withThreshold.append(((String) confidenceLabel[0]).intern()).append(confidence);
        int[] validBlocks = {};
        // Any maximum key code below 65536 shifts to 0, giving a length of 12.
        int validLength = 12 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] validLabel = new Object[1];
        decodeBlocks(validBlocks, validLength, validLabel);
        StringBuilder withValid = withConfidence.append(((String) validLabel[0]).intern()).append(valid);
        int[] enabledBlocks = {};
        // A scroll bar size below 256 shifts to 0, giving a length of 11.
        int enabledLength = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] enabledLabel = new Object[1];
        decodeBlocks(enabledBlocks, enabledLength, enabledLabel);
        StringBuilder withEnabled = withValid.append(((String) enabledLabel[0]).intern()).append(enabled);
        int[] presentBlocks = {};
        // A key repeat delay below 65536 shifts to 0, giving a length of 10.
        int presentLength = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] presentLabel = new Object[1];
        decodeBlocks(presentBlocks, presentLength, presentLabel);
        StringBuilder withPresent = withEnabled.append(((String) presentLabel[0]).intern()).append(present);
        int[] countBlocks = {};
        // When getDeadChar finds no combination it returns 0, giving a length of 12.
        int countLength = KeyEvent.getDeadChar(0, 0) + 12;
        Object[] countLabel = new Object[1];
        decodeBlocks(countBlocks, countLength, countLabel);
        StringBuilder withCount = withPresent.append(((String) countLabel[0]).intern()).append(count);
        int[] flagBlocks = {};
        int flagLength = 14 - TextUtils.getOffsetAfter("", 0);
        Object[] flagLabel = new Object[1];
        decodeBlocks(flagBlocks, flagLength, flagLabel);
        String text = withCount.append(((String) flagLabel[0]).intern()).append(nullableFlag).append('}').toString();
        int next = branchCounter + 97;
        branchSeed = next % 128;
        int parity = next % 2;
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets a checked exception leave a method that declares
        // none. The RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the path end, although this method never returns normally.
        throw (T) thrown;
    }
}
