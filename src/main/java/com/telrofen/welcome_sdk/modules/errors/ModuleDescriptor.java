package com.telrofen.welcome_sdk.modules.errors;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.cipher.CipherState;
import com.guard.cipher.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.modules.Modules;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Builds the name passed to ModuleBase at runtime from the packed int tables below. Both
 * constructors decode their text on every call, and each result is interned.
 */
public class ModuleDescriptor extends ModuleBase {
    public static byte[] keyBytes;
    static void initKey() {keyBytes = new byte[] { 61, -87, 121, -97 }; keyOffset = 214; }
    public static int keyOffset;
    private static int index;
    private static int[] table;
    private static int counter;

    static {
        // buildString reads keyBytes and decode reads table, so both must be set here before any
        // constructor runs.
        initKey();
        counter = 0;
        index = 1;
        table = new int[]{1015255970, -507350405, -1602539243, 721455966, 1470158181, -1884146893, 1410174024, 721681790, 757461179, -65409132, -1700004860, -653490091, 1541806159, 440191810, 1766673739, 1532602458, 1084654870, -1129570713};
    }


    private static String firstName(){
        float length = PointF.length(0.0f, 0.0f);
        int t;
        if (length > 0.0f) {
            t = 1;
        } else if (length == 0.0f) {
            t = 0;
        } else {
            t = -1;
        }
        // PointF.length(0, 0) is 0, so t is 0 and count is 80. That is exactly the 40 input ints
        // times two chars each.
        int count = 80 - t;
        Object[] objArr = new Object[1];
        decode(new int[]{1217187816, -1861933170, 157719888, 266487185, -787846812, 721267588, 1992402809, -784453635, -1966458820, -2067139037, -1988736322, 1259104790, 1993099624, -863934183, 1200225274, -1129496075, 831855, -362610003, -1449774563, -1627870188, 391809385, -1412765464, 1513500093, -1393071400, 887471946, -1115668513, 653367414, -1862755699, 1842580793, 967466041, -613090683, 1533962844, -1160997227, 1255289503, -1063700391, -1837430608, -1255435518, -1104418432, -162735656, 341761217}, count, objArr);
        return ((String) objArr[0]).intern();
    }


    private static String moduleName(Modules modules){
        StringBuilder builder = new StringBuilder();
        // Key codes stay far below 65536, so the shift yields 0 and 7 of the 8 decoded chars are
        // kept.
        int prefixLength = 7 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] objArr = new Object[1];
        decode(new int[]{1217187816, -1861933170, -727579374, 1923841728}, prefixLength, objArr);
        builder.append(((String) objArr[0]).intern()).append(modules.name());
        // For any long-press timeout under 65536 ms the shift is 0, so 74 of the 76 chars from 38
        // ints are kept.
        int suffixLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 74;
        Object[] objArr2 = new Object[1];
        decode(new int[]{1664902513, 1707079596, 372304060, -928530928, 1055100999, 329795329, -1279275034, 420762134, -1907315788, -698132586, 62099581, -2060985198, 1396144348, 552280674, 1232821691, -1021108462, -909027390, 39578606, 1929613136, 1292952978, 182252870, 1328291289, 2109843510, 2137304767, -1375347009, 495975680, 1893672617, -2074145278, 1584645837, 628958507, -1768316884, 679517481, -115344264, 147627027, 1387257606, 37934425, 274361677, -1474092883}, suffixLength, objArr2);
        return builder.append(((String) objArr2[0]).intern()).toString();
    }


    public ModuleDescriptor() {
        super(firstName());
    }


    public ModuleDescriptor(Modules modules) {
        super(moduleName(modules));
    }


    /**
     * Each block reads rawInput[position] and rawInput[position + 1] and writes four chars
     * starting at position * 2. n must not exceed rawInput.length * 2, or the final String
     * constructor throws.
     */
    private static void decode(int[] rawInput, int n, Object[] nameHolder) {
        CipherState cipherState = new CipherState();
        char[] block = new char[4];
        char[] chars = new char[rawInput.length * 2];
        // The key table is passed through a reflected helper once to learn its length
        int[] keys = table;
        if (!(keys == null)) {
            int keyCount = keys.length;
            int[] resolvedKeys = new int[keyCount];

            int keyIndex = 0;
            Object[] args;
            while (!(keyIndex >= keyCount)) {
                try {
                    args = new Object[]{keys[keyIndex]};
                    Map<Integer, Object> map = ReflectionCache.cache;
                    // The method is looked up once and stored under a fixed key. The second loop
                    // uses the same key, so it always finds it cached.
                    Object cached = map.get(1847172405);
                    if (cached == null) {
                        Class clazz = (Class) ReflectionCache.loadClass(522 - (ViewConfiguration.getLongPressTimeout() >> 16), 18 + (KeyEvent.normalizeMetaState(0)), ((char) (Color.green(0))));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] nameArgs = new Object[1];
                        buildString(first, second, second, nameArgs);
                        cached = clazz.getMethod((String) nameArgs[0], int.class);
                        map.put(1847172405, cached);
                    }
                    resolvedKeys[keyIndex] = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable throwable) {
                    // Reflective calls wrap failures in InvocationTargetException. Unwrapping
                    // rethrows the original exception unchanged.
                    Throwable cause = throwable.getCause();
                    throw sneakyThrow(cause != null ? cause : throwable);
                }
                keyIndex = keyIndex + 1;
            }
            index = (counter + 9) % 128;
            keys = resolvedKeys;
        }
        // The round loop reads keyIndices[0..15] plus entries 16 and 17, so the table needs at
        // least 18 entries; it has exactly 18.
        int count = keys.length;
        int[] keyIndices = new int[count];
        // Second pass over the original table provides the round keys actually used
        int[] resolvedTable = table;
        // The expression is 69 exactly when resolvedTable is non-null.
        if ((resolvedTable != null ? 69 : 54) == 69) {
            int tableLength = resolvedTable.length;
            int[] augmentedRoundKeys = new int[tableLength];
            index = (counter + 97) % 128;
            int iterationCounter = 0;
            Object[] reflectionArgs;
            while (!(iterationCounter >= tableLength)) {
                counter = (index + 15) % 128;
                try {
                    reflectionArgs = new Object[]{resolvedTable[iterationCounter]};
                    Map<Integer, Object> reflectionCache = ReflectionCache.cache;
                    Object cachedMethod = reflectionCache.get(1847172405);
                    if (cachedMethod == null) {
                        int maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char targetChar = (char) (packedPositionForGroup < 0 ? 65535 : packedPositionForGroup > 0 ? 1 : 0);
                        Class reflectClass = (Class) ReflectionCache.loadClass((522 - (maxFlingVelocity >> 16)), 18 + capsMode, targetChar);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] objArray2 = new Object[1];
                        buildString(first, second, second, objArray2);
                        cachedMethod = reflectClass.getMethod((String) objArray2[0], int.class);
                        reflectionCache.put(1847172405, cachedMethod);
                    }
                    augmentedRoundKeys[iterationCounter] = (Integer) ((Method) cachedMethod).invoke(null, reflectionArgs);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    throw sneakyThrow(cause != null ? cause : throwable);
                }
                iterationCounter++;
            }
            resolvedTable = augmentedRoundKeys;
        }
        // Copies count entries. count equals keys.length, and both passes start from the same
        // table, so the lengths match.
        System.arraycopy(resolvedTable, 0, keyIndices, 0, count);
        cipherState.position = 0;
        while (!(cipherState.position >= rawInput.length)) {
            block[0] = (char) (rawInput[cipherState.position] >> 16);
            block[1] = (char) rawInput[cipherState.position];
            block[2] = (char) (rawInput[cipherState.position + 1] >> 16);
            block[3] = (char) rawInput[cipherState.position + 1];
            cipherState.left = (block[0] << 16) + block[1];
            cipherState.right = (block[2] << 16) + block[3];
            CipherState.permute(keyIndices);
            int round = 0;
            while (!(round >= 16)) {
                index = (counter + 87) % 128;
                if (!(index % 2 == 0)) {
                    int mixedLeft = cipherState.left;
                    mixedLeft = mixedLeft ^ (keyIndices[round]);
                    cipherState.left = mixedLeft;
                    // Each round XORs the left half with that round's key, mixes it, and feeds the
                    // result with the state to the reflected round function. The halves then swap.
                    int mixed = CipherState.mix(mixedLeft);
                    int roundResult;

                    try {
                        Object[] objArr3 = new Object[4];
                        objArr3[3] = cipherState;
                        objArr3[2] = cipherState;
                        objArr3[1] = mixed;
                        objArr3[0] = cipherState;
                        Map<Integer, Object> map5 = ReflectionCache.cache;
                        Object obj3 = map5.get(-908287010);
                        if (obj3 == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int nanosSign = elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1;
                            int frictionSign = scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1);
                            Class clazzOp = (Class) ReflectionCache.loadClass((1233 + nanosSign), 18 - frictionSign, ((char) ((ViewConfiguration.getWindowTouchSlop() >> 8))));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] buildArgs = new Object[1];
                            buildString(first, second, second, buildArgs);
                            Method roundMethod = clazzOp.getMethod((String) buildArgs[0], Object.class, int.class, Object.class, Object.class);
                            map5.put(-908287010, roundMethod);
                            obj3 = roundMethod;
                        }
                        roundResult = (Integer) ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        throw sneakyThrow(cause != null ? cause : throwable);
                    }

                    cipherState.left = cipherState.right;
                    cipherState.right = roundResult;
                    round = round + 1;
                } else {
                    int maskedLeft = cipherState.left;
                    maskedLeft = maskedLeft & keyIndices[round];
                    cipherState.left = maskedLeft;
                    int mixed = CipherState.mix(maskedLeft);
                    int roundResult;

                    try {
                        Object[] objArr3 = new Object[4];
                        objArr3[3] = cipherState;
                        objArr3[2] = cipherState;
                        objArr3[1] = mixed;
                        objArr3[0] = cipherState;
                        Map<Integer, Object> map5 = ReflectionCache.cache;
                        Object obj3 = map5.get(-908287010);
                        if (obj3 == null) {
                            Class clazzOp = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 1234, 17 - (ViewConfiguration.getFadingEdgeLength() >> 16), ((char) TextUtils.getOffsetBefore("", 0)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] buildArgs = new Object[1];
                            buildString(first, second, second, buildArgs);
                            obj3 = clazzOp.getMethod((String) buildArgs[0], Object.class, int.class, Object.class, Object.class);
                            map5.put(-908287010, obj3);
                        }
                        roundResult = (Integer) ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        throw sneakyThrow(cause != null ? cause : throwable);
                    }

                    cipherState.left = cipherState.right;
                    cipherState.right = roundResult;
                    round = round + 95;
                }
            }

            // Swapping back undoes the exchange made by the last round. Keys 16 and 17 are then
            // applied to the right and left halves.
            int swapLeft = cipherState.left;
            cipherState.left = cipherState.right;
            cipherState.right = swapLeft;
            cipherState.right = (cipherState.right ^ (keyIndices[16]));
            cipherState.left = (cipherState.left ^ (keyIndices[17]));
            // Here >>> is used where the input used >>. The char cast keeps only the low 16 bits,
            // so both shifts give the same char.
            block[0] = (char) (cipherState.left >>> 16);
            block[1] = (char) cipherState.left;
            block[2] = (char) (cipherState.right >>> 16);
            block[3] = (char) cipherState.right;
            CipherState.permute(keyIndices);
            int quadIndex = cipherState.position * 2;
            chars[quadIndex] = block[0];
            chars[quadIndex + 1] = block[1];
            chars[quadIndex + 2] = block[2];
            chars[quadIndex + 3] = block[3];

            // Advances the state's position to the next block
            try {
                Object[] swapArgs = new Object[]{cipherState, cipherState};
                Map<Integer, Object> map3 = ReflectionCache.cache;
                Object obj3 = map3.get(-1004191036);
                if (obj3 == null) {
                    Class clazz2 = (Class) ReflectionCache.loadClass(825 + (KeyEvent.normalizeMetaState(0)), 48 - (ViewConfiguration.getDoubleTapTimeout() >> 16), ((char) (35585 - (ViewConfiguration.getFadingEdgeLength() >> 16))));
                    // keyOffset is 214, and 11 & 214 is 2. The second byte is therefore 0, and
                    // buildString produces a one-byte name.
                    byte first = (byte) (11 & keyOffset);
                    byte second = (byte) (first - 2);
                    Object[] objArray = new Object[1];
                    buildString(first, second, second, objArray);
                    obj3 = clazz2.getMethod((String) objArray[0], Object.class, Object.class);
                    map3.put(-1004191036, obj3);
                }
                ((Method) obj3).invoke(null, swapArgs);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                throw sneakyThrow(cause != null ? cause : throwable);
            }

            index = (counter + 31) % 128;
        }

        // Chars past n are dropped, so the padding that fills the last block never reaches the
        // result.
        nameHolder[0] = new String(chars, 0, n);
    }

    private static void buildString(byte base, byte offsetSeed, byte lengthSeed, Object[] objArr) {
        // A lengthSeed of 0 gives a one-byte result. In that case the loop returns on its first
        // pass and never reads keyBytes.
        int size = 1 - lengthSeed * 2;
        int keyPosition = 4 - offsetSeed * 2;
        byte[] bytes = new byte[size];
        int position = 0;
        int value = 109 + base;
        byte[] keyBytes = ModuleDescriptor.keyBytes;
        if (keyBytes == null) {
            // This runs only when keyBytes is null. It shifts the first byte and skips one key
            // position.
            value += keyPosition++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == size - 1) {
                // This constructor uses 0 as the high byte of every char, so each byte maps to the
                // char with that low byte.
                objArr[0] = new String(bytes, 0);
                return;
            }

            position = position + 1;
            // Each later byte is the previous value plus the next key byte. The byte cast wraps
            // any overflow.
            value += keyBytes[keyPosition++];
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape without being declared. The
     * RuntimeException return type lets callers write "throw", so the compiler treats the path as
     * ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
