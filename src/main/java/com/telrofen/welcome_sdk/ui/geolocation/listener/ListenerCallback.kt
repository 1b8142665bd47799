/*
 * Adapts the location service callback to LocationCallback2 by forwarding only each result's last
 * location; a result whose last location is null is dropped.
 */
package com.telrofen.welcome_sdk.ui.geolocation.listener

import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.telrofen.welcome_sdk.ui.geolocation.callback.LocationCallback2

class ListenerCallback internal constructor(private val listener: LocationCallback2) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.lastLocation?.let { listener.onLocation(it) }
    }
}
