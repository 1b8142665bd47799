/*
 * Supplies the SelfieView from a ViewHolder in two ways: through the javax.inject Provider get()
 * method, or through the static resolveView, which SelfiePresenterFactory calls directly. Both go
 * through resolveView, which rejects a null view.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewResolver implements Provider {
    private final ViewHolder module;

    public ViewResolver(ViewHolder module) {
        this.module = module;
    }

    /**
     * Nothing is cached, so each call reads the holder again.
     */
    @Override
    public SelfieView get() {
        return resolveView(module);
    }

    private static int signalCounter = 0;

    private static int slotCounter = 1;
    /**
     * Returns the holder's own view reference after passing it to Preconditions.checkNotNullFromProvides, not a copy or wrapper.
     */
    public static SelfieView resolveView(ViewHolder viewHolder) {
        slotCounter = (signalCounter + 33) % 128;
        SelfieView view = viewHolder.getView();
        // Throws when the holder's view is null, so no presenter receives a null view.
        Preconditions.checkNotNullFromProvides(view);
        signalCounter = (slotCounter + 119) % 128;
        return view;
    }
}
