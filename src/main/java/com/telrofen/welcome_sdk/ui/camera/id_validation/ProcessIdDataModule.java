package com.telrofen.welcome_sdk.ui.camera.id_validation;

import h.b.b;

import k.a.a;

public final class ProcessIdDataModule implements a {
  /**
   * Reads the view from the wrapper on every call rather than caching it.
   */
  public static ProcessIdData provideData(ViewWrapper dataProvider) {
    return b.d(dataProvider.getView());
  }
}
