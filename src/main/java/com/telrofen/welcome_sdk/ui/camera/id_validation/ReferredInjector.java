/*
 * Assigns a built ReferredPresenterHolder directly to ReferredToExecutiveActivity's presenter
 * field from within the same package.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

public final class ReferredInjector {
  public static void injectPresenterHolder(ReferredToExecutiveActivity instance,
      ReferredPresenterHolder presenterHolderParam) {
    instance.presenter = presenterHolderParam;
  }
}
