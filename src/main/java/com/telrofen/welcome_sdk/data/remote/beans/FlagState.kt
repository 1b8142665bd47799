/*
 * Wraps a nullable string, created only through fromString; lacking equals, two wrappers of the
 * same text compare unequal.
 */
package com.telrofen.welcome_sdk.data.remote.beans

/**
 * State of one eKYB option in the module settings, kept as the reply names it.
 */
class FlagState private constructor(val value: String?) {

    companion object {
        @JvmStatic
        fun fromString(value: String?): FlagState = FlagState(value)
    }
}
