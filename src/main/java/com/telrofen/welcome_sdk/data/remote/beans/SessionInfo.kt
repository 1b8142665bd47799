/*
 * Holds a session's id, access token and refresh token, builds one from an HTTP response body, and
 * gives it value equality and a labelled text form. SessionParser.parseSession reads the body as
 * JSON and looks up three fields whose key names are rebuilt at run time by decryptString;
 * toString rebuilds its field labels with decryptSequence in the same way. Some steps of both
 * decoders are done by reflection. Each helper method is found once through ReflectionCache, named
 * by a string rebuilt from a byte table by parseKey or decodeKey, and kept in
 * ReflectionCache.methods under a fixed integer id. The companion and SessionParser initialisers
 * fill their tables during class initialisation, before any decode can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.strings.BlockCipherState
import com.protection.strings.StringCursor
import com.protection.strings.reflect.ReflectionCache
import java.lang.reflect.Method
import org.json.JSONObject
import okhttp3.ResponseBody

/**
 * Equality, hash and text form all use exactly the three constructor properties, so two instances
 * holding the same strings are interchangeable as map or set keys.
 */
class SessionInfo(
    val sessionId: String,
    val accessToken: String,
    val refreshToken: String,
) {
    /**
     * Its init block runs when SessionInfo is initialised, before fromResponse or toString can
     * reach the decoders, so cipherTable and encodedKeys are already set when they are read.
     */
    companion object {
        // Key table for the block decoder used by toString
        private var encodedKeys: IntArray? = null

        // Byte table for decoding reflected method names
        @JvmField
        var cipherTable: ByteArray? = null

        init {
            initCipherTable()
            initEncodedKeys()
        }

        /**
         * Exposed as a static method for Java callers; all parsing, including reading the body,
         * happens in SessionParser.parseSession.
         */
        @JvmStatic
        fun fromResponse(responseBody: ResponseBody): SessionInfo = SessionParser.parseSession(responseBody)

        private fun initEncodedKeys() {
            encodedKeys = intArrayOf()
        }

        /**
         * Rebuilds a method name byte by byte: the first byte is 111 minus seed, and each later
         * byte is the previous value minus cipherTable[index]. index starts at start + 4 and rises
         * by one at the top of each pass, so the first table read is cipherTable[start + 5]. The
         * array holds 1 - 4 * lengthFactor bytes, so lengthFactor must be zero or negative; at
         * zero the loop ends after one byte without reading the table.
         */
        private fun parseKey(
            start: Short,
            lengthFactor: Short,
            seed: Short,
            out: Array<Any?>,
        ) {
            var index = start + 4
            val length = 1 - lengthFactor * 4
            val table = cipherTable
            var value = 111 - seed
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (table == null) {
                value = index + -last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each
                    // byte to the char with the same low eight bits. The result goes back through
                    // out[0], which is where every caller reads name[0].
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![index]
                position = next
            }
        }

        /**
         * Turns packed ints into text. Each pair of ints is split into four 16-bit chars, run
         * through a 16-round Feistel-style network keyed by the decoded encodedKeys, and written
         * back as four chars; the first length chars go to out[0]. data needs an even size,
         * because each block reads data[index] and data[index + 1].
         */
        private fun decryptSequence(
            data: IntArray,
            length: Int,
            out: Array<Any?>,
        ) {
            // BlockCipherState carries the two block halves and the block position between this
            // method and the reflected helpers, which receive it as their arguments.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int yields two chars, so the buffer is twice data.size; length must lie between
            // 0 and this size for the final String to be built.
            val output = CharArray(data.size * 2)
            var keys = encodedKeys
            if (keys != null) {
                val decoded = IntArray(keys.size)
                // Each stored key passes through a reflected int-to-int method; the decoded array
                // replaces keys only in this call, and encodedKeys keeps its stored values.
                for (position in keys.indices) {
                    val key = keys[position]
                    val value =
                        try {
                            val cache = ReflectionCache.methods
                            var method = cache[1847172405]
                            // First use only: the owner class is resolved, the method name is
                            // rebuilt by parseKey and the Method is stored under this id, so later
                            // keys and later calls skip the lookup.
                            if (method == null) {
                                val owner =
                                    ReflectionCache.resolveClass(
                                        KeyEvent.normalizeMetaState(0) + 522,
                                        18 - TextUtils.indexOf("", "", 0),
                                        AndroidCharacter.getMirror('0') - 48,
                                    ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                parseKey(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), name)
                                // getMethod finds only public methods, and the single primitive
                                // int parameter must match exactly.
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[1847172405] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            // invoke wraps anything the target throws in
                            // InvocationTargetException; rethrowing the cause gives callers the
                            // original exception, falling back to e itself when there is no cause.
                            throw e.cause ?: e
                        }
                    decoded[position] = value
                }
                keys = decoded
            }
            // keyCount comes from the first decoded array, while the round keys come from a second
            // pass below that uses the same cache id and so reuses the Method stored above.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = encodedKeys
            if (sourceKeys != null) {
                val decoded = IntArray(sourceKeys.size)
                for (position in sourceKeys.indices) {
                    val key = sourceKeys[position]
                    val value =
                        try {
                            val cache = ReflectionCache.methods
                            var method = cache[1847172405]
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                val owner =
                                    ReflectionCache.resolveClass(
                                        523 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                        TextUtils.getCapsMode("", 0, 0) + 18,
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                parseKey(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[1847172405] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    decoded[position] = value
                }
                sourceKeys = decoded
            }
            // roundKeys is a separate copy, so whatever mixKeys does to it before and after each
            // block leaves encodedKeys unchanged. At least 18 keys are needed: the rounds read
            // roundKeys[0..15] and the finish reads roundKeys[16] and roundKeys[17].
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)

            // state.index changes only here and inside the reflected call at the end of each
            // block.
            state.index = 0
            while (state.index < data.size) {
                var position = state.index
                // Each int splits into its high and low 16 bits; for example 0x00410042 gives
                // block chars 0x0041 and 0x0042, and the shift-and-add below rebuilds the same int
                // as the left half.
                block[0] = (data[position] shr 16).toChar()
                block[1] = data[position].toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                position++
                block[3] = data[position].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.mixKeys(roundKeys)
                // Each round xors the left half with its round key and feeds it to roundFunction.
                // A reflected helper combines that result with the state, then the halves shift:
                // the old right becomes the left and the helper's result becomes the right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next =
                        try {
                            val cache = ReflectionCache.methods
                            var method = cache[-908287010]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner =
                                    ReflectionCache.resolveClass(
                                        1233 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                        View.MeasureSpec.getSize(0) + 17,
                                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                    ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                parseKey(first.toShort(), second.toShort(), (second + 2).toByte().toShort(), name)
                                method =
                                    owner.getMethod(
                                        name[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                    )
                                cache[-908287010] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back. The new right is the old left
                // xor roundKeys[16], and the new left is the old right xor roundKeys[17]. ushr
                // splits each half into two chars without sign extension.
                val previousLeft = state.left
                state.left = state.right
                val swappedLeft = state.left
                state.right = previousLeft
                val finalRight = previousLeft xor roundKeys[16]
                state.right = finalRight
                val finalLeft = swappedLeft xor roundKeys[17]
                state.left = finalLeft
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                BlockCipherState.mixKeys(roundKeys)
                // The output position is twice the block index because each int of data becomes
                // two chars; if the index advances by 2 per block, index 0 fills output[0..3] and
                // index 2 fills output[4..7].
                val blockIndex = state.index
                output[blockIndex * 2] = block[0]
                output[(blockIndex * 2) + 1] = block[1]
                output[(blockIndex * 2) + 2] = block[2]
                output[(blockIndex * 2) + 3] = block[3]
                // This call takes the state twice and is the only step in the loop that can move
                // state.index, so the while loop ends only if it advances the index.
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[-1004191036]
                    if (method == null) {
                        val owner =
                            ReflectionCache.resolveClass(
                                KeyEvent.keyCodeFromString("") + 825,
                                48 - KeyEvent.keyCodeFromString(""),
                                (35585 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        parseKey(first.toShort(), second.toShort(), second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1004191036] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(output, 0, length)
        }

        private fun initCipherTable() {
            cipherTable = byteArrayOf()
        }
    }

    /**
     * The reference check is a shortcut. Anything that is not a SessionInfo, null included, is
     * unequal; otherwise all three strings must match by String equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false

        return sessionId == other.sessionId &&
            accessToken == other.accessToken &&
            refreshToken == other.refreshToken
    }

    /**
     * Combines the three string hashes with multiplier 31, in the same fields equals compares, so
     * equal sessions hash alike. In effect the result is h(sessionId) * 961 + h(accessToken) * 31
     * + h(refreshToken), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    /**
     * Each field value is preceded by a label rebuilt by decryptSequence, whose second argument
     * sets how many decoded chars that label keeps, and the text ends with ')'. The labels are
     * rebuilt on every call, so the full decoding cost is paid each time.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val sessionIdLabel = arrayOfNulls<Any>(1)
        decryptSequence(intArrayOf(), AndroidCharacter.getMirror('0').code - 9, sessionIdLabel)
        // intern returns the pooled instance of the label, so repeated calls share one String per
        // distinct label text.
        builder.append((sessionIdLabel[0] as String).intern()).append(sessionId)
        val accessTokenLabel = arrayOfNulls<Any>(1)
        decryptSequence(intArrayOf(), MotionEvent.axisFromString("") + 13, accessTokenLabel)
        builder.append((accessTokenLabel[0] as String).intern()).append(accessToken)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val refreshTokenLength = 8 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val refreshTokenLabel = arrayOfNulls<Any>(1)
        decryptSequence(intArrayOf(), refreshTokenLength, refreshTokenLabel)
        return builder.append((refreshTokenLabel[0] as String).intern()).append(refreshToken).append(')').toString()
    }

    /**
     * Holds the decoding state for the JSON key names. cipherBytes feeds decodeKey, charTable is
     * the lookup table decryptString maps through, keyB is the stored key value, and flagC and
     * flagD choose the input form.
     */
    object SessionParser {
        // Byte table for decoding reflected method names
        @JvmField
        var cipherBytes: ByteArray? = null

        /**
         * Only read, in decryptString, where it picks the text path over the int-code path when
         * flagD is false.
         */
        private var flagC = true

        /**
         * Only read; while it is true, decryptString takes the byte path from the encoded string
         * and ignores codes and text.
         */
        private var flagD = true

        /**
         * Passed through a reflected int-to-int method on every decryptString call, and the result
         * is subtracted from each looked-up char.
         */
        private var keyB = -281996508

        /**
         * Every char is passed through a reflected method before use, so lookups go to a decoded
         * copy and the stored table stays as it is.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Runs after the property initialisers above, in textual order, so cipherBytes, first
         * null, is set before decodeKey can read it.
         */
        init {
            initCipherBytes()
        }

        /**
         * Builds a string by reading the chosen source backwards. For position i, the source
         * element at last - i picks an entry of the decoded charTable, and decodedKey is
         * subtracted from that entry's code; with a three-element source, result[0] comes from the
         * last element and result[2] from the first. The byte path adds offset to the index, while
         * the char and code paths subtract it.
         */
        private fun decryptString(
            codes: IntArray?,
            text: String?,
            offset: Int,
            encoded: String?,
            out: Array<Any?>,
        ) {
            val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val chars = text?.toCharArray()
            val cursor = StringCursor()
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                var position = 0
                while (position < table.size) {
                    val character = table[position]
                    val decodedChar =
                        try {
                            val cache = ReflectionCache.methods
                            var method = cache[-356544116]
                            if (method == null) {
                                val owner =
                                    ReflectionCache.resolveClass(
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 873,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17,
                                        (TextUtils.lastIndexOf("", '0', 0) + 64636).toChar(),
                                    ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeKey(first.toInt(), second, (second - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[-356544116] = method
                            }
                            (method as Method).invoke(null, character.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    decodedTable[position] = decodedChar
                    position++
                }
                table = decodedTable
            }

            // Decoded afresh on each call; only the Method is cached, not the resulting key.
            val key = keyB
            val decodedKey =
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[-958951840]
                    if (method == null) {
                        val classId = 1251 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val complexValue = TypedValue.complexToFloat(0)
                        val owner =
                            ReflectionCache.resolveClass(
                                classId,
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 19,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                            ) as Class<*>
                        val first = cipherBytes!!.size.toByte()
                        val second = (first - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(first.toInt(), second, (second - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-958951840] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            // The mode is chosen by the flags: flagD false with flagC true reads text, both false
            // reads codes, and flagD true falls through to the byte path below.
            if (!flagD) {
                if (flagC) {
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    // Nothing in this loop but the reflected call changes cursor.index, so the
                    // loop ends only when that call moves it up.
                    while (cursor.index < cursor.length) {
                        val index = cursor.index
                        val last = cursor.length - 1
                        result[index] = (table!![chars[last - index].code - offset].code - decodedKey).toChar()
                        try {
                            val cache = ReflectionCache.methods
                            var method = cache[1349624526]
                            if (method == null) {
                                val owner =
                                    ReflectionCache.resolveClass(
                                        TextUtils.indexOf("", "", 0, 0) + 522,
                                        (KeyEvent.getMaxKeyCode() shr 16) + 18,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    ) as Class<*>
                                val first: Byte = 5
                                val second = (first - 5).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeKey(first.toInt(), second, (second - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache[1349624526] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Unlike the other two paths, this one advances the position itself and needs no
                // reflected step; cursor.index is set from it on each pass.
                var position = 0
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.index = position
                    position = cursor.index
                    var last = cursor.length
                    if (position >= last) {
                        break
                    }
                    last--
                    result[position] = (table!![codes[last - position] - offset].code - decodedKey).toChar()
                    position++
                }
                out[0] = String(result)
                return
            }

            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            // As in the text path, only the reflected call at the end of each pass can advance
            // cursor.index.
            while (cursor.index < cursor.length) {
                val index = cursor.index
                val last = cursor.length - 1
                // Bytes are signed, so offset shifts them onto table indexes; with an offset of
                // 128, byte -128 would map to index 0 and byte 127 to index 255.
                result[index] = (table!![bytes[last - index] + offset].code - decodedKey).toChar()
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[1349624526]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner =
                            ReflectionCache.resolveClass(
                                (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 521,
                                17 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.indexOf("", "", 0).toChar(),
                            ) as Class<*>
                        val first: Byte = 5
                        val second = (first - 5).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(first.toInt(), second, (second - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1349624526] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Reads the whole body as a string, which with OkHttp consumes and closes it, so the body
         * cannot be read again afterwards. Each of the three JSON keys is rebuilt by decryptString
         * with its own offset. optString yields an empty string for a missing key, so absent
         * fields become empty strings; malformed JSON makes the JSONObject constructor throw
         * JSONException.
         */
        @JvmStatic
        fun parseSession(responseBody: ResponseBody): SessionInfo {
            val body = responseBody.string()
            val json = JSONObject(body)
            val sessionIdOffset = 127 - TextUtils.indexOf("", "", 0)
            val sessionIdKey = arrayOfNulls<Any>(1)
            decryptString(null, null, sessionIdOffset, "", sessionIdKey)
            val sessionId = json.optString((sessionIdKey[0] as String).intern())
            val complexValue = TypedValue.complexToFloat(0)
            val accessTokenOffset = 127 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
            val accessTokenKey = arrayOfNulls<Any>(1)
            decryptString(null, null, accessTokenOffset, "", accessTokenKey)
            val accessToken = json.optString((accessTokenKey[0] as String).intern())
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val refreshTokenOffset = 127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val refreshTokenKey = arrayOfNulls<Any>(1)
            decryptString(null, null, refreshTokenOffset, "", refreshTokenKey)
            val refreshToken = json.optString((refreshTokenKey[0] as String).intern())
            return SessionInfo(sessionId, accessToken, refreshToken)
        }

        private fun initCipherBytes() {
            cipherBytes = byteArrayOf()
        }

        /**
         * Same scheme as parseKey with other constants. The first byte is start + 103, and each
         * later byte is the previous value minus cipherBytes[tableIndex]. tableIndex starts at
         * seed + 4 and rises before each read, so the first read is cipherBytes[seed + 5]. The
         * array holds 1 - 3 * lengthFactor bytes, and position starts at -1 so the first pass
         * writes index 0.
         */
        private fun decodeKey(
            start: Int,
            lengthFactor: Byte,
            seed: Byte,
            out: Array<Any?>,
        ) {
            var value = start + 103
            val table = cipherBytes
            var tableIndex = seed + 4
            val length = 1 - lengthFactor * 3
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = -table!![tableIndex] + value
            }
        }
    }
}
