/*
 * Declares the callbacks a phone number screen gets for errors, confirmation, resend countdown and
 * progress.
 */
package com.telrofen.welcome_sdk.ui.phone_number;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface PhoneNumberView extends ScreenView {
  void showInvalidNumberError();

  void onNumberConfirmed();

  void showResendCountdown(long leftSeconds);

  void onResendRequested();

  void hideProgress();
}
