/*
 * Turns OkHttp response bodies into a face-login result or a flat string map, finding every JSON
 * field name through one of two in-object decoders. parseFaceLogin and parseStringMap call
 * decodeString, which runs characters through reflectively resolved helpers driven by a
 * DecodeCursor, or decodeBlocks, which deciphers int pairs with a 16-round Feistel-style network
 * keyed from keyInts. Both decoders look up their helper methods by names that decodeMethodName
 * builds from keyBytes. They cache those methods in ReflectionCache.methodCache under fixed int
 * keys. The init block must fill keyBytes, seedKey and keyInts before any decode runs. The four
 * counters it resets are rewritten during parsing and decoding, and they pick which branch each
 * step takes.
 */
package com.telrofen.welcome_sdk.data.api

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.shield.decoder.CipherState
import com.shield.decoder.DecodeCursor
import com.shield.decoder.reflect.ReflectionCache
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

object FaceLoginParser {
    /**
     * Long mixed into each first-pass value in decodeString; set by initKeyInts and read once per
     * character.
     */
    private var seedKey: Long = 0L
    /**
     * Subkey source for decodeBlocks, converted twice per call through a reflective int-to-int
     * helper; the cipher reads indexes 0 to 17 of the result, so it needs at least 18 entries.
     */
    private var keyInts: IntArray? = null

    @JvmField
    var keyBytes: ByteArray? = null

    /**
     * cipherCounter and cipherToggle feed each other as (value + constant) % 128 inside the
     * decoders; the parity of each step chooses between paired branches, so one call's updates
     * shape the path of the next.
     */
    private var cipherCounter: Int = 0
    private var cipherToggle: Int = 0
    /**
     * Same scheme for the two parse methods, which read and rewrite parseCounter and parseToggle
     * the same way.
     */
    private var parseCounter: Int = 0
    private var parseToggle: Int = 0

    init {
        // Key bytes come first; initKeyInts then sets seedKey and keyInts, so both are in place
        // before any parse method can run a decoder.
        initKeyBytes()
        cipherCounter = 0
        cipherToggle = 1
        parseCounter = 0
        parseToggle = 1

        initKeyInts()

        // With parseToggle just set to 1 the step is 6, so parseCounter starts at 6 and the parity
        // is 0.
        val step = parseToggle + 5
        parseCounter = step % 128
        val parity = step % 2
    }

    /**
     * Static for Java callers. It consumes the body through string(), so the same ResponseBody
     * can't be parsed twice, and JSONObject throws JSONException when the text isn't a JSON
     * object.
     */
    @JvmStatic
    fun parseFaceLogin(body: ResponseBody): ResponseFaceLogin {
        val json = body.string()
        val jsonObject = JSONObject(json)
        // Stays null when the decoded key is absent, so a missing field reaches ResponseFaceLogin
        // as null rather than false.
        var hasFaceMask: Boolean? = null
        // getWindowTouchSlop() shr 8 is 0 for any slop under 256, leaving the seed at 61961; the
        // decoded name is read back from flagKey[0].
        val flagSeed = 61961 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val flagKey = arrayOfNulls<Any>(1)
        decodeString("", flagSeed, flagKey)
        // The flag is read only when the key is present, and getBoolean then throws if the value
        // is neither a boolean nor the text true or false.
        if (jsonObject.has((flagKey[0] as String).intern())) {
            // The step reads parseCounter but writes parseToggle; its parity picks which seed
            // expression decodes the name used for the boolean read.
            val step = parseCounter + 95
            parseToggle = step % 128
            val decodedKey: Any?
            if (step % 2 == 0) {
                val seed = (Process.getThreadPriority(1) ushr 3 shl 9) * 61961
                val key = arrayOfNulls<Any>(1)
                decodeString("", seed, key)
                decodedKey = key[0]
            } else {
                val seed = 61961 - (Process.getThreadPriority(0) + 20 shr 6)
                val key = arrayOfNulls<Any>(1)
                decodeString("", seed, key)
                decodedKey = key[0]
            }
            hasFaceMask = jsonObject.getBoolean((decodedKey as String).intern())
        }

        val marker: Any? = ResponseFaceLogin.staticMarker

        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an Int, so the seed works
        // out to 10427.
        val firstSeed = -16766789 - Color.rgb(0, 0, 0)
        val firstKey = arrayOfNulls<Any>(1)
        decodeString("", firstSeed, firstKey)
        // optString returns an empty string instead of throwing for a missing key, and the next
        // four string reads behave the same.
        val transactionId = jsonObject.optString((firstKey[0] as String).intern())

        // getEdgeSlop() shr 16 is 0 for any edge slop below 65536, leaving the seed at 53987.
        val secondSeed = 53987 - (ViewConfiguration.getEdgeSlop() shr 16)
        val secondKey = arrayOfNulls<Any>(1)
        decodeString("", secondSeed, secondKey)
        val token = jsonObject.optString((secondKey[0] as String).intern())

        // Same pattern: a touch slop under 256 leaves the seed at 41333.
        val thirdSeed = (ViewConfiguration.getTouchSlop() shr 8) + 41333
        val thirdKey = arrayOfNulls<Any>(1)
        decodeString("", thirdSeed, thirdKey)
        val customerId = jsonObject.optString((thirdKey[0] as String).intern())

        // From here the names come from decodeBlocks, which takes cipher blocks plus the number of
        // deciphered chars to keep, not a seed.
        val fourthBlocks = intArrayOf()
        val fourthLength = 14 - KeyEvent.keyCodeFromString("")
        val fourthKey = arrayOfNulls<Any>(1)
        decodeBlocks(fourthBlocks, fourthLength, fourthKey)
        val interviewId = jsonObject.optString((fourthKey[0] as String).intern())

        val fifthBlocks = intArrayOf()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // A zero quarter-second input converts to 0.0 degrees, so the sign term is 0 and the
        // length is 13.
        val fifthLength = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 13
        val fifthKey = arrayOfNulls<Any>(1)
        decodeBlocks(fifthBlocks, fifthLength, fifthKey)
        val externalId = jsonObject.optString((fifthKey[0] as String).intern())

        val firstFlagBlocks = intArrayOf()
        // The key-repeat timeout shifted right by 16 is 0 for any timeout under 65536, giving
        // length 9.
        val firstFlagLength = 9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val firstFlagKey = arrayOfNulls<Any>(1)
        decodeBlocks(firstFlagBlocks, firstFlagLength, firstFlagKey)
        // optBoolean yields false for a missing or non-boolean value, so unlike hasFaceMask these
        // three flags never come back null.
        val faceMatch = jsonObject.optBoolean((firstFlagKey[0] as String).intern())

        val secondFlagBlocks = intArrayOf()
        // Color.red(0) is 0, so this name keeps 12 chars; packed position 0 is a group position of
        // type 0, so the next one keeps 12 as well.
        val secondFlagLength = Color.red(0) + 12
        val secondFlagKey = arrayOfNulls<Any>(1)
        decodeBlocks(secondFlagBlocks, secondFlagLength, secondFlagKey)
        val spoofAttempt = jsonObject.optBoolean((secondFlagKey[0] as String).intern())

        val thirdFlagBlocks = intArrayOf()
        val thirdFlagLength = ExpandableListView.getPackedPositionType(0L) + 12
        val thirdFlagKey = arrayOfNulls<Any>(1)
        decodeBlocks(thirdFlagBlocks, thirdFlagLength, thirdFlagKey)
        val existingUser = jsonObject.optBoolean((thirdFlagKey[0] as String).intern())

        // Arguments are positional; the three Boolean flags and the nullable mask flag share a
        // type, so swapping any of them would still compile but store the values under the wrong
        // fields.
        return ResponseFaceLogin(
            transactionId,
            token,
            customerId,
            interviewId,
            externalId,
            faceMatch,
            spoofAttempt,
            existingUser,
            hasFaceMask
        )
    }

    /**
     * Reads one nested object under a decoded key and copies its entries into a HashMap, reading
     * every value as a string. getJSONObject throws when that key is absent or not an object, and
     * the body is consumed as in parseFaceLogin.
     */
    @JvmStatic
    fun parseStringMap(body: ResponseBody): Map<String, Any> {
        val jsonObject = JSONObject(body.string())
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The sign of the zoom-controls timeout is subtracted, so a positive timeout gives 33149
        // and zero gives 33150.
        val seed = 33150 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val key = arrayOfNulls<Any>(1)
        decodeString("", seed, key)
        val dataObj = jsonObject.getJSONObject((key[0] as String).intern())
        // HashMap keeps no order, so entries come back in no set sequence; keys() yields each name
        // once, so no entry replaces another.
        val map: MutableMap<String, Any> = HashMap()

        val keys = dataObj.keys()
        // This step reads parseCounter and writes parseToggle, and each loop step writes
        // parseCounter back, so the two counters alternate roles as entries are read.
        val step = parseCounter + 1
        parseToggle = step % 128
        val parity = step % 2
        // The loop ends only when the iterator is exhausted; an object with no entries returns an
        // empty map.
        while (true) {
            if (!keys.hasNext()) {
                return map
            }
            val loopStep = parseToggle + 59
            parseCounter = loopStep % 128
            if (loopStep % 2 != 0) {
                val name = keys.next()
                val value = dataObj.getString(name)
                map[name] = value
                val trap = 20 / 0
                continue
            }
            // getString turns numbers and booleans into their text form, so every stored value is
            // a String even though the map's type says Any.
            val name = keys.next()
            val value = dataObj.getString(name)
            map[name] = value
        }
    }

    // Decodes an obfuscated string; each character is transformed through reflectively resolved helpers.
    private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
        // Works in two passes over one DecodeCursor. The first turns each char code into a long
        // through a reflective helper and folds in seedKey, and the second narrows each long to a
        // char. The result goes to out[0], a one-slot array used as an out parameter.
        var counter = cipherCounter
        val entryStep = counter + 65
        cipherToggle = entryStep % 128
        val entryParity = entryStep % 2
        val source: Any?
        if (encoded == null) {
            source = encoded
        } else {
            counter += 37
            cipherToggle = counter % 128
            if (counter % 2 != 0) {
                source = encoded.toCharArray()
            } else {
                source = encoded.toCharArray()
                val nothing: Any? = null
                nothing!!.hashCode()
            }
        }
        val chars = source as CharArray
        // The cursor carries the running value, seeded here, and the position; both helpers
        // receive the cursor object itself.
        val decodeCursor = DecodeCursor()
        decodeCursor.value = seed
        val length = chars.size
        // One long per input char holds the first-pass results until the second pass narrows them.
        val longArr = LongArray(length)
        decodeCursor.position = 0
        val startStep = cipherCounter + 109
        cipherToggle = startStep % 128
        val startParity = startStep % 2
        while (true) {
            val position = decodeCursor.position
            // The first pass runs while position is inside the char array; once it passes the end,
            // control falls through to the second pass below.
            if (position < chars.size) {
                val loopStep = cipherToggle + 75
                cipherCounter = loopStep % 128
                // The parity of this step picks between two copies of the per-char work that
                // differ only in how seedKey is combined with the helper's long.
                if (loopStep % 2 != 0) {
                    val current = chars[position]
                    val cache: MutableMap<Int, Any>
                    val longValue: Long
                    try {
                        // Arguments are char code, cursor, cursor; the slots are filled from the
                        // last back, but invoke passes them in array order.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = decodeCursor
                        args[1] = decodeCursor
                        args[0] = current.code
                        cache = ReflectionCache.methodCache
                        // Methods are cached under fixed int keys shared by both decoders, so the
                        // class and name are resolved only on the first miss and later chars reuse
                        // the stored Method.
                        var method = cache[-32782552]
                        if (method == null) {
                            // The shifted platform value adds 0 unless the cache size reaches
                            // 2^24; the returned Class is searched for a static method taking int,
                            // Object, Object.
                            val type = ReflectionCache.resolveClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 160,
                                View.resolveSize(0, 0) + 30,
                                (28334 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val nameStart: Byte = -1
                            val nameMid = (nameStart + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // With sizeFactor 0, decodeMethodName builds a one-character name from
                            // start alone, so keyBytes isn't read for this name.
                            decodeMethodName(nameStart.toShort(), nameMid.toInt(), (nameMid + 3).toByte(), names)
                            method = type.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-32782552] = method
                        }
                        // Invoked with a null receiver, so the helper must be static; the boxed
                        // Long result is unboxed by the cast.
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException;
                        // rethrowing its cause gives callers the original error, while anything
                        // without a cause is rethrown unchanged.
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                    // seedKey's magnitude is below the divisor's, so seedKey %
                    // -3830972137270084976L is seedKey itself and the long is reduced modulo
                    // seedKey; Kotlin's % keeps the dividend's sign, so a negative helper result
                    // stays negative.
                    longArr[position] = longValue % (seedKey % -3830972137270084976L)
                    try {
                        // The loop never increments position itself, so this helper, which
                        // receives the cursor twice, is what must move it forward; without the
                        // call the same char would be processed again and again.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = decodeCursor
                        args[0] = decodeCursor
                        // This cache key is resolved at three sites with different expressions;
                        // whichever site misses first stores the Method and the others reuse it.
                        var method = cache[-1362531101]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.resolveClass(
                                874 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (64635 - Color.green(0)).toChar()
                            ) as Class<*>
                            val nameStart: Byte = -1
                            // keyBytes!! throws if keyBytes is still null; its size becomes the
                            // start value for the one-character name.
                            val nameEnd = keyBytes!!.size.toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(nameStart.toShort(), (nameStart + 1).toByte().toInt(), nameEnd, names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            cache[-1362531101] = method
                        }
                        (method as Method).invoke(null, *args)
                        // continue goes back to the loop head, which reads the position the helper
                        // left.
                        continue
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                }
                // Other branch: the same lookup and call, but the long is combined with seedKey by
                // xor instead of remainder.
                val current = chars[position]
                val cache: MutableMap<Int, Any>
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = decodeCursor
                    args[1] = decodeCursor
                    args[0] = current.code
                    cache = ReflectionCache.methodCache
                    var method = cache[-32782552]
                    if (method == null) {
                        // PointF.length(0, 0) is 0.0, so the sign term is 0 and the first argument
                        // is 160.
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.resolveClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 160,
                            29 - TextUtils.lastIndexOf("", '0', 0),
                            (KeyEvent.keyCodeFromString("") + 28335).toChar()
                        ) as Class<*>
                        val nameStart: Byte = -1
                        val nameMid = (nameStart + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toShort(), nameMid.toInt(), (nameMid + 3).toByte(), names)
                        method = type.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-32782552] = method
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                // The unsigned literal is reinterpreted bit for bit as a signed Long, then xored
                // with seedKey before being applied to the helper's value.
                longArr[position] = longValue xor (seedKey xor 0xcad5a7237598fa90uL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decodeCursor
                    args[0] = decodeCursor
                    var method = cache[-1362531101]
                    if (method == null) {
                        val classSeed = 873 - TextUtils.getTrimmedLength("")
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.resolveClass(
                            classSeed,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 17,
                            (64635 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        ) as Class<*>
                        val nameStart: Byte = -1
                        val nameEnd = keyBytes!!.size.toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toShort(), (nameStart + 1).toByte().toInt(), nameEnd, names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache[-1362531101] = method
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
            }
            // Second pass: a fresh char array of the same length, and the cursor reset to 0
            // because the first pass left it at the end.
            val charArray2 = CharArray(length)
            decodeCursor.position = 0
            while (true) {
                val index = decodeCursor.position
                // Once every index is filled, the string goes to out[0]; this is the method's only
                // normal return.
                if (index >= chars.size) {
                    out[0] = String(charArray2)
                    return
                }
                val charStep = cipherCounter + 105
                cipherToggle = charStep % 128
                val charParity = charStep % 2
                // toInt() then toChar() keeps the low 16 bits; for example 0x10041L becomes the
                // char 0x41.
                charArray2[index] = longArr[index].toInt().toChar()
                // Same advance helper as in the first pass; the position it leaves is read at the
                // top of the loop.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decodeCursor
                    args[0] = decodeCursor
                    val cache: MutableMap<Int, Any> = ReflectionCache.methodCache
                    var method = cache[-1362531101]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 873,
                            (Process.myTid() shr 22) + 17,
                            (64635 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        ) as Class<*>
                        val nameStart: Byte = -1
                        val nameEnd = keyBytes!!.size.toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toShort(), (nameStart + 1).toByte().toInt(), nameEnd, names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache[-1362531101] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
            }
        }
    }

    // Decodes pairs of ints as 16-round cipher blocks into a string of the given length.
    private fun decodeBlocks(blocks: IntArray, length: Int, out: Array<Any?>) {
        // Converts keyInts into a subkey array k, deciphers each pair of ints in blocks, and
        // writes four chars per pair into previousResult. It then stores the first length chars in
        // out[0].
        val cipherState = CipherState()
        // Scratch space for the four 16-bit halves of the current pair, reused for input and
        // output.
        val finalStack = CharArray(4)
        // Two chars of output per input int.
        val previousResult = CharArray(blocks.size * 2)
        // The first conversion's array is what sets the subkey count below; its values are not
        // copied into k.
        var firstKeys = keyInts
        if (firstKeys != null) {
            val step = cipherToggle + 119
            cipherCounter = step % 128
            val converted: IntArray
            var index: Int
            val count: Int
            if (step % 2 != 0) {
                count = firstKeys.size
                converted = IntArray(count)
                index = 1
            } else {
                count = firstKeys.size
                converted = IntArray(count)
                index = 0
            }
            while (index < count) {
                val loopStep = cipherCounter + 119
                cipherToggle = loopStep % 128
                if (loopStep % 2 == 0) {
                    val element = firstKeys[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(element)
                        val cache: MutableMap<Int, Any> = ReflectionCache.methodCache
                        // Int-to-int helper under cache key 1847172405, shared by both conversions
                        // and looked up as a static method taking one primitive int.
                        var method = cache[1847172405]
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                522 - Color.blue(0),
                                18 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val nameStart: Byte = -1
                            val nameMid = (nameStart + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(nameStart.toShort(), nameMid.toInt(), (nameMid + 1).toByte(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            cache[1847172405] = method
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                    converted[index] = intValue
                    index /= 0
                } else {
                    val element = firstKeys[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(element)
                        val cache: MutableMap<Int, Any> = ReflectionCache.methodCache
                        var method = cache[1847172405]
                        if (method == null) {
                            val classSeed = -16776694 - Color.rgb(0, 0, 0)
                            val sizeSeed = 18 - View.combineMeasuredStates(0, 0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.resolveClass(
                                classSeed,
                                sizeSeed,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            ) as Class<*>
                            val nameStart: Byte = -1
                            val nameMid = (nameStart + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(nameStart.toShort(), nameMid.toInt(), (nameMid + 1).toByte(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            cache[1847172405] = method
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                    converted[index] = intValue
                    index++
                }
            }
            firstKeys = converted
        }
        // k must end up with at least 18 entries, because the step after the rounds reads k[16]
        // and k[17].
        val count = firstKeys!!.size
        val k = IntArray(count)
        var sourceKeys = keyInts
        // Second conversion of keyInts; these values are the ones copied into k.
        if (sourceKeys != null) {
            val sourceCount = sourceKeys.size
            val converted = IntArray(sourceCount)
            var index = 0
            while (index < sourceCount) {
                val element = sourceKeys[index]
                val intValue: Int
                try {
                    val args = arrayOf<Any?>(element)
                    val cache: MutableMap<Int, Any> = ReflectionCache.methodCache
                    var method = cache[1847172405]
                    if (method == null) {
                        val classSeed = 522 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.resolveClass(
                            classSeed,
                            18 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val nameStart: Byte = -1
                        val nameMid = (nameStart + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart.toShort(), nameMid.toInt(), (nameMid + 1).toByte(), names)
                        method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        cache[1847172405] = method
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                converted[index] = intValue
                index++
            }
            sourceKeys = converted
        }
        // Copies count entries; both conversions build arrays of keyInts.size, so the lengths
        // match.
        System.arraycopy(sourceKeys, 0, k, 0, count)
        // CipherState.index walks blocks a pair at a time; nothing here raises it, so the helper
        // called after each pair decides the next index.
        cipherState.index = 0
        outer@ while (true) {
            var blockIndex = cipherState.index
            if (blockIndex < blocks.size) {
                // Each pair is split into four 16-bit chars, high half first; for example
                // 0x12345678 gives 0x1234, then 0x5678.
                finalStack[0] = (blocks[blockIndex] shr 16).toChar()
                finalStack[1] = blocks[blockIndex].toChar()
                finalStack[2] = (blocks[blockIndex + 1] shr 16).toChar()
                // blocks[blockIndex + 1] is read for every pair, so blocks must hold an even
                // number of ints.
                blockIndex++
                finalStack[3] = blocks[blockIndex].toChar()
                // The halves are joined back into left and right 32-bit words; char codes 0x1234
                // and 0x5678 rebuild 0x12345678.
                cipherState.left = (finalStack[0].code shl 16) + finalStack[1].code
                cipherState.right = (finalStack[2].code shl 16) + finalStack[3].code
                CipherState.mix(k)
                var round = 0
                // Sixteen rounds, using k[0] through k[15] in order.
                while (true) {
                    // After the last round the halves are swapped back and xored with k[16] and
                    // k[17].
                    if (round >= 16) {
                        val previousLeft = cipherState.left
                        val previousRight = cipherState.right
                        cipherState.left = previousRight
                        cipherState.right = previousLeft
                        val newRight = previousLeft xor k[16]
                        cipherState.right = newRight
                        val newLeft = previousRight xor k[17]
                        cipherState.left = newLeft
                        // ushr splits without sign extension, so a negative word still yields a
                        // high char in 0 to 65535.
                        finalStack[0] = (newLeft ushr 16).toChar()
                        finalStack[1] = newLeft.toChar()
                        finalStack[2] = (newRight ushr 16).toChar()
                        finalStack[3] = newRight.toChar()
                        CipherState.mix(k)
                        val resultIndex = cipherState.index
                        // The four output chars for the pair at blocks[index] land at
                        // previousResult[index * 2] through previousResult[index * 2 + 3].
                        previousResult[resultIndex * 2] = finalStack[0]
                        previousResult[resultIndex * 2 + 1] = finalStack[1]
                        previousResult[resultIndex * 2 + 2] = finalStack[2]
                        previousResult[resultIndex * 2 + 3] = finalStack[3]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cipherState
                            args[0] = cipherState
                            val cache: MutableMap<Int, Any> = ReflectionCache.methodCache
                            // Advance helper for CipherState under its own cache key;
                            // continue@outer then reads the index it leaves.
                            var method = cache[-1004191036]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.resolveClass(
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 824,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 48,
                                    (TextUtils.indexOf("", '0', 0) + 35586).toChar()
                                ) as Class<*>
                                val nameStart: Byte = -1
                                val nameMid = (nameStart + 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart.toShort(), nameMid.toInt(), (nameMid + 2).toByte(), names)
                                method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                cache[-1004191036] = method
                            }
                            (method as Method).invoke(null, *args)
                            continue@outer
                        } catch (t: Throwable) {
                            val cause = t.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw t
                        }
                    }
                    val roundStep = cipherToggle + 33
                    cipherCounter = roundStep % 128
                    val roundParity = roundStep % 2
                    // Round body: left is xored with the round subkey and scrambled, the helper
                    // combines that with the state, and the halves rotate so the old right becomes
                    // left and the helper's value becomes right.
                    cipherState.left = cipherState.left xor k[round]
                    val scrambled = CipherState.scramble(cipherState.left)
                    val intValue: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = cipherState
                        args[2] = cipherState
                        args[1] = scrambled
                        args[0] = cipherState
                        val cache: MutableMap<Int, Any> = ReflectionCache.methodCache
                        var method = cache[-908287010]
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                1234 - Drawable.resolveOpacity(0, 0),
                                Drawable.resolveOpacity(0, 0) + 17,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val nameStart: Byte = -1
                            val nameMid = (nameStart + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(nameStart.toShort(), nameMid.toInt(), nameMid, names)
                            method = type.getMethod(
                                names[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-908287010] = method
                        }
                        // The helper takes state, scrambled word, state, state in that order and
                        // returns the new right half as a boxed Int.
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                    cipherState.left = cipherState.right
                    cipherState.right = intValue
                    round++
                }
            }
            // Reached once index passes the end of blocks; only the first length chars are kept,
            // so length may not exceed blocks.size * 2, and chars past it in the last pair are
            // dropped.
            val text = String(previousResult, 0, length)
            val endStep = cipherCounter + 85
            cipherToggle = endStep % 128
            val endParity = endStep % 2
            out[0] = text
            return
        }
    }

    // Builds the short name of a reflectively resolved helper method from the key bytes.
    private fun decodeMethodName(offset: Short, sizeFactor: Int, start: Byte, out: Array<Any?>) {
        // Builds a byte string whose first byte is start + 109 and whose later bytes each subtract
        // the next keyBytes entry, starting at keyBytes[offset + 5]; the byte count is 1 - 4 *
        // sizeFactor.
        var value = start + 109
        val bytes = keyBytes
        // Every caller in this object passes sizeFactor 0, so size is 1 and the loop returns after
        // writing the first byte, before keyBytes is read.
        val size = 1 - sizeFactor * 4
        var index = offset + 4
        val result = ByteArray(size)
        var position: Int
        // With keyBytes null the start value is replaced by size - index; for size 1 and offset -1
        // that is 1 - 3 = -2.
        if (bytes == null) {
            value = size + -index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            // Values are truncated by toByte, so anything above 127 wraps to negative; the String
            // constructor below maps each byte back into 0 to 255.
            result[position] = value.toByte()
            index++
            if (next == size) {
                // The String(byte[], hibyte) constructor with hibyte 0 turns each byte b into the
                // char b AND 0xFF, with no charset decoding.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Each further byte is the previous value minus the next keyBytes entry, kept as an
            // Int until toByte on write.
            value += -bytes!![index]
            position = next
        }
    }

    /**
     * Sets seedKey and keyInts, which decodeString and decodeBlocks read on every call; init runs
     * it after initKeyBytes, and calling it again resets both for later decodes.
     */
    @JvmStatic
    internal fun initKeyInts() {
        seedKey = -2712974673892395344L
        keyInts = intArrayOf()
    }

    /**
     * Fills keyBytes, which decodeMethodName reads for every helper name; init calls it before
     * anything else.
     */
    @JvmStatic
    internal fun initKeyBytes() {
        keyBytes = byteArrayOf()
    }
}
