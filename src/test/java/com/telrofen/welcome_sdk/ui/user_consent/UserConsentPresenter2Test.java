/*
 * Runs the consent presenter over a repository whose postFlags call records its arguments and
 * answers with a successful response. Rx's io and main-thread schedulers are swapped for
 * trampoline, so the whole chain runs synchronously inside submitConsent. Each test starts the
 * consent module alone with a listener that records host callbacks, submits one choice, and checks
 * both what was sent and which callbacks followed.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.UserConsent;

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
 * The user's choice on the consent screen is submitted with the API key and interview id; once the
 * session took it, a given consent completes the module and a refused one cancels the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class UserConsentPresenter2Test {
    private final List<String> host = new ArrayList<>();
    /**
     * One entry per postFlags call: arguments 1 to 3 joined by spaces, with argument 0 left out.
     */
    private final List<String> submitted = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline runs scheduled work on the calling thread, so the assertions can run as soon
        // as submitConsent returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The scheduler hooks are global, so they are reset to let later tests get the normal
        // schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void consent(boolean given) {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        ScreenFlow.startAlone(welcome, new UserConsent.Builder().setTitle("Terms").setContent("We keep your data").build(),
                new IncodeWelcome.IncodeWelcomeListener() {
                    @Override
                    public void onUserConsentCompleted() {
                        host.add("consent");
                    }

                    @Override
                    public void onUserCancelled() {
                        host.add("cancelled");
                    }

                    @Override
                    public void onSuccess() {
                        host.add("success");
                    }
                });
        // Only postFlags is answered. Tracing the expected strings, submitConsent("key",
        // "interview", true) puts key, interview and true in arguments 1 to 3.
        new UserConsentPresenter2(ScreenFlow.repository(Collections.singletonMap("postFlags", args -> {
            submitted.add(args[1] + " " + args[2] + " " + args[3]);
            // A success response of true regardless of the choice, so the two tests differ only in
            // the consent value.
            return Observable.just(new ResponseSuccess(true));
        }), new ArrayList<>()), ScreenFlow.recordingView(UserConsentDependencies.class, new ArrayList<>()))
                .submitConsent("key", "interview", given);
    }

    @Test
    public void givenConsentCompletesTheModule() {
        consent(true);
        assertEquals(Collections.singletonList("key interview true"), submitted);
        // Given consent gives the module-completed callback first, then the flow's success.
        assertEquals(Arrays.asList("consent", "success"), host);
    }

    @Test
    public void refusedConsentCancelsTheFlow() {
        consent(false);
        assertEquals(Collections.singletonList("key interview false"), submitted);
        // Refusal gives only the cancellation, with no success after it, even though the
        // submission itself was accepted.
        assertEquals(Collections.singletonList("cancelled"), host);
    }
}
