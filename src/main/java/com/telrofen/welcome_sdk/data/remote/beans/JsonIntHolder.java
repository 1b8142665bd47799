/*
 * Parses a reply body into one int, read under a JSON key that decryptString assembles at run
 * time, and renders it in toString behind a prefix built the same way. decryptString maps the
 * characters of charTable through a method found by reflection, gets a key value from seedKey
 * through another, and builds the output char by char, while decodeName supplies each method's
 * name. Found methods are stored in ReflectionCache.methodCache under fixed integer keys and
 * reused on later calls. The static counters are shared by every caller without locking.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeCursor;
import com.guard.strings.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class JsonIntHolder {
    /**
     * cursor and offset are rewritten during each decode, and the parity of offset picks the
     * per-character branch, so a decode's path depends on earlier calls.
     */
    private static int cursor = 0;
    private static int offset = 1;
    /**
     * The only instance state, set once by the private constructor and read by getValue and
     * toString.
     */
    private int  value;
    /**
     * Read by decodeName past its first byte; initTables sets it, and being public it can be
     * replaced from anywhere.
     */
    public static byte[] byteTable;
    /**
     * Source table for decryptString; each call maps its chars into a new array and leaves this
     * one unchanged.
     */
    private static char[] charTable = {};
    /**
     * seqA and seqB are moved by parseFromJson, getValue and toString; their parity selects
     * branches in getValue and toString.
     */
    private static int seqA = 0;
    private static int seqB = 1;
    /**
     * flagD and flagE select decryptString's branch; no shown code assigns them, so the flagE
     * branch is the one that runs.
     */
    private static boolean flagD = true;
    private static boolean flagE = true;
    /**
     * Passed to the reflected key method on every decode; the keyValue it yields is subtracted
     * from or added to each mapped char.
     */
    private static int seedKey = -281996686;

    static {
        // Runs once when the class is initialised, so byteTable is set before any parse or decode.
        initTables();
    }

    static void initTables() {
        byteTable = new byte[] {};
    }


    public static JsonIntHolder parseFromJson(ResponseBody responseBody) {

        try {
            String body = responseBody.string();
            JSONObject json = new JSONObject(body);
            Object[] res = new Object[1];
            // The JSON key is produced into res[0] before the lookup, with a shift of 127 plus a
            // platform call's result.
            decryptString(null, null,
                    127 + Gravity.getAbsoluteGravity(0, 0),
                    "",
                    res);
            // getInt throws JSONException when the key is missing or not a number, and the catch
            // below passes that on.
            JsonIntHolder instance = new JsonIntHolder(json.getInt(
                    ((String) res[0]).intern()
            ));
            seqA = (seqB + 37) % 128;
            return instance;
        } catch (Throwable throwable) {
            // rethrow lets a checked IOException or JSONException escape unchanged though the
            // method declares none, so callers see the original type.
            throw rethrow(throwable);
        }
    }


    /**
     * Private, so instances exist only through parseFromJson and always hold a parsed value.
     */
    private JsonIntHolder(int value) {
        this.value = value;
    }

    // Rebuilds an obfuscated string through the character table and stores it in out[0].
    private static void decryptString(int[] codes, String text, int shift, String encoded, Object[] out) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            DecodeCursor holder = new DecodeCursor();
            char[] table = charTable;
            // Each char goes through an int-to-char method found by reflection, and the mapped
            // copy replaces table for this call only.
            if (table != null) {
                cursor = (offset + 81) % 128;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int pos = 0; pos < tableLength; pos++) {
                    cursor = (offset + 125) % 128;
                    char original = table[pos];
                    char mappedChar;
                    try {
                        Object[] args = {(int) original};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // On a cache miss the class comes from ReflectionCache.loadClass and the
                        // method name from decodeName, then the method is stored so later chars
                        // skip the lookup.
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classId = 874 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int nameLength = View.MeasureSpec.getSize(0) + 17;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, nameLength,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64634));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-356544116, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own exception, and an error without a cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[pos] = mappedChar;
                }
                table = mapped;
            }
            int keyValue;
            // keyValue is computed once per call and applied to every output char.
            try {
                Object[] args = {seedKey};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1251,
                            TextUtils.indexOf("", "") + 19, (char) (ViewConfiguration.getTapTimeout() >> 16));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, (byte) byteTable.length, name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(-958951840, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Works back to front: output position index takes input byte length-1-index, offset
            // by shift to index the mapped table, less keyValue.
            if (flagE) {
                char[] decoded = new char[holder.length = bytes.length];
                holder.index = 0;
                offset = (cursor + 71) % 128;
                // The loop body never advances holder.index itself; the reflected two-argument
                // call that receives holder must move it, or the loop does not end.
                while (holder.index < holder.length) {
                    int index = holder.index;
                    int length = holder.length;
                    cursor = (offset + 107) % 128;
                    // The parity of offset+107 picks the formula for each character, so shared
                    // counter state decides which one applies.
                    if ((offset + 107) % 2 == 0) {
                        decoded[index] = (char) (table[bytes[(length - 1) - index] + shift] - keyValue);
                        try {
                            Object[] args = {holder, holder};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') + 474,
                                        18 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) TextUtils.getOffsetAfter("", 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, zero, (byte) (zero + 5), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        decoded[index] = (char) (table[bytes[length % 1 % index] + shift] + keyValue);
                        try {
                            Object[] args = {holder, holder};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 521,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, zero, (byte) (zero + 5), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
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
                }
                // out[0] receives the whole string and the method returns before the other
                // branches.
                out[0] = new String(decoded);
                return;
            }
            if (!flagD) {
                char[] decoded = new char[holder.length = codes.length];
                int index = 0;
                while (true) {
                    holder.index = index;
                    index = holder.index;
                    int length = holder.length;
                    if (index >= length) {
                        break;
                    }
                    offset = (cursor + 95) % 128;
                    length--;
                    if ((cursor + 95) % 2 == 0) {
                        decoded[index] = (char) (table[codes[length * index] + shift] << keyValue);
                        index >>>= 1;
                        continue;
                    }
                    decoded[index] = (char) (table[codes[length - index] - shift] - keyValue);
                    index++;
                }
                String str3 = new String(decoded);
                offset = (cursor + 75) % 128;
                out[0] = str3;
                return;
            }
            // Fallback branch: reverses text, indexing the mapped table by each char less shift
            // and subtracting keyValue, again relying on the reflected call to advance
            // holder.index.
            char[] decoded = new char[holder.length = chars.length];
            holder.index = 0;
            while (holder.index < holder.length) {
                int index = holder.index;
                int length = holder.length;
                decoded[index] = (char) (table[chars[(length - 1) - index] - shift] - keyValue);
                try {
                    Object[] args = {holder, holder};
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(1349624526);
                    if (method == null) {
                        int classId = (android.os.Process.myTid() >> 22) + 522;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, (byte) (zero + 5), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1349624526, method);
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
            out[0] = new String(decoded);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a short name from byteTable and stores it in out[0].
    private static void decodeName(byte lengthSeed, short indexSeed, int valueSeed, Object[] out) {
        // Every caller passes lengthSeed 0, so size is 1 and the loop writes its single byte and
        // returns on the first pass without reading byteTable.
        int size = 1 - lengthSeed * 4;
        int current = valueSeed + 103;
        byte[] table = byteTable;
        int index = 3 - indexSeed * 2;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int pos = 0;
        // A longer name would read table on each later pass, so it needs byteTable to be non-null.
        if (table == null) {
            current = index + current;
        }
        while (true) {
            bytes[pos] = (byte) current;
            if (pos == last) {
                // This byte-array constructor turns each byte into a char with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            pos++;
            current = table[index] + current;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final int getValue() {

        int result;
        // The result is value; the counter updates around it change seqA for later calls.
        seqA = (seqB + 95) % 128;
        if ((seqB + 95) % 2 == 0) {
            result = value;
        } else {
            result = value;
            int length = ((Object[]) null).length;
        }

        seqA = (seqB + 73) % 128;
        return result;
    }


    @Override
    public final String toString() {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] result = new Object[1];
        decryptString(null,
                null,
                127 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                "",
                result);
        // Example: with value 42 the result is the built prefix followed by "42}".
        String r = new StringBuilder()
                .append(((String) result[0]).intern()).append(value).append('}')
                .toString();
        // seqB changes here, which shifts the parity that later getValue calls test.
        seqB = (seqA + 91) % 128;


        if ((seqA + 91) % 2 == 0) {
            int quotient = 15 / 0;
        }

        return r;
    }

}
