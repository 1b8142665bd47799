/*
 * Callbacks that a presenter can drive on the screen: moving to the next step, reporting an error,
 * toggling loading, showing content and showing an integer progress value.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

public interface GovernmentValidationView {
    void navigateNext();

    void onError(Throwable throwable);

    void setLoading(boolean loading);

    void showContent();

    void showProgress(int progress);
}
