/*
 * Result that never carries an error: the curp, an isValid flag that is false by default, and a
 * data map.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class CurpValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val curp: String? = null,
    @JvmField val isValid: Boolean = false,
    @JvmField val data: Map<String, Any>? = null
) : BaseResult(resultCode, null)
