/*
 * Parses the accept-or-reject reply into a single mutable flag, and the setter lets callers
 * overwrite the parsed result afterwards. The body is consumed by the read, and a body that is not
 * a JSON object throws JSONException.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the calls that only say whether the backend accepted the request.
 */
public final class ResponseSuccess {
    private boolean success;

    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Reads {"success": boolean}; a missing value counts as false.
     */
    public static ResponseSuccess parse(ResponseBody body) throws IOException, JSONException {
        return new ResponseSuccess(new JSONObject(body.string()).optBoolean("success"));
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
