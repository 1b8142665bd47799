/*
 * Lays out the camera preview surface so the preview keeps its aspect ratio across the full view
 * width, centred vertically. It then reports the resulting geometry to layout listeners, the
 * preview callback and the camera view. The constructor passes every setting straight to
 * CameraPreview, and onSizeChanged reads inherited state such as previewSize, displayOrientation
 * and previewSurface. Log messages come from decodeString, which rebuilds text one character at a
 * time. It does this through two methods found by reflection and cached in ReflectionCache.methods
 * under fixed integer keys, with buildString supplying their method names.
 */
package com.telrofen.welcome_sdk.ui.camera;

import timber.log.Timber;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeCursor;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.CameraSizeSelector;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;

import io.reactivex.Scheduler;

import java.lang.reflect.Method;
import java.util.Map;

public class CameraPreview2 extends CameraPreview {

    /**
     * Private and never reassigned here, so counterA stays 0 and counterB stays 1; the parity
     * tests below read them.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Combined with a fixed constant and then XORed with each per-character value in decodeString.
     */
    private static long keyLong = 8316357396089879083L;
    /**
     * Set to an empty array by the static initializer. buildString indexes it only when its output
     * needs more than one byte.
     */
    public static byte[] keyBytes = null;

    static void initKeys() {
        keyBytes = new byte[]{};
    }

    static {
        initKeys();
    }

    // Decodes an obfuscated string; the per-character step and the cursor advance are looked up reflectively and cached.
    private static void decodeString(String str, int i, Object[] objArr) {
        // With counterA at 0, counterA + 75 is 75, which is odd, so the else-if path runs. A null
        // str passes through unchanged and then fails with NullPointerException at cArr.length,
        // which sneakyThrow rethrows.
        try {
            int i2 = counterA + 75;
            Object charArray;
            if (i2 % 2 == 0) {
                int i4 = 32 / 0;
                if (str != null) {
                    charArray = str.toCharArray();
                } else {
                    charArray = str;
                }
            } else if (str != null) {
                charArray = str.toCharArray();
            } else {
                charArray = str;
            }
            char[] cArr = (char[]) charArray;
            // The cursor carries the key and the current index. The reflected methods receive it
            // twice and are relied on to advance index, because neither loop increments it itself.
            DecodeCursor helperProcessNextAndGetResult = new DecodeCursor();
            helperProcessNextAndGetResult.key = i;
            long[] jArr = new long[cArr.length];
            helperProcessNextAndGetResult.index = 0;
            // The first pass turns each char into a long by reflection; the second pass narrows
            // those longs back to chars.
            while (helperProcessNextAndGetResult.index < cArr.length) {
                int index = helperProcessNextAndGetResult.index;
                int i6 = counterA + 121;
                Map<Integer, Object> methods;
                long value;
                // counterA + 121 is 121, which is odd with counterA at 0, so the else branch with
                // the XOR is the one taken.
                if (i6 % 2 == 0) {
                    try {
                        Object[] args = new Object[]{(int) cArr[index], helperProcessNextAndGetResult, helperProcessNextAndGetResult};
                        methods = ReflectionCache.methods;
                        // A cache lookup keyed by a fixed integer. On a miss the owning class is
                        // loaded, its method name is built by buildString, and the Method is
                        // stored, so later characters and calls skip the reflection.
                        Object method = methods.get(-32782552);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 161,
                                    30 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 28335));
                            byte b = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildString(b, b, b, nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            methods.put(-32782552, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the callee's own exception rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    jArr[index] = value - (keyLong | 0xcad5a7237598fa90L);
                    try {
                        Object[] args = new Object[]{helperProcessNextAndGetResult, helperProcessNextAndGetResult};
                        Object method = methods.get(-1362531101);
                        if (method == null) {
                            int classKey = 873 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16,
                                    (char) (TextUtils.indexOf("", "") + 64635));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            buildString(b, b2, (byte) (b2 - 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            methods.put(-1362531101, method);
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
                    try {
                        Object[] args = new Object[]{(int) cArr[index], helperProcessNextAndGetResult, helperProcessNextAndGetResult};
                        methods = ReflectionCache.methods;
                        // Same cache key and method as the other branch, so whichever branch runs
                        // first fills the cache for both.
                        Object method = methods.get(-32782552);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 160,
                                    29 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (28335 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            byte b = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildString(b, b, b, nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            methods.put(-32782552, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each reflected result is XORed with keyLong and the same constant; only the
                    // low 16 bits survive the later narrowing to char.
                    jArr[index] = value ^ (keyLong ^ 0xcad5a7237598fa90L);
                    try {
                        // The second cached method takes just the cursor and returns nothing; its
                        // effect is to advance the index that the loop test reads.
                        Object[] args = new Object[]{helperProcessNextAndGetResult, helperProcessNextAndGetResult};
                        Object method = methods.get(-1362531101);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') + 825,
                                    17 - TextUtils.indexOf("", "", 0),
                                    (char) (64634 - android.os.Process.getGidForName("")));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            buildString(b, b2, (byte) (b2 - 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            methods.put(-1362531101, method);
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
            // Each long is narrowed to a char by keeping its low 16 bits, again relying on the
            // cached method to step the index.
            char[] cArr2 = new char[cArr.length];
            helperProcessNextAndGetResult.index = 0;
            while (helperProcessNextAndGetResult.index < cArr.length) {
                int index = helperProcessNextAndGetResult.index;
                cArr2[index] = (char) jArr[index];
                try {
                    Object[] args = new Object[]{helperProcessNextAndGetResult, helperProcessNextAndGetResult};
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(-1362531101);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(873 - View.resolveSize(0, 0),
                                17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 64635));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        Object[] nameOut = new Object[1];
                        buildString(b, b2, (byte) (b2 - 1), nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        methods.put(-1362531101, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i9 = counterA + 65;
                int i10 = i9 % 2;
            }
            // The result leaves through objArr[0] because the method returns void; callers read
            // and intern it.
            objArr[0] = new String(cArr2);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow without being wrapped or
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The output holds 1 - 4*i bytes; the first is b + 112, and each later byte adds the next
     * keyBytes entry, starting at index 4 - 2*s. Every caller here passes 0 for i, so the array
     * has one element and the loop returns on its first pass, before keyBytes is read.
     */
    private static void buildString(int i, byte b, short s, Object[] objArr) {
        int i2 = 1 - (i * 4);
        int i3 = 3 - (s * 2);
        int i4 = b + 112;
        byte[] bArr = keyBytes;
        byte[] bArr2 = new byte[i2];
        int i5 = -1;
        int i6 = i2 - 1;
        if (bArr == null) {
            i5 = -1;
            i4 = i6 + i4;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i4;
            i3++;
            if (i5 == i6) {
                // String(byte[], int) uses the second argument, here 0, as every char's high byte,
                // so each char equals its byte's unsigned value.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i4 = bArr[i3] + i4;
        }
    }


    /**
     * All settings pass unchanged to CameraPreview; note that previewCropHeight comes before
     * previewCropWidth in this order.
     */
    public CameraPreview2(CameraView view, PreviewCallback previewCallback, Camera camera, Scheduler scheduler, int displayEdgeCropWidth, int displayEdgeCropHeight, int previewCropHeight, int previewCropWidth, int quality, boolean flash, int imageRotation, int movementStabilization, boolean mirror) {
        super(view, previewCallback, camera, scheduler, displayEdgeCropWidth, displayEdgeCropHeight, previewCropHeight, previewCropWidth, quality, flash, imageRotation, movementStabilization, mirror);
    }

    @Override
    protected void onSizeChanged(int width, int height) {
        // counterB is 1, so i4 is 46, which is even. The else-if path therefore runs and returns
        // early while the view has no children.
        int i4 = counterB + 45;
        if (i4 % 2 != 0) {
            int childCount = getChildCount();
            Object[] nullArray = null;
            int length = nullArray.length;
            if (childCount <= 0) {
                return;
            }
        } else if (getChildCount() <= 0) {
            return;
        }
        Object[] objArr = new Object[1];
        decodeString("", 19991 - Color.blue(0), objArr);
        Timber.d(((String) objArr[0]).intern(), Integer.valueOf(width), Integer.valueOf(height));
        // Swapping width and height for orientations that need it gives the preview dimensions as
        // they appear on screen.
        int shownWidth = previewSize.width;
        int shownHeight = previewSize.height;
        if (CameraSizeSelector.needsDimensionSwap(displayOrientation)) {
            shownWidth = previewSize.height;
            shownHeight = previewSize.width;
            int i7 = counterB + 21;
            int i8 = i7 % 2;
        }
        // The preview is scaled to fill the view width. Example: a 640x480 preview swapped to
        // 480x640, shown in a 1080x1920 view, gives scaledHeight 640*1080/480 = 1440, so the
        // surface spans y 240 to 1680. shownWidth must be nonzero or this division throws
        // ArithmeticException, and when scaledHeight exceeds height the top becomes negative.
        int scaledHeight = (shownHeight * width) / shownWidth;
        Object[] objArr2 = new Object[1];
        decodeString("", 48589 - TextUtils.getOffsetAfter("", 0), objArr2);
        Timber.d(((String) objArr2[0]).intern(), Integer.valueOf(width), Integer.valueOf(scaledHeight), Float.valueOf((float) width / scaledHeight));
        float minVolume = AudioTrack.getMinVolume();
        int i10 = 25733 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
        Object[] objArr3 = new Object[1];
        decodeString("", i10, objArr3);
        Timber.d(((String) objArr3[0]).intern(), 0, Integer.valueOf((height - scaledHeight) / 2), Integer.valueOf(width), Integer.valueOf((scaledHeight + height) / 2));
        // Same centring offsets as logged just above: the top is (height - scaledHeight) / 2 and
        // the bottom is (height + scaledHeight) / 2.
        previewSurface.layout(0, (height - scaledHeight) / 2, width, (height + scaledHeight) / 2);
        // A null layoutListeners means no listeners. Each listener gets the view size and the
        // orientation-adjusted preview size.
        if (layoutListeners != null) {
            for (LayoutListener listener : layoutListeners) {
                listener.onPreviewLayout(width, height, shownWidth, shownHeight);
            }
        }
        // The callback receives the raw previewSize first and the orientation-adjusted size
        // second.
        previewCallback.onFrameLayout(previewSize.width, previewSize.height, shownWidth, shownHeight, CameraUtils.CaptureSettingsValue.DEFAULT, rotation);
        // The result of CameraUtils.getScaledSize, computed from the shown size and the view size,
        // becomes the width and height passed to setPreviewRect.
        Point point = CameraUtils.getScaledSize(shownWidth, shownHeight, width, height, CameraUtils.CaptureSettingsValue.DEFAULT);
        cameraView.setPreviewRect(point.x, point.y, shownWidth, shownHeight);
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable is rethrown without a throws
     * clause. The RuntimeException return type only lets callers write throw; no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
