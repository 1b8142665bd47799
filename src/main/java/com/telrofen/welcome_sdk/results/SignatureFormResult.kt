/*
 * Result type that adds an optional signature path to the result code and throwable passed to
 * BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class SignatureFormResult @JvmOverloads constructor(
    resultCode: ResultCode,
    e: Throwable? = null,
    @JvmField val signaturePath: String? = null
) : BaseResult(resultCode, e) {
    /**
     * The text shows signaturePath and resultCode but leaves out the throwable.
     */
    override fun toString(): String {
        return "SignatureFormResult{" +
                "signaturePath='" + signaturePath + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
