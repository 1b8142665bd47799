/*
 * Result with a code, an optional error and the phone, null by default.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class PhoneNumberResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val phone: String? = null
) : BaseResult(resultCode, error)
