/*
 * Marker screen contract for the name step that adds nothing to ScreenView.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface NameView extends ScreenView {
}
