/*
 * Parses an HTTP response body as a JSON object into a holder of a validity flag, an error text, a
 * curp string and the whole object as a map. The three JSON key names are not literals. Each is
 * built at runtime by decodeString from a length, an offset, a rotation and a reverse flag, and
 * decodeString hands its per-character work to static methods found by reflection and cached in
 * ReflectionCache.methodCache. decodeBytes rebuilds those methods' names from stringData, so the
 * static initializer must run initStatics before any decoding. parse, the getters and decodeString
 * also step static counters modulo 128 and branch on their parity; these counters are shared by
 * every instance and thread without synchronization. Any throwable, checked or not, leaves parse
 * and decodeString unwrapped through rethrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.runtime.decoder.DecodeState;
import com.runtime.decoder.cache.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResultsParser;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Keep asks code shrinkers to retain this class and its members under their declared names.
 */
@Keep
public class ResponseAddCurp {
    /**
     * The four fields are set only by the constructor, which parse calls once per response, and
     * each is read back through one getter.
     */
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    public ResponseAddCurp(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    /**
     * Reads the body, decodes the three key names, looks each one up in the JSON object, and wraps
     * the values with the full map in a new instance.
     */
    public static ResponseAddCurp parse(ResponseBody response) {
        try {
            // string() reads the whole body into memory and consumes it, so the same ResponseBody
            // cannot be read again afterwards.
            String json = response.string();
            JSONObject jsonObject = new JSONObject(json);

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The ternary is the sign of the timeout (-1, 0 or 1), so the decoded length is 5, 6
            // or 7 depending on that platform value.
            int validLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6;
            int validOffset = 108 - View.getDefaultSize(0, 0);
            int validRotation = TextUtils.getOffsetBefore("", 0) + 7;
            Object[] validKey = new Object[1];
            decodeString(validLength, validOffset, "", false, validRotation, validKey);
            // optBoolean yields false when the key is absent or not convertible to a boolean, so a
            // missing flag reads as not valid rather than throwing.
            boolean valid = jsonObject.optBoolean(((String) validKey[0]).intern());

            int errorLength = KeyEvent.normalizeMetaState(0) + 5;
            int errorOffset = 110 - TextUtils.getCapsMode("", 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int errorRotation = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3;
            Object[] errorKey = new Object[1];
            decodeString(errorLength, errorOffset, "", false, errorRotation, errorKey);
            // optString yields an empty string, not null, when the key is absent.
            String error = jsonObject.optString(((String) errorKey[0]).intern());

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int curpLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The sign test compares against -1 rather than 0, so a thread time of 0 still counts
            // as greater and adds 1, giving 110.
            int curpOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 109;
            int curpRotation = 1 - KeyEvent.normalizeMetaState(0);
            Object[] curpKey = new Object[1];
            // Only this key is decoded with reverse set to true, so it takes the mirroring pass
            // after rotation.
            decodeString(curpLength, curpOffset, "", true, curpRotation, curpKey);
            String curp = jsonObject.optString(((String) curpKey[0]).intern());

            // The map is built from the same JSONObject, so it also holds the three entries
            // already read into the fields.
            Map<String, Object> data = ResultsParser.toMap(jsonObject);
            ResponseAddCurp result = new ResponseAddCurp(valid, error, curp, data);
            // parse reads phase but writes only counter. From the initial phase of 1, next is 40,
            // counter becomes 40 and the even branch returns at once.
            int next = phase + 39;
            counter = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            // rethrow lets JSON and I/O exceptions escape parse without being declared or wrapped.
            throw rethrow(e);
        }
    }

    /**
     * From the initial phase of 1, next is 46 and counter becomes 46, so the even branch is taken;
     * phase itself is left unchanged.
     */
    public boolean isValid() {
        int next = phase + 45;
        counter = next % 128;
        boolean valid;
        if (next % 2 != 0) {
            valid = this.valid;
            ((Object) null).hashCode();
        } else {
            valid = this.valid;
        }
        return valid;
    }

    /**
     * Writes both counters: from phase 1, counter becomes 36, then following is 113, so phase
     * becomes 113 and the odd path returns the field.
     */
    public String getError() {
        int next = phase + 35;
        int current = counter = next % 128;
        String error = this.error;
        int following = current + 77;
        phase = following % 128;
        if (following % 2 == 0) {
            int length = ((Object[]) null).length;
            return error;
        }
        return error;
    }

    /**
     * Reads counter and writes phase. From counter 0, next is 1, phase becomes 1 and the even-only
     * branch is skipped.
     */
    public String getCurp() {
        int next = counter + 1;
        phase = next % 128;
        String curp = this.curp;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return curp;
    }

    /**
     * From phase 1, next is 102 and counter becomes 102, so the even branch supplies the map.
     */
    public Map<String, Object> getData() {
        int next = phase + 101;
        counter = next % 128;
        Map<String, Object> data;
        if (next % 2 == 0) {
            data = this.data;
        } else {
            data = this.data;
            ((Object) null).hashCode();
        }
        return data;
    }


    /**
     * Scratch counters kept below 128 by the modulo in every update. Their values depend on the
     * order of calls across all instances and threads.
     */
    private static int phase;
    private static int counter;
    /**
     * Passed as the second int argument to the per-character method in decodeString.
     */
    private static int magic;
    /**
     * Stepped inside decodeString in the same modulo-128 way as phase and counter.
     */
    private static int sequenceA;
    private static int sequenceB;

    static {
        // keyValue and stringData are declared later without initializers, so the values
        // initStatics assigns here are not reset afterwards; giving those declarations
        // initializers would overwrite them after this block.
        ResponseAddCurp.keyValue = 0;
        initStatics();
        sequenceA = 0;
        sequenceB = 1;
        counter = 0;
        phase = 1;
        magic = 2002404901;
    }

    // Shifts each character by the offset, passes it through the runtime decoder,
    // then rotates and optionally reverses the result.
    private static void decodeString(int length, int offset, String source, boolean reverse, int rotation, Object[] result) {
        try {
            char[] chars = source != null ? source.toCharArray() : null;
            // One DecodeState per call carries the current index and character and is handed to
            // the reflected methods, so nothing of it is shared between calls.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;

            // The loop body never increments state.index itself; the loop advances only through
            // the second reflected call, which receives state.
            while (state.index < length) {
                int index = state.index;
                sequenceA = (sequenceB + 23) % 128;
                // Each character is shifted by offset first, and the raw source character is kept
                // in state.current.
                decoded[index] = (char) (offset + (state.current = chars[index]));
                char current = decoded[index];
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = magic;
                    args[0] = (int) current;
                    // The Method is cached under a fixed int key, so class loading, name
                    // rebuilding and getMethod run only on the first character of the first call.
                    Object method = ReflectionCache.methodCache.get(708296591);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 629,
                                ImageFormat.getBitsPerPixel(0) + 42, (char) TextUtils.indexOf("", ""));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(708296591, method);
                    }
                    // Passing null as the receiver works because the method is static; the boxed
                    // Character result is unboxed into transformed.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // invoke wraps exceptions thrown inside the target, so the cause is rethrown
                    // when present and the caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(463980894);
                    if (method == null) {
                        // For any duration below 65536 the shift by 16 yields 0, so the class id
                        // term stays at 404.
                        int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 404;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(classId,
                                44 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 54374));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) 1, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(463980894, method);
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

            // Rotates left by rotation places. With length 5, rotation 2 and decoded abcde,
            // copy[0..2) goes to positions 3 and 4 and copy[2..5) to positions 0 to 2, giving
            // cdeab.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }

            // Mirroring uses a separate buffer and replaces decoded only after the loop, so reads
            // never see half-reversed data.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;

                while (state.index < length) {
                    int index = state.index;
                    int next = sequenceA + 65;
                    sequenceB = next % 128;
                    if (next % 2 != 0) {
                        // On this path index 0 takes the last character; with length 4, index 1
                        // takes decoded[2].
                        reversed[index] = decoded[length - index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(463980894);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 404,
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 44,
                                        (char) (54373 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                                Object[] name = new Object[1];
                                decodeBytes((byte) 0, (byte) 0, (byte) 1, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(463980894, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // continue returns to the loop test, which again depends on the reflected
                        // call having advanced state.index.
                        continue;
                    }
                    reversed[index] = decoded[(length >> index) * 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(463980894);
                        if (method == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(404 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 44,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 54374));
                            Object[] name = new Object[1];
                            decodeBytes((byte) 0, (byte) 0, (byte) 1, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(463980894, method);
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
                decoded = reversed;
            }

            // The text goes back through slot 0 of the caller's array, which callers then cast to
            // String.
            String text = new String(decoded);
            sequenceB = (sequenceA + 1) % 128;
            result[0] = text;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rebuilds a member name from the byte table.
    private static void decodeBytes(byte start, short count, int seed, Object[] result) {
        // The byte table is read through the static field, so it must already be set by
        // initStatics.
        byte[] table = stringData;
        // With start 1, count 1 and seed 1, position is 7, length is 4 and the first byte is 72;
        // count 0 always yields a one-byte result.
        int position = start * 3 + 4;
        int length = count * 3 + 1;
        int value = seed * 7 + 65;
        byte[] bytes = new byte[length];
        int index = 0;
        // When the table is null the first byte comes from position and length instead of seed,
        // and the start position moves up by one.
        if (table == null) {
            value = position + -length;
            position++;
        }

        while (true) {
            // Each byte is written before the next table entry is subtracted, so the first byte is
            // the initial value and each later one is the previous minus table[position].
            bytes[index] = (byte) value;
            if (++index == length) {
                // This String constructor uses 0 as the high byte, so each char equals the byte's
                // unsigned value from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
            position++;
        }
    }

    static void initStatics() {
        // Sets the table read by decodeBytes and the value of keyValue.
        ResponseAddCurp.stringData = new byte[]{};
        ResponseAddCurp.keyValue = 92;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type parameter is erased and never checked at runtime, so the original
        // throwable propagates unchanged; the return type lets callers write throw rethrow(e) so
        // the compiler treats that path as ending.
        throw (T) thrown;
    }

    public static int keyValue;
    public static byte[] stringData;

}
