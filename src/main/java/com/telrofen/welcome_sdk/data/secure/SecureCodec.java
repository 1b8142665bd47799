/*
 * Packs two byte arrays and a two-character token into one string, takes such strings apart again,
 * and produces key bytes and random values. buildEncoded Base64-encodes a prefix and a body and
 * joins them with a delimiter. It then inserts the token at a random position below 99 and appends
 * that position as two characters. decodeFirst and decodeSecond use the trailing position to cut
 * the token out and return the bytes before or after the delimiter, while decodeIndexed reads the
 * token and turns it into key bytes through toKeyBytes. The charset name, random-algorithm name,
 * delimiter and padding text all come from decodeString, which rebuilds characters from a static
 * table through reflected methods cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codeguard.runtime.IndexCounter;
import com.codeguard.runtime.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

public class SecureCodec {
    /**
     * Source characters for decodeString, which reads length consecutive entries starting at its
     * offset argument.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the reflected mixing method for each character
     * that decodeString produces.
     */
    private static long xorSeed;
    /**
     * Read by decodeMethodName, but every call there asks for a one-byte name, which returns
     * before any entry of this array is indexed.
     */
    public static byte[] xorKey;
    private static int counter;
    private static int counterNext;
    private static int counterPrev;
    private static int counterPrevNext;

    static {
        initXorKey();
        counter = 0;
        counterNext = 1;
        counterPrev = 0;
        counterPrevNext = 1;
        initCharTable();
        TextUtils.indexOf("", "");
        ViewConfiguration.getZoomControlsTimeout();
        android.os.Process.myPid();
        int step = counterPrevNext + 3;
        counterPrev = step % 128;
        int parity = step % 2;
    }

    /**
     * Decodes one string from the table and interns it without keeping it. Its lasting effects are
     * the interned string and any reflected methods that the first decodeString call stores in
     * ReflectionCache.
     */
    public SecureCodec() {
        char key = (char) (48 - AndroidCharacter.getMirror('0'));
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        ((String) result[0]).intern();
    }

    /**
     * Turns a numeric index into key bytes: it takes the first 16 characters of
     * KeySource.getString(index) and encodes them with a charset whose name comes from
     * decodeString, so the byte count depends on that charset.
     */
    private static byte[] toKeyBytes(int index) {
        int step = counterPrev + 99;
        counterPrevNext = step % 128;
        int parity = step % 2;
        // substring(0, 16) throws StringIndexOutOfBoundsException when the source string has fewer
        // than 16 characters.
        String secret = KeySource.getString(index).substring(0, 16);
        char key = (char) (12039 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int length = 4 - (byte) KeyEvent.getModifierMetaStateMask();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 13;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // Charset.forName throws if the decoded name is not a charset that the platform supports.
        byte[] bytes = secret.getBytes(Charset.forName(((String) result[0]).intern()));
        int nextStep = counterPrevNext + 49;
        counterPrev = nextStep % 128;
        if ((nextStep % 2 != 0 ? 41 : 32) != 41) {
            return bytes;
        }
        try {
            int unused = ((Object[]) null).length;
            return bytes;
        } catch (Throwable e) {
            throw e;
        }
    }

    // The last two characters give the position of a two-character token to cut out before decoding
    public static byte[] decodeFirst(String encoded) {
        // Integer.valueOf throws NumberFormatException unless the last two characters are digits,
        // and the position must leave room for the two token characters before the trailing pair.
        int position = Integer.valueOf(encoded.substring(encoded.length() - 2)).intValue();
        // Example: "abcdeXYfgh05" gives position 5, keeps "abcde", skips "XY", takes "fgh" up to
        // the trailing "05", and joins them into "abcdefgh".
        String joined = new StringBuilder().append(encoded.substring(0, position))
                .append(encoded.substring(position + 2, encoded.length() - 2)).toString();
        char key = (char) (10956 - MotionEvent.axisFromString(""));
        int length = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // split treats the decoded delimiter as a regular expression; element 0 is the text before
        // its first match, and Base64 flags 0 means DEFAULT.
        byte[] decoded = Base64.decode(joined.split(((String) result[0]).intern())[0], 0);
        int step = counterPrevNext + 95;
        counterPrev = step % 128;
        int parity = step % 2;
        return decoded;
    }

    static void initCharTable() {
        // The table has 18 entries, so a decodeString call fails with
        // ArrayIndexOutOfBoundsException unless offset plus length is at most 18.
        charTable = new char[]{'\u3f22', '\u15f5', '\udba2', '\u0fd5', '\u7328', '\ua68d', '\u8afa', '\ufe31', '\u21ac',
                '\u15d6', '\u7962', '\uacb3', '\uef3a', '\u1050', '\uc409', '\ub8f3', '\u6d20', '\u415d'};
        // The seed is set here, not in initXorKey, so it is ready whenever the character table is.
        xorSeed = -146548687722845350L;
    }

    public static byte[] decodeIndexed(String encoded) {
        int step = counterPrev + 93;
        counterPrevNext = step % 128;
        int parity = step % 2;
        // The trailing two characters locate the token that buildEncoded inserted, as in
        // decodeFirst.
        int position = Integer.valueOf(encoded.substring(encoded.length() - 2)).intValue();
        // Example: "abcde42fgh05" gives position 5 and token "42", so the result is
        // toKeyBytes(42); the encoded text after the token is not read.
        byte[] keyBytes = toKeyBytes(Integer.valueOf(encoded.substring(position, position + 2)).intValue());
        int nextStep = counterPrevNext + 45;
        counterPrev = nextStep % 128;
        int nextParity = nextStep % 2;
        return keyBytes;
    }

    // Rebuilds a string from the character table, resolving the mixing routines by reflection
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            // The shared IndexCounter is the loop cursor for both passes, and only the reflected
            // advance method and the resets to zero change it.
            IndexCounter state = new IndexCounter();
            // The first pass stores one long per output character and the second narrows each to a
            // char.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                int position = state.index;
                if ((position < length ? 0 : 1) != 1) {
                    int step = counterNext + 99;
                    counter = step % 128;
                    int parity = step % 2;
                    // Reads entries offset through offset plus length minus one of charTable.
                    char encoded = charTable[offset + position];
                    Map<Integer, Object> methodCache;
                    long loaded;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        // Each reflected method is looked up once under a fixed key and then
                        // reused from the shared ReflectionCache map by later calls.
                        Object method = methodCache.get(-133930281);
                        if (method == null) {
                            int classId = 984 - (android.os.Process.myTid() >> 22);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) ReflectionCache.loadClass(classId,
                                    44 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 13182));
                            byte start = (byte) 0;
                            byte lengthFactor = (byte) start;
                            Object[] name = new Object[1];
                            decodeMethodName(start, lengthFactor, (byte) lengthFactor, name);
                            // The method name comes from decodeMethodName and the method takes one
                            // int: the table character widened to int.
                            method = targetClass.getMethod((String) name[0], int.class);
                            methodCache.put(-133930281, method);
                        }
                        loaded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target method in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error, while lookup failures without a cause are rethrown as
                        // they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long positionValue = state.index;
                    long seed = xorSeed;
                    long mixed;
                    try {
                        // Argument order is the loaded value, the current index, xorSeed and the
                        // key as an int, matching the parameter types declared for the lookup of
                        // "d".
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = positionValue;
                        args[0] = loaded;
                        Object method = methodCache.get(-606456589);
                        if (method == null) {
                            int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1342;
                            int nameLength = 38 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class targetClass = (Class) ReflectionCache.loadClass(classId, nameLength,
                                    (char) (37153 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // This lookup alone uses a fixed name; the other two methods get their
                            // names from decodeMethodName.
                            method = targetClass.getMethod("d", parameterTypes);
                            methodCache.put(-606456589, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Kept as a long for now; the second pass keeps only the low 16 bits when it
                    // narrows the value to a char.
                    values[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Called with the state object as both arguments. The loop ends only if
                        // this call moves state.index forward, since nothing else here increments
                        // it.
                        Object method = methodCache.get(-1614599003);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class targetClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                    + 1047, (ViewConfiguration.getLongPressTimeout() >> 16) + 19,
                                    (char) TextUtils.indexOf("", "", 0));
                            byte start = (byte) 0;
                            byte lengthFactor = (byte) start;
                            Object[] name = new Object[1];
                            decodeMethodName(start, lengthFactor, (byte) (lengthFactor + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(-1614599003, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Jumps back to reread state.index after the advance, so the bound check
                        // uses the updated value.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                char[] chars = new char[length];
                // The second pass restarts the same cursor at zero and advances it through the
                // same cached method as the first pass.
                state.index = 0;
                while (true) {
                    int charPosition = state.index;
                    if ((charPosition < length ? 1 : 0) != 0) {
                        // Narrowing keeps the low 16 bits; for example, a stored value of 65601
                        // becomes character code 65.
                        chars[charPosition] = (char) (int) values[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1614599003);
                            if (method == null) {
                                int classId = TextUtils.lastIndexOf("", '0', 0) + 1049;
                                int nameLength = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class targetClass = (Class) ReflectionCache.loadClass(classId, nameLength,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte start = (byte) 0;
                                byte lengthFactor = (byte) start;
                                Object[] name = new Object[1];
                                decodeMethodName(start, lengthFactor, (byte) (lengthFactor + 1), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int step = counter + 79;
                        counterNext = step % 128;
                        int parity = step % 2;
                        continue;
                    }
                    // The string is returned through result[0] because the method is void, which
                    // is why every caller passes a one-element array.
                    result[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the method unchanged through sneakyThrow, so
            // callers need no throws clause for reflection errors.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflected method name from the key bytes
    private static void decodeMethodName(short start, byte lengthFactor, short base, Object[] result) {
        int index = 3 - start * 2;
        int value = base * 6 + 98;
        byte[] key = xorKey;
        // Every call in this class passes lengthFactor 0, so length is 1 and the loop below writes
        // one byte and returns.
        int length = lengthFactor * 4 + 1;
        byte[] bytes = new byte[length];
        int written;
        // With a null key the starting value is reduced by length first; xorKey is set in the
        // static initializer, so the other branch runs.
        if (key == null) {
            written = 0;
            value = -length + value;
        } else {
            written = 0;
        }
        while (true) {
            // For base 0 the byte written is 98, and for base 1 it is 104.
            bytes[written] = (byte) value;
            index++;
            if (++written == length) {
                // The String(byte[], int) constructor used here turns each byte into a char whose
                // high byte is the given 0.
                result[0] = new String(bytes, 0);
                return;
            }
            value = -key[index] + value;
        }
    }

    private String padStart(String value, int width, char padChar) {
        int step = counterPrev + 107;
        counterPrevNext = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            // A null value is returned as null without padding.
            if ((value == null ? 48 : 83) == 48) {
                return null;
            }
        } else {
            try {
                int unused = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (value == null) {
                return null;
            }
        }
        // missing counts the characters to add; when it is zero or negative the value already
        // meets the width and comes back unchanged.
        int missing = width - value.length();
        if ((missing <= 0 ? 83 : 96) != 83) {
            // Runs above 8192 go to padStartWith, which fills them cyclically. Its
            // single-character shortcut applies only up to 8192, so the two methods do not call
            // each other in a loop.
            if ((missing > 8192 ? 47 : 56) != 56) {
                int nextStep = counterPrev + 29;
                counterPrevNext = nextStep % 128;
                int parity = nextStep % 2;
                return padStartWith(value, width, String.valueOf(padChar));
            }
            // Example: value "7", width 3, pad '#' gives missing 2 and the result "##7".
            value = repeatChar(padChar, missing).concat(value);
        }
        return value;
    }

    // Same layout as decodeFirst, but returns the part after the delimiter
    public static byte[] decodeSecond(String encoded) {
        // Same token removal as decodeFirst; see the example there.
        int position = Integer.valueOf(encoded.substring(encoded.length() - 2)).intValue();
        String joined = new StringBuilder().append(encoded.substring(0, position))
                .append(encoded.substring(position + 2, encoded.length() - 2)).toString();
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 10958);
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        int offset = -TextUtils.indexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // Element 1 is the text between the first and second delimiter match. An input with no
        // delimiter throws ArrayIndexOutOfBoundsException here.
        byte[] decoded = Base64.decode(joined.split(((String) result[0]).intern())[1], 0);
        int step = counterPrevNext + 123;
        counterPrev = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            try {
                int unused = ((Object[]) null).length;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return decoded;
    }

    static void initXorKey() {
        // Only decodeMethodName reads this key.
        xorKey = new byte[]{53, 30, -55, 87};
    }

    private String padStartWith(String value, int width, String padding) {
        // A null value is returned as null before the padding is examined.
        if (value == null) {
            int step = counterPrev + 85;
            counterPrevNext = step % 128;
            if (step % 2 == 0) {
                try {
                    int unused = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        // An empty or null padding string is replaced by a string from decodeString, so padLength
        // below is taken from that string.
        boolean empty = TextUtils.isEmpty(padding);
        int index = 0;
        if (empty) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            int decodedLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(key, decodedLength, offset, result);
            padding = ((String) result[0]).intern();
        }
        int padLength = padding.length();
        // Nothing is added when the value already has width characters or more.
        int missing = width - value.length();
        if ((missing <= 0 ? 93 : 87) != 87) {
            return value;
        }
        // A one-character padding with a run of at most 8192 is handled by padStart. Longer runs
        // fall through to the cyclic fill below, which keeps the two methods from recursing
        // endlessly.
        if (padLength == 1 && (missing <= 8192 ? 68 : 90) == 68) {
            return padStart(value, width, padding.charAt(0));
        }
        // When the gap equals the padding length, the whole padding is prepended once.
        if ((missing == padLength ? 7 : 41) != 41) {
            int step = counterPrevNext + 87;
            counterPrev = step % 128;
            int parity = step % 2;
            String padded = padding.concat(value);
            if (parity != 0) {
                try {
                    int unused = 96 / 0;
                    return padded;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return padded;
        }
        // A gap shorter than the padding takes only its leading characters; for example, padding
        // "abc" with missing 2 prepends "ab".
        if ((missing < padLength ? 37 : 55) != 55) {
            return padding.substring(0, missing).concat(value);
        }
        char[] chars = new char[missing];
        char[] paddingChars = padding.toCharArray();
        int step = counterPrevNext + 117;
        counterPrev = step % 128;
        int parity = step % 2;
        for (; (index < missing ? 58 : 62) == 58; index++) {
            int loopStep = counterPrev + 7;
            counterPrevNext = loopStep % 128;
            int loopParity = loopStep % 2;
            // The padding repeats cyclically. Example: value "5", width 4, padding "ab" gives
            // missing 3 and chars a, b, a, so the result is "aba5".
            chars[index] = paddingChars[index % padLength];
        }
        String padded = new String(chars).concat(value);
        int nextStep = counterPrev + 125;
        counterPrevNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return padded;
    }

    public static byte[] randomBytes() throws NoSuchAlgorithmException {
        int step = counterPrevNext + 65;
        counterPrev = step % 128;
        byte[] bytes;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            // This branch fills 16 bytes.
            bytes = new byte[16];
            char key = (char) (58606 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int length = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(key, length, offset, result);
            // getInstance throws NoSuchAlgorithmException, declared by this method, if the
            // platform has no SecureRandom for the decoded algorithm name.
            SecureRandom.getInstance(((String) result[0]).intern()).nextBytes(bytes);
        } else {
            bytes = new byte[33];
            char key = (char) (58606 << ViewConfiguration.getScrollBarFadeDuration() % 110);
            int length = 57 >>> ViewConfiguration.getMaximumFlingVelocity() - 54;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 2 / (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(key, length, offset, result);
            SecureRandom.getInstance(((String) result[0]).intern()).nextBytes(bytes);
        }
        return bytes;
    }

    private static String repeatChar(char fill, int count) {
        // Zero or a negative count gives the empty string.
        if ((count <= 0 ? 1 : 0) != 1) {
            char[] chars = new char[count];
            // The array is filled from its last index toward the front.
            int position = count - 1;
            int step = counterPrev + 63;
            counterPrevNext = step % 128;
            int parity = step % 2;
            while ((position >= 0 ? 1 : 0) != 0) {
                int loopStep = counterPrev + 59;
                counterPrevNext = loopStep % 128;
                if (loopStep % 2 == 0) {
                    chars[position] = fill;
                    position += 54;
                    continue;
                }
                chars[position] = fill;
                position--;
            }
            return new String(chars);
        }
        return "";
    }

    // Returns a random number below the bound, padded to two characters
    private String randomDigits(int bound) {
        try {
            int step = counterPrev + 93;
            counterPrevNext = step % 128;
            int parity = step % 2;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 58605);
            int length = Color.rgb(0, 0, 0) + 16777226;
            int offset = 1 - TextUtils.indexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decodeString(key, length, offset, result);
            // nextInt(bound) returns a value from 0 to bound minus one and throws
            // IllegalArgumentException when bound is not positive. The SecureRandom algorithm name
            // comes from decodeString.
            String digits = String.valueOf(SecureRandom.getInstance(((String) result[0]).intern()).nextInt(bound));
            char padKey = (char) (53256 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int padLength = Color.blue(0) + 1;
            int padOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 12;
            Object[] padResult = new Object[1];
            decodeString(padKey, padLength, padOffset, padResult);
            // Pads to width 2 with a decoded padding string, so a one-digit draw gains one leading
            // character and a two-digit draw is returned unchanged.
            String padded = padStartWith(digits, 2, ((String) padResult[0]).intern());
            int nextStep = counterPrev + 55;
            counterPrevNext = nextStep % 128;
            int nextParity = nextStep % 2;
            return padded;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked NoSuchAlgorithmException leave this method even though it
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Joins both parts with a delimiter, inserts the token at a random position and appends that position
    public final String buildEncoded(byte[] body, byte[] prefix, String token) {
        // encodeToString with flags 0 uses Base64.DEFAULT, which adds line breaks, so these
        // characters are counted in joined and in the random position.
        StringBuilder builder = new StringBuilder().append(Base64.encodeToString(prefix, 0));
        char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10957);
        int length = 1 - KeyEvent.getDeadChar(0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        String joined = builder.append(((String) result[0]).intern()).append(Base64.encodeToString(body, 0)).toString();
        // The bound min(99, joined.length()) keeps the position at or below 98 and strictly inside
        // joined, so it always fits the two-character suffix and the substrings below.
        String position = randomDigits(Math.min(99, joined.length()));
        // head and tail split joined at the drawn position, and the token goes between them.
        String head = joined.substring(0, Integer.valueOf(position).intValue());
        String tail = joined.substring(Integer.valueOf(position).intValue());
        // Example: joined of length 40 and a draw of 17 put the token after character 17 and
        // append "17". decodeFirst later reads "17", drops the two token characters and the
        // suffix, and restores joined. The token must be exactly two characters for that to line
        // up.
        String encoded = new StringBuilder().append(head).append(token).append(tail).append(position).toString();
        int step = counterPrev + 69;
        counterPrevNext = step % 128;
        if ((step % 2 == 0 ? 34 : 62) != 62) {
            try {
                ((Object) null).hashCode();
                return encoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return encoded;
    }

    public final SecurePayload createPayload() {
        // The draw is from 0 to 98 and padded to two characters, so the same string serves as both
        // the token and, once parsed, the index for toKeyBytes.
        String digits = randomDigits(99);
        byte[] keyBytes = toKeyBytes(Integer.valueOf(digits).intValue());
        // The payload pairs the token with the key bytes derived from it, the same bytes
        // decodeIndexed computes when that token is read back out of an encoded string.
        SecurePayload securePayload = new SecurePayload(digits, keyBytes);
        int step = counterPrev + 103;
        counterPrevNext = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return securePayload;
        }
        try {
            int unused = ((Object[]) null).length;
            return securePayload;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) as a statement
        // that ends the method.
        throw (T) thrown;
    }
}
