/*
 * Models every message of the address lookup as one immutable class with a type and an optional
 * payload, so all steps travel on a single stream.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * One step of the address lookup. LocationAddressResolver publishes it to
 * IncodeWelcome.getAddressUpdates(), and GeolocationPresenter2 acts on its type. Only a RESOLVING
 * update carries an address: the coordinates, the nine address parts (street, street number,
 * city, neighborhood, state, county, postal code, country code, country name) and the full
 * address line.
 */
class AddressUpdate(
    val type: AddressUpdateType,
    val fields: IncodeWelcome.AddressFields? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val detail1: String? = null,
    val detail2: String? = null,
    val detail3: String? = null,
    val detail4: String? = null,
    val detail5: String? = null,
    val detail6: String? = null,
    val detail7: String? = null,
    val detail8: String? = null,
    val detail9: String? = null,
    val address: String? = null
) {

    /** The address reported to the host in the GeolocationResult: the full address line. */
    val message: String? = address

    /**
     * Updates of any other type keep the defaults: null fields and a latitude and longitude of
     * 0.0, which is not a real fix, so check the type before reading coordinates. message copies
     * address at construction, so it is null for those updates too.
     */
    enum class AddressUpdateType {
        /** Nothing asked yet: the screen asks for the location permission. */
        INITIAL,

        /** An address was found. */
        RESOLVING,

        /** Waiting for a location fix, or none can be had. */
        LOCATING,

        /** No connection: the screen closes. */
        FINISHED
    }
}
