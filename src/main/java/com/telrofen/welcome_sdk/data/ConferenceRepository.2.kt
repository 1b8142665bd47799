package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils
import com.telrofen.welcome_sdk.data.api.ProgressSink
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig
import com.telrofen.welcome_sdk.data.remote.beans.RecordParser
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2
import com.telrofen.welcome_sdk.data.remote.beans.TokenPair
import com.telrofen.welcome_sdk.modules.Modules
import j.d.l_2
import p.h0
import java.io.File

// This file holds part of the ConferenceRepository class. It covers the log tag, the
// document, image and scan fetches, the file and base64 uploads, and the submit calls.
class ConferenceRepository(
    private val delegate: SessionStore,
    private val remoteApi: RemoteApi
) : SessionStore {

    companion object {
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
        return if (isSdkReady())
            l_2.L(ResponseMedicalDoc())
        else
            remoteApi.getMedicalDoc(getSessionId())
    }

    fun fetchDocument2(stage: String): l_2<SessionInfo> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { fetchSessionInfo(stage, it) }
            false -> remoteApi.getSessionInfo(getSessionId(), stage)
        }
    }

    override fun setTransactionId(id: String) {
        delegate.setTransactionId(id)
    }

    fun submitFeedback(text: String): l_2<ResponseSuccess> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { fetchSuccessResponse(text, it) }
            false -> remoteApi.submitFeedback(getSessionId(), text)
        }
    }

    fun submitConsent(): l_2<ResponseSuccess> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { finishSession(it) }
            false -> remoteApi.submitConsent(getSessionId())
        }
    }

    fun updateStatus(value: String): l_2<ResponseSuccess> {
        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { fetchScanStatus(value, it) }
            false -> remoteApi.updateStatus(getSessionId(), value)
        }
    }

    override fun setToken(token: String) {
        delegate.setToken(token)
    }

    fun uploadTranslations(stage: String, fields: Map<String, Float>): l_2<ResultBean> {
        if (isReadyToProcess()) {
            return loadInterviewSession().z { submitFormData(stage, fields, it) }
        }
        return try {
            val keyBytes = CryptoUtils.getKeyBytes()
            val hash = CryptoUtils.hmacHex(stage, keyBytes)
            val cipher = CryptoUtils.interleave(stage, hash)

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
        if (isSdkReady()) return l_2.L(ResponseGetImages())

        return remoteApi.getImages(
            getSessionId(),
            types,
            false
        ).M(ConferenceController(this, types))
    }

    fun fetchInterviewStatus(): l_2<ModuleConfig> {
        return remoteApi.getInterviewStatus(getSessionId())
    }

    override fun getSelfieFile(): File {
        return delegate.getSelfieFile()
    }

    fun uploadFaceScan(format: String, secure: Boolean, meta: Map<String, Float>): l_2<ResultBean> {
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

        return loadInterviewSession().z { fetchAnalysis(format, secure, meta, it) }
    }

    fun fetchScanImages(types: Array<ImageType>, compressed: Boolean): l_2<ResponseGetImages> {
        if (isSdkReady()) return l_2.L(ResponseGetImages())

        return when (isReadyToProcess()) {
            true  -> loadInterviewSession().z { requestImagesWithFlag(types, compressed, it) }
            false -> remoteApi.getImages(
                getSessionId(),
                types,
                compressed
            )
        }
    }

    fun loadInterviewSession(): l_2<FlowConfig> {
        return remoteApi
            .getInterviewSession(getInterviewId(), getCallbackUrl())
            .q { resetDocumentFields(it) }
    }

    override fun getUserId(): String {
        return delegate.getUserId()
    }

    fun submitVerification(approve: Boolean, ocrId: String): l_2<ResponseSuccess> {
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
        return remoteApi.getCustomer(getSessionId())
    }

    fun saveBase64Image(encoded: String?, isBack: Boolean): String? {
        return encoded?.takeIf { it.isNotEmpty() }?.let { base64 ->
            val bytes = Base64.decode(base64, Base64.DEFAULT)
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
            BitmapUtils.saveBitmapToFile(bmp, target, (fileName as String).intern()).absolutePath
        }
    }

    override fun setCompleteFlag(done: Boolean) {
        delegate.setCompleteFlag(done)
    }

    fun fetchSessionStatus(): l_2<TokenPair> {
        return when (isReadyToProcess()) {
            false -> remoteApi.getSessionStatus(getSessionId())
            true  -> loadInterviewSession().z { fetchProfile(it) }
        }
    }

    fun fetchAccount(balance: String, cfg: String): l_2<RecordParser> {
        val result = remoteApi.getAccount(balance, cfg)
        return result;
    }

    fun uploadFile(file: File, listener: ProgressSink.WriteListener, percent: Int, removeBackground: Boolean): l_2<DocumentResponse> {
        return when(isReadyToProcess()) {
            true -> loadInterviewSession().z { uploadFileSingle(file, listener, percent, removeBackground, it) }
            false -> remoteApi.uploadFile(getSessionId(), file, listener, percent, removeBackground)
        }
    }

    override fun setStatus(status: String) {
        delegate.setStatus(status)
    }

    fun submitInterviewId(idDocument: String): l_2<ResponseSuccess> {
        return if (isReadyToProcess())
            loadInterviewSession().z { uploadStep(idDocument, it) }
        else
            remoteApi.submitInterviewId(getSessionId(), idDocument)
    }

    fun fetchResult(sessionId: String): l_2<h0> {
        return remoteApi.getResult(sessionId)
    }

    fun submitPersonalData(code: String, zipCode: String, checksum: String, curp: String): l_2<ResponseSuccess> {
        return remoteApi.submitPersonalData(
            getSessionId(),
            code,
            zipCode,
            checksum,
            curp
        )
    }

}
