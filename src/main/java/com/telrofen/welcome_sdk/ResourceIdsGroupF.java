/*
 * Holds two fixed int constants, which callers inline at compile time.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupF {
    public static final int ResIdLowerA = 2131427382;
    public static final int ResIdLowerB = 2131427383;
}
