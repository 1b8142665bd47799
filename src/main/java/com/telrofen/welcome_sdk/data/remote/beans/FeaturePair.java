/*
 * Immutable pair of booleans for one ID side, built directly or by parse from a nested JSON
 * object. parse keeps null for an absent object, so callers can tell a missing side from a side
 * whose checks both failed.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * The two checks the backend ran on one side of a scanned ID: the primary and the secondary one.
 */
public final class FeaturePair {
    private final boolean primary;
    private final boolean secondary;

    public FeaturePair(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads {"primary": boolean, "secondary": boolean}; null for a missing side.
     */
    public static FeaturePair parse(JSONObject json) {
        // A missing key inside a present object reads as false.
        return json == null ? null : new FeaturePair(json.optBoolean("primary"), json.optBoolean("secondary"));
    }

    public boolean getPrimary() {
        return primary;
    }

    public boolean getSecondary() {
        return secondary;
    }
}
