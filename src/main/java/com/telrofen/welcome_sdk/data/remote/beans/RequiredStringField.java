/*
 * Holds one string that must be present in a JSON response body: fromJson uses
 * JSONObject.getString, which throws when the key is missing, and that failure leaves through
 * rethrow unchanged. Both the key and the toString prefix come from decodeChars. decodeChars
 * copies a slice of charTable, with each entry first mapped through a reflectively found method.
 * When encoded bytes exist, it rebuilds each char from itself and the previous output char, and it
 * finally rotates, reverses and shifts the result. Methods are resolved once per cache key in
 * ReflectionCache.methodCache and then reused; their names come from buildKeyName. The static
 * block sets mask, EMPTY_BYTES and charTable, which these steps read.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shield.text.IndexHolder;
import com.shield.text.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class RequiredStringField {
    public static byte[] EMPTY_BYTES = null;
    /**
     * Read only as mask & 3 when naming a method; the static block sets it to 0, but initTables
     * runs right after and leaves 94, so mask & 3 is 2.
     */
    public static int mask;
    private static int rotationIndex;
    private static int rotationBase;
    private static int lastIndex;
    private static int stepIndex;
    /**
     * Source chars for decodeChars; the static block sets it to an empty array, so the mapping
     * loop runs zero times.
     */
    private static char[] charTable;
    private String value;

    private RequiredStringField(String value) {
            this.value = value;
    }

    public static RequiredStringField fromJson(ResponseBody response) {
        try {
            String body = response.string();
            JSONObject json = new JSONObject(body);
            int[] params = {};
            Object[] out = new Object[1];
            // reverse is false here but true in toString; otherwise the two calls pass the same
            // arguments.
            decodeChars("", false, params, out);
            // getString throws JSONException when the key is absent, and fromJson passes it on
            // unchanged.
            String string = json.getString(((String) out[0]).intern());
            RequiredStringField field = new RequiredStringField(string);
            int step = stepIndex + 83;
            lastIndex = step % 128;
            int parity = step % 2;
            return field;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the string stored by fromJson; the counter writes around it change only static
     * fields.
     */
    public final String getValue() {
        int base = lastIndex;
        int step = base + 7;
        stepIndex = step % 128;
        int parity = step % 2;
        String result = this.value;
        int secondStep = base + 91;
        stepIndex = secondStep % 128;
        if ((secondStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 41 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] out = new Object[1];
        decodeChars("", true, params, out);
        // The result is the decoded prefix, the stored value and a closing brace.
        String result = builder.append(((String) out[0]).intern()).append(value).append('}').toString();
        int step = lastIndex + 99;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 52 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Decodes an encoded string literal into out[0]; params holds start, length, shift and rotation.
    private static void decodeChars(String encoded, boolean reverse, int[] params, Object[] out) {
        try {
            // One flag byte per char: a flag of 1 sends that char through the method cached as
            // 1060317447, and any other value sends it through the one cached as -1587784126.
            byte[] flags = encoded != null ? encoded.getBytes("") : null;
            IndexHolder holder = new IndexHolder();
            // params must hold at least four ints: start and length pick the slice, and shift and
            // rotation drive the last two steps.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int tableIndex = 0;
                // Both branches are picked by the parity of rotationIndex + 19, and both map a
                // table char through the same one-int method stored under 1810493880; they differ
                // in how the class-load arguments are computed.
                while (tableIndex < tableLength) {
                    int step = rotationIndex + 19;
                    rotationBase = step % 128;
                    if (step % 2 == 0) {
                        char current = table[tableIndex];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // The single argument is the table char widened to int, and the result
                            // is unboxed from a Character.
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1810493880);
                            if (method == null) {
                                // These calls return fixed values for empty or zero input: the
                                // first two arguments come to 928 and 37, the same as in the other
                                // branch.
                                Class cls = (Class) ReflectionCache.loadClass(928 - TextUtils.indexOf("", ""),
                                        TextUtils.lastIndexOf("", '0') + 38, (char) KeyEvent.keyCodeFromString(""));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                buildKeyName(first, second, (byte) (second + 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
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
                        decodedTable[tableIndex] = charValue;
                        tableIndex >>= 0;
                    } else {
                        char current = table[tableIndex];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1810493880);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(928 - View.getDefaultSize(0, 0),
                                        Gravity.getAbsoluteGravity(0, 0) + 37,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                buildKeyName(first, second, (byte) (second + 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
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
                        decodedTable[tableIndex] = charValue;
                        tableIndex++;
                    }
                }
                // The decoded table replaces charTable for this call only; the static field itself
                // keeps its contents.
                table = decodedTable;
            }
            char[] chars = new char[length];
            // Copies chars start through start + length - 1; a slice past the table end throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                holder.position = 0;
                // Each output char is fed to the next call as previous, starting from the zero
                // char, so every char depends on the ones before it; for example, position 0 uses
                // 0 and position 1 uses mixed[0].
                char previous = '\0';
                while (true) {
                    int position = holder.position;
                    if (position < length) {
                        if ((flags[position] == 1 ? 62 : 4) != 62) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1587784126);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(317
                                            - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            43 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (24826 - View.resolveSizeAndState(0, 0, 0)));
                                    byte first = (byte) -1;
                                    Object[] nameOut = new Object[1];
                                    // Every name lookup here passes a count of 0, so buildKeyName
                                    // emits one char and never reads EMPTY_BYTES.
                                    buildKeyName((byte) 54, first, (byte) (first + 1), nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = cls.getMethod(methodName, paramTypes);
                                    cache.put(-1587784126, method);
                                }
                                // Both mixing methods take (current, previous) as ints and return
                                // a Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[position] = charValue;
                        } else {
                            int step = rotationBase + 55;
                            rotationIndex = step % 128;
                            int parity = step % 2;
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1060317447);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(-16777026 - Color.rgb(0, 0, 0),
                                            (android.os.Process.myPid() >> 22) + 38,
                                            (char) (MotionEvent.axisFromString("") + 1));
                                    // After initTables, mask & 3 is 2, so the start argument is 2
                                    // and second is -1, which gives a count argument of 0.
                                    byte first = (byte) (mask & 3);
                                    byte second = (byte) (first - 3);
                                    Object[] nameOut = new Object[1];
                                    buildKeyName(first, second, (byte) (second + 1), nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = cls.getMethod(methodName, paramTypes);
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
                            mixed[position] = charValue;
                        }
                        // holder.position still equals position here, so previous is the char just
                        // written.
                        previous = mixed[holder.position];
                        // Nothing else in this loop moves holder.position, so the loop ends only
                        // if this call advances it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-2059926071);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int classId = 143 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int classSize = Color.alpha(0) + 18;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass(classId, classSize,
                                        (char) (8227
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                                byte first = (byte) -1;
                                Object[] nameOut = new Object[1];
                                buildKeyName((byte) 53, first, (byte) (first + 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-2059926071, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int step = rotationIndex + 33;
                        rotationBase = step % 128;
                        int parity = step % 2;
                        continue;
                    }
                    // Once every position is processed, the mixed chars replace the copied slice.
                    chars = mixed;
                    break;
                }
            }
            int index;
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab. A
            // rotation larger than length makes split negative, and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                index = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                index = 0;
            }
            // Reversal writes the chars in back-to-front order, so cdeab becomes baedc;
            // holder.position mirrors index as it goes.
            if ((reverse ? 1 : 0) != 0) {
                char[] reversed = new char[length];
                while (true) {
                    holder.position = index;
                    index = holder.position;
                    if ((index < length ? 0 : 1) != 0) {
                        chars = reversed;
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
            }
            // Each pass either adds params[3] to, or subtracts params[2] from, the char at
            // position, chosen by the parity of rotationBase + 75; only the subtracting branch
            // moves position forward.
            if (shift > 0) {
                holder.position = 0;
                while (true) {
                    int position = holder.position;
                    if (position >= length) {
                        break;
                    }
                    int base = rotationBase;
                    int step = base + 75;
                    rotationIndex = step % 128;
                    if (step % 2 != 0) {
                        chars[position] += params[3];
                        position *= 1;
                    } else {
                        chars[position] -= params[2];
                        position++;
                    }
                    holder.position = position;
                    base += 37;
                    rotationIndex = base % 128;
                    int parity = base % 2;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds count * 3 + 1 chars. The first char is 121 - start, plus offsetBase + 4 only when
     * EMPTY_BYTES is null. Each later char adds table[offset], with offset pre-incremented so
     * reading starts at offsetBase + 5.
     */
    private static void buildKeyName(byte start, short offsetBase, byte count, Object[] out) {
        byte[] table = EMPTY_BYTES;
        int size = count * 3 + 1;
        int current = 121 - start;
        int offset = offsetBase + 4;
        byte[] result = new byte[size];
        int position;
        if (table == null) {
            current += offset;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            offset++;
            int next = position + 1;
            result[position] = (byte) current;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            current = table[offset] + current;
            position = next;
        }
    }

    static void initTables() {
        EMPTY_BYTES = new byte[]{};
        // Called from the static block after mask = 0, so 94 is the value mask keeps.
        mask = 94;
    }

    static {
        mask = 0;
        initTables();
        rotationIndex = 0;
        rotationBase = 1;
        lastIndex = 0;
        stepIndex = 1;
        charTable = new char[]{};
    }

    /**
     * Throws the given Throwable unchecked; callers write throw rethrow(t) so the compiler sees
     * the method end there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
