package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import h.b.b;

import k.a.a;

public final class VideoSelfieViewProvider implements a {
    private static int sCounter = 0;

    public static VideoSelfieView provideView(PresenterHolder appComponent) {
        PresenterHolder appComponent2 = appComponent;
        int i = sCounter + 115;
        int i2 = i % 128;
        boolean z = i % 2 == 0;
        VideoSelfieView videoSelfieView = appComponent2.getPresenter();
        b.d(videoSelfieView);
        if (z) {
            int i3 = 99 / 0;
        }
        return videoSelfieView;
    }
}
