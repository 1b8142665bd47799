/*
 * Holds the two steps behind geolocation injection: selectGeolocationSource picks a LocationSource
 * for the device, and createGeolocationManager wraps an Application and a source in a
 * LocationAddressResolver. Both methods also update the static stepA and stepB counters, shared by
 * all instances.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.utils.HmsUtils;
import com.telrofen.welcome_sdk.commons.utils.PlayServicesUtils;
import com.telrofen.welcome_sdk.ui.geolocation.LocationAddressResolver;
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource;
import com.telrofen.welcome_sdk.ui.geolocation.listener.FusedLocationSource;
import com.telrofen.welcome_sdk.ui.geolocation.listener.LocationProvider;

public class GeolocationModule {
    // Counters driving the opaque branch checks below
    private static int stepA = 0;
    private static int stepB = 1;

    // Prefers Google Play services, falls back to HMS, else no source
    LocationSource selectGeolocationSource(Application application) {
        int r = (stepB + 93) % 128;
        stepA = r;
        if (PlayServicesUtils.isPlayServicesAvailable(application)) {
            // Returns before any further counter update, so stepB changes here only on the HMS
            // path.
            return new FusedLocationSource(application);
        }
        if (HmsUtils.isHmsAvailable(application)) {
            LocationProvider locationProvider = new LocationProvider(application);
            int r2 = (stepA + 51) % 128;
            stepB = r2;
            if (r2 % 2 == 0) {
                int i = 14 / 0;
            }
            return locationProvider;
        }
        // A null here reaches callers unchecked; createGeolocationManager passes whatever source
        // it is given straight to the resolver.
        return null;
    }

    LocationAddressResolver createGeolocationManager(Application application, LocationSource locationSource) {
        LocationAddressResolver locationAddressResolver = new LocationAddressResolver(application, locationSource);
        int r = (stepA + 119) % 128;
        stepB = r;
        return locationAddressResolver;
    }
}
