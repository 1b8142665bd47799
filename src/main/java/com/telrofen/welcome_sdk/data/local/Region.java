/*
 * Holds one selectable region as three immutable strings (label, code, emoji), with list lookups
 * that match on code. toString joins those values with text pieces that decodeString produces by
 * running a 16-round Feistel decryption over packed int pairs. The key transform, round function
 * and index step are Methods resolved by reflection and cached in ReflectionCache.methods;
 * decodeName builds their names from encodedNames. The static counters are rewritten mod 128 by
 * the accessors, lookups, toString and decodeString, and all instances share them.
 */
package com.telrofen.welcome_sdk.data.local;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.guard.runtime.CipherState;
import com.guard.runtime.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused", "unchecked"})
@Keep
public class Region {
    // decodeName reads this table; the static initializer fills it before any decode can run.
    public static byte[] encodedNames;
    public static int encodedNamesKey;
    // counter is only read, in decodeString; nextIndex, state and tick are written as (other +
    // constant) % 128, so they stay in 0..127. For example, from state 0, getCode sets tick to
    // 121, then sets state to (121 + 117) % 128 = 110.
    private static int counter;
    private static int nextIndex;
    private static int state;
    private static int tick;
    // Source key words; decodeString passes each one through a reflective int-to-int method before
    // use, and the decryption reads keys[0] through keys[17].
    private static int[] cipherKeys;
    private final String label;
    private final String code;
    private final String emoji;

    static {
        initEncodedNames();
        counter = 0;
        nextIndex = 1;
        state = 0;
        tick = 1;
        cipherKeys = new int[]{};
    }

    // Stores the three references as given, with no null checks; because the fields are final, a
    // Region never changes them.
    public Region(final String label, final String code, final String emoji) {
        this.label = label;
        this.code = code;
        this.emoji = emoji;
    }

    // Package-private, so calling it again restores the table and its key to these values.
    static void initEncodedNames() {
        encodedNames = new byte[]{};
        encodedNamesKey = 137;
    }

    // Returns code unchanged; besides that, it advances tick from state and then state from tick.
    public String getCode() {
        final int i = state + 121;
        tick = i % 128;
        final int i2 = i % 2;
        String code = this.code;
        final int i3 = tick + 117;
        state = i3 % 128;
        final int i4 = i3 % 2;
        return code;
    }

    // Returns emoji. state is written twice here, and the second value, (tick + 77) % 128, is the
    // one that stays; with tick 1 it becomes 78.
    public String getEmoji() {
        final int i = tick + 115;
        state = i % 128;
        final boolean z = i % 2 != 0;
        String emoji = this.emoji;
        final int i2 = tick + 77;
        state = i2 % 128;
        final boolean z2 = i2 % 2 != 0;
        if (z2) {
            int i3 = 96 / 0;
        }
        return emoji;
    }

    // Returns label; state becomes (tick + 31) % 128.
    public String getLabel() {
        final int i = tick + 31;
        state = i % 128;
        String label;
        if ((i % 2 != 0 ? 'S' : '\u0016') == 'S') {
            label = this.label;
            int i1 = 92 / 0;
        } else {
            label = this.label;
        }
        return label;
    }

    // Linear scan that returns the first Region whose code equals isoCode; if codes repeat, the
    // earlier one in list order wins. It returns null for an empty list or when nothing matches.
    // isoCode must be non-null because equals is called on it, while a Region with a null code
    // simply never matches.
    public static Region findByIsoCode(final List<Region> list, final String isoCode) {
        final int i = state + 97;
        tick = i % 128;
        final boolean z = i % 2 == 0;
        final Iterator<Region> iterator = list.iterator();
        if (z) {
            int quotient = 1 / 0;
        }
        // The double negation reduces to iterator.hasNext().
        while (!(!iterator.hasNext())) {
            final Region region = iterator.next();
            // Reads the field directly, not through getCode, so checking each element does not
            // move the counters.
            if (isoCode.equals(region.code)) {
                return region;
            }
        }
        final int i2 = state + 39;
        tick = i2 % 128;
        final int i3 = i2 % 2;
        return null;
    }

    // Same first-match rule as the two-argument overload, but returns fallback instead of null.
    // fallback does not need to be in the list and may itself be null. With region codes "us" and
    // "mx", the isoCode "mx" returns the second region, and "br" returns fallback.
    public static Region findByIsoCode(final List<Region> list, final String isoCode, final Region fallback) {
        final Iterator<Region> iterator = list.iterator();
        while (iterator.hasNext()) {
            final int i2 = tick + 81;
            state = i2 % 128;
            final Region region;
            if (i2 % 2 != 0) {
                region = iterator.next();
                final boolean equals = isoCode.equals(region.code);
                int length = 21 / 0;
                if (!equals) {
                    continue;
                }
            } else {
                region = iterator.next();
                if (!isoCode.equals(region.code)) {
                    continue;
                }
            }
            return region;
        }
        final int i3 = state + 77;
        tick = i3 % 128;
        final int i4 = i3 % 2;
        return fallback;
    }

    @Override
    public String toString() {
        // The result has the form piece1 + label + ' + piece2 + code + ' + piece3 + emoji + ' + }.
        // Each piece comes from decodeString, and its second argument is how many decoded chars
        // are kept. intern() makes repeated calls share one pooled String for each piece.
        final StringBuilder builder = new StringBuilder();
        final Object[] decoded = new Object[1];
        decodeString(new int[]{}, 14 - TextUtils.indexOf((CharSequence) "", (CharSequence) "", 0), decoded);
        final StringBuilder sb = builder
                .append(((String) decoded[0]).intern()).append(label).append('\'');
        final Object[] decoded2 = new Object[1];
        decodeString(new int[]{-1395945286, -572846213, 343142086, 1922918216}, 7 - TextUtils.indexOf((CharSequence) "", '0', 0, 0), decoded2);
        final StringBuilder sb2 = sb
                .append(((String) decoded2[0]).intern()).append(code).append('\'');
        final Object[] decoded3 = new Object[1];
        decodeString(new int[]{}, 9 - ExpandableListView.getPackedPositionGroup(0L), decoded3);
        final StringBuilder sb3 = sb2
                .append(((String) decoded3[0]).intern()).append(emoji).append('\'')
                .append('}');
        final String string = sb3.toString();
        final int i = tick + 53;
        state = i % 128;
        final boolean z = i % 2 != 0;
        final String s = string;
        if (z) {
            Object[] objArr2 = null;
            int length = objArr2.length;
        }
        return s;
    }

    // Decrypts the packed character pairs of the array and stores the first n characters in out[0].
    private static void decodeString(final int[] array, final int n, final Object[] out) {
        // Everything sits inside one try, so any Throwable, including checked ones thrown by
        // reflective calls, goes through rethrow and leaves unchanged and undeclared.
        try {
            final CipherState chunker = new CipherState();
            final char[] charArray = new char[4];
            // Each input int yields two 16-bit chars, so the output needs twice as many chars as
            // the input has ints.
            final char[] array2 = new char[array.length * 2];
            int[] keyTable = cipherKeys;
            // First pass over cipherKeys: only the length of the transformed array is used
            // afterwards, to size keys.
            if (keyTable != null) {
                final int i = counter + 17;
                nextIndex = i % 128;
                final boolean b2 = i % 2 == 0;
                final int length = keyTable.length;
                final int[] array3 = new int[length];
                for (int j = 0; j < length; ++j) {
                    final int i2 = keyTable[j];
                    final int value;
                    try {
                        final Object[] array4 = {i2};
                        final Map<Integer, Object> cache = ReflectionCache.methods;
                        // Looks up the cached Method under a fixed integer key. On a miss, it
                        // loads the class through ReflectionCache.loadClass, builds the name with
                        // decodeName and stores the Method, so later calls skip that lookup.
                        Object o = cache.get(1847172405);
                        if (o == null) {
                            final Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 522,
                                    Color.rgb(0, 0, 0) + 16777234,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            final byte b = (byte) 0;
                            final byte b1 = (byte) (b + 1);
                            final Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            o = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, o);
                        }
                        value = (Integer) ((Method) o).invoke(null, array4);
                    } catch (final Throwable t) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing getCause brings the target's own
                        // exception out instead.
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    array3[j] = value;
                }
                keyTable = array3;
            }
            final int length = keyTable.length;
            final int[] keys = new int[length];
            // Second pass: these transformed values are the ones copied into keys.
            int[] keyTable2 = cipherKeys;
            if (keyTable2 != null) {
                final int i4 = counter + 79;
                nextIndex = i4 % 128;
                final boolean b4 = i4 % 2 == 0;
                final int length2 = keyTable2.length;
                final int[] array5 = new int[length2];
                for (int k = 0; k < length2; ++k) {
                    final int i5 = keyTable2[k];
                    final int value2;
                    try {
                        final Object[] array6 = {i5};
                        final Map<Integer, Object> cache2 = ReflectionCache.methods;
                        Object o2 = cache2.get(1847172405);
                        if (o2 == null) {
                            final int base = 522 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            final Class<?> type2 = (Class<?>) ReflectionCache.loadClass(base,
                                    18 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            final byte b = (byte) 0;
                            final byte b1 = (byte) (b + 1);
                            final Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            o2 = type2.getMethod((String) name[0], int.class);
                            cache2.put(1847172405, o2);
                        }
                        value2 = (Integer) ((Method) o2).invoke(null, array6);
                    } catch (final Throwable t2) {
                        final Throwable cause2 = t2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw t2;
                    }
                    array5[k] = value2;
                }
                keyTable2 = array5;
            }
            // Copies length entries from the second pass into keys, so that pass must produce at
            // least as many entries as the first.
            System.arraycopy(keyTable2, 0, keys, 0, length);
            chunker.index = 0;
            // Nothing else in this loop changes chunker.index; the reflective call after the block
            // is written is what moves it forward.
            while (chunker.index < array.length) {
                // Splits the two ints of a block into high and low chars. Because char is
                // unsigned, (hi << 16) + lo rebuilds each int: 0x00010002 gives the chars 0x0001
                // and 0x0002, and left becomes 0x00010002 again.
                charArray[0] = (char) (array[chunker.index] >> 16);
                charArray[1] = (char) array[chunker.index];
                charArray[2] = (char) (array[chunker.index + 1] >> 16);
                charArray[3] = (char) array[chunker.index + 1];
                chunker.left = (charArray[0] << 16) + charArray[1];
                chunker.right = (charArray[2] << 16) + charArray[3];
                // The same keys array goes through transformKeys before and after every block and
                // carries over to the next block, so blocks must be processed in order.
                CipherState.transformKeys(keys);
                // Each of the 16 rounds XORs left with round key l and feeds roundValue of the
                // result, along with chunker, to the reflective round method. That int becomes the
                // new right, and the old right moves to left.
                for (int l = 0; l < 16; ++l) {
                    final int round = CipherState.roundValue(chunker.left ^= keys[l]);
                    final int intValue;
                    try {
                        final Object[] array7 = {chunker, round, chunker, chunker};
                        final Map<Integer, Object> cache3 = ReflectionCache.methods;
                        Object o3 = cache3.get(-908287010);
                        if (o3 == null) {
                            final Class<?> type3 = (Class<?>) ReflectionCache.loadClass(1234 - TextUtils.indexOf((CharSequence) "", (CharSequence) ""), 17 - Color.green(0),
                                    (char) Color.alpha(0));
                            final byte b = (byte) 0;
                            final byte b1 = (byte) b;
                            final Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            o3 = type3.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache3.put(-908287010, o3);
                        }
                        intValue = (Integer) ((Method) o3).invoke(null, array7);
                    } catch (final Throwable t3) {
                        final Throwable cause3 = t3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw t3;
                    }
                    chunker.left = chunker.right;
                    chunker.right = intValue;
                }
                // Undoes the swap from the last round, then XORs with the two final keys: right
                // becomes previousLeft ^ keys[16] and left becomes previousRight ^ keys[17].
                final int previousLeft = chunker.left;
                final int previousRight = chunker.left = chunker.right;
                chunker.right = previousLeft;
                final int newRight = previousLeft ^ keys[16];
                chunker.right = newRight;
                final int newLeft = previousRight ^ keys[17];
                chunker.left = newLeft;
                // The unsigned shift keeps sign bits out of the high char, and the (char) casts
                // keep only the low 16 bits.
                charArray[0] = (char) (newLeft >>> 16);
                charArray[1] = (char) newLeft;
                charArray[2] = (char) (newRight >>> 16);
                charArray[3] = (char) newRight;
                CipherState.transformKeys(keys);
                // The block read at int index i fills chars 2i through 2i+3, in the same order the
                // pair was packed.
                array2[chunker.index * 2] = charArray[0];
                array2[chunker.index * 2 + 1] = charArray[1];
                array2[chunker.index * 2 + 2] = charArray[2];
                array2[chunker.index * 2 + 3] = charArray[3];
                try {
                    final Object[] array8 = {chunker, chunker};
                    final Map<Integer, Object> cache4 = ReflectionCache.methods;
                    Object o4 = cache4.get(-1004191036);
                    if (o4 == null) {
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        final Class<?> type4 = (Class<?>) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 824,
                                (KeyEvent.getMaxKeyCode() >> 16) + 48,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 35585));
                        final byte b = (byte) 0;
                        final byte b1 = (byte) (b + 2);
                        final Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 2), name);
                        o4 = type4.getMethod((String) name[0], Object.class, Object.class);
                        cache4.put(-1004191036, o4);
                    }
                    ((Method) o4).invoke(null, array8);
                } catch (final Throwable t4) {
                    final Throwable cause4 = t4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw t4;
                }
            }
            // Keeps the first n chars; if n is larger than twice array.length, the String
            // constructor throws StringIndexOutOfBoundsException.
            out[0] = new String(array2, 0, n);
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the encoded byte table and stores it in out[0].
    private static void decodeName(final short offset, final int base, final short start, final Object[] out) {
        // length = 1 - offset * 4 and position = 3 - start * 2. Every call shown passes offset 0,
        // which gives a length of 1, so only the starting value is stored and the table is never
        // read. A negative offset makes the name longer: offset -1 gives 5 bytes, and each byte
        // after the first subtracts bytes[++position] from the one before it.
        int value = base + 109;
        final byte[] bytes = encodedNames;
        final int length = 1 - offset * 4;
        int position = 3 - start * 2;
        final byte[] result = new byte[length];
        int i;
        // With no table, the starting value comes from length - position instead of base + 109.
        if (bytes == null) {
            value = length + -position;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            result[i] = (byte) value;
            if (++i == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char (b & 0xff).
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -bytes[position];
        }
    }

    // The cast to T is erased at run time, so the original Throwable is thrown unwrapped without
    // being declared. The RuntimeException return type lets callers write throw rethrow(x) so the
    // compiler treats the call as ending the method; it never actually returns.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
