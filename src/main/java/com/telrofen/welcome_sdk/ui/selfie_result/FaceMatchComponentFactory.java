package com.telrofen.welcome_sdk.ui.selfie_result;

import h.b.b;

import k.a.a;

public final class FaceMatchComponentFactory implements a {
    private static int index = 1;
    private static int recentIndex;

    /**
     * The component is the host object from hostHolder.getHost(), not a newly built object. The
     * same instance is returned.
     */
    public static FaceMatchComponent createComponent(HostHolder hostHolder) {
        int i = recentIndex + 9;
        index = i % 128;
        boolean even = i % 2 == 0;
        FaceMatchComponent faceMatchComponent = hostHolder.getHost();
        b.d(faceMatchComponent);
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
}
