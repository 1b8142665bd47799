/*
 * Holds the PhotoData given at construction and hands that same reference back to
 * PhotoDataProvider for the review-photo graph.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

public class PhotoDataModule {
    private static int stateCounter;
    private final PhotoData photoData;

    public PhotoDataModule(PhotoData photoData) {
        this.photoData = photoData;
    }

    /**
     * Nothing in this class writes stateCounter, so it stays 0; step is 107, which is odd, and the
     * first branch returns the stored photo data.
     */
    PhotoData getPhotoData() {
        int step = stateCounter + 107;
        int wrapped = step % 128;
        PhotoData result;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            result = this.photoData;
        } else {
            result = this.photoData;
            try {
                int quotient = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }
}
