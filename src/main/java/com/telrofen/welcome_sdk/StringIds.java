/*
 * Maps string resource ids for camera feedback, CURP prompts, face-match alerts and results errors
 * to static int constants, read from the generated R class at class initialization. The names come
 * in two styles, camel case ending in Message or Prompt and underscore names such as
 * ui_Alert_Success or error_request. The style does not reveal the resource, which here always
 * carries a camera_, curp_, face_match_ or results_ prefix.
 */
package com.telrofen.welcome_sdk;

/**
 * R.string ids under the names the code uses.
 */
public final class StringIds {
    /**
     * The camera messages run from outcomes such as login, selfie and upload through hints about
     * face position, distance, lighting, stillness and obstructions, and each constant maps to
     * exactly one resource.
     */
    public static final int loginSuccessMessage = R.string.camera_login_success;
    public static final int loginFailedMessage = R.string.camera_login_failed;
    public static final int selfieSuccessMessage = R.string.camera_selfie_success;
    public static final int selfieErrorMessage = R.string.camera_selfie_error;
    public static final int uploadSuccessMessage = R.string.camera_upload_success;
    public static final int tryAgainMessage = R.string.camera_try_again;
    public static final int noFaceTimeoutMessage = R.string.camera_no_face_timeout;
    public static final int centerFaceMessage = R.string.camera_center_face;
    public static final int moveCloserMessage = R.string.camera_move_closer;
    public static final int moveAwayMessage = R.string.camera_move_away;
    public static final int tooDarkMessage = R.string.camera_too_dark;
    public static final int tooBrightMessage = R.string.camera_too_bright;
    public static final int lookStraightMessage = R.string.camera_look_straight;
    public static final int holdStillMessage = R.string.camera_hold_still;
    public static final int multipleFacesMessage = R.string.camera_multiple_faces;
    public static final int removeGlassesMessage = R.string.camera_remove_glasses;
    public static final int removeMaskMessage = R.string.camera_remove_mask;
    public static final int removeHatMessage = R.string.camera_remove_hat;
    public static final int eyesClosedMessage = R.string.camera_eyes_closed;
    public static final int getReadyMessage = R.string.camera_get_ready;
    public static final int faceMovedMessage = R.string.camera_face_moved;
    public static final int genderPrompt = R.string.curp_gender_prompt;
    public static final int statePrompt = R.string.curp_state_prompt;
    /**
     * The ui_ constants all read face_match_ resources, so the ui_ prefix says nothing about which
     * resource group a constant reads.
     */
    public static final int ui_FaceMatch_Matching = R.string.face_match_matching;
    public static final int ui_FaceMatch_Try_Again = R.string.face_match_try_again;
    public static final int ui_FaceMatch_ID_Selfie = R.string.face_match_id_selfie;
    public static final int ui_Alert_Success = R.string.face_match_success;
    public static final int ui_Alert_ImageSpoofDetected = R.string.face_match_image_spoof_detected;
    public static final int ui_Alert_WrongImageProvided = R.string.face_match_wrong_image_provided;
    /**
     * match and no_match read results_match and results_no_match, and every error_ constant below
     * reads a results_error_ resource; for example, error_interviewId_required maps to the
     * snake-case results_error_interview_id_required.
     */
    public static final int match = R.string.results_match;
    public static final int no_match = R.string.results_no_match;
    public static final int error_unknown = R.string.results_error_unknown;
    public static final int error_invalid_credential_id = R.string.results_error_invalid_credential_id;
    public static final int error_invalid_document_type = R.string.results_error_invalid_document_type;
    public static final int error_missing_required_parameters = R.string.results_error_missing_required_parameters;
    public static final int error_interviewId_required = R.string.results_error_interview_id_required;
    public static final int error_authentication_required = R.string.results_error_authentication_required;
    public static final int error_google_auth = R.string.results_error_google_auth;
    public static final int error_authentication_expired_keys = R.string.results_error_authentication_expired_keys;
    public static final int error_request = R.string.results_error_request;

    /**
     * Private so StringIds is only a holder of constants and is never instantiated.
     */
    private StringIds() {
    }
}
