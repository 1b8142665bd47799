/*
 * Publishes a CURP validation result through the SDK-wide result publisher, routing it with the
 * handler logic it inherits.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.PublishSubject

/**
 * The same listener is passed to ScanResultHandler, so the handler and this class share one
 * listener.
 */
class CurpValidationPresenter(listener: CurpComponent) : ScanResultHandler(listener) {

    /**
     * Looks up the result publisher from the IncodeWelcome singleton on every call and hands it,
     * with the result, to routeResult.
     */
    fun submitResult(result: CurpValidationResult) {
        // counter is private and nothing writes it, so it stays 1. That makes i 16, which is even,
        // so i2 is 1 and the else branch routes the result.
        val i = counter + 15
        val i1 = i % 128
        val i2 = if (i % 2 != 0) 0 else 1
        if (i2 != 1) {
            val publisher: PublishSubject<BaseResult> = IncodeWelcome.getInstance().getResultPublisher()
            routeResult(publisher, result)
            val array: Array<Any>? = null
            val j = array!!.size
        } else {
            // The publisher is fetched fresh on each call, so if the singleton's publisher is
            // replaced between calls, the new one is used.
            val publisher: PublishSubject<BaseResult> = IncodeWelcome.getInstance().getResultPublisher()
            routeResult(publisher, result)
        }
        val i3 = counter + 99
        val i4 = i3 % 128
        val i5 = i3 % 2
    }

    companion object {
        private var counter = 1
    }
}
