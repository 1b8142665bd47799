/*
 * Six per-frame outcomes shared by the video selfie presenters and the screen that runs their
 * frame loop.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * Outcome of one analysed frame in a video selfie step. SUCCESS, FAILED and STOPPED end the
 * frame loop of the step; RETRY replays it after a delay; FLAGGED is a match that passed with
 * a warning (lenses, mask or a low score).
 */
public enum PresenterState {
    DEFAULT,
    SUCCESS,
    FAILED,
    STOPPED,
    RETRY,
    FLAGGED
}
