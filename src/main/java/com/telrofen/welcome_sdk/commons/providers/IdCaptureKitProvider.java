/*
 * Builds an IdCaptureKitAndroid for injection by handing the Application and SharedPreferences to
 * ModelLoader.createCaptureKit. create only wraps the three dependencies in a new instance. get
 * hands off to createIdCaptureKit, which reads the current Application and SharedPreferences from
 * their providers and passes them, with the stored loader, to the static provideIdCaptureKit. That
 * static method rejects a null kit, so callers that already hold the arguments can call it
 * directly. The two static counters are shared by every instance and both static methods, and each
 * call rewrites them.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdCaptureKitProvider implements Provider {
    // Counters that drive the branch checks in each method
    private static int rotationIndex;
    /**
     * Both counters are only ever reassigned to a nonnegative sum taken modulo 128, so once first
     * written they stay within 0 to 127; the seed starts at 1 and the index at 0.
     */
    private static int rotationSeed = 1;
    private final ModelLoader module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public IdCaptureKitProvider(ModelLoader modelLoader, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = modelLoader;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static IdCaptureKitProvider create(ModelLoader modelLoader, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        IdCaptureKitProvider idCaptureKitProvider = new IdCaptureKitProvider(modelLoader, applicationProvider, preferencesProvider);
        int i = rotationSeed + 91;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return idCaptureKitProvider;
        }
        try {
            int unused = 60 / 0;
            return idCaptureKitProvider;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Nothing is cached, so every call goes back to the loader. Dagger's checkNotNullFromProvides
     * throws NullPointerException if createCaptureKit returns null, so a caller never receives
     * null from here.
     */
    public static IdCaptureKitAndroid provideIdCaptureKit(ModelLoader modelLoader, Application application, SharedPreferences sharedPreferences) {
        int i = rotationSeed + 95;
        rotationIndex = i % 128;
        int branch = i % 2 != 0 ? 19 : 75;
        IdCaptureKitAndroid idCaptureKitAndroid = modelLoader.createCaptureKit(application, sharedPreferences);
        Preconditions.checkNotNullFromProvides(idCaptureKitAndroid);
        if (branch != 75) {
            try {
                int unused = 48 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        int next = rotationSeed + 57;
        rotationIndex = next % 128;
        if ((next % 2 != 0 ? 63 : 38) != 63) {
            return idCaptureKitAndroid;
        }
        try {
            int length = ((Object[]) null).length;
            return idCaptureKitAndroid;
        } catch (Exception e) {
            throw e;
        }
    }

    public final IdCaptureKitAndroid createIdCaptureKit() {
        int i = rotationIndex + 17;
        rotationSeed = i % 128;
        int parity = i % 2;
        // Both providers are read on each call, so the kit is built from whatever Application and
        // SharedPreferences they supply at that moment.
        IdCaptureKitAndroid idCaptureKitAndroid = provideIdCaptureKit(this.module, this.applicationProvider.get(), this.preferencesProvider.get());
        int next = rotationIndex + 39;
        rotationSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return idCaptureKitAndroid;
            } catch (Exception e) {
                throw e;
            }
        }
        return idCaptureKitAndroid;
    }

    @Override
    public final Object get() {
        int i = rotationSeed + 55;
        rotationIndex = i % 128;
        IdCaptureKitAndroid idCaptureKitAndroid;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            idCaptureKitAndroid = createIdCaptureKit();
            try {
                ((Object) null).hashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            idCaptureKitAndroid = createIdCaptureKit();
        }
        return idCaptureKitAndroid;
    }
}
