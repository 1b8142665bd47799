/*
 * A Throwable whose message and code come from encoded byte data rather than literals, with
 * equality and hashing over both fields. The no-argument constructor fills the message through
 * defaultMessage, and toString builds its prefix and separator the same way. decode gets each text
 * by calling helper methods through reflection. It stores those methods in ReflectionCache.methods
 * under fixed integer keys, then builds characters one at a time by walking byteTable backwards.
 * decodeName supplies the names of the reflected methods from nameTable.
 */
package com.telrofen.welcome_sdk.data.exception

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.decoder.RecognitionThreshold
import com.runtime.decoder.cache.ReflectionCache
import java.lang.reflect.Method

/**
 * The primary constructor is private, so instances can only be made inside this class. message
 * overrides Throwable's own, so getMessage returns this value.
 */
class LookupException private constructor(
    override val message: String,
    private val code: Int
) : Throwable() {

    /**
     * Instances built here always carry code 2 and whatever text defaultMessage decodes.
     */
    constructor() : this(defaultMessage(), 2)

    fun getCode(): Int {
        return code
    }

    /**
     * Equality looks only at message and code, not the stack trace or cause, so throws from
     * different places compare equal when those two fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LookupException) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return code == other.code
    }

    /**
     * This agrees with equals because it uses the same two fields. For example, a message hash of
     * 10 and code 2 give 10 * 31 + 2 = 312, and overflow wraps as ordinary Int arithmetic.
     */
    override fun hashCode(): Int {
        return message.hashCode() * 31 + code
    }

    /**
     * The result is prefix, message, separator, code, then a closing parenthesis. Both fixed
     * pieces are decoded again on every call, and nothing is cached.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // Each argument mixes a platform query with a fixed number. They are passed in decode's
        // order of shift, length, offset, seed and mask, so this sequence must match its parameter
        // list.
        val prefixShift = ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 119).toShort()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val prefixLength = -41 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val prefixOffset = 1583091486 + View.resolveSize(0, 0)
        val minVolume = AudioTrack.getMinVolume()
        val prefixSeed = -935987436 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val prefixMask = (Process.myTid() shr 22).toByte()
        val prefix = arrayOfNulls<Any>(1)
        decode(prefixShift, prefixLength, prefixOffset, prefixSeed, prefixMask, prefix)

        // The separator uses its own argument set, built the same way as the prefix's, in the same
        // parameter order.
        val separatorShift = (64 - Color.blue(0)).toShort()
        val separatorLength = -42 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val separatorOffset = 1583091523 - Color.red(0)
        val separatorSeed = TextUtils.lastIndexOf("", '0') - 935987474
        val separatorMask = KeyEvent.getDeadChar(0, 0).toByte()
        val separator = arrayOfNulls<Any>(1)
        decode(separatorShift, separatorLength, separatorOffset, separatorSeed, separatorMask, separator)

        // The casts rely on decode always writing a String into out[0], which it does as its last
        // step.
        return builder.apply {
            append((prefix[0] as String).intern())
            append(message)
            append((separator[0] as String).intern())
            append(code)
            append(')')
        }.toString()
    }

    companion object {
        /**
         * Results are narrowed with toInt and then toByte or toShort after each XOR with this
         * mask, so only the mask's low bits affect them.
         */
        private const val XOR_MASK = 0x25b44a50ab0f0ec0L

        private val shortTable: ShortArray? = null

        /**
         * decodeName reads these entries as differences between successive name bytes. decode also
         * uses the first entry to set the arguments for its second name lookup.
         */
        @JvmField
        val nameTable: ByteArray = byteArrayOf(2, 24, 98, 103)

        /**
         * These keys are passed to the reflected helpers alongside the caller's values. offsetKey
         * and lengthKey are also XORed with XOR_MASK to adjust a start index and a length.
         */
        private val offsetKey = 179109430
        private val lengthKey = -1425076503
        private val charKey = -1664808961
        /**
         * Characters are read from this table from a start index downward. Each entry is XORed,
         * narrowed to a byte and turned into a difference from the previous character.
         */
        private val byteTable: ByteArray? = byteArrayOf(43, 24, 27, 40, 43, -24, 78, 39, 35, -16, 93, 21, 47, 16, -7, 79, 48, 36, 36, 29, 60, -113, -75,
            -67, -91, -73, 69, -81, 124, -19, -70, -76, -73, 100, -118, 68, -90, -69, 68, 73, -90, -83, -80, -67,
            96, -119, -68, 88, -110, 69, -71, -71, 82, -113, 68, -75, 71, 35, 88, 1, 117, 44, 81, 3, 125, 0, 13,
            -59, 116)

        /**
         * Builds the default message from five platform-derived arguments and interns it, so equal
         * texts share one String object.
         */
        private fun defaultMessage(): String {
            val shift = ((KeyEvent.getMaxKeyCode() shr 16) + 30).toShort()
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 42
            val offset = 1583091466 - KeyEvent.normalizeMetaState(0)
            val maxVolume = AudioTrack.getMaxVolume()
            val seed = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 935987418
            val mask = (KeyEvent.getMaxKeyCode() shr 16).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(shift, length, offset, seed, mask, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string from the tables into out[0]; helper methods are resolved reflectively and cached.
        private fun decode(shift: Short, encodedLength: Int, offset: Int, seed: Int, mask: Byte, out: Array<Any?>) {
            val state = RecognitionThreshold()
            val builder = StringBuilder()
            // The two-int reflected helper maps encodedLength and lengthKey to the character
            // count. A result of -1 makes the code read the length from byteTable instead.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = encodedLength
                // Every helper is looked up the same way. On a cache miss the class is loaded, the
                // method is found by its decoded name and signature, and it is stored, so later
                // calls skip the loading.
                val cache = ReflectionCache.methods
                var method = cache[-1340065474]
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionCache.loadClass(
                        825 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48,
                        (35585 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0.toByte(), name)
                    // The name comes from decodeName with count 0, so it is a single byte long.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1340065474] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause brings out the helper's own exception. Errors with no cause
                // propagate unchanged.
                throw e.cause ?: e
            }

            // fromTable also adds one to the start index later, so it must reflect whether the
            // length came from the table.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var decoded = byteTable
                if (decoded != null) {
                    val size = decoded.size
                    val bytes = ByteArray(size)
                    // Each byte goes through the one-int reflected helper, and the results go into
                    // a new array, so byteTable itself is not modified here.
                    for (k in 0 until size) {
                        val value = decoded[k]
                        bytes[k] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionCache.methods
                            var method = cache[931066196]
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionCache.loadClass(
                                    (Process.myPid() shr 22) + 228,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 36,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30920).toChar()
                                ) as Class<*>
                                // Both values derive from nameTable's first entry, each one less
                                // than the one before. The same byte serves as both count and
                                // step.
                                val first = (nameTable[0] - 1).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[931066196] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = bytes
                }
                if (decoded != null) {
                    val table = byteTable
                    val key = offsetKey
                    // This is the same two-int helper used for the length, here mapping offset and
                    // offsetKey to the table index that holds the stored length.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = offset
                        val cache = ReflectionCache.methods
                        var method = cache[-1340065474]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                825 - Color.alpha(0),
                                48 - Drawable.resolveOpacity(0, 0),
                                (TextUtils.getOffsetAfter("", 0) + 35585).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0.toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1340065474] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is XORed, narrowed to a byte, adjusted by the XORed lengthKey and
                    // narrowed again, so the length falls in -128 to 127.
                    length = ((table!![index].toLong() xor XOR_MASK).toInt().toByte() + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips all character work, leaving builder with nothing
            // appended.
            if (length > 0) {
                // For example, offset 10 and length 5 give 13 plus the XORed offsetKey, and a
                // length read from the table adds one more. Reading then moves downward from that
                // index.
                val start = offset + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt()
                val extra = if (fromTable != 0) 1 else 0
                state.index = start + extra
                // The four-argument helper f receives the shared state, seed, charKey and builder.
                // Its returned StringBuilder then gets state.current appended as the first
                // character.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = seed
                    args[0] = state
                    val cache = ReflectionCache.methods
                    var method = cache[54129100]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            1576 - ((Process.getThreadPriority(0) + 20) shr 6),
                            42 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        method = type.getMethod("f", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        cache[54129100] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Every later character is an offset from the one before it, so previous must be
                // seeded before the loop starts.
                state.previous = state.current

                var xored = byteTable
                if (xored != null) {
                    val size = xored.size
                    val bytes = ByteArray(size)
                    var k = 0
                    while (k < size) {
                        bytes[k] = (xored[k].toLong() xor XOR_MASK).toInt().toByte()
                        k++
                    }
                    xored = bytes
                }
                // The byte path is chosen whenever byteTable exists, and that path applies the XOR
                // itself.
                val useBytes = if (xored != null) 1 else 0

                // count starts at 1 because one character is already written, so the loop adds
                // length - 1 more. For length 5 it runs with count 1 through 4.
                state.count = 1
                while (state.count < length) {
                    if (useBytes == 0) {
                        val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Each step reads one entry and moves the index down. It adds shift,
                        // narrows the sum to a byte, XORs with mask and adds the result to the
                        // previous character's code. With a value of 3, shift 2 and mask 0, the
                        // next character is previous + 5.
                        val value = (byteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The text gathered in builder becomes the result that callers read back from out[0].
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the name table into out[0].
        private fun decodeName(start: Int, count: Int, step: Byte, out: Array<Any?>) {
            // tableIndex is advanced before each byte is stored, so the first difference is read
            // at 4 - step * 3.
            var tableIndex = 3 - step * 3
            var value = start + 105
            val table = nameTable
            // A name always has count * 3 + 1 bytes. With count 0 only the byte start + 105 is
            // written, and the method returns before reading nameTable.
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                tableIndex++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly size
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value minus the current table entry,
                // narrowed to a byte when stored.
                position++
                value += -table[tableIndex]
            }
        }
    }
}
