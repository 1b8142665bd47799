/*
 * Selfie scan result. Each confidence defaults to -1.0 and each matching Boolean to null when not
 * passed, and status defaults to 0. Each of the two images can come as a path, an HMAC and a
 * base64 string, and faceLoginResult nests a FaceLoginResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val faceMatchConfidence: Double = -1.0,
    @JvmField val isFaceMatched: Boolean? = null,
    @JvmField val spoofConfidence: Double = -1.0,
    @JvmField val isSpoofAttempt: Boolean? = null,
    @JvmField val maskConfidence: Double = -1.0,
    @JvmField val hasFaceMask: Boolean? = null,
    @JvmField val croppedSelfieImgPath: String? = null,
    @JvmField val fullFrameSelfieImgPath: String? = null,
    @JvmField val status: Int = 0,
    @JvmField val croppedSelfieHmac: String? = null,
    @JvmField val croppedSelfieBase64: String? = null,
    @JvmField val fullFrameSelfieHmac: String? = null,
    @JvmField val fullFrameSelfieBase64: String? = null,
    @JvmField val faceLoginResult: FaceLoginResult? = null
) : BaseResult(resultCode, error)
