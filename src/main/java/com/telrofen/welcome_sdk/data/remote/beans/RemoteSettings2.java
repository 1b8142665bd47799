/*
 * Holds four settings values, a label string, an enabled flag, a count and a threshold, read from
 * the JSON in an OkHttp response body. fromJson parses the body once, looks up each field under a
 * key string that decodeString builds at run time, and hands the four values to the private
 * constructor. decodeString sends each character through helper methods that it finds by
 * reflection and keeps in the shared ReflectionCache map under integer ids, so each helper is
 * looked up only on its first use. toString builds its field labels through the same decodeString
 * path. The static counters are shared by all instances, and every write to them is reduced modulo
 * 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.decoder.DecodeCursor;
import com.protection.decoder.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class RemoteSettings2 {
    /**
     * Public and static; decodeMethodName reads bytes from it by index, and the static initializer
     * fills it through initDecodeTable before any decoding runs.
     */
    public static byte[] decodeTable = null;
    /**
     * These four counters start at 0 or 1, and every later assignment is taken % 128, so they stay
     * in 0..127.
     */
    private static int decodeTick;
    private static int decodeTock;
    private static int accessTick;
    private static int accessTock;
    /**
     * Read only at the XOR in decodeString and never reassigned after the static initializer, so
     * every character of every decode uses the same mask.
     */
    private static long decodeKey;
    /**
     * Set to -1.0 by the no-argument constructor; fromJson stores whatever optDouble returns,
     * which is NaN when the key is absent.
     */
    private double threshold;
    /**
     * Null only for instances from the no-argument constructor; optString gives an empty string
     * rather than null for a missing key.
     */
    private String label;
    private boolean enabled;
    private int count;

    static {
        // Runs before the counters and key are assigned; it must come first in this block so the
        // table exists before anything reads it.
        initDecodeTable();
        decodeTick = 0;
        decodeTock = 1;
        accessTick = 0;
        accessTock = 1;
        decodeKey = 4552109733233750597L;
    }

    /**
     * Default values for an instance that was not parsed; only the threshold differs from the
     * field's zero default.
     */
    public RemoteSettings2() {
        this.label = null;
        this.enabled = false;
        this.count = 0;
        this.threshold = -1.0;
    }

    /**
     * Stores the four values exactly as given, with no range or null checks; fromJson is its
     * caller in this file.
     */
    private RemoteSettings2(String label, boolean enabled, int count, double threshold) {
        this.label = label;
        this.enabled = enabled;
        this.count = count;
        this.threshold = threshold;
    }

    // Decodes an obfuscated string into out[0]; helper methods are resolved by reflection and cached by id.
    private static void decodeString(String encoded, int key, Object[] out) {
        // Decoding takes two passes over a DecodeCursor that carries the caller's key and the
        // current index between helpers. The first pass gives each character code to a step
        // helper, XORs the Long it returns with a fixed mask, and stores it in decoded. The second
        // pass resets the index, narrows each stored value to a char and builds the String. In
        // both passes an advance helper moves cursor.index, so each loop ends only through that
        // helper.
        try {
            int tick = RemoteSettings2.decodeTock + 41;
            int state = tick % 128;
            decodeTick = state;
            int parity = tick % 2;
            Object source;
            // The 83/53 choice is only a null test: non-null input is turned into a char array
            // with toCharArray.
            if ((encoded != null ? 83 : 53) != 53) {
                state += 99;
                RemoteSettings2.decodeTock = state % 128;
                int nextParity = state % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            // The key reaches the helpers only through this cursor field, because the step helper
            // gets the cursor and the character code but no key argument.
            cursor.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                // Once the index reaches the input length, the first pass is done and control goes
                // to the narrowing pass below.
                if ((index < chars.length ? 64 : 75) != 64) {
                    char[] result = new char[length];
                    // Resetting the index lets the same advance helper walk the decoded array
                    // again from position 0.
                    cursor.index = 0;
                    while (true) {
                        int resultIndex = cursor.index;
                        if (resultIndex < chars.length) {
                            // The (char)(int) cast keeps only the low 16 bits of each value, so
                            // for example 0x10041 becomes 0x0041.
                            result[resultIndex] = (char) (int) decoded[resultIndex];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = cursor;
                                advanceArgs[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                // On a cache miss this loads the holder class, builds the method
                                // name with decodeMethodName, and fetches a public (Object,
                                // Object) method. It then stores the method so later calls skip
                                // the lookup. The same id is also filled at the second cache-miss
                                // path further down, so both paths must resolve the same method,
                                // because whichever runs first decides what is cached.
                                Object advance = cache.get(-1362531101);
                                if (advance == null) {
                                    int classId = TextUtils.indexOf("", '0', 0) + 874;
                                    int classLength = 16 - (byte) KeyEvent.getModifierMetaStateMask();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class holder = (Class) ReflectionCache.loadClass(classId, classLength,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64634));
                                    byte start = (byte) 1;
                                    byte tableOffset = (byte) (start - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(start, tableOffset, (byte) tableOffset, nameOut);
                                    advance = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(-1362531101, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                                // Goes back to the loop head, which reads cursor.index again after
                                // the helper has moved it.
                                continue;
                            } catch (Throwable e) {
                                // Method.invoke wraps a helper's exception in
                                // InvocationTargetException, so rethrowing getCause passes on the
                                // helper's own exception; the outer catch then lets it out
                                // unchanged through sneakyThrow.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                }
                char current = chars[index];
                Map<Integer, Object> cache;
                long longValue;
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = cursor;
                    stepArgs[1] = cursor;
                    stepArgs[0] = (int) current;
                    cache = ReflectionCache.cache;
                    // The step helper takes the character code as an int plus the cursor twice,
                    // and returns a boxed Long, which the cast to Long unboxes.
                    Object step = cache.get(-32782552);
                    if (step == null) {
                        Class holder = (Class) ReflectionCache.loadClass(-16777056 - Color.rgb(0, 0, 0),
                                29 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28335));
                        byte start = (byte) 0;
                        byte tableOffset = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(start, tableOffset, (byte) tableOffset, nameOut);
                        step = holder.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        cache.put(-32782552, step);
                    }
                    longValue = (Long) ((Method) step).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask decodeKey ^ 0xcad5a7237598fa90L is the same for every position, so each
                // stored value is the step result XORed with one constant.
                decoded[index] = longValue ^ (RemoteSettings2.decodeKey ^ 0xcad5a7237598fa90L);
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    // Uses the cache map fetched for the step lookup above; this id is the same
                    // advance helper the narrowing pass uses.
                    Object advance = cache.get(-1362531101);
                    if (advance == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holder = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 873,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16,
                                (char) (64635 - ExpandableListView.getPackedPositionGroup(0L)));
                        byte start = (byte) 1;
                        byte tableOffset = (byte) (start - 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(start, tableOffset, (byte) tableOffset, nameOut);
                        advance = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(-1362531101, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked throwables such as JSONException or reflection errors pass out of a
            // method with no throws clause, keeping their original type.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the decode table into out[0].
    private static void decodeMethodName(int seed, short tableOffset, byte lengthFactor, Object[] out) {
        // Builds a byte array of length lengthFactor*2+1 whose first byte is seed+112. Each
        // following byte is the previous one minus the table entry read from tableOffset*3+4
        // onward; for example, a previous byte of 120 and an entry of 3 give 117. new
        // String(bytes, 0) makes each char with a high byte of zero, so each byte becomes one
        // char.
        int value = seed + 112;
        byte[] table = RemoteSettings2.decodeTable;
        int tableIndex = tableOffset * 3 + 4;
        int length = lengthFactor * 2 + 1;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // With no table the start value is replaced by last minus the start value, and reading
        // begins one entry later.
        if (table == null) {
            value = -value + last;
            tableIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // The end test comes before any table read, so a one-byte name reads nothing from the
            // table.
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            position++;
            value = -delta + value;
            tableIndex++;
        }
    }

    /**
     * Package-private; the static initializer calls it to set decodeTable.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
    }

    /**
     * response.string() reads and consumes the body, so the body cannot be read again afterward.
     * Each of the four keys is decoded with its own integer key and interned before lookup. A
     * missing key gives the opt default: an empty string, false, 0 or NaN. Bad JSON throws
     * JSONException, which escapes unchecked through sneakyThrow.
     */
    public static RemoteSettings2 fromJson(ResponseBody response) {
        try {
            String body = response.string();
            JSONObject object = new JSONObject(body);
            int labelKey = 26641 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] labelOut = new Object[1];
            decodeString("", labelKey, labelOut);
            String label = object.optString(((String) labelOut[0]).intern());
            int enabledKey = 53266 - TextUtils.lastIndexOf("", '0', 0);
            Object[] enabledOut = new Object[1];
            decodeString("", enabledKey, enabledOut);
            boolean enabled = object.optBoolean(((String) enabledOut[0]).intern());
            int countKey = 58549 - (android.os.Process.myTid() >> 22);
            Object[] countOut = new Object[1];
            decodeString("", countKey, countOut);
            int count = object.optInt(((String) countOut[0]).intern());
            int thresholdKey = 29599 - View.combineMeasuredStates(0, 0);
            Object[] thresholdOut = new Object[1];
            decodeString("", thresholdKey, thresholdOut);
            double threshold = object.optDouble(((String) thresholdOut[0]).intern());
            // The parsed values go in unchanged; neither count nor threshold is range-checked.
            RemoteSettings2 settings = new RemoteSettings2(label, enabled, count, threshold);
            int tick = accessTock + 33;
            accessTick = tick % 128;
            int parity = tick % 2;
            return settings;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the enabled field as stored; the counter updates here change only the shared static
     * accessTick and accessTock.
     */
    public final boolean isEnabled() {
        int tick = accessTick + 97;
        int state = tick % 128;
        accessTock = state;
        boolean enabled;
        if ((tick % 2 == 0 ? 47 : 39) != 47) {
            enabled = this.enabled;
        } else {
            enabled = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 123;
        accessTick = state % 128;
        if ((state % 2 != 0 ? 0 : 1) != 0) {
            return enabled;
        }
        try {
            ((Object) null).hashCode();
            return enabled;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final double getThreshold() {
        // Reads accessTock once and bases both accessTick writes on that same value; the threshold
        // field returned is not touched.
        int tock = RemoteSettings2.accessTock;
        int tick = tock + 125;
        accessTick = tick % 128;
        int parity = tick % 2;
        double threshold = this.threshold;
        int nextTick = tock + 77;
        accessTick = nextTick % 128;
        int nextParity = nextTick % 2;
        return threshold;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int labelKey = TextUtils.indexOf("", '0', 0, 0) + 5000;
        Object[] labelOut = new Object[1];
        decodeString("", labelKey, labelOut);
        StringBuilder withLabel = builder.append(((String) labelOut[0]).intern()).append(label).append('\'');
        long uptimeMillis = SystemClock.uptimeMillis();
        int enabledKey = 8930 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] enabledOut = new Object[1];
        decodeString("", enabledKey, enabledOut);
        StringBuilder withEnabled = withLabel.append(((String) enabledOut[0]).intern()).append(enabled);
        int countKey = TextUtils.indexOf("", "", 0, 0) + 62851;
        Object[] countOut = new Object[1];
        decodeString("", countKey, countOut);
        StringBuilder withCount = withEnabled.append(((String) countOut[0]).intern()).append(count);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int thresholdKey = 3852 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] thresholdOut = new Object[1];
        decodeString("", thresholdKey, thresholdOut);
        String text = withCount.append(((String) thresholdOut[0]).intern()).append(threshold).append('}').toString();
        int tick = accessTock + 93;
        accessTick = tick % 128;
        int parity = tick % 2;
        return text;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so the compiler accepts throwing any
     * Throwable here. The return type lets callers write throw sneakyThrow(...), so flow analysis
     * sees that the method does not return normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
