/*
 * Wraps the platform's fused location client behind LocationSource and keeps a map from each
 * caller's LocationCallback2 to the ListenerCallback wrapper actually registered with the client.
 * getLastLocation returns a new Broadcaster at once and hands it to the success listener of the
 * last-location task. requestLocationUpdates wraps and registers a callback, and
 * removeLocationUpdates or close later looks that wrapper up to unregister it. The companion fills
 * two key tables in its initializer, and that must happen before decodeString reads charTable.
 * decodeString builds the debug messages logged on removal and close through three reflectively
 * resolved helpers.
 */
package com.telrofen.welcome_sdk.ui.geolocation.listener

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.strings.cache.ReflectionCache
import com.guard.strings.CipherState
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource
import com.telrofen.welcome_sdk.ui.geolocation.callback.Broadcaster
import com.telrofen.welcome_sdk.ui.geolocation.callback.LocationCallback2
import timber.log.Timber
import java.lang.reflect.Method

class LocationProvider(context: Context) : LocationSource {

    companion object {
        /**
         * Eighteen key words set by initializeKeyTables; decodeString passes each through
         * transformKey into a fresh array per call, and shuffleKeys only ever receives that copy,
         * so this table keeps its order.
         */
        private var charTable: IntArray? = null
        @JvmField
        var byteTable: ByteArray? = null

        /**
         * Runs once when the companion is first used, so both tables are filled before any
         * decodeString or invert call reads them.
         */
        init {
            initializeLookupTables()
            initializeKeyTables()
        }

        private fun initializeKeyTables() {
            val t = intArrayOf(
                1469455767,
                -1059624000,
                2143615560,
                220889445,
                607413389,
                1457503601,
                -715409471,
                1674061373,
                262190713,
                2094956270,
                -1362973963,
                1228827113,
                2044397482,
                1757629587,
                -652649173,
                716068649,
                1889683053,
                -959343791
            )
            charTable = t
        }

        private fun initializeLookupTables() {
            val t1 = byteArrayOf(
                48,
                19,
                -74,
                -32
            )
            byteTable = t1
        }

        // Decodes an encrypted string: 16 rounds per pair of ints, keyed by charTable
        private fun decodeString(numbers: IntArray, mask: Int, outBuffer: Array<Any?>) {
            val decoder = CipherState()
            val temp = CharArray(4)
            // Each block reads two ints and writes four chars; the 22-int arrays passed below
            // therefore yield 44 chars, of which only the first mask chars are kept.
            val result = CharArray(numbers.size * 2)

            val table = charTable!!
            val arr = IntArray(table.size)
            for (x in 0..table.size - 1) {
                arr[x] = transformKey(table[x])
            }

            decoder.index = 0
            // Nothing in this loop changes decoder.index except advanceBlock, so the loop depends
            // on it to end; each pass reads numbers[index] and numbers[index + 1], which must both
            // exist.
            while (decoder.index < numbers.size) {
                // Splitting each int into its high and low 16 bits and rejoining them below gives
                // back the same 32-bit value, so left and right are simply the two input ints.
                temp[0] = (numbers[decoder.index] shr 16).toChar()
                temp[1] = (numbers[decoder.index]).toChar()
                temp[2] = (numbers[decoder.index + 1] shr 16).toChar()
                temp[3] = (numbers[decoder.index + 1]).toChar()

                decoder.left = (temp[0].code shl 16) + temp[1].code
                decoder.right = (temp[2].code shl 16) + temp[3].code
                // shuffleKeys runs twice per block, here before the rounds and again after the
                // output, so each later block starts from whatever order the earlier ones left.
                CipherState.shuffleKeys(arr)

                // Sixteen Feistel-style rounds: XOR the left half with that round's key, scramble
                // it, let applyRound produce the new value from the decoder and the scrambled
                // value, then move the old right to the left and the new value to the right.
                for (round in 0 until  16) {
                    decoder.left = decoder.left xor arr[round]
                    val mixed = CipherState.scramble(decoder.left)
                    val roundValue = applyRound(decoder, mixed)
                    decoder.left = decoder.right
                    decoder.right = roundValue
                }

                // The halves are swapped back and whitened with the two keys the rounds never use,
                // arr[17] on the right half and arr[16] on the left.
                val outL = arr[17] xor decoder.right
                val outR = arr[16] xor decoder.left
                decoder.left = outL
                decoder.right = outR

                temp[0] = (decoder.left ushr 16).toChar()
                temp[1] = decoder.left.toChar()
                temp[2] = (decoder.right ushr 16).toChar()
                temp[3] = decoder.right.toChar()

                CipherState.shuffleKeys(arr)
                result[decoder.index * 2] = temp[0]
                result[decoder.index * 2 + 1] = temp[1]
                result[decoder.index * 2 + 2] = temp[2]
                result[decoder.index * 2 + 3] = temp[3]

                advanceBlock(decoder)
            }

            // Only the first mask chars become the string; a mask larger than numbers.size * 2
            // makes the String constructor throw.
            outBuffer[0] = String(result, 0, mask)
        }

        // Transforms one key entry through the cached reflective helper
        private fun transformKey(value: Int): Int {
            try {
                // The Int-to-Int helper is resolved once and cached in ReflectionCache.methodCache
                // under a fixed key, so later calls go straight to invoke.
                var method = ReflectionCache.methodCache[1847172405]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    // The owning class comes from ReflectionCache.resolveClass with three
                    // arguments computed from platform calls, and the method name comes from
                    // invert.
                    val owner = ReflectionCache.resolveClass(
                        (ViewConfiguration.getTouchSlop() shr 8) + 522,
                        18 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameBuffer = arrayOfNulls<Any>(1)
                    invert(-1, 1, 0, nameBuffer)
                    method = owner.getMethod(nameBuffer[0] as String, Int::class.java)
                    ReflectionCache.methodCache[1847172405] = method
                }
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // A throwable raised inside the reflected method arrives wrapped, so its cause is
                // rethrown when present; otherwise the caught throwable itself propagates.
                throw e.cause ?: e
            }
        }

        // Computes one round value through the cached reflective helper
        private fun applyRound(decoder: CipherState, mixed: Int): Int {
            try {
                // Same cache-then-invoke pattern as transformKey under its own key; the helper
                // takes the decoder as its first, third and fourth argument and the scrambled
                // value as its Int argument.
                var method = ReflectionCache.methodCache[-908287010]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCache.resolveClass(
                        Gravity.getAbsoluteGravity(0, 0) + 1234,
                        (KeyEvent.getMaxKeyCode() shr 16) + 17,
                        (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameBuffer = arrayOfNulls<Any>(1)
                    invert(-1, 2, 0, nameBuffer)
                    method = owner.getMethod(
                        nameBuffer[0] as String,
                        Any::class.java,
                        Int::class.java,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-908287010] = method
                }
                return (method as Method).invoke(null, decoder, mixed, decoder, decoder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Moves the decoder to the next block through the cached reflective helper
        private fun advanceBlock(decoder: CipherState) {
            try {
                // Same pattern again; this helper gets the decoder twice, returns nothing, and is
                // the only step that moves decoder.index for the loop in decodeString.
                var method = ReflectionCache.methodCache[-1004191036]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.resolveClass(
                        (Process.myPid() shr 22) + 825,
                        48 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 35585).toChar()
                    ) as Class<*>
                    val nameBuffer = arrayOfNulls<Any>(1)
                    invert(-1, 0, 0, nameBuffer)
                    method = owner.getMethod(nameBuffer[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[-1004191036] = method
                }
                (method as Method).invoke(null, decoder, decoder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a short name from byteTable; each byte becomes one char
        private fun invert(index: Int, mask: Int, xor: Short, outBuffer: Array<Any?>) {
            // Every caller passes xor 0, so length is 1 and the loop below stores only the
            // starting value 111 - mask, then breaks before it ever reads byteTable.
            val length = (1 + (xor * 2))
            var temp = index + 4
            var s = (-mask) + 111
            val result = ByteArray(length)
            var x = 0

            val table = byteTable
            if (table == null) {
                s = s + length
            }

            while (true) {
                result[x] = s.toByte()
                if (x != length - 1) {
                    x = x + 1
                    temp = temp + 1
                    s = s + table!![temp]
                } else {
                    break
                }
            }
            // ISO-8859-1 maps each byte to exactly one char, so the name has one char per byte
            // written.
            outBuffer[0] = String(result, Charsets.ISO_8859_1)
        }
    }


    /**
     * Obtained once per provider from the given context; every request and removal goes through
     * this one client.
     */
    private val client: FusedLocationProviderClient
    /**
     * Keyed by the caller's callback so removal can find the exact wrapper object the client was
     * given, since the client unregisters by that object.
     */
    private val callbacks = HashMap<LocationCallback2, LocationCallback>()

    init {
        client = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Lint's permission check is suppressed, so callers must hold location permission first; the
     * broadcaster is returned at once, before the last-location task completes.
     */
    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Broadcaster<Location?> {
        val broadcaster = Broadcaster<Location?>()
        client.lastLocation
            .addOnSuccessListener(LocationSuccessListener(broadcaster))
        return broadcaster
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(
        callback: LocationCallback2,
        looper: Looper
    ) {
        // Asks for updates every 2000 milliseconds at high-accuracy priority.
        val locationRequest = LocationRequest.create().apply {
            interval = 2000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // A new wrapper is built on every call, so each registration is a distinct object in the
        // map and in the client.
        val locationCallback = ListenerCallback(callback)
        // A callback registered twice has its earlier wrapper unregistered from the client, and
        // only its newest wrapper is kept in this map.
        callbacks[callback]?.let { client.removeLocationUpdates(it) }
        callbacks[callback] = locationCallback


        // The client delivers updates on the thread of the looper passed in.
        client.requestLocationUpdates(
            locationRequest,
            locationCallback,
            looper
        )
    }



    override fun removeLocationUpdates(callback: LocationCallback2) {
        // A callback never registered, or already removed, is ignored; for a known one a decoded
        // message is logged at debug level, then its wrapper is unregistered and dropped from the
        // map.
        val locationCallback = callbacks[callback]
        if (locationCallback != null) {
            val array = intArrayOf(
                -2039962210,
                -891719592,
                -1740711542,
                695014302,
                1374767181,
                -12546283,
                -692472554,
                -1464570633,
                350844664,
                798238284,
                1701300946,
                -1503322191,
                1903991772,
                -1620922852,
                626701301,
                -401273699,
                1856893281,
                -945367448,
                1351143301,
                -477304446,
                1150666950,
                150239644
            )

            val outputBuffer = arrayOfNulls<Any>(1)
            // The mask is 43 + (1 shr 4) = 43 + 0 = 43, so of the 44 chars decoded from these 22
            // ints, the first 43 form the message.
            decodeString(array, 43 + (1 shr 4), outputBuffer)
            Timber.d(outputBuffer[0].toString().intern())
            client.removeLocationUpdates(locationCallback)
            callbacks.remove(callback)
        }

    }

    /**
     * Logs a decoded message, then unregisters from the client every wrapper still held in the
     * map.
     */
    override fun close() {
        val array = intArrayOf(
            -2039962210,
            -891719592,
            -1740711542,
            695014302,
            1374767181,
            -12546283,
            -692472554,
            -1464570633,
            350844664,
            798238284,
            787030983,
            -1082629293,
            -599108359,
            -1167480221,
            601441343,
            1663482380,
            -689451038,
            -290476839,
            1826550731,
            -1966187602,
            -2004135336,
            1146171456
        )

        val tempBuffer = arrayOfNulls<Any>(1)
        // These 22 ints also decode to 44 chars, and the mask argument decides how many of them
        // form the logged message.
        decodeString(array, TextUtils.lastIndexOf("", '0', 0, 0) + 45, tempBuffer)
        Timber.d(tempBuffer[0].toString().intern())

        callbacks.forEach {
            client.removeLocationUpdates(it.value)
        }


    }

}
