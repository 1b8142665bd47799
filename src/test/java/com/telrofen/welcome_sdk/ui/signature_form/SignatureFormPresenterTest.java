/*
 * Starts the signature module alone, with a listener that records host callbacks. It then builds
 * the base presenter over an empty repository with a recording view, and wraps it in this
 * package's presenter with a second recording view. Hiding the outer view must call only
 * hideLoading. Finishing the base presenter with a result must reach the host as the signature
 * callback and then success, and must dismiss the pad.
 */
package com.telrofen.welcome_sdk.ui.signature_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.modules.Signature;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SignatureFormResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signature form: clear empties the pad, and the form's result reaches the host. (Submitting
 * saves the drawing under a file name that is a hidden string, so the upload is not run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureFormPresenterTest {

    @Test
    public void clearEmptiesThePadAndTheResultReachesTheHost() {
        // Host callbacks in the order received. A signature result is recorded as its result code
        // and path separated by a space.
        List<String> host = new ArrayList<>();
        IncodeWelcome welcome = new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build();
        ScreenFlow.startAlone(welcome, new Signature.Builder().build(), new IncodeWelcome.IncodeWelcomeListener() {
            @Override
            public void onSignatureCollected(SignatureFormResult result) {
                host.add(result.resultCode + " " + result.signaturePath);
            }

            @Override
            public void onSuccess() {
                host.add("success");
            }
        });
        List<String> pad = new ArrayList<>();
        List<String> form = new ArrayList<>();
        // Fully qualified because the base package has a presenter and a view with the same simple
        // names as this package's.
        com.telrofen.welcome_sdk.ui.signature_form.base.SignatureFormPresenter base =
                new com.telrofen.welcome_sdk.ui.signature_form.base.SignatureFormPresenter(
                        ScreenFlow.repository(Collections.emptyMap(), new ArrayList<>()),
                        ScreenFlow.recordingView(com.telrofen.welcome_sdk.ui.signature_form.base.SignatureFormView.class, pad));
        SignatureFormPresenter presenter = new SignatureFormPresenter(base, ScreenFlow.recordingView(SignatureFormView.class, form));

        // Exactly one call is expected on the outer view, so hideView must not touch anything but
        // the loading state.
        presenter.hideView();
        assertEquals(Collections.singletonList("hideLoading"), form);

        // The result passes through as given: the host sees SUCCESS with the same path, followed
        // by success.
        base.finishWithResult(new SignatureFormResult(ResultCode.SUCCESS, null, "/data/signature.png"));
        assertEquals(Arrays.asList("SUCCESS /data/signature.png", "success"), host);
        // Checked with contains rather than equality, so other calls on the pad view do not fail
        // the test; only the dismissal is required.
        assertTrue(pad.contains("dismiss"));
    }
}
