/*
 * An ML_CONSENT step that carries which consent text applies. The text is a ConsentType, whose
 * server strings convert both ways through getType and fromType.
 */
package com.telrofen.welcome_sdk.modules;

/**
 * The user's consent to the use of their data for machine learning.
 */
public final class MachineLearningConsent extends BaseModule {
    private final ConsentType consentType;

    private MachineLearningConsent(ConsentType consentType) {
        super(Modules.ML_CONSENT);
        this.consentType = consentType;
    }

    public ConsentType getConsentType() {
        return consentType;
    }

    /**
     * Which consent text applies; getType() is the type the server takes.
     */
    public enum ConsentType {
        US("US"),
        DEFAULT("DEFAULT");

        /**
         * The server string, which equals the constant's name for both types.
         */
        private final String type;

        ConsentType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /** The consent type with the given server type; DEFAULT for an unknown or missing one. */
        public static ConsentType fromType(String type) {
            for (ConsentType consentType : values()) {
                // Case is ignored, so "us" gives US. Null or any other string matches nothing and
                // yields DEFAULT.
                if (consentType.type.equalsIgnoreCase(type)) {
                    return consentType;
                }
            }
            return DEFAULT;
        }

        /**
         * The same lookup as fromType under another name.
         */
        public static ConsentType fromString(String type) {
            return fromType(type);
        }
    }

    public static final class Builder {
        /**
         * DEFAULT unless setConsentType picks US.
         */
        private ConsentType consentType = ConsentType.DEFAULT;

        public Builder setConsentType(ConsentType consentType) {
            this.consentType = consentType;
            return this;
        }

        public MachineLearningConsent build() {
            return new MachineLearningConsent(consentType);
        }
    }
}
