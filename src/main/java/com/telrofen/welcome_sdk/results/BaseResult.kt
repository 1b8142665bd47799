/*
 * Common base of the module results. It holds two public mutable fields, and its toString prints
 * the runtime subclass name with both, leaving out subclass fields.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * The outcome of a module: its result code and, when it failed, the error.
 */
@Keep
open class BaseResult(
    @JvmField var resultCode: ResultCode,
    @JvmField var error: Throwable?
) {
    override fun toString(): String {
        return javaClass.simpleName + "{resultCode=" + resultCode + ", error=" + error + '}'
    }
}
