/*
 * Computes a polygon's area from its integer vertices with the shoelace formula, summing
 * x_i·y_(i+1) minus x_i·y_(i-1) with wrap-around indices.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

class GeometryUtils {

    companion object PolygonMath {

        // Shoelace formula
        fun polygonArea(points: Array<Point>): Int {
            var area = 0
            val size = points.size

            for (i in 0 until size)
            {
                val j = (i + 1) % size
                area += points[i].x * points[j].y
            }

            for (i in 0 until size)
            {
                val j = (i - 1 + size) % size
                area -= points[i].x * points[j].y
            }

            // The result is signed by vertex order and truncated toward zero:
            // (0,0),(2,0),(2,2),(0,2) gives (8-0)/2 = 4, and the reverse order gives -4.
            area /= 2

            return area
        }
    }
}
