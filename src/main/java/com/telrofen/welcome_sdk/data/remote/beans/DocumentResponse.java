/*
 * Immutable record of one upload reply, filled by parse from the body's JSON, with fromResponse as
 * a second entry point that only delegates to parse. Each field is set once at construction and
 * exposed through getters alone, so an instance can be held and passed around unchanged. Missing
 * keys never throw here: they fall back to the org.json defaults noted at parse.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a document upload: whether it was accepted (else why not), the image quality
 * figures, and what the backend recognised on the document.
 */
public final class DocumentResponse {
    private final boolean success;
    private final String failReason;
    private final int qualityScore;
    private final int clarityScore;
    private final double distortion;
    private final boolean validDocument;
    private final String classifiedIdType;
    private final String issueName;
    private final int issueYear;
    private final String countryCode;

    public DocumentResponse(boolean success, String failReason, int qualityScore, int clarityScore, double distortion, boolean validDocument, String classifiedIdType, String issueName, int issueYear, String countryCode) {
        this.success = success;
        this.failReason = failReason;
        this.qualityScore = qualityScore;
        this.clarityScore = clarityScore;
        this.distortion = distortion;
        this.validDocument = validDocument;
        this.classifiedIdType = classifiedIdType;
        this.issueName = issueName;
        this.issueYear = issueYear;
        this.countryCode = countryCode;
    }

    /**
     * Reads {"success", "failReason", "qualityScore", "clarityScore", "distortion", "validDocument", "classifiedIdType", "issueName", "issueYear", "countryCode"}.
     */
    public static DocumentResponse parse(ResponseBody body) throws IOException, JSONException {
        // body.string() consumes the OkHttp body, so the same body cannot be parsed again after
        // this call, whether through parse or fromResponse.
        JSONObject json = new JSONObject(body.string());
        // Absent keys give false, 0 or null, and distortion becomes NaN, so a reply missing
        // "success" reads as failed and a missing issueYear reads as 0, not as an error.
        return new DocumentResponse(json.optBoolean("success"), json.optString("failReason", null), json.optInt("qualityScore"), json.optInt("clarityScore"), json.optDouble("distortion"), json.optBoolean("validDocument"), json.optString("classifiedIdType", null), json.optString("issueName", null), json.optInt("issueYear"), json.optString("countryCode", null));
    }

    /**
     * Gives the same result as parse; either name may be used.
     */
    public static DocumentResponse fromResponse(ResponseBody body) throws IOException, JSONException {
        return parse(body);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public int getClarityScore() {
        return clarityScore;
    }

    public double getDistortion() {
        return distortion;
    }

    public boolean isValidDocument() {
        return validDocument;
    }

    public String getClassifiedIdType() {
        return classifiedIdType;
    }

    public String issueName() {
        return issueName;
    }

    public int issueYear() {
        return issueYear;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
