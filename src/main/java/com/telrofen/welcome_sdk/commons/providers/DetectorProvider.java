/*
 * Supplies a Play Services BarcodeDetector through the javax.inject Provider interface, in the
 * same shape as the other providers here. get calls getDetector, which resolves the Application
 * from appProvider and passes it to the static provideDetector; that method delegates to
 * SdkModule.provideDetector and rejects a null result. Nothing is memoized, so every get builds a
 * new detector from a new Builder. The static counters are shared class-wide and do not affect the
 * value returned.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DetectorProvider implements Provider {
    private static int cursorC;
    private static int cursorD = 1;
    private final SdkModule module;
    private final Provider<Application> appProvider;

    public DetectorProvider(SdkModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    /**
     * Constructs a new provider per call; the counter update afterwards only advances the shared
     * cursors.
     */
    public static DetectorProvider create(SdkModule module, Provider<Application> appProvider) {
        DetectorProvider provider = new DetectorProvider(module, appProvider);
        int step = cursorD + 33;
        cursorC = step % 128;
        int parity = step % 2;
        return provider;
    }

    /**
     * Static path for callers that already hold the module and Application. A null detector from
     * the module makes checkNotNullFromProvides throw NullPointerException before anything is
     * returned.
     */
    public static BarcodeDetector provideDetector(SdkModule module, Application application) {
        int step = cursorD + 33;
        cursorC = step % 128;
        int flag = step % 2 != 0 ? 1 : 0;
        BarcodeDetector detector = module.provideDetector(application);
        Preconditions.checkNotNullFromProvides(detector);
        if (flag == 1) {
            try {
                int unused = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return detector;
    }

    public final BarcodeDetector getDetector() {
        int step = cursorD + 25;
        cursorC = step % 128;
        int parity = step % 2;
        // The Application is fetched from appProvider on each call rather than stored, so the
        // detector is always built against whatever application that provider currently yields.
        BarcodeDetector detector = provideDetector(module, appProvider.get());
        int nextStep = cursorC + 87;
        cursorD = nextStep % 128;
        if ((nextStep % 2 == 0 ? 9 : 98) != 98) {
            try {
                int length = ((Object[]) null).length;
                return detector;
            } catch (Throwable e) {
                throw e;
            }
        }
        return detector;
    }

    @Override
    public final Object get() {
        int step = cursorD + 33;
        cursorC = step % 128;
        int parity = step % 2;
        // get only narrows nothing and widens the result to Object for the raw Provider interface;
        // callers needing the typed value can use getDetector directly.
        BarcodeDetector detector = getDetector();
        int nextStep = cursorD + 125;
        cursorC = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return detector;
        }
        try {
            int unused = 32 / 0;
            return detector;
        } catch (Throwable e) {
            throw e;
        }
    }
}
