/*
 * Switches a view between VISIBLE and GONE, writing visibility only when it changes.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.view.View

@Suppress("UNUSED_PARAMETER")
object ViewUtils {

    @JvmStatic
    private fun applyVisibility(view: View, visible: Boolean, from: Int) {
        val visibility = if (visible)
            View.VISIBLE
        else
            View.GONE

        // takeIf yields null when the view already has this visibility, so the method returns
        // without assigning.
        val useVisibility = visibility.takeIf { view.visibility != it } ?: return
        view.visibility = useVisibility
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        applyVisibility(view, visible, 4)
    }
}
