/*
 * Receives preview layout geometry from the preview and reports whether the camera is ready.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.commons.utils.CameraUtils;

public interface PreviewCallback {
    void onFrameLayout(int surfaceWidth, int surfaceHeight, int previewWidth, int previewHeight, CameraUtils.CaptureSettingsValue cs, int rotation);

    boolean isCameraReady();
}
