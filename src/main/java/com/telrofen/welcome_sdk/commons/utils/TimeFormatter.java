/*
 * Formats timestamps as a 12-hour time and as a month-and-day date. Both read one static Calendar
 * built in the default locale at class load, and each call resets it with setTime before reading
 * fields. The separators and AM/PM markers are held as pairs of ints and turned into text by
 * decodeString at call time. decodeString builds an 18-word key schedule from encodedInts by
 * passing each word through a static method found by reflection, then runs each pair of ints
 * through sixteen rounds plus a final XOR step. decodeLiteral supplies the method names for those
 * lookups, and each found Method is kept in ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.strings.CipherState;
import com.runtime.strings.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Helper to format time
 */

public final class TimeFormatter {
    private static int seqIndexC;
    private static int seqIndexB;
    /**
     * Created once in the default locale; formatTime and formatDate each overwrite its time before
     * reading fields, so no value carries over between calls.
     */
    private static Calendar calendar;
    /**
     * Step table read by decodeLiteral, filled by initByteTable in the static initializer.
     */
    public static byte[] encodedBytes;
    /**
     * Key words that decodeString transforms into its round keys, filled by initIntTable.
     */
    private static int[] encodedInts;
    private static int seqIndexA;
    private static int seqIndexD;

    static {
        // Both tables are filled here, before any public method can run, because decodeString and
        // decodeLiteral read them with no further setup.
        TimeFormatter.initByteTable();
        TimeFormatter.seqIndexA = 0;
        TimeFormatter.seqIndexB = 1;
        TimeFormatter.seqIndexC = 0;
        TimeFormatter.seqIndexD = 1;
        TimeFormatter.initIntTable();
        TimeFormatter.calendar = Calendar.getInstance(Locale.getDefault());
        int seq = TimeFormatter.seqIndexD + 109;
        TimeFormatter.seqIndexC = seq % 128;
        if (seq % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Builds hour, first separator, minute, second separator, then a marker picked by AM_PM. Hour
     * is a plain int with no padding, and minute is padded to two digits.
     */
    public static String formatTime(long timestamp) {
        TimeFormatter.calendar.setTime(new Date(timestamp));
        int minute = TimeFormatter.calendar.get(Calendar.MINUTE);
        // HOUR is the 12-hour value 0..11, so midnight and noon arrive as 0 and are
        // shown as 12.
        int hour = TimeFormatter.calendar.get(Calendar.HOUR);
        if (hour == 0) {
            TimeFormatter.seqIndexC = (TimeFormatter.seqIndexD + 67) % 128;
            hour = 12;
        }
        Object[] marker = new Object[1];
        // AM selects the first int pair and PM the second.
        if (TimeFormatter.calendar.get(Calendar.AM_PM) == Calendar.AM) {
            int seq = TimeFormatter.seqIndexD + 57;
            TimeFormatter.seqIndexC = seq % 128;
            if (seq % 2 == 0) {
                // With a tap timeout below 65536 the shift gives 0, so the marker is 2 chars long:
                // the four chars of one int pair cut to two.
                decodeString(new int[]{-1221806723, 277042528}, 2 - (ViewConfiguration.getTapTimeout() >> 16), marker);
            } else {
                decodeString(new int[]{-1221806723, 277042528}, 2 >>> ViewConfiguration.getTapTimeout() + 54, marker);
            }
        } else {
            // Gravity.getAbsoluteGravity(0, 0) returns 0 here, so the PM marker is also 2 chars
            // long.
            decodeString(new int[]{-733380533, -172080665}, 2 - Gravity.getAbsoluteGravity(0, 0), marker);
        }

        String str = ((String) marker[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] firstSeparator = new Object[1];
        // The length is the sign of the global-action key timeout: a positive timeout gives a
        // one-char separator, and zero gives an empty one.
        decodeString(new int[]{1827721370, 1435876721}, globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, firstSeparator);
        String parsedString = ((String) firstSeparator[0]).intern();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        Object[] secondSeparator = new Object[1];
        // The same rule is applied to the process's elapsed CPU time, so a positive value gives
        // one char.
        decodeString(new int[]{591721340, 417949555}, elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, secondSeparator);
        // Worked example: 21:05 gives HOUR 9 and MINUTE 5, so the result is "9", the first
        // separator, "05", the second separator and then the PM marker; 00:30 gives hour 12, "30"
        // and the AM marker.
        return hour + parsedString + (minute < 10 ? "0" : "") + minute + ((String) secondSeparator[0]).intern() + str;
    }

    /**
     * Decodes the given int pairs into a string of the given length, stored in out[0].
     */
    private static void decodeString(int[] input, int length, Object[] out) {
        // Any failure inside, including a checked exception from a reflected call, leaves through
        // rethrowUnchecked without being wrapped.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int gives two chars, its high and low 16 bits, so output holds every decoded
            // char before length trims it.
            char[] output = new char[input.length * 2];
            int[] keyTable = TimeFormatter.encodedInts;
            // In pass one, each key word goes through a one-int static method found by reflection.
            // That Method is looked up only when ReflectionCache has no entry under this fixed id,
            // and it is then stored so later words and later calls reuse it.
            if (keyTable != null) {
                int count = keyTable.length;
                int[] decoded = new int[count];
                for (int i = 0; i < count; i++) {
                    TimeFormatter.seqIndexA = (TimeFormatter.seqIndexB + 11) % 128;
                    int value;
                    try {
                        Object[] args = {keyTable[i]};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.findClass(523
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 18,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            Object[] name = new Object[1];
                            decodeLiteral((byte) 0, (byte) 1, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = value;
                }
                TimeFormatter.seqIndexB = (TimeFormatter.seqIndexA + 33) % 128;
                keyTable = decoded;
            }

            // keyCount is the length of the transformed table, which is 18 like encodedInts, since
            // the transform maps word for word.
            int keyCount = keyTable.length;
            int[] keys = new int[keyCount];
            // Pass two repeats the same per-word transform on encodedInts and copies the result
            // into keys, the fresh array that permuteKeys then reorders.
            int[] source = TimeFormatter.encodedInts;
            if (source != null) {
                TimeFormatter.seqIndexA = (TimeFormatter.seqIndexB + 115) % 128;
                int sourceCount = source.length;
                int[] decoded = new int[sourceCount];
                for (int i = 0; i < sourceCount; i++) {
                    int value;
                    try {
                        Object[] args = {source[i]};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass(Color.rgb(0, 0, 0) + 16777738,
                                    -16777198 - Color.rgb(0, 0, 0), (char) Drawable.resolveOpacity(0, 0));
                            Object[] name = new Object[1];
                            decodeLiteral((byte) 0, (byte) 1, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = value;
                }
                source = decoded;
            }
            System.arraycopy(source, 0, keys, 0, keyCount);

            state.index = 0;
            // Each pass consumes two ints from input. None of this method's own statements
            // advances state.index, so the loop moves on only through the reflected call made
            // after each block.
            while (state.index < input.length) {
                int index = state.index;
                // The two ints are split into four 16-bit halves and rejoined into 32-bit left and
                // right values, which gives back the same two ints.
                block[0] = (char) (input[index] >> 16);
                block[1] = (char) input[index];
                block[2] = (char) (input[index + 1] >> 16);
                index++;
                block[3] = (char) input[index];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // keys is permuted before and after each block, and the same array is kept across
                // blocks, so each block sees the order left by the one before.
                CipherState.permuteKeys(keys);
                // The sixteen rounds use keys[0] to keys[15]. In each, left is XORed with the
                // round key and scrambled, a reflected four-argument method combines that with the
                // state to give the new right half, and the old right half becomes left.
                for (int round = 0; round < 16; round++) {
                    int mixed = CipherState.scramble(state.left ^= keys[round]);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-908287010);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass((Process.myTid() >> 22) + 1234,
                                    16 - MotionEvent.axisFromString(""), (char) View.MeasureSpec.getSize(0));
                            Object[] name = new Object[1];
                            decodeLiteral((byte) 0, (byte) 2, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache.put(-908287010, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }

                // The swap made by the last round is undone, then right is XORed with keys[16] and
                // left with keys[17]; these two final words are why the key table has 18 entries.
                int left = state.left;
                int right = state.left = state.right;
                state.right = left;
                int newRight = left ^ keys[16];
                state.right = newRight;
                int newLeft = keys[17] ^ right;
                state.left = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                CipherState.permuteKeys(keys);
                int position = state.index;
                // position counts ints and each int gives two chars, so a block starting at input
                // index i fills output[2i] through output[2i+3].
                output[position * 2] = block[0];
                output[position * 2 + 1] = block[1];
                output[position * 2 + 2] = block[2];
                output[position * 2 + 3] = block[3];
                // Called with the state as both arguments once the block is stored; its Method is
                // cached under its own id like the others.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1004191036);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.findClass(824 - TextUtils.lastIndexOf("", '0'),
                                47 - TextUtils.indexOf("", '0'),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35585));
                        Object[] name = new Object[1];
                        decodeLiteral((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1004191036, method);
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

            // length trims the decoded chars: a two-int input yields 4 chars, and a length of 1
            // keeps only the first. A negative length makes the String constructor throw.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a string of 1 - 4 * lengthFactor bytes. The first byte is 111 - base, and each later
     * byte is the previous one minus a step read from encodedBytes starting at offset * 3 + 4.
     * Every call here passes lengthFactor 0, so the length is 1, and with the table present the
     * block breaks after the first byte, before any table read.
     */
    private static void decodeLiteral(byte lengthFactor, short base, int offset, Object[] out) {
        int value = 111 - base;
        int position = offset * 3 + 4;
        byte[] table = TimeFormatter.encodedBytes;
        int length = 1 - lengthFactor * 4;
        byte[] bytes = new byte[length];
        fill:
        {
            int step;
            int count;
            if (table == null) {
                step = position;
                count = 0;
            } else {
                count = 1;
                bytes[0] = (byte) value;
                if (count == length) {
                    break fill;
                }
                step = table[position];
            }
            while (true) {
                position++;
                value += -step;
                bytes[count++] = (byte) value;
                if (count == length) {
                    break;
                }
                step = table[position];
            }
        }
        // String(byte[], int) uses its second argument as the high byte of every char, so with 0
        // each byte maps to one char below 256.
        out[0] = new String(bytes, 0);
    }

    static void initIntTable() {
        // Eighteen words: sixteen round keys plus the two used in the final XOR of decodeString,
        // all transformed before use.
        TimeFormatter.encodedInts = new int[]{1436041182, -429888750, 590912666, -2104497273, 1552138853, 59134084, 2144588994, -1114449748, -1013449475, -51764506, -2102404420, -1023829441, -1540154700, -1157441266, 769638317, -1630645345, -1743590501, -795882268};
    }

    static void initByteTable() {
        // Steps for decodeLiteral; the one-byte names built in this file read none of them.
        TimeFormatter.encodedBytes = new byte[]{76, -53, -44, -54};
    }

    /**
     * The MONTH, shown in its long form in the default locale, followed by the separator
     * and then DAY_OF_MONTH.
     */
    public static String formatDate(long timestamp) {
        TimeFormatter.calendar.setTime(new Date(timestamp));
        String s = TimeFormatter.calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        int day = TimeFormatter.calendar.get(Calendar.DAY_OF_MONTH);
        Object[] separator = new Object[1];
        // KeyEvent.getDeadChar(0, 0) returns 0, giving length 1. The int pair is the one
        // formatTime uses for its second separator, so both start with the same char.
        decodeString(new int[]{591721340, 417949555}, KeyEvent.getDeadChar(0, 0) + 1, separator);
        // Example: a timestamp on the 7th gives the month's long name, the separator and then "7";
        // the day is not padded.
        String result = s + ((String) separator[0]).intern() + day;
        TimeFormatter.seqIndexD = (TimeFormatter.seqIndexC + 81) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
