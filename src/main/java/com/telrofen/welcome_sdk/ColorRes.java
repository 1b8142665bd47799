/*
 * Collects the R.color ids the screens use under code names, grouped by the screens they serve;
 * each constant is only an alias, so renaming one here does not touch the colour resource itself.
 */
package com.telrofen.welcome_sdk;

/**
 * R.color ids under the names the code uses.
 */
public final class ColorRes {
    public static final int defaultText = R.color.camera_default_text;
    public static final int errorText = R.color.camera_error_text;
    public static final int lidText = R.color.camera_lid_text;
    public static final int inputText = R.color.curp_input_text;
    public static final int inputTextError = R.color.curp_input_text_error;
    public static final int valid = R.color.curp_valid;
    public static final int invalid = R.color.curp_invalid;
    /**
     * TEXT_DISABLED and TEXT_ENABLED resolve to the conference send-button colours, so any other
     * text that uses them changes whenever that button's palette changes.
     */
    public static final int TEXT_DISABLED = R.color.video_conference_send_disabled;
    public static final int TEXT_ENABLED = R.color.video_conference_send_enabled;
    public static final int highlight = R.color.tutorial_highlight;
    // screens2
    public static final int timerDefault = R.color.captcha_timer_default;
    public static final int timerWarning = R.color.captcha_timer_warning;
    public static final int snackbarBackground = R.color.snackbar_background;
    public static final int snackbarMessage = R.color.snackbar_message;
    public static final int snackbarAction = R.color.snackbar_action;
    public static final int otpDividerDefault = R.color.incode_otp_divider_default;
    public static final int otpDividerDisabled = R.color.incode_otp_divider_disabled;
    /**
     * bg_default, bg_accent and bg_warning pair with the DrawableRes icons ic_default, ic_accent
     * and ic_warning; adding a state means adding both a colour and an icon.
     */
    public static final int bg_default = R.color.face_match_bg_default;
    public static final int bg_accent = R.color.face_match_bg_accent;
    public static final int bg_warning = R.color.face_match_bg_warning;

    // camera
    public static final int accent = R.color.colorAccent;
    public static final int white = R.color.colorWhite;
    public static final int success = R.color.colorSuccess;
    public static final int feedbackText = R.color.camera_feedback_text;
    public static final int statusText = R.color.camera_status_text;
    public static final int scanHighlight = R.color.camera_scan_highlight;
    public static final int vignetteOverlay = R.color.camera_vignette_overlay;

    /**
     * fail colours a failed capture's outline, kept apart from the scan and vignette colours
     * above.
     */
    public static final int fail = R.color.camera_outline_fail;

    // video selfie
    public static final int dimBackground = R.color.video_selfie_dim;
    public static final int error = R.color.video_selfie_error;
    public static final int textLight = R.color.video_selfie_text_light;
    public static final int textPrimary = R.color.video_selfie_text_primary;
    /**
     * The three results-status colours match the DrawableRes drawables statusOk, STATUS_ERROR and
     * statusManual; keep both sets in step when adding a status.
     */
    public static final int resultsStatusOk = R.color.results_status_ok;
    public static final int resultsStatusFail = R.color.results_status_fail;
    public static final int resultsStatusManual = R.color.results_status_manual;

    private ColorRes() {
    }
}
