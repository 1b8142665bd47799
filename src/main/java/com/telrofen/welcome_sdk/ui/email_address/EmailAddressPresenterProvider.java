/*
 * Supplies the email address screen's view from a ViewRef, either through the static provide or as
 * a javax.inject.Provider whose get passes along the ViewRef fixed at construction. Each call
 * reads the handle again, so the result tracks whatever getView returns at that moment.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailAddressPresenterProvider implements Provider<EmailAddressPresenter> {
  // Counters driving the opaque branch check below.
  private static int secondaryCounter;
  private static int primaryCounter = 1;

  /**
   * Hands back the handle's current view after Preconditions.checkNotNullFromProvides, without creating a new object.
   */
  public static EmailAddressPresenter provide(ViewRef viewRef) {
    int n3 = primaryCounter + 77;
    secondaryCounter = n3 % 128;
    int n1 = n3 % 2;
    EmailAddressPresenter instance = viewRef.getView();
    Preconditions.checkNotNullFromProvides(instance);
    n3 = secondaryCounter + 113;
    primaryCounter = n3 % 128;
    n3 %= 2;
    if (n3 == 0) {
      ((Object) null).hashCode();
    }
    return instance;
  }

  /**
   * Set once in the constructor and used by every get call.
   */
  private final ViewRef viewRef;

  public EmailAddressPresenterProvider(ViewRef viewRef) {
    this.viewRef = viewRef;
  }

  @Override
  public EmailAddressPresenter get() {
    return provide(viewRef);
  }
}
