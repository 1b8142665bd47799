/*
 * Holds an optional OpenTok Publisher and, when attachListener is called, registers a listener on
 * it whose stream-created, stream-destroyed and error callbacks do nothing. The streamManager and
 * sessionController arguments are not stored. Other code can read the publisher but can set it
 * only through the constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.factory

import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Stream

/**
 * Holds the publisher and attaches a listener to it on demand.
 */
class PublisherController(
    streamManager: CameraStreamManager,
    publisher: Publisher?,
    sessionController: SessionController?
) {
    private val publisherListener: PublisherKit.PublisherListener = object : PublisherKit.PublisherListener {
        override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream?) {
        }

        override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream?) {
        }

        override fun onError(publisherKit: PublisherKit?, opentokError: OpentokError?) {
        }
    }
    var publisher: Publisher? = null
        private set

    fun attachListener() {
        if (publisher == null) {
            return
        }
        publisher!!.setPublisherListener(publisherListener)
    }

    init {
        // This runs after the null initializer above, so the constructor argument is the value
        // that remains.
        this.publisher = publisher
    }
}
