/*
 * Renders one digit cell of an OTP entry: a centered TextView filling a FrameLayout, with an
 * optional thin divider bar pinned to the bottom edge. At construction, the OtpView styled
 * attributes are read once into colour, background and mode fields, and later calls only consume
 * those fields. setViewState switches the frame background and the divider colour together among
 * four numeric states. setText either shows the character or, in empty mode, hides it and signals
 * its presence through the text view background. The companion holds a string-decoding routine,
 * used for the log message when the digit font fails to load, which resolves its per-character
 * helpers by reflection and caches them in ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.guard.strings.DecodeState
import com.guard.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.FontRes
import com.telrofen.welcome_sdk.StyleableAttrs
import timber.log.Timber

import java.lang.reflect.Method

/**
 * A visual representation of a single OTP digit.
 *
 * It wraps a [TextView] providing visual feedback (colors, backgrounds)
 * based on the state of the underlying OTP input.
 *
 * @param context Context of this class
 * @param attrs Dynamic XML attributes
 */
@Suppress("MagicNumber")
internal class OtpDigitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Created in applyAttributes after the field is initialised, so every use goes through a safe
     * call.
     */
    private var textView: TextView? = null

    /**
     * Stays null unless the divider attribute is enabled, in which case setViewState changes only
     * the frame background.
     */
    private var dividerView: View? = null

    /**
     * Divider colours per view state, read once from attributes; the number in each name is the
     * setViewState value that selects it (1 selected, 0 default, -1 disabled, 2 error).
     */
    private var colorState1: Int = 0

    private var colorState0: Int = 0

    private var colorStateMinus1: Int = 0

    private var colorState2: Int = 0

    /**
     * Background resource ids per view state; each falls back to the shared selector when its own
     * attribute is absent.
     */
    private var backgroundState1: Int = 0

    private var backgroundState0: Int = 0

    private var backgroundState2: Int = 0

    private var backgroundStateMinus1: Int = 0

    /**
     * Drawable shown behind the text view in empty mode once a character is present.
     */
    private var defaultBackground: Int = 0

    private var transparentBackground: Int = 0

    /**
     * When true, setText never shows characters and marks their presence only through the text
     * view background.
     */
    private var emptyMode = false

    /**
     * Runs after the field initializers above because it is declared after them; moving it above
     * the fields would let their initial values overwrite what readAttributes stored.
     */
    init {
        readAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {

        val typedArray = this.context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.OtpView
        )

        applyAttributes(typedArray)

        // Recycled only after applyAttributes has read every index, since the array must not be
        // read after recycling.
        typedArray.recycle()
    }

    private fun applyAttributes(typedArray: TypedArray) {

        // Converts to pixels and truncates to a whole number, e.g. at density 2.75, 2 dp is 5.5
        // and becomes 5, while 24 dp becomes 66.
        val dp2 = DpUtils.floatDipToPixels(context, 2f).toFloat()
        val dp24 = DpUtils.floatDipToPixels(context, 24f).toFloat()

        val textColor = typedArray.getColor(
            StyleableAttrs.OtpViewDefaultTextColor,
            ResourcesCompat.getColor(
                resources,
                android.R.color.black,
                null
            )
        )

        val didveiderHeight = typedArray.getDimension(
            StyleableAttrs.OtpViewDividerHeight,
            dp2
        )

        val dividerMargin = typedArray.getDimension(
            StyleableAttrs.OtpViewDividerMargin,
            DpUtils.dipToPixels(context, 0).toFloat()
        )

        // This default is 2 raw pixels, not 2 dp, unlike the divider height default above;
        // getDimension returns pixels in either case.
        val dividerBottomMargin = typedArray.getDimension(
            StyleableAttrs.OtpViewDividerMarginBottom,
            2f
        )

        val dividerRightMargin = typedArray.getDimension(
            StyleableAttrs.OtpViewDividerMarginRight,
            2f
        )

        val dividerLeftMargin = typedArray.getDimension(
            StyleableAttrs.OtpViewDividerMarginLeft,
            2f
        )

        val dividerTopMargin = typedArray.getDimension(
            StyleableAttrs.OtpViewDividerMarginTop,
            2f
        )

        emptyMode = typedArray.getBoolean(
            StyleableAttrs.OtpViewEmptyModeEnabled,
            false
        )

        // Stored as a resource id and applied only by setText, and only in empty mode.
        defaultBackground = typedArray.getResourceId(
            StyleableAttrs.OtpViewEmptyModeBackground,
            DrawableRes.otpDigitEmptyBackground
        )

        transparentBackground = ResourcesCompat.getColor(
            resources,
            android.R.color.transparent,
            null
        )

        val dividerEnabled = typedArray.getBoolean(
            StyleableAttrs.OtpViewDividerEnabled,
            false
        )

        val textSize = typedArray.getDimension(
            StyleableAttrs.OtpViewTextSize,
            dp24
        )

        typedArray.getString(
            StyleableAttrs.OtpViewFont
        )

        // Base background for the frame; it is applied below and is the fallback for every
        // per-state background, so one attribute can style all four states.
        val selector = typedArray.getResourceId(
            StyleableAttrs.OtpViewSelectorDrawable,
            ResourcesCompat.getColor(
                resources,
                android.R.color.transparent,
                null
            )
        )

        backgroundState1 = typedArray.getResourceId(
            StyleableAttrs.OtpViewSelectedSelector,
            selector
        )

        backgroundState0 = typedArray.getResourceId(
            StyleableAttrs.OtpViewDefaultSelector,
            selector
        )

        backgroundState2 = typedArray.getResourceId(
            StyleableAttrs.OtpViewErrorSelector,
            selector
        )

        backgroundStateMinus1 = typedArray.getResourceId(
            StyleableAttrs.OtpViewDisabledSelector,
            selector
        )

        // Selected and error divider colours default to black, while default and disabled use the
        // SDK's own colour resources.
        colorState1 = typedArray.getColor(
            StyleableAttrs.OtpViewSelectedDividerColor,
            ResourcesCompat.getColor(
                resources,
                android.R.color.black,
                null
            )
        )

        colorState0 = typedArray.getColor(
            StyleableAttrs.OtpViewDefaultDividerColor,
            ResourcesCompat.getColor(
                resources,
                ColorRes.otpDividerDefault,
                null
            )
        )

        colorStateMinus1 = typedArray.getColor(
            StyleableAttrs.OtpViewDisabledDividerColor,
            ResourcesCompat.getColor(
                resources,
                ColorRes.otpDividerDisabled,
                null
            )
        )

        colorState2 = typedArray.getColor(
            StyleableAttrs.OtpViewErrorDividerColor,
            ResourcesCompat.getColor(
                resources,
                android.R.color.black,
                null
            )
        )

        // Initial frame background, shown until the first setViewState call.
        setBackgroundResource(selector)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // With MATCH_PARENT in both directions this gravity has no visible effect; the digit is
        // centred by the text view's own gravity below.
        layoutParams.gravity = Gravity.CENTER

        textView = TextView(
            context
        )

        textView?.let {
            it.gravity = Gravity.CENTER
        }

        // A font loading failure is caught so the view is still built with the default typeface;
        // only a debug log line is written.
        try {
            textView?.let {
                it.typeface = ResourcesCompat.getFont(
                    context,
                    FontRes.otpDigitFont
                )
            }
        } catch (t: Exception) {
            val message = arrayOfNulls<Any>(1)
            decode(26, 105, "", true, 2, message)
            Timber.d((message[0] as String).intern())
        }

        textView?.let {
            it.setTextColor(textColor)
        }

        textView?.let {
            // Applied in pixels because getDimension already converted the attribute, e.g. the 24
            // dp default at density 3 gives 72 px.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // Added before the divider, so the divider is drawn above the text view at the bottom
        // edge.
        addView(textView, layoutParams)

        if (dividerEnabled) {
            // Height is truncated to whole pixels, and the margins below are truncated the same
            // way, e.g. 3.7 px becomes 3.
            val dividerLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                didveiderHeight.toInt()
            )

            dividerLayoutParams.gravity = Gravity.BOTTOM

            // A non-zero common margin overrides the individual margins
            if (dividerMargin == 0f) {
                dividerLayoutParams.leftMargin = dividerLeftMargin.toInt()
                dividerLayoutParams.rightMargin = dividerRightMargin.toInt()
                dividerLayoutParams.bottomMargin = dividerBottomMargin.toInt()
                dividerLayoutParams.topMargin = dividerTopMargin.toInt()
            } else {
                dividerLayoutParams.leftMargin = dividerMargin.toInt()
                dividerLayoutParams.rightMargin = dividerMargin.toInt()
                dividerLayoutParams.bottomMargin = dividerMargin.toInt()
                dividerLayoutParams.topMargin = dividerMargin.toInt()
            }

            // Has no colour of its own until the first setViewState call.
            dividerView = View(context)

            addView(dividerView, dividerLayoutParams)
        }
    }

    /**
     * Sets the text that will be displayed
     */
    fun setText(text: String) {
        // Outside empty mode the string is shown as given, with no length check.
        if (!emptyMode) {
            textView?.let { it.text = text }
        } else {
            // Text is always cleared in empty mode; only the empty string counts as absent, so a
            // space still switches to defaultBackground.
            textView?.let { it.text = "" }

            if (text == "") {
                textView?.let { it.setBackgroundResource(transparentBackground) }
            } else {
                textView?.let { it.setBackgroundResource(defaultBackground) }
            }
        }
    }

    /**
     * Modifies the color of the view depending on the [viewState] using [colorState1],
     * [colorState0], [colorStateMinus1] and [colorState2].
     */
    fun setViewState(viewState: Int) {
        // Values other than 1, 0, -1 and 2 leave both the divider and the frame background
        // unchanged.
        when (viewState) {
            1 -> {
                dividerView?.setBackgroundColor(colorState1)
                setBackgroundResource(backgroundState1)
            }

            0 -> {
                dividerView?.setBackgroundColor(colorState0)
                setBackgroundResource(backgroundState0)
            }

            -1 -> {
                dividerView?.setBackgroundColor(colorStateMinus1)
                setBackgroundResource(backgroundStateMinus1)
            }

            2 -> {
                dividerView?.setBackgroundColor(colorState2)
                setBackgroundResource(backgroundState2)
            }
        }
    }

    companion object {

        @JvmField
        var nameDeltas: ByteArray? = null

        @JvmField
        var nameSeed: Int = 0

        private var charKey: Int = 0

        /**
         * Runs on first access to the companion, so charKey and the name data are set before
         * decode or its helpers can run.
         */
        init {
            initNameData()
            initCharKey()
        }

        private fun initCharKey() {
            charKey = 2002404904
        }

        private fun initNameData() {
            nameDeltas = byteArrayOf()
            nameSeed = 39
        }

        /**
         * Decodes an obfuscated string and stores the result in [out] at index 0.
         */
        private fun decode(
            length: Int,
            offset: Int,
            encoded: String,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            val source = encoded.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source[index]
                result[index] = (offset + state.current.code).toChar()
                result[index] = mapChar(result[index])
                advance(state)
            }

            // Rotates left by rotation places through a copy: for length 5 and rotation 2, "abcde"
            // becomes "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }

            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc";
            // swapping the two steps would change the result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state)
                }
                result = reversed
            }

            out[0] = String(result)
        }

        /**
         * Maps a single character through the cached reflective decoder.
         */
        private fun mapChar(value: Char): Char {
            // The helper is looked up in a shared cache under a fixed key; only the first call
            // resolves it by reflection and stores it.
            val methods = ReflectionCache.methods
            try {
                var method = methods[708296591]
                if (method == null) {
                    val type = ReflectionCache.loadClass(629, 41, '\u0000') as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methods[708296591] = method
                }
                // Invoked as a static method with the character code and charKey, and the result
                // is cast back to Char.
                return (method as Method).invoke(null, value.code, charKey) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so an exception raised inside the invoked method surfaces as
                // itself rather than wrapped by reflection.
                throw e.cause ?: e
            }
        }

        /**
         * Moves the decode position forward through the cached reflective helper.
         */
        private fun advance(state: DecodeState) {
            val methods = ReflectionCache.methods
            try {
                // Same cache-then-reflect pattern as mapChar, with its own key and a target method
                // taking two Object parameters.
                var method = methods[463980894]
                if (method == null) {
                    val type = ReflectionCache.loadClass(404, 44, 54373.toChar()) as Class<*>
                    val first = (nameSeed and 1).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second, second.toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methods[463980894] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a reflective method name from [nameDeltas] and stores it in [out] at index 0.
         */
        private fun decodeName(base: Int, step: Byte, size: Short, out: Array<Any?>) {
            // Length is size * 3 + 1, so a size of zero yields a single byte and the loop returns
            // before reading deltas.
            var index = 3 - step * 2
            var value = base * 7 + 65
            val deltas = nameDeltas
            val length = size * 3 + 1
            val bytes = ByteArray(length)
            var position = 0
            if (deltas == null) {
                value -= length
            }
            while (true) {
                // toByte keeps only the low 8 bits of value, e.g. 300 becomes 44.
                bytes[position] = value.toByte()
                position++
                if (position == length) {
                    // Each byte becomes one character with a zero high byte
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                value -= deltas!![index]
            }
        }
    }
}
