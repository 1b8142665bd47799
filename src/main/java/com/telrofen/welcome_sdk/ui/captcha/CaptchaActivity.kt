/*
 * Runs a verification screen that shows a server-supplied captcha code, takes a six-character
 * entry from the user, and submits it through WelcomeDataRepository. Each fetch and verify call
 * runs on the RxJava io scheduler, reports back on the main thread, and is held in one
 * CompositeDisposable. A 30-second CountDownTimer is restarted after every displayed code and
 * fetches a fresh code when it runs out. The outcome reaches the SDK result listener as a
 * CaptchaResult with SUCCESS, ERROR or USER_CANCELLED, and then the activity finishes. Companion
 * helpers rebuild the intent extra name and reflective method names at run time from stored char
 * and byte arrays.
 */
package com.telrofen.welcome_sdk.ui.captcha

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.PluralsRes
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringRes
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.ui.otp.OtpListener
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.view.preventDoubleClick
import com.telrofen.welcome_sdk.commons.view.setTextColorRes
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.RequiredStringField
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.databinding.OtpScreenBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CaptchaResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.strings.decoder.DecodeCursor
import com.strings.decoder.cache.ReflectionCache
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class CaptchaActivity : BaseScreenActivity() {

    override val modules: Modules = Modules.OTP
    override val screenName: ScreenName = ScreenName.OTP

    /**
     * Holds every fetch and verify subscription so that onDestroy can dispose them together and no
     * callback touches the views after the activity is gone.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var binding: OtpScreenBinding

    /**
     * Resolved once, when the activity is constructed, from the SDK singleton's component.
     */
    private val sessionRepository: WelcomeDataRepository = IncodeWelcome.getInstance().getComponent().sessionRepository()

    /**
     * Created in onCreate. It is started after each code is displayed and cancelled in onPause and
     * submitCode.
     */
    private lateinit var resendTimer: CountDownTimer
    /**
     * Counts verification failures that were answered with a resend. It is never reset, so the
     * third failure ends the screen.
     */
    private var retryCount: Int = 0
    /**
     * Set when the resend note is shown and cleared by the next input change, which also hides
     * that note.
     */
    private var codeSent = false

    override fun onBackPressed() {
        // The cancel result is reported only when the user confirms the dialog. Dismissing it
        // keeps the screen open.
        showCancelDialog { _, _->
            hideKeyboard(findViewById(android.R.id.content))
            IncodeWelcome.getInstance().resultListener.onCaptchaFinish(CaptchaResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtpScreenBinding.inflate(layoutInflater, null)
        setContentView(binding.root)

        // Three arguments for decrypt are computed from platform calls and literals. decrypt
        // writes the resulting string into localOutInt[0].
        val pixelsWide: Int = (KeyEvent.getMaxKeyCode() shr 16) + 28
        val aChar: Char = ((ExpandableListView.getPackedPositionGroup(0L) + 35227).toChar())
        val threadTimeMillis: Long = SystemClock.currentThreadTimeMillis()
        val compareTo: Int = 1 - threadTimeMillis.compareTo(-1L)
        val localOutInt = arrayOfNulls<Any>(1)
        decrypt(pixelsWide, aChar, compareTo, localOutInt)

        // The decoded string is used as the name of a boolean intent extra. A missing extra reads
        // as false.
        val updatedFromCaptchaScreen = intent
            .getBooleanExtra((localOutInt[0] as String).intern(), false)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Applied only below API 24.
            window.setSoftInputMode(53)
        }

        EventUtils.sendEvent(sessionRepository, Event.START_OTP, modules)

        // When the flag is set, a fresh code is requested; otherwise the value cached in the
        // repository is shown at once.
        if (updatedFromCaptchaScreen) {
            loadCaptcha()
        } else {
            showCaptcha(sessionRepository.captchaValue)
        }

        binding.otpInput.requestFocus()
        binding.button.setOnClickListener {
            binding.button.preventDoubleClick()
            submitCode()
        }

        // Counts down 30 seconds in one-second ticks. On finish it requests a new code and empties
        // the input, and a successful load starts the timer again.
        resendTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(30), 1000) {
            override fun onFinish() {
                loadCaptcha()
                binding.otpInput.clearOtp()
            }

            override fun onTick(leftTime: Long) {
                // Adds one so that the display rounds up. For example, 29400 ms gives 29 + 1 = 30
                // and 4200 ms gives 4 + 1 = 5.
                val leftSec = leftTime / 1000 + 1
                // Only the tick that shows exactly 5 switches to the warning colour.
                // onCaptchaLoaded and submitCode set the default colour again.
                if (leftSec == 5L) {
                    binding.text2.setTextColorRes(ColorRes.timerWarning)
                }
                binding.text2.text =
                    resources.getQuantityString(
                        PluralsRes.secondsLeft,
                        leftSec.toInt(),
                        leftSec.toInt()
                    )
            }

        }
    }

    override fun onDestroy() {
        // Disposing first stops pending network callbacks before the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops ticks while the screen is in the background. Because onResume fetches again, the
        // countdown starts over rather than continuing.
        resendTimer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first one after onCreate, fetches a new code and hides any
        // leftover resend note.
        loadCaptcha()
        binding.text3.visibility = View.INVISIBLE
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. Success
     * shows the code and restarts the timer; failure ends the screen with ERROR.
     */
    private fun loadCaptcha() {
        disposables.add(
            sessionRepository.fetchCaptcha()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onCaptchaLoaded, ::onCaptchaLoadError)
        )
    }

    private fun onCaptchaLoadError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        finishWithError(throwable)
    }

    /**
     * Resets the timer text to the default colour before restarting the countdown, undoing the
     * five-second warning.
     */
    private fun onCaptchaLoaded(body: RequiredStringField) {
        showCaptcha(body.value)
        with(binding.text2) {
            setTextColorRes(ColorRes.timerDefault)
        }
        resendTimer.start()
    }

    /**
     * Replaces the progress view with the code and attaches the listener that controls the submit
     * button and the resend note.
     */
    private fun showCaptcha(text: String) {
        binding.apply {
            text1.setText(text)
            progressContainer.visibility = View.GONE
            text1.visibility = View.VISIBLE
            otpInput.setOtpListener(object : OtpListener {
                override fun onOtpChanged() {
                    if (codeSent) {
                        text3.visibility = View.INVISIBLE
                        codeSent = false
                    }
                    // The button is enabled only for exactly six characters. Null or empty input
                    // leaves it disabled.
                    button.isEnabled = !otpInput.currentOtp().isNullOrEmpty() && otpInput.currentOtp().length == 6
                }

                override fun onOtpComplete(code: String) {
                    hideKeyboard(findViewById(android.R.id.content))
                }
            })
        }
    }

    /**
     * The typed code is read before the UI changes. The timer is cancelled so that its onFinish
     * cannot load a new code while verification is in flight.
     */
    private fun submitCode() {
        with(binding) {
            val otpTyped = otpInput.currentOtp()
            progressContainer.visibility = View.VISIBLE
            text1.visibility = View.INVISIBLE
            button.isEnabled = false
            text2.setTextColorRes(ColorRes.timerDefault)
            text2.setText(StringRes.verifying)
            resendTimer.cancel()
            disposables.add(
                sessionRepository.sendVerificationCode(otpTyped)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ onCodeVerified(otpTyped, it) }, ::onVerifyError)
            )
        }
    }

    private fun onVerifyError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        // Trace: the first failure finds 0 < 2, sets the count to 1 and resends; the second finds
        // 1 < 2, sets it to 2 and resends; the third finds 2, which is not below 2, and finishes
        // with ERROR.
        if (retryCount < 2) {
            retryCount++
            resendCode()
            return
        }
        finishWithError(throwable)
    }

    /**
     * Any successful verification finishes the screen. The response body is not read.
     */
    private fun onCodeVerified(otpTyped: String, response: ResponseSuccess) {
        finishWithSuccess(otpTyped)
    }

    /**
     * Returns the code the user typed as captchaValue alongside SUCCESS.
     */
    private fun finishWithSuccess(otpTyped: String) {
        hideKeyboard(findViewById(android.R.id.content))
        IncodeWelcome.getInstance().resultListener.onCaptchaFinish(
            CaptchaResult(ResultCode.SUCCESS, captchaValue = otpTyped)
        )
        finish()
    }

    /**
     * Performs the same fetch as loadCaptcha, but its handlers keep the screen open on failure and
     * show a note instead of finishing.
     */
    private fun resendCode() {
        disposables.add(
            sessionRepository.fetchCaptcha()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onResendSuccess, ::onResendError)
        )
    }

    /**
     * A failed resend keeps the previously shown code and still restores the input and restarts
     * the timer through showResendNote.
     */
    private fun onResendError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        binding.run {
            text3.setText(StringRes.resendFailed)
            showResendNote()
        }
    }

    /**
     * Shows the newly fetched code in place of the old one, along with a resent notice.
     */
    private fun onResendSuccess(body: RequiredStringField) {
        binding.apply {
            text1.setText(body.value)
            text3.setText(StringRes.codeResent)
            showResendNote()
        }
    }

    /**
     * Brings the input state back after submitCode hid the code, and clears the entry so the
     * button is disabled again. It sets codeSent so that the first edit hides the note, then
     * restarts the countdown.
     */
    private fun showResendNote() {
        binding.run {
            text3.visibility = View.VISIBLE
            progressContainer.visibility = View.GONE
            text1.visibility = View.VISIBLE
            otpInput.clearOtp()
        }
        codeSent = true
        resendTimer.start()
    }

    private fun finishWithError(throwable: Throwable) {
        hideKeyboard(findViewById(android.R.id.content))
        IncodeWelcome.getInstance().resultListener.onCaptchaFinish(
            CaptchaResult(ResultCode.ERROR, throwable = throwable)
        )
        finish()
    }

    companion object {

        /**
         * Public and read by decodeBytesToString, which takes one step per output byte after the
         * first.
         */
        @kotlin.jvm.JvmField var keyBytes: ByteArray? = byteArrayOf(9, 38, -6, 50)
        /**
         * decrypt reads s consecutive chars from this array, starting at offset i.
         */
        private var encodedChars: CharArray? = charArrayOf('\ub6fc', '\u7213', '\u3f09', '\uf83d', '\ua530', '\u6e71', '\u2b50', '\ud460', '\u916c', '\u5a75', '\u0788', '\uc08d', '\u8da0', '\ub6a7', '\u73c0', '\u3cfe', '\uf9d7', '\ua2ff', '\u6ff8', '\u2b1d', '\ud407', '\u912a', '\u5a30', '\u0750', '\uc06a', '\u8d54', '\ub669', '\u737a')
        /**
         * Passed unchanged to the second reflective stage for every char.
         */
        private var decryptKey: Long = -1684780607165236240L

        // Decodes s chars of encodedChars starting at offset i through reflectively resolved helpers.
        private fun decrypt(s: Int, c: Char, i: Int, objArr: Array<Any?>) {
            // The loop body never advances d.index itself. Termination depends on the helper
            // invoked with (d, d) at the end of each pass.
            val d = DecodeCursor()
            val jArr = LongArray(s)
            d.index = 0
            while (d.index < s) {
                val i2: Int = d.index
                val c2 = encodedChars!![i + i2]
                // Each reflective method is resolved on first use and stored in
                // ReflectionCache.methods under a fixed int key, so later passes skip class
                // loading and lookup.
                val cache = ReflectionCache.methods
                // First stage: the char's code is passed to a one-int static method whose name
                // comes from decodeBytesToString(0, 0, 0), and the result is read as a Long.
                val charValue = try {
                    var method = cache[-133930281]
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            983 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                            (Color.argb(0, 0, 0, 0) + 13182).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytesToString(0, 0, 0, methodName)
                        method = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        cache[-133930281] = method
                    }
                    (method as Method).invoke(null, c2.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause of the reflective failure, so callers see the helper's
                    // own exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                // Second stage: static method d receives the first-stage value, the current
                // position, decryptKey and the code of c, and returns a Long.
                val position = d.index.toLong()
                val decoded = try {
                    var method = cache[-606456589]
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            1342 - TextUtils.getCapsMode("", 0, 0),
                            38 - TextUtils.getOffsetBefore("", 0),
                            (37153 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = clazz.getMethod("d", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-606456589] = method
                    }
                    (method as Method).invoke(null, charValue, position, decryptKey, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                jArr[i2] = decoded
                try {
                    var method = cache[-1614599003]
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            1047 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Color.alpha(0) + 19,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytesToString(0, 1, 0, methodName)
                        method = clazz.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, d, d)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass converts each stored Long to a char, again stepping the cursor
            // through the same reflective helper.
            val cArr = CharArray(s)
            d.index = 0
            while (d.index < s) {
                val i3: Int = d.index
                // toInt().toChar() keeps only the low 16 bits of each value.
                cArr[i3] = jArr[i3].toInt().toChar()
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[-1614599003]
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            1048 - View.MeasureSpec.getSize(0),
                            (KeyEvent.getMaxKeyCode() shr 16) + 19,
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytesToString(0, 1, 0, methodName)
                        method = clazz.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, d, d)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads slot 0 and casts it to String.
            objArr[0] = String(cArr)
        }

        /**
         * Builds a byte array of length 1 - 2 * b2. The first byte is s * 6 + 98, and each later
         * byte adds keyBytes[index] to a running value, starting at index b1 * 4 + 4. A null
         * keyBytes shifts the starting value by last and the start index by one.
         */
        private fun decodeBytesToString(b1: Byte, s: Short, b2: Byte, objArr: Array<Any?>) {
            val bytes = keyBytes
            var value = s * 6 + 98
            val length = 1 - b2 * 2
            var index = b1 * 4 + 4
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (bytes == null) {
                value += last
                index++
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // The hibyte constructor with 0 maps each byte to a char in the range 0 to
                    // 255, so the result is one char per byte.
                    objArr[0] = java.lang.String(out, 0).toString()
                    return
                }
                pos++
                value += bytes!![index]
                index++
            }
        }

    }

}
