/*
 * Parses a reply body into a flow's id and name. fromJson reads the whole body as text and hands
 * the JSONObject to parse, which keeps either field null when its key is missing; a body that is
 * not a JSON object throws JSONException.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A flow the session can run: its id and name.
 */
public final class LoginResponse {
    private final String id;
    private final String name;

    public LoginResponse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads {"id", "name"}.
     */
    public static LoginResponse fromJson(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string() consumes the body, so a response can be parsed only once.
        return parse(new JSONObject(body.string()));
    }

    public static LoginResponse parse(JSONObject json) {
        return new LoginResponse(json.optString("id", null), json.optString("name", null));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
