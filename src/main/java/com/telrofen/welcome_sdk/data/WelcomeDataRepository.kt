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
import com.telrofen.welcome_sdk.data.remote.beans.FlagResponse
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig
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
import f.h.o.d
import j.d.l_2
import j.d.m_2
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * Session store that also reaches the backend through remoteApi. Each request helper below hands
 * back the call built by the matching SessionStore method, so nothing is sent until the caller
 * subscribes.
 */
open class WelcomeDataRepository(
    private val delegate: SessionStore,
    private val remoteApi: RemoteApi
) : SessionStore {

    /**
     * Compared for exact equality with 1 or 7 in isFlagSetOrAttemptLimit and set back to 0 by
     * resetAttemptCount.
     */
    private var attemptCount = 0
    private var started = false
    private var processing = false
    private var completed = false
    private var statusMessage: String? = null
    private var modules: Modules? = null

    companion object {
        private var encodedShorts: ShortArray? = null

        @JvmField
        val encodedData: ByteArray? = null

        private var stringCounterA = 0
        private var stringCounterB = 0
        /**
         * sequenceA and sequenceB feed each other. Every step adds a constant to one and stores
         * the result modulo 128 in the other, so both stay in 0..127. Some methods pick a branch
         * by the parity of that step.
         */
        private var sequenceA = 0
        private var sequenceB = 0
        private var roundKey0 = '\u0000'
        private var roundKey1 = '\u0000'
        private var roundKey2 = '\u0000'
        private var roundKey3 = '\u0000'
        private var seedHigh = 0
        private var seedMid = 0
        private var seedLow = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Runs once per class load, so the counters and keys are set before any static or instance
         * method reads them.
         */
        init {
            initBytes()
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
         * Passes 3 and TimeUnit.SECONDS to source.j and returns what it gives back unchanged.
         */
        @JvmStatic
        private fun withTimeout3s(source: l_2<*>): m_2<*> {
            val step = sequenceA + 69
            sequenceB = step % 128
            val parity = step % 2
            val timed = source.j(3L, TimeUnit.SECONDS)
            val step2 = sequenceB + 29
            sequenceA = step2 % 128
            val parity2 = step2 % 2
            return timed
        }

        @JvmStatic
        private fun onOcrError(e: Throwable) {
            val step = sequenceB + 91
            sequenceA = step % 128
            val parity = step % 2
            IncodeWelcome.getInstance().getOcrDataListener().onOcrDataReady(IncodeWelcome.OCRData.createEmpty())
            t.a.a.d(e)
            val step2 = sequenceB + 65
            sequenceA = step2 % 128
            val parity2 = step2 % 2
        }

        // Decodes an obfuscated string: 16 rounds per char pair, each round run through
        // reflectively loaded helpers; the first `length` chars are written to out[0].
        @JvmStatic
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            // Any throwable from the decode, reflective or not, leaves through rethrow at the
            // bottom.
            try {
                val raw: Any?
                if ((if (encoded != null) 24 else 26) != 26) {
                    val step = stringCounterB + 43
                    stringCounterA = step % 128
                    val parity = step % 2
                    raw = encoded!!.toCharArray()
                } else {
                    raw = encoded
                }
                // Characters are consumed two at a time, so the input length has to be even. An
                // odd length makes the second read index past the end.
                val input = raw as CharArray
                val counter = CharCounter()
                val output = CharArray(input.size)
                counter.position = 0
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
                        // sum starts at 58224 and drops by 40503 per round. It is an Int, so after
                        // the 16 rounds it is 58224 - 16 * 40503 = -589824, with no wrapping.
                        var sum = 58224
                        var round = 0
                        while (true) {
                            // After the 16th round the pair is final. It is stored at the current
                            // position before the counter is handed off.
                            if ((if (round < 16) 2 else 36) != 2) {
                                val writeAt = counter.position
                                output[writeAt] = block[0]
                                output[writeAt + 1] = block[1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    // The same CharCounter fills both argument slots.
                                    args[1] = counter
                                    args[0] = counter
                                    val cache = ReflectionCache.cache
                                    // Lookups are cached under fixed int keys in
                                    // ReflectionCache.cache, so the class load and getMethod
                                    // happen only on the first call in the process. Later calls
                                    // reuse the stored Method.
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
                                        // All-zero arguments select the method name that
                                        // decodeLookupName writes into nameOut[0].
                                        decodeLookupName(zero, zeroShort.toShort(), zeroShort.toShort(), nameOut)
                                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        cache.put(1505494523, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                    continue@l1
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                            val right = block[1]
                            // One half-round: the right char is rebuilt from the left char, sum
                            // and roundKey3/roundKey1.
                            val mixed = (block[0].code + sum) xor ((block[0].code shl 4) + (roundKey3.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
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
                                methodCache = ReflectionCache.cache
                                // This key is shared with the second half-round, so whichever half
                                // runs first fills the cache for both.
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
                                    method = decoderClass.getMethod("B", *paramTypes)
                                    methodCache.put(-1039995665, method)
                                }
                                decodedRight = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            block[1] = decodedRight
                            val left = block[0]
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
                            // The sum has to change only after both halves of a round have used
                            // it.
                            sum -= 40503
                            round++
                        }
                    }
                    // Only the first length chars are kept, so length must be between 0 and the
                    // input size. A larger value makes the String constructor throw
                    // IndexOutOfBoundsException.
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
                    out[0] = decoded
                    return
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun withOcrData(repository: WelcomeDataRepository, option: WelcomeOption, data: ResponseOCRData): WelcomeOption {
            repository.applyOcrData(option, data)
            return option
        }

        @JvmStatic
        fun withSavedImages(repository: WelcomeDataRepository, types: Array<ImageType>, images: ResponseGetImages): ResponseGetImages {
            repository.saveImagesToFile(types, images)
            return images
        }
    }

    private fun fetchDocumentFor(documentKey: String, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 45
        sequenceB = step % 128
        val parity = if (step % 2 == 0) 97 else 65
        val request: l_2<RemoteSettings2> = fetchDocument2(documentKey)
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
     * The order matters. The OCR response is applied to the repository first. Only then is the ID
     * result processed, so processIdResult sees the stored scan data. Both branches build the same
     * chain.
     */
    private fun fetchIdProcessResult(enabled: Boolean): l_2<d<IdProcessResult, FaceResultBean>> {
        val step = sequenceB + 119
        sequenceA = step % 128
        val request: l_2<d<IdProcessResult, FaceResultBean>>
        if ((if (step % 2 != 0) 1 else 0) != 1) {
            val repository = this
            request = remoteApi
                .fetchOcrData(getSessionId(), enabled)
                .z { data -> repository.applyOcrResponse(data) }
                .z { result -> repository.processIdResult(result as IdProcessResult) }
        } else {
            val repository = this
            request = remoteApi
                .fetchOcrData(getSessionId(), enabled)
                .z { data -> repository.applyOcrResponse(data) }
                .z { result -> repository.processIdResult(result as IdProcessResult) }
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    private fun submitIdentity(key: String, value: String, enabled: Boolean, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceB + 87
        sequenceA = step % 128
        val parity = step % 2
        val request: l_2<ResponseSuccess> = requestAuthorization(key, value, enabled)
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

    private fun sendFrames(flowType: RemoteApi.FlowType2, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 63
        sequenceB = step % 128
        val parity = step % 2
        val request: l_2<ResponseSuccess> = deleteFace(flowType)
        val step2 = sequenceB + 27
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    private fun submitFormData(key: String, values: Map<String, Float>, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceB + 49
        sequenceA = step % 128
        val parity = step % 2
        val request: l_2<ResultBean> = uploadTranslations(key, values)
        val step2 = sequenceA + 99
        sequenceB = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    private fun fetchFlowConfigFor(flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 81
        sequenceB = step % 128
        val request: l_2<WelcomeSettings>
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
        val step = sequenceA + 97
        sequenceB = step % 128
        val parity = step % 2
        // The backend is queried only when isSdkReady() is false.
        if ((if (isSdkReady()) 1 else 0) != 1) {
            // Success goes to sendOcrData. Errors go to onOcrError, so the listener gets data on
            // either path.
            remoteApi.fetchOcrData(getSessionId(), false).W({ data -> sendOcrData(data) }, { error -> onOcrError(error) })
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
            IncodeWelcome.getInstance().getOcrDataListener().onOcrDataReady(IncodeWelcome.OCRData.createEmpty())
        }
    }

    // Without a stored ID scan result the ID result is processed further; otherwise it is passed on as is.
    private fun processIdResult(result: IdProcessResult): m_2<d<IdProcessResult, FaceResultBean>> {
        // This is read once, so a scan result stored after this point does not change the branch
        // taken.
        val idScanResult: IdScanResult? = getIdScanResult()
        val one = 1
        if ((if (idScanResult == null) 1 else 0) != 0) {
            val step = sequenceB + 33
            sequenceA = step % 128
            val parity = step % 2
            val request: l_2<d<IdProcessResult, FaceResultBean>> = processIdResult2(result)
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
        // This path makes no request. It pairs the given result with a null FaceResultBean.
        return l_2.L(d<IdProcessResult, FaceResultBean>(result, null))
    }

    /**
     * Copies only the date of birth and status from the option. Other fields are left as they are.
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

    private fun uploadFile(file: File, listener: ProgressSink.WriteListener, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 77
        sequenceB = step % 128
        val parity = step % 2
        val request: l_2<ResponseSuccess> = uploadIdFile(file, listener)
        val step2 = sequenceB + 43
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    // True when the flag is set or the attempt count has reached the limit for this branch.
    private fun isFlagSetOrAttemptLimit(response: FlagResponse): Boolean {
        val step = sequenceB + 99
        sequenceA = step % 128
        val parity = if (step % 2 != 0) 0 else 1
        // The flag is read before any counter branch, so a flagged response returns true whatever
        // attemptCount is.
        val flagged = response.isFlagged()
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
        // The limit is 1 or 7, depending on the parity of the sequence step. Only exact equality
        // returns true, so a count above the limit returns false.
        if (if ((if (step2 % 2 == 0) 64 else 87) != 87) attemptCount != 1 else attemptCount != 7) {
            current += 75
            sequenceB = current % 128
            val parity3 = current % 2
            return false
        }
        return true
    }

    private fun fetchSessionInfoFor(sessionKey: String, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceB + 63
        sequenceA = step % 128
        val parity = if (step % 2 != 0) 24 else 94
        val request: l_2<WelcomeOption> = fetchSessionInfo(sessionKey)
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

    private fun finishSession(flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 99
        sequenceB = step % 128
        val parity = step % 2
        val zero = 0
        val request: l_2<ResponseSuccess>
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

    private fun submitWithFlag(key: String, enabled: Boolean, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 31
        sequenceB = step % 128
        val parity = if (step % 2 == 0) 1 else 0
        val request: l_2<ResponseSuccess> = submitSessionFlag(key, enabled)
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
     * Sets attemptCount back to 0, so the next limit check counts again from scratch.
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

    private fun submitStatus(enabled: Boolean, key: String, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceB + 37
        sequenceA = step % 128
        val parity = step % 2
        val request: l_2<ResponseSuccess> = submitVerification(enabled, key)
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
     * Copies the full, first and last name from the OCR data into the store, in that order, on
     * either branch.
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
        // A missing interview id wins over the session check and returns false straight away.
        if ((if (getInterviewId() == null) 0 else 1) != 1) {
            val step = sequenceA + 83
            sequenceB = step % 128
            val parity = step % 2
            return false
        }
        // An existing session id means processing already has a session, so this returns false.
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
        val step = sequenceB + 69
        sequenceA = step % 128
        val parity = step % 2
        return true
    }

    private fun submitFeedbackFor(feedback: String, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceA + 95
        sequenceB = step % 128
        val parity = if (step % 2 == 0) 0 else 1
        val request: l_2<ResponseSuccess> = submitFeedback(feedback)
        if (parity != 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return request
    }

    private fun submitCheck(sessionKey: String, flowConfig: FlowConfig): m_2<*> {
        val step = sequenceB + 117
        sequenceA = step % 128
        val parity = step % 2
        val request: l_2<ResponseSuccess> = cancelSession(sessionKey)
        val step2 = sequenceB + 79
        sequenceA = step2 % 128
        val parity2 = step2 % 2
        return request
    }

    /**
     * Registers this repository with VideoSelfieController. Calling it twice registers it twice
     * unless register itself ignores duplicates.
     */
    private fun bindCameraCallback() {
        val step = sequenceB + 123
        sequenceA = step % 128
        val parity = if (step % 2 != 0) 1 else 0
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
}
