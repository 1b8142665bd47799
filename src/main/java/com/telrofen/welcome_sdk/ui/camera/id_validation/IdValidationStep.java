/*
 * Each step carries a message string, a low-priority flag that also picks its icon, and a sticky
 * flag. All steps report the same display time.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.R;

/**
 * The feedback a video-selfie capture shows while it checks the face or the ID in front of the
 * camera: its message and icon, how long it stays, and whether a running capture may be
 * interrupted by it (a low-priority step may not).
 */
public enum IdValidationStep {
    /**
     * Only CAPTURE_STARTED and ID_BACK_STARTED are sticky. The warning steps are neither low
     * priority nor sticky.
     */
    FACE_DETECTED(R.string.camera_step_face_detected, true, false),
    LOOK_STRAIGHT(R.string.camera_look_straight, false, false),
    CAPTURE_STARTED(R.string.camera_step_capture_started, true, true),
    ID_BACK_STARTED(R.string.camera_step_id_back_started, true, true),
    TOO_DARK(R.string.camera_too_dark, false, false),
    BLURRED(R.string.camera_step_blurred, false, false),
    GLARE(R.string.camera_step_glare, false, false),
    FRONT_SIDE(R.string.camera_step_front_side, false, false),
    TOO_SMALL(R.string.camera_move_closer, false, false);

    /** How long a step that is not sticky stays on screen, in milliseconds. */
    private static final int DISPLAY_DURATION = 2000;

    private final int messageRes;
    private final boolean lowPriority;
    private final boolean sticky;

    IdValidationStep(int messageRes, boolean lowPriority, boolean sticky) {
        this.messageRes = messageRes;
        this.lowPriority = lowPriority;
        this.sticky = sticky;
    }

    public boolean isLowPriority() {
        return lowPriority;
    }

    public boolean isSticky() {
        return sticky;
    }

    /**
     * The same for every step, sticky or not; nothing here makes a sticky step treat it
     * differently.
     */
    public int displayDuration() {
        return DISPLAY_DURATION;
    }

    public int messageRes() {
        return messageRes;
    }

    public int iconRes() {
        // Low-priority steps get the ok icon and all others the warning icon, so FACE_DETECTED,
        // CAPTURE_STARTED and ID_BACK_STARTED show ok and the problem steps show a warning.
        return lowPriority ? R.drawable.camera_hint_ok : R.drawable.camera_hint_warning;
    }
}
