/*
 * Drives QuestionPresenter through its first question in offline mode. The computation scheduler
 * is replaced by a TestScheduler, so the presenter's delays pass only when elapse advances it.
 * elapse also idles the main looper, so work posted to the main thread runs before the next
 * assertion. SelfieViewRecorder supplies the view and records its calls as strings. The repository
 * sits on proxies that answer null, and answer events are read from the SDK's event result
 * subject.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.local.StringPair;
import com.telrofen.welcome_sdk.results.EventResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The random-questions step of the video selfie, offline (the questions the host handed in; the
 * online questions are parsed through hidden names): a question is shown, then the camera again
 * while the answer is recorded, and the answer is reported to the host as an event.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPresenterTest {

    /**
     * Virtual clock: nothing scheduled on the computation scheduler runs until advanceTimeBy moves
     * it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Reset so that other tests get the real computation scheduler back.
        RxJavaPlugins.reset();
    }

    private static <T> T nothing(Class<T> type) {
        // Every method answers null, so the test depends on no method with a primitive return type
        // being called.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> null));
    }

    private void elapse(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void questionThenRecordedAnswer() {
        // The SDK instance has to be built before getInstance below can return it.
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key")
                .setOfflineMode(true).build();
        List<EventResult> events = new ArrayList<>();
        IncodeWelcome.getInstance().getEventResultSubject().subscribe(events::add);
        SelfieViewRecorder screen = new SelfieViewRecorder(RuntimeEnvironment.getApplication());
        WelcomeDataRepository repository = new WelcomeDataRepository(nothing(SessionStore.class), nothing(RemoteApi.class));
        // Two questions, each made of a text and a label, with 3 as the last argument.
        QuestionPresenter presenter = new QuestionPresenter(screen.view, repository, Arrays.asList(
                new StringPair("Say your name", "Name"), new StringPair("Say your city", "City")), 3);

        presenter.start();
        // The first showNext shows the first question's text, and the camera is not shown yet.
        presenter.showNext();
        assertTrue(screen.calls.contains("showText:Say your name"));
        assertFalse(screen.calls.contains("showCamera"));

        // The second showNext switches to the camera for the recorded answer.
        presenter.showNext();
        assertTrue(screen.calls.contains("showCamera"));
        // After 500 ms of virtual time the capture has started and finished, but no event has been
        // sent yet.
        elapse(500);
        assertTrue(screen.calls.contains("startCapture"));
        assertTrue(screen.calls.contains("finishCapture"));
        assertTrue(events.isEmpty());

        // One more second brings the answer event with question value 1. With two questions given,
        // the presenter is not finished yet.
        elapse(1000);
        assertEquals(1, events.size());
        assertEquals(Event.VIDEO_SELFIE_QUESTION_ANSWERED, events.get(0).getEvent());
        assertEquals(1, events.get(0).getEventData().get("question"));
        assertFalse(presenter.isFinished());
    }
}
