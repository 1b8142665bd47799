/*
 * Starts an activity from any Context, sending BaseScreenActivity instances through
 * startActivityWithFlag instead of plain startActivity.
 */
@file:JvmName("ActivityLauncher")

package com.telrofen.welcome_sdk.commons.view

import android.content.Context
import android.content.Intent
import com.telrofen.welcome_sdk.base.BaseScreenActivity

fun Context.startActivitySafely(intent: Intent) {
	when (this) {
		is BaseScreenActivity -> startActivityWithFlag(intent)
		else -> startActivity(intent)
	}
}
