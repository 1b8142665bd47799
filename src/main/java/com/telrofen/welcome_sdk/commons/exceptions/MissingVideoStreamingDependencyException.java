/*
 * Unchecked and without message or cause, so the type alone tells the caller what is missing.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

/**
 * The video-streaming library that the conference needs is not in the host app.
 */
public class MissingVideoStreamingDependencyException extends RuntimeException {
    public MissingVideoStreamingDependencyException() {
        super();
    }
}
