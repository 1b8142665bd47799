/*
 * Declares the single injection entry point for ProcessIdActivity's dependencies.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

public interface ProcessIdComponent {
  void inject(ProcessIdActivity app);
}
