package com.telrofen.welcome_sdk.ui.phone_number;

import com.telrofen.welcome_sdk.base.ScreenView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View contract with a single switch for a loading state, on or off.
 */
public interface PhoneNumberLoadingView extends ScreenView {
  void setLoading(boolean isLoading);

  /**
   * Tells the user the connection is gone and offers to try again, which runs retry.
   */
  void showNoConnectionError(Function0<Unit> retry);
}
