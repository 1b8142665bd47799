/*
 * Checks that scaling, offsetting and applying a scale factor to a FloatRect, in that order, gives
 * the expected integer Rect.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatRectTest {

    /** The face frame on screen, moved into preview and then frame pixels, as the capture screen does. */
    @Test
    public void screenRectMapsToFramePixels() {
        // scale(0.5) halves (100,200,300,600) to (50,100,150,300), and the offset moves it to
        // (40,80,140,280). applyScaleFactor(2) then divides by two, giving (20,40,70,140).
        FloatRect rect = new FloatRect(100f, 200f, 300f, 600f);
        rect.scale(0.5f);
        rect.offset(-10, -20);
        rect.applyScaleFactor(2f);
        assertEquals(new Rect(20, 40, 70, 140), rect.toRect());
    }
}
