/*
 * Marks the video selfie screen's view type and adds no members to ScreenView.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface VideoSelfieView extends ScreenView {
}
