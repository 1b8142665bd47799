/*
 * RxJava Function that passes each value to SelfieActivity.onCapture along with its activity, then
 * returns that value unchanged, leaving the stream as it was.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ActivityCaptureCallback implements Function {
    public final SelfieActivity activity;

    public ActivityCaptureCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object apply(Object value) {
        SelfieActivity.onCapture(this.activity, value);
        return value;
    }
}
