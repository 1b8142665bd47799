package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * Outcome of one verification check, as the backend names it: passed, failed, or left for a
 * manual review.
 */
public enum ResultsStatus {
    OK,
    FAIL,
    MANUAL
}
