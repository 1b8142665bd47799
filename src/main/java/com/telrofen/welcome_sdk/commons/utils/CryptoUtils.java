/*
 * Provides the SDK's cryptographic helpers: it encrypts and decrypts strings with a SecretKey
 * built from embedded key text, produces a hex message digest padded to 40 characters and a keyed
 * MAC in hex, and weaves a signature into text at fixed chunk boundaries. Every algorithm name,
 * charset name and key text is kept as an int array and turned into a string at call time by
 * decodeString, which runs a 16-round Feistel-style block cipher keyed by keyTable. The static
 * initializer must finish first, because it fills xorKey and keyTable, which decodeName and
 * decodeString read, and it builds hexDigits for toHex. Four counters are rewritten on nearly
 * every call, and their parity chooses between branches.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.data.g1;
import com.runtime.decoder.CipherState;
import com.runtime.decoder.reflect.ReflectionCache;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only static state and static methods; all of that state is set up by the static block
 * before any method can run.
 */
public final class CryptoUtils {

    /**
     * Eighteen entries: decodeString uses entries 0 to 15 as round keys and 16 and 17 for the
     * final whitening step, after mapping each one through a method looked up by reflection.
     */
    private static int[] keyTable;
    /**
     * Read by decodeName as a run of byte deltas, starting just past the offset its skip argument
     * sets.
     */
    public static byte[] xorKey;
    /**
     * counterG and counterH are rewritten only inside decodeString; counterE and counterF are
     * rewritten by the other methods. Every update has the form (other + constant) % 128, so the
     * values stay between 0 and 127.
     */
    private static int counterG;
    private static int counterH;
    private static int counterF;
    private static int counterE;
    /**
     * toHex indexes this array with nibbles from 0 to 15, so it must hold at least 16 characters.
     */
    private static final char[] hexDigits;
    /**
     * The number of text characters between two inserted characters in interleave.
     */
    private static int chunkSize;
    /**
     * The most characters interleave will take from its insert string before it stops.
     */
    private static int targetLength;

    static {
        // This must run before the decodeString call below, because decodeName reads xorKey while
        // it resolves reflective method names.
        initXorKey();
        counterG = 0;
        counterH = 1;
        counterF = 0;
        counterE = 1;
        // decodeString reads keyTable on its first call, a few lines down, so the table has to be
        // filled here first.
        initKeyTable();
        TextUtils.lastIndexOf("", '0');
        View.resolveSize(0, 0);
        int[] encoded = {1685045257, 938614589, -1839682450, 243386260, 489323457, -678585583, 1358424152, 1422548043};
        float zeroLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the length is 16, exactly the two
        // characters per int that the eight ints yield.
        int length = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 16;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // The characters are taken from the interned decoded string and stay fixed for the life of
        // the class.
        hexDigits = ((String) out[0]).intern().toCharArray();
        chunkSize = 64;
        targetLength = 64;
        int seed = counterF + 47;
        counterE = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Builds a new SecretKey on every call from the same embedded key text; the key text is
     * decoded into a 32-slot char buffer, so the computed length must not exceed 32.
     */
    public static SecretKey getSecretKey() {
        int seed = counterE + 81;
        CryptoUtils.counterF = seed % 128;
        int parity = seed % 2;
        int[] encoded = {-224815205, -2017831936, 1731838093, -727467724, 571862550, 1679990622, 661563666, -1504864069,
                -1397616358, 330385621, -713769095, 1888597435, 394511776, 255543594, -70071664, 736183941};
        int length = android.os.Process.getGidForName("") + 33;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        SecretKey secretKey = toSecretKey(((String) out[0]).intern());
        int next = counterE + 99;
        CryptoUtils.counterF = next % 128;
        if ((next % 2 != 0 ? 38 : 94) != 94) {
            try {
                int nullLength = ((Object[]) null).length;
                return secretKey;
            } catch (Throwable e) {
                throw e;
            }
        }
        return secretKey;
    }

    /**
     * Key bytes come from keyText in the platform default charset, and the algorithm name is
     * decoded from two ints, so it holds at most four characters. SecretKeySpec rejects an empty
     * key byte array with IllegalArgumentException.
     */
    private static SecretKey toSecretKey(String keyText) {
        byte[] keyBytes = keyText.getBytes();
        int[] encoded = {-1813789033, 1909329520};
        int length = 2 - android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        String algorithm = ((String) out[0]).intern();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);
        int seed = counterF + 105;
        counterE = seed % 128;
        int parity = seed % 2;
        return secretKeySpec;
    }

    /**
     * Both branches decode the same 32-int key text and the same four-int charset name; they
     * differ only in how each length is computed, and the parity of counterF + 5 chooses between
     * them.
     */
    public static byte[] getKeyBytes() {
        try {
            int seed = counterF + 5;
            counterE = seed % 128;
            String keyText;
            Object charset;
            if ((seed % 2 == 0 ? 9 : 73) != 73) {
                int[] encoded = {311323366, -903804121, -648105831, -827489156, 1521464616, 767724415, 439544708, 890698025,
                        -892511023, -367580897, 1894713061, 303277479, 513861290, -422120153, -1165610842, 18606706,
                        2031122951, -1625917898, -1125294478, -1203702929, -108271291, -955060098, 2078362232,
                        -2050770692, 868891894, 101359534, -1239862873, -147786442, -1834537684, -430512619, 1456199082,
                        -1641290157};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1) * 26;
                Object[] out = new Object[1];
                decodeString(encoded, length, out);
                keyText = ((String) out[0]).intern();
                int[] charsetEncoded = {-1330769022, -2019613581, 1722913106, -207239631};
                int charsetLength = 16777221 << Color.rgb(1, 0, 1);
                Object[] charsetOut = new Object[1];
                decodeString(charsetEncoded, charsetLength, charsetOut);
                charset = charsetOut[0];
            } else {
                int[] encoded = {311323366, -903804121, -648105831, -827489156, 1521464616, 767724415, 439544708, 890698025,
                        -892511023, -367580897, 1894713061, 303277479, 513861290, -422120153, -1165610842, 18606706,
                        2031122951, -1625917898, -1125294478, -1203702929, -108271291, -955060098, 2078362232,
                        -2050770692, 868891894, 101359534, -1239862873, -147786442, -1834537684, -430512619, 1456199082,
                        -1641290157};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive once the device has booted, so the sign term is
                // 1 and the length is 64, every character the 32 ints produce.
                int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 63;
                Object[] out = new Object[1];
                decodeString(encoded, length, out);
                keyText = ((String) out[0]).intern();
                int[] charsetEncoded = {-1330769022, -2019613581, 1722913106, -207239631};
                // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the sum is 5, a name
                // that fits in the 8 slots the four ints give.
                int charsetLength = Color.rgb(0, 0, 0) + 16777221;
                Object[] charsetOut = new Object[1];
                decodeString(charsetEncoded, charsetLength, charsetOut);
                charset = charsetOut[0];
            }
            // An unknown charset name throws the checked UnsupportedEncodingException here, which
            // the catch below passes on unchanged.
            byte[] bytes = keyText.getBytes(((String) charset).intern());
            int next = counterF + 77;
            counterE = next % 128;
            int parity = next % 2;
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an encoded string with a 16-round block cipher keyed by {@link #keyTable}
     * and stores the first {@code length} characters in {@code out[0]}.
     */
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            // Holds the left and right halves of the current block and the block's index; the same
            // object is handed to the reflective helpers, which read and update it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int yields two chars, so length must be at most twice encoded.length, or the
            // String constructor at the end throws StringIndexOutOfBoundsException.
            char[] chars = new char[encoded.length * 2];
            int[] keys = CryptoUtils.keyTable;
            // When keyTable is set, each entry is mapped through a reflectively loaded static
            // int-to-int method, and keys is replaced by the mapped copy. Only keys.length is read
            // later, and keyTable must be non-null or that read throws NullPointerException.
            if ((keys != null ? 70 : 63) != 63) {
                int keyCount = keys.length;
                int[] resolved = new int[keyCount];
                int index = 0;
                while (true) {
                    if ((index < keyCount ? 7 : 84) != 7) {
                        keys = resolved;
                        break;
                    }
                    int key = keys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        // Methods are cached in ReflectionCache.methods under an int id, so the
                        // class load and name decoding happen only on the first lookup for each
                        // id.
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectionCache.loadClass((zeroDegrees > 0.0 ? 1
                                    : zeroDegrees == 0.0 ? 0 : -1) + 522,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18,
                                    (char) Drawable.resolveOpacity(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            // With a first argument of 0, decodeName builds a one-byte name, so
                            // its loop returns before it reads xorKey.
                            decodeName(first, second, (byte) (second - 1), nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            methods.put(1847172405, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException; rethrowing the cause brings back the target's
                        // own exception and leaves the wrapper only when there is no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[index] = value;
                    index++;
                }
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // The round keys actually used are keyTable mapped a second time through the same
            // cached method; this copy, not the one above, is copied into roundKeys.
            int[] source = CryptoUtils.keyTable;
            if (source != null) {
                int seed = counterG + 83;
                counterH = seed % 128;
                int parity = seed % 2;
                int sourceCount = source.length;
                int[] resolvedSource = new int[sourceCount];
                for (int index = 0; (index < sourceCount ? 45 : 19) != 19; index++) {
                    int key = source[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                    + 521, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18,
                                    (char) TextUtils.getOffsetBefore("", 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) (second - 1), nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            methods.put(1847172405, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedSource[index] = value;
                }
                source = resolvedSource;
            }
            // roundKeys must hold at least 18 entries, because the rounds read indices 0 to 15 and
            // the whitening step reads 16 and 17.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            while (true) {
                int position = state.index;
                // The loop ends only when state.index reaches encoded.length, so the helper called
                // at the bottom of each pass has to move the index forward.
                if ((position < encoded.length ? 38 : 66) != 38) {
                    out[0] = new String(chars, 0, length);
                    return;
                }
                int seed = counterH + 67;
                counterG = seed % 128;
                int parity = seed % 2;
                // Each block is two ints: the first int becomes the left half and the next int the
                // right half, and each int is split into a high and a low 16-bit char before being
                // joined again.
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                block[3] = (char) encoded[position];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // Called once before the 16 rounds and once after the block's output has been
                // taken, so every block starts from the roundKeys arrangement left by the block
                // before it.
                CipherState.reverseKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // In each round the left half is XORed in place with that round's key, the
                    // mixed value derived from it goes to the reflective helper together with the
                    // state, and the helper's result becomes the new right half while the old
                    // right half moves to the left.
                    int mixed = CipherState.roundFunction(state.left ^= roundKeys[round]);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-908287010);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1234 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    Color.rgb(0, 0, 0) + 16777233, (char) TextUtils.getOffsetAfter("", 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) second, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                            methods.put(-908287010, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // After the last round the final swap is undone, then the right half is XORed with
                // key 16 and the left half with key 17.
                int lastLeft = state.left;
                int lastRight = state.left = state.right;
                state.right = lastLeft;
                int finalRight = lastLeft ^ roundKeys[16];
                state.right = finalRight;
                int finalLeft = lastRight ^ roundKeys[17];
                state.left = finalLeft;
                // The unsigned shift takes the top 16 bits without sign extension before the
                // halves are cut back into chars.
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                CipherState.reverseKeys(roundKeys);
                // state.index counts ints, so the block at index i fills chars 2i to 2i+3;
                // consecutive blocks fill the buffer without overlap only when the index moves by
                // two per block.
                int blockIndex = state.index;
                chars[blockIndex * 2] = block[0];
                chars[blockIndex * 2 + 1] = block[1];
                chars[blockIndex * 2 + 2] = block[2];
                chars[blockIndex * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(-1004191036);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(825 - TextUtils.getOffsetAfter("", 0),
                                47 - TextUtils.lastIndexOf("", '0'),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 35585));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) (second - 2), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        methods.put(-1004191036, method);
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
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a reflective member name from {@link #xorKey} and stores it in {@code out[0]}.
     */
    private static void decodeName(short start, byte offset, int skip, Object[] out) {
        byte[] table = CryptoUtils.xorKey;
        int tableIndex = 3 - skip * 3;
        int size = 1 - start * 3;
        int value = offset + 109;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            // Without a table, the first value is mirrored against the last index; any byte after
            // the first would then read the null table and throw NullPointerException.
            value = last + -value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            byte delta = table[tableIndex];
            index = next;
            value += -delta;
        }
    }

    /**
     * Hashes the text's default-charset bytes with a MessageDigest whose name is decoded here,
     * then renders the digest as unsigned hex through BigInteger. BigInteger drops leading zero
     * nibbles, so the loop pads on the left up to 40 characters. For example, a digest whose hex
     * would start with "001f" becomes a 38-character string starting "1f", then gets two '0's in
     * front. Strings of 40 characters or more come back unchanged.
     */
    public static String digestHex(String text) {
        try {
            int[] encoded = {-74507920, -71622932, 314223955, 1968493030};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            byte[] digest = MessageDigest.getInstance(((String) out[0]).intern()).digest(text.getBytes());
            String hex = new BigInteger(1, digest).toString(16);
            if (hex.length() < 40) {
                int padding = 40 - hex.length();
                StringBuilder builder = new StringBuilder();
                int count = 0;
                while ((count < padding ? 1 : 0) != 0) {
                    int seed = counterF + 97;
                    counterE = seed % 128;
                    if ((seed % 2 == 0 ? 1 : 0) != 1) {
                        builder.append('0');
                        count++;
                        continue;
                    }
                    builder.append('~');
                    count += 9;
                }
                hex = builder.append(hex).toString();
                int next = counterE + 99;
                counterF = next % 128;
                int parity = next % 2;
            }
            return hex;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inserts the characters of insert into text, one after each chunkSize-character run. In the
     * branch where counterE + 5 is even, character i goes to position chunkSize*(i+1)+i, where the
     * +i counts the characters already inserted. Once text has no full chunk left past that point,
     * the rest of insert from i onward is appended. For example, with chunkSize 64, a
     * 130-character text and insert "abc", 'a' goes in at 64 and 'b' at 129; then 130 <= 192
     * holds, so "c" is appended, for 133 characters. insert must be long enough for every index
     * reached, or charAt or substring throws.
     */
    public static String interleave(String text, String insert) {
        StringBuffer buffer = new StringBuffer(text);
        int index = 0;
        while (true) {
            if ((index < targetLength ? 1 : 2) != 1) {
                String result = buffer.toString();
                int seed = counterE + 23;
                CryptoUtils.counterF = seed % 128;
                if (seed % 2 != 0) {
                    try {
                        int nullLength = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
            int seed = counterE + 5;
            CryptoUtils.counterF = seed % 128;
            if (seed % 2 != 0 ? (text.length() <= index * 1 >>> chunkSize ? 34 : 81) == 34 : (text.length() <= (index + 1) * chunkSize ? 49 : 25) == 49) {
                return buffer.append(insert.substring(index)).toString();
            }
            int next = index + 1;
            buffer.insert(chunkSize * next + index, insert.charAt(index));
            index = next;
        }
    }

    /**
     * Initializes a Mac whose name is decoded from six ints, keys it with keyBytes under an
     * algorithm name decoded from the same ints but cut to a length computed separately, and
     * passes the MAC of the text's bytes in the decoded charset through toHex. The Mac and the
     * charset name are built anew on every call.
     */
    public static String macHex(String text, byte[] keyBytes) {
        try {
            int[] encoded = {1166085591, 1789286992, 1912215506, 969464817, 1525775439, 2140691413};
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
            int one = 1;
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            Mac instance = Mac.getInstance(((String) out[0]).intern());
            int[] keyEncoded = {1166085591, 1789286992, 1912215506, 969464817, 1525775439, 2140691413};
            int keyLength = 9 - MotionEvent.axisFromString("");
            Object[] keyOut = new Object[1];
            decodeString(keyEncoded, keyLength, keyOut);
            String algorithm = ((String) keyOut[0]).intern();
            instance.init(new SecretKeySpec(keyBytes, algorithm));
            int[] charsetEncoded = {-1330769022, -2019613581, 1722913106, -207239631};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int charsetLength = 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] charsetOut = new Object[1];
            decodeString(charsetEncoded, charsetLength, charsetOut);
            String hex = toHex(instance.doFinal(text.getBytes(((String) charsetOut[0]).intern())));
            int seed = CryptoUtils.counterF + 83;
            counterE = seed % 128;
            if ((seed % 2 == 0 ? 0 : one) != 0) {
                return hex;
            }
            try {
                int quotient = 18 / 0;
                return hex;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null data array is returned as null, and empty data or a null or empty key returns the
     * same data array without copying it. Otherwise each output byte is data[i] ^ key[i %
     * key.length] ^ (i & 0xff), because & binds tighter than ^. At i = 300 with a four-byte key,
     * that is key[0] and a position term of 44. Applying it twice with the same key restores the
     * input.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int seed = CryptoUtils.counterE + 61;
        CryptoUtils.counterF = seed % 128;
        if (seed % 2 != 0) {
            int missing;
            try {
                ((Object) null).hashCode();
                missing = data != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (missing != 0) {
                return data;
            }
        } else if (data == null) {
            return data;
        }
        if (data.length != 0 && (key != null ? 40 : 15) == 40 && key.length != 0) {
            byte[] result = new byte[data.length];
            int index = 0;
            while ((index < data.length ? 0 : 1) == 0) {
                int current = CryptoUtils.counterE;
                int next = current + 73;
                CryptoUtils.counterF = next % 128;
                int parity = next % 2;
                result[index] = (byte) (data[index] ^ key[index % key.length] ^ index & 0xff);
                index++;
                int after = current + 117;
                CryptoUtils.counterF = after % 128;
                int afterParity = after % 2;
            }
            return result;
        }
        return data;
    }

    /**
     * These four bytes are the deltas decodeName subtracts in turn while building multi-byte
     * names.
     */
    static void initXorKey() {
        xorKey = new byte[]{124, 14, 33, 55};
    }

    /**
     * Decodes a cipher transformation name, initializes the cipher in mode 2 (Cipher.DECRYPT_MODE)
     * with secretKey, and turns the plaintext bytes into a String through a decoded charset name.
     * It must decode the same transformation as encrypt so that the two calls reverse one another.
     * A wrong key or corrupt input surfaces as the declared BadPaddingException or
     * IllegalBlockSizeException.
     */
    public static String decrypt(byte[] data, SecretKey secretKey) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int[] encoded = {-298207639, 907534480, 1865325899, -1908616127, -99625757, -2065714474, -1227980030, 606821472,
                551233553, -1576562648};
        int length = 20 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        Cipher instance = Cipher.getInstance(((String) out[0]).intern());
        instance.init(2, secretKey);
        byte[] plain = instance.doFinal(data);
        int[] charsetEncoded = {-1330769022, -2019613581, 1722913106, -207239631};
        int charsetLength = TextUtils.indexOf("", "") + 5;
        Object[] charsetOut = new Object[1];
        decodeString(charsetEncoded, charsetLength, charsetOut);
        String charset = ((String) charsetOut[0]).intern();
        String text = new String(plain, charset);
        int seed = counterF + 39;
        counterE = seed % 128;
        int parity = seed % 2;
        return text;
    }

    /**
     * Flag 2 is Base64.NO_WRAP. The decoded bytes then pass through xorBytes, so the reverse is
     * xorBytes with the same key followed by a Base64 encode. An empty string gives an empty
     * array, which xorBytes returns as it is.
     */
    public static byte[] decodeBase64(String text) {
        int seed = counterE + 99;
        CryptoUtils.counterF = seed % 128;
        int parity = seed % 2;
        // The XOR key is the simple class name of g1.
        byte[] decoded = xorBytes(Base64.decode(text.getBytes(), 2), g1.class.getSimpleName().getBytes());
        int next = CryptoUtils.counterF + 103;
        counterE = next % 128;
        if ((next % 2 == 0 ? 65 : 90) != 90) {
            try {
                ((Object) null).hashCode();
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return decoded;
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. The transformation is decoded from the same ten ints decrypt
     * uses, and the text is encoded in the decoded charset before doFinal.
     */
    public static byte[] encrypt(String text, SecretKey secretKey) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        try {
            int seed = counterE + 83;
            CryptoUtils.counterF = seed % 128;
            int parity = seed % 2;
            int[] encoded = {-298207639, 907534480, 1865325899, -1908616127, -99625757, -2065714474, -1227980030, 606821472,
                    551233553, -1576562648};
            float zeroLength = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            // PointF.length(0, 0) is 0, so the length is 20, every character the ten ints produce.
            decodeString(encoded, (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 20, out);
            Cipher instance = Cipher.getInstance(((String) out[0]).intern());
            instance.init(1, secretKey);
            int[] charsetEncoded = {-1330769022, -2019613581, 1722913106, -207239631};
            int charsetLength = 5 - (android.os.Process.myTid() >> 22);
            Object[] charsetOut = new Object[1];
            decodeString(charsetEncoded, charsetLength, charsetOut);
            byte[] encrypted = instance.doFinal(text.getBytes(((String) charsetOut[0]).intern()));
            int next = CryptoUtils.counterF + 101;
            counterE = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                return encrypted;
            }
            try {
                int nullLength = ((Object[]) null).length;
                return encrypted;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** {@link #getKeyBytes()} under the name the selfie capture calls. */
    public static byte[] createKey() {
        // String.getBytes returns a new array each time, so callers may change the result without
        // affecting later calls.
        return getKeyBytes();
    }

    /** {@link #macHex(String, byte[])} under the name the selfie capture calls. */
    public static String wrapKey(String text, byte[] keyBytes) {
        return macHex(text, keyBytes);
    }

    /** {@link #interleave(String, String)}: the text with its signature woven in. */
    public static String encrypt(String text, String signature) {
        // No cipher is involved here; this overload differs from encrypt(String, SecretKey) only
        // in the type of its second parameter, and that type decides which one the compiler picks.
        return interleave(text, signature);
    }

    /**
     * Each byte becomes two characters, the high nibble first. For example, 0xA5 is 165; 165 >>> 4
     * is 10 and 165 & 0xf is 5, so the output gets hexDigits[10] followed by hexDigits[5]. In the
     * branch with odd parity the buffer is twice the byte count.
     */
    private static String toHex(byte[] bytes) {
        int seed = counterF + 63;
        counterE = seed % 128;
        char[] chars = new char[(seed % 2 == 0 ? 0 : 1) != 0 ? bytes.length << 1 : bytes.length - 1];
        for (int index = 0; (index < bytes.length ? 68 : 24) != 24; index++) {
            int next = counterE + 69;
            counterF = next % 128;
            int parity = next % 2;
            int value = bytes[index] & 0xff;
            int offset = index << 1;
            char[] digits = CryptoUtils.hexDigits;
            chars[offset] = digits[value >>> 4];
            chars[offset + 1] = digits[value & 0xf];
        }
        return new String(chars);
    }

    /**
     * Sixteen round keys followed by two whitening keys, in the order decodeString reads them.
     */
    static void initKeyTable() {
        keyTable = new int[]{1068903741, -2029525443, 1409375763, 563814468, -135495206, 469115705, 197840532, 1374354682,
                -1635173941, -1338341950, -1721362482, 800230888, 935469451, -952237307, -1152352635, -1177926806,
                -507118066, -130391708};
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable is rethrown without being
     * declared or wrapped. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), so the compiler treats that line as a throw, and the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
