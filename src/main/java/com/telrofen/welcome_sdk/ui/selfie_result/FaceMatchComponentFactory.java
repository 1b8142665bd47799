/*
 * Supplies the FaceMatchComponent held by a HostHolder, either as a javax.inject Provider or
 * through the static createComponent that FaceMatchInjector calls directly. Each call asks the
 * holder again through getHost, and no component is kept here.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceMatchComponentFactory implements Provider<FaceMatchComponent> {
    private static int index = 1;
    private static int recentIndex;

    public static FaceMatchComponent createComponent(HostHolder hostHolder) {
        int i = recentIndex + 9;
        index = i % 128;
        boolean even = i % 2 == 0;
        FaceMatchComponent faceMatchComponent = hostHolder.getHost();
        // Dagger's check throws NullPointerException if the holder returns null, so callers never
        // receive a null component.
        Preconditions.checkNotNullFromProvides(faceMatchComponent);
        if (even) {
            ((Object) null).hashCode();
        }
        i = index + 75;
        recentIndex = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return faceMatchComponent;
    }

    /**
     * Holder passed in at construction. get reads the component from it on every call.
     */
    private final HostHolder hostHolder;

    public FaceMatchComponentFactory(HostHolder hostHolder) {
        this.hostHolder = hostHolder;
    }

    @Override
    public FaceMatchComponent get() {
        // Delegates to the static method, so Provider users and direct callers get the same null
        // check.
        return createComponent(hostHolder);
    }
}
