/*
 * TestScreen is a minimal BaseScreenActivity that supplies only a screen name and a module, and
 * Robolectric builds it. The first test opens the exit dialog through onExitRequested and clicks
 * its buttons. Negative runs the exit action set with setExitAction, so the user stays. Positive
 * runs the listener passed in, so the user leaves. The second test finds the close button the base
 * class adds as the last child of content and checks that a click finishes the activity.
 */
package com.telrofen.welcome_sdk.base

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseScreenActivityTest {

    class TestScreen : BaseScreenActivity() {
        override val screenName = ScreenName.QR_TUTORIAL
        override val modules = Modules.QR_SCAN
    }

    private fun openExitDialog(screen: TestScreen, onExit: DialogInterface.OnClickListener): AlertDialog {
        screen.onExitRequested(onExit)
        // Runs pending main-looper work so the dialog is showing before
        // ShadowDialog.getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun exitDialogLeavesThroughTheListenerOrStaysThroughTheExitAction() {
        val screen = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        var stayed = 0
        var left = 0
        // Counts each time the exit action runs, which is the stay path.
        screen.setExitAction { stayed++ }

        openExitDialog(screen) { _, _ -> left++ }.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the click's queued work before the counts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, stayed)
        assertEquals(0, left)

        openExitDialog(screen) { _, _ -> left++ }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, left)
        // stayed is still 1, so the positive button leaves without running the exit action.
        assertEquals(1, stayed)
    }

    @Test
    fun closeButtonGoesBack() {
        val screen = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        val content = screen.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Assumes the close button is the last view added to content. The cast fails if anything
        // else is.
        val close = content.getChildAt(content.childCount - 1) as Button
        assertFalse(screen.isFinishing)

        close.performClick()

        assertTrue(screen.isFinishing)
    }
}
