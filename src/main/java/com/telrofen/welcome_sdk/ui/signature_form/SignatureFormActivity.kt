/*
 * Runs the signature entry screen: it inflates the layout, takes optional title and hint text from
 * intent extras, and hands submission and hiding to a SignatureFormPresenter built on the
 * inherited presenter. The view callbacks below toggle the placeholder, the two buttons and the
 * spinner, and showResult finishes through the base class. The names of the intent extras are
 * produced at runtime by decodeString, which walks an encoded char array and mixes each char with
 * values from static helpers that are found by reflection and cached by id.
 */
package com.telrofen.welcome_sdk.ui.signature_form

import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.databinding.SignatureScreenBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity
import com.runtime.strings.CipherState
import com.runtime.strings.cache.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

class SignatureFormActivity : BaseSignatureFormActivity(), SignatureFormView {

    override val screenName = ScreenName.SIGNATURE_INPUT
    override val modules = Modules.SIGNATURE

    private lateinit var binding: SignatureScreenBinding
    private lateinit var formPresenter: SignatureFormPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate runs, so it already
        // exists when the rest of onCreate uses it.
        binding = SignatureScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        formPresenter = SignatureFormPresenter(presenter, this)

        val descriptionKey = decodeString(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 1878185791, "", "\u0000\u0000\u0000\u0000",
            "", (TextUtils.indexOf("", '0', 0) + 56241).toChar()
        )
        // getIntExtra returns 0 when the extra is absent, and 0 below means the layout's own text
        // is kept.
        val descriptionRes = intent.getIntExtra(descriptionKey.intern(), 0)
        val titleKey = decodeString(
            555954742 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), "", "\u0000\u0000\u0000\u0000",
            "", (android.os.Process.myTid() shr 22).toChar()
        )
        val titleRes = intent.getIntExtra(titleKey.intern(), 0)

        if (titleRes != 0)
            binding.signatureTitle.setText(titleRes)
        if (descriptionRes != 0)
            binding.confirmationHint.setText(descriptionRes)

        with(binding) {
            // Tapping cancelButton disables it with a long debounce, shows the spinner and asks
            // the presenter to submit the signature.
            cancelButton.setOnClickListener {
                ButtonDebouncer.disableLong(cancelButton)
                startSubmission()
            }

            confirmButton.setOnClickListener {
                clearSignature()
            }
        }
    }

    override fun setUploadProgress(progress: Int) {
        // no-op
    }

    /**
     * Hides the spinner and re-enables cancelButton before the base class finishes with the
     * result.
     */
    override fun showResult(result: SignatureFormResult) {
        setLoading(false)
        super.finishWithResult(result)
    }

    /**
     * Unlike onSignatureStateChanged, this ignores emptiness: the placeholder is hidden and both
     * buttons are disabled.
     */
    override fun onSignatureUpdated() {
        setPlaceholderVisible(false)
        setClearButtonEnabled(false)
        setSaveButtonEnabled(false)
    }

    /**
     * An empty signature shows the placeholder and disables both buttons, and a non-empty one does
     * the reverse.
     */
    override fun onSignatureStateChanged(isEmpty: Boolean) {
        setPlaceholderVisible(isEmpty)
        setClearButtonEnabled(!isEmpty)
        setSaveButtonEnabled(!isEmpty)
    }

    /**
     * cancelButton is disabled while loading so no second submission can start, and
     * setLoading(false) re-enables it whatever setSaveButtonEnabled last set.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.cancelButton.isEnabled = !isLoading
    }

    private fun startSubmission() {
        setLoading(true)
        formPresenter.submitSignature()
    }

    /**
     * Delegates entirely to formPresenter.hideView and changes no view state in this class.
     */
    private fun clearSignature() {
        formPresenter.hideView()
    }

    fun setClearButtonEnabled(isEnabled: Boolean) {
        binding.confirmButton.isEnabled = isEnabled
    }


    /**
     * This sets cancelButton, the same button setLoading sets, so whichever call runs last decides
     * its state.
     */
    fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.cancelButton.isEnabled = isEnabled
    }

    fun setPlaceholderVisible(isVisible: Boolean) {
        binding.signatureInstructions.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        // Byte table used when rebuilding the names of the reflective helpers
        @JvmField
        var stringTable: ByteArray? = byteArrayOf()

        /**
         * Each constant is folded with the same 64-bit value into the per-char mask in
         * decodeString, and only the low bits survive the narrowing there.
         */
        private const val MIX_LONG = 5279885296609329598L
        private const val MIX_INT = 1223896041
        private const val MIX_CHAR = '\u01be'

        // Runs the block and rethrows the cause of a failure when there is one
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause exposes the original exception; a Throwable without a cause
                // is rethrown as is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Rebuilds an encoded string, mixing it with values produced by reflectively loaded helpers
        private fun decodeString(shift: Int, seed: String, key: String, encoded: String, mask: Char): String {
            // The indexing below requires seed to hold at least 4 chars, key at least 3, and the
            // helpers to return indices inside both arrays; the output has one char per encoded
            // char.
            val input = encoded.toCharArray()
            val keyChars = key.toCharArray()
            val seedChars = seed.toCharArray()
            val state = CipherState()
            val mixed = seedChars.copyOf()
            val keys = keyChars.copyOf()
            // Before any output is produced, the mask alters only the first seed char and the
            // shift only the third key char.
            mixed[0] = (mixed[0].code xor mask.code).toChar()
            keys[2] = (keys[2].code + shift).toChar()
            val output = CharArray(input.size)
            // state.index is the loop cursor and is also passed to every helper call, so each
            // helper receives the current position.
            state.index = 0
            while (state.index < input.size) {
                val methodCache = ReflectionCache.methodCache
                // Each helper Method is looked up once per id and stored in methodCache, so later
                // chars reuse it without reflection.
                val firstIndex = rethrowingCause {
                    var method = methodCache[1778797213]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            1251 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        // decodeName with count 0 returns a one-char method name, so this lookup
                        // never reads the byte table.
                        method = owner.getMethod(decodeName(0, 0, 3), Any::class.java)
                        methodCache[1778797213] = method
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val secondIndex = rethrowingCause {
                    var method = methodCache[319711181]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 1215,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19,
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, stringTable!!.size.toByte().toShort()), Any::class.java)
                        methodCache[319711181] = method
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // The seed slot cycles with the position, so index 6 reads mixed[2]; its char code
                // is scaled by 32718 before it goes to the helper that takes state.
                val mixedIndex = mixed[state.index % 4].code * 32718
                val keyChar = keys[firstIndex]
                // The return value is unused; after this call the only value taken from state is
                // state.value, which is written into mixed below.
                rethrowingCause {
                    var method = methodCache[1851941350]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            448 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            MotionEvent.axisFromString("") + 26,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 2), Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        methodCache[1851941350] = method
                    }
                    (method as Method).invoke(null, state, mixedIndex, keyChar.code)
                }
                val mixedSecond = mixed[secondIndex].code * 32718
                val keyCharAgain = keys[firstIndex]
                val mixedChar = rethrowingCause {
                    var method = methodCache[1023029907]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classId = zoomTimeout.sign + 964
                        val classLength = 18 - TextUtils.indexOf("", '0', 0)
                        val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            classId, classLength, (zoomTimeoutAgain.sign + 46193).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        methodCache[1023029907] = method
                    }
                    (method as Method).invoke(null, mixedSecond, keyCharAgain.code) as Char
                }
                // Both arrays are overwritten at secondIndex, so each decoded char changes the
                // material used at the next position.
                keys[secondIndex] = mixedChar
                mixed[secondIndex] = state.value
                val index = state.index
                val encodedChar = input[index]
                // The output char is the updated seed char xor the encoded char xor the three
                // folded constants, cut to 16 bits by toChar.
                output[index] = (mixed[secondIndex].code.toLong() xor encodedChar.code.toLong() xor
                        (MIX_LONG xor 0x4945ebb4073501beL) xor
                        (MIX_INT.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor
                        (MIX_CHAR.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            return String(output)
        }

        // Builds a short member name from the byte table; each byte becomes one char with a zero high byte
        private fun decodeName(count: Byte, start: Byte, base: Short): String {
            // After each byte is written, offset advances and the table byte at that offset is
            // added to value; count 1 with start 0 gives length 5, offset 3 and table reads at
            // indices 4 to 7.
            var offset = 3 - start * 2
            val length = count * 4 + 1
            var value = 118 - base
            val table = stringTable
            val bytes = ByteArray(length)
            // Without a table the first byte comes from length plus offset instead of base; count
            // 0 with start 0 gives 1 + 3 = 4.
            if (table == null) {
                value = length + offset
            }
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                offset++
                if (next == length) {
                    // Each byte is widened without sign extension, so byte -1 becomes char code
                    // 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![offset]
                position = next
            }
        }
    }
}
