/*
 * Reads the body once as text and keeps its "url" entry. A missing key leaves the URL null rather
 * than failing, so callers must check it before uploading.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An upload URL handed out by the backend for a recording.
 */
public final class ProtectedValue {
    private final String url;

    public ProtectedValue(String url) {
        this.url = url;
    }

    /**
     * Reads {"url": "..."}.
     */
    public static ProtectedValue parse(ResponseBody body) throws IOException, JSONException {
        return new ProtectedValue(new JSONObject(body.string()).optString("url", null));
    }

    public String getUrl() {
        return url;
    }
}
