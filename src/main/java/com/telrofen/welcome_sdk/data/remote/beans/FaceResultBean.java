/*
 * Immutable summary built by fromJson from one reply body; the two nested side objects go to
 * FeaturePair.parse, which yields null for a side the reply omits. Callers read the flags and
 * token through getters and should check singleSided and null before using backScan.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Summary of the ID processing: whether the scan has been fully processed, the token to read its
 * OCR data with, the checks on the front and back sides, and whether the document has one side.
 */
public final class FaceResultBean {
    private final boolean scanComplete;
    private final String ocrToken;
    private final FeaturePair frontScan;
    private final FeaturePair backScan;
    private final boolean singleSided;

    public FaceResultBean(boolean scanComplete, String ocrToken, FeaturePair frontScan, FeaturePair backScan,
                          boolean singleSided) {
        this.scanComplete = scanComplete;
        this.ocrToken = ocrToken;
        this.frontScan = frontScan;
        this.backScan = backScan;
        this.singleSided = singleSided;
    }

    /**
     * Reads {"scanComplete", "ocrToken", "frontScan": {...}, "backScan": {...}, "singleSided"}.
     */
    public static FaceResultBean fromJson(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // Missing booleans read as false and a missing ocrToken as null, so an incomplete reply
        // looks like an unfinished, two-sided scan without throwing.
        return new FaceResultBean(json.optBoolean("scanComplete"), json.optString("ocrToken", null),
                FeaturePair.parse(json.optJSONObject("frontScan")), FeaturePair.parse(json.optJSONObject("backScan")),
                json.optBoolean("singleSided"));
    }

    public boolean isScanComplete() {
        return scanComplete;
    }

    public String getOcrToken() {
        return ocrToken;
    }

    public FeaturePair getFrontScan() {
        return frontScan;
    }

    /**
     * Null when the reply had no backScan object.
     */
    public FeaturePair getBackScan() {
        return backScan;
    }

    public boolean isSingleSided() {
        return singleSided;
    }
}
