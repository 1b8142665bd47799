// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

/** Presentation-attack (liveness) detector. */
public class FacePadKitAndroid extends NativeKit {
    public FacePadKitAndroid(String modelPath) {
        super(modelPath);
    }

    /** The spoof score of a face; without the native kit none can be computed. */
    public float detectSpoof(Bitmap frame, Bitmap face, int mode)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        throw new RecogKitProcessException(NOT_AVAILABLE);
    }
}
