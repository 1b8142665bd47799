package com.telrofen.welcome_sdk.ui.camera.id_validation;

import h.b.b;

import k.a.a;

public final class ReferredPresenterModule implements a {
  /**
   * Reads the view at call time, with no caching between calls.
   */
  public static ReferredPresenter providePresenter(ReferredDataProvider dataProvider) {
    return b.d(dataProvider.getView());
  }
}
