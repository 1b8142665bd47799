/*
 * Replaces an edit text's XML style with one from the SDK's theme configuration when the
 * repository reports a custom theme. The replacement is chosen by the style resource named on the
 * layout tag. Only the view style is applied here, with no separate text appearance step. After
 * that, android:gravity and android:inputType written in the XML are set again over the themed
 * style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.DialogThemeIds
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.StyleableAttrs

@Keep
class IncodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        if (IncodeWelcome.getInstance().getRepositoryProvider().getRepository().hasCustomTheme()) {
            val themeConfig = IncodeWelcome.getInstance().getThemeProvider().getThemeConfiguration()
            val styleAttr = attrs?.styleAttribute
            // The first match wins, and -1 means no replacement is configured. A null or 0
            // styleAttribute matches no branch, leaving the XML style in place.
            when {
                styleAttr == DialogThemeIds.incodeInputSpecialStyle && themeConfig.inputSpecialStyle != -1 -> style(themeConfig.inputSpecialStyle)
                styleAttr == DialogThemeIds.incodeInputBigStyle && themeConfig.inputBigStyle != -1 -> style(themeConfig.inputBigStyle)
                styleAttr == DialogThemeIds.incodeInputSmallStyle && themeConfig.inputSmallStyle != -1 -> style(themeConfig.inputSmallStyle)
                styleAttr == DialogThemeIds.incodeInputEditTextStyle && themeConfig.inputEditTextStyle != -1 -> style(themeConfig.inputEditTextStyle)
                styleAttr == DialogThemeIds.incodeInputEditTextErrorStyle && themeConfig.inputEditTextErrorStyle != -1 -> style(themeConfig.inputEditTextErrorStyle)
                styleAttr == DialogThemeIds.incodeInputSpinner && themeConfig.inputSpinnerStyle != -1 -> style(themeConfig.inputSpinnerStyle)
            }

            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.IncodeEditText, 0, 0)
            setXmlAttributes(typedArray)
        }
    }

    private fun setXmlAttributes(typedArray: TypedArray) {
        typedArray.apply {
            try {
                val gravityIndex = getInteger(StyleableAttrs.IncodeEditText_android_gravity, -1)
                // As in the button, -1 means the attribute is absent. Any value from 0 upward is
                // set after the themed style.
                if (gravityIndex >= 0) gravity = gravityIndex

                // 0 is the default here, so an inputType of 0 in XML is treated the same as an
                // absent one. Any other value, such as a text or number type, replaces whatever
                // the themed style set.
                val inputTypeIndex = getInteger(StyleableAttrs.IncodeEditText_android_inputType, 0)
                if (inputTypeIndex != 0) inputType = inputTypeIndex
            } finally {
                // The TypedArray is released in finally even if reading throws.
                recycle()
            }
        }
    }
}
