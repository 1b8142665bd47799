package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceResultTest {

    /** A frame without a found face carries only its state: the presenter replays on null bounds. */
    @Test
    public void stateOnlyResultsHaveNoBounds() {
        FaceResult<Object, String> onlyState = FaceResult.withExtra("NO_FACE");
        assertEquals("NO_FACE", onlyState.extra);
        assertNull(onlyState.bounds);
        assertNull(onlyState.value);

        FaceResult empty = FaceResult.empty();
        assertNull(empty.bounds);
        assertNull(empty.extra);
    }

    @Test
    public void foundFaceKeepsValueBoundsAndState() {
        Rect bounds = new Rect(10, 20, 110, 220);
        Object data = new Object();
        FaceResult<Object, String> found = FaceResult.of(data, bounds, "FACE_DETECTED");
        assertSame(data, found.value);
        assertSame(bounds, found.bounds);
        assertEquals("FACE_DETECTED", found.extra);
    }
}
