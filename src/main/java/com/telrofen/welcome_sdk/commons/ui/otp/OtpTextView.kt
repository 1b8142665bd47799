/*
 * Keeps the code in one edit text capped at OTP_LENGTH characters and mirrors it into a row of
 * equally wide cells after every change. Each change clears the error flag, redraws the cells and
 * notifies the listener, and it also reports the whole code whenever its length reaches
 * OTP_LENGTH. Tapping the view focuses the edit text and asks for the keyboard.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The one-time-code input: a row of [OtpDigitView] cells over a hidden [OtpEditText] that takes the
 * typing. The cell to type next is shown selected (state 1), typed and later cells default (0), and
 * every cell disabled (-1) while the view is disabled or in error (2) after [showError].
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val digits = ArrayList<OtpDigitView>(OTP_LENGTH)
    private val editText = OtpEditText(context)
    private var otpListener: OtpListener? = null
    private var error = false

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        repeat(OTP_LENGTH) {
            // Each cell is built with this view's attributes, so the same XML attributes reach
            // every cell.
            val digit = OtpDigitView(context, attrs)
            row.addView(digit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            digits.add(digit)
        }
        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Trims typed or pasted text to six characters, so the code never runs past the cells.
        editText.filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Any edit, clearOtp included, ends the error shown by showError.
                error = false
                showDigits()
                otpListener?.onOtpChanged()
                val otp = currentOtp()
                // Fires on every change that leaves six characters, not only the first time the
                // code fills.
                if (otp.length == OTP_LENGTH) {
                    otpListener?.onOtpComplete(otp)
                }
            }
        })
        // Added after the row and sized to the whole view, so it sits above the cells.
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The no-argument requestFocus reaches the overridden two-argument form below.
        setOnClickListener { requestFocus() }
        showDigits()
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /** The code typed so far. */
    fun currentOtp(): String = editText.text?.toString() ?: ""

    fun clearOtp() {
        editText.setText("")
    }

    /** Marks every cell as wrong until the code changes. */
    fun showError() {
        error = true
        showDigits()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        showDigits()
    }

    /** Focuses the hidden input and opens the keyboard on it. */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val focused = editText.requestFocus()
        val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is asked for even when focus was refused.
        keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        return focused
    }

    private fun showDigits() {
        val otp = currentOtp()
        digits.forEachIndexed { index, digit ->
            digit.setText(if (index < otp.length) otp[index].toString() else "")
            digit.setViewState(
                when {
                    // Order settles overlaps: disabled wins over error, and error over selection.
                    // For the code 12, cells 0 and 1 show 1 and 2, cell 2 is selected and cells 3
                    // to 5 stay default; with six digits no cell is selected.
                    !isEnabled -> -1
                    error -> 2
                    index == otp.length -> 1
                    else -> 0
                }
            )
        }
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
