package com.telrofen.welcome_sdk.data.validation.exception;

/**
 * The backend rejected a captured document because it is not of the type that was asked for.
 */
public final class DocumentTypeException
        extends Throwable {
}
