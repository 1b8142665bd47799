/*
 * Maps the two snackbar font-weight integer resource ids to camel-case static constants and holds
 * no other state.
 */
package com.telrofen.welcome_sdk;

/**
 * R.integer ids under the names the code uses.
 */
public final class IntegerRes {
    public static final int snackbarMessageFontWeight = R.integer.snackbar_message_font_weight;
    public static final int snackbarActionFontWeight = R.integer.snackbar_action_font_weight;

    private IntegerRes() {
    }
}
