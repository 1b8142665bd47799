/*
 * Result whose t argument becomes the base error; isLoading defaults to false.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class GovernmentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    t: Throwable? = null,
    @JvmField val isLoading: Boolean = false
) : BaseResult(resultCode, t)
