package com.telrofen.welcome_sdk.ui.camera.selfie;

import j.d.w.f_2;

public final class ResultForwarder implements f_2 {

    public final SelfieActivity activity;

    public ResultForwarder(SelfieActivity activity1) {
        activity = activity1;
    }

    @Override
    public final Object a(Object u) {
        // The activity receives the value first; it is then returned unchanged for the next step.
        SelfieActivity.forwardResult(activity, u);
        return u;
    }
}
