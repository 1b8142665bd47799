/*
 * Runs short flows through runModules and records each host callback as a string in calls. Results
 * are fed in through four entry points: getResultProvider().publishResult, getFlowState().onNext,
 * getResultPublisher().onNext and the results field's setResult. All of them drive the same flow.
 * The expected lists fix the order for each module: its own callback first, then
 * onOnboardingSectionCompleted with the module's name, then onSuccess after the last module.
 * nextScreen consumes one started intent per call, so tests call it just to skip a screen.
 */
package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException;
import com.telrofen.welcome_sdk.modules.AcceptVideoSelfieModule;
import com.telrofen.welcome_sdk.modules.Conference;
import com.telrofen.welcome_sdk.modules.GeolocationModule;
import com.telrofen.welcome_sdk.modules.IneValidationModule;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The modules of a flow, started from a host's Activity, run one after the other: each one's screen
 * opens, its result reaches the host, and the next module starts; a cancelled module ends the
 * flow. (The server session that
 * startOnboarding opens first needs the dependency graph, which stops at a hidden string, so the
 * flow is run from runModules here.)
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    /**
     * JUnit makes a new instance per test, so this activity and the calls list never carry state
     * between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    /**
     * Overrides only the callbacks these flows can reach. The empty listeners elsewhere show that
     * the interface needs no other overrides.
     */
    private final IncodeWelcome.IncodeWelcomeListener host = new IncodeWelcome.IncodeWelcomeListener() {
        @Override
        public void onUserAcceptedVideoSelfie() {
            calls.add("accepted");
        }

        @Override
        public void onGeolocationFetched(GeolocationResult result) {
            calls.add("location fetched");
        }

        @Override
        public void onGeolocationUnavailable(Throwable error) {
            calls.add("location unavailable");
        }

        @Override
        public void onGovernmentValidationCompleted(boolean success) {
            calls.add("government validation " + success);
        }

        @Override
        public void onConferenceEnded() {
            calls.add("conference ended");
        }

        @Override
        public void onOnboardingSectionCompleted(String section) {
            calls.add("section " + section);
        }

        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onUserCancelled() {
            calls.add("cancelled");
        }
    };

    /**
     * Takes the next intent off the shadow's queue of started activities, and gives its class name
     * or null when none is queued.
     */
    private String nextScreen() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachResultStartsTheNextModuleUntilTheFlowSucceeds() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(activity.getApplication(), "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(activity, Arrays.asList(new AcceptVideoSelfieModule(), new Conference.Builder().build()), host);
        // The flow counts as onboarding as soon as runModules starts it, before any result.
        assertTrue(welcome.isOnboarding());
        assertEquals(AcceptVideoSelfieActivity.class.getName(), nextScreen());

        // The accepted selfie yields "accepted" and its section, then the flow opens the
        // conference screen.
        welcome.getResultProvider().publishResult(new AcceptVideoSelfieResult(ResultCode.SUCCESS));
        assertEquals(VideoConferenceActivity.class.getName(), nextScreen());
        // The conference screen is never built here, so its result goes straight into the flow
        // state.
        welcome.getFlowState().onNext(new VideoConferenceResult(ResultCode.SUCCESS));

        // Each module's callback comes before its section, and success comes only after the second
        // module.
        assertEquals(Arrays.asList("accepted", "section ACCEPT_VIDEO_SELFIE", "conference ended",
                "section CONFERENCE", "success"), calls);
        assertFalse(welcome.isOnboarding());
    }

    @Test
    public void aCancelledModuleEndsTheFlow() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(activity.getApplication(), "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(activity, Arrays.asList(new AcceptVideoSelfieModule(), new Conference.Builder().build()), host);
        nextScreen();

        // A cancel reports only onUserCancelled: no "accepted" and no section.
        welcome.getResultProvider().publishResult(new AcceptVideoSelfieResult(ResultCode.USER_CANCELLED));
        // A success published after the cancel changes nothing, because the ended flow no longer
        // reacts.
        welcome.getResultPublisher().onNext(new AcceptVideoSelfieResult(ResultCode.SUCCESS));

        assertEquals(Arrays.asList("cancelled"), calls);
        // The conference screen never opens after the cancel.
        assertNull(nextScreen());
        assertFalse(welcome.isOnboarding());
    }

    /** With no location to be had, the geolocation's result reaches onGeolocationUnavailable; the flow goes on. */
    @Test
    public void aGeolocationWithoutALocationReachesItsCallback() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(activity.getApplication(), "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(activity, Arrays.asList(new GeolocationModule(), new Conference.Builder().build()), host);
        nextScreen();

        // The code is SUCCESS, yet the attached GeolocationUnavailableException sends the result
        // to onGeolocationUnavailable rather than onGeolocationFetched.
        welcome.getResultPublisher().onNext(new GeolocationResult(ResultCode.SUCCESS, new GeolocationUnavailableException()));
        assertEquals(Arrays.asList("location unavailable", "section GEOLOCATION"), calls);
        // The flow goes on to the conference, as it would after a fetched location.
        assertEquals(VideoConferenceActivity.class.getName(), nextScreen());
    }

    /** The government validation screen's result (setLoading(false): not validated) is reported as a failure. */
    @Test
    public void aFailedGovernmentValidationIsReportedAsOne() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(activity.getApplication(), "http://127.0.0.1:8080/", "key").build();
        welcome.runModules(activity, Arrays.asList(new IneValidationModule()), host);
        nextScreen();

        // Reaches the package-visible results field directly. The false third argument is reported
        // as onGovernmentValidationCompleted(false) even though the code is SUCCESS, and success
        // follows because this is the only module.
        welcome.results.setResult(new GovernmentValidationResult(ResultCode.SUCCESS, null, false));
        assertEquals(Arrays.asList("government validation false", "section INE_VALIDATION", "success"), calls);
    }
}
