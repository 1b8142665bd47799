/*
 * Resolves the MachineLearningConsentView from a RouterHolder. The static helper serves the
 * injector, and the Provider form resolves again on each get from the holder it was built with.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MachineLearningConsentViewResolver implements Provider<MachineLearningConsentView> {
    // Opaque-predicate state with no effect on the result.
    private static int flowState = 1;

    private static int flowCounter = 0;

    public static MachineLearningConsentView getView(RouterHolder presenterRouterHolder) {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The getRouter result is null-checked first and then cast, so null throws a
        // NullPointerException and an object of another type throws a ClassCastException.
        MachineLearningConsentView machineLearningConsentView = (MachineLearningConsentView) Preconditions.checkNotNullFromProvides(presenterRouterHolder.getRouter());
        int i3 = flowCounter + 49;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return machineLearningConsentView;
    }

    private final RouterHolder holder;

    public MachineLearningConsentViewResolver(RouterHolder holder) {
        this.holder = holder;
    }

    @Override
    public MachineLearningConsentView get() {
        // Nothing is cached; each call reflects the holder's current router.
        return getView(holder);
    }
}
