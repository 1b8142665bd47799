/*
 * Holds a four-field welcome configuration and builds it from an HTTP response body. fromJson
 * parses the body as a JSON object and reads each field under a key returned by decodeKey, while
 * toString labels each field with text returned by decodeText. Both decoders run a per-character
 * loop whose steps are public static helpers, found by reflection under names from methodName or
 * keyMethodName and kept in ReflectionCache.cache under fixed integer ids. Each loop keeps its
 * position in a CipherState or RotationState object that is also handed to those helpers.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protect.runtime.CipherState
import com.protect.runtime.RotationState
import com.protect.runtime.reflect.ReflectionCache
import okhttp3.ResponseBody
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * The data class generates equals, copy and componentN from these four properties; hashCode and
 * toString are overridden below.
 */
data class WelcomeConfig(
    val enabled: Boolean,
    val primary: JsonSettings?,
    val secondary: JsonSettings?,
    val verbose: Boolean
) {

    /**
     * Uses the same four properties as the generated equals, so equal configs hash alike as long
     * as JsonSettings keeps its own equals and hashCode in step; e.g. enabled=true, both settings
     * null, verbose=false gives 1, 31, 961, then 29791.
     */
    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = result * 31 + (primary?.hashCode() ?: 0)
        result = result * 31 + (secondary?.hashCode() ?: 0)
        result = result * 31 + if (verbose) 1 else 0
        return result
    }

    override fun toString(): String {
        // Builds four label-value pairs in field order, each label coming from decodeText with a
        // seed char and offset formed from platform readings and constants.
        val builder = StringBuilder()
        // intern() returns the pooled instance, so repeated toString calls share one label String
        // rather than keeping a fresh copy each time.
        val enabledLabel = decodeText(
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 62937).toChar(),
            "",
            "",
            "",
            TextUtils.getCapsMode("", 0, 0)
        ).intern()
        builder.append(enabledLabel).append(enabled)
        val primaryLabel = decodeText(
            (47366 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
            "",
            "",
            "",
            View.MeasureSpec.getSize(0) + 1708508409
        ).intern()
        builder.append(primaryLabel).append(primary)
        val secondaryLabel = decodeText(
            (19152 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            "",
            "",
            "",
            ViewConfiguration.getEdgeSlop() shr 16
        ).intern()
        builder.append(secondaryLabel).append(secondary)
        val verboseLabel = decodeText(
            (View.MeasureSpec.getMode(0) + 25633).toChar(),
            "",
            "",
            "",
            -2104433979 - Color.green(0)
        ).intern()
        // The closing ')' is appended literally; only the labels are decoded.
        return builder.append(verboseLabel).append(verbose).append(')').toString()
    }

    companion object {
        /**
         * These three keys are only used after being xored with CIPHER_MASK in the output step of
         * decodeText, where the int and char terms are also cut to 32 and 16 bits.
         */
        private const val CIPHER_LONG_KEY = -632929056075722809L
        private const val CIPHER_INT_KEY = 120914366
        private const val CIPHER_CHAR_KEY = '\u01be'
        private const val CIPHER_MASK = 0x4945ebb4073501beL
        /**
         * Passed as the second argument to the first per-char helper in decodeKey.
         */
        private const val KEY_MASK = 2002404892

        /**
         * Masking with 0xb keeps bits 0, 1 and 3; for 86 (binary 1010110) only bit 1 survives, so
         * the masked value is 2.
         */
        const val NAME_SEED = 86

        /**
         * Read by methodName as a running-difference table; its size also sets the name of the
         * fourth helper in decodeText.
         */
        @JvmField
        val nameTable: ByteArray? = byteArrayOf()

        /**
         * Declared var, so keyMethodName reads whatever table is assigned at the time of each
         * call.
         */
        @JvmField
        var keyNameTable: ByteArray? = byteArrayOf()

        @JvmStatic
        fun fromJson(response: ResponseBody): WelcomeConfig {
            // OkHttp's string() reads the whole body and closes it, so the same ResponseBody
            // cannot be read again; JSONObject throws JSONException when the text is not a JSON
            // object.
            val json = JSONObject(response.string())
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val maxVolume = AudioTrack.getMaxVolume()
            // optBoolean yields false when the key is missing or its value is neither a boolean
            // nor a "true"/"false" string; each key's length and offset are constants shifted by
            // the sign (-1, 0 or 1) of a platform reading.
            val enabled = json.optBoolean(
                decodeKey(
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 8,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 164,
                    "",
                    true,
                    if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1
                ).intern()
            )
            // getJSONObject throws JSONException when the key is absent or not an object, so
            // primary settings are required.
            val primary = JsonSettings.Factory.fromJson(
                json.getJSONObject(
                    decodeKey(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14,
                        161 - (ViewConfiguration.getScrollBarSize() shr 8),
                        "",
                        true,
                        TextUtils.indexOf("", "", 0, 0) + 14
                    ).intern()
                )
            )
            val uptimeMillis = SystemClock.uptimeMillis()
            // optJSONObject returns null instead of throwing, and that null is passed on to
            // JsonSettings.Factory.fromJson.
            val secondary = JsonSettings.Factory.fromJson(
                json.optJSONObject(
                    decodeKey(
                        13 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 156,
                        "",
                        false,
                        4 - Gravity.getAbsoluteGravity(0, 0)
                    ).intern()
                )
            )
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Missing or non-boolean values leave verbose at false, as with enabled above.
            val verbose = json.optBoolean(
                decodeKey(
                    10 - Color.green(0),
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 164,
                    "",
                    false,
                    KeyEvent.keyCodeFromString("") + 2
                ).intern()
            )
            return WelcomeConfig(enabled, primary, secondary, verbose)
        }

        // Decodes a label; the mixing helpers are looked up reflectively and cached by id.
        private fun decodeText(seed: Char, keyText: String, cipherText: String, tableText: String, offset: Int): String {
            // toCharArray gives fresh arrays; the copies below are the ones mutated, with seed
            // xored into key[0] and offset added to table[2].
            val table = tableText.toCharArray()
            val cipher = cipherText.toCharArray()
            val key = keyText.toCharArray()
            val state = CipherState()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(cipher.size)
            state.index = 0
            val cache = ReflectionCache.cache
            // Emits exactly one result char per cipher char, so the output length always equals
            // the cipher length.
            while (state.index < cipher.size) {
                val first = try {
                    // On a cache miss the helper class is loaded, its public static method taking
                    // one Object is looked up and stored under the id, so later iterations and
                    // calls skip the lookup.
                    var method = cache[1778797213]
                    if (method == null) {
                        val length = PointF.length(0f, 0f)
                        val owner = ReflectionCache.loadClass(
                            1251 - (KeyEvent.getMaxKeyCode() shr 16),
                            19 - (if (length > 0f) 1 else if (length == 0f) 0 else -1),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        method = owner.getMethod(methodName(1, 0, 0), Any::class.java)
                        cache[1778797213] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception, while lookup or
                    // cast errors without a cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = cache[319711181]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1215,
                            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 18,
                            Color.green(0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 0), Any::class.java)
                        cache[319711181] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Taking the index modulo 4 means only the first four key chars feed this factor.
                val keyMix = keyCopy[state.index % 4].code * 32718
                try {
                    var method = cache[1851941350]
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 448,
                            25 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        // With NAME_SEED masked to 2, length is 0, so methodName returns a
                        // one-byte name without reading its table.
                        val base = (NAME_SEED and 0xb).toByte()
                        val length = (base - 2).toByte()
                        method = owner.getMethod(
                            methodName(base.toInt(), length.toInt(), length.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1851941350] = method
                    }
                    (method as Method).invoke(null, state, keyMix, tableCopy[first].code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondMix = keyCopy[second].code * 32718
                val mixed = try {
                    var method = cache[1023029907]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            965 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            19 - (Process.myTid() shr 22),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 46194).toChar()
                        ) as Class<*>
                        // The name depends on nameTable's current size, and length is that size
                        // minus 4.
                        val base = nameTable!!.size.toByte()
                        val length = (base - 4).toByte()
                        method = owner.getMethod(
                            methodName(base.toInt(), length.toInt(), length.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1023029907] = method
                    }
                    (method as Method).invoke(null, secondMix, tableCopy[first].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableCopy and keyCopy carries each step's outcome into later
                // iterations, so chars cannot be decoded independently or out of order.
                tableCopy[second] = mixed
                keyCopy[second] = state.output
                val position = state.index
                val cipherChar = cipher[position]
                // Xors the updated key char, the cipher char and the three masked keys;
                // toInt().toChar() keeps only the low 16 bits.
                result[position] = (keyCopy[second].code.toLong() xor cipherChar.code.toLong() xor
                        (CIPHER_LONG_KEY xor CIPHER_MASK) xor
                        (CIPHER_INT_KEY.toLong() xor CIPHER_MASK).toInt().toLong() xor
                        (CIPHER_CHAR_KEY.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The loop advances the index itself here, after all four helpers have read the
                // current position.
                state.index = position + 1
            }
            return String(result)
        }

        /**
         * Produces length*4+1 bytes: the first is base+114 and each next one is the previous value
         * minus the following nameTable entry.
         */
        private fun methodName(base: Int, length: Int, start: Int): String {
            var value = base + 114
            // Each call starts its table walk at a position that moves back 4 entries for each
            // unit of start.
            var position = 3 - start * 4
            val size = length * 4 + 1
            val table = nameTable
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            // With no table the starting value is reset from last and position instead.
            if (table == null) {
                value = -last + position
                index = -1
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                // The check runs after storing, so with length 0 the single byte is returned
                // before any table entry is read.
                if (index == last) {
                    return asciiString(bytes)
                }
                value = -table!![position] + value
            }
        }

        // Decodes a JSON key; the rotation and reversal steps are applied after the per-char mixing.
        private fun decodeKey(length: Int, offset: Int, text: String, reverse: Boolean, rotation: Int): String {
            // The loop reads one char of text per output position, so text needs at least length
            // chars.
            val chars = text.toCharArray()
            val state = RotationState()
            var decoded = CharArray(length)
            state.index = 0
            val cache = ReflectionCache.cache
            // Nothing in this loop increments state.index; it ends only when the helper invoked
            // with state advances it.
            while (state.index < length) {
                val position = state.index
                state.current = chars[position]
                // The offset is added before the helper mixes the char with KEY_MASK.
                decoded[position] = (offset + state.current.code).toChar()
                val mixed = try {
                    var method = cache[708296591]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            629 - (ViewConfiguration.getScrollBarSize() shr 8),
                            41 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            keyMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[708296591] = method
                    }
                    (method as Method).invoke(null, decoded[position].code, KEY_MASK) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                try {
                    var method = cache[463980894]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            404 - KeyEvent.getDeadChar(0, 0),
                            43 - ExpandableListView.getPackedPositionChild(0L),
                            (54372 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        method = owner.getMethod(keyMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[463980894] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation by shift, which must not exceed length or arraycopy throws; e.g.
            // abcde with shift 2 becomes cdeab.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Runs after rotation, so abcde rotated by 2 and then reversed becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = decoded[length - position - 1]
                    try {
                        // Shares the id used in the first loop, so the helper is normally cached
                        // by now and the lookup below only runs when it is missing.
                        var method = cache[463980894]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("") + 404,
                                44 - TextUtils.getTrimmedLength(""),
                                ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 54372).toChar()
                            ) as Class<*>
                            method = owner.getMethod(keyMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            cache[463980894] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        /**
         * Produces length*3+1 bytes starting at base*7+65, each next one being the previous minus
         * the following keyNameTable entry; with length 0 only the first byte is returned, e.g. 72
         * for base 1.
         */
        private fun keyMethodName(length: Int, start: Int, base: Int): String {
            val size = length * 3 + 1
            var position = start * 3 + 4
            val table = keyNameTable
            val first = base * 7 + 65
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            var value: Int
            // As in methodName, a null table resets the start value from last and position.
            if (table == null) {
                index = 0
                value = -last + position++
            } else {
                index = 0
                value = first
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return asciiString(bytes)
                }
                // Entries are read from start*3+4 onward, one per emitted byte after the first.
                val step = table!![position]
                position++
                index = next
                value = -step + value
            }
        }

        // Each byte becomes one char in 0..255, as with String(byte[], 0).
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
