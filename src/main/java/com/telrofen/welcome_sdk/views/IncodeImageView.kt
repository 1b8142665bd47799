/*
 * Gives the countdown image its configured background style and tint when the repository reports a
 * custom theme. Image views with any other XML style, or a configuration holding -1, keep their
 * XML styling.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.DialogThemeIds
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IncodeImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                defStyleAttr: Int = DialogThemeIds.incode_imageViewStyle) : AppCompatImageView(context, attributeSet, defStyleAttr) {
    init {
        if (!isInEditMode) {
            initCustomView(attributeSet)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        if (IncodeWelcome.getInstance().getRepositoryProvider().getRepository().hasCustomTheme()) {
            val themeConfig = IncodeWelcome.getInstance().getThemeProvider().getThemeConfiguration()
            if (attrs?.styleAttribute == DialogThemeIds.incode_fragment_countdown && themeConfig.countdownAnimationBackgroundStyle != -1) {
                style(themeConfig.countdownAnimationBackgroundStyle)
                // android:tint is read straight from the configured style resource, at index 0
                // because it is the only attribute requested. If the style lacks it,
                // getColorStateList returns null and a null tint list is set on the image.
                val typedArray = context.obtainStyledAttributes(themeConfig.countdownAnimationBackgroundStyle, intArrayOf(android.R.attr.tint))
                ImageViewCompat.setImageTintList(this, typedArray.getColorStateList(0))
                // Released once the tint has been read, since the TypedArray is not used again.
                typedArray.recycle()
            }
        }
    }
}
