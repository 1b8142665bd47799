/*
 * Injection contract for filling a UserConsentActivity; UserConsentPresenter implements it.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

public interface ConsentView {
  void injectMembers(UserConsentActivity activity);
}
