/*
 * Empty ScreenView subtype that types the view given to FallbackIdScanPresenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface BackComponent extends ScreenView {
}
