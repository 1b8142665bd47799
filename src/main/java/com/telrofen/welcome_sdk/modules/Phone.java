/*
 * A PHONE step with one option, fixed at build time: whether the number is confirmed with a
 * one-time code.
 */
package com.telrofen.welcome_sdk.modules;

/**
 * The phone number entry, optionally confirmed with a one-time code.
 */
public final class Phone extends BaseModule {
    private final boolean otpVerificationEnabled;

    private Phone(boolean otpVerificationEnabled) {
        super(Modules.PHONE);
        this.otpVerificationEnabled = otpVerificationEnabled;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    public static final class Builder {
        /**
         * Java's default false leaves the code check off unless the setter turns it on.
         */
        private boolean otpVerificationEnabled;

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Phone build() {
            return new Phone(otpVerificationEnabled);
        }
    }
}
