/*
 * Runs the terms-of-service step of a video selfie. Offline, it shows a title built from text
 * given to the constructor; online, it waits on a BehaviorSubject for that text. Both paths show
 * the countdown, turn recording off and audio on, then format the text into a string resource.
 * accept logs the acceptance event, and stop clears subscriptions and turns recording back on.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TosPresenter extends BasePresenter<Void, Void> {

    /**
     * Read once at construction, so a later change to offline mode does not switch which path
     * start takes.
     */
    private final boolean registered = IncodeWelcome.getInstance().isOfflineMode();
    private final SelfieView view;
    private BehaviorSubject<String> subject;
    private String initialText;
    private String value;
    private CompositeDisposable disposables;
    private boolean finished = false;

    public TosPresenter(SelfieView view, BehaviorSubject<String> subject, int id) {
        super(id);
        // checkInitialized runs before the SDK's offline flag is used; the field above is already
        // set by then, since field initializers run before the constructor body.
        IncodeWelcome.getInstance().checkInitialized();
        finished = false;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.subject = subject;
    }

    public TosPresenter(SelfieView view, String text, int id) {
        super(id);
        IncodeWelcome.getInstance().checkInitialized();
        finished = false;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.initialText = text;
    }

    @Override
    public void execute(Runnable runnable) {
        view.setCountdownVisible(false);
        // Drops the subject subscription, so a late value cannot call onValue after control passes
        // to the runnable.
        disposables.clear();
        runnable.run();
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    /**
     * Builds the event payload with the repository's session id under the conference session key,
     * then sends it as a TOS-accepted event of the video onboarding module.
     */
    @Override
    public void accept(WelcomeDataRepository repository) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ConferenceParams.SESSION_ID.getKey(), repository.getSessionId());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_TOS_ACCEPTED, Modules.VIDEO_ONBOARDING, data);
    }

    @Override
    public void start() {
        view.setFlashEnabled(true);
        if (registered) {
            view.setCountdownVisible(true);
            view.setRecordingEnabled(false);
            view.setAudioEnabled(true);
            view.showTitle(view.getContext().getString(ResourceIdsGroupI.ResIdUpperX2, initialText));
        } else {
            // BehaviorSubject replays its last value on subscribe; only when none exists yet is
            // the bare camera shown until onValue runs.
            if (!subject.hasValue()) {
                view.showCamera();
            }
            disposables.add(subject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onValue, view::onError));
        }
    }

    @Override
    public void stop() {
        disposables.clear();
        // Undoes the setRecordingEnabled(false) made in start and onValue, so later steps record
        // again.
        view.setRecordingEnabled(true);
    }

    /**
     * Same view setup as the offline branch of start, plus startCapture, with the received string
     * placed in the title resource.
     */
    private void onValue(String string) {
        value = string;
        view.startCapture();
        view.setCountdownVisible(true);
        view.setRecordingEnabled(false);
        view.setAudioEnabled(true);
        view.showTitle(view.getContext().getString(ResourceIdsGroupI.ResIdUpperX2, value));
    }

    @Override
    public boolean canRetry() {
        return false;
    }
}
