/*
 * Empty marker Throwable for authentication failures; catch (Exception) does not catch it.
 */
package com.telrofen.welcome_sdk.data.exception;

@SuppressWarnings({"WeakerAccess", "unused", "ThrowableNotThrown", "ThrowableInstanceNeverThrown", "ThrowFromFinallyBlock", "unchecked"})
public final class AuthException
        extends Throwable {
}
