/*
 * Turns a ThemeConfiguration into a flat JSON object with one integer per style, and builds one
 * back from such text. serialize writes all 21 fields, including those left at -1, and parse reads
 * the same keys with -1 as the fallback, so parse(serialize(t)) equals t for any t. Null maps to
 * null in both directions, and parse also maps an empty string to null. The key strings are
 * written out separately in the two methods and must stay identical: a key renamed on one side
 * only is read back as -1, with no error.
 */
package com.telrofen.welcome_sdk

import org.json.JSONObject

/**
 * Stores a ThemeConfiguration as a JSON string (one entry per style) and reads it back.
 */
object ThemeConfigurationParser {

    @JvmStatic
    fun parse(text: String?): ThemeConfiguration? {
        // Null and "" both yield null rather than a theme of defaults; whitespace-only text is not
        // caught here and reaches JSONObject, which throws on text that is not an object.
        if (text.isNullOrEmpty()) {
            return null
        }
        // Malformed text makes this constructor throw JSONException, which is not caught, so
        // callers get the exception instead of null.
        val json = JSONObject(text)
        // optInt falls back to -1 for a missing key or a non-numeric value; for example
        // {"dividerStyle":5} yields dividerStyle 5 and every other style -1, which leaves those
        // views on their own styles.
        return ThemeConfiguration(
            buttonPrimaryBigStyle = json.optInt("buttonPrimaryBigStyle", -1),
            buttonPrimaryBigAltStyle = json.optInt("buttonPrimaryBigAltStyle", -1),
            buttonPrimaryMediumStyle = json.optInt("buttonPrimaryMediumStyle", -1),
            buttonPrimarySmallStyle = json.optInt("buttonPrimarySmallStyle", -1),
            buttonSecondaryBigStyle = json.optInt("buttonSecondaryBigStyle", -1),
            buttonSecondaryMediumStyle = json.optInt("buttonSecondaryMediumStyle", -1),
            buttonSecondarySmallStyle = json.optInt("buttonSecondarySmallStyle", -1),
            buttonTextBigStyle = json.optInt("buttonTextBigStyle", -1),
            buttonTextMediumStyle = json.optInt("buttonTextMediumStyle", -1),
            buttonTextSmallStyle = json.optInt("buttonTextSmallStyle", -1),
            buttonNeedHelpStyle = json.optInt("buttonNeedHelpStyle", -1),
            buttonNeedHelpManualCaptureStyle = json.optInt("buttonNeedHelpManualCaptureStyle", -1),
            inputSpecialStyle = json.optInt("inputSpecialStyle", -1),
            inputBigStyle = json.optInt("inputBigStyle", -1),
            inputSmallStyle = json.optInt("inputSmallStyle", -1),
            inputEditTextStyle = json.optInt("inputEditTextStyle", -1),
            inputEditTextErrorStyle = json.optInt("inputEditTextErrorStyle", -1),
            inputSpinnerStyle = json.optInt("inputSpinnerStyle", -1),
            dividerStyle = json.optInt("dividerStyle", -1),
            countdownAnimationBackgroundStyle = json.optInt("countdownAnimationBackgroundStyle", -1),
            spinnerStyle = json.optInt("spinnerStyle", -1)
        )
    }

    @JvmStatic
    fun serialize(theme: ThemeConfiguration?): String? {
        // A null theme gives null rather than "{}", so parse on the stored result also returns
        // null.
        if (theme == null) {
            return null
        }
        // Defaults are written too, so the output always carries all 21 keys; toString gives
        // compact JSON with no line breaks.
        return JSONObject()
            .put("buttonPrimaryBigStyle", theme.buttonPrimaryBigStyle)
            .put("buttonPrimaryBigAltStyle", theme.buttonPrimaryBigAltStyle)
            .put("buttonPrimaryMediumStyle", theme.buttonPrimaryMediumStyle)
            .put("buttonPrimarySmallStyle", theme.buttonPrimarySmallStyle)
            .put("buttonSecondaryBigStyle", theme.buttonSecondaryBigStyle)
            .put("buttonSecondaryMediumStyle", theme.buttonSecondaryMediumStyle)
            .put("buttonSecondarySmallStyle", theme.buttonSecondarySmallStyle)
            .put("buttonTextBigStyle", theme.buttonTextBigStyle)
            .put("buttonTextMediumStyle", theme.buttonTextMediumStyle)
            .put("buttonTextSmallStyle", theme.buttonTextSmallStyle)
            .put("buttonNeedHelpStyle", theme.buttonNeedHelpStyle)
            .put("buttonNeedHelpManualCaptureStyle", theme.buttonNeedHelpManualCaptureStyle)
            .put("inputSpecialStyle", theme.inputSpecialStyle)
            .put("inputBigStyle", theme.inputBigStyle)
            .put("inputSmallStyle", theme.inputSmallStyle)
            .put("inputEditTextStyle", theme.inputEditTextStyle)
            .put("inputEditTextErrorStyle", theme.inputEditTextErrorStyle)
            .put("inputSpinnerStyle", theme.inputSpinnerStyle)
            .put("dividerStyle", theme.dividerStyle)
            .put("countdownAnimationBackgroundStyle", theme.countdownAnimationBackgroundStyle)
            .put("spinnerStyle", theme.spinnerStyle)
            .toString()
    }
}
