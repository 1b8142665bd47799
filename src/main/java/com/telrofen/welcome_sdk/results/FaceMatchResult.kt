/*
 * Face match result. The three scores default to -1.0 and isMatch to null when not passed, while
 * faceMatched and documentVerified default to false; idCategory and message default to null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

@Keep
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val faceScore: Double = -1.0,
    @JvmField val cardScore: Double = -1.0,
    @JvmField val selfieScore: Double = -1.0,
    @JvmField val isMatch: Boolean? = null,
    @JvmField val idCategory: IdCategory? = null,
    @JvmField val faceMatched: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val documentVerified: Boolean = false
) : BaseResult(resultCode, error)
