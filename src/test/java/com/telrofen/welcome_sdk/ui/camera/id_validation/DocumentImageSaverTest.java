/*
 * Checks that DocumentImageSaver.onActivityResult touches the view only for an answer it owns. The
 * anonymous ValidationView appends the name of every callback it receives to calls, and it reports
 * the SCAN_ID_FRONT phase. An empty list at the end therefore proves that none of the three
 * answers reached the view.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The review screen's answer reaches the capture screen only for the review request, answered
 * with OK and with data; anything else leaves the capture as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentImageSaverTest {

    private final List<String> calls = new ArrayList<>();

    private final ValidationView view = new ValidationView() {
        @Override public void onPhaseStarted() { calls.add("phaseStarted"); }
        @Override public void onPhaseFinished() { calls.add("phaseFinished"); }
        @Override public void showPreview() { calls.add("showPreview"); }
        @Override public void hidePreview() { calls.add("hidePreview"); }
        @Override public void showRetry() { calls.add("showRetry"); }
        @Override public void onRetake() { calls.add("retake"); }
        @Override public ValidationPhase getValidationPhase() { return ValidationPhase.SCAN_ID_FRONT; }
    };

    @Test
    public void otherRequestsCancellationsAndEmptyAnswersAreIgnored() {
        DocumentImageSaver saver = new DocumentImageSaver(view);

        // Each call breaks exactly one condition: first the request code, then the result code,
        // then the data.
        saver.onActivityResult(18088, Activity.RESULT_OK, new Intent());
        saver.onActivityResult(18087, Activity.RESULT_CANCELED, new Intent());
        saver.onActivityResult(18087, Activity.RESULT_OK, null);

        assertEquals(new ArrayList<String>(), calls);
    }
}
