/*
 * Shows the video selfie tutorial and reports its outcome to the video selfie instructions.
 * onCreate sets up the layout and sends the tutorial-shown event. It then shows the continue
 * button at once or waits for the Lottie animation to end, as the isVideoSelfieTutorialAnimated
 * flag decides. Tapping continue reports true and backing out reports false, and either path
 * finishes the activity.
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
import com.telrofen.welcome_sdk.databinding.LottieAnimationBinding
import com.telrofen.welcome_sdk.modules.Modules

class TutorialVideoSelfieActivity : BaseScreenActivity() {

    private lateinit var binding: LottieAnimationBinding
    private lateinit var slideAnimation: Animation

    override val screenName = ScreenName.VIDEO_SELFIE_TUTORIAL

    override val modules = Modules.VIDEO_ONBOARDING

    /**
     * Back is routed through the base class exit flow, and false is reported only inside its
     * callback.
     */
    override fun onBackPressed() {
        onExitRequested { _, _ ->
            completeTutorial(false)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtils.sendTutorialShownEvent(sessionState, this)

        // Must be set before the branch below, since showContinueButton can run right away and
        // uses this lateinit field.
        slideAnimation = AnimationUtils.loadAnimation(
            applicationContext,
            AnimRes.slide_in_right
        )

        // Show the button only after the animation has played, if so configured
        if (IncodeWelcome.get().config.isVideoSelfieTutorialAnimated) {
            binding.animation.setOnLottieAnimationEndListener { showContinueButton() }
        } else {
            showContinueButton()
        }

        binding.button.setOnClickListener {
            onContinue()
        }
    }

    private fun onContinue() {
        // Turned off before reporting, so repeated taps cannot deliver the result or the continue
        // event more than once.
        binding.button.isEnabled = false
        EventUtils.sendContinueEvent(sessionState, this)
        completeTutorial(true)
    }

    private fun completeTutorial(result: Boolean) {
        IncodeWelcome.get().videoSelfieInstructions.onTutorialResult(result)
        finish()
    }

    private fun showContinueButton() {
        // Skips the slide-in if the button is already shown.
        if (binding.button.visibility != View.VISIBLE) {
            binding.button.startAnimation(slideAnimation)
            binding.button.visibility = View.VISIBLE
        }
    }
}
