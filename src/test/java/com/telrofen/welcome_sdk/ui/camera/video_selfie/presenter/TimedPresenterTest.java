/*
 * Drives TimedPresenter through SelfieViewRecorder, whose calls list the tests search for view
 * method names. A TestScheduler serves as the computation clock, so the minimum length passes only
 * when elapse advances it. TimedPresenter keeps static step counters, so setUp resets
 * rotationState and sequenceCounter through reflection before each test. Each test builds the SDK
 * first, because the skippable-delay flag comes from that configuration.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The last, timed part of the video selfie: the capture starts once its minimum length has
 * passed; without a minimum, or when the host lets the user skip it, at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedPresenterTest {

    /**
     * Virtual time: computation-scheduled timers fire only when advanceTimeBy moves it.
     */
    private final TestScheduler clock = new TestScheduler();
    private List<String> calls;
    private SelfieView view;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SelfieViewRecorder recorder = new SelfieViewRecorder(RuntimeEnvironment.getApplication());
        calls = recorder.calls;
        view = recorder.view;
        // The step counters start as they do when the program loads.
        setCounter("rotationState", 0);
        setCounter("sequenceCounter", 1);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Writes a private static int of TimedPresenter; passing null as the target works only because
     * the field is static.
     */
    private static void setCounter(String name, int value) throws Exception {
        Field field = TimedPresenter.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }

    /**
     * Advances virtual time, then drains the main looper so that work posted there by the fired
     * timers also runs.
     */
    private void elapse(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setUpSdk(boolean delaySkippable) {
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key")
                .setDelaySkippable(delaySkippable).build();
    }

    @Test
    public void withoutMinimumLengthTheCaptureStartsAtOnce() {
        setUpSdk(false);
        // The last constructor argument is what getId returns, checked below as 4.
        TimedPresenter presenter = new TimedPresenter(view, false, false, 4);
        elapse(0);
        assertTrue(presenter.isFinished());

        presenter.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("startCapture"));
        assertFalse(calls.contains("showCamera"));
        assertEquals(4, presenter.getId());
    }

    @Test
    public void minimumLengthHoldsTheCaptureForThirtySeconds() {
        setUpSdk(false);
        TimedPresenter presenter = new TimedPresenter(view, true, true, 0);
        presenter.start();
        assertTrue(calls.contains("showCamera"));

        // At 29 s the 30 s minimum has not passed, so the capture has not started; the next second
        // crosses it.
        elapse(29);
        assertFalse(presenter.isFinished());
        assertFalse(calls.contains("startCapture"));

        elapse(1);
        assertTrue(calls.contains("startCapture"));
        assertTrue(presenter.isFinished());
        // The video selfie asks this before running the step again.
        assertTrue(presenter.isBusy());
    }

    @Test
    public void aSkippableMinimumIsSkipped() {
        setUpSdk(true);
        TimedPresenter presenter = new TimedPresenter(view, true, true, 0);
        // No time passes, yet it finishes, because the builder set the delay as skippable.
        elapse(0);
        assertTrue(presenter.isFinished());
    }
}
