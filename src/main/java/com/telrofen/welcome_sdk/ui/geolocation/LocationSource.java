/*
 * Abstraction over a location provider: getLastLocation returns a Broadcaster of Location, updates
 * are registered with a callback and Looper and later removed, and close ends use.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import android.location.Location;
import android.os.Looper;

import com.telrofen.welcome_sdk.ui.geolocation.callback.Broadcaster;
import com.telrofen.welcome_sdk.ui.geolocation.callback.LocationCallback2;

public interface LocationSource {

    void close();

    Broadcaster<Location> getLastLocation();

    void removeLocationUpdates(LocationCallback2 callback);

    void requestLocationUpdates(LocationCallback2 callback, Looper looper);
}
