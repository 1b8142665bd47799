package com.telrofen.welcome_sdk.library;

import android.app.Application;

import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

/**
 * Fetches the native libraries the SDK loads at run time, through the session's repository.
 */
public final class LibraryDownloader {
    private final Application application;
    private final WelcomeDataRepository repository;

    public LibraryDownloader(Application application, WelcomeDataRepository repository) {
        this.application = application;
        this.repository = repository;
    }
}
