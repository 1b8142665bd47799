package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.IdScanResult;

/**
 * To receive the result of camera I.D. scan, you need to pass an instance of this
 * interface when you start the scan of the front or the back of the I.D.
 * <p>
 * The result is returned via onIdFrontCompleted() and {@code onIdBackCompleted()}
 * as the {@link IdScanResult result}.
 */
@Keep
public interface IdScanListener extends BaseListener {
    /**
     * Callback when the front of I.D. is processed.
     *
     * @param frontResult The {@link IdScanResult result}.
     */
    void onIdFrontCompleted(IdScanResult frontResult);

    /**
     * Callback when the back of I.D. is processed.
     *
     * @param backResult The {@link IdScanResult result}.
     */
    void onIdBackCompleted(IdScanResult backResult);
}
