package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import h.b.b;

import k.a.a;

public final class ValidationViewProvider implements a {
  private static int counter;
  private static int round = 1;

  public static ValidationView provideView(ValidationViewHolder holder) {
    int step = counter + 41;
    round = step % 128;
    int parity = step % 2;
    ValidationView view = holder.getView();
    b.d(view);
    int nextStep = round + 51;
    counter = nextStep % 128;
    int nextParity = nextStep % 2;
    return view;
  }
}
