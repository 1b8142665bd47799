package com.telrofen.welcome_sdk;

/**
 * R.string ids under the names the code uses.
 */
public final class SdkStrings {
    public static final int retrySnackbarMessage = R.string.retry_snackbar_message;
    public static final int retrySnackbarAction = R.string.retry_snackbar_action;

    private SdkStrings() {
    }
}
