/*
 * RxJava Function that calls SelfieActivity.onCountdown with its activity, the countdownSec fixed
 * at construction and each incoming value. It then returns that value unchanged.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ActivityCountdownCallback implements Function {
    public final SelfieActivity activity;
    public final int countdownSec;

    public ActivityCountdownCallback(SelfieActivity selfieActivity, int countdownSec) {
        this.activity = selfieActivity;
        this.countdownSec = countdownSec;
    }

    @Override
    public final Object apply(Object value) {
        SelfieActivity.onCountdown(this.activity, this.countdownSec, value);
        return value;
    }
}
