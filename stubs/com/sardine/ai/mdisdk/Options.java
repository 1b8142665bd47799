// Stand-in for the Sardine device-intelligence SDK (com.sardine.ai.mdisdk), which is not served
// anywhere: it keeps the options it is given and collects and sends nothing.
package com.sardine.ai.mdisdk;

public final class Options {
    final String clientId;
    final String parentSessionKey;
    final String sessionKey;
    final String userId;
    final String environment;

    Options(Builder builder) {
        clientId = builder.clientId;
        parentSessionKey = builder.parentSessionKey;
        sessionKey = builder.sessionKey;
        userId = builder.userId;
        environment = builder.environment;
    }

    public static final class Builder {
        private String clientId;
        private String parentSessionKey;
        private String sessionKey;
        private String userId;
        private String environment;

        public Builder setClientID(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setParentSessionKey(String parentSessionKey) {
            this.parentSessionKey = parentSessionKey;
            return this;
        }

        public Builder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
