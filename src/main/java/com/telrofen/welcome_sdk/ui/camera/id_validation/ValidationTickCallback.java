package com.telrofen.welcome_sdk.ui.camera.id_validation;

import j.d.w.f_2;

public final class ValidationTickCallback implements f_2 {
  public final ValidationActivity activity;

  public ValidationTickCallback(ValidationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object a(Object tick) {
    // The tick must be a Long. Any other type throws ClassCastException here.
    Long tickValue = (Long) tick;
    ValidationActivity.handleTick(activity, tickValue);
    // Returns the tick unchanged after handling it.
    return tickValue;
  }
}
