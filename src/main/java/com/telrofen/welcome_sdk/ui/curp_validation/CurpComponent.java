/*
 * Adds no members to ScreenView, so any ScreenView contract carries over to this type unchanged.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface CurpComponent extends ScreenView {
}
