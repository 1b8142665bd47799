/*
 * Supplies the view held by a SignatureFormViewModule. Both the static method and get throw
 * NullPointerException when the module holds null, so a missing view fails at injection time.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import javax.inject.Provider;

/**
 * View factory
 */

public final class SignatureFormViewFactory implements Provider<SignatureFormView> {

    public static SignatureFormView provideView(SignatureFormViewModule module) {
        SignatureFormView view = module.provideView();
        dagger.internal.Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    private final SignatureFormViewModule module;

    public SignatureFormViewFactory(SignatureFormViewModule module) {
        this.module = module;
    }

    @Override
    public SignatureFormView get() {
        return provideView(module);
    }
}
