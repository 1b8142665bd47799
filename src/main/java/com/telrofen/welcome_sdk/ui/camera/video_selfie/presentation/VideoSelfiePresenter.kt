/*
 * Uploads the recorded video selfie and drives the review view from the outcome. startUpload runs
 * one Rx chain on the IO scheduler: it gets the file from VideoSelfieController, fetches a token,
 * sends an event, uploads, and sends a second event. It then returns to the main thread, where
 * success shows the review and enables it two seconds later, and failure logs, counts retries and
 * hides the review. The upload and the timer share one CompositeDisposable, so dispose cancels
 * whichever is still pending.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.runtime.strings.DecodeState
import com.runtime.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.ConferenceParams
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.RemoteToken
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieController
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import androidx.core.util.Pair

/**
 * Acts as the CurpActionListener for the upload sheet, so the sheet's result, dismiss and dispose
 * calls all end up in this presenter.
 */
class VideoSelfiePresenter(private val repository: WelcomeDataRepository, private val view: ReviewView) : CurpActionListener {

    private val disposables = CompositeDisposable()
    /**
     * Counts failed uploads for the presenter's whole life and is never reset. The equality test
     * in onUploadError therefore fires only on the third failure: failures 1 and 2 only hide the
     * review, failure 3 also disables it, and failure 4 again only hides it.
     */
    private var retryCount = 0
    private val maxRetries = 3

    /**
     * Hands the result to the dispatcher of the IncodeWelcome singleton rather than to the view.
     */
    override fun publishResult(result: VideoSelfieResult) {
        IncodeWelcome.getInstance().getResultDispatcher().dispatch(result)
    }

    /** The upload sheet starts (and retries) the upload through this. */
    override fun dismiss() = startUpload()

    /** Drops the upload and the review timer, so that a gone view is not called back. */
    override fun dispose() = disposables.clear()

    /**
     * Because subscribeOn is placed at the end, file creation, token fetch, both events and the
     * upload all run on an IO thread, and only the subscriber callbacks run on the main thread.
     * Each call adds a new subscription to disposables and leaves earlier ones running.
     */
    fun startUpload() {
        disposables.add(
            VideoSelfieController.createFileSingle(repository)
                .flatMap { createUploadObservable(it) }
                .doOnNext { sendLinkGeneratedEvent(it) }
                .flatMap { uploadVideo(it) }
                .doOnNext { sendUploadedEvent(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDelayElapsed(it) }, { onUploadError(it) })
        )
    }

    /**
     * The token is fetched only after the file is ready, and it is paired with the file so both
     * reach uploadVideo together.
     */
    private fun createUploadObservable(file: File) = repository.fetchToken().map { pairFileWithInfo(file, it) }

    private fun pairFileWithInfo(file: File, info: RemoteToken) = Pair(file, info)

    /**
     * The event payload holds only the session id, stored under the SESSION_ID key.
     */
    private fun sendLinkGeneratedEvent(it: Pair<File, RemoteToken>) = EventUtils.sendEvent(
        repository,
        Event.VIDEO_SELFIE_VIDEO_LINK_GENERATED,
        Modules.VIDEO_ONBOARDING,
        hashMapOf(ConferenceParams.SESSION_ID.getKey() to repository.getSessionId())
    )

    /**
     * The token value comes from the pair's second element and the file from its first; the safe
     * call passes null as the token value if the token is null.
     */
    private fun uploadVideo(it: Pair<File, RemoteToken>) = repository.uploadFileEmpty(it.second?.getValue(), it.first)

    /**
     * Sent once for each item the upload emits, still on the IO thread, before the switch to the
     * main thread.
     */
    private fun sendUploadedEvent(it: Any?) = EventUtils.sendEvent(
        repository,
        Event.VIDEO_SELFIE_VIDEO_UPLOADED,
        Modules.VIDEO_ONBOARDING,
        hashMapOf(ConferenceParams.SESSION_ID.getKey() to repository.getSessionId())
    )

    /**
     * Runs on the main thread for each successful upload item: the review is shown at once and
     * enabled only after the timer.
     */
    private fun onDelayElapsed(v: Any?) {
        view.showReview()
        scheduleDelayedHide()
    }

    /**
     * Observable.timer emits a single 0 after 2000 ms on RxJava's computation scheduler, and
     * observeOn moves the callback back to the main thread. Adding it to disposables means dispose
     * before the two seconds pass stops setReviewEnabled from reaching a view that is gone.
     */
    private fun scheduleDelayedHide() {
        disposables.add(
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showOverlay(it) }, { logError(it) })
        )
    }

    /**
     * Enabling here also reverses the disable applied on the third failure, if a later upload
     * succeeds.
     */
    private fun showOverlay(num: Long?) {
        view.setReviewEnabled(true)
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * The error is cast to Throwable without a check. The log message is rebuilt on every failure
     * by decryptString, using arguments computed from platform calls.
     */
    private fun onUploadError(thr: Any?) {
        val error = thr as Throwable
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val message = decryptString(
            (13 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
            12 - (ViewConfiguration.getLongPressTimeout() shr 16),
            -1350972863 - (ViewConfiguration.getScrollBarSize() shr 8),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 426227999,
            View.getDefaultSize(0, 0).toByte()
        )
        // intern returns the canonical instance of the rebuilt message before it is logged with
        // the error.
        Timber.e(error, message.intern())
        if (++retryCount == maxRetries) {
            view.setReviewEnabled(false)
        }
        // Runs on every failure, including the third, after the review has been disabled.
        view.hideReview()
    }

    companion object {
        @JvmField
        val TAG: String = VideoSelfiePresenter::class.java.simpleName

        /**
         * Every value read from the tables below is XORed with MASK and then cut to the width it
         * is used at, so raw table values are never used directly.
         */
        private const val MASK = 0x25b44a50ab0f0ec0L

        // Encoded tables for obfuscated method names and strings.
        @JvmField
        val nameBytes: ByteArray? = byteArrayOf(109, 31, -127, -112)

        private val encodedOffset = -74892417
        private val encodedSeed = -1425076535
        private val encodedExtra = -1301760092
        private val encodedBytes: ByteArray? = byteArrayOf(61, 52, 46, 38, -119, 108, 44, 56, 56, 54, 37, 54, 47, 46, -120, 97, 54, 48, 51, -32, -64)
        private val encodedShorts: ShortArray? = null

        /** Rebuilds an obfuscated string from the encoded tables. */
        private fun decryptString(s: Short, seedIndex: Int, offset: Int, extra: Int, mask: Byte): String {
            val state = DecodeState()
            val builder = StringBuilder()
            // The length comes from a static two-int method found by reflection. It is stored in
            // ReflectionCache under a fixed key and looked up only while that entry is empty.
            // Rethrowing the cause unwraps the reflection wrapper, so callers see the helper's own
            // exception.
            var length = try {
                val cache = ReflectionCache.cache
                var method = cache[-1340065474]
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = ReflectionCache.loadClass(
                        KeyEvent.getModifierMetaStateMask().toByte() + 826,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 47,
                        (35585 - KeyEvent.getDeadChar(0, 0)).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1340065474] = method
                }
                (method as Method).invoke(null, seedIndex, encodedSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A result of -1 means the length must be read from the table. Each byte is first
            // passed through a second reflected one-int helper, then a position is computed from
            // offset and encodedOffset, and the length is the masked table byte plus the masked
            // seed, cut to a byte.
            val useBytes = length == -1
            if (useBytes) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val value = bytes[index]
                        val converted = try {
                            val cache = ReflectionCache.cache
                            var method = cache[931066196]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    228 - View.getDefaultSize(0, 0),
                                    TextUtils.lastIndexOf("", '0', 0) + 38,
                                    ((Process.myPid() shr 22) + 30920).toChar()
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                                cache[931066196] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val position = try {
                        val cache = ReflectionCache.cache
                        var method = cache[-1340065474]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 825,
                                View.resolveSize(0, 0) + 48,
                                (35585 - (Process.myTid() shr 22)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1340065474] = method
                        }
                        (method as Method).invoke(null, offset, encodedOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val value = (encodedBytes!![position].toLong() xor MASK).toInt().toByte().toInt() +
                            (encodedSeed.toLong() xor MASK).toInt()
                    length = value.toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (encodedOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort().toInt() +
                            (encodedSeed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, so an empty string is returned.
            if (length > 0) {
                // The index starts at the far end of the character range and is decremented for
                // each read, so table entries are consumed from the end back toward offset.
                state.index = offset + length - 2 + (encodedOffset.toLong() xor MASK).toInt() + (if (useBytes) 1 else 0)
                // A third reflected helper takes state, extra, encodedExtra and builder. The
                // StringBuilder it returns gets state.current appended as the first character.
                val result = try {
                    val cache = ReflectionCache.cache
                    var method = cache[54129100]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1577,
                            42 - TextUtils.lastIndexOf("", '0', 0),
                            Color.blue(0).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "f",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[54129100] = method
                    }
                    (method as Method).invoke(null, state, extra, encodedExtra, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Whether the byte table is used depends only on encodedBytes being non-null.
                // Reads inside the loop go to encodedBytes directly.
                val useByteTable = bytes != null
                // count starts at 1 because the first character is already appended. Each next
                // character is the previous character's code plus ((entry + s) cut to width, XOR
                // mask). For example, a previous 'a' (97) and a term of 2 give 'c'.
                state.count = 1
                while (state.count < length) {
                    if (useByteTable) {
                        val b = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((b + s).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val sh = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((sh + s).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /** Decodes a reflective method name from [nameBytes]. */
        private fun decodeName(s: Short, b1: Byte, b2: Byte): String {
            val data = nameBytes
            var position = s * 3 + 4
            var value = b2 + 105
            val size = 1 - b1 * 4
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            if (data == null) {
                position++
                value = last - value
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 turns each byte into one char with the same unsigned code, so
                    // negative bytes become codes 128–255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = data!![position]
                position++
                value -= b
            }
        }
    }
}
