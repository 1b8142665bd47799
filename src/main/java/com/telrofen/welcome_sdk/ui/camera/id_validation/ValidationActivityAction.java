package com.telrofen.welcome_sdk.ui.camera.id_validation;

import j.d.w.f_2;

public final class ValidationActivityAction implements f_2 {
    public final ValidationActivity activity;
    public final int phaseTime;
    public final boolean retakeEnabled;

    public ValidationActivityAction(ValidationActivity activity, int phaseTime, boolean retakeEnabled) {
        this.activity = activity;
        this.phaseTime = phaseTime;
        this.retakeEnabled = retakeEnabled;
    }

    @Override
    public final Object a(Object obj) {
        Long tick = (Long) obj;
        ValidationActivity.onTick(this.activity, this.phaseTime, this.retakeEnabled, tick);
        return tick;
    }
}
