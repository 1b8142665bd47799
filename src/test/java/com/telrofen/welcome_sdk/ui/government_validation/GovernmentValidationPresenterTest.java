/*
 * Feeds GovernmentValidationPresenter a canned fetchSessionResult reply and compares the exact,
 * ordered list of screen calls it makes. Schedulers run inline and the SDK is built in setUp, so
 * subscribe finishes its whole chain before returning.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.data.remote.beans.SessionResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The government validation screen shows the pending status while the session's validation runs,
 * then the status the server answered and whether it validated, or hands the failure to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GovernmentValidationPresenterTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Each call builds a fresh screen log and presenter, so the two replies in one test don't mix.
     */
    private List<String> validate(Observable<SessionResult> reply) {
        List<String> screen = new ArrayList<>();
        new GovernmentValidationPresenter(ScreenFlow.repository(Collections.singletonMap("fetchSessionResult", args -> reply),
                new ArrayList<>()), ScreenFlow.recordingView(GovernmentValidationView.class, screen)).subscribe();
        return screen;
    }

    @Test
    public void theAnsweredStatusFollowsThePendingOneAndOnlyADoneOneValidates() {
        // showContent comes first in every case. The reply's number then appears in showProgress,
        // and setLoading is true for the validated reply and false for the rejected one.
        assertEquals(Arrays.asList("showContent", "showProgress[0]", "setLoading[true]"),
                validate(Observable.just(new SessionResult("validated", 0))));
        assertEquals(Arrays.asList("showContent", "showProgress[3]", "setLoading[false]"),
                validate(Observable.just(new SessionResult("rejected", 3))));
    }

    @Test
    public void aFailedRequestGoesToTheScreen() {
        IOException failure = new IOException("offline");
        // A failed reply still shows the content first, then passes the exception to onError; no
        // progress or loading call follows.
        assertEquals(Arrays.asList("showContent", "onError[" + failure + "]"), validate(Observable.error(failure)));
    }
}
