/*
 * Shows a one-field email screen whose submit button is enabled only while InputValidator accepts
 * the text; a tap debounces the button and passes the text to the injected EmailAddressPresenter2.
 * The presenter is injected in onCreate after the binding is inflated, which must happen before
 * any click reaches submitEmail. Back press asks onExitRequested and reports USER_CANCELLED
 * through the same presenter, while dismiss lets the presenter close the screen.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.commons.view.InputValidator
import com.telrofen.welcome_sdk.databinding.InputButtonBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode

class EmailAddressActivity : BaseScreenActivity(), EmailAddressPresenter {

    private lateinit var binding: InputButtonBinding

    /**
     * Set only by the members injector in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: EmailAddressPresenter2

    override val screenName = ScreenName.EMAIL_INPUT
    override val modules = Modules.EMAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InputButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EmailAddressMembersInjector.builder()
            .component(IncodeWelcome.getInstance().getComponent())
            .setProvider(ViewRef(this))
            .build()
            .injectMembers(this)

        binding.button.setOnClickListener {
            // The button is disabled before submitting so repeated taps cannot send the same email
            // twice.
            ButtonDebouncer.disableLong(binding.button)
            submitEmail()
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation reruns on every edit, so the button's enabled state follows the
                // current text.
                updateSubmitButton()
            }
        })
    }

    fun submitEmail() {
        presenter.submitEmail("${binding.input.text}")
    }

    fun updateSubmitButton() {
        binding.button.isEnabled = InputValidator.isValidEmail(binding.input)
    }

    override fun dismiss() {
        finish()
    }

    override fun onBackPressed() {
        // The cancel result is sent from inside the onExitRequested callback, whose two arguments
        // are ignored, not directly on the key press.
        onExitRequested { _, _ ->
            presenter.deliverResult(EmailAddressResult(ResultCode.USER_CANCELLED))
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EmailAddressActivity::class.java)
            // No flags are added, so callers need an Activity context; starting an activity from
            // other contexts without FLAG_ACTIVITY_NEW_TASK fails on Android.
            context.startActivity(intent)
        }
    }
}
