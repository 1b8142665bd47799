package com.telrofen.welcome_sdk.ui.signature_form.base;

import k.a.a;

/**
 * View factory
 */

public final class SignatureFormViewFactory implements a {

    public static SignatureFormView provideView(SignatureFormViewModule module) {
        SignatureFormView view = module.provideView();
        h.b.b.d(view);
        return view;
    }

}
