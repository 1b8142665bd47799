/*
 * Static helper that stores a ReviewPhotoController in the activity's controller field.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

public final class ReviewPhotoMembersInjector {
    private static int stateCounter;

    /**
     * Nothing in this class writes stateCounter, so it stays 0: step is 45 (odd, marker 92) and
     * step2 is 75 (odd), so the method returns right after the assignment.
     */
    public static void injectViewModel(ReviewPhotoActivity reviewPhotoActivity, ReviewPhotoController reviewPhotoController) {
        int step = stateCounter + 45;
        int wrapped = step % 128;
        int marker = step % 2 == 0 ? 72 : 92;
        reviewPhotoActivity.controller = reviewPhotoController;
        if (marker == 72) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = stateCounter + 75;
        int wrapped2 = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
