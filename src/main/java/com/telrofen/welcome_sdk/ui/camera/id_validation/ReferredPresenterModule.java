/*
 * Supplies the ReferredPresenter view held by a ReferredDataProvider, both through a static call
 * used by ReferredComponentImpl and as a Provider.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferredPresenterModule implements Provider<ReferredPresenter> {
  public static ReferredPresenter providePresenter(ReferredDataProvider dataProvider) {
    // Throws rather than returning a null view.
    return Preconditions.checkNotNullFromProvides(dataProvider.getView());
  }

  private final ReferredDataProvider dataProvider;

  public ReferredPresenterModule(ReferredDataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ReferredPresenter get() {
    return providePresenter(dataProvider);
  }
}
