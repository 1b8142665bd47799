package com.telrofen.welcome_sdk.commons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScatterLayoutTest {

    private static List<View> children(ScatterLayout layout) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            views.add(layout.getChildAt(i));
        }
        return views;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aRestartRunsOneCycleChain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScatterLayout layout = new ScatterLayout(activity);
        // With no room every item lands at the same place, so each cycle takes the same time.
        activity.setContentView(layout, new FrameLayout.LayoutParams(0, 0));
        idle(0);
        layout.start();
        idle(10);
        layout.updateRunning();
        layout.start();

        List<View> shown = children(layout);
        for (int millis = 0; millis < 10_000 && children(layout).equals(shown); millis++) {
            idle(1);
        }
        List<View> next = children(layout);
        assertNotEquals(shown, next);
        // One chain alone changes the items only once a cycle.
        idle(50);
        assertEquals(next, children(layout));
    }
}
