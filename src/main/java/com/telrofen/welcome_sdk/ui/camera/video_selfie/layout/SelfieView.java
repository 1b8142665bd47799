/*
 * Declares the calls a presenter makes on the video-selfie screen: showing loading and errors,
 * starting and finishing capture, switching recording, flash and audio, giving document and face
 * instructions, and showing hints, warnings, timers and the final result. It extends CameraView,
 * so implementers also supply the camera operations declared there. ViewHolder stores an instance,
 * and ViewResolver hands it to each VideoSelfiePresenter built by SelfiePresenterFactory.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.ui.camera.CameraView;
import com.telrofen.welcome_sdk.ui.camera.id_validation.IdValidationStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.IdCaptureStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ResultAction;

/**
 * Interface for generic view-related activity
 */
public interface SelfieView extends CameraView {

    /**
     * Receives any Throwable, so implementers decide how each failure is shown.
     */
    void onError(Throwable throwable);

    /**
     * showLoading and hideLoading act as a pair of calls on the same loading state.
     */
    void showLoading();

    void hideLoading();

    void reset();

    void showText(String text);

    void startCapture();

    void setRecordingEnabled(boolean recording);

    void finishCapture();

    void showTitle(String title);

    void hideOverlay();

    void showDocumentInstruction(IdScan.IdType idType, IdCaptureStep step, int index);

    void setCountdownVisible(boolean visible);

    void showDocumentPreview(IdScan.IdType idType, boolean imageChanged, int delay);

    void showCamera();

    void setGuideVisible(boolean visible, int delay);

    void setPreviewActive(boolean active);

    void showInstruction(IdCaptureStep instruction, int index);

    void setProgressVisible(boolean visible);

    /**
     * Takes two separate flags, one for visibility and one for enabled state, so the controls can
     * be visible yet disabled.
     */
    void setControlsVisible(boolean controlsVisible, boolean enabled);

    void setButtonEnabled(boolean enabled);

    void showSubtitle(String title);

    void setFlashEnabled(boolean flashEnabled);

    void showWarning(ResultAction action);

    void hideRetry();

    void showSkip();

    void showFaceFeedback(IdValidationStep idValidationStep, int index);

    void dismiss2();

    /**
     * Returns a FloatRect rather than a state enum, despite the method name.
     */
    FloatRect getState();

    void setAudioEnabled(boolean enabled);

    void showResult(VideoSelfieResult result);

    /**
     * Takes a Runnable alongside the flag, so callers can pass work to run with the flash change.
     */
    void toggleFlash(boolean enabled, final Runnable onDone);

    void showTimer(String time);

    /** Shows the instructions of a step; onDone runs when the user goes on. */
    void showInstructions(int stepId, Runnable onDone);

    void setCompleted(boolean completed);

    void stopCamera();

    void onAllStepsCompleted();

    void onUploadFailed();

    void showTryAgain(boolean show);

    void hideCameraHint();

    void showRecordingIndicator();

    void hideRecordingIndicator();

    void showFaceNotFound();

    void showDefaultHint();

    /**
     * Takes the state type nested in FaceProcessingUtils.
     */
    void onFaceProcessingStateChanged(FaceProcessingUtils.FaceProcessingState state);

    void setStatusVisible(boolean visible);

    void onAudioNotMatched();

    void setHintVisible(boolean visible);

    void showPauseMessage(boolean show);

    void onRecordingCompleted();

    void showFaceNotFoundHint(boolean show);
}
