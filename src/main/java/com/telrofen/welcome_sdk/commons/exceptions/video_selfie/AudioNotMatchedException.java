/*
 * Unchecked, with no message and no cause, so callers tell it apart by type only.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

/**
 * The spoken answer of a video selfie did not match the expected one.
 */
public class AudioNotMatchedException extends RuntimeException {
    public AudioNotMatchedException() {
        super();
    }
}
