/*
 * Unchecked error whose only payload is the message passed to the constructor; no cause is kept.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

/**
 * An SDK error that has no type of its own; the message tells what failed.
 */
public class IncodeGenericError extends RuntimeException {
    public IncodeGenericError(String message) {
        super(message);
    }
}
