/*
 * Supplies CameraStreamManager objects through the javax.inject Provider interface, building them
 * from an Application and a WelcomeDataRepository taken from two injected providers. The static
 * create wraps those providers in a factory. get hands off to buildPresenter, which reads both
 * providers and passes their values to the static newPresenter, where the manager is constructed.
 * No manager is cached between calls.
 */
package com.telrofen.welcome_sdk.ui.camera.factory;

import javax.inject.Provider;
import android.app.Application;

import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

/**
 * Implements the raw Provider type, so get returns Object; buildPresenter gives the same result
 * typed as CameraStreamManager.
 */
public final class PresenterFactory implements Provider {
    private static int nextSeed;
    private static int lastSeed = 1;
    /**
     * Queried on each build rather than once, so each manager gets whatever the provider supplies
     * at that moment.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<WelcomeDataRepository> repositoryProvider;

    public PresenterFactory(Provider<Application> applicationProvider, Provider<WelcomeDataRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Gives the same result as calling the constructor; the factory keeps only the two providers
     * it is given.
     */
    public static PresenterFactory create(Provider<Application> applicationProvider, Provider<WelcomeDataRepository> repositoryProvider) {
        int i2 = nextSeed + 15;
        lastSeed = i2 % 128;
        int i3 = i2 % 2;
        PresenterFactory presenterFactory = new PresenterFactory(applicationProvider, repositoryProvider);
        boolean z = false;
        if (i3 == 0) {
            z = true;
        }
        if (z) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return presenterFactory;
    }

    /**
     * Takes already-resolved dependencies and touches no provider, so a manager can be built
     * without a factory instance.
     */
    public static CameraStreamManager newPresenter(Application application, WelcomeDataRepository welcomeDataRepository) {
        CameraStreamManager cameraStreamManager = new CameraStreamManager(application, welcomeDataRepository);
        int i2 = nextSeed + 9;
        lastSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i = 94 / 0;
        }
        return cameraStreamManager;
    }

    public final CameraStreamManager buildPresenter() {
        CameraStreamManager cameraStreamManager;
        int i2 = nextSeed + 83;
        lastSeed = i2 % 128;
        if (i2 % 2 == 0) {
            cameraStreamManager = newPresenter(this.applicationProvider.get(), this.repositoryProvider.get());
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cameraStreamManager = newPresenter(this.applicationProvider.get(), this.repositoryProvider.get());
        }
        int i3 = lastSeed + 41;
        nextSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i = 59 / 0;
        }
        return cameraStreamManager;
    }

    @Override // Provider
    public final Object get() {
        int i = nextSeed + 29;
        lastSeed = i % 128;
        int i2 = i % 2;
        CameraStreamManager cameraStreamManager = buildPresenter();
        int i3 = lastSeed + 61;
        nextSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 74 / 0;
        }
        return cameraStreamManager;
    }
}
