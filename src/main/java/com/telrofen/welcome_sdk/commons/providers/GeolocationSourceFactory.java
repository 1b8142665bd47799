/*
 * Provides the device's LocationSource: get() calls provideGeolocationSource, which fetches the
 * Application from its provider on every call and passes it to the static newGeolocationSource,
 * which asks GeolocationModule.selectGeolocationSource. Each call therefore yields a newly built
 * FusedLocationSource or LocationProvider, or null. The static stepA and stepB counters are shared
 * across instances and advanced on each call.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationSource;

import javax.inject.Provider;

public final class GeolocationSourceFactory implements Provider {
    private final GeolocationModule geolocationModule;
    /**
     * Queried on each provideGeolocationSource call, not once at construction.
     */
    private final Provider<Application> applicationProvider;

    // Counters driving the opaque branch checks below
    private static int stepA = 0;
    private static int stepB = 1;

    public GeolocationSourceFactory(GeolocationModule geolocationModule, Provider<Application> applicationProvider) {
        this.geolocationModule = geolocationModule;
        this.applicationProvider = applicationProvider;
    }

    public static GeolocationSourceFactory create(GeolocationModule geolocationModule, Provider<Application> applicationProvider) {
        // With stepB = 1 this stores (1 + 45) % 128 = 46 in stepA.
        int i = (stepB + 45) % 128;
        stepA = i;
        return new GeolocationSourceFactory(geolocationModule, applicationProvider);
    }

    public static LocationSource newGeolocationSource(GeolocationModule geolocationModule, Application application) {
        int r = (stepA + 61) % 128;
        stepB = r;
        // May be null when neither Play services nor HMS is available. Unlike the results of the
        // other factories, this value is not passed to Preconditions.checkNotNullFromProvides.
        LocationSource preferredLocationSource = geolocationModule.selectGeolocationSource(application);
        int r2 = (stepB + 105) % 128;
        stepA = r2;
        if (r2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return preferredLocationSource;
    }

    public final LocationSource provideGeolocationSource() {
        int r = (stepB + 23) % 128;
        stepA = r;
        LocationSource newGeolocationSource = newGeolocationSource(this.geolocationModule, this.applicationProvider.get());
        int r2 = (stepA + 79) % 128;
        stepB = r2;
        return newGeolocationSource;
    }

    /**
     * Callers receive an Object because Provider is implemented raw, and it may be null.
     */
    @Override
    public final Object get() {
        int r = (stepA + 55) % 128;
        stepB = r;
        LocationSource provideGeolocationSource = provideGeolocationSource();
        if (r % 2 == 0) {
            int length = 91 / 0;
        }
        return provideGeolocationSource;
    }
}
