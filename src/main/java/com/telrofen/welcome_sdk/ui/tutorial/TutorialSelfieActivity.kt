/*
 * Shows the selfie capture tutorial and reports whether the user went on or left. onCreate
 * inflates the layout, sends a tutorial-shown event, and shows the continue button either at once
 * or when the Lottie animation ends, as config decides. Continue and back both end in
 * completeTutorial, which passes true or false to the selfie instructions and finishes the
 * activity.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.telrofen.welcome_sdk.AnimRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.LottieTextScreenBinding
import com.telrofen.welcome_sdk.modules.Modules

class TutorialSelfieActivity : BaseScreenActivity() {

    private lateinit var binding: LottieTextScreenBinding
    private lateinit var slideAnimation: Animation

    override val screenName = ScreenName.SELFIE_CAPTURE_TUTORIAL

    override val modules = Modules.SELFIE

    /**
     * The false result is sent only from the callback of the base class exit flow, not directly on
     * back press.
     */
    override fun onBackPressed() {
        onExitRequested { _, _ ->
            completeTutorial(false)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieTextScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        EventUtils.sendTutorialShownEvent(sessionState, this)

        // Loaded before the branch below, because showContinueButton may run at once and reads
        // this lateinit field.
        slideAnimation = AnimationUtils.loadAnimation(
            applicationContext,
            AnimRes.slide_in_right
        )

        // Show the button only after the animation has played, if so configured
        if (IncodeWelcome.get().config.isSelfieTutorialAnimated) {
            binding.animationView.setOnLottieAnimationEndListener { showContinueButton() }
        } else {
            showContinueButton()
        }

        binding.actionButton.setOnClickListener {
            onContinue()
        }
    }

    private fun onContinue() {
        // Disabled first, so a second tap cannot send another continue event or report the result
        // twice.
        binding.actionButton.isEnabled = false
        EventUtils.sendContinueEvent(sessionState, this)
        completeTutorial(true)
    }

    private fun completeTutorial(result: Boolean) {
        IncodeWelcome.get().selfieInstructions.onTutorialResult(result)
        finish()
    }

    private fun showContinueButton() {
        // Makes repeated calls harmless, because the slide-in plays only the first time the button
        // becomes visible.
        if (binding.actionButton.visibility != View.VISIBLE) {
            binding.actionButton.startAnimation(slideAnimation)
            binding.actionButton.visibility = View.VISIBLE
        }
    }
}
