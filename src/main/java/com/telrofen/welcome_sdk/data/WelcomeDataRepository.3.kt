package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.CoreComponent
import com.telrofen.welcome_sdk.data.remote.beans.CurpFormatter
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord
import com.telrofen.welcome_sdk.data.remote.beans.IdProcessResponse
import com.telrofen.welcome_sdk.data.remote.beans.JsonIntHolder
import com.telrofen.welcome_sdk.data.remote.beans.LookupResponse
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.ResultCode2
import com.telrofen.welcome_sdk.data.remote.beans.TokenDetails
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeConfig
import com.telrofen.welcome_sdk.events.InterviewEvent
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EventResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import java.io.File
import java.util.HashMap

import j.d.l_2
import j.d.q_2

open class WelcomeDataRepository(
    private val delegate: SessionStore,
    private val remoteApi: RemoteApi
) : SessionStore {

    private var modules: Modules? = null
    private var sessionId: String? = null
    private var flagD: Boolean = false
    private var flagE: Boolean = false
    private var flagF: Boolean = false

    companion object {
        @JvmField
        val encodedBytes: ByteArray? = null

        // Counters that select the branch taken in the methods below.
        private var stateCounter = 0
        private var seedCounter = 0

        private var keyChar = '\u0000'
        private var keyOffset = 0
    }

    @Deprecated("")
    fun sendEvent(event: Event?, map: HashMap<String, Any>?) {
        IncodeWelcome.getInstance().getEventResultSubject().f(EventResult(event, map))
        val step = seedCounter + 99
        stateCounter = step % 128
        if (step % 2 == 0) {
            return
        }
        (null as Any?)!!.hashCode()
    }

    override fun getRootDirectory(): File? {
        val step = seedCounter + 15
        stateCounter = step % 128
        val file = delegate.getRootDirectory()
        val nextStep = seedCounter + 17
        stateCounter = nextStep % 128
        return file
    }

    fun fetchSessionAttributes(): q_2<Map<String, Any>> {
        val step = stateCounter + 101
        seedCounter = step % 128
        val result: q_2<Map<String, Any>>
        if (step % 2 != 0) {
            result = remoteApi.getSessionAttributes(getSessionId())
        } else {
            result = remoteApi.getSessionAttributes(getSessionId())
            (null as Array<Any>?)!!.size
        }
        return result
    }

    fun publishResult(event: InterviewEvent) {
        val subject = IncodeWelcome.getInstance().getInterviewEventSubject()
        subject.f(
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

    fun fetchByToken(documentToken: String?): l_2<TokenDetails> {
        val step = stateCounter + 37
        seedCounter = step % 128
        val result = remoteApi.getTokenDetails(getSessionId(), documentToken)
        val nextStep = stateCounter + 33
        seedCounter = nextStep % 128
        return result
    }

    fun confirmSuccess(): l_2<ResponseSuccess> {
        val step = stateCounter + 117
        seedCounter = step % 128
        val result = remoteApi.getConfirmation(getSessionId())
            .z { success -> wrapSuccess(success) }
        val nextStep = seedCounter + 119
        stateCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            return result
        }
        50 / 0
        return result
    }

    override fun getSessionConfig(): SessionConfig? {
        val step = stateCounter + 99
        seedCounter = step % 128
        val config = delegate.getSessionConfig()
        val nextStep = stateCounter + 65
        seedCounter = nextStep % 128
        return config
    }

    fun uploadFile(docType: String?, docFile: File?): l_2<WelcomeConfig> {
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

    fun requestStatus(): l_2<ResponseSuccess> {
        val step = stateCounter + 15
        seedCounter = step % 128
        val result: l_2<ResponseSuccess>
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

    fun fetchDocument(cameraTag: String?): l_2<JsonIntHolder> {
        val step = stateCounter + 25
        seedCounter = step % 128
        val result: l_2<JsonIntHolder>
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

    fun matchFace(faceModel: FaceMatch.FaceMatchMode?, captureFirst: Boolean): l_2<GeoRecord> {
        if (isReadyToProcess()) {
            val step = stateCounter + 35
            seedCounter = step % 128
            if (step % 2 == 0) {
                val result = loadInterviewSession()
                    .z { data -> requestFaceMatch(faceModel, captureFirst, data) }
                (null as Any?)!!.hashCode()
                return result
            }
            return loadInterviewSession()
                .z { data -> requestFaceMatch(faceModel, captureFirst, data) }
        }
        val result = remoteApi.matchFace(getSessionId(), faceModel, captureFirst)
        val step = stateCounter + 91
        seedCounter = step % 128
        if (step % 2 == 0) {
            (null as Array<Any>?)!!.size
            return result
        }
        return result
    }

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

    fun submitCurpData(context: String?, deviceId: String?, stepId: String?, fileType: String?): l_2<CurpFormatter> {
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

    fun matchFaceDefault(captureFirst: Boolean): l_2<GeoRecord> {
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

    fun fetchConfig(): l_2<CoreComponent> {
        val step = seedCounter + 21
        stateCounter = step % 128
        val result = remoteApi.getConfig(getSessionId())
        val nextStep = stateCounter + 85
        seedCounter = nextStep % 128
        return result
    }

    fun fetchFaceInfo(captureFirst: Boolean): l_2<GeoRecord> {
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
        val result = loadInterviewSession().z { data -> requestFaceVerify(captureFirst, data) }
        val nextStep = stateCounter + 49
        seedCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            return result
        }
        52 / 0
        return result
    }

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
        decodeByteString(byteParam, intParam, shortParam, lengthParam, keyParam, firstResult)
        val withFirst = builder.append((firstResult[0] as String).intern())
        val secondByte = ((android.os.Process.myPid() shr 22) + 115).toByte()
        val secondInt = -2137177672 - Color.blue(0)
        val secondShort = View.resolveSize(0, 0).toShort()
        val secondLength = Color.red(0) - 99
        val secondKey = KeyEvent.keyCodeFromString("") - 1517080221
        val secondResult = arrayOfNulls<Any>(1)
        decodeByteString(secondByte, secondInt, secondShort, secondLength, secondKey, secondResult)
        val path = withFirst.append((secondResult[0] as String).intern()).toString()
        val step = seedCounter + 7
        stateCounter = step % 128
        return path
    }

    fun fetchPendingMatch(): l_2<ResultCode2> {
        val step = stateCounter + 17
        seedCounter = step % 128
        if (isReadyToProcess()) {
            val nextStep = seedCounter + 33
            stateCounter = nextStep % 128
            if (nextStep % 2 == 0) {
                return loadInterviewSession().z { data -> fetchDocumentList(data) }
            }
            val result = loadInterviewSession().z { data -> fetchDocumentList(data) }
            44 / 0
            return result
        }
        return remoteApi.getPendingMatch(getSessionId())
    }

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

    fun fetchCurp(cameraTag: String?): l_2<ResponseAddCurp> {
        val step = stateCounter + 69
        seedCounter = step % 128
        val result = remoteApi.addCurp(getSessionId(), cameraTag)
        val nextStep = seedCounter + 23
        stateCounter = nextStep % 128
        return result
    }

    // Image directory followed by three decoded name parts.
    fun getSecondaryFilePath(): String {
        val builder = StringBuilder().append(getImageDirectory())
        val byteParam = (82 - ImageFormat.getBitsPerPixel(0)).toByte()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val intParam = -2137177730 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val shortParam = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
        val lengthParam = -99 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val keyParam = -1517080136 - KeyEvent.getDeadChar(0, 0)
        val firstResult = arrayOfNulls<Any>(1)
        decodeByteString(byteParam, intParam, shortParam, lengthParam, keyParam, firstResult)
        val withFirst = builder.append((firstResult[0] as String).intern())
        val count = 28 - TextUtils.indexOf("", "", 0)
        val secondResult = arrayOfNulls<Any>(1)
        decodeCharString("",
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
        decodeByteString(thirdByte, thirdInt, thirdShort, thirdLength, thirdKey, thirdResult)
        val path = withSecond.append((thirdResult[0] as String).intern()).toString()
        val step = stateCounter + 17
        seedCounter = step % 128
        if (step % 2 == 0) {
            91 / 0
            return path
        }
        return path
    }

    fun submitFaceProcess(flag: Boolean): l_2<f.h.o.d<IdProcessResult, IdProcessResponse>> {
        val step = seedCounter + 63
        stateCounter = step % 128
        val result: l_2<f.h.o.d<IdProcessResult, IdProcessResponse>>
        if (step % 2 == 0) {
            result = remoteApi.processId(getSessionId(), IncodeWelcome.getInstance().getSettings().getIdProcessingConfig(), flag)
                .z { success -> processIdResult(flag, success) }
                .M { pair -> mergeIdResult(pair) }
        } else {
            result = remoteApi.processId(getSessionId(), IncodeWelcome.getInstance().getSettings().getIdProcessingConfig(), flag)
                .z { success -> processIdResult(flag, success) }
                .M { pair -> mergeIdResult(pair) }
            (null as Any?)!!.hashCode()
        }
        return result
    }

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

    fun addCurpV2(context: String?, reason: String?, imageType: String?, deviceId: String?, fileType: String?, backType: String?): l_2<ResponseAddCurpV2> {
        val step = stateCounter + 121
        seedCounter = step % 128
        val branch = if (step % 2 == 0) 60 else 95
        val api = this.remoteApi
        val currentSessionId = getSessionId()
        val result: l_2<ResponseAddCurpV2>
        if (branch != 95) {
            result = api.addCurpV2(currentSessionId, context, reason, imageType, deviceId, fileType, backType)
            (null as Any?)!!.hashCode()
        } else {
            result = api.addCurpV2(currentSessionId, context, reason, imageType, deviceId, fileType, backType)
        }
        val nextStep = seedCounter + 25
        stateCounter = nextStep % 128
        return result
    }

    // Image directory followed by two decoded name parts.
    fun getTertiaryFilePath(): String {
        val builder = StringBuilder().append(getImageDirectory())
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val byteParam = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 82).toByte()
        val intParam = -2137177730 - Color.alpha(0)
        val shortParam = KeyEvent.keyCodeFromString("").toShort()
        val lengthParam = -99 - (android.os.Process.myPid() shr 22)
        val keyParam = -1517080137 - TextUtils.lastIndexOf("", '0', 0, 0)
        val firstResult = arrayOfNulls<Any>(1)
        decodeByteString(byteParam, intParam, shortParam, lengthParam, keyParam, firstResult)
        val withFirst = builder.append((firstResult[0] as String).intern())
        val count = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25
        val secondResult = arrayOfNulls<Any>(1)
        decodeCharString("",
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

    fun fetchRecord(cameraTag: String?): l_2<ResponseSuccess> {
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
            .z { data -> requestSuccess(cameraTag, data) }
        val nextStep = seedCounter + 75
        stateCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            (null as Any?)!!.hashCode()
            return result
        }
        return result
    }

    fun fetchSuccess(docType: String?): l_2<ResponseSuccess> {
        val step = stateCounter + 9
        seedCounter = step % 128
        val result: l_2<ResponseSuccess>
        if (step % 2 == 0) {
            result = remoteApi.getDocumentStatus(getSessionId(), docType)
            1 / 0
        } else {
            result = remoteApi.getDocumentStatus(getSessionId(), docType)
        }
        return result
    }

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

    fun fetchLookup(key: String?): l_2<LookupResponse> {
        val step = seedCounter + 5
        stateCounter = step % 128
        val result: l_2<LookupResponse>
        if (step % 2 != 0) {
            result = remoteApi.getLookup(getSessionId(), key)
            (null as Any?)!!.hashCode()
        } else {
            result = remoteApi.getLookup(getSessionId(), key)
        }
        return result
    }
}
