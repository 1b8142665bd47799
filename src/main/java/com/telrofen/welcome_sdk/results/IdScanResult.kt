package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * The result of one ID side scan. scanStatus 0 is a success; -2 means the user left the scan.
 */
@Keep
class IdScanResult @JvmOverloads constructor(
    @JvmField var idImagePath: String? = null,
    @JvmField var idImageBase64: String? = null,
    @JvmField var scanStatus: Int? = null,
    @JvmField var chosenIdType: IdScan.IdType? = null,
    @JvmField var classifiedIdType: String? = null,
    @JvmField var idCategory: IdCategory? = null,
    @JvmField var croppedFacePath: String? = null,
    @JvmField var issueName: String? = null,
    @JvmField var issueYear: Int? = null,
    @JvmField var countryCode: String? = null,
    @JvmField var failReason: String? = null
) {

    /** A result that carries only a scan status, such as -2 when the user leaves the scan. */
    constructor(errorCode: Int) : this(scanStatus = errorCode)

    /** A verified scan: its status and the ID type it was taken as. */
    constructor(verificationResult: Int, idType: IdScan.IdType) : this(scanStatus = verificationResult, chosenIdType = idType)
}
