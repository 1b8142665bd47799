/*
 * Result with a code, a throwable passed on as the error, and isConsented, false by default.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
    @JvmField val isConsented: Boolean = false
) : BaseResult(resultCode, throwable)
