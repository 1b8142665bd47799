/*
 * Covers the email screen's validation and submission path. Validation is checked directly on
 * InputValidator with a real EditText. Submission goes through EmailAddressPresenter2 over a stub
 * repository whose submitFeedback handler records the address. Schedulers run inline, so the host
 * listener registered via startAlone has already been called when submitEmail returns.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.commons.view.InputValidator;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.EmailModule;
import com.telrofen.welcome_sdk.results.EmailAddressResult;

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
 * The email screen: continue is allowed only with a well-formed address, and the address the
 * session accepted reaches the host.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailScreenTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Inline main-thread scheduling lets the presenter's result reach the host within
        // submitEmail.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void continueNeedsAWellFormedAddress() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        // Each rejected form lacks one part: it is empty, has no at sign, has nothing after it,
        // has nothing before it, or has a space in the local part.
        for (String bad : new String[]{"", "ann", "ann@", "@example.com", "ann lee@example.com"}) {
            input.setText(bad);
            // The bad string doubles as the failure message, so a failing case names itself.
            assertFalse(bad, InputValidator.isValidEmail(input));
        }
        input.setText("ann.lee@example.com");
        // A complete local part, at sign and dotted domain passes.
        assertTrue(InputValidator.isValidEmail(input));
    }

    @Test
    public void theAcceptedAddressReachesTheHost() {
        List<String> host = new ArrayList<>();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        ScreenFlow.startAlone(welcome, new EmailModule(), new IncodeWelcome.IncodeWelcomeListener() {
            @Override
            public void onAddEmailCompleted(EmailAddressResult result) {
                host.add(result.resultCode + " " + result.email);
            }
        });
        List<String> sent = new ArrayList<>();
        // The handler reads the address from the second argument and answers success so the
        // presenter completes.
        new EmailAddressPresenter2(ScreenFlow.repository(Collections.singletonMap("submitFeedback", args -> {
            sent.add((String) args[1]);
            return Observable.just(new ResponseSuccess(true));
        }), new ArrayList<>()), ScreenFlow.recordingView(EmailAddressPresenter.class, new ArrayList<>()))
                .submitEmail("ann.lee@example.com");
        assertEquals(Collections.singletonList("ann.lee@example.com"), sent);
        // The host sees the result code and the same address the backend received.
        assertEquals(Arrays.asList("SUCCESS ann.lee@example.com"), host);
    }
}
