package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import j.d.w.f_2;

public final class ValidationFlagConsumer implements f_2 {
  public final IdValidationPresenter presenter;

  public ValidationFlagConsumer(IdValidationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object a(Object value) {
    IdValidationPresenter presenter = this.presenter;
    Boolean flag = (Boolean) value;
    IdValidationPresenter.passThroughFlag(presenter, flag);
    return flag;
  }
}
