package com.telrofen.welcome_sdk.base.dialog;

public interface DialogListener {
    /**
     * OK button of a dialog was clicked
     */
    void onConfirmed();

    /**
     * Dialog was dismissed without confirmation
     */
    void onDismissed();
}
