/*
 * Wraps one string value read from the JSON in an OkHttp response body. fromJson gets the JSON key
 * by decoding a slice of the static encodedChars array with decodeString, and stores the optString
 * result in a new instance. toString decodes a slice for its prefix the same way. decodeString
 * sends each character through a one-argument mix helper and then a four-argument combine helper
 * that also takes the position, decodeKey and seed, and narrows the results to chars. All helpers
 * are found by reflection and cached in ReflectionCache under integer ids.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.decoder.IndexCursor;
import com.protection.decoder.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class RemoteToken {
    /**
     * decodeMethodName reads it by index, and decodeString reads entry 3 to work out that method's
     * arguments; the static initializer fills it first.
     */
    public static byte[] decodeTable = null;
    private static int decodeTick;
    private static int accessTick;
    private static int accessTock;
    /**
     * Source of the characters that decodeString reads; each call reads entries offset through
     * offset+length-1, so that range must lie inside the array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the combine helper for every character, and never
     * reassigned after the static initializer.
     */
    private static long decodeKey;
    /**
     * Set only by the constructor; there is no setter, so an instance holds one value for its
     * whole life.
     */
    private String value;

    static {
        // initDecodeTable runs before the other static fields are assigned, so decodeTable is set
        // before any decode.
        initDecodeTable();
        decodeTick = 0;
        accessTick = 0;
        accessTock = 1;
        encodedChars = new char[]{};
        decodeKey = 2635893957349559139L;
    }

    /**
     * Stores the value without checks; in this file only fromJson creates instances.
     */
    private RemoteToken(String value) {
        this.value = value;
    }

    /**
     * The body is read once through response.string() and then parsed. The key is decoded from a
     * slice given by seed, length and offset and interned, and optString returns an empty string
     * when the key is absent. Any failure, including bad JSON, escapes unchecked through
     * sneakyThrow.
     */
    public static RemoteToken fromJson(ResponseBody response) {
        try {
            String body = response.string();
            JSONObject object = new JSONObject(body);
            char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            int length = 3 - TextUtils.indexOf("", "");
            int offset = Drawable.resolveOpacity(0, 0) + 35;
            Object[] keyOut = new Object[1];
            decodeString(seed, length, offset, keyOut);
            String value = object.optString(((String) keyOut[0]).intern());
            RemoteToken token = new RemoteToken(value);
            int tick = RemoteToken.accessTock + 101;
            accessTick = tick % 128;
            if ((tick % 2 == 0 ? 1 : 0) != 0) {
                return token;
            }
            try {
                int nullLength = ((Object[]) null).length;
                return token;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of the encoded character table into out[0]; helper methods are resolved by reflection and cached by id.
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        // First pass: for each index, mix turns the character code into a long, and combine merges
        // it with the index, decodeKey and seed before it is stored. Second pass: each stored
        // value is narrowed to a char. The IndexCursor index drives both passes and only the
        // advance helper moves it. For example, length 3 with offset 35 reads encodedChars[35],
        // [36] and [37].
        try {
            IndexCursor cursor = new IndexCursor();
            // Sized by the length argument rather than by encodedChars, so the output always has
            // exactly length characters.
            long[] decoded = new long[length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                if (index < length) {
                    char encoded = RemoteToken.encodedChars[offset + index];
                    Map<Integer, Object> cache;
                    long longValue;
                    try {
                        // mix takes only the character code as an int; its position and key come
                        // in later through combine.
                        Object[] mixArgs = {(int) encoded};
                        cache = ReflectionCache.cache;
                        Object mix = cache.get(-133930281);
                        if (mix == null) {
                            Class holder = (Class) ReflectionCache.loadClass(984 - KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", '0') + 46,
                                    (char) (13182 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            // A cache miss here reads decodeTable[3], so the table needs at least
                            // four entries at that point.
                            byte start = (byte) (decodeTable[3] + 1);
                            byte lengthFactor = (byte) (start + 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(start, lengthFactor, (byte) (lengthFactor + 1), nameOut);
                            mix = holder.getMethod((String) nameOut[0], int.class);
                            cache.put(-133930281, mix);
                        }
                        longValue = (Long) ((Method) mix).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The index is widened to long because combine is looked up with long
                    // parameters. The boxed Long, Long, Long and Integer arguments must match the
                    // types declared below, or invoke fails.
                    long position = cursor.index;
                    long key = RemoteToken.decodeKey;
                    long combined;
                    try {
                        Object[] combineArgs = new Object[4];
                        combineArgs[3] = (int) seed;
                        combineArgs[2] = key;
                        combineArgs[1] = position;
                        combineArgs[0] = longValue;
                        Object combine = cache.get(-606456589);
                        if (combine == null) {
                            Class holder = (Class) ReflectionCache.loadClass(1342 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", "") + 38, (char) (AndroidCharacter.getMirror('0') + 37105));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            combine = holder.getMethod("", parameterTypes);
                            cache.put(-606456589, combine);
                        }
                        combined = (Long) ((Method) combine).invoke(null, combineArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each position stores its own combined result; later positions do not change
                    // earlier ones.
                    decoded[index] = combined;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        // This id is shared with the narrowing pass, and all three cache-miss
                        // paths that fill it must resolve the same (Object, Object) method.
                        Object advance = cache.get(-1614599003);
                        if (advance == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class holder = (Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1049,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 19,
                                    (char) (android.os.Process.getGidForName("") + 1));
                            byte start = (byte) (decodeTable[3] + 1);
                            byte lengthFactor = (byte) (start + 1);
                            Object[] nameOut = new Object[1];
                            // Passes lengthFactor as the third argument, where the mix lookup
                            // passes lengthFactor+1, so the two names are built with different
                            // starting bytes.
                            decodeMethodName(start, lengthFactor, (byte) lengthFactor, nameOut);
                            advance = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1614599003, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Reached once the first pass ends; the index is reset so the same advance helper
                // walks the array again.
                char[] result = new char[length];
                cursor.index = 0;
                while (true) {
                    int resultIndex = cursor.index;
                    if ((resultIndex < length ? 0 : 1) != 1) {
                        int tick = decodeTick + 77;
                        int state = tick % 128;
                        int parity = tick % 2;
                        // The cast keeps the low 16 bits, so for example 0x20061 becomes 0x0061.
                        result[resultIndex] = (char) (int) decoded[resultIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object advance = cache.get(-1614599003);
                            if (advance == null) {
                                Class holder = (Class) ReflectionCache.loadClass(1048 - (android.os.Process.myPid() >> 22),
                                        19 - View.getDefaultSize(0, 0), (char) (-1 - MotionEvent.axisFromString("")));
                                byte start = (byte) (decodeTable[3] + 1);
                                byte lengthFactor = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(start, lengthFactor, (byte) lengthFactor, nameOut);
                                advance = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-1614599003, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The string is built only after every position has been narrowed; out[0]
                    // receives it.
                    String text = new String(result);
                    int tick = decodeTick + 77;
                    int state = tick % 128;
                    if ((tick % 2 == 0 ? 45 : 2) != 2) {
                        try {
                            ((Object) null).hashCode();
                            out[0] = text;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    out[0] = text;
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the decode table into out[0].
    private static void decodeMethodName(int seed, byte lengthFactor, short valueFactor, Object[] out) {
        // The byte count is 1 - lengthFactor*4, so lengthFactor must be zero or negative; -1 gives
        // five bytes. The first byte is 104 - valueFactor*6, for example 92 when valueFactor is 2.
        // Each later byte adds the table entry at seed+5 onward to the previous one.
        int length = 1 - lengthFactor * 4;
        int value = 104 - valueFactor * 6;
        int tableIndex = seed + 4;
        byte[] table = RemoteToken.decodeTable;
        byte[] bytes = new byte[length];
        int position;
        // With no table, the starting index seed+4 is added to the start value.
        if (table == null) {
            position = 0;
            value = tableIndex + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            position++;
            tableIndex++;
            // The end test follows the increments, so a one-byte name stops before reading any
            // table entry.
            if (position == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = table[tableIndex] + value;
        }
    }

    /**
     * Package-private; the static initializer calls it to set decodeTable.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
    }

    /**
     * Returns the stored value; the counter writes update only the shared static accessTick and
     * accessTock.
     */
    public final String getValue() {
        int tick = RemoteToken.accessTock + 33;
        int state = accessTick = tick % 128;
        int parity = tick % 2;
        String value = this.value;
        int nextTick = state + 21;
        RemoteToken.accessTock = nextTick % 128;
        if ((nextTick % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        try {
            int nullLength = ((Object[]) null).length;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        char seed = (char) View.MeasureSpec.getSize(0);
        int length = 35 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] prefixOut = new Object[1];
        decodeString(seed, length, offset, prefixOut);
        String text = builder.append(((String) prefixOut[0]).intern()).append(value).append('}').toString();
        int tick = accessTick + 115;
        accessTock = tick % 128;
        int parity = tick % 2;
        return text;
    }

    /**
     * The caller's T is inferred as RuntimeException, so any Throwable, checked or not, passes
     * through unchanged. Returning RuntimeException lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
