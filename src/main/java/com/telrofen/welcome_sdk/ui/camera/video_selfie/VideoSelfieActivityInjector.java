package com.telrofen.welcome_sdk.ui.camera.video_selfie;

public final class VideoSelfieActivityInjector {
    private static int sCounter = 0;

    public static void setPresenter(VideoSelfieActivity videoSelfieActivity, VideoSelfieResultReporter videoSelfieResultReporter) {
        // sCounter is only read here, so i is always 73, which is odd; z is false and the method
        // returns after the assignment.
        int i = sCounter + 73;
        int i2 = i % 128;
        boolean z = (i % 2 == 0 ? (char) 18 : 'Q') != 'Q';
        videoSelfieActivity.presenter = videoSelfieResultReporter;
        if (z) {
            throw null;
        }
    }
}
