/*
 * RxJava Function that calls SelfieActivity.onState with its activity, the initialState fixed at
 * construction and each incoming value. It then returns that value unchanged.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ActivityStateCallback implements Function {
    public final SelfieActivity activity;
    public final int initialState;

    public ActivityStateCallback(SelfieActivity selfieActivity, int initialState) {
        this.activity = selfieActivity;
        this.initialState = initialState;
    }

    @Override
    public final Object apply(Object value) {
        SelfieActivity.onState(this.activity, this.initialState, value);
        return value;
    }
}
