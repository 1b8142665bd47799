/*
 * Pairs a key with the text issued under it. fromResponse parses one JSON response body into the
 * pair, and the getters only read the values back.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text with the key it was issued under, such as a consent text and its token.
 */
public final class StringBundle {
    private final String key;
    private final String value;

    public StringBundle(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads {"key": "...", "value": "..."}.
     */
    public static StringBundle fromResponse(ResponseBody body) throws IOException, JSONException {
        // string() reads the whole body, and an OkHttp body can be consumed only once. Text that
        // is not a JSON object throws JSONException.
        JSONObject json = new JSONObject(body.string());
        // Each field falls back to null on its own when its key is absent, so callers must check
        // both.
        return new StringBundle(json.optString("key", null), json.optString("value", null));
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
