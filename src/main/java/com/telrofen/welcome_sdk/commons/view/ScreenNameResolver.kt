/*
 * Builds recording file names from a fixed prefix and the current wall-clock time in milliseconds,
 * so two calls within the same millisecond return the same name.
 */
package com.telrofen.welcome_sdk.commons.view

import com.hbisoft.hbrecorder.HBRecorder

/** Names the files of the screen recordings. */
object ScreenNameResolver {
	private const val PREFIX = "screen_record_"

	/** A new file name for the recorder's next recording (no extension). */
	@JvmStatic
	fun getFileName(recorder: HBRecorder): String = PREFIX + System.currentTimeMillis()
}
