/*
 * Builds RecogManager objects: get() calls provideRecogManager, which fetches an Application and
 * SharedPreferences from their providers on every call and passes them to the static
 * newRecogManager, which calls RecogModelLoader.createManager and rejects a null result. The
 * static opSeedA and opSeedB counters are shared by all instances and updated in a fixed order
 * within one get().
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecogManagerFactory implements Provider {
    private final RecogModelLoader module;

    private final Provider<Application> applicationProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    // Counters driving the opaque branch checks below
    private static int opSeedA = 0;
    private static int opSeedB = 1;

    public RecogManagerFactory(RecogModelLoader module, Provider<Application> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static RecogManagerFactory create(RecogModelLoader module, Provider<Application> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        int i = (opSeedA + 7) % 128;
        opSeedB = i;
        return new RecogManagerFactory(module, applicationProvider, sharedPreferencesProvider);
    }

    public static RecogManager newRecogManager(RecogModelLoader module, Application application, SharedPreferences sharedPreferences) {
        int r = (opSeedA + 121) % 128;
        opSeedB = r;
        boolean z = r % 2 == 0;
        RecogManager recogManager = module.createManager(application, sharedPreferences);
        // Throws a NullPointerException if createManager returned null.
        Preconditions.checkNotNullFromProvides(recogManager);
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int r1 = (opSeedB + 67) % 128;
        opSeedA = r1;
        if (r1 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return recogManager;
    }

    public final RecogManager provideRecogManager() {
        int r = (opSeedA + 119) % 128;
        opSeedB = r;
        // Arguments are evaluated left to right, so the Application provider is asked before the
        // SharedPreferences provider. newRecogManager writes opSeedA, so the next line reads the
        // updated value: from opSeedA = 0, newRecogManager sets opSeedA to (121 + 67) % 128 = 60,
        // and opSeedB then becomes (60 + 111) % 128 = 43.
        RecogManager recogManager = newRecogManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
        int r1 = (opSeedA + 111) % 128;
        opSeedB = r1;
        return recogManager;
    }

    @Override
    public final Object get() {
        int r = (opSeedA + 51) % 128;
        opSeedB = r;
        RecogManager recogManager = provideRecogManager();
        int r1 = (opSeedA + 123) % 128;
        opSeedB = r1;
        return recogManager;
    }
}
