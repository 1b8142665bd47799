/*
 * Each constant carries the camelCase string it is reported under. The constants fall into groups
 * by interview step: camera and manual captures of front, back and second IDs, passports and
 * selfies; switches to manual capture; video-selfie steps; screen-record uploads; and conference
 * queue state. Adding a constant means choosing its reported string in the constructor call,
 * because nothing derives it from the constant name.
 */
package com.telrofen.welcome_sdk.data;

/**
 * Interview events the SDK reports to the host (EventListener.onEvent) and to the backend.
 * getName() is the name the event is reported under.
 */
public enum Event {
    BACK_ID_DETECTED("backIdDetected"),
    CAMERA_BACK_ID("cameraBackId"),
    CAMERA_BACK_SECOND_ID("cameraBackSecondId"),
    CAMERA_FRONT_ID("cameraFrontId"),
    CAMERA_FRONT_SECOND_ID("cameraFrontSecondId"),
    CAMERA_PASSPORT("cameraPassport"),
    CAMERA_SECOND_PASSPORT("cameraSecondPassport"),
    CAMERA_SELFIE("cameraSelfie"),
    CLOSE_INTRO("closeIntro"),
    CLOSE_NEED_HELP_QR_SCAN("closeNeedHelpQrScan"),
    CONFERENCE_USER_FIRST_IN_QUEUE("conferenceUserFirstInQueue"),
    CONTINUE("continue"),
    FRONT_ID_DETECTED("frontIdDetected"),
    INTRO("intro"),
    LOCAL_LIVENESS_FAILED("localLivenessFailed"),
    MANUAL_CAPTURE_BACK_ID("manualCaptureBackId"),
    MANUAL_CAPTURE_BACK_SECOND_ID("manualCaptureBackSecondId"),
    MANUAL_CAPTURE_FRONT_ID("manualCaptureFrontId"),
    MANUAL_CAPTURE_FRONT_SECOND_ID("manualCaptureFrontSecondId"),
    MANUAL_CAPTURE_PASSPORT("manualCapturePassport"),
    MANUAL_CAPTURE_SECOND_PASSPORT("manualCaptureSecondPassport"),
    MANUAL_CAPTURE_SELFIE("manualCaptureSelfie"),
    NEED_HELP_QR_SCAN("needHelpQrScan"),
    RETAKE_CONTINUE("retakeContinue"),
    RETAKE_TRY_AGAIN("retakeTryAgain"),
    SCREEN_CLOSED("screenClosed"),
    SCREEN_OPENED("screenOpened"),
    SCREEN_RECORD_VIDEO_LINK_GENERATED("screenRecordVideoLinkGenerated"),
    SCREEN_RECORD_VIDEO_UPLOADED("screenRecordVideoUploaded"),
    SCREEN_RECORD_VIDEO_UPLOAD_ERROR("screenRecordVideoUploadError"),
    START_DOCUMENT_VALIDATION("startDocumentValidation"),
    START_ID_CAPTURE("startIdCapture"),
    START_OTP("startOtp"),
    START_SECOND_ID_CAPTURE("startSecondIdCapture"),
    START_SELFIE("startSelfie"),
    START_VIDEO_CONFERENCE("startVideoConference"),
    START_VIDEO_SELFIE("startVideoSelfie"),
    SWITCH_TO_MANUAL_CAPTURE_BACK_ID("switchToManualCaptureBackId"),
    SWITCH_TO_MANUAL_CAPTURE_BACK_SECOND_ID("switchToManualCaptureBackSecondId"),
    SWITCH_TO_MANUAL_CAPTURE_FRONT_ID("switchToManualCaptureFrontId"),
    SWITCH_TO_MANUAL_CAPTURE_FRONT_SECOND_ID("switchToManualCaptureFrontSecondId"),
    SWITCH_TO_MANUAL_CAPTURE_SELFIE("switchToManualCaptureSelfie"),
    TUTORIAL_SHOWN("tutorialShown"),
    VIDEO_SELFIE_FACE_PROCESSING_STATES("videoSelfieFaceProcessingStates"),
    VIDEO_SELFIE_ID_BACK_DETECTED("videoSelfieIdBackDetected"),
    VIDEO_SELFIE_ID_BACK_PROCESSING_STATES("videoSelfieIdBackProcessingStates"),
    VIDEO_SELFIE_POA_SCANNED("videoSelfiePoaScanned"),
    VIDEO_SELFIE_QUESTION_ANSWERED("videoSelfieQuestionAnswered"),
    VIDEO_SELFIE_SELFIE_MATCHED("videoSelfieSelfieMatched"),
    VIDEO_SELFIE_TOS_ACCEPTED("videoSelfieTosAccepted"),
    VIDEO_SELFIE_VIDEO_LINK_GENERATED("videoSelfieVideoLinkGenerated"),
    VIDEO_SELFIE_VIDEO_UPLOADED("videoSelfieVideoUploaded");

    /**
     * This field does not replace Enum.name(), which is final, so the two differ:
     * CONTINUE.getName() is "continue" while CONTINUE.name() is "CONTINUE". Any code that reports
     * events or compares against received names must use getName(), or the strings will not match.
     */
    private final String name;

    Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
