/*
 * Supplies the IDTypeChooserComponent view held by a PresenterHolder, through the static
 * provideComponent used by DaggerIDTypeChooserComponent or as a Provider bound to one holder.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IDTypeChooserComponentFactory implements Provider<IDTypeChooserComponent> {
  private static int sequence = 1;

  public static IDTypeChooserComponent provideComponent(PresenterHolder holder) {
    int i = sequence + 13;
    int i1 = i % 128;
    int i2 = i % 2;
    IDTypeChooserComponent view = holder.getView();
    // Throws NullPointerException when the holder yields null; sequence stays 1, so 1+69=70 is
    // even and the view is returned directly.
    Preconditions.checkNotNullFromProvides(view);
    int i3 = sequence + 69;
    int i4 = i3 % 128;
    if ((i3 % 2 != 0 ? 2 : 43) != 2) {
      return view;
    }
    try {
      int i5 = 95 / 0;
      return view;
    } catch (Throwable e) {
      throw e;
    }
  }

  private final PresenterHolder holder;

  public IDTypeChooserComponentFactory(PresenterHolder holder) {
    this.holder = holder;
  }

  @Override
  public IDTypeChooserComponent get() {
    return provideComponent(holder);
  }
}
