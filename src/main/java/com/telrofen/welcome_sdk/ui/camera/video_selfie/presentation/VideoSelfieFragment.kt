/*
 * A sheet fragment that shows a button-list view and reports video selfie outcomes to a
 * ResultListener as VideoSelfieResult values. newInstance stores an optional boolean in the
 * arguments under a key built at runtime, and onViewCreated reads it back under a key built by a
 * second helper. onCreate runs the ReviewPresenterFactory builder chain, onViewCreated hands
 * control to the presenter and wires the action button, and the ReviewView callbacks switch which
 * containers are visible. setReviewEnabled turns the presenter's outcome into a result code, with
 * the stored flag taking priority. The companion's private helpers rebuild strings from char and
 * byte tables, looking up helper methods by reflection once and caching them in
 * MethodCache.methods.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.protect.strings.DecodeCounter
import com.protect.strings.DecodeCursor
import com.protect.strings.cache.MethodCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutIds
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.VideoUploadException
import com.telrofen.welcome_sdk.commons.view.ViewUtils
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet
import com.telrofen.welcome_sdk.databinding.ButtonListBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.views.IncodeButton
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * The view binding is valid only between onCreateView and onDestroyView, and presenter must be
 * injected before onViewCreated runs, because every lifecycle and review callback below depends on
 * one or both.
 */
class VideoSelfieUploadFragment :
    BaseListenerSheet<VideoSelfieUploadFragment.ResultListener>(), ReviewView {

    /**
     * Holds the binding only while a view exists: it is null before onCreateView and is reset to
     * null in onDestroyView.
     */
    private var bindingRef: ButtonListBinding? = null
    /**
     * The !! makes any access outside the view's lifetime throw NullPointerException, so review
     * callbacks that arrive after onDestroyView cannot touch views.
     */
    private val binding: ButtonListBinding
        get() = bindingRef!!

    /**
     * Stays false unless the arguments carry the flag, which happens only when newInstance
     * received a non-null value. When it is true, setReviewEnabled reports a cancellation whatever
     * the outcome.
     */
    private var shouldStartCapture: Boolean = false

    /**
     * As a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException, and onViewCreated, onDestroyView and onBackPressed all
     * read it.
     */
    @Inject
    lateinit var presenter: CurpActionListener

    /**
     * INVISIBLE rather than GONE keeps the button and item containers' layout space, so showing
     * the header does not reflow the sheet.
     */
    private fun updateViews() {
        with(binding) {
            headerLayout.visibility = View.VISIBLE
            buttonContainer.visibility = View.INVISIBLE
            itemContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Resets the visible containers first and only then calls presenter.dismiss(), so the views
     * are already in their initial state when the presenter acts.
     */
    private fun showInitialState() {
        updateViews()
        presenter.dismiss()
    }

    /**
     * Receives the fragment explicitly and reads the button from that fragment's binding, so it
     * must run while that fragment's view exists.
     */
    private fun onConfirmClicked(fragment: VideoSelfieUploadFragment, view: android.view.View) {
        val confirmButton: IncodeButton = fragment.binding.actionButton
        // Guards the action button against a repeated tap before the state change, so a fast
        // double tap does not call presenter.dismiss() twice.
        ViewUtils.preventDoubleClick(confirmButton)
        fragment.showInitialState()
    }

    /**
     * Hides the header and shows the item container, leaving the button container's visibility as
     * it was.
     */
    override fun hideReview() {
        binding.headerLayout.visibility = View.INVISIBLE
        binding.itemContainer.visibility = View.VISIBLE
    }

    /**
     * Hides the header and shows the button container, leaving the item container's visibility as
     * it was.
     */
    override fun showReview() {
        binding.headerLayout.visibility = View.INVISIBLE
        binding.buttonContainer.visibility = View.VISIBLE
    }

    /**
     * Maps the outcome to one result: true gives SUCCESS, and false gives ERROR carrying a
     * VideoUploadException. For example, with shouldStartCapture false and enabled false, the
     * listener receives ERROR. If no listener is attached, getListener() yields null and nothing
     * is reported.
     */
    override fun setReviewEnabled(enabled: Boolean) {
        // Checked before enabled, so a fragment created with the flag set always reports
        // USER_CANCELLED, even for a successful outcome.
        if (shouldStartCapture) {
            getListener()?.onResult(
                VideoSelfieResult(ResultCode.USER_CANCELLED)
            )
            return
        }
        if (!enabled) {
            getListener()?.onResult(
                VideoSelfieResult(
                    ResultCode.ERROR,
                    VideoUploadException()
                )
            )
        } else {
            getListener()?.onResult(
                VideoSelfieResult(ResultCode.SUCCESS)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so that the chain runs before any view callback. It receives the SDK
        // dependency graph and a ViewHolder wrapping this fragment, and handleAction is then
        // called with the fragment itself.
        ReviewPresenterFactory
            .newBuilder()
            .setDependencies(IncodeWelcome.getIncodeWelcomeSDKGraph().getDependencies())
            .setResolver(ViewHolder(this))
            .build()
            .handleAction(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingRef = ButtonListBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // onViewCreated starts the upload again for a new view.
        presenter.dispose()
        // Cleared only after presenter.dispose(), so anything the presenter does to the views
        // during disposal still finds a live binding. super runs last.
        bindingRef = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments is null, as with newInstance(null), this block is skipped and
        // shouldStartCapture keeps its default of false.
        arguments?.apply {
            val key = arrayOfNulls<Any>(1)
            // The key must equal the one newInstance wrote with decodeArgumentKey; if the two
            // helpers produced different strings, getBoolean would return false.
            decodeKey(true, intArrayOf(), "", key)
            shouldStartCapture = getBoolean((key[0] as String).intern())
        }
        // The presenter is started before the click listener is attached, so the button only
        // becomes active after that call.
        presenter.dismiss()
        binding.actionButton.setOnClickListener { onConfirmClicked(this, it) }
    }

    /**
     * Publishes USER_CANCELLED through the presenter instead of the listener, and returns true
     * after the base handling has run.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        presenter.publishResult(VideoSelfieResult(ResultCode.USER_CANCELLED))
        return true
    }

    override fun getLayoutRes(): Int = LayoutIds.buttonList

    /**
     * Returns 0, meaning no icon resource.
     */
    override fun getIconRes(): Int = 0

    override fun setOnDismissAction(listener: () -> Unit) {
    }

    /**
     * Finishes the hosting activity rather than just closing the sheet. If the fragment is
     * detached, activity is null and nothing happens.
     */
    override fun dismiss() {
        activity?.finish()
    }

    /**
     * Declared as a fun interface so that callers can pass a Kotlin lambda as the listener.
     */
    fun interface ResultListener {
        fun onResult(result: VideoSelfieResult)
    }

    companion object {

        /**
         * The source chars for decodeKey. When it is null, the per-char mapping is skipped and the
         * copy reads from null.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * A delta table for decodeMethodName: each entry is added to the previous byte to give the
         * next one.
         */
        @JvmField
        var methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Only bit 1 is used, at the second decodeMethodName call in decodeKey. The value 143 has
         * that bit set, which gives a name seed of 2.
         */
        @JvmField
        var methodNameSeed: Int = 143

        /**
         * The source chars for decodeArgumentKey, read from offset onward, one per output char.
         */
        private var argumentChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third long to the mixing method for every char decodeArgumentKey
         * produces.
         */
        private var argumentSalt: Long = -7126887119305714117L

        /**
         * A delta table for decodeCompanionMethodName, read from position second * 4 + 4 onward.
         */
        @JvmField
        var companionNameBytes: ByteArray? = byteArrayOf()

        /**
         * Only the low two bits are used. With 61 they give 1, so decodeArgumentKey calls
         * decodeCompanionMethodName with first 1 and size 0.
         */
        @JvmField
        var companionNameSeed: Int = 61

        /**
         * Passing null creates a fragment with no arguments Bundle, so shouldStartCapture ends up
         * false. Any non-null value is stored, including false.
         */
        fun newInstance(shouldStartCapture: Boolean? = null): VideoSelfieUploadFragment {
            if (shouldStartCapture == null) {
                return VideoSelfieUploadFragment()
            }
            val fragment = VideoSelfieUploadFragment()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Maps the sign of the process CPU time to one of three values before the cast:
            // positive gives 0, zero gives -1 and negative gives -2. The cast wraps -1 to code
            // 65535 and -2 to 65534.
            val seed = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
            // With measure spec 0, whose mode is UNSPECIFIED, getDefaultSize returns the size of
            // 0, so count is 19.
            val count = 19 - View.getDefaultSize(0, 0)
            // Shifting by 16 gives 0 for any long-press timeout below 65536 ms, so decoding starts
            // at the first entry of argumentChars.
            val offset = ViewConfiguration.getLongPressTimeout() shr 16
            val key = arrayOfNulls<Any>(1)
            decodeArgumentKey(seed, count, offset, key)
            fragment.arguments = Bundle().apply {
                // The key is interned so that it matches the interned key onViewCreated uses for
                // getBoolean.
                putBoolean((key[0] as String).intern(), shouldStartCapture)
            }
            return fragment
        }

        // Rebuilds an obfuscated string from keyChars; each step goes through runtime-resolved methods.
        private fun decodeKey(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            // params supplies, in order, the start offset, the output length, the shift and the
            // rotation. Each step below works on the chars from offset to offset + length.
            val maskBytes = mask?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = keyChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val encoded = source[index]
                    mapped[index] = try {
                        // Each helper method is looked up by reflection only on first use and is
                        // then reused from MethodCache.methods under a fixed integer key.
                        var method = MethodCache.methods[1810493880]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = MethodCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 928,
                                38 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods[1810493880] = method
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and a
                        // throwable with no cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // From here on the mapped copy replaces keyChars as the source, and the companion
                // field itself is not modified.
                source = mapped
            }
            var result = CharArray(length)
            // System.arraycopy throws if offset + length goes past the end of the source.
            System.arraycopy(source, offset, result, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // Each decoded char depends on the char decoded just before it, with previous
                // starting at code 0, so the chars must be produced strictly in order.
                while (cursor.position < length) {
                    val index = cursor.position
                    // A mask byte of 1 selects the first two-argument helper, and any other value
                    // selects the second. Both helpers receive the current char and the previous
                    // decoded char.
                    if (maskBytes[index].toInt() == 1) {
                        decoded[index] = try {
                            var method = MethodCache.methods[1060317447]
                            if (method == null) {
                                val owner = MethodCache.loadClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 190,
                                    (android.os.Process.getThreadPriority(0) + 20 shr 6) + 38,
                                    Color.red(0).toChar()
                                ) as Class<*>
                                // With the initial methodNameSeed of 143 this gives seed 2 and
                                // start 0, so decodeMethodName yields a one-char name without
                                // reading its table.
                                val nameSeed = (methodNameSeed and 2).toByte()
                                val nameStart = (nameSeed - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods[1060317447] = method
                            }
                            (method as Method).invoke(null, result[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        decoded[index] = try {
                            var method = MethodCache.methods[-1587784126]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = MethodCache.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 317,
                                    View.MeasureSpec.getMode(0) + 44,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 24826).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(54, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods[-1587784126] = method
                            }
                            (method as Method).invoke(null, result[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // This reads decoded at cursor.position before the cursor moves, so previous
                    // is always the char just written.
                    previous = decoded[cursor.position]
                    // Advances the cursor.
                    try {
                        // Only this reflective call moves cursor.position within the loop. If the
                        // helper did not advance the cursor, the while condition would never
                        // become false.
                        var method = MethodCache.methods[-2059926071]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = MethodCache.loadClass(
                                142 - KeyEvent.getDeadChar(0, 0),
                                18 - TextUtils.indexOf("", "", 0, 0),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8227).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(53, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods[-2059926071] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = decoded
            }
            // Rotates left by rotation places: with "abcde" and rotation 2, copy[2..4] moves to
            // the front and copy[0..1] to the end, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Runs after the rotation, so the two steps do not commute: "abcde" with rotation 2
            // and reverse gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    reversed[index] = result[length - index - 1]
                    cursor.position = index + 1
                }
                result = reversed
            }
            // Subtracts the shift from every char code. Char minus Int wraps within 16 bits, so
            // code 1 minus 3 becomes 65534.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    result[index] = result[index] - params[2]
                    cursor.position = index + 1
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds a string one byte at a time: the first byte is 121 - seed, and each later byte is
         * the previous one plus the next table entry. For example, seed 0 and length 1 give count
         * 3, producing 121, then 121 + table[4], then that plus table[5]. Bytes are truncated to 8
         * bits and read as ISO-8859-1, one char per byte.
         */
        private fun decodeMethodName(seed: Short, length: Int, start: Int, out: Array<Any?>) {
            var value = 121 - seed
            val table = methodNameBytes
            val count = length * 2 + 1
            var position = 4 - start * 3
            val bytes = ByteArray(count)
            // A null table changes the start values. It still yields a result when count is 1,
            // because the loop returns before the table is read; otherwise !! throws
            // NullPointerException.
            if (table == null) {
                value = count + position
                position++
            }
            var written = 0
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == count) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![position]
                position++
                written = next
                value += step
            }
        }

        // Rebuilds an obfuscated string from argumentChars; each step goes through runtime-resolved methods.
        private fun decodeArgumentKey(seed: Char, count: Int, offset: Int, out: Array<Any?>) {
            // For each of count positions it maps the source char through one helper, then mixes
            // that value with the position, argumentSalt and seed through a second helper. A final
            // pass turns each long into a char.
            val counter = DecodeCounter()
            val values = LongArray(count)
            counter.position = 0
            while (counter.position < count) {
                val index = counter.position
                val encoded = argumentChars[offset + index]
                val methods = MethodCache.methods
                val raw = try {
                    var method = methods[-133930281]
                    if (method == null) {
                        // All three helpers are cached in the same MethodCache.methods as
                        // decodeKey's, under different keys.
                        val owner = MethodCache.loadClass(
                            View.getDefaultSize(0, 0) + 984,
                            ExpandableListView.getPackedPositionType(0L) + 45,
                            (TextUtils.getCapsMode("", 0, 0) + 13182).toChar()
                        ) as Class<*>
                        val nameSeed = (companionNameSeed and 3).toByte()
                        val nameStart = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(nameSeed.toInt(), nameStart.toInt(), nameStart, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        methods[-133930281] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = counter.position.toLong()
                val salt = argumentSalt
                val mixed = try {
                    var method = methods[-606456589]
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = MethodCache.loadClass(
                            1342 - KeyEvent.getDeadChar(0, 0),
                            38 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (37153 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methods[-606456589] = method
                    }
                    (method as Method).invoke(null, raw, position, salt, seed.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[index] = mixed
                // Advances the counter.
                try {
                    var method = methods[-1614599003]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = MethodCache.loadClass(
                            1048 - Color.argb(0, 0, 0, 0),
                            TextUtils.getOffsetAfter("", 0) + 19,
                            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-1614599003] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val chars = CharArray(count)
            counter.position = 0
            while (counter.position < count) {
                val index = counter.position
                // Keeps only the low 16 bits: a value of 65601 becomes char code 65.
                chars[index] = values[index].toInt().toChar()
                try {
                    // Whenever count is above zero, the first loop has already stored this entry,
                    // so this lookup normally finds it and the fallback load does not run.
                    var method = MethodCache.methods[-1614599003]
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            1048 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                            19 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeCompanionMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods[-1614599003] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Works like decodeMethodName but with different constants: the first byte is 104 - first
         * * 6, the output has size * 3 + 1 bytes and table reading starts at second * 4 + 4. With
         * size 0 the result is a single char and the table is not read.
         */
        private fun decodeCompanionMethodName(first: Int, second: Int, size: Byte, out: Array<Any?>) {
            val table = companionNameBytes
            var value = 104 - first * 6
            var position = second * 4 + 4
            val count = size * 3 + 1
            val bytes = ByteArray(count)
            // A null table adds count to the first byte and skips one table entry. Any count above
            // 1 then reaches table!! and throws NullPointerException.
            if (table == null) {
                value += count
                position++
            }
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                if (++written == count) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![position]
                position++
            }
        }
    }
}
