/*
 * Checks that GeometryUtils.PolygonMath.polygonArea returns a signed area whose sign follows the
 * order in which the corners are listed.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeometryUtilsTest {

    @Test
    public void polygonAreaIsSignedByWinding() {
        Point[] square = {new Point(0, 0), new Point(2, 0), new Point(2, 2), new Point(0, 2)};
        assertEquals(4, GeometryUtils.PolygonMath.polygonArea(square));
        // This is the same 2 by 2 square with its corners in reverse order, so the result is -4. A
        // caller comparing sizes must use the absolute value or keep one winding.
        Point[] reversed = {new Point(0, 2), new Point(2, 2), new Point(2, 0), new Point(0, 0)};
        assertEquals(-4, GeometryUtils.PolygonMath.polygonArea(reversed));
    }
}
