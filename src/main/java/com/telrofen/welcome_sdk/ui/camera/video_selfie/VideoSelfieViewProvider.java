/*
 * Supplies the video selfie view by asking a PresenterHolder for its getPresenter result, either
 * through the Provider's get or through the static provideView used by DaggerVideoSelfieComponent.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSelfieViewProvider implements Provider {
    private final PresenterHolder module;

    public VideoSelfieViewProvider(PresenterHolder module) {
        this.module = module;
    }

    @Override
    public VideoSelfieView get() {
        return provideView(module);
    }

    private static int sCounter = 0;

    public static VideoSelfieView provideView(PresenterHolder appComponent) {
        // sCounter is never written, so i is always 115, which is odd; z stays false and the view
        // is returned after the null check.
        int i = sCounter + 115;
        int i2 = i % 128;
        boolean z = i % 2 == 0;
        VideoSelfieView videoSelfieView = appComponent.getPresenter();
        // Throws NullPointerException when getPresenter returns null, so callers never receive a
        // null view.
        Preconditions.checkNotNullFromProvides(videoSelfieView);
        if (z) {
            int i3 = 99 / 0;
        }
        return videoSelfieView;
    }
}
