/*
 * RxJava mapping step that hands each ValidationSnapshot, together with the stored presenter and
 * onDone runnable, to IdValidationPresenter.executeAndReturn, then emits the same snapshot
 * unchanged. Items that are not ValidationSnapshot instances fail the cast with
 * ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import io.reactivex.functions.Function;

public final class ValidationResultConsumer implements Function {
  public final IdValidationPresenter presenter;
  public final Runnable onDone;

  public ValidationResultConsumer(IdValidationPresenter presenter, Runnable onDone) {
    this.presenter = presenter;
    this.onDone = onDone;
  }

  @Override
  public final Object apply(Object value) {
    IdValidationPresenter presenter = this.presenter;
    Runnable onDone = this.onDone;
    IdValidationPresenter.ValidationSnapshot snapshot = (IdValidationPresenter.ValidationSnapshot) value;
    IdValidationPresenter.executeAndReturn(presenter, onDone, snapshot);
    return snapshot;
  }
}
