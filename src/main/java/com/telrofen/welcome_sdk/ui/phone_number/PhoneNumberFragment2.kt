/*
 * Shows a phone number entry form, pre-fills the input with text built from the presenter's number
 * type, and passes the typed number to a presenter for checking and submission. The presenter is
 * created lazily from the fragment arguments and the device's country code, and it calls back
 * through the PhoneNumberLoadingView methods to enable the button, show a retry dialog or close
 * the screen. After each edit, a text watcher makes sure the input has a leading '+', recolours
 * the text using the presenter's validation result and enables the submit button only when the
 * presenter reports the number valid. The companion object rebuilds the bundle key and the display
 * strings at run time from stored tables. It does this by calling static helpers that it finds by
 * reflection once and then caches by integer key in ClassCache.methods.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.guard.runtime.CharCounter
import com.guard.runtime.IndexCounter
import com.guard.runtime.PositionCounter
import com.guard.runtime.cache.ClassCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.LayoutIds
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.CountryUtils
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet
import com.telrofen.welcome_sdk.databinding.InputFormBinding

import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.lang.reflect.Method

/**
 * Implements PhoneNumberLoadingView so the presenter, which is handed this fragment, can drive the
 * submit button, the no-connection dialog and dismissal.
 */
class PhoneNumberFragment2 : BaseListenerSheet<PhoneNumberFragment2.PhoneNumberListener>(), PhoneNumberLoadingView {
    /**
     * Assigned only in onCreateView, so setLoading, submitPhoneNumber and updateInputText throw
     * UninitializedPropertyAccessException if any of them runs before the view exists.
     */
    private lateinit var binding: InputFormBinding
    /**
     * Stays null unless setOnDismissAction is called, in which case dismiss runs nothing extra
     * before finishing the activity.
     */
    private var onDismissAction: (() -> Unit)? = null

    /**
     * Built on first access, which is the getNumberType call in onCreateView, and it reads
     * requireArguments and requireContext, so it must not be touched before the fragment is
     * attached and has the bundle from newFragment. complexToFloat(0) is 0, so floatSign gives 0
     * and decodeBlocks keeps 29 characters for the argument key. If that key differs from the one
     * written by newFragment, getBoolean returns false.
     */
    val presenter by lazy {
        PhoneNumberPresenter2(
            IncodeWelcome.getInstance().getDataLayer().getRepository(),
            PhoneNumberUtil.getInstance(),
            IncodeWelcome.getInstance().getPhoneNumberResults(),
            listener,
            this,
            requireArguments().getBoolean(
                decodeBlocks("", 29 - floatSign(TypedValue.complexToFloat(0))).intern()
            ),
            CountryUtils.getCountryCode(requireContext()),
            IncodeWelcome.getInstance().isPhoneOptionEnabled()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputFormBinding.inflate(inflater, container)
        binding.apply {
            // The colour is set before any text is added, and updateInputText replaces it later
            // with the validation colour.
            phoneInput.setTextColor(ContextCompat.getColor(context!!, ColorRes.inputText))
            // Builds a String.format pattern at run time; its length, offset and key arguments
            // come from platform calls rather than literals.
            val format = decodeChars(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                floatSign(ViewConfiguration.getScrollFriction()) - 1,
                TextUtils.indexOf("", "").toChar()
            ).intern()
            // This append happens before either watcher is registered, so the pre-filled text does
            // not trigger updateInputText.
            phoneInput.append(String.format(format, presenter.getNumberType()))
            submitButton.setOnClickListener(this@PhoneNumberFragment2::onButtonClick)
            // Runs updateInputText after every edit; edits made inside updateInputText fire the
            // watchers again, so it must reach text it no longer changes, or the calls would keep
            // nesting.
            phoneInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun afterTextChanged(s: Editable?) {
                        s?.let { this@PhoneNumberFragment2.updateInputText(it) }
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                }
            )
            // Registered second, so this watcher is notified after the one above for each change.
            phoneInput.addTextChangedListener(PhoneNumberTextWatcher(requireContext()))
            phoneInput.requestFocus()
        }
        return binding.root
    }

    override fun onDestroy() {
        // Reading presenter here creates it if nothing earlier did, which still requires arguments
        // and a context.
        super.onDestroy()
        presenter.dispose()
    }

    override fun setLoading(loading: Boolean) {
        // The flag is copied directly to the enabled state; updateInputText passes
        // presenter.isValid, so the button follows the validity of the current text.
        binding.submitButton.isEnabled = loading
    }

    override fun showNoConnectionError(retry: () -> Unit) {
        // The positive button calls the presenter's retry callback; the negative button has a null
        // listener, so it only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.incode_no_connection_title)
            .setMessage(R.string.incode_no_connection_message)
            .setPositiveButton(R.string.phone_retry) { _, _ -> retry() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun getLayoutRes(): Int = LayoutIds.inputForm

    override fun getIconRes(): Int = 0

    override fun setOnDismissAction(listener: () -> Unit) {
        // Only one action is kept; a later call replaces the earlier one.
        onDismissAction = listener
    }

    /** The number's result has gone out: the phone screen closes. */
    override fun dismiss() {
        // The stored action runs before the activity is finished, so it still sees a live
        // activity.
        onDismissAction?.invoke()
        activity?.finish()
    }

    private fun submitPhoneNumber() {
        // The keyboard is hidden first, and the full input text, including any prefix added by
        // updateInputText, goes to verify.
        hideKeyboard(binding.phoneInput)
        presenter.verify(binding.phoneInput.text.toString())
    }

    /**
     * The View parameter is unused and exists only so the method reference fits
     * View.OnClickListener.
     */
    private fun onButtonClick(view: View) {
        submitPhoneNumber()
    }

    private fun updateInputText(currentPhoneNumber: CharSequence) {
        // Empty text gets a run-time decoded string appended; non-empty text that does not start
        // with '+' gets a decoded string inserted at position 0.
        if (currentPhoneNumber.isEmpty()) {
            binding.phoneInput.append(
                decodeChars(
                    TextUtils.indexOf("", "", 0, 0) + 1,
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 4,
                    TextUtils.indexOf("", "", 0).toChar()
                ).intern()
            )
        } else if (currentPhoneNumber[0] != '+') {
            val phone = binding.phoneInput.text
            // The Kotlin type of the text getter is nullable, so the insert is skipped when the
            // EditText has no Editable.
            if (phone != null) {
                phone.insert(
                    0,
                    decodeChars(
                        -ExpandableListView.getPackedPositionChild(0L),
                        KeyEvent.getModifierMetaStateMask().toByte() + 5,
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar()
                    ).intern()
                )
            }
        }
        // getValidationCode returns a colour resource id, which is resolved here against the
        // current context.
        binding.phoneInput.setTextColor(
            ContextCompat.getColor(context!!, presenter.getValidationCode(currentPhoneNumber))
        )
        setLoading(presenter.isValid(currentPhoneNumber))
    }

    /**
     * Callback that receives the selected number; the fragment's listener of this type is passed
     * to the presenter.
     */
    interface PhoneNumberListener {

        fun onPhoneNumberSelected(phoneNumber: String)
    }

    companion object {
        /**
         * Byte table read by decodeMethodName after the first byte; with the length of 1 used by
         * every call shown, it is never read.
         */
        @JvmField
        var methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Byte table read by decodeKeyMethodName beyond the first byte; every call shown asks for
         * a one-byte name, so the loop returns before reading it.
         */
        @JvmField
        var keyNameBytes: ByteArray? = byteArrayOf()

        /**
         * Encoded characters that decodeChars reads at offset plus position; the requested range
         * must lie inside this array.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Long passed unchanged as the third argument of the per-character helper in decodeChars.
         */
        private var charKey: Long = -7578443150083882509L
        /**
         * Source table for decodeArgumentKey; each entry is remapped through a helper before a
         * slice starting at params[0] is copied out.
         */
        private var keyChars: CharArray? = charArrayOf()
        private var blockNameBytes: ByteArray? = byteArrayOf()

        /**
         * These four characters feed decodeBlocks: the Mix values are XORed with a fixed long and
         * narrowed to a char, and the Key values go to the round helper.
         */
        private val firstMix = '\uef7b'
        private val firstKey = '\u3b98'
        private val secondMix = '\ua642'
        private val secondKey = '\u6dca'

        /**
         * The flag is stored under the same run-time decoded key that the presenter later reads,
         * and the bundle is attached before the fragment is returned.
         */
        fun newFragment(protoRequired: Boolean): PhoneNumberFragment2 {
            val bundle = Bundle()
            bundle.putBoolean(decodeArgumentKey("", true, intArrayOf()).intern(), protoRequired)
            return PhoneNumberFragment2().apply {
                this.arguments = bundle
            }
        }

        /** Decodes the bundle key under which the fragment argument is stored. */
        private fun decodeArgumentKey(encoded: String?, reverse: Boolean, params: IntArray): String {
            // A non-null encoded string provides one byte per output position, and a byte value of
            // 1 selects the first of two combining helpers.
            val flags = encoded?.let { (it as java.lang.String).getBytes("") }
            val counter = PositionCounter()
            // params is laid out as start offset into the table, output length, amount subtracted
            // from each char, and left rotation count.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = keyChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    // Each table character goes through a cached one-argument helper, and the
                    // results replace the table for the slice copy below.
                    mapped[i] = invokeCached(1810493880, arrayOf<Any?>(table[i].code)) {
                        (ClassCache.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 928,
                            -16777179 - Color.rgb(0, 0, 0),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>).getMethod(decodeKeyMethodName(0, 0x36, 0), Int::class.javaPrimitiveType)
                    } as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val transformed = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    if (flags[position].toInt() == 1) {
                        transformed[position] = invokeCached(
                            1060317447,
                            arrayOf<Any?>(chars[position].code, previous.code)
                        ) {
                            (ClassCache.loadClass(
                                Process.getElapsedCpuTime().compareTo(0L) + 189,
                                38 - (ViewConfiguration.getTapTimeout() shr 16),
                                (Process.myTid() shr 22).toChar()
                            ) as Class<*>).getMethod(
                                decodeKeyMethodName(0, 0x34, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    } else {
                        transformed[position] = invokeCached(
                            -1587784126,
                            arrayOf<Any?>(chars[position].code, previous.code)
                        ) {
                            (ClassCache.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 318,
                                44 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (24826 - floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar()
                            ) as Class<*>).getMethod(
                                decodeKeyMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    previous = transformed[counter.index]
                    // The loop has no increment of its own, so it ends only if this helper call
                    // advances counter.index.
                    invokeCached(-2059926071, arrayOf<Any?>(counter, counter)) {
                        (ClassCache.loadClass(
                            143 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            18 - (Process.myPid() shr 22),
                            (TextUtils.getTrimmedLength("") + 8228).toChar()
                        ) as Class<*>).getMethod(decodeKeyMethodName(0, 1, 0), Any::class.java, Any::class.java)
                    }
                }
                chars = transformed
            }
            // Rotates left by rotation positions. For example, with length 5, rotation 2 and chars
            // abcde, split is 3, so copy[0..1] goes to positions 3..4 and copy[2..4] to 0..2,
            // giving cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal comes after rotation, so the two steps are not interchangeable.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    // Subtracts params[2], the same value as shift, from every character code.
                    chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                    counter.index++
                }
            }
            return String(chars)
        }

        /** Builds the name of a reflective helper used by [decodeArgumentKey]. */
        private fun decodeKeyMethodName(offsetSeed: Int, startSeed: Int, lengthSeed: Int): String {
            val source = keyNameBytes
            // Every call shown passes 0, so length is 1 and the name is the single byte derived
            // from startSeed. When source is null, current is first lowered by length.
            val length = lengthSeed * 4 + 1
            var current = startSeed + 67
            var offset = 4 - offsetSeed * 2
            val bytes = ByteArray(length)
            if (source == null) {
                offset++
                current -= length
            }
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = current.toByte()
                if (next == length) {
                    return asciiString(bytes)
                }
                // Each further byte is the previous byte minus the next table entry, starting
                // after the fixed offset.
                current -= source!![offset]
                offset++
                position = next
            }
        }

        /** Decodes a run of characters from [encodedChars] starting at [offset]. */
        private fun decodeChars(length: Int, offset: Int, key: Char): String {
            // First pass: each encoded char becomes a Long through one helper, then a
            // four-argument helper combines it with the position, charKey and key.
            val counter = IndexCounter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val encoded = encodedChars[offset + position]
                val mixed = invokeCached(-133930281, arrayOf<Any?>(encoded.code)) {
                    (ClassCache.loadClass(
                        Color.green(0) + 984,
                        45 - View.MeasureSpec.getSize(0),
                        (TextUtils.indexOf("", "") + 13182).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, -1), Int::class.javaPrimitiveType)
                } as Long
                val decoded = invokeCached(
                    -606456589,
                    arrayOf<Any?>(mixed, counter.index.toLong(), charKey, key.code)
                ) {
                    (ClassCache.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1342,
                        38 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (37153 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                    ) as Class<*>).getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Long
                values[position] = decoded
                // As in decodeArgumentKey, this loop advances only through the helper call that
                // receives the counter.
                invokeCached(-1614599003, arrayOf<Any?>(counter, counter)) {
                    (ClassCache.loadClass(
                        Process.getElapsedCpuTime().compareTo(0L) + 1047,
                        TextUtils.indexOf("", "", 0) + 19,
                        Color.alpha(0).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 1, -1), Any::class.java, Any::class.java)
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Each Long is narrowed to an Int and then to a Char, so only the low 16 bits
                // survive.
                chars[position] = values[position].toInt().toChar()
                invokeCached(-1614599003, arrayOf<Any?>(counter, counter)) {
                    (ClassCache.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1048,
                        (ViewConfiguration.getTapTimeout() shr 16) + 19,
                        View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 1, -1), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        /** Builds the name of a reflective helper used by [decodeChars]. */
        private fun decodeMethodName(lengthSeed: Int, startSeed: Int, offsetSeed: Int): String {
            val source = methodNameBytes
            // With lengthSeed 0, as in every call shown, length is 1 and the loop returns after
            // storing startSeed*6+98 without reading source.
            val length = lengthSeed * 4 + 1
            var current = startSeed * 6 + 98
            var offset = offsetSeed + 4
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (source == null) {
                current = -last + current
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                offset++
                current = -source!![offset] + current
            }
        }

        /** Decodes character pairs with sixteen rounds each and keeps the first [length] characters. */
        private fun decodeBlocks(encoded: String, length: Int): String {
            // Characters are read in pairs, so an odd-length input would index past the end; the
            // result is cut to the first length characters.
            val source = encoded.toCharArray()
            val counter = CharCounter()
            val decoded = CharArray(source.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < source.size) {
                val position = counter.index
                block[0] = source[position]
                block[1] = source[position + 1]
                // sum is an Int that drops by 40503 each round, so after 16 rounds it goes from
                // 58224 to 58224 - 648048 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    // The left half is shifted, added to a derived key and XORed with the running
                    // sum; the helper combines this with the old right half and firstKey.
                    val mixedLeft = (block[0].code + sum) xor
                        ((block[0].code shl 4) + (firstMix.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val shiftedLeft = block[0].code ushr 5
                    block[1] = invokeCached(
                        -1039995665,
                        arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstKey.code)
                    ) {
                        (ClassCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1506,
                            36 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>).getMethod(
                            "",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    val left = block[0]
                    // Same step in the other direction: it uses the block[1] just produced, so the
                    // two half-updates must stay in this order.
                    val mixedRight = (block[1].code + sum) xor
                        ((block[1].code shl 4) + (secondMix.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    block[0] = invokeCached(
                        -1039995665,
                        arrayOf<Any?>(left.code, mixedRight, shiftedRight, secondKey.code)
                    ) {
                        (ClassCache.loadClass(
                            1506 - Drawable.resolveOpacity(0, 0),
                            36 - TextUtils.indexOf("", '0', 0, 0),
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>).getMethod(
                            "",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    sum -= 40503
                }
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                // This call is the only thing that moves counter.index, so it must advance by two
                // to keep the pairs aligned.
                invokeCached(1505494523, arrayOf<Any?>(counter, counter)) {
                    (ClassCache.loadClass(
                        592 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 18,
                        (-1 - MotionEvent.axisFromString("")).toChar()
                    ) as Class<*>).getMethod(decodeBlockMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            return String(decoded, 0, length)
        }

        /** Builds the name of a reflective helper used by [decodeBlocks]. */
        private fun decodeBlockMethodName(offsetSeed: Int, lengthSeed: Int, startSeed: Int): String {
            // Every call shown passes zeros, so length is 1 and the single byte is 122 minus
            // startSeed*4, unless source is null, in which case it is offset plus length.
            var offset = 4 - offsetSeed * 3
            val length = 1 - lengthSeed * 2
            var current = 122 - startSeed * 4
            val source = blockNameBytes
            val bytes = ByteArray(length)
            if (source == null) {
                current = offset + length
                offset++
            }
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = current.toByte()
                if (next == length) {
                    return asciiString(bytes)
                }
                // Later bytes would add table entries cumulatively, the reverse of the subtraction
                // used by decodeMethodName.
                current += source!![offset]
                offset++
                position = next
            }
        }

        /** Looks up a reflective helper once, caches it under [key] and invokes it statically. */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The lookup runs only on a cache miss, so each key resolves its Method once and
                // later calls reuse it across all decode routines.
                val cache = ClassCache.methods
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // The receiver is null, so every cached Method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective failures arrive wrapped, so the underlying cause is rethrown when
                // there is one; otherwise the original throwable is rethrown.
                throw e.cause ?: e
            }
        }

        /** Turns bytes into characters with a zero high byte. */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Returns 1, 0 or -1; NaN fails both comparisons and gives -1.
         */
        private fun floatSign(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
