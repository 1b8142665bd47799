/*
 * Result that never carries an error, with a value that defaults to null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class QRScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val value: String? = null
) : BaseResult(resultCode, null)
