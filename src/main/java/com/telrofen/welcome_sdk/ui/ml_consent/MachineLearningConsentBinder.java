/*
 * Stores a ConsentViewModel in the viewModel field of a MachineLearningConsentActivity. The static
 * counters are updated around the assignment but do not affect which view model is set.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

public final class MachineLearningConsentBinder {
    // Opaque-predicate state; it only steers the deliberately faulting branches.
    private static int flowState = 1;

    private static int flowCounter;

    public static void attachPresenter(MachineLearningConsentActivity machineLearningConsentActivity, ConsentViewModel consentPresenter) {
        int i = flowState + 51;
        int i2 = i % 128;
        flowCounter = i2;
        boolean odd = i % 2 != 0;
        // Plain field assignment with no null check, so whatever view model the caller passes,
        // null included, is stored.
        machineLearningConsentActivity.viewModel = consentPresenter;
        if (odd) {
            int i3 = 88 / 0;
        }
        i2 += 117;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
