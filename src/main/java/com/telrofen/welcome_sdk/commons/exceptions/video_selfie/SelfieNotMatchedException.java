/*
 * Unchecked, with no message and no cause, so callers tell it apart by type only.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

/**
 * The selfie of the video selfie did not match the user's face.
 */
public class SelfieNotMatchedException extends RuntimeException {
    public SelfieNotMatchedException() {
        super();
    }
}
