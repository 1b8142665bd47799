/*
 * Re-exports a mixed set of string resource ids as static int constants read from R when the class
 * initializes. The set covers CURP titles, video-conference and tutorial text, watchlist, location
 * permission, government status, captcha, snackbar and camera results. Two constants share one
 * resource, so the number of constants is not the number of resources.
 */
package com.telrofen.welcome_sdk;

/**
 * R.string ids under the names the code uses.
 */
public final class StringRes {

    public static final int curpValidTitle = R.string.curp_valid_title;
    public static final int curpInvalidTitle = R.string.curp_invalid_title;
    public static final int INTERVIEWER_NAME_FORMAT = R.string.video_conference_interviewer_name;
    public static final int tutorial_back_title = R.string.tutorial_back_title;
    public static final int tutorial_back_title_highlight = R.string.tutorial_back_title_highlight;
    // screens2
    public static final int watchlistProcessing = R.string.watchlist_processing;
    public static final int watchlistSuccess = R.string.watchlist_success;
    public static final int watchlistFailure = R.string.watchlist_failure;
    /**
     * The incode_ constants use the resource name unchanged as the constant name.
     */
    public static final int incode_action__waiting_location_updates = R.string.incode_action__waiting_location_updates;
    public static final int incode_permission_gps_dialog__title = R.string.incode_permission_gps_dialog__title;
    public static final int incode_permission_dialog__body = R.string.incode_permission_dialog__body;
    /**
     * The status names encode a number, with Minus for negative ones. statusText0 and
     * statusTextMinus1 both read govt_status_done; 2 through 9 and minus 2 each read their own
     * failed resource; statusTextDefault reads govt_status_pending. Editing govt_status_done
     * changes the text of both done constants at once.
     */
    public static final int statusText0 = R.string.govt_status_done;
    public static final int statusTextMinus1 = R.string.govt_status_done;
    public static final int statusText2 = R.string.govt_status_failed_2;
    public static final int statusText3 = R.string.govt_status_failed_3;
    public static final int statusText4 = R.string.govt_status_failed_4;
    public static final int statusText5 = R.string.govt_status_failed_5;
    public static final int statusText6 = R.string.govt_status_failed_6;
    public static final int statusText7 = R.string.govt_status_failed_7;
    public static final int statusText8 = R.string.govt_status_failed_8;
    public static final int statusText9 = R.string.govt_status_failed_9;
    public static final int statusTextMinus2 = R.string.govt_status_failed_minus_2;
    public static final int statusTextDefault = R.string.govt_status_pending;
    /**
     * Captcha text is split across classes: these three strings here and the seconds-left plural
     * in PluralsRes.
     */
    public static final int verifying = R.string.captcha_verifying;
    public static final int resendFailed = R.string.captcha_resend_failed;
    public static final int codeResent = R.string.captcha_code_resent;
    public static final int snackbarIconDescription = R.string.snackbar_icon_description;

    // camera
    public static final int secondSideTitle = R.string.camera_second_side_title;
    public static final int documentTitle = R.string.camera_document_title;
    public static final int resultsIdVerification = R.string.results_id_verification;
    public static final int resultsFacialRecognition = R.string.results_facial_recognition;
    public static final int resultsLiveness = R.string.results_liveness;
    public static final int resultsGovernmentValidation = R.string.results_government_validation;

    /**
     * Private and empty so StringRes is never instantiated.
     */
    private StringRes() {
    }
}
