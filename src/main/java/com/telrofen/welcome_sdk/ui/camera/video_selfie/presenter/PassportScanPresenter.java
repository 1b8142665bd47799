/*
 * Reuses the ID-front frame checks of SelfieStages with passport settings; all frame handling
 * stays in the parent.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.Observable;

/**
 * Video selfie step for a passport: the data page is shown once to the front camera, so there is
 * no second side and no side check.
 */
public class PassportScanPresenter extends SelfieStages {

    public PassportScanPresenter(SelfieView view, WelcomeDataRepository repository,
                                 Observable<IdCaptureKitAndroid> captureKit) {
        // The front camera makes isBackCamera false, so the parent skips its blur check. Passing
        // false also turns off the wrong-side check.
        super(view, repository, captureKit, false, CameraFacing.FRONT.getCameraFacing(), IdScan.IdType.PASSPORT);
    }
}
