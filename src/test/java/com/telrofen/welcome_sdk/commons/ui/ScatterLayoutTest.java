/*
 * Checks, under Robolectric's paused main looper, that calling start again after updateRunning
 * leaves ScatterLayout with a single chain of cycles rather than two running side by side. idle
 * advances the looper clock so posted work runs. A hierarchy listener counts each child added over
 * a simulated 20 s window.
 */
package com.telrofen.welcome_sdk.commons.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScatterLayoutTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aRestartRunsOneCycleChain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScatterLayout layout = new ScatterLayout(activity);
        // With no room, each cycle shows a single item.
        activity.setContentView(layout, new FrameLayout.LayoutParams(0, 0));
        idle(0);
        // Start, let 10 ms pass, then updateRunning and start again: this restart sequence must
        // not leave a second chain behind.
        layout.start();
        idle(10);
        layout.updateRunning();
        layout.start();

        int[] added = {0};
        // Registered only after the restart, so items added during setup are not counted.
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        long from = SystemClock.uptimeMillis();
        idle(20_000);
        // idleFor moves uptime by the whole 20 000 ms, so elapsed is about that; the bound then
        // gives added × 1400 ≤ 21 400, allowing at most 15 items.
        long elapsed = SystemClock.uptimeMillis() - from;

        // A cycle lasts at least 1.4 s, so one chain of cycles adds no more items than that allows.
        assertTrue(added[0] + " items in " + elapsed + " ms", added[0] * 1400L <= elapsed + 1400);
    }
}
