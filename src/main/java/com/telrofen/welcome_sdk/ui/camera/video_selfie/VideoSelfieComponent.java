/*
 * Declares one injection entry point, which fills the video selfie activity's injected members.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * Injects the video selfie screen; {@link DaggerVideoSelfieComponent} builds it.
 */
public interface VideoSelfieComponent {
    void inject(VideoSelfieActivity activity);
}
