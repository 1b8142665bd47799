/*
 * Result type that carries a success flag, false unless given, next to the code and throwable
 * passed to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class UserConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    e: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, e) {
    /**
     * The throwable is left out of this text.
     */
    override fun toString(): String {
        return "UserConsentResult{" +
                "success=$isSuccess" +
                ", resultCode=" + resultCode +
                '}'
    }
}
