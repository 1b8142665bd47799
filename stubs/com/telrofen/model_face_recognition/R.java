// Stand-in for the R class of the model module com.telrofen.model_face_recognition (the face-recognition model of the native
// kit), which is not served anywhere: the model file is not in this build, so its id names no
// resource.
package com.telrofen.model_face_recognition;

public final class R {
    public static final class raw {
        public static final int incode_resnet15_elu = 0;
    }
}
