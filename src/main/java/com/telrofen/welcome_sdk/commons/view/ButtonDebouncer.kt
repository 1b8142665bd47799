package com.telrofen.welcome_sdk.commons.view

import android.view.View

fun View.disableShort() = disableFor(1000)
fun View.disableLong() = disableFor(3000)

fun View.disableFor(milliseconds: Long) {
	if (!isEnabled) return
	isEnabled = false
	postDelayed({
		isEnabled = true
	}, milliseconds)
}

/** The debouncers above as static calls, under the name the screens call them by. */
object ButtonDebouncer {
	@JvmStatic
	fun disableShort(view: View) = view.disableShort()

	@JvmStatic
	fun disableLong(view: View) = view.disableLong()
}
