/*
 * Provider that hands out the module's UserConsentDependencies, checking them for null on every
 * call, through the static method or through get.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentModuleFactory implements Provider<UserConsentDependencies> {
  private static int flowCounter = 1;

  /**
   * Static form that UserConsentPresenter.createPresenter calls directly; get delegates here.
   */
  public static UserConsentDependencies provideDependencies(final UserConsentModule instance) {
    int i2 = flowCounter + 67;
    int i3 = i2 % 128;
    int i4 = i2 % 2;
    UserConsentDependencies dependencies = instance.getDependencies();
    // A null value from the module throws NullPointerException here instead of reaching the
    // presenter.
    Preconditions.checkNotNullFromProvides(dependencies);
    int i5 = flowCounter + 11;
    int i6 = i5 % 128;
    int i7 = i5 % 2;
    return dependencies;
  }

  private final UserConsentModule module;

  public UserConsentModuleFactory(UserConsentModule module) {
    this.module = module;
  }

  @Override
  public UserConsentDependencies get() {
    return provideDependencies(module);
  }
}
