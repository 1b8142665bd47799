/*
 * Wraps a single string value read from a remote JSON response and gives it value equality.
 * Decoder reads the response body, builds the JSON field name at runtime through decodeChars, and
 * passes that field's string to the EncodedString constructor. Both decoders resolve helper
 * methods by reflection through ReflectionCache, keyed by fixed integer ids, so each lookup runs
 * once and later calls reuse the cached Method. The companion's init block fills its static state
 * before decodeString or decodeBytes can run, and Decoder's table is set when Decoder is first
 * accessed, which fromResponse does.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.runtime.strings.CharCursor
import com.runtime.strings.DecodeCursor
import com.runtime.strings.reflect.ReflectionCache
import okhttp3.ResponseBody
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Equality, hashing and both getters use only the wrapped value, while toString adds a prefix
 * built at runtime.
 */
class EncodedString(private val value: String) {
    fun getValue(): String = value

    fun getRawValue(): String = value

    /**
     * Compares only the wrapped strings, so two instances holding equal text are equal and also
     * hash alike through hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncodedString) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The offset comes from a platform call rather than a literal, and the same offset is
        // later added to or subtracted from each input code before it indexes the char table.
        val offset = 127 - Drawable.resolveOpacity(0, 0)
        val os = arrayOfNulls<Any>(1)
        // Only the bytes argument is supplied, so the result depends on which branch the useBytes
        // and useChars flags select; the decoded text comes back through os[0].
        decodeString(null, null, offset, "", os)
        // The result is the decoded prefix, then the raw value, then a closing parenthesis;
        // interning the prefix lets repeated calls share one String instance.
        return builder.append((os[0] as String).intern()).append(value).append(')').toString()
    }

    companion object {
        /**
         * Shared by every decodeString call; the only writes shown are in initTables, and later
         * reads are not synchronized.
         */
        private var charTable: CharArray? = null
        private var charKey: Int = 0
        private var useChars: Boolean = false
        private var useBytes: Boolean = false

        /**
         * Source of byte deltas for decodeBytes, exposed as a JVM static field so non-Kotlin
         * callers can read it directly.
         */
        @JvmField
        var nameBytes: ByteArray? = null

        /**
         * initNameBytes runs first because decodeString dereferences nameBytes with a non-null
         * assertion when it builds its second helper name.
         */
        init {
            initNameBytes()
            initTables()
        }

        /**
         * Forwards to Decoder, so the first call also triggers Decoder's own table setup.
         */
        @JvmStatic
        fun fromResponse(response: ResponseBody): EncodedString {
            return Decoder.fromJson(response)
        }

        // Decodes an obfuscated string with helpers resolved by reflection and cached by id.
        private fun decodeString(codes: IntArray?, chars: String?, offset: Int, bytes: String?, os: Array<Any?>) {
            // Each char becomes one byte, and Kotlin bytes are signed, so chars above 127 turn
            // negative before the offset is added.
            val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charData = chars?.toCharArray()
            val cursor = CharCursor()
            // When a char table exists, each entry is first passed through a reflected int-to-char
            // helper, and the remapped copy replaces table for this call only while the stored
            // charTable stays as it was.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var position = 0
                while (position < length) {
                    val c = table[position]
                    val mappedChar = try {
                        val cache = ReflectionCache.cache
                        // On a cache miss the class is loaded, its method name is built by
                        // decodeBytes, and the Method is stored under this id before it is
                        // invoked.
                        var method = cache.get(-356544116)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 873,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 17,
                                (64635 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-356544116, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions raised inside the invoked method, so
                        // rethrowing the cause surfaces the helper's own exception; a throwable
                        // with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                    position++
                }
                table = mapped
            }
            // shift is charKey passed through another reflected int-to-int helper, and all three
            // branches below subtract it from each table entry they read.
            val key = charKey
            val shift = try {
                val cache = ReflectionCache.cache
                var method = cache.get(-958951840)
                if (method == null) {
                    val first = (ViewConfiguration.getScrollBarSize() shr 8) + 1251
                    val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = ReflectionCache.loadClass(
                        first, second,
                        (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // The start value here is nameBytes' size narrowed to a Byte, so the name
                    // produced depends on that array's length.
                    decodeBytes(0, 0, nameBytes!!.size.toByte().toInt(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache.put(-958951840, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Branches are tried in order: the byte branch runs whenever useBytes is set, the char
            // branch only when useBytes is false, and the int-array branch only when neither flag
            // is set.
            if (useBytes) {
                cursor.length = byteData!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    // Output fills front to back while input is read back to front, since
                    // out[index] reads position length - 1 - index; with three inputs, index 0
                    // reads position 2 and index 2 reads position 0.
                    val index = cursor.index
                    var length = cursor.length
                    if (index < length) {
                        length--
                        out[index] = (table!![byteData[length - index] + offset].code - shift).toChar()
                        // Only this reflected call, which gets the cursor twice, advances
                        // cursor.index, so the loop ends only if the helper moves the index toward
                        // cursor.length.
                        try {
                            val cache = ReflectionCache.cache
                            var method = cache.get(1349624526)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    522 - Color.alpha(0),
                                    18 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 5, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(1349624526, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    os[0] = String(out)
                    return
                }
            }
            // Same reversal as the byte branch, except that the offset is subtracted from each
            // char code instead of added to each byte.
            if (useChars) {
                cursor.length = charData!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index < length) {
                        length--
                        out[index] = (table!![charData[length - index].code - offset].code - shift).toChar()
                        try {
                            val cache = ReflectionCache.cache
                            // This id is shared with the byte branch, so whichever branch resolves
                            // the helper first stores it and the other reuses it.
                            var method = cache.get(1349624526)
                            if (method == null) {
                                val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 522
                                val second = ((Process.getThreadPriority(0) + 20) shr 6) + 18
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val cls = ReflectionCache.loadClass(
                                    first, second,
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 5, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(1349624526, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    os[0] = String(out)
                    return
                }
            }
            // Fallback for an int-code array; here the loop advances position itself rather than
            // through a reflected helper, copying it into cursor.index on each turn.
            var position = 0
            cursor.length = codes!!.size
            val out = CharArray(cursor.length)
            while (true) {
                cursor.index = position
                position = cursor.index
                var length = cursor.length
                if (position >= length) {
                    break
                }
                length--
                out[position] = (table!![codes[length - position] - offset].code - shift).toChar()
                position++
            }
            os[0] = String(out)
        }

        // Builds a method name from nameBytes, starting at a given position and value.
        private fun decodeBytes(b: Byte, i: Int, i2: Int, os: Array<Any?>) {
            // Produces 1 - 3*b bytes, starting from i2 + 103 and adding each later table byte as a
            // running delta, with reading starting at table index 2*i + 4.
            val table = nameBytes
            var index = i * 2 + 4
            val size = 1 - b * 3
            var current = i2 + 103
            val out = ByteArray(size)
            val last = size - 1
            // With no table, the start value absorbs the current index and the index moves on; for
            // a one-byte result (b of 0) the loop returns before the table is read, so only this
            // adjustment matters.
            if (table == null) {
                current = index + current
                index++
            }
            var position = 0
            while (true) {
                // Only the low 8 bits of the running value are kept, and reading them as
                // ISO-8859-1 maps each byte to one char in 0..255.
                out[position] = current.toByte()
                if (position == last) {
                    os[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                position++
                current += table!![index]
                index++
            }
        }

        /**
         * Called first from the init block, so nameBytes is non-null before any decode
         * dereferences it.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
        }

        /**
         * Both flags are set, so decodeString takes the byte branch; charKey feeds the shift
         * helper, and charTable is the table remapped at the start of each decode.
         */
        private fun initTables() {
            useChars = true
            useBytes = true
            charKey = -281996661
            charTable = charArrayOf()
        }
    }

    /**
     * Holds the JSON-side decoding, and its init block sets byteTable the first time Decoder is
     * accessed.
     */
    object Decoder {
        @JvmField
        var byteTable: ByteArray? = null

        /**
         * Combined with a fixed constant by xor; since xor is its own inverse, the effective key
         * applied to each decoded long is mask xor that constant.
         */
        private var mask: Long = -2652461864848530263L

        init {
            initTable()
        }

        @JvmStatic
        fun fromJson(response: ResponseBody): EncodedString {
            // string() consumes the whole body, so the response cannot be read again after this
            // call.
            val body = response.string()
            val json = JSONObject(body)
            // The key seeds the DecodeCursor that is passed to the reflected per-char helpers in
            // decodeChars.
            val key = 10433 - View.combineMeasuredStates(0, 0)
            val os = arrayOfNulls<Any>(1)
            decodeChars("", key, os)
            // optString returns an empty string when the field is absent or null, so a missing
            // field still yields an EncodedString; malformed JSON throws from the JSONObject
            // constructor instead.
            val encodedValue: String = json.optString((os[0] as String).intern())
            return EncodedString(encodedValue)
        }

        // Decodes each char through a reflectively resolved helper and the xor mask.
        private fun decodeChars(encoded: String?, key: Int, os: Array<Any?>) {
            // Two passes over the input: the first turns each char into a long through a reflected
            // helper and the xor key, and the second narrows each long to a char.
            val chars = encoded?.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            // Nothing in this loop increments cursor.index, so termination depends on the helper
            // under id -1362531101 advancing it.
            while (cursor.index < chars.size) {
                val index = cursor.index
                val c = chars[index]
                val cache = ReflectionCache.cache
                val longValue = try {
                    var method = cache.get(-32782552)
                    if (method == null) {
                        val first = 160 - View.MeasureSpec.getSize(0)
                        val second = View.resolveSizeAndState(0, 0, 0) + 30
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionCache.loadClass(
                            first, second,
                            (28336 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKey(0, 0, 0, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache.put(-32782552, method)
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's long is xored with the combined key and stored by index for the
                // second pass.
                values[index] = longValue xor (mask xor 0xcad5a7237598fa90uL.toLong())
                try {
                    var method = cache.get(-1362531101)
                    if (method == null) {
                        val first = 873 - View.resolveSizeAndState(0, 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = ReflectionCache.loadClass(
                            first,
                            18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (TextUtils.indexOf("", "", 0, 0) + 64635).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKey(0, 0, 1, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1362531101, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val out = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                // toInt keeps the low 32 bits and toChar the low 16, so only the lowest 16 bits of
                // each xored long reach the output.
                out[index] = values[index].toInt().toChar()
                try {
                    val cache = ReflectionCache.cache
                    // Same id as in the first pass, so the helper resolved there is reused here
                    // without loading its class again.
                    var method = cache.get(-1362531101)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            873 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Drawable.resolveOpacity(0, 0) + 17,
                            (64635 - Color.green(0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKey(0, 0, 1, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1362531101, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            os[0] = String(out)
        }

        // Builds a method name from byteTable, starting at a given position and value.
        private fun buildKey(i: Int, b: Byte, i2: Int, os: Array<Any?>) {
            // Mirrors decodeBytes with other constants: the length is 3*i + 1, the start value is
            // i2 + 112, and table reading begins at 4 - 4*b.
            val table = byteTable
            var current = i2 + 112
            val size = i * 3 + 1
            var index = 4 - b * 4
            val out = ByteArray(size)
            val last = size - 1
            if (table == null) {
                val next = index + 1
                current = index + current
                index = next
            }
            var position = 0
            while (true) {
                out[position] = current.toByte()
                if (position == last) {
                    os[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                // Table bytes are signed, so a negative entry lowers the running value instead of
                // raising it.
                position++
                val step = table!![index]
                index++
                current = step + current
            }
        }

        /**
         * Called from Decoder's init block, so byteTable is set before buildKey reads it.
         */
        private fun initTable() {
            byteTable = byteArrayOf()
        }
    }
}
