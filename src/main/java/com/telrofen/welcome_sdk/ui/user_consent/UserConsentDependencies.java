/*
 * Consent screen view type; it adds nothing to ScreenView.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface UserConsentDependencies extends ScreenView {
}
