/*
 * Defers the crop-area setup of a validation activity to later execution, for example when posted
 * to a handler or view queue, by holding the activity and the callback to hand over. run() makes
 * the single call setupCropArea(callback) on the stored activity.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

public final class ActivityInitRunnable implements Runnable {
  public final BaseValidationActivity activity;
  public final ValidationCallback callback;

  public ActivityInitRunnable(BaseValidationActivity activity, ValidationCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void run() {
    activity.setupCropArea(callback);
  }
}
