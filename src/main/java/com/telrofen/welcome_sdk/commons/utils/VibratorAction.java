/*
 * Acts as an RxJava mapping step: each Long value triggers VibrationUtils.pulse on the held
 * vibrator and is passed downstream unchanged, while a non-Long value fails the cast.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import io.reactivex.functions.Function;

public final class VibratorAction implements Function {
    public final Vibrator vibrator;

    public VibratorAction(final Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object apply(Object v) {
        final Long index = (Long) v;

        VibrationUtils.pulse(this.vibrator, index);

        return index;
    }
}
