/*
 * Reports an aborted ID scan by saving an error result through the repository and publishing it on
 * the ID scan observable.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.results.IdScanResult

class RetryIdScanPresenter(
    private val repository: WelcomeDataRepository,
    view: BackComponent
) : ScanResultHandler(view) {

    fun reportScanAbort() {
        val scanResult = IdScanResult(errorCode = -2)
        // Writes the ID scan result, not the back-side result that the fallback presenter sets.
        repository.setIdScanResult(scanResult)
        dispatchScanResult(IncodeWelcome.get().idScanResultObservable, scanResult)
    }
}
