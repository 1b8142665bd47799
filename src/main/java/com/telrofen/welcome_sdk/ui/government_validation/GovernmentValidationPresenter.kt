/*
 * Runs one government validation request per subscribe call on the io scheduler and reports its
 * reply or error to the view on the main thread. Unsubscribe drops any reply that is still
 * pending.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the government validation of the session and tells the view how it went: the pending
 * status while it runs, then the status code the server answered, and whether it validated (the
 * flag of setLoading, which the screen hands on in its result), or the error.
 */
class GovernmentValidationPresenter(
    private val repository: WelcomeDataRepository,
    private val view: GovernmentValidationView
) {

    private val disposables = CompositeDisposable()

    fun subscribe() {
        view.showContent()
        disposables.add(
            repository.processGovernmentValidation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { reply ->
                        view.showProgress(reply.status)
                        // Only status 0 or -1 gives true. For example, a reply with status 2 shows
                        // progress 2 and calls setLoading(false).
                        view.setLoading(reply.status == 0 || reply.status == -1)
                    },
                    { error -> view.onError(error) }
                )
        )
    }

    fun unsubscribe() {
        // Uses clear rather than dispose, which keeps the container usable so subscribe can run
        // again.
        disposables.clear()
    }

    companion object {
        /** Read by GovernmentValidationInjector before it builds a presenter. */
        @JvmField
        var lookupBytes: ByteArray? = null
    }
}
