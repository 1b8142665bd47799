/*
 * Stores a presenter in the activity's scanPresenter field; the component calls it during
 * injection.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

public final class ScanActivityBinder {

    public static void setPresenter(QRCodeScanActivity qRCodeScanActivity, QRScanPresenter qRScanPresenter) {
        qRCodeScanActivity.scanPresenter = qRScanPresenter;
    }
}
