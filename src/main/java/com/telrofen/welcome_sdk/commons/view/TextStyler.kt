/*
 * Sets a TextView's text colour from a colour resource, resolved against the view's own context.
 */
package com.telrofen.welcome_sdk.commons.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))
