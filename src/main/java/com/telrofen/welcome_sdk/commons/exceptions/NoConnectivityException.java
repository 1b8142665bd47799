/*
 * An IOException rather than a runtime type, so an OkHttp interceptor may throw it and calls
 * report it as an I/O failure.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import java.io.IOException;

/**
 * The device has no network connection (thrown by the HTTP stack).
 */
public class NoConnectivityException extends IOException {
    public NoConnectivityException() {
        super();
    }
}
