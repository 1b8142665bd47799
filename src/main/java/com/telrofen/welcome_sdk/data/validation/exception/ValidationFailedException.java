package com.telrofen.welcome_sdk.data.validation.exception;

/**
 * The backend did not accept an uploaded document.
 */
public final class ValidationFailedException
        extends Throwable {
}
