/*
 * Exposes the captcha seconds-left plurals id; plurals text is picked by quantity at lookup.
 */
package com.telrofen.welcome_sdk;

/**
 * R.plurals ids under the names the code uses.
 */
public final class PluralsRes {
    public static final int secondsLeft = R.plurals.captcha_seconds_left;

    private PluralsRes() {
    }
}
