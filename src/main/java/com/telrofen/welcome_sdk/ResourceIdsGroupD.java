/*
 * Holds three fixed int constants, which callers inline at compile time.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupD {
    public static final int ResIdLowerA = 2131296272;
    public static final int ResIdLowerB = 2131296273;
    public static final int ResIdLowerC = 2131296277;
}
