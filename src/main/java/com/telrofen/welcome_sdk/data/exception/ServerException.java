/*
 * Server failure, caught together with its siblings by catching BaseException.
 */
package com.telrofen.welcome_sdk.data.exception;

@SuppressWarnings("WeakerAccess")
public final class ServerException
        extends BaseException {
}
