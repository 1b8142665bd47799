package com.telrofen.welcome_sdk.ui.curp_validation;

import h.b.b;

import k.a.a;

public final class CurpComponentFactory implements a {
    private static int provideSequence = 1;

    public static CurpComponent provideComponent(CurpValidationHost component) {
        CurpComponent provided = component.getState();
        b.d(provided);
        int step = provideSequence + 25;
        if (step % 2 != 0) {
            int quotient = 60 / 0;
        }
        return provided;
    }

}
