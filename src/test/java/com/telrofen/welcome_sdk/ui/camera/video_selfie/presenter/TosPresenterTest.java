/*
 * Checks the consent step against a recorded screen, building the SDK with the offline flag before
 * each presenter. The builder's result is not kept; the tests rely on the configuration that
 * building leaves in place. The online cases feed the text through a subject and idle the main
 * looper before checking the screen log.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrofen.welcome_sdk.IncodeWelcome;

import io.reactivex.subjects.BehaviorSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The voice-consent step of the video selfie: the consent text the user reads out is shown as
 * the title; online it waits for the text from the server, offline the host's text shows at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TosPresenterTest {

    private static SelfieViewRecorder setUp(boolean offline) {
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key")
                .setOfflineMode(offline).build();
        return new SelfieViewRecorder(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlineTheTextArrivesFromTheServer() {
        SelfieViewRecorder screen = setUp(false);
        // A BehaviorSubject with no value yet, so the presenter has nothing to show until onNext
        // supplies the text.
        BehaviorSubject<String> consentText = BehaviorSubject.create();
        TosPresenter presenter = new TosPresenter(screen.view, consentText, 5);
        presenter.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.calls.contains("showCamera"));
        // Capture has not begun while the text is missing; only the camera is shown.
        assertFalse(screen.calls.contains("startCapture"));

        consentText.onNext("I agree to the terms");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.calls.contains("startCapture"));
        assertTrue(screen.calls.contains("showTitle:I agree to the terms"));
        // Showing the text and starting capture does not finish the step.
        assertFalse(presenter.isFinished());
    }

    @Test
    public void offlineTheHostsTextIsShownAtOnce() {
        SelfieViewRecorder screen = setUp(true);
        // The offline constructor takes the text directly, and the text is shown during start
        // itself, without idling the looper.
        TosPresenter presenter = new TosPresenter(screen.view, "I accept", 5);
        presenter.start();
        assertTrue(screen.calls.contains("showTitle:I accept"));
        assertFalse(screen.calls.contains("showCamera"));
    }

    @Test
    public void aStepStoppedBeforeItsTextArrivesStaysStopped() {
        SelfieViewRecorder screen = setUp(false);
        BehaviorSubject<String> consentText = BehaviorSubject.create();
        TosPresenter presenter = new TosPresenter(screen.view, consentText, 5);
        presenter.start();
        // Stopping before the text arrives must keep a later emission from starting capture.
        presenter.stop();

        consentText.onNext("I agree to the terms");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.calls.contains("startCapture"));
    }
}
