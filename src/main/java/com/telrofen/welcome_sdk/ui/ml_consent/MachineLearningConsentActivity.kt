/*
 * Shows a checkbox screen that asks the user for machine-learning consent and reports the choice
 * through an injected ConsentViewModel. start puts a ConsentType into the launching Intent.
 * onCreate inflates the layout, injects the view model through a component built from the SDK
 * component and a RouterHolder, then passes the consent type, a region and a second string to
 * updateConsent. The consent type is read lazily from the intent extra the first time it is used.
 * The action button forwards the checkbox state to requestConsent, back press can publish a
 * USER_CANCELLED result, and onDestroy disposes the view model. Helper routines in the two
 * companion objects rebuild string constants one character at a time through methods looked up by
 * reflection and memoised in ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import com.protection.runtime.CharCursor
import com.protection.runtime.LongCursor
import com.protection.runtime.ShortCursor
import com.protection.runtime.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.databinding.CheckboxScreenBinding
import com.telrofen.welcome_sdk.modules.MachineLearningConsent.ConsentType
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.io.Serializable
import java.lang.reflect.Method
import java.util.Locale
import javax.inject.Inject

/**
 * Implements MachineLearningConsentView, so the view model can push consent text through
 * showConsentText and close the screen through dismiss; modules and screenName override members
 * declared by BaseScreenActivity.
 */
class MachineLearningConsentActivity : BaseScreenActivity(), MachineLearningConsentView {
    override val modules = Modules.ML_CONSENT
    override val screenName = ScreenName.MACHINE_LEARNING_CONSENT
    /**
     * Resolved on first access through consentType, so the intent is read only once the activity
     * exists; a missing or wrongly typed extra fails at that first read, which is in onCreate.
     */
    private val consentTypeLazy: Lazy<ConsentType> = lazy(ConsentTypeSupplier(this))
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckboxScreenBinding

    /**
     * Filled by the injector in onCreate; the click listener, the cancel callback and onDestroy
     * all depend on that injection having run.
     */
    @Inject
    lateinit var viewModel: ConsentViewModel

    override fun onBackPressed() {
        // The listener passed to onExitRequested ignores the dialog and the button index and only
        // publishes a cancelled result; the default back behaviour is never called here.
        onExitRequested { dialog, which -> onCancelDialog(this, dialog, which) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be in place before the listener is set on binding.actionButton further
        // down.
        binding = CheckboxScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Injection runs before updateConsent and before the click listener is registered, so both
        // always see an initialised viewModel.
        val componentBuilder = MachineLearningConsentInjector.builder()
        componentBuilder.component(IncodeWelcome.getInstance().getSdkComponent())
        componentBuilder.presenter(RouterHolder(this))
        componentBuilder.build().inject(this)

        // Reading consentType here triggers the lazy intent lookup. The US type gets a fixed
        // string built by decryptString from five table characters starting at index 0; every
        // other type uses the default locale in upper case, for example a default locale of en_GB
        // gives "EN_GB".
        val region = if (consentType == ConsentType.US) {
            decryptString(5, 33168.toChar(), 0).intern()
        } else {
            Locale.getDefault().toString().uppercase()
        }
        // The third argument is another fixed string, built from two table characters starting at
        // index 5.
        viewModel.updateConsent(
            consentType.type,
            region,
            decryptString(2, '\u0000', 5).intern(),
        )

        // The checkbox state is read at tap time, not when the listener is created.
        binding.actionButton.setOnClickListener {
            // The button goes to ButtonDebouncer.disableLong before the request is sent.
            ButtonDebouncer.disableLong(binding.actionButton)
            viewModel.requestConsent(binding.checkBox.isChecked)
        }
    }

    /**
     * Only finishes the activity; publishing any result is left to the caller.
     */
    override fun dismiss() = finish()

    override fun onDestroy() {
        // The view model is disposed before the base class tears down the activity.
        viewModel.dispose()
        super.onDestroy()
    }

    /**
     * Renders the text as HTML. API 24 and later uses FROM_HTML_MODE_COMPACT, and older versions
     * use the single-argument form. Linkify then adds spans for plain web URLs, and
     * LinkMovementMethod lets taps on link spans open them.
     */
    override fun showConsentText(text: String) {
        with (binding.descriptionText) {
            setText(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(text)
                }
            )
            Linkify.addLinks(this, Linkify.WEB_URLS)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Used as the initializer of consentTypeLazy. It casts the extra straight to ConsentType, so
     * an extra of another type throws ClassCastException, and it throws NullPointerException with
     * a decoded message when the extra is absent.
     */
    private class ConsentTypeSupplier(private val activity: MachineLearningConsentActivity) : () -> ConsentType {
        override fun invoke(): ConsentType {
            // The key must resolve to the same name that start writes through decryptExtraName;
            // otherwise the lookup returns null and the exception below is thrown.
            val extra: Serializable? = activity.intent.getSerializableExtra(decryptKey("", false, intArrayOf()).intern())
            if (extra != null) {
                return extra as ConsentType
            }
            throw NullPointerException(decryptKey("", true, intArrayOf()).intern())
        }

        companion object {
            /**
             * Delta table read by decodeName. When it is null, decodeName changes its starting
             * value and can only produce one-character names.
             */
            @JvmField
            var nameBytes: ByteArray? = byteArrayOf()
            /**
             * Source characters for decryptKey. Each one is mapped through a reflective helper
             * into a fresh array before slicing, so the field itself is not changed.
             */
            private var keyChars: CharArray? = charArrayOf()

            // Decodes a protected string; each character goes through reflectively resolved helpers.
            private fun decryptKey(data: String?, reverse: Boolean, params: IntArray): String {
                val bytes = data?.toByteArray(charset(""))
                val cursor = CharCursor()
                // params holds, in order, the start index into the mapped source, the output
                // length, the amount subtracted from each character, and the rotation count.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = keyChars
                if (source != null) {
                    val mapped = CharArray(source.size)
                    for (index in source.indices) {
                        mapped[index] = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[1810493880]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(928, 37, 0.toChar()) as Class<*>
                                method = owner.getMethod(decodeName(0, 0x36, 0), Int::class.javaPrimitiveType)
                                cache[1810493880] = method
                            }
                            (method as Method).invoke(null, source[index].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = mapped
                }
                // Copies length characters from index start; a range outside the source makes
                // System.arraycopy throw IndexOutOfBoundsException.
                var chars = CharArray(length)
                System.arraycopy(source, start, chars, 0, length)
                // When data is given, each position picks one of two helpers depending on whether
                // its byte equals 1. Both helpers also receive the previously decoded character,
                // so each output depends on the one before it.
                if (bytes != null) {
                    val decoded = CharArray(length)
                    cursor.position = 0
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        val index = cursor.position
                        if (bytes[index] == 1.toByte()) {
                            decoded[index] = try {
                                val cache = ReflectionCache.methodCache
                                var method = cache[1060317447]
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(190, 38, 0.toChar()) as Class<*>
                                    method = owner.getMethod(
                                        decodeName(0, 0x34, 0),
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    cache[1060317447] = method
                                }
                                (method as Method).invoke(null, chars[index].code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            decoded[index] = try {
                                val cache = ReflectionCache.methodCache
                                var method = cache[-1587784126]
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(317, 44, 24826.toChar()) as Class<*>
                                    method = owner.getMethod(
                                        decodeName(0, 0, 0),
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    cache[-1587784126] = method
                                }
                                (method as Method).invoke(null, chars[index].code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Carries the decoded character forward as the chaining input for the next
                        // position.
                        previous = decoded[cursor.position]
                        try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[-2059926071]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(142, 18, 8228.toChar()) as Class<*>
                                method = owner.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                                cache[-2059926071] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decoded
                }
                // Rotates left by rotation places. For example, with length 5, rotation 2 gives
                // split 3, so copy[0..1] goes to indices 3..4 and copy[2..4] goes to 0..2, turning
                // "abcde" into "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reverses after rotating, so "cdeab" becomes "baedc"; cursor.position only
                // mirrors the loop index here.
                if (reverse) {
                    val reversed = CharArray(length)
                    var index = 0
                    while (true) {
                        cursor.position = index
                        if (index >= length) break
                        reversed[index] = chars[length - index - 1]
                        index++
                    }
                    chars = reversed
                }
                // Subtracts params[2] from every character, for example a shift of 1 turns 'b'
                // into 'a'.
                if (shift > 0) {
                    var index = 0
                    while (true) {
                        cursor.position = index
                        if (index >= length) break
                        chars[index] -= params[2]
                        index++
                    }
                }
                return String(chars)
            }

            // Builds the name of a reflectively called helper method.
            private fun decodeName(size: Byte, base: Byte, offset: Short): String {
                // The length is 1 - size * 4, so size 0 gives one character. The first byte is
                // base + 67, or length minus that value when nameBytes is null. With length 1 the
                // loop returns before the table is read. Longer names require a non-null
                // nameBytes.
                val length = 1 - size * 4
                var value = base + 67
                var position = 4 - offset * 4
                val table = nameBytes
                val bytes = ByteArray(length)
                var index = 0
                if (table == null) {
                    value = length - value
                    position++
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (++index == length) {
                        // Masks each byte with 0xFF so values 128 to 255 become chars 128 to 255
                        // instead of negative codes.
                        return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    // Each further character is the previous value minus the table entry, so the
                    // table holds deltas, not characters.
                    value += -table!![position]
                    position++
                }
            }
        }
    }

    private val consentType: ConsentType
        get() = consentTypeLazy.value

    companion object {
        /**
         * XOR mask that decryptExtraName applies to byteTable and shortTable entries and to
         * seedKey and tableOffset before using them as numbers.
         */
        private const val TABLE_KEY = 0x25b44a50ab0f0ec0L

        @JvmField
        var cipherBytes: ByteArray? = byteArrayOf()
        /**
         * Source characters for decryptString, indexed as start plus position.
         */
        private var cipherChars = charArrayOf()
        /**
         * Passed unchanged to the second per-character helper in decryptString.
         */
        private var cipherKey = -1941204961514555166L

        /**
         * Always null here, so decryptExtraName can only read shortTable on a path where byteTable
         * is null.
         */
        private val shortTable: ShortArray? = null
        @JvmField
        val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Used raw as the helper's second argument when a length is looked up, and XORed with
         * TABLE_KEY as an index offset.
         */
        private var tableOffset = -1953222498
        /**
         * Combined with value by a helper to get the character count; XORed with TABLE_KEY, it is
         * added to a length read from a table.
         */
        private var seedKey = -1425076538
        private var builderKey = 1335290129
        /**
         * When non-null, decryptExtraName reads lengths and characters from it instead of
         * shortTable.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        private fun onCancelDialog (activity: MachineLearningConsentActivity, dialog: DialogInterface, which: Int) {
            // It does not finish the activity itself; what happens after the cancelled result is
            // left to the view model.
            activity.viewModel.publishResult(MachineLearningConsentResult(ResultCode.USER_CANCELLED))
        }

        // Decodes a protected string from the character table through reflectively resolved helpers.
        private fun decryptString(length: Int, key: Char, start: Int): String {
            // Works in two passes. The first maps each source character through one helper, then
            // mixes the result with its position, cipherKey and key through a second helper. The
            // second pass narrows each Long to a Char.
            val cursor = LongCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val source = cipherChars[start + cursor.position]
                val cache = ReflectionCache.methodCache
                val mapped = try {
                    var method = cache[-133930281]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(984, 45, 13182.toChar()) as Class<*>
                        method = owner.getMethod(decodeBytes(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[-133930281] = method
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index is passed as a Long, so the same source character gives different
                // output at different positions.
                val position = cursor.position.toLong()
                val decoded = try {
                    var method = cache[-606456589]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1342, 38, 37153.toChar()) as Class<*>
                        method = owner.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-606456589] = method
                    }
                    (method as Method).invoke(null, mapped, position, cipherKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[cursor.position] = decoded
                // As in decryptKey, the loop depends on this helper advancing cursor.position.
                try {
                    var method = cache[-1614599003]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1048, 19, 0.toChar()) as Class<*>
                        method = owner.getMethod(decodeBytes(1, 0, 0), Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // Rewinds the shared cursor for the narrowing pass.
            cursor.position = 0
            while (cursor.position < length) {
                // toInt().toChar() keeps only the low 16 bits, for example 0x10041 becomes 0x0041.
                result[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1614599003]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1048, 19, 0.toChar()) as Class<*>
                        method = owner.getMethod(decodeBytes(1, 0, 0), Any::class.java, Any::class.java)
                        cache[-1614599003] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively called helper method.
        private fun decodeBytes(base: Int, size: Byte, offset: Short): String {
            // The length is size * 2 + 1 and the first byte is base * 6 + 98. For example, base 1
            // with size 0 gives length 1 and first value 104, returned before cipherBytes is read.
            // When the table is null, the start value becomes position + last instead.
            var position = offset * 4 + 4
            val table = cipherBytes
            val length = size * 2 + 1
            var value = base * 6 + 98
            val bytes = ByteArray(length)
            var index = -1
            val last = length - 1
            if (table == null) {
                value = position + last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += table!![position]
                position++
            }
        }

        // Decodes the intent extra name from the byte or short table.
        private fun decryptExtraName(seed: Short, value: Int, offset: Int, mode: Int, mask: Byte): String {
            // A helper first combines value and seedKey into a count. The result -1 means the
            // count must be read from byteTable or shortTable instead.
            val cursor = ShortCursor()
            val builder = StringBuilder()
            val key = seedKey
            var count = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-1340065474]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(825, 48, 35585.toChar()) as Class<*>
                    method = owner.getMethod(
                        decodeMethodName(1, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1340065474] = method
                }
                (method as Method).invoke(null, value, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = count == -1
            if (fromTable) {
                // The mapped copy only decides which branch runs; the length entry itself is read
                // from byteTable at the position a helper derives from offset and tableOffset.
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[931066196]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(228, 37, 30920.toChar()) as Class<*>
                                method = owner.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                                cache[931066196] = method
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                count = if (table != null) {
                    val source = byteTable
                    val position = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1340065474]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(825, 48, 35585.toChar()) as Class<*>
                            method = owner.getMethod(
                                decodeMethodName(1, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1340065474] = method
                        }
                        (method as Method).invoke(null, offset, tableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor TABLE_KEY).toInt().toByte() +
                        (seedKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (tableOffset.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY)
                        .toInt().toShort() + (seedKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less returns an empty string. Otherwise the first character comes
            // from the builder helper, and each later one is read walking backwards through the
            // table.
            if (count > 0) {
                // The start index lies count - 2 past offset plus the decoded tableOffset, with
                // one extra place when the count came from a table.
                cursor.offset = offset + count - 2 + (tableOffset.toLong() xor TABLE_KEY).toInt() +
                    (if (fromTable) 1 else 0)
                val appended = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[54129100]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1576, 43, 0.toChar()) as Class<*>
                        method = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[54129100] = method
                    }
                    (method as Method).invoke(null, cursor, mode, builderKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var table = byteTable
                if (table != null) {
                    val source = table
                    table = ByteArray(source.size) { (source[it].toLong() xor TABLE_KEY).toInt().toByte() }
                }
                val useBytes = table != null
                cursor.position = 1
                while (cursor.position < count) {
                    if (useBytes) {
                        val next = (byteTable!![cursor.offset--].toLong() xor TABLE_KEY).toInt().toByte()
                        // Each character is the previous code plus ((entry + seed) xor mask),
                        // narrowed to byte first. For example, a previous 'a' (97) with entry +
                        // seed = 3 and mask 1 gives 97 + 2 = 99, which is 'c'.
                        cursor.current = (cursor.previous.code + ((next + seed).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val next = (shortTable!![cursor.offset--].toLong() xor TABLE_KEY).toInt().toShort()
                        // The same rule as the byte path, but narrowed to short, so entries up to
                        // 16 bits keep their sign.
                        cursor.current = (cursor.previous.code + ((next + seed).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.position++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively called helper method.
        private fun decodeMethodName(base: Int, step: Int, size: Int): String {
            // Starts at 106 - base with length size * 4 + 1. position is incremented before each
            // byte, so the first delta read is at index 4 - step * 2. A null table only lowers the
            // start value by last, which is 0 for single-character names.
            var value = 106 - base
            val length = size * 4 + 1
            var position = 3 - step * 2
            val table = methodNameBytes
            val bytes = ByteArray(length)
            var index = -1
            val last = length - 1
            if (table == null) {
                value += -last
            }
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += -table!![position]
            }
        }

        /**
         * Entry point for launching the screen. The given context starts the activity, and
         * consentType travels as a Serializable extra under the same decoded name
         * ConsentTypeSupplier reads back.
         */
        @JvmStatic
        fun start(activity: Context, consentType: ConsentType) {
            val intent = Intent(activity, MachineLearningConsentActivity::class.java)
            intent.putExtra(decryptExtraName(-83, -7, -547044958, 459675796, 33).intern(), consentType)
            activity.startActivity(intent)
        }
    }
}
