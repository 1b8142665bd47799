/*
 * Reads the array, indexed by FaceProcessingState ordinal, that gives the selfie screen's switch
 * case for each face state. It checks that the 18 states the screen handles each have a distinct
 * case, and that NO_LANDMARKS and EMPTY have none.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.FaceProcessingState;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The case numbers the selfie screen switches on for each face state: the no-face case starts the
 * no-face timeout and the processing case opens the upload, so those must land on their cases;
 * states the screen ignores get none.
 */
public class FaceStateSwitchMapTest {

    private static int caseOf(FaceProcessingState state) {
        return SelfieActivity$FaceStateSwitchMap.$SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[state.ordinal()];
    }

    @Test
    public void eachShownStateHasItsOwnCase() {
        Set<Integer> cases = new HashSet<>();
        for (FaceProcessingState state : FaceProcessingState.values()) {
            int value = caseOf(state);
            // 0 means no case, so many states may share it; only nonzero cases must be unique.
            if (value != 0) {
                assertTrue(state + " shares case " + value, cases.add(value));
            }
        }
        assertEquals(18, cases.size());
        // The fixed numbers pin FACE_DETECTED to case 1, NO_FACE to 14 and FACE_PROCESSING_STARTED
        // to 15.
        assertEquals(1, caseOf(FaceProcessingState.FACE_DETECTED));
        assertEquals(14, caseOf(FaceProcessingState.NO_FACE));
        assertEquals(15, caseOf(FaceProcessingState.FACE_PROCESSING_STARTED));
        assertEquals(0, caseOf(FaceProcessingState.NO_LANDMARKS));
        assertEquals(0, caseOf(FaceProcessingState.EMPTY));
    }
}
