/*
 * Holds two boolean settings read from a JSON object and gives them value semantics through
 * equals, hashCode and toString. Factory.fromJson turns each JSON key into text with dialog, reads
 * it with optBoolean and builds an immutable JsonSettings. toString assembles its text from pieces
 * produced by decrypt, which runs a sixteen-round block routine over packed int data with a
 * schedule taken from keyTable. Both decoders fetch helper methods by reflection and store them in
 * the shared ReflectionCache.methods map under fixed integer keys, so later calls reuse the cached
 * Method. The static initializer fills byteTable and keyTable before factory is created.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.shield.strings.BlockState;
import com.shield.strings.DecodeCursor;
import com.shield.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class JsonSettings {
    /**
     * Key schedule source for decrypt; each entry is passed through a reflected int-to-int helper
     * before use, and entries 0 to 17 are read per block, so a non-empty input needs at least 18
     * entries.
     */
    private static int[] keyTable;
    /**
     * Delta table read by buildName: each name byte after the first is the previous one plus the
     * next entry here.
     */
    public static byte[] byteTable;
    /**
     * Built last in the static initializer, after both tables exist.
     */
    public static final Factory factory;

    /**
     * Set once by the constructor and used by equals, hashCode and toString.
     */
    private final boolean primary;

    private final boolean secondary;

    static {
        // Runs once on class initialization; the tables must be assigned before any decode call
        // reads them.
        initByteTable();
        initKeyTable();
        factory = new Factory((byte) 0);
    }

    public JsonSettings(boolean oobEnabled, boolean livenessEnabled) {
        this.primary = oobEnabled;
        this.secondary = livenessEnabled;
    }

    // Decodes packed int blocks with the key table; the helper methods are looked up reflectively and cached.
    private static void decrypt(int[] data, int resultLength, Object[] out) {
        // Any Throwable, including checked ones rethrown from reflection, reaches the outer catch
        // and is rethrown unchanged through sneakyThrow, so the method declares no checked
        // exceptions.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Two chars per int of input: each block of two ints fills four chars.
            char[] chars = new char[data.length * 2];
            int[] schedule = keyTable;
            // First pass maps every key entry through the reflected helper; only the length of the
            // mapped array is used afterwards.
            if (schedule != null) {
                int count = schedule.length;
                int[] decoded = new int[count];
                for (int position = 0; position < count; position++) {
                    int value = schedule[position];
                    int result;
                    try {
                        Object[] args = {value};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        // Fixed cache key for the int-to-int helper; on the first miss the class
                        // is resolved, the method name is built with buildName and the Method is
                        // stored for later calls.
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.resolveClass((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 522,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 18,
                                    (char) TextUtils.getOffsetAfter("", 0));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            buildName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // the catch rethrows its cause so callers see the helper's own exception.
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = result;
                }
                schedule = decoded;
            }
            // keys has the same length as keyTable; the second pass below maps the entries again
            // and that result is what gets copied in.
            int keyCount = schedule.length;
            int[] keys = new int[keyCount];
            int[] source = keyTable;
            if (source != null) {
                int count = source.length;
                int[] decoded = new int[count];
                for (int position = 0; position < count; position++) {
                    int value = source[position];
                    int result;
                    try {
                        Object[] args = {value};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            int first = 521 - TextUtils.lastIndexOf("", '0', 0);
                            int second = 18 - Drawable.resolveOpacity(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.resolveClass(first, second,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte offset = (byte) 1;
                            byte base = (byte) (offset - 1);
                            Object[] name = new Object[1];
                            buildName(offset, base, (byte) base, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = result;
                }
                source = decoded;
            }
            // keys is a separate copy, so reversing it per block never touches keyTable.
            System.arraycopy(source, 0, keys, 0, keyCount);
            state.index = 0;
            // state.index changes only through the reflected helper called at the end of each
            // block, so that helper drives the loop forward; the block starting at data[2] writes
            // chars[4] to chars[7].
            while (state.index < data.length) {
                int index = state.index;
                // Each int splits into its high and low 16 bits; for data[index] = 0x00010002,
                // block[0] is 1 and block[1] is 2.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                // The chars are promoted to int before shifting, so 1 and 2 recombine into left =
                // 0x00010002.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The schedule is reversed before the rounds and reversed back after them, which
                // leaves keys in its original order for the next block.
                BlockState.reverseKeys(keys);
                // Each round XORs left with the round key, mixes it, and a reflected helper
                // combines that with the state to give the new right half, after which the halves
                // swap.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockState.mix(state.left ^= keys[round]);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-908287010);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(1233 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    17 - View.resolveSize(0, 0),
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte offset = (byte) 0;
                            byte base = (byte) offset;
                            Object[] name = new Object[1];
                            buildName(offset, base, (byte) base, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache.put(-908287010, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = result;
                }
                // Swaps the halves back to undo the swap made by the last round, then applies
                // keys[16] and keys[17]: with left L and right R, newRight is L ^ keys[16] and
                // newLeft is R ^ keys[17].
                int left = state.left;
                int right = state.left = state.right;
                state.right = left;
                int newRight = left ^ keys[16];
                state.right = newRight;
                int newLeft = keys[17] ^ right;
                state.left = newLeft;
                // Unsigned shifts split each 32-bit half back into two 16-bit chars in the same
                // order the block was read.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockState.reverseKeys(keys);
                int position = state.index;
                chars[position * 2] = block[0];
                chars[position * 2 + 1] = block[1];
                chars[position * 2 + 2] = block[2];
                chars[position * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object method = cache.get(-1004191036);
                    if (method == null) {
                        int first = 825 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.resolveClass(first,
                                49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (35584 - TextUtils.lastIndexOf("", '0', 0, 0)));
                        byte offset = (byte) 2;
                        byte base = (byte) (offset - 2);
                        Object[] name = new Object[1];
                        buildName(offset, base, (byte) base, name);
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
            // The output is cut to resultLength, which must not exceed chars.length; eight ints of
            // data give sixteen chars.
            out[0] = new String(chars, 0, resultLength);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a name byte by byte: the length is 1 - 2 * countBase and table reading starts at 4 -
     * 4 * indexBase. With countBase 0, as in every call here, the length is 1, so the loop writes
     * one byte and returns without reading the table.
     */
    private static void buildName(int offset, short countBase, short indexBase, Object[] out) {
        int length = 1 - countBase * 2;
        int current = offset + 109;
        byte[] table = JsonSettings.byteTable;
        int position = 4 - indexBase * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With no table, the start value is shifted by the current position and the position moves
        // one step.
        if (table == null) {
            int step = position;
            position++;
            current += step;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                // This String constructor uses zero as the high byte, so each char equals its byte
                // read as unsigned.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            current += delta;
            index = next;
        }
    }

    /**
     * Called only from the static initializer.
     */
    static void initByteTable() {
        byteTable = new byte[]{};
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    public final boolean getSecondary() {
        return this.secondary;
    }

    /**
     * Two instances are equal exactly when both flags match, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof JsonSettings) {
            JsonSettings o = (JsonSettings) other;
            return this.primary == o.primary && this.secondary == o.secondary;
        }
        return false;
    }

    public final boolean getPrimary() {
        return this.primary;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * primary + secondary with each flag as 0 or 1: (true, false) gives 31,
        // (false, true) gives 1, (true, true) gives 32.
        int result = this.primary ? 1 : 0;
        result *= 31;
        return result + (this.secondary ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int[] prefixData = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The prefix length depends on the sign of the elapsed CPU time, so it is 26 when that
        // time is zero and 25 when it is positive.
        int prefixLength = 26 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decrypt(prefixData, prefixLength, prefix);
        // intern returns the canonical String for the decoded text, so repeated calls share one
        // instance.
        StringBuilder withPrimary = builder.append(((String) prefix[0]).intern()).append(this.primary);
        int[] separatorData = {};
        int separatorLength = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] separator = new Object[1];
        decrypt(separatorData, separatorLength, separator);
        return withPrimary.append(((String) separator[0]).intern()).append(this.secondary).append(')').toString();
    }

    /**
     * Generic erasure removes the cast, so a checked Throwable is thrown without being declared;
     * the RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds its own delta table and mask, and turns JSON input into JsonSettings through fromJson.
     */
    public static final class Factory {
        public static byte[] byteTable;
        /**
         * Read as mask & 7 when building helper names; with 185 that gives 1.
         */
        public static int mask;
        /**
         * XORed with a fixed constant to form the value applied to every decoded char in dialog.
         */
        private static final long keySeed;

        static {
            initTables();
            keySeed = 7003548629747388419L;
        }

        private Factory() {
        }

        /**
         * Delegates to the private constructor; the static factory field in JsonSettings is built
         * through this one.
         */
        public Factory(byte marker) {
            this();
        }

        // Decodes a JSON key; the helper methods are looked up reflectively and cached.
        private static void dialog(String encoded, int seed, Object[] out) {
            try {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                DecodeCursor cursor = new DecodeCursor();
                // The seed passed by the caller is what makes each decoded key differ; it is kept
                // in the cursor that both helpers receive.
                cursor.seed = seed;
                int length = chars.length;
                long[] decoded = new long[length];
                cursor.index = 0;
                while (cursor.index < chars.length) {
                    int index = cursor.index;
                    char current = chars[index];
                    Map<Integer, Object> cache;
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        // cache is assigned here and reused for the second lookup below, within
                        // the same iteration.
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-32782552);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() >> 16) + 160,
                                    30 - KeyEvent.keyCodeFromString(""), (char) (28335 - Color.blue(0)));
                            byte offset = (byte) 0;
                            byte base = (byte) offset;
                            Object[] name = new Object[1];
                            buildByteName(offset, base, (byte) base, name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(-32782552, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The XOR mask is the same for every position, since keySeed and the constant
                    // are both fixed.
                    decoded[index] = value ^ (keySeed ^ 0xcad5a7237598fa90L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-1362531101);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float minVolume = AudioTrack.getMinVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 872,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17,
                                    (char) (64636 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                            // With mask 185, offset is 1 and base is 0, so buildByteName builds a
                            // one-byte name.
                            byte offset = (byte) (Factory.mask & 7);
                            byte base = (byte) (offset - 1);
                            Object[] name = new Object[1];
                            buildByteName(offset, base, (byte) base, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1362531101, method);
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
                // Only the low 16 bits of each long survive the char cast.
                char[] result = new char[length];
                cursor.index = 0;
                // The cursor is reset to 0 so the same advancing helper walks the array a second
                // time.
                while (cursor.index < chars.length) {
                    int index = cursor.index;
                    result[index] = (char) (int) decoded[index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-1362531101);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16778089,
                                    17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (View.MeasureSpec.getSize(0) + 64635));
                            byte offset = (byte) (Factory.mask & 7);
                            byte base = (byte) (offset - 1);
                            Object[] name = new Object[1];
                            buildByteName(offset, base, (byte) base, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1362531101, method);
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
                // The decoded text goes into out[0]; callers intern it before using it as a JSON
                // key.
                out[0] = new String(result);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Same scheme as buildName with different factors: the length is 1 - 4 * countBase,
         * reading starts at 2 * positionBase + 4 and the first byte is offset + 112. With
         * countBase 0 only one byte is written and the table is not read.
         */
        private static void buildByteName(short offset, short positionBase, int countBase, Object[] out) {
            int current = offset + 112;
            int length = 1 - countBase * 4;
            byte[] table = Factory.byteTable;
            int position = positionBase * 2 + 4;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int index;
            // With no table, the start value is raised by last, which is 0 for a one-byte name,
            // and the position moves one step.
            if (table == null) {
                current += last;
                position++;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) current;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                index++;
                current += delta;
                position++;
            }
        }

        /**
         * Returns null for null input; otherwise each key is decoded and read with optBoolean,
         * which yields false when the key is missing or its value cannot be coerced to a boolean.
         */
        public static JsonSettings fromJson(JSONObject settingsJson) {
            if (settingsJson == null) {
                return null;
            }

            Object outerTable = JsonSettings.byteTable;
            float maxVolume = AudioTrack.getMaxVolume();
            // The seed depends on the sign of AudioTrack.getMaxVolume(); with a positive maximum
            // it is 7207.
            int firstSeed = 7208 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            dialog("", firstSeed, objArr);
            boolean z = settingsJson.optBoolean(((String) objArr[0]).intern());
            // indexOf on an empty string returns -1, so this seed is 13267.
            int secondSeed = TextUtils.indexOf("", '0', 0) + 13268;
            Object[] objArr2 = new Object[1];
            dialog("", secondSeed, objArr2);
            boolean z2 = settingsJson.optBoolean(((String) objArr2[0]).intern());
            // Both flags go straight into the constructor in the order read, the first key setting
            // primary and the second setting secondary.
            return new JsonSettings(z, z2);
        }

        /**
         * Runs from Factory's static initializer, before keySeed is assigned; mask must be set
         * before dialog builds a helper name.
         */
        static void initTables() {
            byteTable = new byte[]{};
            mask = 185;
        }

        /**
         * Same unchecked rethrow as the outer class's helper, used by dialog to pass any caught
         * Throwable through unchanged.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
