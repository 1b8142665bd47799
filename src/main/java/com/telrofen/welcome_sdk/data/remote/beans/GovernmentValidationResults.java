/*
 * Parses the government validation section into a status, a nested validation state, the overall
 * and recognition-confidence entries and an ordered map of OCR field checks. parse pulls each part
 * out with optJSONObject or optJSONArray, hands present ones to ResultsParser and passes null for
 * absent ones. The icon and colour getters both read overallStatus, so they always show the same
 * outcome.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.ResultsParser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The government validation part of the score reply: its overall status.
 */
public final class GovernmentValidationResults {
    private final ResultsStatus status;
    private Pair<String, Pair<String, ResultsStatus>> validationStatus;
    private Pair<String, ResultsStatus> overall;
    private Pair<String, ResultsStatus> recognitionConfidence;
    /**
     * Starts as an empty LinkedHashMap and is replaced only by a non-null argument, so
     * getOcrValidationMap never returns null.
     */
    private Map<String, Pair<String, ResultsStatus>> ocrValidationMap = new LinkedHashMap<>();

    public GovernmentValidationResults(ResultsStatus status) {
        this.status = status;
    }

    public GovernmentValidationResults(ResultsStatus status, Pair<String, Pair<String, ResultsStatus>> validationStatus,
                                       Pair<String, ResultsStatus> overall, Pair<String, ResultsStatus> recognitionConfidence,
                                       Map<String, Pair<String, ResultsStatus>> ocrValidationMap) {
        this.status = status;
        this.validationStatus = validationStatus;
        this.overall = overall;
        this.recognitionConfidence = recognitionConfidence;
        // Guarding null keeps the empty default, so a reply without "ocrValidation" gives an empty
        // map instead of null.
        if (ocrValidationMap != null) {
            this.ocrValidationMap = ocrValidationMap;
        }
    }

    /**
     * Reads {"status": "OK" | "FAIL" | "MANUAL"}; null when the section is absent.
     */
    public static GovernmentValidationResults parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String status = json.optString("status", null);
        // A key present with a value of the wrong type also yields null here, because
        // optJSONObject and optJSONArray return null on a type mismatch.
        JSONObject validation = json.optJSONObject("validationStatus");
        JSONArray ocr = json.optJSONArray("ocrValidation");
        // A status string naming no constant makes valueOf throw, aborting the parse.
        return new GovernmentValidationResults(status == null ? null : ResultsStatus.valueOf(status),
                validation == null ? null : ResultsParser.parseNestedStatus(validation),
                entry(json, "overall"), entry(json, "recognitionConfidence"),
                ocr == null ? null : ResultsParser.parseStatusMap(ocr));
    }

    /** The value and outcome under the given key, or null when the reply has none. */
    private static Pair<String, ResultsStatus> entry(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : ResultsParser.parseStatus(value);
    }

    /**
     * Returns the raw section status, which may be null; only overallStatus substitutes FAIL.
     */
    public ResultsStatus getOverallStatus() {
        return status;
    }

    /**
     * The check's state: its name and, inside, the numeric status code (2 to 9 are errors) with
     * its outcome; null when the reply has none.
     */
    public Pair<String, Pair<String, ResultsStatus>> getStatus() {
        return validationStatus;
    }

    public Pair<String, ResultsStatus> getRecognitionConfidence() {
        return recognitionConfidence;
    }

    /** One value and outcome per OCR field the government records were checked against. */
    public Map<String, Pair<String, ResultsStatus>> getOcrValidationMap() {
        return ocrValidationMap;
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
        // Example: overall null with status MANUAL gives MANUAL; overall ("3", null) with status
        // null gives FAIL, since an entry without an outcome is skipped.
        if (overall != null && overall.second != null) {
            return overall.second;
        }
        return status == null ? ResultsStatus.FAIL : status;
    }
}
