/*
 * Singleton RxJava function at the end of the QR scan pipeline. It casts each item to
 * ResponseSuccess, hands it to QRScanPresenter.passThroughSuccess and emits the same object
 * unchanged.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import io.reactivex.functions.Function;

public final class SuccessPassthrough implements Function {
    public static final SuccessPassthrough INSTANCE = new SuccessPassthrough();

    private SuccessPassthrough() {
    }

    @Override
    public final Object apply(Object success) {
        ResponseSuccess responseSuccess = (ResponseSuccess)success;
        QRScanPresenter.passThroughSuccess(responseSuccess);
        return success;
    }
}
