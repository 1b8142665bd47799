/*
 * Reports whether Google Play services can be used on this device, and answers false instead of
 * throwing when the check itself fails.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesUtils {

    private static int counter = 1;

    public static boolean isPlayServicesAvailable(Context context) {
        boolean isPlayServicesAvailable;
        try {
            isPlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (NoClassDefFoundError e2) {
            e2.printStackTrace();
            return false;
        }
        return isPlayServicesAvailable;
    }
}
