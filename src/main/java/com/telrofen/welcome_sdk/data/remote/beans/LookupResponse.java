/*
 * Reads the body once as text, parses it as a JSON object and keeps its "value" entry. A missing
 * key leaves the value null, while a body that is not a JSON object throws JSONException.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a lookup of a value the session holds.
 */
public final class LookupResponse {
    private final String value;

    public LookupResponse(String value) {
        this.value = value;
    }

    /**
     * Reads {"value"}.
     */
    public static LookupResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        return new LookupResponse(json.optString("value", null));
    }

    public String getValue() {
        return value;
    }
}
