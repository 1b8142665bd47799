package com.telrofen.welcome_sdk;

/**
 * R.string ids under the names the code uses.
 */
public final class Strings {

    private Strings() {
    }
}
