/*
 * Result with a code, an optional error, an address, and boxed coordinates that stay null when not
 * given.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class GeolocationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val address: String? = null,
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null
) : BaseResult(resultCode, error)
