/*
 * Provides a ContentProvider whose onCreate decodes a log tag and message, logs them, and passes
 * the provider to IncodeWelcome.attachProvider, while the other callbacks return only null or a
 * fixed count. Each provider callback adds a constant to stateIndex or stateCounter, reduces it
 * modulo 128 and branches on its parity, so a call's path depends on the calls made before it.
 * Strings come from decodeString. It resolves helper methods by reflection through
 * ReflectionCache, caches them under integer keys, and builds text one character at a time from
 * encodedBytes or shortTable.
 */
package com.telrofen.welcome_sdk

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.runtime.support.RecognitionThresholdHolder
import com.runtime.support.cache.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Runs the SDK start-up from [onCreate]; every data operation is a no-op.
 */
class values : ContentProvider() {

    /**
     * Android creates providers before Application.onCreate, so this start-up code runs early in
     * the process. It logs the decoded message and then registers this provider with
     * IncodeWelcome.
     */
    @SuppressLint("LogNotTimber")
    override fun onCreate(): Boolean {
        // On the first call stateCounter is 1, so step is 104 and stateIndex becomes 104.
        val step = stateCounter + 103
        stateIndex = step % 128
        // The key, seed, offset, character key and mask for decodeString are constants adjusted by
        // platform queries; decodeString writes its result into tagOut[0].
        val tagKey = (TextUtils.indexOf("", "") + 112).toShort()
        val tagSeed = TextUtils.getCapsMode("", 0, 0) - 113
        val tagOffset = -2014812495 + View.resolveSize(0, 0)
        val tagCharKey = 1428067365 - (ViewConfiguration.getScrollBarSize() shr 8)
        val tagMask = (android.os.Process.getGidForName("") + 1).toByte()
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagKey, tagSeed, tagOffset, tagCharKey, tagMask, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageKey = (-71 - (android.os.Process.myTid() shr 22)).toShort()
        val messageSeed = -100 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val messageOffset = -2014812494 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val messageCharKey = 1428067409 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val messageMask = View.getDefaultSize(0, 0).toByte()
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageKey, messageSeed, messageOffset, messageCharKey, messageMask, messageOut)
        Log.d(tag, (messageOut[0] as String).intern())
        // Registration follows the log call, so the message is written even if attaching fails.
        IncodeWelcome.attachProvider(this)
        // Continuing the first-call example, stateIndex 104 gives next 111, which sets
        // stateCounter to 111. Because 111 is odd, the method returns true here.
        val next = stateIndex + 7
        stateCounter = next % 128
        if (next % 2 != 0) {
            return true
        }
        (null as Array<Any?>?)!!.size
        return true
    }

    /**
     * Returns null for every URI; it only advances the counters and calls validateQueryUri, which
     * ignores the uri.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        val step = stateIndex + 69
        stateCounter = step % 128
        val parity = if (step % 2 == 0) 0 else 1
        validateQueryUri(uri)
        if (parity != 1) {
            (null as Any?)!!.hashCode()
        }
        return null
    }

    /**
     * Returns null as the MIME type after stepping the counters and passing the uri to
     * validateTypeUri, which ignores it.
     */
    override fun getType(uri: Uri): String? {
        val step = stateCounter + 19
        stateIndex = step % 128
        val parity = if (step % 2 != 0) 90 else 13
        validateTypeUri(uri)
        if (parity != 13) {
            32 / 0
        }
        return null
    }

    /**
     * Produces no row URI; the counters step by 49 and then by 61, each reduced modulo 128.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val step = stateCounter + 49
        stateIndex = step % 128
        validateInsertUri(uri)
        val next = stateIndex + 61
        stateCounter = next % 128
        if (next % 2 != 0) {
            return null
        }
        39 / 0
        return null
    }

    /**
     * Reports 1 deleted row when step is odd and 0 when it is even, without touching data. For
     * example, stateCounter 111 gives step 174, parity 0, flag 1 and result 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val step = stateCounter + 63
        stateIndex = step % 128
        val parity = step % 2
        val flag = if (parity != 0) 0 else 1
        val result = if (flag != 1) 1 else 0
        val next = stateIndex + 49
        stateCounter = next % 128
        if (next % 2 != 0) {
            return result
        }
        (null as Any?)!!.hashCode()
        return result
    }

    /**
     * Always reports 0 updated rows; it only moves the two counters forward by 93 and then 53,
     * modulo 128.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        val step = stateCounter + 93
        stateIndex = step % 128
        val next = stateIndex + 53
        stateCounter = next % 128
        return 0
    }

    /**
     * Holds state shared by all provider instances: the parity counters, the cursor pair used
     * while decoding, the key ints and the byte tables read by decodeName and decodeString.
     */
    companion object {
        /**
         * Xored with key ints and table bytes; when the result is narrowed with toInt().toByte()
         * or toShort(), only its low 8 or 16 bits affect the value.
         */
        private const val XOR_KEY = 0x25b44a50ab0f0ec0L

        /**
         * Filled by initKeys during companion initialisation and read by decodeName; when it is
         * null, decodeName takes its start value from the size and index instead of the seed.
         */
        @JvmField
        var keyBytes: ByteArray? = null

        /**
         * Runs after keyBytes is initialised to null above, so the array set by initKeys is kept;
         * moving this block above that declaration would let the null initialiser overwrite it.
         */
        init {
            initKeys()
        }

        /**
         * Read by decodeString in place of encodedBytes on the paths taken when the byte table is
         * null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Step counters for decodeString, advanced modulo 128 like stateIndex and stateCounter but
         * kept separate from them.
         */
        private var cursor = 0
        private var cursorAlt = 1
        /**
         * Shared by every provider callback; each call adds a constant, reduces modulo 128 and
         * branches on parity.
         */
        private var stateIndex = 0
        private var stateCounter = 1
        /**
         * In decodeString, keyA shifts the start position, keyB is passed with the length seed,
         * and keyC is passed to the character helper.
         */
        private var keyA = -753363057
        private var keyB = -1425076557
        private var keyC = 32400094
        /**
         * Source bytes for decodeString; characters are read from it backwards, starting at
         * holder.position.
         */
        private var encodedBytes: ByteArray? =
            byteArrayOf(93, -122, -128, -121, -110, -123, 74, -62, -8, -102, -125, -6, -74, -36, -122, -64, -64)

        /**
         * Called from the companion init block, so keyBytes is set before any decodeName call;
         * calling it again assigns a fresh array.
         */
        @JvmStatic
        internal fun initKeys() {
            keyBytes = byteArrayOf(66, -39, 33, -52)
        }

        /**
         * Ignores the uri. Both steps start from stateCounter, so stateIndex ends as stateCounter
         * + 91 modulo 128.
         */
        private fun validateQueryUri(uri: Uri): Void? {
            val step = stateCounter + 61
            stateIndex = step % 128
            val next = stateCounter + 91
            stateIndex = next % 128
            return null
        }

        /**
         * Ignores the uri; the counters advance by 87 and then 65, and an odd next returns null at
         * once.
         */
        private fun validateInsertUri(uri: Uri): Void? {
            val step = stateCounter + 87
            stateIndex = step % 128
            val next = stateIndex + 65
            stateCounter = next % 128
            if (next % 2 == 0) {
                39 / 0
                return null
            }
            return null
        }

        /**
         * Ignores the uri; unlike the other helpers it starts from stateIndex and writes
         * stateCounter first.
         */
        private fun validateTypeUri(uri: Uri): Void? {
            val step = stateIndex + 69
            stateCounter = step % 128
            val next = stateCounter + 33
            stateIndex = next % 128
            if (next % 2 != 0) {
                (null as Any?)!!.hashCode()
                return null
            }
            return null
        }

        // Decodes a method name used for the reflective lookups and stores it in out[0].
        private fun decodeName(key: Short, start: Int, seed: Byte, out: Array<Any?>) {
            // The output length is 1 - key * 4, so the key 0 used by every caller gives one byte.
            // The loop stores current (seed + 105) at position 0, finds position equal to last and
            // returns before reading the table.
            val table = keyBytes
            var current = seed + 105
            val size = 1 - key * 4
            var index = start + 4
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            // With no table the start value becomes last + index, ignoring the seed.
            if (table == null) {
                current = last + index
            }
            while (true) {
                index++
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte is read as an unsigned value from 0 to 255 and becomes one char.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // For longer outputs, each following byte adds table[index], starting from
                // table[start + 5].
                current += table!![index]
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(key: Short, lengthSeed: Int, offset: Int, charKey: Int, mask: Byte, out: Array<Any?>) {
            // holder carries position, counter and the previous and current characters between the
            // reflective character helper and the loop below.
            val holder = RecognitionThresholdHolder()
            val builder = StringBuilder()
            val lengthKey = keyB
            var length: Int
            var marker: Int
            // Resolves a static (int, int) method once and stores it in ReflectionCache.methods
            // under a fixed key, so later calls skip the class load and the name decoding.
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                val cache = ReflectionCache.methods
                var method = cache[-1340065474]
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val type = ReflectionCache.loadClass(
                        elapsedRealtime.sign + 824,
                        49 - elapsedCpuTime.sign,
                        (KeyEvent.getDeadChar(0, 0) + 35585).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte(), nameOut)
                    val name = nameOut[0] as String
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1340065474] = method
                }
                // The result is the string length; -1 selects the fallback path below, which
                // recomputes it from the tables.
                length = (method as Method).invoke(null, *args) as Int
                marker = if (length == -1) 87 else 46
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // fallback is 1 only when the length came back as -1; its value is also added to the
            // start position further down.
            val fallback = if (marker != 46) 1 else 0
            if (fallback != 0) {
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Maps each byte of encodedBytes through a reflected static method that takes
                    // one int and returns a byte. The mapped copy only decides below between
                    // reading encodedBytes and reading shortTable.
                    for (index in 0 until size) {
                        val raw = table[index]
                        val decodedByte: Byte
                        try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.methods
                            var method = cache[931066196]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    ImageFormat.getBitsPerPixel(0) + 229,
                                    37 - Drawable.resolveOpacity(0, 0),
                                    ((android.os.Process.myPid() shr 22) + 30920).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                cache[931066196] = method
                            }
                            decodedByte = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    val step = cursorAlt + 61
                    cursor = step % 128
                    val source = encodedBytes
                    // The same cached (int, int) method used for the length, here given offset and
                    // keyA, yields the index in encodedBytes that holds the length byte.
                    val offsetKey = keyA
                    val position: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        val cache = ReflectionCache.methods
                        var method = cache[-1340065474]
                        if (method == null) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 825
                            val second = Color.argb(0, 0, 0, 0) + 48
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (uptimeMillis.sign + 35584).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte(), nameOut)
                            val name = nameOut[0] as String
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1340065474] = method
                        }
                        position = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The xored length byte is narrowed to 8 bits, added to keyB xor XOR_KEY and
                    // narrowed again, so the fallback length lies between -128 and 127.
                    length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same computation over shortTable with 16-bit narrowing, indexed by offset
                    // plus keyA xor XOR_KEY.
                    length = ((shortTable!![offset + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length leaves builder empty, so out[0] receives an empty string.
            if (length > 0) {
                // Start index for the backward read: offset + length - 2 plus the keyA term, plus
                // one more when the fallback ran.
                holder.position = offset + length - 2 + (keyA.toLong() xor XOR_KEY).toInt() +
                        (if (fallback != 0) 1 else 0)
                val appendKey = keyC
                val result: Any
                // The cached four-argument helper named f receives holder, charKey, keyC and
                // builder and returns the StringBuilder. The first character appended is whatever
                // holder.current holds after that call.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendKey
                    args[1] = charKey
                    args[0] = holder
                    val cache = ReflectionCache.methods
                    var method = cache[54129100]
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0, 0) + 1576
                        val second = -16777173 - Color.rgb(0, 0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            first,
                            second,
                            (1 - zoomControlsTimeout.sign).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "f",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[54129100] = method
                    }
                    result = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // Builds an xored copy of encodedBytes only to test for null; the loop below reads
                // encodedBytes or shortTable directly.
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val hasTable = if (table != null) 1 else 0
                holder.counter = 1
                // Produces characters 2 to length. On the decrementing paths each character is the
                // previous one plus the narrowed (raw + key) xored with mask, so the text is a
                // running sum over the table read backwards.
                while (holder.counter < length) {
                    val cursorValue = cursor
                    val next = cursorValue + 83
                    cursorAlt = next % 128
                    if (hasTable != 0) {
                        val shifted = cursorValue + 61
                        cursorAlt = shifted % 128
                        val decodedChar: Char
                        // The parity of cursor + 61 chooses the branch. cursor changes only on the
                        // fallback path, so this choice depends on earlier calls.
                        if (shifted % 2 == 0) {
                            val source = encodedBytes!!
                            val index = holder.position
                            holder.position = index shl 0
                            val raw = (source[index].toLong() / 2716878185538981568L).toInt().toByte()
                            decodedChar = (holder.previous.code shr
                                    ((raw + key).toByte().toInt() or mask.toInt())).toChar()
                        } else {
                            // Reads the current byte and moves position one step left for the next
                            // character.
                            val raw = (encodedBytes!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                            decodedChar = (holder.previous.code +
                                    ((raw + key).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        holder.current = decodedChar
                    } else {
                        // Same step over shortTable, using 16-bit narrowing.
                        val raw = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code +
                                ((raw + key).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.counter++
                }
            }
            // Callers read the result from out[0] and cast it to String.
            out[0] = builder.toString()
        }
    }
}
