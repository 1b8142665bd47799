/*
 * Result type with no fields of its own beyond the code and throwable passed to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class VideoConferenceResult @JvmOverloads constructor(
    resultCode: ResultCode,
    e: Throwable? = null
) : BaseResult(resultCode, e) {
    /**
     * Only resultCode appears in the text, and the throwable is omitted.
     */
    override fun toString(): String {
        return "VideoConferenceResult{" +
                "resultCode=" + resultCode +
                '}'
    }
}
