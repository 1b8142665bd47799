/*
 * RxJava Function that passes each value to SelfieActivity.onDetection along with its activity,
 * then returns that value unchanged, leaving the stream as it was.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ActivityDetectionCallback implements Function {
    public final SelfieActivity activity;

    public ActivityDetectionCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object apply(Object value) {
        SelfieActivity.onDetection(this.activity, value);
        return value;
    }
}
