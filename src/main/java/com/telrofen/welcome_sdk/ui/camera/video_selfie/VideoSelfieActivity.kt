/*
 * Runs the video selfie capture screen and returns its result. The companion's start and putExtras
 * build an explicit intent that carries every VideoSelfie setting under a key decoded at runtime,
 * then launch this activity. onCreate injects the presenter and reads one boolean extra into
 * fromIntent. The result callbacks then either show an upload fragment or report a
 * VideoSelfieResult through the presenter, and lastResult carries an error result from one
 * callback to the other. The intent keys, the dialog tag and the intent action and URI scheme all
 * come from companion decoders, which call helper methods found by reflection and cached in
 * ReflectionCache.methodCache. Most methods also step the shared counters branchCounter and
 * branchToggle modulo 128 and check the parity of the step.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cipher.runtime.CharCipher
import com.cipher.runtime.CharCounter
import com.cipher.runtime.CipherState
import com.cipher.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseActivity
import com.telrofen.welcome_sdk.base.dialog.DialogListener
import com.telrofen.welcome_sdk.base.dialog.InfoDialog
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import com.telrofen.welcome_sdk.commons.ui.BaseFragment
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.BaseCameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.VideoSelfieFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation.VideoSelfieUploadFragment as LayoutVideoSelfieFragment
import java.io.File
import java.lang.reflect.Method
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.sign

/**
 * Serves as host for camera fragment callbacks, the upload fragment's result listener and an info
 * dialog's confirm and dismiss events. It routes each outcome either to another fragment or to
 * finishWithResult.
 */
class VideoSelfieActivity : BaseActivity(),
    BaseCameraFragment.CameraCallback,
    VideoSelfieView,
    LayoutVideoSelfieFragment.ResultListener,
    DialogListener {

    /**
     * The getter adds 13 to branchToggle, stores the sum modulo 128 in branchCounter and throws
     * NullPointerException when the sum is odd. Otherwise it returns VIDEO_ONBOARDING. For
     * example, with branchToggle at 1 after companion init, the step is 14, which is even, so the
     * field is returned.
     */
    override val modules: Modules = Modules.VIDEO_ONBOARDING
        get() {
            val step = branchToggle + 13
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }

    /**
     * Set by the Dagger component built in onCreate. finishWithResult and onBeforeFinish call it,
     * so neither may run before injection.
     */
    @Inject
    lateinit var presenter: VideoSelfieResultReporter

    /**
     * Reads branchCounter once and writes branchToggle twice, and only the second write (start +
     * 41) survives. With start 100, branchToggle becomes 117 and then 13. The returned field is
     * unchanged.
     */
    override val screenName: ScreenName = ScreenName.VIDEO_SELFIE
        get() {
            val start = branchCounter
            branchToggle = (start + 117) % 128
            val value = field
            branchToggle = (start + 41) % 128
            return value
        }

    /**
     * Read in onCreate from a boolean extra that defaults to false. When it is true, buildResult
     * reports selfieMetadata as null.
     */
    private var fromIntent = false
    /**
     * Stored by onResult(BaseResult?) when an error result arrives. onResult(VideoSelfieResult)
     * then reports this stored result in place of the value it is given.
     */
    private var lastResult: VideoSelfieResult? = null

    /**
     * Holds the key material, the decoding routines and the counters, all static. The counters are
     * therefore shared by every instance of the activity and by both the launch path and the
     * callbacks.
     */
    companion object IntentBuilder {
        /**
         * Byte table read by decodeMethodName. Its size also feeds one method-name build in
         * decodeMixedString. It is assigned in initCipherBytes during the first init block.
         */
        @JvmField
        var cipherBytes: ByteArray? = null
        /**
         * mixLong, mixInt and mixChar are each XORed with the same 64-bit constant in
         * decodeMixedString and folded into every output character.
         */
        private var mixLong = 0L
        private var mixInt = 0
        private var mixChar = '\u0000'
        /**
         * Round keys for decodeBlockString. The first and third are XORed with a constant and
         * masked to 16 bits before they enter the mix terms. The second and fourth are passed
         * straight to the round helper.
         */
        private var firstRoundKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var thirdRoundKey = '\u0000'
        private var fourthRoundKey = '\u0000'

        // Counters that drive the branch selection of the obfuscated control flow.
        private var cipherCounter = 0
        private var cipherToggle = 0
        /**
         * These two are also stepped by nearly every instance method below, so a call changes the
         * parity seen by later calls.
         */
        private var branchCounter = 0
        private var branchToggle = 0

        /**
         * Byte table read by decodeKeyMethodName. Its size also feeds one method-name build in
         * decodeKey.
         */
        @JvmField
        var keyCipherBytes: ByteArray? = null
        /**
         * Stepped by decodeKey and decodeIndexedKey. Their parity decides whether those routines
         * throw.
         */
        private var keyCipherCounter = 0
        private var keyCipherToggle = 0
        /**
         * keyMixInt, keyMixChar and keyMixLong play the same role in decodeKey that the mix fields
         * play in decodeMixedString. keySeed is XORed with a constant and then passed as the seed
         * in decodeIndexedKey.
         */
        private var keyMixInt = 0
        private var keyMixChar = '\u0000'
        private var keyMixLong = 0L
        private var keySeed = 0L

        /**
         * The fields above are declared with zero initializers, and those run before this block
         * because they appear earlier in the companion, so the values set here are not
         * overwritten. The block ends with branchToggle at 1 and branchCounter at (1 + 99) % 128 =
         * 100.
         */
        init {
            initCipherBytes()
            cipherCounter = 0
            cipherToggle = 1
            branchCounter = 0
            branchToggle = 1
            initCipherKeys()
            branchCounter = (branchToggle + 99) % 128
        }

        /**
         * Runs after the first block. It leaves keyMixInt and keyMixLong equal to mixInt and
         * mixLong, while keyMixChar differs from mixChar.
         */
        init {
            initKeyCipherBytes()
            keyCipherCounter = 0
            keyCipherToggle = 1
            keyMixInt = 120914366
            keyMixChar = '\u7446'
            keyMixLong = 5279885296609329598L
            keySeed = -3956556756001035939L
        }

        /**
         * Must run before any call to decodeBlockString or decodeMixedString, because both read
         * these keys.
         */
        private fun initCipherKeys() {
            fourthRoundKey = '\uc4eb'
            secondRoundKey = '\u7872'
            thirdRoundKey = '\u6e37'
            firstRoundKey = '\u9e82'
            mixInt = 120914366
            mixChar = '\ude07'
            mixLong = 5279885296609329598L
        }

        private fun initCipherBytes() {
            cipherBytes = byteArrayOf()
        }

        private fun initKeyCipherBytes() {
            keyCipherBytes = byteArrayOf()
        }

        /**
         * putExtras starts the activity before the parity check runs, so a throw here comes after
         * the launch. With branchCounter at 100, branchToggle becomes 21 and the step is 28, which
         * is even, so start returns normally.
         */
        @JvmStatic
        fun start(context: Context, selfie: VideoSelfie) {
            branchToggle = (branchCounter + 49) % 128
            putExtras(context, selfie)
            val step = branchToggle + 7
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decrypts two characters at a time over sixteen rounds; the round function is resolved reflectively.
        private fun decodeBlockString(encoded: String?, length: Int, out: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                cipherToggle = (cipherCounter + 5) % 128
            } else {
                source = null
            }
            // A null input reaches this `!!` and throws NullPointerException.
            val chars = source!!
            val cursor = CharCounter()
            val result = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            cipherCounter = (cipherToggle + 9) % 128
            while (true) {
                val index = cursor.index
                if (index >= chars.size) {
                    // String(result, 0, length) throws if length exceeds the input size, so
                    // callers must pass a length no larger than the encoded text.
                    out[0] = String(result, 0, length)
                    return
                }
                cipherToggle = (cipherCounter + 67) % 128
                block[0] = chars[index]
                block[1] = chars[index + 1]
                // The sum starts at 58224 and drops by 40503 after each round, so it turns
                // negative after the second round. After all 16 rounds it reaches 58224 − 16 ×
                // 40503 = −589824.
                var sum = 58224
                for (round in 0 until 16) {
                    cipherCounter = (cipherToggle + 5) % 128
                    val second = block[1]
                    // Combines the first half with the running sum and with a shifted copy of
                    // itself plus the masked first round key. The helper receives this value
                    // together with the first half shifted right by 5.
                    val mixedFirst = (block[0].code + sum) xor
                        ((block[0].code shl 4) + ((firstRoundKey.code.toLong() xor 0x3c95ce71e0e828eL).toInt() and 0xFFFF))
                    val shiftedFirst = block[0].code ushr 5
                    val keyTwo = secondRoundKey
                    // The helper is cached under id −1039995665. On a miss, the class comes from
                    // ReflectionCache.resolveClass with arguments derived from platform calls, and
                    // its four-int method is stored. Both halves of a round look up the same id,
                    // so whichever lookup misses first fills the cache for the other.
                    val cache = ReflectionCache.methodCache
                    val newSecond = try {
                        var method = cache[-1039995665]
                        if (method == null) {
                            val classId = SystemClock.uptimeMillis().sign + 1505
                            val nameLength = 37 - TextUtils.indexOf("", "", 0, 0)
                            val timeoutSign = ViewConfiguration.getGlobalActionKeyTimeout().sign
                            val holder = ReflectionCache.resolveClass(classId, nameLength, (1 - timeoutSign).toChar()) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = holder.getMethod("", intType, intType, intType, intType)
                            cache[-1039995665] = method
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, keyTwo.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the helper's own exception, and
                        // the wrapper itself is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    block[1] = newSecond
                    val first = block[0]
                    // Mirrors the first half's mix, using the just-updated second half and the
                    // third round key. The fourth key goes to the helper.
                    val mixedSecond = (block[1].code + sum) xor
                        ((block[1].code shl 4) + ((thirdRoundKey.code.toLong() xor 0x3c95ce71e0e828eL).toInt() and 0xFFFF))
                    val shiftedSecond = block[1].code ushr 5
                    val keyFour = fourthRoundKey
                    val newFirst = try {
                        var method = cache[-1039995665]
                        if (method == null) {
                            val classId = 1506 - TextUtils.getOffsetAfter("", 0)
                            val minVolume = AudioTrack.getMinVolume()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val holder = ReflectionCache.resolveClass(
                                classId,
                                37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = holder.getMethod("", intType, intType, intType, intType)
                            cache[-1039995665] = method
                        }
                        (method as Method).invoke(null, first.code, mixedSecond, shiftedSecond, keyFour.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newFirst
                    sum -= 40503
                }
                val position = cursor.index
                result[position] = block[0]
                result[position + 1] = block[1]
                // This cached call, with id 1505494523, takes the cursor as both arguments. It is
                // what moves cursor.index on to the next pair, and its method name is rebuilt by
                // decodeMethodName on the first use.
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1505494523]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            TextUtils.getTrimmedLength("") + 592,
                            18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 8, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1505494523] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Stream-decrypts the data characters with a state and key table stepped through reflective helpers.
        private fun decodeMixedString(
            keySource: String?,
            shift: Int,
            data: String?,
            stateSource: String?,
            salt: Char,
            out: Array<Any?>
        ) {
            val stateChars: CharArray?
            if (stateSource == null) {
                stateChars = null
            } else {
                cipherCounter = (cipherToggle + 117) % 128
                stateChars = stateSource.toCharArray()
            }
            val dataChars = data?.toCharArray()
            val keyChars: CharArray?
            if (keySource != null) {
                cipherToggle = (cipherCounter + 121) % 128
                keyChars = keySource.toCharArray()
            } else {
                keyChars = null
            }
            val progress = CipherState()
            // A null stateSource, keySource or data throws NullPointerException at these `!!`
            // operators.
            val state = stateChars!!.copyOf()
            val key = keyChars!!.copyOf()
            state[0] = (state[0].code xor salt.code).toChar()
            key[2] = (key[2].code + shift.toChar().code).toChar()
            val length = dataChars!!.size
            val output = CharArray(length)
            progress.index = 0
            while (progress.index < length) {
                val cache = ReflectionCache.methodCache
                // Two reflective helpers derive keyIndex and stateIndex from the progress object.
                // Both must return indexes inside the key and state arrays.
                val keyIndex = try {
                    var method = cache[1778797213]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            TextUtils.indexOf("", "") + 1251,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 19,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        cache[1778797213] = method
                    }
                    (method as Method).invoke(null, progress) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateIndex = try {
                    var method = cache[319711181]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            1216 - SystemClock.elapsedRealtime().sign,
                            TextUtils.indexOf("", '0', 0, 0) + 20,
                            ExpandableListView.getPackedPositionForGroup(0).sign.toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        cache[319711181] = method
                    }
                    (method as Method).invoke(null, progress) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A character code is at most 65535, and 65535 × 32718 = 2,144,174,130, which is
                // below Int.MAX_VALUE, so this product never overflows.
                val stateProduct = state[progress.index % 4].code * 32718
                val keyChar = key[keyIndex]
                // The result of this call is not used. progress.value, which is read a few lines
                // below, is never assigned in this method, so it comes from the helpers that
                // receive progress.
                try {
                    var method = cache[1851941350]
                    if (method == null) {
                        val classId = 448 - KeyEvent.getDeadChar(0, 0)
                        val nameLength = 25 - Color.blue(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val holder = ReflectionCache.resolveClass(
                            classId,
                            nameLength,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 2, 0, name)
                        val intType = Int::class.javaPrimitiveType
                        method = holder.getMethod(name[0] as String, Any::class.java, intType, intType)
                        cache[1851941350] = method
                    }
                    (method as Method).invoke(null, progress, stateProduct, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = state[stateIndex].code * 32718
                val nextKey = key[keyIndex]
                val keyValue = try {
                    var method = cache[1023029907]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            SystemClock.elapsedRealtime().sign + 964,
                            SystemClock.elapsedRealtimeNanos().sign + 18,
                            (TextUtils.getOffsetAfter("", 0) + 46194).toChar()
                        ) as Class<*>
                        // Only evaluated when the cache misses. The table size, as a byte, becomes
                        // the base, and size − 4 becomes the count for the method name.
                        val keyLength = cipherBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, keyLength.toInt(), (keyLength - 4).toByte().toShort(), name)
                        val intType = Int::class.javaPrimitiveType
                        method = holder.getMethod(name[0] as String, intType, intType)
                        cache[1023029907] = method
                    }
                    (method as Method).invoke(null, keyProduct, nextKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new key character and the new state character both land at stateIndex. Later
                // iterations therefore see the updated arrays.
                key[stateIndex] = keyValue
                state[stateIndex] = progress.value
                val position = progress.index
                val dataChar = dataChars[position]
                // Each mix term is XORed with the constant before use. The int term is truncated
                // to 32 bits and the char term is masked to 16 bits. Because the final
                // toInt().toChar() keeps only the low 16 bits, only the low 16 bits of each term
                // affect the output.
                output[position] = ((state[stateIndex].code xor dataChar.code).toLong() xor
                    (mixLong xor 0x4945ebb4073501beL) xor
                    (mixInt.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor
                    ((mixChar.code.toLong() xor 0x4945ebb4073501beL).toInt() and 0xFFFF).toLong()).toInt().toChar()
                progress.index = position + 1
            }
            out[0] = String(output)
        }

        // Rebuilds a reflective method name from the shared key bytes.
        private fun decodeMethodName(offset: Int, base: Int, count: Short, out: Array<Any?>) {
            val length = count * 4 + 1
            val bytes = cipherBytes
            var position = 4 - offset * 2
            var current = base + 114
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            // When the table is null, this changes only the starting value and position. Any name
            // longer than one byte then fails at bytes!! below.
            if (bytes == null) {
                current = position + -last
                position++
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = bytes!![position]
                index++
                current += -delta
                position++
            }
        }

        /**
         * Uses the same stream algorithm as decodeMixedString, but the parameter order differs
         * (salt first, keySource last). It also uses the key counters, decodeKeyMethodName and the
         * keyMix values, and it updates keyCipherCounter after decoding.
         */
        private fun decodeKey(
            salt: Char,
            stateSource: String?,
            data: String?,
            keySource: String?,
            shift: Int,
            out: Array<Any?>
        ) {
            val keyChars: CharArray?
            if (keySource != null) {
                // The routine throws when this step is even. With keyCipherCounter at 0 after
                // init, the step is 105, which is odd, so decoding continues.
                val step = keyCipherCounter + 105
                keyCipherToggle = step % 128
                keyChars = keySource.toCharArray()
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            } else {
                keyChars = null
            }
            val dataChars = data?.toCharArray()
            val stateChars = stateSource?.toCharArray()
            val progress = CipherState()
            val state = stateChars!!.copyOf()
            val key = keyChars!!.copyOf()
            state[0] = (state[0].code xor salt.code).toChar()
            key[2] = (key[2].code + shift.toChar().code).toChar()
            val length = dataChars!!.size
            val output = CharArray(length)
            progress.index = 0
            while (progress.index < length) {
                val cache = ReflectionCache.methodCache
                val keyIndex = try {
                    var method = cache[1778797213]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            1251 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            SystemClock.uptimeMillis().sign + 18,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 3, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        cache[1778797213] = method
                    }
                    (method as Method).invoke(null, progress) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateIndex = try {
                    var method = cache[319711181]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val holder = ReflectionCache.resolveClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1214,
                            19 - Color.blue(0),
                            (Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        // The size of keyCipherBytes, as a byte, is passed both as base and, minus
                        // 4, as count. It is only read when the cache misses.
                        val keyLength = keyCipherBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, keyLength, (keyLength - 4).toByte().toShort(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        cache[319711181] = method
                    }
                    (method as Method).invoke(null, progress) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateProduct = state[progress.index % 4].code * 32718
                val keyChar = key[keyIndex]
                try {
                    var method = cache[1851941350]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            View.MeasureSpec.getSize(0) + 448,
                            SystemClock.elapsedRealtimeNanos().sign + 24,
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 2, 0, name)
                        val intType = Int::class.javaPrimitiveType
                        method = holder.getMethod(name[0] as String, Any::class.java, intType, intType)
                        cache[1851941350] = method
                    }
                    (method as Method).invoke(null, progress, stateProduct, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = state[stateIndex].code * 32718
                val nextKey = key[keyIndex]
                val keyValue = try {
                    var method = cache[1023029907]
                    if (method == null) {
                        val holder = ReflectionCache.resolveClass(
                            Drawable.resolveOpacity(0, 0) + 965,
                            19 - TextUtils.getTrimmedLength(""),
                            (46194 - TextUtils.indexOf("", "", 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 0, 0, name)
                        val intType = Int::class.javaPrimitiveType
                        method = holder.getMethod(name[0] as String, intType, intType)
                        cache[1023029907] = method
                    }
                    (method as Method).invoke(null, keyProduct, nextKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                key[stateIndex] = keyValue
                state[stateIndex] = progress.value
                val position = progress.index
                val dataChar = dataChars[position]
                // Same output fold as decodeMixedString, using the keyMix values instead of the
                // mix fields.
                val mixed = (state[stateIndex].code xor dataChar.code).toLong() xor (keyMixLong xor 0x4945ebb4073501beL)
                output[position] = ((keyMixInt.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor mixed xor
                    ((keyMixChar.code.toLong() xor 0x4945ebb4073501beL).toInt() and 0xFFFF).toLong()).toInt().toChar()
                progress.index = position + 1
            }
            val text = String(output)
            keyCipherCounter = (keyCipherToggle + 9) % 128
            out[0] = text
        }

        /**
         * CharCipher.prepare turns the input into a character array using the seed and the length.
         * The first four characters act as a rolling key, and the output drops them.
         */
        private fun decodeIndexedKey(encoded: String?, length: Int, out: Array<Any?>) {
            // Starting from keyCipherCounter 0, the toggle becomes 37 and then 56, which is even,
            // so a non-null input passes. An odd sum throws NullPointerException.
            val step = keyCipherCounter + 37
            var toggled = step % 128
            keyCipherToggle = toggled
            val chars: CharArray?
            if (encoded != null) {
                toggled += 19
                keyCipherCounter = toggled % 128
                chars = encoded.toCharArray()
                if (toggled % 2 != 0) {
                    throw NullPointerException()
                }
            } else {
                chars = null
            }
            val cipher = CharCipher()
            val decoded = CharCipher.prepare(keySeed xor 0x89d2dc9547494d05uL.toLong(), chars, length)
            cipher.index = 4
            while (true) {
                val index = cipher.index
                if (index >= decoded.size) {
                    out[0] = String(decoded, 4, decoded.size - 4)
                    return
                }
                keyCipherCounter = (keyCipherToggle + 107) % 128
                // Each character from index 4 on is XORed with key character index % 4, which
                // cycles through positions 0 to 3. It is then decoded by a helper given that
                // value, its offset (index − 4) and the seed. For example, index 6 is mixed with
                // position 2 at offset 2.
                cipher.offset = index - 4
                val offset = cipher.offset
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val seed = keySeed
                val cache = ReflectionCache.methodCache
                val decodedChar = try {
                    var method = cache[-2025521385]
                    if (method == null) {
                        val classId = TextUtils.getTrimmedLength("") + 1124
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val holder = ReflectionCache.resolveClass(
                            classId,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19,
                            (TextUtils.lastIndexOf("", '0') + 27358).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 1, 0, name)
                        val longType = Long::class.javaPrimitiveType
                        method = holder.getMethod(name[0] as String, longType, longType, longType)
                        cache[-2025521385] = method
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                // The cached call with id 436163777 receives the cipher object as both arguments
                // and must advance cipher.index, because the loop never increments it.
                try {
                    var method = cache[436163777]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.resolveClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1439,
                            AndroidCharacter.getMirror('0').code - 16,
                            (4586 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[436163777] = method
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Differs from decodeMethodName. Here count sets only the start position (4 − 4 × count),
         * and the length is 1 − 3 × offset, so only offset ≤ 0 gives a valid array size. Callers
         * here pass 0, which gives a one-byte name. Later bytes add table bytes instead of
         * subtracting them, and the first byte is 118 − base.
         */
        private fun decodeKeyMethodName(offset: Byte, base: Byte, count: Short, out: Array<Any?>) {
            var current = 118 - base
            var position = 4 - count * 4
            val length = 1 - offset * 3
            val bytes = keyCipherBytes
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            if (bytes == null) {
                position++
                current = last + current
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = bytes!![position]
                index++
                position++
                current = delta + current
            }
        }

        /**
         * Builds an explicit intent for this activity. For every VideoSelfie setting, it decodes a
         * key through decodeKey or decodeIndexedKey and stores the setting under the interned key.
         * It then starts the activity from the given context. The salt, shift and length arguments
         * are derived from platform calls, so the decoded key depends on each call's arguments and
         * on the companion state at that moment.
         */
        fun putExtras(context: Context, videoSelfie: VideoSelfie) {
            val intent = Intent(context, VideoSelfieActivity::class.java)

            val minLengthKey = arrayOfNulls<Any>(1)
            decodeKey(
                (48855 - Color.green(0)).toChar(), "", "", "",
                -1134685142 - KeyEvent.normalizeMetaState(0), minLengthKey
            )
            intent.putExtra((minLengthKey[0] as String).intern(), videoSelfie.isMinVideoLengthRequired)

            val selfieModeKey = arrayOfNulls<Any>(1)
            val selfieModeSalt = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            decodeKey(selfieModeSalt, "", "", "", 1 - SystemClock.uptimeMillis().sign, selfieModeKey)
            intent.putExtra((selfieModeKey[0] as String).intern(), videoSelfie.selfieMode)

            val livenessKey = arrayOfNulls<Any>(1)
            decodeKey((ViewConfiguration.getTapTimeout() shr 16).toChar(), "", "", "", Color.green(0), livenessKey)
            intent.putExtra((livenessKey[0] as String).intern(), videoSelfie.isLivenessEnabled)

            val lensesKey = arrayOfNulls<Any>(1)
            val lensesSalt = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val lensesFriction = ViewConfiguration.getScrollFriction()
            decodeKey(
                lensesSalt, "", "", "",
                1299139831 - (if (lensesFriction > 0.0f) 1 else if (lensesFriction == 0.0f) 0 else -1), lensesKey
            )
            intent.putExtra((lensesKey[0] as String).intern(), videoSelfie.isLensesCheckEnabled)

            val maskKey = arrayOfNulls<Any>(1)
            decodeKey(
                ExpandableListView.getPackedPositionGroup(0L).toChar(), "", "", "",
                1631189867 - TextUtils.indexOf("", '0', 0), maskKey
            )
            intent.putExtra((maskKey[0] as String).intern(), videoSelfie.isMaskCheckEnabled)

            val selfieFacingKey = arrayOfNulls<Any>(1)
            decodeKey(
                (42378 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(), "", "", "",
                -1416082235 - Drawable.resolveOpacity(0, 0), selfieFacingKey
            )
            intent.putExtra((selfieFacingKey[0] as String).intern(), videoSelfie.selfieCameraFacing)

            val idScanKey = arrayOfNulls<Any>(1)
            // Some keys go through decodeIndexedKey, so those steps also advance keyCipherCounter
            // and keyCipherToggle, which the following decodeKey step tests.
            decodeIndexedKey("", View.combineMeasuredStates(0, 0), idScanKey)
            intent.putExtra((idScanKey[0] as String).intern(), videoSelfie.isIdScanEnabled)

            val backAsFrontKey = arrayOfNulls<Any>(1)
            val backAsFrontSalt = (46145 - TextUtils.getOffsetAfter("", 0)).toChar()
            val backAsFrontVolume = AudioTrack.getMaxVolume()
            decodeKey(
                backAsFrontSalt, "", "", "",
                (if (backAsFrontVolume > 0.0f) 1 else if (backAsFrontVolume == 0.0f) 0 else -1) - 1, backAsFrontKey
            )
            intent.putExtra((backAsFrontKey[0] as String).intern(), videoSelfie.isEnableBackShownAsFrontCheck)

            val frontAsBackKey = arrayOfNulls<Any>(1)
            decodeKey(
                ((ViewConfiguration.getEdgeSlop() shr 16) + 45208).toChar(), "", "", "",
                ExpandableListView.getPackedPositionType(0L), frontAsBackKey
            )
            intent.putExtra((frontAsBackKey[0] as String).intern(), videoSelfie.isEnableFrontShownAsBackCheck)

            val idFrontFacingKey = arrayOfNulls<Any>(1)
            decodeIndexedKey("", Color.argb(0, 0, 0, 0), idFrontFacingKey)
            intent.putExtra((idFrontFacingKey[0] as String).intern(), videoSelfie.idFrontCameraFacing)

            val idBackFacingKey = arrayOfNulls<Any>(1)
            decodeKey(
                (-16777216 - Color.rgb(0, 0, 0)).toChar(), "", "", "",
                Drawable.resolveOpacity(0, 0) + 231273227, idBackFacingKey
            )
            intent.putExtra((idBackFacingKey[0] as String).intern(), videoSelfie.idBackCameraFacing)

            val documentScanKey = arrayOfNulls<Any>(1)
            val complexFloat = TypedValue.complexToFloat(0)
            decodeIndexedKey(
                "",
                if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1,
                documentScanKey
            )
            intent.putExtra((documentScanKey[0] as String).intern(), videoSelfie.isDocumentScanEnabled)

            val documentFacingKey = arrayOfNulls<Any>(1)
            decodeKey(
                (9133 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), "", "", "",
                1004970658 - (ViewConfiguration.getJumpTapTimeout() shr 16), documentFacingKey
            )
            intent.putExtra((documentFacingKey[0] as String).intern(), videoSelfie.documentScanCameraFacing)

            val randomQuestionsKey = arrayOfNulls<Any>(1)
            decodeKey(
                (View.combineMeasuredStates(0, 0) + 55405).toChar(), "", "", "",
                View.MeasureSpec.getMode(0) - 376584701, randomQuestionsKey
            )
            intent.putExtra((randomQuestionsKey[0] as String).intern(), videoSelfie.isRandomQuestionsEnabled)

            val questionsCountKey = arrayOfNulls<Any>(1)
            val questionsVolume = AudioTrack.getMaxVolume()
            decodeKey(
                ((if (questionsVolume > 0.0f) 1 else if (questionsVolume == 0.0f) 0 else -1) - 1).toChar(), "", "", "",
                653853740 + KeyEvent.normalizeMetaState(0), questionsCountKey
            )
            intent.putExtra((questionsCountKey[0] as String).intern(), videoSelfie.randomQuestionsCount)

            val localQuestionsKey = arrayOfNulls<Any>(1)
            decodeIndexedKey("", Color.argb(0, 0, 0, 0), localQuestionsKey)
            // putParcelableArrayListExtra requires an ArrayList of Parcelable elements, so the
            // questions are copied into a new ArrayList.
            intent.putParcelableArrayListExtra(
                (localQuestionsKey[0] as String).intern(),
                ArrayList(videoSelfie.localRandomQuestions)
            )

            val questionsFacingKey = arrayOfNulls<Any>(1)
            decodeIndexedKey("", MotionEvent.axisFromString("") + 1, questionsFacingKey)
            intent.putExtra((questionsFacingKey[0] as String).intern(), videoSelfie.randomQuestionsCameraFacing)

            val voiceConsentKey = arrayOfNulls<Any>(1)
            decodeKey(
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), "", "", "",
                TextUtils.getOffsetBefore("", 0), voiceConsentKey
            )
            intent.putExtra((voiceConsentKey[0] as String).intern(), videoSelfie.isVoiceConsentEnabled)

            val consentTextKey = arrayOfNulls<Any>(1)
            val consentSalt = TextUtils.getCapsMode("", 0, 0).toChar()
            val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            decodeKey(
                consentSalt, "", "", "",
                -328270265 + (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1), consentTextKey
            )
            intent.putExtra((consentTextKey[0] as String).intern(), videoSelfie.localConsentText)

            val voiceFacingKey = arrayOfNulls<Any>(1)
            decodeKey(
                (8533 - Gravity.getAbsoluteGravity(0, 0)).toChar(), "", "", "",
                (ViewConfiguration.getLongPressTimeout() shr 16) - 1127416477, voiceFacingKey
            )
            intent.putExtra((voiceFacingKey[0] as String).intern(), videoSelfie.voiceConsentCameraFacing)

            val maxLengthKey = arrayOfNulls<Any>(1)
            decodeKey(
                ((Process.myTid() shr 22) + 29936).toChar(), "", "", "",
                -1024344955 + ViewConfiguration.getGlobalActionKeyTimeout().sign, maxLengthKey
            )
            intent.putExtra((maxLengthKey[0] as String).intern(), videoSelfie.maxVideoLength)

            val disableAudioKey = arrayOfNulls<Any>(1)
            decodeKey(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), "", "", "",
                View.getDefaultSize(0, 0), disableAudioKey
            )
            intent.putExtra((disableAudioKey[0] as String).intern(), videoSelfie.isDisableAudio)

            // The intent carries no task flags, so the launch runs in the caller's task.
            context.startActivity(intent)
        }
    }

    /**
     * Throws ArithmeticException when the step is even. With branchCounter at 100 the step is 119,
     * which is odd, so the method continues. A result stored by an earlier error in
     * onResult(BaseResult?) takes priority over value.
     */
    override fun onResult(value: VideoSelfieResult) {
        val step = branchCounter + 19
        branchToggle = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val last = lastResult
        if (last != null) {
            finishWithResult(last)
            return
        }
        finishWithResult(value)
        branchCounter = (branchToggle + 117) % 128
    }

    /**
     * Reports value directly and ignores lastResult, unlike onResult(VideoSelfieResult).
     */
    override fun onSelfieResult(value: VideoSelfieResult) {
        branchToggle = (branchCounter + 81) % 128
        finishWithResult(value)
        branchToggle = (branchCounter + 79) % 128
    }

    /**
     * Does no work beyond stepping branchToggle. It throws ArithmeticException when the step is
     * even.
     */
    override fun prepareHost() {
        val step = branchCounter + 49
        branchToggle = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * The component must be built and injected before anything uses presenter. A PresenterHolder
     * wrapping this activity serves as the app component. The boolean extra read next uses a key
     * from decodeBlockString and defaults to false when absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerVideoSelfieComponent
            .builder()
            .setDependencies(IncodeWelcome.getIncodeWelcomeSDKGraph().getDependencies())
            .setAppComponent(PresenterHolder(this))
            .build()
            .inject(this)
        val launchIntent = intent
        if (launchIntent != null) {
            val key = arrayOfNulls<Any>(1)
            decodeBlockString("", 20 - TextUtils.indexOf("", "", 0), key)
            fromIntent = launchIntent.getBooleanExtra((key[0] as String).intern(), false)
            val step = branchToggle + 69
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        branchToggle = (branchCounter + 87) % 128
    }

    /**
     * Builds an intent whose action comes from decodeBlockString and adds FLAG_ACTIVITY_NEW_TASK.
     * The data URI is formed from a scheme decoded by decodeMixedString plus the activity's
     * package name, with no fragment. Inside apply, `data` belongs to the intent, while
     * packageName and startActivity resolve to the activity, which receives the intent as `this`.
     */
    override fun onConfirmed() {
        val action = arrayOfNulls<Any>(1)
        decodeBlockString("", 45 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), action)
        Intent((action[0] as String).intern()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val scheme = arrayOfNulls<Any>(1)
            decodeMixedString(
                "",
                -1997563079 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                "",
                "",
                TextUtils.getOffsetAfter("", 0).toChar(),
                scheme
            )
            data = Uri.fromParts((scheme[0] as String).intern(), packageName, null)
            startActivity(this)
        }
        branchCounter = (branchToggle + 45) % 128
    }

    /**
     * Delegates to onBackPressed, so dismissing the dialog follows the same exit path as the back
     * key.
     */
    override fun onDismissed() {
        branchToggle = (branchCounter + 57) % 128
        onBackPressed()
        val step = branchCounter + 69
        branchToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Supplies VideoSelfieFragment as the screen's first fragment.
     */
    override fun createFragment(): BaseFragment<*> {
        val fragment = VideoSelfieFragment()
        branchToggle = (branchCounter + 27) % 128
        return fragment
    }

    /**
     * The tag length depends on the step's parity. An even step gives 20 − (timeout shr 16), which
     * is 20 for any timeout below 65536 ms. An odd step gives timeout % 120 + 107, so a 300 ms
     * timeout gives 167. The decoded text becomes the dialog's fragment tag.
     */
    override fun onCaptureResult(dialog: InfoDialog) {
        val step = branchToggle + 17
        branchCounter = step % 128
        val fragmentManager = supportFragmentManager
        val tagLength = if (step % 2 != 0) {
            ViewConfiguration.getDoubleTapTimeout() % 120 + 107
        } else {
            20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        }
        val tag = arrayOfNulls<Any>(1)
        decodeBlockString("", tagLength, tag)
        dialog.show(fragmentManager, (tag[0] as String).intern())
        branchToggle = (branchCounter + 23) % 128
    }

    /**
     * Handles results in this order. A permission error finishes at once. A null result shows the
     * upload fragment, using newInstance(null) or newInstance() depending on parity. A user
     * cancellation shows newInstance(true). Any other error is stored in lastResult, then the
     * module either finishes or shows the upload fragment. A non-null result with no error that is
     * not a cancellation triggers nothing. The casts throw ClassCastException if value is not a
     * VideoSelfieResult.
     */
    override fun onResult(value: BaseResult?) {
        if (value != null) {
            val step = branchCounter + 47
            branchToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (value.error is PermissionsDeniedException) {
                finishWithResult(value as VideoSelfieResult)
                return
            }
        }
        if (value == null) {
            val step = branchCounter + 71
            branchToggle = step % 128
            if (step % 2 == 0) {
                showFragment(LayoutVideoSelfieFragment.newInstance(null), null)
                return
            }
            showFragment(LayoutVideoSelfieFragment.newInstance())
            return
        }
        if (value.resultCode == ResultCode.USER_CANCELLED) {
            branchToggle = (branchCounter + 81) % 128
            showFragment(LayoutVideoSelfieFragment.newInstance(true))
            return
        }
        if (value.error != null) {
            val step = branchToggle + 1
            branchCounter = step % 128
            // lastResult is stored before the parity check, so a later onResult(VideoSelfieResult)
            // reports this error even if the check throws.
            lastResult = value as VideoSelfieResult
            // Despite its name, hasConsent returns the SDK instance's isErrorScreenDisabled flag.
            val consent = hasConsent()
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (consent) {
                // With the error screen off, the error is the module's result at once.
                finishWithResult(value)
                return
            }
            showFragment(LayoutVideoSelfieFragment.newInstance())
        }
    }

    /**
     * Back navigation itself happens only inside the lambda passed to onExitRequested, which calls
     * super.onBackPressed. Both parity checks here run after onExitRequested returns.
     */
    override fun onBackPressed() {
        val step = branchCounter + 57
        branchToggle = step % 128
        onExitRequested { _, _ ->
            branchCounter = (branchToggle + 85) % 128
            super.onBackPressed()
            branchToggle = (branchCounter + 101) % 128
        }
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val next = branchToggle + 99
        branchCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reports a fresh USER_CANCELLED result without passing it through buildResult, so it carries
     * no file paths.
     */
    override fun onBeforeFinish() {
        presenter.reportResult(VideoSelfieResult(ResultCode.USER_CANCELLED))
        branchCounter = (branchToggle + 99) % 128
    }

    /**
     * Passes the result through buildResult, so only files that exist on disk keep their paths.
     * The report happens before the parity check, so it is sent even if the method then throws.
     */
    private fun finishWithResult(result: VideoSelfieResult) {
        val step = branchToggle + 45
        branchCounter = step % 128
        presenter.reportResult(result.buildResult())
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        branchToggle = (branchCounter + 121) % 128
    }

    /**
     * Steps branchCounter by 97 from branchToggle and throws when the sum is odd. Otherwise it
     * returns the error-screen flag unchanged.
     */
    private fun hasConsent(): Boolean {
        val step = branchToggle + 97
        branchCounter = step % 128
        val enabled = IncodeWelcome.getInstance().isErrorScreenDisabled()
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return enabled
    }

    /**
     * Copies the code and error, replacing each session path with validateFile's result.
     * selfieMetadata is forced to null when the activity was launched with the fromIntent extra
     * set.
     */
    private fun VideoSelfieResult.buildResult(): VideoSelfieResult {
        return VideoSelfieResult(
            resultCode,
            error,
            sessionState.filePath.validateFile(),
            if (fromIntent) null else sessionState.selfieMetadata.validateFile(),
            sessionState.photoPath.validateFile(),
            sessionState.photoMetadata.validateFile(),
            sessionState.voiceMetadata.validateFile(),
            sessionState.sessionDataMetadata.validateFile(),
        )
    }

    /**
     * Returns the path when the file exists and null otherwise, with a parity check on each
     * branch. With branchCounter at 100, an existing file gives 139 % 128 = 11, which is odd, so
     * the path is returned. A missing file gives 225 % 128 = 97, also odd, so null is returned.
     * The other parities throw NullPointerException or ArithmeticException.
     */
    private fun String.validateFile(): String? {
        if (File(this).exists()) {
            val step = branchCounter + 39
            branchToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return this
        }
        val step = branchCounter + 125
        branchToggle = step % 128
        if (step % 2 != 0) {
            return null
        }
        throw ArithmeticException("/ by zero")
    }
}
