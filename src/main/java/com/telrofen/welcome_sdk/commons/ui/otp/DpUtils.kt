package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue

/**
 * Unit conversion helpers
 */
internal object DpUtils {

    /**
     * Transform dip to pixels
     *
     * @param context Context
     * @param pixel Number of dip
     * @return Number of pixels
     */
    @JvmStatic
    fun dipToPixels(context: Context, pixel: Int): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pixel.toFloat(),
                context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Transform float dip to pixels
     *
     * @param context Context
     * @param flPixel Number of float dip
     * @return Number of pixels
     */
    @JvmStatic
    fun floatDipToPixels(context: Context, flPixel: Float): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                flPixel,
                context.resources.displayMetrics
        ).toInt()
    }

}
