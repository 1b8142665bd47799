/*
 * Writes the presenter straight into the activity's field from outside the class, with no check
 * for null.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class IDTypeChooserPresenterSetter {
  /**
   * Replaces any presenter set earlier. The activity's presenter field must stay visible within
   * this package.
   */
  public static void setPresenter(IDTypeChooserActivity activity, IdScanPresenter presenter) {
    activity.presenter = presenter;
  }
}
