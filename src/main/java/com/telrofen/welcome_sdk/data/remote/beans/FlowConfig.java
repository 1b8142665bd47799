/*
 * Immutable session settings created by fromResponse from the reply body, or by the four-argument
 * constructor, which chains to the full one with null token and ids so only the limits are set.
 * All seven values are fixed at construction and only read through getters.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of starting an onboarding session: the session's token, interview id and external id,
 * and the length and count limits the backend sets for the session's inputs. Only the limits are
 * kept in the local store.
 */
public final class FlowConfig {
    private final String token;
    private final String interviewId;
    private final String externalId;
    private final int minLength;
    private final int maxLength;
    private final int minCount;
    private final int maxCount;

    /**
     * Used where only the limits matter; getToken, getInterviewId and getExternalId then return
     * null.
     */
    public FlowConfig(int minLength, int maxLength, int minCount, int maxCount) {
        this(null, null, null, minLength, maxLength, minCount, maxCount);
    }

    public FlowConfig(String token, String interviewId, String externalId, int minLength, int maxLength,
                      int minCount, int maxCount) {
        this.token = token;
        this.interviewId = interviewId;
        this.externalId = externalId;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    /**
     * Reads {"token", "interviewId", "externalId", "minLength", "maxLength", "minCount",
     * "maxCount"}.
     */
    public static FlowConfig fromResponse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // Missing limits read as 0 and missing ids as null; the values are stored as given, with
        // no range check between each minimum and maximum.
        return new FlowConfig(json.optString("token", null), json.optString("interviewId", null),
                json.optString("externalId", null), json.optInt("minLength"), json.optInt("maxLength"),
                json.optInt("minCount"), json.optInt("maxCount"));
    }

    public String getToken() {
        return token;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
