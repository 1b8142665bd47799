/*
 * Supplies the local session store for injection, built by WelcomeModule from the Application,
 * SharedPreferences and WelcomeDatabase. get calls createLocalDataSource, which reads all three
 * providers and passes them to the static provideLocalDataSource, which calls
 * WelcomeModule.createLocalDataSource and rejects a null result. create only stores the module and
 * providers, so no dependency is touched before the first get. The two static counters are common
 * to every instance and are updated on every call.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceProvider implements Provider {
    // Counters that drive the branch checks in each method
    private static int rotationIndex;
    private static int rotationSeed = 1;
    private final WelcomeModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * The database is held as a provider, not an instance, and is read afresh on every call to
     * createLocalDataSource.
     */
    private final Provider<WelcomeDatabase> databaseProvider;

    public LocalDataSourceProvider(WelcomeModule welcomeModule, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
        this.module = welcomeModule;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    public static LocalDataSourceProvider create(WelcomeModule welcomeModule, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
        LocalDataSourceProvider localDataSourceProvider = new LocalDataSourceProvider(welcomeModule, applicationProvider, preferencesProvider, databaseProvider);
        int i = rotationSeed + 15;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return localDataSourceProvider;
            } catch (Exception e) {
                throw e;
            }
        }
        return localDataSourceProvider;
    }

    /**
     * With WelcomeModule as shown, the result is a new WelcomeLocalDataSource on every call. The
     * null check therefore matters only for a module subclass that overrides
     * createLocalDataSource.
     */
    public static SessionStore provideLocalDataSource(WelcomeModule welcomeModule, Application application, SharedPreferences sharedPreferences, WelcomeDatabase welcomeDatabase) {
        int i = rotationSeed + 1;
        rotationIndex = i % 128;
        int branch = i % 2 != 0 ? 12 : 51;
        SessionStore sessionStore = welcomeModule.createLocalDataSource(application, sharedPreferences, welcomeDatabase);
        Preconditions.checkNotNullFromProvides(sessionStore);
        if (branch != 51) {
            try {
                int unused = 36 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        return sessionStore;
    }

    public final SessionStore createLocalDataSource() {
        int i = rotationIndex + 109;
        rotationSeed = i % 128;
        SessionStore sessionStore;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // Arguments follow the parameter order Application, SharedPreferences,
            // WelcomeDatabase. All three types differ, so a reordering fails to compile rather
            // than passing the wrong value.
            sessionStore = provideLocalDataSource(this.module, this.applicationProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get());
        } else {
            sessionStore = provideLocalDataSource(this.module, this.applicationProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get());
            try {
                int length = ((Object[]) null).length;
            } catch (Exception e) {
                throw e;
            }
        }
        return sessionStore;
    }

    @Override
    public final Object get() {
        int i = rotationSeed + 61;
        rotationIndex = i % 128;
        SessionStore sessionStore;
        if ((i % 2 != 0 ? 21 : 41) != 21) {
            sessionStore = createLocalDataSource();
        } else {
            sessionStore = createLocalDataSource();
            try {
                int unused = 82 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        return sessionStore;
    }
}
