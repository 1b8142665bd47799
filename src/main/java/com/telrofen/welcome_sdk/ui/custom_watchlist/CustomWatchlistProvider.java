package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomWatchlistProvider implements Provider<CustomWatchlistListener> {
  // Counter driving the opaque branch check below.
  private static int counter = 1;

  /**
   * Returns the handle's current view after it passes through Preconditions.checkNotNullFromProvides. counter stays 1, so 120 is even
   * and n4 is always 1.
   */
  public static CustomWatchlistListener provide(ViewRef viewRef) {
    int n2 = counter + 119;
    int n3 = n2 % 128;
    int n4 = n2 % 2 != 0 ? 0 : 1;
    CustomWatchlistListener instance = viewRef.getView();
    Preconditions.checkNotNullFromProvides(instance);
    if (n4 != 1) {
      int i = 56/0;
    }
    return instance;
  }

  private final ViewRef viewRef;

  public CustomWatchlistProvider(ViewRef viewRef) {
    this.viewRef = viewRef;
  }

  @Override
  public CustomWatchlistListener get() {
    return provide(viewRef);
  }
}
