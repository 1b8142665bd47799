package com.telrofen.welcome_sdk.commons.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import retrofit2.Retrofit;
import io.reactivex.subjects.PublishSubject;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Exposes the SDK-wide objects built by DaggerWelcomeComponent; create one through
 * DaggerWelcomeComponent.builder().
 */
public interface WelcomeComponent {

    /**
     * Provides the android application instance.
     */
    Application getApplication();

    /**
     * Provides the shared preferences instance.
     */
    SharedPreferences getPreferences();

    /**
     * Provides the local database.
     */
    WelcomeDatabase getDatabase();

    /**
     * getApiService and getRemoteService both return u but are backed by different providers, so
     * the two are not interchangeable.
     */
    Retrofit getApiService();

    RecogManager getRecogManager();

    /**
     * Provides the vision face detector.
     */
    BarcodeDetector getVisionDetector();

    /**
     * Provides the selfie face detector.
     */
    IncodeSelfieFaceDetector getSelfieFaceDetector();

    Retrofit getRemoteService();

    /**
     * Provides the result stream.
     */
    PublishSubject<IntPair> getResultStream();
}
