/*
 * Holds a numeric score and produces a text form of it. The constructor sets the value and
 * getValue returns it unchanged; toString joins a decoded prefix, the value, a decoded separator,
 * the unit and a closing brace. decodeString produces the text pieces by running 16 rounds over
 * each pair of input chars, using a helper resolved by reflection and kept in the shared
 * ReflectionCache.cache map. The static counters stateG, stateH, seedI and seedJ are shared by all
 * instances and updated as side effects of these calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.guard.strings.CharCounter;
import com.guard.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class ScoreValue {
    /**
     * Running-sum source for decodeMethodName. initTables sets it to an empty array right after
     * this null initializer.
     */
    public static byte[] nameTable = null;
    private static int seedI;
    private static int seedJ;
    /**
     * stateG starts at 0, and every write to it in this class leaves it even. getValue therefore
     * always sees an odd step and takes its plain branch.
     */
    private static int stateG;
    private static int stateH;
    /**
     * keyE and keyC are XORed with a long constant and added into the mixing terms, while keyF and
     * keyD go straight to the round helper as its last argument.
     */
    private static char keyD;
    private static char keyF;
    private static char keyC;
    private static char keyE;
    private double value;
    /**
     * Only ever null in this class, so toString appends it as the text null.
     */
    private String unit;

    static {
        initTables();
        seedI = 0;
        seedJ = 1;
        stateG = 0;
        stateH = 1;
        keyD = '\u8fa1';
        keyF = '\u46e3';
        keyC = '\u6180';
        keyE = '\uf1f4';
    }

    public ScoreValue(double value) {
        this.value = value;
        unit = null;
    }

    // Decodes an obfuscated string in 16-round pairs into out[0].
    private static void decodeString(String input, int length, Object[] out) {
        // Works on chars two at a time. In each of 16 rounds, the second char is replaced using
        // values derived from the first, and then the first is replaced using the new second. sum
        // starts at 58224. Each pair is written back at its own positions, and the result is cut
        // to length chars.
        try {
            Object chars;
            if ((input != null ? 1 : 0) != 0) {
                int step = seedJ + 63;
                ScoreValue.seedI = step % 128;
                int parity = step % 2;
                chars = input.toCharArray();
            } else {
                chars = input;
            }
            char[] source = (char[]) chars;
            CharCounter counter = new CharCounter();
            char[] output = new char[source.length];
            counter.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = counter.index;
                // The pair's second char is source[index + 1], so the input is expected to have an
                // even number of chars.
                if (index < source.length) {
                    pair[0] = source[index];
                    index++;
                    pair[1] = source[index];
                    int sum = 58224;
                    int step = ScoreValue.seedI + 109;
                    seedJ = step % 128;
                    int parity = step % 2;
                    int round = 0;
                    while (round < 16) {
                        char high = pair[1];
                        // Because + binds tighter than ^, this equals (first + sum) ^ ((first <<
                        // 4) + mixed keyE).
                        int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (ScoreValue.keyE ^ 0x3c95ce71e0e828eL);
                        int shifted = pair[0] >>> 5;
                        char firstKey = ScoreValue.keyF;
                        Map<Integer, Object> cache;
                        char result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) firstKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            cache = ReflectionCache.cache;
                            Object method = cache.get(-1039995665);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.loadClass(1507
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        37 - TextUtils.getOffsetAfter("", 0),
                                        (char) (MotionEvent.axisFromString("") + 1));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-1039995665, method);
                            }
                            // The static helper returns a boxed Character, which becomes the new
                            // second char.
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = result;
                        char low = pair[0];
                        int mixedSecond = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (ScoreValue.keyC ^ 0x3c95ce71e0e828eL);
                        int shiftedSecond = pair[1] >>> 5;
                        char secondKey = ScoreValue.keyD;
                        char resultSecond;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) low;
                            // Normally finds the method that the first half of the round has just
                            // cached under the same id.
                            Object method = cache.get(-1039995665);
                            if (method == null) {
                                int classId = 1505 - TextUtils.indexOf("", '0');
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.loadClass(classId,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36,
                                        (char) KeyEvent.normalizeMetaState(0));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-1039995665, method);
                            }
                            resultSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = resultSecond;
                        // sum is an int and goes negative from the second round: 58224, then
                        // 17721, then -22782.
                        sum -= 40503;
                        round++;
                        int roundStep = ScoreValue.seedI + 97;
                        seedJ = roundStep % 128;
                        int roundParity = roundStep % 2;
                    }
                    int outIndex = counter.index;
                    output[outIndex] = pair[0];
                    output[outIndex + 1] = pair[1];
                    // The helper receives counter as both arguments and must move counter.index
                    // past the pair, or the outer loop would never end.
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1505494523);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 592,
                                    AndroidCharacter.getMirror('0') - 30, (char) (android.os.Process.myPid() >> 22));
                            // Both name arguments are 0, so decodeMethodName returns a one-char
                            // name without reading the table.
                            byte nameKey = (byte) 0;
                            byte nameLength = (byte) nameKey;
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1505494523, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int nextStep = ScoreValue.seedI + 33;
                    seedJ = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // length can be shorter than the decoded array; the String constructor then drops
                // the tail.
                out[0] = new String(output, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void decodeMethodName(short base, byte length, int offset, Object[] out) {
        // Running sum like the one in FlagParser, but it starts at base * 4 + 122, reads entries
        // from offset * 2 + 4 and emits length * 4 + 1 bytes. For length 0 only the start value is
        // written and the table is not read.
        int index = offset * 2 + 4;
        int current = base * 4 + 122;
        int size = length * 4 + 1;
        byte[] table = ScoreValue.nameTable;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // A null table replaces the start with index + last, which is 4 for offset 0 and length 0.
        if (table == null) {
            current = index + last;
            position = 0;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            current += table[index];
            position = next;
            index++;
        }
    }

    /**
     * Runs from the static block after the nameTable field initializer, so decodeMethodName sees
     * the empty array.
     */
    static void initTables() {
        nameTable = new byte[]{};
    }

    /**
     * Returns the stored value. As side effects, stateH receives the step modulo 128 (always odd)
     * and stateG advances, and toString reads that stateH later.
     */
    public final double getValue() {
        int step = stateG + 123;
        int stepMod = step % 128;
        stateH = stepMod;
        double value;
        if ((step % 2 == 0 ? 96 : 92) != 92) {
            value = this.value;
            try {
                int trap = 2 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.value;
        }
        stepMod += 97;
        stateG = stepMod % 128;
        int parity = stepMod % 2;
        return value;
    }

    @Override
    public final String toString() {
        // Produces prefix + value + separator + unit + '}', with the double written by
        // StringBuilder.append(double).
        StringBuilder builder = new StringBuilder();
        // The timeout is in milliseconds, so for any value below 65536 the shift gives 0 and the
        // prefix length is 28. The same reasoning makes the separator length 7.
        int prefixLength = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] prefix = new Object[1];
        decodeString("",
                prefixLength, prefix);
        StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(value);
        int separatorLength = (ViewConfiguration.getTapTimeout() >> 16) + 7;
        Object[] separator = new Object[1];
        decodeString("", separatorLength, separator);
        String result = withValue.append(((String) separator[0]).intern()).append(unit).append('}').toString();
        // Advances stateG from stateH after the string is built. stateH is always odd here, so
        // stateG stays even.
        int step = stateH + 109;
        stateG = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Same helper as in FlagParser: the erased cast to T rethrows checked exceptions without the
     * compiler demanding a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
