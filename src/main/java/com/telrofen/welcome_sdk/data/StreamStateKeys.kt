/*
 * Each constant carries its lower-case key string, which is what gets used instead of the constant
 * name.
 */
package com.telrofen.welcome_sdk.data

/**
 * The three video-stream slots of a conference session, each under its own key.
 */
enum class StreamStateKeys(val key: String) {
    PUBLISHER("publisher"),
    SUBSCRIBER("subscriber"),
    PREVIEW("preview")
}
