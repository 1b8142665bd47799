/*
 * Empty marker Throwable for cancellation; catch (Exception) does not catch it.
 */
package com.telrofen.welcome_sdk.data.exception;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class CancelledException
extends Throwable {
}
