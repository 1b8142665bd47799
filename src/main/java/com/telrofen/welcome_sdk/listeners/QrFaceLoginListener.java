package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.QrFaceLoginResult;

/**
 * To receive the result of QR code scan, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#qrFaceLogin()}.
 * <p>
 * onQrFaceLoginCompleted() will return the {@link QrFaceLoginResult result}.
 */
@Keep
public interface QrFaceLoginListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#qrFaceLogin()} when QR code scan is completed.
     *
     * @param qrFaceLoginResult The {@link QrFaceLoginResult result}.
     */
    void onQrFaceLoginCompleted(QrFaceLoginResult qrFaceLoginResult);
}
