/*
 * Declares the calls a presenter makes on the review screen to show, hide, enable and disable the
 * review; it extends ScreenView.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface ReviewView extends ScreenView {

    void showReview();

    void setReviewEnabled(boolean enabled);

    void hideReview();

}
