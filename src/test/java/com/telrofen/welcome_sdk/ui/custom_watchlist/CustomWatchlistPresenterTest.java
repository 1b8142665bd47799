/*
 * Builds CustomWatchlistPresenter from ScreenFlow helpers. The repository's backend methods are
 * answered from a map of method name to function of the call's arguments. The view records what
 * the presenter does into screen and shown. Trampoline schedulers make each answer arrive within
 * the calling method, so assertions can follow loadWatchlist directly. The second test answers
 * through a PublishSubject instead, so the answer can come after dispose.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.CustomWatchlistModule;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The custom watchlist check: whether the session passed reaches the screen as a completed check,
 * and the result the screen submits reaches the host. (The screen, which shows the outcome for two
 * seconds before it submits, is built through the SDK graph, which stops at a hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWatchlistPresenterTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theCheckedOutcomeReachesTheScreenAndThenTheHost() {
        List<String> host = new ArrayList<>();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        // host collects what the listener receives, as result code and success flag joined by a
        // space.
        ScreenFlow.startAlone(welcome, new CustomWatchlistModule(), new IncodeWelcome.IncodeWelcomeListener() {
            @Override
            public void onCustomWatchlistProcessed(CustomWatchlistResult result) {
                host.add(result.resultCode + " " + result.success);
            }
        });
        List<String> screen = new ArrayList<>();
        List<Object> shown = new ArrayList<>();
        // getStatus answers false, so the check completes with success false.
        CustomWatchlistPresenter presenter = new CustomWatchlistPresenter(ScreenFlow.repository(
                Collections.singletonMap("getStatus", args -> Observable.just(new ResponseSuccess(false))), new ArrayList<>()),
                ScreenFlow.recordingView(CustomWatchlistListener.class, screen, shown));

        presenter.loadWatchlist();
        assertEquals(1, shown.size());
        // SUCCESS means the check ran; the session not passing shows only in success being false.
        CustomWatchlistResult checked = (CustomWatchlistResult) shown.get(0);
        assertEquals(ResultCode.SUCCESS, checked.resultCode);
        assertEquals(false, checked.success);

        // Called directly with the shown result, skipping the screen's delay.
        presenter.submitResult(checked);
        // Exactly one delivery, reading "SUCCESS false".
        assertEquals(Arrays.asList("SUCCESS false"), host);
        assertTrue(screen.contains("dismiss"));
    }

    @Test
    public void aClosedScreenHearsNoLateOutcome() {
        // Emits only when the test calls onNext, which lets the answer arrive after dispose.
        PublishSubject<ResponseSuccess> answer = PublishSubject.create();
        List<Object> shown = new ArrayList<>();
        CustomWatchlistPresenter presenter = new CustomWatchlistPresenter(ScreenFlow.repository(
                Collections.singletonMap("getStatus", args -> answer), new ArrayList<>()),
                ScreenFlow.recordingView(CustomWatchlistListener.class, new ArrayList<>(), shown));

        presenter.loadWatchlist();
        // dispose must cut the pending subscription, or the late true answer would be shown.
        presenter.dispose();
        answer.onNext(new ResponseSuccess(true));

        assertTrue(shown.isEmpty());
    }
}
