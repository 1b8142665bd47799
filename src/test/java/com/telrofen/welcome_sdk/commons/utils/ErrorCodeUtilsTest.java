/*
 * Pins ErrorCodeUtils' three lookups to fixed values. toMessage maps a code to a ResourceIdsGroupI
 * message id, toFailureReason maps a code to a reason number, and fromThrowable maps an exception
 * to a code. -2 links them: both offline exceptions map to it, and it maps to the no-connection
 * message and to reason 7.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeUtilsTest {

    @Test
    public void eachErrorCodeHasItsMessageAndUnknownCodesTheDefault() {
        assertEquals(ResourceIdsGroupI.errorMessageNoConnection, ErrorCodeUtils.toMessage(-2));
        // Whatever code getMaskErrorCode returns must map to errorMessage102.
        assertEquals(ResourceIdsGroupI.errorMessage102, ErrorCodeUtils.toMessage(ErrorCodeUtils.getMaskErrorCode()));
        assertEquals(ResourceIdsGroupI.errorMessage1003, ErrorCodeUtils.toMessage(1003));
        assertEquals(ResourceIdsGroupI.errorMessage3006, ErrorCodeUtils.toMessage(3006));
        assertEquals(ResourceIdsGroupI.errorMessage4019, ErrorCodeUtils.toMessage(4019));
        // 12345 has no entry, so it falls to the default message.
        assertEquals(ResourceIdsGroupI.errorMessageDefault, ErrorCodeUtils.toMessage(12345));
    }

    @Test
    public void failureReasonsGroupTheErrorCodes() {
        // Reasons group codes: 102 gives 10, 1003 gives 4, 4010 gives 6 and 3007 gives 2.
        assertEquals(10, ErrorCodeUtils.toFailureReason(102));
        assertEquals(4, ErrorCodeUtils.toFailureReason(1003));
        assertEquals(6, ErrorCodeUtils.toFailureReason(4010));
        assertEquals(2, ErrorCodeUtils.toFailureReason(3007));
        assertEquals(7, ErrorCodeUtils.toFailureReason(-2));
    }

    @Test
    public void offlineFailuresHaveTheNoConnectionCode() {
        assertEquals(-2, ErrorCodeUtils.fromThrowable(new NoConnectivityException()));
        assertEquals(-2, ErrorCodeUtils.fromThrowable(new UnknownHostException()));
    }
}
