/*
 * Supplies the location screen's view from a PresenterHolder, through the static provide or
 * through get, which passes the holder captured at construction. Each call asks the holder again,
 * and a null view throws.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationPresenterProvider implements Provider<GeolocationPresenter> {
  // Counter driving the opaque branch checks below.
  private static int counter = 1;

  public static GeolocationPresenter provide(PresenterHolder holder) {
    int n1 = counter + 119;
    int n4 = n1 % 128;
    // counter is never written, so n1 is 120 and n3 is 1 here.
    int n3 = n1 % 2 != 0 ? 0 : 1;
    GeolocationPresenter instance = holder.getPresenter();
    Preconditions.checkNotNullFromProvides(instance);
    if (n3 == 0) {
      ((Object) null).hashCode();
    }
    // n1 is 86, even, so localObject2 is 0.
    n1 = counter + 85;
    n4 = n1 % 128;
    n1 %= 2;
    int localObject2 = n1 != 0 ? 1 : 0;
    if (localObject2 != 0) {
      ((Object) null).hashCode();
    }
    return instance;
  }

  private final PresenterHolder holder;

  public GeolocationPresenterProvider(PresenterHolder holder) {
    this.holder = holder;
  }

  @Override
  public GeolocationPresenter get() {
    return provide(holder);
  }
}
