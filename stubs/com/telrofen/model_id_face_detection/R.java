// Stand-in for the R class of the model module com.telrofen.model_id_face_detection (the face detector of ID photos of the native
// kit), which is not served anywhere: the model file is not in this build, so its id names no
// resource.
package com.telrofen.model_id_face_detection;

public final class R {
    public static final class raw {
        public static final int facedetector_mobilenet_0_25_out64_160 = 0;
    }
}
