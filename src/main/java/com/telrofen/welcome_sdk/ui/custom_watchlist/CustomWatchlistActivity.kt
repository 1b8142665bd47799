/*
 * Shows a spinning progress image and a processing title while the presenter runs the watchlist
 * check. When the presenter calls back, it swaps in the success or failure image and text, and two
 * seconds later passes the result back to the presenter for submission. onCreate must inflate the
 * binding and inject the presenter before the check starts. Back press opens an exit prompt whose
 * confirm action submits USER_CANCELLED. onDestroy cancels both the pending timer and the
 * presenter's request, so nothing reaches a destroyed screen.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.telrofen.welcome_sdk.AnimRes
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringRes
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.databinding.ImageTitleBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Screen that shows a progress animation while the custom watchlist check runs
 * and then displays its outcome before reporting the result.
 */
class CustomWatchlistActivity : BaseScreenActivity(), CustomWatchlistListener {

    override val modules = Modules.CUSTOM_WATCHLIST
    override val screenName = ScreenName.CUSTOM_WATCHLIST

    /**
     * Holds the two-second result timer so that onDestroy can cancel it; without this, the result
     * could still be submitted after the screen is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by the injector in onCreate; reading it before injectMembers runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CustomWatchlistPresenter
    private lateinit var binding: ImageTitleBinding

    companion object {
        /**
         * Java-facing static entry point; it only forwards to launch.
         */
        @JvmStatic
        fun start(context: Context) {
            launch(context)
        }

        fun launch(context: Context) {
            val intent = Intent(context, CustomWatchlistActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Confirm handler for the exit prompt; dialog and action are ignored, and every confirmed
         * exit submits USER_CANCELLED with no other data.
         */
        @JvmStatic
        private fun onCancelClicked(activity: CustomWatchlistActivity, dialog: DialogInterface, action: Int) {
            activity.presenter.submitResult(
                CustomWatchlistResult(
                    ResultCode.USER_CANCELLED
                )
            )
        }

        /**
         * Timer callback; the emitted tick is ignored, and only the result captured when the
         * outcome was shown is submitted.
         */
        @JvmStatic
        private fun publishResultDelayed(activity: CustomWatchlistActivity, result: CustomWatchlistResult, it: Long) {
            activity.presenter.submitResult(result)
        }
    }

    /**
     * With the close button hidden, back press and its exit prompt are the only user path out of
     * the screen.
     */
    override val isCloseButtonEnabled = false

    override fun onBackPressed() {
        // Back does not finish the screen directly; the cancel result is submitted only through
        // the prompt's handler.
        onExitRequested { dialog: DialogInterface, which: Int -> onCancelClicked(this, dialog, which) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before startSpinner and the presenter callbacks, which all write
        // to it.
        binding = ImageTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is only available after this injection, so it has to come before
        // loadWatchlist below.
        CustomWatchlistMembersInjector
            .builder()
            .component(IncodeWelcome.getInstance().component())
            .view(ViewRef(this))
            .build().injectMembers(this)
        binding.image.setImageResource(DrawableRes.progress)
        binding.title.setText(getString(StringRes.watchlistProcessing))
        startSpinner()
        // The check is started last, so the spinner and processing text are already shown before
        // any result can arrive.
        presenter.loadWatchlist()
    }

    override fun onCustomWatchlistProcessed(result: CustomWatchlistResult) {
        // The spin is cleared first; fillAfter would otherwise keep the last rotation applied to
        // the result icon.
        stopSpinner()
        binding.image.setImageResource(
            if (result.success)
                DrawableRes.success
            else
                DrawableRes.failure
        )
        binding.title.setText(
            getString(
                if (result.success)
                    StringRes.watchlistSuccess
                else
                    StringRes.watchlistFailure
            )
        )
        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the
        // submission back to the main thread; keeping the subscription in disposables lets
        // onDestroy cancel a pending submit.
        disposables.add(
            Observable
                .timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { publishResultDelayed(this, result, it) }
        )
    }

    private fun startSpinner() {
        context
        val animation = AnimationUtils.loadAnimation(this, AnimRes.spin)
        // fillAfter keeps the final transform after the animation ends, and the linear
        // interpolator gives a constant rotation speed instead of easing in and out.
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        binding.image.startAnimation(animation)
    }

    private fun stopSpinner() {
        binding.image.clearAnimation()
    }

    override fun onDestroy() {
        // Both the timer and the presenter's request are dropped before super, so no callback
        // arrives during or after teardown.
        disposables.dispose()
        presenter.dispose()
        super.onDestroy()
    }
}
