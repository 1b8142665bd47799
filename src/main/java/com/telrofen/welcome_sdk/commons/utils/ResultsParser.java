/*
 * Turns JSON from remote results into pairs of strings and ResultsStatus values, and turns JSON
 * objects and arrays into plain maps and lists. Each status parser gets its JSON field names from
 * decodeString, which writes a name into a one-element array. decodeString in turn calls methods
 * found by reflection, caches them in ReflectionCache.methods, and gets their names from
 * decodeBytes, which reads the static nameBytes table. toMap and toList call each other to convert
 * nested values. The static counters are shared by every method here and are rewritten on each
 * call.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.strings.IndexHolder;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import androidx.core.util.Pair;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public final class ResultsParser {
    /**
     * Table read by decodeBytes; decodeString also passes its length on to decodeBytes. It is set
     * by initKey from the static initializer.
     */
    public static byte[] nameBytes = null;
    /**
     * Read only by decodeString, where it feeds the parity steps.
     */
    private static int decodeCounter;
    /**
     * flowCounter and flowIndex are updated in turn by the parse and conversion methods.
     */
    private static int flowCounter;
    private static int flowIndex;
    /**
     * decodeFromBytes and decodeFromChars pick which input decodeString reads: bytes when
     * decodeFromBytes is set, otherwise chars when decodeFromChars is set, otherwise the int
     * codes.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Passed through a reflected int-to-int method to get the shift that decodeString subtracts
     * from every output character.
     */
    private static int charKey;
    /**
     * Lookup table that each input code indexes after the offset is applied.
     */
    private static char[] alphabet;

    static {
        // Runs first so that nameBytes is set before any decode can read it.
        initKey();
        decodeCounter = 0;
        flowCounter = 0;
        flowIndex = 1;
        decodeFromChars = true;
        decodeFromBytes = true;
        charKey = -281996587;
        alphabet = new char[]{};
    }

    /**
     * Reads two string fields and a status field, and returns them as (outer, (inner, status)). A
     * missing string field gives an empty string from optString. A missing or unknown status name
     * makes ResultsStatus.valueOf throw IllegalArgumentException, which is logged, and the method
     * then returns null instead of a partial pair.
     */
    public static Pair<String, Pair<String, ResultsStatus>> parseNestedStatus(JSONObject object) {
        int fallback;
        Pair result;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            int outerKeyIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
            Object[] outerKeyOut = new Object[1];
            // Each field name is decoded afresh on every call and read back from outKeyOut[0], so
            // a change to the name table changes every key this method looks up.
            decodeString(null, null, outerKeyIndex, "", outerKeyOut);
            fallback = 0;
            String outerKey = object.optString(((String) outerKeyOut[0]).intern());
            int innerKeyIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] innerKeyOut = new Object[1];
            decodeString(null, null, innerKeyIndex, "", innerKeyOut);
            String innerKey = object.optString(((String) innerKeyOut[0]).intern());
            int statusKeyIndex = TextUtils.lastIndexOf("", '0') + 128;
            Object[] statusKeyOut = new Object[1];
            decodeString(null, null, statusKeyIndex, "", statusKeyOut);
            // Enum valueOf matches names exactly, including case, so the JSON text must spell a
            // constant exactly.
            ResultsStatus status = ResultsStatus.valueOf(object.optString(((String) statusKeyOut[0]).intern()));
            Pair inner = new Pair<>(innerKey, status);
            result = new Pair<>(outerKey, inner);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        int next = flowCounter + 9;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 1 : fallback) != 1) {
            try {
                ((Object) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Builds a map in array order, keyed by each element's key field, whose value is a (name,
     * status) pair. An element that is not a JSON object (getJSONObject throws JSONException) or
     * whose status is unknown is logged and skipped, and the loop goes on. An empty array gives an
     * empty map. With duplicate keys the later element's pair replaces the earlier one, but the
     * key keeps its first position.
     */
    public static LinkedHashMap<String, Pair<String, ResultsStatus>> parseStatusMap(JSONArray array) {
        LinkedHashMap map = new LinkedHashMap<>();
        // array.length() is read on every pass, so a null array fails here with a
        // NullPointerException before anything is parsed.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                int keyIndex = Color.green(0) + 127;
                Object[] keyOut = new Object[1];
                decodeString(null, null, keyIndex, "", keyOut);
                String key = jsonObject.optString(((String) keyOut[0]).intern());
                int nameKeyIndex = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                Object[] nameKeyOut = new Object[1];
                decodeString(null, null, nameKeyIndex, "", nameKeyOut);
                String name = jsonObject.optString(((String) nameKeyOut[0]).intern());
                int statusKeyIndex = 127 - Drawable.resolveOpacity(0, 0);
                Object[] statusKeyOut = new Object[1];
                decodeString(null, null, statusKeyIndex, "", statusKeyOut);
                ResultsStatus status = ResultsStatus.valueOf(jsonObject.optString(((String) statusKeyOut[0]).intern()));
                // Reached only after all three fields were read and the status resolved, so a
                // failing element never adds a half-filled entry.
                map.put(key, new Pair<>(name, status));
            } catch (IllegalArgumentException | JSONException e) {
                Timber.e(e);
            }
        }
        int next = flowCounter + 75;
        flowIndex = next % 128;
        int parity = next % 2;
        return map;
    }

    // Decodes an obfuscated string literal and stores it in out[0].
    private static void decodeString(int[] codes, String chars, int offset, String bytesText, Object[] out) {
        // Every throwable in the body, checked ones included, ends up at rethrowAsNonChecked and
        // reaches the caller unwrapped.
        try {
            Object bytesSource = bytesText;
            // With no bytesText the byte source stays null. The byte path further down then cannot
            // be used, because it reads bytes.length.
            if (bytesText != null) {
                int next = decodeCounter + 67;
                int counterMod = next % 128;
                int branch = next % 2 == 0 ? 0 : 1;
                bytesSource = bytesText.getBytes("");
                if (branch != 1) {
                    try {
                        int trap = 87 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            byte[] bytes = (byte[]) bytesSource;
            Object charsSource;
            // The char input is copied into an array only when chars is given; otherwise charCodes
            // stays null for the later paths.
            if (chars != null) {
                int next = decodeCounter + 33;
                int counterMod = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    charsSource = chars.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    charsSource = chars.toCharArray();
                }
            } else {
                charsSource = chars;
            }
            char[] charCodes = (char[]) charsSource;
            // Holds the loop position and length that the reflected step method receives. Both
            // loops that use it read the next position back from holder.position after the call,
            // rather than counting up locally.
            IndexHolder holder = new IndexHolder();
            char[] alphabet = ResultsParser.alphabet;
            // When a table is present, every entry is passed through a reflected int-to-char
            // method to build the table actually used for lookups.
            if ((alphabet != null ? 1 : 0) == 1) {
                int counter = decodeCounter;
                int firstStep = counter + 29;
                int firstMod = firstStep % 128;
                int firstParity = firstStep % 2;
                int length = alphabet.length;
                char[] mapped = new char[length];
                int secondStep = counter + 7;
                int secondMod = secondStep % 128;
                int secondParity = secondStep % 2;
                int index = 0;
                while (index < length) {
                    int step = decodeCounter + 57;
                    int stepMod = step % 128;
                    if ((step % 2 == 0 ? 1 : 0) != 1) {
                        char source = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            // The Method is found once and cached under a fixed key in the shared
                            // ReflectionCache.methods map. Later calls skip the class load and the
                            // name decoding.
                            Object method = methods.get(-356544116);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                                        + 873, 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (64635 - (ViewConfiguration.getEdgeSlop() >> 16)));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                Object[] nameOut = new Object[1];
                                decodeBytes(zeroByte, sameByte, (byte) sameByte, nameOut);
                                // The method name comes from decodeBytes, and getMethod looks for
                                // a method taking one int parameter.
                                method = target.getMethod((String) nameOut[0], int.class);
                                methods.put(-356544116, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A reflected call wraps the callee's exception in
                            // InvocationTargetException. Throwing the cause gives the caller the
                            // original exception, and a failure that has no cause is rethrown as
                            // it is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = charValue;
                        index++;
                    } else {
                        char source = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-356544116);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class target = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                        + 872, 17 - TextUtils.indexOf("", "", 0),
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 64635));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                Object[] nameOut = new Object[1];
                                decodeBytes(zeroByte, sameByte, (byte) sameByte, nameOut);
                                method = target.getMethod((String) nameOut[0], int.class);
                                methods.put(-356544116, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = charValue;
                        index >>>= 0;
                    }
                }
                // Only the local variable is replaced, and the static alphabet field keeps its
                // unmapped entries. The mapping is therefore redone on every decodeString call.
                alphabet = mapped;
            }
            // The shift is computed once per call and subtracted from every output character.
            int key = charKey;
            int shift;
            try {
                Object[] args = {key};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(-958951840);
                if (method == null) {
                    Class target = (Class) ReflectionCache.loadClass(Color.green(0) + 1251, TextUtils.lastIndexOf("", '0', 0) + 20,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                    // The table length chooses the count, base and start arguments for
                    // decodeBytes, so resizing nameBytes changes which method name is built here.
                    byte tableLength = (byte) nameBytes.length;
                    Object[] nameOut = new Object[1];
                    decodeBytes((byte) 0, tableLength, (byte) (tableLength - 4), nameOut);
                    method = target.getMethod((String) nameOut[0], int.class);
                    methods.put(-958951840, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only when decodeFromBytes is off are the char or int inputs used.
            if ((decodeFromBytes ? 0 : 1) != 0) {
                if (decodeFromChars) {
                    int next = decodeCounter + 45;
                    int counterMod = next % 128;
                    int parity = next % 2;
                    // The output length equals the input length, and holder.length is set at the
                    // same time so that the reflected step sees the same bound.
                    char[] result = new char[holder.length = charCodes.length];
                    holder.position = 0;
                    while (true) {
                        int position = holder.position;
                        int length = holder.length;
                        if (position < length) {
                            length--;
                            // Reads the input from its end. With length 3, position 0 reads
                            // charCodes[2] and position 2 reads charCodes[0], so the output is
                            // reversed. Each code minus offset indexes the table, and the shift is
                            // then subtracted.
                            result[position] = (char) (alphabet[charCodes[length - position] - offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(1349624526);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class target = (Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 521, KeyEvent.getDeadChar(0, 0) + 18,
                                            (char) TextUtils.indexOf("", "", 0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte fiveByte = (byte) (zeroByte + 5);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(zeroByte, fiveByte, (byte) (fiveByte - 5), nameOut);
                                    // This step method takes two Object parameters, and the holder
                                    // is passed as both arguments.
                                    method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                    methods.put(1349624526, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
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
                int position = 0;
                // The int-code path moves its own position forward and only copies it into holder.
                // Unlike the other two paths, it makes no reflected step call.
                char[] result = new char[holder.length = codes.length];
                while (true) {
                    holder.position = position;
                    position = holder.position;
                    int length = holder.length;
                    if ((position < length ? 7 : 93) != 7) {
                        out[0] = new String(result);
                        return;
                    }
                    length--;
                    // Same lookup as the char path: the input is read from its end and offset is
                    // subtracted before the table is indexed.
                    result[position] = (char) (alphabet[codes[length - position] - offset] - shift);
                    position++;
                }
            }
            int next = decodeCounter + 47;
            int counterMod = next % 128;
            int parity = next % 2;
            // Byte path, the one taken while decodeFromBytes is set.
            char[] result = new char[holder.length = bytes.length];
            holder.position = 0;
            while (true) {
                int position = holder.position;
                int length = holder.length;
                if ((position < length ? 0 : 1) != 1) {
                    int step = decodeCounter + 27;
                    int stepMod = step % 128;
                    int stepParity = step % 2;
                    length--;
                    // Here offset is added rather than subtracted, because Java bytes are signed.
                    // For example, a byte of -126 with offset 127 indexes entry 1.
                    result[position] = (char) (alphabet[bytes[length - position] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1349624526);
                        if (method == null) {
                            int classIndex = 522 - View.resolveSizeAndState(0, 0, 0);
                            int classLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class target = (Class) ReflectionCache.loadClass(classIndex, classLength,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                            byte zeroByte = (byte) 0;
                            byte fiveByte = (byte) (zeroByte + 5);
                            Object[] nameOut = new Object[1];
                            decodeBytes(zeroByte, fiveByte, (byte) (fiveByte - 5), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            methods.put(1349624526, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The finished characters become the string the caller reads from out[0].
                out[0] = new String(result);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrowAsNonChecked(thrown);
        }
    }

    // Builds a reflected method name from the byte table and stores it in out[0].
    private static void decodeBytes(int count, short base, int start, Object[] out) {
        // start picks the first table index (start*3+4), base sets the first output byte
        // (base+103), and count sets the output length (count*4+1). For example, count 2 gives 9
        // bytes.
        int index = start * 3 + 4;
        int value = base + 103;
        int length = count * 4 + 1;
        byte[] table = ResultsParser.nameBytes;
        byte[] result = new byte[length];
        int position;
        // With no table, the first byte comes from index minus length and reading starts one entry
        // later.
        if (table == null) {
            value = index + -length;
            position = 0;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // Each later byte is the previous byte minus the next table entry, so every byte
            // depends on all the entries read before it.
            result[position] = (byte) value;
            // The length check comes before the table read, so the last byte is written without
            // reading past the entries it needs. With count 0 no entry is read at all.
            if (++position == length) {
                // This String constructor sets the high byte of every char to 0, so each byte maps
                // to a char from 0 to 255 and negative bytes do not sign-extend.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[index];
            index++;
        }
    }

    /**
     * Reads a key field and a status field into a (key, status) pair. An unknown or missing status
     * name is logged, and the method returns null.
     */
    public static Pair<String, ResultsStatus> parseStatus(JSONObject object) {
        Pair result;
        try {
            int keyIndex = 126 - TextUtils.lastIndexOf("", '0');
            Object[] keyOut = new Object[1];
            decodeString(null, null, keyIndex, "", keyOut);
            String key = object.optString(((String) keyOut[0]).intern());
            float complexToFloat = TypedValue.complexToFloat(0);
            int statusKeyIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
            Object[] statusKeyOut = new Object[1];
            decodeString(null, null, statusKeyIndex, "", statusKeyOut);
            // Enum valueOf throws IllegalArgumentException for an empty string too, so a missing
            // status field ends in the null result.
            ResultsStatus status = ResultsStatus.valueOf(object.optString(((String) statusKeyOut[0]).intern()));
            result = new Pair<>(key, status);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        int next = flowCounter + 61;
        flowIndex = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Called from the static initializer before any other field is set, so nameBytes is assigned
     * before decodeString or decodeBytes can read it.
     */
    static void initKey() {
        nameBytes = new byte[]{};
    }

    /**
     * Converts an object into a HashMap, calling itself for nested objects and toList for nested
     * arrays. Strings, numbers, booleans and JSONObject.NULL are stored as they are. Key order is
     * not kept. JSONException is declared for get, though every key comes from keys().
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            int next = flowIndex + 79;
            flowCounter = next % 128;
            int parity = next % 2;
            String key = iterator.next();
            // The key comes from the object's own iterator, so get finds a value for it.
            Object value = object.get(key);
            boolean isArray = value instanceof JSONArray;
            int isObject = 1;
            int step;
            // Arrays are checked before objects; the two cases do not overlap because JSONArray
            // and JSONObject are separate types.
            if ((isArray ? 1 : 0) != 0) {
                int arrayStep = flowIndex + 23;
                flowCounter = arrayStep % 128;
                int arrayParity = arrayStep % 2;
                value = toList((JSONArray) value);
                step = flowIndex + 57;
                flowCounter = step % 128;
                int stepParity = step % 2;
            } else {
                if (!(value instanceof JSONObject)) {
                    isObject = 0;
                }
                if (isObject != 0) {
                    value = toMap((JSONObject) value);
                    step = flowCounter + 111;
                    flowIndex = step % 128;
                    int stepParity = step % 2;
                }
            }
            // A value that is neither array nor object reaches here unchanged.
            map.put(key, value);
        }
        return map;
    }

    /**
     * Converts an array into an ArrayList in element order, calling itself for nested arrays and
     * toMap for nested objects. A checked JSONException from get or toMap is rethrown unchecked,
     * which is why no throws clause is needed.
     */
    private static List<Object> toList(JSONArray array) {
        try {
            List<Object> list = new ArrayList<>();
            int next = flowCounter + 41;
            flowIndex = next % 128;
            int parity = next % 2;
            for (int index = 0; index < array.length(); index++) {
                int step = flowCounter + 83;
                flowIndex = step % 128;
                Object value;
                converted: {
                    nestedArray: {
                        if ((step % 2 == 0 ? 56 : 59) != 59) {
                            value = array.get(index);
                            boolean isArray = value instanceof JSONArray;
                            int notArray;
                            try {
                                int length = ((Object[]) null).length;
                                notArray = isArray ? 0 : 1;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (notArray != 1) {
                                // Breaking out of nestedArray jumps to the array conversion below.
                                // Breaking out of converted skips it.
                                break nestedArray;
                            }
                        } else {
                            value = array.get(index);
                            if ((value instanceof JSONArray ? 31 : 3) == 31) {
                                break nestedArray;
                            }
                        }
                        // A non-array element that is an object becomes a map, and any other value
                        // is kept as it is.
                        if (value instanceof JSONObject) {
                            value = toMap((JSONObject) value);
                        }
                        break converted;
                    }
                    int arrayStep = flowCounter + 87;
                    flowIndex = arrayStep % 128;
                    int marker = arrayStep % 2 == 0 ? 48 : 15;
                    // A nested array is converted in full before it is added, so the list holds
                    // plain Lists rather than JSONArray objects.
                    value = toList((JSONArray) value);
                    if (marker == 48) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                list.add(value);
            }
            int last = flowIndex + 53;
            flowCounter = last % 128;
            if (last % 2 != 0) {
                try {
                    ((Object) null).hashCode();
                    return list;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowAsNonChecked(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowAsNonChecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped. The
        // RuntimeException return type lets callers write "throw rethrowAsNonChecked(...)", which
        // tells the compiler that branch never goes on.
        throw (T) thrown;
    }
}
