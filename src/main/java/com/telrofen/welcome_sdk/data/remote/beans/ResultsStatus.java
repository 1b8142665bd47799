/*
 * Maps each backend check outcome to whether it counts as positive, and to the colour and icon
 * resources used to show it.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.DrawableRes;

/**
 * Outcome of one verification check, as the backend names it: passed, failed, or left for a
 * manual review.
 */
public enum ResultsStatus {
    OK,
    FAIL,
    MANUAL;

    /** Only a passed check counts as positive; a manual review does not. */
    public boolean isPositive() {
        return this == OK;
    }

    /** The colour a value with this outcome is shown in. */
    public int getColorResId() {
        // The chain tests OK, then FAIL, so MANUAL is the fallthrough and gets its own colour
        // distinct from failure.
        return this == OK ? ColorRes.resultsStatusOk : this == FAIL ? ColorRes.resultsStatusFail : ColorRes.resultsStatusManual;
    }

    /** The icon shown beside a value with this outcome. */
    public int getIconResId() {
        return this == OK ? DrawableRes.statusOk : this == FAIL ? DrawableRes.STATUS_ERROR : DrawableRes.statusManual;
    }
}
