/*
 * Supplies the module's QRScanView in two ways: as a static helper the component calls directly,
 * and as a javax.inject Provider. Either path fails if the module holds a null view.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QRScanModuleProvider implements Provider<QRScanView> {

    public static QRScanView provideView(QRScanModule qRScanModule) {
        QRScanView view = qRScanModule.provideView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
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
