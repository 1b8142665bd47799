/*
 * Answers whether HMS Core is installed by asking the package manager for its package.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Presence of Huawei Mobile Services, the location provider of devices without Play services.
 */
public final class HmsUtils {
    static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HmsUtils() {
    }

    public static boolean isHmsAvailable(Context context) {
        try {
            // Flags 0 asks for no extra info, since the call only has to succeed;
            // NameNotFoundException means the package is absent.
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
