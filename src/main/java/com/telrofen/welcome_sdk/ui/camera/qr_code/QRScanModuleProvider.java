package com.telrofen.welcome_sdk.ui.camera.qr_code;

import h.b.b;

import k.a.a;

public final class QRScanModuleProvider implements a {

    public static QRScanView provideView(QRScanModule qRScanModule) {
        QRScanView provideView = qRScanModule.provideView();
        b.d(provideView);
        return provideView;
    }
}
