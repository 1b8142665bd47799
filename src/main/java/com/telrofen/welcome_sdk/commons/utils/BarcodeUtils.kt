/*
 * Returns the barcode whose quad has the largest polygon area. The map's values are copied to an
 * array, sorted largest-first by area, and the first one is taken.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import java.util.Arrays
import java.util.HashMap

object BarcodeUtils {

    object BarcodeSorter {

        @JvmStatic
        fun largestBarcode(
            list: HashMap<String, IdCaptureKitAndroid.Barcode>,
        ): IdCaptureKitAndroid.Barcode {
            val barcodes = list.values.toTypedArray()

            Arrays.sort(barcodes) { o1, o2 -> compareByArea(o1, o2) }

            // Callers must pass a non-empty map; with no values, index 0 is out of bounds and
            // throws.
            return barcodes[0]
        }

        // Orders barcodes by descending polygon area
        @JvmStatic
        private fun compareByArea(a: IdCaptureKitAndroid.Barcode, b: IdCaptureKitAndroid.Barcode): Int {
            return GeometryUtils.PolygonMath.polygonArea(b.quad) -
                        GeometryUtils.PolygonMath.polygonArea(a.quad)
        }
    }

    @JvmStatic
    fun largestBarcode(list: HashMap<String, IdCaptureKitAndroid.Barcode>): IdCaptureKitAndroid.Barcode {
        return BarcodeSorter.largestBarcode(list)
    }
}
