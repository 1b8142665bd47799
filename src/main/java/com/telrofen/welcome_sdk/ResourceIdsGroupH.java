/*
 * Holds two fixed int constants, which callers inline at compile time.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupH {
    public static final int ResIdLowerA = 2131689473;
    public static final int ResIdLowerB = 2131689474;
}
