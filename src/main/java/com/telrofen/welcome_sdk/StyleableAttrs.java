/*
 * Republishes generated R.styleable attribute arrays and their index constants as static finals,
 * so view code reads styled attributes through these names instead of the generated ones. Each
 * int[] is an attribute set a view passes to obtainStyledAttributes, and each int is a position
 * inside the TypedArray that results. An index is therefore meaningful only with the array it was
 * generated for, for example an OtpView index only with OtpView. The class holds no state and
 * cannot be instantiated.
 */
package com.telrofen.welcome_sdk;

/**
 * R.styleable arrays and indices under the names the code uses.
 */
public final class StyleableAttrs {
    /**
     * The button's attribute set and the index of its android:gravity entry within that set.
     */
    public static final int[] IncodeButton = R.styleable.IncodeButton;
    public static final int IncodeButton_android_gravity = R.styleable.IncodeButton_android_gravity;
    /**
     * The edit text's set; its gravity and inputType indices point into this array, not into the
     * button's.
     */
    public static final int[] IncodeEditText = R.styleable.IncodeEditText;
    public static final int IncodeEditText_android_gravity = R.styleable.IncodeEditText_android_gravity;
    public static final int IncodeEditText_android_inputType = R.styleable.IncodeEditText_android_inputType;
    /**
     * The OTP view's set; the constants after it replace the generated OtpView_otp prefix with
     * OtpView, so OtpViewTextSize is the generated OtpView_otpTextSize index.
     */
    public static final int[] OtpView = R.styleable.OtpView;
    public static final int OtpViewDefaultTextColor = R.styleable.OtpView_otpDefaultTextColor;
    public static final int OtpViewDividerHeight = R.styleable.OtpView_otpDividerHeight;
    public static final int OtpViewDividerMargin = R.styleable.OtpView_otpDividerMargin;
    public static final int OtpViewDividerMarginBottom = R.styleable.OtpView_otpDividerMarginBottom;
    public static final int OtpViewDividerMarginRight = R.styleable.OtpView_otpDividerMarginRight;
    public static final int OtpViewDividerMarginLeft = R.styleable.OtpView_otpDividerMarginLeft;
    public static final int OtpViewDividerMarginTop = R.styleable.OtpView_otpDividerMarginTop;
    public static final int OtpViewEmptyModeEnabled = R.styleable.OtpView_otpEmptyModeEnabled;
    public static final int OtpViewEmptyModeBackground = R.styleable.OtpView_otpEmptyModeBackground;
    public static final int OtpViewDividerEnabled = R.styleable.OtpView_otpDividerEnabled;
    public static final int OtpViewTextSize = R.styleable.OtpView_otpTextSize;
    public static final int OtpViewFont = R.styleable.OtpView_otpFont;
    public static final int OtpViewSelectorDrawable = R.styleable.OtpView_otpSelectorDrawable;
    /**
     * Four selector indices and, below them, four divider colour indices, one per state: selected,
     * default, error and disabled.
     */
    public static final int OtpViewSelectedSelector = R.styleable.OtpView_otpSelectedSelector;
    public static final int OtpViewDefaultSelector = R.styleable.OtpView_otpDefaultSelector;
    public static final int OtpViewErrorSelector = R.styleable.OtpView_otpErrorSelector;
    public static final int OtpViewDisabledSelector = R.styleable.OtpView_otpDisabledSelector;
    public static final int OtpViewSelectedDividerColor = R.styleable.OtpView_otpSelectedDividerColor;
    public static final int OtpViewDefaultDividerColor = R.styleable.OtpView_otpDefaultDividerColor;
    public static final int OtpViewDisabledDividerColor = R.styleable.OtpView_otpDisabledDividerColor;
    public static final int OtpViewErrorDividerColor = R.styleable.OtpView_otpErrorDividerColor;
    /**
     * Keeps its generated name; the index belongs to this array only.
     */
    public static final int[] rsb_PropertyViewBold = R.styleable.rsb_PropertyViewBold;
    public static final int rsb_PropertyViewBold_rsbPropertyBoldName = R.styleable.rsb_PropertyViewBold_rsbPropertyBoldName;

    /**
     * Private, so the holder is never instantiated.
     */
    private StyleableAttrs() {
    }
}
