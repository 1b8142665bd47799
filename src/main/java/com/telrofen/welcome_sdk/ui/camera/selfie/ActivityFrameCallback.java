/*
 * RxJava Function that passes each value to SelfieActivity.onFrame along with its activity, then
 * returns that value unchanged, leaving the stream as it was.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ActivityFrameCallback implements Function {
    public final SelfieActivity activity;

    public ActivityFrameCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object apply(Object value) {
        SelfieActivity.onFrame(this.activity, value);
        return value;
    }
}
