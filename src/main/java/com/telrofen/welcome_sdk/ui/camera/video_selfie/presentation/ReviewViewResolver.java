/*
 * Supplies the ReviewView held by a ViewHolder in two ways: through the Provider get(), or through
 * the static resolveView that ReviewPresenterFactory calls directly. Both routes go through
 * resolveView.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewViewResolver implements Provider {
    private final ViewHolder module;

    public ReviewViewResolver(ViewHolder module) {
        this.module = module;
    }

    /**
     * Nothing is cached, so each get() reads the holder again.
     */
    @Override
    public ReviewView get() {
        return resolveView(module);
    }


    private static int cntr = 1;
    /**
     * Returns the holder's own view reference after passing it to Preconditions.checkNotNullFromProvides; nothing else is derived
     * from it.
     */
    public static ReviewView resolveView(ViewHolder viewHolder) {
        int c3 = cntr + 95;
        int f = c3 % 2;
        ReviewView res = viewHolder.getView();
        // Throws if the holder's view is null, so ReviewPresenterFactory never builds a presenter
        // with a null view.
        Preconditions.checkNotNullFromProvides(res);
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
