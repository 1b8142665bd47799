/*
 * Receives video-conference events: connection status changes, a final result, the end of the
 * conference, errors, and views holding the user's own video and the interviewer's video. It also
 * carries the ScreenView and DialogListener callbacks.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.View;

import com.telrofen.welcome_sdk.base.ScreenView;
import com.telrofen.welcome_sdk.base.dialog.DialogListener;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

public interface VideoConferenceListener extends ScreenView, DialogListener {
    void onStatusChanged(VideoConferencePresenter.ConnectionInfo status);

    void onConferenceResult(VideoConferenceResult result);

    void onConferenceEnded();

    void onConferenceError(Throwable t);

    void showMyVideo(View view);

    void showInterviewerVideo(View view);
}
