/*
 * Picks a camera preview size and a matching still-picture size for a legacy
 * android.hardware.Camera, and reports whether the camera can auto-focus. chooseSize reads the
 * sensor orientation and swaps the display width and height when the sensor is turned a quarter
 * turn. It then asks collectCandidateSizes for preview/picture pairs and hands them to
 * pickBestSize, which returns an exact or fitting preview or scores the candidates by area and
 * aspect ratio. Every log line and the focus-mode name come from decryptString, which rebuilds
 * text from the cachedStrings table through helper methods loaded by reflection and cached in
 * ReflectionCache. Static counters shared by all methods are advanced modulo 128 on most calls,
 * and their parity picks which of two branches runs.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.support.getIdAutoCaptureTimeout;
import com.runtime.support.reflect.ReflectionCache;
import timber.log.Timber;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class has no instance fields; the nested SizePair carries the
 * chosen result back to callers.
 */
public final class CameraSizeSelector {
    /**
     * Byte table that decryptName reads to rebuild reflective method names; it is public, is set
     * by initBytes from the static initializer, and decryptName has a separate starting path for
     * when it is null.
     */
    public static byte[] bytes = null;
    /**
     * Counter pair used only by decryptString: each call adds to one of them and stores the sum
     * modulo 128 in the other, then does the same in the opposite direction before returning.
     */
    private static int hashSeed;
    private static int sizePairId;
    /**
     * sizePairGeneratedId and sizePairSeed form the same kind of back-and-forth counter for every
     * other method; being static, they are shared and advanced by all callers on all threads.
     */
    private static int sizePairGeneratedId;
    private static int sizePairSeed;
    /**
     * Packed table of 1038 chars that decryptString indexes as offset plus position; each caller
     * selects its own range by passing an offset and a length.
     */
    private static char[] cachedStrings;
    /**
     * Constant passed, with the position and the caller's key, into the four-argument reflective
     * helper for every decoded character.
     */
    private static long cameraSelSeed;

    static {
        // Order matters here: bytes must be in place before any decryptName call, and
        // cachedStrings before any decryptString call, because the first log in chooseSize needs
        // both.
        try {
            initBytes();
            hashSeed = 0;
            sizePairId = 1;
            sizePairGeneratedId = 0;
            sizePairSeed = 1;
            // The literal's ISO-8859-1 bytes are read as big-endian char pairs, two bytes per
            // char, to fill the 1038 slots.
            char[] chars = new char[1038];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1038);
            cachedStrings = chars;
            cameraSelSeed = 9139321719547742658L;
        } catch (Throwable throwable) {
            // Any failure during class setup is rethrown unchanged, so class loading fails; the
            // JVM wraps exceptions that are not Errors in ExceptionInInitializerError.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the chosen preview/picture pair, or null when pickBestSize finds none. displayWidth
     * and displayHeight follow the display's orientation, maxWidth and maxHeight bound the picture
     * dimension that collectCandidateSizes accepts, and deviceHasNotch scales those bounds. Each
     * call queries Camera.getCameraInfo and the camera parameters afresh.
     */
    public static SizePair chooseSize(Camera camera, Resources resources, int cameraId, int displayWidth, int displayHeight, boolean deviceHasNotch, int maxWidth, int maxHeight, boolean fullAspectRatio) {
        // needsDimensionSwap uses the mounting rotation of cameraId to decide whether the display
        // dimensions must be exchanged before they are compared with camera sizes, which the
        // Camera API reports in sensor orientation.
        boolean swapDimensions = needsDimensionSwap(computeCameraRotation(cameraId, 0));
        char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1821);
        int length = 33 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset = 517 - Color.argb(0, 0, 0, 0);
        Object[] decoded = new Object[1];
        decryptString(key, length, offset, decoded);
        // The decoded text is a format string and swapDimensions is its argument.
        Timber.d(((String) decoded[0]).intern(), swapDimensions);
        int screenHeight;
        // Without a swap the target is used as given: screenHeight takes the height and
        // displayWidth keeps the width.
        if ((swapDimensions ? 0 : 1) != 0) {
            screenHeight = displayHeight;
        } else {
            int counter = sizePairSeed + 15;
            CameraSizeSelector.sizePairGeneratedId = counter % 128;
            if ((counter % 2 != 0 ? 41 : 25) != 25) {
                try {
                    int unused = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // With a swap the two values are exchanged; for example, a portrait display of
            // 1080x2340 becomes a target 2340 wide and 1080 high, matching the landscape sizes the
            // camera reports.
            screenHeight = displayWidth;
            displayWidth = displayHeight;
        }
        // Candidates are gathered from the camera first and then ranked against the possibly
        // swapped target size.
        SizePair bestSize = pickBestSize(collectCandidateSizes(camera, resources, swapDimensions, deviceHasNotch, maxWidth, maxHeight, fullAspectRatio), displayWidth, screenHeight, 0.12F, fullAspectRatio);
        // Only the logging differs between the two branches below; a null result goes back to the
        // caller as it is.
        if (bestSize == null) {
            int counter = CameraSizeSelector.sizePairGeneratedId + 37;
            sizePairSeed = counter % 128;
            if (counter % 2 == 0) {
                char errorKey = (char) (ViewConfiguration.getDoubleTapTimeout() + 4);
                int errorLength = 106 << View.getDefaultSize(0, 0);
                int errorOffset = KeyEvent.getMaxKeyCode() * 60 * 27174;
                Object[] errorMessage = new Object[1];
                decryptString(errorKey, errorLength, errorOffset, errorMessage);
                Timber.e(((String) errorMessage[0]).intern());
            } else {
                char errorKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int errorLength = 61 - View.getDefaultSize(0, 0);
                int errorOffset = (KeyEvent.getMaxKeyCode() >> 16) + 550;
                Object[] errorMessage = new Object[1];
                decryptString(errorKey, errorLength, errorOffset, errorMessage);
                Timber.e(((String) errorMessage[0]).intern());
            }
        } else {
            // On success the chosen preview and picture dimensions are logged before returning.
            float complexToFloat = TypedValue.complexToFloat(0);
            char previewKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6612);
            int previewLength = (KeyEvent.getMaxKeyCode() >> 16) + 36;
            int previewOffset = 611 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] previewMessage = new Object[1];
            decryptString(previewKey, previewLength, previewOffset, previewMessage);
            Timber.d(((String) previewMessage[0]).intern(), bestSize.getPreviewSize().width, bestSize.getPreviewSize().height);
            char pictureKey = (char) (20690 - TextUtils.getCapsMode("", 0, 0));
            int pictureLength = 36 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int pictureOffset = 648 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] pictureMessage = new Object[1];
            decryptString(pictureKey, pictureLength, pictureOffset, pictureMessage);
            Timber.d(((String) pictureMessage[0]).intern(), bestSize.getPictureSize().width, bestSize.getPictureSize().height);
            int counter = sizePairSeed + 87;
            CameraSizeSelector.sizePairGeneratedId = counter % 128;
            int parity = counter % 2;
        }
        int counter = CameraSizeSelector.sizePairGeneratedId + 11;
        sizePairSeed = counter % 128;
        int parity = counter % 2;
        return bestSize;
    }

    /**
     * Scores how well a width x height fits a target as the sum of two weighted closeness terms:
     * priorityWidth weights the area term and priorityHeight the aspect term. When each ratio is
     * taken as larger over smaller, each term lies in (0, weight]. Higher is better, and
     * pickBestSize keeps the maximum.
     */
    private static float computeFitScore(int currentWidth, int currentHeight, int targetWidth, int targetHeight, float priorityWidth, float priorityHeight) {
        float targetAspect = (float) targetWidth / targetHeight;
        float currentArea = currentWidth * currentHeight;
        float currentAspect = (float) currentWidth / currentHeight;
        float targetArea = targetWidth * targetHeight;
        float areaRatio;
        // areaRatio is always the larger area over the smaller, so it is at least 1, and a size
        // with twice the target area scores the same as one with half of it.
        if ((currentArea > targetArea ? 16 : 96) != 96) {
            int counter = sizePairSeed + 105;
            sizePairGeneratedId = counter % 128;
            int parity = counter % 2;
            areaRatio = currentArea / targetArea;
        } else {
            areaRatio = targetArea / currentArea;
        }
        // A perfect area match earns the full priorityWidth; for example, 921600 pixels against
        // 2073600 gives a ratio of 2.25 and 0.5 / 2.25 ≈ 0.222.
        float areaScore = 1.0F / areaRatio * priorityWidth;
        int zero = 0;
        float aspectRatio;
        if ((currentAspect > targetAspect ? 1 : 0) != 0) {
            int counter = sizePairGeneratedId + 77;
            sizePairSeed = counter % 128;
            aspectRatio = (counter % 2 != 0 ? 1 : zero) != 1 ? currentAspect % targetAspect : currentAspect / targetAspect;
        } else {
            // A candidate whose aspect is not wider than the target's divides the target aspect by
            // its own, which again gives a ratio of at least 1.
            aspectRatio = targetAspect / currentAspect;
        }
        // Worked example: a 1280x720 candidate against a 1920x1080 target with weights 0.5 and 0.5
        // has the same aspect (ratio 1), so the score is 0.222 + 0.5 ≈ 0.722.
        return areaScore + 1.0F / aspectRatio * priorityHeight;
    }

    /**
     * Comparator for picture sizes that puts larger areas first, so a 4000x3000 size sorts ahead
     * of 1920x1080.
     */
    private static int compareByArea(Camera.Size first, Camera.Size second) {
        int seed = CameraSizeSelector.sizePairSeed;
        int counter = seed + 71;
        sizePairGeneratedId = counter % 128;
        int parity = counter % 2;
        // Second area minus first is negative when first is larger, which Arrays.sort reads as
        // first sorting earlier.
        int difference = second.width * second.height - first.width * first.height;
        int nextCounter = seed + 85;
        sizePairGeneratedId = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 33 : 78) != 78) {
            try {
                ((Object) null).hashCode();
                return difference;
            } catch (Throwable e) {
                throw e;
            }
        }
        return difference;
    }

    // Decodes a string from the packed character table through reflectively resolved helpers.
    private static void decryptString(char key, int length, int offset, Object[] result) {
        // Works in two passes over length positions. The first computes one long per position from
        // cachedStrings[offset + position]; the second narrows each long to a char, builds the
        // string and stores it in result[0] instead of returning it.
        try {
            getIdAutoCaptureTimeout state = new getIdAutoCaptureTimeout();
            // One slot per output char; a length of 0 skips both loop bodies and yields a string
            // with no chars.
            long[] values = new long[length];
            state.getCameraFacing = 0;
            int counter = CameraSizeSelector.hashSeed + 5;
            sizePairId = counter % 128;
            int parity = counter % 2;
            while (true) {
                // The position lives in the state object's getCameraFacing field. This method
                // resets it to 0 before each pass but never increments it itself, and each pass
                // ends only once that field reaches length.
                int index = state.getCameraFacing;
                if ((index < length ? 1 : 0) != 1) {
                    // Reached after the first pass; the field is reset so that the second pass
                    // starts again at position 0.
                    char[] chars = new char[length];
                    state.getCameraFacing = 0;
                    while (true) {
                        int charIndex = state.getCameraFacing;
                        if ((charIndex < length ? 66 : 90) != 66) {
                            String decoded = new String(chars);
                            int endCounter = sizePairId + 39;
                            CameraSizeSelector.hashSeed = endCounter % 128;
                            int endParity = endCounter % 2;
                            result[0] = decoded;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each computed long.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Helpers are looked up by an integer key in the shared
                            // ReflectionCache map, so the class load and getMethod run only on the
                            // first miss and later calls reuse the stored Method.
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1614599003);
                            if (method == null) {
                                int classOffset = 1048 - Gravity.getAbsoluteGravity(0, 0);
                                int classLength = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ReflectionCache.loadClass(classOffset, classLength,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte[] nameBytes = CameraSizeSelector.bytes;
                                byte first = (byte) nameBytes[0];
                                byte second = (byte) nameBytes[3];
                                byte third = (byte) nameBytes[0];
                                Object[] name = new Object[1];
                                decryptName(first, second, third, name);
                                // The method name is rebuilt by decryptName from entries of bytes;
                                // because invoke passes null as the receiver, the method must be
                                // static and take two Object parameters.
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException, so the cause is rethrown when there is
                            // one, and the wrapper itself only otherwise.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                // Reads the packed char for this position; offset plus length must stay within the
                // 1038-char table, or an ArrayIndexOutOfBoundsException ends the call.
                char encoded = cachedStrings[offset + index];
                Map<Integer, Object> cache;
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-133930281);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class helperClass = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 983,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13182));
                        byte first = (byte) CameraSizeSelector.bytes[0];
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decryptName(first, second, (byte) second, name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        cache.put(-133930281, method);
                    }
                    // The one-int helper turns the packed char into a long; its result must be a
                    // boxed Long, or the cast throws ClassCastException.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.getCameraFacing;
                long seed = CameraSizeSelector.cameraSelSeed;
                long mixed;
                try {
                    // Combines the first helper's value with the current position, cameraSelSeed
                    // and the caller's key; the argument order must match the long, long, long,
                    // int signature that is looked up below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = cache.get(-606456589);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(Color.red(0) + 1342, 38 - TextUtils.indexOf("", "", 0, 0),
                                (char) (TextUtils.getOffsetAfter("", 0) + 37153));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = helperClass.getMethod("", parameterTypes);
                        cache.put(-606456589, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the current position for the second pass to narrow.
                values[index] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The first pass fills this entry under the same key, so the lookup in the
                    // second pass normally hits the cache.
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        int classOffset = (android.os.Process.myTid() >> 22) + 1048;
                        int classLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helperClass = (Class) ReflectionCache.loadClass(classOffset, classLength,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte[] nameBytes = CameraSizeSelector.bytes;
                        byte first = (byte) nameBytes[0];
                        byte second = (byte) nameBytes[3];
                        byte third = (byte) nameBytes[0];
                        Object[] name = new Object[1];
                        decryptName(first, second, third, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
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
        } catch (Throwable throwable) {
            // Checked and unchecked failures from any reflective step leave through sneakyThrow
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Decodes a method name from the byte table.
    private static void decryptName(short length, short start, int index, Object[] result) {
        // Builds size = length * 4 + 1 bytes. The first byte is start * 6 + 98, and each following
        // byte subtracts the table byte at position, which starts at index * 2 + 4 and moves up by
        // one per byte. For example, a length of 1 gives 5 output bytes and reads 4 table entries;
        // callers pass bytes, which widen to the short and int parameters.
        int position = index * 2 + 4;
        int value = start * 6 + 98;
        int size = length * 4 + 1;
        byte[] table = CameraSizeSelector.bytes;
        byte[] output = new byte[size];
        int outIndex = -1;
        int last = size - 1;
        // With no table the walk starts one entry later, and the first byte becomes last minus its
        // computed value.
        if (table == null) {
            position++;
            value = last + -value;
        }
        while (true) {
            outIndex++;
            // Each value wraps to a byte when stored, so the running sum may leave the byte range
            // freely.
            output[outIndex] = (byte) value;
            if (outIndex == last) {
                // The String(byte[], int hibyte) constructor sets each char to the unsigned byte
                // value with a high byte of 0, so each byte maps to one char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            // Exactly size - 1 table entries are read, because the last output byte is written
            // before the loop returns.
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Gives the same largest-area-first order as compareByArea and is used for preview sizes, so
     * the biggest preview comes first.
     */
    private static int comparePreviewByArea(Camera.Size first, Camera.Size second) {
        int seed = CameraSizeSelector.sizePairSeed;
        int counter = seed + 73;
        sizePairGeneratedId = counter % 128;
        int parity = counter % 2;
        int difference = second.width * second.height - first.width * first.height;
        int nextCounter = seed + 1;
        sizePairGeneratedId = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 96 : 55) != 96) {
            return difference;
        }
        try {
            int unused = 88 / 0;
            return difference;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called from the static initializer before any decoding; each call replaces the table.
     */
    static void initBytes() {
        bytes = new byte[]{};
    }

    /**
     * Returns the camera's mounting orientation in degrees, reduced into 0 to 359. The front
     * camera (facing 1, CAMERA_FACING_FRONT) takes the plain modulo, while other cameras add 360
     * first.
     */
    private static int computeCameraRotation(int cameraId, int initialRotation) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        if ((cameraInfo.facing == 1 ? 47 : 91) != 91) {
            int seed = CameraSizeSelector.sizePairSeed;
            int counter = seed + 75;
            sizePairGeneratedId = counter % 128;
            int parity = counter % 2;
            int rotation = cameraInfo.orientation % 360;
            int nextCounter = seed + 61;
            sizePairGeneratedId = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return rotation;
        }
        return (cameraInfo.orientation + 360) % 360;
    }

    /**
     * Chooses one pair from validPreviewSizes, whose previews arrive in falling area. In
     * fullAspectRatio mode it looks first for an exact preview match, then for the largest preview
     * that fits inside the target, and failing both returns the first preview that exceeds the
     * target in only one dimension. Otherwise it filters by aspect ratio and keeps the highest
     * computeFitScore, with a looser fallback when nothing passes the filter. An empty list yields
     * null.
     */
    private static SizePair pickBestSize(List<SizePair> validPreviewSizes, int displayWidth, int displayHeight, float aspectRatioTolerance, boolean fullAspectRatio) {
        char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int length = 31 - TextUtils.indexOf("", '0', 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = 683 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decryptString(key, length, offset, decoded);
        // Logs the target that the candidates are compared against.
        Timber.d(((String) decoded[0]).intern(), displayWidth, displayHeight);
        if (fullAspectRatio) {
            List<SizePair> prioritySizePreviews = new ArrayList<>(validPreviewSizes);
            int index = 0;
            // The first pass keeps only pairs whose preview is exactly displayWidth x
            // displayHeight; a copy is filtered, so validPreviewSizes stays intact for the later
            // passes.
            while ((index < prioritySizePreviews.size() ? 59 : 85) != 85) {
                int counter = CameraSizeSelector.sizePairGeneratedId + 15;
                CameraSizeSelector.sizePairSeed = counter % 128;
                keep: {
                    mismatch: {
                        SizePair candidate;
                        if (counter % 2 == 0) {
                            candidate = prioritySizePreviews.get(index);
                            int width = candidate.getPreviewSize().width;
                            try {
                                ((Object) null).hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (width != displayWidth) {
                                break mismatch;
                            }
                        } else {
                            candidate = prioritySizePreviews.get(index);
                            if ((candidate.getPreviewSize().width == displayWidth ? 38 : 37) != 38) {
                                break mismatch;
                            }
                        }
                        if (candidate.getPreviewSize().height == displayHeight) {
                            break keep;
                        }
                    }
                    // After a removal the next item shifts into this index, so index is stepped
                    // back to examine that item on the following round.
                    prioritySizePreviews.remove(index);
                    index--;
                    int removeCounter = CameraSizeSelector.sizePairGeneratedId + 53;
                    CameraSizeSelector.sizePairSeed = removeCounter % 128;
                    int removeParity = removeCounter % 2;
                }
                index++;
                int nextCounter = CameraSizeSelector.sizePairSeed + 101;
                CameraSizeSelector.sizePairGeneratedId = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            // An exact match is returned at once, taking the first one in list order.
            if (!prioritySizePreviews.isEmpty()) {
                char matchKey = (char) (TextUtils.indexOf("", '0', 0) + 7031);
                int matchLength = (android.os.Process.myTid() >> 22) + 35;
                int matchOffset = View.MeasureSpec.getSize(0) + 715;
                Object[] matchMessage = new Object[1];
                decryptString(matchKey, matchLength, matchOffset, matchMessage);
                Timber.d(((String) matchMessage[0]).intern(), SizePair.previewSizeOf(prioritySizePreviews.get(0)).width,
                        SizePair.previewSizeOf(prioritySizePreviews.get(0)).height);
                return prioritySizePreviews.get(0);
            }
            // The second pass runs only when there is no exact match and keeps previews no wider
            // than displayWidth and no taller than displayHeight.
            List<SizePair> smallerSizePreviews = new ArrayList<>(validPreviewSizes);
            for (int smallIndex = 0; (smallIndex < smallerSizePreviews.size() ? 0 : 1) != 1; smallIndex++) {
                int counter = CameraSizeSelector.sizePairSeed + 83;
                CameraSizeSelector.sizePairGeneratedId = counter % 128;
                tooLarge: {
                    SizePair candidate;
                    if ((counter % 2 != 0 ? 12 : 59) != 59) {
                        candidate = smallerSizePreviews.get(smallIndex);
                        int width = candidate.getPreviewSize().width;
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (width > displayWidth) {
                            break tooLarge;
                        }
                    } else {
                        candidate = smallerSizePreviews.get(smallIndex);
                        if (candidate.getPreviewSize().width > displayWidth) {
                            break tooLarge;
                        }
                    }
                    if (candidate.getPreviewSize().height <= displayHeight) {
                        continue;
                    }
                }
                smallerSizePreviews.remove(smallIndex);
                smallIndex--;
            }
            // Because previews are in falling area, the first survivor is the largest fitting
            // preview; for example, 1280x720 comes before 640x480 for a 1920x1080 target. If none
            // fits, control moves on to the scoring pass.
            if (!smallerSizePreviews.isEmpty()) {
                int counter = CameraSizeSelector.sizePairGeneratedId + 13;
                CameraSizeSelector.sizePairSeed = counter % 128;
                int parity = counter % 2;
                char smallKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int smallLength = 35 - TextUtils.indexOf("", "");
                int smallOffset = 750 - View.combineMeasuredStates(0, 0);
                Object[] smallMessage = new Object[1];
                decryptString(smallKey, smallLength, smallOffset, smallMessage);
                Timber.d(((String) smallMessage[0]).intern(), SizePair.previewSizeOf(smallerSizePreviews.get(0)).width,
                        SizePair.previewSizeOf(smallerSizePreviews.get(0)).height);
                return smallerSizePreviews.get(0);
            }
        }
        // Scoring pass: bestSizeScore starts at 0, so the first candidate with a positive score
        // takes the lead.
        float displayAspectRatio = (float) displayWidth / displayHeight;
        SizePair bestSize = null;
        float bestSizeScore = 0.0F;
        for (SizePair sizePair : validPreviewSizes) {
            Camera.Size previewSize = sizePair.getPreviewSize();
            int width = previewSize.width;
            // A preview is skipped only when it is larger than the target in both width and
            // height; one that exceeds it in a single dimension still counts.
            if (width > displayWidth && previewSize.height > displayHeight) {
                continue;
            }
            // In fullAspectRatio mode both earlier passes have already failed at this point, so
            // this returns the first preview that exceeds the target in only one dimension,
            // without any aspect check.
            if ((fullAspectRatio ? 1 : 0) != 0) {
                char fullKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 23186);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int fullLength = 39 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int fullOffset = 785 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] fullMessage = new Object[1];
                decryptString(fullKey, fullLength, fullOffset, fullMessage);
                Timber.d(((String) fullMessage[0]).intern(), SizePair.previewSizeOf(sizePair).width, SizePair.previewSizeOf(sizePair).height);
                return sizePair;
            }
            double previewAspectRatio = (double) width / previewSize.height;
            char ratioKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 12069);
            int ratioLength = View.getDefaultSize(0, 0) + 35;
            int ratioOffset = TextUtils.getOffsetBefore("", 0) + 823;
            Object[] ratioMessage = new Object[1];
            decryptString(ratioKey, ratioLength, ratioOffset, ratioMessage);
            Timber.d(((String) ratioMessage[0]).intern(), previewSize.width, previewSize.height);
            // Candidates whose aspect differs from the display's by more than 0.12 (the float
            // 0.12F widened to double) are skipped; against 1920x1080 (1.778), for example,
            // 1440x1080 (1.333) is dropped and 1280x720 is kept.
            if ((!(Math.abs(previewAspectRatio - displayAspectRatio) > 0.11999999731779099) ? 1 : 0) != 1) {
                continue;
            }
            int counter = CameraSizeSelector.sizePairSeed + 87;
            CameraSizeSelector.sizePairGeneratedId = counter % 128;
            int parity = counter % 2;
            // Area and aspect count equally in this pass.
            float sizeScore = computeFitScore(previewSize.width, previewSize.height, displayWidth, displayHeight, 0.5F, 0.5F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char scoreKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int scoreLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 49;
            int scoreOffset = 858 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] scoreMessage = new Object[1];
            decryptString(scoreKey, scoreLength, scoreOffset, scoreMessage);
            Timber.d(((String) scoreMessage[0]).intern(), sizeScore);
            // Only a strictly greater score replaces the leader, so on a tie the earlier, larger
            // preview wins.
            if (sizeScore > bestSizeScore) {
                int bestCounter = CameraSizeSelector.sizePairGeneratedId + 23;
                CameraSizeSelector.sizePairSeed = bestCounter % 128;
                int bestParity = bestCounter % 2;
                bestSizeScore = sizeScore;
                bestSize = sizePair;
            }
        }
        // Fallback when no candidate passed the filters: every pair is scored, including ones
        // larger than the target or far off in aspect.
        if (bestSize == null) {
            char fallbackKey = (char) Gravity.getAbsoluteGravity(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int fallbackLength = 55 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int fallbackOffset = TextUtils.lastIndexOf("", '0') + 908;
            Object[] fallbackMessage = new Object[1];
            decryptString(fallbackKey, fallbackLength, fallbackOffset, fallbackMessage);
            Timber.w(((String) fallbackMessage[0]).intern());
            float fallbackScore = 0.0F;
            for (SizePair sizePair : validPreviewSizes) {
                Camera.Size previewSize = sizePair.getPreviewSize();
                // Aspect now outweighs area by 0.7 to 0.3, so shape counts for more than pixel
                // count.
                float sizeScore = computeFitScore(previewSize.width, previewSize.height, displayWidth, displayHeight, 0.3F, 0.7F);
                char candidateKey = (char) (KeyEvent.getDeadChar(0, 0) + 65083);
                int candidateLength = 43 - MotionEvent.axisFromString("");
                int candidateOffset = 990 - Color.alpha(0);
                Object[] candidateMessage = new Object[1];
                decryptString(candidateKey, candidateLength, candidateOffset, candidateMessage);
                Timber.d(((String) candidateMessage[0]).intern(), previewSize.width, previewSize.height, sizeScore);
                if (sizeScore > fallbackScore) {
                    fallbackScore = sizeScore;
                    bestSize = sizePair;
                }
            }
        }
        return bestSize;
    }

    /**
     * Builds preview/picture pairs from the camera's supported sizes, visiting previews from
     * largest to smallest area, and only those at least 400 on their short side. Without
     * fullAspectRatio, a preview is paired with the first picture, largest first, whose aspect is
     * within 0.01 of it and whose checked dimension lies in [maxHeight * scale, maxWidth * scale).
     * With fullAspectRatio, each such preview is paired with the largest picture. If nothing
     * qualifies, one fallback pair is added, so the returned list is never empty.
     */
    private static List<SizePair> collectCandidateSizes(Camera camera, Resources resources, boolean swapDimensions, boolean deviceHasNotch, int maxWidth, int maxHeight, boolean fullAspectRatio) {
        float scale = 1.0F;
        // On a notched device both picture bounds are multiplied by a scale derived from the
        // display's pixel size; otherwise scale stays 1.
        if ((deviceHasNotch ? 89 : 15) == 89) {
            int counter = sizePairSeed + 111;
            CameraSizeSelector.sizePairGeneratedId = counter % 128;
            int parity = counter % 2;
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            // Example: 1080x2340 pixels gives 1080 * 0.86 / 0.6279 ≈ 1479.2 and a scale of 2340 /
            // 1479.2 ≈ 1.58, so both picture bounds grow by about 58%.
            scale = displayMetrics.heightPixels / (widthPixels * 0.86F / 0.6279F);
        }
        Camera.Parameters cameraParameters = camera.getParameters();
        List<Camera.Size> availablePreviewSizes = cameraParameters.getSupportedPreviewSizes();
        List<Camera.Size> availablePictureSizes = cameraParameters.getSupportedPictureSizes();
        int pictureCount = availablePictureSizes.size();
        Camera.Size[] pictureSizesCache = new Camera.Size[pictureCount];
        availablePictureSizes.toArray(pictureSizesCache);
        // Both lists are sorted largest area first, so index 0 holds the biggest size and every
        // scan below sees sizes in falling area.
        Arrays.sort(pictureSizesCache, (first, second) -> compareByArea(first, second));
        int previewCount = availablePreviewSizes.size();
        Camera.Size[] availablePreviewSizesArray = new Camera.Size[previewCount];
        availablePreviewSizes.toArray(availablePreviewSizesArray);
        Arrays.sort(availablePreviewSizesArray, (first, second) -> comparePreviewByArea(first, second));
        List<SizePair> validPreviewSizes = new ArrayList<>();
        // The fallback pair defaults to the largest preview and the largest picture; an empty
        // supported-size list makes this index throw.
        Camera.Size previewSizeOption = availablePreviewSizesArray[0];
        Camera.Size pictureSizeOption = pictureSizesCache[0];
        // Tracks the smallest checked picture dimension at or above maxWidth * scale across all
        // previews; the fallback pair is replaced whenever a smaller one appears.
        float minimumDiff = Float.MAX_VALUE;
        for (int previewIndex = 0; previewIndex < previewCount; previewIndex++) {
            Camera.Size previewSize = availablePreviewSizesArray[previewIndex];
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char previewKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            int previewLength = 51 - TextUtils.lastIndexOf("", '0', 0, 0);
            int previewOffset = Color.red(0);
            Object[] previewMessage = new Object[1];
            decryptString(previewKey, previewLength, previewOffset, previewMessage);
            Timber.d(((String) previewMessage[0]).intern(), previewSize.width, previewSize.height);
            // Previews shorter than 400 pixels on either side are passed over before any picture
            // is examined.
            if ((Math.min(previewSize.width, previewSize.height) >= 400 ? 1 : 0) == 1) {
                float previewRatio = (float) previewSize.width / previewSize.height;
                int pictureIndex = 0;
                Camera.Size pictureSize;
                // Scans the pictures for this preview: leaving with pictureSize set adds a pair
                // below, while the exits that clear it add none.
                while (true) {
                    if (pictureIndex < pictureCount) {
                        pictureSize = pictureSizesCache[pictureIndex];
                        if (!fullAspectRatio) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char pictureKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int pictureLength = 56 - TextUtils.getOffsetBefore("", 0);
                            int pictureOffset = 139 - TextUtils.indexOf("", '0', 0);
                            Object[] pictureMessage = new Object[1];
                            decryptString(pictureKey, pictureLength, pictureOffset, pictureMessage);
                            Timber.d(((String) pictureMessage[0]).intern(), pictureSize.width, pictureSize.height);
                            // Aspects must agree within 0.01; a 1920x1080 preview (1.778), for
                            // example, matches a 4000x2250 picture (1.778) but not a 4000x3000 one
                            // (1.333).
                            if (!(Math.abs(previewRatio - (float) pictureSize.width / pictureSize.height) < 0.01F)) {
                                pictureIndex++;
                                continue;
                            }
                            float minVolume = AudioTrack.getMinVolume();
                            char matchKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int matchLength = 52 - Color.green(0);
                            int matchOffset = (ViewConfiguration.getTouchSlop() >> 8) + 196;
                            Object[] matchMessage = new Object[1];
                            decryptString(matchKey, matchLength, matchOffset, matchMessage);
                            Timber.d(((String) matchMessage[0]).intern());
                            float pictureDimension;
                            // With a swap the picture's width is checked, otherwise its height.
                            if ((swapDimensions ? 0 : 1) != 1) {
                                pictureDimension = pictureSize.width;
                            } else {
                                pictureDimension = pictureSize.height;
                                int counter = sizePairSeed + 75;
                                CameraSizeSelector.sizePairGeneratedId = counter % 128;
                                int parity = counter % 2;
                            }
                            float minimumHeight = maxHeight * scale;
                            if ((pictureDimension < minimumHeight ? 1 : 0) == 0) {
                                float minimumWidth = maxWidth * scale;
                                // A dimension in [maxHeight * scale, maxWidth * scale) is
                                // accepted: the break leaves pictureSize set, so the pair is
                                // added. For example, with bounds 1000 and 2000, scale 1 and no
                                // swap, a 4000x2250 picture (2250) is too large, while 3200x1800
                                // (1800) is accepted.
                                if ((pictureDimension < minimumWidth ? 64 : 94) == 64) {
                                    char widthKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int widthLength = 36 - TextUtils.indexOf("", "", 0);
                                    int widthOffset = ExpandableListView.getPackedPositionType(0L) + 248;
                                    Object[] widthMessage = new Object[1];
                                    decryptString(widthKey, widthLength, widthOffset, widthMessage);
                                    Timber.d(((String) widthMessage[0]).intern(), minimumWidth);
                                    break;
                                }
                                // Pictures at or above maxWidth * scale are not paired; the
                                // smallest such dimension so far becomes the fallback option,
                                // together with this preview.
                                if ((pictureDimension < minimumDiff ? 0 : 1) != 1) {
                                    char smallestKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int smallestLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 56;
                                    int smallestOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 284;
                                    Object[] smallestMessage = new Object[1];
                                    decryptString(smallestKey, smallestLength, smallestOffset, smallestMessage);
                                    Timber.d(((String) smallestMessage[0]).intern(), minimumWidth);
                                    minimumDiff = pictureDimension;
                                    previewSizeOption = previewSize;
                                    pictureSizeOption = pictureSize;
                                }
                                pictureIndex++;
                                continue;
                            }
                            // Reached when the checked dimension is below maxHeight * scale: after
                            // logging, control falls out of the scan with pictureSize cleared, so
                            // this preview gets no pair.
                            int counter = CameraSizeSelector.sizePairGeneratedId + 71;
                            sizePairSeed = counter % 128;
                            int parity = counter % 2;
                            char heightKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            int heightLength = ExpandableListView.getPackedPositionType(0L) + 36;
                            int heightOffset = AndroidCharacter.getMirror('0') + 200;
                            Object[] heightMessage = new Object[1];
                            decryptString(heightKey, heightLength, heightOffset, heightMessage);
                            Timber.d(((String) heightMessage[0]).intern(), minimumHeight);
                        } else {
                            // fullAspectRatio skips the aspect and bound checks: the picture at
                            // index 0, the largest by area, is paired with the preview and the
                            // scan ends.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char fullKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                            int fullLength = TextUtils.indexOf("", '0', 0, 0) + 89;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int fullOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51;
                            Object[] fullMessage = new Object[1];
                            decryptString(fullKey, fullLength, fullOffset, fullMessage);
                            Timber.d(((String) fullMessage[0]).intern(), pictureSize.width, pictureSize.height);
                            validPreviewSizes.add(new SizePair(previewSize, pictureSize));
                        }
                    }
                    // Clearing pictureSize marks a scan that ended with no accepted picture, or
                    // one whose pair was already added in the fullAspectRatio branch.
                    pictureSize = null;
                    break;
                }
                // pictureSize is set here only by the bounded-size break above, so at most one
                // pair is added per preview.
                if (pictureSize != null) {
                    validPreviewSizes.add(new SizePair(previewSize, pictureSize));
                }
            }
        }
        // Keeps the result from being empty: the fallback pair is either the two largest sizes or
        // the pair holding the smallest oversized picture recorded above.
        if (validPreviewSizes.size() == 0) {
            char emptyKey = (char) View.MeasureSpec.getMode(0);
            int emptyLength = TextUtils.getOffsetAfter("", 0) + 101;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int emptyOffset = 341 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] emptyMessage = new Object[1];
            decryptString(emptyKey, emptyLength, emptyOffset, emptyMessage);
            Timber.w(((String) emptyMessage[0]).intern());
            validPreviewSizes.add(new SizePair(previewSizeOption, pictureSizeOption));
        }
        float pointLength = PointF.length(0.0F, 0.0F);
        char previewOptionKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int previewOptionLength = 38 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int previewOptionOffset = 441 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] previewOptionMessage = new Object[1];
        decryptString(previewOptionKey, previewOptionLength, previewOptionOffset, previewOptionMessage);
        Timber.d(((String) previewOptionMessage[0]).intern(), previewSizeOption.width, previewSizeOption.height);
        char pictureOptionKey = (char) KeyEvent.keyCodeFromString("");
        int pictureOptionLength = 38 - TextUtils.indexOf("", "");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int pictureOptionOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 478;
        Object[] pictureOptionMessage = new Object[1];
        decryptString(pictureOptionKey, pictureOptionLength, pictureOptionOffset, pictureOptionMessage);
        Timber.d(((String) pictureOptionMessage[0]).intern(), pictureOptionSize(pictureSizeOption).width, pictureOptionSize(pictureSizeOption).height);
        int counter = CameraSizeSelector.sizePairGeneratedId + 123;
        sizePairSeed = counter % 128;
        int parity = counter % 2;
        return validPreviewSizes;
    }

    /**
     * Returns its argument unchanged.
     */
    private static Camera.Size pictureOptionSize(Camera.Size size) {
        return size;
    }

    /**
     * Reports whether a rotation turns the camera image a quarter turn, so that width and height
     * must be exchanged. 270 yields true on every call, 90 yields true when the shared counter sum
     * is odd, and 0 or 180 never yield true.
     */
    public static boolean needsDimensionSwap(int displayOrientation) {
        int seed = CameraSizeSelector.sizePairGeneratedId;
        int counter = seed + 49;
        sizePairSeed = counter % 128;
        if ((counter % 2 == 0 ? (displayOrientation != 84 ? 1 : 0) != 0 : (displayOrientation != 90 ? 14 : 17) != 17) && (displayOrientation == 270 ? 7 : 17) == 17) {
            seed += 15;
            sizePairSeed = seed % 128;
            if (seed % 2 == 0) {
                try {
                    ((Object) null).hashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the camera reports a focus-mode list that contains the decoded mode
     * name; a null list from getSupportedFocusModes gives false.
     */
    public static boolean supportsAutoFocus(Camera camera) {
        List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
        notSupported: {
            if (supportedFocusModes != null) {
                int counter = sizePairSeed + 67;
                CameraSizeSelector.sizePairGeneratedId = counter % 128;
                if ((counter % 2 != 0 ? 38 : 60) != 60) {
                    char key = (char) (63476 >>> (android.os.Process.getThreadPriority(1) / 112 << 119));
                    int length = (ViewConfiguration.getKeyRepeatDelay() >>> 53) + 2;
                    int offset = 23489 / (ViewConfiguration.getKeyRepeatDelay() / 32);
                    Object[] mode = new Object[1];
                    decryptString(key, length, offset, mode);
                    // The list entry is matched with equals against the decoded text.
                    if (!supportedFocusModes.contains(((String) mode[0]).intern())) {
                        break notSupported;
                    }
                } else {
                    char key = (char) (63476 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int length = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1034;
                    Object[] mode = new Object[1];
                    decryptString(key, length, offset, mode);
                    if ((supportedFocusModes.contains(((String) mode[0]).intern()) ? 67 : 98) != 67) {
                        break notSupported;
                    }
                }
                int supportedCounter = sizePairSeed + 97;
                CameraSizeSelector.sizePairGeneratedId = supportedCounter % 128;
                if (supportedCounter % 2 != 0) {
                    try {
                        int unused = ((Object[]) null).length;
                        return true;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
        }
        int counter = sizePairSeed + 9;
        CameraSizeSelector.sizePairGeneratedId = counter % 128;
        if ((counter % 2 != 0 ? 21 : 8) != 21) {
            return false;
        }
        try {
            ((Object) null).hashCode();
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Throws its argument unchanged: the cast to the type variable T is erased, so checked
     * exceptions pass without a throws clause, and the RuntimeException return type lets callers
     * write throw sneakyThrow(t). It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a preview size together with the picture size chosen for it; the fields are assigned
     * only in the constructor.
     */
    public static final class SizePair {
        /**
         * callCount and callSeed are this class's own back-and-forth counters, advanced modulo 128
         * by the accessors and shared by all instances.
         */
        private static int callCount;
        private static int callSeed = 1;
        private Camera.Size previewSize;
        private Camera.Size pictureSize;

        /**
         * Package-private, so pairs are created by CameraSizeSelector; neither size is checked for
         * null.
         */
        SizePair(Camera.Size previewSize, Camera.Size pictureSize) {
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }

        /**
         * Static accessor for a pair's preview size, used by pickBestSize's log calls; a null pair
         * throws NullPointerException.
         */
        static Camera.Size previewSizeOf(SizePair sizePair) {
            int counter = callSeed + 23;
            callCount = counter % 128;
            int parity = counter % 2 != 0 ? 0 : 1;
            Camera.Size size = sizePair.previewSize;
            if (parity == 0) {
                try {
                    int unused = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return size;
        }

        /**
         * Returns the stored preview size as it is; callers read width and height from it
         * directly.
         */
        public final Camera.Size getPreviewSize() {
            int counter = callSeed + 9;
            callCount = counter % 128;
            Camera.Size size;
            if ((counter % 2 != 0 ? 53 : 55) != 55) {
                size = previewSize;
                try {
                    int unused = 53 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                size = previewSize;
            }
            return size;
        }

        /**
         * Returns the stored picture size, whose dimensions chooseSize logs after a successful
         * choice.
         */
        public final Camera.Size getPictureSize() {
            int counter = callCount + 37;
            int next = counter % 128;
            callSeed = next;
            int parity = counter % 2;
            int one = 1;
            Camera.Size size;
            if ((parity == 0 ? 1 : 0) != 1) {
                size = this.pictureSize;
            } else {
                size = this.pictureSize;
                try {
                    int unused = 70 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            next += 7;
            callCount = next % 128;
            if ((next % 2 != 0 ? 0 : one) != 0) {
                return size;
            }
            try {
                int unused = 40 / 0;
                return size;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
