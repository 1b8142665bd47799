/*
 * Runs a one-time code check for a given number. onCreate reads the arguments set by newInstance,
 * onCreateView builds the code entry and starts the send request, and the action button submits
 * the typed code to the repository. Both requests share one CompositeDisposable that is cleared
 * with the view. Success, or any request error, is published to the SDK's result provider and
 * closes the host activity, while a rejected code keeps the screen open.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet
import com.telrofen.welcome_sdk.commons.ui.otp.OtpListener
import com.telrofen.welcome_sdk.data.api.RemoteApi
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.databinding.OtpScreenBinding2
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Confirms the phone number that was just added: a one-time code goes to the number over the
 * given channel, and the number's result goes out once the typed code matches. Back returns to
 * the number entry through the listener.
 */
class PhoneNumberFragment : BaseListenerSheet<PhoneNumberFragment.Listener>() {

    interface Listener {
        fun onCancel()
    }

    private var binding: OtpScreenBinding2? = null
    private val disposables = CompositeDisposable()
    private lateinit var channel: RemoteApi.FlowType2
    private lateinit var phoneNumber: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the argument is missing, so the fragment must be created through
        // newInstance.
        channel = requireArguments().getSerializable(ARG_CHANNEL) as RemoteApi.FlowType2
        // A missing number becomes an empty string instead of failing.
        phoneNumber = requireArguments().getString(ARG_PHONE_NUMBER).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OtpScreenBinding2.inflate(inflater)
        this.binding = binding
        binding.subtitleText.text = phoneNumber
        binding.messageText.visibility = View.INVISIBLE
        binding.actionButton.isEnabled = false
        binding.otpView.setOtpListener(object : OtpListener {
            override fun onOtpChanged() {
                // Editing hides the rejection message left by an earlier attempt.
                binding.messageText.visibility = View.INVISIBLE
                // The button is enabled only at exactly six characters, so five typed characters
                // leave it disabled.
                binding.actionButton.isEnabled = binding.otpView.currentOtp()?.length == CODE_LENGTH
            }

            override fun onOtpComplete(code: String) {
                hideKeyboard(binding.otpView)
            }
        })
        binding.actionButton.setOnClickListener { verifyCode() }
        // Runs on every view creation, so a recreated view sends again.
        sendCode()
        return binding.rootView
    }

    private fun repository() = IncodeWelcome.getInstance().getDataLayer().getRepository()

    private fun sendCode() {
        showProgress(true)
        // A failed send publishes an ERROR result and closes the screen.
        disposables.add(
            repository().deleteFace(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showProgress(false) }, ::finishWithError)
        )
    }

    private fun verifyCode() {
        // Nothing happens if the view is gone or no code has been typed.
        val code = binding?.otpView?.currentOtp() ?: return
        showProgress(true)
        disposables.add(
            repository().confirmValue(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCodeChecked, ::finishWithError)
        )
    }

    /** A rejected code shows the error and lets the user type another one. */
    private fun onCodeChecked(response: ResponseSuccess) {
        showProgress(false)
        if (response.isSuccess) {
            // The result carries the number exactly as it was passed to newInstance.
            finishWithResult(PhoneNumberResult(ResultCode.SUCCESS, null, phoneNumber))
        } else {
            binding?.messageText?.visibility = View.VISIBLE
        }
    }

    private fun finishWithError(throwable: Throwable) {
        finishWithResult(PhoneNumberResult(ResultCode.ERROR, throwable))
    }

    private fun finishWithResult(result: PhoneNumberResult) {
        IncodeWelcome.getInstance().getResultProvider().publishResult(result)
        // When the fragment is detached there is no activity to finish, but the result is still
        // published.
        activity?.finish()
    }

    private fun showProgress(show: Boolean) {
        val binding = binding ?: return
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        // The button stays disabled while a request runs, which blocks double submission.
        // Afterwards it comes back only for a complete code.
        binding.actionButton.isEnabled = !show && binding.otpView.currentOtp()?.length == CODE_LENGTH
    }

    /**
     * Back is always consumed here, and with no listener it does nothing else.
     */
    override fun onBackPressed(): Boolean {
        listener?.onCancel()
        return true
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests, so their callbacks never run after the binding is
        // nulled. A request cut off this way publishes no result.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CHANNEL = "channel"
        private const val ARG_PHONE_NUMBER = "phoneNumber"
        private const val CODE_LENGTH = 6

        @JvmStatic
        fun newInstance(channel: RemoteApi.FlowType2, phoneNumber: String): PhoneNumberFragment {
            val fragment = PhoneNumberFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_CHANNEL, channel)
                putString(ARG_PHONE_NUMBER, phoneNumber)
            }
            return fragment
        }
    }
}
