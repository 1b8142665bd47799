/*
 * An RxJava Function that takes a Long duration, has VibrationUtils vibrate the held Vibrator for
 * that long, and passes the same value on.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import io.reactivex.functions.Function;

public final class ActivityModule implements Function {
    public final Vibrator vibrator;

    public ActivityModule(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object apply(Object object) {
        Long duration = (Long) object;
        VibrationUtils.vibrate(this.vibrator, duration);
        return duration;
    }
}
