/*
 * Checks that SelfieScanResultFactory.createSelfieScanResult builds a SUCCESS selfie result with
 * status 9 and a matched face login that carries the given transaction id. It runs as a plain
 * JUnit test without a Robolectric runner.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;

import org.junit.Test;

public class SelfieScanResultFactoryTest {

    @Test
    public void createdResultIsAMatchedFaceLoginCarryingTheTransaction() {
        SelfieScanResult result = SelfieScanResultFactory.createSelfieScanResult("transaction-1");

        assertEquals(ResultCode.SUCCESS, result.resultCode);
        assertEquals(9, result.status);
        assertTrue(result.faceLoginResult.faceMatched);
        assertEquals("transaction-1", result.faceLoginResult.transactionId);
    }
}
