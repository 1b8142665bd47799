package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.api.ProgressSink
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.FlowResultsResponse
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResponse
import com.telrofen.welcome_sdk.data.remote.beans.IdScanData
import com.telrofen.welcome_sdk.data.remote.beans.IdScanResponse
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingStatus
import com.telrofen.welcome_sdk.data.remote.beans.ProcessIdResponse
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.ScoreResponse
import com.telrofen.welcome_sdk.data.remote.beans.SessionResponse
import com.telrofen.welcome_sdk.data.remote.beans.StatusResponse
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.result.IdScanResultMapper
import com.protection.strings.DecodeState
import com.protection.strings.cache.ReflectionCache
import j.d.l_2
import j.d.m_2
import java.io.File
import java.lang.reflect.Method

open class ConferenceRepository(private val delegate: SessionStore) : SessionStore {

    private var firstFlag = false
    private var secondFlag = false
    private var thirdFlag = false

    // The parity of the branch counters selects a path; one of the paths deliberately throws.
    private fun saveSession(session: SessionResponse) {
        val first = flowSeed + 79
        flowCounter = first % 128
        val even = first % 2 == 0
        resetStoredSession()
        if (!even) {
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

    private fun submitValueStep(value: String, session: SessionResponse): m_2<*> {
        val first = flowCounter + 75
        flowSeed = first % 128
        val odd = first % 2 != 0
        val single: l_2<ResponseSuccess> = submitValue(value)
        if (odd) {
            (null as Any?)!!.hashCode()
        }
        val second = flowSeed + 9
        flowCounter = second % 128
        return single
    }

    private fun confirmValueStep(value: String, session: SessionResponse): m_2<*> {
        val first = flowCounter + 25
        flowSeed = first % 128
        val single: l_2<ResponseSuccess> = confirmValue(value)
        val second = flowCounter + 27
        flowSeed = second % 128
        if (second % 2 != 0) {
            (null as Array<Any>?)!!.size
            return single
        }
        return single
    }

    private fun storeSession(session: SessionResponse) {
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
    private fun attachIdScanResults(pair: f.h.o.d<*, *>): f.h.o.d<IdProcessResult?, IdScanResponse?> {
        var result: IdScanResult? = getIdScanResult()
        val response = pair.b as IdScanResponse?
        if (result == null) {
            if (response != null) {
                val front: IdScanData? = response.getFrontScan()
                val back: IdScanData? = response.getBackScan()
                if (front != null) {
                    result = IdScanResultMapper.toIdScanResult(front, response.isSingleSided())
                }
                var backResult: IdScanResult? = null
                if (!response.isSingleSided() && back != null) {
                    val next = flowSeed + 73
                    flowCounter = next % 128
                    backResult = IdScanResultMapper.toIdScanResult(back, response.isSingleSided())
                }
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
                val emptyResult = IdScanResult()
                emptyResult.scanStatus = -1
                setIdScanResult(emptyResult)
            }
        }
        return f.h.o.d(pair.a as IdProcessResult?, response)
    }

    private fun completeWithSuccess(success: ResponseSuccess): m_2<*> {
        val first = flowSeed + 43
        flowCounter = first % 128
        clearStoredData()
        val single = l_2.L(success)
        val second = flowSeed + 115
        flowCounter = second % 128
        if (second % 2 == 0) {
            (null as Any?)!!.hashCode()
            return single
        }
        return single
    }

    private fun sendGeolocationStep(
        latitude: Double, longitude: Double, firstField: String, secondField: String, thirdField: String,
        fourthField: String, fifthField: String, sixthField: String, seventhField: String,
        eighthField: String, ninthField: String, session: SessionResponse
    ): m_2<*> {
        val next = flowCounter + 89
        flowSeed = next % 128
        val single: l_2<GeolocationResponse>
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

    private fun storeOcrStep(response: ProcessIdResponse, data: ResponseOCRData): ProcessIdResponse {
        val next = flowSeed + 41
        flowCounter = next % 128
        val odd = next % 2 != 0
        storeOcrData(data)
        if (!odd) {
            (null as Any?)!!.hashCode()
        }
        return response
    }

    private fun fetchOnboardingStatusStep(session: SessionResponse): m_2<*> {
        val next = flowCounter + 99
        flowSeed = next % 128
        val single: l_2<OnboardingStatus>
        if (next % 2 == 0) {
            single = fetchOnboardingStatus()
        } else {
            single = fetchOnboardingStatus()
            (null as Array<Any>?)!!.size
        }
        return single
    }

    private fun fetchStatusStep(session: SessionResponse): m_2<*> {
        val first = flowSeed + 99
        flowCounter = first % 128
        val single: l_2<StatusResponse> = fetchStatus()
        val second = flowCounter + 117
        flowSeed = second % 128
        return single
    }

    // Stores the OCR fields and the two extended OCR values, then wraps the result.
    private fun applyOcrData(data: ResponseOCRData): m_2<*> {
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
        val extendedOcrJsonData = data.getExtendedOcrJsonData()
        val keyLength = View.MeasureSpec.getSize(0) + 14
        val keyOut = arrayOfNulls<Any>(1)
        decodeString("", keyLength, keyOut)
        val cicEntry = extendedOcrJsonData[(keyOut[0] as String).intern()]
        var cic: String?
        if (cicEntry == null) {
            cic = data.getCic()
            if (TextUtils.isEmpty(cic)) {
                val next = flowSeed + 95
                flowCounter = next % 128
                if (next % 2 == 0) {
                    (null as Any?)!!.hashCode()
                }
                cic = ""
            }
        } else {
            cic = cicEntry.toString()
        }
        setCicValue(cic)
        val mask = (94 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
        val complexToFloat = TypedValue.complexToFloat(0)
        val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 2137177676
        val shift = View.resolveSize(0, 0).toShort()
        val start = Gravity.getAbsoluteGravity(0, 0) - 99
        val offset = -1517079858 - View.MeasureSpec.getMode(0)
        val textOut = arrayOfNulls<Any>(1)
        decodeText(mask, seed, shift, start, offset, textOut)
        val extendedValue = extendedOcrJsonData[(textOut[0] as String).intern()]
        if (extendedValue == null) {
            val next = flowCounter + 47
            flowSeed = next % 128
            setExtendedValue("")
        } else {
            setExtendedValue(extendedValue.toString())
        }
        val single = l_2.L(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData(data)))
        val after = flowCounter + 21
        flowSeed = after % 128
        if (after % 2 != 0) {
            (null as Array<Any>?)!!.size
            return single
        }
        return single
    }

    private fun registerValueStep(value: String, session: SessionResponse): m_2<*> {
        val first = flowSeed + 19
        flowCounter = first % 128
        val single: l_2<ResponseSuccess> = registerValue(value)
        val second = flowCounter + 111
        flowSeed = second % 128
        if (second % 2 != 0) {
            (null as Any?)!!.hashCode()
            return single
        }
        return single
    }

    private fun uploadDocumentStep(
        type: DocumentType, file: File, documentLabel: String, listener: ProgressSink.WriteListener,
        documentIndex: Int, session: SessionResponse
    ): m_2<*> {
        val first = flowCounter + 23
        flowSeed = first % 128
        val single: l_2<ResponseSuccess> = uploadDocument(type, file, documentLabel, listener, documentIndex)
        val second = flowSeed + 19
        flowCounter = second % 128
        if (second % 2 != 0) {
            return single
        }
        (null as Any?)!!.hashCode()
        return single
    }

    private fun fetchFlowResultsStep(session: SessionResponse): m_2<*> {
        val first = flowSeed + 55
        flowCounter = first % 128
        val single: l_2<FlowResultsResponse>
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

    private fun submitScoresStep(value: String, enabled: Boolean, scores: Map<String, Float>, session: SessionResponse): m_2<*> {
        val first = flowCounter + 41
        flowSeed = first % 128
        val odd = first % 2 != 0
        val single: l_2<ScoreResponse> = submitScores(value, enabled, scores)
        if (odd) {
            (null as Any?)!!.hashCode()
        }
        val second = flowSeed + 45
        flowCounter = second % 128
        return single
    }

    companion object {
        private const val MASK = 0x25b44a50ab0f0ec0L

        private var shortTable: ShortArray? = null

        @JvmField
        var nameKey: ByteArray? = null

        private var decodeSeed = 0
        private var decodeCounter = 0
        private var flowSeed = 0
        private var flowCounter = 0
        private var firstCharKey = '\u0000'
        private var secondCharKey = '\u0000'
        private var tableOffset = 0
        private var tableKey = 0
        private var builderSeed = 0
        private var byteTable: ByteArray? = null

        // Builds a string from the byte or short table, resolving helper methods reflectively.
        @JvmStatic
        private fun decodeText(mask: Byte, seed: Int, shift: Short, start: Int, offset: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val key = tableKey
            var count: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = start
                val cache = ReflectionCache.methods
                var method = cache[-1340065474]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(825 - View.MeasureSpec.getMode(0),
                        TextUtils.getTrimmedLength("") + 48, (35585 - Color.blue(0)).toChar()) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero, (zero.toInt() or 0x11).toByte().toShort(), zero.toShort(), nameOut)
                    val name = nameOut[0] as String
                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1340065474] = method
                }
                count = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val negative = count == -1
            if (negative) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val next = decodeCounter + 63
                        decodeSeed = next % 128
                        val raw = table[index]
                        val converted: Byte
                        try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.methods
                            var method = cache[931066196]
                            if (method == null) {
                                val first = TextUtils.getOffsetBefore("", 0) + 228
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(first,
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
                    table = decoded
                }
                if (table != null) {
                    val next = decodeCounter + 49
                    decodeSeed = next % 128
                    val value: Int
                    if (next % 2 == 0) {
                        val source = byteTable
                        val shiftKey = tableOffset
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = shiftKey
                            args[0] = offset
                            val cache = ReflectionCache.methods
                            var method = cache[-1340065474]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(825 - View.MeasureSpec.getMode(0),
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
                            val cache = ReflectionCache.methods
                            var method = cache[-1340065474]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 825,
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
                    count = value.toByte().toInt()
                } else {
                    count = ((shortTable!![offset + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (tableKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                state.index = offset + count - 2 + (tableOffset.toLong() xor MASK).toInt() + (if (negative) 1 else 0)
                val builderSeedValue = builderSeed
                val target: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderSeedValue
                    args[1] = seed
                    args[0] = state
                    val cache = ReflectionCache.methods
                    var method = cache[54129100]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1576 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 43,
                            TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>
                        method = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        cache[54129100] = method
                    }
                    target = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (target as StringBuilder).append(state.current)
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
                val useBytes = table != null
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        val element = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = state.previous + ((element + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val element = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = state.previous + ((element + shift).toShort().toInt() xor mask.toInt())
                        val next = decodeCounter + 15
                        decodeSeed = next % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds a method name from the running differences stored in nameKey.
        @JvmStatic
        private fun decodeName(base: Byte, shift: Short, size: Short, out: Array<Any?>) {
            val key = nameKey
            var index = base * 2 + 4
            var value = 122 - shift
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
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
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

        @JvmStatic
        fun processIdResultFor(repository: ConferenceRepository, result: IdProcessResult, session: SessionResponse): m_2<*> {
            return repository.processIdResult(result, session)
        }

        @JvmStatic
        internal fun initNameKey() {
            nameKey = byteArrayOf()
        }
    }
}
