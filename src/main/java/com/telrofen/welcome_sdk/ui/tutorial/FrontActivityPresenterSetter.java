/*
 * Stores a RetryIdScanPresenter in the navigator field of a TutorialFrontActivity; sequence is
 * only read, so the local arithmetic has no effect beyond that assignment.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class FrontActivityPresenterSetter {
  private static int sequence = 1;

  public static void setPresenter(TutorialFrontActivity injectedTarget,
      RetryIdScanPresenter presenter) {
    int current = FrontActivityPresenterSetter.sequence;
    int i = current + 121;
    int i1 = i % 128;
    int i2 = i % 2;
    injectedTarget.navigator = presenter;
    int i3 = current + 105;
    int i4 = i3 % 128;
    int i5 = i3 % 2;
  }
}
