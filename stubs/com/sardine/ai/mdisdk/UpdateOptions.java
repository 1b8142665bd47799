// Stand-in for the Sardine device-intelligence SDK (com.sardine.ai.mdisdk), which is not served
// anywhere: it keeps the options it is given and collects and sends nothing.
package com.sardine.ai.mdisdk;

public final class UpdateOptions {
    final String flow;

    UpdateOptions(Builder builder) {
        flow = builder.flow;
    }

    public static final class Builder {
        private String flow;

        public Builder setFlow(String flow) {
            this.flow = flow;
            return this;
        }

        public UpdateOptions build() {
            return new UpdateOptions(this);
        }
    }
}
