/*
 * Computes a square crop around a face from two eye landmarks, copies that region out of a source
 * bitmap, and classifies whether the crop fits inside the source and is large enough. The
 * constructor derives all geometry once and, when a bitmap is given, builds the cropped copy; the
 * getters then only read those fields. getFaceState compares the float crop bounds with the source
 * size, getCroppedBitmap hands out the copy, and recycle frees it, so a bitmap fetched afterwards
 * is already recycled. Log messages for Timber are rebuilt at run time by decodeString, which
 * resolves helper methods reflectively and caches them. Static slot counters shared by all
 * instances are advanced modulo 128 by most methods, and their parity picks between paired
 * branches.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeState;
import com.guard.strings.cache.ReflectionCache;

import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public final class FaceCropper {
    /**
     * Key bytes read by buildLookupName at each reflective lookup; assigned by initDecodeKey from
     * the static initializer before any other static field is set.
     */
    public static byte[] decodeKey = null;
    /**
     * Slot counters shared by every instance and every thread; each update takes a sum modulo 128,
     * so values stay in 0..127, and the sum's parity chooses a branch.
     */
    private static int decodeSlot;
    private static int nextSlot;
    private static int currentSlot;
    private static int lastSlot;
    private static boolean decodeForward;
    private static boolean decodeEnabled;
    /**
     * Seed passed to the reflectively found int-to-int method in decodeString to obtain the
     * subtraction key.
     */
    private static int magicKey;
    /**
     * Source characters that decodeString maps, one by one, through a reflective int-to-char
     * method before it indexes into them.
     */
    private static char[] charTable;
    private float rightEyeX;
    private float rightEyeY;
    private float leftEyeX;
    private float leftEyeY;
    private float eyeDeltaX;
    private float eyeDeltaY;
    /**
     * Euclidean distance between the two eye points; all later sizes scale linearly with it.
     */
    private float eyeDistance;
    private float faceScale;
    private float faceSize;
    private float anchorX;
    private float anchorY;
    private float cropWidth;
    private float cropHeight;
    private float cropLeft;
    private float cropTop;
    private Rect cropRect;
    /**
     * Set to true by the constructor and never cleared here, so the missing-landmarks log in
     * getCroppedBitmap depends only on this flag.
     */
    private boolean landmarksValid;
    /**
     * Stays false when the constructor gets a null bitmap; sourceWidth and sourceHeight then stay
     * 0 and croppedBitmap stays null.
     */
    private boolean hasBitmap;
    private int sourceWidth;
    private int sourceHeight;
    /**
     * Owned by this object and released only through recycle; null when there was no source bitmap
     * or the bounds check in cropBitmap failed.
     */
    private Bitmap croppedBitmap;

    static {
        // Must run before the other static assignments only in the sense that decodeKey is filled
        // first; the remaining fields get fixed starting values.
        initDecodeKey();
        decodeSlot = 0;
        nextSlot = 1;
        currentSlot = 0;
        lastSlot = 1;
        decodeForward = true;
        decodeEnabled = true;
        magicKey = -281996725;
        charTable = new char[]{};
    }

    /**
     * Derives the crop square from the eye landmarks and, if a bitmap is supplied, copies that
     * square out of it at once; a null landmarks state or null eye point throws
     * NullPointerException before any field is set.
     */
    public FaceCropper(FaceProcessingUtils.FaceLandmarksState faceLandmarksState, Bitmap bitmap) {
        PointF rightEye = faceLandmarksState.rightEye;
        this.rightEyeX = rightEye.x;
        this.rightEyeY = rightEye.y;
        PointF leftEye = faceLandmarksState.leftEye;
        this.leftEyeX = leftEye.x;
        this.leftEyeY = leftEye.y;
        this.eyeDeltaX = this.rightEyeX - this.leftEyeX;
        this.eyeDeltaY = this.rightEyeY - this.leftEyeY;
        // Example: eyes 38.49 pixels apart on one row give eyeDeltaX 38.49, eyeDeltaY 0 and
        // eyeDistance 38.49.
        this.eyeDistance = (float) Math.sqrt((this.eyeDeltaX * this.eyeDeltaX) + (this.eyeDeltaY * this.eyeDeltaY));
        // Continuing the example, 38.49 / 0.3849 gives faceScale 100; zero distance gives a size
        // of 0 and a crop that cropBitmap cannot create.
        this.faceScale = this.eyeDistance / 0.3849f;
        this.faceSize = this.faceScale;
        // The anchor is the top-left of the face box, measured back from the right eye; with the
        // right eye at (200,150) and size 100 it is (169.25, 110.3).
        this.anchorX = this.rightEyeX - (0.3075f * this.faceSize);
        this.anchorY = this.rightEyeY - (0.397f * this.faceSize);
        // The crop is a square 1.2 times the face size, so size 100 gives a 120 by 120 crop.
        this.cropWidth = this.faceSize * 1.2f;
        this.cropHeight = this.faceSize * 1.2f;
        // Half of the extra 20 pixels goes on each side, centring the face box: cropLeft 159.25
        // and cropTop 100.3 in the example.
        this.cropLeft = this.anchorX - ((this.cropWidth - this.faceSize) / 2.0f);
        this.cropTop = this.anchorY - ((this.cropHeight - this.faceSize) / 2.0f);
        // Casting to int truncates toward zero, so the example rect is (159, 100, 279, 220);
        // negative fractional edges round up toward zero, not down.
        this.cropRect = new Rect((int) this.cropLeft, (int) this.cropTop, (int) (this.cropLeft + this.cropWidth), (int) (this.cropTop + this.cropHeight));
        this.landmarksValid = true;
        // Cropping happens only here, so a later change to the geometry fields has no effect on
        // croppedBitmap.
        if (bitmap != null) {
            this.hasBitmap = true;
            this.sourceWidth = bitmap.getWidth();
            this.sourceHeight = bitmap.getHeight();
            this.croppedBitmap = cropBitmap(bitmap, (int) this.cropLeft, (int) this.cropTop, (int) this.cropWidth, (int) this.cropHeight);
        }
    }

    /**
     * Returns a new bitmap of width by height holding the source region at (x, y), or logs a
     * message and returns null when the region starts left of or above the source or runs past its
     * right edge.
     */
    private static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        int one = 1;
        // Negative x or y skips straight to the log-and-null path at the end.
        if (x >= 0 && (y >= 0 ? 0 : 1) != 1) {
            int next = currentSlot + 17;
            lastSlot = next % 128;
            int parity = next % 2;
            int right = x + width;
            // The right edge is inclusive of the source width, so x + width equal to the width is
            // allowed.
            if (right <= bitmap.getWidth()) {
                int next2 = currentSlot + 73;
                lastSlot = next2 % 128;
                if ((next2 % 2 == 0 ? 0 : 1) != 0 ? y + height <= bitmap.getHeight() : y >>> height <= bitmap.getHeight()) {
                    // Created with the source config; a width or height of 0 makes createBitmap
                    // throw IllegalArgumentException instead of returning null.
                    Bitmap cropped = Bitmap.createBitmap(width, height, bitmap.getConfig());
                    // Since x is already known to be non-negative, this offset is 0 and pixels are
                    // written from the start of the buffer.
                    int pixelOffset = Math.abs(Math.min(0, x));
                    // Shrinks the copied width by any overhang past the right edge; after the
                    // checks above the overhang is 0, so this equals width.
                    int visibleWidth = width - Math.abs(Math.min(0, bitmap.getWidth() - right));
                    int visibleHeight = height - Math.abs(Math.min(0, bitmap.getHeight() - (y + height)));
                    // With no visible area the pixel copy is skipped and the new bitmap is
                    // returned with whatever createBitmap filled it with.
                    if ((visibleWidth > 0 ? 0 : 1) == 0 && (visibleHeight > 0 ? 0 : one) == 0) {
                        int next3 = currentSlot + 113;
                        lastSlot = next3 % 128;
                        int parity3 = next3 % 2;
                        // One int per pixel of the crop; the row stride passed below is the crop
                        // width, so rows line up with the crop.
                        int[] pixels = new int[cropped.getWidth() * cropped.getHeight()];
                        // Pre-fills every pixel so that any part of the buffer not reached by
                        // getPixels keeps this fixed value.
                        Arrays.fill(pixels, -2147483647);
                        // Reads visibleWidth by visibleHeight pixels starting at (x, y) in the
                        // source into the buffer at pixelOffset.
                        bitmap.getPixels(pixels, pixelOffset, cropped.getWidth(), x, y, visibleWidth, visibleHeight);
                        cropped.setPixels(pixels, 0, cropped.getWidth(), 0, 0, cropped.getWidth(), cropped.getHeight());
                    }
                    return cropped;
                }
            }
        }
        // Reached when a bounds check fails; the computed value becomes the offset passed to
        // decodeString before the message is logged.
        int bits = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr = new Object[1];
        decodeString(null, null, bits, "", objArr);
        Timber.d(((String) objArr[0]).intern());
        return null;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int[] codes, String text, int offset, String data, Object[] result) {
        // Builds result[0] from one of three inputs: the bytes of data when decodeEnabled is set,
        // else the chars of text when decodeForward is set, else the int array codes. Each output
        // character is a mapped table entry, chosen by an input value shifted by offset, minus a
        // key.
        try {
            Object raw = data;
            // The byte form is made only for non-null data; a null data leaves raw null and the
            // later cast gives a null array.
            if (data != null) {
                int next = nextSlot + 57;
                decodeSlot = next % 128;
                int parity = next % 2;
                raw = data.getBytes("");
            }
            byte[] bytes = (byte[]) raw;
            Object rawChars;
            // A null text keeps chars null; only a non-null text is split into characters.
            if ((text != null ? 0 : 1) != 0) {
                rawChars = text;
            } else {
                int next = nextSlot + 31;
                decodeSlot = next % 128;
                int parity = next % 2;
                rawChars = text.toCharArray();
            }
            char[] chars = (char[]) rawChars;
            // Holds the loop position and length; the byte and char paths hand it to a reflective
            // method to move on.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            // Each table entry is replaced by the value returned from a static int-to-char method;
            // the mapped copy then replaces table for the rest of the call, while charTable itself
            // is left unchanged.
            if ((table != null ? 1 : 0) != 0) {
                int length = table.length;
                char[] mapped = new char[length];
                int index = 0;
                while (index < length) {
                    int next = decodeSlot + 73;
                    nextSlot = next % 128;
                    if (next % 2 == 0) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-356544116);
                            // The Method object is looked up once and stored in the shared
                            // ReflectionCache map under a fixed int key, so later calls skip
                            // loadClass and getMethod.
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 873,
                                        17 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (64635 - (ViewConfiguration.getTouchSlop() >> 8)));
                                byte size = (byte) 0;
                                byte start = (byte) size;
                                Object[] name = new Object[1];
                                buildLookupName(size, start, (byte) start, name);
                                method = cls.getMethod((String) name[0], int.class);
                                cache.put(-356544116, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Reflective invoke wraps errors thrown by the target, so the cause is
                            // unwrapped and thrown instead; the outer catch passes it on unchanged
                            // through rethrow.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mapped[index] = charValue;
                        index >>= 0;
                    } else {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-356544116);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(873 - ExpandableListView.getPackedPositionGroup(0L),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                                        (char) (64635 - Drawable.resolveOpacity(0, 0)));
                                byte size = (byte) 0;
                                byte start = (byte) size;
                                Object[] name = new Object[1];
                                buildLookupName(size, start, (byte) start, name);
                                method = cls.getMethod((String) name[0], int.class);
                                cache.put(-356544116, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                }
                table = mapped;
            }
            // The key is obtained once per call from magicKey through another cached static method
            // and then subtracted from every output character.
            int seed = magicKey;
            int key;
            try {
                Object[] args = {seed};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    int classIndex = 1251 - View.resolveSizeAndState(0, 0, 0);
                    int classLength = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class cls = (Class) ReflectionCache.loadClass(classIndex, classLength,
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                    byte keyLength = (byte) decodeKey.length;
                    Object[] name = new Object[1];
                    buildLookupName((byte) 0, keyLength, (byte) (keyLength - 4), name);
                    method = cls.getMethod((String) name[0], int.class);
                    cache.put(-958951840, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The byte path wins over both other paths whenever decodeEnabled is true, and it
            // returns without reaching them.
            if ((decodeEnabled ? 91 : 70) != 70) {
                char[] decoded = new char[state.length = bytes.length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    int last = state.length;
                    if ((position < last ? 82 : 0) != 0) {
                        last--;
                        // Input is read back to front: for a length of 3, position 0 takes
                        // bytes[2], position 1 takes bytes[1] and position 2 takes bytes[0].
                        decoded[position] = (char) (table[bytes[last - position] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                                        : elapsedRealtime == 0L ? 0 : 1) + 521, KeyEvent.getDeadChar(0, 0) + 18,
                                        (char) Color.red(0));
                                byte size = (byte) 0;
                                byte start = (byte) (size + 5);
                                Object[] name = new Object[1];
                                buildLookupName(size, start, (byte) (start - 5), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Nothing in this loop changes state.index itself, so ending the loop
                            // relies on the reflective call, which gets state as both arguments,
                            // moving the index forward.
                            continue;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            // When the parity of the new slot sum is odd the char path starts at position 1,
            // leaving decoded[0] at its default char value of zero.
            if (decodeForward) {
                int next = nextSlot + 81;
                decodeSlot = next % 128;
                char[] decoded;
                int startIndex;
                if (next % 2 != 0) {
                    decoded = new char[state.length = chars.length];
                    startIndex = 1;
                } else {
                    decoded = new char[state.length = chars.length];
                    startIndex = 0;
                }
                state.index = startIndex;
                while (true) {
                    int position = state.index;
                    int last = state.length;
                    if (position < last) {
                        last--;
                        decoded[position] = (char) (table[chars[last - position] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(522 - TextUtils.indexOf("", "", 0),
                                        17 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte size = (byte) 0;
                                byte start = (byte) (size + 5);
                                Object[] name = new Object[1];
                                buildLookupName(size, start, (byte) (start - 5), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            // Fallback path for codes; here the position is advanced locally and copied into state
            // each round, and codes must be non-null or this throws.
            int position = 0;
            char[] decoded = new char[state.length = codes.length];
            while (true) {
                state.index = position;
                position = state.index;
                int last = state.length;
                if (position >= last) {
                    break;
                }
                last--;
                // Unlike the byte path, offset is subtracted from the input value before indexing
                // into the table.
                decoded[position] = (char) (table[codes[last - position] - offset] - key);
                position++;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Any failure, including checked exceptions, leaves this method through the generic
            // rethrow so the signature needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a reflectively looked-up method from the decode key.
    private static void buildLookupName(byte count, short base, short shift, Object[] result) {
        // Writes count * 4 + 1 bytes: the first is base + 103 (plus the size when no key is set)
        // and each next one adds decodeKey[index], with index starting at 4 - shift * 2 and rising
        // by one per byte.
        int index = 3 - shift * 2;
        int value = base + 103;
        byte[] key = decodeKey;
        // With count 0 a single byte is written and decodeKey is never indexed.
        int size = count * 4 + 1;
        byte[] out = new byte[size];
        int written;
        if (key == null) {
            written = 0;
            value = size + value;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            out[written] = (byte) value;
            if (++written == size) {
                // The String(byte[], int) constructor sets the high byte of every char to 0, so
                // each char equals the unsigned value of one byte.
                result[0] = new String(out, 0);
                return;
            }
            value += key[index];
        }
    }

    /**
     * Static and package-visible, so calling it again swaps in a new key array for every later
     * lookup.
     */
    static void initDecodeKey() {
        decodeKey = new byte[]{};
    }

    /**
     * Returns croppedBitmap as is, possibly null or already recycled; missing landmarks or a
     * missing source bitmap only add a debug log, never a different return value.
     */
    public final Bitmap getCroppedBitmap() {
        int i = currentSlot + 103;
        int slot = i % 128;
        lastSlot = slot;
        checked: {
            missingLandmarks: {
                if ((i % 2 == 0 ? 19 : 46) != 19) {
                    if (!this.landmarksValid) {
                        break missingLandmarks;
                    }
                } else {
                    boolean valid = this.landmarksValid;
                    try {
                        int unused = 45 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!valid) {
                        break missingLandmarks;
                    }
                }
                // A source bitmap present means nothing to log, so control jumps straight to the
                // return.
                if ((!this.hasBitmap ? 1 : 0) != 1) {
                    break checked;
                }
                slot += 119;
                currentSlot = slot % 128;
                if (slot % 2 != 0) {
                    int bits = 120 % View.MeasureSpec.getMode(1);
                    Object[] objArr = new Object[1];
                    decodeString(null, null, bits, "", objArr);
                    Timber.d(((String) objArr[0]).intern(), new Object[1]);
                    break checked;
                }
                int bits = 127 - View.MeasureSpec.getMode(0);
                Object[] objArr = new Object[1];
                decodeString(null, null, bits, "", objArr);
                Timber.d(((String) objArr[0]).intern());
                break checked;
            }
            int bits = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] objArr = new Object[1];
            decodeString(null, null, bits, "", objArr);
            Timber.d(((String) objArr[0]).intern());
        }
        // The same instance is returned on every call, so recycle or any change by a caller
        // affects all holders.
        Bitmap bitmap = this.croppedBitmap;
        int next = lastSlot + 7;
        currentSlot = next % 128;
        int parity = next % 2;
        return bitmap;
    }

    /**
     * Classifies the crop from its float bounds: outside the source gives FACE_TOO_CLOSE, inside
     * but narrower than 270 gives INSUFFICIENT_FACE_SIZE, otherwise FACE_DETECTED.
     */
    public final FaceProcessingUtils.FaceProcessingState getFaceState() {
        // A missing bitmap is only logged; the checks still run, and with source sizes of 0 any
        // positive crop width falls through to FACE_TOO_CLOSE.
        if ((!this.hasBitmap ? 73 : 39) == 73) {
            int i = lastSlot + 113;
            currentSlot = i % 128;
            if ((i % 2 != 0 ? 34 : 58) != 34) {
                int bits = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] objArr = new Object[1];
                decodeString(null, null, bits, "", objArr);
                Timber.d(((String) objArr[0]).intern());
            } else {
                int bits = 38 - (ViewConfiguration.getPressedStateDuration() >>> 52);
                Object[] objArr = new Object[1];
                decodeString(null, null, bits, "", objArr);
                Timber.d(((String) objArr[0]).intern());
            }
        }
        // Checks use the unrounded floats, so the result can differ by a fraction of a pixel from
        // what cropRect shows.
        float left = this.cropLeft;
        if (!(left < 0.0f)) {
            float top = this.cropTop;
            if ((!(top < 0.0f) ? 34 : 19) == 34) {
                int i = currentSlot + 57;
                int slot = i % 128;
                lastSlot = slot;
                int parity = i % 2;
                float width = this.cropWidth;
                // Both far edges may equal the source size; a crop ending exactly at the border
                // still counts as inside.
                if (!(left + width > this.sourceWidth) && !(top + this.cropHeight > this.sourceHeight)) {
                    // The 270 limit applies to cropWidth, which is 1.2 times the face size, so it
                    // needs a face size of at least 225, about 86.6 pixels between the eyes; the
                    // 120-wide example gives INSUFFICIENT_FACE_SIZE.
                    if ((width < 270.0f ? 41 : 43) != 43) {
                        slot += 81;
                        currentSlot = slot % 128;
                        int parity2 = slot % 2;
                        int photoWidth = 126 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] objArr = new Object[1];
                        decodeString(null, null, photoWidth, "", objArr);
                        Timber.d(((String) objArr[0]).intern());
                        return FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
                    }
                    return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
                }
            }
        }
        // Shared exit for negative left or top and for a crop past either far edge.
        int bits = Color.argb(0, 0, 0, 0) + 127;
        Object[] objArr = new Object[1];
        decodeString(null, null, bits, "", objArr);
        Timber.d(((String) objArr[0]).intern());
        return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
    }

    /**
     * Returns the stored Rect itself, not a copy, so changes made by a caller show up in later
     * calls.
     */
    public final Rect getCropRect() {
        int i = lastSlot + 55;
        currentSlot = i % 128;
        Rect rect;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            rect = this.cropRect;
        } else {
            rect = this.cropRect;
            try {
                int unused = 15 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rect;
    }

    /**
     * Frees the pixel memory of croppedBitmap once; a null or already recycled bitmap is left
     * alone, and the field keeps pointing at the recycled object.
     */
    public final void recycle() {
        int i = lastSlot + 47;
        currentSlot = i % 128;
        if ((i % 2 != 0 ? 64 : 6) != 6) {
            Bitmap bitmap = this.croppedBitmap;
            int present;
            try {
                int length = ((Object[]) null).length;
                present = bitmap != null ? 1 : 0;
            } catch (Throwable th) {
                throw th;
            }
            if (present == 0) {
                return;
            }
        } else if (this.croppedBitmap == null) {
            return;
        }
        // Checking isRecycled first keeps repeated calls to recycle from touching the bitmap
        // again.
        if (!this.croppedBitmap.isRecycled()) {
            int next = lastSlot + 1;
            currentSlot = next % 128;
            if (next % 2 != 0) {
                this.croppedBitmap.recycle();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.croppedBitmap.recycle();
            }
        }
    }

    /**
     * Unchecked cast to the inferred type parameter is erased at run time, so any Throwable
     * escapes as is; the RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
