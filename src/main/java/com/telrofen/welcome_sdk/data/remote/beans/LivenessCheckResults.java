/*
 * Turns the liveness section of a score reply into a section status plus up to three
 * value-and-outcome pairs, and derives the icon and colour shown for the overall result. parse is
 * the entry point: it reads the section's status text and hands each nested object to
 * ResultsParser.parseStatus through entry. The display getters both go through overallStatus, so
 * icon and colour always come from the same outcome. That outcome is the overall pair's own one
 * when set, else the section status, else FAIL.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.ResultsParser;

import org.json.JSONObject;

/**
 * The liveness part of the score reply: its overall status.
 */
public final class LivenessCheckResults {
    private final ResultsStatus status;
    /**
     * The three pairs stay null when the one-argument constructor is used or when the reply lacks
     * the key, so callers must check the pair before reading first or second.
     */
    private Pair<String, ResultsStatus> overall;
    private Pair<String, ResultsStatus> livenessScore;
    private Pair<String, ResultsStatus> photoQuality;

    public LivenessCheckResults(ResultsStatus status) {
        this.status = status;
    }

    public LivenessCheckResults(ResultsStatus status, Pair<String, ResultsStatus> overall,
                                Pair<String, ResultsStatus> livenessScore, Pair<String, ResultsStatus> photoQuality) {
        this.status = status;
        this.overall = overall;
        this.livenessScore = livenessScore;
        this.photoQuality = photoQuality;
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static LivenessCheckResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString with a null fallback gives null for a missing key, so the status stays null
        // instead of failing; a present value must spell a ResultsStatus constant exactly, since
        // valueOf throws IllegalArgumentException otherwise, for example on "fail" in lower case.
        String status = json.optString("status", null);
        return new LivenessCheckResults(status == null ? null : ResultsStatus.valueOf(status),
                entry(json, "overall"), entry(json, "livenessScore"), entry(json, "photoQuality"));
    }

    /** The value and outcome under the given key, or null when the reply has none. */
    private static Pair<String, ResultsStatus> entry(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : ResultsParser.parseStatus(value);
    }

    public ResultsStatus getStatus() {
        return status;
    }

    public Pair<String, ResultsStatus> getLivenessScore() {
        return livenessScore;
    }

    public Pair<String, ResultsStatus> getPhotoQuality() {
        return photoQuality;
    }

    /** The overall score as shown on the tab, or null when the reply has none. */
    public String getOverallScore() {
        // A pair whose first value is null also yields null here, so callers cannot tell an absent
        // pair from an empty value.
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
        // An overall pair with a set outcome wins over the section status, even when that status
        // is FAIL.
        if (overall != null && overall.second != null) {
            return overall.second;
        }
        // With no usable pair and no section status, the tab shows the FAIL icon and colour.
        return status == null ? ResultsStatus.FAIL : status;
    }
}
