/*
 * Result whose documentType and data start as null and are set only together, through setResult.
 * documentPath is a public field set directly. Kotlin callers can read documentType and data but
 * cannot assign them.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

@Keep
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {
    @JvmField
    var documentPath: String? = null
    var documentType: DocumentType? = null
        private set
    var data: Any? = null
        private set

    /**
     * Attaches what the server returned for a document of the given type.
     */
    fun setResult(documentType: DocumentType, data: Any?) {
        this.documentType = documentType
        this.data = data
    }
}
