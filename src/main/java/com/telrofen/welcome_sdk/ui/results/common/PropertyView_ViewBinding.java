/*
 * Binds the four child views of a PropertyView from a root view through ButterKnife's
 * Utils.findRequiredViewAsType, and unbind releases them again. Each lookup gets a description
 * from decodeString. For each char, decodeString adds an offset to the source char, transforms it
 * with a reflected method that also takes the static key, and advances a shared ShiftState index
 * through a second reflected method. It then rotates the chars left by a shift and, if asked,
 * reverses them. Reflected methods are cached in ReflectionCache.methodCache, with their names
 * rebuilt by decodeName from decodeBytes.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.protection.runtime.ShiftState;
import com.protection.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class PropertyView_ViewBinding implements Unbinder {
    /**
     * Delta table read by decodeName, filled by the static initializer.
     */
    public static byte[] decodeBytes = null;
    /**
     * cursor and state are written at several steps of decodeString, but no value that
     * decodeString produces depends on them.
     */
    private static int cursor;
    private static int state;
    /**
     * Passed as the second argument of the per-char transform, for every char of every
     * description.
     */
    private static int key;

    static {
        initDecodeBytes();
        cursor = 0;
        state = 1;
        key = 2002404866;
    }

    /**
     * The view being bound. It is set by the constructor, and a null value marks the bindings as
     * released.
     */
    private PropertyView target;

    public PropertyView_ViewBinding(PropertyView propertyView, View view) {
        this.target = propertyView;
        // The view descriptions passed to the binder are decoded at runtime.
        int indexId = ResourceIds.tvIndex;
        // A default delay below 65536 shifts to 0, so the length is 15.
        int indexLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A positive elapsed realtime gives a sign of 1, so the offset is 129.
        int indexOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        // A positive uptime gives 8 - 1, so the shift is 7.
        int indexShift = 8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] indexOut = new Object[1];
        // The argument order is length, offset, encoded chars, reverse flag, shift and output
        // array.
        decodeString(indexLength, indexOffset, "", true, indexShift, indexOut);
        propertyView.tvIndex = Utils.findRequiredViewAsType(view, indexId, ((String) indexOut[0]).intern(), TextView.class);
        int nameId = ResourceIds.tvName;
        int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 14;
        // The mode bits of a zero measure spec are 0, so the offset is 127.
        int nameOffset = 127 - View.MeasureSpec.getMode(0);
        int nameShift = 10 - TextUtils.getOffsetAfter("", 0);
        Object[] nameOut = new Object[1];
        decodeString(nameLength, nameOffset, "", true, nameShift, nameOut);
        propertyView.tvName = Utils.findRequiredViewAsType(view, nameId, ((String) nameOut[0]).intern(), TextView.class);
        int statusId = ResourceIds.ivStatus;
        // A jump tap timeout below 65536 shifts to 0, so the length is 16.
        int statusLength = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread time is compared with -1, so any non-negative time gives 1 and an offset of
        // 132.
        int statusOffset = 133 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        // resolveOpacity returns the shared value when both opacities are equal, here 0, so the
        // shift is 8.
        int statusShift = Drawable.resolveOpacity(0, 0) + 8;
        Object[] statusOut = new Object[1];
        // The reverse flag is false here, so this description is rotated but not reversed.
        decodeString(statusLength, statusOffset, "", false, statusShift, statusOut);
        propertyView.ivStatus = Utils.findRequiredViewAsType(view, statusId, ((String) statusOut[0]).intern(), ImageView.class);
        int valueId = ResourceIds.tvValue;
        // The size bits of a zero measure spec are 0, so the length is 15.
        int valueLength = View.MeasureSpec.getSize(0) + 15;
        // A touch slop below 256 shifts to 0, so the offset is 130.
        int valueOffset = 130 - (ViewConfiguration.getTouchSlop() >> 8);
        // A double-tap timeout below 65536 gives a shift of 1.
        int valueShift = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] valueOut = new Object[1];
        decodeString(valueLength, valueOffset, "", true, valueShift, valueOut);
        propertyView.tvValue = Utils.findRequiredViewAsType(view, valueId, ((String) valueOut[0]).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so that target can be nulled before the four fields are
        // cleared; a second unbind throws.
        PropertyView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvIndex = null;
        target.tvName = null;
        target.ivStatus = null;
        target.tvValue = null;
    }


    // Decodes the characters, then optionally rotates them by the shift and reverses them.
    private static void decodeString(int length, int offset, String encoded, boolean reverse, int shift, Object[] out) {
        // Three phases share the result array: transform each char, rotate left by shift when
        // shift is positive, then mirror when reverse is set.
        try {
            Object chars;
            if (encoded != null) {
                int counter = state + 15;
                cursor = counter % 128;
                int parity = counter % 2;
                // source must hold at least length chars, since the loop reads source[index] up to
                // length - 1.
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            ShiftState shiftState = new ShiftState();
            char[] result = new char[length];
            shiftState.index = 0;
            while (true) {
                int index = shiftState.index;
                if (index < length) {
                    // The offset is added to the source char, and the char cast wraps the sum at
                    // 65536. For example, a source char 5 with offset 128 gives 133. The raw char
                    // is also stored in shiftState.current.
                    result[index] = (char) (offset + (shiftState.current = source[index]));
                    char character = result[index];
                    int key = PropertyView_ViewBinding.key;
                    // cache is declared outside the try block so the second lookup below reuses
                    // the same map.
                    Map<Integer, Object> cache;
                    char transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) character;
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(708296591);
                        if (method == null) {
                            // The class arguments come from platform values. The method is cached
                            // under 708296591 and takes two int parameters.
                            Class type = (Class) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16777845, ImageFormat.getBitsPerPixel(0) + 42,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            // A lengthSeed of 0 gives a one-byte name.
                            decodeName(first, second, (byte) second, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            cache.put(708296591, method);
                        }
                        // The boxed result is unboxed as a Character and replaces the offset char.
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    result[index] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = shiftState;
                        args[0] = shiftState;
                        // The advance method is cached under 463980894, and the reverse loop uses
                        // the same key, so only one of the two places resolves it.
                        Object method = cache.get(463980894);
                        if (method == null) {
                            int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 404;
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.resolveClass(classId, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44,
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54373));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            // The seeds -1, 1 and 0 again give a one-byte name.
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(463980894, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Nothing in this loop except the reflected call receives shiftState, so
                        // the loop depends on that call to move shiftState.index toward length.
                        continue;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Rotates left by shift: the first shift chars move to the end. For example,
                // "abcde" with a shift of 2 copies "ab" into slots 3 and 4 and "cde" into slots 0
                // to 2, giving "cdeab". shift must not exceed length.
                if (shift > 0) {
                    shiftState.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int tail = shiftState.shift;
                    System.arraycopy(copy, 0, result, length - tail, tail);
                    int head = shiftState.shift;
                    System.arraycopy(copy, head, result, 0, length - head);
                    int counter = state + 31;
                    cursor = counter % 128;
                    int parity = counter % 2;
                }
                // Mirrors the rotated chars, so "cdeab" becomes "baedc".
                if (reverse) {
                    int counter = state + 85;
                    cursor = counter % 128;
                    int parity = counter % 2;
                    char[] reversed = new char[length];
                    // Resets the index so the reflected advance counts from 0 again for this
                    // second loop.
                    shiftState.index = 0;
                    while (true) {
                        int position = shiftState.index;
                        if (position < length) {
                            int loopCounter = cursor + 77;
                            state = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            // Position p takes the char at length - 1 - p.
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = shiftState;
                                args[0] = shiftState;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    int classId = 403 - TextUtils.indexOf("", '0', 0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) ReflectionCache.resolveClass(classId, 45 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (54373 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)));
                                    byte first = (byte) -1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(463980894, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        // The mirrored array replaces result before the string is built.
                        result = reversed;
                        break;
                    }
                }
                out[0] = new String(result);
                return;
            }
        } catch (Throwable undeclared) {
            // Passes any exception through unchanged without declaring it.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflected method name from the delta table in decodeBytes.
    private static void decodeName(int indexSeed, short valueSeed, byte lengthSeed, Object[] out) {
        // A lengthSeed of 0 gives 1 byte. The first byte starts from valueSeed * 7 + 65, and each
        // later byte is the previous one minus the next delta, read from bytes[indexSeed + 5]
        // onward.
        int length = 1 - lengthSeed * 3;
        int value = valueSeed * 7 + 65;
        int index = indexSeed + 4;
        byte[] bytes = PropertyView_ViewBinding.decodeBytes;
        byte[] result = new byte[length];
        int position;
        // When the table is null, the starting value is lowered by the starting index.
        if (bytes == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // Each byte becomes a char with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = bytes[index];
            position = next;
            value = -delta + value;
        }
    }

    static void initDecodeBytes() {
        // Called only from the static initializer.
        decodeBytes = new byte[]{};
    }

    /**
     * The unchecked cast to an inferred RuntimeException lets any Throwable escape undeclared.
     * Callers write throw rethrow(...) to end their own control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
