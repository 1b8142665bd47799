/*
 * Holds one fixed int constant, which callers inline at compile time.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupZ {
    public static final int ResIdLowerA = 2131034135;
}
