/*
 * Forwards a FaceMatchResult to the SDK-wide result subject, using the routing inherited from
 * ScanResultHandler.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.PublishSubject

class FaceMatchResultHandler(private val host: FaceMatchComponent) : ScanResultHandler(host) {

    fun reportFaceMatch(result: FaceMatchResult) {
        // The subject is fetched from the IncodeWelcome singleton on each call and is not kept in
        // a field.
        val bus: PublishSubject<BaseResult> = IncodeWelcome.getInstance().getResultObservable()
        routeResult(bus, result)
    }
}
