/*
 * Supplies an IncodeSelfieFaceDetector through the Provider interface, fetching the Application
 * and RecogManager from their own providers on each get.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only static access is shown. provideDetector forwards the Application and RecogManager to
 * FaceDetectorModule.createDetector and passes the result through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class FaceDetectorFactory implements Provider {
    private static int branchState;
    private final FaceDetectorModule module;
    /**
     * Queried on every get alongside recogManagerProvider. Both values are read before
     * provideDetector runs.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the RecogManager the new detector is built with.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public FaceDetectorFactory(FaceDetectorModule module, Provider<Application> applicationProvider, Provider<RecogManager> recogManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.recogManagerProvider = recogManagerProvider;
    }

    /** A new detector on every call, like DaggerWelcomeComponent.getSelfieFaceDetector. */
    @Override
    public Object get() {
        return provideDetector(module, applicationProvider.get(), recogManagerProvider.get());
    }

    /**
     * The module builds the detector. The null check turns a null result into an exception instead
     * of a returned null.
     */
    public static IncodeSelfieFaceDetector provideDetector(FaceDetectorModule faceDetectorModule, Application application, RecogManager recogManager) {
        int i = branchState + 37;
        int i1 = i % 128;
        int i2 = i % 2;
        IncodeSelfieFaceDetector detector = faceDetectorModule.createDetector(application, recogManager);
        Preconditions.checkNotNullFromProvides(detector);
        int i3 = branchState + 21;
        int i4 = i3 % 128;
        int i5 = i3 % 2;
        return detector;
    }
}
