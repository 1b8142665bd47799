/*
 * Unchecked, so callers need not declare it, and it carries neither message nor cause.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

/**
 * No location source is available on the device.
 */
public class GeolocationUnavailableException extends RuntimeException {
    public GeolocationUnavailableException() {
        super();
    }
}
