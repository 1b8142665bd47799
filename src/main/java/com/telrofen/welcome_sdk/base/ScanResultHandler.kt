/*
 * Routes a finished result to the screen's subject and then closes the screen through
 * ScreenView.dismiss. Some results are emitted at once: cancellation and emulator detection for
 * general results, scan status -2 or 9 for scans, and every result outside a workflow. In a
 * workflow, emission waits until the SDK hands over the module configuration, which is then passed
 * to moduleConfigHandler. Several public names lead to the two routines: routeResult for any
 * result and processScanResult for ID scans.
 */
package com.telrofen.welcome_sdk.base

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.Subject

abstract class ScanResultHandler(val listener: ScreenView) {

    private fun registerCallback(callback: (ModuleConfig) -> Unit) {
        // The callback fires whenever the SDK supplies the configuration; until it does, nothing
        // is emitted and the screen stays open.
        IncodeWelcome.getInstance().requestModuleConfig { callback(it) }
    }

    private fun <R : BaseResult> deliverResult(emitter: Subject<R>, result: R) {
        // The result is emitted before the screen is dismissed.
        emitter.onNext(result)
        listener.dismiss()
    }

    private fun deliverScanResult(emitter: Subject<IdScanResult>, result: IdScanResult) {
        emitter.onNext(result)
        listener.dismiss()
    }

    /**
     * Passes no trackProcessed, so the default false applies and workflow scans wait for the
     * configuration.
     */
    fun onScanResult(
        emitter: Subject<IdScanResult>,
        result: IdScanResult
    ) = processScanResult(emitter, result)

    /** [routeResult] under the names some presenters call. */
    fun <R : BaseResult> publishResult(emitter: Subject<R>, result: R) = routeResult(emitter, result)

    /**
     * Only forwards to routeResult, with the same routing.
     */
    fun <R : BaseResult> logResult(emitter: Subject<R>, result: R) = routeResult(emitter, result)

    /** [processScanResult] under the name the ID-scan tutorial presenters call. */
    fun dispatchScanResult(emitter: Subject<IdScanResult>, result: IdScanResult) = processScanResult(emitter, result)

    fun <R : BaseResult> routeResult(emitter: Subject<R>, result: R) {
        // Cancelled and emulator results are delivered at once, even in a workflow, without
        // waiting for the module configuration.
        if (result.resultCode == ResultCode.USER_CANCELLED || result.resultCode == ResultCode.EMULATOR_DETECTED) {
            deliverResult(emitter, result)
        } else if (IncodeWelcome.getInstance().flowType == FlowType.WORKFLOW) {
            // In a workflow the result is delivered once the module configuration arrives,
            // and the configuration is then handed on.
            registerCallback {
                deliverResult(emitter, result)
                // handle runs after dismiss has already been called on the screen.
                IncodeWelcome.getInstance().moduleConfigHandler.handle(it)
            }
        } else {
            deliverResult(emitter, result)
        }
    }

    /**
     * A null scanStatus matches neither -2 nor 9, so it falls through to the flow-type check;
     * trackProcessed set to true delivers at once even in a workflow.
     */
    fun processScanResult(
        emitter: Subject<IdScanResult>,
        result: IdScanResult,
        trackProcessed: Boolean = false
    ) = if (result.scanStatus?.toInt() == -2 || result.scanStatus?.toInt() == 9) {
        // For example, scanStatus -2 in a workflow is emitted at once, and the module
        // configuration is not requested.
        deliverScanResult(emitter, result)
    } else if (trackProcessed || IncodeWelcome.getInstance().flowType != FlowType.WORKFLOW) {
        deliverScanResult(emitter, result)
    } else {
        // The result is emitted before the configuration reaches moduleConfigHandler.
        registerCallback {
            // Same order as routeResult: emit, dismiss, then hand the configuration on.
            deliverScanResult(emitter, result)
            IncodeWelcome.getInstance().moduleConfigHandler.handle(it)
        }
    }
}

/** The result router under the name some Kotlin presenters extend. */
typealias BasePresenter = ScanResultHandler
