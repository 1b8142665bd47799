/*
 * Parses the face recognition section of a score reply into a status, an optional overall value
 * with its outcome, and an existing-user flag, and derives the icon, colour and positive flag from
 * one chosen outcome. All three derived getters go through overallStatus, so they always agree
 * with each other. The one-argument constructor leaves overall null and existingUser false, so
 * such an instance falls back to its section status.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.ResultsParser;

import org.json.JSONObject;

/**
 * The face recognition part of the score reply: its overall status.
 */
public final class FacialRecognitionResults {
    private final ResultsStatus status;
    /**
     * Set only by the constructors; null when the reply had no "overall" object.
     */
    private Pair<String, ResultsStatus> overall;
    private boolean existingUser;

    public FacialRecognitionResults(ResultsStatus status) {
        this.status = status;
    }

    public FacialRecognitionResults(ResultsStatus status, Pair<String, ResultsStatus> overall, boolean existingUser) {
        this.status = status;
        this.overall = overall;
        this.existingUser = existingUser;
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static FacialRecognitionResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        // ResultsStatus.valueOf throws IllegalArgumentException for a status string that names no
        // constant, so an unexpected value fails the whole parse; a missing status stays null.
        return new FacialRecognitionResults(status == null ? null : ResultsStatus.valueOf(status),
                entry(json, "overall"), json.optBoolean("existingUser"));
    }

    /** The value and outcome under the given key, or null when the reply has none. */
    private static Pair<String, ResultsStatus> entry(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : ResultsParser.parseStatus(value);
    }

    public ResultsStatus getStatus() {
        return status;
    }

    /** The overall score with its outcome, or null when the reply has none. */
    public Pair<String, ResultsStatus> getOverallScoreAndResultStatus() {
        return overall;
    }

    public boolean getOverallStatusIsPositive() {
        return overallStatus().isPositive();
    }

    /** Whether the face already belongs to a known user. */
    public boolean isExistingUser() {
        return existingUser;
    }

    /** The overall score as shown on the tab, or null when the reply has none. */
    public String getOverallScore() {
        return overall == null ? null : overall.first;
    }

    public int getOverallStatusIconResId() {
        return overallStatus().getIconResId();
    }

    public int getOverallStatusColorResId() {
        return overallStatus().getColorResId();
    }

    /** The outcome of the overall score, else the section's status; a missing one counts as failed. */
    private ResultsStatus overallStatus() {
        // Example: overall ("87", MANUAL) with status OK gives MANUAL; overall null with status
        // null gives FAIL.
        if (overall != null && overall.second != null) {
            return overall.second;
        }
        return status == null ? ResultsStatus.FAIL : status;
    }
}
