/*
 * A SELFIE step whose Builder collects the tutorial, lenses-check, mask-check and
 * assisted-onboarding flags, which the private constructor copies once. The nested enums name what
 * the selfie is for and where recognition, liveness and face login are decided. Most of them offer
 * a getDefault.
 */
package com.telrofen.welcome_sdk.modules;

/**
 * The selfie capture, with its liveness and recognition options.
 */
public final class SelfieScan extends BaseModule {
    private final boolean showTutorials;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    private final boolean assistedOnboardingEnabled;

    private SelfieScan(Builder builder) {
        super(Modules.SELFIE);
        this.showTutorials = builder.showTutorials;
        this.lensesCheckEnabled = builder.lensesCheckEnabled;
        this.maskCheckEnabled = builder.maskCheckEnabled;
        this.assistedOnboardingEnabled = builder.assistedOnboardingEnabled;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    /** What the selfie is taken for. */
    public enum Mode {
        ENROLL,
        LOGIN,
        MASK_CHECK;

        public static Mode getDefault() {
            // A new selfie enrolls unless a caller picks LOGIN or MASK_CHECK.
            return ENROLL;
        }
    }

    /** Where the face is recognized. */
    public enum FaceRecognitionMode {
        LOCAL,
        SERVER;

        public static FaceRecognitionMode getDefault() {
            // Recognition defaults to SERVER.
            return SERVER;
        }
    }

    /** Where liveness is checked. */
    public enum LivenessDetectionMode {
        LOCAL,
        SERVER;

        public static LivenessDetectionMode getDefault() {
            // Liveness also defaults to SERVER.
            return SERVER;
        }
    }

    /** Where a face login is decided. */
    public enum FaceAuthMode {
        /**
         * Unlike the other enums here, FaceAuthMode has no getDefault.
         */
        LOCAL,
        HYBRID,
        SERVER
    }

    public static final class Builder {
        /**
         * Tutorials and the lenses check start on. The mask check and assisted onboarding start
         * off through Java's default false.
         */
        private boolean showTutorials = true;
        private boolean lensesCheckEnabled = true;
        private boolean maskCheckEnabled;
        private boolean assistedOnboardingEnabled;

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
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

        /**
         * Takes no argument, so once called, assisted onboarding stays on for this builder and no
         * setter turns it back off.
         */
        public Builder setAssistedOnboardingEnabled() {
            this.assistedOnboardingEnabled = true;
            return this;
        }

        public SelfieScan build() {
            return new SelfieScan(this);
        }
    }
}
