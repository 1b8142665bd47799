package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

import h.b.b;

import k.a.a;

public final class ReviewViewResolver implements a {

    private static int cntr = 1;
    /**
     * Returns the holder's own view reference after passing it to b.d; nothing else is derived
     * from it.
     */
    public static ReviewView resolveView(ViewHolder viewHolder) {
        int c3 = cntr + 95;
        int f = c3 % 2;
        ReviewView res = viewHolder.getView();
        b.d(res);
        if (f != 0) {
            int countdownVar = 22 + 23;
            countdownVar = countdownVar / 0;
        }
        int fc = (cntr + 73) % 2;
        if (fc != 0) {
            Object nothing = null;
            nothing.hashCode();
        }
        return res;
    }
}
