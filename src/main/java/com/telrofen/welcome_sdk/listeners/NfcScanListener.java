package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.NfcScanResult;

/**
 * To receive the result of scanning, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#nfcScan(String, AgeGroup, NfcScanOptions, NfcScanListener)} .
 * <p>
 * The result is returned via onNfcScanCompleted().
 */
@Keep
public interface NfcScanListener extends BaseListener {

    /**
     * Callback from {@link IncodeWelcome#nfcScan(String, AgeGroup, NfcScanOptions, NfcScanListener)}  when the
     * NFC scan is completed.
     *
     * @param nfcScanResult The {@link NfcScanResult result}.
     */
    void onNfcScanCompleted(NfcScanResult nfcScanResult);
}
