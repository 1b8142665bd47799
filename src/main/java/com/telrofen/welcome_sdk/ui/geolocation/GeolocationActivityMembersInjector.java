/*
 * Contract for filling an existing GeolocationActivity's dependencies in one call.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

public interface GeolocationActivityMembersInjector {
  void injectMembers(GeolocationActivity activity);
}
