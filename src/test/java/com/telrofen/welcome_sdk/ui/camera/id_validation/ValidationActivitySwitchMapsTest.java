/*
 * Checks the int arrays, indexed by enum ordinal, that map each ValidationState and
 * ValidationPhase to a case number of the capture screen's switches. A value of 0 means the screen
 * has no case for that constant. Every nonzero value must be unique, so that no two states run the
 * same branch.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The case numbers the capture screen switches on: one per listed state or phase, whatever the
 * order of the enums, and none for a state the screen does not show.
 */
public class ValidationActivitySwitchMapsTest {

    private static int stateCase(ValidationState state) {
        // The array is indexed by ordinal, so it must have an entry for every ValidationState
        // constant, or this lookup throws ArrayIndexOutOfBoundsException.
        return ValidationActivitySwitchMaps.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[state.ordinal()];
    }

    @Test
    public void phasesMapToTheirOwnCases() {
        int[] map = ValidationActivitySwitchMaps.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;

        assertEquals(1, map[ValidationPhase.SCAN_ID_FRONT.ordinal()]);
        assertEquals(2, map[ValidationPhase.SCAN_PASSPORT.ordinal()]);
        assertEquals(3, map[ValidationPhase.SCAN_ID_BACK.ordinal()]);
        assertEquals(4, map[ValidationPhase.SCAN_DOCUMENT.ordinal()]);
    }

    @Test
    public void everyListedStateHasItsOwnCaseAndTheOthersNone() {
        Set<Integer> cases = new HashSet<>();
        for (ValidationState state : ValidationState.values()) {
            int value = stateCase(state);
            // Zero is skipped because it marks a state without a case, and any number of states
            // may share it.
            if (value != 0) {
                assertTrue(state + " shares case " + value, cases.add(value));
            }
        }
        // Exactly 44 states have a case, so adding a state to the switch or removing one changes
        // this count.
        assertEquals(44, cases.size());
        assertEquals(0, stateCase(ValidationState.NOT_READY));
        // These two states keep adjacent but distinct cases, 24 and 25.
        assertEquals(24, stateCase(ValidationState.ID_FRONT_BACK_ID_DETECTED));
        assertEquals(25, stateCase(ValidationState.ID_BACK_FRONT_ID_DETECTED));
    }
}
