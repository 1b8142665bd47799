/*
 * Mutable holder for two ints; both fields are public, so callers read and overwrite them
 * directly.
 */
package com.telrofen.welcome_sdk.data.api;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
