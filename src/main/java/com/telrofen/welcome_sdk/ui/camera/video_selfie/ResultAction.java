/*
 * Seven follow-up choices, two of them for missing connectivity, each mapped to a presenter call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * What the capture screen offers the user after a step: the exit action of the screen runs the
 * matching presenter call.
 */
public enum ResultAction {
    NONE,
    CLOSE,
    RETRY_CAPTURE,
    RETRY,
    HELP,
    NO_CONNECTION,
    UPLOAD_NO_CONNECTION
}
