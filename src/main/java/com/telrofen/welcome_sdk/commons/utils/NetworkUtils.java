/*
 * Keeps a single process-wide flag, written by enableSSLPinning and read by
 * hasToUseSecuredNetwork, where the last write wins.
 */
package com.telrofen.welcome_sdk.commons.utils;

import okhttp3.OkHttpClient;

/**
 * Whether the SDK talks to its backend over the certificate-pinned client. Pinning (done by
 * {@link com.telrofen.welcome_sdk.commons.interceptor.SslPinningInterceptor}) needs TLS, so it is
 * in force only for an https base URL; over plain http the unpinned services are used.
 */
public final class NetworkUtils {
    /**
     * volatile so that a value written on the thread that builds the client is seen by other
     * threads.
     */
    private static volatile boolean securedNetwork;

    private NetworkUtils() {
    }

    /** Called while the pinned client is built for the given base URL. */
    public static void enableSSLPinning(OkHttpClient.Builder builder, String baseUrl) {
        securedNetwork = baseUrl != null && baseUrl.regionMatches(true, 0, "https://", 0, 8);
    }

    public static boolean hasToUseSecuredNetwork() {
        return securedNetwork;
    }
}
