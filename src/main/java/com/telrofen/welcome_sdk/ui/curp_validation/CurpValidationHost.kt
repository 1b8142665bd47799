/*
 * Wraps one CurpComponent and returns it through the state property; each read also advances two
 * shared counters.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

/**
 * Holds the CurpActionListener given at construction. The listener getter returns that same
 * instance, and the index counters it updates never change what is returned.
 */
class CurpValidationHost(private val listenerField: CurpComponent) {

    companion object {
        private var lastIndex: Int = 0
        private var nextIndex: Int = 1

        /**
         * Leaves lastIndex at 0 and nextIndex at 43. Since 43 is odd, the test is false and init
         * completes.
         */
        init {
            nextIndex = 1
            val i = lastIndex + 43
            nextIndex = i % 128
            if ((if (i % 2 == 0) 52 else 91) != 91) {
                val array: Array<Any>? = null
                try {
                    val k = array!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
        }
    }

    val state: CurpComponent
        get() {
            // lastIndex only ever holds even values and i3 adds 29 to it, so i3 is always odd and
            // the first return runs. Starting from 43, lastIndex becomes 68 and nextIndex becomes
            // 97.
            val i = nextIndex + 25
            lastIndex = i % 128
            val i2 = i % 2
            val current = listenerField
            val i3 = lastIndex + 29
            nextIndex = i3 % 128
            if (i3 % 2 != 0) {
                return current
            }
            val j = 11 / 0
            return current
        }
}
