/*
 * Checks whether a character sequence is non-blank and, once uppercased, fully matches idPattern.
 * The pattern is compiled at class load from a string built by decodeString. That method runs
 * CharCipher.transform, replaces each char from index 4 on with the result of a reflected static
 * (long, long, long) method, and invokes a second reflected method with the cipher; both Methods
 * are cached in ReflectionCache.cache. decodeBytes builds the first method's name from
 * encodedData. Two counter pairs advance modulo 128, and their parity selects branches.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Strings;
import com.guard.strings.CharCipher;
import com.guard.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Pattern;

public final class InputValidator {
    /**
     * Set by initKey in the static initializer. It feeds both the first argument of
     * CharCipher.transform and the third argument of each per-char reflected call.
     */
    private static long key;
    public static byte[] encodedData = null;
    private static int cipherCounter;
    private static int cipherCursor;
    private static int matchCounter;
    private static int matchCursor;
    /**
     * Compiled once at class load and shared by every isValidInput call.
     */
    private static Pattern idPattern;

    private static void decodeString(String input, int offset, Object[] out) {
        try {
            char[] arr;
            if (input == null) {
                arr = null;
            } else {
                int next = cipherCounter + 117;
                cipherCursor = next % 128;
                arr = input.toCharArray();
            }
            CharCipher cipher = new CharCipher();
            // The first transform argument is key XORed with a fixed mask, so changing initKey
            // alters every decoded result.
            char[] decoded = CharCipher.transform(key ^ 0x89d2dc9547494d05L, arr, offset);
            cipher.position = 4;
            // Nothing in this loop moves cipher.position directly. It advances only if the second
            // reflected call, which receives cipher, changes it.
            while (cipher.position < decoded.length) {
                int idx = cipher.position;
                int next = cipherCursor + 65;
                cipherCounter = next % 128;
                int keyIndex = cipher.keyIndex = idx - 4;
                // The first four chars act as a repeating key: idx 6 pairs with decoded[2], and
                // idx 9 with decoded[1].
                long combined = decoded[idx] ^ decoded[idx % 4];
                long ki = keyIndex;
                long mask = key;
                Map<Integer, Object> cacheMap;
                char ch;
                try {
                    Object[] invokeArgs = new Object[3];
                    invokeArgs[2] = mask;
                    invokeArgs[1] = ki;
                    invokeArgs[0] = combined;
                    cacheMap = ReflectionCache.cache;
                    Object accessor = cacheMap.get(-2025521385);
                    if (accessor == null) {
                        int p1 = 1123 - TextUtils.lastIndexOf("", '0', 0);
                        long nano = SystemClock.elapsedRealtimeNanos();
                        int mod = (nano < 0L) ? -1 : (nano == 0L) ? 0 : 1;
                        int clvCount = mod + 18;
                        char clvName = (char) (27356 - TextUtils.lastIndexOf("", '0', 0));
                        // Resolved once per cache key. The Character returned by the static (long,
                        // long, long) method replaces decoded[idx].
                        Class<?> accessorClazz = (Class<?>) ReflectionCache.loadClass(p1, clvCount, clvName);
                        byte arg1 = (byte) -1;
                        byte arg2 = (byte) (arg1 + 1);
                        Object[] temp = new Object[1];
                        decodeBytes(arg1, arg2, arg2, temp);
                        String name = (String) temp[0];
                        Class<?>[] sig = new Class<?>[]{long.class, long.class, long.class};
                        accessor = accessorClazz.getMethod(name, sig);
                        cacheMap.put(-2025521385, accessor);
                    }
                    ch = (Character) ((Method) accessor).invoke(null, invokeArgs);
                } catch (Throwable throwable) {
                    // Target exceptions arrive wrapped by Method.invoke, so the cause is rethrown,
                    // and the outer catch passes it on through rethrow.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                decoded[idx] = ch;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = cipher;
                    invokeArgs[0] = cipher;
                    Object accessor = cacheMap.get(436163777);
                    if (accessor == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int count = 1440 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        char idx2 = (char) (TextUtils.getOffsetBefore("", 0) + 4586);
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(count,
                                31 - ExpandableListView.getPackedPositionChild(0L), idx2);
                        accessor = target.getMethod("", Object.class, Object.class);
                        cacheMap.put(436163777, accessor);
                    }
                    ((Method) accessor).invoke(null, invokeArgs);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The first four chars serve only as key material and are dropped, so a 10-char
            // decoded array yields 6 chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflected method name from encodedData.
    private static void decodeBytes(int a, short b, int c, Object[] out) {
        // len = 1 - 3b, so the call with b = 0 yields one byte, taken from acc = 2c + 117, and the
        // loop breaks before reading encodedData. Longer outputs read source from index a + 5
        // onward.
        int pos = a + 4;
        byte[] source = encodedData;
        int len = 1 - (b * 3);
        byte[] buf = new byte[len];
        int k = 0;
        int acc = (c * 2) + 117;
        if (source == null) {
            acc += pos;
        }
        while (true) {
            buf[k] = (byte) acc;
            pos++;
            if (k == len - 1) {
                break;
            }
            acc += source[pos];
            k++;
        }
        String result = new String(buf, 0);
        out[0] = result;
    }

    static {
        // Order matters: encodedData, the counters and key must all be set before decodeString
        // runs below.
        InputValidator.initEncodedData();
        cipherCounter = 0;
        cipherCursor = 1;
        matchCounter = 0;
        matchCursor = 1;
        InputValidator.initKey();
        ExpandableListView.getPackedPositionType(0L);
        Object[] key = new Object[1];
        InputValidator.decodeString("", 1 - TextUtils.getCapsMode("", 0, 0), key);
        idPattern = Pattern.compile(((String) key[0]).intern());
        // With matchCounter at 0, next is 43, which is odd, so matchCursor becomes 43 and the
        // branch below is skipped at class load.
        int next = matchCounter + 43;
        matchCursor = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static boolean isValidInput(CharSequence id) {
        // id must be non-null, since toString is called on it. With matchCursor at 43 after class
        // load, next is 120, which is even, so the first call takes the first branch.
        int next = matchCursor + 77;
        matchCounter = next % 128;
        if (next % 2 == 0) {
            if (Strings.isEmptyOrWhitespace(id.toString())) {
                matchCursor = (matchCounter + 13) % 128;
                return false;
            }
        } else {
            boolean blank = Strings.isEmptyOrWhitespace(id.toString());
            ((Object) null).hashCode();
            if (blank) {
                matchCursor = (matchCounter + 13) % 128;
                return false;
            }
        }
        // The input is uppercased with the default locale and must match the whole pattern, not
        // just a substring.
        if (idPattern.matcher(id.toString().toUpperCase()).matches()) {
            return true;
        }
        matchCursor = (matchCounter + 13) % 128;
        return false;
    }

    static void initKey() {
        key = 550160709377002128L;
    }

    static void initEncodedData() {
        encodedData = new byte[]{};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable arg0) throws T {
        throw (T) arg0;
    }
}
