/*
 * Holds the onboarding session's result text and status code, both read by fromJson from one JSON
 * response body.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the onboarding session.
 */
public final class SessionResult {
    private final String result;
    private final int status;

    public SessionResult(String result, int status) {
        this.result = result;
        this.status = status;
    }

    /**
     * Reads {"result", "status"}; the status code is that of the validation screen (0 and -1 done,
     * 2 to 9 failed), and pending (1) when the reply has none.
     */
    public static SessionResult fromJson(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // optInt also falls back to 1 when status is present but not numeric, so such a reply
        // reads as pending too; a missing result gives null.
        return new SessionResult(json.optString("result", null), json.optInt("status", 1));
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
