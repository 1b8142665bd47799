// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/** Detector of the faces in a selfie frame. Without the native kit it finds none. */
public class SelfieFaceDetectorKit extends NativeKit {
    public SelfieFaceDetectorKit(String modelPath) {
        super(modelPath);
    }

    public List<Face> detect(Bitmap frame) {
        return Collections.emptyList();
    }
}
