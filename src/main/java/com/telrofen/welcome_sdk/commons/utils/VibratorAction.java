package com.telrofen.welcome_sdk.commons.utils;

import android.os.Vibrator;

import reactive.core.functions.Mapper;

public final class VibratorAction implements Mapper {
    public final Vibrator vibrator;

    public VibratorAction(final Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final Object apply(Object v) {
        final Vibrator c = this.vibrator;
        final Long val = (Long) v;

        VibratorHelper.Companion.pulseMapT(c, val);

        return val;
    }
}
