/*
 * Holds four fixed int constants in ascending order, which callers inline at compile time.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupY {
    public static final int ResIdLowerA = 2130903045;
    public static final int ResIdLowerB = 2130903046;
    public static final int ResIdLowerC = 2130903048;
    public static final int ResIdLowerD = 2130903049;
}
