/*
 * Turns a JSON object from a response body into an option holding an enabled flag, a label, a
 * summary, a date of birth and a status. The first three JSON keys, and the prefixes used by
 * toString, are built at runtime by decodeString. decodeString maps each character through a
 * static method that is looked up by reflection and cached in ReflectionCache.methods under a
 * fixed integer key; it can then rotate and reverse the result. decodeName produces those method
 * names from stringTable, so the static block must run initStringTable before any decoding. Every
 * Throwable raised while parsing or decoding, checked or not, is rethrown undeclared through
 * sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringguard.runtime.CharCursor;
import com.stringguard.runtime.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class WelcomeOption {
    /**
     * decodeName reads this table as a series of byte deltas. initStringTable fills it in the
     * static initializer.
     */
    public static byte[] stringTable = null;
    // Flow counters used by the opaque branches of the string decoder.
    private static int decodeState;
    private static int decodeMirror;
    // Flow counters used by the opaque branches of parse and the accessors.
    private static int accessMirror;
    private static int accessState;
    /**
     * Passed as the second int argument to the per-character method in decodeString.
     */
    private static int charKey;
    /**
     * Set only by the private constructor, which only parse calls.
     */
    private boolean enabled;
    private String label;
    private String summary;

    static {
        initStringTable();
        decodeState = 0;
        decodeMirror = 1;
        accessMirror = 0;
        accessState = 1;
        charKey = 2002404944;
    }

    /**
     * These two fields are filled after construction with a null fallback, so a key that is absent
     * stays null instead of becoming an empty string.
     */
    private String dateOfBirth;
    private String status;

    private WelcomeOption(boolean enabled, String label, String summary) {
        this.enabled = enabled;
        this.label = label;
        this.summary = summary;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(int length, int offset, String encoded, boolean reverse, int shift, Object[] out) {
        try {
            int flow = decodeState + 9;
            decodeMirror = flow % 128;
            Object source;
            if (flow % 2 == 0) {
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (encoded != null) {
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
            } else if ((encoded != null ? 91 : 35) == 91) {
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            // A null encoded string leaves chars null, so the first character read fails whenever
            // length is above zero.
            char[] chars = (char[]) source;
            // The cursor holds the loop position, the current character and the rotation amount.
            // This method never increments cursor.index itself; the loop advances only through the
            // reflectively invoked cursor method below, which is why each pass ends in continue.
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            while (true) {
                int position = cursor.index;
                if (position < length) {
                    // Each character starts as offset plus the encoded char, cut to 16 bits:
                    // offset 225 and 'A' (65) give 290 before the mapping call replaces it.
                    decoded[position] = (char) (offset + (cursor.current = chars[position]));
                    char shifted = decoded[position];
                    int key = WelcomeOption.charKey;
                    Map<Integer, Object> cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        cache = ReflectionCache.methods;
                        // The class load and getMethod run only when the cache has no entry under
                        // this key. Later characters and later calls reuse the cached Method.
                        Object method = cache.get(708296591);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 629;
                            int classLength = 41 - TextUtils.indexOf("", "");
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // The three loadClass arguments are computed from platform calls and
                            // passed unchanged to ReflectionCache.loadClass.
                            Class owner = (Class) ReflectionCache.loadClass(classIndex, classLength,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte seed = (byte) 0;
                            byte seedMinusOne = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeName(seed, seedMinusOne, (byte) (seedMinusOne + 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            // The lookup asks for a public method taking (int, int). It is invoked
                            // with a null receiver, so it must be static, and its boxed result is
                            // unboxed as a Character.
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod(methodName, parameterTypes);
                            cache.put(708296591, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original error, and the outer catch
                        // turns it unchecked.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(463980894);
                        if (method == null) {
                            int classIndex = 404 - (android.os.Process.myTid() >> 22);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                    43 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 54373));
                            byte seed = (byte) 0;
                            byte seedMinusOne = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeName(seed, seedMinusOne, (byte) -seedMinusOne, name);
                            // The cursor method is looked up with two Object parameters, and the
                            // same cursor instance is passed in both argument slots.
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(463980894, method);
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
                // When shift is above zero, the text is rotated left by shift. For example,
                // "abcde" with shift 2 becomes "cdeab": positions 2..4 move to the front and 0..1
                // move to the end. A shift larger than length makes arraycopy throw.
                if ((shift > 0 ? 0 : 1) == 0) {
                    int shiftFlow = decodeState + 1;
                    decodeMirror = shiftFlow % 128;
                    int shiftParity = shiftFlow % 2;
                    cursor.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tail = cursor.shift;
                    System.arraycopy(copy, 0, decoded, length - tail, tail);
                    int head = cursor.shift;
                    System.arraycopy(copy, head, decoded, 0, length - head);
                    int shiftEndFlow = decodeState + 67;
                    decodeMirror = shiftEndFlow % 128;
                    int shiftEndParity = shiftEndFlow % 2;
                }
                // Reversal runs after rotation, so the order matters: "abcde" with shift 2 and
                // reverse set ends as "baedc".
                if (reverse) {
                    int reverseFlow = decodeMirror + 55;
                    decodeState = reverseFlow % 128;
                    char[] reversed;
                    if ((reverseFlow % 2 != 0 ? 80 : 50) != 80) {
                        reversed = new char[length];
                    } else {
                        reversed = new char[length];
                    }
                    // The index is reset because the first loop left it at length.
                    cursor.index = 0;
                    while (true) {
                        int reversePosition = cursor.index;
                        if (reversePosition < length) {
                            reversed[reversePosition] = decoded[length - reversePosition - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.loadClass((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 404,
                                            44 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54373));
                                    byte seed = (byte) 0;
                                    byte seedMinusOne = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(seed, seedMinusOne, (byte) -seedMinusOne, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(463980894, method);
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
                        // The decoded array is replaced only after every position has been filled
                        // from the rotated text.
                        decoded = reversed;
                        break;
                    }
                }
                String result = new String(decoded);
                int endFlow = decodeState + 37;
                decodeMirror = endFlow % 128;
                int endParity = endFlow % 2;
                out[0] = result;
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the string table and stores it in out[0].
    private static void decodeName(int lengthSeed, byte indexSeed, byte valueSeed, Object[] out) {
        int index = indexSeed + 4;
        byte[] table = WelcomeOption.stringTable;
        int value = valueSeed * 7 + 65;
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            value = length + value;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 turns each byte into a char in the range 0..255,
                // so negative bytes map to 128..255 rather than failing.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            written = next;
            value += delta;
        }
    }

    static void initStringTable() {
        stringTable = new byte[]{};
    }

    public static WelcomeOption parse(okhttp3.ResponseBody responseBody) {
        try {
            String body = responseBody.string();
            // The whole body must be one JSON object. Read and parse errors go to the outer catch
            // and are rethrown unchecked.
            JSONObject object = new JSONObject(body);
            int zero = 0;
            int enabledLength = 7 - Color.alpha(0);
            int enabledOffset = AndroidCharacter.getMirror('0') + 177;
            int enabledShift = 7 - Color.alpha(0);
            Object[] enabledKey = new Object[1];
            decodeString(enabledLength, enabledOffset, "", true, enabledShift, enabledKey);
            // getBoolean throws when the key is missing or cannot be read as a boolean, so this
            // field is required. The label and summary use optString, which yields an empty string
            // when their keys are missing.
            boolean enabledValue = object.getBoolean(((String) enabledKey[0]).intern());
            // Each decodeString call takes a length, an offset and a shift computed from platform
            // calls. The resulting key is interned before the lookup.
            int labelLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int labelOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 225;
            int labelShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
            Object[] labelKey = new Object[1];
            decodeString(labelLength, labelOffset, "", false, labelShift, labelKey);
            String labelValue = object.optString(((String) labelKey[0]).intern());
            int summaryLength = ExpandableListView.getPackedPositionType(0L) + 5;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int summaryOffset = 226 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int summaryShift = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] summaryKey = new Object[1];
            decodeString(summaryLength, summaryOffset, "", false, summaryShift, summaryKey);
            String summaryValue = object.optString(((String) summaryKey[0]).intern());
            // The constructor takes only the three decoded-key values; dateOfBirth and status are
            // assigned afterwards.
            WelcomeOption welcomeOption = new WelcomeOption(enabledValue, labelValue, summaryValue);
            welcomeOption.dateOfBirth = object.optString("dateOfBirth", null);
            welcomeOption.status = object.optString("status", null);
            // Only the shared counters change here; the returned instance is the same on both
            // paths.
            int flow = accessState + 107;
            accessMirror = flow % 128;
            if ((flow % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((Object) null).hashCode();
                    return welcomeOption;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return welcomeOption;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the flag read by getBoolean in parse, while also updating the shared counters.
     */
    public final boolean isEnabled() {
        int flow = accessState + 69;
        accessMirror = flow % 128;
        boolean value;
        if ((flow % 2 != 0 ? 1 : 0) != 0) {
            value = this.enabled;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.enabled;
        }
        return value;
    }

    /**
     * Reads accessMirror and writes accessState twice: the value written last is accessMirror plus
     * 77, modulo 128.
     */
    public final String getLabel() {
        int mirror = accessMirror;
        int flow = mirror + 109;
        accessState = flow % 128;
        String value;
        if ((flow % 2 == 0 ? 0 : 1) != 1) {
            value = this.label;
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.label;
        }
        mirror += 77;
        accessState = mirror % 128;
        int parity = mirror % 2;
        return value;
    }

    /**
     * Returns the summary given to the constructor, which is an empty string when the key was
     * missing. As in getLabel, accessState ends as accessMirror plus 123, modulo 128.
     */
    public final String getSummary() {
        int mirror = accessMirror;
        int flow = mirror + 79;
        accessState = flow % 128;
        int parity = flow % 2;
        String value = this.summary;
        int endFlow = mirror + 123;
        accessState = endFlow % 128;
        int endParity = endFlow % 2;
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int enabledLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 31;
        int enabledOffset = 222 - (android.os.Process.myTid() >> 22);
        int enabledShift = 16 - Gravity.getAbsoluteGravity(0, 0);
        Object[] enabledPrefix = new Object[1];
        decodeString(enabledLength, enabledOffset, "",
                true, enabledShift, enabledPrefix);
        StringBuilder withEnabled = builder.append(((String) enabledPrefix[0]).intern()).append(enabled);
        int labelLength = ExpandableListView.getPackedPositionGroup(0L) + 5;
        int labelOffset = TextUtils.indexOf("", '0', 0, 0) + 218;
        int labelShift = ExpandableListView.getPackedPositionGroup(0L) + 4;
        Object[] labelPrefix = new Object[1];
        decodeString(labelLength, labelOffset, "", true, labelShift, labelPrefix);
        StringBuilder withLabel = withEnabled.append(((String) labelPrefix[0]).intern()).append(label);
        int summaryLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int summaryOffset = 218 - (android.os.Process.myTid() >> 22);
        int summaryShift = Drawable.resolveOpacity(0, 0) + 2;
        Object[] summaryPrefix = new Object[1];
        decodeString(summaryLength, summaryOffset, "", true, summaryShift, summaryPrefix);
        String result = withLabel.append(((String) summaryPrefix[0]).intern()).append(summary).append('}').toString();
        int flow = accessMirror + 91;
        accessState = flow % 128;
        if ((flow % 2 == 0 ? 9 : 50) != 9) {
            return result;
        }
        try {
            ((Object) null).hashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Because the cast to T is erased, the original Throwable is rethrown unchanged even when it
     * is checked. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns null when the JSON had no dateOfBirth key.
     */
    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    /**
     * Returns null when the JSON had no status key.
     */
    public final String getStatus() {
        return this.status;
    }
}
