/*
 * Returned by a camera screen's getPreviewType to pick one of these layouts; ValidationActivity
 * picks FIXED_WIDTH.
 */
package com.telrofen.welcome_sdk.ui.camera;

/**
 * How a camera screen lays out its preview: FIXED_WIDTH fits the preview to the screen width
 * (CameraPreview2), FULLSCREEN crops it to fill the whole container (CameraPreview).
 */
public enum CameraPreviewType {
    FIXED_WIDTH,
    FULLSCREEN
}
