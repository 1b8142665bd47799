/*
 * Unchecked, with no message and no cause, so callers tell it apart by type only.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

/**
 * The video selfie reached its maximum length.
 */
public class MaxVideoLengthReachedException extends RuntimeException {
    public MaxVideoLengthReachedException() {
        super();
    }
}
