/*
 * Supplies the RemoteApi that WelcomeModule builds as a WelcomeApiClient from two sets of OmniApi,
 * ConferenceQueueApi and DownloadApi services plus its test flag. get calls createRepository,
 * which reads all six providers in field order and passes them, with the module, to the static
 * provideRepository. That method delegates to WelcomeModule.createRepository and throws if the
 * result is null. create only stores its arguments. The static counters are shared by all
 * instances and both static methods.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    // Counters that drive the branch checks in each method
    private static int rotationIndex;
    private static int rotationSeed = 1;
    private final WelcomeModule module;
    /**
     * The six providers hold two of each service type. The first three and the last three follow
     * the same type sequence, so they are told apart only by position.
     */
    private final Provider<OmniApi> firstSourceProvider;
    private final Provider<ConferenceQueueApi> secondSourceProvider;
    private final Provider<DownloadApi> thirdSourceProvider;
    private final Provider<OmniApi> fourthSourceProvider;
    private final Provider<ConferenceQueueApi> fifthSourceProvider;
    private final Provider<DownloadApi> sixthSourceProvider;

    public RepositoryProvider(WelcomeModule welcomeModule, Provider<OmniApi> firstSourceProvider, Provider<ConferenceQueueApi> secondSourceProvider, Provider<DownloadApi> thirdSourceProvider, Provider<OmniApi> fourthSourceProvider, Provider<ConferenceQueueApi> fifthSourceProvider, Provider<DownloadApi> sixthSourceProvider) {
        this.module = welcomeModule;
        this.firstSourceProvider = firstSourceProvider;
        this.secondSourceProvider = secondSourceProvider;
        this.thirdSourceProvider = thirdSourceProvider;
        this.fourthSourceProvider = fourthSourceProvider;
        this.fifthSourceProvider = fifthSourceProvider;
        this.sixthSourceProvider = sixthSourceProvider;
    }

    public static RepositoryProvider create(WelcomeModule welcomeModule, Provider<OmniApi> firstSourceProvider, Provider<ConferenceQueueApi> secondSourceProvider, Provider<DownloadApi> thirdSourceProvider, Provider<OmniApi> fourthSourceProvider, Provider<ConferenceQueueApi> fifthSourceProvider, Provider<DownloadApi> sixthSourceProvider) {
        RepositoryProvider repositoryProvider = new RepositoryProvider(welcomeModule, firstSourceProvider, secondSourceProvider, thirdSourceProvider, fourthSourceProvider, fifthSourceProvider, sixthSourceProvider);
        int i = rotationIndex + 67;
        rotationSeed = i % 128;
        if ((i % 2 == 0 ? 92 : 12) != 92) {
            return repositoryProvider;
        }
        try {
            int unused = 8 / 0;
            return repositoryProvider;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Arguments must stay in this order because the module receives them by position and passes
     * them on to WelcomeApiClient. omniApi and secondOmniApi share a type, as do the other two
     * pairs, so swapping a pair still compiles but silently changes which instance fills each
     * slot.
     */
    public static RemoteApi provideRepository(WelcomeModule welcomeModule, OmniApi omniApi, ConferenceQueueApi conferenceQueueApi, DownloadApi downloadApi, OmniApi secondOmniApi, ConferenceQueueApi secondConferenceQueueApi, DownloadApi secondDownloadApi) {
        int i = rotationIndex + 59;
        rotationSeed = i % 128;
        int branch = i % 2 == 0 ? 12 : 63;
        RemoteApi remoteApi = welcomeModule.createRepository(omniApi, conferenceQueueApi, downloadApi, secondOmniApi, secondConferenceQueueApi, secondDownloadApi);
        // Throws NullPointerException through Dagger if the module returns null. WelcomeModule as
        // shown always returns a new WelcomeApiClient, so this check matters only for a subclass.
        Preconditions.checkNotNullFromProvides(remoteApi);
        if (branch != 63) {
            try {
                ((Object) null).hashCode();
            } catch (Exception e) {
                throw e;
            }
        }
        int next = rotationIndex + 71;
        rotationSeed = next % 128;
        int nextParity = next % 2;
        return remoteApi;
    }

    public final RemoteApi createRepository() {
        int i = rotationSeed + 101;
        rotationIndex = i % 128;
        int parity = i % 2;
        // Each of the six providers is read once per call, in field order. If two providers hand
        // out the same instance, the client receives it in both slots.
        RemoteApi remoteApi = provideRepository(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.thirdSourceProvider.get(), this.fourthSourceProvider.get(), this.fifthSourceProvider.get(), this.sixthSourceProvider.get());
        int next = rotationSeed + 41;
        rotationIndex = next % 128;
        if ((next % 2 != 0 ? 97 : 18) != 18) {
            try {
                int unused = 5 / 0;
                return remoteApi;
            } catch (Exception e) {
                throw e;
            }
        }
        return remoteApi;
    }

    @Override
    public final Object get() {
        int i = rotationSeed + 27;
        rotationIndex = i % 128;
        int parity = i % 2;
        RemoteApi remoteApi = createRepository();
        int next = rotationIndex + 121;
        rotationSeed = next % 128;
        int nextParity = next % 2;
        return remoteApi;
    }
}
