/*
 * Holds the immutable settings every module reads, built once through the nested Builder. The
 * Builder starts from fixed defaults, each setter overwrites one value and returns the Builder for
 * chaining, and build() copies every value into a new CommonConfig. IncodeWelcome keeps the built
 * object, or a default-built one when the host gave none, and hands it to the repository when it
 * builds its dependency graph. Because every field is final, changing a setting means building a
 * new CommonConfig and a new IncodeWelcome.
 */
package com.telrofen.welcome_sdk;

/**
 * Settings shared by every module: close button and exit confirmation, the face and ID
 * thresholds, the auto-capture timeouts (seconds), the language and the theme.
 */
public final class CommonConfig {
    private final boolean showCloseButton;
    private final boolean showExitConfirmation;
    /**
     * The face and ID thresholds are floats that the Builder starts inside 0 to 1 (0.6, 0.5, 0.9,
     * 0.3, 0.3); nothing here clamps them, so a setter's out-of-range value is stored unchanged.
     */
    private final float recognitionThreshold;
    private final float spoofThreshold;
    private final float maskThreshold;
    private final float idGlareThreshold;
    private final float idBlurThreshold;
    /**
     * Both auto-capture timeouts are whole seconds, 25 by default; the manual-capture timeout
     * below is a separate long.
     */
    private final int idAutoCaptureTimeout;
    private final int selfieAutoCaptureTimeout;
    /**
     * The empty string by default, not null; a setter may still store null.
     */
    private final String localizationLanguage;
    /**
     * Null unless the host set a theme: the Builder has no default theme.
     */
    private final ThemeConfiguration themeConfiguration;
    private final boolean curpValidationEnabled;
    private final boolean cancelAllowed;
    private final boolean videoRecordingEnabled;
    /**
     * waitForTutorials, continueEnabled and the other feature flags below are plain booleans
     * copied from the Builder; this class draws no link between them.
     */
    private final boolean waitForTutorials;
    private final boolean continueEnabled;
    private final boolean fetchCroppedIdFace;
    private final boolean selfieTutorialAnimated;
    private final boolean videoSelfieTutorialAnimated;
    private final boolean statisticsEnabled;
    private final boolean idImageDownloadEnabled;
    private final boolean proceedOnGrant;
    private final boolean failOnDenial;
    /**
     * The three retry and attempt limits start at 3 each; zero or negative counts are stored as
     * given.
     */
    private final int maxRetries;
    private final int maxAttempts;
    private final int maxLivenessAttempts;
    private final long manualCaptureTimeout;
    private final float brightnessThreshold;

    /**
     * Copies every Builder value once, so setter calls on the same Builder after build() do not
     * change a config already built; one Builder can produce several configs that differ only in
     * what was set between build() calls.
     */
    private CommonConfig(Builder builder) {
        this.showCloseButton = builder.showCloseButton;
        this.showExitConfirmation = builder.showExitConfirmation;
        this.recognitionThreshold = builder.recognitionThreshold;
        this.spoofThreshold = builder.spoofThreshold;
        this.maskThreshold = builder.maskThreshold;
        this.idGlareThreshold = builder.idGlareThreshold;
        this.idBlurThreshold = builder.idBlurThreshold;
        this.idAutoCaptureTimeout = builder.idAutoCaptureTimeout;
        this.selfieAutoCaptureTimeout = builder.selfieAutoCaptureTimeout;
        this.localizationLanguage = builder.localizationLanguage;
        this.themeConfiguration = builder.themeConfiguration;
        this.curpValidationEnabled = builder.curpValidationEnabled;
        this.cancelAllowed = builder.cancelAllowed;
        this.videoRecordingEnabled = builder.videoRecordingEnabled;
        this.waitForTutorials = builder.waitForTutorials;
        this.continueEnabled = builder.continueEnabled;
        this.fetchCroppedIdFace = builder.fetchCroppedIdFace;
        this.selfieTutorialAnimated = builder.selfieTutorialAnimated;
        this.videoSelfieTutorialAnimated = builder.videoSelfieTutorialAnimated;
        this.statisticsEnabled = builder.statisticsEnabled;
        this.idImageDownloadEnabled = builder.idImageDownloadEnabled;
        this.proceedOnGrant = builder.proceedOnGrant;
        this.failOnDenial = builder.failOnDenial;
        this.maxRetries = builder.maxRetries;
        this.maxAttempts = builder.maxAttempts;
        this.maxLivenessAttempts = builder.maxLivenessAttempts;
        this.manualCaptureTimeout = builder.manualCaptureTimeout;
        this.brightnessThreshold = builder.brightnessThreshold;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowExitConfirmation() {
        return showExitConfirmation;
    }

    public float getRecognitionThreshold() {
        return recognitionThreshold;
    }

    public float getSpoofThreshold() {
        return spoofThreshold;
    }

    public float getMaskThreshold() {
        return maskThreshold;
    }

    public float getIdGlareThreshold() {
        return idGlareThreshold;
    }

    public float getIdBlurThreshold() {
        return idBlurThreshold;
    }

    public int getIdAutoCaptureTimeout() {
        return idAutoCaptureTimeout;
    }

    public int getSelfieAutoCaptureTimeout() {
        return selfieAutoCaptureTimeout;
    }

    public String getLocalizationLanguage() {
        return localizationLanguage;
    }

    public ThemeConfiguration getThemeConfiguration() {
        return themeConfiguration;
    }

    public boolean isCurpValidationEnabled() {
        return curpValidationEnabled;
    }

    public boolean isCancelAllowed() {
        return cancelAllowed;
    }

    public boolean isVideoRecordingEnabled() {
        return videoRecordingEnabled;
    }

    public boolean isWaitForTutorials() {
        return waitForTutorials;
    }

    public boolean isContinueEnabled() {
        return continueEnabled;
    }

    public boolean shouldFetchCroppedIdFace() {
        return fetchCroppedIdFace;
    }

    public boolean isSelfieTutorialAnimated() {
        return selfieTutorialAnimated;
    }

    public boolean isVideoSelfieTutorialAnimated() {
        return videoSelfieTutorialAnimated;
    }

    public boolean isStatisticsEnabled() {
        return statisticsEnabled;
    }

    public boolean isIdImageDownloadEnabled() {
        return idImageDownloadEnabled;
    }

    public boolean shouldProceedOnGrant() {
        return proceedOnGrant;
    }

    public boolean shouldFailOnDenial() {
        return failOnDenial;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getMaxLivenessAttempts() {
        return maxLivenessAttempts;
    }

    public long getManualCaptureTimeout() {
        return manualCaptureTimeout;
    }

    public float getBrightnessThreshold() {
        return brightnessThreshold;
    }

    /** The ID glare threshold, under the name the capture screens read it by. */
    public float getGlareThreshold() {
        // Returns the same field as getIdGlareThreshold, so both names always agree; there is no
        // separate glare setting.
        return idGlareThreshold;
    }

    /** The ID blur threshold, under the name the capture screens read it by. */
    public float getBlurThreshold() {
        // Same field as getIdBlurThreshold.
        return idBlurThreshold;
    }

    /**
     * Starts from the values the local store falls back to when nothing was saved.
     */
    public static final class Builder {
        /**
         * The close button starts hidden and the exit confirmation shown unless the host sets
         * otherwise.
         */
        private boolean showCloseButton = false;
        private boolean showExitConfirmation = true;
        private float recognitionThreshold = 0.6F;
        private float spoofThreshold = 0.5F;
        private float maskThreshold = 0.9F;
        private float idGlareThreshold = 0.3F;
        private float idBlurThreshold = 0.3F;
        private int idAutoCaptureTimeout = 25;
        private int selfieAutoCaptureTimeout = 25;
        private String localizationLanguage = "";
        /**
         * No default theme: build() keeps null here when setThemeConfiguration was never called.
         */
        private ThemeConfiguration themeConfiguration;
        /**
         * CURP validation and cancelling start on; video recording, tutorial waiting, continue,
         * cropped ID face, statistics and ID image download start off.
         */
        private boolean curpValidationEnabled = true;
        private boolean cancelAllowed = true;
        private boolean videoRecordingEnabled = false;
        private boolean waitForTutorials = false;
        private boolean continueEnabled = false;
        private boolean fetchCroppedIdFace = false;
        /**
         * Both tutorials start animated.
         */
        private boolean selfieTutorialAnimated = true;
        private boolean videoSelfieTutorialAnimated = true;
        private boolean statisticsEnabled = false;
        private boolean idImageDownloadEnabled = false;
        /**
         * proceedOnGrant and failOnDenial both start true.
         */
        private boolean proceedOnGrant = true;
        private boolean failOnDenial = true;
        /**
         * Each of the three limits starts at 3.
         */
        private int maxRetries = 3;
        private int maxAttempts = 3;
        private int maxLivenessAttempts = 3;
        /**
         * The manual-capture timeout is a long, 10 by default, while the auto-capture timeouts
         * above are ints at 25.
         */
        private long manualCaptureTimeout = 10L;
        /**
         * The brightness threshold starts at zero.
         */
        private float brightnessThreshold = 0F;

        /**
         * Each setter overwrites one field and returns this Builder, so calls chain and the last
         * call for a field wins; for example, setMaxRetries(5).setMaxRetries(1) builds with 1.
         */
        public Builder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setShowExitConfirmation(boolean showExitConfirmation) {
            this.showExitConfirmation = showExitConfirmation;
            return this;
        }

        /**
         * Thresholds are stored as given, with no range check: setRecognitionThreshold(1.5F)
         * builds a config whose getRecognitionThreshold() is 1.5.
         */
        public Builder setRecognitionThreshold(float recognitionThreshold) {
            this.recognitionThreshold = recognitionThreshold;
            return this;
        }

        public Builder setSpoofThreshold(float spoofThreshold) {
            this.spoofThreshold = spoofThreshold;
            return this;
        }

        public Builder setMaskThreshold(float maskThreshold) {
            this.maskThreshold = maskThreshold;
            return this;
        }

        public Builder setIdGlareThreshold(float idGlareThreshold) {
            this.idGlareThreshold = idGlareThreshold;
            return this;
        }

        public Builder setIdBlurThreshold(float idBlurThreshold) {
            this.idBlurThreshold = idBlurThreshold;
            return this;
        }

        /**
         * Timeouts likewise accept zero and negative values unchanged.
         */
        public Builder setIdAutoCaptureTimeout(int idAutoCaptureTimeout) {
            this.idAutoCaptureTimeout = idAutoCaptureTimeout;
            return this;
        }

        public Builder setSelfieAutoCaptureTimeout(int selfieAutoCaptureTimeout) {
            this.selfieAutoCaptureTimeout = selfieAutoCaptureTimeout;
            return this;
        }

        /**
         * Replaces the empty-string default; null is stored as null.
         */
        public Builder setLocalizationLanguage(String localizationLanguage) {
            this.localizationLanguage = localizationLanguage;
            return this;
        }

        /**
         * Passing null puts the Builder back in the no-theme state.
         */
        public Builder setThemeConfiguration(ThemeConfiguration themeConfiguration) {
            this.themeConfiguration = themeConfiguration;
            return this;
        }

        public Builder setCurpValidationEnabled(boolean curpValidationEnabled) {
            this.curpValidationEnabled = curpValidationEnabled;
            return this;
        }

        public Builder setCancelAllowed(boolean cancelAllowed) {
            this.cancelAllowed = cancelAllowed;
            return this;
        }

        public Builder setVideoRecordingEnabled(boolean videoRecordingEnabled) {
            this.videoRecordingEnabled = videoRecordingEnabled;
            return this;
        }

        public Builder setWaitForTutorials(boolean waitForTutorials) {
            this.waitForTutorials = waitForTutorials;
            return this;
        }

        public Builder setContinueEnabled(boolean continueEnabled) {
            this.continueEnabled = continueEnabled;
            return this;
        }

        public Builder setFetchCroppedIdFace(boolean fetchCroppedIdFace) {
            this.fetchCroppedIdFace = fetchCroppedIdFace;
            return this;
        }

        public Builder setSelfieTutorialAnimated(boolean selfieTutorialAnimated) {
            this.selfieTutorialAnimated = selfieTutorialAnimated;
            return this;
        }

        public Builder setVideoSelfieTutorialAnimated(boolean videoSelfieTutorialAnimated) {
            this.videoSelfieTutorialAnimated = videoSelfieTutorialAnimated;
            return this;
        }

        public Builder setStatisticsEnabled(boolean statisticsEnabled) {
            this.statisticsEnabled = statisticsEnabled;
            return this;
        }

        public Builder setIdImageDownloadEnabled(boolean idImageDownloadEnabled) {
            this.idImageDownloadEnabled = idImageDownloadEnabled;
            return this;
        }

        public Builder setProceedOnGrant(boolean proceedOnGrant) {
            this.proceedOnGrant = proceedOnGrant;
            return this;
        }

        public Builder setFailOnDenial(boolean failOnDenial) {
            this.failOnDenial = failOnDenial;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setMaxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public Builder setMaxLivenessAttempts(int maxLivenessAttempts) {
            this.maxLivenessAttempts = maxLivenessAttempts;
            return this;
        }

        public Builder setManualCaptureTimeout(long manualCaptureTimeout) {
            this.manualCaptureTimeout = manualCaptureTimeout;
            return this;
        }

        public Builder setBrightnessThreshold(float brightnessThreshold) {
            this.brightnessThreshold = brightnessThreshold;
            return this;
        }

        /**
         * Can be called more than once: each call returns a new CommonConfig holding the Builder's
         * current values, and later setter calls affect only later builds.
         */
        public CommonConfig build() {
            return new CommonConfig(this);
        }
    }
}
