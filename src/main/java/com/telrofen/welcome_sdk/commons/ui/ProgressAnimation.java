/*
 * Drives a ProgressBar upward over time and decodes the text logged when no bar is given.
 * animateProgress picks a base duration and passes it to setProgressWithDuration. That method
 * scales the duration by the share of the bar's range left to cover, then starts an instance whose
 * applyTransformation the framework calls on each frame. decodeString builds text from the static
 * tables through reflected helpers, which are looked up once and kept in ReflectionCache.methods.
 * Static counters stepped modulo 128 are shared by the entry methods, and the parity of each sum
 * picks among branches.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import com.runtime.decode.DecodeState;
import com.runtime.decode.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;
import timber.log.Timber;

// Animates a ProgressBar from its current progress towards a target value.
public class ProgressAnimation extends Animation {
    /**
     * Table that decodeString reads when dataBytes is null. Each entry is unmasked with the long
     * constant and cut back to a short.
     */
    private static short[] encodedShorts;
    /**
     * Step values that buildKey adds one by one to a running byte. initTables sets them.
     */
    public static byte[] keyBytes;
    /**
     * The static block sets this to 0, then initTables sets it to 1. decodeString derives the size
     * and offset it passes to buildKey from this value, so changing it changes the method names
     * looked up.
     */
    public static int shift;
    /**
     * Two pairs of counters, A/B and C/D. Methods set one counter of a pair from the other plus a
     * constant, modulo 128, so values stay within 0..127.
     */
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    /**
     * offsetBase shifts table positions inside decodeString. keyMask and keyMaskB are passed to
     * the reflected helpers, and keyMask is also added into the count on the table path.
     */
    private static int offsetBase;
    private static int keyMask;
    private static int keyMaskB;
    /**
     * Byte table that decodeString reads characters from, walking backwards from a computed start
     * index.
     */
    private static byte[] dataBytes;
    /**
     * The bar being driven and the progress values at the start and end of one run.
     * applyTransformation interpolates between the two floats.
     */
    private ProgressBar progressBar;
    private float startValue;
    private float endValue;

    private ProgressAnimation(ProgressBar progressBar, float startValue, float endValue) {
        this.progressBar = progressBar;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * Counter parity picks the full-range duration. With the initial counterC of 0, the sum is 23,
     * which is odd, so 500 ms is passed on and counterD becomes 23.
     */
    public static void animateProgress(ProgressBar progressBar, int targetProgress) {
        int next = counterC + 23;
        counterD = next % 128;
        setProgressWithDuration(progressBar, targetProgress, (next % 2 == 0 ? 1 : 0) != 0 ? 3715 : 500);
        int after = counterD + 47;
        counterC = after % 128;
        if ((after % 2 != 0 ? 16 : 66) != 66) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void setProgressWithDuration(ProgressBar progressBar, int targetProgress, int duration) {
        int next = counterD + 43;
        counterC = next % 128;
        int parity = next % 2;
        // With a null bar, a decoded message goes to Timber.wtf and the method returns without
        // touching any view.
        if ((progressBar != null ? 0 : 1) != 0) {
            Object[] out = new Object[1];
            // The decoded text comes back through the one-slot array and is interned before
            // logging.
            decodeString((short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1), -9 - Gravity.getAbsoluteGravity(0, 0), 205625538 + Color.rgb(0, 0, 0), -97545516 - Color.green(0), (byte) (ViewConfiguration.getLongPressTimeout() >> 16), out);
            Timber.wtf(((String) out[0]).intern());
            return;
        }
        int max = progressBar.getMax();
        int progress = progressBar.getProgress();
        // Only an increase is animated. An equal or lower target is applied at once by setProgress
        // below, so the bar never animates backwards.
        if (targetProgress - progress > 0) {
            // Share of the bar's range still to cover. For example, max 100, progress 20 and
            // target 70 give 50/100 = 0.5, so a 500 ms duration becomes 250 ms. A max of 0 makes
            // this float division infinite instead of throwing.
            float abs = ((float) Math.abs(targetProgress - progress)) / ((float) max);
            Animation progressAnimation = new ProgressAnimation(progressBar, (float) progress, (float) targetProgress);
            progressAnimation.setDuration((long) (((float) duration) * abs));
            // startAnimation returns at once. The bar then changes frame by frame through
            // applyTransformation, not here.
            progressBar.startAnimation(progressAnimation);
            int after = counterC + 73;
            counterD = after % 128;
            if ((after % 2 == 0 ? 25 : 48) != 25) {
                return;
            }
            try {
                int quotient = 9 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        progressBar.setProgress(targetProgress);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int next = counterD + 55;
        counterC = next % 128;
        int mode = next % 2 != 0 ? 1 : 0;
        super.applyTransformation(interpolatedTime, t);
        float start = this.startValue;
        // When mode is not 1, the value is a linear interpolation. Start 20, end 70 and
        // interpolatedTime 0.4 give 20 + 50 × 0.4 = 40, which is truncated to int before
        // setProgress.
        float value = mode != 1 ? start + (this.endValue - start) * interpolatedTime : start % (this.endValue / start % interpolatedTime);
        this.progressBar.setProgress((int) value);
        int after = counterD + 45;
        counterC = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called from the static block, so keyBytes is set before decodeString can reach buildKey.
     */
    static void initTables() {
        keyBytes = new byte[]{(byte) 58, (byte) -63, (byte) 121, (byte) -14};
        shift = 1;
    }

    // Builds a method name from the key bytes and stores it in target[0].
    private static void buildKey(byte size, byte offset, short factor, Object[] target) {
        // The output holds size*3+1 bytes, and each step after the first adds keyBytes[start] to
        // the running value temp. Both calls in decodeString pass size 0 while shift is 1. That
        // gives a length of 1, so the loop stores the first value and returns without reading
        // keyBytes.
        int start = 3 - factor * 3;
        int length = size * 3 + 1;
        byte[] key = keyBytes;
        int temp = offset + 105;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (key == null) {
            temp += start;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) temp;
            if (index == last) {
                // String(byte[], int hibyte) puts each byte in the low 8 bits of a char with a
                // zero high byte, giving one char per byte.
                target[0] = new String(result, 0);
                return;
            }
            start++;
            temp += key[start];
        }
    }

    // Decodes an obfuscated string from the tables and stores it in out[0].
    private static void decodeString(short len, int offset, int salt, int callerId, byte keyIndex, Object[] out) {
        // Every Throwable raised here, checked reflection exceptions included, leaves unchanged
        // through rethrow.
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int mask = keyMask;
            int keyValue;
            try {
                // The first helper takes (offset, keyMask) and returns the character count. Its
                // Method is resolved by reflection on first use and cached under a fixed integer
                // key, so later calls skip the lookup. The same key and method serve the position
                // lookup further down.
                Object[] args = new Object[2];
                args[1] = mask;
                args[0] = offset;
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object method = cache.get(-1340065474);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(824 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.resolveSizeAndState(0, 0, 0) + 48, (char) (TextUtils.getCapsMode("", 0, 0) + 35585));
                    byte keySize = (byte) (shift - 1);
                    byte keyOffset = (byte) keySize;
                    Object[] name = new Object[1];
                    buildKey(keySize, keyOffset, (byte) keyOffset, name);
                    String methodName = (String) name[0];
                    Class[] paramTypes = new Class[2];
                    paramTypes[1] = paramTypes[0] = int.class;
                    method = owner.getMethod(methodName, paramTypes);
                    cache.put(-1340065474, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int adjust;
            // The table path runs only when the count is -1 and the counter sum is odd. That path
            // recomputes the count from dataBytes or encodedShorts.
            if (keyValue == -1) {
                int next = counterA + 119;
                counterB = next % 128;
                if (next % 2 != 0) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
            } else {
                adjust = 0;
            }
            if (adjust != 0) {
                byte[] data = dataBytes;
                if (data != null) {
                    int length = data.length;
                    byte[] decoded = new byte[length];
                    // Each byte goes through a second, one-argument reflected helper, cached in
                    // the same way.
                    for (int index = 0; index < length; index++) {
                        byte value = data[index];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(931066196);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(228 - (android.os.Process.myPid() >> 22),
                                        37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (30920 - Color.alpha(0)));
                                int keyShift = shift;
                                byte keyOffset = (byte) keyShift;
                                Object[] name = new Object[1];
                                buildKey((byte) (keyShift - 1), keyOffset, (byte) (keyOffset - 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(931066196, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = decodedByte;
                    }
                    data = decoded;
                }
                if (data != null) {
                    byte[] source = dataBytes;
                    int base = offsetBase;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = base;
                        args[0] = salt;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-1340065474);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(825 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    Color.alpha(0) + 48, (char) (35585 - TextUtils.getOffsetBefore("", 0)));
                            byte keySize = (byte) (shift - 1);
                            byte keyOffset = (byte) keySize;
                            Object[] name = new Object[1];
                            buildKey(keySize, keyOffset, (byte) keyOffset, name);
                            String methodName = (String) name[0];
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = owner.getMethod(methodName, paramTypes);
                            cache.put(-1340065474, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The XOR with the long constant is narrowed by the int and byte casts, so
                    // only its low bits reach the result. The entry at the position the helper
                    // returns, plus the unmasked keyMask, becomes the new count.
                    keyValue = (byte) ((byte) (int) (source[position] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (keyMask ^ 0x25b44a50ab0f0ec0L));
                } else {
                    keyValue = (short) ((short) (int) (encodedShorts[salt + (int) (offsetBase ^ 0x25b44a50ab0f0ec0L)] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (keyMask ^ 0x25b44a50ab0f0ec0L));
                }
            }
            // A count of 0 or less appends nothing, so out[0] receives an empty string.
            if (keyValue > 0) {
                // The start is salt + count − 2 + the unmasked offsetBase, plus 1 when the table
                // path was taken. Characters are then read from that index downward.
                int start = salt + keyValue - 2 + (int) (offsetBase ^ 0x25b44a50ab0f0ec0L);
                int step;
                if (adjust != 0) {
                    int current = counterB;
                    int first = current + 47;
                    counterA = first % 128;
                    int firstParity = first % 2;
                    int second = current + 15;
                    counterA = second % 128;
                    int secondParity = second % 2;
                    step = 1;
                } else {
                    step = 0;
                }
                state.index = start + step;
                int appendKey = keyMaskB;
                Object appender;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = appendKey;
                    args[1] = callerId;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    // The third helper, named f, receives (state, callerId, keyMaskB, sb) and
                    // returns the builder that gets state.current as the first character. It is
                    // resolved and cached like the others.
                    Object method = cache.get(54129100);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') + 1528,
                                43 - Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        Class[] paramTypes = new Class[4];
                        paramTypes[0] = Object.class;
                        paramTypes[2] = paramTypes[1] = int.class;
                        paramTypes[3] = Object.class;
                        method = owner.getMethod("f", paramTypes);
                        cache.put(54129100, method);
                    }
                    appender = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appender).append(state.current);
                state.previous = state.current;
                byte[] data = dataBytes;
                if ((data != null ? 0 : 1) == 0) {
                    int length = data.length;
                    byte[] decoded = new byte[length];
                    for (int index = 0; index < length; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0x25b44a50ab0f0ec0L);
                    }
                    data = decoded;
                }
                // fromBytes is 1 whenever dataBytes is non-null, which selects it over
                // encodedShorts for the remaining characters.
                int fromBytes = (data != null ? 82 : 8) != 82 ? 0 : 1;
                state.counter = 1;
                // The first character is already appended, so counter starts at 1 and the loop
                // adds count − 1 more. Each character is the previous one plus ((entry + len) XOR
                // keyIndex), forming a running sum, so previous must be updated before the next
                // step.
                while ((state.counter < keyValue ? 1 : 0) != 0) {
                    if ((fromBytes != 0 ? 1 : 0) != 0) {
                        // The post-decrement reads entry state.index, then moves one position
                        // lower for the next character.
                        byte value = (byte) (int) (dataBytes[state.index--] ^ 0x25b44a50ab0f0ec0L);
                        state.current = (char) (state.previous + ((byte) (value + len) ^ keyIndex));
                    } else {
                        short value = (short) (int) (encodedShorts[state.index--] ^ 0x25b44a50ab0f0ec0L);
                        state.current = (char) (state.previous + ((short) (value + len) ^ keyIndex));
                    }
                    sb.append(state.current);
                    state.previous = state.current;
                    state.counter++;
                }
            }
            // out is a one-slot holder, so the result returns through out[0] instead of a return
            // value.
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler accepts throwing any
     * Throwable without a throws clause. Erasure makes the cast unchecked, and the original object
     * is thrown. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Order matters here. shift is zeroed, then initTables sets keyBytes and raises shift to
        // 1, and the counters, masks and dataBytes follow, all before any static method can run.
        shift = 0;
        initTables();
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        offsetBase = 1605462526;
        keyMask = -1425076536;
        keyMaskB = -1361091776;
        dataBytes = new byte[]{(byte) -10, (byte) -47, (byte) -33, (byte) 15, (byte) -64, (byte) -50, (byte) 51, (byte) -53, (byte) 56, (byte) 61, (byte) -30, (byte) -16, (byte) 116, (byte) -64, (byte) 55, (byte) -57, (byte) -114, (byte) 127, (byte) -127, (byte) 114, (byte) 63, (byte) -113, (byte) 55, (byte) -63, (byte) 121, (byte) -37, (byte) 47, (byte) 47, (byte) -51, (byte) 53, (byte) -45, (byte) 53, (byte) -57, (byte) -45, (byte) 46, (byte) 63, (byte) 49, (byte) -45, (byte) 52, (byte) -60, (byte) 59, (byte) -19, (byte) 14, (byte) -64, (byte) -50, (byte) 51, (byte) -53, (byte) 56, (byte) 61, (byte) -30, (byte) 28, (byte) -49, (byte) 50, (byte) -109, (byte) 113, (byte) 59, (byte) -108, (byte) 124, (byte) 63, (byte) 60, (byte) 55, (byte) -34};
    }
}
