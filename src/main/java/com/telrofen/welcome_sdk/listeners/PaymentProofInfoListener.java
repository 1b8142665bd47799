package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.PaymentProofInfoResult;

/**
 * To receive the result of payment proof information retrieval, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#getPaymentProofInfo()}.
 * <p>
 * onPaymentProofInfoFetched() will return the {@link PaymentProofInfoResult result}.
 */
@Keep
public interface PaymentProofInfoListener extends BaseListener {

    /**
     * Callback from {@link IncodeWelcome#getPaymentProofInfo()} when payment proof information
     * is retrieved.
     *
     * @param result The {@link PaymentProofInfoResult} The payment proof information result.
     */
    void onPaymentProofInfoFetched(PaymentProofInfoResult result);
}
