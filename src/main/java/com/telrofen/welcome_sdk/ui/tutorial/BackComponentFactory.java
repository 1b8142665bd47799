package com.telrofen.welcome_sdk.ui.tutorial;

import h.b.b;

import k.a.a;

public final class BackComponentFactory implements a {
  private static int sequence;

  public static BackComponent provideComponent(ScanViewHolder holder) {
    int i = sequence + 103;
    int i1 = i % 128;
    int i2 = i % 2 == 0 ? 70 : 88;
    BackComponent view = holder.getView();
    b.d(view);
    if (i2 == 70) {
      try {
        int i5 = 28 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int i5 = sequence + 69;
    int i6 = i5 % 128;
    int i7 = i5 % 2;
    return view;
  }
}
