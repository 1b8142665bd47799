/*
 * Immutable face-match result created by fromResponse from one reply body and read through
 * getters. The two flags, the message and three scores are copied from the JSON once; nothing here
 * recomputes or compares them.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a face match between the selfie and the ID: whether the faces match, whether the
 * document was verified, the message, and the face, ID-card and selfie scores.
 */
public final class GeoRecord {
    private final boolean faceMatched;
    private final boolean documentVerified;
    private final String resultMessage;
    /**
     * Scores are stored as doubles exactly as the reply gives them, with no scaling.
     */
    private final double faceScore;
    private final double cardScore;
    private final double selfieScore;

    public GeoRecord(boolean faceMatched, boolean documentVerified, String resultMessage, double faceScore, double cardScore, double selfieScore) {
        this.faceMatched = faceMatched;
        this.documentVerified = documentVerified;
        this.resultMessage = resultMessage;
        this.faceScore = faceScore;
        this.cardScore = cardScore;
        this.selfieScore = selfieScore;
    }

    /**
     * Reads {"faceMatched", "documentVerified", "resultMessage", "faceScore", "cardScore", "selfieScore"}.
     */
    public static GeoRecord fromResponse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // A missing flag reads as false, a missing message as null and a missing score as NaN;
        // since NaN compares false with every number, a threshold check on an absent score fails
        // in both directions.
        return new GeoRecord(json.optBoolean("faceMatched"), json.optBoolean("documentVerified"), json.optString("resultMessage", null), json.optDouble("faceScore"), json.optDouble("cardScore"), json.optDouble("selfieScore"));
    }

    public boolean isFaceMatched() {
        return faceMatched;
    }

    public boolean isDocumentVerified() {
        return documentVerified;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public double getFaceScore() {
        return faceScore;
    }

    public double getCardScore() {
        return cardScore;
    }

    public double getSelfieScore() {
        return selfieScore;
    }
}
