/*
 * Turns the device location into a postal address and announces each step on the SDK's address
 * update stream. start asks the location source for its last known fix. A stored fix goes straight
 * to reverse geocoding; if there is none, the code logs a warning, publishes LOCATING, arms a
 * 15-second timeout and requests live updates. Geocoding runs on the io scheduler and its result
 * comes back on the main thread, where a RESOLVING update is built unless the network is down, in
 * which case FINISHED is sent. A completed geocode cancels the timeout; if the timeout fires
 * first, it publishes LOCATING again and closes the source.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.runtime.CharCipher
import com.guard.runtime.DecodeCursor
import com.guard.runtime.cache.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.ui.geolocation.callback.Broadcaster
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the context used for the geocoder, the network check and the main looper. locationProvider
 * may be null, in which case start only publishes LOCATING.
 */
class LocationAddressResolver(
    private val context: Context,
    internal val locationProvider: LocationSource?
) {
    /**
     * Kept apart from the timer so that clearing the timeout never disposes a geocode that is
     * still running.
     */
    private val locationSubscriptions = CompositeDisposable()
    /**
     * Holds only the 15-second timer, so clearTimeout can cancel it alone.
     */
    private val timeoutSubscriptions = CompositeDisposable()

    fun start() {
        val locationSource = locationProvider
        // Without a source no timer is armed and no fix is requested, so LOCATING is the last
        // update this call sends.
        if (locationSource == null) {
            IncodeWelcome.getInstance().getAddressUpdates().onNext(
                AddressUpdate(AddressUpdate.AddressUpdateType.LOCATING)
            )
            return
        }

        // The listener receives the last known location, which may be null; the rest of the flow
        // starts from its callback.
        locationSource.getLastLocation().addListener(object : Broadcaster.Listener<Location?> {
            private val messageTable: ByteArray? = byteArrayOf()
            private val messageKey = 3935374522565928346L

            override fun onChanged(event: Location?) {
                handleLocation(event)
            }

            fun handleLocation(location: Location?) {
                // A stored fix skips both the live request and the timeout and goes straight to
                // geocoding.
                if (location != null) {
                    onLocationReceived(location)
                } else {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val key = 1 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    val result = arrayOfNulls<Any>(1)
                    // decodeMessage writes the warning text into the one-element array, and the
                    // text is interned before logging.
                    decodeMessage("", key, result)
                    timber.log.Timber.w((result[0] as String).intern())
                    // The timeout is armed and LOCATING published before live updates are
                    // requested, so a source that never delivers still ends with the timer closing
                    // it.
                    onLocationStarted()
                    // Updates go to an AddressLocationListener built for this resolver and are
                    // delivered on the main looper, the same thread the timer fires on.
                    locationSource.requestLocationUpdates(
                        AddressLocationListener(this@LocationAddressResolver),
                        context.mainLooper
                    )
                }
            }

            // Decodes a protected string literal into result[0].
            private fun decodeMessage(text: String, key: Int, result: Array<Any?>) {
                val chars = text.toCharArray()
                val cursor = CharCipher()
                val decoded = CharCipher.decrypt(messageKey xor 0x89D2DC9547494D05uL.toLong(), chars, key)
                cursor.index = 4
                while (true) {
                    val index = cursor.index
                    // The loop ends once the cursor passes the end of the array, and the first
                    // four decoded chars are left out of the returned string.
                    if (index >= decoded.size) {
                        result[0] = String(decoded, 4, decoded.size - 4)
                        return
                    }
                    val offset = index - 4
                    cursor.offset = offset
                    val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                    val cache = ReflectionCache.cache
                    val charValue = try {
                        val args = arrayOf<Any?>(mixed, offset.toLong(), messageKey)
                        // The method handle is looked up once and kept in ReflectionCache.cache
                        // under a fixed key, so later characters and later calls skip the
                        // reflective lookup.
                        var method = cache[-2025521385]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                1124 - (KeyEvent.getMaxKeyCode() shr 16),
                                19 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (27357 - TextUtils.getTrimmedLength("")).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            cache[-2025521385] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // invoke wraps failures in InvocationTargetException. Rethrowing the cause
                        // surfaces the original exception, or rethrows the exception itself when
                        // it has no cause, such as a failed getMethod.
                        throw e.cause ?: e
                    }
                    // Only the following reflective call receives the cursor after this write, and
                    // nothing else in the loop changes cursor.index, on which the exit test
                    // depends.
                    decoded[index] = charValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = cache[436163777]
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                1440 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                32 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 4587).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[436163777] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Builds a reflective method name from the lookup table into result[0].
            private fun decodeMethodName(valueSeed: Byte, sizeSeed: Byte, indexSeed: Int, result: Array<Any?>) {
                // Takes its bytes from messageTable one per step and decodes them as ISO-8859-1,
                // so each byte becomes exactly one char.
                var index = 4 - indexSeed * 2
                val size = sizeSeed * 2 + 1
                val table = messageTable
                var value = 117 - valueSeed * 4
                val bytes = ByteArray(size)
                val last = size - 1
                var pos = 0
                if (table == null) {
                    value = index + last
                    index++
                }
                while (true) {
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    pos++
                    value += table!![index]
                    index++
                }
            }
        })
    }

    /**
     * Only the no-fix path calls this, so a stored fix never arms the timeout.
     */
    private fun onLocationStarted() {
        startTimeout()
    }

    private fun startTimeout() {
        IncodeWelcome.getInstance().getAddressUpdates().onNext(
            AddressUpdate(AddressUpdate.AddressUpdateType.LOCATING)
        )
        // The timer fires on the main thread after 15 s unless clearTimeout disposes it first. A
        // second call would add a second timer, and clearTimeout disposes all of them.
        timeoutSubscriptions.add(
            Completable.timer(15L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { onLocationTimeout() }
        )
    }

    /**
     * Reuses the LOCATING type already sent while waiting, so no separate timeout type reaches the
     * screen, then closes the source; the ?. skips a null provider.
     */
    private fun onLocationTimeout() {
        IncodeWelcome.getInstance().getAddressUpdates().onNext(
            AddressUpdate(AddressUpdate.AddressUpdateType.LOCATING)
        )
        locationProvider?.close()
    }

    /**
     * Declared internal rather than private, so classes in this module can pass a fix in; the
     * stored-fix path enters here as well.
     */
    internal fun onLocationReceived(location: Location) {
        requestAddress(location)
    }

    private fun requestAddress(location: Location) {
        // The coordinates are read once and captured, so the update carries this fix's own values
        // even when the geocoder returns an empty address.
        val latitude = location.latitude
        val longitude = location.longitude
        // Completion follows the result, so the 15-second timer is cleared after onAddressResolved
        // has run. An error is only logged and skips that step, leaving any pending timer to
        // publish LOCATING and close the source.
        locationSubscriptions.add(
            io.reactivex.Observable.fromCallable {
                reverseGeocode(context, latitude, longitude)
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { onAddressTimeout() }
                .subscribe(
                    { address ->
                        onAddressResolved(latitude, longitude, address)
                    },
                    { throwable ->
                        timber.log.Timber.e(throwable)
                    }
                )
        )
    }

    private fun onAddressResolved(
        latitude: Double,
        longitude: Double,
        address: Address
    ) {
        // The network check comes first: with no connection, only FINISHED is sent and the
        // geocoded address is dropped, even a complete one.
        if (!ConnectivityInterceptor.isNetworkAvailable(context)) {
            IncodeWelcome.getInstance().getAddressUpdates().onNext(
                AddressUpdate(AddressUpdate.AddressUpdateType.FINISHED)
            )
            return
        }

        // Address getters return null for parts the geocoder did not fill, and the empty fallback
        // Address yields null for all of them.
        val street = address.thoroughfare
        val streetNumber = address.subThoroughfare
        val city = address.locality
        val neighborhood = address.subLocality
        val state = address.adminArea
        val county = address.subAdminArea
        val postalCode = address.postalCode
        val country = address.countryCode
        val countryName = address.countryName
        // The second field takes subLocality and falls back to subAdminArea only when that is
        // null. The raw parts still go into the update separately.
        val addressFields = IncodeWelcome.AddressFields(
            street,
            neighborhood ?: county,
            postalCode,
            city,
            state,
            countryName
        )
        val separator = arrayOfNulls<Any>(1)
        // The separator string comes from decode and is interned before joining.
        decode("", KeyEvent.keyCodeFromString("") + 28151, separator)
        // Only city, state and country name make up the full address line, which AddressUpdate
        // also exposes as message; street and postal code are left out.
        val fullAddress = StringUtils.joinNonBlankStringArray(
            arrayOf(
                addressFields.city,
                addressFields.state,
                addressFields.countryName
            ),
            (separator[0] as String).intern()
        )
        // The arguments are positional and every detail slot is a String, so the nine parts must
        // stay in AddressUpdate's detail order; a swap would still compile.
        val update = AddressUpdate(
            AddressUpdate.AddressUpdateType.RESOLVING,
            addressFields,
            latitude,
            longitude,
            street,
            streetNumber,
            city,
            neighborhood,
            state,
            county,
            postalCode,
            country,
            countryName,
            fullAddress
        )
        IncodeWelcome.getInstance().getAddressUpdates().onNext(update)
    }

    private fun onAddressTimeout() {
        // Called when a geocode completes, not on timeout; it cancels the pending 15-second timer.
        clearTimeout()
    }

    private fun clearTimeout() {
        timeoutSubscriptions.clear()
    }

    companion object {
        @JvmField
        var nameTable: ByteArray? = byteArrayOf()
        private var cipherKey = -8578463733791466374L

        /**
         * Runs on the io scheduler because Geocoder lookups block. It asks for at most one result,
         * in the device's default locale.
         */
        private fun reverseGeocode(
            context: Context,
            latitude: Double,
            longitude: Double
        ): Address {
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    val result = arrayOfNulls<Any>(1)
                    decode("", AndroidCharacter.getMirror('0').code + 37463, result)
                    // Logs the found address with a decoded format string, passing the address as
                    // the format argument.
                    timber.log.Timber.d((result[0] as String).intern(), address)
                    return address
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Both no match and an I/O failure yield an empty Address in the default locale rather
            // than null. The caller then still publishes RESOLVING with the coordinates and null
            // parts, unless the network is down.
            return Address(Locale.getDefault())
        }

        // Decodes a protected string literal into result[0].
        private fun decode(text: String, key: Int, result: Array<Any?>) {
            val chars = text.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                val current = chars[index]
                val cache = ReflectionCache.cache
                val value = try {
                    val args = arrayOf<Any?>(current.code, cursor, cursor)
                    // Same caching as decodeMessage: the handle is resolved once and kept in
                    // ReflectionCache.cache under this key.
                    var method = cache[-32782552]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0) + 160,
                            29 - TextUtils.lastIndexOf("", '0', 0),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 28335).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-32782552] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (cipherKey xor 0xCAD5A7237598FA90uL.toLong())
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache[-1362531101]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            Color.blue(0) + 873,
                            17 - (ViewConfiguration.getTapTimeout() shr 16),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 64634).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1362531101] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each stored long is narrowed to an Int and then to a Char, which keeps
            // its low 16 bits.
            val decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                decoded[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionCache.cache
                    // Shares its key with the first pass, so the handle stored there is reused
                    // here without another lookup.
                    var method = cache[-1362531101]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            873 - View.resolveSizeAndState(0, 0, 0),
                            Gravity.getAbsoluteGravity(0, 0) + 17,
                            (64635 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1362531101] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decoded)
        }

        // Builds a reflective method name from the lookup table into result[0].
        private fun decodeName(sizeSeed: Short, indexSeed: Byte, valueSeed: Short, result: Array<Any?>) {
            // Builds the name one byte per step from nameTable and decodes it as ISO-8859-1, one
            // char per byte.
            var index = 3 - indexSeed * 2
            val table = nameTable
            var value = 113 - valueSeed
            val size = 1 - sizeSeed * 4
            val bytes = ByteArray(size)
            var pos = 0
            if (table == null) {
                value = size + -value
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (++pos == size) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table!![index]
            }
        }
    }
}
