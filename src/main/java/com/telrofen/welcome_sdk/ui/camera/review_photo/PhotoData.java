/*
 * Empty marker type for the photo value handed to the review-photo controller.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

public interface PhotoData {
}
