/*
 * Contract for an object that supplies the dependencies of a GovernmentValidationActivity.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

public interface ActivityInjector {
    void inject(GovernmentValidationActivity target);
}
