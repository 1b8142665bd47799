/*
 * Carries four strings: interview id, configuration id, region ISO code and queue name. They are
 * set on a mutable Builder and copied into final fields by build(). Instances have only getters,
 * so a built config never changes.
 */
package com.telrofen.welcome_sdk;

/**
 * The identifiers an onboarding session is started with.
 */
public final class SessionConfig {
    private final String interviewId;
    private final String configurationId;
    private final String regionIsoCode;
    private final String queueName;

    /**
     * Only Builder.build() reaches this constructor, and it copies the references, so later setter
     * calls on the same builder leave an already built config unchanged.
     */
    private SessionConfig(Builder builder) {
        this.interviewId = builder.interviewId;
        this.configurationId = builder.configurationId;
        this.regionIsoCode = builder.regionIsoCode;
        this.queueName = builder.queueName;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getConfigurationId() {
        return configurationId;
    }

    public String getRegionIsoCode() {
        return regionIsoCode;
    }

    public String getQueueName() {
        return queueName;
    }

    /**
     * No setter is required, because build() never validates, so any field not set comes back as
     * null from its getter.
     */
    public static final class Builder {
        private String interviewId;
        private String configurationId;
        private String regionIsoCode;
        private String queueName;

        public Builder setInterviewId(String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        public Builder setRegionIsoCode(String regionIsoCode) {
            this.regionIsoCode = regionIsoCode;
            return this;
        }

        public Builder setQueueName(String queueName) {
            this.queueName = queueName;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
