/*
 * Supplies SharedPreferences through the javax.inject Provider interface. get calls
 * getPreferences, which resolves the Application from appProvider and passes it to the static
 * providePreferences. That method delegates to SdkModule.providePreferences and rejects a null
 * result with checkNotNullFromProvides. The module opens the preferences file named by
 * SdkModule.prefsName in private mode, so repeated calls in one process refer to the same stored
 * data. The static cursors are shared by all instances and only steer internal branches, never the
 * returned object.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
    private static int cursorC;
    private static int cursorD = 1;
    private final SdkModule module;
    private final Provider<Application> appProvider;

    public PreferencesProvider(SdkModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    /**
     * Each call creates a separate provider. Instances hold no preferences object, only the module
     * and the Application source.
     */
    public static PreferencesProvider create(SdkModule module, Provider<Application> appProvider) {
        PreferencesProvider provider = new PreferencesProvider(module, appProvider);
        int step = cursorD + 99;
        cursorC = step % 128;
        int parity = step % 2;
        return provider;
    }

    /**
     * Static route for callers that already have the module and Application. It throws
     * NullPointerException if the module hands back null, so a successful return is always
     * non-null.
     */
    public static SharedPreferences providePreferences(SdkModule module, Application application) {
        int step = cursorC + 49;
        cursorD = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = module.providePreferences(application);
        // The counter steps before and after the module call leave the preferences untouched; they
        // only move cursorD and cursorC.
        Preconditions.checkNotNullFromProvides(preferences);
        int nextStep = cursorD + 75;
        cursorC = nextStep % 128;
        int nextParity = nextStep % 2;
        return preferences;
    }

    public final SharedPreferences getPreferences() {
        int step = cursorC + 95;
        cursorD = step % 128;
        SharedPreferences preferences;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            // Both branches open the preferences the same way. Android hands back the instance it
            // keeps for that file name, so changes written through one result are visible through
            // later ones.
            preferences = providePreferences(module, appProvider.get());
        } else {
            preferences = providePreferences(module, appProvider.get());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = cursorD + 9;
        cursorC = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return preferences;
        }
        try {
            int unused = 29 / 0;
            return preferences;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object get() {
        int step = cursorD + 47;
        cursorC = step % 128;
        int parity = step % 2;
        // Returns the typed preferences widened to Object for the raw Provider contract.
        SharedPreferences preferences = getPreferences();
        int nextStep = cursorD + 105;
        cursorC = nextStep % 128;
        if ((nextStep % 2 != 0 ? 35 : 34) != 35) {
            return preferences;
        }
        try {
            int unused = 22 / 0;
            return preferences;
        } catch (Throwable e) {
            throw e;
        }
    }
}
