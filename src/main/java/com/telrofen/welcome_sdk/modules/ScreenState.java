package com.telrofen.welcome_sdk.modules;

/**
 * Where the screen recording of a session stands.
 */
public enum ScreenState {
    NEW_RECORDING,
    RECORDING,
    CONTINUED_RECORDING
}
