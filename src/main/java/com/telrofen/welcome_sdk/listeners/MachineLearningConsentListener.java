package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;

/**
 * To receive the result of personal data processing by external machine learning service, you need to
 * pass an instance of this interface when you call {@link IncodeWelcome#machineLearningConsent()}.
 * <p>
 * onMachineLearningConsentCompleted() will return the {@link MachineLearningConsentResult result}.
 */
@Keep
public interface MachineLearningConsentListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#machineLearningConsent()} when personal data processing consent is completed.
     *
     * @param mlConsentResult The {@link MachineLearningConsentResult result}.
     */
    void onMachineLearningConsentCompleted(MachineLearningConsentResult mlConsentResult);
}
