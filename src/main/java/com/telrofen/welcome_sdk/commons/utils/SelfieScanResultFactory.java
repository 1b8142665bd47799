/*
 * Builds the SelfieScanResult for a successful scan: result code SUCCESS and a FaceLoginResult
 * built with true and the given transaction id. createSelfieScanResult delegates to
 * SuccessResultBuilder.createSuccess and also updates two static counters.
 */
package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;

public final class SelfieScanResultFactory {
    private static int nextIndex = 1;

    private static int currentIndex;

    static {
        currentIndex = (nextIndex + 67) % 128;
    }

    public static final SelfieScanResult createSelfieScanResult(String transactionId) {
        int counter = currentIndex + 15;
        nextIndex = counter % 128;
        int i = counter % 2;
        SelfieScanResult success = SuccessResultBuilder.createSuccess(transactionId);
        currentIndex = (nextIndex + 77) % 128;
        return success;
    }

    public static final class SuccessResultBuilder {
        private static int cameraFacing;

        public static SelfieScanResult createSuccess(String transactionId) {
            // Apart from SUCCESS, the int 9 and the FaceLoginResult, every argument is null or
            // -1.0.
            SelfieScanResult selfieScanResult = new SelfieScanResult(ResultCode.SUCCESS, null, -1.0d, null, -1.0d, null, -1.0d, null, null, null, 9, null, null, null, null, new FaceLoginResult(true, null, null, null, null, transactionId));
            int counter = cameraFacing + 125;
            if (counter % 2 != 0) {
                return selfieScanResult;
            }
            ((Object) null).hashCode();
            return selfieScanResult;
        }
    }
}
