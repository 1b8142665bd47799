package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.api.ImageUpload
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.exception.LookupException
import com.telrofen.welcome_sdk.data.local.LocalImageInfo
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.DetailsResponse
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.data.remote.beans.IdProcessDetails
import com.telrofen.welcome_sdk.data.remote.beans.IdScanResponse
import com.telrofen.welcome_sdk.data.remote.beans.ImageUploadResponse
import com.telrofen.welcome_sdk.data.remote.beans.ProcessingResultResponse
import com.telrofen.welcome_sdk.data.remote.beans.ProcessingStatus
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.SessionResponse
import com.telrofen.welcome_sdk.data.remote.beans.StatusResponse
import com.telrofen.welcome_sdk.data.remote.beans.ValueCheckResponse
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import f.h.o.d
import j.d.l_2
import j.d.m_2
import org.json.JSONObject
import java.io.File

open class WelcomeDataRepository(
    private val delegate: SessionStore,
    private val remoteApi: RemoteApi
) : SessionStore {

    private var callCount = 0

    private var flagD = false
    private var flagE = false
    private var flagF = false

    private var sessionId: String? = null

    private var modules: Modules? = null

    private fun thenUploadImage(file: File?, type: ImageUpload.Type?, quality: Int, flag: Boolean, response: SessionResponse?): m_2<*> {
        val i1 = sequenceB + 65
        sequenceA = i1 % 128
        val i2 = i1 % 2
        val result: l_2<ImageUploadResponse> = uploadImage(file, type, quality, flag)
        val i3 = sequenceB + 103
        sequenceA = i3 % 128
        val i4 = i3 % 2
        return result
    }

    private fun requestOcrData(response: IdScanResponse): m_2<*> {
        val i = sequenceB + 21
        sequenceA = i % 128
        val i1 = i % 2
        val result: l_2<ResponseOCRData> = getOcrData(response.getOcrToken())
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

    private fun thenPostValue(value: String?, response: SessionResponse?): m_2<*> {
        val i = sequenceA + 83
        sequenceB = i % 128
        val i1 = if (i % 2 == 0) 1 else 0
        val result: l_2<ResponseSuccess> = postValue(value)
        if (i1 == 1) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    private fun thenProcessFaceMatch(mode: FaceMatch.MatchMode?, flag: Boolean, response: SessionResponse?): m_2<*> {
        val i = sequenceB + 43
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 56 else 76
        val result: l_2<FaceMatchResponse> = processFaceMatch(mode, flag)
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

    private fun thenProcessId(flag: Boolean, success: ResponseSuccess?): m_2<*> {
        val i = sequenceA + 67
        sequenceB = i % 128
        val skipOcr: Boolean
        if ((if (i % 2 == 0) 0 else 1) != 0) {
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
            return l_2.L(
                d<IdProcessResult, IdProcessDetails?>(
                    IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()),
                    null
                )
            )
        }
        val result: l_2<d<IdProcessResult, IdProcessDetails>> = processId(flag)
        val i1 = sequenceB + 73
        sequenceA = i1 % 128
        val i2 = i1 % 2
        return result
    }

    private fun thenSendDetails(first: String?, second: String?, third: String?, response: SessionResponse?): m_2<*> {
        val i = sequenceB + 19
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 99 else 95
        val result: l_2<DetailsResponse> = sendDetails(first, second, third)
        if (i1 != 95) {
            try {
                val i2 = 95 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    private fun thenUploadImageWithInfo(
        file: File?,
        type: ImageUpload.Type?,
        quality: Int,
        info: LocalImageInfo?,
        flag: Boolean,
        response: SessionResponse?
    ): m_2<*> {
        val i1 = sequenceA + 113
        sequenceB = i1 % 128
        val i2 = i1 % 2
        val result: l_2<ImageUploadResponse> = uploadImageWithInfo(file, type, quality, info, flag)
        val i3 = sequenceB + 103
        sequenceA = i3 % 128
        val i4 = i3 % 2
        return result
    }

    private fun thenVerifyValue(value: String?, response: SessionResponse?): m_2<*> {
        val i = sequenceB + 117
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 0 else 1
        val result: l_2<ValueCheckResponse> = verifyValue(value)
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

    private fun thenGetImages(types: Array<ImageType>, response: SessionResponse?): m_2<*> {
        val i = sequenceB + 13
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 49 else 46
        val result: l_2<ResponseGetImages> = getImages(types)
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

    private fun thenProcessFace(flag: Boolean, response: SessionResponse?): m_2<*> {
        val i = sequenceA + 73
        sequenceB = i % 128
        val i1 = if (i % 2 == 0) 0 else 1
        val result: l_2<FaceMatchResponse> = processFace(flag)
        if (i1 == 0) {
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    private fun thenGetImagesWithFlag(types: Array<ImageType>, flag: Boolean, response: SessionResponse?): m_2<*> {
        val i = sequenceB + 63
        sequenceA = i % 128
        val i1 = if (i % 2 != 0) 78 else 25
        val i2 = 0
        val result: l_2<ResponseGetImages> = getImages(types, flag)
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

    private fun requestProcessingResult(flag: Boolean, status: ProcessingStatus?): m_2<*> {
        val i = sequenceA + 7
        sequenceB = i % 128
        val result: l_2<ProcessingResultResponse>
        if ((if (i % 2 == 0) 0 else 1) != 0) {
            result = remoteApi.fetchProcessingResult(getAuthToken(), flag)
        } else {
            result = remoteApi.fetchProcessingResult(getAuthToken(), flag)
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    private fun clearSession() {
        setTransactionId(null)
        setIdTypeName(null)
        setSelfiePath(null)
        clearImagePaths()
        clearOcrData()
        val files = getBackImageFile().listFiles()
        val length = files.size
        val i = sequenceB + 19
        sequenceA = i % 128
        val i1 = i % 2
        var i2 = 0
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
        resetLocalState()
    }

    private fun thenGetProcessingResult(flag: Boolean, response: SessionResponse?): m_2<*> {
        val i = sequenceA + 57
        sequenceB = i % 128
        val i1 = i % 2
        val result: l_2<ProcessingResultResponse> = getProcessingResult(flag)
        val i2 = sequenceB + 53
        sequenceA = i2 % 128
        val i3 = i2 % 2
        return result
    }

    private fun thenFetchStatus(response: SessionResponse?): m_2<*> {
        val i = sequenceB + 83
        sequenceA = i % 128
        val result: l_2<StatusResponse>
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
    private fun isPollingFinished(status: ProcessingStatus): Boolean {
        val i = sequenceB + 7
        sequenceA = i % 128
        val i1 = i % 2
        callCount++
        if ((if (!status.isCompleted()) 90 else 18) != 18) {
            val i2 = sequenceA + 45
            sequenceB = i2 % 128
            if (if (i2 % 2 == 0) ((if (callCount == 92) 0 else 1) != 0) else (callCount != 7)) {
                return false
            }
        }
        return true
    }

    private fun thenProcessIdResult(result: IdProcessResult?, response: SessionResponse?): m_2<*> {
        val i = sequenceA + 51
        sequenceB = i % 128
        val i1 = if (i % 2 == 0) 36 else 24
        val pending: l_2<d<IdProcessResult, IdProcessDetails>> = processIdResult(result)
        if (i1 == 36) {
            try {
                val length = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return pending
    }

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
        setCachedIdScanResult(null)
        val i2 = sequenceA + 27
        sequenceB = i2 % 128
        val i3 = i2 % 2
    }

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
            val image = images.getImage(types[i2])
            val imagePath = ImageType.getImagePath(types[i2])
            if (image != null) {
                i3 = 0
            }
            if (i3 == 0) {
                var counter = sequenceB
                val i4 = counter + 61
                sequenceA = i4 % 128
                val i5 = i4 % 2
                if ((if (imagePath != null) 81 else 82) != 82) {
                    counter += 71
                    sequenceA = counter % 128
                    val i6 = counter % 2
                    BitmapUtils.saveBitmapToFile(
                        BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600), getBackImageFile(),
                        imagePath
                    )
                }
            }
            i2++
        }
    }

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

    fun getDefaultFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val b = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 83).toByte()
        val i = -2137177730 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val s1 = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toShort()
        val i1 = android.os.Process.getGidForName("") - 98
        val i2 = -1517080136 - Drawable.resolveOpacity(0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decryptString(b, i, s1, i1, i2, decoded)
        val builder1 = builder.append((decoded[0] as String).intern())
        val b2 = (-42 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
        val i3 = -2137177662 - KeyEvent.keyCodeFromString("")
        val minVolume = AudioTrack.getMinVolume()
        val s2 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
        val i4 = -16777315 - Color.rgb(0, 0, 0)
        val i5 = -1517080135 - Color.blue(0)
        val decoded1 = arrayOfNulls<Any>(1)
        decryptString(b2, i3, s2, i4, i5, decoded1)
        val path = builder1.append((decoded1[0] as String).intern()).toString()
        val i6 = sequenceB + 25
        sequenceA = i6 % 128
        val i7 = i6 % 2
        return path
    }

    fun faceLogin(
        imagePath: String?,
        data: FaceProcessingUtils.DetectionData?,
        flag: Boolean,
        extra: String?
    ): l_2<ResponseFaceLogin> {
        val i = sequenceB + 73
        sequenceA = i % 128
        val i1 = i % 2
        val result: l_2<ResponseFaceLogin> = remoteApi.faceLogin(null, imagePath, data, flag, extra)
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

    fun faceLoginWithImage(
        interviewId: String?,
        first: String?,
        second: String?,
        flag: Boolean,
        extra: String?
    ): l_2<ResponseFaceLogin> {
        val i = sequenceA + 125
        sequenceB = i % 128
        val i1 = i % 2
        val result: l_2<ResponseFaceLogin> = remoteApi.faceLoginWithImage(
            if ((if (interviewId != null) 1 else 0) == 0) getInterviewId() else interviewId,
            first, second, flag, extra
        )
        val i2 = sequenceA + 25
        sequenceB = i2 % 128
        val i3 = i2 % 2
        return result
    }

    override fun saveIdType(type: IdScan.IdType?, category: IdCategory?) {
        val i = sequenceB + 55
        sequenceA = i % 128
        val i1 = i % 2
        delegate.saveIdType(type, category)
        val i2 = sequenceB + 39
        sequenceA = i2 % 128
        val i3 = i2 % 2
    }

    fun getSessionId(): String? {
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

    companion object {
        private var cipherTable: ShortArray? = null
        private var cipherSeed = 0
        private var sequenceA = 0
        private var sequenceB = 0
        private var cipherKey = '\u0000'
        private var cipherOffset = 0
        private var cipherLength = 0
        private var cipherStep = 0

        private fun logError(e: Throwable): m_2<*> {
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
            decryptString(b, i2, s1, i3, i4, decoded)
            t.a.a.e(e, (decoded[0] as String).intern())
            val result = l_2.v<Any>(e)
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
        private fun mapHttpError(e: Throwable): m_2<*> {
            val i = sequenceA + 117
            sequenceB = i % 128
            val i1 = i % 2
            l1@ do {
                if ((if (e is s.j_2) 1 else 0) != 0) {
                    val httpError = e as s.j_2
                    if (httpError.a() == 400) {
                        try {
                            val body = JSONObject(httpError.c().d().r())
                            val b = (-84 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                            val i2 = -2137177675 + ExpandableListView.getPackedPositionChild(0L)
                            val s1 = KeyEvent.normalizeMetaState(0).toShort()
                            val i3 = -16777315 - Color.rgb(0, 0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val i4 = -1517079849 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val decoded = arrayOfNulls<Any>(1)
                            decryptString(b, i2, s1, i3, i4, decoded)
                            val code = body.optString((decoded[0] as String).intern())
                            val i5 = TextUtils.getOffsetBefore("", 0) + 20
                            val decoded1 = arrayOfNulls<Any>(1)
                            decodeString("", i5, decoded1)
                            if ((if (code.equals((decoded1[0] as String).intern(), ignoreCase = true)) 47 else 18) != 18) {
                                return l_2.w<Any> { LookupException() }
                            }
                        } catch (e1: Exception) {
                            val i2 = View.MeasureSpec.getSize(0) + 20
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString("", i2, decoded)
                            t.a.a.e(e1, (decoded[0] as String).intern())
                            break@l1
                        }
                        val i2 = sequenceB + 119
                        sequenceA = i2 % 128
                        val i3 = i2 % 2
                    }
                }
            } while (false)
            if ((if (e.cause != null) 30 else 90) != 30) {
                return l_2.v<Any>(e)
            }
            val i2 = sequenceA + 97
            sequenceB = i2 % 128
            val i3 = i2 % 2
            val result = l_2.v<Any>(e.cause)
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

        private fun toResultPair(result: IdProcessResult?, details: IdProcessDetails?): d<IdProcessResult?, IdProcessDetails?> {
            val pair = d<IdProcessResult?, IdProcessDetails?>(result, details)
            val i = sequenceA + 101
            sequenceB = i % 128
            val i1 = i % 2
            return pair
        }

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

        private fun emptySingle(value: Any?): Any {
            val i = sequenceA + 7
            sequenceB = i % 128
            val i1 = i % 2
            val result = l_2.u<Any>()
            val i2 = sequenceB + 59
            sequenceA = i2 % 128
            val i3 = i2 % 2
            return result
        }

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
            response: SessionResponse?
        ): m_2<*> {
            return repository.addGeolocation(
                latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, response
            )
        }
    }
}
