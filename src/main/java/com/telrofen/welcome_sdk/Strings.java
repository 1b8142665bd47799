/*
 * Holds the video selfie string ids as static constants. They cover the camera-switch and continue
 * hints, default custom text, three label and value pairs of default ID data, and the
 * face-not-found, pause, permission-rationale, question and try-again text.
 */
package com.telrofen.welcome_sdk;

/**
 * R.string ids under the names the code uses.
 */
public final class Strings {
    // video selfie
    public static final int backCameraHint = R.string.video_selfie_back_camera_hint;
    public static final int frontCameraHint = R.string.video_selfie_front_camera_hint;
    public static final int switchCameraHint = R.string.video_selfie_switch_camera_hint;
    public static final int continueHint = R.string.video_selfie_continue_hint;
    public static final int defaultCustomText = R.string.video_selfie_default_custom_text;
    /**
     * Labels and values are numbered 1 to 3, and each reads the resource with the same number, so
     * adding a fourth pair means two new constants and two new resources.
     */
    public static final int defaultIdDataLabel1 = R.string.video_selfie_default_id_data_label_1;
    public static final int defaultIdDataValue1 = R.string.video_selfie_default_id_data_value_1;
    public static final int defaultIdDataLabel2 = R.string.video_selfie_default_id_data_label_2;
    public static final int defaultIdDataValue2 = R.string.video_selfie_default_id_data_value_2;
    public static final int defaultIdDataLabel3 = R.string.video_selfie_default_id_data_label_3;
    public static final int defaultIdDataValue3 = R.string.video_selfie_default_id_data_value_3;
    public static final int faceNotFound = R.string.video_selfie_face_not_found;
    public static final int pauseHighlight = R.string.video_selfie_pause_highlight;
    public static final int pauseMessage = R.string.video_selfie_pause_message;
    public static final int permissionRationaleTitle = R.string.video_selfie_permission_title;
    public static final int permissionRationaleMessage = R.string.video_selfie_permission_message;
    public static final int questionTitle = R.string.video_selfie_question_title;
    public static final int tryAgainTitle = R.string.video_selfie_try_again_title;

    /**
     * Private constructor keeps Strings a constant holder that is never instantiated.
     */
    private Strings() {
    }
}
