/*
 * Member injector for BaseValidationActivity: injectPresenter assigns the given presenter to the
 * activity's presenter field. ValidationComponent calls it with a freshly created presenter, after
 * it has set the camera state.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

public final class ValidationActivityInjector {
  private static int counter = 1;

  public static void injectPresenter(BaseValidationActivity activity, IdValidationPresenter presenter) {
    int current = ValidationActivityInjector.counter;
    int step = current + 93;
    int stepMod = step % 128;
    int parity = step % 2;
    int oddMarker = 29;
    int branch = parity != 0 ? 29 : 67;
    // The presenter is stored as given, with no null check; any earlier presenter is replaced.
    activity.presenter = presenter;
    if (branch == 29) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    current += 125;
    int currentMod = current % 128;
    if ((current % 2 == 0 ? 81 : oddMarker) != 81) {
      try {
        int quotient = 54 / 0;
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }
}
