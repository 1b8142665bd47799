/*
 * Supplies the shared behaviour of the SDK screens: a close button laid over the content, a single
 * exit confirmation dialog, keyboard helpers and display metrics. The shared state is the exit
 * dialog and the exit action. onExitRequested replaces any open dialog, its stay button and
 * refreshExitAction both run the stored action, and requestFinishSilently clears the action before
 * finishing. onDestroy dismisses any exit dialog still held. The session repository is fetched
 * from the SDK instance on every access rather than kept in a field.
 */
package com.telrofen.welcome_sdk.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.modules.Modules

/**
 * Base of the SDK's screens.
 *
 * A screen names itself ([screenName], [modules]); it may hide the close button
 * ([isCloseButtonEnabled], which runs [onBackPressed]). [onExitRequested] (also called
 * [showCancelDialog] and [showDialog]) asks the user whether to leave: "leave" runs the given
 * listener, "stay" runs the exit action that the screen set with [setExitAction]
 * (or [setOnDismissAction]), so that the screen goes on.
 */
abstract class BaseScreenActivity : AppCompatActivity(), ScreenView {

    abstract val screenName: ScreenName

    abstract val modules: Modules

    /**
     * Subclasses return false to get no close button; the value is read once, in onPostCreate.
     */
    open val isCloseButtonEnabled: Boolean
        get() = true

    /** The repository of the running session, under both names the screens use. */
    val sessionState: WelcomeDataRepository
        get() = IncodeWelcome.getInstance().getSdkComponent().getRepository()

    /**
     * Same object as sessionState; both go through the SDK instance on every read.
     */
    val eventRepository: WelcomeDataRepository
        get() = sessionState

    /**
     * Null means the dialog's stay button and refreshExitAction do nothing; only the last action
     * set is kept.
     */
    private var exitAction: (() -> Unit)? = null
    /**
     * Holds the last built dialog even after it closes, which is why refreshExitAction must check
     * isShowing.
     */
    private var exitDialog: AlertDialog? = null

    /**
     * Runs after onCreate has set the content view, so the button is added last to the content
     * FrameLayout and is drawn above the layout; TOP|END gravity puts it in the top corner on the
     * end side, which follows layout direction.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isCloseButtonEnabled) {
            val closeButton = Button(this, null, android.R.attr.borderlessButtonStyle)
            closeButton.setText(R.string.incode_close)
            // The click goes through onBackPressed, so a subclass override such as the sheet
            // host's chooses between going back a step and asking to exit.
            closeButton.setOnClickListener { onBackPressed() }
            findViewById<ViewGroup>(android.R.id.content).addView(
                closeButton,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.END
                )
            )
        }
    }

    override fun onDestroy() {
        // Closing the dialog here keeps its window from outliving the activity; dismiss does not
        // fire the stay button, so the exit action does not run.
        exitDialog?.dismiss()
        super.onDestroy()
    }

    override fun getContext(): Context = this

    /** The screen's width in pixels. */
    override fun getLayoutRes(): Int = resources.displayMetrics.widthPixels

    /** The screen's height in pixels. */
    override fun getIconRes(): Int = resources.displayMetrics.heightPixels

    /**
     * layoutRes is the Kotlin property form of getLayoutRes, which returns the display width in
     * pixels.
     */
    fun getScreenWidth(): Int = layoutRes

    /**
     * iconRes likewise reads getIconRes, which returns the display height in pixels.
     */
    fun getScreenHeight(): Int = iconRes

    /**
     * Pixels per dp, for example 2.0 on a 320 dpi screen, for converting dp sizes against the
     * pixel values above.
     */
    fun getScreenDensity(): Float = resources.displayMetrics.density

    fun getDialogFragmentManager(): FragmentManager = supportFragmentManager

    override fun dismiss() {
        // Dismissing the screen means finishing the activity; ScreenView callers close the screen
        // this way.
        finish()
    }

    override fun setOnDismissAction(listener: () -> Unit) {
        // Same effect as setExitAction; a later call under either name replaces the earlier
        // action.
        setExitAction(listener)
    }

    fun setExitAction(action: () -> Unit) {
        exitAction = action
    }

    /**
     * The state that an open exit dialog asked about has changed: the dialog closes and the
     * screen goes on through its exit action.
     */
    fun refreshExitAction() {
        // If no dialog has ever been shown, there is nothing to close and the action does not run.
        val dialog = exitDialog ?: return
        // Both steps happen only while the dialog is showing, so a second call after dismissal
        // does not run the action again.
        if (dialog.isShowing) {
            dialog.dismiss()
            exitAction?.invoke()
        }
    }

    fun onExitRequested(onExit: DialogInterface.OnClickListener) {
        // Any earlier dialog is closed first, so repeated back presses never stack dialogs, and
        // exitDialog always refers to the visible one.
        exitDialog?.dismiss()
        // The dialog is not cancelable, so back presses and outside taps cannot close it; the user
        // must pick leave, which runs onExit, or stay, which runs the exit action if one is set.
        exitDialog = AlertDialog.Builder(this)
            .setTitle(R.string.incode_exit_title)
            .setMessage(R.string.incode_exit_message)
            .setCancelable(false)
            .setPositiveButton(R.string.incode_exit_confirm, onExit)
            .setNegativeButton(R.string.incode_exit_cancel) { _, _ -> exitAction?.invoke() }
            .show()
    }

    fun showCancelDialog(onCancel: DialogInterface.OnClickListener) {
        onExitRequested(onCancel)
    }

    fun showDialog(onDismiss: DialogInterface.OnClickListener) {
        onExitRequested(onDismiss)
    }

    /** Closes the screen at once, without asking and without the exit action. */
    fun requestFinishSilently() {
        // Clearing the action first means a refreshExitAction arriving during finishing finds
        // nothing to run; finish then leads to onDestroy, which closes any open exit dialog.
        exitAction = null
        finish()
    }

    /** The connection dropped while the screen worked: the user is told, and the screen closes. */
    open fun onConnectionLost() {
        // This dialog is not kept in exitDialog, so refreshExitAction and onExitRequested leave it
        // alone; OK is its only way out, and it closes the screen without running the exit action.
        AlertDialog.Builder(this)
            .setTitle(R.string.incode_no_connection_title)
            .setMessage(R.string.incode_no_connection_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestFinishSilently() }
            .show()
    }

    fun startActivityWithFlag(intent: Intent) {
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition for the started screen.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    /**
     * Flags 0 hide the keyboard however it was opened; the view only supplies the window token.
     */
    fun hideKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // showSoftInput acts on the focused view, so focus is requested first; SHOW_IMPLICIT marks
        // the request as not made explicitly by the user.
        view.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        /** Pads [target] by the system bars' insets that [view] receives. */
        @JvmStatic
        fun onApplyInsets(target: View, view: View, insets: WindowInsetsCompat) {
            // systemBars combines the status, navigation and caption bars.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Overwrites all of target's padding; for example, a 63 px top bar, a 126 px bottom
            // bar and no side bars give padding (0, 63, 0, 126), and any padding set in XML is
            // lost.
            target.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
    }
}
