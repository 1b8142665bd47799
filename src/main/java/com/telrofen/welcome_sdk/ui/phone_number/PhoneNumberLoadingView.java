package com.telrofen.welcome_sdk.ui.phone_number;

import com.telrofen.welcome_sdk.base.ScreenView;

/**
 * View contract with a single switch for a loading state, on or off.
 */
public interface PhoneNumberLoadingView extends ScreenView {
  void setLoading(boolean isLoading);
}
