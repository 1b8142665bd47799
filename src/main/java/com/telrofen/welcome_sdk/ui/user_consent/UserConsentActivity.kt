/*
 * start puts the title and text into the intent. onCreate inflates the layout through
 * ConsentBinding and builds the presenter component, which injects presenter. It then fills in the
 * texts and wires the action button, which submits the checkbox state at the moment of the tap.
 * dismiss, required by UserConsentDependencies, only finishes the screen.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.view.disableLong
import com.telrofen.welcome_sdk.databinding.ConsentBinding
import com.telrofen.welcome_sdk.modules.Modules

/**
 * Shows the consent title and text of the UserConsent module; the user ticks the box or not and
 * continues. The choice is submitted for the session, and the presenter publishes the outcome.
 */
class UserConsentActivity : BaseScreenActivity(), UserConsentDependencies {

    companion object {
        private const val EXTRA_TITLE = "userConsentTitle"
        private const val EXTRA_CONTENT = "userConsentContent"

        @JvmStatic
        fun start(context: Context, title: String?, content: String?) {
            val intent = Intent(context, UserConsentActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_CONTENT, content)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ConsentBinding

    /**
     * lateinit and assigned by injectMembers in onCreate; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: UserConsentPresenter2

    override val screenName = ScreenName.USER_CONSENT
    override val modules = Modules.USER_CONSENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the click listener is set, so the presenter exists by the first tap.
        UserConsentPresenter.builder()
            .module(UserConsentModule(this))
            .component(IncodeWelcome.getInstance().getSdkComponent())
            .build()
            .injectMembers(this)

        // A missing extra gives null, which a TextView shows as empty text.
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        binding.bodyText.text = intent.getStringExtra(EXTRA_CONTENT)
        binding.actionButton.setOnClickListener {
            binding.actionButton.disableLong()
            submitConsent(binding.checkBox.isChecked)
        }
    }

    /** Declining, by the box or by leaving, ends the module as USER_CANCELLED once submitted. */
    private fun submitConsent(consentGiven: Boolean) {
        // The API key and interview id are read at submit time, not when the screen opens.
        val welcome = IncodeWelcome.getInstance()
        presenter.submitConsent(
            welcome.getApiKey(),
            welcome.getSdkComponent().getRepository().getInterviewId(),
            consentGiven
        )
    }

    override fun onBackPressed() {
        // Leaving submits false from the dialog's listener; nothing is submitted on the back press
        // itself.
        onExitRequested(DialogInterface.OnClickListener { _, _ -> submitConsent(false) })
    }

    override fun dismiss() {
        finish()
    }
}
