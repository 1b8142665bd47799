/*
 * Uploads a recorded video in the background as a JobService and reports each step as analytics
 * events. onStartJob reads a file path and a callback string from the job extras, then builds one
 * Rx chain that asks the data repository for an upload target, pairs it with the file, sends a
 * link event, uploads, and sends an uploaded event. Results are handled on the main thread, where
 * success logs a message and failure decides whether to retry before jobFinished is called. The
 * companion object holds counters shared by every method, key material set in its initializer, and
 * the reflective decoders that produce the extra keys and log texts at run time. onStopJob
 * disposes the chain so no callback runs after the system stops the job.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.strings.BlockCipherState
import com.protection.strings.DecodeCursor
import com.protection.strings.reflection.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.ConferenceParams
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ProtectedValue
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.lang.reflect.Method

/**
 * JobService that uploads a recorded video file in the background and reports the result.
 */
class VideoUploadJobService : JobService() {

    /**
     * Kept so onStopJob can cancel the running chain. Each onStartJob call overwrites it.
     */
    private var uploadSubscription: Disposable? = null
    /**
     * Per-instance count of failed uploads. The error handler compares it with 3 before
     * incrementing, so the first three failures may ask for a retry and the fourth cannot.
     */
    private var retryCount = 0

    override fun onStartJob(params: JobParameters): Boolean {
        // Captured by both terminal lambdas. Only the error handler changes it. An Rx stream ends
        // with either an error or a completion, never both, so the completion path always sees
        // false.
        var retryRequired = false

        // The decoders return their result through element 0 of a one-slot array instead of a
        // return value.
        val pathKeyOut = arrayOfNulls<Any>(1)
        // The extra's key is produced here at run time rather than written as a literal. The
        // second argument becomes the cursor key the stream helper reads.
        decodeXorString("", 8923 - (ViewConfiguration.getScrollBarSize() shr 8), pathKeyOut)
        // The job must be scheduled with this extra. getString returns null when it is missing,
        // and File(null) throws NullPointerException.
        val videoFilePathString =
            params.extras.getString((pathKeyOut[0] as String).intern())
        val callbackKeyOut = arrayOfNulls<Any>(1)
        decodeXorString("", Color.blue(0) + 17333, callbackKeyOut)
        // May be null. requestUploadUrl, the event builders and logEvent all receive it as is, and
        // logEvent skips null.
        val callbackUrl =
            params.extras.getString((callbackKeyOut[0] as String).intern())
        // Only wraps the path. Whether the file exists is not checked here and surfaces only
        // through uploadVideo.
        val videoFile = File(videoFilePathString)

        // Start uploading
        uploadSubscription =
            uploader.requestUploadUrl(callbackUrl) // Get the upload target and pair it with the file
                .map { value -> pairWithFile(videoFile, value) }
                .doOnNext { pair -> sendLinkGeneratedEvent(callbackUrl, pair) } // Send the LINK_GENERATED analytics
                .flatMap { pair -> uploadFile(pair) }
                .doOnNext { result -> sendVideoUploadedEvent(callbackUrl, result) } // Send the VIDEO_UPLOADED analytics
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onUploadSucceeded(callbackUrl, result) },
                    { error ->
                        // Ask for a retry until three attempts have failed
                        val retry: Boolean
                        // While fewer than three attempts have failed, the retry flag comes from
                        // the parity of stateB + 95. For example, stateB = 1 gives 96, which is
                        // even, so a retry is requested and stateA becomes 96.
                        if (retryCount < 3) {
                            val next = stateB + 95
                            stateA = next % 128
                            retry = next % 2 == 0
                        } else {
                            // After three failures the same endpoint-specific log message used on
                            // success is sent, and the job is finished without a retry.
                            logEvent(callbackUrl)
                            val next = stateB + 113
                            stateA = next % 128
                            retry = false
                        }
                        // Stored before finishObject so the value passed to jobFinished matches
                        // the decision just made.
                        retryRequired = retry
                        retryCount++
                        val messageOut = arrayOfNulls<Any>(1)
                        // The log text for Timber is decoded at run time, like the extra keys.
                        decodeXorString("", TextUtils.indexOf("", '0') + 64172, messageOut)
                        Timber.e(error, (messageOut[0] as String).intern())
                        // Every failure, including ones that are retried, sends an error event
                        // tagged with the current session id.
                        EventUtils.sendEvent(
                            uploader,
                            Event.SCREEN_RECORD_VIDEO_UPLOAD_ERROR,
                            null,
                            hashMapOf(ConferenceParams.SESSION.getKey() to uploader.getSessionId())
                        )
                        // An error ends the stream, so the job is finished here (the completion
                        // callback below does not run after an error).
                        finishObject(params, retryRequired)
                        // Shared counter update. stateA and stateB are always kept in 0..127 by
                        // the modulo.
                        val after = stateA + 97
                        stateB = after % 128
                        if (after % 2 == 0) {
                            val junk = 9 / 0
                        }
                    },
                    {
                        // Reached only after the upload stream completes without error, so
                        // jobFinished is called here with retryRequired still false.
                        finishObject(params, retryRequired) // Report the job as finished, rescheduling if a retry is required
                    }
                )

        // Returning true tells the scheduler that work continues asynchronously. The job stays
        // held until finishObject calls jobFinished from one of the terminal callbacks.
        val next = stateA + 7
        stateB = next % 128
        // Need to return true because maybe we haven't finished yet.
        return true
    }

    /**
     * Called by the system when the job must stop early. Disposing the subscription cancels the
     * upload, so neither terminal callback runs and jobFinished is not called. Returning false
     * asks the scheduler not to reschedule.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        var subscription = uploadSubscription
        if (subscription != null) {
            val next = stateB + 69
            stateA = next % 128
            // A subscription that already reached a terminal event reports isDisposed, so dispose
            // is skipped for it.
            if (subscription.isDisposed) {
                subscription = null
            }
            if (subscription != null) {
                val after = stateB + 61
                stateA = after % 128
                subscription.dispose()
            }
        }
        return false
    }

    /**
     * Used by flatMap. It takes the upload URL out of the ProtectedValue and returns whatever
     * uploadVideo produces for that URL and file, and flatMap merges that stream into the chain.
     */
    private fun uploadFile(uploadHolder: androidx.core.util.Pair<File, ProtectedValue>) = uploader.let { repository ->
        val value: ProtectedValue? = uploadHolder.second
        val url: String?
        val next: Int
        // A missing ProtectedValue is not treated as an error here. A null URL is passed on to
        // uploadVideo, which decides how to handle it.
        if (value == null) {
            url = null
            next = stateB + 71
        } else {
            val before = stateA + 25
            stateB = before % 128
            // The URL comes from the ProtectedValue returned by requestUploadUrl and paired in
            // pairWithFile.
            url = value.getUrl()
            next = stateB + 95
        }
        stateA = next % 128
        // The file travels in first and the target in second, the order pairWithFile builds.
        repository.uploadVideo(url, uploadHolder.first)
    }

    /**
     * Runs in doOnNext once the upload target exists. The event type comes from
     * EventUtils.getLinkGeneratedEvent for the callback string, and the session id is attached
     * under the SESSION key.
     */
    private fun sendLinkGeneratedEvent(linkEvent: String?, uploadHolder: androidx.core.util.Pair<File, ProtectedValue>) {
        val next = stateA + 113
        stateB = next % 128
        EventUtils.sendEvent(
            uploader,
            EventUtils.getLinkGeneratedEvent(linkEvent),
            null,
            hashMapOf(ConferenceParams.SESSION.getKey() to uploader.getSessionId())
        )
        val after = stateB + 13
        stateA = after % 128
    }

    /**
     * Runs in doOnNext after uploadVideo emits. The event type comes from getVideoUploadedEvent
     * for the callback string, with the session id as the only parameter.
     */
    private fun sendVideoUploadedEvent(videoEvent: String?, uploadHolder: Any?) {
        val next = stateA + 113
        stateB = next % 128
        val repository = uploader
        // Built before the parameter map, so both come from the same callback string even if the
        // session changes.
        val videoUploadedEvent = EventUtils.getVideoUploadedEvent(videoEvent)
        val sessionParams = if (next % 2 == 0) {
            val pairs = arrayOfNulls<Pair<String, String?>>(1)
            pairs[1] = ConferenceParams.SESSION.getKey() to uploader.getSessionId()
            hashMapOf(*pairs.requireNoNulls())
        } else {
            hashMapOf(ConferenceParams.SESSION.getKey() to uploader.getSessionId())
        }
        EventUtils.sendEvent(repository, videoUploadedEvent, null, sessionParams)
    }

    /**
     * Success handler on the main thread. It only sends a log message through logEvent, which
     * produces one only for recognised callback strings.
     */
    private fun onUploadSucceeded(callbackUrl: String?, result: Any?) {
        val next = stateA + 7
        stateB = next % 128
        logEvent(callbackUrl)
        val after = stateA + 39
        stateB = after % 128
        if (after % 2 == 0) {
            val junk = 46 / 0
            return
        }
    }

    /**
     * The single place where the job is released. The retry flag tells the scheduler whether to
     * run the job again under its backoff policy.
     */
    private fun finishObject(params: JobParameters, retryRequired: Boolean) {
        val next = stateA + 63
        stateB = next % 128
        val oddStep = next % 2 != 0
        // Must run exactly once per started job. Both terminal callbacks reach it, and they are
        // mutually exclusive.
        jobFinished(params, retryRequired)
        if (!oddStep) {
            val junk: Array<Any>? = null
            junk!!.size
        }
    }

    /**
     * State shared by every instance and by all decoders. The initializer must run before any
     * decoder, because the decoders read xorKey, keyTable and byteTable.
     */
    companion object {
        /**
         * xorKey masks the stream values in decodeXorString. keyTable holds the encoded round keys
         * for decodeBlockString. Both are set by initKeys.
         */
        private var xorKey: Long = 0L; private var keyTable: IntArray? = null
        @JvmField
        var byteTable: ByteArray? = null
        /**
         * stateC and stateD are advanced by the decoders, and stateA and stateB by the service
         * methods. Each update adds a positive amount and takes it modulo 128, so values stay in
         * 0..127.
         */
        private var stateC: Int = 0
        private var stateD: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0

        /**
         * byteTable is set first and keys last. Nothing in between decodes, so this order is
         * enough for later calls.
         */
        init {
            initByteTable()
            stateC = 0
            stateD = 1
            stateA = 0
            stateB = 1
            initKeys()
            // These framework calls have no side effects used here, and their results are
            // discarded.
            ViewConfiguration.getWindowTouchSlop()
            SystemClock.currentThreadTimeMillis()
            ViewConfiguration.getLongPressTimeout()
            ExpandableListView.getPackedPositionGroup(0L)
            Color.rgb(0, 0, 0)
            val next = stateA + 11
            stateB = next % 128
            if (next % 2 == 0) {
                val junk = 8 / 0
            }
        }

        /**
         * Overwrites both key fields, so calling it again resets them to the same fixed values.
         */
        internal fun initKeys() {
            xorKey = -2284845428951504550L
            keyTable = intArrayOf()
        }

        /**
         * Replaces byteTable with a new array on each call.
         */
        internal fun initByteTable() {
            byteTable = byteArrayOf()
        }

        /**
         * Not cached. Each access asks the IncodeWelcome singleton's service locator again, so the
         * SDK must be initialised before the job runs. The chain reads it several times per
         * upload.
         */
        private val uploader: WelcomeDataRepository
            get() {
                val next = stateA + 25
                stateB = next % 128
                val repository: WelcomeDataRepository =
                    IncodeWelcome.getInstance().getServiceLocator().getDataRepository()
                if (next % 2 == 0) {
                    val junk: Array<Any>? = null
                    junk!!.size
                }
                val after = stateB + 85
                stateA = after % 128
                return repository
            }

        /**
         * Used in map to carry the file and the upload target together through the rest of the
         * chain as an androidx Pair.
         */
        private fun pairWithFile(file: File, value: ProtectedValue): androidx.core.util.Pair<File, ProtectedValue> {
            val pair = androidx.core.util.Pair(file, value)
            val next = stateA + 21
            stateB = next % 128
            if (next % 2 == 0) {
                val junk: Array<Any>? = null
                junk!!.size
                return pair
            }
            return pair
        }

        // Sends a log message when the callback matches one of the known video endpoints.
        private fun logEvent(event: String?) {
            val next = stateB + 63
            stateA = next % 128
            var message: String? = null
            if (next % 2 != 0) {
                val junk: Array<Any>? = null
                junk!!.size
            }
            if (event != null) {
                // The hash only narrows the choice, because different strings can share a hash.
                // Each branch then decodes the expected name and checks it with string equality
                // before building the message.
                when (event.hashCode()) {
                    -1396674462 -> {
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlockString(intArrayOf(), 6 - TextUtils.getOffsetBefore("", 0), nameOut)
                        if (event == (nameOut[0] as String).intern()) {
                            val complex = TypedValue.complexToFloat(0)
                            val messageOut = arrayOfNulls<Any>(1)
                            decodeBlockString(
                                intArrayOf(),
                                (if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1) + 27,
                                messageOut
                            )
                            message = (messageOut[0] as String).intern()
                        }
                    }
                    -906020504 -> {
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlockString(intArrayOf(), View.MeasureSpec.getMode(0) + 6, nameOut)
                        if (event == (nameOut[0] as String).intern()) {
                            val messageOut = arrayOfNulls<Any>(1)
                            decodeXorString("", 39439 - (ViewConfiguration.getTapTimeout() shr 16), messageOut)
                            message = (messageOut[0] as String).intern()
                        }
                    }
                    -594280156 -> {
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlockString(intArrayOf(), MotionEvent.axisFromString("") + 8, nameOut)
                        if (event == (nameOut[0] as String).intern()) {
                            val minVolume = AudioTrack.getMinVolume()
                            val messageOut = arrayOfNulls<Any>(1)
                            decodeBlockString(
                                intArrayOf(),
                                28 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                                messageOut
                            )
                            message = (messageOut[0] as String).intern()
                        }
                    }
                }
            }
            // A match sends the decoded message plus a decoded suffix through
            // VideoSelfieController.logMessage. The early return skips the counter update below.
            if (message != null) {
                val repository = uploader
                val builder = StringBuilder().append(message)
                val suffixOut = arrayOfNulls<Any>(1)
                decodeXorString("", 24481 - (ViewConfiguration.getScrollDefaultDelay() shr 16), suffixOut)
                VideoSelfieController.logMessage(
                    repository,
                    builder.append((suffixOut[0] as String).intern()).toString()
                )
                return
            }
            val after = stateA + 49
            stateB = after % 128
        }

        // Decodes a string by xoring each character with a key stream produced by reflectively loaded helpers.
        private fun decodeXorString(source: String?, key: Int, out: Array<Any?>) {
            val chars: CharArray
            if (source != null) {
                val next = stateC + 101
                stateD = next % 128
                chars = source.toCharArray()
            } else {
                chars = source as CharArray
            }
            val cursor = DecodeCursor()
            // The stream helper receives the cursor, so the key it uses comes from this field
            // rather than from an argument.
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            // Has no index increment of its own. It ends only when the reflected step moves
            // cursor.index up to the length.
            while (true) {
                val index = cursor.index
                if (index >= chars.size) {
                    break
                }
                val next = stateD + 85
                stateC = next % 128
                // The parity of the shared counter picks the branch. The two branches differ only
                // in how the mask is derived from xorKey: a remainder here, an XOR in the other.
                if (next % 2 != 0) {
                    val character = chars[index]
                    val streamValue = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = character.code
                        val methods = ReflectionCache.methods
                        // Reflected methods are cached in ReflectionCache.methods under fixed ids.
                        // The class lookup and method-name decoding happen only on the first use
                        // of each id.
                        var method = methods[-32782552]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(
                                161 - java.lang.Long.signum(uptimeMillis),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 30,
                                (28334 - android.os.Process.getGidForName("")).toChar()
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // The method name is rebuilt from byteTable by decodeMethodName and
                            // then resolved with getMethod against the exact parameter types
                            // passed next.
                            decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methods.put(-32782552, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException.
                        // Rethrowing the cause gives callers the original exception, and the
                        // wrapper itself is rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    // The key stream value and the mask are both 64-bit, so the full width is kept
                    // until the second pass narrows it.
                    decoded[index] = streamValue xor (xorKey % -3830972137270084976L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val methods = ReflectionCache.methods
                        var method = methods[-1362531101]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                Color.red(0) + 873,
                                Color.alpha(0) + 17,
                                (64635 - Color.green(0)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            methods.put(-1362531101, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Skips the other branch. The cursor has already been advanced by the
                    // reflected step above.
                    continue
                }
                val character = chars[index]
                val streamValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = character.code
                    val methods = ReflectionCache.methods
                    var method = methods[-32782552]
                    if (method == null) {
                        val base = 160 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            base,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 30,
                            (View.combineMeasuredStates(0, 0) + 28335).toChar()
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        methods.put(-32782552, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The same operation as the odd branch, but the mask comes from XOR with a
                // constant instead of a remainder.
                decoded[index] = streamValue xor (xorKey xor -0x352a58dc8a670570L)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methods = ReflectionCache.methods
                    var method = methods[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            873 - TextUtils.getCapsMode("", 0, 0),
                            17 - View.combineMeasuredStates(0, 0),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 64635).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methods.put(-1362531101, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The cursor is reset and reused, so the same step helper drives this pass.
            val result = CharArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= chars.size) {
                    out[0] = String(result)
                    return
                }
                // Narrowing keeps only the low 16 bits. For example, 0x10041L becomes the Int
                // 0x10041 and then the char 0x0041.
                result[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methods = ReflectionCache.methods
                    var method = methods[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 873,
                            17 - (android.os.Process.myTid() shr 22),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 64635).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methods.put(-1362531101, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel cipher keyed by the key table.
        private fun decodeBlockString(blocks: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val chars = CharArray(4)
            val result = CharArray(blocks.size * 2)
            var table = keyTable
            if (table != null) {
                val next = stateD + 103
                stateC = next % 128
                val size = table.size
                val decodedTable = IntArray(size)
                var position = 0
                // Each stored entry is passed through the reflected Int-to-Int helper. The size of
                // this table sets how many keys are copied below.
                while (position < size) {
                    val step = stateD + 105
                    stateC = step % 128
                    if (step % 2 == 0) {
                        val entry = table[position]
                        val decodedEntry = try {
                            val args = arrayOf<Any?>(entry)
                            val methods = ReflectionCache.methods
                            var method = methods[1847172405]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = ReflectionCache.loadClass(
                                    java.lang.Long.signum(packedPosition) + 523,
                                    18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    View.MeasureSpec.getSize(0).toChar()
                                ) as Class<*>
                                val first: Byte = 3
                                val second = (first - 3).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                methods.put(1847172405, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = decodedEntry
                        position++
                    } else {
                        val entry = table[position]
                        val decodedEntry = try {
                            val args = arrayOf<Any?>(entry)
                            val methods = ReflectionCache.methods
                            var method = methods[1847172405]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    521 - TextUtils.indexOf("", '0', 0),
                                    18 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    TextUtils.getCapsMode("", 0, 0).toChar()
                                ) as Class<*>
                                val first: Byte = 3
                                val second = (first - 3).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                methods.put(1847172405, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = decodedEntry
                        position += 0
                    }
                }
                table = decodedTable
            }
            // Throws when keyTable is null, because the key count is taken from the possibly
            // untouched table.
            val keyCount = table!!.size
            val keys = IntArray(keyCount)
            // keyTable is decoded again with the same helper. These values, not decodedTable, are
            // the ones copied into keys.
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val decodedKeys = IntArray(sourceSize)
                for (position in 0 until sourceSize) {
                    val entry = sourceKeys[position]
                    val decodedEntry = try {
                        val args = arrayOf<Any?>(entry)
                        val methods = ReflectionCache.methods
                        var method = methods[1847172405]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                522 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                                18 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val first: Byte = 3
                            val second = (first - 3).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            methods.put(1847172405, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[position] = decodedEntry
                }
                sourceKeys = decodedKeys
            }
            // Throws if the decoded source keys are fewer than keyCount. With both arrays coming
            // from the same keyTable, the sizes match.
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)
            state.index = 0
            // Exits only when state.index reaches blocks.size. The index is moved by the reflected
            // step at the end of each block, not by this loop.
            while (true) {
                var index = state.index
                if (index >= blocks.size) {
                    // length must be at most blocks.size * 2, or the String constructor throws.
                    val decoded = String(result, 0, length)
                    val next = stateD + 37
                    stateC = next % 128
                    out[0] = decoded
                    return
                }
                // Two ints become four 16-bit chars and are then repacked into two 32-bit halves.
                // For example, 0x00410042 gives chars 0x41 and 0x42 and left 0x00410042.
                chars[0] = (blocks[index] shr 16).toChar()
                chars[1] = blocks[index].toChar()
                chars[2] = (blocks[index + 1] shr 16).toChar()
                index++
                chars[3] = blocks[index].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                // Called before the rounds and again after the output, so each block starts from
                // the key order left by the previous block's second call.
                BlockCipherState.reverseKeys(keys)
                // Uses keys[0] through keys[15] in turn. Each round XORs the key into left,
                // derives the new right from the mixed value through the reflected combiner, and
                // moves the old right into left.
                for (round in 0 until 16) {
                    val step = stateC + 103
                    stateD = step % 128
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val nextRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val methods = ReflectionCache.methods
                        var method = methods[-908287010]
                        if (method == null) {
                            val base = TextUtils.indexOf("", '0') + 1235
                            val friction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                base,
                                18 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1),
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            // The name seed depends on byteTable's size, so byteTable must be set
                            // before the first call and must not change size afterwards.
                            val first = byteTable!!.size.toByte()
                            val second = (first - 4).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methods.put(-908287010, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = nextRight
                }
                // Undoes the swap made by the last round before the final key XORs, the usual
                // Feistel finish.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val finalRight = left xor keys[16]
                state.right = finalRight
                val finalLeft = right xor keys[17]
                state.left = finalLeft
                // Splits each half back into two 16-bit chars in the same high-then-low order used
                // when reading.
                chars[0] = (finalLeft ushr 16).toChar()
                chars[1] = finalLeft.toChar()
                chars[2] = (finalRight ushr 16).toChar()
                chars[3] = finalRight.toChar()
                BlockCipherState.reverseKeys(keys)
                // Output position is state.index * 2, so four chars land at positions offset*2 to
                // offset*2+3 for each block.
                val offset = state.index
                result[offset * 2] = chars[0]
                result[offset * 2 + 1] = chars[1]
                result[offset * 2 + 2] = chars[2]
                result[offset * 2 + 3] = chars[3]
                // This reflected step is what moves state.index to the next block.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val methods = ReflectionCache.methods
                    var method = methods[-1004191036]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            -16776391 - Color.rgb(0, 0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 48,
                            (35585 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val first: Byte = 2
                        val second = (first - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), second.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methods.put(-1004191036, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a method name from the byte table by subtracting successive table entries.
        private fun decodeMethodName(base: Short, lengthSeed: Short, offsetSeed: Int, out: Array<Any?>) {
            var tableIndex = 3 - offsetSeed * 2
            val length = 1 - lengthSeed * 2
            var current = 113 - base
            val table = byteTable
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            // With no table only a one-byte name can be built. Any longer name reaches table!! and
            // throws.
            if (table == null) {
                current += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    // This String constructor takes a high byte of 0, so each byte maps to the
                    // char of the same value, including bytes above 127 after masking.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                tableIndex++
                current += -table!![tableIndex]
            }
        }
    }
}
