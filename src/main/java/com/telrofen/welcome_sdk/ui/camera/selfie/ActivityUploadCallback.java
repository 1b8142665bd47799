/*
 * RxJava Function that passes each value to SelfieActivity.onUpload along with its activity, then
 * returns that value unchanged, leaving the stream as it was.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ActivityUploadCallback implements Function {
    public final SelfieActivity activity;

    public ActivityUploadCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final Object apply(Object value) {
        SelfieActivity.onUpload(this.activity, value);
        return value;
    }
}
