/*
 * Video selfie result: paths of a video, a photo, and metadata files for the selfie, photo, voice
 * and session data, each null by default.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val videoPath: String? = null,
    @JvmField val selfieMetadataPath: String? = null,
    @JvmField val photoPath: String? = null,
    @JvmField val photoMetadataPath: String? = null,
    @JvmField val voiceMetadataPath: String? = null,
    @JvmField val sessionDataMetadataPath: String? = null
) : BaseResult(resultCode, error)
