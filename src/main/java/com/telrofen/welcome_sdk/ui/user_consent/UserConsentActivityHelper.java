/*
 * Writes a UserConsentPresenter2 into the activity's presenter field;
 * UserConsentPresenter.injectActivity calls this with a freshly built presenter during injection.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

public final class UserConsentActivityHelper {
  private static int flowCounter;

  /**
   * Overwrites any presenter the activity already holds.
   */
  public static void setPresenter(final UserConsentActivity instance, final UserConsentPresenter2 presenter) {
    int i2 = flowCounter;
    int i3 = i2 + 71;
    int i4 = i3 % 128;
    int i5 = i3 % 2;
    instance.presenter = presenter;
    int i6 = i2 + 33;
    int i7 = i6 % 128;
    if ((i6 % 2 == 0 ? 0 : 1) != 0) {
      return;
    }
    try {
      int i8 = 75 / 0;
      return;
    } catch (Throwable th) {
      throw th;
    }
  }
}
