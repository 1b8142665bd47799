/*
 * Runs a timed camera step. A timer started in the constructor marks the step finished and pushes
 * its value into a BehaviorSubject, and start subscribes to that subject so the view begins
 * capturing once the timer has fired. Because a BehaviorSubject replays its latest value, a
 * subscription made after the timer fired still reacts at once. The timer and trigger
 * subscriptions share one CompositeDisposable, which execute and stop clear.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TimedPresenter extends BasePresenter<Void, Void> {
    /**
     * clear disposes the held subscriptions but keeps the container usable, so start can add new
     * ones afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set when the timer fires; both isFinished and isBusy return it.
     */
    private boolean timerFinished;
    /**
     * hasValue tells start whether the timer has already fired.
     */
    private BehaviorSubject<Object> trigger;
    private final SelfieView view;
    private static int rotationState = 0;
    private static int sequenceCounter = 1;

    public TimedPresenter(SelfieView selfieView, boolean delayed, boolean allowSkip, int index) {
        super(index);
        this.trigger = BehaviorSubject.create();
        this.timerFinished = false;
        // Example: delayed true gives 30 seconds, but when the SDK reports the delay as skippable
        // and allowSkip is true, the wait drops to 0; delayed false is always 0.
        int delay = delayed ? 30 : 0;
        int seconds = IncodeWelcome.getInstance().isDelaySkippable() && allowSkip ? 0 : delay;
        this.view = selfieView;
        TimedPresenter presenter = this;
        // Marks the timer as elapsed once the delay has passed
        this.disposables.add(Observable.timer(seconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> presenter.markTimerElapsed(l), selfieView::onError));
    }

    /**
     * Runs on the main thread for each value the trigger delivers to start's subscription; since
     * every start call adds another subscription, repeated starts can call startCapture more than
     * once.
     */
    private void onProceed(Object object) {
        int step = sequenceCounter + 103;
        rotationState = step % 128;
        int parity = step % 2;
        this.view.startCapture();
        step = sequenceCounter + 119;
        rotationState = step % 128;
        parity = step % 2;
    }

    /**
     * The flag is set before onNext, so a subscriber reacting to the value already sees isFinished
     * return true.
     */
    private void markTimerElapsed(Long l) {
        int step = rotationState + 15;
        sequenceCounter = step % 128;
        step %= 2;
        this.timerFinished = true;
        this.trigger.onNext(l);
    }

    @Override
    public void execute(Runnable runnable) {
        int counter = sequenceCounter;
        int step = counter + 71;
        rotationState = step % 128;
        step %= 2;
        counter = 22;
        if (step != 0) {
            counter = 78;
        }
        if (counter != 22) {
            this.disposables.clear();
            runnable.run();
            try {
                ((Object) null).hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Clearing disposes the pending timer and the trigger subscription before the action runs,
        // so neither can fire during or after it.
        this.disposables.clear();
        runnable.run();
        step = rotationState + 65;
        sequenceCounter = step % 128;
        step %= 2;
    }

    @Override
    public boolean isFinished() {
        int counter = sequenceCounter;
        int step = counter + 23;
        rotationState = step % 128;
        step %= 2;
        boolean finished = this.timerFinished;
        if (step != 0) {
            try {
                int trap = 77 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        step = counter + 83;
        rotationState = step % 128;
        counter = step % 2;
        return finished;
    }

    @Override
    public boolean isBusy() {
        int step = rotationState + 17;
        sequenceCounter = step % 128;
        int parity = step % 2;
        // Returns the same flag as isFinished.
        boolean finished = this.timerFinished;
        step = sequenceCounter + 67;
        rotationState = step % 128;
        parity = step % 2 == 0 ? 29 : 15;
        if (parity != 29) {
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return finished;
    }

    @Override
    public boolean canRetry() {
        int counter = sequenceCounter;
        int step = counter + 111;
        rotationState = step % 128;
        step %= 2;
        step = counter + 125;
        rotationState = step % 128;
        step = step % 2 != 0 ? 19 : 32;
        if (step != 19) return false;
        try {
            int trap = 93 / 0;
            return false;
        } finally {
        }
    }

    @Override
    public void stop() {
        // Disposing first stops any pending timer or capture trigger before the overlay is hidden.
        this.disposables.clear();
        int step = sequenceCounter + 7;
        rotationState = step % 128;
        step = step % 2 != 0 ? 5 : 29;
        if (step != 29) {
            this.view.hideOverlay();
            try {
                int trap = 20 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        this.view.hideOverlay();
        step = rotationState + 71;
        sequenceCounter = step % 128;
        step = step % 2 == 0 ? 80 : 74;
        if (step != 80) return;
        try {
            ((Object) null).hashCode();
            return;
        } finally {
        }
    }

    @Override
    public void start() {
        // Flash is enabled on every start, but the camera is shown only while the timer has not
        // yet fired.
        this.view.setFlashEnabled(true);
        if (!this.trigger.hasValue()) {
            int step = rotationState + 75;
            sequenceCounter = step % 128;
            step = step % 2 == 0 ? 0 : 1;
            if (step != 1) {
                this.view.showCamera();
                try {
                    int trap = 40 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            this.view.showCamera();
            int next = rotationState + 99;
            sequenceCounter = next % 128;
            int parity = next % 2;
        }
        TimedPresenter presenter = this;
        // The trigger's value is handled on the main thread, and errors go to the view's onError.
        this.disposables.add(this.trigger.observeOn(AndroidSchedulers.mainThread()).subscribe(o -> presenter.onProceed(o), this.view::onError));
    }
}
