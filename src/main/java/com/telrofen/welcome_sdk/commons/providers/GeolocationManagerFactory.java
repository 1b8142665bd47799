/*
 * Builds LocationAddressResolver objects: get() calls provideGeolocationManager, which pulls an
 * Application and a LocationSource from the two injected providers on each call and passes them
 * with the module to the static newGeolocationManager, which calls
 * GeolocationModule.createGeolocationManager and rejects a null resolver. Each method except get
 * sets opSeedA from opSeedB; only get writes opSeedB, from opSeedA.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationAddressResolver;
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationManagerFactory implements Provider {
    private final GeolocationModule geolocationModule;

    private final Provider<Application> applicationProvider;

    private final Provider<LocationSource> geolocationSourceProvider;

    // Counters driving the opaque branch checks below
    private static int opSeedA = 0;
    private static int opSeedB = 1;

    public GeolocationManagerFactory(GeolocationModule geolocationModule, Provider<Application> applicationProvider, Provider<LocationSource> geolocationSourceProvider) {
        this.geolocationModule = geolocationModule;
        this.applicationProvider = applicationProvider;
        this.geolocationSourceProvider = geolocationSourceProvider;
    }

    public static GeolocationManagerFactory create(GeolocationModule geolocationModule, Provider<Application> applicationProvider, Provider<LocationSource> geolocationSourceProvider) {
        // With opSeedB = 1 this stores (1 + 17) % 128 = 18 in opSeedA.
        int i = (opSeedB + 17) % 128;
        opSeedA = i;
        return new GeolocationManagerFactory(geolocationModule, applicationProvider, geolocationSourceProvider);
    }

    public static LocationAddressResolver newGeolocationManager(GeolocationModule geolocationModule, Application application, LocationSource locationSource) {
        int r = (opSeedB + 89) % 128;
        opSeedA = r;
        LocationAddressResolver resolver = geolocationModule.createGeolocationManager(application, locationSource);
        // Only the resolver is passed to Preconditions.checkNotNullFromProvides. The LocationSource it wraps is handed to the
        // resolver constructor without that call, so a null source reaches it.
        Preconditions.checkNotNullFromProvides(resolver);
        int r2 = (opSeedB + 15) % 128;
        opSeedA = r2;
        return resolver;
    }

    public final LocationAddressResolver provideGeolocationManager() {
        int r = (opSeedB + 75) % 128;
        opSeedA = r;
        // Java evaluates the arguments left to right, so the Application provider is queried
        // before the LocationSource provider, both anew on every call.
        LocationAddressResolver resolver = newGeolocationManager(this.geolocationModule, this.applicationProvider.get(), this.geolocationSourceProvider.get());
        int r1 = (opSeedB + 107) % 128;
        opSeedA = r1;
        return resolver;
    }

    /**
     * Returns the resolver as Object because Provider is implemented raw, so callers must cast it.
     */
    @Override
    public final Object get() {
        int r = (opSeedA + 21) % 128;
        opSeedB = r;
        LocationAddressResolver locationAddressResolver = provideGeolocationManager();
        if (r % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return locationAddressResolver;
    }
}
