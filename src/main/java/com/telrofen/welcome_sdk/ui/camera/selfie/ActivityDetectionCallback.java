package com.telrofen.welcome_sdk.ui.camera.selfie;

import j.d.w.f_2;

/**
 * Forwards each emitted value to SelfieActivity.onDetection and returns the same value unchanged.
 */
public final class ActivityDetectionCallback implements f_2 {
    public final SelfieActivity activity;

    public ActivityDetectionCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object a(Object value) {
        SelfieActivity.onDetection(this.activity, value);
        return value;
    }
}
