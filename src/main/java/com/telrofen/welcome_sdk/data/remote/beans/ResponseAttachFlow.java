/*
 * Parses the attach reply into one flag. optBoolean without a fallback gives false when "success"
 * is missing or not a boolean or boolean text, so an absent flag reads as failure; a body that is
 * not a JSON object throws JSONException.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of attaching flows to the session.
 */
public final class ResponseAttachFlow {
    private final boolean success;

    public ResponseAttachFlow(boolean success) {
        this.success = success;
    }

    /**
     * Reads {"success"}.
     */
    public static ResponseAttachFlow parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        return new ResponseAttachFlow(json.optBoolean("success"));
    }

    public boolean isSuccess() {
        return success;
    }
}
