/*
 * Common supertype for network, server and timeout failures; it extends Throwable directly and
 * holds no state.
 */
package com.telrofen.welcome_sdk.data.exception;

public class BaseException
        extends Throwable {
}
