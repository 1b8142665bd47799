package com.telrofen.welcome_sdk.ui.camera.id_validation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.app.Activity
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.util.TypedValue
import android.view.ViewConfiguration
import com.runtime.strings.CharCounter
import com.runtime.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultBean
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isSuccessful
import androidx.core.util.Pair
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * Presenter that orchestrates validation for the ID capturing process.
 *
 *
 * It validates scan results by checking whether they were successful. In case they were not,
 * the flow is diverted to [ReferredToExecutiveActivity] via
 * [navigateAfterValidation]. In case of validation success (or no scan
 * required), the current [IdProcessResult] is published back to
 * IncodeWelcome's internal observable (see [IncodeWelcome.getInternalObservable]).
 *
 * When IncodeWelcome is in test mode no request is sent; instead a successful result with dummy
 * OCR data is published after [TIMEOUT_FAIL_1M] seconds.
 *
 */
internal class IdValidationPresenter(
    private val scanRepository: WelcomeDataRepository,
    private val view: ProcessIdData
) : ScanResultHandler(view) {

    private val disposables = CompositeDisposable()
    private var visible: Boolean = true

    private var processResult: IdProcessResult? = null
    private var scanBean: FaceResultBean? = null

    companion object {
        private val TIMEOUT_FAIL_1M = 2L

        @JvmField
        var methodNameBytes: ByteArray? = null

        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'

        init {
            initNameBytes()
            initKeys()
        }

        private fun initKeys() {
            key3 = '\u7cd4'
            key1 = '\u29aa'
            key2 = '\u990e'
            key0 = '\u29e8'
        }

        private fun initNameBytes() {
            methodNameBytes = byteArrayOf()
        }

        /**
         * Decodes an obfuscated string block by block and stores the first [length] chars in out[0].
         */
        private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val counter = CharCounter()
            val decoded = CharArray(chars.size)
            counter.valueOf = 0
            val block = CharArray(2)
            while (true) {
                val index = counter.valueOf
                if (index >= chars.size) {
                    out[0] = String(decoded, 0, length)
                    return
                }
                block[0] = chars[index]
                block[1] = chars[index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val mixedLeft = (block[0].code + sum) xor
                        ((block[0].code shl 4) + (key0.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val shiftedLeft = block[0].code ushr 5
                    val firstKey = key1
                    val cache = ReflectionCache.cache
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstKey.code)
                        var method: Any? = cache[-1039995665]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1505,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType, intType, intType)
                            cache[-1039995665] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = newRight
                    val left = block[0]
                    val mixedRight = (block[1].code + sum) xor
                        ((block[1].code shl 4) + (key2.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    val secondKey = key3
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(left.code, mixedRight, shiftedRight, secondKey.code)
                        var method: Any? = cache[-1039995665]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                1506 - (Process.getThreadPriority(0) + 20 shr 6),
                                (Process.myPid() shr 22) + 37,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType, intType, intType)
                            cache[-1039995665] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val position = counter.valueOf
                decoded[position] = block[0]
                decoded[position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    val cache = ReflectionCache.cache
                    var method: Any? = cache[1505494523]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            592 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            Color.blue(0) + 18,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[1505494523] = method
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
         * Decodes a method name from [methodNameBytes] and stores it in out[0].
         */
        private fun decodeMethodName(lengthSeed: Int, indexSeed: Short, valueSeed: Int, out: Array<Any?>) {
            var index = 3 - indexSeed * 2
            val size = 1 - lengthSeed * 3
            var current = valueSeed * 4 + 122
            val data = methodNameBytes
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            if (data == null) {
                position = 0
                current = -last + current
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                position++
                current = -data!![index] + current
            }
        }
    }

    /**
     * In case this presenter is used to force an ID scan process, start it automatically.
     * @param nfcRequired if the scan requires NFC or not.
     */
    fun startScan(nfcRequired: Boolean) {
        if (IncodeWelcome.getInstance().isTestMode()) {
            scheduleTimeout()
            return
        }

        disposables.add(
            scanRepository.submitFaceProcess(nfcRequired)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { scanResponse -> handleScanResult(this, scanResponse) },
                    { t -> handleScanError(this, t) })
        )
    }

    /**
     * If there is no immediate need for Validation, it forwards the cached result coming straight
     * from id scan process.
     */
    fun publishCurrentResult() {
        postResult(resultOrError())
    }

    private fun resultOrError() = processResult ?: error()

    /**
     * Publishes the result to the internal observable.
     */
    private fun postResult(result: IdProcessResult) {
        val publisher = IncodeWelcome.getInstance().getInternalObservable()
        routeResult(publisher, result)
    }

    /**
     * Tells the activity to navigate differently depending on the scan result. If validation
     * did not succeed it goes to [ReferredToExecutiveActivity], otherwise it continues with
     * the result back in IncodeWelcome.
     * @param validationSuccess true if the scan went well, false otherwise
     */
    private fun navigateAfterValidation(validationSuccess: Boolean) {
        // If the scan went through correctly or the screen is not visible, we won't interrupt for
        // id validation.
        if (validationSuccess || !visible) {
            publishCurrentResult()
            return
        }

        ReferredToExecutiveActivity.start(listener.getContext() as Activity)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * After retrieving the transaction results
     */
    private fun handleScanResult(presenter: IdValidationPresenter, response: Pair<IdProcessResult, FaceResultBean>) {
        presenter.processResult = response.first
        presenter.scanBean = response.second
        presenter.checkScanValidity()
    }

    /**
     * Resolves whether the current Scan has been valid or not.
     */
    private fun checkScanValidity() {
        val result = scanRepository.getIdScanResult()
        val cacheResult = scanRepository.getCachedIdScanResult()

        val isResultValid: Boolean = if (result != null) { // ID or OCR has been scanned
            if (result.chosenIdType == IdScan.IdType.PASSPORT) {
                result.isSuccessful()
            } else {
                val shouldCompareScan: Boolean = scanBean?.isScanComplete() == true
                if (shouldCompareScan) {
                    result.isSuccessful()
                } else {
                    if (result.isSuccessful()) {
                        cacheResult != null && cacheResult.isSuccessful()
                    } else {
                        false
                    }
                }
            }
        } else {
            true
        }

        navigateAfterValidation(isResultValid)
    }

    private fun handleScanError(presenter: IdValidationPresenter, throwable: Throwable) {
        if (throwable is NoConnectivityException) {
            (listener as BaseScreenActivity).requestFinishSilently()
            return
        }

        val message = arrayOfNulls<Any>(1)
        decodeString("", 19 - (Process.myPid() shr 22), message)
        Timber.e(throwable, (message[0] as String).intern())
        postResult(error())
    }

    /**
     * Publishes a successful result with dummy OCR data after a delay.
     */
    private fun scheduleTimeout() {
        Observable.timer(TIMEOUT_FAIL_1M, TimeUnit.SECONDS)
            .subscribe(
                { t -> onDelayElapsed(this, t) },
                { t -> onDelayError(this, t) }
            )
    }

    private fun onDelayElapsed(presenter: IdValidationPresenter, aLong: Long?) {
        postResult(success())
    }

    // Creates an IdProcessResult with error code
    private fun error(): IdProcessResult {
        return IdProcessResult(ResultCode.ERROR)
    }

    // Creates an IdProcessResult with success code
    private fun success(): IdProcessResult {
        return IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDummy())
    }

    private fun onDelayError(presenter: IdValidationPresenter, throwable: Throwable) {
        postResult(IdProcessResult(ResultCode.ERROR, IncodeWelcome.OCRData.createDummy()))
    }
}
