/*
 * Resolves a two-letter country code for the device, preferring the SIM and falling back to the
 * configured locale. The system-service name passed to getSystemService is built at run time by
 * decode, which reverses a pair substitution over charTable and then unmasks each character with
 * XOR. decode relies on three reflective helpers. Each helper loads its target method once through
 * ReflectionCache, stores it under a fixed integer key and reuses it on later calls. The method
 * names are rebuilt by decodeName from nameSeed and nameDeltas, so decode's result depends on the
 * current values of these fields.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.shield.strings.CipherState
import com.shield.strings.reflect.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

internal object CountryUtils {

    /**
     * Characters that decode indexes as rows of width columns. Each entry passes through
     * mapTableChar before use, and when the field is null the remapping is skipped.
     */
    private var charTable: CharArray? = charArrayOf()
    /**
     * Raw value that mapTableChar turns into the table width used by decode.
     */
    private var tableSize: Char = '\ub9e3'

    @JvmField
    var nameDeltas: ByteArray? = byteArrayOf()

    @JvmField
    var nameSeed: Int = 185

    /**
     * Returns the SIM country in upper case, or the country of the
     * configuration's first locale when the SIM reports none.
     */
    fun getCountryCode(context: Context): String {
        // The service is cast directly to TelephonyManager, so a decoded name for any other
        // service type throws ClassCastException here.
        val telephonyManager = context
            .getSystemService(
                decode(
                    Drawable.resolveOpacity(0, 0) + 5,
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9).toByte(),
                    ""
                ).intern()
            ) as TelephonyManager

        // An empty ISO value means the SIM reported no country, which triggers the locale fallback
        // below.
        var countryCode = telephonyManager.simCountryIso.uppercase(Locale.getDefault())
        if (countryCode.isEmpty()) {
            // From API 24 the configuration holds a locale list whose first entry is the primary
            // locale. Older releases expose only the single locale field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                context.resources.configuration.locale
            }
            // The locale's country is returned unchanged and is empty when the locale has no
            // region.
            countryCode = locale.country
        }
        return countryCode
    }

    /**
     * Decodes a string stored with a pair substitution over the character table,
     * then removes the XOR mask from every character.
     */
    private fun decode(length: Int, offset: Byte, encoded: String): String {
        // Characters are read up to index length - 1, so encoded must hold at least length
        // characters.
        val chars = encoded.toCharArray()
        val state = CipherState()
        // The table is remapped into a fresh array on every call, and charTable itself is never
        // modified.
        var table = charTable
        if (table != null) {
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                mapped[index] = mapTableChar(
                    table[index],
                    573 - MotionEvent.axisFromString(""),
                    18 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (-16759352 - Color.rgb(0, 0, 0)).toChar()
                )
            }
            table = mapped
        }
        // Number of columns per row, so a flat table index is row * width + column.
        val width = mapTableChar(
            tableSize,
            View.resolveSize(0, 0) + 574,
            18 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (17864 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        ).code

        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves one trailing character without a partner, and only offset is
        // removed from it. For length 5, pairEnd is 4, the pairs (0,1) and (2,3) go through the
        // table, and index 4 is just shifted.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (chars[pairEnd].code - offset).toChar()
        } else {
            pairEnd = length
        }
        // With fewer than two paired characters the table is never consulted, and only the offset
        // and mask are applied.
        if (pairEnd > 1) {
            state.position = 0
            while (state.position < pairEnd) {
                val position = state.position
                val first = chars[position]
                state.firstChar = first
                val second = chars[position + 1]
                state.secondChar = second
                // Two identical characters form neither a rectangle nor a shared row or column, so
                // both are only shifted back by offset.
                if (first == second) {
                    result[position] = (first.code - offset).toChar()
                    result[position + 1] = (second.code - offset).toChar()
                } else {
                    // Returns the first character's column. The code then reads both rows and the
                    // second column from state, so this call must fill those fields.
                    val column = locatePair(state, width)
                    val secondColumn = state.secondColumn
                    if (column != secondColumn) {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow != secondRow) {
                            // Opposite corners of the rectangle spanned by the pair
                            val secondIndex = secondRow * width + state.firstColumn
                            result[state.position] = table!![firstRow * width + secondColumn]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Same row: both characters move one column back
                            val firstColumn = (state.firstColumn + width - 1) % width
                            state.firstColumn = firstColumn
                            // Adding width before the remainder keeps the column in range: with
                            // width 5, column 0 wraps to 4 and column 3 becomes 2.
                            val shiftedColumn = (secondColumn + width - 1) % width
                            state.secondColumn = shiftedColumn
                            result[state.position] = table!![firstRow * width + firstColumn]
                            result[state.position + 1] = table[secondRow * width + shiftedColumn]
                        }
                    } else {
                        // Same column: the helper returns the first character's flat index, and
                        // the next line reads the second character's row and column back from
                        // state.
                        val index = shiftInColumn(state, width)
                        val secondIndex = state.secondRow * width + state.secondColumn
                        result[state.position] = table!![index]
                        result[state.position + 1] = table[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        // The XOR mask is removed last and from every character, including the trailing odd one
        // and equal pairs.
        for (index in 0 until length) {
            result[index] = (result[index].code xor 0x359a).toChar()
        }
        return String(result)
    }

    private fun mapTableChar(value: Char, classId: Int, classSize: Int, classKey: Char): Char {
        // Any failure in lookup or invocation is rethrown as its cause when there is one. An
        // exception raised inside the reflected method therefore surfaces directly instead of
        // wrapped in InvocationTargetException.
        try {
            val cache = ReflectionCache.cache
            // Class loading and name rebuilding run only on the first call; later calls reuse the
            // cached Method stored under this key.
            var method = cache[-335180843]
            if (method == null) {
                val owner = ReflectionCache.loadClass(classId, classSize, classKey) as Class<*>
                val seed = nameSeed and 7
                val found = owner.getMethod(
                    decodeName(seed, seed - 1, seed - 1),
                    Int::class.javaPrimitiveType
                )
                cache[-335180843] = found
                method = found
            }
            // The method is invoked statically with the character's code, and its result must be a
            // boxed Char or the cast throws.
            return (method as Method).invoke(null, value.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun locatePair(state: CipherState, width: Int): Int {
        try {
            val cache = ReflectionCache.cache
            var method = cache[1539870450]
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                // The minimum volume is reduced to its sign, -1, 0 or 1, before the offset is
                // added, so the class id depends only on that sign.
                val classId = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 1048
                val classSize = Process.getGidForName("") + 20
                val keyVolume = AudioTrack.getMinVolume()
                val owner = ReflectionCache.loadClass(
                    classId,
                    classSize,
                    (if (keyVolume > 0f) 1 else if (keyVolume == 0f) 0 else -1).toChar()
                ) as Class<*>
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType
                // These 13 parameter types must match the target signature exactly, and the invoke
                // below passes state and width in the same pattern.
                val found = owner.getMethod(
                    decodeName(0, 0, 0),
                    objectType, objectType, intType,
                    objectType, objectType, intType,
                    objectType, objectType, intType,
                    objectType, objectType, intType,
                    objectType
                )
                cache[1539870450] = found
                method = found
            }
            return (method as Method).invoke(
                null,
                state, state, width,
                state, state, width,
                state, state, width,
                state, state, width,
                state
            ) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Follows the same lazy lookup-and-cache pattern as locatePair, with an 11-parameter signature
     * and its own cache key.
     */
    private fun shiftInColumn(state: CipherState, width: Int): Int {
        try {
            val cache = ReflectionCache.cache
            var method = cache[1493819069]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    View.resolveSizeAndState(0, 0, 0) + 736,
                    37 - TextUtils.getTrimmedLength(""),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                ) as Class<*>
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType
                val found = owner.getMethod(
                    decodeName(2, 0, 0),
                    objectType, objectType, intType, intType,
                    objectType, objectType, intType, intType,
                    objectType, intType, objectType
                )
                cache[1493819069] = found
                method = found
            }
            return (method as Method).invoke(
                null,
                state, state, width, width,
                state, state, width, width,
                state, width, state
            ) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /** Rebuilds a reflected method name from a start value and the byte deltas. */
    private fun decodeName(seed: Int, lengthFactor: Int, offsetFactor: Int): String {
        // The name has lengthFactor * 3 + 1 bytes, and deltas are read from index 4 - offsetFactor
        // * 4. When lengthFactor is 0 the name is one byte and the delta array is never read.
        var value = 101 - seed * 2
        val deltas = nameDeltas
        val length = lengthFactor * 3 + 1
        var index = 4 - offsetFactor * 4
        val bytes = ByteArray(length)
        if (deltas == null) {
            value = length - index
            index++
        }
        var written = 0
        while (true) {
            // The first byte is written before any delta is read, and the loop stops once length
            // bytes exist, so exactly length - 1 deltas are consumed.
            bytes[written++] = value.toByte()
            if (written == length) {
                break
            }
            value -= deltas!![index++]
        }
        // Each byte becomes one character with a zero high byte
        return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
    }

}
