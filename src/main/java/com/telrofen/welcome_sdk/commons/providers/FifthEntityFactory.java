/*
 * Supplies ConferenceQueueApi objects built by DataModule.provideFifth. get() calls
 * provideEntity(), which asks the injected provider for a Retrofit on every call and hands it with
 * the module to the static provideEntityFromComponent; that method runs the module method and
 * rejects a null result. The class keeps its own static stepA and stepB counters, separate from
 * the module's, and each call advances them.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FifthEntityFactory implements Provider {
    private final DataModule dataModule;

    private final Provider<Retrofit> componentProvider;

    // Counters driving the opaque branch checks below
    private static int stepA = 0;
    private static int stepB = 1;

    public FifthEntityFactory(DataModule dataModule, Provider<Retrofit> componentProvider) {
        this.dataModule = dataModule;
        this.componentProvider = componentProvider;
    }

    /**
     * Builds the factory before touching the counters; with stepA = 0 the update gives stepB = 49.
     */
    public static FifthEntityFactory create(DataModule dataModule, Provider<Retrofit> componentProvider) {
        FifthEntityFactory factory = new FifthEntityFactory(dataModule, componentProvider);
        int r = (stepA + 49) % 128;
        stepB = r;
        if (r % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return factory;
    }

    public static ConferenceQueueApi provideEntityFromComponent(DataModule dataModule, Retrofit apiService) {
        int r = (stepB + 107) % 128;
        stepA = r;
        boolean z = r % 2 != 0;
        ConferenceQueueApi fifthApi = dataModule.provideFifth(apiService);
        // Throws a NullPointerException if provideFifth returned null, so callers never receive
        // null from this factory.
        Preconditions.checkNotNullFromProvides(fifthApi);
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return fifthApi;
    }

    public final ConferenceQueueApi provideEntity() {
        int r = (stepA + 125) % 128;
        stepB = r;
        ConferenceQueueApi provideEntityFromComponent = provideEntityFromComponent(this.dataModule, this.componentProvider.get());
        if (r % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int r2 = (stepA + 115) % 128;
        stepB = r2;
        return provideEntityFromComponent;
    }

    /**
     * Provider is implemented raw, so the ConferenceQueueApi comes back typed as Object and
     * callers must cast it.
     */
    @Override
    public final Object get() {
        int r = (stepB + 83) % 128;
        stepA = r;
        ConferenceQueueApi provideEntity = provideEntity();
        if (r % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return provideEntity;
    }
}
