package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import j.d.w.f_2;

/**
 * Adapts a Long duration to VibratorHelper.vibrate.
 */
public final class ActivityModule implements f_2 {
    public final Vibrator vibrator;

    public ActivityModule(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object a(Object object) {
        Vibrator vibrator = this.vibrator;
        // Any input that is not a Long throws ClassCastException.
        Long l = (Long) object;
        VibratorHelper.Companion.vibrate(vibrator, l);
        // The input is returned unchanged, so the value keeps flowing downstream.
        return l;
    }
}
