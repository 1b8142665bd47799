package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout

import android.widget.TextView
import com.telrofen.welcome_sdk.commons.extensions.setDrawableTintColor

/** Tints the compound drawables of a status label of the capture screen. */
internal fun TextView.setDrawableTint(color: Int) = setDrawableTintColor(this, color)
