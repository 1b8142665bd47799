/*
 * Produces an RxJava Observable over the ID capture kit without asking for the kit itself. get
 * calls createLazyIdCaptureKit, which wraps the stored kit provider in Dagger's DoubleCheck.lazy
 * and passes that Lazy, with the module, to the static provideLazyIdCaptureKit. That method calls
 * ModelLoader.observeKit and rejects a null result. No code in this class calls the kit provider's
 * get, so a kit is produced only when something reads the Lazy. The static counters are shared
 * across instances and the static methods.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import io.reactivex.Observable;

/**
 * Supplies the Observable of IdCaptureKitAndroid that ModelLoader builds from the kit provider it is
 * handed.
 */
public final class LazyIdCaptureKitProvider implements Provider {
    // Counters that drive the branch checks in each method
    private static int rotationIndex;
    private static int rotationSeed = 1;
    private final ModelLoader module;
    private final Provider<IdCaptureKitAndroid> captureKitProvider;

    public LazyIdCaptureKitProvider(ModelLoader modelLoader, Provider<IdCaptureKitAndroid> captureKitProvider) {
        this.module = modelLoader;
        this.captureKitProvider = captureKitProvider;
    }

    /**
     * Only constructs the instance; no dependency is read until get is called.
     */
    public static LazyIdCaptureKitProvider create(ModelLoader modelLoader, Provider<IdCaptureKitAndroid> captureKitProvider) {
        LazyIdCaptureKitProvider lazyIdCaptureKitProvider = new LazyIdCaptureKitProvider(modelLoader, captureKitProvider);
        int i = rotationIndex + 55;
        rotationSeed = i % 128;
        int parity = i % 2;
        return lazyIdCaptureKitProvider;
    }

    /**
     * Static, so the caller supplies the Lazy itself instead of this instance's provider.
     */
    public static Observable<IdCaptureKitAndroid> provideLazyIdCaptureKit(ModelLoader modelLoader, Lazy<IdCaptureKitAndroid> lazyCaptureKit) {
        int i = rotationSeed + 35;
        rotationIndex = i % 128;
        int parity = i % 2;
        int branch = parity != 0 ? 0 : 1;
        // The Observable comes straight from observeKit. checkNotNullFromProvides throws
        // NullPointerException if it is null, so callers can subscribe without their own null
        // check.
        Observable<IdCaptureKitAndroid> kitObservable = modelLoader.observeKit(lazyCaptureKit);
        Preconditions.checkNotNullFromProvides(kitObservable);
        if (branch != 1) {
            try {
                ((Object) null).hashCode();
            } catch (Exception e) {
                throw e;
            }
        }
        int next = rotationIndex + 15;
        rotationSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return kitObservable;
            } catch (Exception e) {
                throw e;
            }
        }
        return kitObservable;
    }

    public final Observable<IdCaptureKitAndroid> createLazyIdCaptureKit() {
        int i = rotationIndex + 81;
        rotationSeed = i % 128;
        Observable<IdCaptureKitAndroid> kitObservable;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            // A new Lazy is made on each call, so its once-only caching covers a single
            // Observable. Two calls to get can therefore each make the kit provider produce a kit,
            // unless that provider caches on its own.
            kitObservable = provideLazyIdCaptureKit(this.module, DoubleCheck.lazy(this.captureKitProvider));
        } else {
            kitObservable = provideLazyIdCaptureKit(this.module, DoubleCheck.lazy(this.captureKitProvider));
            try {
                ((Object) null).hashCode();
            } catch (Exception e) {
                throw e;
            }
        }
        return kitObservable;
    }

    @Override
    public final Object get() {
        int i = rotationSeed + 7;
        rotationIndex = i % 128;
        Observable<IdCaptureKitAndroid> kitObservable;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            kitObservable = createLazyIdCaptureKit();
            try {
                ((Object) null).hashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            kitObservable = createLazyIdCaptureKit();
        }
        int next = rotationIndex + 125;
        rotationSeed = next % 128;
        int nextParity = next % 2;
        return kitObservable;
    }
}
