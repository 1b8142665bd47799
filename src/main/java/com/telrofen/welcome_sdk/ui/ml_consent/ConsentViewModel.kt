/*
 * Fetches consent text for a regulation type, language and type, keeps the returned key as a
 * session token, and shows the text through the router. Submitting a choice sends it with that
 * token and publishes a MachineLearningConsentResult to the result subject of the IncodeWelcome
 * instance. Both calls run on the io scheduler, deliver on the main thread and are held in one
 * CompositeDisposable that dispose clears. requestConsent sends whatever sessionToken holds, which
 * is null until a fetch has succeeded. Log messages are decoded at run time by a block routine in
 * the companion object, which looks up its helper methods by reflection and caches them in
 * ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.protection.strings.CipherState
import com.protection.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.StringBundle
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.disposables.CompositeDisposable

import java.lang.reflect.Method

/**
 * The same router goes to the ScanResultHandler base and is used here to show the fetched consent
 * text.
 */
class ConsentViewModel(
    private val consentService: WelcomeDataRepository,
    private val router: MachineLearningConsentView
) : ScanResultHandler(router) {

    /**
     * Both the fetch and the submit subscriptions go here, so one clear cancels whichever is still
     * pending; clear, unlike dispose, leaves the container usable for later calls.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Stays null until onTokenReceived stores a bundle key, and is passed as it stands to
     * submitVerification.
     */
    private var sessionToken: String? = null
    /**
     * The choice passed to the latest requestConsent call.
     */
    private var requestedConsent: Boolean = false

    /**
     * A successful fetch goes to onTokenReceived, which stores the token and shows the text; a
     * failed fetch is only logged, so no result is published and any earlier token is kept.
     */
    fun updateConsent(regulationType: String, language: String, type: String) {
        subscriptions.add(
            consentService
                .fetchDocumentStatus(regulationType, language, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onTokenReceived(
                        this,it
                    ) },
                    { e -> logError(e) }
                )
        )
    }

    /**
     * On success, isConsented is the consented argument, and only if the response's isSuccess
     * holds. On failure, an ERROR result carries the throwable.
     */
    fun requestConsent(consented: Boolean) {
        // Stored before the request starts so that onConsentSuccess can read it; a second call
        // before the first reply overwrites it, and any success callback still pending reads the
        // newer value.
        requestedConsent = consented
        subscriptions.add(
            consentService
                .submitVerification(consented, sessionToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onConsentSuccess( this,it) },
                    { e -> onConsentError(this,e) }
                )
        )
    }

    /** Drops a fetch or submit still running, so that a closed screen is not called back. */
    fun dispose() = subscriptions.clear()

    /**
     * Passes the result, together with the result subject taken from the IncodeWelcome instance,
     * to routeResult.
     */
    fun publishResult(result: MachineLearningConsentResult) {
        routeResult(IncodeWelcome.getInstance().getResultSubject(), result)
    }


    companion object{

        /**
         * The key is stored before the text is shown, so a choice made once the text is visible is
         * submitted with this token.
         */
        private fun onTokenReceived(
            viewModel: ConsentViewModel,
            bundle: StringBundle
        ) {

            viewModel.let {
                it.sessionToken = bundle.key

                viewModel.router.showConsentText(bundle.value)
            }

        }

        /**
         * Logs a decoded message together with the throwable, then publishes an ERROR result.
         */
        private fun onConsentError(viewModel: ConsentViewModel, e: Throwable) {

            // With a data value of 0 the fraction is 0, so the sign test adds 0 and length is 23,
            // one short of the 24 chars that 12 ints decode to.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            timber.log.Timber.e(e, decryptString2(
                ints = intArrayOf(
                    -728372783,
                    -2063588136,
                    217951324,
                    1602929644,
                    129833260,
                    -931107735,
                    -661082472,
                    138987308,
                    1918622960,
                    603556311,
                    -1455017943,
                    1854517924
                ),
                length = 23 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                out = arrayOfNulls(1)
            ).intern())
            // Publishing here, rather than only logging, lets the caller of the consent screen
            // learn that the submit failed.
            viewModel.publishResult(
                MachineLearningConsentResult(
                    resultCode = ResultCode.ERROR,
                    throwable = e
                )
            )
        }


        private fun onConsentSuccess(
            viewModel: ConsentViewModel,
            success: ResponseSuccess
        ) {

            // Example: if the user agreed but the response has isSuccess false, the result code is
            // still SUCCESS while isConsented is false.
            viewModel.publishResult(
                MachineLearningConsentResult(
                    resultCode = ResultCode.SUCCESS,
                    throwable = null,
                    isConsented = viewModel.requestedConsent && success.isSuccess
                )
            )
        }


        /**
         * Used only for a failed fetch; Color.blue(0) is 0, so length is 23. The int array differs
         * from the one in onConsentError only in its third pair.
         */
        private fun logError(e: Throwable) {

            timber.log.Timber.e(e, decryptString2(
                ints = intArrayOf(
                    -728372783,
                    -2063588136,
                    217951324,
                    1602929644,
                    -420393568,
                    -1038075862,
                    -661082472,
                    138987308,
                    1918622960,
                    603556311,
                    -1455017943,
                    1854517924
                ),
                length = 23 - Color.blue(0),
                out = arrayOfNulls(1)
            ).intern())
        }

        /**
         * Read by buildString. It is set once by the companion init, and being a JvmField it stays
         * writable from outside this class.
         */
        @JvmField
        var keyBytes4: ByteArray? = null

        /**
         * Eighteen ints: indices 0 to 15 feed the sixteen rounds of decryptString2, and 16 and 17
         * are applied after the last round.
         */
        private var keys: IntArray? = null

        /**
         * Both tables are filled when the companion is first initialised, which happens before any
         * of its decode calls can run.
         */
        init {
            initKeyBytes()
            initKeys3()
        }

        private fun initKeyBytes() {
            keyBytes4 = byteArrayOf(53, 30, -55, 87)
        }
        private fun initKeys3() {
            keys = intArrayOf(
                2058519101,
                1567856142,
                584048985,
                -1019774899,
                611224458,
                -361156189,
                -2088442376,
                1114372220,
                -858815171,
                326353645,
                -2146522563,
                -1059082204,
                -323524085,
                831248917,
                554580767,
                1743891961,
                1711875544,
                1678404656
            )
        }

        // Decodes a string packed as pairs of ints; the round keys are first passed through a reflectively resolved transform.
        private fun decryptString2(ints: IntArray, length: Int, out: Array<Any?>): String {
            val cipherState = CipherState()
            val cs = CharArray(4)
            // Each input int yields two chars, and length then trims the result, for example 24
            // chars cut to 23.
            val decoded = CharArray(ints.size * 2)
            val firstSource = keys
            var transformedKeys = firstSource
            // This first mapping is used only for its size, which becomes keyCount; the values
            // copied into roundKeys come from the second mapping below.
            if (firstSource != null) {
                val mapped = IntArray(firstSource.size)
                for (index in firstSource.indices) {
                    mapped[index] = try {
                        val args = arrayOf<Any?>(firstSource[index])
                        val cache = ReflectionCache.methodCache
                        // The looked-up Method is cached under a fixed integer key, so the class
                        // lookup and name building run only on the first call and later calls
                        // reuse it.
                        var method: Any? = cache[1847172405]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val target = ReflectionCache.resolveClass(
                                522 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                19 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // With lengthBase 0, buildString produces a one-character method name.
                            buildString(first.toShort(), second.toShort(), second, name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[1847172405] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflective invocation wraps failures, so the cause is rethrown to
                        // surface the exception raised inside the invoked method.
                        throw e.cause ?: e
                    }
                }
                transformedKeys = mapped
            }
            // The double bang throws if keys was never set.
            val keyCount = transformedKeys!!.size
            val roundKeys = IntArray(keyCount)
            val secondSource = keys
            var sourceKeys = secondSource
            if (secondSource != null) {
                val mapped = IntArray(secondSource.size)
                for (index in secondSource.indices) {
                    mapped[index] = try {
                        val args = arrayOf<Any?>(secondSource[index])
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache[1847172405]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 522,
                                18 - TextUtils.getTrimmedLength(""),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(first.toShort(), second.toShort(), second, name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[1847172405] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = mapped
            }
            // Round keys live in a separate array because transformKeys changes them for every
            // block, while keys itself stays as initialised.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            cipherState.values = 0
            // cipherState.values is the index of the next input int; each pass consumes two ints
            // and writes four chars.
            while (true) {
                val blockIndex = cipherState.values
                if (blockIndex >= ints.size) {
                    // The decoded string is also placed in out[0], so callers can get it from
                    // either the return value or the array.
                    return String(decoded, 0, length).also { out[0] = it }
                }
                // Each int is split into its high and low 16 bits; toChar keeps only the low 16
                // bits, so the sign bits that shr carries in do not matter.
                cs[0] = (ints[blockIndex] shr Int.SIZE_BITS - 16).toChar()
                cs[1] = (ints[blockIndex]).toChar()
                cs[2] = (ints[blockIndex + 1] shr Int.SIZE_BITS - 16).toChar()
                cs[3] = (ints[blockIndex + 1]).toChar()
                // Rebuilds the original int, for example chars 1 and 2 give 65536 plus 2, which is
                // 0x00010002.
                cipherState.left = (cs[0].code shl 16) + cs[1].code
                cipherState.right = (cs[2].code shl 16) + cs[3].code
                // Keys are transformed before and after each block, so every block is decoded with
                // keys that depend on its position.
                CipherState.transformKeys(roundKeys)
                var intermediateInt2 = 0
                // Each of the 16 rounds mixes the left half with one round key, computes a round
                // result from the mixed value through the reflected method, then shifts right into
                // left and the result into right.
                while (intermediateInt2 < 16) {
                    cipherState.left = cipherState.left xor roundKeys[intermediateInt2]
                    val mixed = CipherState.roundFunction(cipherState.left)
                    val roundResult: Int = try {
                        val args = arrayOf<Any?>(cipherState, mixed, cipherState, cipherState)
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache[-908287010]
                        if (method == null) {
                            val packedType = ExpandableListView.getPackedPositionType(0L) + 1234
                            val uptime = SystemClock.uptimeMillis()
                            val target = ReflectionCache.resolveClass(
                                packedType,
                                18 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                KeyEvent.keyCodeFromString("").toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            buildString(first.toShort(), second.toShort(), second, name)
                            method = target.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-908287010] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipherState.left = cipherState.right
                    cipherState.right = roundResult

                    intermediateInt2++
                }
                // Undoes the swap made by the last round, then applies the two remaining keys to
                // the halves.
                val intermediateInt3: Int = cipherState.left
                cipherState.left = cipherState.right
                cipherState.right = intermediateInt3
                cipherState.right = cipherState.right xor roundKeys[16]
                cipherState.left = cipherState.left xor roundKeys[17]
                // ushr shifts in zeros, and toChar keeps the 16 bits that make up each output
                // char.
                cs[0] = cipherState.left.ushr(Int.SIZE_BITS - 16).toChar()
                cs[1] = cipherState.left.toChar()
                cs[2] = cipherState.right.ushr(Int.SIZE_BITS - 16).toChar()
                cs[3] = cipherState.right.toChar()
                CipherState.transformKeys(roundKeys)
                // The block index counts ints, so doubling it gives the char offset; block index 2
                // writes chars 4 to 7.
                val intermediateInt4: Int = cipherState.values * 2
                decoded[intermediateInt4] = cs[0]
                decoded[intermediateInt4 + 1] = cs[1]
                decoded[intermediateInt4 + 2] = cs[2]
                decoded[intermediateInt4 + 3] = cs[3]
                // Advances the block position held in the cipher state.
                try {
                    // If this call did not move cipherState.values forward, the loop would never
                    // reach its exit test.
                    val args = arrayOf<Any?>(cipherState, cipherState)
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1004191036]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 825
                        val classLength = 47 - ImageFormat.getBitsPerPixel(0)
                        val uptime = SystemClock.uptimeMillis()
                        val target = ReflectionCache.resolveClass(
                            classIndex,
                            classLength,
                            (35586 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val first: Byte = 2
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildString(first.toShort(), second.toShort(), second, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1004191036] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a short member name from a start value and the key byte table.
        private fun buildString(seed: Short, indexBase: Short, lengthBase: Byte, out: Array<Any?>) {
            val table = keyBytes4
            // With indexBase 0 the table index starts at 3; it is incremented before each table
            // read.
            var index = 3 - (4 * indexBase)
            var value = seed + 109
            // lengthBase 0 gives length 1, so the loop writes one byte and breaks before it reads
            // the table.
            val length = 1 - (lengthBase * 4)
            val bytes = ByteArray(length)
            // A null table is handled only by changing the start value; any length above 1 would
            // still reach the table and throw.
            if (table == null) {
                value = index + length
            }
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    break
                }
                value += table!![index]
                position = next
            }
            // ISO_8859_1 turns each byte into exactly one char, so the name has length chars.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }

}
