/*
 * Collects theme attribute ids (R.attr) and style ids (R.style) for the themed buttons, dividers,
 * images, inputs and countdown under the names the code uses; an attr constant names a slot that a
 * theme fills, while a style constant names one fixed style.
 */
package com.telrofen.welcome_sdk;

/**
 * R.style and R.attr ids of the themed widgets under the names the code uses.
 */
public final class DialogThemeIds {
    /**
     * These three are R.attr ids, so they only mean something once resolved against a theme, for
     * example with Theme.resolveAttribute; the R.style ids below can be applied directly.
     */
    public static final int incode_buttonPrimaryBigStyle = R.attr.incode_buttonPrimaryBigStyle;
    public static final int incode_dividerStyle = R.attr.incode_dividerStyle;
    public static final int incode_imageViewStyle = R.attr.incode_imageViewStyle;
    /**
     * incode_fragment_countdown is a style id despite its attr-like name.
     */
    public static final int incode_fragment_countdown = R.style.IncodeFragmentCountdown;
    /**
     * The buttons come in Primary, Secondary and Text families, each in Big, Medium and Small,
     * plus an alternative big primary and two need-help variants.
     */
    public static final int incodeButtonPrimaryBigStyle = R.style.IncodeButtonPrimaryBigStyle;
    public static final int incodeButtonPrimaryBigAltStyle = R.style.IncodeButtonPrimaryBigAltStyle;
    public static final int incodeButtonPrimaryMediumStyle = R.style.IncodeButtonPrimaryMediumStyle;
    public static final int incodeButtonPrimarySmallStyle = R.style.IncodeButtonPrimarySmallStyle;
    public static final int incodeButtonSecondaryBigStyle = R.style.IncodeButtonSecondaryBigStyle;
    public static final int incodeButtonSecondaryMediumStyle = R.style.IncodeButtonSecondaryMediumStyle;
    public static final int incodeButtonSecondarySmallStyle = R.style.IncodeButtonSecondarySmallStyle;
    public static final int incodeButtonTextBigStyle = R.style.IncodeButtonTextBigStyle;
    public static final int incodeButtonTextMediumStyle = R.style.IncodeButtonTextMediumStyle;
    public static final int incodeButtonTextSmallStyle = R.style.IncodeButtonTextSmallStyle;
    public static final int incodeButtonNeedHelpStyle = R.style.IncodeButtonNeedHelpStyle;
    public static final int incodeButtonNeedHelpManualCaptureStyle = R.style.IncodeButtonNeedHelpManualCaptureStyle;
    public static final int incodeInputSpecialStyle = R.style.IncodeInputSpecialStyle;
    public static final int incodeInputBigStyle = R.style.IncodeInputBigStyle;
    public static final int incodeInputSmallStyle = R.style.IncodeInputSmallStyle;
    public static final int incodeInputEditTextStyle = R.style.IncodeInputEditTextStyle;
    public static final int incodeInputEditTextErrorStyle = R.style.IncodeInputEditTextErrorStyle;
    public static final int incodeInputSpinner = R.style.IncodeInputSpinner;

    private DialogThemeIds() {
    }
}
