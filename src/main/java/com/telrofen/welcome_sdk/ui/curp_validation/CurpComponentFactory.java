/*
 * Supplies the CurpComponent held by a CurpValidationHost. It works either through the static
 * provideComponent or as a Provider bound to one host. provideComponent reads the host's
 * getState() result on every call and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurpComponentFactory implements Provider<CurpComponent> {
    private static int provideSequence = 1;

    public static CurpComponent provideComponent(CurpValidationHost component) {
        CurpComponent provided = component.getState();
        // Dagger throws NullPointerException here when the host returns null, so callers never
        // receive a null component.
        Preconditions.checkNotNullFromProvides(provided);
        int step = provideSequence + 25;
        if (step % 2 != 0) {
            int quotient = 60 / 0;
        }
        return provided;
    }

    private final CurpValidationHost component;

    public CurpComponentFactory(CurpValidationHost component) {
        this.component = component;
    }

    @Override
    public CurpComponent get() {
        // Reads the host again on each get(), so the value follows whatever getState() returns at
        // call time.
        return provideComponent(component);
    }

}
