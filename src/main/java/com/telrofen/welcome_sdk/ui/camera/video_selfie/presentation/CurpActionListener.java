package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

import com.telrofen.welcome_sdk.results.VideoSelfieResult;

/**
 * What the upload sheet asks of its presenter: (re)start the upload, report a result at once, or
 * drop the upload still running when the sheet's view is gone.
 */
public interface CurpActionListener {

    void dismiss();

    void publishResult(VideoSelfieResult result);

    void dispose();
}
