package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import j.d.w.f_2;

public final class VibratorConsumer implements f_2 {
    public final Vibrator vibrator;

    public VibratorConsumer(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object a(Object obj) {
        Vibrator vibrator = this.vibrator;
        Long duration = (Long) obj;
        VibratorHelper.INSTANCE.vibrate(vibrator, duration);
        return duration;
    }
}
