/*
 * Runs the question step of a video selfie, taking questions from a subject of remote settings
 * when online or from fixed string pairs when the SDK is offline. The offline check is made at
 * each use, not once. start subscribes to the subject, and onQuestionsLoaded stores the list and
 * starts capture. Each two calls to showNext first show a question, then record briefly and move
 * on through onTimeout. Pending work sits in one CompositeDisposable, which execute and stop
 * clear.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.local.StringPair;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteSettings;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class QuestionPresenter extends BasePresenter<Void, Void> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SelfieView view;
    private final WelcomeDataRepository repository;
    private BehaviorSubject<List<RemoteSettings>> questions;
    private List<StringPair> stringPairs;
    private List<RemoteSettings> remoteSettings;
    /**
     * Position of the current question in whichever list is in use; showNext raises it when the
     * answer phase ends, so onTimeout sees the count already advanced.
     */
    private int index = 0;
    /**
     * Toggles on each showNext call: false means the next call shows a question, true means the
     * next call ends the answer.
     */
    private boolean awaitingAnswer = false;
    private boolean finished = false;

    public QuestionPresenter(SelfieView view, WelcomeDataRepository repository, BehaviorSubject<List<RemoteSettings>> questions, int id) {
        super(id);
        this.view = view;
        this.repository = repository;
        this.questions = questions;
    }

    public QuestionPresenter(SelfieView view, WelcomeDataRepository repository, List<StringPair> stringPairs, int id) {
        super(id);
        this.view = view;
        this.repository = repository;
        this.stringPairs = stringPairs;
    }

    @Override
    public void execute(Runnable runnable) {
        view.setFlashEnabled(false);
        // Clearing here cancels a pending timer chain, so onTimeout cannot fire after control
        // passes to the runnable.
        disposables.clear();
        runnable.run();
    }

    @Override
    public void accept(WelcomeDataRepository repository) {

    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void start() {
        view.setFlashEnabled(true);
        if (IncodeWelcome.getInstance().isOfflineMode()) {
            view.setProgressVisible(true);
            return;
        }
        // A BehaviorSubject replays its latest list at once on subscribe; only when none has
        // arrived yet is the plain camera shown while waiting.
        if (!questions.hasValue()) {
            view.showCamera();
        }
        disposables.add(
                questions
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onQuestionsLoaded, view::onError)
        );
    }

    @Override
    public boolean canRetry() {
        return false;
    }

    @Override
    public void stop() {
        disposables.clear();
        view.finishCapture();
    }

    /**
     * Stores the list but shows no question; the first question appears only when showNext is
     * called.
     */
    private void onQuestionsLoaded(List remoteSettings) {
        this.remoteSettings = remoteSettings;
        view.startCapture();
        view.setProgressVisible(false);
    }

    private void onTimeout(Long value) {
        // Reports the already incremented index, so the event for the first question carries 1.
        sendAnswered(index);
        if (IncodeWelcome.getInstance().isOfflineMode()) {
            if (index >= stringPairs.size()) {
                finished = true;
            } else {
                showNext();
            }
        } else if (index >= remoteSettings.size()) {
            finished = true;
        } else {
            showNext();
        }
    }

    @Override
    public void showNext() {
        view.setProgressVisible(false);
        if (!awaitingAnswer) {
            if (IncodeWelcome.getInstance().isOfflineMode()) {
                view.showText(stringPairs.get(index).getLeft());
            } else {
                view.showText(remoteSettings.get(index).getTitle());
            }
            awaitingAnswer = true;
        } else if (awaitingAnswer) {
            awaitingAnswer = false;
            view.showCamera();
            index++;
            // After 500 ms, onTick runs a capture start and finish on the main thread; 1000 ms
            // later, onTimeout runs, about 1.5 s after the answer ends.
            disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onTick)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimeout, Timber::e));
        }
    }

    private void onTick(Long tick) {
        view.startCapture();
        view.finishCapture();
    }

    private void sendAnswered(int index) {
        EventUtils.sendVideoSelfieQuestionAnsweredEvent(repository, index);
    }
}
