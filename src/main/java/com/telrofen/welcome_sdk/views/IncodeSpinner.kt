/*
 * Applies the configured spinner style to every spinner when the repository reports a custom theme
 * and the style is not -1.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IncodeSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = android.R.attr.spinnerStyle) : AppCompatSpinner(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    /**
     * attrs is accepted but never read, so the tag's XML style attribute does not affect the
     * choice. This differs from the button and edit text, which pick by it.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun initCustomView(attrs: AttributeSet? = null) {
        if (IncodeWelcome.getInstance().getRepositoryProvider().getRepository().hasCustomTheme()) {
            val themeConfig = IncodeWelcome.getInstance().getThemeProvider().getThemeConfiguration()
            if (themeConfig.spinnerStyle != -1) {
                style(themeConfig.spinnerStyle)
            }
        }
    }
}
