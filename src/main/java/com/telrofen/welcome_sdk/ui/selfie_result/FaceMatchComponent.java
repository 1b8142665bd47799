/*
 * Marker interface that adds no members to ScreenView and is supplied through
 * FaceMatchComponentFactory.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface FaceMatchComponent extends ScreenView {
}
