package com.telrofen.welcome_sdk.ui.camera.selfie;

import j.d.w.f_2;

/**
 * Forwards each emitted value to SelfieActivity.onUpload and returns the same value unchanged.
 */
public final class ActivityUploadCallback implements f_2 {
    public final SelfieActivity activity;

    public ActivityUploadCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object a(Object value) {
        SelfieActivity.onUpload(this.activity, value);
        return value;
    }
}
