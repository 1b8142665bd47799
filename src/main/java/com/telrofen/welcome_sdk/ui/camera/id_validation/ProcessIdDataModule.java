/*
 * Supplies the ProcessIdData view held by a ViewWrapper, both through a static call used by
 * ProcessIdComponentImpl and as a Provider.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProcessIdDataModule implements Provider<ProcessIdData> {
  public static ProcessIdData provideData(ViewWrapper dataProvider) {
    // Throws rather than returning a null view.
    return Preconditions.checkNotNullFromProvides(dataProvider.getView());
  }

  private final ViewWrapper dataProvider;

  public ProcessIdDataModule(ViewWrapper dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ProcessIdData get() {
    return provideData(dataProvider);
  }
}
