package com.telrofen.welcome_sdk.ui.signature_form.base;

/**
 * Activity injection contract
 */

public interface ActivityInjector {

    /**
     * Injects activity
     * @param baseSignatureFormActivity activity to inject
     */
    void inject(BaseSignatureFormActivity baseSignatureFormActivity);
}
