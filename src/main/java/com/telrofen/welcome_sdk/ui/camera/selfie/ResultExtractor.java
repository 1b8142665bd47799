/*
 * A javax.inject Provider that, on each get call, reads the SelfieView kept by a SelfieStateHolder
 * and returns it after Dagger's null check.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultExtractor implements Provider<SelfieView> {

    private static int counter = 1;

    public static SelfieView extract(SelfieStateHolder module) {
        int quotient = counter + 107;
        int remainder = quotient % 128;
        int odd = quotient % 2 != 0 ? 1 : 0;
        SelfieView state = module.getState();
        // Dagger's checkNotNullFromProvides throws NullPointerException if the holder gave back
        // null, so a null view is never returned.
        Preconditions.checkNotNullFromProvides(state);
        if (odd == 1) {
            try {
                int i3 = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return state;
    }

    private final SelfieStateHolder module;

    public ResultExtractor(SelfieStateHolder module) {
        this.module = module;
    }

    @Override
    public SelfieView get() {
        return extract(module);
    }
}
