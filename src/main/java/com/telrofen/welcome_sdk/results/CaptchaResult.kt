/*
 * Result with a code, an optional error and the captcha value, which defaults to null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class CaptchaResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
    @JvmField val captchaValue: String? = null
) : BaseResult(resultCode, throwable)
