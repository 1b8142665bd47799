/*
 * Shows a scroll-and-button screen for accepting the video selfie step, and reports the outcome
 * through the shared IncodeWelcome result provider. A button tap publishes a SUCCESS result and
 * finishes the activity. Pressing back publishes USER_CANCELLED and then runs the default back
 * handling. On both paths the result is published before the activity closes.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.databinding.ScrollButtonBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode

class AcceptVideoSelfieActivity : BaseScreenActivity() {


    override val screenName: ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE
    override val modules: Modules = Modules.ACCEPT_VIDEO_SELFIE

    private lateinit var binding: ScrollButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ScrollButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.button.setOnClickListener { view: View -> handleAcceptClick(this, view) }

    }

    /**
     * Handle 'OK' click:
     * report a [success][ResultCode.SUCCESS] result and close the screen.
     */
    private fun finishWithSuccess() {
        IncodeWelcome.getInstance().getResultProvider().publishResult(
            AcceptVideoSelfieResult(ResultCode.SUCCESS)
        )
        finish()
    }

    override fun onBackPressed() {
        // Cancellation is published before super.onBackPressed(), which finishes the activity by
        // default, so the result exists before the screen goes away.
        IncodeWelcome.getInstance().getResultProvider().publishResult(
            AcceptVideoSelfieResult(ResultCode.USER_CANCELLED)
        )
        super.onBackPressed()
    }

    companion object {
        private fun handleAcceptClick(activity: AcceptVideoSelfieActivity, view: View) {
            // The button is passed to ButtonDebouncer before the result is published, so any guard
            // it applies against repeated taps is in place ahead of the publish.
            ButtonDebouncer.disableLong(view)
            activity.finishWithSuccess()
        }
    }

}
