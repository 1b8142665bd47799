/*
 * Keeps the backend base URL in one static field that the HTTP factory reads when it builds its
 * adapters.
 */
package com.telrofen.welcome_sdk.commons;

/**
 * The backend the SDK talks to: the base URL that the host app passes at set-up.
 */
public final class EnvironmentsConfig {
    public static String baseUrl;

    private EnvironmentsConfig() {
    }
}
