/*
 * View contract for the location screen: progress and messages, permission requests, a
 * location-enabled query, address display, and starting or stopping updates.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface GeolocationPresenter extends ScreenView {
  void showProgress();

  boolean isLocationEnabled();

  void requestPermission();

  void showAddress(String value);

  void showMessage(String text);

  void startLocationUpdates();

  void stopLocationUpdates();
}
