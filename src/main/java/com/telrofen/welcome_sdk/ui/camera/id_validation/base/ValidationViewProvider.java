package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the holder's ValidationView both as a static factory, used by ValidationComponent, and
 * as a javax.inject Provider whose get() delegates to the same method.
 */
public final class ValidationViewProvider implements Provider<ValidationView> {
  private static int counter;
  private static int round = 1;

  /**
   * A null view from the holder is rejected here with a NullPointerException, so callers always
   * receive a non-null view.
   */
  public static ValidationView provideView(ValidationViewHolder holder) {
    int step = counter + 41;
    round = step % 128;
    int parity = step % 2;
    ValidationView view = holder.getView();
    Preconditions.checkNotNullFromProvides(view);
    int nextStep = round + 51;
    counter = nextStep % 128;
    int nextParity = nextStep % 2;
    return view;
  }

  private final ValidationViewHolder holder;

  public ValidationViewProvider(ValidationViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public ValidationView get() {
    // Reads the holder on every call; nothing is cached between calls.
    return provideView(holder);
  }
}
