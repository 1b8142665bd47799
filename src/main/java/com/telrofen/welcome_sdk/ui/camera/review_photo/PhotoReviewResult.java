/*
 * Carries the user's two-way choice from the review screen back to the capture flow.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

/**
 * What the user chose on the photo review screen: keep the photo or take it again.
 */
public enum PhotoReviewResult {
    RESULT_CONTINUE,
    RESULT_RETAKE
}
