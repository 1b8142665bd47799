package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * The face recognition part of the score reply: its overall status.
 */
public final class FacialRecognitionResults {
    private final ResultsStatus status;

    public FacialRecognitionResults(ResultsStatus status) {
        this.status = status;
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static FacialRecognitionResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        return new FacialRecognitionResults(status == null ? null : ResultsStatus.valueOf(status));
    }

    public ResultsStatus getStatus() {
        return status;
    }
}
