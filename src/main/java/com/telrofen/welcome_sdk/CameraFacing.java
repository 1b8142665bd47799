/*
 * Pairs each enum value with the matching android.hardware.Camera.CameraInfo facing constant,
 * which getCameraFacing() returns unchanged for comparison with a camera's CameraInfo.facing.
 */
package com.telrofen.welcome_sdk;

import android.hardware.Camera;

/**
 * Which camera a capture screen opens; getCameraFacing() is the android.hardware.Camera id
 * facing value.
 */
public enum CameraFacing {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    private final int cameraFacing;

    CameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }
}
