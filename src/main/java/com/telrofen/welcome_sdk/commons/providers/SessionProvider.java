/*
 * Supplies a ConferenceQueueApi by passing a Retrofit instance to DataModule.provideSixth. get
 * calls createSession, which reads the Retrofit provider and passes it, with the module, to the
 * static provideSession, where a null result is rejected. create only stores the module and
 * provider. The static counters are shared by all instances and the static methods.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the ConferenceQueueApi that DataModule builds from a Retrofit source, whatever the class
 * name suggests.
 */
public final class SessionProvider implements Provider {
    // Counters that drive the branch checks in each method
    private static int rotationIndex;
    private static int rotationSeed = 1;
    private final DataModule module;
    private final Provider<Retrofit> sourceProvider;

    public SessionProvider(DataModule dataModule, Provider<Retrofit> sourceProvider) {
        this.module = dataModule;
        this.sourceProvider = sourceProvider;
    }

    public static SessionProvider create(DataModule dataModule, Provider<Retrofit> sourceProvider) {
        SessionProvider sessionProvider = new SessionProvider(dataModule, sourceProvider);
        int i = rotationSeed + 121;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 28 : 27) != 28) {
            return sessionProvider;
        }
        try {
            int unused = 66 / 0;
            return sessionProvider;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Whatever provideSixth returns is passed through unchanged once Dagger's null check succeeds.
     * A null result throws NullPointerException instead of reaching the caller.
     */
    public static ConferenceQueueApi provideSession(DataModule dataModule, Retrofit source) {
        int i = rotationSeed + 59;
        rotationIndex = i % 128;
        int parity = i % 2;
        ConferenceQueueApi conferenceQueueApi = dataModule.provideSixth(source);
        Preconditions.checkNotNullFromProvides(conferenceQueueApi);
        int next = rotationIndex + 77;
        rotationSeed = next % 128;
        int nextParity = next % 2;
        return conferenceQueueApi;
    }

    public final ConferenceQueueApi createSession() {
        int i = rotationIndex + 97;
        rotationSeed = i % 128;
        int parity = i % 2;
        // The Retrofit provider is read on each call, so the API object is built from whichever
        // Retrofit that provider supplies at that moment.
        ConferenceQueueApi conferenceQueueApi = provideSession(this.module, this.sourceProvider.get());
        int next = rotationIndex + 59;
        rotationSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return conferenceQueueApi;
        }
        try {
            ((Object) null).hashCode();
            return conferenceQueueApi;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final Object get() {
        int i = rotationIndex + 23;
        rotationSeed = i % 128;
        int parity = i % 2;
        ConferenceQueueApi conferenceQueueApi = createSession();
        int next = rotationSeed + 21;
        rotationIndex = next % 128;
        int nextParity = next % 2;
        return conferenceQueueApi;
    }
}
