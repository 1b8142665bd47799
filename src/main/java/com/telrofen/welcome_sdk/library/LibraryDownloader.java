package com.telrofen.welcome_sdk.library;

import android.app.Application;

import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

/**
 * The download of the native libraries for a session, over the session's repository. The SDK
 * graph hands a new one out on each request (SdkDependencies.getSelfieSession()).
 */
public class LibraryDownloader {
    private final Application application;
    private final WelcomeDataRepository repository;

    public LibraryDownloader(Application application, WelcomeDataRepository repository) {
        this.application = application;
        this.repository = repository;
    }
}
