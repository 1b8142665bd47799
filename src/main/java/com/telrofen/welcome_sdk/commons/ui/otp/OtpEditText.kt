/*
 * Hidden input field that holds the typed OTP characters: text is transparent, cursor and
 * background are removed, and selection is pinned to the end, so input can only be appended or
 * deleted at the end.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.text.Editable
import android.text.InputType

import androidx.appcompat.widget.AppCompatEditText

/**
 * OTP edit text.
 *
 * @param context Context of this class
 */
@Suppress("MagicNumber")
internal class OtpEditText(context: Context) : AppCompatEditText(context) {

    init {
        configure(context)
    }

    private fun configure(context: Context) {
        setCursorVisible(false)
        setTextColor(context.resources.getColor(android.R.color.transparent))
        setBackgroundDrawable(null)
        inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text: Editable? = this.text

        text?.let {

            // For example, tapping index 1 of a 3-character text calls setSelection(3, 3), which
            // re-enters this method with both ends at the length and then reaches super.
            if (selStart != it.length) {
                setSelection(it.length, it.length)
                return
            }

            if (selEnd != it.length) {
                setSelection(it.length, it.length)
                return
            }
        }

        super.onSelectionChanged(selStart, selEnd)
    }
}
