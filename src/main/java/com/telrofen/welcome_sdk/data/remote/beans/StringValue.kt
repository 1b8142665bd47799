/*
 * Wraps one string read from a JSON response body and gives it value-based equality, hashing and a
 * text form. fromResponse passes the body to JsonStringParser.parse, which parses the whole body
 * as a JSONObject, builds a key name with decodeStringWithKeys and keeps optString of that key.
 * toString puts text from decryptString before the value. decryptString runs 16 rounds with an
 * 18-entry key table and does some of each round's work through static methods found by
 * reflection. Those methods are cached by numeric id in ReflectionCache.methods, and any failure
 * while calling them is rethrown as its cause.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.strings.CipherState
import com.guard.strings.DecodeCursor
import com.guard.strings.reflect.ReflectionCache
import org.json.JSONObject
import okhttp3.ResponseBody
import java.lang.reflect.Method

// Mask applied to the entries of the lookup tables
private const val MASK = 0x25b44a50ab0f0ec0L

// Reflective failures surface as their underlying cause
private fun <T> rethrowingCause(block: () -> T): T {
    // Method.invoke wraps a helper's exception in InvocationTargetException, so unwrapping makes
    // callers see the helper's own exception. A throwable that has no cause is rethrown unchanged.
    try {
        return block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Resolves a reflective helper once and caches it by id
private fun cachedMethod(id: Int, lookup: () -> Method): Method {
    // Every reflective helper shares this cache, and each caller passes its own constant id so
    // entries do not overwrite one another.
    val cache = ReflectionCache.methods
    var method = cache[id]
    // A null entry means the id has not been resolved yet. Only then does lookup load the class
    // and find the method, so later calls reuse the stored Method.
    if (method == null) {
        method = lookup()
        cache[id] = method
    }
    return method as Method
}

// Each byte becomes one char with a zero high byte
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

/**
 * equals and hashCode both depend only on value, so two instances holding the same text behave as
 * the same key in hash-based collections.
 */
class StringValue(private val value: String) {

    fun getValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        val encoded = intArrayOf(
            1331213233, 1318973013, 1716849733, -2073930463, -86759115, 577915244, 1542052712, 55106486,
            318942765, 396351218, 1429684361, 1614047734, -497677226, -460447828, -1518621945, -378082774,
            -781734864, 1452937125, 1220032431, -108022008, 136389914, 161256738
        )
        // lastIndexOf on an empty string finds nothing and returns -1, so length is 43 - (-1) =
        // 44. That equals the 22 encoded ints times two chars each, so the whole decrypted buffer
        // is used.
        val length = 43 - TextUtils.lastIndexOf("", '0')
        // The result is the decrypted prefix, then value, then a closing parenthesis.
        return builder.append(decryptString(encoded, length).intern()).append(value).append(')').toString()
    }

    companion object {
        /**
         * methodName reads this as a run of deltas. When it is null, methodName computes its
         * starting value differently.
         */
        @JvmField
        val keyBytes: ByteArray? = byteArrayOf(58, -63, 121, -14)

        /**
         * The table has 18 entries: 16 round keys plus keys[16] and keys[17], which decryptString
         * applies after the rounds. Every entry goes through unscrambleKey before use, so the
         * stored values are never used directly.
         */
        private var keyTable: IntArray? = intArrayOf(
            -976221442, -535982479, -186236987, -1225721770, 375249111, -136133180, -473304811, -520596384,
            1067749755, 1474947182, -1382484291, -1134509494, 1680230248, 1990922434, -2134360196, 520637330,
            551810736, 1055437383
        )

        @JvmStatic
        fun fromResponse(body: ResponseBody): StringValue {
            return StringValue.JsonStringParser.parse(body)
        }

        /**
         * Builds a new array and leaves the source untouched; a null table stays null.
         */
        private fun unscrambleTable(table: IntArray?): IntArray? {
            if (table == null) return null
            return IntArray(table.size) { unscrambleKey(table[it]) }
        }

        private fun unscrambleKey(value: Int): Int = rethrowingCause {
            // methodName(0, 0, 1) asks for length 1, so it returns after writing base + 109 and
            // never reads keyBytes. The resolved method is static and takes one int.
            val method = cachedMethod(1847172405) {
                val owner = ReflectionCache.loadClass(
                    522 - (ViewConfiguration.getScrollBarSize() shr 8),
                    18 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                ) as Class<*>
                owner.getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType)
            }
            method.invoke(null, value) as Int
        }

        /**
         * The result becomes the new right half in each round of decryptString.
         */
        private fun applyRound(state: CipherState, mixed: Int): Int = rethrowingCause {
            val method = cachedMethod(-908287010) {
                val owner = ReflectionCache.loadClass(
                    TextUtils.getOffsetBefore("", 0) + 1234,
                    17 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                ) as Class<*>
                owner.getMethod(
                    methodName(0, 0, 0),
                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                )
            }
            // The same state object is passed in three argument positions.
            method.invoke(null, state, mixed, state, state) as Int
        }

        private fun advance(state: CipherState) {
            rethrowingCause {
                // decryptString's loop ends only when state.index reaches input.size. Nothing in
                // the loop body assigns index directly, so the loop relies on these reflective
                // calls to move it forward.
                val method = cachedMethod(-1004191036) {
                    val owner = ReflectionCache.loadClass(
                        825 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 49,
                        (View.getDefaultSize(0, 0) + 35585).toChar()
                    ) as Class<*>
                    owner.getMethod(methodName(0, 0, 2), Any::class.java, Any::class.java)
                }
                method.invoke(null, state, state)
            }
        }

        // Decrypts packed blocks with 16 Feistel rounds over the unscrambled key table
        private fun decryptString(input: IntArray, length: Int): String {
            val state = CipherState()
            val block = CharArray(4)
            // Each int carries two 16-bit chars, so the output has twice as many slots as input
            // has ints.
            val output = CharArray(input.size * 2)
            // unscrambleTable returns a fresh array on each call. Only the copy in keys is handed
            // to reverseKeys.
            val size = unscrambleTable(keyTable)!!.size
            val keys = IntArray(size)
            System.arraycopy(unscrambleTable(keyTable), 0, keys, 0, size)
            state.index = 0
            // Each pass reads input[index] and input[index + 1] and writes four chars starting at
            // output[index * 2]. With 22 ints and index 20, that write fills output[40..43], the
            // last four slots.
            while (state.index < input.size) {
                var position = state.index
                // shr followed by toChar keeps the high 16 bits; toChar alone keeps the low 16
                // bits.
                block[0] = (input[position] shr 16).toChar()
                block[1] = input[position].toChar()
                block[2] = (input[position + 1] shr 16).toChar()
                position++
                block[3] = input[position].toChar()
                // Chars are unsigned, so the high half shifted left plus the low half rebuilds the
                // original 32-bit value.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.reverseKeys(keys)
                // In each round the left half is XORed with that round's key, passed through
                // substitute and applyRound, and then the two halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.substitute(state.left)
                    val next = applyRound(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                // Swapping once more undoes the swap from the final round before the last two keys
                // are applied.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                // ushr keeps the sign bit from spreading into the high char, although toChar
                // truncates either way.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.reverseKeys(keys)
                val at = state.index
                output[at * 2] = block[0]
                output[at * 2 + 1] = block[1]
                output[at * 2 + 2] = block[2]
                output[at * 2 + 3] = block[3]
                advance(state)
            }
            // Any slots after length are dropped.
            return String(output, 0, length)
        }

        private fun methodName(offsetSeed: Int, lengthSeed: Int, base: Int): String {
            // With lengthSeed 0 the length is 1, so the loop below returns on its first pass.
            val length = 1 - lengthSeed * 4
            val bytes = keyBytes
            var current = base + 109
            var offset = 4 - offsetSeed * 2
            val out = ByteArray(length)
            val last = length - 1
            // If keyBytes is null, base is ignored: current becomes offset - last, which is 4 - 0
            // = 4 when both seeds are 0.
            if (bytes == null) {
                val previous = offset
                offset++
                current = previous - last
            }
            var k = 0
            while (true) {
                out[k] = current.toByte()
                if (k == last) {
                    return asciiString(out)
                }
                // Each char after the first is the previous value minus keyBytes[offset].
                val delta = bytes!![offset]
                k++
                offset++
                current -= delta
            }
        }
    }

    // Holds the state that parse uses to build the JSON key name.
    class JsonStringParser {
        companion object {
            /**
             * lookupName reads these as deltas that are added to the running value.
             */
            @JvmField
            val lookupBytes: ByteArray? = byteArrayOf(93, -34, -68, -85)

            /**
             * keyOffset and keyXor are used two ways: unchanged as combine arguments, and XORed
             * with MASK and truncated to Int inside decodeStringWithKeys.
             */
            private var keyOffset = 1156959510

            private var keyXor = -1425076492

            private var keySeed = -1799398630

            /**
             * While this is non-null, every read goes through the byte paths. shortTable is read
             * only when byteTable is null.
             */
            private var byteTable: ByteArray? = byteArrayOf(15, -73, -72)
            private val shortTable: ShortArray? = null

            @JvmStatic
            fun parse(body: ResponseBody): StringValue {
                // body.string() reads the entire body. Malformed JSON makes the JSONObject
                // constructor throw JSONException.
                val json = JSONObject(body.string())
                // Color.alpha(0) is 0, so shift is -20.
                val shift = (-20 - Color.alpha(0)).toShort()
                val threadTime = SystemClock.currentThreadTimeMillis()
                // Thread CPU time is never below -1, so the sign term is 1 and start is -53. The
                // same reasoning makes offset 268778538.
                val start = -52 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val otherThreadTime = SystemClock.currentThreadTimeMillis()
                val offset = (if (otherThreadTime < -1L) -1 else if (otherThreadTime == -1L) 0 else 1) + 268778537
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The scroll friction is compared with zero; a positive friction gives seed
                // -1068520805.
                val seed = -1068520804 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                // With no requested modes, getCapsMode yields 0, so mask is the byte -103.
                val mask = (-103 - TextUtils.getCapsMode("", 0, 0)).toByte()

                val sharedPref = decodeStringWithKeys(shift, start, offset, seed, mask).intern()

                // optString returns an empty string when the key is missing, so a response without
                // the field still produces a StringValue.
                return StringValue(json.optString(sharedPref))
            }

            private fun combine(first: Int, second: Int): Int = rethrowingCause {
                val method = cachedMethod(-1340065474) {
                    val owner = ReflectionCache.loadClass(
                        825 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        48 - View.getDefaultSize(0, 0),
                        (35584 - Process.getGidForName("")).toChar()
                    ) as Class<*>
                    // lookupName(1, 0, 0) starts at 106 - 1 and has length 1, so it returns
                    // without reading lookupBytes.
                    owner.getMethod(lookupName(1, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }
                method.invoke(null, first, second) as Int
            }

            private fun convertByte(value: Byte): Byte = rethrowingCause {
                val method = cachedMethod(931066196) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = ReflectionCache.loadClass(
                        TextUtils.indexOf("", "", 0) + 228,
                        37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (30921 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    owner.getMethod(lookupName(0, 0, 0), Int::class.javaPrimitiveType)
                }
                // The byte is widened to Int for the call, and the result is cast back to Byte.
                method.invoke(null, value.toInt()) as Byte
            }

            private fun emitFirst(cursor: DecodeCursor, seed: Int, builder: StringBuilder): StringBuilder =
                rethrowingCause {
                    val method = cachedMethod(54129100) {
                        val owner = ReflectionCache.loadClass(
                            1575 - TextUtils.lastIndexOf("", '0', 0, 0),
                            TextUtils.indexOf("", '0', 0) + 44,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        // The method name is given directly here, not built by lookupName. keySeed
                        // is passed along with the caller's seed.
                        owner.getMethod(
                            "f",
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                    }
                    method.invoke(null, cursor, seed, keySeed, builder) as StringBuilder
                }

            private fun decodeStringWithKeys(shift: Short, start: Int, offset: Int, seed: Int, mask: Byte): String {
                val cursor = DecodeCursor()
                val builder = StringBuilder()
                // A result of -1 means the length comes from a table instead.
                var length = combine(start, keyXor)
                val fromTable = length == -1
                if (fromTable) {
                    var table = byteTable
                    if (table != null) {
                        val source = table
                        table = ByteArray(source.size) { convertByte(source[it]) }
                    }
                    // This branch depends only on whether the converted table is non-null; the
                    // length itself is read from byteTable.
                    length = if (table != null) {
                        val source = byteTable!!
                        val index = combine(offset, keyOffset)
                        ((source[index].toLong() xor MASK).toInt().toByte() + (keyXor.toLong() xor MASK).toInt())
                            .toByte().toInt()
                    } else {
                        ((shortTable!![offset + (keyOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt()
                            .toShort() + (keyXor.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative length skips decoding and returns an empty string.
                if (length > 0) {
                    // The cursor starts near the end of the table and moves backward through the
                    // position-- reads below. The table path starts one slot further along.
                    cursor.position = offset + length - 2 + (keyOffset.toLong() xor MASK).toInt() +
                        (if (fromTable) 1 else 0)
                    // The first char is whatever cursor.current holds after emitFirst returns. It
                    // also seeds the running value for the chars that follow.
                    emitFirst(cursor, seed, builder).append(cursor.current)
                    cursor.previous = cursor.current
                    var table = byteTable
                    if (table != null) {
                        val source = table
                        table = ByteArray(source.size) { (source[it].toLong() xor MASK).toInt().toByte() }
                    }
                    val useBytes = table != null
                    var step = 1
                    while (true) {
                        cursor.count = step
                        // Counts 1 through length - 1 each add one char, so together with the
                        // first char the result has exactly length chars.
                        if (cursor.count >= length) {
                            break
                        }
                        val previous: Char
                        val mixed: Int
                        if (useBytes) {
                            val raw = (byteTable!![cursor.position--].toLong() xor MASK).toInt().toByte()
                            previous = cursor.previous
                            mixed = (raw + shift).toByte().toInt()
                        } else {
                            val raw = (shortTable!![cursor.position--].toLong() xor MASK).toInt().toShort()
                            previous = cursor.previous
                            mixed = (raw + shift).toShort().toInt()
                        }
                        // Each char is the previous char's code plus mixed XOR mask. For example,
                        // previous 100 and mixed 3 give 3 xor -103 = -102, so 100 - 102 = -2,
                        // which wraps to char 65534.
                        cursor.current = (previous.code + (mixed xor mask.toInt())).toChar()
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        step = cursor.count + 1
                    }
                }
                return builder.toString()
            }

            private fun lookupName(base: Int, lengthSeed: Int, offsetSeed: Int): String {
                val bytes = lookupBytes
                var current = 106 - base
                var offset = 3 - offsetSeed * 2
                // With lengthSeed 0 the name is one char long, so the first pass returns.
                val length = 1 - lengthSeed * 2
                val out = ByteArray(length)
                // If lookupBytes is null, the length is added to the starting value instead.
                if (bytes == null) {
                    current += length
                }
                var k = 0
                while (true) {
                    val next = k + 1
                    out[k] = current.toByte()
                    offset++
                    if (next == length) {
                        return asciiString(out)
                    }
                    // Each later char adds lookupBytes[offset] to the previous value.
                    current = bytes!![offset] + current
                    k = next
                }
            }
        }
    }
}
