/*
 * Holds a FaceMatchComponent fixed at construction and returns it unchanged.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

class HostHolder(private val host: FaceMatchComponent) {
    fun getHost(): FaceMatchComponent = host
}
