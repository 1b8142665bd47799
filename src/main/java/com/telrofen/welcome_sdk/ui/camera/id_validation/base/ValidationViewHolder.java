/*
 * Holds the ValidationView given at construction for dependency injection. ValidationViewProvider
 * reads it through the package-private getView(), which returns that same reference, null
 * included.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

public class ValidationViewHolder {
  private static int counter;
  private final ValidationView view;

  public ValidationViewHolder(ValidationView view) {
    this.view = view;
  }

  ValidationView getView() {
    int current = ValidationViewHolder.counter;
    int step = current + 121;
    int stepMod = step % 128;
    int parity = step % 2;
    ValidationView view = this.view;
    int nextStep = current + 119;
    int nextMod = nextStep % 128;
    int nextParity = nextStep % 2;
    return view;
  }
}
