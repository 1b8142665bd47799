/*
 * Writes the supplied GeolocationPresenter2 into a GeolocationActivity's presenter field; counter
 * is only read here, never written.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

public final class GeolocationFieldInjector {
  // Counter read by the obfuscated arithmetic below.
  private static int counter = 1;

  public static void setPresenter(GeolocationActivity instance, GeolocationPresenter2 presenter) {
    int localCounter = counter;
    int n4 = localCounter + 45;
    int n3 = n4 % 128;
    int n2 = n4 % 2;
    instance.presenter = presenter;
    int j = localCounter + 11;
    int localObject2 = j % 128;
    j %= 2;
  }
}
