/*
 * Base fragment that stores the hosting activity's display size in pixels and forwards dismissal,
 * dismiss-action and keyboard requests to that activity. The size is measured in onCreate and
 * again on each later resume. Forwarded calls do nothing when no activity is attached.
 */
package com.telrofen.welcome_sdk.base

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment

open class DocumentSourceListener : Fragment(), ScreenView {

    private var widthPixels: Int = 0
    private var heightPixels: Int = 0
    private var hasResumed: Boolean = false

    override fun getLayoutRes(): Int =
        widthPixels

    override fun getIconRes(): Int =
        heightPixels

    /**
     * Throws when the fragment is not attached, so callers always get a non-null context.
     */
    override fun getContext(): Context =
        super.getContext() ?: throw IllegalStateException("")

    override fun dismiss() {
        activity?.finish()
    }

    override fun setOnDismissAction(action: () -> Unit) {
        (activity as BaseScreenActivity?)?.setOnDismissAction(action)
    }

    fun hideKeyboardOn(view: View) {
        (activity as BaseScreenActivity?)?.hideKeyboard(view)
    }

    fun showKeyboardOn(view: View) {
        (activity as BaseScreenActivity?)?.showKeyboard(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateScreenMetrics()
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips remeasuring because onCreate has just measured; each later resume
        // refreshes the stored size.
        if (hasResumed) {
            updateScreenMetrics()
        }
        hasResumed = true
    }

    private fun updateScreenMetrics() {
        val metrics = DisplayMetrics()
        // With no activity attached the metrics object keeps its defaults, so both stored sizes
        // become 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        widthPixels = metrics.widthPixels
        heightPixels = metrics.heightPixels
    }
}
