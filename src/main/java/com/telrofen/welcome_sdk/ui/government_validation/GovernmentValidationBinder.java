/*
 * Assigns a GovernmentValidationPresenter to the presenter field of a
 * GovernmentValidationActivity. The arithmetic on the static counter around the assignment does
 * not change which presenter is set.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

public final class GovernmentValidationBinder {
    // Opaque-predicate state; it only steers the deliberately faulting branch.
    private static int flowState = 1;

    public static void attachPresenter(GovernmentValidationActivity governmentValidationActivity, GovernmentValidationPresenter governmentValidationPresenter) {
        int i = flowState + 117;
        int i2 = i % 128;
        boolean odd = i % 2 != 0;
        // This is a direct field write with no null check, so a null presenter is stored as given.
        governmentValidationActivity.presenter = governmentValidationPresenter;
        if (odd) {
            int i3 = 17 / 0;
        }
    }
}
