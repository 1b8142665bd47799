// Stand-in for the R class of the model module com.telrofen.model_mask_detection (the face-mask model of the native
// kit), which is not served anywhere: the model file is not in this build, so its id names no
// resource.
package com.telrofen.model_mask_detection;

public final class R {
    public static final class raw {
        public static final int mask_model_020420_q = 0;
    }
}
