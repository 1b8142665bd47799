/*
 * Sends the user's consent choice to the repository and turns the answer into a UserConsentResult
 * that is published on the IncodeWelcome consent subject. submitConsent wraps the choice in a
 * ConsentResultCallback. requestConsent then runs repository.requestAuthorization on the io
 * scheduler and observes it on the main thread, and the companion's notifySuccess or notifyError
 * passes the outcome to that callback. The callback builds a SUCCESS, USER_CANCELLED or ERROR
 * result and hands it through deliverResult to publishResult, which routes it to the subject.
 * Static round counters are advanced modulo 128 on each call, and their parity chooses which
 * branch runs, while decodeString and decodeText build the log tags and method names from static
 * tables.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecodeCursor
import com.guard.runtime.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method

/**
 * The only state this presenter keeps is the disposables container, and results leave through
 * routeResult rather than through a direct view call.
 */
class UserConsentPresenter2(
    private val repository: WelcomeDataRepository,
    view: UserConsentDependencies
) : ScanResultHandler(view) {

    /**
     * Holds each authorization subscription made in requestConsent, so calling submitConsent again
     * keeps the earlier subscriptions as well.
     */
    private val disposables = CompositeDisposable()

    /**
     * Combines the server outcome with the user's choice. A successful response with agreed true
     * gives SUCCESS with a trailing true flag, agreed false gives USER_CANCELLED, and a stream
     * failure gives ERROR carrying the throwable.
     */
    class ConsentResultCallback internal constructor(
        private val agreed: Boolean,
        private val presenter: UserConsentPresenter2
    ) : IncodeWelcome.ResultCallback {

        override fun onSuccess() {
            // callbackIndexB starts at 1, so the first call gives round 104 and callbackIndexA
            // becomes 104, and the modulo keeps the counter within 0 to 127.
            val round = callbackIndexB + 103
            callbackIndexA = round % 128
            if (round % 2 != 0) {
                // Odd rounds fail on a null dereference before the result is delivered
                (null as Array<Any?>?)!!.size
            }

            // The request was accepted by the server, and agreed decides whether that counts as
            // consent.
            if (agreed) {
                deliverResult(
                    presenter,
                    UserConsentResult(ResultCode.SUCCESS, null, true)
                )
                val successRound = callbackIndexB + 45
                callbackIndexA = successRound % 128
                if (successRound % 2 == 0) {
                    return
                }
                (null as Any?)!!.hashCode()
                return
            }

            // A declined consent is reported as a cancellation, even though the request itself
            // succeeded.
            deliverResult(
                presenter,
                UserConsentResult(ResultCode.USER_CANCELLED)
            )
            val cancelRound = callbackIndexB + 19
            callbackIndexA = cancelRound % 128
            if (cancelRound % 2 != 0) {
                (null as Array<Any?>?)!!.size
            }
        }

        // Reached from notifyError for any failure of the authorization stream, and the throwable
        // is kept inside the result for whoever observes the subject.
        override fun onError(throwable: Throwable) {
            val status = ResultCode.ERROR
            deliverResult(
                presenter,
                UserConsentResult(status, throwable)
            )
            val round = callbackIndexA + 61
            callbackIndexB = round % 128
            if (round % 2 == 0) {
                (null as Array<Any?>?)!!.size
            }
        }

        // These counters are shared by every ConsentResultCallback instance, not kept per
        // callback.
        companion object {
            private var callbackIndexA = 0
            private var callbackIndexB = 1
        }
    }

    /**
     * Each call creates a fresh callback bound to this presenter and starts one request, and the
     * result arrives later on the main thread.
     */
    fun submitConsent(apiKey: String, incodeId: String, consentGiven: Boolean) {
        val callback = ConsentResultCallback(consentGiven, this)
        requestConsent(apiKey, incodeId, consentGiven, callback)
        // Starting from indexB of 1, this gives round 88 and indexA 88.
        val round = indexB + 87
        indexA = round % 128
        if (round % 2 != 0) {
            (null as Array<Any?>?)!!.size
        }
    }

    private fun requestConsent(
        apiKey: String,
        incodeId: String,
        consentGiven: Boolean,
        callback: IncodeWelcome.ResultCallback
    ) {
        val round = indexB + 5
        indexA = round % 128
        // Both branches subscribe the same way, and the parity of indexB + 5 only decides which of
        // them runs.
        if (round % 2 == 0) {
            // The request runs on the io scheduler and its emission is delivered on the Android
            // main thread, so the callbacks and the result publishing both happen on the UI
            // thread.
            disposables.add(repository.requestAuthorization(apiKey, incodeId, consentGiven)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> notifySuccess(callback, response) },
                    { err -> notifyError(callback, err) }
                ))
        } else {
            disposables.add(repository.requestAuthorization(apiKey, incodeId, consentGiven)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> notifySuccess(callback, response) },
                    { err -> notifyError(callback, err) }
                ))
            (null as Any?)!!.hashCode()
        }
    }

    /**
     * Looks up the consent result subject on the IncodeWelcome singleton at every call and passes
     * the result to routeResult.
     */
    private fun publishResult(result: UserConsentResult) {
        val round = indexB + 111
        indexA = round % 128
        // Both branches publish in the same way, and the parity of indexB + 111 picks between
        // them.
        if (round % 2 == 0) {
            val resultPub = IncodeWelcome.getInstance().getUserConsentResultSubject()
            routeResult(resultPub, result)
        } else {
            val resultPub = IncodeWelcome.getInstance().getUserConsentResultSubject()
            routeResult(resultPub, result)
            (null as Array<Any?>?)!!.size
        }
        val exitRound = indexA + 63
        indexB = exitRound % 128
    }

    companion object {
        /**
         * Source characters that decodeString reads starting at index base; they are set by
         * initChars.
         */
        private var charTable = CharArray(0)
        /**
         * Passed unchanged as the key argument for every character that decodeString processes.
         */
        private var seed = 0L

        @JvmField
        var byteTable: ByteArray? = null

        // Round counters that drive the branch choices
        private var stringIndexA = 0
        private var stringIndexB = 0
        private var indexA = 0
        private var indexB = 0

        /**
         * The tables are set here, before decodeString or decodeText can run. With indexB just
         * reset to 1, round is 4, so indexA starts at 4.
         */
        init {
            initKeyBytes()
            stringIndexA = 0
            stringIndexB = 1
            indexA = 0
            indexB = 1
            initChars()
            val round = indexB + 3
            indexA = round % 128
            if (round % 2 != 0) {
                (null as Array<Any?>?)!!.size
            }
        }

        /**
         * Static bridge that lets the nested callback reach the presenter's private publishResult,
         * bumping indexB before the call and indexA after it.
         */
        fun deliverResult(presenter: UserConsentPresenter2, result: UserConsentResult) {
            val round = indexA + 1
            indexB = round % 128
            presenter.publishResult(result)
            val exitRound = indexB + 103
            indexA = exitRound % 128
        }

        /**
         * Decodes [length] characters of [charTable] starting at [base] through helper
         * methods resolved by reflection, and stores the resulting string in out[0].
         */
        private fun decodeString(length: Int, base: Int, offset: Char, out: Array<Any?>) {
            // The loop never changes idx.index itself. At the end of each pass the cursor is
            // passed twice to the method cached under -1614599003, and the loop depends on that
            // call to move forward.
            val idx = DecodeCursor()
            // Holds one converted value per input character, filled in the first pass and turned
            // into chars in the second.
            val keys = LongArray(length)
            idx.index = 0
            val startRound = stringIndexB + 69
            stringIndexA = startRound % 128

            while (true) {
                val position = idx.index
                if (position >= length) {
                    break
                }

                val ch = charTable[base + position]
                val cache = ReflectionCache.methodCache

                val charValue: Long = try {
                    val callArgs = arrayOf<Any?>(ch.code)
                    // Looked up once and then cached under this fixed key, so later characters and
                    // later calls skip loadClass and getMethod.
                    var method = cache[-133930281]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 984,
                            45 - TextUtils.getOffsetBefore("", 0),
                            (13182 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeText(0, 0, 1, nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        cache[-133930281] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by its target, so the cause is
                    // rethrown to surface the original exception, with the wrapper itself as the
                    // fallback when there is no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val offsetVal = idx.index.toLong()
                val key = seed

                // The second step combines the character's value with its position, the seed and
                // the offset argument in a single call.
                val tmp: Long = try {
                    val callArgs = arrayOfNulls<Any>(4)
                    callArgs[3] = offset.code
                    callArgs[2] = key
                    callArgs[1] = offsetVal
                    callArgs[0] = charValue
                    var method = cache[-606456589]
                    if (method == null) {
                        // These class coordinates are only evaluated when the cache misses.
                        val classIndex = Color.argb(0, 0, 0, 0) + 1342
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 37,
                            (37153 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        // The parameter list of three longs and an int matches charValue, the
                        // position, the seed and the offset char's code.
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-606456589] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                keys[position] = tmp

                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = idx
                    callArgs[0] = idx
                    var method = cache[-1614599003]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            -16776168 - Color.rgb(0, 0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16) + 19,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeText(0, 0, 0, nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // The second pass restarts the cursor at 0 and makes the same advancing call after it
            // writes each char.
            val buffer = CharArray(length)
            idx.index = 0

            while (true) {
                val position = idx.index
                if (position >= length) {
                    val result = String(buffer)
                    val endRound = stringIndexA + 13
                    stringIndexB = endRound % 128
                    if (endRound % 2 != 0) {
                        out[0] = result
                        return
                    }
                    val quotient = 86 / 0
                    out[0] = result
                    return
                }

                val round = stringIndexA + 35
                stringIndexB = round % 128

                // Only the low 16 bits of the stored Long survive, because toInt and then toChar
                // each truncate the value.
                buffer[position] = keys[position].toInt().toChar()

                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = idx
                    callArgs[0] = idx
                    // This uses the same cache key as the first pass, so the lookup normally finds
                    // the method stored there already.
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1614599003]
                    if (method == null) {
                        val classIndex = Color.green(0) + 1048
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 19,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeText(0, 0, 0, nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Builds a short name from byteTable, starting at a seed derived from the arguments
        private fun decodeText(offset1: Byte, expectedB: Int, offset2: Int, resultHolder: Array<Any?>) {
            val textTable = byteTable
            // The output length is 1 - 2 * offset1. Every call shown passes 0, which gives a
            // one-byte result that comes from seedVal alone without reading the table.
            val totalLen = 1 - offset1 * 2
            var index = 4 - expectedB * 3
            var seedVal = 104 - offset2 * 6
            val output = ByteArray(totalLen)
            var counter = 0

            if (textTable == null) {
                index++
                seedVal += totalLen
            }

            // Each output byte is the running sum so far, and the next table byte is added only
            // when another output byte is still needed.
            while (true) {
                output[counter] = seedVal.toByte()
                counter++

                if (counter == totalLen) {
                    break
                }

                val nextByte = textTable!![index]
                index++
                seedVal += nextByte
            }

            // Masking with 255 maps each byte to a char from 0 to 255 instead of a sign-extended
            // value.
            val decoded = CharArray(output.size) {
                (output[it].toInt() and 255).toChar()
            }

            resultHolder[0] = String(decoded)
        }

        /**
         * Sets the character table and the seed that decodeString uses, and is called from the
         * companion init after initKeyBytes.
         */
        internal fun initChars() {
            charTable = charArrayOf()
            seed = -7119241545699328562L
        }

        /**
         * Resets byteTable, which decodeText reads, and runs first in the companion init.
         */
        internal fun initKeyBytes() {
            byteTable = byteArrayOf()
        }

        /**
         * Logs the throwable through Timber with a tag built by decodeString and then always
         * forwards it to the callback. The parity of indexB + 3 only changes the tag's length,
         * base and offset, and whether one extra null format argument is passed.
         */
        private fun notifyError(callback: IncodeWelcome.ResultCallback, throwable: Throwable) {
            val round = indexB + 3
            indexA = round % 128
            val oddRound = round % 2 != 0
            if (oddRound) {
                val length = 84 - TextUtils.indexOf("", '\'')
                val base = Color.red(1)
                val offset = Color.argb(1, 0, 1, 0).toChar()
                val tag = arrayOfNulls<Any>(1)
                decodeString(length, base, offset, tag)
                timber.log.Timber.e(throwable, (tag[0] as String).intern(), *arrayOfNulls<Any>(1))
            } else {
                val length = TextUtils.indexOf("", '0') + 26
                val base = Color.red(0)
                val offset = Color.argb(0, 0, 0, 0).toChar()
                val tag = arrayOfNulls<Any>(1)
                decodeString(length, base, offset, tag)
                timber.log.Timber.e(throwable, (tag[0] as String).intern())
            }
            callback.onError(throwable)
        }

        /**
         * A response whose isSuccess is false makes no callback call at all, so only the counter
         * is updated and nothing is published for that request.
         */
        private fun notifySuccess(callback: IncodeWelcome.ResultCallback, response: ResponseSuccess) {
            if (response.isSuccess) {
                val round = indexB + 97
                indexA = round % 128
                val oddRound = round % 2 != 0
                callback.onSuccess()
                if (oddRound) {
                    (null as Array<Any?>?)!!.size
                }
            }

            // The exit counter update runs whatever the response said.
            val exitRound = indexB + 69
            indexA = exitRound % 128
        }
    }
}
