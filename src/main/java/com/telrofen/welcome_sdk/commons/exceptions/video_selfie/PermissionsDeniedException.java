/*
 * Unchecked, with no message and no cause, so callers tell it apart by type only.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

/**
 * The user refused the camera or microphone permission of the video selfie.
 */
public class PermissionsDeniedException extends RuntimeException {
    public PermissionsDeniedException() {
        super();
    }
}
