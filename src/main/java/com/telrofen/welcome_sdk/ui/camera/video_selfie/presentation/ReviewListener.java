package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

/**
 * ReviewPresenterFactory.Builder.build returns this type, so callers see only handleAction.
 */
public interface ReviewListener {
    /**
     * Injects the presenter into the given fragment.
     */
    void handleAction(VideoSelfieUploadFragment action);
}
