/*
 * Checks VibrationUtils.vibrate against Robolectric's ShadowVibrator. Success gives one buzz of
 * SUCCESS_MS. Failure gives FAILURE_PULSES pulses of PULSE_MS, spaced PULSE_PERIOD_MS apart on the
 * RxJava computation scheduler. Each test swaps that scheduler for a TestScheduler so the pulses
 * move only when the test advances virtual time, and the defaults are restored afterwards.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Vibrator;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VibrationUtilsTest {
    private final TestScheduler scheduler = new TestScheduler();
    private Vibrator vibrator;

    @Before
    public void setUp() {
        // Every request for the computation scheduler now gets the test scheduler, so the failure
        // pulses wait for virtual time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        vibrator = (Vibrator) ApplicationProvider.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @After
    public void tearDown() {
        // Without this reset, later tests would keep running on the frozen virtual-time scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void successBuzzesOnce() {
        // No scheduler step is needed here, because the success buzz starts within the call
        // itself.
        VibrationUtils.vibrate(vibrator, true);

        ShadowVibrator shadow = shadowOf(vibrator);
        assertTrue(shadow.isVibrating());
        assertEquals(VibrationUtils.SUCCESS_MS, shadow.getMilliseconds());
    }

    @Test
    public void failurePulsesThenStops() {
        VibrationUtils.vibrate(vibrator, false);
        // Runs whatever is due at virtual time zero, which starts the first pulse.
        scheduler.triggerActions();
        ShadowVibrator shadow = shadowOf(vibrator);
        assertEquals(VibrationUtils.PULSE_MS, shadow.getMilliseconds());

        // This moves to the start of the last pulse. For example, with three pulses that is two
        // periods after the first.
        scheduler.advanceTimeBy(VibrationUtils.PULSE_PERIOD_MS * (VibrationUtils.FAILURE_PULSES - 1), TimeUnit.MILLISECONDS);
        assertTrue(shadow.isVibrating());

        scheduler.advanceTimeBy(VibrationUtils.PULSE_MS, TimeUnit.MILLISECONDS);
        // One more PULSE_MS ends that last pulse, and no further pulse follows it.
        assertFalse(shadow.isVibrating());
    }
}
