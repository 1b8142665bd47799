package com.telrofen.welcome_sdk.ui.camera

import com.hbisoft.hbrecorder.HBRecorderListener

/**
 * Every callback, including HBRecorderOnError, is empty, so recorder events and errors cause no
 * action here.
 */
class RecorderListener internal constructor() : HBRecorderListener {
    override fun HBRecorderOnStart() {}
    override fun HBRecorderOnComplete() {}
    override fun HBRecorderOnPause() {}

    /**
     * HBRecorder error callback.
     *
     * @param errorCode code of error
     * @param message message of error
     */
    override fun HBRecorderOnError(errorCode: Int, message: String) {
        //do nothing
    }

    override fun HBRecorderOnResume() {}
}
