/*
 * Checks and submits a phone number typed by the user, then reports the outcome through
 * resultSubject or phoneNumberListener. verify strips separators and shows loading. It then either
 * posts success at once when emitResult is set, or calls repository.addPhone on the io scheduler
 * and returns to the main thread in handleSuccess or handleError. isValid, getValidationCode and
 * getNumberType all query PhoneNumberUtil with the fixed countryCode. Log messages are built at
 * runtime by a companion block cipher whose steps run through methods cached in ReflectionCache,
 * and shared companion counters are updated along most paths.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.graphics.Color
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.commons.view.ConnectivityErrors
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.protection.strings.CipherState
import com.protection.strings.cache.ReflectionCache
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.lang.reflect.Method

/**
 * deliverToListener does two jobs: it is passed to addPhone and it decides in handleSuccess
 * whether the number goes to the listener or to resultSubject. emitResult skips the repository
 * call entirely.
 */
class PhoneNumberPresenter2(
    private val repository: WelcomeDataRepository,
    private val phoneUtil: PhoneNumberUtil,
    private val resultSubject: PublishSubject<PhoneNumberResult>,
    private val phoneNumberListener: PhoneNumberFragment2.PhoneNumberListener,
    private val view: PhoneNumberLoadingView,
    private val deliverToListener: Boolean,
    private val countryCode: String,
    private val emitResult: Boolean,
) : ScanResultHandler(view) {

    /**
     * Holds the addPhone subscription made in verify. dispose uses clear rather than dispose, so
     * the same container can accept a new subscription when verify runs again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Loading is cleared first on both paths. Connectivity failures get a retry UI and post no
     * result. Every other failure is logged and posted as an ERROR result carrying the throwable.
     */
    private fun handleError(sequence: CharSequence, throwable: Throwable) {
        // opCounterC and opCounterD are shared companion counters kept in 0..127 by the % 128;
        // their parity picks between branches in several methods.
        val i = opCounterD + 21
        opCounterC = i % 128
        view.setLoading(false)
        if (ConnectivityErrors.isNoConnectivity(throwable)) {
            val encrypted = intArrayOf(
                -1982972462, -282507666, -703030843, 2074077784, 987125929, 1554563155, 234303165, -161385624,
                2005939001, 91594415, 985605516, 108041931, -281352517, -1005989249, -1469970346, -1130330004,
                369301460, -1601571420, 1030166028, -1251016057, -1825000951, 1792989901, -2115136233, -482706948,
                -630278112, -683710346,
            )
            // combineMeasuredStates(0, 0) is 0, so the message keeps 51 of the 52 chars that 26
            // ints produce.
            val length = View.combineMeasuredStates(0, 0) + 51
            val out = arrayOfNulls<Any>(1)
            decryptString(encrypted, length, out)
            // Logs the failure together with its throwable; the message text exists only after
            // decryptString fills out[0].
            Timber.e(throwable, (out[0] as String).intern())
            // Retries the verification once the connection is back
            view.showNoConnectionError { verify(sequence) }
            val i4 = opCounterD + 79
            opCounterC = i4 % 128
            if (i4 % 2 != 0) {
                return
            }
            (null as Any?)!!.hashCode()
            return
        }
        val encrypted = intArrayOf(
            -1982972462, -282507666, -703030843, 2074077784, 987125929, 1554563155, 234303165, -161385624,
            2005939001, 91594415, 985605516, 108041931, -877987247, 1387298193,
        )
        // Shifting the double-tap timeout right by 16 gives 0 for any timeout under 65536 ms,
        // which makes length 26 of the 28 chars that 14 ints produce.
        val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 26
        val out = arrayOfNulls<Any>(1)
        decryptString(encrypted, length, out)
        Timber.e(throwable, (out[0] as String).intern())
        // This is the only place a failure reaches resultSubject; subscribers see connectivity
        // errors only when a later retry ends.
        postResult(PhoneNumberResult(ResultCode.ERROR, throwable))
    }

    /**
     * Sends the result to subscribers by passing resultSubject and the result to publishResult;
     * handleSuccess, handleError and verify all report through here.
     */
    private fun postResult(result: PhoneNumberResult) {
        val i = opCounterC + 33
        opCounterD = i % 128
        if (i % 2 == 0) {
            publishResult(resultSubject, result)
        } else {
            publishResult(resultSubject, result)
            93 / 0
        }
    }

    /**
     * With deliverToListener set, the number goes only to phoneNumberListener and no result is posted. A
     * response whose isSuccess is false clears loading and sends nothing.
     */
    private fun handleSuccess(phone: String, success: ResponseSuccess) {
        // Loading is cleared before isSuccess is checked, so the indicator stops even when nothing
        // is delivered.
        view.setLoading(false)
        if (success.isSuccess) {
            val i = opCounterD + 117
            opCounterC = i % 128
            if (deliverToListener) {
                // phone is the separator-free string built in verify, not the raw input.
                phoneNumberListener.onPhoneNumberSelected(phone)
                return
            }
            postResult(PhoneNumberResult(ResultCode.SUCCESS, null, phone))
            val i2 = opCounterD + 105
            opCounterC = i2 % 128
        }
    }

    /**
     * Keeps only the characters PhoneNumberUtils.isNonSeparator accepts (digits, '+', '*', '#' and
     * the dialing pause and wait characters). For example, "+1 (555) 010-0199" becomes
     * "+15550100199", and empty input gives "".
     */
    private fun stripSeparators(sequence: CharSequence): String {
        // The output can never be longer than the input, so the builder is sized to it up front.
        val builder = StringBuilder(sequence.length)
        val i = opCounterD + 13
        opCounterC = i % 128
        var index = 0
        while (index < sequence.length) {
            val i4 = opCounterD + 37
            opCounterC = i4 % 128
            val charAt = sequence[index]
            if (PhoneNumberUtils.isNonSeparator(charAt)) {
                val i6 = opCounterD + 125
                opCounterC = i6 % 128
                builder.append(charAt)
                if (i6 % 2 == 0) {
                    2 / 0
                }
            }
            index++
            val i7 = opCounterC + 67
            opCounterD = i7 % 128
        }
        return builder.toString()
    }

    /**
     * The second argument to K is the constructor's countryCode, fixed for this presenter; only
     * sequence varies between calls.
     */
    fun isValid(sequence: CharSequence): Boolean {
        // Stays false unless parsing succeeds and isValidNumber confirms the number.
        var valid = false
        try {
            // countryCode serves as the default region, which matters only when the input has no
            // leading '+' country prefix.
            val number = phoneUtil.parse(sequence, countryCode)
            valid = phoneUtil.isValidNumber(number)
            val i = opCounterD + 105
            opCounterC = i % 128
        } catch (e: NumberParseException) {
            // An unparseable number counts as invalid
        }
        val i = opCounterD + 1
        opCounterC = i % 128
        if (i % 2 != 0) {
            return valid
        }
        (null as Any?)!!.hashCode()
        return valid
    }

    /**
     * Clearing cancels an addPhone call still in flight, so handleSuccess and handleError cannot
     * touch the view afterwards.
     */
    fun dispose() {
        val i1 = opCounterC + 1
        opCounterD = i1 % 128
        if (i1 % 2 == 0) {
            disposables.clear()
        } else {
            disposables.clear()
            89 / 0
        }
        val i2 = opCounterC + 89
        opCounterD = i2 % 128
        if (i2 % 2 != 0) {
            (null as Any?)!!.hashCode()
        }
    }

    /**
     * Both branches do the same work: strip separators, then show loading. After that, the number
     * is either posted directly or sent to the repository.
     */
    fun verify(sequence: CharSequence) {
        val i = opCounterC + 33
        opCounterD = i % 128
        val phone: String
        if (i % 2 != 0) {
            phone = stripSeparators(sequence)
            view.setLoading(true)
        } else {
            phone = stripSeparators(sequence)
            view.setLoading(true)
        }
        if (emitResult) {
            // No network call is made here; the stripped number is posted as SUCCESS straight
            // away.
            postResult(PhoneNumberResult(ResultCode.SUCCESS, null, phone))
            val i3 = opCounterD + 5
            opCounterC = i3 % 128
            if (i3 % 2 != 0) {
                return
            }
            87 / 0
            return
        }
        // subscribeOn moves addPhone to the io scheduler and observeOn returns both callbacks to
        // the main thread, where the view is updated. Adding the subscription to disposables lets
        // dispose cancel it.
        disposables.add(
            repository.addPhone(phone, deliverToListener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success -> handleSuccess(phone, success) }, { throwable -> handleError(sequence, throwable) })
        )
    }

    /**
     * Returns ColorRes.invalid when parse throws or its result has no national number, and
     * ColorRes.valid otherwise. The check always runs on the input with a '0' appended, never on
     * the input alone.
     */
    fun getValidationCode(sequence: CharSequence): Int {
        try {
            // For example, input "555" is parsed as "5550" against countryCode; if
            // hasNationalNumber is false, the result is invalid.
            if (!phoneUtil.parse(StringBuilder().append(sequence).append('0').toString(), countryCode).hasNationalNumber()) {
                return ColorRes.invalid
            }
        } catch (e: NumberParseException) {
            return ColorRes.invalid
        }
        val i = opCounterD + 23
        opCounterC = i % 128
        val code = ColorRes.valid
        val i2 = opCounterD + 9
        opCounterC = i2 % 128
        return code
    }

    /**
     * Returns the country calling code for countryCode, not a number type: "US" gives 1 and "DE"
     * gives 49. getCountryCodeForRegion returns 0 for an unknown region.
     */
    fun getNumberType(): Int {
        val i = opCounterD + 9
        opCounterC = i % 128
        val code: Int
        if (i % 2 == 0) {
            code = phoneUtil.getCountryCodeForRegion(countryCode)
            74 / 0
        } else {
            code = phoneUtil.getCountryCodeForRegion(countryCode)
        }
        val i1 = opCounterC + 121
        opCounterD = i1 % 128
        if (i1 % 2 != 0) {
            (null as Array<Any?>?)!!.size
            return code
        }
        return code
    }

    /**
     * Shared by all instances: the cipher key table, the name bytes used to build reflected method
     * names, and the counters used by both the presenter and the cipher.
     */
    companion object {
        /**
         * Eighteen keys: decryptString uses entries 0..15 one per round, then 16 and 17 for the
         * final step of each block.
         */
        private var cipherKeys: IntArray? = null

        @JvmField
        var nameData: ByteArray? = null

        @JvmField
        var nameSeed: Int = 0

        /**
         * Counters used only inside decryptString; like the op counters, they stay in 0..127.
         */
        private var cipherCounterA: Int = 0
        private var cipherCounterB: Int = 0
        private var opCounterD: Int = 0
        private var opCounterC: Int = 0

        /**
         * initNameData must run before any decodeName call, and initKeys before decryptString,
         * which reads keys!! and would throw if cipherKeys were null.
         */
        init {
            nameSeed = 0
            initNameData()
            cipherCounterA = 0
            cipherCounterB = 1
            opCounterD = 0
            opCounterC = 1
            initKeys()
            val i = opCounterD + 69
            opCounterC = i % 128
            if (i % 2 == 0) {
                (null as Array<Any?>?)!!.size
            }
        }

        private fun initKeys() {
            cipherKeys = intArrayOf(
                1618684021, -1702075383, -530312741, -1425574585, -396131146, -1533893171, 479566293, 1755085738,
                917775076, -1186274740, -808817709, -104556062, -1084747386, -1699512390, 737736077, 109662289,
                -1877553263, 354770443,
            )
        }

        private fun initNameData() {
            // initNameData also overwrites the nameSeed of 0 set just before it; decryptString
            // reads nameSeed when it builds a method name.
            nameData = byteArrayOf(4, 119, -96, 27)
            nameSeed = 222
        }

        // Decodes an obfuscated string with the 18-key block cipher; the round helpers are resolved by reflection
        private fun decryptString(encrypted: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encrypted.size * 2)
            // The first pass feeds each key through a reflected one-int static method; keyCount is
            // then taken from this array's size.
            var keys = cipherKeys
            if (keys != null) {
                val i1 = cipherCounterB + 37
                cipherCounterA = i1 % 128
                val count = keys.size
                val transformed = IntArray(count)
                var index = if (i1 % 2 != 0) 1 else 0
                while (index < count) {
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionCache.methods
                        // Found methods are stored in ReflectionCache.methods under a fixed int
                        // key, so the class lookup and name building run only on the first call.
                        var method = cache[1847172405]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 521,
                                Color.alpha(0) + 18,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                            ) as Class<*>
                            val first = 1.toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), second.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[1847172405] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrows the cause of a reflective failure when there is one, so the
                        // exception thrown inside the invoked method is the one that propagates.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The second pass runs cipherKeys through the same cached method again, and its output
            // becomes the round keys.
            var source = cipherKeys
            if (source != null) {
                val count = source.size
                val transformed = IntArray(count)
                val i1 = cipherCounterA + 23
                cipherCounterB = i1 % 128
                var index = 0
                while (index < count) {
                    val i4 = cipherCounterB + 99
                    cipherCounterA = i4 % 128
                    if (i4 % 2 != 0) {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = ReflectionCache.methods
                            var method = cache[1847172405]
                            if (method == null) {
                                val classId = AndroidCharacter.getMirror('0').code + 474
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    19 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    View.getDefaultSize(0, 0).toChar(),
                                ) as Class<*>
                                val first = 1.toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[1847172405] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index *= 1
                    } else {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = ReflectionCache.methods
                            var method = cache[1847172405]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    Color.green(0) + 522,
                                    TextUtils.indexOf("", '0') + 19,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                ) as Class<*>
                                val first = 1.toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[1847172405] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index++
                    }
                }
                source = transformed
            }
            // roundKeys takes keyCount entries from the second pass's output.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // The loop body never assigns state.index itself; state goes to the reflected call at
            // the end of each block.
            while (state.index < encrypted.size) {
                val i1 = cipherCounterB + 45
                cipherCounterA = i1 % 128
                var position = state.index
                // Each pair of ints is split into four 16-bit chars, and left and right are
                // rebuilt from them. For example, 0x12345678 yields chars 0x1234 and 0x5678, and
                // left becomes 0x12345678 again.
                block[0] = (encrypted[position] shr 16).toChar()
                block[1] = encrypted[position].toChar()
                block[2] = (encrypted[position + 1] shr 16).toChar()
                position++
                block[3] = encrypted[position].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // updateKeys is applied to roundKeys before and after each block.
                CipherState.updateKeys(roundKeys)
                // Sixteen Feistel rounds: left is XORed with that round's key and passed through
                // roundFunction, the reflected call combines the result with state, and the halves
                // swap.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = ReflectionCache.methods
                        var method = cache[-908287010]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1233 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.getTrimmedLength("") + 17,
                                View.MeasureSpec.getMode(0).toChar(),
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), second.toShort(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            cache[-908287010] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the swap from the last round, then XORs right with key 16 and left with
                // key 17.
                val oldLeft = state.left
                val newLeft = state.right
                state.left = newLeft
                state.right = oldLeft
                val finalRight = oldLeft xor roundKeys[16]
                state.right = finalRight
                val finalLeft = newLeft xor roundKeys[17]
                state.left = finalLeft
                // ushr keeps the top 16 bits free of sign extension before each half becomes a
                // char.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                CipherState.updateKeys(roundKeys)
                val offset = state.index
                // Each block writes four chars starting at state.index * 2, which is why chars is
                // twice the length of encrypted.
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionCache.methods
                    var method = cache[-1004191036]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            826 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            48 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (35586 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                        ) as Class<*>
                        // This name is the only one built from nameSeed; with nameSeed at 222,
                        // first is 2 and second is 0.
                        val first = (3 and nameSeed).toByte()
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1004191036] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so any spare chars at the end of the last
            // block are dropped.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflected member name from nameData
        private fun decodeName(first: Int, length: Short, offset: Short, out: Array<Any?>) {
            val data = nameData
            var position = 3 - offset * 2
            var value = first + 109
            val size = length * 2 + 1
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            // With no nameData, the starting value is shifted by last.
            if (data == null) {
                value += last
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // This String constructor uses a high byte of 0, so each byte maps to the char
                    // with the same unsigned value (0..255).
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = data!![position] + value
            }
        }
    }
}
