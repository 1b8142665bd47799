/*
 * Stores a presenter in a VideoSelfieUploadFragment's presenter field; ReviewPresenterFactory
 * calls it to inject each presenter it builds.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

public final class ReviewBinder {
    private static int signal = 0;

    public static void assignPresenter(VideoSelfieUploadFragment fragment, VideoSelfiePresenter presenter) {
        fragment.presenter = presenter;
    }
}
