/*
 * Supplies the BackComponent view held by a ScanViewHolder, either through the static
 * provideComponent used by the generated component or as a javax.inject Provider bound to one
 * holder.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackComponentFactory implements Provider<BackComponent> {
  private static int sequence;

  public static BackComponent provideComponent(ScanViewHolder holder) {
    int i = sequence + 103;
    int i1 = i % 128;
    int i2 = i % 2 == 0 ? 70 : 88;
    BackComponent view = holder.getView();
    // Dagger's check throws NullPointerException when the holder returns a null view, so callers
    // never receive null from here.
    Preconditions.checkNotNullFromProvides(view);
    if (i2 == 70) {
      try {
        int i5 = 28 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int i5 = sequence + 69;
    int i6 = i5 % 128;
    int i7 = i5 % 2;
    return view;
  }

  private final ScanViewHolder holder;

  public BackComponentFactory(ScanViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public BackComponent get() {
    return provideComponent(holder);
  }
}
