/*
 * Turns an HTTP response body into a list of LibraryFileInfo records. parseEntries reads the body
 * as a JSON object and takes one string field from it. It splits that string on a separator and
 * groups the pieces four at a time into entries, which getEntries returns. The field key and the
 * separator both come from decodeString, which rebuilds text one character at a time through two
 * static methods found by reflection and memoized in ReflectionCache.cache. Both decoding inputs,
 * dataBytes and decodeKey, are set in the static initializer before any parse call can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.runtime.CharCipher;
import com.guard.runtime.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RecordParser {
    /**
     * Byte table that decodeBytes walks as a run of increments; it is replaced in the static
     * initializer.
     */
    public static byte[] dataBytes = null;
    /**
     * Source of the cipher key: XORed with a constant before CharCipher.transform, and passed raw
     * as the third argument to the per-character method.
     */
    private static long decodeKey;
    private List<LibraryFileInfo> entries;

    static {
        // Must run before parseEntries, because decodeString reads both static values.
        initDataBytes();
        initDecodeKey();
        ViewConfiguration.getWindowTouchSlop();
    }

    private RecordParser(List<LibraryFileInfo> entries) {
        this.entries = entries;
    }

    /**
     * Any failure, such as a JSONException or a NumberFormatException from a size field, leaves
     * through rethrow unchanged, so a caller gets either the full list or no parser at all.
     */
    public static RecordParser parseEntries(okhttp3.ResponseBody body) {
        try {
            JSONObject json = new JSONObject(body.string());
            Object[] keyResult = new Object[1];
            decodeString("", android.os.Process.myPid() >> 22, keyResult);
            // optString yields an empty string for a missing key, which splits into one field, so
            // the loop adds nothing and the list is empty.
            String joined = json.optString(((String) keyResult[0]).intern());
            List<LibraryFileInfo> entries = new ArrayList<>();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] separatorResult = new Object[1];
            // The seed is 1 minus the sign of the CPU time: a positive time gives 0, and a time of
            // zero gives 1.
            decodeString("", 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), separatorResult);
            // split treats the separator as a regular expression and drops trailing empty fields.
            String[] fields = joined.split(((String) separatorResult[0]).intern());
            // Every entry takes four consecutive fields; the third one is not used.
            for (int i = 0; i + 3 < fields.length; i += 4) {
                // With ten fields, entries start at i = 0 and i = 4, and i = 8 stops because 11 is
                // not below 10, so the last two fields are ignored.
                LibraryFileInfo entry = new LibraryFileInfo();
                entry.setFileName(fields[i]);
                entry.setChecksum(fields[i + 1]);
                entry.setFileSize(Long.parseLong(fields[i + 3]));
                entries.add(entry);
            }
            return new RecordParser(entries);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final List<LibraryFileInfo> getEntries() {
        return this.entries;
    }

    static void initDataBytes() {
        dataBytes = new byte[]{};
    }

    static void initDecodeKey() {
        decodeKey = 1965677050801753189L;
    }

    /**
     * The single result goes to out[0]. The first four transformed characters act only as a key
     * and are cut off at the end, so the transformed array needs at least four characters.
     */
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            CharCipher cipher = new CharCipher();
            char[] chars = CharCipher.transform(decodeKey ^ 0x89d2dc9547494d05L, input, seed);
            cipher.index = 4;
            while (cipher.index < chars.length) {
                int index = cipher.index;
                int offset = cipher.offset = index - 4;
                // index % 4 picks one of the four key characters; for example, index 6 is mixed
                // with chars[2].
                long mixed = chars[index] ^ chars[index % 4];
                Map<Integer, Object> cache;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeKey;
                    args[1] = (long) offset;
                    args[0] = mixed;
                    cache = ReflectionCache.cache;
                    // Only the first call resolves the class and the method; later characters
                    // reuse the cached Method.
                    Object method = cache.get(-2025521385);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ReflectionCache.loadClass(
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1123,
                                Color.red(0) + 19, (char) (27357 - Color.green(0)));
                        byte position = (byte) -1;
                        byte base = (byte) (position + 1);
                        Object[] nameResult = new Object[1];
                        // With a count of 0 the name is one byte long, so decodeBytes returns
                        // before it reads dataBytes.
                        decodeBytes(position, base, base, nameResult);
                        method = type.getMethod((String) nameResult[0], long.class, long.class, long.class);
                        cache.put(-2025521385, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws, so the cause is rethrown to
                    // surface the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decoded;
                // Steps the cipher state to the next character.
                try {
                    Object[] args = new Object[2];
                    args[1] = cipher;
                    args[0] = cipher;
                    Object method = cache.get(436163777);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 1440,
                                View.resolveSize(0, 0) + 32, (char) (View.MeasureSpec.getSize(0) + 4586)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(436163777, method);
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
            // Skips the four leading key characters.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a name of count * 4 + 1 bytes. The first byte starts from 117 - base * 3, and each
     * later byte adds the next dataBytes entry, starting at position + 5. String(byte[], 0) puts
     * each byte in a char with a zero high byte.
     */
    private static void decodeBytes(int position, byte base, short count, Object[] out) {
        byte[] data = RecordParser.dataBytes;
        int value = 117 - base * 3;
        int index = position + 4;
        int length = count * 4 + 1;
        byte[] result = new byte[length];
        int written = -1;
        int last = length - 1;
        if (data == null) {
            value = index + value;
        }
        while (true) {
            index++;
            written++;
            result[written] = (byte) value;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += data[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
