/*
 * Handles a name entered on the name screen: submitName either posts a SUCCESS NameResult at once
 * in offline mode, or sends the name to the repository and posts SUCCESS or ERROR from the
 * callback. Requests run on the RxJava io scheduler, deliver on the Android main thread and are
 * held in one CompositeDisposable. Results reach the SDK's result publisher through postResult and
 * the inherited routeResult. The companion's init fills the static tables that decodeString and
 * decodeMethodName read to build the error log message and the names of reflectively called
 * methods.
 */
package com.telrofen.welcome_sdk.ui.name

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.protect.strings.ArrayCursor
import com.protect.strings.reflect.ReflectionCache
import java.lang.reflect.Method

class NamePresenter(
    private val repository: WelcomeDataRepository,
    view: NameView
) : ScanResultHandler(view) {

    /**
     * Collects the subscription of every request made through requestName.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Sends the name through submitInterviewId, does the work on the io scheduler and delivers
     * success or error to the callback on the main thread.
     */
    private fun requestName(name: String, callback: IncodeWelcome.ResultCallback?) {
        disposables.add(repository.submitInterviewId(name)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response -> notifySuccess(callback, response) },
                { error -> handleError(callback, error) }
            )
        )
    }

    /**
     * Only a response whose isSuccess is true reaches the callback; a false one calls neither
     * onSuccess nor onError, so submitName posts no result for it.
     */
    private fun notifySuccess(callback: IncodeWelcome.ResultCallback?, response: ResponseSuccess) {
        callback?.let {
            if (response.isSuccess) {
                callback.onSuccess()
            }
        }
    }

    /**
     * Logs the failure with a message built by decodeString, then passes the same throwable
     * unchanged to the callback if there is one.
     */
    private fun handleError(callback: IncodeWelcome.ResultCallback?, error: Throwable) {
        timber.log.Timber.e(
            error,
            decodeString(null, ExpandableListView.getPackedPositionType(0L) + 127, null, "").intern()
        )
        callback?.let {
            callback.onError(error)
        }
    }

    /**
     * Looks up the publisher on the IncodeWelcome singleton at each call and hands it with the
     * result to routeResult from ScanResultHandler.
     */
    fun postResult(result: NameResult) {
        val resultPublisher = IncodeWelcome.getInstance().getResultPublisher()
        routeResult(resultPublisher, result)
    }

    fun submitName(name: String) {
        // In offline mode nothing is sent to the repository and the name is reported as accepted
        // straight away.
        if (IncodeWelcome.getInstance().isOfflineMode()) {
            postResult(
                NameResult(
                    ResultCode.SUCCESS,
                    name = name
                )
            )
            return
        }

        // The anonymous callback keeps the name so a successful response can return it in the
        // result.
        requestName(name, object : IncodeWelcome.ResultCallback {
            override fun onSuccess() {
                postResult(
                    NameResult(
                        ResultCode.SUCCESS,
                        name = name
                    )
                )
            }

            // An error result carries the throwable but not the name.
            override fun onError(throwable: Throwable) {
                postResult(
                    NameResult(
                        code = ResultCode.ERROR,
                        error = throwable
                    )
                )
            }
        })
    }

    /**
     * The fields below are shared by every NamePresenter and are set by the init block, not per
     * instance.
     */
    companion object {
        private var keyTable: CharArray? = null
        private var keyMask = 0
        /**
         * With both flags as initKeyTable sets them, decodeString takes the byte-source branch.
         */
        private var preferChars = false
        private var preferBytes = false

        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameSeed = 0

        /**
         * initNameTable runs before initKeyTable and overwrites the zero just assigned, so
         * nameSeed ends as 157.
         */
        init {
            nameSeed = 0
            initNameTable()
            initKeyTable()
        }

        internal fun initKeyTable() {
            preferChars = true
            preferBytes = true
            keyMask = -281996726
            keyTable = charArrayOf()
        }

        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 157
        }

        // Decodes an obfuscated string from one of three sources through the key table,
        // whose characters and mask are first mapped by reflectively loaded helpers.
        private fun decodeString(chars: String?, offset: Int, codes: IntArray?, bytes: String?): String {
            // All three sources are converted up front even though only one branch reads its
            // source.
            val byteSource = bytes?.toByteArray(charset(""))
            val charSource = chars?.toCharArray()
            val cursor = ArrayCursor()
            // Each key character is passed as its code to a reflected static method, and the
            // returned chars replace the table for this call only; keyTable itself is not changed.
            var table = keyTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val charValue: Char
                    try {
                        val arguments = arrayOf<Any?>(table[index].code)
                        val cache = ReflectionCache.cache
                        // The Method is cached under a fixed key, so the class load and lookup
                        // happen only on the first call.
                        var method = cache[-356544116]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                873 - View.MeasureSpec.getMode(0),
                                17 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                        + 64634).toChar()
                            ) as Class<*>
                            // With nameSeed 157, nameSeed and 7 is 5, so base is 5 and count is 0.
                            val base = (nameSeed and 7).toByte()
                            val count = (base - 5).toByte()
                            method = owner.getMethod(
                                decodeMethodName(base, count.toInt(), count.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-356544116] = method
                        }
                        // Argument and result types are those of getMethod just above: one int in,
                        // a Char out.
                        charValue = (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, which for a failure inside the
                        // invoked method is its own exception rather than the reflective wrapper.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                }
                table = mapped
            }
            // The mask goes through another reflected int method, and its result is subtracted
            // from every decoded character.
            val mask = keyMask
            val intValue: Int
            try {
                val arguments = arrayOf<Any?>(mask)
                val cache = ReflectionCache.cache
                var method = cache[-958951840]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        1251 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        19 - TextUtils.indexOf("", ""),
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    // With nameSeed 157, nameSeed and 3 is 1, so base is 1 and count is 0.
                    val base = (nameSeed and 3).toByte()
                    val count = (base - 1).toByte()
                    method = owner.getMethod(
                        decodeMethodName(base, count.toInt(), count.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-958951840] = method
                }
                intValue = (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!preferBytes) {
                if (preferChars) {
                    val source = charSource!!
                    cursor.length = source.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    // Each character is read from the end of the source, so output comes out in
                    // reverse order; the loop has no increment, so cursor.index advances only
                    // through the reflected call given the cursor.
                    while (cursor.index < cursor.length) {
                        val index = cursor.index
                        decoded[index] =
                            (table!![source[cursor.length - 1 - index].code - offset].code - intValue).toChar()
                        try {
                            val cache = ReflectionCache.cache
                            var method = cache[1349624526]
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = ReflectionCache.loadClass(
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                            + 521,
                                    -16777198 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                method = owner.getMethod(
                                    decodeMethodName(base, base.toInt(), base.toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[1349624526] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
                // This branch advances its own index, so no reflected call is needed.
                val source = codes!!
                cursor.length = source.size
                val decoded = CharArray(cursor.length)
                var index = 0
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    if (index >= cursor.length) {
                        break
                    }
                    decoded[index] = (table!![source[cursor.length - 1 - index] - offset].code - intValue).toChar()
                    index++
                }
                return String(decoded)
            }
            // Same reversed lookup as the char branch, except the offset is added to the signed
            // byte instead of subtracted.
            val source = byteSource!!
            cursor.length = source.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            // As in the char branch, progress depends on the reflected call changing cursor.index.
            while (cursor.index < cursor.length) {
                val index = cursor.index
                decoded[index] = (table!![source[cursor.length - 1 - index] + offset].code - intValue).toChar()
                try {
                    val cache = ReflectionCache.cache
                    var method = cache[1349624526]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            522 - ExpandableListView.getPackedPositionGroup(0L),
                            18 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        method = owner.getMethod(
                            decodeMethodName(base, base.toInt(), base.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[1349624526] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        // Builds a method name from the running sums of the name byte table.
        private fun decodeMethodName(base: Byte, count: Int, start: Short): String {
            // Builds length = 1 - 3 * count bytes: the first is 108 - base and each later one adds
            // the next nameBytes entry from position start * 3 + 4, so count 0 gives one byte and
            // the table is not read.
            var position = start * 3 + 4
            var value = 108 - base
            val length = 1 - count * 3
            val table = nameBytes
            val decoded = ByteArray(length)
            var index = 0
            // Without a table the first byte is length + position instead.
            if (table == null) {
                value = length + position
                position++
            }
            while (true) {
                decoded[index] = value.toByte()
                if (++index == length) {
                    // Each byte is widened with and 0xff so values above 127 become chars 128 to
                    // 255, not negatives.
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                value += table!![position]
                position++
            }
        }
    }
}
