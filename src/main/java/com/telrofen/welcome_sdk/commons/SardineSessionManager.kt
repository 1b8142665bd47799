/*
 * Starts the Sardine MobileIntelligence SDK when its classes are present and the repository
 * supplies session settings, then lets callers submit data or change the flow. observeSessionKey
 * checks for the SDK class and fetches the config map. It then stores the client ID, parent
 * session key, environment and user ID from that map and initialises the SDK with a fresh session
 * key. The instance fields and the initialized flag are shared state, so submitSessionData and
 * updateFlow act only after that chain has succeeded. Every map key, default value and text
 * fragment is built at run time by the companion's decodeString, which reads a character table
 * loaded once and calls helpers resolved reflectively and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.runtime.DecodeCursor
import com.guard.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.sardine.ai.mdisdk.MobileIntelligence
import com.sardine.ai.mdisdk.Options
import com.sardine.ai.mdisdk.UpdateOptions
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.UUID
import timber.log.Timber

/**
 * One instance holds the parameters of one SDK start; calling observeSessionKey again overwrites
 * them and calls MobileIntelligence.init again with a new session key.
 */
class SardineSessionManager constructor(
    private val application: Application,
    private val dataRepository: WelcomeDataRepository
) {

    /**
     * Completes when the SDK is absent, when initialisation finishes, or when the config lacks a
     * client ID or parent session key; a config error is logged and still reaches the subscriber,
     * because doOnError does not consume it.
     */
    fun observeSessionKey(): Completable {
        return checkSdkAvailability()
            .flatMapCompletable(this::initializeSardine)
    }

    /**
     * Referencing the class literal needs the class to resolve, so a build without the SDK throws
     * NoClassDefFoundError here and yields false; the check runs only on subscription.
     */
    private fun checkSdkAvailability(): Single<Boolean> = Single.fromCallable {
        try {
            MobileIntelligence::class.java
            true
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    private fun initializeSardine(isSdkAvailable: Boolean): CompletableSource {
        return if (isSdkAvailable) {
            // Results are moved to the main thread before storeSessionParams runs, so
            // MobileIntelligence.init is called on the main thread.
            dataRepository.getSardineConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { response -> storeSessionParams(response) }
                .doOnError { error ->
                    val message = arrayOfNulls<Any>(1)
                    // decodeString fills the one-slot array with the log message text before the
                    // Timber call reads it.
                    decodeString(
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 591,
                        message
                    )
                    Timber.e(error, (message[0] as String).intern())
                }
                .ignoreElement()
        } else Completable.complete()
    }

    /**
     * Returns without writing any field when the parent session key or the client ID is missing or
     * null. A map value that is not a String makes its cast throw ClassCastException, which
     * doOnSuccess sends down the chain as an error.
     */
    private fun storeSessionParams(response: Map<String, Any>) {
        val clientIdName = arrayOfNulls<Any>(1)
        decodeString(
            (38847 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            15 - TextUtils.getOffsetBefore("", 0),
            KeyEvent.getModifierMetaStateMask().toByte() + 1,
            clientIdName
        )
        val clientId = response[(clientIdName[0] as String).intern()] as String?

        val parentSessionKeyName = arrayOfNulls<Any>(1)
        val complexToFloat = TypedValue.complexToFloat(0)
        decodeString(
            (41882 - Color.red(0)).toChar(),
            18 - SystemClock.uptimeMillis().compareTo(0L),
            15 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            parentSessionKeyName
        )
        // Both lookups happen before either check, so a null in either one stops the method before
        // any field is written.
        val parentSessionKey = response[(parentSessionKeyName[0] as String).intern()] as String? ?: return
        clientId ?: return

        this.parentSessionKey = parentSessionKey
        this.clientId = clientId

        val environmentName = arrayOfNulls<Any>(1)
        val length = PointF.length(0.0f, 0.0f)
        decodeString(
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            Color.argb(0, 0, 0, 0) + 18,
            254 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            environmentName
        )
        // A missing environment entry falls back to a default that is also built by decodeString.
        var environment = response[(environmentName[0] as String).intern()] as String?
        if (environment == null) {
            val defaultEnvironment = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                10 - View.MeasureSpec.getMode(0),
                272 - TextUtils.getTrimmedLength(""),
                defaultEnvironment
            )
            environment = (defaultEnvironment[0] as String).intern()
        }
        this.environment = environment

        val userIdName = arrayOfNulls<Any>(1)
        decodeString(
            (41621 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
            (KeyEvent.getMaxKeyCode() shr 16) + 13,
            View.MeasureSpec.getMode(0) + 282,
            userIdName
        )
        // The user ID is optional; null is stored as is and handed to the Options builder.
        userId = response[(userIdName[0] as String).intern()] as String?

        initSdk()
    }

    /**
     * Must run after storeSessionParams, because reading the lateinit fields before they are set
     * throws UninitializedPropertyAccessException.
     */
    private fun initSdk() {
        // Each call creates a new random session key, so repeated starts never share one.
        val sessionKey = UUID.randomUUID().toString()

        val options = Options.Builder()
            .setClientID(clientId)
            .setParentSessionKey(parentSessionKey)
            .setSessionKey(sessionKey)
            .setUserId(userId)
            .setEnvironment(environment)
            .build()
        MobileIntelligence.init(application, options)
        buildSignatureKey(sessionKey)
        // Set only after MobileIntelligence.init returns; if init throws, the flag stays false and
        // the submit and update calls stay inactive.
        initialized = true
    }

    /**
     * Interleaves five decoded fragments with the session key and the stored parameters. With
     * session s, parent key p, user u, client c and environment e, the order is fragment1, s,
     * fragment2, p, fragment3, u, fragment4, c, fragment5, e, then a closing bracket.
     */
    private fun buildSignatureKey(session: String): String {
        val beforeSessionOut = arrayOfNulls<Any>(1)
        decodeString(
            (Color.alpha(0) + 39570).toChar(),
            TextUtils.indexOf("", "", 0, 0) + 49,
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 336,
            beforeSessionOut
        )
        val beforeSession = (beforeSessionOut[0] as String).intern()

        val afterSessionOut = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 33,
            386 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            afterSessionOut
        )
        val afterSession = (afterSessionOut[0] as String).intern()

        val afterParentKeyOut = arrayOfNulls<Any>(1)
        val complexToFloat = TypedValue.complexToFloat(0)
        decodeString(
            TextUtils.getCapsMode("", 0, 0).toChar(),
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 22,
            417 - TextUtils.lastIndexOf("", '0', 0),
            afterParentKeyOut
        )
        val afterParentKey = (afterParentKeyOut[0] as String).intern()

        val afterUserIdOut = arrayOfNulls<Any>(1)
        decodeString(
            Color.green(0).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 24,
            KeyEvent.keyCodeFromString("") + 440,
            afterUserIdOut
        )
        val afterUserId = (afterUserIdOut[0] as String).intern()

        val afterClientIdOut = arrayOfNulls<Any>(1)
        decodeString(
            ((ViewConfiguration.getLongPressTimeout() shr 16) + 24059).toChar(),
            27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            464 - TextUtils.getCapsMode("", 0, 0),
            afterClientIdOut
        )
        val afterClientId = (afterClientIdOut[0] as String).intern()

        // A null userId appears as the text null through the string template, and trimIndent
        // removes common leading indentation and a blank first or last line.
        return "$beforeSession$session$afterSession$parentSessionKey$afterParentKey$userId$afterUserId$clientId$afterClientId$environment]".trimIndent()
    }

    /**
     * Always completes and never signals an error, even when the SDK reports a failure, so a
     * caller's chain is not stopped by submission. Before initialisation it completes at once
     * without contacting the SDK.
     */
    fun submitSessionData(): Completable {
        return Completable.create { emitter ->
            if (initialized) {
                MobileIntelligence.submitData(object : MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {
                    override fun onSuccess(submitResponse: MobileIntelligence.SubmitResponse?) {
                        emitter.onComplete()
                    }

                    override fun onFailure(e: Exception?) {
                        emitter.onComplete()
                    }
                })
            } else emitter.onComplete()
        }
    }

    /**
     * Ignored until initSdk has set initialized, so flow changes made before the session starts
     * are dropped rather than queued.
     */
    fun updateFlow(flow: String) {
        if (!initialized) return

        val updateOptions = UpdateOptions.Builder().setFlow(flow)
            .build()
        MobileIntelligence.updateOptions(updateOptions)
    }

    companion object {
        // Table used to build the names of the reflectively resolved decoding methods.
        @JvmField
        val nameTable: ByteArray? = byteArrayOf()

        /**
         * Filled once by loadEncodedChars and read by decodeString at offset plus position; it
         * holds 753 characters, so every decode must keep offset + length within that size.
         */
        private lateinit var encodedChars: CharArray

        /**
         * Passed to the second reflective step of every character decode, together with the mixed
         * value, the cursor position and the seed.
         */
        private var decodeKey: Long = 0L

        /**
         * Runs when the companion is first used, so the table and key are ready before any
         * decodeString call.
         */
        init {
            loadEncodedChars()
        }

        @JvmStatic
        internal fun loadEncodedChars() {
            val chars = CharArray(753)
            // The byte buffer is read as big-endian UTF-16 units, two bytes per character, and get
            // throws BufferUnderflowException if fewer than 753 characters are available.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 753)
            encodedChars = chars
            decodeKey = 3200272418855559224L
        }

        // Decodes `length` characters of the encoded table starting at `offset`; each step is
        // resolved reflectively and the cursor is advanced through a reflective call as well.
        private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // A fresh cursor per call serves as the loop counter and as the argument to the
            // reflective advance step; both loops end only if that step raises cursor.index.
            val cursor = DecodeCursor()
            // Decoded values are kept as longs and narrowed to characters only in the second pass.
            val values = LongArray(length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                // After every position is decoded, the second pass resets the cursor and turns
                // each long into a character from its low 16 bits, so 65601 becomes 65.
                if (position >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    while (true) {
                        val charPosition = cursor.index
                        if (charPosition >= length) {
                            // The string is returned through the single slot of out, which callers
                            // then intern.
                            out[0] = String(chars)
                            return
                        }
                        chars[charPosition] = values[charPosition].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val methods = ReflectionCache.methods
                            // The method is looked up once and kept under a fixed key in
                            // ReflectionCache.methods, so later calls skip class loading and name
                            // building.
                            var method = methods[-1614599003]
                            if (method == null) {
                                val classOffset = KeyEvent.normalizeMetaState(0) + 1048
                                val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    classOffset,
                                    (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 19,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                methods[-1614599003] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original exception, and an exception without a cause is rethrown
                            // unchanged.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                // An index beyond the table raises ArrayIndexOutOfBoundsException, which is why
                // offset + length must stay within 753.
                val encoded = encodedChars[offset + position]
                val methods: MutableMap<Int, Any>
                val mixed: Long
                try {
                    // The character's code is boxed as an Int for a helper taking a primitive int,
                    // and its Long result feeds the next step.
                    val args = arrayOf<Any?>(encoded.code)
                    methods = ReflectionCache.methods
                    var method = methods[-133930281]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            984 - Color.red(0),
                            44 - ImageFormat.getBitsPerPixel(0),
                            ((android.os.Process.myPid() shr 22) + 13182).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), (second - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        methods[-133930281] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cursorIndex = cursor.index.toLong()
                val key = decodeKey
                val decoded: Long
                try {
                    // The helper takes the mixed value, the current cursor position, decodeKey and
                    // the seed's code, in that order, and returns the value for this position.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = key
                    args[1] = cursorIndex
                    args[0] = mixed
                    var method = methods[-606456589]
                    if (method == null) {
                        val classOffset = View.resolveSize(0, 0) + 1342
                        val owner = ReflectionCache.loadClass(
                            classOffset,
                            SystemClock.uptimeMillis().compareTo(0L) + 37,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37153).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methods[-606456589] = method
                    }
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = decoded
                // Advancing only after the value is stored makes the next iteration read the
                // following table entry.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = methods[-1614599003]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            1048 - Color.alpha(0),
                            TextUtils.getCapsMode("", 0, 0) + 19,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-1614599003] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        /**
         * Builds a method name byte by byte. The length is 1 - 2 * lengthFactor, so lengthFactor
         * -2 gives five bytes. The first byte is 104 - 6 * step, and each later byte subtracts a
         * nameTable entry taken from an index that starts at start + 4.
         */
        private fun decodeName(start: Int, step: Short, lengthFactor: Byte, out: Array<Any?>) {
            val length = 1 - lengthFactor * 2
            var value = 104 - step * 6
            val table = nameTable
            var index = start + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                // Without a table, the first byte comes from the start index minus the last
                // position instead.
                value = index + -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                    // characters as bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -table!![index]
            }
        }
    }

    /**
     * Written only by storeSessionParams after its null checks, and read by initSdk and
     * buildSignatureKey.
     */
    private lateinit var parentSessionKey: String

    private lateinit var clientId: String

    private lateinit var environment: String

    private var userId: String? = null

    /**
     * Guards submitSessionData and updateFlow; nothing resets it, so once true it stays true for
     * the life of the instance.
     */
    private var initialized = false
}
