/*
 * Turns capture frames into the forms the rest of the SDK needs: Base64 JPEG strings and an HMAC
 * over them, bitmaps decoded from files or bytes and sampled down to a size limit, crops of face
 * or ID rects, and JPEG files on disk. Decoding runs in two passes. The first pass reads only the
 * bounds, sampleSize picks a power-of-two sample from them, and the second pass does the real
 * decode. One static map is shared across threads and holds one frame per owner key, so an owner
 * that stores a new frame frees its old one, and the map keeps the last frame until
 * deleteMemoryLeakProtectedBitmap is called for that key.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.telrofen.recogkitandroid.Face;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Bitmap helpers of the capture screens: encode, decode, crop, rotate and save images.
 */
public final class BitmapUtils {
    /**
     * Used for every JPEG this class encodes unless the caller passes its own quality (0 to 100).
     */
    static final int JPEG_QUALITY = 90;

    /** The frames that the capture keeps, one per owner key. */
    private static final Map<String, Bitmap> protectedBitmaps = new HashMap<>();

    private BitmapUtils() {
    }

    /** The image as a JPEG in Base64 (no line breaks). */
    public static String getBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        // NO_WRAP leaves out the line breaks that Base64.DEFAULT would add every 76 characters, so
        // the string is one unbroken line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The signature of an encoded image (HMAC-SHA256, in hex), which the server checks. */
    public static String generateHmacFromString(String text) {
        // The key is fetched from CryptoUtils on every call, and the result depends on every
        // character of text, so the exact string that was signed must be the one sent.
        return CryptoUtils.macHex(text, CryptoUtils.getKeyBytes());
    }

    /** Decodes an image, sampled down (by powers of two) to about maxWidth x maxHeight. */
    public static Bitmap decodeByteArray(byte[] bytes, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode allocates no pixels and only fills
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Example: a 4000x3000 image with bounds 1000x750 gives sample 4, because 4000/8 = 500
        // falls below 1000. The decode then yields 1000x750.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        // Must be reset before the real decode, or that decode would again return no pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static Bitmap getBitmapFromFile(File file) {
        // Full-size decode with no sampling; BitmapFactory gives null when the file is missing or
        // is not an image.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The file's image turned upright (by its EXIF orientation) and scaled to fit the bounds. */
    public static Bitmap getScaledRotatedBitmapThatFitsBounds(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int degrees = exifRotation(file);
        // The bounds are checked against the upright size. A photo stored as 4000x3000 with a 90°
        // EXIF rotation is measured as 3000x4000.
        boolean sideways = degrees == 90 || degrees == 270;
        int width = sideways ? options.outHeight : options.outWidth;
        int height = sideways ? options.outWidth : options.outHeight;
        options.inSampleSize = sampleSize(width, height, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // inSampleSize has already shrunk the decoded bitmap, so the fit factor is multiplied by
        // it, and the outer min with 1 prevents upscaling. Example: upright 3000x4000 into
        // 1080x1920 gives sample 2, so 2000x1500 is decoded and then rotated to 1500x2000. The
        // scale is min(1080/3000*2 = 0.72, 1920/4000*2 = 0.96) = 0.72, giving 1080x1440.
        float scale = Math.min(1f, Math.min((float) maxWidth / width * options.inSampleSize,
                (float) maxHeight / height * options.inSampleSize));
        matrix.postScale(scale, scale);
        // Rotation and scale are applied in one createBitmap; filter true smooths the scaled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // A drawable without an intrinsic size reports -1, and the max with 1 keeps createBitmap
        // from getting a zero or negative size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result takes the size of the rotated bounds, so width and height swap for 90 or 270
        // degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The part of the bitmap inside the rect, clipped to the bitmap. */
    public static Bitmap cropToRect(Bitmap bitmap, Rect rect) {
        return cropToRect(bitmap, rect, 0, 0);
    }

    /** The part of the bitmap inside the rect moved by (offsetX, offsetY), clipped to the bitmap. */
    public static Bitmap cropToRect(Bitmap bitmap, Rect rect, int offsetX, int offsetY) {
        // Copied so that offset and intersect never move or cut the caller's rect.
        Rect crop = new Rect(rect);
        crop.offset(offsetX, offsetY);
        // intersect clips crop in place; when the rect lies wholly outside, the whole uncropped
        // bitmap comes back, not null. Example: rect (-10, 20, 50, 80) on a 40x100 bitmap becomes
        // (0, 20, 40, 80), a 40x60 crop.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    public static Bitmap cropFaceFromBitmap(Bitmap bitmap, Face face) {
        // The face rect's float fields are rounded to pixel edges, with right and bottom rounded
        // from the sums. So x 10.4 and width 20.4 give left 10 and right 31.
        Rect rect = new Rect(Math.round(face.rect.x), Math.round(face.rect.y),
                Math.round(face.rect.x + face.rect.width), Math.round(face.rect.y + face.rect.height));
        return cropToRect(bitmap, rect);
    }

    /** A copy of the bitmap on a solid background of the given color (no transparency left). */
    public static Bitmap replaceAlphaWithColor(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The color is painted first so that drawBitmap blends the transparent pixels over it; the
        // null Paint draws with default settings.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        return result;
    }

    /**
     * Keeps the bitmap as the one frame that the owner (key) holds; the owner's previous frame is
     * recycled.
     */
    public static Bitmap getMemoryLeakProtectedBitmap(Bitmap bitmap, String key) {
        // The map is static and shared by all threads, so the put and the recycling of the old
        // frame happen under one lock.
        synchronized (protectedBitmaps) {
            Bitmap previous = protectedBitmaps.put(key, bitmap);
            // Storing the same bitmap again leaves it alive. Only a different old frame is
            // recycled, and its holders must not draw it afterwards.
            if (previous != null && previous != bitmap && !previous.isRecycled()) {
                previous.recycle();
            }
        }
        return bitmap;
    }

    /** Recycles and forgets the frame that the owner (key) holds. */
    public static void deleteMemoryLeakProtectedBitmap(String key) {
        synchronized (protectedBitmaps) {
            // A key that was never stored, or was already deleted, does nothing.
            Bitmap bitmap = protectedBitmaps.remove(key);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Saves the bitmap as a JPEG named name in the directory. */
    public static File saveBitmapToFile(Bitmap bitmap, File directory, String name) {
        return saveBitmapToFile(bitmap, new File(directory, name));
    }

    /** Saves the bitmap as a JPEG in the file. */
    public static File saveBitmapToFile(Bitmap bitmap, File file) {
        return write(bitmap, file, JPEG_QUALITY, Bitmap.CompressFormat.JPEG);
    }

    public static File saveBitmapToFile(Bitmap bitmap, File directory, String name, int quality,
                                        Bitmap.CompressFormat format) {
        return write(bitmap, new File(directory, name), quality, format);
    }

    /** Saves a Base64-encoded image, as it is, in a file named name in the directory. */
    public static File saveBase64ImageToFile(String base64, File directory, String name) {
        File file = new File(directory, name);
        // mkdirs creates any missing parent directories; if that fails, opening the stream below
        // throws and is handled there.
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The decoded bytes are written as they are, without re-encoding, so the file keeps
            // whatever image format the string held.
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException e) {
            Timber.e(e);
            // A partly written file is removed, and null tells the caller that nothing was saved.
            file.delete();
            return null;
        }
        return file;
    }

    private static File write(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lossless formats such as PNG ignore quality.
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Timber.e(e);
        }
        return file;
    }

    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        // Doubles the sample only while the image halved once more still covers both bounds.
        // Example: 2000x1000 into 600x600 stays at sample 1, because 1000x500 would fall short on
        // height.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static int exifRotation(File file) {
        try {
            // getRotationDegrees gives 0, 90, 180 or 270 from the orientation tag; a file that
            // cannot be read counts as unrotated.
            return new ExifInterface(file.getAbsolutePath()).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
