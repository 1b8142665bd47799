/*
 * An RxJava Function that, for each Long it gets, calls VibrationUtils.cancelVibration with the
 * held Vibrator and that value, then passes the value on unchanged.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import io.reactivex.functions.Function;

public final class VibrationCanceler implements Function {
    public final Vibrator vibrator;

    public VibrationCanceler(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object apply(Object object) {
        Long index = (Long) object;
        VibrationUtils.cancelVibration(this.vibrator, index);
        return index;
    }
}
