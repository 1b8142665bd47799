package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * The ID verification part of the score reply: its overall status.
 */
public final class IdVerificationResults {
    private final ResultsStatus status;

    public IdVerificationResults(ResultsStatus status) {
        this.status = status;
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static IdVerificationResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        return new IdVerificationResults(status == null ? null : ResultsStatus.valueOf(status));
    }

    public ResultsStatus getStatus() {
        return status;
    }
}
