/*
 * RxJava mapping step that passes each Boolean through IdValidationPresenter.passThroughFlag for
 * its effect on the presenter and then emits the same Boolean unchanged; any other item type fails
 * the cast with ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import io.reactivex.functions.Function;

public final class ValidationFlagConsumer implements Function {
  public final IdValidationPresenter presenter;

  public ValidationFlagConsumer(IdValidationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object value) {
    IdValidationPresenter presenter = this.presenter;
    Boolean flag = (Boolean) value;
    IdValidationPresenter.passThroughFlag(presenter, flag);
    return flag;
  }
}
