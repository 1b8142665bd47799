/*
 * Checks that FlowType.fromName matches names regardless of case and throws
 * IllegalArgumentException for a name that matches no constant.
 */
package com.telrofen.welcome_sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FlowTypeTest {

    @Test
    public void namesAreMatchedWithoutCase() {
        assertEquals(FlowType.WORKFLOW, FlowType.fromName("workflow"));
        assertEquals(FlowType.FLOW, FlowType.fromName("Flow"));
        assertThrows(IllegalArgumentException.class, () -> FlowType.fromName("onboarding"));
    }
}
