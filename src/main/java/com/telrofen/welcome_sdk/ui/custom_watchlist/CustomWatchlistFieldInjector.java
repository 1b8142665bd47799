/*
 * Writes a supplied presenter directly into a CustomWatchlistActivity's presenter field, replacing
 * whatever it held.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

public final class CustomWatchlistFieldInjector {
  // Counter driving the opaque branch check below.
  private static int counter = 1;

  public static void setPresenter(CustomWatchlistActivity instance, CustomWatchlistPresenter presenter) {
    int n4 = counter + 27;
    int n3 = n4 % 128;
    // counter is never written here, so n4 is always 28, which is even, making n2 1.
    int n2 = n4 % 2 != 0 ? 0 : 1;
    instance.presenter = presenter;
    if (n2 == 0) {
      int n5 = ((Object[])null).length;
    }
  }
}
