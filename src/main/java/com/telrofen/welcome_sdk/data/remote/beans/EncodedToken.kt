/*
 * Holds a name and a boolean flag and renders them as text built from two decoded segments around
 * the raw values. The companion object keeps four counters, rotorA to rotorD. Every method moves
 * them modulo 128, and some methods throw on one parity of the counter. decodeSegment finds static
 * helper methods by reflection and keeps them in ReflectionCache under integer keys. It then
 * builds a string one character at a time: each character is the previous one plus ((table element
 * + key) xor mask), and the result goes into out[0]. decodeBytes builds the reflected method
 * names.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.RecognitionThreshold
import com.guard.runtime.reflect.ReflectionCache
import java.lang.reflect.Method

/**
 * Value holder compared by name and flag, with accessors that also advance the shared counters.
 */
class EncodedToken(private val name: String, private val flag: Boolean) {

    /**
     * Reads rotorC and writes rotorD, so the outcome depends on which members ran before. With
     * rotorC at its initial 0 the counter is 93, which is odd, so flag is returned and rotorD
     * becomes 93.
     */
    final fun getFlag(): Boolean {
        val counter = rotorC + 93
        rotorD = counter % 128
        val result: Boolean
        if (counter % 2 != 0) {
            result = flag
        } else {
            result = flag
            // integrity trap: fails when the counter is even
            (null as Array<Any>?)!!.size
        }
        return result
    }

    /**
     * Reads rotorD and writes rotorC twice. With rotorD at 1 the counter is 76, which is even, so
     * name is returned and rotorC ends at (1 + 37) % 128 = 38.
     */
    fun getName(): String {
        val saved = rotorD
        val counter = saved + 75
        rotorC = counter % 128
        val result = name
        if (counter % 2 != 0) {
            // integrity trap: fails when the counter is odd
            52 / 0
        }
        // Overwrites the rotorC value set above with one based on the saved rotorD rather than the
        // counter.
        rotorC = (saved + 37) % 128
        return result
    }

    companion object {

        /**
         * Values are xored with this mask and then narrowed to Int, Short or Byte, so only its low
         * bits affect the results.
         */
        private const val XOR_MASK = 0x25b44a50ab0f0ec0L

        private var shortTable: ShortArray? = null

        /**
         * Public to Java callers as a plain static field; decodeBytes reads it as its step table.
         */
        @JvmField
        var keyBytes: ByteArray? = null

        /**
         * Kotlin runs companion initializers in declaration order, so keyBytes is set here before
         * the counters and encodedBytes get their initial values.
         */
        init {
            initKeyBytes()
        }

        /**
         * Shared by every instance, with no synchronization; each update keeps them within 0..127.
         */
        private var rotorA = 0
        private var rotorB = 1
        private var rotorC = 0
        private var rotorD = 1

        private var cipherKeyA = 1300849054
        private var cipherKeyB = -1425076498
        private var cipherKeyC = -1912196701

        /**
         * Source data for decodeSegment, read either through a reflected per-byte conversion or
         * xored with XOR_MASK.
         */
        private var encodedBytes: ByteArray? = byteArrayOf(-113, 95, 101, -79, 68, 66, 92, 64, 77, 16, -127, 88, 64, 75, 90, -70, 102, -67, 68, 66, 92, 64, 109, -95, 83, 78, 81, 70, 68, 78, 99, 35, -55, 59, -52, -51, -55, -54, -59, -20, 42, -44, -109, 62, -64, -64)

        /**
         * Writes into out[0] instead of returning. key and mask feed the per-character step,
         * tableIndex and seed choose the length and start index, and cipherArg goes to the
         * reflected helper.
         */
        private fun decodeSegment(key: Short, seed: Int, tableIndex: Int, cipherArg: Int, mask: Byte, out: Array<Any?>) {
            val state = RecognitionThreshold()
            val builder = StringBuilder()
            val keyB = cipherKeyB
            // The length comes from a reflected (Int, Int) -> Int helper that is applied to seed
            // and cipherKeyB; a value of -1 makes the code below read the length from the tables.
            var length: Int = try {
                var method = ReflectionCache.cache[-1340065474]
                if (method == null) {
                    val classId = Gravity.getAbsoluteGravity(0, 0) + 825
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = ReflectionCache.findClass(
                        classId,
                        48 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 35586).toChar()
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val methodName = decodeBytes(first.toShort(), second, second.toInt())
                    // The Method is stored under its cache key, so the class lookup and name
                    // building run only on the first call.
                    method = cls.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.cache[-1340065474] = method
                }
                (method as Method).invoke(null, seed, keyB) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps the helper's own exceptions, so the cause is rethrown
                // when there is one, and otherwise the original throwable.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // found marks the -1 case. It later adds 1 to the start index, so the reading begins
            // one element higher.
            val found = if (length == -1) 1 else 0

            if (found != 0) {
                // Passes each byte of encodedBytes through a reflected Byte helper into a new
                // array and leaves encodedBytes itself unchanged.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (pos in 0 until size) {
                        val value = bytes[pos]
                        val decoded: Byte = try {
                            var method = ReflectionCache.cache[931066196]
                            if (method == null) {
                                val cls = ReflectionCache.findClass(
                                    228 - TextUtils.indexOf("", "", 0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 30921).toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                val methodName = decodeBytes(first.toShort(), second, (second - 1).toByte().toInt())
                                method = cls.getMethod(methodName, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[931066196] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        converted[pos] = decoded
                    }
                    bytes = converted
                }

                // A null array means no byte data is present, so the length is taken from
                // shortTable at an index offset by cipherKeyA.
                if (bytes == null) {
                    length = ((shortTable!![tableIndex + (cipherKeyA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() +
                            (cipherKeyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                } else {
                    val table = encodedBytes
                    val keyA = cipherKeyA
                    // Shares cache key -1340065474 with the lookup above, so whichever call runs
                    // first stores the Method that the other one reuses.
                    val position: Int = try {
                        var method = ReflectionCache.cache[-1340065474]
                        if (method == null) {
                            val classId = 825 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionCache.findClass(
                                classId,
                                49 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                (35586 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val methodName = decodeBytes(first.toShort(), second, second.toInt())
                            method = cls.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-1340065474] = method
                        }
                        (method as Method).invoke(null, tableIndex, keyA) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((table!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (cipherKeyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                }
            }

            // When the length is zero or negative, no characters are produced and out[0] receives
            // an empty string.
            if (length > 0) {
                val counter = rotorA + 77
                rotorB = counter % 128
                // The start index depends on the parity of the new rotorB value, so the same
                // arguments can start reading at different indices depending on earlier calls.
                val start: Int = if (counter % 2 == 0) {
                    tableIndex / length * 3 % (cipherKeyA / 2716878185538981568L).toInt()
                } else {
                    tableIndex + length - 2 + (cipherKeyA.toLong() xor XOR_MASK).toInt()
                }
                val offset = if (found == 0) 0 else 1
                state.index = start + offset

                val keyC = cipherKeyC
                // The reflected helper f receives the state and the builder and sets
                // state.currentChar, which becomes the first character of the segment.
                val result: Any? = try {
                    var method = ReflectionCache.cache[54129100]
                    if (method == null) {
                        val cls = ReflectionCache.findClass(
                            1576 - Color.blue(0),
                            43 - Color.argb(0, 0, 0, 0),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        method = cls.getMethod(
                            "f",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.cache[54129100] = method
                    }
                    (method as Method).invoke(null, state, cipherArg, keyC, builder)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar

                // Builds a xored copy whose only later use is the null check. The loop reads
                // encodedBytes directly.
                var converted = encodedBytes
                if (converted != null) {
                    val size = converted.size
                    val copy = ByteArray(size)
                    for (pos in 0 until size) {
                        copy[pos] = (converted[pos].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    converted = copy
                }
                // Picks the source table once for the whole loop: encodedBytes when it exists,
                // otherwise shortTable.
                val useBytes = if (converted != null) 1 else 0

                state.position = 1
                // Produces characters 1 to length-1 while walking state.index downward, one
                // element per character.
                while (state.position < length) {
                    val step = rotorB + 89
                    rotorA = step % 128
                    if (step % 2 != 0) {
                        // integrity trap: fails when the counter is odd
                        82 / 0
                    }
                    if (useBytes == 0) {
                        val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        // Example: previousChar 'A' (65), value 3, key 2, mask 1 gives (5 xor 1) =
                        // 4, so the next character is 'E' (69). The sum wraps when it is narrowed
                        // to Short.
                        state.currentChar = (state.previousChar.code + ((value + key).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // The Byte path narrows value + key to a byte first, so 127 + 1 becomes
                        // -128 before the xor.
                        state.currentChar = (state.previousChar.code + ((value + key).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.position++
                    val next = rotorB + 43
                    rotorA = next % 128
                }
            }
            // Holds only what was appended to builder.
            out[0] = builder.toString()
        }

        /**
         * Builds a string of 1 - 2*lengthSeed bytes. Each byte after the first is the previous one
         * minus the next keyBytes entry, and each byte becomes one char.
         */
        private fun decodeBytes(seed: Short, base: Byte, lengthSeed: Int): String {
            var keyIndex = seed + 4
            val key = keyBytes
            // Both callers pass 0, so the size is 1 and the loop returns after storing the first
            // byte without reading keyBytes.
            val size = 1 - lengthSeed * 2
            var current = base + 105
            val bArray = ByteArray(size)
            val last = size - 1
            var pos: Int
            // Without a key table the start value is lowered by last. With a one-byte result last
            // is 0, so the value does not change.
            if (key == null) {
                current += -last
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bArray[pos] = current.toByte()
                if (pos == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bArray.size) { (bArray[it].toInt() and 0xff).toChar() })
                }
                keyIndex++
                val step = key!![keyIndex]
                pos++
                current += -step
            }
        }

        /**
         * Runs from the companion initializer, before any decodeBytes call can happen.
         */
        private fun initKeyBytes() {
            keyBytes = byteArrayOf(22, -119, 104, -53)
        }
    }

    /**
     * Compares name and flag, the same two values hashCode combines, so equal objects hash alike.
     * The mismatch branches also advance rotorC.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EncodedToken) {
            return false
        }
        if (this.name != other.name) {
            val counter = rotorD + 89
            rotorC = counter % 128
            return false
        }
        if (this.flag != other.flag) {
            val counter = rotorD + 19
            rotorC = counter % 128
            return false
        }
        return true
    }

    /**
     * Example: name "a" (hash 97) with flag true gives 97 * 31 + 1 = 3008. With flag false the
     * result is 3007.
     */
    override fun hashCode(): Int {
        val counter = rotorC + 5
        rotorD = counter % 128
        val hash = name.hashCode() * 31
        // The branch only moves rotorD; flagBit stays at 1, as it already was.
        var flagBit = if (flag) 1 else 0
        if (flagBit != 0) {
            val next = rotorC + 89
            rotorD = next % 128
            flagBit = 1
        }
        return hash + flagBit
    }

    /**
     * Output layout: decoded prefix, name, decoded middle segment, flag, then ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val prefixKey = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 116).toShort()
        val prefixSeed = Color.blue(0) - 14
        val prefixIndex = TextUtils.indexOf("", "", 0, 0) + 427397282
        val prefixArg = -621362956 - KeyEvent.getDeadChar(0, 0)
        val prefixMask = (Process.getGidForName("") + 1).toByte()
        val prefix = arrayOfNulls<Any>(1)
        // Arguments are built from framework calls with fixed inputs and passed through
        // decodeSegment, which puts the text in prefix[0].
        decodeSegment(prefixKey, prefixSeed, prefixIndex, prefixArg, prefixMask, prefix)
        // Interning returns the shared pooled instance, so repeated calls reuse the same prefix
        // string.
        sb.append((prefix[0] as String).intern()).append(name)

        val middleKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 10).toShort()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val middleSeed = -31 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val middleIndex = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 427397312
        val middleArg = ExpandableListView.getPackedPositionGroup(0L) - 621362999
        val middleMask = TextUtils.indexOf("", "", 0, 0).toByte()
        val middle = arrayOfNulls<Any>(1)
        decodeSegment(middleKey, middleSeed, middleIndex, middleArg, middleMask, middle)
        sb.append((middle[0] as String).intern()).append(flag).append(')')

        val result = sb.toString()
        // The check runs after the string is built. With rotorD at 1 the counter is 28, which is
        // even, so rotorC becomes 28 and the result is returned.
        val counter = rotorD + 27
        rotorC = counter % 128
        if (counter % 2 != 0) {
            // integrity trap: fails when the counter is odd
            53 / 0
        }
        return result
    }

}
