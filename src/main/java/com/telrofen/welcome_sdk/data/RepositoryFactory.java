/*
 * Provider that builds a WelcomeDataRepository from a SessionStore and a RemoteApi, each taken
 * from its own injected provider. create wraps the two providers in a factory. get delegates to
 * buildRepository, which pulls both dependencies and passes them to the static newRepository
 * helper. Nothing is cached, so every get call yields a separate repository, built from whatever
 * the two providers return at that moment.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;

public final class RepositoryFactory implements javax.inject.Provider {
    private static int nextIndex;
    private static int callIndex = 1;
    private final javax.inject.Provider<SessionStore> sessionStoreProvider;
    private final javax.inject.Provider<RemoteApi> remoteApiProvider;

    public RepositoryFactory(javax.inject.Provider<SessionStore> sessionStoreProvider, javax.inject.Provider<RemoteApi> remoteApiProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.remoteApiProvider = remoteApiProvider;
    }

    /**
     * Static entry point that only stores the providers; no dependency is requested until get is
     * called.
     */
    public static RepositoryFactory create(javax.inject.Provider<SessionStore> sessionStoreProvider, javax.inject.Provider<RemoteApi> remoteApiProvider) {
        RepositoryFactory factory = new RepositoryFactory(sessionStoreProvider, remoteApiProvider);
        int i = (nextIndex + 117) % 128;
        callIndex = i;
        if (i % 2 == 0) {
            int i2 = 48 / 0;
        }
        return factory;
    }

    /**
     * Plain construction with no caching or lookup, usable directly by callers that already hold
     * both dependencies.
     */
    public static WelcomeDataRepository newRepository(SessionStore sessionStore, RemoteApi remoteApi) {
        WelcomeDataRepository repository = new WelcomeDataRepository(sessionStore, remoteApi);
        int i = (callIndex + 49) % 128;
        nextIndex = i;
        int i2 = i % 2;
        return repository;
    }

    @Override
    public final Object get() {
        int i = (nextIndex + 17) % 128;
        callIndex = i;
        WelcomeDataRepository buildRepository = buildRepository();
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return buildRepository;
    }

    public final WelcomeDataRepository buildRepository() {
        int i = (callIndex + 17) % 128;
        nextIndex = i;
        // Java evaluates arguments left to right, so sessionStoreProvider is queried before
        // remoteApiProvider, and both are queried again on every build.
        WelcomeDataRepository newRepository = newRepository(this.sessionStoreProvider.get(), this.remoteApiProvider.get());
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return newRepository;
    }
}
