package com.telrofen.welcome_sdk.data.mapper

import com.telrofen.welcome_sdk.data.remote.beans.WelcomeSettings
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

object PaymentProofMapper {

    @JvmStatic
    fun toResult(settings: WelcomeSettings): PaymentProofInfoResult {
        // Arguments are positional: if two neighbouring constructor parameters share a type,
        // swapping them here still compiles but moves the values.
        val paymentProofInfoResult = PaymentProofInfoResult(settings.apiKey, settings.baseUrl, settings.region, settings.token, settings.locale, settings.version, settings.bundleId, settings.userAgent, settings.environment, settings.callbackUrl, settings.currentFlow, settings.flowName, settings.secret)
        return paymentProofInfoResult
    }
}
