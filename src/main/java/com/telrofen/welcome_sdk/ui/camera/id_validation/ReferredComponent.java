/*
 * Declares the single injection entry point for ReferredToExecutiveActivity's dependencies.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

public interface ReferredComponent {
  void inject(ReferredToExecutiveActivity app);
}
