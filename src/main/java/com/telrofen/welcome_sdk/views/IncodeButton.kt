/*
 * Restyles a button while it is being built, using the SDK's theme configuration, but only when
 * the repository reports a custom theme. The style resource named on the layout tag decides which
 * configured style replaces it. That style is applied both through Paris and as a text appearance.
 * Afterwards android:gravity from the XML is read again and set, so a layout's explicit gravity is
 * applied after the themed style. In the layout editor's preview mode nothing is changed.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.DialogThemeIds
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.StyleableAttrs

@Keep
class IncodeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DialogThemeIds.incode_buttonPrimaryBigStyle) : AppCompatButton(context, attrs, defStyleAttr) {
    init {
        // The SDK singleton is consulted only outside the layout editor's preview.
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        // Without a custom theme the button keeps its XML styling, and gravity is not read again.
        if (IncodeWelcome.getInstance().getRepositoryProvider().getRepository().hasCustomTheme()) {
            val themeConfig = IncodeWelcome.getInstance().getThemeProvider().getThemeConfiguration()
            // styleAttribute is the resource id from the tag's style attribute, or 0 when the tag
            // has none. When attrs is null this is null, and no branch below matches.
            val styleAttr = attrs?.styleAttribute

            // The first matching branch wins. Each branch needs both the matching XML style and a
            // configured replacement, where -1 means none is set. For example, a button declared
            // with the primary-big style whose configuration holds -1 keeps its XML style
            // unchanged.
            when {
                styleAttr == DialogThemeIds.incodeButtonPrimaryBigStyle && themeConfig.buttonPrimaryBigStyle != -1 -> {
                    style(themeConfig.buttonPrimaryBigStyle)
                    // The same resource is applied again as a text appearance, so its text
                    // attributes are set through TextViewCompat as well.
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonPrimaryBigStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonPrimaryBigAltStyle && themeConfig.buttonPrimaryBigAltStyle != -1 -> {
                    style(themeConfig.buttonPrimaryBigAltStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonPrimaryBigAltStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonPrimaryMediumStyle && themeConfig.buttonPrimaryMediumStyle != -1 -> {
                    style(themeConfig.buttonPrimaryMediumStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonPrimaryMediumStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonPrimarySmallStyle && themeConfig.buttonPrimarySmallStyle != -1 -> {
                    style(themeConfig.buttonPrimarySmallStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonPrimarySmallStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonSecondaryBigStyle && themeConfig.buttonSecondaryBigStyle != -1 -> {
                    style(themeConfig.buttonSecondaryBigStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonSecondaryBigStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonSecondaryMediumStyle && themeConfig.buttonSecondaryMediumStyle != -1 -> {
                    style(themeConfig.buttonSecondaryMediumStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonSecondaryMediumStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonSecondarySmallStyle && themeConfig.buttonSecondarySmallStyle != -1 -> {
                    style(themeConfig.buttonSecondarySmallStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonSecondarySmallStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonTextBigStyle && themeConfig.buttonTextBigStyle != -1 -> {
                    style(themeConfig.buttonTextBigStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonTextBigStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonTextMediumStyle && themeConfig.buttonTextMediumStyle != -1 -> {
                    style(themeConfig.buttonTextMediumStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonTextMediumStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonTextSmallStyle && themeConfig.buttonTextSmallStyle != -1 -> {
                    style(themeConfig.buttonTextSmallStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonTextSmallStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonNeedHelpStyle && themeConfig.buttonNeedHelpStyle != -1 -> {
                    style(themeConfig.buttonNeedHelpStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonNeedHelpStyle)
                }

                styleAttr == DialogThemeIds.incodeButtonNeedHelpManualCaptureStyle && themeConfig.buttonNeedHelpManualCaptureStyle != -1 -> {
                    style(themeConfig.buttonNeedHelpManualCaptureStyle)
                    TextViewCompat.setTextAppearance(this, themeConfig.buttonNeedHelpManualCaptureStyle)
                }
            }

            // No default style attribute or resource is consulted here, so only values from the
            // tag, its style or the theme are resolved.
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.IncodeButton, 0, 0)
            setXmlAttributes(typedArray)
        }
    }

    private fun setXmlAttributes(typedArray: TypedArray) {
        typedArray.apply {
            try {
                // -1 marks the attribute as absent. Any value from 0 upward is assigned after the
                // themed style and so overrides whatever gravity that style set.
                val gravityIndex = getInteger(StyleableAttrs.IncodeButton_android_gravity, -1)
                if (gravityIndex >= 0) gravity = gravityIndex
            } finally {
                // recycle runs in finally, so the TypedArray is released even if reading fails. It
                // must not be used after this call.
                recycle()
            }
        }
    }
}
