package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout

import android.graphics.Rect
import android.view.View

/** Reports the target's global visible rect once, on the first layout change. */
class VisibleRectLayoutListener(
    private var target: View,
    private var rect: Rect,
    private var callback: (rect: Rect) -> Unit
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing the listener before reading the rect makes it one-shot, so later layout passes
        // never report again.
        v.removeOnLayoutChangeListener(this)
        target.getGlobalVisibleRect(rect)
        callback.invoke(rect)
    }
}
