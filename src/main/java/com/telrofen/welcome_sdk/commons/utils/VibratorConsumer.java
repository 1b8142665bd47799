/*
 * An RxJava Function that vibrates the stored Vibrator for each Long duration through
 * VibrationUtils.vibrate, then passes the same duration downstream. An item that is not a Long
 * fails the cast.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import io.reactivex.functions.Function;

public final class VibratorConsumer implements Function {
    public final Vibrator vibrator;

    public VibratorConsumer(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object apply(Object obj) {
        Long duration = (Long) obj;
        VibrationUtils.vibrate(this.vibrator, duration);
        return duration;
    }
}
