/*
 * A VIDEO_ONBOARDING step whose Builder gathers every option of the recorded selfie. These cover
 * which sub-steps run inside the recording (liveness, ID scan, document scan, voice consent,
 * random questions), their checks, the camera each sub-step uses, and the length and audio limits.
 * The private constructor copies each builder field once into a final field, and the getters only
 * read them back. A built VideoSelfie therefore never changes, except through the question list it
 * shares with the builder. Camera choices are plain ints from CameraFacing, not an enum.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.data.local.StringPair;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorded video selfie, with the optional steps recorded along with it.
 */
public final class VideoSelfie extends BaseModule {
    private final boolean showTutorials;
    private final boolean livenessEnabled;
    private final boolean idScanEnabled;
    private final boolean documentScanEnabled;
    private final boolean voiceConsentEnabled;
    private final boolean randomQuestionsEnabled;
    /**
     * Stays 0 unless setRandomQuestionsCount is called, even when setRandomQuestionsEnabled(true)
     * turns the questions on.
     */
    private final int randomQuestionsCount;
    private final SelfieMode selfieMode;
    /**
     * Only a flag; this class sets no minimum length value.
     */
    private final boolean minVideoLengthRequired;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    /**
     * An int as CameraFacing.getCameraFacing returns it. This class accepts any int and checks
     * none.
     */
    private final int selfieCameraFacing;
    /**
     * Both front/back mix-up checks are off unless their setters turn them on.
     */
    private final boolean enableBackShownAsFrontCheck;
    private final boolean enableFrontShownAsBackCheck;
    private final int idFrontCameraFacing;
    private final int idBackCameraFacing;
    private final int documentScanCameraFacing;
    /**
     * The builder's list itself, not a copy.
     */
    private final List<StringPair> localRandomQuestions;
    private final int randomQuestionsCameraFacing;
    /**
     * Null unless setLocalConsentText is called.
     */
    private final String localConsentText;
    private final int voiceConsentCameraFacing;
    /**
     * 240 by default. setMaxVideoLength accepts any int without a check.
     */
    private final int maxVideoLength;
    private final boolean disableAudio;

    /**
     * Copies the builder field by field. A field added to the Builder must also be copied here, or
     * the module keeps Java's default for it.
     */
    private VideoSelfie(Builder builder) {
        super(Modules.VIDEO_ONBOARDING);
        this.showTutorials = builder.showTutorials;
        this.livenessEnabled = builder.livenessEnabled;
        this.idScanEnabled = builder.idScanEnabled;
        this.documentScanEnabled = builder.documentScanEnabled;
        this.voiceConsentEnabled = builder.voiceConsentEnabled;
        this.randomQuestionsEnabled = builder.randomQuestionsEnabled;
        this.randomQuestionsCount = builder.randomQuestionsCount;
        this.selfieMode = builder.selfieMode;
        this.minVideoLengthRequired = builder.minVideoLengthRequired;
        this.lensesCheckEnabled = builder.lensesCheckEnabled;
        this.maskCheckEnabled = builder.maskCheckEnabled;
        this.selfieCameraFacing = builder.selfieCameraFacing;
        this.enableBackShownAsFrontCheck = builder.enableBackShownAsFrontCheck;
        this.enableFrontShownAsBackCheck = builder.enableFrontShownAsBackCheck;
        this.idFrontCameraFacing = builder.idFrontCameraFacing;
        this.idBackCameraFacing = builder.idBackCameraFacing;
        this.documentScanCameraFacing = builder.documentScanCameraFacing;
        // Only the reference is copied. The module, the builder and any list passed to
        // setLocalRandomQuestions all point at one list.
        this.localRandomQuestions = builder.localRandomQuestions;
        this.randomQuestionsCameraFacing = builder.randomQuestionsCameraFacing;
        this.localConsentText = builder.localConsentText;
        this.voiceConsentCameraFacing = builder.voiceConsentCameraFacing;
        this.maxVideoLength = builder.maxVideoLength;
        this.disableAudio = builder.disableAudio;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public boolean isIdScanEnabled() {
        return idScanEnabled;
    }

    public boolean isDocumentScanEnabled() {
        return documentScanEnabled;
    }

    public boolean isVoiceConsentEnabled() {
        return voiceConsentEnabled;
    }

    public boolean isRandomQuestionsEnabled() {
        return randomQuestionsEnabled;
    }

    public int getRandomQuestionsCount() {
        return randomQuestionsCount;
    }

    public SelfieMode getSelfieMode() {
        return selfieMode;
    }

    public boolean isMinVideoLengthRequired() {
        return minVideoLengthRequired;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    public int getSelfieCameraFacing() {
        return selfieCameraFacing;
    }

    public boolean isEnableBackShownAsFrontCheck() {
        return enableBackShownAsFrontCheck;
    }

    public boolean isEnableFrontShownAsBackCheck() {
        return enableFrontShownAsBackCheck;
    }

    public int getIdFrontCameraFacing() {
        return idFrontCameraFacing;
    }

    public int getIdBackCameraFacing() {
        return idBackCameraFacing;
    }

    public int getDocumentScanCameraFacing() {
        return documentScanCameraFacing;
    }

    public List<StringPair> getLocalRandomQuestions() {
        // Returns that shared list itself, so a change made through it also shows in the builder
        // and in the caller's list.
        return localRandomQuestions;
    }

    public int getRandomQuestionsCameraFacing() {
        return randomQuestionsCameraFacing;
    }

    public String getLocalConsentText() {
        return localConsentText;
    }

    public int getVoiceConsentCameraFacing() {
        return voiceConsentCameraFacing;
    }

    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public boolean isDisableAudio() {
        return disableAudio;
    }

    /** What the face in the video is matched against. */
    public enum SelfieMode {
        SELFIE_MATCH,
        FACE_MATCH
    }

    /**
     * Each setter stores its value and returns this, so calls chain before build().
     */
    public static final class Builder {
        /**
         * On by default: tutorials, liveness, the ID scan and the lenses check. Off by default
         * through Java's false: document scan, voice consent, random questions, minimum length,
         * mask check, both mix-up checks and the audio switch.
         */
        private boolean showTutorials = true;
        private boolean livenessEnabled = true;
        private boolean idScanEnabled = true;
        private boolean documentScanEnabled;
        private boolean voiceConsentEnabled;
        private boolean randomQuestionsEnabled;
        private int randomQuestionsCount;
        /**
         * Without setSelfieMode, the video uses SELFIE_MATCH.
         */
        private SelfieMode selfieMode = SelfieMode.SELFIE_MATCH;
        private boolean minVideoLengthRequired;
        private boolean lensesCheckEnabled = true;
        private boolean maskCheckEnabled;
        /**
         * Every camera facing starts at CameraFacing.FRONT's value, including idBackCameraFacing
         * for the back of the ID.
         */
        private int selfieCameraFacing = CameraFacing.FRONT.getCameraFacing();
        private boolean enableBackShownAsFrontCheck;
        private boolean enableFrontShownAsBackCheck;
        private int idFrontCameraFacing = CameraFacing.FRONT.getCameraFacing();
        private int idBackCameraFacing = CameraFacing.FRONT.getCameraFacing();
        private int documentScanCameraFacing = CameraFacing.FRONT.getCameraFacing();
        /**
         * A fresh empty list for each builder, so the questions default to none rather than null.
         */
        private List<StringPair> localRandomQuestions = new ArrayList<>();
        private int randomQuestionsCameraFacing = CameraFacing.FRONT.getCameraFacing();
        /**
         * No local consent text by default.
         */
        private String localConsentText;
        private int voiceConsentCameraFacing = CameraFacing.FRONT.getCameraFacing();
        private int maxVideoLength = 240;
        private boolean disableAudio;

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setLivenessEnabled(boolean livenessEnabled) {
            this.livenessEnabled = livenessEnabled;
            return this;
        }

        public Builder setIdScanEnabled(boolean idScanEnabled) {
            this.idScanEnabled = idScanEnabled;
            return this;
        }

        public Builder setDocumentScanEnabled(boolean documentScanEnabled) {
            this.documentScanEnabled = documentScanEnabled;
            return this;
        }

        public Builder setVoiceConsentEnabled(boolean voiceConsentEnabled) {
            this.voiceConsentEnabled = voiceConsentEnabled;
            return this;
        }

        public Builder setRandomQuestionsEnabled(boolean randomQuestionsEnabled) {
            this.randomQuestionsEnabled = randomQuestionsEnabled;
            return this;
        }

        /**
         * Takes any int, 0 and negatives included. Nothing ties this count to the size of
         * localRandomQuestions.
         */
        public Builder setRandomQuestionsCount(int randomQuestionsCount) {
            this.randomQuestionsCount = randomQuestionsCount;
            return this;
        }

        public Builder setSelfieMode(SelfieMode selfieMode) {
            this.selfieMode = selfieMode;
            return this;
        }

        public Builder setMinVideoLengthRequired(boolean minVideoLengthRequired) {
            this.minVideoLengthRequired = minVideoLengthRequired;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean lensesCheckEnabled) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            return this;
        }

        public Builder setMaskCheckEnabled(boolean maskCheckEnabled) {
            this.maskCheckEnabled = maskCheckEnabled;
            return this;
        }

        public Builder setSelfieCameraFacing(int selfieCameraFacing) {
            this.selfieCameraFacing = selfieCameraFacing;
            return this;
        }

        public Builder setEnableBackShownAsFrontCheck(boolean enableBackShownAsFrontCheck) {
            this.enableBackShownAsFrontCheck = enableBackShownAsFrontCheck;
            return this;
        }

        public Builder setEnableFrontShownAsBackCheck(boolean enableFrontShownAsBackCheck) {
            this.enableFrontShownAsBackCheck = enableFrontShownAsBackCheck;
            return this;
        }

        public Builder setIdFrontCameraFacing(int idFrontCameraFacing) {
            this.idFrontCameraFacing = idFrontCameraFacing;
            return this;
        }

        public Builder setIdBackCameraFacing(int idBackCameraFacing) {
            this.idBackCameraFacing = idBackCameraFacing;
            return this;
        }

        public Builder setDocumentScanCameraFacing(int documentScanCameraFacing) {
            this.documentScanCameraFacing = documentScanCameraFacing;
            return this;
        }

        /**
         * Stores the caller's list itself. Passing null replaces the empty default with null.
         */
        public Builder setLocalRandomQuestions(List<StringPair> localRandomQuestions) {
            this.localRandomQuestions = localRandomQuestions;
            return this;
        }

        public Builder setRandomQuestionsCameraFacing(int randomQuestionsCameraFacing) {
            this.randomQuestionsCameraFacing = randomQuestionsCameraFacing;
            return this;
        }

        public Builder setLocalConsentText(String localConsentText) {
            this.localConsentText = localConsentText;
            return this;
        }

        public Builder setVoiceConsentCameraFacing(int voiceConsentCameraFacing) {
            this.voiceConsentCameraFacing = voiceConsentCameraFacing;
            return this;
        }

        public Builder setMaxVideoLength(int maxVideoLength) {
            this.maxVideoLength = maxVideoLength;
            return this;
        }

        public Builder setDisableAudio(boolean disableAudio) {
            this.disableAudio = disableAudio;
            return this;
        }

        /**
         * Copies the builder's values at this moment. The builder stays usable, so later setter
         * calls affect only later builds, apart from the shared question list.
         */
        public VideoSelfie build() {
            return new VideoSelfie(this);
        }
    }
}
