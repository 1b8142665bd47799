/*
 * Carries the QRScanView supplied at construction for the presenter's wiring.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

public class QRScanModule {
    private final QRScanView view;

    public QRScanModule(QRScanView qRScanView) {
        this.view = qRScanView;
    }

    QRScanView provideView() {
        return this.view;
    }
}
