/*
 * Builds the forwarder directly, with no flow running, and calls every callback once in a fixed
 * order. The host listener records each call as a string. The whole list is then compared at once,
 * so a dropped, repeated, reordered or altered argument fails the single assertion. All three hook
 * arrays are empty, so no FlowHook runs and only the plain forwarding is tested.
 */
package com.telrofen.welcome_sdk;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import core.flow.hook.FlowHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The forwarder IncodeWelcome wraps around the host's listener: every callback reaches the host,
 * with the session data as given.
 */
@RunWith(RobolectricTestRunner.class)
public class IncodeWelcomeForwarderTest {

    @Test
    public void callbacksReachTheHostListener() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:8080/", "key").build();
        // Shared by the anonymous listener below, which appends to it, and by the final assertion.
        List<String> calls = new ArrayList<>();
        IncodeWelcome.IncodeWelcomeListener host = new IncodeWelcome.IncodeWelcomeListener() {
            @Override
            public void onOnboardingSessionCreated(String token, String interviewId, String region) {
                calls.add("session " + token + " " + interviewId + " " + region);
            }

            @Override
            public void onAddPhoneCompleted(PhoneNumberResult result) {
                calls.add("phone " + result.phone);
            }

            @Override
            public void onOnboardingSectionCompleted(String section) {
                calls.add("section " + section);
            }

            @Override
            public void onEvent(Event event, HashMap<String, Object> data) {
                calls.add("event " + event + " " + data);
            }

            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onError(Throwable error) {
                calls.add("error " + error.getMessage());
            }

            @Override
            public void onUserCancelled() {
                calls.add("cancelled");
            }
        };
        // The welcome instance is passed in, but the test checks only what reaches host.
        IncodeWelcome.IncodeWelcomeListener forwarder = new IncodeWelcomeCallbackForwarder(welcome, host,
                new FlowHook[0], new FlowHook[0], new FlowHook[0]);
        HashMap<String, Object> data = new HashMap<>();
        // With one entry, the map's string form is fixed as {k=1}, whatever the HashMap ordering.
        data.put("k", 1);

        // The third argument is just a string, so any text shows it passing through unchanged.
        forwarder.onOnboardingSessionCreated("token", "interview", "data");
        // Only the phone field is recorded. The null middle argument and the SUCCESS code are not
        // checked.
        forwarder.onAddPhoneCompleted(new PhoneNumberResult(ResultCode.SUCCESS, null, "+15550100"));
        forwarder.onOnboardingSectionCompleted("PHONE");
        forwarder.onEvent(Event.INTRO, data);
        forwarder.onSuccess();
        // The host records getMessage(), so the exception's message must reach it unchanged.
        forwarder.onError(new IllegalStateException("boom"));
        forwarder.onUserCancelled();

        List<String> expected = new ArrayList<>();
        expected.add("session token interview data");
        expected.add("phone +15550100");
        expected.add("section PHONE");
        expected.add("event INTRO {k=1}");
        expected.add("success");
        expected.add("error boom");
        expected.add("cancelled");
        // List equality checks both length and order, so the callbacks must come out in the order
        // they were called.
        assertEquals(expected, calls);
    }
}
