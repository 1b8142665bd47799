/*
 * Builds a fully set-up Activity with Robolectric and hands it to ExampleHost.run. It then runs
 * every task queued on the main looper, so callbacks posted by the flow get their chance to print.
 */
package com.telrofen.welcome_sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example host under Robolectric (README: "Run the example host") from a plain Activity
 * built for it; it prints what came back and checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostRun {

    @Test
    public void runExampleHost() {
        ExampleHost.run(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
