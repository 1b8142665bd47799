/*
 * Contract for filling in a CurpValidationActivity's dependencies; CurpInjectorImpl provides the
 * implementation.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

public interface CurpInjector {

    void inject(CurpValidationActivity activity);

}
