/*
 * Assigns a built presenter directly to ProcessIdActivity's presenter field from within the same
 * package.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

public final class ProcessIdInjector {
  public static void injectPresenterHolder(ProcessIdActivity instance, IdValidationPresenter presenterHolderParam) {
    instance.presenter = presenterHolderParam;
  }
}
