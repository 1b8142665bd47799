/*
 * Unchecked, with no message and no cause; the type alone names the failure.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

/**
 * The recorded video selfie could not be uploaded.
 */
public class VideoUploadException extends RuntimeException {
    public VideoUploadException() {
        super();
    }
}
