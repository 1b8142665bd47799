/*
 * Checks name validation on InputValidator and the submission path of NamePresenter over a stubbed
 * repository. The offline flag on the SDK builder decides whether submitName first calls
 * submitInterviewId. Either way the shared listener records the name result and then onSuccess.
 * Inline schedulers let each assertion run right after submitName returns.
 */
package com.telrofen.welcome_sdk.ui.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.commons.view.InputValidator;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.NameCaptureModule;
import com.telrofen.welcome_sdk.results.NameResult;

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
 * The name screen: continue is allowed only with a name typed, and the typed name reaches the host
 * (added to the session first, unless the SDK runs offline), after which the flow goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class NameScreenTest {
    /**
     * Shared host log: a name result as resultCode and name, then the word success.
     */
    private final List<String> host = new ArrayList<>();
    /**
     * One listener for both tests; the order of its entries shows the name result arrives before
     * onSuccess.
     */
    private final IncodeWelcome.IncodeWelcomeListener listener = new IncodeWelcome.IncodeWelcomeListener() {
        @Override
        public void onAddNameCompleted(NameResult result) {
            host.add(result.resultCode + " " + result.name);
        }

        @Override
        public void onSuccess() {
            host.add("success");
        }
    };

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
    public void continueNeedsATypedName() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        // A fresh EditText holds no text, so the check fails.
        assertFalse(InputValidator.isNotEmpty(input));
        input.setText("Ann");
        assertTrue(InputValidator.isNotEmpty(input));
    }

    @Test
    public void offlineTheTypedNameGoesStraightToTheHost() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key")
                .setOfflineMode(true).build();
        ScreenFlow.startAlone(welcome, new NameCaptureModule(), listener);
        List<String> backend = new ArrayList<>();
        List<String> screen = new ArrayList<>();
        // No handlers at all, and the backend list handed to the repository must stay empty, since
        // the offline path makes no server call.
        new NamePresenter(ScreenFlow.repository(Collections.emptyMap(), backend),
                ScreenFlow.recordingView(NameView.class, screen)).submitName("Ann Lee");
        // Offline, the typed name reaches the host unchanged, followed by the flow's success.
        assertEquals(Arrays.asList("SUCCESS Ann Lee", "success"), host);
        assertEquals(Collections.emptyList(), backend);
        assertTrue(screen.contains("dismiss"));
    }

    @Test
    public void onlineTheNameIsAddedToTheSessionFirst() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        ScreenFlow.startAlone(welcome, new NameCaptureModule(), listener);
        List<String> backend = new ArrayList<>();
        List<String> added = new ArrayList<>();
        // The handler takes the name from the second argument and answers success so the flow
        // continues.
        new NamePresenter(ScreenFlow.repository(Collections.singletonMap("submitInterviewId", args -> {
            added.add((String) args[1]);
            return Observable.just(new ResponseSuccess(true));
        }), backend), ScreenFlow.recordingView(NameView.class, new ArrayList<>())).submitName("Ann Lee");
        // Online, the typed name was sent exactly once, and the host sees the same two entries as
        // offline.
        assertEquals(Collections.singletonList("Ann Lee"), added);
        assertEquals(Arrays.asList("SUCCESS Ann Lee", "success"), host);
    }
}
