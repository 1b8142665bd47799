/*
 * Receives a location fix, writes a warning log line whose text is built at runtime, hands the fix
 * to the resolver, and then unregisters itself from the resolver's provider. The text comes from
 * decode, which shifts each character and passes it through a static method found by reflection.
 * It then optionally rotates and reverses the characters. decodeName builds the reflected method
 * names from the nameBytes table, and each resolved Method is stored in ReflectionCache under a
 * fixed key, so class loading and name building happen only on a cache miss.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.graphics.ImageFormat
import android.graphics.PointF
import android.location.Location
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.guard.runtime.ShiftCursor
import com.guard.runtime.cache.ReflectionCache
import com.telrofen.welcome_sdk.ui.geolocation.callback.LocationCallback2
import java.lang.reflect.Method

/**
 * The resolver passed in here receives every fix this callback sees; the internal constructor
 * keeps creation inside the module.
 */
class AddressLocationListener internal constructor(
    private val resolver: LocationAddressResolver
) : LocationCallback2 {

    /**
     * The resolver gets the fix before this callback is removed, and resolver.locationProvider
     * must be non-null at that point or the !! throws.
     */
    override fun onLocation(location: Location) {
        // These three expressions compute decode's length, shift and rotation from platform calls
        // instead of literals.
        val length = 19 - ((Process.getThreadPriority(0) + 20) shr 6)
        val shift = 222 - ImageFormat.getBitsPerPixel(0)
        val rotation = TextUtils.getTrimmedLength("") + 12
        // decode returns Unit, so this one-slot array carries its string back.
        val result = arrayOfNulls<Any>(1)
        decode(length, shift, "", true, rotation, result)
        // The decoded text is interned and used as the Timber warning format, with the location as
        // its argument.
        timber.log.Timber.w((result[0] as String).intern(), location)
        resolver.onLocationReceived(location)
        // Unregistering here stops this callback from being kept on the provider after its first
        // fix.
        resolver.locationProvider!!.removeLocationUpdates(this)
    }

    companion object {
        @JvmField
        var nameBytes: ByteArray? = byteArrayOf()

        /**
         * Only the low three bits are used (nameSeed and 7) to pick the first decodeName argument;
         * the second argument is that value minus one.
         */
        @JvmField
        var nameSeed = 89

        /**
         * This value is sent as the second int argument, beside each character's code, to the
         * reflected per-character method.
         */
        private var charKey = 2002404953

        // Decodes a protected string literal into result[0].
        private fun decode(
            length: Int,
            shift: Int,
            text: String,
            reverse: Boolean,
            rotation: Int,
            result: Array<Any?>
        ) {
            val chars = text.toCharArray()
            // The loops below never increment cursor.index themselves, so the reflected call that
            // receives the cursor twice must advance it, or the loop never ends.
            val cursor = ShiftCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                cursor.current = chars[index]
                // Each character is offset by shift; for example, shift 3 turns code 97 into 100.
                decoded[index] = (shift + cursor.current.code).toChar()
                val current = decoded[index]
                val cache = ReflectionCache.cache
                val charValue = try {
                    val args = arrayOf<Any?>(current.code, charKey)
                    // On a miss, the class is loaded, its name is built and a static (Int, Int)
                    // method is resolved, since invoke gets a null receiver; the method is then
                    // cached.
                    var method = cache[708296591]
                    if (method == null) {
                        val classSeed = 629 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classSeed,
                            41 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val first = (nameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[708296591] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so the reflected
                    // method's own exception propagates.
                    throw e.cause ?: e
                }
                // The reflected method's result replaces the shifted character.
                decoded[index] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache[463980894]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 404,
                            View.MeasureSpec.getMode(0) + 44,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54373).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // Both loops build this name with the same arguments and cache it under
                        // the same key, so either miss resolves one method.
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[463980894] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
            }
            if (reverse) {
                // reversed[i] takes decoded[length - 1 - i], so "cdeab" becomes "baedc".
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    reversed[index] = decoded[length - index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.cache
                        var method = cache[463980894]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 404,
                                (Process.myTid() shr 22) + 44,
                                (54372 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[463980894] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            result[0] = String(decoded)
        }

        // Builds a reflective method name from the lookup table into result[0].
        private fun decodeName(valueSeed: Int, sizeSeed: Short, indexSeed: Byte, result: Array<Any?>) {
            // The output has 1 - 4 * sizeSeed bytes. It starts at value, and each later byte adds
            // the next table entry; a start of 10 with entries 3 and -2 gives 10, 13, 11.
            val size = 1 - sizeSeed * 4
            var value = 72 - valueSeed * 7
            val table = nameBytes
            var index = 4 - indexSeed * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var pos = 0
            // A null table moves the start value up by last and skips one index before the loop.
            if (table == null) {
                value += last
                index++
            }
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, and
                    // toByte keeps only the low 8 bits of value.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![index]
                pos = next
                index++
            }
        }
    }
}
