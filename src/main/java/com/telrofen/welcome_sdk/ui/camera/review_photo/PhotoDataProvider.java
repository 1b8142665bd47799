/*
 * Provider that pulls PhotoData out of a PhotoDataModule and rejects null through Dagger's
 * Preconditions. The static providePhotoData does the work, so a component can call it without an
 * instance, while get() passes it the module given at construction.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoDataProvider implements Provider<PhotoData> {
    /**
     * stepCounter starts at 1 and each write adds an odd constant to the other counter, so
     * stateCounter stays even and stepCounter stays odd.
     */
    private static int stateCounter;
    private static int stepCounter = 1;

    public static PhotoData providePhotoData(PhotoDataModule photoDataModule) {
        int step = stepCounter + 65;
        stateCounter = step % 128;
        int parity = step % 2;
        PhotoData photoData = photoDataModule.getPhotoData();
        // Throws NullPointerException if the module gave null, so callers never receive a null
        // photo.
        Preconditions.checkNotNullFromProvides(photoData);
        int step2 = stateCounter + 103;
        stepCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 37 : 87) != 37) {
            return photoData;
        }
        try {
            int quotient = 18 / 0;
            return photoData;
        } catch (Throwable e) {
            throw e;
        }
    }

    private final PhotoDataModule photoDataModule;

    public PhotoDataProvider(PhotoDataModule photoDataModule) {
        this.photoDataModule = photoDataModule;
    }

    @Override
    public PhotoData get() {
        return providePhotoData(photoDataModule);
    }
}
