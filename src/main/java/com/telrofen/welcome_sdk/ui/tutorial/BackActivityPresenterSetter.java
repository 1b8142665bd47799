/*
 * Writes a FallbackIdScanPresenter straight into the presenter field of a TutorialBackActivity;
 * flowSeed starts at 1 and stays odd (1+109=110, then 110+13=123), so the early return is taken on
 * every call.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class BackActivityPresenterSetter {
  private static int flowState;
  private static int flowSeed = 1;

  public static void setPresenter(TutorialBackActivity injectedTarget, FallbackIdScanPresenter presenter) {
    int i = flowSeed + 109;
    int i1 = flowState = i % 128;
    int i2 = i % 2;
    injectedTarget.presenter = presenter;
    int i3 = i1 + 13;
    flowSeed = i3 % 128;
    if ((i3 % 2 == 0 ? 0 : 1) != 0) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
      return;
    } catch (Throwable e) {
      throw e;
    }
  }
}
