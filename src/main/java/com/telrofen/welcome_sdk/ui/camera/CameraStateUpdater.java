/*
 * Holds a single static helper that assigns the given CameraStreamManager to the activity's
 * cameraFactory field.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;

public final class CameraStateUpdater {
    public static void setState(BaseCameraActivity baseCameraActivity, CameraStreamManager cameraStreamManager) {
        baseCameraActivity.cameraFactory = cameraStreamManager;
    }
}
