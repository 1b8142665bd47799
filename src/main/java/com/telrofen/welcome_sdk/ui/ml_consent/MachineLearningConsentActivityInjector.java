/*
 * Contract for an object that supplies the dependencies of a MachineLearningConsentActivity.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

public interface MachineLearningConsentActivityInjector {
    void inject(MachineLearningConsentActivity target);
}
