/*
 * Wraps one GeolocationPresenter and returns that same instance from its presenter property,
 * stepping two companion counters on each read.
 */
package com.telrofen.welcome_sdk.ui.geolocation

internal class PresenterHolder(private val presenterRef: GeolocationPresenter) {

    companion object {
        // Counters whose parity selects branches.
        private var holderIndexA = 0
        private var holderIndexB = 1

        /**
         * Sets holderIndexB to 109 (0 + 109, modulo 128) when the companion loads.
         */
        init { holderIndexB = 1; val seq = 0 + 109; holderIndexB = seq % 128; val parity = seq % 2 }
    }

    val presenter: GeolocationPresenter
        get() {
            // From holderIndexB 109, seq is 190 and holderIndexA 62, which is even, so the plain
            // branch returns presenterRef; seq2 is 173, which sets holderIndexB to 45.
            val seq = holderIndexB + 81
            holderIndexA = seq % 128
            val p: GeolocationPresenter
            if ((if (seq % 2 != 0) 35 else 68) != 68) {
                p = presenterRef
                try { (null as Any).hashCode() } catch (e: Throwable) { throw e }
            } else {
                p = presenterRef
            }
            val seq2 = holderIndexA + 111
            holderIndexB = seq2 % 128
            val parity2 = seq2 % 2
            return p
        }
}
