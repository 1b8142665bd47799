/*
 * Looks up platform and SDK resources by name at run time through Resources.getIdentifier, and
 * falls back to a neutral value when the name is unknown; neither method keeps state between
 * calls.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Look-ups of resources by name.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The height of the status bar in pixels, 0 when the system defines none. */
    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when no such dimension exists, so the check below yields 0
        // instead of throwing.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The string resource named prefix + key (a server-side key, such as an OCR field), or the key
     * itself when the SDK has no such string.
     */
    public static String getTranslatedString(Context context, String prefix, String key) {
        // The name is looked up in the app's package: prefix "ocr_" with key "name" looks for
        // ocr_name and returns "name" if it is absent.
        int id = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
