/*
 * Screen contract that extends ScreenView with a method that displays the consent text.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface MachineLearningConsentView extends ScreenView {
    void showConsentText(String consentText);
}
