// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

/** Face-mask detector. */
public class MaskDetectorKitAndroid extends NativeKit {
    public MaskDetectorKitAndroid(String modelPath) {
        super(modelPath);
    }

    /** The mask score of a face, or -1 when detection fails (as it always does here). */
    public float detectMask(Bitmap face) {
        return -1f;
    }
}
