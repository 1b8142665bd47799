// Stand-in for the R class of the model module com.telrofen.model_id_capture (the ID-capture model of the native
// kit), which is not served anywhere: the model file is not in this build, so its id names no
// resource.
package com.telrofen.model_id_capture;

public final class R {
    public static final class raw {
        public static final int id_capture_model = 0;
    }
}
