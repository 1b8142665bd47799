/*
 * Maps the R.font ids for the snackbar message, the snackbar action and the OTP digits to code
 * names.
 */
package com.telrofen.welcome_sdk;

/**
 * R.font ids under the names the code uses.
 */
public final class FontRes {
    public static final int snackbarMessage = R.font.snackbar_message;
    public static final int snackbarAction = R.font.snackbar_action;
    public static final int otpDigitFont = R.font.otp_digit_font;

    private FontRes() {
    }
}
