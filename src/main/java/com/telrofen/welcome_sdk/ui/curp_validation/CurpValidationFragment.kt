/*
 * Shows a sheet where the user enters an 18-character CURP, checks it with InputValidator and
 * reports the result to a Listener held by BaseListenerSheet. createFragment stores the starting
 * value in the arguments Bundle under a key built by decryptString; onCreate reads it back under a
 * key built by decodeString, and onViewCreated puts it in the input field. Typing clears the error
 * styling, and the button is enabled only when the text is exactly 18 characters long. The
 * companion builds strings at run time from char tables and key bytes, and it caches the helper
 * methods it resolves by reflection in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat

import com.cipher.runtime.CharCipher
import com.cipher.runtime.IdBlurCipher
import com.cipher.runtime.cache.ReflectionCache
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet
import com.telrofen.welcome_sdk.commons.utils.InputValidator
import com.telrofen.welcome_sdk.commons.view.disableLong
import com.telrofen.welcome_sdk.databinding.FormBinding

import java.lang.reflect.Method

class CurpValidationFragment : BaseListenerSheet<CurpValidationFragment.Listener>() {

    /**
     * Callbacks reached through the listener from BaseListenerSheet; the click handlers in
     * onViewCreated are the only callers.
     */
    interface Listener {
        fun onCurpChanged(curp: String, isChanged: Boolean)
        fun onHelpRequested()
    }

    private var _binding: FormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding: FormBinding
        get() = _binding!!
    /**
     * Null when there are no arguments or the key is absent; the click handler compares the
     * submitted value against it to decide isChanged.
     */
    private var initialCurp: String? = null

    /**
     * Resizing the window for the soft keyboard keeps the input and button visible above the
     * keyboard while typing.
     */
    override fun getSoftInputMode(): Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        var curp: String? = null
        if (arguments != null) {
            // The shift is computed at run time from a platform value and is added to each byte
            // inside decodeString when it indexes the char table.
            val shift = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out = arrayOfNulls<Any>(1)
            // Only the bytes argument is given, and byteInputEnabled starts true, so decodeString
            // takes its byte path.
            decodeString(null, shift, null, "\u0086\u0082\u0085\u0084\u0083\u0082\u0081", out)
            curp = arguments.getString((out[0] as String).intern())
        }
        initialCurp = curp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FormBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to stop it from
        // holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set before the watcher is attached, so it does not change the button state;
        // a null initialCurp leaves the field empty.
        binding.input.setText(initialCurp)

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit clears any error shown from the last submit; updateValidState(true)
                // also enables the button, so the next line must override it.
                updateValidState(isValid = true)
                // Only the length is checked here. For example, 17 characters disable the button
                // and 18 enable it; the format check waits for the click.
                binding.button.isEnabled = s != null && s.isNotEmpty() && s.length == 18
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.button.setOnClickListener {
            binding.button.disableLong()
            // The text is upper-cased before validation, so lower-case input is validated and
            // reported in upper case.
            val curp = binding.input.text.toString().uppercase()
            val isValid = InputValidator.isValidInput(curp)
            // On failure the button stays disabled until the next edit, when the watcher
            // re-enables it by length.
            updateValidState(isValid)

            if (isValid) {
                // The comparison ignores case, so an initial "abc…" and the submitted "ABC…" count
                // as unchanged; a null initialCurp always makes isChanged true.
                val isChanged = !initialCurp.equals(curp, true)
                // With no listener attached, the safe call skips the report and does nothing.
                listener?.onCurpChanged(curp, isChanged)
            }
        }
        binding.text1.setOnClickListener {
            binding.text1.disableLong()
            listener?.onHelpRequested()
        }
    }

    /**
     * The text colour changes only while a Context is available, but the background, the error
     * text and the button state are set in every case.
     */
    private fun updateValidState(isValid: Boolean) {
        context?.let {
            binding.input.setTextColor(
                ContextCompat.getColor(it, if (isValid) ColorRes.inputText else ColorRes.inputTextError)
            )
        }
        binding.input.setBackgroundResource(
            if (isValid) DrawableRes.inputBackground else DrawableRes.inputBackgroundError
        )
        // INVISIBLE keeps the error text's space in the layout, so showing it does not shift the
        // other views.
        binding.text2.visibility = if (isValid) View.INVISIBLE else View.VISIBLE
        binding.button.isEnabled = isValid
    }

    companion object {
        @JvmField
        var nameBytes: ByteArray? = byteArrayOf(74, -41, 5, -63)
        /**
         * These two flags choose the input path in decodeString and start true, so the byte path
         * runs first; no shown code changes them.
         */
        private var charInputEnabled = true
        private var byteInputEnabled = true
        /**
         * Passed to a reflectively resolved method whose Int result becomes the offset that
         * decodeString subtracts from each output char.
         */
        private var charShift = -281996738
        /**
         * decodeString remaps a copy of this table on each call and leaves the field itself
         * unchanged.
         */
        private var charTable: CharArray? = charArrayOf('\u1299', '\u12a8', '\u1297', '\u127b', '\u12a5', '\u12ae')

        /**
         * Read by decodeKeyName as the deltas of its running difference.
         */
        @JvmField
        var cipherKey: ByteArray? = byteArrayOf(0x71, -0x31, -0x56, 0xD)
        /**
         * XOR-ed with a constant to form the key for CharCipher.prepare, and also passed unchanged
         * as the third argument of each per-char decode call.
         */
        private var keyLong = -8610729049053061206L

        @JvmStatic
        fun createFragment(initialCurp: String?): CurpValidationFragment {
            val tag = CurpValidationFragment()
            val args = Bundle()
            // Color.green(0) is 0, so the flag passed to decryptString is 1.
            val flag = 1 - Color.green(0)
            val out = arrayOfNulls<Any>(1)
            decryptString("\uc4cf\u3014\u37d0\u799b\uc4ae\u62c9\u92e9\u81d5\u8e06\uad0d\uc7ba", flag, out)
            val obj = out[0] as String
            // The same argument key must be produced again in onCreate, or getString returns null
            // and initialCurp stays null.
            args.putString(obj.intern(), initialCurp)
            tag.arguments = args
            return tag
        }

        // Decodes an obfuscated string from chars, codes or ISO-8859-1 bytes into out[0],
        // mapping each entry through the reflectively resolved char table.
        private fun decodeString(chars: String?, shift: Int, codes: IntArray?, bytes: String?, out: Array<Any?>) {
            // ISO-8859-1 encodes each char as one byte, so the byte array has the same length as
            // the string.
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput = chars?.toCharArray()
            val state = IdBlurCipher()
            // The remapped table is a new local array, so every call starts again from the
            // unchanged charTable.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var i = 0
                while (i < length) {
                    val current = table[i]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = ReflectionCache.cache
                        // The Method is resolved once under this int key and then reused from the
                        // cache, so later calls skip loadClass and getMethod.
                        var method = cache[-356544116]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 872,
                                17 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (Color.red(0) + 64635).toChar()
                            ) as Class<*>
                            val seed = nameBytes!![2]
                            val count = (seed - 5).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, count.toInt(), count.toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            cache[-356544116] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors from the callee in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, and a Throwable
                        // without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                    i++
                }
                table = mapped
            }
            // One offset is computed per call and subtracted from every output char.
            val offset = try {
                val args = arrayOf<Any?>(charShift)
                val cache = ReflectionCache.cache
                var method = cache[-958951840]
                if (method == null) {
                    val first = View.MeasureSpec.getSize(0) + 1251
                    val second = KeyEvent.getDeadChar(0, 0) + 19
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ReflectionCache.loadClass(
                        first,
                        second,
                        (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val seed: Byte = 1
                    val count = (seed - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(seed, count.toInt(), count.toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    cache[-958951840] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (byteInputEnabled) {
                // With byteInputEnabled set, the bytes argument must be non-null, or the !!
                // operator throws.
                val input = byteInput!!
                state.length = input.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The input is read from its end, so the output is reversed. For length 7,
                    // result[0] comes from input[6]. Bytes are signed, so the shift has to bring
                    // each value into the table's range.
                    result[state.index] = table!![input[state.length - 1 - state.index] + shift] - offset
                    try {
                        // The loop has no increment of its own, so it ends only because this call
                        // changes the shared state object.
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.cache
                        var method = cache[1349624526]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 522,
                                TextUtils.indexOf("", '0') + 19,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val count = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, count.toInt(), count.toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[1349624526] = method
                        }
                        // Advances state.index
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Reached only when byteInputEnabled is false; chars must then be non-null.
            if (charInputEnabled) {
                val input = charInput!!
                state.length = input.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte path, this path subtracts the shift from each char code
                    // before indexing the table.
                    result[state.index] = table!![input[state.length - 1 - state.index].code - shift] - offset
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.cache
                        var method = cache[1349624526]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                522 - (Process.myTid() shr 22),
                                18 - (KeyEvent.getMaxKeyCode() shr 16),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val count = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, count.toInt(), count.toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[1349624526] = method
                        }
                        // Advances state.index
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Used only when both flags are false; this loop advances its own counter with no
            // reflective call.
            val input = codes!!
            var position = 0
            state.length = input.size
            val result = CharArray(state.length)
            while (true) {
                // Copying the position into state.index keeps the state in step, even though
                // nothing reads it during this path.
                state.index = position
                if (position >= state.length) {
                    out[0] = String(result)
                    return
                }
                result[position] = table!![input[state.length - 1 - position] - shift] - offset
                position++
            }
        }

        // Rebuilds a reflective member name from the running sum over nameBytes.
        private fun decodeName(seed: Byte, count: Int, offset: Short, out: Array<Any?>) {
            // A count of 0 gives a length of 1, so the loop writes the starting value once and
            // returns before it reads the table; a negative count gives a longer name.
            val length = 1 - count * 4
            val table = nameBytes
            var index = offset * 2 + 4
            var value = 108 - seed
            val result = ByteArray(length)
            val last = length - 1
            val position: Int
            // With a null table, the last index is added to the starting value and one table slot
            // is skipped, although any length above 1 would then fail on the !! operator.
            if (table == null) {
                value += last
                position = 0
                index++
            } else {
                position = 0
            }
            var current = position
            while (true) {
                result[current] = value.toByte()
                val next = current + 1
                if (current == last) {
                    // Each byte maps to the char with the same low 8 bits
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value plus the next table entry, and toByte
                // keeps only its low 8 bits.
                value += table!![index]
                current = next
                index++
            }
        }

        // Decrypts an obfuscated string into out[0], skipping the four leading seed chars.
        private fun decryptString(chars: String?, flag: Int, out: Array<Any?>) {
            val input = chars?.toCharArray()
            val state = CharCipher()
            // prepare returns a char array whose first four chars serve as a repeating seed for
            // the chars after them.
            val result = CharCipher.prepare(keyLong xor 0x89d2dc9547494d05uL.toLong(), input, flag)
            state.index = 4
            while (state.index < result.size) {
                val index = state.index
                val position = index - 4
                state.position = position
                // Each char from index 4 on is XOR-ed with the seed char at index % 4. For
                // example, index 9 uses result[1], with position 5.
                val mixed = (result[index].code xor result[index % 4].code).toLong()
                val step = position.toLong()
                val seedValue = keyLong
                val cache = ReflectionCache.cache
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, step, seedValue)
                    var method = cache[-2025521385]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            1125 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19,
                            (27357 - View.getDefaultSize(0, 0)).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val count = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeKeyName(seed.toShort(), count, count.toShort(), nameOut)
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(nameOut[0] as String, longType, longType, longType)
                        cache[-2025521385] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only indexes 4 and above are overwritten, so the four seed chars read through
                // index % 4 stay intact for the whole loop.
                result[index] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[436163777]
                    if (method == null) {
                        val first = KeyEvent.keyCodeFromString("") + 1440
                        val second = 32 - TextUtils.getTrimmedLength("")
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(
                            first,
                            second,
                            (4586 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("x", Any::class.java, Any::class.java)
                        cache[436163777] = method
                    }
                    // Advances state.index
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The seed chars are dropped, so a result of n chars yields a string of n − 4
            // characters.
            out[0] = String(result, 4, result.size - 4)
        }

        // Rebuilds a reflective member name from the running difference over cipherKey.
        private fun decodeKeyName(count: Short, seed: Byte, offset: Short, out: Array<Any?>) {
            // With seed and count both 0, the length is 1 and the single byte is the starting
            // value; longer names subtract each cipherKey entry in turn.
            val start = seed * 3 + 4
            var value = 117 - offset * 4
            val table = cipherKey
            val length = count * 2 + 1
            val result = ByteArray(length)
            var position: Int
            var index: Int
            // With a null table, the starting value and index are set differently, but any length
            // above 1 would then fail on the !! operator.
            if (table == null) {
                index = start + 1
                position = 0
                value = -length + start
            } else {
                position = 0
                index = start
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Each byte maps to the char with the same low 8 bits
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                index++
                position = next
                // This is the running difference: each byte is the previous value minus the next
                // key entry, and toByte wraps the result.
                value = -delta + value
            }
        }
    }
}
