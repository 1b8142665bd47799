/*
 * Plain carrier for a face login or verification reply, whose public, mutable fields are read and
 * written directly. The constructors cover the full reply and two partial ones. Fields a
 * constructor does not set keep Java defaults: null for the strings and hasFaceMask, false for the
 * primitive flags.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * Reply of a face login (1:N) or face verification (1:1), built by FaceLoginParser.
 */
public final class ResponseFaceLogin {
    /** Kept for FaceLoginParser, which reads it before building a reply. */
    public static Object staticMarker;

    public String transactionId;
    public String token;
    public String customerId;
    public String interviewId;
    public String externalId;
    /**
     * After the one-argument boolean constructor, spoofAttempt and existingUser read false by
     * default, not because a reply said so.
     */
    public boolean faceMatch;
    public boolean spoofAttempt;
    public boolean existingUser;
    /**
     * hasFaceMask is boxed, so unlike the primitive flags it can stay null when no constructor
     * value or reply sets it.
     */
    public Boolean hasFaceMask;

    public ResponseFaceLogin() {
    }

    /** A reply decided on the device: only the match result is known. */
    public ResponseFaceLogin(boolean faceMatch) {
        this.faceMatch = faceMatch;
    }

    /** A reply decided on the device for a customer it already knows. */
    public ResponseFaceLogin(String customerId) {
        this.customerId = customerId;
    }

    public ResponseFaceLogin(String transactionId, String token, String customerId, String interviewId,
                             String externalId, boolean faceMatch, boolean spoofAttempt, boolean existingUser,
                             Boolean hasFaceMask) {
        this.transactionId = transactionId;
        this.token = token;
        this.customerId = customerId;
        this.interviewId = interviewId;
        this.externalId = externalId;
        this.faceMatch = faceMatch;
        this.spoofAttempt = spoofAttempt;
        this.existingUser = existingUser;
        this.hasFaceMask = hasFaceMask;
    }
}
