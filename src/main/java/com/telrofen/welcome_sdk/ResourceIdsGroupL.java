/*
 * Holds one fixed int constant, which callers inline at compile time.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupL {
    public static final int ResIdLowerA = 2132017152;
}
