/*
 * Email address screen view type; it declares nothing beyond what ScreenView requires.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface EmailAddressPresenter extends ScreenView {
}
