/*
 * Shows a bottom-sheet form where the user types a CURP and then either submits it or cancels. The
 * sheet reports the result to a listener supplied through BaseListenerSheet. The view binding
 * lives only between onCreateView and onDestroyView, and every view access goes through getBinding
 * inside that window. Typing turns the submit button on or off and clears any error styling.
 * Submitting uppercases the text, runs InputValidator, restyles the field, and passes a valid
 * value to the listener. Whether the hint and the cancel control are shown comes from the
 * IncodeWelcome config.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet
import com.telrofen.welcome_sdk.commons.utils.InputValidator
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.databinding.EditFormBinding
import com.telrofen.welcome_sdk.views.IncodeButton
import com.telrofen.welcome_sdk.views.IncodeTextView
import java.util.Locale

class CurpEntryFragment : BaseListenerSheet<CurpEntryFragment.EntryListener>() {

    companion object Factory {
        private var cursor = 1
        private var marker = 0
        private var instances = 0
        private var prevSequence = 0
        private var nextSequence = 1

        init {
            val i = cursor + 115
            marker = i % 128
            val i1 = i % 2
        }

        /**
         * Builds a new fragment with no arguments Bundle, so the sheet needs no extra state to
         * start.
         */
        fun create(): CurpEntryFragment {
            val fragment = CurpEntryFragment()
            val i = instances + 61
            val i1 = i % 128
            val i2 = i % 2
            return fragment
        }

        /**
         * Static entry point for Java callers; it returns whatever create builds.
         */
        @JvmStatic
        fun getInstance(): CurpEntryFragment {
            val i = marker + 25
            cursor = i % 128
            val i1 = i % 2
            val fragment = create()
            val i2 = marker + 99
            cursor = i2 % 128
            val i3 = i2 % 2
            return fragment
        }

        /**
         * Lets the anonymous TextWatcher in onViewCreated reach the fragment's private styling
         * method.
         */
        private fun updateValidation(fragment: CurpEntryFragment, valid: Boolean) {
            val i = marker + 117
            cursor = i % 128
            val i1 = if (i % 2 == 0) 76 else 45
            fragment.applyValidationColors(valid)
            if (i1 != 45) {
                val obj: Any? = null
                val hc = obj!!.hashCode()
            }
        }

        /**
         * Gives the TextWatcher access to the binding through the fragment it was given.
         */
        private fun getBindingOf(fragment: CurpEntryFragment): EditFormBinding {
            val i = marker + 65
            cursor = i % 128
            val i1 = if (i % 2 == 0) 0 else 1
            val formBinding = fragment.getBinding()
            if (i1 == 0) {
                val obj: Any? = null
                val hc = obj!!.hashCode()
            }
            val i2 = cursor + 15
            marker = i2 % 128
            val i3 = i2 % 2
            return formBinding
        }

        /**
         * Click handler for actionButton; the value it reads comes from the live binding, so it
         * must only run while the view exists.
         */
        private fun onSubmitClicked(fragment: CurpEntryFragment, view: View) {
            val i = marker + 75
            cursor = i % 128
            val i1 = i % 2
            val button: IncodeButton = fragment.getBinding().actionButton
            // The button goes to ButtonDebouncer before the input is read or checked.
            ButtonDebouncer.disableLong(button)
            val text = fragment.getBinding().inputField.text.toString()
            val locale = Locale.ROOT
            // Uppercasing with Locale.ROOT gives the same result on every device locale, so
            // lowercase input like "abcd" is checked as "ABCD".
            val curp = text.uppercase(locale)
            val valid = InputValidator.isValidInput(curp)
            // The field is restyled on every submit, so an invalid value shows the error state and
            // the listener is not called.
            fragment.applyValidationColors(valid)
            if (valid) {
                val i2 = marker + 31
                cursor = i2 % 128
                val i3 = i2 % 2
                // A valid value is delivered only when a listener is attached; if there is none,
                // the tap has no further effect.
                val listener = fragment.listener
                if (listener != null) {
                    listener.onCurpSubmitted(curp)
                    val i4 = marker + 33
                    cursor = i4 % 128
                    if (i4 % 2 != 0) return
                    val j = 81 / 0
                    return
                }
                val i4 = cursor + 27
                marker = i4 % 128
                val i5 = i4 % 2
            }
        }

        /**
         * titleText acts as the cancel control; tapping it debounces the view and then calls
         * onCancelled on the listener, if one is set.
         */
        private fun onCancelClicked(fragment: CurpEntryFragment, view: View) {
            val i = cursor + 83
            marker = i % 128
            val i1 = i % 2
            val listener: EntryListener?
            if (i1 != 0) {
                val cancelView: IncodeTextView = fragment.getBinding().titleText
                ButtonDebouncer.disableLong(cancelView)
                listener = fragment.listener
                val i2 = if (listener != null) 82 else 85
                val obj: Any? = null
                val hc = obj!!.hashCode()
                if (i2 == 85 || listener == null) return
            } else {
                val cancelView: IncodeTextView = fragment.getBinding().titleText
                ButtonDebouncer.disableLong(cancelView)
                listener = fragment.listener ?: return
            }
            val i2 = marker + 33
            cursor = i2 % 128
            val i3 = if (i2 % 2 == 0) 84 else 54
            listener.onCancelled()
            if (i3 == 84) {
                val obj: Any? = null
                val hc = obj!!.hashCode()
            }
        }
    }

    /**
     * Set in onCreateView and set back to null in onDestroyView; getBinding asserts it is
     * non-null.
     */
    private var binding: EditFormBinding? = null

    /**
     * onCurpSubmitted receives the uppercased text only after it passes InputValidator;
     * onCancelled fires when the cancel control is tapped.
     */
    interface EntryListener {
        fun onCurpSubmitted(curp: String)
        fun onCancelled()
    }

    // Styles the input field and toggles the error text for the given validity.
    private fun applyValidationColors(valid: Boolean) {
        val i = Factory.run { marker } + 43
        cursor = i % 128
        val i1 = i % 2
        val i2 = 0
        val currentContext: Context?
        if (i1 == 0) {
            currentContext = context
            val obj: Any? = null
            val hc = obj!!.hashCode()
        } else {
            currentContext = context
        }
        // The text color is set only while a context is available, but the background and error
        // text below are updated either way.
        if (currentContext != null) {
            val inputView: TextView = getBinding().inputField
            val textColor = if (valid) {
                val i6 = marker + 117
                cursor = i6 % 128
                if (i6 % 2 != 0) ColorRes.inputText
                else {
                    val obj: Any? = null
                    val hc = obj!!.hashCode()
                    ColorRes.inputText
                }
            } else {
                ColorRes.inputTextError
            }
            inputView.setTextColor(androidx.core.content.ContextCompat.getColor(currentContext, textColor))
        }
        val inputBackground: AppCompatEditText = getBinding().inputField
        val backgroundRes: Int
        if ((if (valid) 95 else 26) != 95) {
            backgroundRes = DrawableRes.inputBackgroundError
        } else {
            val i2 = cursor + 9
            marker = i2 % 128
            val i5 = if (i2 % 2 != 0) 0 else 1
            backgroundRes = if (i5 != 1) {
                val j = 41 / 0
                DrawableRes.inputBackground
            } else {
                DrawableRes.inputBackground
            }
        }
        inputBackground.setBackgroundResource(backgroundRes)
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the error text is shown only for invalid
        // input, and hiding it keeps its layout space.
        getBinding().subtitleText.visibility = if (valid) 4 else i2
    }

    /**
     * Throws if it is called before onCreateView or after onDestroyView, because the binding is
     * null then.
     */
    private fun getBinding(): EditFormBinding {
        val i = marker + 35
        cursor = i % 128
        val current: EditFormBinding
        if ((if (i % 2 == 0) 96 else 37) != 37) {
            current = binding!!
            val j = 2 / 0
        } else {
            current = binding!!
        }
        return current
    }

    override fun getSoftInputMode(): Int {
        val i = cursor + 39
        marker = i % 128
        val i1 = marker
        val i2 = i % 2
        val i3 = i1 + 59
        cursor = i3 % 128
        val i4 = i3 % 2
        // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the sheet resizes when the
        // keyboard opens instead of being covered by it.
        return 16
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: android.os.Bundle?): View {
        val i = cursor + 75
        marker = i % 128
        val i1 = i % 2
        // The binding is stored before getBinding is called, so getBinding's non-null assertion
        // holds from here on.
        binding = EditFormBinding.inflate(inflater, group)
        val layout: ConstraintLayout = getBinding().root
        val i2 = marker + 117
        cursor = i2 % 128
        if ((if (i2 % 2 == 0) 72 else 47) != 47) {
            val j = 16 / 0
            return layout
        } else {
            return layout
        }
    }

    override fun onDestroyView() {
        val i = cursor + 89
        marker = i % 128
        val i1 = i % 2
        // Clearing the binding before calling the superclass keeps the destroyed view hierarchy
        // from being held; any later getBinding call would throw.
        binding = null
        super.onDestroyView()
        val i2 = cursor + 83
        marker = i2 % 128
        val i3 = i2 % 2
    }

    override fun onViewCreated(view: View, bundle: android.os.Bundle?) {
        super.onViewCreated(view, bundle)
        val inputView: TextView = getBinding().inputField
        // Inside the object expression below, "this" would mean the TextWatcher, so the fragment
        // is captured here.
        val fragment = this
        inputView.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                val i = nextSequence + 5
                prevSequence = i % 128
                val i1 = i % 2
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                val i3 = prevSequence + 71
                nextSequence = i3 % 128
                val i4 = i3 % 2
            }

            // Enables submitting once the input has the expected length and clears the error state.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                val button: Button = getBindingOf(fragment).actionButton
                val empty: Boolean
                if (sequence != null) {
                    val i11 = prevSequence + 91
                    nextSequence = i11 % 128
                    if (i11 % 2 == 0) {
                        val len = sequence.length
                        val obj: Any? = null
                        val hc = obj!!.hashCode()
                        empty = len == 0
                    } else {
                        empty = sequence.length == 0
                    }
                } else {
                    // A null sequence counts as empty, so the button ends up disabled.
                    empty = true
                }
                val curpLength: Boolean
                if (empty) {
                    curpLength = false
                } else {
                    val i12 = nextSequence + 33
                    prevSequence = i12 % 128
                    val i13 = i12 % 2
                    val len = sequence!!.length
                    // The button is enabled only when the non-empty text has the exact length this
                    // check tests for; any other length disables it.
                    curpLength = if (i13 != 0) len == 14 else (if (len == 18) 46 else 82) == 46
                }
                button.isEnabled = curpLength
                // Each edit resets the field to its valid styling, which clears an error left from
                // an earlier failed submit until the next submit.
                updateValidation(fragment, true)
            }
        })
        // Both click listeners pass this fragment to the static handlers in Factory.
        getBinding().actionButton.setOnClickListener { view -> onSubmitClicked(fragment, view) }
        getBinding().titleText.setOnClickListener { view -> onCancelClicked(fragment, view) }
        val hint: View = getBinding().hintText
        // 0 is View.VISIBLE and 8 is View.GONE, so the hint is shown only when the config allows
        // cancelling.
        val cancelAllowed = IncodeWelcome.getInstance().getConfig().isCancelAllowed()
        val i2 = if (cancelAllowed) 0 else {
            val i5 = marker + 21
            cursor = i5 % 128
            val i6 = i5 % 2
            8
        }
        hint.visibility = i2
        val cancelView: View = getBinding().titleText
        // The config is read again here, and the cancel control follows the same rule as the hint:
        // visible when cancelling is allowed, GONE otherwise.
        val i3 = if ((if (IncodeWelcome.getInstance().getConfig().isCancelAllowed()) 35 else 76) != 76) {
            val i7 = cursor + 13
            marker = i7 % 128
            val i8 = marker
            val i9 = i7 % 2
            val i10 = i8 + 7
            cursor = i10 % 128
            val i11 = i10 % 2
            0
        } else {
            val i7 = cursor + 45
            marker = i7 % 128
            val i8 = i7 % 2
            8
        }
        cancelView.visibility = i3
    }
}
