package com.telrofen.welcome_sdk.ui.name;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameViewResolver implements Provider<NameView> {
    // Opaque-predicate state with no effect on the result.
    private static int flowState = 1;

    /**
     * Casts the holder's view to NameView. A view of another type throws ClassCastException, and a
     * null holder fails on nameView.
     */
    public static NameView getView(NameViewHolder nameViewHolder) {
        int i = flowState + 121;
        int i2 = i % 128;
        int i3 = i % 2;
        NameView nameView = (NameView) Preconditions.checkNotNullFromProvides(nameViewHolder.nameView());
        int i4 = flowState + 11;
        int i5 = i4 % 128;
        int i6 = i4 % 2;
        return nameView;
    }

    private final NameViewHolder holder;

    public NameViewResolver(NameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public NameView get() {
        return getView(holder);
    }
}
