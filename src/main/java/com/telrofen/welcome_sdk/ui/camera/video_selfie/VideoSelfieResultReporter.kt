/*
 * Forwards a finished VideoSelfieResult to the IncodeWelcome singleton's result emitter through
 * the inherited routeResult, using the observer given to ScanResultHandler.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.results.VideoSelfieResult

class VideoSelfieResultReporter internal constructor(observer: VideoSelfieView) : ScanResultHandler(observer) {

    fun reportResult(result: VideoSelfieResult) {
        routeResult(IncodeWelcome.getInstance().getResultEmitter(), result)
    }
}
