package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import h.b.b;

import k.a.a;

public final class ViewResolver implements a {
    private static int signalCounter = 0;

    private static int slotCounter = 1;
    /**
     * Returns the holder's own view reference after passing it to b.d, not a copy or wrapper.
     */
    public static SelfieView resolveView(ViewHolder viewHolder) {
        slotCounter = (signalCounter + 33) % 128;
        SelfieView view = viewHolder.getView();
        b.d(view);
        signalCounter = (slotCounter + 119) % 128;
        return view;
    }
}
