/*
 * Callback contract between the upload sheet and its presenter, with one method for each action
 * the sheet can trigger.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

import com.telrofen.welcome_sdk.results.VideoSelfieResult;

/**
 * What the upload sheet asks of its presenter: (re)start the upload, or report a result at once.
 */
public interface CurpActionListener {

    void dismiss();

    void publishResult(VideoSelfieResult result);
}
