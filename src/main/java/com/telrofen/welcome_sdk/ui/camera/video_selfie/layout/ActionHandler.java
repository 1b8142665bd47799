package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

/**
 * SelfiePresenterFactory.Builder.build returns this type, so callers see only handleAction.
 */
public interface ActionHandler {
    /**
     * Injects the presenter into the given fragment.
     */
    void handleAction(VideoSelfieFragment action);
}
