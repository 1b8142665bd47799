package com.telrofen.welcome_sdk.ui.camera.selfie;

import j.d.w.f_2;

/**
 * Forwards each emitted value to SelfieActivity.onCapture and returns the same value unchanged.
 */
public final class ActivityCaptureCallback implements f_2 {
    public final SelfieActivity activity;

    public ActivityCaptureCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object a(Object value) {
        SelfieActivity.onCapture(this.activity, value);
        return value;
    }
}
