package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.local.SessionStore
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultBean
import com.telrofen.welcome_sdk.data.remote.beans.LoginResponse
import com.telrofen.welcome_sdk.data.remote.beans.RemoteItem
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeItemList
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import j.d.i_2
import j.d.l_2

class WelcomeDataRepository constructor(
    private val remoteApi: RemoteApi,
    private val delegate: SessionStore
) :
    SessionStore by delegate {

    private var isSessionActive: Boolean = false
    private var isSessionTrusted: Boolean = false
    private var isSessionInitialized: Boolean = false
    private var localKey: String? = null
    private var modules: Modules? = null

    // Appends three decoded parts to the back image file.
    fun buildFilePath(): String {
        val builder = StringBuilder().append(getBackImageFile())

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val firstPart = arrayOfNulls<Any>(1)
        decodeString(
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
        decodeString(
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
        decodeString(
            (-106 - KeyEvent.getDeadChar(0, 0)).toByte(),
            -2137177730 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            shortValue,
            -98 - (if (uptimeMillisAgain < 0L) -1 else if (uptimeMillisAgain == 0L) 0 else 1),
            -1517080112 - Drawable.resolveOpacity(0, 0),
            thirdPart
        )
        return builder.append((thirdPart[0] as String).intern()).toString()
    }

    fun setSessionActive(isSessionActive: Boolean) {
        this.isSessionActive = isSessionActive
    }

    fun setSessionTrusted(isSessionTrusted: Boolean) {
        this.isSessionTrusted = isSessionTrusted
    }

    fun login(token: String, localKey: String): l_2<LoginResponse> =
        remoteApi.authenticate(token, localKey)

    fun fetchProfile(id: String): l_2<SessionInfo> {
        return if (isReadyToProcess()) {
            loadInterviewSession()
                .z { requestSessionInfo(id, it) }
        } else {
            remoteApi.getSessionInfo(getSessionId(), id)
        }
    }

    fun fetchProcessResult(result: IdProcessResult): l_2<f.h.o.d<IdProcessResult, FaceResultBean>> {
        if (isReadyToProcess()) {
            return loadInterviewSession()
                .z { flowConfig -> requestFaceVerify(flowConfig).M { faceResult -> pairResult(result, faceResult) } }
        }
        return remoteApi.getFaceResult(getSessionId())
            .M { faceResult -> pairResult(result, faceResult) }
    }

    fun getDecodedValue(): String {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val encoded = arrayOfNulls<Any>(1)
        decryptText(
            "",
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 269,
            encoded
        )
        val bytes = CryptoUtils.decode((encoded[0] as String).intern())
        return String(bytes)
    }

    fun submitVerification(isFromLogin: Boolean): l_2<ResponseSuccess> {
        return remoteApi.sendVerification(getSessionId(), isFromLogin)
    }

    fun submitConsent(v: Boolean): l_2<ResponseSuccess> {
        return remoteApi.sendConsent(getSessionId(), v)
    }

    fun fetchConfig(token: String): l_2<WelcomeItemList> =
        remoteApi.getConfig(token)

    override fun getInterviewId(): String = delegate.getInterviewId()

    override fun isLivenessPassed() = delegate.isLivenessPassed()
    override fun setFaceMatched(faceMatched: Boolean) = delegate.setFaceMatched(faceMatched)
    override fun getFaces(): i_2<List<FaceInfo>> = delegate.getFaces()
    override fun getCachedIdScanResult(): IdScanResult = delegate.getCachedIdScanResult()
    override fun getPhoneNumber() = delegate.getPhoneNumber()
    override fun getCountryCode() = delegate.getCountryCode()
    override fun getLanguage() = delegate.getLanguage()
    override fun getEmail() = delegate.getEmail()
    override fun setCountryCodeValue(countryCode: String) = delegate.setCountryCodeValue(countryCode)
    override fun getLastError(): String = delegate.getLastError()

    // Routes the item's value to the setter whose decoded name matches the item's title.
    fun dispatchEvent(remoteItem: RemoteItem) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val label = arrayOfNulls<Any>(1)
        decodeString(
            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 83).toByte(),
            -2137177694 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
            View.resolveSizeAndState(0, 0, 0).toShort(),
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 99,
            ExpandableListView.getPackedPositionGroup(0L) - 1517079913,
            label
        )
        t.a.a.l((label[0] as String).intern(), remoteItem.getTitle(), remoteItem.getUrl())
        val title = remoteItem.getTitle()
        when (title.hashCode()) {
            -1026472693 -> {
                val name = arrayOfNulls<Any>(1)
                decryptText("", 7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), name)
                if (title == (name[0] as String).intern()) {
                    setBirthDate(remoteItem.getUrl())
                    return
                }
            }
            -625664579 -> {
                val name = arrayOfNulls<Any>(1)
                decryptText("", 6 - TextUtils.lastIndexOf("", '0', 0), name)
                if (title == (name[0] as String).intern()) {
                    setMiddleName(remoteItem.getUrl())
                    return
                }
            }
            -68585571 -> {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val name = arrayOfNulls<Any>(1)
                decryptText(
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
                decodeString(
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
                decryptText("", (ViewConfiguration.getTapTimeout() shr 16) + 7, name)
                if (title == (name[0] as String).intern()) {
                    setCountryCodeValue(remoteItem.getUrl())
                    return
                }
            }
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (KeyEvent.normalizeMetaState(0) - 34).toByte(),
            TextUtils.indexOf("", '0', 0, 0) - 2137177691,
            (1 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toShort(),
            -99 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
            -1517079934 - ImageFormat.getBitsPerPixel(0),
            message
        )
        throw IllegalArgumentException((message[0] as String).intern())
    }

}
