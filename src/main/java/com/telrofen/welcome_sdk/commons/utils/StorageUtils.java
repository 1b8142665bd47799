/*
 * Reports free space in whole megabytes for the app's internal files directory and its external
 * files directory, measured with StatFs through getAvailableMb. Each query that reaches StatFs
 * also logs the value through Timber at error level, behind a prefix that decodeChars produces at
 * run time. decodeChars takes a slice of charTable and passes each character through helpers found
 * by reflection and cached in ReflectionCache.cache. It then applies rotation, reversal and a
 * shift, in that order. decodeName builds the helper method names from keyBytes, and the static
 * counters shared by all methods steer which of two branches runs.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.StatFs;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.stringcipher.runtime.LocalizationLanguage;
import com.stringcipher.runtime.reflect.ReflectionCache;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import timber.log.Timber;

public final class StorageUtils {
    /**
     * Byte table read by decodeName. keyBytesInit sets it to an empty array during class
     * initialization, after the null initializer here, because the static block comes later in the
     * source.
     */
    public static byte[] keyBytes = null;
    /**
     * Step counters shared by all methods. Each update adds a constant mod 128, keeping them in
     * 0..127, and the parity of the sum picks between branches.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Source characters for decodeChars; params[0] and params[1] choose which slice of it is
     * decoded. It starts out empty.
     */
    private static char[] charTable;

    static {
        // Runs after the field initializers above, so the values set here are the ones that
        // remain.
        keyBytesInit();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        charTable = new char[]{};
    }

    public static long getInternalFreeSpace(Context context) {
        int step = flowStep + 117;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        // getFilesDir is read once. The null check below lets the method return early without
        // touching StatFs or logging.
        File filesDir = context.getFilesDir();
        long availableMb;
        if (branch != 0) {
            availableMb = 0L;
            if (filesDir == null) {
                int next = flowState + 107;
                flowStep = next % 128;
                int parity = next % 2;
                return availableMb;
            }
        } else {
            availableMb = 1L;
            if (filesDir == null) {
                int next = flowState + 107;
                flowStep = next % 128;
                int parity = next % 2;
                return availableMb;
            }
        }
        // Reached only with a non-null directory.
        availableMb = getAvailableMb(filesDir);
        Object[] logArgs = new Object[1];
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeChars("",
                false, params, decoded);
        // The log argument is the decoded prefix followed directly by the megabyte count, with no
        // separator added here.
        logArgs[0] = builder.append(((String) decoded[0]).intern()).append(availableMb).toString();
        // Logs at error level through Timber. The measured value is returned whatever happens to
        // the log line.
        Timber.e("", logArgs);
        int next = flowState + 107;
        flowStep = next % 128;
        int parity = next % 2;
        return availableMb;
    }

    // Decodes a string from the character table using the given mask and parameters.
    private static void decodeChars(String mask, boolean reverse, int[] params, Object[] out) {
        // Delivers its result through out[0]. Any Throwable leaves through sneakyThrow unchanged.
        try {
            // A null mask stays null and skips the per-position pass below. A non-null mask
            // becomes bytes, one flag per position, so it must be at least length bytes long.
            byte[] maskBytes = (byte[]) ((mask != null ? 0 : 1) == 0 ? mask.getBytes("") : mask);
            LocalizationLanguage state = new LocalizationLanguage();
            // params must hold at least four ints: the start offset into the table, the slice
            // length, the amount to subtract and the left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = StorageUtils.charTable;
            // When charTable is set, each entry is first mapped through a one-argument helper into
            // a fresh array, leaving charTable itself unchanged.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) tableChar};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1810493880);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(927 - MotionEvent.axisFromString(""),
                                    37 - View.combineMeasuredStates(0, 0), (char) Color.argb(0, 0, 0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero | 0x36), zero, name);
                            // The helper is looked up by name with one int parameter. It must be
                            // public and static, since it is invoked with a null receiver.
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1810493880, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            char[] chars = new char[length];
            // Copies length chars starting at offset. If offset + length runs past the table,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                state.values = 0;
                // previous carries the last decoded char into the next position, starting at '\0',
                // so each output char depends on the one before it.
                char previous = '\0';
                while (true) {
                    int position = state.values;
                    if (position < length) {
                        int step = StorageUtils.decodeStep + 1;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // A mask byte of 1 selects one two-argument helper and any other value
                        // selects the other. Both get (current, previous), and their result goes
                        // to decoded[position].
                        if (maskBytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1060317447);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass(190
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            TextUtils.indexOf("", "") + 38,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(zero, (byte) (zero | 0x34), zero, name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod(methodName, types);
                                    cache.put(1060317447, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(-1587784126);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass(316 - TextUtils.indexOf("", '0'),
                                            44 - View.combineMeasuredStates(0, 0), (char) (Color.alpha(0) + 24826));
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, base, (byte) base, name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod(methodName, types);
                                    cache.put(-1587784126, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        }
                        // Reads back the char just stored, before the state moves on.
                        previous = decoded[state.values];
                        // The loop ends only when state.values reaches length, so this call must
                        // advance state.values on each pass.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-2059926071);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(142 - View.resolveSize(0, 0),
                                        AndroidCharacter.getMirror('0') - 30,
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 8228));
                                byte zero = (byte) 0;
                                byte base = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeName(zero, base, (byte) (base - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-2059926071, method);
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
                    // After the pass, the decoded array replaces the slice for the steps that
                    // follow.
                    chars = decoded;
                    break;
                }
            }
            // Rotates left by rotation places: with ABCDE and rotation 2, copy[2..4] moves to the
            // front and copy[0..1] to the end, giving CDEAB. A rotation above length makes
            // remaining negative, and arraycopy then throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            if ((reverse ? 1 : 0) != 0) {
                int step = decodeState + 47;
                StorageUtils.decodeStep = step % 128;
                char[] reversed;
                int index;
                if (step % 2 == 0) {
                    reversed = new char[length];
                    index = 0;
                } else {
                    index = 0;
                    reversed = new char[length];
                }
                while (true) {
                    state.values = index;
                    index = state.values;
                    if ((index < length ? 98 : 14) == 14) {
                        break;
                    }
                    int next = decodeState + 43;
                    StorageUtils.decodeStep = next % 128;
                    if (next % 2 == 0) {
                        reversed[index] = chars[(length >>> index) + 0];
                        index <<= 1;
                        continue;
                    }
                    // Mirrored index: with length 5, index 0 reads chars[4] and index 4 reads
                    // chars[0].
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
                chars = reversed;
            }
            // Only a positive shift changes anything. Each char drops by params[2], so D with
            // shift 3 becomes A.
            if ((shift > 0 ? 0 : 1) != 1) {
                int index = 0;
                while (true) {
                    state.values = index;
                    index = state.values;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                }
            }
            String result = new String(chars);
            int step = StorageUtils.decodeStep + 65;
            decodeState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((Object) null).hashCode();
                    out[0] = result;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the key bytes.
    private static void decodeName(int count, byte base, short offset, Object[] out) {
        // The name length is count * 3 + 1, so count 0 gives a one-byte name. The first byte is
        // base + 67, and each later byte subtracts the next keyBytes entry, with reads starting at
        // offset * 4 + 4.
        int length = count * 3 + 1;
        int keyIndex = offset * 4 + 4;
        int value = base + 67;
        byte[] key = StorageUtils.keyBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (key == null) {
            value = keyIndex + -last;
            index = 0;
            keyIndex++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor turns each byte into a char with high byte 0.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -key[keyIndex];
            keyIndex++;
        }
    }

    static void keyBytesInit() {
        keyBytes = new byte[]{};
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available. The result is then 0
     * and nothing is logged.
     */
    public static long getExternalFreeSpace(Context context) {
        int step = flowState + 49;
        flowStep = step % 128;
        int parity = step % 2;
        File externalFilesDir = context.getExternalFilesDir(null);
        long availableMb = 0L;
        if (externalFilesDir != null) {
            availableMb = getAvailableMb(externalFilesDir);
            Object[] logArgs = new Object[1];
            StringBuilder builder = new StringBuilder();
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeChars("",
                    false, params, decoded);
            logArgs[0] = builder.append(((String) decoded[0]).intern()).append(availableMb).toString();
            Timber.e("", logArgs);
            int next = flowState + 65;
            flowStep = next % 128;
            int nextParity = next % 2;
        }
        return availableMb;
    }

    private static long getAvailableMb(File file) {
        StatFs statFs = new StatFs(file.getPath());
        // Uses the long getters, so the product is computed in long arithmetic, and the division
        // truncates to whole megabytes. For example, 4096-byte blocks times 1,000,000 free blocks
        // is 4,096,000,000 bytes, and dividing by 1048576 gives 3906.
        long availableMb = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / 1048576L;
        int step = flowState + 115;
        flowStep = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 49 / 0;
                return availableMb;
            } catch (Throwable e) {
                throw e;
            }
        }
        return availableMb;
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked cast. The return type lets callers
     * write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
