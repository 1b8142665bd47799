/*
 * Stores the presenter in the activity's public field so the activity's callbacks can reach it.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

public final class SignatureFormPresenterAttacher {

    public static void attachPresenter(BaseSignatureFormActivity baseSignatureFormActivity, SignatureFormPresenter presenter) {
        baseSignatureFormActivity.presenter = presenter;
    }

}
