/*
 * Plain JUnit with no Robolectric, because nothing here needs Android. Screen is a ScreenView stub
 * that counts dismiss calls, and Handler is a bare ScanResultHandler subclass. Both a cancelled
 * result through publishResult and a left scan through dispatchScanResult must be emitted on the
 * given subject at once and close the screen once each.
 */
package com.telrofen.welcome_sdk.base

import android.content.Context
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class ScanResultHandlerTest {

    /**
     * Its other members return placeholders, such as a null context, which the paths under test do
     * not need.
     */
    private class Screen : ScreenView {
        var dismissed = 0

        override fun getLayoutRes() = 0

        override fun getIconRes() = 0

        override fun getContext(): Context? = null

        override fun setOnDismissAction(listener: () -> Unit) = Unit

        override fun dismiss() {
            dismissed++
        }
    }

    private class Handler(view: ScreenView) : ScanResultHandler(view)

    /** Neither waits for the workflow's next module: the result goes out and the screen closes. */
    @Test
    fun cancelledResultAndLeftScanGoOutAtOnceAndCloseTheScreen() {
        val screen = Screen()
        val results = PublishSubject.create<BaseResult>()
        /**
         * Subscribes before publishing, because a PublishSubject does not replay to later
         * subscribers.
         */
        val seenResults = results.test()
        val cancelled = BaseResult(ResultCode.USER_CANCELLED, null)
        Handler(screen).publishResult(results, cancelled)
        seenResults.assertValue(cancelled)
        assertEquals(1, screen.dismissed)

        val scans = PublishSubject.create<IdScanResult>()
        val seenScans = scans.test()
        val left = IdScanResult(errorCode = -2)
        Handler(screen).dispatchScanResult(scans, left)
        seenScans.assertValue(left)
        /**
         * The same Screen is reused, so the count goes from 1 to 2: each call dismisses exactly
         * once.
         */
        assertEquals(2, screen.dismissed)
    }
}
