/*
 * Holds the single status string the server returns for an onboarding session. fromJson reads the
 * whole response body as one JSON object and keeps only its status field.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status of the onboarding session.
 */
public final class SessionStatus {
    private final String status;

    public SessionStatus(String status) {
        this.status = status;
    }

    /**
     * Reads {"status"}.
     */
    public static SessionStatus fromJson(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // A missing status key gives null here, not an empty string.
        return new SessionStatus(json.optString("status", null));
    }

    public String getStatus() {
        return status;
    }
}
