/*
 * Callbacks the presenter uses to tell the screen about changes to the signature drawing.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface SignatureFormView extends ScreenView {

    void onSignatureUpdated();

    void onSignatureStateChanged(boolean isActive);

}
