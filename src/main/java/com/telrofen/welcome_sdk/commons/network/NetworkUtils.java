/*
 * A static forwarder that adds no logic, so its answer always equals
 * ConnectivityInterceptor.isNetworkAvailable for the same context.
 */
package com.telrofen.welcome_sdk.commons.network;

import android.content.Context;

import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;

/**
 * Connectivity check, under the name some presenters call; the check itself is
 * {@link ConnectivityInterceptor#isNetworkAvailable(Context)}.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ConnectivityInterceptor.isNetworkAvailable(context);
    }
}
