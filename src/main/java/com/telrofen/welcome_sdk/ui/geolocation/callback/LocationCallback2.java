/*
 * Callback contract that receives a single Location through onLocation.
 */
package com.telrofen.welcome_sdk.ui.geolocation.callback;

import android.location.Location;

public interface LocationCallback2 {
    void onLocation(Location location);
}
