package com.telrofen.welcome_sdk;

/**
 * R.drawable ids under the names the code uses.
 */
public final class DrawableRes {
    public static final int cameraPermission = R.drawable.camera_permission;
    public static final int inputBackground = R.drawable.curp_input_background;
    public static final int inputBackgroundError = R.drawable.curp_input_background_error;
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
    public static final int PLACEHOLDER = R.drawable.placeholder;
    public static final int otpDigitEmptyBackground = R.drawable.otp_digit_empty_background;
    public static final int ic_default = R.drawable.face_match_ic_default;
    public static final int ic_accent = R.drawable.face_match_ic_accent;
    public static final int ic_warning = R.drawable.face_match_ic_warning;
    public static final int ic_alert = R.drawable.face_match_ic_alert;
    public static final int selfiePlaceholder = R.drawable.results_photo_placeholder;
    public static final int STATUS_ERROR = R.drawable.results_status_fail;

    private DrawableRes() {
    }
}
