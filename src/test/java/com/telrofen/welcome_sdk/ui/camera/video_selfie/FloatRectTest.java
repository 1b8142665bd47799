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
        FloatRect rect = new FloatRect(100f, 200f, 300f, 600f);
        rect.scale(0.5f);
        rect.offset(-10, -20);
        rect.applyScaleFactor(2f);
        assertEquals(new Rect(20, 40, 70, 140), rect.toRect());
    }

    @Test
    public void scaleFromCenterKeepsTheCentre() {
        FloatRect rect = new FloatRect(0f, 0f, 100f, 200f);
        rect.scaleFromCenter(0.5f);
        assertEquals(25f, rect.getLeft(), 0f);
        assertEquals(50f, rect.getTop(), 0f);
        assertEquals(75f, rect.getRight(), 0f);
        assertEquals(150f, rect.getBottom(), 0f);
    }

    @Test
    public void toRectTruncatesTowardsZero() {
        assertEquals(new Rect(1, 2, 3, 4), new FloatRect(1.9f, 2.5f, 3.99f, 4.01f).toRect());
    }
}
