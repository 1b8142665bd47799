/*
 * Reports a failed back-side ID scan by building an error result, storing it and publishing it to
 * fallback observers.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.results.IdScanResult

class FallbackIdScanPresenter(
    private val repository: WelcomeDataRepository,
    view: BackComponent
) : ScanResultHandler(view) {

    fun reportScanError() {
        val scanResult = IdScanResult(errorCode = -2)
        // Saved before dispatching, so the repository already holds this result when observers are
        // notified.
        repository.setBackIdScanResult(scanResult)
        dispatchScanResult(IncodeWelcome.get().fallbackScanResultObservable, scanResult)
    }
}
