package com.telrofen.welcome_sdk.ui.camera.selfie;

import j.d.w.f_2;

/**
 * Forwards each emitted value to SelfieActivity.onFrame and returns it unchanged.
 */
public final class ActivityFrameCallback implements f_2 {
    public final SelfieActivity activity;

    public ActivityFrameCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object a(Object value) {
        SelfieActivity.onFrame(this.activity, value);
        return value;
    }
}
