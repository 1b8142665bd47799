/*
 * Turns an HTTP response body into a list of Region values. parseRegions reads a JSON object and
 * takes an array from it. For each element it reads three string fields into a Region. An element
 * that fails with a JSONException or an IllegalArgumentException is logged and skipped, and the
 * rest are still parsed. Every JSON key, and the prefix in toString, comes from decodeString.
 * decodeString makes two passes over its input with a shared DecodeCursor and calls static methods
 * that are found by reflection and cached in ReflectionCache.cache under fixed integer keys.
 * decodeBytes supplies the names of those methods.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.DecodeCursor;
import com.guard.runtime.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.Region;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegionParser {
    public static byte[] dataBytes = null;

    /**
     * XORed with a constant to form the mask that decodeString applies to each character value.
     */
    private static long decodeKey = -923905021303572545L;

    private List<Region> regions;

    static {
        // Must run before any decoding, because decodeBytes reads dataBytes.
        initDataBytes();
    }

    private RegionParser(List<Region> regions) {
        this.regions = regions;
    }

    /**
     * The body is read as text once. Failures outside the per-element catch propagate unchanged
     * through rethrow. For example, a missing array makes optJSONArray return null, and
     * regionsJson.length() then throws instead of returning an empty list.
     */
    public static RegionParser parseRegions(okhttp3.ResponseBody body) {
        try {
            JSONObject json = new JSONObject(body.string());
            Object[] keyResult = new Object[1];
            // For any double-tap timeout under 65536 ms, the shift is zero and the seed is 34123.
            decodeString("", 34123 - (ViewConfiguration.getDoubleTapTimeout() >> 16), keyResult);
            JSONArray regionsJson = json.optJSONArray(((String) keyResult[0]).intern());
            List<Region> regions = new ArrayList<>();
            for (int i = 0; i < regionsJson.length(); i++) {
                // The try is inside the loop, so one bad element costs only that element.
                try {
                    JSONObject regionJson = regionsJson.getJSONObject(i);
                    Object[] codeKey = new Object[1];
                    // Color.red(0) is 0, so the seed is 30661.
                    decodeString("", 30661 - Color.red(0), codeKey);
                    String code = regionJson.getString(((String) codeKey[0]).intern());
                    Object[] idKey = new Object[1];
                    decodeString("", 27551 - (ViewConfiguration.getLongPressTimeout() >> 16), idKey);
                    String id = regionJson.getString(((String) idKey[0]).intern());
                    Object[] nameKey = new Object[1];
                    decodeString("", 42223 - TextUtils.getOffsetAfter("", 0), nameKey);
                    String name = regionJson.getString(((String) nameKey[0]).intern());
                    // Fields are read as code, id and name, and passed in that order.
                    regions.add(new Region(code, id, name));
                } catch (IllegalArgumentException | JSONException e) {
                    // Logged via Timber and then dropped; the loop goes on with the next index.
                    timber.log.Timber.e(e);
                }
            }
            return new RegionParser(regions);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the held list itself, so changes made through it show in toString.
     */
    public final List<Region> getRegions() {
        return this.regions;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Object[] prefixResult = new Object[1];
        decodeString("", 3642 - (byte) KeyEvent.getModifierMetaStateMask(), prefixResult);
        return stringBuilder.append(((String) prefixResult[0]).intern()).append(this.regions).append('}').toString();
    }

    static void initDataBytes() {
        dataBytes = new byte[]{};
    }

    /**
     * encoded must not be null: a null becomes a null array, and input.length then throws, which
     * rethrow passes on. Both loops end only because the reflected advance method moves
     * cursor.index forward.
     */
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            cursor.seed = seed;
            int length = input.length;
            // Holds one long per input character between the two passes.
            long[] values = new long[length];
            cursor.index = 0;
            while (cursor.index < input.length) {
                int index = cursor.index;
                char current = input[index];
                Map<Integer, Object> cache;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    // The character goes first as an int; the cursor fills both object slots.
                    args[0] = (int) current;
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-32782552);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(160 - TextUtils.getCapsMode("", 0, 0),
                                30 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (Color.argb(0, 0, 0, 0) + 28335));
                        byte offset = (byte) 0;
                        byte size = (byte) offset;
                        Object[] nameResult = new Object[1];
                        // Sizes 0 and base 1 give a name length of 1 - 0 * 3 = 1, so decodeBytes
                        // writes one byte and returns without touching dataBytes.
                        decodeBytes(offset, size, (byte) (size + 1), nameResult);
                        method = type.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                        cache.put(-32782552, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // invoke wraps the target's exception; the cause is thrown instead, so callers
                    // see the original type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The per-character result is masked with decodeKey XOR a fixed constant, so
                // changing either constant changes every decoded string.
                values[index] = value ^ (decodeKey ^ 0xcad5a7237598fa90L);
                // Steps the cursor to the next character.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The same cache key is used in both passes, so the advance method is looked
                    // up once per process.
                    Object method = cache.get(-1362531101);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 874,
                                TextUtils.lastIndexOf("", '0') + 18,
                                (char) (64635 - View.combineMeasuredStates(0, 0)));
                        byte offset = (byte) 0;
                        byte size = (byte) offset;
                        Object[] nameResult = new Object[1];
                        decodeBytes(offset, size, (byte) size, nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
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
            // The second pass narrows each long to a char, keeping only its low 16 bits.
            char[] chars = new char[length];
            // The index is reset so the second pass walks the same positions from the start.
            cursor.index = 0;
            while (cursor.index < input.length) {
                int index = cursor.index;
                chars[index] = (char) (int) values[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1362531101);
                    if (method == null) {
                        // Resolves the same class and method as the first pass when the cache was
                        // emptied in between.
                        int classId = TextUtils.indexOf("", '0', 0) + 874;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 64635));
                        byte offset = (byte) 0;
                        byte size = (byte) offset;
                        Object[] nameResult = new Object[1];
                        decodeBytes(offset, size, (byte) size, nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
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
            // One String per call, of the same length as the input.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a name of 1 - size * 3 bytes, so size 0 gives a one-byte name. The first byte is 113
     * - base, and each later byte adds the next dataBytes entry, starting at 4 - offset * 2. When
     * dataBytes is null, the first byte becomes last + index instead.
     */
    private static void decodeBytes(byte offset, int size, short base, Object[] out) {
        int index = 4 - offset * 2;
        int value = 113 - base;
        byte[] data = RegionParser.dataBytes;
        int length = 1 - size * 3;
        byte[] result = new byte[length];
        int last = length - 1;
        int written = 0;
        if (data == null) {
            int previous = index;
            index++;
            value = last + previous;
        }
        while (true) {
            // The byte is written before the length check, so a one-byte name never reads the
            // table.
            result[written] = (byte) value;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            written++;
            byte step = data[index];
            index++;
            value += step;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
