package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.FlagParser
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig
import com.telrofen.welcome_sdk.data.remote.beans.ProtectedValue
import com.telrofen.welcome_sdk.data.remote.beans.RemoteToken
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.IdScanResult
import http.ResponseBody
import reactive.Single
import reactive.ValueStream
import java.io.File

open class WelcomeDataRepository constructor(private val delegate: SessionStore, private val remoteApi: RemoteApi) :
    SessionStore {

    private var primaryFlag: Boolean = false
    private var secondaryFlag: Boolean = false
    private var tertiaryFlag: Boolean = false
    private var storedText: String? = null

    /**
     * Executes the module config call and returns the result.
     * @return The resulting module config call.
     */
    fun fetchModuleConfig(): Single<ModuleConfig> {
        return remoteApi.fetchModuleConfig(getSessionId())
    }

    /**
     * Executes the token call and returns the result.
     * @return The resulting token call.
     */
    fun fetchToken(): Single<RemoteToken> {
        return remoteApi.fetchToken(getSessionId())
    }

    /**
     * Returns the flags directly unless ready to process; otherwise loads the session
     * and fetches the document types for it.
     */
    fun fetchVerificationResult(): Single<FlagParser> {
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
    fun fetchImagesWhenReady(types: Array<ImageType>): Single<ResponseGetImages> {
        return if (isReadyToProcess()) {
            loadInterviewSession().flatMap {
                requestImages(types, it)
            }
        } else {
            fetchImages(types)
        }
    }

    /**
     * Executes the upload file call and returns the result.
     */
    fun uploadFile(fileName: String, file: File): Single<ResponseBody> {
        return remoteApi.uploadFile(fileName, file)
    }

    fun fetchProtectedValue(name: String): Single<ProtectedValue> {
        return remoteApi.fetchProtectedValue(getSessionId(), name)
    }

    /**
     * Executes the upload file call and maps its response through [emptySingle].
     */
    fun uploadFileEmpty(fileName: String, file: File): Single<Any?> {
        return remoteApi.uploadFileRaw(fileName, file).map { response ->
            emptySingle(response)
        }
    }

    /**
     * Executes the login with face call and returns the result.
     */
    fun loginWithFace(strategy: String, referenceId: String): Single<ResponseFaceLogin> {
        return remoteApi.faceLogin(strategy, null, null, false, referenceId)
    }

    /**
     * Executes the face verification call and returns the result.
     */
    fun submitFaceVerification(
        distance: Float,
        sharpness: Float,
        motion: Float,
        lighting: Float,
        cropLeft: Float,
        cropRight: Float,
        data: FaceProcessingUtils.DetectionData,
        strategy: String,
        referenceId: String,
        mode: SelfieScan.FaceAuthMode
    ): Single<ResponseSuccess> {
        return remoteApi.submitFaceVerification(
            getLocalKey(),
            distance,
            sharpness,
            motion,
            lighting,
            cropLeft,
            cropRight,
            data,
            strategy,
            referenceId,
            mode
        )
    }

    // Appends decoded name segments to the path of the base image file.
    fun getDerivedFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            (83 - Color.blue(0)).toByte(),
            -2137177730 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            TextUtils.getOffsetBefore("", 0).toShort(),
            -98 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            -1517080136 - KeyEvent.keyCodeFromString(""),
            os
        )
        builder.append((os[0] as String).intern())
        val os2 = arrayOfNulls<Any>(1)
        decryptText("", ExpandableListView.getPackedPositionChild(0L) + 11, os2)
        return builder.append((os2[0] as String).intern()).toString()
    }

    // Appends decoded name segments to the path of the base image file.
    fun getAlternateFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val maxVolume = AudioTrack.getMaxVolume()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val os = arrayOfNulls<Any>(1)
        decodeString(
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 82).toByte(),
            -2137177731 - TextUtils.lastIndexOf("", '0', 0),
            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toShort(),
            KeyEvent.keyCodeFromString("") - 99,
            -1517080136 - TextUtils.indexOf("", ""),
            os
        )
        builder.append((os[0] as String).intern())
        val os2 = arrayOfNulls<Any>(1)
        decryptText("", Color.red(0) + 11, os2)
        return builder.append((os2[0] as String).intern()).toString()
    }

    // Appends decoded name segments to the path of the base image file.
    fun getExtendedFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())
        val os = arrayOfNulls<Any>(1)
        decodeString(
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
        decodeString(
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
        decodeString(
            (Color.blue(0) + 83).toByte(),
            -2137177730 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            View.resolveSizeAndState(0, 0, 0).toShort(),
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 100,
            -1517080136 - Color.red(0),
            os
        )
        builder.append((os[0] as String).intern())
        val os2 = arrayOfNulls<Any>(1)
        decodeString(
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
        decodeString(
            ((android.os.Process.myTid() shr 22) - 106).toByte(),
            Gravity.getAbsoluteGravity(0, 0) - 2137177731,
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
            -100 - ExpandableListView.getPackedPositionChild(0L),
            Color.green(0) - 1517080112,
            os3
        )
        return builder.append((os3[0] as String).intern()).toString()
    }

    fun isPrimaryFlagSet(): Boolean {
        return primaryFlag
    }

    fun isSecondaryFlagSet(): Boolean {
        return secondaryFlag
    }

    fun isTertiaryFlagSet(): Boolean {
        return tertiaryFlag
    }

    override fun setEnabled(enabled: Boolean) {
        delegate.setEnabled(enabled)
    }

    override fun isRegistered(): Boolean {
        return delegate.isRegistered()
    }

    override fun setStored(stored: Boolean) {
        delegate.setStored(stored)
    }

    override fun setFirstName(firstName: String) {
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

    override fun setCachedIdScanResult(cachedIdScanResult: IdScanResult) {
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

    override fun getCallbackUrl(): String {
        return delegate.getCallbackUrl()
    }

    override fun setFaces(faces: List<FaceInfo>) {
        delegate.setFaces(faces)
    }

    override fun getFacesByTag(tag: String): ValueStream<List<FaceInfo>> {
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

    override fun setReferenceId(referenceId: String) {
        delegate.setReferenceId(referenceId)
    }

    override fun isFaceMatched(): Boolean {
        return delegate.isFaceMatched()
    }

    companion object {
        private var keyTable: ShortArray? = null
        private var intB: Int = 0
        private var sequenceB: Int = 0
        private var sequenceA: Int = 0
        private var byteKey: ByteArray? = null
        private var intA: Int = 0
        private var offsetSeed: Int = 0
        @JvmField
        val emptyBytes: ByteArray? = null
        private var intC: Int = 0
    }
}
