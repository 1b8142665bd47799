/*
 * Stores the FaceMatchResultHandler in the activity's resultListener field. FaceMatchInjector
 * calls this with a newly built handler on each injection.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

public final class FaceMatchActivityInjections {
    private static int index = 1;
    private static int recent;

    /**
     * A null activity fails with NullPointerException at the field write. A null handler is stored
     * as given.
     */
    public static void injectPresenter(FaceMatchActivity faceMatchActivity, FaceMatchResultHandler faceMatchResultHandler) {
        int i = index + 97;
        recent = i % 128;
        boolean odd = i % 2 != 0;
        faceMatchActivity.resultListener = faceMatchResultHandler;
        if (odd) {
            ((Object) null).hashCode();
        }
        i = recent + 61;
        index = i % 128;
        if (i % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }
}
