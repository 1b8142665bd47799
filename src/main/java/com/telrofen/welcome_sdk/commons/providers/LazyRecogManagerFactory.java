/*
 * Supplies an Observable<RecogManager> from RecogModelLoader.createManagerAsync: get() calls
 * provideLazyRecogManager, which wraps recogManagerProvider with DoubleCheck.lazy and passes it to
 * the static newLazyRecogManager, which calls the module and rejects a null Observable. The static
 * stepA and stepB counters are advanced by each call.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import io.reactivex.Observable;

/**
 * Hands a wrapped RecogManager provider to the module and returns what createManagerAsync gives
 * back, typed Observable<RecogManager>.
 */
public final class LazyRecogManagerFactory implements Provider {
    private final RecogModelLoader module;

    private final Provider<RecogManager> recogManagerProvider;

    // Counters driving the opaque branch checks below
    private static int stepA = 0;
    private static int stepB = 1;

    public LazyRecogManagerFactory(RecogModelLoader module, Provider<RecogManager> recogManagerProvider) {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    /**
     * With stepB = 1 this stores (1 + 35) % 128 = 36 in stepA.
     */
    public static LazyRecogManagerFactory create(RecogModelLoader module, Provider<RecogManager> recogManagerProvider) {
        int r = (stepB + 35) % 128;
        stepA = r;
        return new LazyRecogManagerFactory(module, recogManagerProvider);
    }

    public static Observable<RecogManager> newLazyRecogManager(RecogModelLoader module, Lazy<RecogManager> lazyRecogManager) {
        int r = (stepB + 57) % 128;
        stepA = r;
        boolean z = r % 2 != 0;
        Observable<RecogManager> lazyManager = module.createManagerAsync(lazyRecogManager);
        // Throws a NullPointerException if createManagerAsync returned null.
        Preconditions.checkNotNullFromProvides(lazyManager);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int r2 = (stepB + 119) % 128;
        stepA = r2;
        if (r2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return lazyManager;
    }

    public final Observable<RecogManager> provideLazyRecogManager() {
        int r = (stepB + 11) % 128;
        stepA = r;
        // DoubleCheck.lazy makes the Lazy call recogManagerProvider.get() at most once, on its
        // first get(), and cache that result; a new Lazy is made for each provideLazyRecogManager
        // call, so separate calls do not share the cached RecogManager.
        Observable<RecogManager> lazyManager = newLazyRecogManager(this.module, DoubleCheck.lazy(this.recogManagerProvider));
        if (r % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return lazyManager;
    }

    @Override
    public final Object get() {
        int r = (stepA + 115) % 128;
        stepB = r;
        Observable<RecogManager> lazyManager = provideLazyRecogManager();
        int r1 = (stepB + 109) % 128;
        stepA = r1;
        return lazyManager;
    }
}
