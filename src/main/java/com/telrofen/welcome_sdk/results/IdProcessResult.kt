/*
 * Result that never carries an error; it holds the OCR data, null by default.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val ocrData: IncodeWelcome.OCRData? = null
) : BaseResult(resultCode, null)
