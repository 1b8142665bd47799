/*
 * A top-level Kotlin helper that tints a text view's icons through the compat library.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Tints the text view's compound drawables (its icons) with the color. */
fun setDrawableTintColor(textView: TextView, color: Int) {
    // ColorStateList.valueOf gives the same color for every state, so pressed or disabled icons
    // get no different tint.
    TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color))
}
