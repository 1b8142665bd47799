/*
 * Runs an onboarding with two modules from a given Activity. The SDK is built first, then its
 * singleton starts the flow with a default SessionConfig and a listener that prints one line per
 * callback. Any Throwable from building or starting is caught and printed with its cause chain
 * rather than rethrown, so a caller never sees this method fail.
 */
package com.telrofen.welcome_sdk.example;

import android.app.Activity;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.Phone;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;

import java.util.Arrays;
import java.util.List;

/**
 * What a host app does with the SDK: set it up with its backend address and API key, start an
 * onboarding with a few modules from one of its activities, and print every callback that comes
 * back.
 */
public final class ExampleHost {

    public static void run(Activity host) {
        try {
            // The built object is dropped and getInstance is called afterwards, so this call has
            // to come first.
            new IncodeWelcome.Builder(host.getApplication(), "http://127.0.0.1:8080/", "example-api-key").build();
            // The list order is the order in which the modules are handed to startOnboarding.
            List<BaseModule> modules = Arrays.asList(
                    new Phone.Builder().setOtpVerificationEnabled(false).build(),
                    new SelfieScan.Builder().setShowTutorials(false).build());
            // The listener only prints, so nothing it does can change or stop the flow.
            IncodeWelcome.getInstance().startOnboarding(host, new SessionConfig.Builder().build(), modules, new IncodeWelcome.IncodeWelcomeListener() {
                @Override
                public void onOnboardingSessionCreated(String token, String interviewId, String region) {
                    // Only the interview id is printed; token and region are left out of the
                    // output.
                    print("onOnboardingSessionCreated " + interviewId);
                }

                @Override
                public void onAddPhoneCompleted(PhoneNumberResult result) {
                    // Prints the result code together with the phone value the module returned.
                    print("onAddPhoneCompleted " + result.resultCode + " " + result.phone);
                }

                @Override
                public void onSelfieScanCompleted(SelfieScanResult result) {
                    // Only the result code is printed, not the face login details.
                    print("onSelfieScanCompleted " + result.resultCode);
                }

                @Override
                public void onOnboardingSectionCompleted(String section) {
                    print("onOnboardingSectionCompleted " + section);
                }

                @Override
                public void onSuccess() {
                    print("onSuccess");
                }

                @Override
                public void onUserCancelled() {
                    print("onUserCancelled");
                }

                @Override
                public void onError(Throwable error) {
                    print("onError " + error);
                }
            });
        } catch (Throwable error) {
            print("stopped: " + error);
            // Walks the cause chain until getCause returns null, printing each cause with the
            // frame it was thrown from.
            for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
                print("  caused by " + cause + " at " + cause.getStackTrace()[0]);
            }
            // The outer error's own top frame is printed last, after all its causes.
            print("  in " + error.getStackTrace()[0]);
        }
    }

    /**
     * Every line carries the same prefix so the output can be picked out of the test log.
     */
    private static void print(String line) {
        System.out.println("[example host] " + line);
    }
}
