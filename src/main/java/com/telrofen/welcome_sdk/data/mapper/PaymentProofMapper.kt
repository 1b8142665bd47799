/*
 * Copies every WelcomeSettings getter into a PaymentProofInfoResult with one constructor call,
 * with no checks or conversion.
 */
package com.telrofen.welcome_sdk.data.mapper

import com.telrofen.welcome_sdk.data.remote.beans.WelcomeSettings
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

object PaymentProofMapper {

    @JvmStatic
    fun toResult(settings: WelcomeSettings): PaymentProofInfoResult {
        // The arguments are positional, so their order must track the result's constructor
        // parameters. Swapping two of the same type would compile without any error.
        return PaymentProofInfoResult(settings.getApiKey(), settings.getBaseUrl(), settings.getRegion(), settings.getToken(), settings.getLocale(), settings.getVersion(), settings.getBundleId(), settings.getUserAgent(), settings.getEnvironment(), settings.getCallbackUrl(), settings.getClientId(), settings.getFlowName(), settings.getSecret())
    }
}
