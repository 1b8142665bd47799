/*
 * Adapts RxJava's untyped Function so that each Long tick it receives is passed to
 * ValidationActivity.handleTick with the held activity and then returned unchanged downstream.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.functions.Function;

public final class ValidationTickCallback implements Function {
  public final ValidationActivity activity;

  public ValidationTickCallback(ValidationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object apply(Object tick) {
    // An item that is not a Long fails here with ClassCastException.
    Long tickValue = (Long) tick;
    ValidationActivity.handleTick(activity, tickValue);
    return tickValue;
  }
}
