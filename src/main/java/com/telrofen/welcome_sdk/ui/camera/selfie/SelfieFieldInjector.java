/*
 * Static helper that stores a SelfieCapturePresenter in the activity's presenter field.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public final class SelfieFieldInjector {
    private static int stateCounter;

    /**
     * Nothing in this class writes stateCounter, so step is 125, which is odd; marker is therefore
     * 83 and the method returns after the assignment.
     */
    public static void injectController(SelfieActivity selfieActivity, SelfieCapturePresenter selfieCapturePresenter) {
        int counter = SelfieFieldInjector.stateCounter;
        int step = counter + 125;
        int wrapped = step % 128;
        int marker = step % 2 == 0 ? 15 : 83;
        selfieActivity.presenter = selfieCapturePresenter;
        if (marker != 83) {
            try {
                int quotient = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 29;
        int wrapped2 = counter % 128;
        int parity2 = counter % 2;
    }
}
