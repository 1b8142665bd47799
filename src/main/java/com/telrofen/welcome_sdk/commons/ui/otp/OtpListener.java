package com.telrofen.welcome_sdk.commons.ui.otp;

/**
 * Hears the code that the user types into an {@link OtpTextView}.
 */
public interface OtpListener {
    /** A digit was typed or deleted. */
    void onOtpChanged();

    /** Every digit is filled; otp is the whole code. */
    void onOtpComplete(String otp);
}
