/*
 * Assigns a NamePresenter to the presenter field of a NameActivity, alongside arithmetic on a
 * static counter that does not change the assignment.
 */
package com.telrofen.welcome_sdk.ui.name;

public final class NameActivityBinder {
    // Opaque-predicate state; it only steers the deliberately faulting branch.
    private static int flowCounter = 0;

    public static void attachPresenter(NameActivity nameActivity, NamePresenter namePresenter) {
        int i = flowCounter + 85;
        int i2 = i % 128;
        boolean even = i % 2 == 0;
        // No null check, so a null presenter is stored as given.
        nameActivity.presenter = namePresenter;
        if (even) {
            int length = ((Object[]) null).length;
        }
    }
}
