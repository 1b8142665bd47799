/*
 * Holds the reply to joining the conference queue, built by fromResponse from a JSON response
 * body.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of joining the conference queue: the position and the queue name.
 */
public final class ResultCallback {
    private final int position;
    private final String queueName;

    public ResultCallback(int position, String queueName) {
        this.position = position;
        this.queueName = queueName;
    }

    /**
     * Reads {"position", "queueName"}.
     */
    public static ResultCallback fromResponse(ResponseBody body) throws IOException, JSONException {
        // The body text is read whole here, so this body cannot be read again afterwards.
        JSONObject json = new JSONObject(body.string());
        // A missing or non-numeric position becomes 0, and a missing queueName becomes null rather
        // than an empty string.
        return new ResultCallback(json.optInt("position"), json.optString("queueName", null));
    }

    public int getPosition() {
        return position;
    }

    public String getQueueName() {
        return queueName;
    }
}
