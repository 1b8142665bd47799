package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * The liveness part of the score reply: its overall status.
 */
public final class LivenessCheckResults {
    private final ResultsStatus status;

    public LivenessCheckResults(ResultsStatus status) {
        this.status = status;
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static LivenessCheckResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        return new LivenessCheckResults(status == null ? null : ResultsStatus.valueOf(status));
    }

    public ResultsStatus getStatus() {
        return status;
    }
}
