/*
 * An RxJava mapping function that sits in a chain after the get-images request. It hands each
 * reply to the repository's static withSavedImages, together with the image types fixed at
 * construction, and emits whatever that call returns.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;

import io.reactivex.functions.Function;

/**
 * Saves the fetched images of the given types to files through the held repository, then passes
 * the reply on.
 */
public final class ConferenceController implements Function<ResponseGetImages, ResponseGetImages> {
    public final WelcomeDataRepository repository;
    public final ImageType[] types;

    public ConferenceController(WelcomeDataRepository repository, ImageType[] types) {
        this.repository = repository;
        this.types = types;
    }

    @Override
    public final ResponseGetImages apply(ResponseGetImages images) {
        return WelcomeDataRepository.withSavedImages(this.repository, this.types, images);
    }
}
