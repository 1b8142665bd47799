package com.telrofen.welcome_sdk.modules;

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
    private final int randomQuestionsCount;
    private final SelfieMode selfieMode;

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

    /** What the face in the video is matched against. */
    public enum SelfieMode {
        SELFIE_MATCH,
        FACE_MATCH
    }

    public static final class Builder {
        private boolean showTutorials = true;
        private boolean livenessEnabled = true;
        private boolean idScanEnabled = true;
        private boolean documentScanEnabled;
        private boolean voiceConsentEnabled;
        private boolean randomQuestionsEnabled;
        private int randomQuestionsCount;
        private SelfieMode selfieMode = SelfieMode.SELFIE_MATCH;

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

        public Builder setRandomQuestionsCount(int randomQuestionsCount) {
            this.randomQuestionsCount = randomQuestionsCount;
            return this;
        }

        public Builder setSelfieMode(SelfieMode selfieMode) {
            this.selfieMode = selfieMode;
            return this;
        }

        public VideoSelfie build() {
            return new VideoSelfie(this);
        }
    }
}
