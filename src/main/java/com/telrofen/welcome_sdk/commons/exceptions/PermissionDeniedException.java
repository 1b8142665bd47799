/*
 * Unchecked, with no message and no cause; the type alone names the failure.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

/**
 * The user refused a permission that the screen needs.
 */
public class PermissionDeniedException extends RuntimeException {
    public PermissionDeniedException() {
        super();
    }
}
