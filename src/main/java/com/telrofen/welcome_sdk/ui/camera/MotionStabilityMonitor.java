/*
 * Tracks device motion from the linear-acceleration sensor so callers can ask whether the phone is
 * being held steady. The constructor decodes the system service name through decodeString, looks
 * up that service and picks its default linear-acceleration sensor. start and stop register and
 * unregister this object as that sensor's listener. Each sensor event appends the acceleration
 * magnitude to a four-entry BoundedHistory, and isStable scans that window for a sharp rise.
 * decodeString relies on decodeSeed and on Method objects cached in ReflectionCache, and
 * decodeName reads decodeKey.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeCursor;
import com.guard.strings.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;

public class MotionStabilityMonitor implements SensorEventListener {
    private static long decodeSeed;
    public static byte[] decodeKey;

    static {
        // Runs before decodeSeed is assigned, but both values are in place before any constructor
        // can call decodeString.
        initDecodeKey();
        // Used only at the XOR step in decodeString, where it is combined with a second constant
        // to form the mask.
        decodeSeed = 188041884952329021L;
    }

    static void initDecodeKey() {
        byte[] key = new byte[4];
        key[0] = 64;
        key[1] = -120;
        key[2] = -99;
        key[3] = 29;
        decodeKey = key;
    }

    private SensorManager sensorManager;
    private Sensor linearAccelSensor;

    private BoundedHistory<Float> history;

    public MotionStabilityMonitor(Context context) {
        int key = View.MeasureSpec.makeMeasureSpec(0, 0) + 64013;
        Object[] serviceName = new Object[1];
        decodeString("\u81de\u7bc5\u75d9\u6ff9\u69f6\u639e", key, serviceName);
        // The decoded name is interned before the lookup. getSystemService may return null, so
        // every later use of sensorManager is guarded.
        sensorManager = (SensorManager) context.getSystemService(((String) serviceName[0]).intern());
        if (sensorManager != null) {
            // Stays null on devices without this sensor type, which makes start and stop do
            // nothing.
            linearAccelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        }
        // Keeps only the last four magnitudes, so isStable judges at most three consecutive
        // changes.
        history = new BoundedHistory<>(4);
    }

    /**
     * Walks the window from oldest to newest and fails only when one reading exceeds the one
     * before it by more than 0.1. Drops of any size are ignored, and an empty or one-entry window
     * counts as stable. For example, 0.20, 0.25, 0.40 fails because 0.40 minus 0.25 is 0.15.
     */
    public boolean isStable() {
        Float prev = null;
        for (Float curr : history) {
            if (prev != null) {
                if(curr > prev) {
                    if (curr - prev > .1) return false;
                }
            }
            prev = curr;
        }
        return true;
    }

    /**
     * Uses normal delay, and events arrive on the main looper because no handler is given.
     */
    public void start() {
        if (sensorManager != null && linearAccelSensor != null) {
            sensorManager.registerListener(this, linearAccelSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null && linearAccelSensor != null) {
            // Removes this listener from every sensor it was registered for. The history is not
            // cleared, so old readings remain until four new ones replace them.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from any other sensor type are ignored, so only linear-acceleration readings
        // enter the window.
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Euclidean length of the three axes, for example x 0.3, y 0.4, z 0 gives 0.5.
            float currentAcceleration = (float) Math.sqrt(x * x + y * y + z * z);

            history.add(currentAcceleration);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Non-static inner class, so each instance is tied to the enclosing monitor.
     */
    public class BoundedHistory<E> extends LinkedList<E> {
        private int maxSize;

        public BoundedHistory(int maxSize) {
            this.maxSize = maxSize;
        }

        @Override
        public boolean add(E e) {
            // LinkedList.add appends at the tail and remove() takes from the head, so overflow
            // evicts the oldest reading. With maxSize 4, a fifth add drops the first value.
            boolean b = super.add(e);
            while (b && size() > maxSize) super.remove();

            return b;
        }

    }

    /**
     * Turns each input char into a long through a reflected call, XORs it with a mask, then
     * narrows each long back to a char. The result is placed in result[0]. A null input fails at
     * chars.length, and that exception is rethrown unchanged by the outer catch.
     */
    private static void decodeString(String input, int key, Object[] result) {
        try {
            Object source = input != null ? input.toCharArray() : input;
            char[] chars = (char[]) source;
            DecodeCursor dc = new DecodeCursor();
            dc.key = key;
            int length = chars.length;
            long[] arr = new long[length];
            dc.index = 0;
            // The cursor index is not advanced here. The loop ends only because the reflected step
            // moves dc.index forward.
            while (dc.index < chars.length) {
                int position = dc.index;
                char c = chars[position];
                Map<Integer, Object> methodCache;
                long hash;
                try {
                    methodCache = ReflectionCache.methodCache;
                    // Resolved once per process, and later calls reuse the Method stored under
                    // this integer key.
                    Object method = methodCache.get(-32782552);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 160,
                                30 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (28335 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                        Object[] name = new Object[1];
                        decodeName(0, 1, 0, name);
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methodCache.put(-32782552, method);
                    }
                    hash = (Long) ((Method) method).invoke(null, (int) c, dc, dc);
                } catch (Throwable e) {
                    // Reflection wraps thrown errors in InvocationTargetException, so the
                    // underlying cause is rethrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each entry is kept as a long until the second pass, which stores only its low 16
                // bits as a char.
                arr[position] = hash ^ (decodeSeed ^ 0xcad5a7237598fa90L);
                try {
                    Object method = methodCache.get(-1362531101);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                873 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 17,
                                (char) (TextUtils.lastIndexOf("", '0') + 64636));
                        Object[] name = new Object[1];
                        decodeName(0, 0, 0, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(-1362531101, method);
                    }
                    // the reflected step moves the cursor on
                    ((Method) method).invoke(null, dc, dc);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] decoded = new char[length];
            dc.index = 0;
            while (dc.index < chars.length) {
                int position = dc.index;
                decoded[position] = (char) arr[position];
                try {
                    Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                    // Normally hits the entry cached by the first loop. It misses only when the
                    // first loop never ran, as with an empty input.
                    Object method = methodCache.get(-1362531101);
                    if (method == null) {
                        int classSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 873;
                        int lengthSeed = -16777199 - Color.rgb(0, 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classSeed, lengthSeed,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64634));
                        Object[] name = new Object[1];
                        decodeName(0, 0, 0, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(-1362531101, method);
                    }
                    ((Method) method).invoke(null, dc, dc);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, to the caller without wrapping it.
            throw rethrow(thrown);
        }
    }


    /**
     * Builds a string of lengthSeed*3+1 bytes. The first byte is 113 minus valueSeed, and each
     * later byte adds the next decodeKey entry, starting at index indexSeed*3+4. Every call here
     * passes lengthSeed 0, so the loop writes one byte and returns without reading the key.
     */
    private static void decodeName(int lengthSeed, int valueSeed, int indexSeed, Object[] resultF) {
        int keyIndex = indexSeed * 3 + 4;
        int length = lengthSeed * 3 + 1;
        int value = 113 - valueSeed;
        byte[] key = decodeKey;
        byte[] res = new byte[length];
        int position;
        if (key == null) {
            value += keyIndex;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            res[position] = (byte) value;
            if (next == length) {
                // This deprecated constructor uses a high byte of 0, so each char takes the
                // unsigned value of its byte.
                resultF[0] = new String(res, 0);
                return;
            }
            value += key[keyIndex];
            keyIndex++;
            position = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. It never
     * returns, and the return type exists so callers can write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
