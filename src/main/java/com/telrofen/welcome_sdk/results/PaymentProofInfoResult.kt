package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * The payment-proof settings the server returned, as given.
 */
@Keep
class PaymentProofInfoResult(
    @JvmField val apiKey: String?,
    @JvmField val baseUrl: String?,
    @JvmField val region: String?,
    @JvmField val token: String?,
    @JvmField val locale: String?,
    @JvmField val version: String?,
    @JvmField val bundleId: String?,
    @JvmField val userAgent: String?,
    @JvmField val environment: String?,
    @JvmField val callbackUrl: String?,
    @JvmField val currentFlow: String?,
    @JvmField val flowName: String?,
    @JvmField val secret: String?
) : BaseResult(ResultCode.SUCCESS, null)
