/*
 * Injection contract that ValidationComponent fulfils for BaseValidationActivity.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

public interface ActivityInjector {
  void inject(BaseValidationActivity activity);
}
