// Stand-in for the R class of the model module com.telrofen.model_liveness_detection (the liveness (presentation-attack) model of the native
// kit), which is not served anywhere: the model file is not in this build, so its id names no
// resource.
package com.telrofen.model_liveness_detection;

public final class R {
    public static final class raw {
        public static final int pad_model_fused_200220_optimized = 0;
    }
}
