/*
 * Requests the watchlist status from the repository on the IO scheduler and reports it to the view
 * on the main thread as a CustomWatchlistResult. A successful request yields SUCCESS carrying the
 * response's isSuccess flag, and a failed one yields ERROR. submitResult hands a finished result
 * to the SDK-wide result observable. Before logging an error, it rebuilds the log message at
 * runtime in decryptString, using a key table and name table that the companion init fills once
 * when the class loads. decodeName builds the names of helper methods, which are resolved by
 * reflection and cached in ReflectionCache under fixed ids.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CipherState
import com.guard.runtime.lookup.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.BasePresenter
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method

/**
 * Runs the custom watchlist check and forwards its outcome to the view.
 */
class CustomWatchlistPresenter(
    private val repository: WelcomeDataRepository,
    private val view: CustomWatchlistListener
) : BasePresenter(view) {

    /**
     * clear, unlike dispose, keeps the container usable, so loadWatchlist still works after
     * dispose has been called.
     */
    private val disposables = CompositeDisposable()

    fun loadWatchlist() {
        // Both the success and error paths end in onCustomWatchlistProcessed, so each request
        // gives the view exactly one callback unless it is disposed first.
        disposables.add(repository
            .requestStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCheckStatusSuccess(this, it) },
                { onCheckStatusError(this, it) }
            )
        )
    }

    /** Drops a check still running, so that a closed screen is not called back. */
    fun dispose() {
        disposables.clear()
    }

    fun submitResult(result: CustomWatchlistResult) {
        // The result is handed, together with the SDK-wide result observable, to BasePresenter's
        // routeResult.
        routeResult(IncodeWelcome.getInstance().resultObservable(), result)
    }

    companion object {
        /**
         * Filled once by initKeyTable; decryptString maps it into new arrays on each call, so the
         * table itself is never modified.
         */
        private var keyTable: IntArray? = null

        @JvmField
        var nameTable: ByteArray? = null

        @JvmField
        var nameOffset = 0

        /**
         * The order matters: nameOffset is reset and then set to 2 by initNameTable, and every
         * decodeName seed below is derived from it.
         */
        init {
            nameOffset = 0
            initNameTable()
            initKeyTable()
        }

        @JvmStatic
        private fun initNameTable() {
            nameTable = byteArrayOf(75, 43, -95, 66)
            // With nameOffset 2, callers compute first = 0 and second = -1, so decodeName gets
            // lengthSeed 0 and builds a name of size 0 * 2 + 1 = 1.
            nameOffset = 2
        }

        @JvmStatic
        private fun initKeyTable() {
            keyTable = intArrayOf(
                1384864382, -1960162546, -1166117306, 1846815395, -1634118143, -1976912476, 1826287385,
                69653092, -85927493, -120987263, 570826521, 57647467, 528499548, -48392897, -1620673709, -374995306,
                1010741761, -1231525788
            )
        }

        @JvmStatic
        private fun onCheckStatusSuccess(presenter: CustomWatchlistPresenter, response: ResponseSuccess) {
            // ResultCode is SUCCESS whenever the request completes, even if the check itself
            // reports a failure; only a failed request produces ERROR.
            presenter.view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.SUCCESS, response.isSuccess))
        }

        @JvmStatic
        private fun onCheckStatusError(presenter: CustomWatchlistPresenter, e: Throwable) {
            val encoded = intArrayOf(
                1637315229, -1932934488, -659528560, -1831558636, 934431521, 1225929022, 1760625697, 1021415136,
                1097870359, 394741428, -32080861, 1866438443, 434542550, -938020033, 1184291365, -1530175513, 41971264,
                2122283149
            )
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of the packed position moves 33 by at most one. length is how many decoded
            // chars make up the message, so it must stay within encoded.size * 2, which is 18 * 2
            // = 36 here.
            val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 33
            val message = arrayOfNulls<Any>(1)
            // The decoded String comes back through the single-slot message array.
            decryptString(encoded, length, message)
            timber.log.Timber.d(e, (message[0] as java.lang.String).intern())
            // The error path still sends a result to the view, so the screen leaves its spinner
            // state on failure too.
            presenter.view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.ERROR))
        }

        /**
         * Decodes an encrypted string block by block with the key table,
         * whose entries are first transformed through reflectively resolved helpers.
         */
        @JvmStatic
        private fun decryptString(encoded: IntArray, length: Int, out: Array<Any?>) {
            // state carries the block index and the left and right halves between this method and
            // the reflective helpers it receives.
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two chars, so 18 ints give room for 36 chars.
            val chars = CharArray(encoded.size * 2)
            var transformedKeys = keyTable
            if (transformedKeys != null) {
                val count = transformedKeys.size
                val mapped = IntArray(count)
                // Each key goes through a static int-to-int helper found by reflection; it is
                // resolved on the first cache miss and then reused by later keys and later calls.
                for (index in 0 until count) {
                    val key = transformedKeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionCache.cache
                        var method = cache.get(1847172405)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                522 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 19,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            ) as Class<*>
                            // With nameOffset 2, the seeds become first = 0 and second = -1, so
                            // the third argument -second is 1.
                            val first = (nameOffset - 2).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toShort(), (-second).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(1847172405, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own error, while lookup errors without a cause are rethrown as they are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = value
                }
                transformedKeys = mapped
            }
            // The key count comes from the first mapped copy, but the keys are filled from the
            // second mapped copy below.
            val size = transformedKeys!!.size
            val keys = IntArray(size)
            var copiedKeys = keyTable
            if (copiedKeys != null) {
                val count = copiedKeys.size
                val mapped = IntArray(count)
                var index = 0
                while (index < count) {
                    val key = copiedKeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionCache.cache
                        var method = cache.get(1847172405)
                        if (method == null) {
                            val classOffset = 522 - TextUtils.getCapsMode("", 0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(
                                classOffset,
                                18 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val first = (nameOffset - 2).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toShort(), (-second).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(1847172405, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = value
                    index++
                }
                copiedKeys = mapped
            }
            // The round loop reads keys[0] through keys[17], so the table needs at least 18
            // entries; it has exactly 18.
            System.arraycopy(copiedKeys, 0, keys, 0, size)
            state.index = 0
            while (true) {
                val position = state.index
                // The loop ends only when state.index reaches encoded.size; nothing in this method
                // advances it, so the reflective helpers that receive state must do so.
                if (position >= encoded.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                // Each int is split into its high and low 16-bit chars, which are rejoined into
                // the same 32-bit value, so ints position and position+1 become the left and right
                // halves; this requires an even count, and 18 is even.
                block[0] = (encoded[position] shr 16).toChar()
                block[1] = encoded[position].toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                block[3] = encoded[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // mixKeys is applied to the keys before the rounds and again after each block's
                // output.
                CipherState.mixKeys(keys)
                var round = 0
                // Sixteen rounds use keys[0] to keys[15]: the left half is xored with the round
                // key and passed through roundFunction, then the reflective helper's result
                // becomes the new right half while the old right half becomes the left.
                while (round < 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val roundResult = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = ReflectionCache.cache
                        var method = cache.get(-908287010)
                        if (method == null) {
                            val classOffset = ImageFormat.getBitsPerPixel(0) + 1235
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                classOffset,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val first = (nameOffset - 2).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // The third seed here is second + 1, which is 0, whereas the key
                            // lookups use 1, so the seeds differ from those lookups.
                            decodeName(first.toShort(), second.toShort(), (second + 1).toByte(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-908287010, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = roundResult
                    round++
                }
                // The final swap is undone, and the halves are xored with keys[16] and keys[17].
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val finalRight = previousLeft xor keys[16]
                state.right = finalRight
                val finalLeft = keys[17] xor previousRight
                state.left = finalLeft
                // ushr here and shr at the input give the same chars, because toChar keeps only
                // the low 16 bits.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                CipherState.mixKeys(keys)
                val index = state.index
                // A block at index i fills chars 2i to 2i+3, matching ints i and i+1, so index
                // counts ints, not blocks.
                chars[index * 2] = block[0]
                chars[index * 2 + 1] = block[1]
                chars[index * 2 + 2] = block[2]
                chars[index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.cache
                    var method = cache.get(-1004191036)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            825 - KeyEvent.normalizeMetaState(0),
                            47 - ExpandableListView.getPackedPositionChild(0L),
                            (35585 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        ) as Class<*>
                        val offset = nameOffset
                        val first = (offset - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Here the third seed is nameOffset itself, which is 2, so it differs from
                        // both other lookups.
                        decodeName(first.toShort(), (first - 1).toByte().toShort(), offset.toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        // This method is cached under its own id, separate from the key and round
                        // helpers.
                        cache.put(-1004191036, method)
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
         * Builds a reflective method name from the name table.
         */
        @JvmStatic
        private fun decodeName(lengthSeed: Short, startSeed: Short, charSeed: Byte, out: Array<Any?>) {
            // The first byte is charSeed + 109; each later byte is the previous one minus the next
            // table byte, and the table is first read at startSeed + 5 because tableIndex is
            // incremented before each read.
            var current = charSeed + 109
            var tableIndex = startSeed + 4
            // For lengthSeed 0, size is 1 and last is 0, so the loop writes one byte and returns
            // before it reads the table.
            val size = lengthSeed * 2 + 1
            val table = nameTable
            val bytes = ByteArray(size)
            val last = size - 1
            val position0 = 0
            var position = position0
            // If nameTable is null, the first byte is last minus the starting tableIndex instead
            // of the charSeed value.
            if (table == null) {
                current = last + -tableIndex
            }
            while (true) {
                tableIndex++
                bytes[position] = current.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = table!![tableIndex]
                position++
                current += -step
            }
        }
    }

}
