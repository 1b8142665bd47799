/*
 * Converts a FeaturePair check outcome and a passport flag into an IdScanResult, in one static
 * call that Java code can also use.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.result

import com.telrofen.welcome_sdk.data.remote.beans.FeaturePair
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

object IdScanResultMapper {
    @JvmStatic
    fun toIdScanResult(
        featurePair: FeaturePair,
        isPassport: Boolean
    ): IdScanResult {
        // 1 when the primary check fails, 8 when only the secondary check fails, 0 otherwise
        val verificationResult = when {
            // Primary is tested first, so when both checks fail the result is 1, not 8.
            !featurePair.primary -> 1
            !featurePair.secondary -> 8
            else -> 0
        }

        return IdScanResult(
            verificationResult = verificationResult,
            idType = if (isPassport) IdScan.IdType.PASSPORT else IdScan.IdType.ID
        )
    }
}
