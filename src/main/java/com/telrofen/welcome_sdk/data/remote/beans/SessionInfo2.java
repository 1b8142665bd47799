/*
 * Holds three strings (key, value and signature) read from the JSON body of an OkHttp response,
 * and exposes them through getters and toString. The JSON field names and the toString labels are
 * not stored as literals; decodeString builds each one at run time from a character table and a
 * seed value. decodeString looks up helper methods by reflection, caching each Method in
 * MethodCache.cache; buildName supplies their names from nameBytes. Several static counters are
 * updated on most calls as a side effect, and every checked exception leaves through sneakyThrow,
 * so no method declares one.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.protect.runtime.ArrayCursor;
import com.protect.runtime.reflect.MethodCache;

import okhttp3.ResponseBody;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class SessionInfo2 {
    /**
     * Source bytes for buildName, set by initNameBytes in the static initializer. decodeString
     * reads its first element, and sometimes its length, whenever a reflective lookup misses the
     * cache.
     */
    public static byte[] nameBytes = null;
    /**
     * decodeStep, decodeCursor, step and cursor are only ever assigned a non-negative sum modulo
     * 128, so they stay within 0 to 127.
     */
    private static int decodeStep;
    private static int decodeCursor;
    private static int step;
    private static int cursor;
    /**
     * decodeString tries the byte input first when useBytes is set, then the char input when
     * useChars is set, and otherwise falls back to the int codes.
     */
    private static boolean useChars;
    private static boolean useBytes;
    /**
     * decodeString passes this value through a reflective int-to-int call, and the result is
     * subtracted from every decoded character.
     */
    private static int seed;
    /**
     * Lookup table that decodeString copies, mapping each entry through a reflective char method,
     * before indexing into it; this array itself is left unchanged.
     */
    private static char[] alphabet;
    private String key;
    private String value;
    private String signature;

    static {
        initNameBytes();
        decodeStep = 0;
        decodeCursor = 1;
        step = 0;
        cursor = 1;
        useChars = true;
        useBytes = true;
        seed = -281996654;
        alphabet = new char[]{};
    }

    /**
     * Private, so fromJson is the only way an instance is created; the fields are assigned only
     * here.
     */
    private SessionInfo2(String key, String value, String signature) {
        this.key = key;
        this.value = value;
        this.signature = signature;
    }

    // Decodes an obfuscated string from codes, chars or bytes and stores it in out[0].
    private static void decodeString(int[] codes, String charData, int offset, String byteData, Object[] out) {
        try {
            // rawBytes keeps the null when byteData is null; otherwise it is replaced by the
            // encoded bytes of byteData.
            Object rawBytes = byteData;
            if (byteData != null) {
                int next = decodeCursor + 31;
                decodeStep = next % 128;
                int parity = next % 2;
                rawBytes = byteData.getBytes("");
                if (parity != 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            byte[] bytes = (byte[]) rawBytes;
            // chars stays null when charData is null, so the char branch needs non-null charData.
            char[] chars = (char[]) (charData != null ? charData.toCharArray() : charData);
            // position holds the loop index and length for the byte and char branches, and the
            // reflective advance call below updates it in place.
            ArrayCursor position = new ArrayCursor();
            char[] table = SessionInfo2.alphabet;
            // When the table is present, each entry is converted into a new array, and table is
            // repointed to that copy once the index passes the end.
            if ((table != null ? 1 : 0) == 1) {
                int length = table.length;
                char[] mapped = new char[length];
                int index = 0;
                while (true) {
                    if ((index < length ? 0 : 1) != 0) {
                        table = mapped;
                        break;
                    }
                    char original = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        // Fetches the Method from the shared cache by a fixed key; on a miss, it
                        // loads the owner class, builds the method name with buildName, resolves
                        // the method and stores it. Later calls skip the reflection.
                        Map<Integer, Object> cache = MethodCache.cache;
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 874,
                                    17 - TextUtils.indexOf("", ""), (char) (64635 - Drawable.resolveOpacity(0, 0)));
                            byte first = (byte) SessionInfo2.nameBytes[0];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            buildName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], int.class);
                            cache.put(-356544116, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[index] = charValue;
                    index++;
                }
            }
            // shift is computed once per call from seed and applied to every output character in
            // each branch.
            int seedValue = SessionInfo2.seed;
            int shift;
            try {
                Object[] args = {seedValue};
                Map<Integer, Object> cache = MethodCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    Class owner = (Class) MethodCache.loadClass(1251 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            TextUtils.indexOf("", "") + 19, (char) KeyEvent.keyCodeFromString(""));
                    byte[] source = SessionInfo2.nameBytes;
                    byte length = (byte) source.length;
                    byte first = (byte) source[0];
                    Object[] name = new Object[1];
                    buildName(length, first, (byte) first, name);
                    method = owner.getMethod((String) name[0], int.class);
                    cache.put(-958951840, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (useBytes) {
                int next = decodeCursor + 53;
                decodeStep = next % 128;
                int parity = next % 2;
                // The output has the same length as the input bytes, and the same value is stored
                // in position.length to bound the loop.
                char[] result = new char[position.length = bytes.length];
                position.index = 0;
                while (true) {
                    int current = position.index;
                    int length = position.length;
                    if (current < length) {
                        int roll = decodeCursor + 13;
                        decodeStep = roll % 128;
                        if ((roll % 2 != 0 ? 1 : 0) != 0) {
                            result[current] = (char) (table[bytes[length % 0 - current] >> offset] >> shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = position;
                                args[0] = position;
                                Map<Integer, Object> cache = MethodCache.cache;
                                Object method = cache.get(1349624526);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.loadClass(Color.rgb(0, 0, 0) + 16777738,
                                            TextUtils.indexOf("", "", 0) + 18, (char) TextUtils.indexOf("", ""));
                                    byte first = (byte) SessionInfo2.nameBytes[0];
                                    Object[] name = new Object[1];
                                    buildName((byte) 5, first, (byte) first, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1349624526, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        // Input is read from the end, so the output is reversed: for three bytes,
                        // current 0 reads bytes[2] and current 1 reads bytes[1]. Each byte plus
                        // offset selects a table entry, and shift is then subtracted.
                        length--;
                        result[current] = (char) (table[bytes[length - current] + offset] - shift);
                        // current is not incremented here; the loop depends on this reflective
                        // call, which receives position in both arguments, to advance
                        // position.index before continue re-reads it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> cache = MethodCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass(522 - View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte first = (byte) SessionInfo2.nameBytes[0];
                                Object[] name = new Object[1];
                                buildName((byte) 5, first, (byte) first, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Reached once position.index reaches the length, so the byte branch returns
                    // without falling through to the other inputs.
                    out[0] = new String(result);
                    return;
                }
            }
            // The char branch mirrors the byte branch but subtracts offset from each reversed char
            // instead of adding it.
            if ((useChars ? 1 : 0) != 0) {
                char[] result = new char[position.length = chars.length];
                position.index = 0;
                while (true) {
                    int current = position.index;
                    int length = position.length;
                    if ((current < length ? 0 : 1) != 1) {
                        length--;
                        result[current] = (char) (table[chars[length - current] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> cache = MethodCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                        + 522, 17 - MotionEvent.axisFromString(""),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte first = (byte) SessionInfo2.nameBytes[0];
                                Object[] name = new Object[1];
                                buildName((byte) 5, first, (byte) first, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int roll = decodeCursor + 43;
                        decodeStep = roll % 128;
                        int parity = roll % 2;
                        continue;
                    }
                    // Stores the decoded string in out[0] and returns, so the code branch below is
                    // not reached from here.
                    String decoded = new String(result);
                    int roll = decodeCursor + 81;
                    decodeStep = roll % 128;
                    if (roll % 2 != 0) {
                        try {
                            ((Object) null).hashCode();
                            out[0] = decoded;
                            return;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    out[0] = decoded;
                    return;
                }
            }
            // Fallback over the int codes, which advances position.index directly instead of
            // through the reflective call.
            char[] result = new char[position.length = codes.length];
            position.index = 0;
            while (true) {
                int current = position.index;
                int length = position.length;
                if (current >= length) {
                    break;
                }
                length--;
                result[current] = (char) (table[codes[length - current] - offset] - shift);
                current++;
                position.index = current;
                int roll = decodeStep + 23;
                decodeCursor = roll % 128;
                int parity = roll % 2;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any failure, including reflection errors and exceptions thrown by the helpers, is
            // rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from nameBytes and stores it in out[0].
    private static void buildName(short base, int start, short half, Object[] out) {
        // Output length is always odd: a half of 3 gives 7 bytes.
        int size = half * 2 + 1;
        // The first output byte is base + 103. Each later byte adds the next nameBytes entry to a
        // running total, cut to a byte when stored, so the entries act as differences between
        // successive characters.
        int value = base + 103;
        // Reading starts at 4 - start * 3; for example, a start of 1 begins at nameBytes[1].
        int index = 4 - start * 3;
        byte[] source = SessionInfo2.nameBytes;
        byte[] result = new byte[size];
        int position = -1;
        int last = size - 1;
        if (source == null) {
            value += last;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char with the same unsigned value, from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += source[index];
            index++;
        }
    }

    /**
     * Called once from the static initializer, before the counters are set; it replaces nameBytes
     * with a new array.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    public static SessionInfo2 fromJson(ResponseBody httpResponse) {
        try {
            // ResponseBody.string() reads the whole body into memory and can be consumed only
            // once, so the caller must not read the body again.
            String body = httpResponse.string();
            JSONObject json = new JSONObject(body);
            // combineMeasuredStates(0, 0) is 0, so keyOffset is 127.
            int keyOffset = 127 - View.combineMeasuredStates(0, 0);
            Object[] keyName = new Object[1];
            decodeString(null, null, keyOffset,
                    "", keyName);
            // optString returns an empty string when the key field is missing, whereas value and
            // signature use getString and throw a JSONException when absent.
            String key = json.optString(((String) keyName[0]).intern());
            // The long-press timeout in milliseconds shifted right by 16 is 0 for any timeout
            // under 65536, which gives an offset of 127.
            int valueOffset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] valueName = new Object[1];
            decodeString(null, null, valueOffset, "",
                    valueName);
            String value = json.getString(((String) valueName[0]).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The sign of elapsedRealtime plus 126 gives 127 for any positive uptime.
            int signatureOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
            Object[] signatureName = new Object[1];
            decodeString(null, null, signatureOffset, "", signatureName);
            String signature = json.getString(((String) signatureName[0]).intern());
            SessionInfo2 sessionInfo2 = new SessionInfo2(key, value, signature);
            int next = SessionInfo2.cursor + 63;
            SessionInfo2.step = next % 128;
            int parity = next % 2;
            return sessionInfo2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the value field; reading it also writes step twice, using the cursor value captured
     * at entry.
     */
    public final String getValue() {
        int current = SessionInfo2.cursor;
        int next = current + 23;
        step = next % 128;
        int parity = next % 2;
        String str = this.value;
        int after = current + 31;
        step = after % 128;
        int afterParity = after % 2;
        return str;
    }

    /**
     * Returns the key field after moving step and then cursor forward; the parity of the new
     * cursor value selects the return path.
     */
    public final String getKey() {
        int next = SessionInfo2.cursor + 85;
        int folded = step = next % 128;
        int parity = next % 2;
        String str = this.key;
        int after = folded + 63;
        SessionInfo2.cursor = after % 128;
        if ((after % 2 == 0 ? 41 : 72) != 41) {
            return str;
        }
        try {
            int trap = 49 / 0;
            return str;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Reads the signature field while updating cursor from step and then step from the new cursor,
     * with parity choosing between the paths.
     */
    public final String getSignature() {
        int next = step + 105;
        int folded = next % 128;
        SessionInfo2.cursor = folded;
        String str;
        if ((next % 2 == 0 ? 54 : 96) != 96) {
            str = this.signature;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            str = this.signature;
        }
        folded += 47;
        step = folded % 128;
        if ((folded % 2 != 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            int trap = 83 / 0;
            return str;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // getTrimmedLength("") is 0, so the label offsets here are 127, the same as the offsets in
        // fromJson.
        int keyOffset = TextUtils.getTrimmedLength("") + 127;
        Object[] keyLabel = new Object[1];
        decodeString(null, null, keyOffset,
                "",
                keyLabel);
        StringBuilder append = sb.append(((String) keyLabel[0]).intern()).append(key).append('\'');
        // keyCodeFromString("") gives KEYCODE_UNKNOWN, which is 0, so this offset is 127 as well.
        int valueOffset = KeyEvent.keyCodeFromString("") + 127;
        Object[] valueLabel = new Object[1];
        decodeString(null, null, valueOffset,
                "",
                valueLabel);
        StringBuilder append2 = append.append(((String) valueLabel[0]).intern()).append(value).append('\'');
        // getDefaultSize(0, 0) returns its size argument of 0, so the signature label also uses
        // offset 127.
        int signatureOffset = View.getDefaultSize(0, 0) + 127;
        Object[] signatureLabel = new Object[1];
        decodeString(null, null, signatureOffset, "", signatureLabel);
        String text = append2.append(((String) signatureLabel[0]).intern()).append(signature).append('\'').append('}').toString();
        int next = step + 27;
        SessionInfo2.cursor = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return text;
        }
        try {
            int trap = 75 / 0;
            return text;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked at run time, so checked exceptions pass through
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
