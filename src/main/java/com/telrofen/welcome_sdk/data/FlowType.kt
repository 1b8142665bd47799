/*
 * Names two flow kinds; fromName matches text regardless of letter case and throws
 * IllegalArgumentException for any other name.
 */
package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep

@Keep
enum class FlowType {
    FLOW,
    WORKFLOW;

    companion object {
        @JvmStatic
        fun fromName(name: String): FlowType = FlowType.valueOf(name.uppercase())
    }
}
