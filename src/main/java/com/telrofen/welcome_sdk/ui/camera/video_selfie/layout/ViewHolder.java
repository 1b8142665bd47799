/*
 * Holds the SelfieView given at construction and returns that same reference from the
 * package-private getView, which ViewResolver uses to supply the view to each presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

public class ViewHolder {

    private static int rotationCounter = 1;

    private static int lastSlot = 0;
    /**
     * Final and set once, so every presenter built from the same holder shares one view.
     */
    private final SelfieView view;

    public ViewHolder(SelfieView view) {
        this.view = view;
    }

    SelfieView getView() {
        int next = rotationCounter + 125;
        lastSlot = next % 128;
        SelfieView current = view;
        if (next % 2 != 0) {
            Object[] o = null;
            int k = o.length;
        }
        rotationCounter = (lastSlot + 53) % 128;
        return current;
    }
}
