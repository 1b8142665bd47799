/*
 * Runs a geolocation screen as a small state machine over AddressUpdate types. startLoading gets a
 * location source and subscribes to the SDK's address updates, reading them on the IO scheduler
 * and handling them on the main thread. Each update goes through onResult into applyState, which
 * records the type and then acts on the view. A RESOLVING update also stores a success result,
 * saves and shows the address, and may submit the coordinates through requestLocation.
 * dispatchState turns the recorded state into a delivered result or a resolver restart. dispose
 * closes the source and clears every subscription added to disposables.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.base.ScanResultHandler
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import com.telrofen.welcome_sdk.data.remote.beans.ObfuscatedString
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode

class GeolocationPresenter2(
    private val dataSource: WelcomeDataRepository,
    private val view: GeolocationPresenter
) : ScanResultHandler(view) {

    /**
     * Holds the subscriptions made in startLoading and requestLocation; dispose() calls f on it
     * after closing the location source.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Set by startLoading. If it is still null there, the screen switches to LOCATING, and onRetry
     * does nothing.
     */
    private var locationSource: LocationSource? = null
    /**
     * Filled only by applyState for a RESOLVING update and read by dispatchState, which throws if
     * it is still null in that state.
     */
    private var lastResult: GeolocationResult? = null
    private var addressResolver: LocationAddressResolver = IncodeWelcome.getInstance().getGeolocationComponent().getAddressResolver()
    /**
     * Last update type applied; dispatchState decides what to deliver from it, so it starts as
     * INITIAL before any update arrives.
     */
    private var state: AddressUpdate.AddressUpdateType = AddressUpdate.AddressUpdateType.INITIAL

    companion object {
        // Counters shared by all members; their parity selects branches.
        private var stateIndex = 0
        private var stateOffset = 1

        private fun showAddress(presenter: GeolocationPresenter2, address: String) {
            // Starting from stateOffset 1, seq is 14, so stateIndex becomes 14 and flag is 2.
            val seq = stateOffset + 13
            stateIndex = seq % 128
            val flag = if (seq % 2 != 0) 71 else 2
            // Runs on the main thread as the success handler of the submission made in
            // requestLocation.
            presenter.view.showAddress(address)
            if (flag == 71) {
                try { val i2 = 53 / 0 } catch (e: Throwable) { throw e }
            }
            val seq2 = stateOffset + 103
            stateIndex = seq2 % 128
            val parity2 = seq2 % 2
        }

        private fun extractValue(response: ObfuscatedString): String {
            val seq = stateOffset + 49
            stateIndex = seq % 128
            val parity = seq % 2
            // The submission response's value is the address text that requestLocation passes on
            // to showAddress.
            val address = response.value
            val seq2 = stateOffset + 69
            stateIndex = seq2 % 128
            val parity2 = seq2 % 2
            return address
        }

        private fun onResult(presenter: GeolocationPresenter2, update: AddressUpdate) {
            val seq = stateIndex + 125
            stateOffset = seq % 128
            val parity = seq % 2
            // Called for each address update from startLoading's subscription, already on the main
            // thread. With stateIndex 0, seq is 125, so stateOffset becomes 125.
            presenter.applyState(update)
            val seq2 = stateIndex + 89
            stateOffset = seq2 % 128
            val parity2 = seq2 % 2
        }

        private fun handleError(presenter: GeolocationPresenter2, e: Throwable) {
            val seq = stateOffset + 71
            stateIndex = seq % 128
            val parity = seq % 2
            // The screen finishes silently only for a NoConnectivityException; 6/5 and 55/41 just
            // encode that one test in the two parity branches, and any other error is dropped
            // here.
            val noConnectivity = e is NoConnectivityException
            if (parity != 0) {
                var i2 = 0
                try { (null as Any).hashCode(); i2 = if (noConnectivity) 6 else 5 } catch (e1: Throwable) { throw e1 }
                if (i2 != 5) (presenter.view as BaseScreenActivity).requestFinishSilently()
            } else {
                if ((if (noConnectivity) 55 else 41) == 55) (presenter.view as BaseScreenActivity).requestFinishSilently()
            }
            val seq2 = stateOffset + 107
            stateIndex = seq2 % 128
            if ((seq2 % 2 != 0)) { try { (null as Any).hashCode() } catch (e1: Throwable) { throw e1 } }
        }

        private fun logError(e: Throwable) {
            val seq = stateOffset + 27
            stateIndex = seq % 128
            val flag = if (seq % 2 != 0) 33 else 53
            // Submission errors from requestLocation are only logged, so the screen state is left
            // as it was.
            timber.log.Timber.e(e)
            if (flag != 53) { try { val i2 = 58 / 0 } catch (e1: Throwable) { throw e1 } }
        }
    }

    private fun saveAddress(address: String) {
        val seq = stateIndex + 59
        stateOffset = seq % 128
        val parity = seq % 2
        // Stores the resolved address in the repository before the view shows it.
        dataSource.setAddress(address)
        val seq2 = stateOffset + 87
        stateIndex = seq2 % 128
        if ((if (seq2 % 2 != 0) 95 else 80) == 95) { try { val i3 = 73 / 0 } catch (e: Throwable) { throw e } }
    }

    /**
     * Records the update type first, so dispatchState sees it even when the method returns early.
     * Only RESOLVING falls through both when blocks: INITIAL asks for permission, LOCATING starts
     * location updates, FINISHED finishes the screen, and any other type returns.
     */
    private fun applyState(update: AddressUpdate) {
        val seq = stateOffset + 57
        stateIndex = seq % 128
        val parity = seq % 2
        val fallback = 0
        if (((if (parity != 0) 1 else 0) != 0)) {
            state = update.type
            try { (null as Any).hashCode() } catch (e: Throwable) { throw e }
            when (state) {
                AddressUpdate.AddressUpdateType.INITIAL -> { view.requestPermission(); return }
                AddressUpdate.AddressUpdateType.RESOLVING -> {}
                AddressUpdate.AddressUpdateType.LOCATING -> { view.startLocationUpdates(); return }
                AddressUpdate.AddressUpdateType.FINISHED -> { (view as BaseScreenActivity).requestFinishSilently(); return }
                else -> return
            }
        } else {
            state = update.type
            when (state) {
                AddressUpdate.AddressUpdateType.INITIAL -> { view.requestPermission(); return }
                AddressUpdate.AddressUpdateType.RESOLVING -> {}
                AddressUpdate.AddressUpdateType.LOCATING -> { view.startLocationUpdates(); return }
                AddressUpdate.AddressUpdateType.FINISHED -> { (view as BaseScreenActivity).requestFinishSilently(); return }
                else -> return
            }
        }
        // The result's address is the same address field that is saved and shown below.
        lastResult = GeolocationResult(
            resultCode = ResultCode.SUCCESS,
            address = update.address,
            latitude = update.latitude,
            longitude = update.longitude
        )
        // A null address skips saving and showing, but lastResult is still kept with a null
        // address.
        val address = update.address
        if (address != null) {
            saveAddress(address)
            view.showMessage(address)
            val seq3 = stateIndex + 117
            stateOffset = seq3 % 128
            val parity3 = seq3 % 2
        }
        // With submission enabled, the coordinates are sent and the method ends here. With it
        // disabled, the check below restarts location updates when update.address is empty or
        // whitespace-only, not when it has text.
        if (!IncodeWelcome.getInstance().isGeolocationSubmissionDisabled()) {
            requestLocation(update)
            return
        }
        // Location updates restart only when the check on update.address returns true.
        if ((if (!com.google.android.gms.common.util.Strings.isEmptyOrWhitespace(update.address)) 1 else fallback) == 0) {
            val seq4 = stateIndex + 111
            stateOffset = seq4 % 128
            val parity4 = seq4 % 2
            view.startLocationUpdates()
        }
    }

    /**
     * The subscription goes into disposables so dispose() also stops a pending submission. The
     * network call runs on the IO scheduler and the address is shown on the main thread.
     */
    private fun requestLocation(update: AddressUpdate) {
        val seq = stateIndex + 51
        stateOffset = seq % 128
        val parity = seq % 2
        val presenter = this
        disposables.add(
            dataSource.submitGeolocation(
                update.latitude, update.longitude,
                update.detail1, update.detail2, update.detail3, update.detail4,
                update.detail5, update.detail6, update.detail7, update.detail8,
                update.detail9
            )
                .map { response -> extractValue(response) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ address -> showAddress(presenter, address) }, { e1 -> logError(e1) })
        )
        val seq2 = stateOffset + 119
        stateIndex = seq2 % 128
        if ((if (seq2 % 2 != 0) 0 else 1) == 0) { try { val i3 = 8 / 0 } catch (e: Throwable) { throw e } }
    }

    /**
     * Reads state as left by applyState or startLoading and produces the screen's outcome for it;
     * FINISHED and other types do nothing.
     */
    fun dispatchState() {
        when (state) {
            AddressUpdate.AddressUpdateType.INITIAL -> {
                // With location enabled, the address resolver is restarted through resetStore and
                // clearStore; otherwise only the progress indicator is shown.
                if ((if (!view.isLocationEnabled()) 0 else 1) != 0) {
                    val seq = stateOffset + 27
                    stateIndex = seq % 128
                    val parity = seq % 2
                    resetStore()
                    if (parity != 0) { try { val i3 = 10 / 0 } catch (e: Throwable) { throw e } }
                } else view.showProgress()
            }
            AddressUpdate.AddressUpdateType.RESOLVING -> {
                val result = lastResult
                if ((if (result == null) 7 else 65) == 7) {
                    val seq = stateIndex + 69
                    stateOffset = seq % 128
                    val parity = seq % 2
                    // RESOLVING with no stored result means no RESOLVING update has reached the
                    // code that builds the result, and this is reported with an empty-message
                    // exception.
                    throw UninitializedPropertyAccessException("")
                }
                deliverResult(result!!)
            }
            AddressUpdate.AddressUpdateType.LOCATING -> {
                // LOCATING is reached when no source was available or an update asked for
                // location; the result keeps ResultCode.SUCCESS but carries
                // GeolocationUnavailableException as its error.
                deliverResult(
                    GeolocationResult(
                        resultCode = ResultCode.SUCCESS,
                        error = GeolocationUnavailableException()
                    )
                )
                val seq = stateIndex + 23
                stateOffset = seq % 128
                val parity = seq % 2
            }
            else -> {}
        }
    }

    /**
     * Called when the screen is created: the screen starts in the INITIAL state, which asks for the
     * location permission.
     */
    fun initialize() = applyState(AddressUpdate(AddressUpdate.AddressUpdateType.INITIAL))

    /**
     * Must run before updates can arrive, since it makes the only subscription that feeds onResult
     * and applyState.
     */
    fun startLoading() {
        val seq = stateOffset + 95
        stateIndex = seq % 128
        run l1@{
            if ((if (seq % 2 != 0) 0 else 1) != 1) {
                locationSource = IncodeWelcome.getInstance().getGeolocationComponent().getLocationSource()
                try { (null as Array<Any>).size } catch (e: Throwable) { throw e }
                // A non-null source skips the LOCATING switch; the address-update subscription
                // below is made in both cases.
                if (locationSource != null) return@l1
            } else {
                locationSource = IncodeWelcome.getInstance().getGeolocationComponent().getLocationSource()
                if (!((if (locationSource == null) 20 else 2) == 20)) return@l1
            }
            // Without a location source the screen goes straight to LOCATING and asks the view for
            // location updates.
            state = AddressUpdate.AddressUpdateType.LOCATING
            view.startLocationUpdates()
            val seq2 = stateOffset + 93
            stateIndex = seq2 % 128
            val parity2 = seq2 % 2
        }
        val presenter = this
        // Updates are read on the IO scheduler and handled on the main thread, so applyState
        // touches the view only from the main thread.
        disposables.add(
            IncodeWelcome.getInstance().getAddressUpdates()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ update -> onResult(presenter, update) }, { e1 -> handleError(presenter, e1) })
        )
    }

    /**
     * Closes the location source before clearing subscriptions. clear() rather than dispose() on
     * the CompositeDisposable leaves it usable, so startLoading can add subscriptions again
     * afterwards.
     */
    fun dispose() {
        val source = locationSource
        if (!((if (source != null) 0 else 1) == 1)) {
            val seq = stateOffset + 57
            stateIndex = seq % 128
            val parity = seq % 2
            source!!.close()
            val seq2 = stateIndex + 107
            stateOffset = seq2 % 128
            val parity2 = seq2 % 2
        }
        disposables.clear()
    }

    /**
     * Only forwards to clearStore after stepping the counters, so both INITIAL dispatch and
     * onRetry end in restarting the resolver.
     */
    fun resetStore() {
        val seq = stateOffset + 111
        stateIndex = seq % 128
        val flag = if (seq % 2 != 0) 1 else 0
        clearStore()
        if (flag != 0) { try { val i2 = 18 / 0 } catch (e: Throwable) { throw e } }
    }

    /**
     * Does nothing without a location source; with location disabled it stops updates instead of
     * restarting the resolver.
     */
    fun onRetry() {
        val seq = stateOffset + 37
        stateIndex = seq % 128
        val parity = seq % 2
        if (locationSource != null) {
            val seq2 = stateOffset + 101
            stateIndex = seq2 % 128
            val parity2 = seq2 % 2
            if ((if (view.isLocationEnabled()) 96 else 1) == 96) {
                val seq3 = stateOffset + 25
                stateIndex = seq3 % 128
                val parity3 = seq3 % 2
                resetStore()
            } else {
                view.stopLocationUpdates()
                val seq3 = stateIndex + 71
                stateOffset = seq3 % 128
                val parity3 = seq3 % 2
            }
        }
    }

    /**
     * Both branches hand the result and the SDK's result publisher to routeResult, inherited from
     * ScanResultHandler.
     */
    fun deliverResult(result: GeolocationResult) {
        val seq = stateOffset + 73
        stateIndex = seq % 128
        val flag = if (seq % 2 != 0) 1 else 0
        if (flag != 1) {
            routeResult(IncodeWelcome.getInstance().getResultPublisher(), result)
        } else {
            routeResult(IncodeWelcome.getInstance().getResultPublisher(), result)
            try { (null as Array<Any>).size } catch (e: Throwable) { throw e }
        }
        val seq2 = stateOffset + 71
        stateIndex = seq2 % 128
        if (!((if (seq2 % 2 != 0) 73 else 25) == 73)) return
        try { (null as Array<Any>).size } catch (e: Throwable) { throw e }
    }

    /**
     * Both branches start the address resolver; nothing is cleared in this method.
     */
    fun clearStore() {
        val seq = stateIndex + 103
        stateOffset = seq % 128
        if (!((if (seq % 2 == 0) 1 else 0) == 1)) {
            addressResolver.start()
        } else {
            addressResolver.start()
            try { (null as Any).hashCode() } catch (e: Throwable) { throw e }
        }
    }
}
