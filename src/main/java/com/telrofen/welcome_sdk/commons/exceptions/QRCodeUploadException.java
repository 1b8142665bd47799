/*
 * Unchecked, with no message and no cause; the type alone names the failure.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

/**
 * The scanned QR code could not be sent to the server.
 */
public class QRCodeUploadException extends RuntimeException {
    public QRCodeUploadException() {
        super();
    }
}
