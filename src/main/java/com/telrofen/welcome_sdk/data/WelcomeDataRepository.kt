/*
 * Wraps a SessionStore delegate and a RemoteApi, and exposes the backend requests of an
 * identity-verification session as RxJava streams keyed by the in-memory session id. Many public
 * requests first test isReadyToProcess(): when an interview id is stored but no session id is set
 * yet, they call loadInterviewSession() before the request. Its saveSession step wipes local
 * state, then stores the token, interview id and external id, and setToken copies the token into
 * sessionId. The private step helpers then run the request with that id, or re-enter the public
 * method, which now takes its direct RemoteApi branch. Local data such as names, image paths and
 * ID scan results is written through the delegate. The companion object holds counters that every
 * repository instance shares, plus decoders that build strings at run time for JSON keys, file
 * names and log messages.
 */
package com.telrofen.welcome_sdk.data

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.stringguard.runtime.CharCounter
import com.stringguard.runtime.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.api.ProgressSink
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultBean
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig
import com.telrofen.welcome_sdk.data.local.LocalError
import com.telrofen.welcome_sdk.data.remote.beans.EntryList
import com.telrofen.welcome_sdk.data.remote.beans.RemoteSettings2
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeOption
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeSettings
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieController
import androidx.core.util.Pair
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.api.ImageUpload
import com.telrofen.welcome_sdk.data.exception.LookupException
import com.telrofen.welcome_sdk.data.local.LocalImageInfo
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResultsBundle
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.ResultCode
import org.json.JSONObject
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import com.telrofen.welcome_sdk.data.remote.beans.CoreComponent
import com.telrofen.welcome_sdk.data.remote.beans.CurpFormatter
import com.telrofen.welcome_sdk.data.remote.beans.JsonIntHolder
import com.telrofen.welcome_sdk.data.remote.beans.LookupResponse
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2
import com.telrofen.welcome_sdk.data.remote.beans.ResultCode2
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeConfig
import com.telrofen.welcome_sdk.events.InterviewEvent
import com.telrofen.welcome_sdk.results.EventResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import java.util.HashMap
import io.reactivex.Single
import android.text.AndroidCharacter
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.LoginResponse
import com.telrofen.welcome_sdk.data.remote.beans.ChatInjector
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeItemList
import io.reactivex.Maybe
import timber.log.Timber
import android.view.Gravity
import com.telrofen.welcome_sdk.data.remote.beans.FlagParser
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig
import com.telrofen.welcome_sdk.data.remote.beans.ProtectedValue
import com.telrofen.welcome_sdk.data.remote.beans.RemoteToken
import com.telrofen.welcome_sdk.modules.SelfieScan
import okhttp3.ResponseBody
import com.telrofen.welcome_sdk.data.remote.beans.ObfuscatedString
import com.telrofen.welcome_sdk.data.remote.beans.FeaturePair
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.result.IdScanResultMapper
import com.protection.strings.DecodeState
import com.protection.strings.cache.ReflectionCache as StringsReflectionCache
import android.os.Process
import com.telrofen.welcome_sdk.data.remote.beans.RecordParser
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2
import com.telrofen.welcome_sdk.data.remote.beans.ThresholdBean
import com.telrofen.welcome_sdk.data.remote.beans.SessionStatus
import com.telrofen.welcome_sdk.data.remote.beans.RequiredStringField
import com.telrofen.welcome_sdk.data.remote.beans.SessionResult
import com.telrofen.welcome_sdk.data.remote.beans.StringBundle

/**
 * Uses Kotlin class delegation, so any SessionStore member not overridden here goes straight to
 * delegate. Most overrides below forward to delegate as well and only add counter updates. The
 * exception is getSessionId, which reads the private sessionId field that only setToken writes. A
 * new instance therefore reports a null session id until setToken runs, whatever the delegate
 * holds.
 */
open class WelcomeDataRepository(
    private val delegate: SessionStore,
    private val remoteApi: RemoteApi
) : SessionStore by delegate {

    /**
     * Static state shared by every repository instance and every thread. Counters advanced by one
     * instance change the branches the next call on any other instance takes.
     */
    companion object {
        private var encodedShorts: ShortArray? = null

        @JvmField
        val encodedData: ByteArray? = null

        /**
         * Each counter is written as the other counter of its pair plus an odd constant, modulo
         * 128, so it stays in 0..127 while its inputs are non-negative. The parity of each sum
         * picks the branch that some methods take. This pair is advanced only by decodeString.
         */
        private var stringCounterA = 0
        private var stringCounterB = 0
        /**
         * Shared by the companion helpers and by most of the private flow-step wrappers of the
         * instance.
         */
        private var sequenceA = 0
        private var sequenceB = 0
        /**
         * Round keys for decodeString. roundKey3 and roundKey2 enter the mixing term after an xor
         * with a long constant that is truncated to a char, while roundKey1 and roundKey0 are
         * passed straight to the reflective round helper.
         */
        private var roundKey0 = '\u0000'
        private var roundKey1 = '\u0000'
        private var roundKey2 = '\u0000'
        private var roundKey3 = '\u0000'
        private var seedHigh = 0
        private var seedMid = 0
        private var seedLow = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Runs once, when the companion class is first initialized. nameKey is set first, because
         * decodeName reads it while resolving helper method names.
         */
        init {
            // Must come before any decoder call, since the reflective lookups in decodeString and
            // decodeText call decodeName, which reads nameKey.
            initNameKey()
            stringCounterA = 0
            stringCounterB = 1
            sequenceA = 0
            sequenceB = 1
            roundKey0 = '\ua304'
            roundKey1 = '\ua30e'
            roundKey2 = '\u7d05'
            roundKey3 = '\uf779'
            seedHigh = -245120931
            seedMid = -1425076574
            seedLow = -731008911
            encodedBytes = byteArrayOf(112, -78, 78, -68, -73, 73, -79, -79, 72, -76, 88, -75, 76, 78, -65, -76, 72, 72, 11, -42, -48,
                35, 40, -38, 32, 108, -124, 35, 96, -110, 40, -36, 43, 100, -114, 36, -41, 54, -14, 34, -43, 34, -60,
                11, 26, -52, -13, -60, 58, -44, 109, -111, 44, -58, 38, -42, 111, -123, 44, 40, 41, 36, 55, 116, 53,
                -51, 63, -49, -126, 103, -49, 60, -52, -60, 62, -62, -114, 103, -122, 114, -63, 51, 60, -51, -25, 95,
                100, -22, 21, -20, 17, -28, 111, 102, -103, 96, -99, 104, -114, 96, 98, -106, 117, -106, -99, 105, -102,
                109, -107, 98, -110, 85, 105, 121, -39, -46, 40, -64, 33, 33, -48, -33, 45, -64, 55, -38, -45, 32, -36,
                -61, 54, -34, 45, -61, 60, -56, 13, -37, -47, -52, 121, -31, -22, 16, -8, 25, 25, -24, -25, 21, -8, 15,
                -30, -21, 24, -28, -5, 14, -26, 21, -5, 5, 23, -24, 17, -20, -7, 109, -92, 99, 95, -87, -100, 99, -102,
                103, 114, -124, 106, 97, -101, 115, 117, 94, 85, -81, -89, 67, -69, 87, 92, -91, 65, -82, -88, 87, -82,
                83, -90, 64, -92, 94, 85, -81, -89, 103, 41, -42, 47, -46, 39, -63, 57, 40, 102, 99, 96, -118, 113, 103,
                -119, -104, 127, -124, -49, 44, 6, 53, -52, 60, -53, -57, 37, -100, 17, 63, 61, -49, 63, -39, -51, -53,
                63, -56, 36, -57, -58, -20, 102, -52, -61, 57, -54, 55, -8, 127, 96, 43, -56, -30, -47, 40, -40, 47, 35,
                -63, 120, -11, -37, -39, 43, -37, 61, 41, 47, -37, 44, -64, 53, -48, 8, -126, 40, 39, -35, 46, -45, 28,
                114, -21, -23, 27, 74, -71, 25, 15, -15, 14, -25, -29, 82, -84, -23, 22, 31, 29, -29, 7, 116, 32, 107,
                -120, -94, -111, 104, -104, 111, 99, -127, 56, -61, 32, 107, -41, -105, 107, -101, 110, 97, 124, 105,
                95, -90, 85, -85, 91, -89, 88, -84, 94, 83, 116, -54, -54, -45, 41, 35, -39, 51, -49, 48, -60, 54, 59,
                -102, 100, -123, 113, -62, 48, 63, -50, -28, 102, -83, 66, 109, -105, 103, 102, -115, 106, -110, 106,
                -126, 108, 98, 116, -73, 111, -111, 108, 97)
        }

        /**
         * Passes 3 and TimeUnit.SECONDS to source.delay and returns what it gives back unchanged.
         */
        @JvmStatic
        private fun delayedBy3s(source: Observable<*>): ObservableSource<*> {
            val step = sequenceA + 69
            sequenceB = step % 128
            val parity = step % 2
            // Observable.delay(long, TimeUnit) shifts each emission by three seconds on RxJava's
            // computation scheduler. An error is not delayed by default, so it reaches the
            // subscriber at once.
            val delayed = source.delay(3L, TimeUnit.SECONDS)
            val step2 = sequenceB + 29
            sequenceA = step2 % 128
            val parity2 = step2 % 2
            return delayed
        }

        /**
         * Error callback for loadOcrData's subscription. It still sends a result to the OCR data
         * listener, as an empty OCRData, so a screen waiting for OCR data always gets a callback,
         * and only then logs the throwable.
         */
        @JvmStatic
        private fun onOcrError(e: Throwable) {
            val step = sequenceB + 91
            sequenceA = step % 128
            val parity = step % 2
            // The empty value goes to the listener, while the success path in publishOcrData goes
            // to the observer, so the two outcomes reach different sinks of the SDK singleton.
            IncodeWelcome.getInstance().getOcrDataListener().onOcrDataReady(IncodeWelcome.OCRData.createEmpty())
            Timber.e(e)
            val step2 = sequenceB + 65
            sequenceA = step2 % 128
            val parity2 = step2 % 2
        }

        // Decodes an obfuscated string: 16 rounds per char pair, each round run through
        // reflectively loaded helpers; the first `length` chars are written to out[0].
        @JvmStatic
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            // Every throwable from the body, including a checked one rethrown from a reflective
            // call, leaves through the catch at the end unchanged.
            try {
                val raw: Any?
                if ((if (encoded != null) 24 else 26) != 26) {
                    val step = stringCounterB + 43
                    stringCounterA = step % 128
                    val parity = step % 2
                    // A non-null input becomes its char array. A null input is not converted, and
                    // the cast to CharArray just below then throws.
                    raw = encoded!!.toCharArray()
                } else {
                    raw = encoded
                }
                val input = raw as CharArray
                // CharCounter carries the current read position across the reflective helpers. The
                // loop only reads counter.position and never advances it itself.
                val counter = CharCounter()
                val output = CharArray(input.size)
                counter.position = 0
                // Chars are processed two at a time, so the encoded input is expected to have an
                // even length. An odd length makes the read of the second char of the last pair go
                // past the end of the array.
                val block = CharArray(2)
                l1@ while (true) {
                    var position = counter.position
                    if (position < input.size) {
                        val step = stringCounterB + 103
                        stringCounterA = step % 128
                        val parity = step % 2
                        block[0] = input[position]
                        position++
                        block[1] = input[position]
                        // Running sum of the rounds. It starts at 58224 and drops by 40503 after
                        // each round, and as an Int it is never cut back to a char between rounds.
                        var sum = 58224
                        var round = 0
                        while (true) {
                            // While round is below 16, the condition yields 2, so the round body
                            // below runs. After the sixteenth round it yields 36 and the decoded
                            // pair is written out.
                            if ((if (round < 16) 2 else 36) != 2) {
                                val writeAt = counter.position
                                // The finished pair lands at the same index it was read from, so
                                // output keeps the layout of input.
                                output[writeAt] = block[0]
                                output[writeAt + 1] = block[1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = counter
                                    args[0] = counter
                                    // The reflective Method is resolved once, stored in
                                    // ReflectionCache.cache under a fixed integer key, and reused
                                    // by every later call from any thread.
                                    val cache = ReflectionCache.cache
                                    var method = cache[1505494523]
                                    if (method == null) {
                                        val offset = 592 - View.getDefaultSize(0, 0)
                                        val size = android.os.Process.getGidForName("") + 19
                                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                        val decoderClass = ReflectionCache.loadClass(offset, size,
                                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()) as Class<*>
                                        val zero = 0.toByte()
                                        val zeroShort = zero
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeName(zero, zeroShort.toShort(), zeroShort.toShort(), nameOut)
                                        // The helper takes two Object parameters, and the same
                                        // CharCounter is passed for both.
                                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        cache.put(1505494523, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                    // Returns to the outer loop, which reads counter.position
                                    // again. Progress therefore depends on the helper moving that
                                    // position past the pair it just wrote.
                                    continue@l1
                                } catch (e: Throwable) {
                                    // Method.invoke wraps an exception thrown by the target in
                                    // InvocationTargetException. Its cause is rethrown so callers
                                    // see the original exception, and a throwable without a cause
                                    // is rethrown as it is.
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                            val right = block[1]
                            // Mixing term for the right half: the left char plus the running sum,
                            // xor the left char shifted left by four plus a key char derived from
                            // roundKey3.
                            val mixed = (block[0].code + sum) xor ((block[0].code shl 4) + (roundKey3.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                            // Unsigned shift of the left char by five, passed to the helper as its
                            // third argument.
                            val shifted = block[0].code ushr 5
                            val key1 = roundKey1
                            val methodCache: MutableMap<Int, Any>
                            val decodedRight: Char
                            try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key1.code
                                args[2] = shifted
                                args[1] = mixed
                                args[0] = right.code
                                // The same cache map is reused for the left-half call below, so
                                // the four-int helper is looked up at most once per process.
                                methodCache = ReflectionCache.cache
                                var method = methodCache[-1039995665]
                                if (method == null) {
                                    val decoderClass = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1507,
                                        TextUtils.indexOf("", '0') + 38, View.MeasureSpec.getMode(0).toChar()) as Class<*>
                                    val paramTypes = arrayOfNulls<Class<*>>(4)
                                    val intType = Int::class.javaPrimitiveType
                                    paramTypes[0] = intType
                                    paramTypes[1] = intType
                                    paramTypes[2] = intType
                                    paramTypes[3] = intType
                                    // The four-int helper combines the old right char, the two
                                    // mixing terms and the round key, and returns the new right
                                    // char.
                                    method = decoderClass.getMethod("B", *paramTypes)
                                    methodCache.put(-1039995665, method)
                                }
                                // The returned value is cast to Char, so the helper is expected to
                                // box a char. Any other type throws ClassCastException here.
                                decodedRight = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // The right half is updated before the left half's terms are computed,
                            // because mixed2 and shifted2 read the new block[1].
                            block[1] = decodedRight
                            val left = block[0]
                            // Mirror of the right-half step, with roundKey2 in the mixing term and
                            // roundKey0 passed to the helper.
                            val mixed2 = (block[1].code + sum) xor ((block[1].code shl 4) + (roundKey2.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                            val shifted2 = block[1].code ushr 5
                            val key0 = roundKey0
                            val decodedLeft: Char
                            try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key0.code
                                args[2] = shifted2
                                args[1] = mixed2
                                args[0] = left.code
                                var method = methodCache[-1039995665]
                                if (method == null) {
                                    val decoderClass = ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 1506,
                                        37 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                                    val paramTypes = arrayOfNulls<Class<*>>(4)
                                    val intType = Int::class.javaPrimitiveType
                                    paramTypes[0] = intType
                                    paramTypes[1] = intType
                                    paramTypes[2] = intType
                                    paramTypes[3] = intType
                                    method = decoderClass.getMethod("B", *paramTypes)
                                    methodCache.put(-1039995665, method)
                                }
                                decodedLeft = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            block[0] = decodedLeft
                            // The sum changes once per round, after both halves have been updated,
                            // so each of the 16 rounds uses a different sum.
                            sum -= 40503
                            round++
                        }
                    }
                    // Only the first length chars are kept, so padding added to fill the last pair
                    // is dropped. A length larger than the input makes the String constructor
                    // throw StringIndexOutOfBoundsException.
                    val decoded = String(output, 0, length)
                    val step = stringCounterA + 125
                    stringCounterB = step % 128
                    if ((if (step % 2 == 0) 0 else 1) != 1) {
                        try {
                            val quotient = 94 / 0
                            out[0] = decoded
                            return
                        } catch (e: Throwable) {
                            throw e
                        }
                    }
                    // The result is returned through out[0] instead of a return value, and every
                    // caller reads and casts that slot.
                    out[0] = decoded
                    return
                }
            } catch (undeclared: Throwable) {
                // rethrow returns its argument, so the original throwable propagates unchanged.
                throw rethrow(undeclared)
            }
        }

        /**
         * Static adapter for a map step. applyOcrData runs its setters right away, during this
         * call, and the Observable it returns is dropped, so only the stored fields and the
         * original option survive.
         */
        @JvmStatic
        fun attachOcrData(repository: WelcomeDataRepository, option: WelcomeOption, data: ResponseOCRData): WelcomeOption {
            repository.applyOcrData(data)
            return option
        }

        /**
         * Static adapter for a map step: writes the images to disk synchronously, then returns the
         * same response object so the stream carries it on.
         */
        @JvmStatic
        fun withSavedImages(repository: WelcomeDataRepository, types: Array<ImageType>, images: ResponseGetImages): ResponseGetImages {
            repository.saveImagesToFile(types, images)
            return images
        }

        private var cipherTable: ShortArray? = null
        private var cipherSeed = 0
        private var cipherKey = '\u0000'
        private var cipherOffset = 0
        private var cipherLength = 0
        private var cipherStep = 0

        /**
         * Logs the error with a decoded message and returns Observable.error(e). Used through
         * errorSingle as an onErrorResumeNext handler, so the stream still fails, with the same
         * throwable, after the log line.
         */
        private fun logError(e: Throwable): ObservableSource<*> {
            val i = sequenceB + 9
            sequenceA = i % 128
            val i1 = i % 2
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val b = (8 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
            val i2 = -2137177710 - Color.blue(0)
            val s1 = (ViewConfiguration.getScrollBarSize() shr 8).toShort()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i3 = -100 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val i4 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 1517079880
            val decoded = arrayOfNulls<Any>(1)
            // The five arguments are built from platform calls with fixed inputs, and decodeText
            // writes the message into decoded[0].
            decodeText(b, i2, s1, i3, i4, decoded)
            Timber.e(e, (decoded[0] as String).intern())
            // The throwable is passed through unchanged, and downstream error handling sees the
            // original type.
            val result = Observable.error<Any>(e)
            val i5 = sequenceB + 117
            sequenceA = i5 % 128
            if ((if (i5 % 2 != 0) 22 else 70) != 22) {
                return result
            }
            try {
                val i6 = 32 / 0
                return result
            } catch (e1: Throwable) {
                throw e1
            }
        }

        // A 400 response whose body carries the expected error code becomes a LookupException.
        private fun mapHttpError(e: Throwable): ObservableSource<*> {
            // Turns a request failure into the error the stream should emit. Only HttpException
            // with status 400 gets its body examined, and every other throwable goes straight to
            // the cause rule at the end.
            val i = sequenceA + 117
            sequenceB = i % 128
            val i1 = i % 2
            l1@ do {
                // Retrofit's HttpException carries the HTTP status and the raw Response, which is
                // where the error body is read.
                if ((if (e is retrofit2.HttpException) 1 else 0) != 0) {
                    val httpError = e as retrofit2.HttpException
                    // HttpURLConnection.HTTP_BAD_REQUEST is 400. Any other status skips body
                    // parsing.
                    if (httpError.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        try {
                            // OkHttp's ResponseBody can be read only once, so the error body is
                            // consumed here. A missing response or error body fails the !! check,
                            // and the resulting exception is caught below.
                            val body = JSONObject(httpError.response()!!.errorBody()!!.string())
                            val b = (-84 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                            val i2 = -2137177675 + ExpandableListView.getPackedPositionChild(0L)
                            val s1 = KeyEvent.normalizeMetaState(0).toShort()
                            val i3 = -16777315 - Color.rgb(0, 0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val i4 = -1517079849 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val decoded = arrayOfNulls<Any>(1)
                            decodeText(b, i2, s1, i3, i4, decoded)
                            // JSONObject.optString returns an empty string when the key is absent,
                            // so a body without that field never matches the expected code.
                            val code = body.optString((decoded[0] as String).intern())
                            val i5 = TextUtils.getOffsetBefore("", 0) + 20
                            val decoded1 = arrayOfNulls<Any>(1)
                            decodeString("", i5, decoded1)
                            // The comparison ignores case. Only a match turns the failure into a
                            // LookupException.
                            if ((if (code.equals((decoded1[0] as String).intern(), ignoreCase = true)) 47 else 18) != 18) {
                                // The supplier form builds a fresh LookupException for each
                                // subscriber instead of sharing one instance.
                                return Observable.error<Any> { LookupException() }
                            }
                        } catch (e1: Exception) {
                            // Reached when the body is not valid JSON or is missing. The failure
                            // is logged and the outer loop is left, so the original error goes on
                            // to the cause rule.
                            val i2 = View.MeasureSpec.getSize(0) + 20
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString("", i2, decoded)
                            Timber.e(e1, (decoded[0] as String).intern())
                            break@l1
                        }
                        val i2 = sequenceB + 119
                        sequenceA = i2 % 128
                        val i3 = i2 % 2
                    }
                }
            } while (false)
            // An error with no cause is emitted as it is. For example, a plain HttpException with
            // status 500 comes out unchanged.
            if ((if (e.cause != null) 30 else 90) != 30) {
                return Observable.error<Any>(e)
            }
            val i2 = sequenceA + 97
            sequenceB = i2 % 128
            val i3 = i2 % 2
            // When the throwable has a cause, the cause is emitted instead, so callers see the
            // underlying exception rather than its wrapper.
            val result = Observable.error<Any>(e.cause)
            if (i3 == 0) {
                try {
                    val length = (null as Array<Any?>?)!!.size
                    return result
                } catch (e1: Throwable) {
                    throw e1
                }
            }
            return result
        }

        /**
         * androidx Pair is a Java class, so either element may be null at run time even though the
         * type arguments are non-null.
         */
        private fun toResultPair(result: IdProcessResult?, details: FaceResultBean?): Pair<IdProcessResult, FaceResultBean> {
            val pair = Pair<IdProcessResult, FaceResultBean>(result, details)
            val i = sequenceA + 101
            sequenceB = i % 128
            val i1 = i % 2
            return pair
        }

        /**
         * Success callback of loadOcrData: wraps the raw response in OCRData and hands it to the
         * OCR data observer of the SDK singleton.
         */
        private fun publishOcrData(data: ResponseOCRData?) {
            IncodeWelcome.getInstance().getOcrDataObserver().onOcrData(IncodeWelcome.OCRData(data))
            val i = sequenceA + 107
            sequenceB = i % 128
            if ((if (i % 2 == 0) 1 else 0) != 0) {
                try {
                    val length = (null as Array<Any?>?)!!.size
                    return
                } catch (e: Throwable) {
                    throw e
                }
            }
        }

        /**
         * Ignores its argument and returns a new empty Observable each time. uploadFileEmpty maps
         * every upload response through it.
         */
        private fun emptySingle(value: Any?): Any {
            val i = sequenceA + 7
            sequenceB = i % 128
            val i1 = i % 2
            val result = Observable.empty<Any>()
            val i2 = sequenceB + 59
            sequenceA = i2 % 128
            val i3 = i2 % 2
            return result
        }

        /**
         * Static adapter whose shape fits a flatMap over the loaded FlowConfig. The config is
         * forwarded, but addGeolocation ignores it.
         */
        @JvmStatic
        fun callAddGeolocation(
            repository: WelcomeDataRepository,
            latitude: Double,
            longitude: Double,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?,
            fifth: String?,
            sixth: String?,
            seventh: String?,
            eighth: String?,
            ninth: String?,
            response: FlowConfig?
        ): ObservableSource<*> {
            return repository.addGeolocation(
                latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, response
            )
        }


        // Counters that select the branch taken in the methods below.
        private var stateCounter = 0
        private var seedCounter = 0

        private var keyChar = '\u0000'
        private var keyOffset = 0

        private var keyTable: ShortArray? = null
        private var intB: Int = 0
        private var byteKey: ByteArray? = null
        private var intA: Int = 0
        private var offsetSeed: Int = 0
        @JvmField
        val emptyBytes: ByteArray? = null
        private var intC: Int = 0

        private const val MASK = 0x25b44a50ab0f0ec0L

        /**
         * Read by decodeText when the length helper reports -1 and byteTable is null. It is
         * private, and this class never assigns it.
         */
        private var shortTable: ShortArray? = null

        /**
         * Running differences that decodeName subtracts, one per output byte after the first. It
         * is public and mutable, so the names decodeName builds depend on whatever it holds when
         * the lookup first runs.
         */
        @JvmField
        var nameKey: ByteArray? = null

        private var decodeSeed = 0
        private var decodeCounter = 0
        private var flowSeed = 0
        private var flowCounter = 0
        private var firstCharKey = '\u0000'
        private var secondCharKey = '\u0000'
        /**
         * Offset used in decodeText's table indexing, after an xor with MASK.
         */
        private var tableOffset = 0
        /**
         * Passed with the start argument to the length helper, and added, after an xor with MASK,
         * to the table value when the length comes from a table.
         */
        private var tableKey = 0
        /**
         * Passed as the third argument to the helper that produces the first char of each decoded
         * string.
         */
        private var builderSeed = 0
        /**
         * Optional byte table. When it is non-null, decodeText reads chars from it; otherwise it
         * reads from shortTable.
         */
        private var byteTable: ByteArray? = null

        // Builds a string from the byte or short table, resolving helper methods reflectively.
        @JvmStatic
        private fun decodeText(mask: Byte, seed: Int, shift: Short, start: Int, offset: Int, out: Array<Any?>) {
            // DecodeState carries index, current, previous and count between the reflective
            // first-char helper and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = tableKey
            var count: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = start
                val cache = StringsReflectionCache.methods
                // Looked up once under a fixed key. The same key is reused at two other sites
                // below, so whichever site runs first fills the cache for all three.
                var method = cache[-1340065474]
                if (method == null) {
                    val owner = StringsReflectionCache.loadClass(825 - View.MeasureSpec.getMode(0),
                        TextUtils.getTrimmedLength("") + 48, (35585 - Color.blue(0)).toChar()) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero, (zero.toInt() or 0x11).toByte().toShort(), zero.toShort(), nameOut)
                    val name = nameOut[0] as String
                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1340065474] = method
                }
                // The helper computes the char count from start and tableKey. A result of -1 means
                // the count is stored in a table and must be read from it.
                count = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Kept as a flag because the start index below is one higher when the count came from
            // a table.
            val negative = count == -1
            if (negative) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    // Each element goes through a reflective helper into a new array. byteTable
                    // itself stays unchanged, and only the local copy is converted.
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val next = decodeCounter + 63
                        decodeSeed = next % 128
                        val raw = table[index]
                        val converted: Byte
                        try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = StringsReflectionCache.methods
                            var method = cache[931066196]
                            if (method == null) {
                                val first = TextUtils.getOffsetBefore("", 0) + 228
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = StringsReflectionCache.loadClass(first,
                                    38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (View.MeasureSpec.getSize(0) + 30920).toChar()) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero, (zero.toInt() or 0x10).toByte().toShort(), zero.toShort(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                cache[931066196] = method
                            }
                            converted = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = converted
                        index++
                        val after = decodeSeed + 25
                        decodeCounter = after % 128
                    }
                    // Only the local variable points at the converted copy. The count read just
                    // below still reads from byteTable itself.
                    table = decoded
                }
                if (table != null) {
                    val next = decodeCounter + 49
                    decodeSeed = next % 128
                    val value: Int
                    // The parity of the counter picks one of two formulas for the stored count.
                    // Both read the element at the index the position helper returns for offset
                    // and tableOffset.
                    if (next % 2 == 0) {
                        val source = byteTable
                        val shiftKey = tableOffset
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = shiftKey
                            args[0] = offset
                            val cache = StringsReflectionCache.methods
                            var method = cache[-1340065474]
                            if (method == null) {
                                val owner = StringsReflectionCache.loadClass(825 - View.MeasureSpec.getMode(0),
                                    TextUtils.indexOf("", "") + 48,
                                    (35585 - (android.os.Process.myPid() shr 22)).toChar()) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero, (zero.toInt() or 0x11).toByte().toShort(), zero.toShort(), nameOut)
                                val name = nameOut[0] as String
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-1340065474] = method
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        value = (source!![position].toLong() xor MASK).toInt().toByte() + (tableKey.toLong() xor MASK).toInt()
                    } else {
                        val source = byteTable
                        val shiftKey = tableOffset
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = shiftKey
                            args[0] = offset
                            val cache = StringsReflectionCache.methods
                            var method = cache[-1340065474]
                            if (method == null) {
                                val owner = StringsReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 825,
                                    48 - TextUtils.indexOf("", "", 0), (35585 - KeyEvent.getDeadChar(0, 0)).toChar()) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero, (zero.toInt() or 0x11).toByte().toShort(), zero.toShort(), nameOut)
                                val name = nameOut[0] as String
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-1340065474] = method
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        value = (source!![position].toLong() and MASK).toInt().toByte() - (tableKey * 2716878185538981568L).toInt()
                    }
                    // Truncated to a byte, so a count read from the byte table is at most 127.
                    count = value.toByte().toInt()
                } else {
                    // Short-table path: the count is the element at offset plus the masked
                    // tableOffset, adjusted by the masked tableKey, and truncated to a short.
                    count = ((shortTable!![offset + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (tableKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder empty, so an empty string is returned.
            if (count > 0) {
                // The read index starts near the end of the span and moves backwards (index--), so
                // chars are taken from the table in reverse order.
                state.index = offset + count - 2 + (tableOffset.toLong() xor MASK).toInt() + (if (negative) 1 else 0)
                val builderSeedValue = builderSeed
                val target: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderSeedValue
                    args[1] = seed
                    args[0] = state
                    val cache = StringsReflectionCache.methods
                    var method = cache[54129100]
                    if (method == null) {
                        val owner = StringsReflectionCache.loadClass(1576 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 43,
                            TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>
                        method = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        cache[54129100] = method
                    }
                    // The helper appends nothing itself. It fills state.current with the first
                    // char and returns the builder, which is appended to next.
                    target = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (target as StringBuilder).append(state.current)
                // Each later char is built from the one before it, so previous has to be set
                // before the loop starts.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // Chooses the table once. The loop itself reads byteTable or shortTable directly,
                // not the converted local copy.
                val useBytes = table != null
                // The first char is already appended, so counting starts at 1 and the loop adds
                // count - 1 more chars.
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        val element = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each char is the previous char plus (element + shift) xor mask, so the
                        // table stores differences, not the chars themselves.
                        state.current = state.previous + ((element + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val element = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = state.previous + ((element + shift).toShort().toInt() xor mask.toInt())
                        val next = decodeCounter + 15
                        decodeSeed = next % 128
                    }
                    // After the loop the builder holds exactly count chars: one from the helper
                    // and count - 1 from the table.
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result goes back through out[0], and callers usually intern it before use.
            out[0] = builder.toString()
        }

        // Builds a method name from the running differences stored in nameKey.
        @JvmStatic
        private fun decodeName(base: Byte, shift: Short, size: Short, out: Array<Any?>) {
            val key = nameKey
            // Where the walk through nameKey starts: two slots per unit of base, after a fixed
            // lead of four.
            var index = base * 2 + 4
            // The first byte is 122 minus shift, and every later byte is derived from it.
            var value = 122 - shift
            // Output length: four bytes per unit of size plus one. With size 0, as every call in
            // this class passes, exactly one byte is written and nameKey is never read.
            val length = size * 4 + 1
            val bytes = ByteArray(length)
            var position: Int
            if (key == null) {
                value += -length
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Bytes are written before the length check, so even a length of 1 yields one
                // char.
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each next byte is the previous value minus the nameKey entry at index, with
                // index moving forward one slot per byte.
                value += -key!![index]
                index++
            }
        }

        @JvmStatic
        private fun isTestModeEnabled(): Boolean {
            val first = flowCounter + 31
            flowSeed = first % 128
            val enabled = IncodeWelcome.getInstance().isTestMode()
            val second = flowSeed + 49
            flowCounter = second % 128
            if (second % 2 != 0) {
                return enabled
            }
            val unused = 27 / 0
            return enabled
        }

        /**
         * Static adapter for a flatMap over the loaded session. The session argument is dropped by
         * the two-argument processIdResult.
         */
        @JvmStatic
        fun wrapResult(repository: WelcomeDataRepository, result: IdProcessResult, session: FlowConfig): ObservableSource<*> {
            return repository.processIdResult(result, session)
        }

        // Hands back the throwable for the caller to throw as it is.
        private fun rethrow(thrown: Throwable): Throwable = thrown

        /**
         * Resets nameKey to a new empty array each time it runs. Called from the companion init
         * before any decoding.
         */
        @JvmStatic
        internal fun initNameKey() {
            nameKey = byteArrayOf()
        }



        private var cipherState = 0
        private var sequence = 0
        private var sequenceCheck = 0
        private var cipherChar = '\u0000'
    }


    /**
     * Compared with 1 or 7 in isFlagSetOrAttemptLimit, depending on counter parity.
     * resetAttemptCount sets it back to 0.
     */
    private var attemptCount = 0
    private var started = false
    private var processing = false
    private var completed = false
    private var statusMessage: String? = null
    /**
     * Returned by getModules. No method in this class assigns it.
     */
    private var modules: Modules? = null


    /**
     * flatMap step after loadInterviewSession: the flowConfig argument is only the loaded session
     * and is ignored. The key goes to fetchDocument2, which now takes its direct branch because
     * setToken has set the session id.
     */
    private fun fetchDocumentFor(documentKey: String, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceA + 45
        sequenceB = step % 128
        val parity = if (step % 2 == 0) 97 else 65
        // fetchDocument2 checks readiness again, so this step relies on the loaded session having
        // carried a non-null token.
        val request: Observable<SessionInfo> = fetchDocument2(documentKey)
        if (parity != 65) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * OCR data for the session flows into applyOcrData, which stores the fields and emits an
     * IdProcessResult with SUCCESS. That result then goes to processIdResult, which adds a face
     * result only when no ID scan result is stored yet.
     */
    private fun fetchIdProcessResult(enabled: Boolean): Observable<Pair<IdProcessResult, FaceResultBean>> {
        val step = sequenceB + 119
        sequenceA = step % 128
        val request: Observable<Pair<IdProcessResult, FaceResultBean>>
        if ((if (step % 2 != 0) 1 else 0) != 1) {
            val repository = this
            // Both branches build the same chain. enabled is passed as the second argument of
            // fetchOcrData, while getOcrData always passes false there.
            request = remoteApi
                .fetchOcrData(getSessionId(), enabled)
                .flatMap { data -> repository.applyOcrData(data) }
                .flatMap { result -> repository.processIdResult(result as IdProcessResult) }
        } else {
            val repository = this
            request = remoteApi
                .fetchOcrData(getSessionId(), enabled)
                .flatMap { data -> repository.applyOcrData(data) }
                .flatMap { result -> repository.processIdResult(result as IdProcessResult) }
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * flatMap step that sends the key, value and flag through requestAuthorization. Inside a
     * loaded session that call takes its direct postFlags branch.
     */
    private fun submitIdentity(key: String, value: String, enabled: Boolean, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceB + 87
        sequenceA = step % 128
        val parity = step % 2
        val request: Observable<ResponseSuccess> = requestAuthorization(key, value, enabled)
        val step2 = sequenceA + 55
        sequenceB = step2 % 128
        if ((if (step2 % 2 == 0) 49 else 15) != 15) {
            try {
                val quotient = 74 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * Goes through deleteFace, which sends the flow type through RemoteApi.sendPayload for the
     * current session. flowConfig is ignored.
     */
    private fun sendFrames(flowType: RemoteApi.FlowType2, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceA + 63
        sequenceB = step % 128
        val parity = step % 2
        val request: Observable<ResponseSuccess> = deleteFace(flowType)
        val step2 = sequenceB + 27
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    /**
     * Step used by uploadTranslations after the session is loaded. The re-entry then builds the
     * signed stage value and sends the map.
     */
    private fun submitFormData(key: String, values: Map<String, Float>, flowConfig: FlowConfig): ObservableSource<ResultBean> {
        val step = sequenceB + 49
        sequenceA = step % 128
        val parity = step % 2
        val request: Observable<ResultBean> = uploadTranslations(key, values)
        val step2 = sequenceA + 99
        sequenceB = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    /**
     * Fetches the settings for the current session through RemoteApi.fetchSettings. flowConfig is
     * ignored.
     */
    private fun fetchFlowConfigFor(flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceA + 81
        sequenceB = step % 128
        val request: Observable<WelcomeSettings>
        if ((if (step % 2 == 0) 1 else 0) != 0) {
            request = fetchFlowConfig()
            try {
                val quotient = 63 / 0
            } catch (e: Throwable) {
                throw e
            }
        } else {
            request = fetchFlowConfig()
        }
        val step2 = sequenceB + 83
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    // Loads OCR data from the backend, or publishes empty OCR data when the SDK check passes.
    @SuppressLint("CheckResult")
    private fun loadOcrData() {
        // Picks between a backend OCR request and an immediate empty result.
        val step = sequenceA + 97
        sequenceB = step % 128
        val parity = step % 2
        // isSdkReady reports offline mode. In offline mode no request is made and the listener
        // gets empty OCR data; otherwise the backend is asked.
        if ((if (isSdkReady()) 1 else 0) != 1) {
            // The Disposable is not kept, so the request cannot be cancelled from here and runs
            // until it succeeds or fails. fetchOcrData is called with false as its flag.
            remoteApi.fetchOcrData(getSessionId(), false).subscribe({ data -> publishOcrData(data) }, { error -> onOcrError(error) })
            return
        }
        val step2 = sequenceB + 123
        sequenceA = step2 % 128
        if ((if (step2 % 2 != 0) 38 else 69) != 69) {
            IncodeWelcome.getInstance().getOcrDataListener().onOcrDataReady(IncodeWelcome.OCRData.createEmpty())
            try {
                val quotient = 1 / 0
            } catch (e: Throwable) {
                throw e
            }
        } else {
            // Offline result: the listener receives empty OCR data synchronously, before this
            // method returns.
            IncodeWelcome.getInstance().getOcrDataListener().onOcrDataReady(IncodeWelcome.OCRData.createEmpty())
        }
    }

    // Without a stored ID scan result the ID result is processed further; otherwise it is passed on as is.
    private fun processIdResult(result: IdProcessResult): ObservableSource<Pair<IdProcessResult, FaceResultBean>> {
        // The stored scan result decides whether a face result still needs fetching. The check
        // reads it once, when the method is called, not when the stream is subscribed.
        val idScanResult: IdScanResult? = getIdScanResult()
        val one = 1
        if ((if (idScanResult == null) 1 else 0) != 0) {
            val step = sequenceB + 33
            sequenceA = step % 128
            val parity = step % 2
            // fetchProcessResult pairs the given result with the face result from the backend,
            // loading the interview session first when needed.
            val request: Observable<Pair<IdProcessResult, FaceResultBean>> = fetchProcessResult(result)
            val step2 = sequenceA + 21
            sequenceB = step2 % 128
            if ((if (step2 % 2 != 0) 0 else one) != 0) {
                try {
                    (null as Any?)!!.hashCode()
                    return request
                } catch (e: Throwable) {
                    throw e
                }
            }
            return request
        }
        // With a scan result already stored, no request is made and the pair's second element is
        // null. Callers must allow a null FaceResultBean.
        return Observable.just(Pair<IdProcessResult, FaceResultBean>(result, null))
    }

    /**
     * Copies date of birth and status from a WelcomeOption into the session store through the
     * delegate setters.
     */
    private fun applyData(option: WelcomeOption) {
        val step = sequenceA + 3
        sequenceB = step % 128
        if ((if (step % 2 == 0) 1 else 0) != 0) {
            setDateOfBirth(option.getDateOfBirth())
            setStatus(option.getStatus())
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            setDateOfBirth(option.getDateOfBirth())
            setStatus(option.getStatus())
        }
        val step2 = sequenceA + 101
        sequenceB = step2 % 128
        val parity2 = step2 % 2
    }

    /**
     * flatMap step used by uploadIdFile in a loaded session. The re-entry now takes uploadIdFile's
     * direct RemoteApi branch.
     */
    private fun uploadFile(file: File, listener: ProgressSink.WriteListener, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceA + 77
        sequenceB = step % 128
        val parity = step % 2
        val request: Observable<ResponseSuccess> = uploadIdFile(file, listener)
        val step2 = sequenceB + 43
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    // True when the flag is set or the attempt count has reached the limit for this branch.
    private fun isFlagSetOrAttemptLimit(response: FlagParser): Boolean {
        // Flag first, attempt limit second: an enabled flag returns true without looking at
        // attemptCount.
        val step = sequenceB + 99
        sequenceA = step % 128
        val parity = if (step % 2 != 0) 0 else 1
        // isEnabled is read once, and the branch taken depends only on that value and on counter
        // parity.
        val flagged = response.isEnabled()
        if (parity != 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
            if (flagged) {
                return true
            }
        } else if ((if (!flagged) 34 else 51) == 51) {
            return true
        }
        var current = sequenceA
        val step2 = current + 25
        sequenceB = step2 % 128
        // The limit compared with attemptCount depends on the parity of the counter sum: 1 on one
        // branch and 7 on the other. For example, attemptCount 7 on the odd-sum branch returns
        // true.
        if (if ((if (step2 % 2 == 0) 64 else 87) != 87) attemptCount != 1 else attemptCount != 7) {
            current += 75
            sequenceB = current % 128
            val parity3 = current % 2
            return false
        }
        return true
    }

    /**
     * Used by approveOnboarding with the interview id as key. It reaches RemoteApi.fetchCheck with
     * the session id that the load has just set.
     */
    private fun fetchSessionInfoFor(sessionKey: String, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceB + 63
        sequenceA = step % 128
        val parity = if (step % 2 != 0) 24 else 94
        val request: Observable<WelcomeOption> = fetchSessionInfo(sessionKey)
        if (parity == 24) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        val step2 = sequenceB + 123
        sequenceA = step2 % 128
        if ((if (step2 % 2 != 0) 87 else 85) != 85) {
            try {
                val length = (null as Array<Any?>?)!!.size
                return request
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * Inner step of submitConsent: calls submitConsent() again. Once the session is loaded that
     * call takes the direct submitConsent branch of RemoteApi.
     */
    private fun finishSession(flowConfig: FlowConfig): ObservableSource<ResponseSuccess> {
        val step = sequenceA + 99
        sequenceB = step % 128
        val parity = step % 2
        val zero = 0
        val request: Observable<ResponseSuccess>
        if ((if (parity == 0) 1 else 0) != 0) {
            request = submitConsent()
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            request = submitConsent()
        }
        val step2 = sequenceB + 19
        sequenceA = step2 % 128
        if ((if (step2 % 2 == 0) 1 else zero) != 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
                return request
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * Sends the key and flag through RemoteApi.submitWithFlag for the current session. flowConfig
     * is ignored.
     */
    private fun submitWithFlag(key: String, enabled: Boolean, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceA + 31
        sequenceB = step % 128
        val parity = if (step % 2 == 0) 1 else 0
        val request: Observable<ResponseSuccess> = submitSessionFlag(key, enabled)
        if (parity == 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * Puts the attempt count back to zero, so the limit test in isFlagSetOrAttemptLimit starts
     * over.
     */
    private fun resetAttemptCount() {
        val current = sequenceA
        val step = current + 111
        sequenceB = step % 128
        val parity = step % 2
        attemptCount = 0
        val step2 = current + 121
        sequenceB = step2 % 128
        val parity2 = step2 % 2
    }

    /**
     * Inner step of submitVerification(approve, ocrId). Once the session is loaded, the re-entry
     * sends the verification directly.
     */
    private fun submitStatus(enabled: Boolean, key: String?, flowConfig: FlowConfig): ObservableSource<ResponseSuccess> {
        val step = sequenceB + 37
        sequenceA = step % 128
        val parity = step % 2
        val request: Observable<ResponseSuccess> = submitVerification(enabled, key)
        val step2 = sequenceA + 63
        sequenceB = step2 % 128
        if ((if (step2 % 2 == 0) 85 else 56) != 56) {
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * Copies only the full, first and last names. applyOcrData stores more fields from the same
     * response.
     */
    private fun applyScanInfo(data: ResponseOCRData) {
        val step = sequenceB + 93
        sequenceA = step % 128
        if ((if (step % 2 != 0) 88 else 19) != 88) {
            setFullName(data.getFullName())
            setFirstName(data.getFirstName())
            setLastName(data.getLastName())
        } else {
            setFullName(data.getFullName())
            setFirstName(data.getFirstName())
            setLastName(data.getLastName())
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        val step2 = sequenceB + 71
        sequenceA = step2 % 128
        val parity2 = step2 % 2
    }

    // True only when an interview id exists and no session id is set yet.
    private fun isReadyToProcess(): Boolean {
        // No interview id means there is no session to load, so requests go directly to the
        // backend, even with a null session id.
        if ((if (getInterviewId() == null) 0 else 1) != 1) {
            val step = sequenceA + 83
            sequenceB = step % 128
            val parity = step % 2
            return false
        }
        // An existing session id also means no load is needed. Loading again would wipe local data
        // through saveSession.
        if ((if (getSessionId() == null) 15 else 76) != 15) {
            val step = sequenceB + 105
            sequenceA = step % 128
            if ((if (step % 2 != 0) 32 else 28) != 28) {
                try {
                    (null as Any?)!!.hashCode()
                    return false
                } catch (e: Throwable) {
                    throw e
                }
            }
            return false
        }
        // True only with an interview id and a null session id. For example, after a setToken("t")
        // call this returns false until setToken(null) is called.
        val step = sequenceB + 69
        sequenceA = step % 128
        val parity = step % 2
        return true
    }

    /**
     * Inner step of submitFeedback. The re-entry sends the feedback text with the session id that
     * is now set.
     */
    private fun submitFeedbackFor(feedback: String, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceA + 95
        sequenceB = step % 128
        val parity = if (step % 2 == 0) 0 else 1
        val request: Observable<ResponseSuccess> = submitFeedback(feedback)
        if (parity != 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    /**
     * Goes through cancelSession, which calls RemoteApi.submitWithPath with the key and the flag
     * fixed to false.
     */
    private fun submitCheck(sessionKey: String, flowConfig: FlowConfig): ObservableSource<*> {
        val step = sequenceB + 117
        sequenceA = step % 128
        val parity = step % 2
        val request: Observable<ResponseSuccess> = cancelSession(sessionKey)
        val step2 = sequenceB + 79
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    private fun bindCameraCallback() {
        val step = sequenceB + 123
        sequenceA = step % 128
        val parity = if (step % 2 != 0) 1 else 0
        // Registers this repository with VideoSelfieController, which builds the files of a video
        // selfie session from the path builders below.
        VideoSelfieController.register(this)
        if (parity != 0) {
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        val step2 = sequenceA + 65
        sequenceB = step2 % 128
        val parity2 = step2 % 2
    }


    /**
     * Counts every isPollingFinished call on this instance. This class never resets it, so the
     * count runs on across polls.
     */
    private var callCount = 0

    private var flagD = false
    private var flagE = false
    private var flagF = false

    /**
     * In-memory copy of the last token given to setToken. getSessionId returns it, and
     * isReadyToProcess reads it.
     */
    private var sessionId: String? = null


    /**
     * Upload step after a session load. The type is not passed on: uploadImage sends the file with
     * a null listener, the quality and the flag.
     */
    private fun thenUploadImage(file: File?, type: ImageUpload.Type?, quality: Int, flag: Boolean, response: FlowConfig?): ObservableSource<*> {
        val i1 = sequenceB + 65
        sequenceA = i1 % 128
        val i2 = i1 % 2
        val result: Observable<DocumentResponse> = uploadImage(file, type, quality, flag)
        val i3 = sequenceB + 103
        sequenceA = i3 % 128
        val i4 = i3 % 2
        return result
    }

    /**
     * Uses the OCR token from the face result in place of a session id for the OCR request, with
     * the flag fixed to false.
     */
    private fun requestOcrData(response: FaceResultBean): ObservableSource<*> {
        val i = sequenceB + 21
        sequenceA = i % 128
        val i1 = i % 2
        // getOcrData makes no readiness check, so it runs the same way whether or not a session is
        // loaded.
        val result: Observable<ResponseOCRData> = getOcrData(response.getOcrToken())
        val i2 = sequenceB + 95
        sequenceA = i2 % 128
        if ((if (i2 % 2 == 0) 50 else 2) != 50) {
            try {
                val length = (null as Array<Any?>?)!!.size
                return result
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * Sends the value through RemoteApi.sendVerificationValue for the current session. The config
     * argument is ignored.
     */
    private fun thenPostValue(value: String?, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceA + 83
        sequenceB = i % 128
        val i1 = if (i % 2 == 0) 1 else 0
        val result: Observable<ResponseSuccess> = postValue(value)
        if (i1 == 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * Re-enters matchFace with the mode and flag, which then sends the match request directly,
     * since the session id is set.
     */
    private fun thenProcessFaceMatch(mode: FaceMatch.FaceMatchMode?, flag: Boolean, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceB + 43
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 56 else 76
        val result: Observable<GeoRecord> = processFaceMatch(mode, flag)
        if (i1 == 56) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        val i2 = sequenceA + 115
        sequenceB = i2 % 128
        val i3 = i2 % 2
        return result
    }

    /**
     * Capture-only mode skips backend processing and answers at once.
     */
    private fun thenProcessId(flag: Boolean, success: ResponseSuccess?): ObservableSource<*> {
        val i = sequenceA + 67
        sequenceB = i % 128
        val skipOcr: Boolean
        if ((if (i % 2 == 0) 0 else 1) != 0) {
            // shouldSkipOcr reads the capture-only flag of the SDK singleton when the method is
            // called.
            skipOcr = shouldSkipOcr()
        } else {
            val skip = shouldSkipOcr()
            try {
                val i1 = 93 / 0
            } catch (e: Throwable) {
                throw e
            }
            skipOcr = skip
        }
        if (skipOcr) {
            // The immediate answer has SUCCESS, empty OCR data and a null face result, and no
            // request is sent.
            return Observable.just(
                Pair<IdProcessResult, FaceResultBean?>(
                    IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()),
                    null
                )
            )
        }
        // Otherwise the ID is processed through submitFaceProcess, which also fetches OCR data and
        // fills in the scan results.
        val result: Observable<Pair<IdProcessResult, FaceResultBean>> = processId(flag)
        val i1 = sequenceB + 73
        sequenceA = i1 % 128
        val i2 = i1 % 2
        return result
    }

    /**
     * sendDetails passes the three values to submitPersonalData and fills the fourth argument with
     * null.
     */
    private fun thenSendDetails(first: String?, second: String?, third: String?, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceB + 19
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 99 else 95
        val result: Observable<ResponseSuccess> = sendDetails(first, second, third)
        if (i1 != 95) {
            try {
                val i2 = 95 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * info and type are accepted but not passed on. The upload sends only the file, the quality
     * and the flag.
     */
    private fun thenUploadImageWithInfo(
        file: File?,
        type: ImageUpload.Type?,
        quality: Int,
        info: LocalImageInfo?,
        flag: Boolean,
        response: FlowConfig?
    ): ObservableSource<*> {
        val i1 = sequenceA + 113
        sequenceB = i1 % 128
        val i2 = i1 % 2
        val result: Observable<DocumentResponse> = uploadImageWithInfo(file, type, quality, info, flag)
        val i3 = sequenceB + 103
        sequenceA = i3 % 128
        val i4 = i3 % 2
        return result
    }

    /**
     * Sends the value through RemoteApi.verifyCode for the current session.
     */
    private fun thenVerifyValue(value: String?, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceB + 117
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 0 else 1
        val result: Observable<ResponseSuccess> = verifyValue(value)
        if (i1 != 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        val i2 = sequenceB + 113
        sequenceA = i2 % 128
        if ((if (i2 % 2 != 0) 86 else 95) != 86) {
            return result
        }
        try {
            val length = (null as Array<Any?>?)!!.size
            return result
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * fetchImages returns an empty response in offline mode without contacting the backend.
     */
    private fun thenGetImages(types: Array<ImageType>, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceB + 13
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 49 else 46
        val result: Observable<ResponseGetImages> = getImages(types)
        if (i1 != 46) {
            try {
                val i2 = 63 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        val i2 = sequenceB + 33
        sequenceA = i2 % 128
        val i3 = i2 % 2
        return result
    }

    /**
     * Re-enters fetchFaceInfo, which with the session id set calls verifyFace directly.
     */
    private fun thenProcessFace(flag: Boolean, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceA + 73
        sequenceB = i % 128
        val i1 = if (i % 2 == 0) 0 else 1
        val result: Observable<GeoRecord> = processFace(flag)
        if (i1 == 0) {
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * Re-enters fetchScanImages with the compression flag. Offline mode still returns an empty
     * response there.
     */
    private fun thenGetImagesWithFlag(types: Array<ImageType>, flag: Boolean, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceB + 63
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 78 else 25
        val i2 = 0
        val result: Observable<ResponseGetImages> = getImages(types, flag)
        if (i1 != 25) {
            try {
                val i3 = 59 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        val i3 = sequenceA + 11
        sequenceB = i3 % 128
        if ((if (i3 % 2 != 0) 1 else i2) != 1) {
            try {
                (null as Any?)!!.hashCode()
                return result
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * Both paths are cleared through the overriding setters, which write null into the delegate.
     */
    private fun clearImagePaths() {
        val i = sequenceA + 27
        sequenceB = i % 128
        val i1 = i % 2
        setFrontImagePath(null)
        setBackImagePath(null)
        val i2 = sequenceB + 61
        sequenceA = i2 % 128
        if ((if (i2 % 2 != 0) 63 else 58) != 63) {
            return
        }
        try {
            (null as Any?)!!.hashCode()
            return
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * status is ignored, and the request asks for the processing result of the current session
     * with the given flag.
     */
    private fun requestProcessingResult(flag: Boolean, status: FlagParser?): ObservableSource<*> {
        val i = sequenceA + 7
        sequenceB = i % 128
        val result: Observable<VerificationResultsBundle>
        if ((if (i % 2 == 0) 0 else 1) != 0) {
            result = remoteApi.fetchProcessingResult(getSessionId(), flag)
        } else {
            result = remoteApi.fetchProcessingResult(getSessionId(), flag)
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * Full local reset: identifiers, paths and OCR fields are cleared, files in the back image
     * directory are deleted, and the complete flag is cleared. saveSession calls it before storing
     * a newly loaded session.
     */
    private fun clearSession() {
        // Cleared first so that no part of the next session reads the old transaction or ID type.
        setTransactionId(null)
        setIdTypeName(null)
        setSelfiePath(null)
        clearImagePaths()
        // Also clears the cached ID scan result, so the next processIdResult fetches the face
        // result again.
        clearOcrData()
        // File.listFiles returns null when the path is not a readable directory, and reading size
        // on that null throws. The directory must exist before a session is cleared.
        val files = getBackImageFile().listFiles()
        val length = files.size
        val i = sequenceB + 19
        sequenceA = i % 128
        val i1 = i % 2
        var i2 = 0
        // Deletes only the top-level entries. File.delete returns false without throwing for a
        // non-empty subdirectory, so such entries remain.
        while ((if (i2 < length) 47 else 71) != 71) {
            val i3 = sequenceA + 83
            sequenceB = i3 % 128
            if ((if (i3 % 2 == 0) 0 else 1) != 0) {
                files[i2].delete()
                i2++
                continue
            }
            files[i2].delete()
            i2 += 49
        }
        // Runs after the files are gone, so the complete flag is false only once the image
        // directory has been emptied.
        resetLocalState()
    }

    /**
     * Processing result for the current session with the given flag. The config argument is
     * ignored.
     */
    private fun thenGetProcessingResult(flag: Boolean, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceA + 57
        sequenceB = i % 128
        val i1 = i % 2
        val result: Observable<VerificationResultsBundle> = getProcessingResult(flag)
        val i2 = sequenceB + 53
        sequenceA = i2 % 128
        val i3 = i2 % 2
        return result
    }

    /**
     * fetchStatus goes through requestStatus, which calls RemoteApi.getStatus with the current
     * session id.
     */
    private fun thenFetchStatus(response: FlowConfig?): ObservableSource<*> {
        val i = sequenceB + 83
        sequenceA = i % 128
        val result: Observable<ResponseSuccess>
        if ((if (i % 2 != 0) 47 else 40) != 47) {
            result = fetchStatus()
        } else {
            result = fetchStatus()
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        val i1 = sequenceB + 7
        sequenceA = i1 % 128
        val i2 = i1 % 2
        return result
    }

    // Counts polling attempts; stops when the status is completed or after 7 attempts.
    private fun isPollingFinished(status: FlagParser): Boolean {
        val i = sequenceB + 7
        sequenceA = i % 128
        val i1 = i % 2
        // Incremented before the status test, so the call that sees the limit is itself counted.
        // For example, on the odd branch calls one to six return false and the seventh returns
        // true.
        callCount++
        if ((if (!status.isEnabled()) 90 else 18) != 18) {
            val i2 = sequenceA + 45
            sequenceB = i2 % 128
            // The parity of the counter sum picks the compare value: 92 on one branch, 7 on the
            // other. An enabled status skips this test and returns true.
            if (if (i2 % 2 == 0) ((if (callCount == 92) 0 else 1) != 0) else (callCount != 7)) {
                return false
            }
        }
        return true
    }

    private fun thenProcessIdResult(result: IdProcessResult?, response: FlowConfig?): ObservableSource<*> {
        val i = sequenceA + 51
        sequenceB = i % 128
        val i1 = if (i % 2 == 0) 36 else 24
        // A null result fails the !! check with NullPointerException before any stream is built.
        val pending: ObservableSource<Pair<IdProcessResult, FaceResultBean>> = processIdResult(result!!)
        if (i1 == 36) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return pending
    }

    /**
     * Clears the fields that OCR fills, plus the cached ID scan result, through the delegate.
     */
    private fun clearOcrData() {
        val i = sequenceB + 23
        sequenceA = i % 128
        val i1 = i % 2
        setName(null)
        setSurname(null)
        setFirstName(null)
        setAddress(null)
        setNationality(null)
        setReferenceId(null)
        setBirthDate(null)
        setGender(null)
        setDocumentNumber(null)
        setExpirationDate(null)
        setIssueDate(null)
        // Clearing the cached result makes the next check in processIdResult see no stored scan.
        setCachedIdScanResult(null)
        val i2 = sequenceA + 27
        sequenceB = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * Writes each requested image that the response carries and returns the same response for the
     * next operator.
     */
    private fun saveImagesToFile(types: Array<ImageType>, images: ResponseGetImages): ResponseGetImages {
        val i = sequenceA + 95
        sequenceB = i % 128
        val i1 = i % 2
        var i2 = 0
        while (true) {
            val length = types.size
            var i3 = 1
            if ((if (i2 < length) 0 else 1) != 0) {
                val i4 = sequenceB + 123
                sequenceA = i4 % 128
                val i5 = i4 % 2
                return images
            }
            // getImage looks up the Base64 data for this type, and types with no image in the
            // response are skipped.
            val image = images.getImage(types[i2])
            // The target file name comes from ImageType.getImagePath. A null path also skips the
            // type.
            val imagePath = ImageType.getImagePath(types[i2])
            if (image != null) {
                i3 = 0
            }
            if (i3 == 0) {
                var counter = sequenceB
                val i4 = counter + 61
                sequenceA = i4 % 128
                val i5 = i4 % 2
                // The image is written only when both the data and the path exist.
                if ((if (imagePath != null) 81 else 82) != 82) {
                    counter += 71
                    sequenceA = counter % 128
                    val i6 = counter % 2
                    // Base64.decode with flag 0 uses the DEFAULT alphabet and throws
                    // IllegalArgumentException on bad input. The decoded bitmap is saved under the
                    // back image directory with the type's file name.
                    BitmapUtils.saveBitmapToFile(
                        BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600), getBackImageFile(),
                        imagePath
                    )
                }
            }
            // Moves on one type at a time, so each type in the array is visited once.
            i2++
        }
    }

    /**
     * Forwards the new configuration to the delegate. getConfigurationId on the stored config is
     * later sent with processId.
     */
    override fun setSessionConfig(config: SessionConfig?) {
        val i = sequenceB + 115
        sequenceA = i % 128
        if ((if (i % 2 != 0) 1 else 0) != 1) {
            delegate.setSessionConfig(config)
        } else {
            delegate.setSessionConfig(config)
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    /**
     * File path: the back image file followed by two decoded segments. It is rebuilt on every
     * call, and buildIdentifier and selfieMetadata return it.
     */
    fun getDefaultFilePath(): String {
        // StringBuilder.append(Object) writes "null" when the delegate returns a null file, so the
        // path would start with that text.
        val builder = StringBuilder().append(getBackImageFile())
        val b = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 83).toByte()
        val i = -2137177730 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val s1 = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toShort()
        val i1 = android.os.Process.getGidForName("") - 98
        val i2 = -1517080136 - Drawable.resolveOpacity(0, 0)
        val decoded = arrayOfNulls<Any>(1)
        // Each decodeText call writes one path segment into its own one-element array.
        decodeText(b, i, s1, i1, i2, decoded)
        val builder1 = builder.append((decoded[0] as String).intern())
        val b2 = (-42 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
        val i3 = -2137177662 - KeyEvent.keyCodeFromString("")
        val minVolume = AudioTrack.getMinVolume()
        val s2 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
        val i4 = -16777315 - Color.rgb(0, 0, 0)
        val i5 = -1517080135 - Color.blue(0)
        val decoded1 = arrayOfNulls<Any>(1)
        decodeText(b2, i3, s2, i4, i5, decoded1)
        // Strings are interned before use, so equal segments from different calls share one
        // instance.
        val path = builder1.append((decoded1[0] as String).intern()).toString()
        val i6 = sequenceB + 25
        sequenceA = i6 % 128
        val i7 = i6 % 2
        return path
    }

    /**
     * Face login with the strategy argument fixed to null. The image path, detection data, flag
     * and extra value are passed through unchanged.
     */
    fun faceLogin(
        imagePath: String?,
        data: FaceProcessingUtils.DetectionData?,
        flag: Boolean,
        extra: String?
    ): Observable<ResponseFaceLogin> {
        val i = sequenceB + 73
        sequenceA = i % 128
        val i1 = i % 2
        // No readiness check and no session id, so this works before any session exists.
        val result: Observable<ResponseFaceLogin> = remoteApi.faceLogin(null, imagePath, data, flag, extra)
        val i2 = sequenceB + 39
        sequenceA = i2 % 128
        if ((if (i2 % 2 != 0) 1 else 0) != 1) {
            return result
        }
        try {
            val length = (null as Array<Any?>?)!!.size
            return result
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Forwards the ID type name to the delegate. clearSession passes null here to reset it.
     */
    override fun setIdTypeName(name: String?) {
        val i = sequenceA + 41
        sequenceB = i % 128
        val i1 = i % 2
        delegate.setIdTypeName(name)
        val i2 = sequenceB + 99
        sequenceA = i2 % 128
        if ((if (i2 % 2 != 0) 0 else 1) != 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
                return
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    /**
     * Returns the modules field.
     */
    fun getModules(): Modules? {
        val i = sequenceA + 111
        sequenceB = i % 128
        val result: Modules?
        if ((if (i % 2 == 0) 54 else 86) != 54) {
            result = this.modules
        } else {
            result = this.modules
            try {
                val i1 = 60 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    /**
     * When interviewId is null, the interview id stored in the delegate is sent instead.
     */
    fun faceLoginWithImage(
        interviewId: String?,
        first: String?,
        second: String?,
        flag: Boolean,
        extra: String?
    ): Observable<ResponseFaceLogin> {
        val i = sequenceA + 125
        sequenceB = i % 128
        val i1 = i % 2
        // The fallback is read at call time, so it uses whatever interview id the last loaded
        // session stored.
        val result: Observable<ResponseFaceLogin> = remoteApi.faceLoginWithImage(
            if ((if (interviewId != null) 1 else 0) == 0) getInterviewId() else interviewId,
            first, second, flag, extra
        )
        val i2 = sequenceA + 25
        sequenceB = i2 % 128
        val i3 = i2 % 2
        return result
    }

    /**
     * Saves the ID type together with its category in one delegate call.
     */
    override fun saveIdType(type: IdScan.IdType?, category: IdCategory?) {
        val i = sequenceB + 55
        sequenceA = i % 128
        val i1 = i % 2
        delegate.saveIdType(type, category)
        val i2 = sequenceB + 39
        sequenceA = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * Reads the in-memory field, not the delegate. The value stays null until setToken runs on
     * this instance.
     */
    override fun getSessionId(): String? {
        val i = sequenceA + 83
        sequenceB = i % 128
        val result: String?
        if ((if (i % 2 == 0) 9 else 75) != 9) {
            result = this.sessionId
        } else {
            result = this.sessionId
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }





    @Deprecated("")
    fun sendEvent(event: Event, map: HashMap<String, Any>?) {
        // Sends an EventResult with the event and optional map to the event subject of the SDK
        // singleton. Subscribers receive it synchronously, on this thread.
        IncodeWelcome.getInstance().getEventResultSubject().onNext(EventResult(event, map))
        val step = seedCounter + 99
        stateCounter = step % 128
        if (step % 2 == 0) {
            return
        }
        (null as Any?)!!.hashCode()
    }

    /**
     * Forwards to the delegate, and the File may be null.
     */
    override fun getRootDirectory(): File? {
        val step = seedCounter + 15
        stateCounter = step % 128
        val file = delegate.getRootDirectory()
        val nextStep = seedCounter + 17
        stateCounter = nextStep % 128
        return file
    }

    /**
     * Session attributes as a Single map for the current session. getSardineConfig returns this
     * same Single.
     */
    fun fetchSessionAttributes(): Single<Map<String, Any>> {
        val step = stateCounter + 101
        seedCounter = step % 128
        val result: Single<Map<String, Any>>
        if (step % 2 != 0) {
            result = remoteApi.getSessionAttributes(getSessionId())
        } else {
            result = remoteApi.getSessionAttributes(getSessionId())
            (null as Array<Any>?)!!.size
        }
        return result
    }

    /**
     * Copies module, screen, event name, payload and timestamp into an InterviewEventResult and
     * pushes it to the interview event subject.
     */
    fun publishResult(event: InterviewEvent) {
        val subject = IncodeWelcome.getInstance().getInterviewEventSubject()
        subject.onNext(
            InterviewEventResult(
                event.getModuleName(),
                event.getScreenName(),
                event.getEventName(),
                event.getPayload(),
                event.getEventTimeStamp()
            )
        )
        val step = seedCounter + 47
        stateCounter = step % 128
    }

    /**
     * Base directory for the primary, secondary and tertiary path builders. Its value comes from
     * the delegate.
     */
    override fun getImageDirectory(): File? {
        val step = seedCounter + 91
        stateCounter = step % 128
        val file = delegate.getImageDirectory()
        val nextStep = seedCounter + 17
        stateCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            return file
        }
        (null as Any?)!!.hashCode()
        return file
    }

    /**
     * Same RemoteApi.getDocument call as fetchDocument. The token argument is the second
     * parameter.
     */
    fun fetchByToken(documentToken: String?): Observable<JsonIntHolder> {
        val step = stateCounter + 37
        seedCounter = step % 128
        val result = remoteApi.getDocument(getSessionId(), documentToken)
        val nextStep = stateCounter + 33
        seedCounter = nextStep % 128
        return result
    }

    /**
     * getConfirmation for the current session. The flatMap through wrapSuccess re-emits each
     * response unchanged.
     */
    fun confirmSuccess(): Observable<ResponseSuccess> {
        val step = stateCounter + 117
        seedCounter = step % 128
        val result = remoteApi.getConfirmation(getSessionId())
            .flatMap { success -> wrapSuccess(success) }
        val nextStep = seedCounter + 119
        stateCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            return result
        }
        50 / 0
        return result
    }

    /**
     * Forwarded read, and the result may be null. submitFaceProcess uses a safe call to read the
     * configuration id from it.
     */
    override fun getSessionConfig(): SessionConfig? {
        val step = stateCounter + 99
        seedCounter = step % 128
        val config = delegate.getSessionConfig()
        val nextStep = stateCounter + 65
        seedCounter = nextStep % 128
        return config
    }

    /**
     * Uploads one file with its type for the current session and returns a WelcomeConfig.
     */
    fun uploadDocumentFile(docType: String?, docFile: File?): Observable<WelcomeConfig> {
        val step = seedCounter + 75
        stateCounter = step % 128
        val result = remoteApi.uploadFile(getSessionId(), docType, docFile)
        val nextStep = stateCounter + 81
        seedCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            return result
        }
        98 / 0
        return result
    }

    /**
     * Status of the current session. fetchStatus and thenFetchStatus both come down to this call.
     */
    fun requestStatus(): Observable<ResponseSuccess> {
        val step = stateCounter + 15
        seedCounter = step % 128
        val result: Observable<ResponseSuccess>
        if (step % 2 != 0) {
            result = remoteApi.getStatus(getSessionId())
        } else {
            result = remoteApi.getStatus(getSessionId())
            14 / 0
        }
        val nextStep = stateCounter + 121
        seedCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            (null as Any?)!!.hashCode()
            return result
        }
        return result
    }

    /**
     * Clears or sets the front image path in the delegate. clearImagePaths passes null.
     */
    override fun setFrontImagePath(path: String?) {
        val step = seedCounter + 5
        stateCounter = step % 128
        if (step % 2 != 0) {
            delegate.setFrontImagePath(path)
            (null as Any?)!!.hashCode()
        } else {
            delegate.setFrontImagePath(path)
        }
        val nextStep = stateCounter + 119
        seedCounter = nextStep % 128
    }

    /**
     * Same request as fetchByToken, with the camera tag as the second argument.
     */
    fun fetchDocument(cameraTag: String?): Observable<JsonIntHolder> {
        val step = stateCounter + 25
        seedCounter = step % 128
        val result: Observable<JsonIntHolder>
        if (step % 2 == 0) {
            result = remoteApi.getDocument(getSessionId(), cameraTag)
            84 / 0
        } else {
            result = remoteApi.getDocument(getSessionId(), cameraTag)
        }
        val nextStep = seedCounter + 111
        stateCounter = nextStep % 128
        return result
    }

    /**
     * Interview id stored and no session yet: load the session, then send the match with the
     * captured mode and flag.
     */
    fun matchFace(faceModel: FaceMatch.FaceMatchMode?, captureFirst: Boolean): Observable<GeoRecord> {
        // Readiness is checked when the method is called, not when the stream is subscribed.
        if (isReadyToProcess()) {
            val step = stateCounter + 35
            seedCounter = step % 128
            if (step % 2 == 0) {
                val result = loadInterviewSession()
                    .flatMap { data -> requestFaceMatch(faceModel, captureFirst, data) }
                (null as Any?)!!.hashCode()
                return result
            }
            return loadInterviewSession()
                .flatMap { data -> requestFaceMatch(faceModel, captureFirst, data) }
        }
        // Direct path: the match is sent with the current session id, which may be null when no
        // interview id is stored.
        val result = remoteApi.matchFace(getSessionId(), faceModel, captureFirst)
        val step = stateCounter + 91
        seedCounter = step % 128
        if (step % 2 == 0) {
            (null as Array<Any>?)!!.size
            return result
        }
        return result
    }

    /**
     * Forwards the back image path to the delegate. clearImagePaths passes null.
     */
    override fun setBackImagePath(path: String?) {
        val step = stateCounter + 99
        seedCounter = step % 128
        if (step % 2 != 0) {
            delegate.setBackImagePath(path)
        } else {
            delegate.setBackImagePath(path)
            12 / 0
        }
    }

    /**
     * Sends the four values as they are, with no session id and no readiness check.
     */
    fun submitCurpData(context: String?, deviceId: String?, stepId: String?, fileType: String?): Observable<CurpFormatter> {
        val step = seedCounter + 53
        stateCounter = step % 128
        val result = remoteApi.submitCurpData(context, deviceId, stepId, fileType)
        val nextStep = seedCounter + 99
        stateCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            (null as Array<Any>?)!!.size
            return result
        }
        return result
    }

    /**
     * Shortcut for matchFace with FaceMatchMode.DEFAULT. It goes through the same readiness
     * handling.
     */
    fun matchFaceDefault(captureFirst: Boolean): Observable<GeoRecord> {
        val step = stateCounter + 101
        seedCounter = step % 128
        val result = matchFace(FaceMatch.FaceMatchMode.DEFAULT, captureFirst)
        val nextStep = seedCounter + 31
        stateCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            return result
        }
        65 / 0
        return result
    }

    /**
     * Forwards the selfie path to the delegate. clearSession passes null.
     */
    override fun setSelfiePath(path: String?) {
        val step = seedCounter + 103
        stateCounter = step % 128
        if (step % 2 != 0) {
            delegate.setSelfiePath(path)
            (null as Any?)!!.hashCode()
        } else {
            delegate.setSelfiePath(path)
        }
    }

    /**
     * Calls RemoteApi.fetchStatus2 for the current session. fetchOnboardingStatus makes the same
     * request.
     */
    fun fetchConfig(): Observable<CoreComponent> {
        val step = seedCounter + 21
        stateCounter = step % 128
        val result = remoteApi.fetchStatus2(getSessionId())
        val nextStep = stateCounter + 85
        seedCounter = nextStep % 128
        return result
    }

    /**
     * Face verification: loads the session first when only an interview id is stored, and
     * otherwise calls verifyFace directly.
     */
    fun fetchFaceInfo(captureFirst: Boolean): Observable<GeoRecord> {
        val step = seedCounter + 51
        stateCounter = step % 128
        if (step % 2 != 0) {
            val ready = isReadyToProcess()
            11 / 0
            if (!ready) {
                return remoteApi.verifyFace(getSessionId(), captureFirst)
            }
        } else if (!isReadyToProcess()) {
            return remoteApi.verifyFace(getSessionId(), captureFirst)
        }
        val result = loadInterviewSession().flatMap { data -> requestFaceVerify(captureFirst, data) }
        val nextStep = stateCounter + 49
        seedCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            return result
        }
        52 / 0
        return result
    }

    /**
     * Forwards the login flag to the delegate, and isLoggedIn reads it back.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        val step = seedCounter + 61
        stateCounter = step % 128
        if (step % 2 == 0) {
            delegate.setLoggedIn(loggedIn)
        } else {
            delegate.setLoggedIn(loggedIn)
            28 / 0
        }
    }

    // Image directory followed by two decoded name parts.
    fun getPrimaryFilePath(): String {
        // Rebuilt on every call from the delegate's image directory. A null directory appears as
        // the text "null".
        val builder = StringBuilder().append(getImageDirectory())
        val byteParam = (83 - ExpandableListView.getPackedPositionType(0L)).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val intParam = -2137177729 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val shortParam = (-1 - TextUtils.lastIndexOf("", '0')).toShort()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val lengthParam = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 100
        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val keyParam = -1517080136 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1)
        val firstResult = arrayOfNulls<Any>(1)
        // Writes the first file-name segment into firstResult. The second is appended after it.
        decodeText(byteParam, intParam, shortParam, lengthParam, keyParam, firstResult)
        val withFirst = builder.append((firstResult[0] as String).intern())
        val secondByte = ((android.os.Process.myPid() shr 22) + 115).toByte()
        val secondInt = -2137177672 - Color.blue(0)
        val secondShort = View.resolveSize(0, 0).toShort()
        val secondLength = Color.red(0) - 99
        val secondKey = KeyEvent.keyCodeFromString("") - 1517080221
        val secondResult = arrayOfNulls<Any>(1)
        decodeText(secondByte, secondInt, secondShort, secondLength, secondKey, secondResult)
        val path = withFirst.append((secondResult[0] as String).intern()).toString()
        val step = seedCounter + 7
        stateCounter = step % 128
        return path
    }

    /**
     * Pending match for the session, loading the session first when needed. The load step ends in
     * the same getPendingMatch call.
     */
    fun fetchPendingMatch(): Observable<ResultCode2> {
        val step = stateCounter + 17
        seedCounter = step % 128
        if (isReadyToProcess()) {
            val nextStep = seedCounter + 33
            stateCounter = nextStep % 128
            if (nextStep % 2 == 0) {
                return loadInterviewSession().flatMap { data -> fetchDocumentList(data) }
            }
            val result = loadInterviewSession().flatMap { data -> fetchDocumentList(data) }
            44 / 0
            return result
        }
        // Direct path, taken when a session id is set or no interview id is stored.
        return remoteApi.getPendingMatch(getSessionId())
    }

    /**
     * Records the name of the module now running in the delegate.
     */
    override fun setCurrentModule(moduleName: String?) {
        val step = stateCounter + 83
        seedCounter = step % 128
        if (step % 2 == 0) {
            delegate.setCurrentModule(moduleName)
            (null as Any?)!!.hashCode()
        } else {
            delegate.setCurrentModule(moduleName)
        }
    }

    /**
     * Two-argument addCurp overload. addCurpV2 uses the seven-argument one.
     */
    fun fetchCurp(cameraTag: String?): Observable<ResponseAddCurp> {
        val step = stateCounter + 69
        seedCounter = step % 128
        val result = remoteApi.addCurp(getSessionId(), cameraTag)
        val nextStep = seedCounter + 23
        stateCounter = nextStep % 128
        return result
    }

    // Image directory followed by three decoded name parts.
    fun getSecondaryFilePath(): String {
        // Image directory followed by three segments: decodeText, then decodeString, then
        // decodeText again.
        val builder = StringBuilder().append(getImageDirectory())
        val byteParam = (82 - ImageFormat.getBitsPerPixel(0)).toByte()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val intParam = -2137177730 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val shortParam = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
        val lengthParam = -99 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val keyParam = -1517080136 - KeyEvent.getDeadChar(0, 0)
        val firstResult = arrayOfNulls<Any>(1)
        decodeText(byteParam, intParam, shortParam, lengthParam, keyParam, firstResult)
        val withFirst = builder.append((firstResult[0] as String).intern())
        val count = 28 - TextUtils.indexOf("", "", 0)
        val secondResult = arrayOfNulls<Any>(1)
        // decodeString keeps only the first count chars of its decoded input.
        decodeString("",
                count, secondResult)
        val withSecond = withFirst.append((secondResult[0] as String).intern())
        val thirdByte = (-106 - View.getDefaultSize(0, 0)).toByte()
        val complexFloat = TypedValue.complexToFloat(0)
        val thirdInt = -2137177731 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
        val uptime = SystemClock.uptimeMillis()
        val thirdShort = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toShort()
        val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val thirdLength = -99 - (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1)
        val thirdKey = Color.blue(0) - 1517080112
        val thirdResult = arrayOfNulls<Any>(1)
        decodeText(thirdByte, thirdInt, thirdShort, thirdLength, thirdKey, thirdResult)
        val path = withSecond.append((thirdResult[0] as String).intern()).toString()
        val step = stateCounter + 17
        seedCounter = step % 128
        if (step % 2 == 0) {
            91 / 0
            return path
        }
        return path
    }

    /**
     * Starts ID processing with the configuration id, or null when no session config is stored.
     * Then it fetches OCR data and fills in any missing scan results.
     */
    fun submitFaceProcess(flag: Boolean): Observable<Pair<IdProcessResult, FaceResultBean>> {
        val step = seedCounter + 63
        stateCounter = step % 128
        val result: Observable<Pair<IdProcessResult, FaceResultBean>>
        if (step % 2 == 0) {
            // processIdResult(flag, success) ignores the success value and fetches OCR data with
            // the flag, and attachIdScanResults then stores the front and back results when none
            // are stored.
            result = remoteApi.processId(getSessionId(), getSessionConfig()?.getConfigurationId(), flag)
                .flatMap { success -> processIdResult(flag, success) }
                .map { pair -> attachIdScanResults(pair) }
        } else {
            result = remoteApi.processId(getSessionId(), getSessionConfig()?.getConfigurationId(), flag)
                .flatMap { success -> processIdResult(flag, success) }
                .map { pair -> attachIdScanResults(pair) }
            (null as Any?)!!.hashCode()
        }
        return result
    }

    /**
     * Forwarded read of the login flag that setLoggedIn writes.
     */
    override fun isLoggedIn(): Boolean {
        val step = stateCounter + 21
        seedCounter = step % 128
        val loggedIn: Boolean
        if (step % 2 != 0) {
            loggedIn = delegate.isLoggedIn()
        } else {
            loggedIn = delegate.isLoggedIn()
            34 / 0
        }
        val nextStep = seedCounter + 93
        stateCounter = nextStep % 128
        return loggedIn
    }

    /**
     * All six values plus the session id go to the seven-argument addCurp, with no readiness
     * check.
     */
    fun addCurpV2(context: String?, reason: String?, imageType: String?, deviceId: String?, fileType: String?, backType: String?): Observable<ResponseAddCurpV2> {
        val step = stateCounter + 121
        seedCounter = step % 128
        val branch = if (step % 2 == 0) 60 else 95
        val api = this.remoteApi
        val currentSessionId = getSessionId()
        val result: Observable<ResponseAddCurpV2>
        if (branch != 95) {
            result = api.addCurp(currentSessionId, context, reason, imageType, deviceId, fileType, backType)
            (null as Any?)!!.hashCode()
        } else {
            result = api.addCurp(currentSessionId, context, reason, imageType, deviceId, fileType, backType)
        }
        val nextStep = seedCounter + 25
        stateCounter = nextStep % 128
        return result
    }

    // Image directory followed by two decoded name parts.
    fun getTertiaryFilePath(): String {
        // Image directory followed by a decodeText segment and a decodeString segment.
        // buildDeviceId returns this path.
        val builder = StringBuilder().append(getImageDirectory())
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val byteParam = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 82).toByte()
        val intParam = -2137177730 - Color.alpha(0)
        val shortParam = KeyEvent.keyCodeFromString("").toShort()
        val lengthParam = -99 - (android.os.Process.myPid() shr 22)
        val keyParam = -1517080137 - TextUtils.lastIndexOf("", '0', 0, 0)
        val firstResult = arrayOfNulls<Any>(1)
        decodeText(byteParam, intParam, shortParam, lengthParam, keyParam, firstResult)
        val withFirst = builder.append((firstResult[0] as String).intern())
        val count = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25
        val secondResult = arrayOfNulls<Any>(1)
        decodeString("",
                count, secondResult)
        val path = withFirst.append((secondResult[0] as String).intern()).toString()
        val step = seedCounter + 9
        stateCounter = step % 128
        if (step % 2 == 0) {
            return path
        }
        28 / 0
        return path
    }

    /**
     * Loads the session first when only an interview id is stored, then fetches the record for the
     * camera tag.
     */
    fun fetchRecord(cameraTag: String?): Observable<ResponseSuccess> {
        val step = seedCounter + 45
        stateCounter = step % 128
        if (step % 2 != 0) {
            val ready = isReadyToProcess()
            49 / 0
            if (!ready) {
                return remoteApi.getRecord(getSessionId(), cameraTag)
            }
        } else if (!isReadyToProcess()) {
            return remoteApi.getRecord(getSessionId(), cameraTag)
        }
        val result = loadInterviewSession()
            .flatMap { data -> requestSuccess(cameraTag, data) }
        val nextStep = seedCounter + 75
        stateCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            (null as Any?)!!.hashCode()
            return result
        }
        return result
    }

    /**
     * Document status for the given type in the current session.
     */
    fun fetchSuccess(docType: String?): Observable<ResponseSuccess> {
        val step = stateCounter + 9
        seedCounter = step % 128
        val result: Observable<ResponseSuccess>
        if (step % 2 == 0) {
            result = remoteApi.getDocumentStatus(getSessionId(), docType)
            1 / 0
        } else {
            result = remoteApi.getDocumentStatus(getSessionId(), docType)
        }
        return result
    }

    /**
     * Forwards the verified flag to the delegate.
     */
    override fun setVerified(verified: Boolean) {
        val step = stateCounter + 115
        seedCounter = step % 128
        delegate.setVerified(verified)
        val nextStep = stateCounter + 29
        seedCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            (null as Any?)!!.hashCode()
            return
        }
    }

    /**
     * Looks up the key for the current session. A 400 response with a particular code is the case
     * mapHttpError turns into a LookupException, but this method does not call it.
     */
    fun fetchLookup(key: String?): Observable<LookupResponse> {
        val step = seedCounter + 5
        stateCounter = step % 128
        val result: Observable<LookupResponse>
        if (step % 2 != 0) {
            result = remoteApi.getLookup(getSessionId(), key)
            (null as Any?)!!.hashCode()
        } else {
            result = remoteApi.getLookup(getSessionId(), key)
        }
        return result
    }


    /**
     * Written by setSessionActive, and no method in this class reads it.
     */
    private var isSessionActive: Boolean = false
    private var isSessionTrusted: Boolean = false
    private var isSessionInitialized: Boolean = false
    /**
     * Set by login before the request is sent, and sent as the first argument of every
     * submitFaceVerification call.
     */
    private var localKey: String? = null

    // Appends three decoded parts to the back image file.
    fun buildFilePath(): String {
        // Path of the merged video selfie file. The filePath property returns it, and each read
        // rebuilds it from the back image file.
        val builder = StringBuilder().append(getBackImageFile())

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val firstPart = arrayOfNulls<Any>(1)
        decodeText(
            ((ViewConfiguration.getTapTimeout() shr 16) + 83).toByte(),
            -2137177730 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 99,
            -1517080088 - AndroidCharacter.getMirror('0').code,
            firstPart
        )
        builder.append((firstPart[0] as String).intern())

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondPart = arrayOfNulls<Any>(1)
        decodeText(
            (TextUtils.lastIndexOf("", '0') + 44).toByte(),
            -2137177693 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
            (ViewConfiguration.getTouchSlop() shr 8).toShort(),
            (KeyEvent.getMaxKeyCode() shr 16) - 99,
            -1517080081 - Color.alpha(0),
            secondPart
        )
        builder.append((secondPart[0] as String).intern())

        val uptimeMillis = SystemClock.uptimeMillis()
        val shortValue = TextUtils.getTrimmedLength("").toShort()
        val uptimeMillisAgain = SystemClock.uptimeMillis()
        val thirdPart = arrayOfNulls<Any>(1)
        decodeText(
            (-106 - KeyEvent.getDeadChar(0, 0)).toByte(),
            -2137177730 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            shortValue,
            -98 - (if (uptimeMillisAgain < 0L) -1 else if (uptimeMillisAgain == 0L) 0 else 1),
            -1517080112 - Drawable.resolveOpacity(0, 0),
            thirdPart
        )
        // The third segment completes the name. Nothing is created on disk here; only the string
        // is built.
        return builder.append((thirdPart[0] as String).intern()).toString()
    }

    /**
     * Stores the flag.
     */
    fun setSessionActive(isSessionActive: Boolean) {
        this.isSessionActive = isSessionActive
    }

    /**
     * Stores the flag.
     */
    fun setSessionTrusted(isSessionTrusted: Boolean) {
        this.isSessionTrusted = isSessionTrusted
    }

    /**
     * The local key is kept even when authentication later fails, so submitFaceVerification sends
     * it either way.
     */
    fun login(token: String, localKey: String): Observable<LoginResponse> {
        // Written before the request is built, so it is already stored when the method returns.
        this.localKey = localKey
        return remoteApi.authenticate(token, localKey)
    }

    /**
     * Session info for the given id. It loads the interview session first when needed, and then
     * sends the same getSessionInfo request.
     */
    fun fetchProfile(id: String): Observable<SessionInfo> {
        return if (isReadyToProcess()) {
            loadInterviewSession()
                .flatMap { requestSessionInfo(id, it) }
        } else {
            remoteApi.getSessionInfo(getSessionId(), id)
        }
    }

    /**
     * Pairs the given result with the backend face result. Both paths map through toResultPair, so
     * the first element is always the caller's result.
     */
    fun fetchProcessResult(result: IdProcessResult): Observable<Pair<IdProcessResult, FaceResultBean>> {
        if (isReadyToProcess()) {
            // Loading the session first sets the session id, which getFaceResult then uses.
            return loadInterviewSession()
                .flatMap { flowConfig -> requestFaceVerify(flowConfig).map { faceResult -> toResultPair(result, faceResult) } }
        }
        // Direct path when a session exists or no interview id is stored.
        return remoteApi.getFaceResult(getSessionId())
            .map { faceResult -> toResultPair(result, faceResult) }
    }

    /**
     * A decoded string is treated as Base64 text and decoded again into the returned value.
     */
    fun getDecodedValue(): String {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val encoded = arrayOfNulls<Any>(1)
        decodeString(
            "",
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 269,
            encoded
        )
        // CryptoUtils.decodeBase64 turns the decoded text into raw bytes.
        val bytes = CryptoUtils.decodeBase64((encoded[0] as String).intern())
        // Kotlin's String(ByteArray) reads the bytes as UTF-8.
        return String(bytes)
    }

    /**
     * Sends the login flag with the current session id directly, with no readiness check.
     */
    fun submitVerification(isFromLogin: Boolean): Observable<ResponseSuccess> {
        return remoteApi.sendVerification(getSessionId(), isFromLogin)
    }

    /**
     * Same RemoteApi.sendConsent call as setLivenessAttemptsExceeded.
     */
    fun submitConsent(v: Boolean): Observable<ResponseSuccess> {
        return remoteApi.sendConsent(getSessionId(), v)
    }

    /**
     * Takes a token as its only argument, not the session id.
     */
    fun fetchConfig(token: String): Observable<WelcomeItemList> =
        remoteApi.getConfig(token)

    /**
     * Forwarded to the delegate. isReadyToProcess and loadInterviewSession both read it.
     */
    override fun getInterviewId() = delegate.getInterviewId()

    override fun isLivenessPassed() = delegate.isLivenessPassed()
    override fun setFaceMatched(faceMatched: Boolean) = delegate.setFaceMatched(faceMatched)
    override fun getFaces(): Maybe<List<FaceInfo>> = delegate.getFaces()
    /**
     * Declared non-null here, so the delegate must always return a result object.
     */
    override fun getCachedIdScanResult(): IdScanResult = delegate.getCachedIdScanResult()
    override fun getPhoneNumber() = delegate.getPhoneNumber()
    override fun getCountryCode() = delegate.getCountryCode()
    override fun getLanguage() = delegate.getLanguage()
    override fun getEmail() = delegate.getEmail()
    override fun setCountryCodeValue(countryCode: String) = delegate.setCountryCodeValue(countryCode)
    override fun getLastError(): String = delegate.getLastError()

    // Routes the item's value to the setter whose decoded name matches the item's title.
    fun dispatchEvent(remoteItem: ChatInjector) {
        // Maps a remote item's title to one of five store setters, and rejects titles it does not
        // know.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val label = arrayOfNulls<Any>(1)
        decodeText(
            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 83).toByte(),
            -2137177694 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
            View.resolveSizeAndState(0, 0, 0).toShort(),
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 99,
            ExpandableListView.getPackedPositionGroup(0L) - 1517079913,
            label
        )
        // Timber.w takes the decoded text as a format string with title and URL as its arguments.
        Timber.w((label[0] as String).intern(), remoteItem.getTitle(), remoteItem.getUrl())
        val title = remoteItem.getTitle()
        // The hash only narrows the candidates. Each branch still compares the full title with its
        // decoded name, so a hash collision cannot call the wrong setter.
        when (title.hashCode()) {
            -1026472693 -> {
                val name = arrayOfNulls<Any>(1)
                decodeString("", 7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), name)
                // The item's URL field is the value stored. On a match the method returns right
                // away, and the later branches are never examined.
                if (title == (name[0] as String).intern()) {
                    setBirthDate(remoteItem.getUrl())
                    return
                }
            }
            -625664579 -> {
                val name = arrayOfNulls<Any>(1)
                decodeString("", 6 - TextUtils.lastIndexOf("", '0', 0), name)
                if (title == (name[0] as String).intern()) {
                    setMiddleName(remoteItem.getUrl())
                    return
                }
            }
            -68585571 -> {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val name = arrayOfNulls<Any>(1)
                decodeString(
                    "",
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 8,
                    name
                )
                if (title == (name[0] as String).intern()) {
                    setEmail(remoteItem.getUrl())
                    return
                }
            }
            440369079 -> {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val name = arrayOfNulls<Any>(1)
                decodeText(
                    ((android.os.Process.myTid() shr 22) + 96).toByte(),
                    -2137177663 - KeyEvent.normalizeMetaState(0),
                    TextUtils.indexOf("", "", 0).toShort(),
                    -99 - KeyEvent.getDeadChar(0, 0),
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1517079892,
                    name
                )
                if (title == (name[0] as String).intern()) {
                    setLocale(remoteItem.getUrl())
                    return
                }
            }
            1921140568 -> {
                val name = arrayOfNulls<Any>(1)
                decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 7, name)
                if (title == (name[0] as String).intern()) {
                    setCountryCodeValue(remoteItem.getUrl())
                    return
                }
            }
        }
        // Reached when no hash matched, or when the hash matched but the string differed. The
        // message for the exception is decoded here.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val message = arrayOfNulls<Any>(1)
        decodeText(
            (KeyEvent.normalizeMetaState(0) - 34).toByte(),
            TextUtils.indexOf("", '0', 0, 0) - 2137177691,
            (1 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toShort(),
            -99 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
            -1517079934 - ImageFormat.getBitsPerPixel(0),
            message
        )
        // Unknown titles are not ignored: callers must be ready for IllegalArgumentException.
        throw IllegalArgumentException((message[0] as String).intern())
    }



    /**
     * Read through isPrimaryFlagSet. No method in this class assigns it.
     */
    private var primaryFlag: Boolean = false
    private var secondaryFlag: Boolean = false
    private var tertiaryFlag: Boolean = false
    private var storedText: String? = null

    /**
     * Executes the module config call and returns the result.
     * @return The resulting module config call.
     */
    fun fetchModuleConfig(): Observable<ModuleConfig> {
        return remoteApi.fetchModuleConfig(getSessionId())
    }

    /**
     * Executes the token call and returns the result.
     * @return The resulting token call.
     */
    fun fetchToken(): Observable<RemoteToken> {
        return remoteApi.fetchToken(getSessionId())
    }

    /**
     * Returns the flags directly unless ready to process; otherwise loads the session
     * and fetches the document types for it.
     */
    fun fetchVerificationResult(): Observable<FlagParser> {
        return if (isReadyToProcess()) {
            loadInterviewSession().flatMap { d1 ->
                fetchDocumentTypes(d1)
            }
        } else {
            remoteApi.fetchFlags(getSessionId())
        }
    }

    /**
     * Executes the image retrieval call and returns the result.
     * @param types list of image types to request
     * @return The single emitting the resulting image data.
     */
    fun fetchImagesWhenReady(types: Array<ImageType>): Observable<ResponseGetImages> {
        // Offline mode still wins on both paths, because requestImages and fetchImages both end in
        // fetchImages.
        return if (isReadyToProcess()) {
            loadInterviewSession().flatMap {
                requestImages(types, it)
            }
        } else {
            // fetchImages maps the response through ConferenceController built with this
            // repository and the types.
            fetchImages(types)
        }
    }

    /**
     * Executes the upload file call and returns the result.
     */
    fun uploadFile(fileName: String, file: File): Observable<ResponseBody> {
        // Same RemoteApi.uploadFile(String, File) overload that uploadVideo calls with an upload
        // URL.
        return remoteApi.uploadFile(fileName, file)
    }

    /**
     * Requests the protected value with the given name for the current session.
     */
    fun fetchProtectedValue(name: String): Observable<ProtectedValue> {
        return remoteApi.fetchProtectedValue(getSessionId(), name)
    }

    /**
     * Executes the upload file call and maps its response through [emptySingle].
     */
    fun uploadFileEmpty(fileName: String?, file: File): Observable<Any?> {
        // Each upload response is replaced with what emptySingle returns for it.
        return remoteApi.uploadFileRaw(fileName, file).map { response ->
            emptySingle(response)
        }
    }

    /**
     * Executes the login with face call and returns the result.
     */
    fun loginWithFace(strategy: String, referenceId: String): Observable<ResponseFaceLogin> {
        // Face login by strategy and reference id, with no image path, no detection data and the
        // flag fixed to false.
        return remoteApi.faceLogin(strategy, null, null, false, referenceId)
    }

    /**
     * Executes the face verification call and returns the result.
     */
    fun submitFaceVerification(
        confidence: Float,
        spoofScore: Float,
        recognitionThreshold: Float,
        spoofThreshold: Float,
        brightness: Float,
        sharpness: Float,
        data: FaceProcessingUtils.DetectionData,
        eventTag: String,
        customer: String,
        mode: SelfieScan.FaceAuthMode
    ): Observable<ResponseSuccess> {
        // The local key from the last login call comes first, and it is null when login has not
        // been called.
        return remoteApi.submitFaceVerification(
            localKey,
            confidence,
            spoofScore,
            recognitionThreshold,
            spoofThreshold,
            brightness,
            sharpness,
            data,
            eventTag,
            customer,
            mode
        )
    }

    // The files of a video selfie session that its result hands to the host. filePath is the merged video
    // (VideoSelfieController writes it to buildFilePath); the other names are hidden strings, so the files
    // follow the builders in order.
    val filePath: String get() = buildFilePath()
    /**
     * Custom getters, so each read builds the path again from the current back image file.
     */
    val selfieMetadata: String get() = getDefaultFilePath()
    val photoPath: String get() = getDerivedFilePath()
    val photoMetadata: String get() = getAlternateFilePath()
    val voiceMetadata: String get() = getExtendedFilePath()
    val sessionDataMetadata: String get() = getNestedFilePath()

    // Appends decoded name segments to the path of the base image file.
    fun getDerivedFilePath(): String {
        // The path starts at the back image file from the delegate and gets one decodeText segment
        // and one decodeString segment.
        val builder = StringBuilder().append(getBackImageFile())
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val os = arrayOfNulls<Any>(1)
        decodeText(
            (83 - Color.blue(0)).toByte(),
            -2137177730 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            TextUtils.getOffsetBefore("", 0).toShort(),
            -98 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            -1517080136 - KeyEvent.keyCodeFromString(""),
            os
        )
        builder.append((os[0] as String).intern())
        val os2 = arrayOfNulls<Any>(1)
        // decodeString keeps only the first count chars of its decoded input.
        decodeString("", ExpandableListView.getPackedPositionChild(0L) + 11, os2)
        return builder.append((os2[0] as String).intern()).toString()
    }

    // Appends decoded name segments to the path of the base image file.
    fun getAlternateFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val maxVolume = AudioTrack.getMaxVolume()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val os = arrayOfNulls<Any>(1)
        decodeText(
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 82).toByte(),
            -2137177731 - TextUtils.lastIndexOf("", '0', 0),
            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toShort(),
            KeyEvent.keyCodeFromString("") - 99,
            -1517080136 - TextUtils.indexOf("", ""),
            os
        )
        builder.append((os[0] as String).intern())
        val os2 = arrayOfNulls<Any>(1)
        decodeString("", Color.red(0) + 11, os2)
        return builder.append((os2[0] as String).intern()).toString()
    }

    // Appends decoded name segments to the path of the base image file.
    fun getExtendedFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val os = arrayOfNulls<Any>(1)
        decodeText(
            (TextUtils.indexOf("", "", 0) + 83).toByte(),
            -2137177730 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
            -99 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (ViewConfiguration.getScrollBarSize() shr 8) - 1517080136,
            os
        )
        builder.append((os[0] as String).intern())
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val os2 = arrayOfNulls<Any>(1)
        decodeText(
            (21 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 2137177659,
            ExpandableListView.getPackedPositionType(0L).toShort(),
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 100,
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1517080017,
            os2
        )
        return builder.append((os2[0] as String).intern()).toString()
    }

    // Appends decoded name segments to the path of the base image file.
    fun getNestedFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val os = arrayOfNulls<Any>(1)
        decodeText(
            (Color.blue(0) + 83).toByte(),
            -2137177730 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            View.resolveSizeAndState(0, 0, 0).toShort(),
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 100,
            -1517080136 - Color.red(0),
            os
        )
        builder.append((os[0] as String).intern())
        val os2 = arrayOfNulls<Any>(1)
        decodeText(
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19).toByte(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 2137177711,
            KeyEvent.normalizeMetaState(0).toShort(),
            -99 - TextUtils.indexOf("", "", 0, 0),
            -1517080108 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            os2
        )
        builder.append((os2[0] as String).intern())
        val maxVolume = AudioTrack.getMaxVolume()
        val os3 = arrayOfNulls<Any>(1)
        decodeText(
            ((android.os.Process.myTid() shr 22) - 106).toByte(),
            Gravity.getAbsoluteGravity(0, 0) - 2137177731,
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
            -100 - ExpandableListView.getPackedPositionChild(0L),
            Color.green(0) - 1517080112,
            os3
        )
        return builder.append((os3[0] as String).intern()).toString()
    }

    /**
     * Reports primaryFlag, which this class reads but never writes.
     */
    fun isPrimaryFlagSet(): Boolean {
        return primaryFlag
    }

    fun isSecondaryFlagSet(): Boolean {
        return secondaryFlag
    }

    fun isTertiaryFlagSet(): Boolean {
        return tertiaryFlag
    }

    /**
     * Forwards the enabled flag to the delegate.
     */
    override fun setEnabled(enabled: Boolean) {
        delegate.setEnabled(enabled)
    }

    override fun isRegistered(): Boolean {
        return delegate.isRegistered()
    }

    override fun setStored(stored: Boolean) {
        delegate.setStored(stored)
    }

    /**
     * Forwards the first name. Both the OCR writers and clearOcrData (with null) call it.
     */
    override fun setFirstName(firstName: String?) {
        delegate.setFirstName(firstName)
    }

    override fun setMiddleName(middleName: String) {
        delegate.setMiddleName(middleName)
    }

    @Deprecated("")
    override fun setLastName(lastName: String) {
        delegate.setLastName(lastName)
    }

    override fun setRegistrationUrl(registrationUrl: String) {
        delegate.setRegistrationUrl(registrationUrl)
    }

    override fun setRemoteConfig(remoteConfig: FlowConfig) {
        delegate.setRemoteConfig(remoteConfig)
    }

    /**
     * Forwards the cached scan result. clearOcrData passes null, which makes the next ID
     * processing fetch the face result again.
     */
    override fun setCachedIdScanResult(cachedIdScanResult: IdScanResult?) {
        delegate.setCachedIdScanResult(cachedIdScanResult)
    }

    override fun setSuffix(suffix: String) {
        delegate.setSuffix(suffix)
    }

    override fun setOrderId(orderId: String) {
        delegate.setOrderId(orderId)
    }

    override fun setCallbackUrl(callbackUrl: String) {
        delegate.setCallbackUrl(callbackUrl)
    }

    override fun getCallbackUrl() = delegate.getCallbackUrl()

    override fun setFaces(faces: List<FaceInfo>) {
        delegate.setFaces(faces)
    }

    /**
     * Faces stored under the given tag, returned by the delegate as a Maybe.
     */
    override fun getFacesByTag(tag: String): Maybe<List<FaceInfo>> {
        return delegate.getFacesByTag(tag)
    }

    override fun removeFace(id: String) {
        delegate.removeFace(id)
    }

    override fun setIdType(idType: IdScan.IdType) {
        delegate.setIdType(idType)
    }

    override fun setIdScanResult(result: IdScanResult) {
        delegate.setIdScanResult(result)
    }

    override fun setReferenceId(referenceId: String?) {
        delegate.setReferenceId(referenceId)
    }

    override fun isFaceMatched(): Boolean {
        return delegate.isFaceMatched()
    }



    private var firstFlag = false
    private var secondFlag = false
    private var thirdFlag = false

    // The parity of the branch counters selects a path; one of the paths deliberately throws.
    private fun saveSession(session: FlowConfig) {
        // Chooses between the two copies of the store sequence below.
        val first = flowSeed + 79
        flowCounter = first % 128
        val even = first % 2 == 0
        // Wipes names, image paths, the cached scan result and the image files, and clears the
        // complete flag, before the new session is stored. Each successful load therefore discards
        // earlier local data.
        resetStoredSession()
        if (!even) {
            // setToken also sets sessionId. Once this runs, isReadyToProcess is false and the
            // re-entered request methods take their direct branches.
            setToken(session.getToken())
            setInterviewId(session.getInterviewId())
            setExternalId(session.getExternalId())
        } else {
            setToken(session.getToken())
            setInterviewId(session.getInterviewId())
            setExternalId(session.getExternalId())
            val unused = 54 / 0
        }
        val second = flowSeed + 103
        flowCounter = second % 128
        if (second % 2 != 0) {
            return
        }
        (null as Any?)!!.hashCode()
    }

    /**
     * Sends the value through RemoteApi.updateSetting for the current session.
     * sendVerificationCode makes the same call.
     */
    private fun submitValueStep(value: String, session: FlowConfig): ObservableSource<*> {
        val first = flowCounter + 75
        flowSeed = first % 128
        val odd = first % 2 != 0
        // The value is forwarded unchanged, and the session argument is ignored.
        val single: Observable<ResponseSuccess> = submitValue(value)
        if (odd) {
            (null as Any?)!!.hashCode()
        }
        val second = flowSeed + 9
        flowCounter = second % 128
        return single
    }

    /**
     * Sends the value through RemoteApi.postVerification for the loaded session.
     */
    private fun confirmValueStep(value: String, session: FlowConfig): ObservableSource<*> {
        val first = flowCounter + 25
        flowSeed = first % 128
        val single: Observable<ResponseSuccess> = confirmValue(value)
        val second = flowCounter + 27
        flowSeed = second % 128
        if (second % 2 != 0) {
            (null as Array<Any>?)!!.size
            return single
        }
        return single
    }

    /**
     * Stores the token, interview id and external id like saveSession, but without clearing local
     * state first.
     */
    private fun storeSession(session: FlowConfig) {
        val next = flowSeed + 5
        flowCounter = next % 128
        if (next % 2 == 0) {
            setToken(session.getToken())
            setInterviewId(session.getInterviewId())
            setExternalId(session.getExternalId())
            (null as Any?)!!.hashCode()
        } else {
            setToken(session.getToken())
            setInterviewId(session.getInterviewId())
            setExternalId(session.getExternalId())
        }
    }

    // Fills in the stored front/back scan results from the response when none is stored yet.
    private fun attachIdScanResults(pair: Pair<*, *>): Pair<IdProcessResult, FaceResultBean> {
        var result: IdScanResult? = getIdScanResult()
        // The second element of the pair is the face result, and it may be null.
        val response = pair.second as FaceResultBean?
        if (result == null) {
            if (response != null) {
                val front: FeaturePair? = response.getFrontScan()
                val back: FeaturePair? = response.getBackScan()
                // Front scan data becomes the stored result, built with the single-sided flag of
                // the response.
                if (front != null) {
                    result = IdScanResultMapper.toIdScanResult(front, response.isSingleSided())
                }
                var backResult: IdScanResult? = null
                // The back side is mapped only for a double-sided document that has back scan
                // data.
                if (!response.isSingleSided() && back != null) {
                    val next = flowSeed + 73
                    flowCounter = next % 128
                    backResult = IdScanResultMapper.toIdScanResult(back, response.isSingleSided())
                }
                // Each result is stored only when it was built, so a missing front leaves the
                // stored result empty.
                if (result != null) {
                    setIdScanResult(result)
                }
                if (backResult != null) {
                    setBackIdScanResult(backResult)
                    val next = flowCounter + 9
                    flowSeed = next % 128
                }
                val next = flowSeed + 37
                flowCounter = next % 128
            } else {
                // No face result: an empty IdScanResult with scanStatus -1 is stored. Later calls
                // then see a stored result and skip the face request.
                val emptyResult = IdScanResult()
                emptyResult.scanStatus = -1
                setIdScanResult(emptyResult)
            }
        }
        // The returned pair keeps the original result and face result. Only the store changes.
        return Pair<IdProcessResult, FaceResultBean>(pair.first as IdProcessResult?, response)
    }

    /**
     * Clears the local session, then re-emits the success value unchanged.
     */
    private fun completeWithSuccess(success: ResponseSuccess): ObservableSource<*> {
        val first = flowSeed + 43
        flowCounter = first % 128
        // Runs when the step is invoked, before anyone subscribes to the returned stream.
        clearStoredData()
        val single = Observable.just(success)
        val second = flowSeed + 115
        flowCounter = second % 128
        if (second % 2 == 0) {
            (null as Any?)!!.hashCode()
            return single
        }
        return single
    }

    /**
     * Sends the coordinates and the nine text fields through sendGeolocation. The session argument
     * is ignored.
     */
    private fun sendGeolocationStep(
        latitude: Double, longitude: Double, firstField: String, secondField: String, thirdField: String,
        fourthField: String, fifthField: String, sixthField: String, seventhField: String,
        eighthField: String, ninthField: String, session: FlowConfig
    ): ObservableSource<*> {
        val next = flowCounter + 89
        flowSeed = next % 128
        val single: Observable<ObfuscatedString>
        if (next % 2 == 0) {
            single = sendGeolocation(latitude, longitude, firstField, secondField, thirdField, fourthField,
                fifthField, sixthField, seventhField, eighthField, ninthField)
        } else {
            single = sendGeolocation(latitude, longitude, firstField, secondField, thirdField, fourthField,
                fifthField, sixthField, seventhField, eighthField, ninthField)
            val unused = 32 / 0
        }
        return single
    }

    /**
     * Stores the OCR fields as a side effect and returns the face result unchanged.
     */
    private fun storeOcrStep(response: FaceResultBean, data: ResponseOCRData): FaceResultBean {
        val next = flowSeed + 41
        flowCounter = next % 128
        val odd = next % 2 != 0
        // The Observable returned by applyOcrData is dropped, and only the stored fields remain.
        storeOcrData(data)
        if (!odd) {
            (null as Any?)!!.hashCode()
        }
        return response
    }

    /**
     * Onboarding status through RemoteApi.fetchStatus2 for the current session.
     */
    private fun fetchOnboardingStatusStep(session: FlowConfig): ObservableSource<*> {
        val next = flowCounter + 99
        flowSeed = next % 128
        val single: Observable<CoreComponent>
        if (next % 2 == 0) {
            single = fetchOnboardingStatus()
        } else {
            single = fetchOnboardingStatus()
            (null as Array<Any>?)!!.size
        }
        return single
    }

    /**
     * Goes through requestStatus, which calls RemoteApi.getStatus with the session id.
     */
    private fun fetchStatusStep(session: FlowConfig): ObservableSource<*> {
        val first = flowSeed + 99
        flowCounter = first % 128
        val single: Observable<ResponseSuccess> = fetchStatus()
        val second = flowCounter + 117
        flowSeed = second % 128
        return single
    }

    // Stores the OCR fields and the two extended OCR values, then wraps the result.
    private fun applyOcrData(data: ResponseOCRData): ObservableSource<*> {
        // Every setter runs when this method is called, not at subscription, so the store is
        // updated even when the returned stream is never subscribed.
        setFullName(data.getFullName())
        setFirstName(data.getFirstName())
        setMiddleName(data.getMiddleName())
        setLastName(data.getLastName())
        setGender(data.getGender())
        setAddress(data.getAddress())
        setBirthDate(data.getBirthDate())
        setIssuingCountry(data.getIssuingCountry())
        setCurp(data.getCurp())
        setCic(data.getCic())
        // Extended OCR values indexed by string key. A missing key reads as null.
        val extendedOcrJsonData = data.getExtendedOcrJsonData()
        val keyLength = View.MeasureSpec.getSize(0) + 14
        val keyOut = arrayOfNulls<Any>(1)
        decodeString("", keyLength, keyOut)
        // A value found in the extended data wins over the plain CIC field.
        val cicEntry = extendedOcrJsonData[(keyOut[0] as String).intern()]
        var cic: String?
        if (cicEntry == null) {
            cic = data.getCic()
            // TextUtils.isEmpty is true for null as well as "", so setCicValue always receives a
            // string.
            if (TextUtils.isEmpty(cic)) {
                val next = flowSeed + 95
                flowCounter = next % 128
                if (next % 2 == 0) {
                    (null as Any?)!!.hashCode()
                }
                // Empty string instead of null when neither source has a value.
                cic = ""
            }
        } else {
            cic = cicEntry.toString()
        }
        // Set last, after the fallback rule has decided the value.
        setCicValue(cic)
        val mask = (94 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
        val complexToFloat = TypedValue.complexToFloat(0)
        val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 2137177676
        val shift = View.resolveSize(0, 0).toShort()
        val start = Gravity.getAbsoluteGravity(0, 0) - 99
        val offset = -1517079858 - View.MeasureSpec.getMode(0)
        val textOut = arrayOfNulls<Any>(1)
        decodeText(mask, seed, shift, start, offset, textOut)
        // A second extended value under another decoded key, also stored through toString.
        val extendedValue = extendedOcrJsonData[(textOut[0] as String).intern()]
        if (extendedValue == null) {
            val next = flowCounter + 47
            flowSeed = next % 128
            // A missing value is stored as an empty string rather than left at its old value.
            setExtendedValue("")
        } else {
            setExtendedValue(extendedValue.toString())
        }
        // The emitted result is always SUCCESS and carries the full OCR response.
        val single = Observable.just(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData(data)))
        val after = flowCounter + 21
        flowSeed = after % 128
        if (after % 2 != 0) {
            (null as Array<Any>?)!!.size
            return single
        }
        return single
    }

    /**
     * Sends the value through RemoteApi.postSessionValue for the session.
     */
    private fun registerValueStep(value: String, session: FlowConfig): ObservableSource<*> {
        val first = flowSeed + 19
        flowCounter = first % 128
        val single: Observable<ResponseSuccess> = registerValue(value)
        val second = flowCounter + 111
        flowSeed = second % 128
        if (second % 2 != 0) {
            (null as Any?)!!.hashCode()
            return single
        }
        return single
    }

    /**
     * Uploads the document file with its label, progress listener and index. The session argument
     * is ignored.
     */
    private fun uploadDocumentStep(
        type: DocumentType, file: File, documentLabel: String, listener: ProgressSink.WriteListener,
        documentIndex: Int, session: FlowConfig
    ): ObservableSource<*> {
        val first = flowCounter + 23
        flowSeed = first % 128
        val single: Observable<ResponseSuccess> = uploadDocument(type, file, documentLabel, listener, documentIndex)
        val second = flowSeed + 19
        flowCounter = second % 128
        if (second % 2 != 0) {
            return single
        }
        (null as Any?)!!.hashCode()
        return single
    }

    /**
     * Processing result for the session, with the flag fixed to false.
     */
    private fun fetchFlowResultsStep(session: FlowConfig): ObservableSource<*> {
        val first = flowSeed + 55
        flowCounter = first % 128
        val single: Observable<VerificationResultsBundle>
        if (first % 2 != 0) {
            single = fetchFlowResults()
        } else {
            single = fetchFlowResults()
            (null as Array<Any>?)!!.size
        }
        val second = flowCounter + 103
        flowSeed = second % 128
        if (second % 2 != 0) {
            (null as Any?)!!.hashCode()
            return single
        }
        return single
    }

    /**
     * Sends the value, the flag and the score map through RemoteApi.uploadFaceScan without signing
     * the value.
     */
    private fun submitScoresStep(value: String, enabled: Boolean, scores: Map<String, Float>, session: FlowConfig): ObservableSource<*> {
        val first = flowCounter + 41
        flowSeed = first % 128
        val odd = first % 2 != 0
        val single: Observable<ResultBean> = submitScores(value, enabled, scores)
        if (odd) {
            (null as Any?)!!.hashCode()
        }
        val second = flowSeed + 45
        flowCounter = second % 128
        return single
    }




    private var active = false

    /**
     * Back image file followed by two decoded segments, rebuilt on every call.
     */
    fun buildLogTag(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val uptimeMillis = SystemClock.uptimeMillis()
        val first = arrayOfNulls<Any>(1)
        decodeText(
            (83 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            -2137177730 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
            -99 - (ViewConfiguration.getTapTimeout() shr 16),
            -1517080135 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            first
        )
        builder.append((first[0] as String).intern())
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val second = arrayOfNulls<Any>(1)
        decodeText(
            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 90).toByte(),
            Color.argb(0, 0, 0, 0) - 2137177675,
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort(),
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 100,
            -1517080129 - KeyEvent.getDeadChar(0, 0),
            second
        )
        return builder.append((second[0] as String).intern()).toString()
    }

    /**
     * Offline mode answers with a new empty ResponseMedicalDoc and sends no request.
     */
    fun fetchMedicalDocs(): Observable<ResponseMedicalDoc> {
        return if (isSdkReady())
            Observable.just(ResponseMedicalDoc())
        else
            remoteApi.getMedicalDoc(getSessionId())
    }

    /**
     * Loads the session first when only an interview id is stored. Both paths end in
     * getSessionInfo with the stage.
     */
    fun fetchDocument2(stage: String): Observable<SessionInfo> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().flatMap { fetchSessionInfo(stage, it) }
            false -> remoteApi.getSessionInfo(getSessionId(), stage)
        }
    }

    override fun setTransactionId(id: String?) {
        delegate.setTransactionId(id)
    }

    /**
     * Feedback text for the session, with the session loaded first when needed.
     */
    fun submitFeedback(text: String): Observable<ResponseSuccess> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().flatMap { fetchSuccessResponse(text, it) }
            false -> remoteApi.submitFeedback(getSessionId(), text)
        }
    }

    /**
     * In a fresh session the load runs first, and finishSession calls this method again, which now
     * reaches RemoteApi.submitConsent.
     */
    fun submitConsent(): Observable<ResponseSuccess> {
        return when (isReadyToProcess()) {
            // The recursion relies on the loaded session carrying a non-null token, because
            // otherwise isReadyToProcess stays true.
            true  -> loadInterviewSession().flatMap { finishSession(it) }
            false -> remoteApi.submitConsent(getSessionId())
        }
    }

    /**
     * Status update for the current session, with the same load rule as the other requests.
     */
    fun updateStatus(value: String): Observable<ResponseSuccess> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().flatMap { fetchScanStatus(value, it) }
            false -> remoteApi.updateStatus(getSessionId(), value)
        }
    }

    /**
     * Writes the token to the delegate, then to the in-memory field. A null token makes
     * isReadyToProcess true again while an interview id is stored.
     */
    override fun setToken(token: String?) {
        delegate.setToken(token)
        // The token the session start hands back is the session id of every later request.
        sessionId = token
    }

    /**
     * The stage is sent as a keyed-hash value interleaved with itself, together with the field
     * map.
     */
    fun uploadTranslations(stage: String, fields: Map<String, Float>): Observable<ResultBean> {
        // Loads the session first, and submitFormData then calls this method again on its direct
        // path.
        if (isReadyToProcess()) {
            return loadInterviewSession().flatMap { submitFormData(stage, fields, it) }
        }
        return try {
            // Key retrieval and hashing run when the method is called, so their exceptions are
            // caught below, not sent down the stream.
            val keyBytes = CryptoUtils.getKeyBytes()
            val hash = CryptoUtils.macHex(stage, keyBytes)
            val cipher = CryptoUtils.interleave(stage, hash)

            // A request failure is logged through errorSingle and then re-emitted as the same
            // error.
            remoteApi.uploadTranslations(
                getSessionId(),
                cipher,
                fields
            ).onErrorResumeNext { error: Throwable -> errorSingle(error) }
        } catch (ex: Exception) {
            val message = arrayOfNulls<Any>(1)
            decodeText(
                (11 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 2137177710,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
                -99 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1517080158,
                message
            )
            // Errors raised while building the value are logged, and the method returns an error
            // Observable instead of throwing.
            Timber.e(ex, (message[0] as String).intern())
            // The original exception becomes the stream's error.
            Observable.error(ex)
        }
    }

    /**
     * Images of the given types, sent without compression.
     */
    fun fetchImages(types: Array<ImageType>): Observable<ResponseGetImages> {
        // Offline mode gives back a new empty ResponseGetImages without a request.
        if (isSdkReady()) return Observable.just(ResponseGetImages())

        // The map step is a ConferenceController built with this repository and the requested
        // types.
        return remoteApi.getImages(
            getSessionId(),
            types,
            false
        ).map(ConferenceController(this, types))
    }

    /**
     * Interview status for the current session, with no readiness check.
     */
    fun fetchInterviewStatus(): Observable<ModuleConfig> {
        return remoteApi.getInterviewStatus(getSessionId())
    }

    override fun getSelfieFile(): File {
        return delegate.getSelfieFile()
    }

    /**
     * The logic runs the other way round from most methods here: with no load needed, the value is
     * signed and sent at once; otherwise the session is loaded first.
     */
    fun uploadFaceScan(format: String, secure: Boolean, meta: Map<String, Float>): Observable<ResultBean> {
        // Not ready means a session id exists or no interview id is stored.
        if (!isReadyToProcess()) {
            return try {
                val keyBytes = CryptoUtils.getKeyBytes()
                val hash2 = CryptoUtils.macHex(format, keyBytes)
                val data = CryptoUtils.interleave(format, hash2)

                // Sends the interleaved value, the secure flag and the metadata map.
                remoteApi.uploadFaceScan(
                    getSessionId(),
                    data,
                    secure,
                    meta
                )
            } catch (ex: Exception) {
                val cpuTime = Process.getElapsedCpuTime()
                val message = arrayOfNulls<Any>(1)
                decodeText(
                    (12 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte(),
                    -2137177710 - TextUtils.indexOf("", ""),
                    TextUtils.indexOf("", "", 0).toShort(),
                    -99 - Color.alpha(0),
                    -1517080158 - Gravity.getAbsoluteGravity(0, 0),
                    message
                )
                Timber.e(ex, (message[0] as String).intern())
                Observable.error(ex)
            }
        }

        // fetchAnalysis builds the same signed value inside flatMap. An exception there reaches
        // the subscriber as an error, and RxJava does not let it escape.
        return loadInterviewSession().flatMap { fetchAnalysis(format, secure, meta, it) }
    }

    /**
     * Images with a compression flag. Offline mode wins over the session check.
     */
    fun fetchScanImages(types: Array<ImageType>, compressed: Boolean): Observable<ResponseGetImages> {
        // Tested before readiness, so no session is loaded in offline mode.
        if (isSdkReady()) return Observable.just(ResponseGetImages())

        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().flatMap { requestImagesWithFlag(types, compressed, it) }
            false -> remoteApi.getImages(
                getSessionId(),
                types,
                compressed
            )
        }
    }

    /**
     * Every request that needs a session starts here. It fetches the interview session by
     * interview id and callback URL, and saveSession stores it.
     */
    fun loadInterviewSession(): Observable<FlowConfig> {
        // doOnNext runs saveSession for each emitted session before the value moves downstream, so
        // the session id is set by the time the next flatMap runs.
        return remoteApi
            .getInterviewSession(getInterviewId(), getCallbackUrl())
            .doOnNext { saveSession(it) }
    }

    override fun getUserId(): String {
        return delegate.getUserId()
    }

    /**
     * Approval flag and OCR id for the session, loading the session first when needed.
     */
    fun submitVerification(approve: Boolean, ocrId: String?): Observable<ResponseSuccess> {
        return when (isReadyToProcess()) {
            false -> remoteApi.submitVerification(
                getSessionId(),
                approve,
                ocrId
            )
            true -> loadInterviewSession().flatMap { submitStatus(approve, ocrId, it) }
        }
    }

    /**
     * Customer data for the current session.
     */
    fun fetchCustomer(): Observable<SessionInfo2> {
        return remoteApi.getCustomer(getSessionId())
    }

    /** Uploads one recorded speech track of the video selfie. */
    fun uploadFile(file: File): Observable<ResponseSuccess> = remoteApi.uploadDocument(getSessionId(), file)

    /** Joins the conference queue named by [token]; the reply carries the waiting-time threshold. */
    fun fetchStatusById(token: String?): Observable<ThresholdBean> = remoteApi.requestToken2(getSessionId(), token)

    /**
     * Null or empty input returns null without touching the disk.
     */
    fun saveBase64Image(encoded: String?, isBack: Boolean): String? {
        return encoded?.takeIf { it.isNotEmpty() }?.let { base64 ->
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input. The
            // bytes are decoded into a bitmap with the values 600 and 600.
            val bmp = BitmapUtils.decodeByteArray(bytes, 600, 600)
            val target = getBackImageFile()
            // the file name is decoded differently depending on the flag
            val fileName: Any?
            if (isBack) {
                val out = arrayOfNulls<Any>(1)
                decodeString("", (ViewConfiguration.getTouchSlop() shr 8) + 25, out)
                fileName = out[0]
            } else {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeText(
                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 116).toByte(),
                    Gravity.getAbsoluteGravity(0, 0) - 2137177672,
                    Gravity.getAbsoluteGravity(0, 0).toShort(),
                    View.resolveSizeAndState(0, 0, 0) - 99,
                    Color.argb(0, 0, 0, 0) - 1517080221,
                    out
                )
                fileName = out[0]
            }
            // Returns the absolute path of the written file. The file name comes from one of two
            // decoders, chosen by isBack.
            BitmapUtils.saveBitmapToFile(bmp, target, (fileName as String).intern()).absolutePath
        }
    }

    override fun setCompleteFlag(done: Boolean) {
        delegate.setCompleteFlag(done)
    }

    /**
     * Session status, loading the session first when only an interview id is stored.
     */
    fun fetchSessionStatus(): Observable<SessionStatus> {
        return when (isReadyToProcess()) {
            false -> remoteApi.getSessionStatus(getSessionId())
            // The private fetchProfile overload ignores the loaded session and asks for the status
            // with the session id it set.
            true  -> loadInterviewSession().flatMap { fetchProfile(it) }
        }
    }

    /**
     * Sends the ABI and the SDK version, with no session id.
     */
    fun fetchAccount(abi: String, sdkVersion: String): Observable<RecordParser> {
        return remoteApi.requestDownload(abi, sdkVersion)
    }

    /**
     * File upload with a listener, a percentage and a background-removal flag.
     */
    fun uploadFile(file: File, listener: ProgressSink.WriteListener, percent: Int, removeBackground: Boolean): Observable<DocumentResponse> {
        return when(isReadyToProcess()) {
            true -> loadInterviewSession().flatMap { uploadFileSingle(file, listener, percent, removeBackground, it) }
            false -> remoteApi.uploadFile(getSessionId(), file, listener, percent, removeBackground)
        }
    }

    override fun setStatus(status: String) {
        delegate.setStatus(status)
    }

    /**
     * Sends the ID document for the session, loading the session first when needed.
     */
    fun submitInterviewId(idDocument: String): Observable<ResponseSuccess> {
        return if (isReadyToProcess())
            loadInterviewSession().flatMap { uploadStep(idDocument, it) }
        else
            remoteApi.submitInterviewId(getSessionId(), idDocument)
    }

    /**
     * Uses the session id given by the caller, not the stored one.
     */
    fun fetchResult(sessionId: String): Observable<ResponseBody> {
        return remoteApi.getResult(sessionId)
    }

    /**
     * Sends the four values and the current session id.
     */
    fun submitPersonalData(code: String, zipCode: String, checksum: String, curp: String): Observable<ResponseSuccess> {
        return remoteApi.submitPersonalData(
            getSessionId(),
            code,
            zipCode,
            checksum,
            curp
        )
    }

    // The steps below are the ones the flows above name: each one makes the request its name
    // tells of, with the session id, once loadInterviewSession has stored the session.

    private fun wrapSuccess(success: ResponseSuccess): Observable<ResponseSuccess> = Observable.just(success)

    /**
     * The unchecked cast lets logError's result serve as the typed error stream of
     * onErrorResumeNext.
     */
    private fun errorSingle(error: Throwable): ObservableSource<ResultBean> {
        @Suppress("UNCHECKED_CAST")
        return logError(error) as ObservableSource<ResultBean>
    }

    /**
     * Reports offline mode from the SDK singleton. Image, OCR and medical document requests return
     * empty data without a request while it is set.
     */
    private fun isSdkReady(): Boolean = IncodeWelcome.getInstance().isOfflineMode()

    /**
     * Reports capture-only mode, in which thenProcessId skips backend processing.
     */
    private fun shouldSkipOcr(): Boolean = IncodeWelcome.getInstance().isCaptureOnlyMode()

    /**
     * Alias of clearSession. saveSession calls it before storing a new session.
     */
    private fun resetStoredSession() = clearSession()

    private fun clearStoredData() = clearSession()

    /**
     * Clears the complete flag in the store. This is the last step of clearSession.
     */
    private fun resetLocalState() = setComplete(false)

    /**
     * Drops the session argument and delegates to the one-argument processIdResult.
     */
    private fun processIdResult(result: IdProcessResult, session: FlowConfig): ObservableSource<*> = processIdResult(result)

    /**
     * Ignores the success response and fetches OCR data with the flag.
     */
    private fun processIdResult(flag: Boolean, success: ResponseSuccess): Observable<Pair<IdProcessResult, FaceResultBean>> =
        fetchIdProcessResult(flag)

    /**
     * The Observable returned by applyOcrData is dropped, and only its side effects remain.
     */
    private fun storeOcrData(data: ResponseOCRData) {
        applyOcrData(data)
    }

    private fun fetchProfile(session: FlowConfig): Observable<SessionStatus> = remoteApi.getSessionStatus(getSessionId())

    /**
     * Signs the format inside the flatMap. Exceptions here reach the subscriber as stream errors.
     */
    private fun fetchAnalysis(format: String, secure: Boolean, meta: Map<String, Float>, session: FlowConfig): Observable<ResultBean> =
        remoteApi.uploadFaceScan(getSessionId(), CryptoUtils.interleave(format, CryptoUtils.macHex(format, CryptoUtils.getKeyBytes())), secure, meta)

    private fun fetchDocumentList(session: FlowConfig): Observable<ResultCode2> = remoteApi.getPendingMatch(getSessionId())

    private fun fetchDocumentTypes(session: FlowConfig): Observable<FlagParser> = remoteApi.fetchFlags(getSessionId())

    private fun fetchScanStatus(value: String, session: FlowConfig): Observable<ResponseSuccess> = remoteApi.updateStatus(getSessionId(), value)

    private fun fetchSuccessResponse(text: String, session: FlowConfig): Observable<ResponseSuccess> = remoteApi.submitFeedback(getSessionId(), text)

    private fun fetchSessionInfo(stage: String, session: FlowConfig): Observable<SessionInfo> = remoteApi.getSessionInfo(getSessionId(), stage)

    /**
     * Sends the key through RemoteApi.fetchCheck for the current session.
     */
    private fun fetchSessionInfo(sessionKey: String): Observable<WelcomeOption> = remoteApi.fetchCheck(getSessionId(), sessionKey)

    private fun requestFaceMatch(mode: FaceMatch.FaceMatchMode?, captureFirst: Boolean, session: FlowConfig): Observable<GeoRecord> =
        remoteApi.matchFace(getSessionId(), mode, captureFirst)

    private fun requestFaceVerify(captureFirst: Boolean, session: FlowConfig): Observable<GeoRecord> = remoteApi.verifyFace(getSessionId(), captureFirst)

    /**
     * Face result of the current session. The loaded session is ignored.
     */
    private fun requestFaceVerify(session: FlowConfig): Observable<FaceResultBean> = remoteApi.getFaceResult(getSessionId())

    /**
     * Re-enters fetchImages, so offline mode is checked again there.
     */
    private fun requestImages(types: Array<ImageType>, session: FlowConfig): Observable<ResponseGetImages> = fetchImages(types)

    private fun requestImagesWithFlag(types: Array<ImageType>, compressed: Boolean, session: FlowConfig): Observable<ResponseGetImages> =
        remoteApi.getImages(getSessionId(), types, compressed)

    private fun requestSessionInfo(id: String, session: FlowConfig): Observable<SessionInfo> = remoteApi.getSessionInfo(getSessionId(), id)

    private fun requestSuccess(cameraTag: String?, session: FlowConfig): Observable<ResponseSuccess> = remoteApi.getRecord(getSessionId(), cameraTag)

    private fun uploadFileSingle(file: File, listener: ProgressSink.WriteListener, percent: Int, removeBackground: Boolean, session: FlowConfig): Observable<DocumentResponse> =
        remoteApi.uploadFile(getSessionId(), file, listener, percent, removeBackground)

    private fun uploadStep(idDocument: String, session: FlowConfig): Observable<ResponseSuccess> = remoteApi.submitInterviewId(getSessionId(), idDocument)

    /**
     * Needs the loaded session to carry a token, or the re-entry through submitIdentity loads the
     * session once more.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestAuthorization(key: String, value: String, enabled: Boolean): Observable<ResponseSuccess> =
        if (isReadyToProcess()) {
            loadInterviewSession().flatMap { submitIdentity(key, value, enabled, it) as ObservableSource<ResponseSuccess> }
        } else {
            // Direct path: the key, value and flag go to RemoteApi.postFlags.
            remoteApi.postFlags(getSessionId(), key, value, enabled)
        }

    /**
     * Despite the delete wording, this sends the flow type through RemoteApi.sendPayload.
     */
    fun deleteFace(flowType: RemoteApi.FlowType2): Observable<ResponseSuccess> = remoteApi.sendPayload(getSessionId(), flowType)

    private fun fetchFlowConfig(): Observable<WelcomeSettings> = remoteApi.fetchSettings(getSessionId())

    private fun submitSessionFlag(key: String, enabled: Boolean): Observable<ResponseSuccess> = remoteApi.submitWithFlag(getSessionId(), key, enabled)

    private fun cancelSession(sessionKey: String): Observable<ResponseSuccess> = remoteApi.submitWithPath(getSessionId(), sessionKey, false)

    /**
     * Alias of requestStatus.
     */
    private fun fetchStatus(): Observable<ResponseSuccess> = requestStatus()

    private fun submitValue(value: String): Observable<ResponseSuccess> = remoteApi.updateSetting(getSessionId(), value)

    /**
     * Public and unguarded: it sends the value with whatever session id is set.
     */
    fun confirmValue(value: String): Observable<ResponseSuccess> = remoteApi.postVerification(getSessionId(), value)

    private fun registerValue(value: String): Observable<ResponseSuccess> = remoteApi.postSessionValue(getSessionId(), value)

    private fun postValue(value: String?): Observable<ResponseSuccess> = remoteApi.sendVerificationValue(getSessionId(), value)

    private fun verifyValue(value: String?): Observable<ResponseSuccess> = remoteApi.verifyCode(getSessionId(), value)

    /**
     * The fourth argument of submitPersonalData is always null here.
     */
    private fun sendDetails(first: String?, second: String?, third: String?): Observable<ResponseSuccess> =
        remoteApi.submitPersonalData(getSessionId(), first, second, third, null)

    private fun sendGeolocation(
        latitude: Double, longitude: Double, first: String?, second: String?, third: String?, fourth: String?,
        fifth: String?, sixth: String?, seventh: String?, eighth: String?, ninth: String?
    ): Observable<ObfuscatedString> =
        remoteApi.submitLocation(getSessionId(), latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)

    /**
     * The session argument is accepted for flatMap use but ignored, and the call goes straight to
     * sendGeolocation.
     */
    fun addGeolocation(
        latitude: Double, longitude: Double, first: String?, second: String?, third: String?, fourth: String?,
        fifth: String?, sixth: String?, seventh: String?, eighth: String?, ninth: String?, session: FlowConfig?
    ): Observable<ObfuscatedString> = sendGeolocation(latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)

    private fun fetchOnboardingStatus(): Observable<CoreComponent> = remoteApi.fetchStatus2(getSessionId())

    /**
     * Asks for the processing result with the flag fixed to false.
     */
    private fun fetchFlowResults(): Observable<VerificationResultsBundle> = remoteApi.fetchProcessingResult(getSessionId(), false)

    private fun submitScores(value: String, enabled: Boolean, scores: Map<String, Float>): Observable<ResultBean> =
        remoteApi.uploadFaceScan(getSessionId(), value, enabled, scores)

    private fun uploadDocument(type: DocumentType, file: File, label: String?, listener: ProgressSink.WriteListener?, index: Int): Observable<ResponseSuccess> =
        remoteApi.uploadDocument(getSessionId(), type, file, label, listener, index)

    /** Approves the interview's onboarding (POST omni/process/approve). */
    @Suppress("UNCHECKED_CAST")
    fun approveOnboarding(): Observable<WelcomeOption> =
        if (isReadyToProcess()) {
            // Inside the flatMap, getInterviewId returns the id that saveSession has just stored
            // from the loaded session.
            loadInterviewSession().flatMap { fetchSessionInfoFor(getInterviewId(), it) as ObservableSource<WelcomeOption> }
        } else {
            // Direct path: fetchCheck with the stored interview id as key.
            fetchSessionInfo(getInterviewId())
        }

    @Suppress("UNCHECKED_CAST")
    fun uploadIdFile(file: File, listener: ProgressSink.WriteListener): Observable<ResponseSuccess> =
        if (isReadyToProcess()) {
            // The flatMap step re-enters this method, which now calls RemoteApi.uploadFile with
            // file and listener.
            loadInterviewSession().flatMap { uploadFile(file, listener, it) as ObservableSource<ResponseSuccess> }
        } else {
            remoteApi.uploadFile(getSessionId(), file, listener)
        }

    /**
     * Re-enters the public matchFace with the same readiness handling.
     */
    private fun processFaceMatch(mode: FaceMatch.FaceMatchMode?, flag: Boolean): Observable<GeoRecord> = matchFace(mode, flag)

    private fun processFace(flag: Boolean): Observable<GeoRecord> = fetchFaceInfo(flag)

    private fun processId(flag: Boolean): Observable<Pair<IdProcessResult, FaceResultBean>> = submitFaceProcess(flag)

    private fun getImages(types: Array<ImageType>): Observable<ResponseGetImages> = fetchImages(types)

    private fun getImages(types: Array<ImageType>, flag: Boolean): Observable<ResponseGetImages> = fetchScanImages(types, flag)

    /**
     * The token goes in the session-id position of fetchOcrData, with the flag fixed to false.
     */
    fun getOcrData(token: String?): Observable<ResponseOCRData> = remoteApi.fetchOcrData(token, false)

    fun getProcessingResult(flag: Boolean): Observable<VerificationResultsBundle> = remoteApi.fetchProcessingResult(getSessionId(), flag)

    /**
     * The type is not sent, and the listener passed is null.
     */
    private fun uploadImage(file: File?, type: ImageUpload.Type?, quality: Int, flag: Boolean): Observable<DocumentResponse> =
        remoteApi.uploadFile(getSessionId(), file, null, quality, flag)

    private fun uploadImageWithInfo(file: File?, type: ImageUpload.Type?, quality: Int, info: LocalImageInfo?, flag: Boolean): Observable<DocumentResponse> =
        remoteApi.uploadFile(getSessionId(), file, null, quality, flag)

    // Calls the screens and services make on the repository.

    // The four image paths the face match reads. Which of the image-path builders holds which image
    // can't be told from the code (their file names are hidden strings); this is a reading of the callers.
    /** The selfie's image file. */
    fun getStoragePath(): String = getPrimaryFilePath()

    /** The first ID's image file. */
    fun buildHeaderValue(): String = getSecondaryFilePath()

    /** The second ID's image file. */
    fun buildDeviceId(): String = getTertiaryFilePath()

    /** The document's image file (face match against a document). */
    fun buildIdentifier(): String = getDefaultFilePath()

    /**
     * Same RemoteApi.submitWithFlag call as submitSessionFlag, with the phone as the key.
     */
    fun addPhone(phone: String?, deliverToListener: Boolean): Observable<ResponseSuccess> =
        remoteApi.submitWithFlag(getSessionId(), phone, deliverToListener)

    /**
     * False when there is no common config, or when the config has no theme configuration.
     */
    fun hasCustomTheme(): Boolean = getCommonConfig()?.getThemeConfiguration() != null

    /**
     * Sends the type through RemoteApi.submitValue for the current session.
     */
    fun requestUploadUrl(type: String?): Observable<ProtectedValue> = remoteApi.submitValue(getSessionId(), type)

    /**
     * Uploads the file to the given URL, with no session id.
     */
    fun uploadVideo(url: String?, file: File): Observable<ResponseBody> = remoteApi.uploadFile(url, file)

    /**
     * Returns fetchSessionAttributes, so both give the same attribute map.
     */
    fun getSardineConfig(): Single<Map<String, Any>> = fetchSessionAttributes()

    /**
     * Same RemoteApi.updateSetting call as submitValue, used here for the code.
     */
    fun sendVerificationCode(code: String?): Observable<ResponseSuccess> = remoteApi.updateSetting(getSessionId(), code)

    /** The captcha the last fetchCaptcha brought, empty before the first one. */
    var captchaValue: String = ""

    /** A new captcha for the session (omni/code/generate); it is kept as captchaValue too. */
    fun fetchCaptcha(): Observable<RequiredStringField> =
        remoteApi.fetchCaptcha(getSessionId()).doOnNext { captchaValue = it.getValue() }

    /** The consent text and its token (omni/consents) for the regulation, language and consent type. */
    fun fetchDocumentStatus(regulationType: String, language: String, type: String): Observable<StringBundle> =
        remoteApi.fetchDocument(getSessionId(), regulationType, language, type)

    /** The government validation of the session's ID (omni/process/government-validation). */
    fun processGovernmentValidation(): Observable<SessionResult> = remoteApi.fetchSessionResult(getSessionId())

    /** Updates the liveness statistics of the transaction (PUT liveness-stat/{transactionId}). */
    fun sendTransactionStatistics(
        transactionId: String?, recognitionThreshold: Float, spoofThreshold: Float, brightness: Float, sharpness: Float,
        data: FaceProcessingUtils.DetectionData?, eventTag: String?, hybrid: Boolean, spoofScore: Float, mode: SelfieScan.FaceAuthMode?
    ): Observable<ResponseSuccess> = remoteApi.sendFaceData(
        getSessionId(), transactionId, recognitionThreshold, spoofThreshold, brightness, sharpness, data, eventTag, hybrid, spoofScore, mode
    )

    /**
     * Loads the session first when needed, then sends the same eleven values.
     */
    fun submitGeolocation(
        latitude: Double, longitude: Double, first: String?, second: String?, third: String?, fourth: String?,
        fifth: String?, sixth: String?, seventh: String?, eighth: String?, ninth: String?
    ): Observable<ObfuscatedString> =
        if (isReadyToProcess()) {
            loadInterviewSession().flatMap {
                addGeolocation(latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, it)
            }
        } else {
            sendGeolocation(latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
        }

    /**
     * Uploads the document with its content type, listener and reference index, with no readiness
     * check.
     */
    fun uploadDocumentImage(
        type: DocumentType, file: File, contentType: String?, listener: ProgressSink.WriteListener?, referenceId: Int
    ): Observable<ResponseSuccess> = remoteApi.uploadDocument(getSessionId(), type, file, contentType, listener, referenceId)

    /**
     * Uploads the video selfie file with progress, local error details and the second-ID flag.
     */
    fun uploadVideoChunk(
        file: File, listener: ProgressSink.WriteListener?, progress: Int, localError: LocalError?, secondId: Boolean
    ): Observable<DocumentResponse> = remoteApi.uploadSelfie(getSessionId(), file, listener, progress, localError, secondId)

    /**
     * No session id: the customer, the encrypted image and the template are sent as they are.
     */
    fun verifyFace(customer: String?, encryptedImage: String?, template: String?, maskCheck: Boolean, extra: String?): Observable<ResponseFaceLogin> =
        remoteApi.faceLoginWithImage(customer, encryptedImage, template, maskCheck, extra)

    /**
     * Sends the flag through the same RemoteApi.sendConsent call as submitConsent(Boolean).
     */
    fun setLivenessAttemptsExceeded(exceeded: Boolean): Observable<ResponseSuccess> = remoteApi.sendConsent(getSessionId(), exceeded)

    /**
     * Requests a page of entries with the count and voice-consent flag for the current session.
     */
    fun fetchEntryList(count: Int, voiceConsent: Boolean): Observable<EntryList> = remoteApi.requestPage(getSessionId(), count, voiceConsent)
}
