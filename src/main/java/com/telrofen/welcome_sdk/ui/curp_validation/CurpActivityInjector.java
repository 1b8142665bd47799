/*
 * Hands a presenter to a CURP validation activity by storing it in the activity's resultListener
 * field; CurpInjectorImpl calls it while injecting.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

public final class CurpActivityInjector {
    private static int injectSequence;

    public static void injectPresenter(CurpValidationActivity activity,
                                CurpValidationPresenter presenter) {
        int step = injectSequence + 77;
        activity.resultListener = presenter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

}
