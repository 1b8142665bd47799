/*
 * Re-exports layout resource ids from the generated R class as static int constants, each read
 * once when the class is initialized, so callers reference LayoutIds.x instead of the resource
 * name. The names mix styles: camel case, upper case, raw resource names and single letters. A
 * name often differs from its layout file, so the initializer, not the name, tells which layout a
 * constant points to. No method reads or combines these values, and the class keeps no mutable
 * state.
 */
package com.telrofen.welcome_sdk;

/**
 * R.layout ids under the names the code uses. Write new members as
 * com.telrofen.welcome_sdk.R.layout.x: inside this class a plain R is the member LayoutIds.R.
 */
public final class LayoutIds {
    /**
     * DEFAULT is not a fallback chosen by any logic here; it is simply the activity_host layout
     * id.
     */
    public static final int DEFAULT = com.telrofen.welcome_sdk.R.layout.activity_host;
    public static final int dialog_info = com.telrofen.welcome_sdk.R.layout.dialog_info;
    /**
     * itemLayout holds the plain dropdown_item, while dropdownItemLayout holds dropdown_item_open,
     * so the name with "dropdown" in it is the open variant and swapping the two swaps which row
     * layout each caller gets.
     */
    public static final int itemLayout = com.telrofen.welcome_sdk.R.layout.dropdown_item;
    public static final int dropdownItemLayout = com.telrofen.welcome_sdk.R.layout.dropdown_item_open;
    public static final int selfieActivity = com.telrofen.welcome_sdk.R.layout.activity_selfie;
    public static final int dialogRecogData = com.telrofen.welcome_sdk.R.layout.dialog_recog_data;
    public static final int layoutCurpValidation = com.telrofen.welcome_sdk.R.layout.layout_curp_validation;
    public static final int generateCurp = com.telrofen.welcome_sdk.R.layout.generate_curp;
    public static final int generatingCurp = com.telrofen.welcome_sdk.R.layout.generating_curp;
    /**
     * The video-conference constants keep the resource name, except CHAT_FRAGMENT, chatItemLocal
     * and chatItemRemote, which rename the chat fragment and its local and remote item layouts.
     */
    public static final int incode_activity_video_conference = com.telrofen.welcome_sdk.R.layout.incode_activity_video_conference;
    public static final int CHAT_FRAGMENT = com.telrofen.welcome_sdk.R.layout.incode_fragment_video_conference_chat;
    public static final int chatItemLocal = com.telrofen.welcome_sdk.R.layout.incode_item_chat_local;
    public static final int chatItemRemote = com.telrofen.welcome_sdk.R.layout.incode_item_chat_remote;
    /**
     * The tutorial constants cover a back-of-document tutorial, a front one under the name
     * tutorialFrontLayout, a passport tutorial and two parallel four-step sequences whose number
     * words match their resource suffixes.
     */
    public static final int activity_tutorial_back = com.telrofen.welcome_sdk.R.layout.activity_tutorial_back;
    public static final int tutorialFrontLayout = com.telrofen.welcome_sdk.R.layout.tutorial_front;
    public static final int activity_tutorial_passport = com.telrofen.welcome_sdk.R.layout.activity_tutorial_passport;
    public static final int tutorial_step_one = com.telrofen.welcome_sdk.R.layout.tutorial_step_one;
    public static final int tutorial_step_two = com.telrofen.welcome_sdk.R.layout.tutorial_step_two;
    public static final int tutorial_step_three = com.telrofen.welcome_sdk.R.layout.tutorial_step_three;
    public static final int tutorial_step_four = com.telrofen.welcome_sdk.R.layout.tutorial_step_four;
    public static final int tutorial_passport_step_one = com.telrofen.welcome_sdk.R.layout.tutorial_passport_step_one;
    public static final int tutorial_passport_step_two = com.telrofen.welcome_sdk.R.layout.tutorial_passport_step_two;
    public static final int tutorial_passport_step_three = com.telrofen.welcome_sdk.R.layout.tutorial_passport_step_three;
    public static final int tutorial_passport_step_four = com.telrofen.welcome_sdk.R.layout.tutorial_passport_step_four;
    public static final int activityIdTypeChooser = com.telrofen.welcome_sdk.R.layout.activity_id_type_chooser;
    public static final int activityTutorialDocumentScan = com.telrofen.welcome_sdk.R.layout.activity_tutorial_document_scan;
    /**
     * From here single-letter names such as b, M, e, n, f, E, a, G and j sit among descriptive
     * ones. Each holds exactly the layout in its initializer, so to find where button_images is
     * used, search for LayoutIds.b rather than the resource name.
     */
    public static final int b = com.telrofen.welcome_sdk.R.layout.button_images;
    public static final int buttonList = com.telrofen.welcome_sdk.R.layout.button_list;
    public static final int captureScreen = com.telrofen.welcome_sdk.R.layout.capture_screen;
    public static final int checkbox_screen = com.telrofen.welcome_sdk.R.layout.checkbox_screen;
    public static final int consent = com.telrofen.welcome_sdk.R.layout.consent;
    public static final int editForm = com.telrofen.welcome_sdk.R.layout.edit_form;
    /**
     * M holds the form layout, which is separate from edit_form and input_form; those have their
     * own constants.
     */
    public static final int M = com.telrofen.welcome_sdk.R.layout.form;
    public static final int frame_screen = com.telrofen.welcome_sdk.R.layout.frame_screen;
    public static final int grouped_progress = com.telrofen.welcome_sdk.R.layout.grouped_progress;
    public static final int image_text = com.telrofen.welcome_sdk.R.layout.image_text;
    public static final int e = com.telrofen.welcome_sdk.R.layout.image_title;
    public static final int n = com.telrofen.welcome_sdk.R.layout.input_action;
    public static final int f = com.telrofen.welcome_sdk.R.layout.input_button;
    public static final int inputForm = com.telrofen.welcome_sdk.R.layout.input_form;
    public static final int E = com.telrofen.welcome_sdk.R.layout.lottie_animation;
    public static final int lottie_screen = com.telrofen.welcome_sdk.R.layout.lottie_screen;
    public static final int lottie_text_screen = com.telrofen.welcome_sdk.R.layout.lottie_text_screen;
    /**
     * R holds otp_screen while its sibling below keeps the resource name otp_screen2; renaming R
     * would free the plain R name inside this class but break every LayoutIds.R reference.
     */
    public static final int R = com.telrofen.welcome_sdk.R.layout.otp_screen;
    public static final int otp_screen2 = com.telrofen.welcome_sdk.R.layout.otp_screen2;
    public static final int recycler_screen = com.telrofen.welcome_sdk.R.layout.recycler_screen;
    public static final int a = com.telrofen.welcome_sdk.R.layout.scroll_button;
    public static final int signatureScreen = com.telrofen.welcome_sdk.R.layout.signature_screen;
    public static final int three_text_screen = com.telrofen.welcome_sdk.R.layout.three_text_screen;
    /**
     * G holds three_texts, a separate layout from three_text_screen just above it.
     */
    public static final int G = com.telrofen.welcome_sdk.R.layout.three_texts;
    public static final int two_button_guideline = com.telrofen.welcome_sdk.R.layout.two_button_guideline;
    public static final int two_button_screen = com.telrofen.welcome_sdk.R.layout.two_button_screen;
    public static final int j = com.telrofen.welcome_sdk.R.layout.two_images_text;
    public static final int activity_face_match = com.telrofen.welcome_sdk.R.layout.activity_face_match;
    public static final int fragmentFacialRecognitionResults = com.telrofen.welcome_sdk.R.layout.fragment_facial_recognition_results;
    public static final int fragmentLivenessCheckResults = com.telrofen.welcome_sdk.R.layout.fragment_liveness_check_results;
    public static final int GOVERNMENT_VALIDATION_RESULTS = com.telrofen.welcome_sdk.R.layout.government_validation_results;
    public static final int rsb_view_property_bold = com.telrofen.welcome_sdk.R.layout.rsb_view_property_bold;
    public static final int activityResults = com.telrofen.welcome_sdk.R.layout.activity_results;
    public static final int fragmentIdVerificationResults = com.telrofen.welcome_sdk.R.layout.fragment_id_verification_results;

    // camera
    public static final int activityValidation = com.telrofen.welcome_sdk.R.layout.activity_validation;
    public static final int activity_document_validation = com.telrofen.welcome_sdk.R.layout.activity_document_validation;

    public static final int activityQrCodeScan = com.telrofen.welcome_sdk.R.layout.activity_qr_code_scan;
    public static final int processIdLayout = com.telrofen.welcome_sdk.R.layout.process_id;

    /**
     * Private and empty so LayoutIds is never instantiated and serves only as a namespace for the
     * constants.
     */
    private LayoutIds() {
    }
}
