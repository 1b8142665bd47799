package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import j.d.w.f_2;

public final class SuccessPassthrough implements f_2 {
    public static final SuccessPassthrough INSTANCE = new SuccessPassthrough();

    private SuccessPassthrough() {
    }

    @Override
    public final Object a(Object success) {
        ResponseSuccess responseSuccess = (ResponseSuccess)success;
        QRScanPresenter.passThroughSuccess(responseSuccess);
        return success;
    }
}
