/*
 * Builds the member injector for the QR scanning screen. A Builder collects a QRScanModule and the
 * SDK-wide SdkDependencies, and build() returns this component behind the
 * QRCodeScanMembersInjector interface. injectMembers first puts the camera stream manager from the
 * dependencies onto the activity. It then builds a new QRScanPresenter from the repository, the
 * barcode detector and the module's view, and stores it on the activity. Both inputs must be set
 * before build(), and every dependency fetched is null-checked, so a missing binding fails during
 * injection rather than later.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraStateUpdater;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;

import dagger.internal.Preconditions;

public final class QRCodeScanComponent implements QRCodeScanMembersInjector {

    private final QRScanModule module;
    private final SdkDependencies appComponent;

    public static Builder builder() {
        return new Builder();
    }

    private QRCodeScanComponent(QRScanModule qRScanModule, SdkDependencies sdkDependencies) {
        this.module = qRScanModule;
        this.appComponent = sdkDependencies;
    }

    /**
     * Runs once per injection, so each activity gets its own presenter. The view arrives through
     * QRScanModuleProvider, which null-checks what the module holds.
     */
    private QRScanPresenter createPresenter() {
        // reads the presenter's string table, which initializes the presenter class
        Object decodeTable = QRScanPresenter.decodeTable;
        WelcomeDataRepository welcomeDataRepository = this.appComponent.repository();
        Preconditions.checkNotNullFromComponent(welcomeDataRepository);
        com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector = this.appComponent.barcodeDetector();
        Preconditions.checkNotNullFromComponent(barcodeDetector);
        return new QRScanPresenter(welcomeDataRepository, barcodeDetector, QRScanModuleProvider.provideView(this.module));
    }

    private QRCodeScanActivity injectActivity(QRCodeScanActivity qRCodeScanActivity) {
        CameraStreamManager cameraStreamManager = this.appComponent.cameraStreamManager();
        Preconditions.checkNotNullFromComponent(cameraStreamManager);
        CameraStateUpdater.setState(qRCodeScanActivity, cameraStreamManager);
        ScanActivityBinder.setPresenter(qRCodeScanActivity, createPresenter());
        return qRCodeScanActivity;
    }

    @Override
    public void injectMembers(QRCodeScanActivity qRCodeScanActivity) {
        injectActivity(qRCodeScanActivity);
    }

    public final static class Builder {
        private QRScanModule module;
        private SdkDependencies appComponent;

        private Builder() {
        }

        public Builder module(QRScanModule qRScanModule) {
            this.module = Preconditions.checkNotNull(qRScanModule);
            return this;
        }

        public Builder appComponent(SdkDependencies sdkDependencies) {
            this.appComponent = Preconditions.checkNotNull(sdkDependencies);
            return this;
        }

        /**
         * Fails if either setter was skipped. The setters already reject null, so a built
         * component always holds both inputs.
         */
        public QRCodeScanMembersInjector build() {
            Preconditions.checkBuilderRequirement(this.module, QRScanModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, SdkDependencies.class);
            return new QRCodeScanComponent(this.module, this.appComponent);
        }
    }
}
