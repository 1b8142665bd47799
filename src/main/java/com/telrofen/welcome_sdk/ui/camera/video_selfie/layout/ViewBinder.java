/*
 * Stores a presenter in a VideoSelfieFragment's presenter field. SelfiePresenterFactory uses it to
 * inject each presenter it builds, and assigning again replaces any earlier presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

public final class ViewBinder {
    private static int flagA = 0;
    private static int flagB = 1;

    public static void bindPresenter(VideoSelfieFragment fragment, VideoSelfiePresenter presenter) {
        flagB = (flagA + 53) % 128;
        boolean ternaryFlag = (flagB % 2 == 0) ? true : false;
        fragment.presenter = presenter;
        if (ternaryFlag) {
            int zero = 48 / 0;
        }
        flagA = (flagB + 115) % 128;
    }
}
