/*
 * Maps each parameter to the string key written into an event's parameter map; getKey() returns
 * that camelCase string, not the constant's name().
 */
package com.telrofen.welcome_sdk.data;

/**
 * Keys of the parameter map sent along with an Event.
 */
public enum ConferenceParams {
    SESSION("session"),
    SESSION_ID("sessionId"),
    SCREEN_NAME("screenName"),
    CAPTURE_MODE("captureMode"),
    TYPE("type");

    private final String key;

    ConferenceParams(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
