/*
 * Passes each Long emitted by an RxJava stream, together with the stored phase time and retake
 * flag, to ValidationActivity.onTick.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.functions.Function;

public final class ValidationActivityAction implements Function {
    public final ValidationActivity activity;
    public final int phaseTime;
    public final boolean retakeEnabled;

    public ValidationActivityAction(ValidationActivity activity, int phaseTime, boolean retakeEnabled) {
        this.activity = activity;
        this.phaseTime = phaseTime;
        this.retakeEnabled = retakeEnabled;
    }

    @Override
    public final Object apply(Object obj) {
        Long tick = (Long) obj;
        ValidationActivity.onTick(this.activity, this.phaseTime, this.retakeEnabled, tick);
        return tick;
    }
}
