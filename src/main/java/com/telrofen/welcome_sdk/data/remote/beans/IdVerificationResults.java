/*
 * Parses the ID verification section into a status, an optional overall entry and two maps of
 * named checks: photo security and quality, and ID-specific ones. parse converts each present
 * array with ResultsParser.parseStatusMap and passes null for an absent one, which the constructor
 * turns into the empty default. Icon and colour come from overallStatus, which prefers the overall
 * entry's outcome.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.ResultsParser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ID verification part of the score reply: its overall status.
 */
public final class IdVerificationResults {
    private final ResultsStatus status;
    private Pair<String, ResultsStatus> overall;
    /**
     * Both maps start empty and are replaced only by non-null arguments, so their getters never
     * return null, even after the one-argument constructor.
     */
    private Map<String, Pair<String, ResultsStatus>> photoSecurityAndQuality = new LinkedHashMap<>();
    private Map<String, Pair<String, ResultsStatus>> idSpecific = new LinkedHashMap<>();

    public IdVerificationResults(ResultsStatus status) {
        this.status = status;
    }

    public IdVerificationResults(ResultsStatus status, Pair<String, ResultsStatus> overall,
                                 Map<String, Pair<String, ResultsStatus>> photoSecurityAndQuality,
                                 Map<String, Pair<String, ResultsStatus>> idSpecific) {
        this.status = status;
        this.overall = overall;
        // Each map is checked on its own, so a reply with only one of the two arrays still gets an
        // empty map for the other.
        if (photoSecurityAndQuality != null) {
            this.photoSecurityAndQuality = photoSecurityAndQuality;
        }
        if (idSpecific != null) {
            this.idSpecific = idSpecific;
        }
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static IdVerificationResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        // optJSONArray returns null both for a missing key and for a non-array value, and both
        // cases end as an empty map.
        JSONArray photo = json.optJSONArray("photoSecurityAndQuality");
        JSONArray specific = json.optJSONArray("idSpecific");
        // A status string naming no ResultsStatus constant makes valueOf throw and aborts the
        // parse; a missing one stays null.
        return new IdVerificationResults(status == null ? null : ResultsStatus.valueOf(status),
                entry(json, "overall"),
                photo == null ? null : ResultsParser.parseStatusMap(photo),
                specific == null ? null : ResultsParser.parseStatusMap(specific));
    }

    /** The value and outcome under the given key, or null when the reply has none. */
    private static Pair<String, ResultsStatus> entry(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : ResultsParser.parseStatus(value);
    }

    public ResultsStatus getStatus() {
        return status;
    }

    /** The photo security and quality checks, one value and outcome each, in the reply's order. */
    public Map<String, Pair<String, ResultsStatus>> getPhotoSecurityAndQuality() {
        return photoSecurityAndQuality;
    }

    /** The checks particular to the ID's type, one value and outcome each. */
    public Map<String, Pair<String, ResultsStatus>> getIdSpecific() {
        return idSpecific;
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
        // Example: overall ("92", OK) with status FAIL gives OK, so the tab shows the overall
        // outcome even when the section status differs.
        if (overall != null && overall.second != null) {
            return overall.second;
        }
        return status == null ? ResultsStatus.FAIL : status;
    }
}
