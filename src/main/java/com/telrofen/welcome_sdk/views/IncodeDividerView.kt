/*
 * Applies the configured divider style to every divider view, but only when the repository reports
 * a custom theme and the configuration holds a style other than -1. Unlike the button, the tag's
 * XML style attribute plays no part.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.DialogThemeIds
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IncodeDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = DialogThemeIds.incode_dividerStyle) : View(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        val themeConfig = IncodeWelcome.getInstance().getThemeProvider().getThemeConfiguration()
        val dataRepository = IncodeWelcome.getInstance().getRepositoryProvider().getRepository()

        // Both lookups run before this check, so the singleton's providers are reached even when
        // no custom theme is active.
        if (themeConfig.dividerStyle != -1 && dataRepository.hasCustomTheme()) {
            style(themeConfig.dividerStyle)
        }
    }
}
