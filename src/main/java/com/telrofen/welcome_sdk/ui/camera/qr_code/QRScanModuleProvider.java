package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QRScanModuleProvider implements Provider<QRScanView> {

    public static QRScanView provideView(QRScanModule qRScanModule) {
        QRScanView provideView = qRScanModule.provideView();
        Preconditions.checkNotNullFromProvides(provideView);
        return provideView;
    }

    private final QRScanModule qRScanModule;

    public QRScanModuleProvider(QRScanModule qRScanModule) {
        this.qRScanModule = qRScanModule;
    }

    @Override
    public QRScanView get() {
        return provideView(qRScanModule);
    }
}
