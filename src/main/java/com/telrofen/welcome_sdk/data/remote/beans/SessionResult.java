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

    public SessionResult(String result) {
        this.result = result;
    }

    /**
     * Reads {"result"}.
     */
    public static SessionResult fromJson(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        return new SessionResult(json.optString("result", null));
    }

    public String getResult() {
        return result;
    }
}
