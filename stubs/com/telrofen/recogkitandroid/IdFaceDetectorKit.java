// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

/** Detector of the face printed on an ID. */
public class IdFaceDetectorKit extends NativeKit {
    public IdFaceDetectorKit(String modelPath) {
        super(modelPath);
    }
}
