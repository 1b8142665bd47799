/*
 * Submits an entered email and publishes an EmailAddressResult to IncodeWelcome's result emitter.
 * In offline mode the email is reported as SUCCESS at once; otherwise repository.submitFeedback
 * runs on the io scheduler, is observed on the main thread, and its outcome is mapped to SUCCESS
 * or ERROR through a ResultCallback. Errors are logged through Timber with a message built at
 * runtime by decodeString, which calls two methods found reflectively and cached in
 * ReflectionCache, whose names come from decodeMethodName.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecodeCursor
import com.guard.runtime.reflect.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method

class EmailAddressPresenter2(
    private val repository: WelcomeDataRepository,
    private val emailView: EmailAddressPresenter
) : ScanResultHandler(emailView) {

    /**
     * Holds the submitFeedback subscriptions created in handleCallback.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The activity's cancel path and every outcome of processEmail end here, so all results leave
     * through one emitter.
     */
    fun deliverResult(result: EmailAddressResult) {
        val welcome = IncodeWelcome.getInstance()
        publishResult(welcome.getResultEmitter(), result)
    }

    fun submitEmail(email: String) {
        processEmail(email)
    }

    private fun processEmail(email: String) {
        val welcome = IncodeWelcome.getInstance()
        // Offline mode skips the network, and the email is reported as successful without being
        // sent.
        if (welcome.isOfflineMode()) {
            deliverResult(
                EmailAddressResult(
                    resultCode = ResultCode.SUCCESS,
                    email = email
                )
            )
            // The return keeps the offline path from also starting a network request.
            return
        }
        // On success the result carries the submitted email; on error it carries the throwable and
        // no email.
        handleCallback(email, object :
            IncodeWelcome.ResultCallback {
            override fun onSuccess() {
                deliverResult(
                    EmailAddressResult(
                        resultCode = ResultCode.SUCCESS,
                        email = email
                    )
                )
            }

            override fun onError(throwable: Throwable) {
                deliverResult(
                    EmailAddressResult(
                        resultCode = ResultCode.ERROR,
                        error = throwable
                    )
                )
            }
        })
    }

    /**
     * With a null callback the request still runs, but its outcome is only logged on error and
     * dropped on success.
     */
    fun handleCallback(
        email: String,
        callback: IncodeWelcome.ResultCallback?
    ) {

        disposables.add(
            repository.submitFeedback(email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { success ->
                        notifySuccess(success, callback)
                    },
                    { throwable ->
                        handleError(throwable, callback)
                    }
                )
        )
    }

    private fun notifySuccess(
        success: ResponseSuccess,
        callback: IncodeWelcome.ResultCallback?
    ) {
        // A response whose isSuccess is false calls neither onSuccess nor onError, so no result is
        // delivered for that submission.
        if (callback != null && success.isSuccess) {
            callback.onSuccess()
        }
    }

    private fun handleError(
        throwable: Throwable,
        callback: IncodeWelcome.ResultCallback?
    ) {
        val key = KeyEvent.keyCodeFromString("") + 58099
        val message = arrayOfNulls<Any>(1)
        // decodeString returns through the one-slot array, so the message is read from message[0]
        // afterwards.
        decodeString("", key, message)
        // The error is logged before the callback, so it is recorded even when the callback is
        // null.
        timber.log.Timber.e(
            throwable,
            (message[0] as String).intern()
        )
        callback?.onError(throwable)
    }

    companion object {
        /**
         * Combined by XOR with a fixed constant in decodeString to form the mask applied to every
         * mixed value.
         */
        private val keyLong: Long = -1167429946932001372L

        @JvmField
        var keyBytes3: ByteArray? = byteArrayOf()

        // Restores an obfuscated string, one character at a time, through methods
        // looked up reflectively in the decoder runtime.
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val mixed = LongArray(length)
            cursor.index = 0
            // The loop never advances cursor.index itself, so it relies on the second reflective
            // call, invoked with the cursor, to move it forward.
            while (cursor.index < chars.size) {
                val index = cursor.index
                val c = chars[index]
                val value = try {
                    val cache = ReflectionCache.methodCache
                    // Caching under a fixed key means the class load and name building happen only
                    // until the first successful lookup.
                    var method = cache[-32782552]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            160 - (ViewConfiguration.getScrollBarSize() shr 8),
                            -16777186 - Color.rgb(0, 0, 0),
                            (28334 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 1
                        val nameLength = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toInt(), nameLength, nameLength.toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-32782552] = method
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
                // The Long returned for each character is masked with the same XOR value on every
                // position.
                mixed[index] = value xor (keyLong xor 0xcad5a7237598fa90uL.toLong())
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1362531101]
                    if (method == null) {
                        val classId = 872 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 18,
                            ((Process.myPid() shr 22) + 64635).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameLength = nameStart
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toInt(), nameLength, nameLength.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1362531101] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset because the first pass left the cursor at the end of the input.
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                // toInt().toChar() keeps only the low 16 bits of each mixed value as the output
                // character.
                result[index] = mixed[index].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    // This uses the same cache key as the first pass, so the method found there is
                    // reused without another lookup.
                    var method = cache[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            873 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.indexOf("", "", 0) + 17,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 64635).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameLength = nameStart
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toInt(), nameLength, nameLength.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1362531101] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds the name of a decoder method from a start value and the key bytes.
        private fun decodeMethodName(offset: Int, lengthFactor: Byte, start: Short, out: Array<Any?>) {
            val keys = keyBytes3
            var value = 113 - offset
            // Every call here passes lengthFactor 0, so size is 1, last is 0, and the loop writes
            // only the starting value (113 - offset) and returns without reading keys.
            val size = lengthFactor * 3 + 1
            var keyIndex = 4 - start * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            // With null key bytes the starting value becomes last plus keyIndex, and reading
            // begins one index later.
            if (keys == null) {
                value = last + keyIndex
                keyIndex++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has one
                    // character per byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = keys!![keyIndex]
                keyIndex++
                value = next + value
            }
        }
    }
}
