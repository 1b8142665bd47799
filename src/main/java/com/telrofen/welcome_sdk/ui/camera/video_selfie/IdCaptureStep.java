/*
 * Defines six capture-step states plus seven aliases that are the same objects, so code using
 * either name compares equal with ==. The aliases are static fields rather than enum constants:
 * values() lists only six, PROCESSING.name() is "CAPTURING", and switch case labels must use the
 * six constant names.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * State of a capture step as the capture screen shows it: the frame around the document and the
 * status icon under the title. The step presenters name some states after what they are doing;
 * those names are the same states, so the screen handles every one of them.
 */
public enum IdCaptureStep {
    CAPTURED,
    CAPTURING,
    FAILED,
    REJECTED,
    TIMED_OUT,
    IDLE;

    /** A hint only: no icon, just the text. */
    public static final IdCaptureStep INFO = IDLE;
    /** Work in progress: the spinner. */
    public static final IdCaptureStep PROCESSING = CAPTURING;
    /** The step succeeded. */
    public static final IdCaptureStep DONE = CAPTURED;
    /** The step failed for good (no match). */
    public static final IdCaptureStep ERROR = REJECTED;
    /** The step ran out of time and is tried again. */
    public static final IdCaptureStep RETRY = TIMED_OUT;
    /** The back of the ID is being captured. */
    public static final IdCaptureStep ID_BACK_CAPTURE = CAPTURING;
    /** The back of the ID is asked for; nothing captured yet. */
    public static final IdCaptureStep ID_BACK_STARTED = IDLE;
}
