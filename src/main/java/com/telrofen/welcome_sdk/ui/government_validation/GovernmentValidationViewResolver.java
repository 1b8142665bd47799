/*
 * Extracts the GovernmentValidationView from a ValidationViewHolder. The static helper is what the
 * injector calls directly, and the Provider form keeps a holder and resolves through the same
 * helper on every get call.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GovernmentValidationViewResolver implements Provider<GovernmentValidationView> {
    // Opaque-predicate state; it only steers the deliberately faulting branch.
    private static int flowState = 1;

    public static GovernmentValidationView getView(ValidationViewHolder validationViewHolder) {
        int i = flowState + 37;
        int i2 = i % 128;
        boolean odd = i % 2 != 0;
        // The null check runs before the cast, so a null view throws a NullPointerException, while
        // a non-null view of another type throws a ClassCastException.
        GovernmentValidationView governmentValidationView = (GovernmentValidationView) Preconditions.checkNotNullFromProvides(validationViewHolder.getView());
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i3 = flowState + 27;
        int i4 = i3 % 128;
        int i5 = i3 % 2;
        return governmentValidationView;
    }

    private final ValidationViewHolder holder;

    public GovernmentValidationViewResolver(ValidationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public GovernmentValidationView get() {
        // Nothing is cached, so each get reflects whatever view the holder returns at that moment.
        return getView(holder);
    }
}
