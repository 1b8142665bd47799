/*
 * Serializable holder of the string resource id for one intro check. @StringRes lets lint flag ids
 * of other resource types.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.StringRes;

import java.io.Serializable;

/**
 * One item the user checks on the intro screen, shown with the given string.
 */
public final class IntroChecks implements Serializable {
    @StringRes
    private final int introCheckResId;

    public IntroChecks(@StringRes int introCheckResId) {
        this.introCheckResId = introCheckResId;
    }

    @StringRes
    public int getIntroCheckResId() {
        return introCheckResId;
    }
}
