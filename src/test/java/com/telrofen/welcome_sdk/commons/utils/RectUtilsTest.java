/*
 * Checks two RectUtils helpers. quadToBounds gives the smallest Rect around a recognition result's
 * quad, and scaleRect multiplies each edge by a factor and rounds.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectUtilsTest {

    @Test
    public void quadToBoundsEnclosesEveryCornerOfATiltedQuad() {
        IdCaptureKitAndroid.Result result = new IdCaptureKitAndroid.Result();
        // Every bound comes from a different corner: left 20 from the fourth, top 10 from the
        // first, right 90 from the second and bottom 70 from the third.
        result.quad = new Point[]{new Point(30, 10), new Point(90, 25), new Point(80, 70), new Point(20, 55)};

        assertEquals(new Rect(20, 10, 90, 70), RectUtils.quadToBounds(result));
    }

    @Test
    public void scaleRectScalesEveryEdgeAndRounds() {
        // The edges 10, 5, 30 and 25 times 1.5 give 15, 7.5, 45 and 37.5. The two halves round up
        // to 8 and 38.
        assertEquals(new Rect(15, 8, 45, 38), RectUtils.scaleRect(new Rect(10, 5, 30, 25), 1.5f));
    }
}
