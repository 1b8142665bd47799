/*
 * Holds a welcome configuration of thirteen nullable strings and builds it from an HTTP response
 * body. ConfigParser.parse reads the body as a JSON object and looks up each field under a key
 * name computed at run time by decodeInts or decodeIndexed, then passes the values to the
 * constructor in its declared order; fromResponse simply forwards to it. toString labels each
 * value with text produced at call time by decodeTable or decodeBlocks. All decode helpers read
 * tables and keys set in the companion init blocks, and they run their inner steps as static
 * methods found through ReflectionCache, resolving each Method once and reusing it under a fixed
 * int key.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.decoder.BlockState
import com.protection.decoder.CharCounter
import com.protection.decoder.DecodeState
import com.protection.decoder.LoopCounter
import com.protection.decoder.reflect.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Immutable value holder: all thirteen fields are private read-only constructor properties with
 * getters only, so a settings object never changes after it is built, and any field may be null.
 */
class WelcomeSettings(private val apiKey: String?,
    private val baseUrl: String?,
    private val locale: String?,
    private val token: String?,
    private val region: String?,
    private val clientId: String?,
    private val bundleId: String?,
    private val userAgent: String?,
    private val flowName: String?,
    private val callbackUrl: String?,
    private val version: String?,
    private val environment: String?,
    private val secret: String?
) {
    /**
     * Each getter returns its constructor value as is, null included, with no defaulting or
     * validation.
     */
    fun getToken(): String? {
        return this.token
    }

    fun getRegion(): String? {
        return this.region
    }

    fun getUserAgent(): String? {
        return this.userAgent
    }

    fun getBaseUrl(): String? {
        return this.baseUrl
    }

    fun getSecret(): String? {
        return this.secret
    }

    fun getClientId(): String? {
        return this.clientId
    }

    fun getFlowName(): String? {
        return this.flowName
    }

    fun getBundleId(): String? {
        return this.bundleId
    }

    fun getVersion(): String? {
        return this.version
    }

    fun getCallbackUrl(): String? {
        return this.callbackUrl
    }

    fun getEnvironment(): String? {
        return this.environment
    }

    fun getLocale(): String? {
        return this.locale
    }

    fun getApiKey(): String? {
        return this.apiKey
    }

    /**
     * Two settings are equal only when all thirteen fields are equal by String equality, with two
     * nulls counting as equal; token and secret take part too, so objects that differ only in
     * credentials are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelcomeSettings) return false

        if (apiKey != other.apiKey) return false
        if (baseUrl != other.baseUrl) return false
        if (token != other.token) return false
        if (locale != other.locale) return false
        if (region != other.region) return false
        if (clientId != other.clientId) return false
        if (bundleId != other.bundleId) return false
        if (userAgent != other.userAgent) return false
        if (flowName != other.flowName) return false
        if (callbackUrl != other.callbackUrl) return false
        if (version != other.version) return false
        if (environment != other.environment) return false
        if (secret != other.secret) return false

        return true
    }

    /**
     * Combines the same thirteen fields as equals with the multiply-by-31 scheme, so equal objects
     * hash alike, and a null field adds 0. With apiKey hashing to 5 and baseUrl to 2, the first
     * two steps give 5 and then 31 * 5 + 2 = 157. The field order differs from equals, which does
     * not matter for correctness, but reordering here changes the hash values.
     */
    override fun hashCode(): Int {
        var result = apiKey?.hashCode() ?: 0
        result = 31 * result + (baseUrl?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (bundleId?.hashCode() ?: 0)
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        result = 31 * result + (flowName?.hashCode() ?: 0)
        result = 31 * result + (callbackUrl?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (secret?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends, for each field in constructor order, a label followed by the raw value;
     * StringBuilder writes a null field as the text null, and token and secret appear verbatim in
     * the result.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        // Labels are not stored as literals: decodeTable or decodeBlocks build each one from
        // arguments computed from platform query results, and intern returns the pooled instance
        // of the resulting text.
        sb.append(decodeTable(TextUtils.indexOf("", "").toChar(), 35 - ExpandableListView.getPackedPositionGroup(0L),
            ViewConfiguration.getFadingEdgeLength() shr 16).intern()).append(apiKey)
        sb.append(decodeBlocks("", 14 - SystemClock.elapsedRealtime().compareTo(0L)).intern()).append(baseUrl)
        sb.append(decodeBlocks("", KeyEvent.getModifierMetaStateMask().toByte() + 15).intern()).append(locale)
        // The sign of the maximum volume is folded to -1, 0 or 1 and added to a base to form the
        // length argument; the same three-way folding is used wherever a float or double platform
        // value feeds a seed in this file.
        val maxVolume = AudioTrack.getMaxVolume()
        sb.append(decodeBlocks("", (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 14).intern())
            .append(token)
        sb.append(decodeBlocks("", 15 - MotionEvent.axisFromString("")).intern()).append(region)
        sb.append(decodeBlocks("", TextUtils.indexOf("", "", 0, 0) + 12).intern()).append(clientId)
        sb.append(decodeBlocks("", TextUtils.getOffsetBefore("", 0) + 20).intern()).append(bundleId)
        sb.append(decodeBlocks("", 8 - ExpandableListView.getPackedPositionChild(0L)).intern()).append(userAgent)
        sb.append(decodeTable((ExpandableListView.getPackedPositionGroup(0L) + 4599).toChar(),
            12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), TextUtils.indexOf("", "") + 35).intern())
            .append(flowName)
        val edgeKey = (52172 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
        val minVolume = AudioTrack.getMinVolume()
        sb.append(decodeTable(edgeKey, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16,
            KeyEvent.getModifierMetaStateMask().toByte() + 48).intern()).append(callbackUrl)
        sb.append(decodeBlocks("", 21 - TextUtils.indexOf("", "", 0, 0)).intern()).append(version)
        sb.append(decodeTable(TextUtils.getOffsetBefore("", 0).toChar(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17,
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 62).intern()).append(environment)
        sb.append(decodeTable((KeyEvent.getMaxKeyCode() shr 16).toChar(), Color.blue(0) + 9,
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 79).intern()).append(secret)
        // The closing parenthesis follows the secret value directly, so the last pair ends with
        // this single char.
        return sb.append(')').toString()
    }

    /**
     * Companion state is shared by every instance and by all calls of the three decoders; the init
     * block below sets it once.
     */
    companion object {
        /**
         * Public and mutable through JvmField; decodeName reads it and decodeTable uses its size
         * as a name seed, so a change affects method names resolved afterwards, while methods
         * already in the cache are not looked up again.
         */
        @JvmField
        var byteData: ByteArray? = null
        private var stateV: Int = 0
        private var stateW: Int = 1
        private var longKey: Long = 0

        private var stateT: Int = 0
        private var stateU: Int = 1
        /**
         * Source chars for decodeTable, which reads positions offset through offset + length - 1;
         * a range past the end throws ArrayIndexOutOfBoundsException.
         */
        private var charTable: CharArray? = null
        /**
         * Key chars for decodeBlocks: keyR and keyP enter the mixing terms, while keyS and keyQ
         * are passed to the reflective round step.
         */
        private var keyP: Char = '\u0000'
        private var keyQ: Char = '\u0000'
        private var keyR: Char = '\u0000'
        private var keyS: Char = '\u0000'

        /**
         * Runs once when the companion is first initialised: resets the counters, fills the tables
         * and keys, then checks a parity. With stateU at 1, stateT becomes (1 + 27) % 128 = 28,
         * which is even, so nothing is thrown; an even stateU such as 2 would give 29 and the
         * NullPointerException would fail class initialisation with ExceptionInInitializerError.
         */
        init {
            initByteData()
            stateV = 0
            stateW = 1
            stateT = 0
            stateU = 1
            initKeys()
            stateT = (stateU + 27) % 128
            if (stateT % 2 != 0) throw NullPointerException()
        }

        /**
         * JvmStatic exposes this to Java callers as a static method; it passes the body straight
         * to ConfigParser.parse, which consumes it.
         */
        @JvmStatic
        fun fromResponse(response: ResponseBody): WelcomeSettings {
            return ConfigParser.parse(response)
        }

        /**
         * Sets the char table and long key read by decodeTable and the four chars read by
         * decodeBlocks; the decoders use these fields directly, so they must be set before any
         * label is built.
         */
        private fun initKeys() {
            this.charTable = CharArray(0)
            this.longKey = -5346915562783159200L
            this.keyQ = '\u6adb'
            this.keyS = '\u0f78'
            this.keyP = '\u8333'
            this.keyR = '\ub5ee'
        }

        /**
         * Sets the byte table that decodeName reads; its size also seeds the name lookup inside
         * decodeTable.
         */
        private fun initByteData() {
            this.byteData = ByteArray(0)
        }

        /** Rebuilds [length] chars starting at [offset] of [charTable] through the cached runtime transforms. */
        private fun decodeTable(key: Char, length: Int, offset: Int): String {
            // LoopCounter carries the position shared with the reflective step that receives it;
            // nothing else in either loop changes counter.index, so both loops finish only if that
            // step moves it forward.
            val counter = LoopCounter()
            // One Long per output char: the first pass fills these and the second pass narrows
            // each to a char.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val source = charTable!![offset + position]
                // Shared cache of Method objects under fixed int keys; on a miss the class is
                // loaded from three seeds, the method is resolved by name and parameter types and
                // stored, so later iterations skip the lookup.
                val methods = ReflectionCache.methods
                // First step maps the source char code to a Long through a static method taking
                // one int.
                val mapped: Long = try {
                    var method = methods[-133930281]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 984,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 45,
                            (13182 - Color.red(0)).toChar()) as Class<*>
                        method = type.getMethod(decodeName(0, 0, byteData!!.size.toByte().toInt()),
                            Int::class.javaPrimitiveType)
                        methods.put(-133930281, method)
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the original exception; an exception with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                // Second step passes the mapped value, the position as a Long, longKey and the key
                // char code to a four-argument static method, and its result is the value stored
                // for this position.
                val mixed: Long = try {
                    var method = methods[-606456589]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(View.resolveSize(0, 0) + 1342,
                            37 - MotionEvent.axisFromString(""),
                            (Gravity.getAbsoluteGravity(0, 0) + 37153).toChar()) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methods.put(-606456589, method)
                    }
                    (method as Method).invoke(null, mapped, index, longKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // Third step receives the counter twice and is the only code in this loop that can
                // move the position.
                try {
                    var method = methods[-1614599003]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 1048,
                            -16777197 - Color.rgb(0, 0, 0), View.combineMeasuredStates(0, 0).toChar()) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                        methods.put(-1614599003, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: toInt then toChar keeps only the low 16 bits of each Long, so 0x10041
            // becomes 0x0041.
            val chars = CharArray(length)
            // The counter is reset so the same advancing step drives this pass from position 0.
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                chars[position] = values[position].toInt().toChar()
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1614599003]
                    if (method == null) {
                        val type = ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1048,
                            19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            Color.red(0).toChar()) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                        methods.put(-1614599003, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /** Decodes [data] pairwise in sixteen rounds keyed by [keyP], [keyQ], [keyR] and [keyS]. */
        private fun decodeBlocks(data: String, length: Int): String {
            // Chars are read in pairs at position and position + 1, so the input needs an even
            // length; an odd length reads past the end and throws.
            val source = data.toCharArray()
            val counter = CharCounter()
            val result = CharArray(source.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < source.size) {
                var position = counter.index
                pair[0] = source[position]
                position++
                pair[1] = source[position]
                // sum starts at 58224 and drops by 40503 after each of the sixteen rounds: 17721
                // after the first, -22782 after the second, continuing in Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    // Mixing term for the first char: its code plus sum, XORed with its code
                    // shifted left by 4 plus a keyR term; XOR with the Long constant followed by
                    // toInt and toChar keeps only the low 16 bits of that key term.
                    val mixedFirst = (pair[0].code + sum) xor
                        ((pair[0].code shl 4) + (keyR.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val shiftedFirst = pair[0].code ushr 5
                    val methods = ReflectionCache.methods
                    // The new second char comes from a four-int static step fed the old second
                    // char, the mixing term, the first char shifted right by 5 and keyS; the
                    // result is cast to Char.
                    pair[1] = try {
                        var method = methods[-1039995665]
                        if (method == null) {
                            // This local shadows the length parameter only inside the cache-miss
                            // block; the final String call still uses the parameter.
                            val length = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1506,
                                37 - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod("", intType, intType, intType, intType)
                            methods.put(-1039995665, method)
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, keyS.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The first char is updated after the second, and its mixing term is built
                    // from the new second char with keyP, so the two half-steps of a round must
                    // keep this order.
                    val first = pair[0]
                    val mixedSecond = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (keyP.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                    val shiftedSecond = pair[1].code ushr 5
                    pair[0] = try {
                        // Both half-steps share this cache key, so whichever misses first resolves
                        // the method and the other reuses it.
                        var method = methods[-1039995665]
                        if (method == null) {
                            val classSeed = View.combineMeasuredStates(0, 0) + 1506
                            val nameSeed = 37 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(classSeed, nameSeed,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod("", intType, intType, intType, intType)
                            methods.put(-1039995665, method)
                        }
                        (method as Method).invoke(null, first.code, mixedSecond, shiftedSecond, keyQ.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                val index = counter.index
                // The two decoded chars are written back to the positions they were read from.
                result[index] = pair[0]
                result[index + 1] = pair[1]
                // This step receives the counter twice and is the only code that advances the pair
                // position.
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[1505494523]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(592 - View.MeasureSpec.getMode(0),
                            KeyEvent.getDeadChar(0, 0) + 18,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        methods.put(1505494523, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is cut to length chars; a length above the input size throws
            // IndexOutOfBoundsException, while a shorter one drops trailing chars.
            return String(result, 0, length)
        }

        /** Builds a reflective method name from [byteData]; the high byte of every char is zero. */
        private fun decodeName(sizeSeed: Int, indexSeed: Int, valueSeed: Int): String {
            // The output length is 1 - 4 * sizeSeed, so sizeSeed 0 gives one byte and negative
            // seeds give longer names; the first byte is 122 - 6 * valueSeed narrowed to 8 bits.
            var index = 3 - indexSeed * 4
            val table = byteData
            val size = 1 - sizeSeed * 4
            var value = 122 - valueSeed * 6
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            // With no table the start value is shifted by last, and only a one-byte name can then
            // be built, because any further byte reads table!!.
            if (table == null) {
                value = last + value
            }
            // Each further byte is the previous value plus the next table byte; index is
            // incremented before the first read, so with indexSeed 0 the first byte read is at
            // index 4.
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so a byte
                    // of -1 becomes char 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
            }
        }
    }

    /**
     * Holds the key tables and the two decoders that compute JSON key names, plus the parse entry
     * point; its companion state is separate from the outer companion's.
     */
    class ConfigParser {
        companion object {
            private var tempOffset = 0
            private var tempIndex = 1
            private var tempCount = 1
            @JvmField
            var byteTable: ByteArray? = null
            /**
             * Used by decodeIndexed only when byteKeys is null.
             */
            private var shortTable: ShortArray? = null
            /**
             * Round-key source for decodeInts; each call maps every entry into a fresh array
             * before use, so decoding never modifies the stored table.
             */
            private var intTable: IntArray? = null
            /**
             * keyA, keyB and keyC feed decodeIndexed: keyB goes with the length seed, keyA with
             * the start index, and keyC is passed to the first-char step.
             */
            private var keyC: Int = 0
            private var keyA: Int = 0
            /**
             * Byte table for decodeIndexed; whether it is null decides between the byte branch and
             * the short branch.
             */
            private var byteKeys: ByteArray? = null
            private var keyB: Int = 0

            /**
             * Runs once when ConfigParser is first used, so the tables and keys are set before
             * parse can run.
             */
            init {
                initByteTable()
                tempOffset = 0
                tempIndex = 1
                tempCount = 1
                intTable = IntArray(0)
                keyA = -1401105761
                keyB = -1425076535
                keyC = -1304805606
                byteKeys = ByteArray(0)
            }

            @JvmStatic
            fun parse(response: ResponseBody): WelcomeSettings {
                // string() reads the whole body into memory and closes it, so the body cannot be
                // read again afterwards; JSONObject throws JSONException when the text is not a
                // JSON object.
                val json = JSONObject(response.string())
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                // Each key name is computed just before its lookup; optString returns an empty
                // string for a missing key, so every field built here is non-null even though the
                // class allows null.
                val apiKey = json.optString(decodeInts(intArrayOf(), groupPosition.compareTo(0L) + 9).intern())
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // Five arguments for decodeIndexed are prepared from platform results: a byte mask
                // XORed into each delta, a seed for the first-char step, a short shift added to
                // each raw entry, a length seed and a start index into the key table.
                val mask = (childPosition.compareTo(0L) + 1).toByte()
                val seed = -422916465 - Gravity.getAbsoluteGravity(0, 0)
                val shift = (-67 - (ViewConfiguration.getTapTimeout() shr 16)).toShort()
                val groupPosition1 = ExpandableListView.getPackedPositionForGroup(0)
                val lengthSeed = groupPosition1.compareTo(0L) - 10
                val start = -125033567 - KeyEvent.keyCodeFromString("")
                val baseUrl = json.optString(decodeIndexed(mask, seed, shift, lengthSeed, start).intern())
                val locale = json.optString(decodeInts(intArrayOf(), 11 - (ViewConfiguration.getTouchSlop() shr 8)).intern())
                val token = json.optString(decodeInts(intArrayOf(), TextUtils.indexOf("", "", 0) + 12).intern())
                val region = json.optString(decodeInts(intArrayOf(), 13 - View.MeasureSpec.getSize(0)).intern())
                val clientId = json.optString(decodeInts(intArrayOf(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9).intern())
                val bundleId = json.optString(decodeInts(intArrayOf(), 17 - View.resolveSize(0, 0)).intern())
                val userAgent = json.optString(decodeInts(intArrayOf(),
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern())
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val flowName = json.optString(decodeInts(intArrayOf(),
                    10 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).intern())
                val mask1 = (Process.myTid() shr 22).toByte()
                val seed1 = View.MeasureSpec.getMode(0) - 422916452
                val shift1 = (View.MeasureSpec.getMode(0) + 14).toShort()
                val lengthSeed1 = Process.getGidForName("") - 9
                val start1 = -125033557 - KeyEvent.normalizeMetaState(0)
                // A second decodeIndexed call with its own five arguments yields the callbackUrl
                // key.
                val callbackUrl = json.optString(decodeIndexed(mask1, seed1, shift1, lengthSeed1, start1).intern())
                val version = json.optString(decodeInts(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 18).intern())
                val environment = json.optString(decodeInts(intArrayOf(), 14 - TextUtils.getTrimmedLength("")).intern())
                val secret = json.optString(decodeInts(intArrayOf(), 6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                // Arguments must follow the constructor order exactly; since all thirteen are
                // String?, a swapped pair would still compile and silently put values into the
                // wrong fields.
                return WelcomeSettings(apiKey, baseUrl, locale, token, region, clientId, bundleId, userAgent,
                    flowName, callbackUrl, version, environment, secret)
            }

            /** Decodes pairs of packed ints in sixteen rounds keyed by [intTable]. */
            private fun decodeInts(data: IntArray, length: Int): String {
                // BlockState carries the two 32-bit halves and the position shared with the
                // reflective steps.
                val state = BlockState()
                val block = CharArray(4)
                // Each input int yields two chars, so four ints give eight output chars.
                val result = CharArray(data.size * 2)
                // This mapped copy is used only for its size, which sets the length of roundKeys.
                var keys = intTable
                if (keys != null) {
                    val size = keys.size
                    val decoded = IntArray(size)
                    for (index in 0 until size) {
                        val raw = keys[index]
                        decoded[index] = try {
                            val methods = ReflectionCache.methods
                            var method = methods[1847172405]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(((Process.getThreadPriority(0) + 20) shr 6) + 522,
                                    18 - Color.blue(0), (Process.myPid() shr 22).toChar()) as Class<*>
                                method = type.getMethod(decodeKeyName(5, 0, 0), Int::class.javaPrimitiveType)
                                methods.put(1847172405, method)
                            }
                            (method as Method).invoke(null, raw) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    keys = decoded
                }
                val size = keys!!.size
                val roundKeys = IntArray(size)
                // The same table is mapped again to give the values actually copied; the sizes
                // match, so the arraycopy fills roundKeys exactly.
                var source = intTable
                if (source != null) {
                    val sourceSize = source.size
                    val decoded = IntArray(sourceSize)
                    for (index in 0 until sourceSize) {
                        val raw = source[index]
                        decoded[index] = try {
                            val methods = ReflectionCache.methods
                            var method = methods[1847172405]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(Color.green(0) + 522,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 18,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                                method = type.getMethod(decodeKeyName(5, 0, 0), Int::class.javaPrimitiveType)
                                methods.put(1847172405, method)
                            }
                            (method as Method).invoke(null, raw) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = decoded
                }
                System.arraycopy(source, 0, roundKeys, 0, size)
                state.index = 0
                // Two ints form one block, read at state.index and state.index + 1, so data needs
                // an even size.
                while (state.index < data.size) {
                    var position = state.index
                    // Each int is split into a high and a low 16-bit char; toChar keeps only the
                    // low 16 bits, so the sign bits brought in by shr never reach the char.
                    block[0] = (data[position] shr 16).toChar()
                    block[1] = data[position].toChar()
                    block[2] = (data[position + 1] shr 16).toChar()
                    position++
                    block[3] = data[position].toChar()
                    // Recombining the chars rebuilds the two original ints as the left and right
                    // halves.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // roundKeys is permuted before the rounds and again after the output words are
                    // formed, so each block starts from the key order those calls leave; it needs
                    // at least 18 entries, since indices 16 and 17 are read after the rounds.
                    BlockState.permuteKeys(roundKeys)
                    // Sixteen Feistel rounds: left is XORed with that round's key and mixed, a
                    // reflective step turns the result and the state into the new right half, and
                    // the old right half becomes left.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockState.mix(state.left)
                        val next: Int = try {
                            val methods = ReflectionCache.methods
                            var method = methods[-908287010]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1234,
                                    17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar()) as Class<*>
                                // The seeds come from the byteTable size narrowed to a byte: the
                                // value seed is that size and the index and size seeds are four
                                // less, so a size of 6 would give a 9-byte name read from index 0.
                                val tableSize = byteTable!!.size.toByte()
                                val indexSeed = (tableSize - 4).toByte()
                                method = type.getMethod(decodeKeyName(tableSize.toInt(), indexSeed.toInt(), indexSeed.toInt()),
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                methods.put(-908287010, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // The final swap undoes the last round's exchange, then the halves are XORed
                    // with keys 16 and 17.
                    val left = state.left
                    val right = state.right
                    state.left = right
                    state.right = left
                    val newRight = left xor roundKeys[16]
                    state.right = newRight
                    val newLeft = right xor roundKeys[17]
                    state.left = newLeft
                    // The halves are split back into four chars, high half first, in the same
                    // layout used on input.
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    BlockState.permuteKeys(roundKeys)
                    // Output offset is twice the input index: a block read at index 2 writes chars
                    // 4 to 7, which fills the result exactly when the index moves by two per
                    // block.
                    val index = state.index
                    result[index * 2] = block[0]
                    result[index * 2 + 1] = block[1]
                    result[index * 2 + 2] = block[2]
                    result[index * 2 + 3] = block[3]
                    // This step receives the state twice and is the only code that moves
                    // state.index, so the loop depends on it to progress.
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1004191036]
                        if (method == null) {
                            val classSeed = 824 - TextUtils.indexOf("", '0', 0, 0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(classSeed, zoomTimeout.compareTo(0L) + 47,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 35585).toChar()) as Class<*>
                            method = type.getMethod(decodeKeyName(6, 0, 0), Any::class.java, Any::class.java)
                            methods.put(-1004191036, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Cuts the output to length chars; a length above twice the input size throws
                // IndexOutOfBoundsException.
                return String(result, 0, length)
            }

            /** Rebuilds a string by walking [byteKeys] or [shortTable] backwards from [start]. */
            private fun decodeIndexed(mask: Byte, seed: Int, shift: Short, lengthSeed: Int, start: Int): String {
                // DecodeState carries the read offset, the position and the previous and current
                // chars shared with the first-char step.
                val state = DecodeState()
                val builder = StringBuilder()
                val lengthKey = keyB
                // The length seed and keyB go through a two-int static step; a result of -1 means
                // the count is read from a key table below, and any other value is used as the
                // count directly.
                var count: Int = try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1340065474]
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(uptime.compareTo(0L) + 824,
                            48 - (KeyEvent.getMaxKeyCode() shr 16),
                            (35585 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod(decodeKeyName(0, 0, 0), intType, intType)
                        methods.put(-1340065474, method)
                    }
                    (method as Method).invoke(null, lengthSeed, lengthKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // flag is 1 in the table-count case and also moves the later start offset forward
                // by one.
                val flag = if (count == -1) 1 else 0
                if (flag != 0) {
                    // This mapped copy is used only to test for null, which selects the byte
                    // branch; the count itself is read from byteKeys.
                    var keys = byteKeys
                    if (keys != null) {
                        val size = keys.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            val raw = keys[index]
                            decoded[index] = try {
                                val methods = ReflectionCache.methods
                                var method = methods[931066196]
                                if (method == null) {
                                    val classSeed = MotionEvent.axisFromString("") + 229
                                    val length = PointF.length(0.0f, 0.0f)
                                    val type = ReflectionCache.loadClass(classSeed,
                                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 37,
                                        (TextUtils.lastIndexOf("", '0') + 30921).toChar()) as Class<*>
                                    method = type.getMethod(decodeKeyName(1, 0, 0), Int::class.javaPrimitiveType)
                                    methods.put(931066196, method)
                                }
                                (method as Method).invoke(null, raw.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        keys = decoded
                    }
                    if (keys != null) {
                        val table = byteKeys
                        val offsetKey = keyA
                        // The table index comes from start and keyA through the same two-int step
                        // used for the length.
                        val tableIndex: Int = try {
                            val methods = ReflectionCache.methods
                            var method = methods[-1340065474]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 825,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 48,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 35585).toChar()) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(decodeKeyName(0, 0, 0), intType, intType)
                                methods.put(-1340065474, method)
                            }
                            (method as Method).invoke(null, start, offsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The stored byte and the keyB term are each XORed with the Long constant,
                        // added and narrowed to a byte, so a count read here lies in -128 to 127.
                        count = ((table!![tableIndex].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte() +
                            (keyB.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toByte().toInt()
                    } else {
                        // Without byteKeys the count comes from shortTable at start plus the keyA
                        // term and is narrowed to a short, giving -32768 to 32767.
                        count = ((shortTable!![start + (keyA.toLong() xor 0x25b44a50ab0f0ec0L).toInt()].toLong() xor
                            0x25b44a50ab0f0ec0L).toInt().toShort() +
                            (keyB.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or below skips decoding, and the builder stays empty, so the
                // result is an empty string.
                if (count > 0) {
                    // Reading starts at start + count - 2 plus the keyA term plus flag and then
                    // moves backwards one entry per char.
                    state.offset = start + count - 2 + (keyA.toLong() xor 0x25b44a50ab0f0ec0L).toInt() + flag
                    val rounds = keyC
                    // The first-char step gets the state, seed, keyC and the builder; its result
                    // is cast to StringBuilder, state.current is appended to it, and that char
                    // becomes the base for the first delta.
                    val first: Any = try {
                        val methods = ReflectionCache.methods
                        var method = methods[54129100]
                        if (method == null) {
                            val classSeed = 1576 - ExpandableListView.getPackedPositionType(0L)
                            val nameSeed = 43 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionCache.loadClass(classSeed, nameSeed,
                                (-1 - childPosition.compareTo(0L)).toChar()) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod("", Any::class.java, intType, intType, Any::class.java)
                            methods.put(54129100, method)
                        }
                        (method as Method).invoke(null, state, seed, rounds, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (first as StringBuilder).append(state.current)
                    state.previous = state.current
                    // Again a mapped copy used only for its nullness; the loop below reads
                    // byteKeys directly.
                    var keys = byteKeys
                    if (keys != null) {
                        val size = keys.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            decoded[index] = (keys[index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                        }
                        keys = decoded
                    }
                    val hasKeys = keys != null
                    // Positions 1 to count - 1 add count - 1 chars after the first one.
                    state.position = 1
                    while (state.position < count) {
                        val next: Int
                        if (hasKeys) {
                            // Each char is the previous one plus a delta: the raw entry plus
                            // shift, narrowed to 8 bits, XORed with the sign-extended mask. With
                            // previous 65, raw 3, shift 0 and mask 0 the next char is 68; with raw
                            // 100 and shift 50, 150 narrows to -106 and gives 65 - 106 = -41.
                            val raw = (byteKeys!![state.offset--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
                            val previous = state.previous
                            val shifted = (raw + shift).toByte().toShort()
                            next = previous.code + (shifted.toInt() xor mask.toInt())
                        } else {
                            // Same rule on short entries, narrowed to 16 bits instead of 8.
                            val raw = (shortTable!![state.offset--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
                            val previous = state.previous
                            val shifted = (raw + shift).toShort()
                            next = previous.code + (shifted.toInt() xor mask.toInt())
                        }
                        // toChar keeps the low 16 bits of the sum, so deltas wrap around the char
                        // range: the -41 from the byte example becomes char 65495.
                        state.current = next.toChar()
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                return builder.toString()
            }

            /** Builds a reflective method name from [byteTable]; the high byte of every char is zero. */
            private fun decodeKeyName(valueSeed: Int, indexSeed: Int, sizeSeed: Int): String {
                // The output length is 4 * sizeSeed + 1 and the first byte is valueSeed + 105
                // narrowed to 8 bits; each later byte subtracts the next table byte from the
                // running value, starting at index 4 - 2 * indexSeed.
                val size = sizeSeed * 4 + 1
                var index = 4 - indexSeed * 2
                val table = byteTable
                var value = valueSeed + 105
                val bytes = ByteArray(size)
                var position = -1
                val last = size - 1
                // With no table the start value becomes last - value, and only a one-byte name can
                // be built, because any further byte reads table!!.
                if (table == null) {
                    value = -value + last
                    index++
                    position = -1
                }
                while (true) {
                    position++
                    bytes[position] = value.toByte()
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value = -table!![index] + value
                    index++
                }
            }

            /**
             * Sets the byte table read by decodeKeyName; its size also feeds the name seeds inside
             * decodeInts.
             */
            private fun initByteTable() {
                this.byteTable = ByteArray(0)
            }
        }
    }

}
