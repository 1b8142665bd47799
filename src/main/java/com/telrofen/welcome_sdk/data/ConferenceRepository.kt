/*
 * Implements SessionStore by forwarding its stored-value overrides to a wrapped delegate, and
 * wraps RemoteApi requests for the verification flow. Most public request methods check
 * isReadyToProcess(): when it is true they first call loadInterviewSession() and continue through
 * a lambda into a helper named for that request; otherwise they call remoteApi directly with
 * getSessionId(). Some also return a locally built empty response, with no request, when
 * isSdkReady() is true. The private step helpers store session or OCR fields and return the single
 * produced by a request, updating the companion counters flowSeed and flowCounter, which every
 * instance shares. The companion helpers decodeText and decodeName assemble strings from key
 * tables, resolving helper methods by reflection and caching them in ReflectionCache.methods.
 */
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
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.Base64
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig
import com.telrofen.welcome_sdk.data.remote.beans.RecordParser
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2
import com.telrofen.welcome_sdk.data.remote.beans.TokenPair
import com.telrofen.welcome_sdk.modules.Modules
import p.h0

/**
 * delegate receives every SessionStore override written out in this class (setTransactionId,
 * setToken, getSelfieFile, getUserId, setCompleteFlag, setStatus), while remoteApi serves each
 * request that does not go through loadInterviewSession().
 */
class ConferenceRepository(
    private val delegate: SessionStore,
    private val remoteApi: RemoteApi
) : SessionStore {

    private var firstFlag = false
    private var secondFlag = false
    private var thirdFlag = false

    // The parity of the branch counters selects a path; one of the paths deliberately throws.
    private fun saveSession(session: SessionResponse) {
        // flowSeed is read and the sum modulo 128 is written to flowCounter, so both counters stay
        // in 0..127; for example, flowSeed 0 gives 79, which is odd, so the first branch stores
        // the three session values.
        val first = flowSeed + 79
        flowCounter = first % 128
        val even = first % 2 == 0
        // resetStoredSession() runs before either branch, so whatever it does to stored state
        // happens before the new token, interview id and external id are written.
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
        // Continuing the example, the second sum is 0 + 103 = 103, which is odd, so the method
        // returns right after storing the values.
        val second = flowSeed + 103
        flowCounter = second % 128
        if (second % 2 != 0) {
            return
        }
        (null as Any?)!!.hashCode()
    }

    private fun submitValueStep(value: String, session: SessionResponse): m_2<*> {
        // The sum goes into flowSeed; for example, flowCounter 3 gives 78, which is even, so the
        // single from submitValue(value) is returned, and flowCounter then becomes (78 + 9) % 128
        // = 87.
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
        // Both the first and second sums start from flowCounter and are written to flowSeed, so
        // the second write replaces the first; confirmValue(value) runs before that second write.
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

    /**
     * The same three setters as saveSession run in both branches, but resetStoredSession() is not
     * called first; for example, flowSeed 0 gives 5, which is odd, so the second branch runs.
     */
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
        // Mapping from the response happens only while no front result is stored; once
        // getIdScanResult() returns a value, the response is passed through without being mapped.
        var result: IdScanResult? = getIdScanResult()
        // pair.b is cast to a nullable IdScanResponse, so a null b falls into the placeholder
        // branch below.
        val response = pair.b as IdScanResponse?
        if (result == null) {
            if (response != null) {
                val front: IdScanData? = response.getFrontScan()
                val back: IdScanData? = response.getBackScan()
                if (front != null) {
                    // The front result is built only when the response has a front scan, and the
                    // response's single-sided flag goes to the mapper with it.
                    result = IdScanResultMapper.toIdScanResult(front, response.isSingleSided())
                }
                var backResult: IdScanResult? = null
                // A back result is mapped only when the document is not single-sided and a back
                // scan is present, so single-sided documents never store a back result.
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
                // With no response, a new IdScanResult whose scanStatus is set to -1 is stored in
                // place of mapped data.
                val emptyResult = IdScanResult()
                emptyResult.scanStatus = -1
                setIdScanResult(emptyResult)
            }
        }
        // Whatever branch ran, the returned f.h.o.d is built from pair.a, cast to IdProcessResult,
        // and the same response read from pair.b.
        return f.h.o.d(pair.a as IdProcessResult?, response)
    }

    private fun completeWithSuccess(success: ResponseSuccess): m_2<*> {
        // For example, flowSeed 0 sets flowCounter to 43, and the second sum 0 + 115 = 115 is odd,
        // so the second-branch return is taken.
        val first = flowSeed + 43
        flowCounter = first % 128
        // clearStoredData() runs before the success value is passed to l_2.L, so stored data is
        // cleared whether or not the caller uses the returned single.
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
        // Both branches make the same sendGeolocation call with the coordinates and nine string
        // fields in the same order; for example, flowCounter 1 gives 90, which is even, so the
        // first branch is taken.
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
        // For example, flowSeed 0 gives 41, which is odd, so after storeOcrData(data) the response
        // is returned unchanged.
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
        // Both branches call fetchOnboardingStatus() the same way; for example, flowCounter 1
        // gives 100, which is even, so the first branch runs.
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
        // fetchStatus() is called unconditionally between the two counter updates, and there is no
        // branch on parity here.
        val first = flowSeed + 99
        flowCounter = first % 128
        val single: l_2<StatusResponse> = fetchStatus()
        val second = flowCounter + 117
        flowSeed = second % 128
        return single
    }

    // Stores the OCR fields and the two extended OCR values, then wraps the result.
    private fun applyOcrData(data: ResponseOCRData): m_2<*> {
        // Each basic OCR field is copied into the store one to one before the extended JSON map is
        // read.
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
        // The extended map is read twice, under two keys written into one-element output arrays by
        // decodeString and decodeText; each key is interned before the lookup.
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
            // A map entry that is present is converted with toString(), so non-string JSON values
            // are stored in their text form.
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
        // The five arguments computed just above are passed to decodeText, whose result in
        // textOut[0] becomes the second lookup key.
        decodeText(mask, seed, shift, start, offset, textOut)
        val extendedValue = extendedOcrJsonData[(textOut[0] as String).intern()]
        // A missing second entry stores "" through setExtendedValue, never null.
        if (extendedValue == null) {
            val next = flowCounter + 47
            flowSeed = next % 128
            setExtendedValue("")
        } else {
            setExtendedValue(extendedValue.toString())
        }
        // The result carries ResultCode.SUCCESS and the OCR data whether or not either extended
        // entry was found.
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
        // For example, flowSeed 0 sets flowCounter to 19, and the second sum 19 + 111 = 130 sets
        // flowSeed to 2; 130 is even, so the final return is reached.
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
        // For example, flowCounter 1 gives 24 into flowSeed, and the second sum 24 + 19 = 43 is
        // odd, so the upload single returns at the early return.
        val first = flowCounter + 23
        flowSeed = first % 128
        // The document type, file, label, progress listener and index are forwarded unchanged to
        // uploadDocument.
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
        // For example, flowSeed 0 gives 55, which is odd, so the first branch runs; flowCounter
        // becomes 55, and 55 + 103 = 158 sets flowSeed to 30, even, so the final return is
        // reached.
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
        // For example, flowCounter 1 gives 42, which is even, so the scores single is returned,
        // with flowCounter set to (42 + 45) % 128 = 87.
        val first = flowCounter + 41
        flowSeed = first % 128
        val odd = first % 2 != 0
        // The scores map and the enabled flag go to submitScores together with value, unchanged.
        val single: l_2<ScoreResponse> = submitScores(value, enabled, scores)
        if (odd) {
            (null as Any?)!!.hashCode()
        }
        val second = flowSeed + 45
        flowCounter = second % 128
        return single
    }

    companion object {
        /**
         * MASK is combined by xor with table entries and with tableKey and tableOffset inside
         * decodeText before they are used as characters or indexes.
         */
        private const val MASK = 0x25b44a50ab0f0ec0L

        /**
         * decodeText reads shortTable only when byteTable is null.
         */
        private var shortTable: ShortArray? = null

        /**
         * nameKey holds the running differences that decodeName subtracts, one byte at a time;
         * initNameKey() replaces it with an empty array.
         */
        @JvmField
        var nameKey: ByteArray? = null

        private var decodeSeed = 0
        private var decodeCounter = 0
        /**
         * flowSeed and flowCounter live in the companion, so updates made by any
         * ConferenceRepository instance change the values every other instance reads.
         */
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
            // state carries the current and previous character, the table index and the count of
            // characters emitted across the steps below.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = tableKey
            var count: Int
            // The first reflective call takes start and tableKey and returns the count; a result
            // of -1 switches to reading the length from a table.
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = start
                val cache = ReflectionCache.methods
                // The Method is cached in ReflectionCache.methods under a fixed int key, so the
                // class load and the name built by decodeName happen only on the first use of that
                // key.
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
                // Each byteTable element is passed through a second cached reflective method that
                // takes an int and returns a Byte; the converted copy is held in the local table,
                // while byteTable itself is left as it was.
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
                // The length is then read from a single byteTable element at a position returned
                // by the reflective method for offset and tableOffset; the parity of decodeSeed
                // picks either an xor-and-add or an and-and-subtract combination with tableKey.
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
                    // Without byteTable, the length comes from shortTable at offset plus the
                    // masked tableOffset, adjusted by the masked tableKey.
                    count = ((shortTable!![offset + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (tableKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips building entirely, so out[0] receives an empty string.
            if (count > 0) {
                // The start index goes one further when the count came from a table, and the loop
                // below moves downward from it.
                state.index = offset + count - 2 + (tableOffset.toLong() xor MASK).toInt() + (if (negative) 1 else 0)
                val builderSeedValue = builderSeed
                val target: Any?
                try {
                    // The third cached method receives the state, seed, builderSeed and the
                    // builder; its return value is cast to StringBuilder and receives the first
                    // character from state.current.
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
                // useBytes is true exactly when byteTable is non-null, because the local table is
                // either a copy of byteTable or null.
                val useBytes = table != null
                state.count = 1
                // The loop emits count - 1 more characters, reading the table backwards; each
                // character is the previous one plus ((element + shift) xor mask), so previous 97
                // with element 3, shift 0 and mask 1 gives 97 + (3 xor 1) = 99.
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
            // The start index, first value and output length come from the arguments: base 1,
            // shift 2 and size 1 give index 6, first value 120 and length 5.
            var index = base * 2 + 4
            var value = 122 - shift
            val length = size * 4 + 1
            val bytes = ByteArray(length)
            var position: Int
            // With no key, the first value drops by the length and the index moves one further
            // before the first byte is written.
            if (key == null) {
                value += -length
                index++
                position = 0
            } else {
                position = 0
            }
            // The first byte is written before any key byte is read, so a length of 1 returns a
            // one-character string without reading nameKey.
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value minus nameKey[index], with index
                // advancing by one per byte.
                value += -key!![index]
                index++
            }
        }

        @JvmStatic
        private fun isTestModeEnabled(): Boolean {
            // The mode comes from IncodeWelcome.getInstance().isTestMode(); for example,
            // flowCounter 1 gives 32, and 32 + 49 = 81 is odd, so the value is returned at the
            // first return.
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

        private var keyTable: ShortArray? = null

        @JvmField
        val emptyBytes: ByteArray? = null

        private var cipherState = 0
        private var sequence = 0
        private var sequenceCheck = 0
        private var cipherChar = '\u0000'

        private var offsetSeed = 0
        private var byteKey: ByteArray? = null
    }

    private var active = false
    private var sessionId: String? = null
    private var modules: Modules? = null

    fun buildLogTag(): String {
        // The tag starts with the string form of getBackImageFile() and appends two strings from
        // decodeString, each interned before it is appended.
        val builder = StringBuilder().append(getBackImageFile())
        val uptimeMillis = SystemClock.uptimeMillis()
        val first = arrayOfNulls<Any>(1)
        decodeString(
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
        decodeString(
            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 90).toByte(),
            Color.argb(0, 0, 0, 0) - 2137177675,
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort(),
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 100,
            -1517080129 - KeyEvent.getDeadChar(0, 0),
            second
        )
        return builder.append((second[0] as String).intern()).toString()
    }

    fun fetchMedicalDocs(): l_2<ResponseMedicalDoc> {
        // When isSdkReady() is true, a newly constructed ResponseMedicalDoc is passed to l_2.L and
        // no remote request is made.
        return if (isSdkReady())
            l_2.L(ResponseMedicalDoc())
        else
            remoteApi.getMedicalDoc(getSessionId())
    }

    fun fetchDocument2(stage: String): l_2<SessionInfo> {
        // When isReadyToProcess() is true, loadInterviewSession() runs first and the lambda passed
        // to z forwards stage and its argument to fetchSessionInfo; otherwise getSessionInfo is
        // called with the stored session id.
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { fetchSessionInfo(stage, it) }
            false -> remoteApi.getSessionInfo(getSessionId(), stage)
        }
    }

    /**
     * Pure pass-through to delegate, with no request and no counter update.
     */
    override fun setTransactionId(id: String) {
        delegate.setTransactionId(id)
    }

    fun submitFeedback(text: String): l_2<ResponseSuccess> {
        // Same readiness split as fetchDocument2: the feedback text goes to fetchSuccessResponse
        // in the ready path, or to remoteApi.submitFeedback with the session id.
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { fetchSuccessResponse(text, it) }
            false -> remoteApi.submitFeedback(getSessionId(), text)
        }
    }

    fun submitConsent(): l_2<ResponseSuccess> {
        // The ready path passes the lambda's argument to finishSession; the other path sends
        // consent for the stored session id.
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { finishSession(it) }
            false -> remoteApi.submitConsent(getSessionId())
        }
    }

    fun updateStatus(value: String): l_2<ResponseSuccess> {
        // The status value reaches fetchScanStatus in the ready path, or remoteApi.updateStatus
        // otherwise.
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { fetchScanStatus(value, it) }
            false -> remoteApi.updateStatus(getSessionId(), value)
        }
    }

    override fun setToken(token: String) {
        delegate.setToken(token)
    }

    fun uploadTranslations(stage: String, fields: Map<String, Float>): l_2<ResultBean> {
        // In the ready path the stage and fields go to submitFormData; only the direct path below
        // hashes the stage.
        if (isReadyToProcess()) {
            return loadInterviewSession().z { submitFormData(stage, fields, it) }
        }
        return try {
            // The stage is HMAC'd with the bytes from getKeyBytes(), and the hex digest is
            // interleaved with the stage to form the value sent in place of the plain stage.
            val keyBytes = CryptoUtils.getKeyBytes()
            val hash = CryptoUtils.hmacHex(stage, keyBytes)
            val cipher = CryptoUtils.interleave(stage, hash)

            // The lambda passed to P hands its argument to errorSingle.
            remoteApi.uploadTranslations(
                getSessionId(),
                cipher,
                fields
            ).P { errorSingle(it) }
        } catch (ex: Exception) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (11 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 2137177710,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
                -99 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1517080158,
                message
            )
            t.a.a.e(ex, (message[0] as String).intern())
            l_2.v(ex)
        }
    }

    fun fetchImages(types: Array<ImageType>): l_2<ResponseGetImages> {
        // When isSdkReady() is true, an empty ResponseGetImages is returned without a request.
        if (isSdkReady()) return l_2.L(ResponseGetImages())

        // This path never goes through loadInterviewSession(), always sends compressed as false,
        // and passes a ConferenceController built from this repository and the requested types to
        // M.
        return remoteApi.getImages(
            getSessionId(),
            types,
            false
        ).M(ConferenceController(this, types))
    }

    fun fetchInterviewStatus(): l_2<ModuleConfig> {
        // Sent directly for the stored session id, with no readiness or SDK check.
        return remoteApi.getInterviewStatus(getSessionId())
    }

    override fun getSelfieFile(): File {
        return delegate.getSelfieFile()
    }

    fun uploadFaceScan(format: String, secure: Boolean, meta: Map<String, Float>): l_2<ResultBean> {
        // The condition is the reverse of the other methods: the direct HMAC-and-interleave upload
        // runs when isReadyToProcess() is false, using format as the value that is hashed.
        if (!isReadyToProcess()) {
            return try {
                val keyBytes = CryptoUtils.getKeyBytes()
                val hash2 = CryptoUtils.hmacHex(format, keyBytes)
                val data = CryptoUtils.interleave(format, hash2)

                remoteApi.uploadFaceScan(
                    getSessionId(),
                    data,
                    secure,
                    meta
                )
            } catch (ex: Exception) {
                // The catch mirrors uploadTranslations: the error is logged with a decoded message
                // and returned through l_2.v.
                val cpuTime = Process.getElapsedCpuTime()
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    (12 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte(),
                    -2137177710 - TextUtils.indexOf("", ""),
                    TextUtils.indexOf("", "", 0).toShort(),
                    -99 - Color.alpha(0),
                    -1517080158 - Gravity.getAbsoluteGravity(0, 0),
                    message
                )
                t.a.a.e(ex, (message[0] as String).intern())
                l_2.v(ex)
            }
        }

        // Reached only when isReadyToProcess() is true; format, secure and meta go to
        // fetchAnalysis along with the lambda's argument.
        return loadInterviewSession().z { fetchAnalysis(format, secure, meta, it) }
    }

    fun fetchScanImages(types: Array<ImageType>, compressed: Boolean): l_2<ResponseGetImages> {
        // isSdkReady() is checked before readiness, so an empty response wins even when
        // isReadyToProcess() would be true.
        if (isSdkReady()) return l_2.L(ResponseGetImages())

        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { requestImagesWithFlag(types, compressed, it) }
            // Unlike fetchImages, the caller's compressed flag reaches getImages unchanged.
            false -> remoteApi.getImages(
                getSessionId(),
                types,
                compressed
            )
        }
    }

    fun loadInterviewSession(): l_2<FlowConfig> {
        // The session is requested with the stored interview id and callback URL rather than the
        // session id, and resetDocumentFields receives the loaded value through the lambda passed
        // to q.
        return remoteApi
            .getInterviewSession(getInterviewId(), getCallbackUrl())
            .q { resetDocumentFields(it) }
    }

    override fun getUserId(): String {
        return delegate.getUserId()
    }

    fun submitVerification(approve: Boolean, ocrId: String): l_2<ResponseSuccess> {
        // Same readiness split with the cases written in reverse order; approve and ocrId go
        // unchanged to either path.
        return when (isReadyToProcess()) {
            false -> remoteApi.submitVerification(
                getSessionId(),
                approve,
                ocrId
            )
            true -> loadInterviewSession().z { submitStatus(approve, ocrId, it) }
        }
    }

    fun fetchCustomer(): l_2<SessionInfo2> {
        // Sent directly for the stored session id, with no readiness check.
        return remoteApi.getCustomer(getSessionId())
    }

    fun saveBase64Image(encoded: String?, isBack: Boolean): String? {
        // A null or empty string returns null without decoding; Base64.decode with DEFAULT throws
        // IllegalArgumentException for malformed input, and that is not caught here.
        return encoded?.takeIf { it.isNotEmpty() }?.let { base64 ->
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            // The bitmap is decoded with the bounds 600 and 600 before it is saved into the
            // directory from getBackImageFile().
            val bmp = BitmapUtils.decodeByteArray(bytes, 600, 600)
            val target = getBackImageFile()
            // the file name is decoded differently depending on the flag
            val fileName: Any?
            if (isBack) {
                val out = arrayOfNulls<Any>(1)
                decryptText("", (ViewConfiguration.getTouchSlop() shr 8) + 25, out)
                fileName = out[0]
            } else {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 116).toByte(),
                    Gravity.getAbsoluteGravity(0, 0) - 2137177672,
                    Gravity.getAbsoluteGravity(0, 0).toShort(),
                    View.resolveSizeAndState(0, 0, 0) - 99,
                    Color.argb(0, 0, 0, 0) - 1517080221,
                    out
                )
                fileName = out[0]
            }
            // The file name from the chosen branch is interned, and the absolute path of the saved
            // file is returned.
            BitmapUtils.saveBitmapToFile(bmp, target, (fileName as String).intern()).absolutePath
        }
    }

    /**
     * Pure pass-through to delegate.
     */
    override fun setCompleteFlag(done: Boolean) {
        delegate.setCompleteFlag(done)
    }

    fun fetchSessionStatus(): l_2<TokenPair> {
        // The ready path passes the lambda's argument to fetchProfile; the other path asks
        // remoteApi for the status of the stored session id.
        return when (isReadyToProcess()) {
            false -> remoteApi.getSessionStatus(getSessionId())
            true  -> loadInterviewSession().z { fetchProfile(it) }
        }
    }

    fun fetchAccount(balance: String, cfg: String): l_2<RecordParser> {
        // Both arguments go straight to getAccount; no session id or readiness check is involved.
        val result = remoteApi.getAccount(balance, cfg)
        return result;
    }

    fun uploadFile(file: File, listener: ProgressSink.WriteListener, percent: Int, removeBackground: Boolean): l_2<DocumentResponse> {
        // The file, listener, percent and background flag reach uploadFileSingle or
        // remoteApi.uploadFile unchanged, depending on readiness.
        return when(isReadyToProcess()) {
            true -> loadInterviewSession().z { uploadFileSingle(file, listener, percent, removeBackground, it) }
            false -> remoteApi.uploadFile(getSessionId(), file, listener, percent, removeBackground)
        }
    }

    /**
     * Pure pass-through to delegate.
     */
    override fun setStatus(status: String) {
        delegate.setStatus(status)
    }

    fun submitInterviewId(idDocument: String): l_2<ResponseSuccess> {
        // The id document goes to uploadStep in the ready path, or to remoteApi.submitInterviewId
        // with the stored session id.
        return if (isReadyToProcess())
            loadInterviewSession().z { uploadStep(idDocument, it) }
        else
            remoteApi.submitInterviewId(getSessionId(), idDocument)
    }

    fun fetchResult(sessionId: String): l_2<h0> {
        // Uses the caller's sessionId parameter rather than getSessionId().
        return remoteApi.getResult(sessionId)
    }

    fun submitPersonalData(code: String, zipCode: String, checksum: String, curp: String): l_2<ResponseSuccess> {
        // Always sent directly for the stored session id, with the four values in the order given
        // and no readiness check.
        return remoteApi.submitPersonalData(
            getSessionId(),
            code,
            zipCode,
            checksum,
            curp
        )
    }
}
