/*
 * Supplies the Room-backed WelcomeDatabase through the javax.inject Provider interface. create
 * wraps a module and an Application provider. get and getDatabase pull the Application when called
 * and hand it to the static provideDatabase, which asks SdkModule.provideDatabase to build the
 * database and rejects a null result. Nothing is cached here, so each call builds through the
 * module again. The static counters are shared by all instances and rewritten on each call, but
 * they never feed into the returned database.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
    /**
     * Class-wide counters, each kept in 0..127 by the modulo 128 applied after every step; only
     * their parity steers the branch taken, never the object returned.
     */
    private static int cursorC;
    private static int cursorD = 1;
    private final SdkModule module;
    private final Provider<Application> appProvider;

    public DatabaseProvider(SdkModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    /**
     * Returns a fresh provider on each call, so a caller that wants one shared provider must keep
     * the result itself.
     */
    public static DatabaseProvider create(SdkModule module, Provider<Application> appProvider) {
        DatabaseProvider provider = new DatabaseProvider(module, appProvider);
        int step = cursorC + 27;
        cursorD = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return provider;
        }
        try {
            int unused = 50 / 0;
            return provider;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Usable without a provider instance. Preconditions.checkNotNullFromProvides throws
     * NullPointerException when the module returns null, so a caller gets either a non-null
     * database or that exception.
     */
    public static WelcomeDatabase provideDatabase(SdkModule module, Application application) {
        int step = cursorC + 65;
        cursorD = step % 128;
        int marker = step % 2 == 0 ? 64 : 58;
        WelcomeDatabase database = module.provideDatabase(application);
        Preconditions.checkNotNullFromProvides(database);
        if (marker == 64) {
            try {
                int unused = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return database;
    }

    public final WelcomeDatabase getDatabase() {
        int step = cursorC + 31;
        cursorD = step % 128;
        WelcomeDatabase database;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            // Both branches resolve the Application anew from appProvider and build through the
            // module, so consecutive calls yield separately built databases.
            database = provideDatabase(module, appProvider.get());
        } else {
            database = provideDatabase(module, appProvider.get());
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = cursorC + 11;
        cursorD = nextStep % 128;
        int nextParity = nextStep % 2;
        return database;
    }

    @Override
    public final Object get() {
        int step = cursorC + 125;
        cursorD = step % 128;
        int parity = step % 2;
        // Satisfies the raw Provider contract by returning getDatabase's result typed as Object.
        WelcomeDatabase database = getDatabase();
        int nextStep = cursorD + 113;
        cursorC = nextStep % 128;
        int nextParity = nextStep % 2;
        return database;
    }
}
