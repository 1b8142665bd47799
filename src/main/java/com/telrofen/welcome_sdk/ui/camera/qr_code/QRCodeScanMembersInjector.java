/*
 * Lets a QR scan activity receive its camera manager and presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

public interface QRCodeScanMembersInjector {
    void injectMembers(QRCodeScanActivity qRCodeScanActivity);
}
