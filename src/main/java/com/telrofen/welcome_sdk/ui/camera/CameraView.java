/*
 * Commands and callbacks between the camera screen and its preview, capture and face-guide logic.
 * It extends ScreenView and DialogListener, so an implementation also answers InfoDialog confirm
 * and dismiss callbacks when it is the dialog's host context.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.base.ScreenView;
import com.telrofen.welcome_sdk.base.dialog.DialogListener;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

public interface CameraView extends ScreenView, DialogListener {


    void showCapturing();

    void onCaptureDone();

    CameraPreview getPreview();

    void hideGuide();

    void setFocusPoint(float x, float y);

    void showFocusRing(float x, float y);

    int getRotation2();

    void onImageCaptured(byte[] data);

    void showFaceState(FaceProcessingUtils.FaceProcessingState faceProcessingState);

    void showFaceGuide();

    void setGuideColor(int color);


    /**
     * CameraPreview2 passes the size from CameraUtils.getScaledSize first, then the
     * orientation-adjusted preview width and height.
     */
    void setPreviewRect(int width, int height, int previewWidth, int previewHeight);

    void runAfterDelay(int delay, Runnable runnable);

    void startCamera(int cameraId);

    void onPreviewReady();

    void onCameraConfigured();

    void onCameraFailed();

    void onFrame(byte[] data);

    void onPreviewSizeChanged(int width, int height, int x, int y);

    void onPreviewTouched(float x, float y);

    void onZoomChanged(float zoom, float maxZoom);
}
