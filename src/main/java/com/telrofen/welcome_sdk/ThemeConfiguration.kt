package com.telrofen.welcome_sdk

/**
 * Style resource ids the SDK's views take instead of their defaults; -1 leaves a view's own style.
 */
data class ThemeConfiguration @JvmOverloads constructor(
    val buttonPrimaryBigStyle: Int = -1,
    val buttonPrimaryBigAltStyle: Int = -1,
    val buttonPrimaryMediumStyle: Int = -1,
    val buttonPrimarySmallStyle: Int = -1,
    val buttonSecondaryBigStyle: Int = -1,
    val buttonSecondaryMediumStyle: Int = -1,
    val buttonSecondarySmallStyle: Int = -1,
    val buttonTextBigStyle: Int = -1,
    val buttonTextMediumStyle: Int = -1,
    val buttonTextSmallStyle: Int = -1,
    val buttonNeedHelpStyle: Int = -1,
    val buttonNeedHelpManualCaptureStyle: Int = -1,
    val inputSpecialStyle: Int = -1,
    val inputBigStyle: Int = -1,
    val inputSmallStyle: Int = -1,
    val inputEditTextStyle: Int = -1,
    val inputEditTextErrorStyle: Int = -1,
    val inputSpinnerStyle: Int = -1,
    val dividerStyle: Int = -1,
    val countdownAnimationBackgroundStyle: Int = -1,
    val spinnerStyle: Int = -1
)
