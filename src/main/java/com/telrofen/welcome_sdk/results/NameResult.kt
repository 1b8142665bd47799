/*
 * Result whose code argument becomes resultCode, plus an optional error and a name.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class NameResult @JvmOverloads constructor(
    code: ResultCode,
    error: Throwable? = null,
    @JvmField val name: String? = null
) : BaseResult(code, error)
