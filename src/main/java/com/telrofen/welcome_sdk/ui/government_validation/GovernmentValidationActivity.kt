/*
 * Shows the progress of a government validation step as one image and one line of text chosen by
 * an integer status code. It reports the outcome to the shared IncodeWelcome results and then
 * closes. onCreate inflates the layout, injects the presenter through an injector given a
 * ValidationViewHolder around this activity, starts a rotation on the image and subscribes the
 * presenter. The presenter calls back through the view methods: showProgress, showContent and
 * navigateNext all route to showStatus. Results are set from setLoading, the back-press callback
 * or onError, each followed by finish, and onDestroy unsubscribes the presenter.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.AnimRes
import com.telrofen.welcome_sdk.StringRes
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor
import com.telrofen.welcome_sdk.databinding.TwoImagesTextBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GovernmentValidationActivity : BaseScreenActivity(), GovernmentValidationView {

    private lateinit var binding: TwoImagesTextBinding

    @Inject
    lateinit var presenter: GovernmentValidationPresenter

    override val screenName = ScreenName.GOVERNMENT_VALIDATION

    override val modules = Modules.GOVT_VALIDATION

    /**
     * Codes 0 and -1 use the done image, 2 through 9 and -2 use the failed image, and any other
     * code uses the pending image with the default text. For example, the 1 passed by showContent
     * is one of those other codes. The rotation is cleared first, so showing any status stops the
     * spin started in onCreate.
     */
    private fun showStatus(statusCode: Int) {
        clearStatusAnimation()
        val statusImage: Int
        val statusTextResId: Int
        when (statusCode) {
            0 -> {
                statusImage = DrawableRes.statusDone
                statusTextResId = StringRes.statusText0
            }
            2 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText2
            }
            3 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText3
            }
            4 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText4
            }
            5 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText5
            }
            6 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText6
            }
            7 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText7
            }
            8 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText8
            }
            9 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusText9
            }
            -2 -> {
                statusImage = DrawableRes.statusFailed
                statusTextResId = StringRes.statusTextMinus2
            }
            -1 -> {
                statusImage = DrawableRes.statusDone
                statusTextResId = StringRes.statusTextMinus1
            }
            else -> {
                statusImage = DrawableRes.statusPending
                statusTextResId = StringRes.statusTextDefault
            }
        }
        binding!!.image1.setImageResource(statusImage)
        binding!!.text.setText(statusTextResId)
    }

    private fun clearStatusAnimation() {
        binding!!.image1.clearAnimation()
    }

    private fun startStatusAnimation() {
        // fillAfter keeps the image at its last rotated frame when the animation ends, and the
        // linear interpolator keeps the rotation speed constant.
        val rotation = AnimationUtils.loadAnimation(this, AnimRes.rotate)
        rotation.fillAfter = true
        rotation.interpolator = LinearInterpolator()
        binding!!.image1.startAnimation(rotation)
    }

    /**
     * Sets a SUCCESS result that carries the given loading flag, then closes the screen at once.
     */
    override fun setLoading(isLoading: Boolean) {
        IncodeWelcome.getInstance().results
                .setResult(GovernmentValidationResult(ResultCode.SUCCESS, isLoading = isLoading))
        finish()
    }

    override fun showProgress(statusDescription: Int) {
        showStatus(statusDescription)
    }

    override val isCloseButtonEnabled = false

    override fun showContent() {
        showStatus(1)
    }

    override fun navigateNext() {
        showStatus(0)
    }

    override fun onBackPressed() {
        // USER_CANCELLED is reported from the callback handed to onExitRequested rather than
        // directly on the back press. The dialog and which arguments are not used.
        onExitRequested { dialog, which ->
            IncodeWelcome.getInstance().results
                    .setResult(GovernmentValidationResult(ResultCode.USER_CANCELLED, isLoading = false))
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TwoImagesTextBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The presenter is lateinit, so inject must run before subscribe. Reading it earlier would
        // throw UninitializedPropertyAccessException.
        val injector = GovernmentValidationInjector.builder()
                .component(IncodeWelcome.getInstance().componentDlcViewFactory)
                .presenter(ValidationViewHolder(this))
                .build()
        injector.inject(this)
        startStatusAnimation()
        presenter.subscribe()
        // The registered exit action subscribes the presenter again instead of closing the screen.
        setExitAction { presenter.subscribe() }
    }

    override fun onDestroy() {
        presenter.unsubscribe()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        // With no network, no ERROR result is set here. The screen asks to finish silently and
        // shows the failed image with the -2 text.
        if (!ConnectivityInterceptor.isNetworkAvailable(this)) {
            requestFinishSilently()
            showStatus(-2)
        } else {
            // With a network, the pending status (code 1) stays visible while the two-second timer
            // runs. Both the success and error callbacks then set the same ERROR result carrying
            // the throwable.
            showStatus(1)
            // Report the error after a two second delay
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).subscribe({ _ ->
                IncodeWelcome.getInstance().results
                        .setResult(GovernmentValidationResult(ResultCode.ERROR, t = throwable))
                // RxJava's timer emits on its computation scheduler by default, so finish is
                // posted back to the main thread.
                runOnUiThread { finish() }
            }, { _ ->
                IncodeWelcome.getInstance().results
                        .setResult(GovernmentValidationResult(ResultCode.ERROR, t = throwable))
                runOnUiThread { finish() }
            })
        }
    }
}
