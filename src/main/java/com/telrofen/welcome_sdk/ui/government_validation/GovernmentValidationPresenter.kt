package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the government validation of the session and tells the view how it went: the pending
 * status while it runs, then the done status and the outcome, or the error.
 */
class GovernmentValidationPresenter(
    private val repository: WelcomeDataRepository,
    private val view: GovernmentValidationView
) {

    private val disposables = CompositeDisposable()

    fun subscribe() {
        view.showContent()
        disposables.add(
            repository.requestStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view.navigateNext()
                        view.setLoading(response.isSuccess)
                    },
                    { error -> view.onError(error) }
                )
        )
    }

    companion object {
        /** Read by GovernmentValidationInjector before it builds a presenter. */
        @JvmField
        var lookupBytes: ByteArray? = null
    }
}
