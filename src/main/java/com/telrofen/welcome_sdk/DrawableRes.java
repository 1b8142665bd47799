/*
 * Maps R.drawable ids to the names the screens use; several names alias one drawable, so the same
 * image appears under different names in different screens.
 */
package com.telrofen.welcome_sdk;

/**
 * R.drawable ids under the names the code uses.
 */
public final class DrawableRes {
    /**
     * cameraPermission, dialogIcon and permissionIcon are all camera_permission, so replacing that
     * one drawable changes all three.
     */
    public static final int cameraPermission = R.drawable.camera_permission;
    public static final int inputBackground = R.drawable.curp_input_background;
    public static final int inputBackgroundError = R.drawable.curp_input_background_error;
    /**
     * iconSuccess, iconValid and checkIconValid are all curp_icon_success; iconError, iconInvalid
     * and checkIconInvalid are all curp_icon_error.
     */
    public static final int iconSuccess = R.drawable.curp_icon_success;
    public static final int iconError = R.drawable.curp_icon_error;
    public static final int iconValid = R.drawable.curp_icon_success;
    public static final int iconInvalid = R.drawable.curp_icon_error;
    public static final int incode_ico_info = R.drawable.video_conference_info;
    public static final int defaultAvatar = R.drawable.video_conference_avatar;
    // screens2
    public static final int progress = R.drawable.watchlist_progress;
    public static final int success = R.drawable.watchlist_success;
    public static final int failure = R.drawable.watchlist_failure;
    public static final int ic_pick_location = R.drawable.geolocation_pick_location;
    public static final int ic_ok_mono = R.drawable.geolocation_ok;
    public static final int ic_location_permission = R.drawable.geolocation_permission;
    public static final int statusDone = R.drawable.govt_status_done;
    public static final int statusFailed = R.drawable.govt_status_failed;
    public static final int statusPending = R.drawable.govt_status_pending;
    public static final int snackbarIcon = R.drawable.snackbar_icon;
    /**
     * PLACEHOLDER and placeholderImage are the same placeholder drawable; selfiePlaceholder is a
     * separate drawable, the results photo placeholder.
     */
    public static final int PLACEHOLDER = R.drawable.placeholder;
    public static final int otpDigitEmptyBackground = R.drawable.otp_digit_empty_background;
    /**
     * ic_default, ic_accent and ic_warning pair with the ColorRes colours bg_default, bg_accent
     * and bg_warning; ic_alert has no matching colour there.
     */
    public static final int ic_default = R.drawable.face_match_ic_default;
    public static final int ic_accent = R.drawable.face_match_ic_accent;
    public static final int ic_warning = R.drawable.face_match_ic_warning;
    public static final int ic_alert = R.drawable.face_match_ic_alert;
    public static final int selfiePlaceholder = R.drawable.results_photo_placeholder;
    /**
     * STATUS_ERROR, statusOk and statusManual form the results status set, separate from the
     * government set statusDone, statusFailed and statusPending.
     */
    public static final int STATUS_ERROR = R.drawable.results_status_fail;

    // camera
    public static final int dialogIcon = R.drawable.camera_permission;
    public static final int documentOverlay = R.drawable.tutorial_document;
    public static final int placeholderImage = R.drawable.placeholder;
    public static final int checkIconValid = R.drawable.curp_icon_success;
    public static final int checkIconInvalid = R.drawable.curp_icon_error;
    /**
     * The frame's valid and invalid looks are two separate drawables.
     */
    public static final int previewFrameValid = R.drawable.camera_preview_frame_valid;
    public static final int previewFrameInvalid = R.drawable.camera_preview_frame_invalid;
    public static final int scanWindowFrame = R.drawable.camera_scan_window_frame;
    public static final int scanWindowStatusFrame = R.drawable.camera_scan_window_status_frame;
    public static final int resultsTabId = R.drawable.results_tab_id;
    public static final int resultsTabFace = R.drawable.results_tab_face;
    public static final int resultsTabLiveness = R.drawable.results_tab_liveness;
    public static final int resultsTabGovernment = R.drawable.results_tab_government;
    public static final int statusOk = R.drawable.results_status_ok;
    public static final int statusManual = R.drawable.results_status_manual;

    // video selfie: the ID frame's states; the permission dialog reuses the camera's icon
    public static final int idFrameDefault = R.drawable.video_selfie_id_frame_default;
    public static final int idFrameCapturing = R.drawable.video_selfie_id_frame_capturing;
    public static final int idFrameCaptured = R.drawable.video_selfie_id_frame_captured;
    public static final int idFrameFailed = R.drawable.video_selfie_id_frame_failed;
    public static final int permissionIcon = R.drawable.camera_permission;

    private DrawableRes() {
    }
}
