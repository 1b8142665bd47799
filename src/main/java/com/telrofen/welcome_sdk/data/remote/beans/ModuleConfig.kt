/*
 * Holds one module's configuration parsed from an HTTP response and renders it as labelled text.
 * ConfigParser reads the body as JSON, fetches each field under a key string built at runtime by
 * decodeTable or decodeStream, checks the token with Modules.isSupported and builds a
 * ModuleConfig. Every decoder hands part of its per-character or per-block work to invokeCached,
 * which resolves methods through the shared MethodCache by integer key and calls them statically.
 * The names of those methods come from decodeMethodName or decodeLookupName. toString pairs each
 * field with a label from decryptBlocks or decodeShifted.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.strings.BlockState
import com.runtime.strings.ShiftState
import com.runtime.strings.StreamState
import com.runtime.strings.TableState
import com.runtime.strings.reflect.MethodCache
import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject
import okhttp3.ResponseBody
import java.lang.reflect.Method

// Resolves a method through the shared reflection cache and invokes it statically,
// rethrowing the underlying cause of any failure.
private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
    // The cache is filled lazily: the first call for a key runs lookup and stores the Method, and
    // later calls with the same key reuse it without running lookup again. The key alone picks the
    // method, so two call sites sharing a key get the same Method even if their lookup lambdas
    // differ.
    try {
        val cache = MethodCache.methods
        var method = cache[key]
        if (method == null) {
            method = lookup()
            cache[key] = method
        }
        // Invoking with a null receiver works only for static methods, so every lookup must return
        // one.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the target in InvocationTargetException, so its
        // cause is rethrown to give callers the original exception. A throwable with no cause is
        // rethrown as it is.
        throw e.cause ?: e
    }
}

/**
 * Being a data class, equals, hashCode and copy are generated from all eight constructor values,
 * while toString is replaced below.
 */
data class ModuleConfig(
    private val name: String,
    private val order: Int,
    val module: Modules,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val encodedToken: EncodedToken,
    val details: ConsentSettings?,
    ) {

    /**
     * Returns the token object held by this config as it is, with no copy.
     */
    fun getSettings(): EncodedToken = encodedToken

    /**
     * Appends each field after a label string decoded at runtime and interned, then closes with
     * ')'. The numeric arguments come from platform calls with fixed results. For instance
     * View.resolveSize(0, 0) yields 0, so the length passed for the label before order is 12.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(decryptBlocks(intArrayOf(), 25 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern()).append(name)
            .append(decodeShifted(ExpandableListView.getPackedPositionGroup(0L) + 12, true, 12 - View.resolveSize(0, 0), View.resolveSizeAndState(0, 0, 0) + 164, "").intern()).append(order)
            .append(decodeShifted(View.MeasureSpec.getSize(0) + 5, true, 11 - Gravity.getAbsoluteGravity(0, 0), (KeyEvent.getMaxKeyCode() shr 16) + 165, "").intern()).append(module)
            .append(decodeShifted(7 - (ViewConfiguration.getPressedStateDuration() shr 16), true, 13 - View.resolveSize(0, 0), MotionEvent.axisFromString("") + 170, "").intern()).append(title)
            .append(decodeShifted(12 - (ViewConfiguration.getPressedStateDuration() shr 16), true, Color.blue(0) + 13, 215 - AndroidCharacter.getMirror('0').code, "").intern()).append(subtitle)
            .append(decryptBlocks(intArrayOf(), 14 - TextUtils.getOffsetBefore("", 0)).intern()).append(description)
            .append(decodeShifted(View.resolveSize(0, 0) + 6, false, 17 - Process.getElapsedCpuTime().compareTo(0L), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 172, "").intern()).append(encodedToken)
            .append(decodeShifted(Process.getGidForName("") + 12, true, 22 - (ViewConfiguration.getEdgeSlop() shr 16), 174 - ExpandableListView.getPackedPositionGroup(0L), "").intern()).append(details)
            .append(')')
            .toString()
    }

    companion object {
        /**
         * Bytes that decodeMethodName subtracts one by one to step its running value.
         */
        @JvmField
        val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Key words for decryptBlocks. Each word passes through a reflective conversion before
         * use, and the shown code never changes this array.
         */
        private val blockKey: IntArray? = intArrayOf()
        /**
         * Passed as the second argument of the per-character transform in decodeShifted.
         */
        private const val charKey = 2002404968

        /**
         * Delegates to ConfigParser.parseConfig, which does all of the JSON reading.
         */
        @JvmStatic
        fun parse(body: ResponseBody): ModuleConfig = ConfigParser.parseConfig(body)

        // Decodes a string from 32-bit blocks with a 16-round Feistel network keyed by blockKey.
        private fun decryptBlocks(blocks: IntArray, length: Int): String {
            // The loop reads state.index but never increments it itself. It depends on the
            // reflective call at the end of each block to move the index on, so the loop ends only
            // if that call advances it.
            val state = BlockState()
            val pair = CharArray(4)
            // Each Int block yields two 16-bit chars, so output holds twice as many chars as there
            // are blocks. Blocks are read two at a time, giving four chars per step.
            val output = CharArray(blocks.size * 2)
            var scheduled: IntArray? = blockKey
            if (scheduled != null) {
                val converted = IntArray(scheduled.size)
                for (index in scheduled.indices) {
                    converted[index] = invokeCached(1847172405, {
                        (MethodCache.loadClass(Process.getElapsedCpuTime().compareTo(0L) + 521, Color.argb(0, 0, 0, 0) + 18, KeyEvent.normalizeMetaState(0).toChar()) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 1), Int::class.javaPrimitiveType)
                    }, scheduled[index]) as Int
                }
                scheduled = converted
            }
            // Throws if blockKey is null. The rounds below read keys[0] through keys[17], so the
            // key needs at least 18 words.
            val keyLength = scheduled!!.size
            val keys = IntArray(keyLength)
            var source: IntArray? = blockKey
            if (source != null) {
                val converted = IntArray(source.size)
                for (index in source.indices) {
                    converted[index] = invokeCached(1847172405, {
                        (MethodCache.loadClass(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 521,
                            18 - PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                            (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
                        ) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 1), Int::class.javaPrimitiveType)
                    }, source[index]) as Int
                }
                source = converted
            }
            // The working keys come from the second converted copy. The first copy fixes only
            // keyLength.
            System.arraycopy(source, 0, keys, 0, keyLength)
            state.index = 0
            // Each step reads blocks[index + 1], so the block array is expected to hold an even
            // number of Ints.
            while (state.index < blocks.size) {
                val index = state.index
                // Splits the two Ints into four 16-bit halves and then joins them again into the
                // left and right words.
                pair[0] = (blocks[index] shr 16).toChar()
                pair[1] = blocks[index].toChar()
                pair[2] = (blocks[index + 1] shr 16).toChar()
                pair[3] = blocks[index + 1].toChar()
                state.left = (pair[0].code shl 16) + pair[1].code
                state.right = (pair[2].code shl 16) + pair[3].code
                // Paired with the call after the rounds, so that every block starts from the key
                // order this one sets up.
                BlockState.reverseKeys(keys)
                // Each of the 16 rounds XORs left with the round key, passes it through
                // BlockState.mix and a reflective step that also receives the state, then moves
                // right into left and the step's result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.mix(state.left)
                    val next = invokeCached(-908287010, {
                        (MethodCache.loadClass(
                            1234 - KeyEvent.getDeadChar(0, 0),
                            18 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 2), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap left by the last round, then XORs the two halves with keys[16]
                // and keys[17] to get the final words.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                // ushr keeps the high halves free of sign bits before they are cut down to chars.
                pair[0] = (newLeft ushr 16).toChar()
                pair[1] = newLeft.toChar()
                pair[2] = (newRight ushr 16).toChar()
                pair[3] = newRight.toChar()
                BlockState.reverseKeys(keys)
                val offset = state.index
                // Writes four chars at twice the block index, so consecutive block pairs fill
                // consecutive four-char runs.
                output[offset * 2] = pair[0]
                output[offset * 2 + 1] = pair[1]
                output[offset * 2 + 2] = pair[2]
                output[offset * 2 + 3] = pair[3]
                invokeCached(-1004191036, {
                    (MethodCache.loadClass(
                        TextUtils.indexOf("", '0', 0) + 826,
                        47 - TextUtils.lastIndexOf("", '0'),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 35585).toChar()
                    ) as Class<*>)
                        .getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // length trims the result and must not exceed the output size, or the String
            // constructor throws.
            return String(output, 0, length)
        }

        // Decodes a string by shifting, transforming, rotating and optionally reversing its characters.
        private fun decodeShifted(rotation: Int, reverse: Boolean, length: Int, offset: Int, source: String?): String {
            // A null source makes the first character read throw, unless length is 0.
            val chars = source?.toCharArray()
            val state = ShiftState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                // The offset is added to the char code, and toChar keeps only the low 16 bits.
                output[index] = (offset + state.current.code).toChar()
                val shifted = output[index]
                // The shifted char and charKey go through a reflective transform whose returned
                // Char replaces the output char.
                output[index] = invokeCached(708296591, {
                    (MethodCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 629,
                        (KeyEvent.getMaxKeyCode() shr 16) + 41,
                        ExpandableListView.getPackedPositionType(0L).toChar()
                    ) as Class<*>)
                        .getMethod(decodeMethodName(0, -1, 46), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, shifted.code, charKey) as Char
                // The loop never advances state.index itself. This reflective call on the state
                // has to move it forward.
                invokeCached(463980894, {
                    (MethodCache.loadClass(
                        TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 404,
                        TextUtils.getOffsetAfter("", 0) + 44,
                        (54373 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    ) as Class<*>)
                        .getMethod(decodeMethodName(0, -1, 39), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Rotates left by rotation. For example "abcde" with rotation 2 becomes "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // Reverses the chars. Here too the index is advanced only by the reflective call
            // inside the loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = output[length - index - 1]
                    invokeCached(463980894, {
                        (MethodCache.loadClass(
                            TextUtils.indexOf("", '0') + 405,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 44,
                            (54373 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        ) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 39), Any::class.java, Any::class.java)
                    }, state, state)
                }
                output = reversed
            }
            return String(output)
        }

        // Builds a reflective method name from nameBytes.
        private fun decodeMethodName(length: Int, offset: Int, seed: Int): String {
            // The first byte written is 111 minus seed. Each further byte is the previous value
            // minus the next byte of nameBytes, read from offset + 5 onward.
            var value = 111 - seed
            var position = offset + 4
            val source = nameBytes
            // Every call in this file passes length 0, so size is 1 and the loop returns a single
            // byte, 111 minus seed, before reading nameBytes. With seed 1 that byte is 110.
            val size = length * 2 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            // With no source bytes the start value is also lowered by offset + 4. Any loop pass
            // beyond the first would then throw on the null source.
            if (source == null) {
                value -= position
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name is exactly these byte values.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                index++
                value -= next
            }
        }
    }

    object ConfigParser {
        @JvmField
        val keyBytes: ByteArray? = byteArrayOf()
        /**
         * Character table sliced by decodeTable. Each char passes through a reflective conversion
         * first.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Each of these three masks is XORed with the same 64-bit constant in decodeStream before
         * use, so its value there comes from that pairing.
         */
        private const val intMask = 120914366
        private const val charMask = '\u01be'
        private const val longMask = 8682660367832153759L

        @JvmStatic
        fun parseConfig(body: ResponseBody): ModuleConfig {
            // body.string() reads and closes the OkHttp response body, so the body cannot be read
            // again afterwards. The JSONObject constructor throws JSONException if the text is not
            // a JSON object.
            val json = JSONObject(body.string())
            // optString returns an empty string when the key is absent, so missing text fields do
            // not fail the parse.
            val name = json.optString(
                decodeTable("", false, intArrayOf()).intern()
            )
            // optInt yields 0 when the key is missing or its value is not numeric.
            val order = json.optInt(
                decodeStream(1457113271 - MotionEvent.axisFromString(""), "", KeyEvent.getDeadChar(0, 0).toChar(), "", "").intern()
            )
            val module = Modules.fromString(
                json.optString(decodeTable("", false, intArrayOf()).intern())
            )
            val title = json.optString(
                decodeTable("", false, intArrayOf()).intern()
            )
            val subtitle = json.optString(
                decodeTable("", true, intArrayOf()).intern()
            )
            val description = json.optString(
                decodeStream((ViewConfiguration.getFadingEdgeLength() shr 16) + 2110586862, "", (AndroidCharacter.getMirror('0').code - 48).toChar(), "", "").intern()
            )
            val encodedToken = json.optString(
                decodeTable("", true, intArrayOf()).intern()
            )
            // optJSONObject returns null when the key is missing or not an object, and details
            // then stays null.
            val detailsJson = json.optJSONObject(decodeTable("", true, intArrayOf()).intern())
            val details = detailsJson?.let { ConsentSettings.fromJson(it) }
            // Validity is judged from the raw token string and stored beside it in EncodedToken.
            val isValid = Modules.isSupported(encodedToken)
            return ModuleConfig(
                    name,
                    order,
                    module,
                    title,
                    subtitle,
                    description,
                    EncodedToken(encodedToken, isValid) ,
                    details
            )
        }

        // Decodes a string from a slice of charTable, driven by the bytes of source and the spec
        // (start, count, shift, rotation).
        private fun decodeTable(source: String?, reverse: Boolean, spec: IntArray): String {
            val bytes: ByteArray? = if (source != null) (source as java.lang.String).getBytes("") else null
            val state = TableState()
            // spec must hold four entries: start, count, shift and rotation, in that order.
            val start = spec[0]
            val count = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            // The table is first converted char by char with a reflective call, and the slice is
            // taken from this converted copy.
            var table: CharArray? = charTable
            if (table != null) {
                val converted = CharArray(table.size)
                for (index in table.indices) {
                    converted[index] = invokeCached(1810493880, {
                        (MethodCache.loadClass(
                            928 - Gravity.getAbsoluteGravity(0, 0),
                            AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 37,
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>)
                            .getMethod(decodeLookupName(0, 0, 54), Int::class.javaPrimitiveType)
                    }, table[index].code) as Char
                }
                table = converted
            }
            var chars = CharArray(count)
            // Throws unless start + count fits inside the converted table.
            System.arraycopy(table, start, chars, 0, count)
            // When source bytes are given, each position picks one of two reflective transforms
            // depending on whether its byte equals 1. Both get the current char and the previously
            // decoded char, chaining every output to the one before it.
            if (bytes != null) {
                val decoded = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    val index = state.index
                    if (bytes[index].toInt() != 1) {
                        decoded[index] = invokeCached(-1587784126, {
                            (MethodCache.loadClass(
                                317 - TextUtils.indexOf("", ""),
                                44 - KeyEvent.keyCodeFromString(""),
                                (24825 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>)
                                .getMethod(decodeLookupName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }, chars[index].code, previous.code) as Char
                    } else {
                        decoded[index] = invokeCached(1060317447, {
                            (MethodCache.loadClass(
                                190 - View.resolveSize(0, 0),
                                38 - (Process.myTid() shr 22),
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>)
                                .getMethod(decodeLookupName(0, 0, 52), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }, chars[index].code, previous.code) as Char
                    }
                    // The chain feeds forward the decoded char, not the raw table char.
                    previous = decoded[state.index]
                    // This reflective call on the state must advance state.index, or the loop
                    // never ends.
                    invokeCached(-2059926071, {
                        (MethodCache.loadClass(
                            142 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.indexOf("", "", 0, 0) + 18,
                            (8228 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        ) as Class<*>)
                            .getMethod(decodeLookupName(0, 0, 1), Any::class.java, Any::class.java)
                    }, state, state)
                }
                chars = decoded
            }
            // Same left rotation as in decodeShifted: with count 4 and rotation 1, "wxyz" becomes
            // "xyzw".
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val tail = count - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            // Unlike the loops above, this one advances the index itself.
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    val index = state.index
                    reversed[index] = chars[count - index - 1]
                    state.index = index + 1
                }
                chars = reversed
            }
            // Subtracts spec[2] from every char code, so with shift 3 a 'd' becomes 'a'. A shift
            // of 0 or less leaves the chars unchanged.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    chars[state.index] -= spec[2]
                    state.index++
                }
            }
            return String(chars)
        }

        // Decodes a string with a key/table stream whose indices come from reflective helpers.
        private fun decodeStream(seed: Int, table: String?, mask: Char, key: String?, source: String?): String {
            // Key and table must be non-null, or the !! below throws. The key needs at least one
            // char, the table at least three, and the source must also be non-null.
            val sourceChars = source?.toCharArray()
            val keyChars = key?.toCharArray()
            val tableChars = table?.toCharArray()
            val state = StreamState()
            val keyState = CharArray(keyChars!!.size)
            val tableState = CharArray(tableChars!!.size)
            System.arraycopy(keyChars, 0, keyState, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableState, 0, tableChars.size)
            // Only the working copies change: the first key char is XORed with mask, and the third
            // table char is raised by the low 16 bits of seed.
            keyState[0] = (keyState[0].code xor mask.code).toChar()
            tableState[2] = (tableState[2].code + seed.toChar().code).toChar()
            val output = CharArray(sourceChars!!.size)
            state.position = 0
            while (state.position < sourceChars.size) {
                // Both indices for this position come from reflective calls that read the state.
                val tableIndex = invokeCached(1778797213, {
                    (MethodCache.loadClass(
                        1251 - Color.alpha(0),
                        TextUtils.getOffsetBefore("", 0) + 19,
                        View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>)
                        .getMethod(decodeLookupName(0, 0, 48), Any::class.java)
                }, state) as Int
                val keyIndex = invokeCached(319711181, {
                    (MethodCache.loadClass(
                        1215 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 18,
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar()
                    ) as Class<*>)
                        .getMethod(decodeLookupName(0, 0, 47), Any::class.java)
                }, state) as Int
                // The key is cycled every four positions, so keys shorter than four chars fail
                // once position % 4 passes their end.
                val product = keyState[state.position % 4].code * 32718
                val tableChar = tableState[tableIndex]
                // Hands the product and the table char to a reflective call on the state. The
                // later read of state.nextChar depends on this call having run.
                invokeCached(1851941350, {
                    (MethodCache.loadClass(
                        448 - (ViewConfiguration.getEdgeSlop() shr 16),
                        View.resolveSizeAndState(0, 0, 0) + 25,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>)
                        .getMethod(decodeLookupName(0, 0, 49), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, state, product, tableChar.code)
                val nextProduct = keyState[keyIndex].code * 32718
                val nextTableChar = tableState[tableIndex]
                // Replaces the table char at keyIndex with the reflective result computed from the
                // key char at keyIndex and the table char at tableIndex.
                tableState[keyIndex] = invokeCached(1023029907, {
                    (MethodCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 965,
                        ExpandableListView.getPackedPositionType(0L) + 19,
                        (46195 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                    ) as Class<*>)
                        .getMethod(decodeLookupName(0, 0, 51), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, nextProduct, nextTableChar.code) as Char
                // The state's nextChar, set by the reflective calls, becomes the key char used for
                // this position's output.
                keyState[keyIndex] = state.nextChar
                val position = state.position
                val current = sourceChars[position]
                // The output char is the XOR of that key char, the source char and the three
                // unmasked constants. Only the low 16 bits are kept.
                val mixed = (keyState[keyIndex].code xor current.code).toLong() xor (longMask xor 0x4945ebb4073501beL)
                output[position] = ((intMask.toLong() xor 0x4945ebb4073501beL).toInt().toLong() xor mixed
                        xor (charMask.code.toLong() xor 0x4945ebb4073501beL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            return String(output)
        }

        // Builds a reflective method name from keyBytes.
        private fun decodeLookupName(offset: Int, length: Int, seed: Int): String {
            val source = keyBytes
            // Starts reading keyBytes at 4 minus twice offset, with a start value of seed + 67.
            var position = 4 - offset * 2
            var value = seed + 67
            // Every call passes length 0, so one byte, seed + 67, is returned at once without
            // reading keyBytes.
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            // With no source the start value becomes last minus value. Any further pass would then
            // throw on the null source.
            if (source == null) {
                position++
                value = last - value
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                index++
                position++
                value -= next
            }
        }
    }
}
