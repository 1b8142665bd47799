// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

/** Image measures of the native kit. */
public final class ImageProcessingKit {
    private ImageProcessingKit() {
    }

    public static float getCenterBrightnessLevel(Bitmap frame)
            throws ImageProcessingKitInvalidInputException, ImageProcessingKitProcessException {
        throw new ImageProcessingKitProcessException(NativeKit.NOT_AVAILABLE);
    }
}
