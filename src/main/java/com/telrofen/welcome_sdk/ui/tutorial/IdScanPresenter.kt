/*
 * Handles the ID type chooser. Choices are written to the shared repository, and a failure stores
 * an error result and publishes it on the ID scan observable.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

class IdScanPresenter(
    private val repository: WelcomeDataRepository,
    private val view: IDTypeChooserComponent
) : ScanResultHandler(view) {

    /**
     * Saves the chosen type together with its category, while restartScan replaces only the type.
     */
    fun startScan(idType: IdScan.IdType, idCategory: IdCategory) {
        repository.saveIdType(idType, idCategory)
    }

    fun restartScan(idType: IdScan.IdType) {
        repository.setIdType(idType)
    }

    fun reportScanFailure() {
        val scanResult = IdScanResult(errorCode = -2)
        repository.setIdScanResult(scanResult)
        dispatchScanResult(IncodeWelcome.get().idScanResultObservable, scanResult)
    }
}
