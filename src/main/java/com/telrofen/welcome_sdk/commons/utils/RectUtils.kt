package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

internal object RectUtils {

    /**
     * Returns a 50x50 rect centred on a [PointF].
     */
    fun pointToRect(point: PointF): Rect =
        Rect(
            (point.x - 25f).toInt(),
            (point.y - 25f).toInt(),
            (point.x + 25f).toInt(),
            (point.y + 25f).toInt()
        )

    /**
     * Returns the bounding rect of a quad.
     *
     * @param result The capture result whose quad is measured.
     * @return The bounding Rect of the result quad.
     */
    @JvmStatic fun quadToBounds(result: IdCaptureKitAndroid.Result): Rect {
        var left = Int.MAX_VALUE
        var right = Int.MIN_VALUE
        var top = Int.MAX_VALUE
        var bottom = Int.MIN_VALUE
        for (p in result.quad) {
            if (p.x < left) left = p.x
            if (p.x > right) right = p.x
            if (p.y < top) top = p.y
            if (p.y > bottom) bottom = p.y
        }
        return Rect(left, top, right, bottom)
    }

    /**
     * This method scales a [Rect] and returns it.
     *
     * @receiver Rect to scale
     * @param scale The factor you want to scale
     * @return The scaled [Rect] by the scale you provided.
     */
    @JvmStatic fun Rect.scaleRect(scale: Float): Rect = RectF(
        left * scale,
        top * scale,
        right * scale,
        bottom * scale
    ).let {
        val scaledRect = Rect()
        it.round(scaledRect)
        scaledRect
    }

    /**
     *  Modifies the caller rect so that it only includes the area it had in
     *  common with the specified other rectangle.
     *
     *  @param rect The rect you want to modify.
     *  @param other The rect you want to use to modify it.
     *  @return The [Rect] being modified.
     */
    fun intersectRects(rect: Rect, other: Rect): Rect = rect.apply {
        intersect(other)
    }

    /**
     * Transforms a [RectF] to a [Rect].
     * @param bounds The [RectF] you want to transform.
     * @return The [Rect] from [RectF].
     */
    fun rectFToRect(bounds: RectF): Rect = Rect(
        bounds.left.toInt(),
        bounds.top.toInt(),
        bounds.right.toInt(),
        bounds.bottom.toInt()
    )
}
