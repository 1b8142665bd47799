// Stand-in for the R class of the model module com.telrofen.model_selfie_face_detection (the selfie face-detector model of the native
// kit), which is not served anywhere: the model file is not in this build, so its id names no
// resource.
package com.telrofen.model_selfie_face_detection;

public final class R {
    public static final class raw {
        public static final int selfie_face_detector_model = 0;
    }
}
