/*
 * Enumerates the four capture kinds a validation screen can be started for, one value per launch.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * What a validation screen captures: the front or back of an ID, a passport, or a document.
 * Passed to the screen as an intent extra.
 */
public enum ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_PASSPORT,
    SCAN_DOCUMENT
}
