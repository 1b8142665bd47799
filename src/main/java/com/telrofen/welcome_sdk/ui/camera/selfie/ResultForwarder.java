/*
 * An RxJava mapping function bound to one SelfieActivity; each value goes to
 * SelfieActivity.forwardResult with that activity, then passes through unchanged.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.functions.Function;

public final class ResultForwarder implements Function {

    public final SelfieActivity activity;

    public ResultForwarder(SelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object u) {
        SelfieActivity.forwardResult(activity, u);
        return u;
    }
}
