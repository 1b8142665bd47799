/*
 * Enumerates the frame layouts a validation screen switches between: one fixed layout and two
 * keyed to the orientation of the ID.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * How the capture frame is laid out: the initial frame, or one fitted to an ID detected in
 * landscape or in portrait.
 */
public enum ValidationCallback {
    INITIAL,
    ID_LANDSCAPE,
    ID_PORTRAIT
}
