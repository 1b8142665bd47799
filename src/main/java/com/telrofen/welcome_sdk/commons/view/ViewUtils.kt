/*
 * Double-click guards for views: both extension functions delegate to disableShort, and ViewUtils
 * exposes the same guard to Java callers as a static method through @JvmStatic.
 */
package com.telrofen.welcome_sdk.commons.view

import android.view.View

/** Takes a tap on the view and ignores the next ones for a moment. */
fun View.preventDoubleClick() = disableShort()

/** A tap on the view was handled: the view ignores taps for a moment. */
fun View.click() = preventDoubleClick()

/** The double-click guard as a static call, under the name the screens call it by. */
object ViewUtils {
	@JvmStatic
	fun preventDoubleClick(view: View) = view.preventDoubleClick()
}
