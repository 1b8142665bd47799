/*
 * Holds a session's name, a long timeout value and its SessionSettings, and converts them to JSON,
 * from JSON, and to a readable string. The JSON keys and the labels in toString are not literals:
 * each is produced at run time by decodeString. decodeString reads its input in reverse, maps each
 * value through a character table, and subtracts a shift. Both the table mapping and the shift
 * come from static methods looked up by reflection. Those Method objects are resolved once and
 * kept in ReflectionCache.cache under fixed integer keys. decodeMethodName builds the method names
 * from nameBytes. The static counters are shared, unsynchronized state that several methods
 * rewrite as they run.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.protect.runtime.DecodeCursor;
import com.protect.runtime.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfo {
    /**
     * Read by decodeMethodName as a table of differences between successive name bytes. The static
     * initializer replaces the null given here with the array from initNameBytes.
     */
    public static byte[] nameBytes = null;
    /**
     * Each counter is rewritten from its partner as (partner + constant) % 128, so the stored
     * values stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int jsonCounter;
    private static int jsonCounterNext;
    /**
     * These flags choose which input decodeString reads, with the byte branch checked first. In
     * the shown code, only the static initializer assigns them, and it sets both to true.
     */
    private static boolean decodeChars;
    private static boolean decodeBytes;
    /**
     * Passed to a reflected static method whose Integer result is the shift subtracted from every
     * decoded character.
     */
    private static int offsetSeed;
    /**
     * decodeString never writes back to this field; each call builds its own mapped copy of the
     * table and indexes that copy.
     */
    private static char[] charTable;
    public String name;
    /**
     * fromJson fills this with System.currentTimeMillis() at parse time. toJson does not write it,
     * while toString prints it.
     */
    public long timeout;
    public SessionSettings settings;

    static {
        // Static initializers run in textual order, so this call overwrites the null from the
        // field declaration before any decoding can happen.
        initNameBytes();
        decodeCounter = 0;
        decodeCounterNext = 1;
        jsonCounter = 0;
        jsonCounterNext = 1;
        decodeChars = true;
        decodeBytes = true;
        offsetSeed = -281996702;
        charTable = new char[]{};
    }

    /**
     * Stores the three arguments exactly as passed, with no null checks.
     */
    public SessionInfo(String name, long timeout, SessionSettings settings) {
        this.name = name;
        this.timeout = timeout;
        this.settings = settings;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(int[] codes, String chars, int offset, String bytes, Object[] out) {
        try {
            Object raw = bytes;
            if (bytes != null) {
                int step = decodeCounter + 123;
                decodeCounterNext = step % 128;
                int parity = step % 2;
                raw = bytes.getBytes("");
                if (parity == 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            byte[] byteInput = (byte[]) raw;
            // charInput ends up null when chars is null; otherwise it is the character array of
            // chars.
            char[] charInput = (char[]) ((chars != null ? 1 : 0) != 1 ? chars : chars.toCharArray());
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                // Every table entry is passed through a reflected static int-to-Character method.
                // The results go into a fresh array, which then replaces the local table.
                for (int index = 0; (index < length ? 88 : 2) != 2; index++) {
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The reflected Method is built only on a cache miss and stored under the
                        // same key, so later calls in this process reuse it.
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') + 825,
                                    -16777199 - Color.rgb(0, 0, 0),
                                    (char) (64634 - TextUtils.lastIndexOf("", '0', 0, 0)));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b & 5);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 5), nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-356544116, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the invoked method throws in an
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, while failures with no cause are rethrown as they are.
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
            int seed = offsetSeed;
            int shift;
            try {
                Object[] args = {seed};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 1251,
                            -16777197 - Color.rgb(0, 0, 0),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1));
                    byte b = (byte) -1;
                    byte b1 = (byte) -b;
                    Object[] nameOut = new Object[1];
                    decodeMethodName(b, b1, (byte) (b1 - 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    cache.put(-958951840, method);
                }
                // The shift is computed once per call, so every character in this decode is
                // reduced by the same amount.
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            if (decodeBytes) {
                char[] result = new char[cursor.length = byteInput.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int end = cursor.length;
                    if (index < end) {
                        end--;
                        // The input is read back to front. With length 3, index 0 reads
                        // byteInput[2], index 1 reads [1], and index 2 reads [0]. Java bytes are
                        // signed, so values above 127 arrive as negatives before offset is added.
                        // A sum outside the table throws ArrayIndexOutOfBoundsException.
                        result[index] = (char) (table[byteInput[end - index] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.resolveClass(523
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        18 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (android.os.Process.myPid() >> 22));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            // Advances the cursor
                            ((Method) method).invoke(null, args);
                            // The loop re-reads cursor.index at the top, so it ends only once the
                            // reflected call has moved the index up to cursor.length.
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            if (decodeChars) {
                char[] result = new char[cursor.length = charInput.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int end = cursor.length;
                    if (index < end) {
                        end--;
                        // The same reversed read as the byte branch, except that offset is
                        // subtracted from the character value here instead of added.
                        result[index] = (char) (table[charInput[end - index] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(522 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        View.MeasureSpec.getSize(0) + 18, (char) TextUtils.getCapsMode("", 0, 0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            // Advances the cursor
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            // Unlike the other two branches, this one advances cursor.index directly rather than
            // through the reflected call.
            char[] result = new char[cursor.length = codes.length];
            cursor.index = 0;
            int step = decodeCounterNext + 5;
            decodeCounter = step % 128;
            int parity = step % 2;
            while (true) {
                int index = cursor.index;
                int end = cursor.length;
                if ((index < end ? 62 : 72) != 62) {
                    out[0] = new String(result);
                    return;
                }
                int loopStep = decodeCounterNext + 19;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                end--;
                result[index] = (char) (table[codes[end - index] - offset] - shift);
                index++;
                cursor.index = index;
            }
        } catch (Throwable t) {
            // Every failure, including causes rethrown above, leaves through sneakyThrow and keeps
            // its original type without any wrapping.
            throw sneakyThrow(t);
        }
    }

    // Builds a reflected method name from nameBytes and stores it in out[0].
    private static void decodeMethodName(short start, int base, short count, Object[] out) {
        byte[] key = SessionInfo.nameBytes;
        int value = 108 - base;
        int size = count * 2 + 1;
        int position = start + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (key == null) {
            // With no key, the starting value comes from position and last instead of from base.
            value = position + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value += -key[position];
        }
    }

    /**
     * Replaces nameBytes with a new, empty array.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    /**
     * A message that came in as a chat signal, written by {@link #toJson()} on the other side: the
     * text under the same key, stamped with the time it arrived. Data that is not JSON is the text.
     */
    public static SessionInfo fromJson(String json, SessionSettings author) {
        // The decoded key is looked up in the parsed object, and optString returns an empty string
        // when that key is absent. The SessionSettings argument is stored unchanged as settings.
        int offset = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decodeString(null, null, offset, "", out);
        String text;
        try {
            text = new JSONObject(json).optString(((String) out[0]).intern());
        } catch (JSONException e) {
            text = json;
        }
        return new SessionInfo(text, System.currentTimeMillis(), author);
    }

    /**
     * Writes name and settings under two decoded keys, leaving timeout out, so fromJson on the
     * result gives a new arrival time. If put throws, the stack trace is printed and the object
     * built so far is returned.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            int offset = 127 - Gravity.getAbsoluteGravity(0, 0);
            Object[] out = new Object[1];
            decodeString(null, null, offset, "", out);
            object.put(((String) out[0]).intern(), name);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The offset for the settings key is 126 plus the sign (-1, 0 or 1) of the platform's
            // zoom-controls timeout.
            int settingsOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
            Object[] settingsOut = new Object[1];
            decodeString(null, null, settingsOffset, "", settingsOut);
            object.put(((String) settingsOut[0]).intern(), settings);
        } catch (JSONException e) {
            e.printStackTrace();
            return object.toString();
        }
        int step = jsonCounterNext + 109;
        jsonCounter = step % 128;
        int parity = step % 2;
        return object.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int flag = 0;
        int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] nameOut = new Object[1];
        decodeString(null, null, nameOffset,
                "",
                nameOut);
        StringBuilder withName = builder.append(((String) nameOut[0]).intern()).append(name).append('\'');
        int timeoutOffset = View.combineMeasuredStates(0, 0) + 127;
        Object[] timeoutOut = new Object[1];
        decodeString(null, null, timeoutOffset, "", timeoutOut);
        StringBuilder withTimeout = withName.append(((String) timeoutOut[0]).intern()).append(timeout);
        int settingsOffset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] settingsOut = new Object[1];
        decodeString(null, null, settingsOffset, "", settingsOut);
        String s = withTimeout.append(((String) settingsOut[0]).intern()).append(settings).append('}').toString();
        int step = jsonCounter + 51;
        jsonCounterNext = step % 128;
        if ((step % 2 != 0 ? 1 : flag) != 1) {
            try {
                ((Object) null).hashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Type erasure turns the cast to T into a no-op, so the original Throwable, checked or not, is
     * thrown without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), which the compiler treats as ending the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
