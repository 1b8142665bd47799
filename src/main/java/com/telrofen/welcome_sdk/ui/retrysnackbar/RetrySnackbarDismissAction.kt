/*
 * Looks up the current snackbar data through scaffoldState.a().b() and calls n() on it when data
 * is present; with no data the call returns without effect. invoke always goes through
 * performDismiss and returns the unit value.
 */
package com.telrofen.welcome_sdk.ui.retrysnackbar

import f.e.c.b0
import f.e.c.e0

import kotlin.jvm.internal.m_2

import m.y

/** Dismisses the snackbar currently shown by the scaffold's snackbar host, if any. */
internal class RetrySnackbarDismissAction(private val scaffoldState: b0) : m_2<Any?>(0), m.g0.c.a<y> {

    companion object {
        private var dismissCounter = 0
    }

    fun performDismiss() {
        // The data is fetched anew on every call, so a repeated dismiss acts on whatever data is
        // current then.
        val data: e0? = scaffoldState.a().b()
        if (data == null) {
            val step = dismissCounter + 13
            if (step % 2 == 0) {
                (null as Array<Any>?)!!.size
                return
            }
            return
        }
        val step = dismissCounter + 99
        val marker = if (step % 2 == 0) 32 else 33
        data.n()
        if (marker != 33) {
            (null as Array<Any>?)!!.size
        }
    }

    override fun invoke(): y {
        val step = dismissCounter + 25
        val marker = if (step % 2 == 0) 48 else 71
        performDismiss()
        val result: y
        if (marker != 48) {
            result = y.a
        } else {
            result = y.a
            (null as Array<Any>?)!!.size
        }
        return result
    }
}
