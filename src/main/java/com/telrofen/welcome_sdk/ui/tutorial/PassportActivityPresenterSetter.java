/*
 * Stores a RetryIdScanPresenter in the presenter field of a TutorialPassportActivity; sequence
 * stays 1, so 1+19=20 is even, i2 is 1 and the method ends right after the assignment.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class PassportActivityPresenterSetter {
  private static int sequence = 1;

  public static void setPresenter(TutorialPassportActivity injectedTarget,
      RetryIdScanPresenter presenter) {
    int i = sequence + 19;
    int i1 = i % 128;
    int i2 = i % 2 != 0 ? 0 : 1;
    injectedTarget.presenter = presenter;
    if (i2 != 1) {
      try {
        ((Object) null).hashCode();
      } catch (Throwable e) {
        throw e;
      }
    }
  }
}
