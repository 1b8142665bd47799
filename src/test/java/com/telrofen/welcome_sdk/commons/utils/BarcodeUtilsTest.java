/*
 * Checks that BarcodeUtils.largestBarcode picks the barcode whose quad outline encloses the most
 * area out of a map of barcodes, and pins what it does with an empty map.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Point;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BarcodeUtilsTest {

    /**
     * Builds a barcode whose quad is an axis-aligned square of the given side. The areas therefore
     * grow as the side squared: 100, 400 and 1600 for the three used below.
     */
    private static IdCaptureKitAndroid.Barcode square(int side) {
        IdCaptureKitAndroid.Barcode barcode = new IdCaptureKitAndroid.Barcode();
        barcode.quad = new Point[]{new Point(0, 0), new Point(side, 0), new Point(side, side), new Point(0, side)};
        return barcode;
    }

    @Test
    public void largestBarcodeIsTheOneWithTheLargestOutline() {
        HashMap<String, IdCaptureKitAndroid.Barcode> barcodes = new HashMap<>();
        IdCaptureKitAndroid.Barcode large = square(40);
        barcodes.put("small", square(10));
        barcodes.put("large", large);
        barcodes.put("medium", square(20));

        // assertSame checks identity, so the method must return the map's own object for the 40
        // square, not a copy.
        assertSame(large, BarcodeUtils.largestBarcode(barcodes));
    }

    @Test
    public void largestBarcodeOfNoBarcodesFails() {
        // An empty map ends in ArrayIndexOutOfBoundsException rather than a null result, so
        // callers need at least one barcode.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> BarcodeUtils.largestBarcode(new HashMap<>()));
    }
}
