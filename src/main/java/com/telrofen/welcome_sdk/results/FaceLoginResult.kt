/*
 * Holder outside BaseResult, so it has no result code or error; only faceMatched is required, and
 * the other fields default to null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class FaceLoginResult @JvmOverloads constructor(
    @JvmField val faceMatched: Boolean,
    @JvmField val customerUUID: String? = null,
    @JvmField val interviewId: String? = null,
    @JvmField val interviewToken: String? = null,
    @JvmField val token: String? = null,
    @JvmField val transactionId: String? = null
)
