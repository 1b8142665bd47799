/*
 * Adapts the fused location client to LocationSource. A one-off last-known location is delivered
 * through a Broadcaster, and continuous high-accuracy updates are forwarded to LocationCallback2
 * listeners. The client can only stop updates when it is handed the exact LocationCallback it
 * registered, so each listener's wrapper stays in a map until the listener is removed or
 * registered again, or the source is closed.
 */
package com.telrofen.welcome_sdk.ui.geolocation.listener

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource
import com.telrofen.welcome_sdk.ui.geolocation.callback.Broadcaster
import com.telrofen.welcome_sdk.ui.geolocation.callback.LocationCallback2

/**
 * The location source on devices with Google Play services; LocationProvider is its HMS
 * counterpart. Each caller callback is registered with the client through its own wrapper.
 */
class FusedLocationSource(context: Context) : LocationSource {

    private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private val callbacks = HashMap<LocationCallback2, LocationCallback>()

    /**
     * Returns at once, and the broadcaster publishes later. Only a success listener is attached,
     * so it publishes only when the task succeeds, and the value may be null when no location is
     * known.
     */
    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Broadcaster<Location?> {
        val broadcaster = Broadcaster<Location?>()
        client.lastLocation.addOnSuccessListener { broadcaster.publish(it) }
        return broadcaster
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(callback: LocationCallback2, looper: Looper) {
        // Updates about every two seconds, as the HMS source asks for.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000).build()
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the newest location of each batch is forwarded, and a result with no
                // location is dropped.
                locationResult.lastLocation?.let { callback.onLocation(it) }
            }
        }
        // Registering the same caller again first stops its old wrapper, so the caller is not fed
        // by two wrappers.
        callbacks[callback]?.let { client.removeLocationUpdates(it) }
        callbacks[callback] = locationCallback
        client.requestLocationUpdates(locationRequest, locationCallback, looper)
    }

    override fun removeLocationUpdates(callback: LocationCallback2) {
        // An unknown or already removed callback returns without touching the client.
        val locationCallback = callbacks.remove(callback) ?: return
        client.removeLocationUpdates(locationCallback)
    }

    override fun close() {
        callbacks.values.forEach { client.removeLocationUpdates(it) }
        callbacks.clear()
    }
}
