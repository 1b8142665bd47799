package com.telrofen.welcome_sdk.ui.name;

import h.b.b;

import k.a.a;

public final class NameViewResolver implements a {
    // Opaque-predicate state with no effect on the result.
    private static int flowState = 1;

    /**
     * Casts the holder's view to NameView. A view of another type throws ClassCastException, and a
     * null holder fails on getView.
     */
    public static NameView getView(NameViewHolder nameViewHolder) {
        int i = flowState + 121;
        int i2 = i % 128;
        int i3 = i % 2;
        NameView nameView = (NameView) b.d(nameViewHolder.getView());
        int i4 = flowState + 11;
        int i5 = i4 % 128;
        int i6 = i4 % 2;
        return nameView;
    }
}
