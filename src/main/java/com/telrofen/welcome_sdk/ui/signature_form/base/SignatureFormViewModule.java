/*
 * Holds the view given at construction and hands that same instance to the factory.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

/**
 * View module
 */

public class SignatureFormViewModule {

    private final SignatureFormView view;

    public SignatureFormViewModule(SignatureFormView view) {
        this.view = view;
    }

    SignatureFormView provideView() {
        return view;
    }
}
