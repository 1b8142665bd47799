package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * The government validation part of the score reply: its overall status.
 */
public final class GovernmentValidationResults {
    private final ResultsStatus status;

    public GovernmentValidationResults(ResultsStatus status) {
        this.status = status;
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static GovernmentValidationResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        return new GovernmentValidationResults(status == null ? null : ResultsStatus.valueOf(status));
    }

    public ResultsStatus getStatus() {
        return status;
    }
}
