/*
 * Name-entry screen: the user types a name, the continue button stays enabled only while the input
 * is non-empty, and tapping it hands the text to the injected presenter. onCreate inflates the
 * binding and runs injection before binding listeners, because the click and back handlers use the
 * presenter. Back press goes through the base class's exit request, whose listener posts a
 * USER_CANCELLED NameResult. dismiss, from NameView, finishes the activity.
 */
package com.telrofen.welcome_sdk.ui.name

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer
import com.telrofen.welcome_sdk.commons.view.InputValidator
import com.telrofen.welcome_sdk.databinding.InputActionBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import javax.inject.Inject

internal class NameActivity : BaseScreenActivity(), NameView {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NameActivity::class.java))
        }
    }

    private lateinit var binding: InputActionBinding

    override val screenName = ScreenName.NAME_INPUT
    override val modules = Modules.NAME_CAPTURE

    override fun onBackPressed() {
        onExitRequested(DialogInterface.OnClickListener { _, _ ->
            presenter.postResult(NameResult(ResultCode.USER_CANCELLED))
        })
    }

    @Inject
    lateinit var presenter: NamePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputActionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds the presenter around a NameViewHolder wrapping this activity; reading the
        // lateinit presenter before this injection runs would throw.
        NameInjector.builder()
            .component(IncodeWelcome.getInstance().getSdkComponent())
            .presenter(NameViewHolder(this))
            .build()
            .inject(this)

        bindClickListeners()
        bindNameWatcher()
    }

    // Enables the continue button only while the name input passes validation.
    private fun updateContinueButton() {
        with(binding) {
            button.isEnabled = InputValidator.isNotEmpty(input)
        }
    }

    private fun bindNameWatcher() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Runs on every edit, including deletions, so clearing the field disables the button
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContinueButton()
            }
        })
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener {
            // Disables the button before submitting so a quick second tap does not submit the name
            // twice.
            ButtonDebouncer.disableLong(binding.button)
            submitName()
        }
    }

    /**
     * Sends the raw text as typed; no trimming happens here.
     */
    fun submitName() = presenter.submitName(binding.input.getText().toString())

    override fun dismiss() {
        finish()
    }
}
