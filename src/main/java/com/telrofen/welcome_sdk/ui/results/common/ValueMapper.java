/*
 * Single-method contract that converts one int into another.
 */
package com.telrofen.welcome_sdk.ui.results.common;

public interface ValueMapper {
    int map(int input);
}
