/*
 * Contract for filling a ReviewPhotoActivity's injected fields from the review-photo graph.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

public interface ReviewPhotoComponent {
    void inject(ReviewPhotoActivity reviewPhotoActivity);
}
