/*
 * Runs a multi-step video selfie capture. configure stores the options, and setupStates builds an
 * ordered list of step presenters, starts a microphone MediaRecorder and a one-second timer. The
 * steps are then walked one at a time. Camera bitmaps pass through processFrames, where the
 * current step yields a PresenterState; only SUCCESS, FAILED or STOPPED reach runStateStatic,
 * which advances, resets or pauses the step. Advancing runs through moveToNextState,
 * onRecordingReady and advanceState, which shows the next step's instructions or finishes after
 * the last one. Per-segment start, mark and stop times feed buildTrackFile, which clips a recorded
 * segment before it is saved locally or uploaded.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.strings.PairCipherState;
import com.protection.strings.ShortCipherState;
import com.protection.strings.cache.ReflectionCache;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MaxVideoLengthReachedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.local.StringPair;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteSettings;
import com.telrofen.welcome_sdk.data.remote.beans.EntryList;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.PresenterState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ResultAction;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieController;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.PoaScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.TimedPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.SelfieStages;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.BasePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.PassportScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.QuestionPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.FaceProcessingPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.TosPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter.IdBackCaptureController;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.tracks.ClippedTrack;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import org.mp4parser.muxer.container.mp4.MovieCreator;

/**
 * Extends CameraPresenter, from which mDetectionScheduler, setProcessingEnabled, publishResult and
 * the pause, resume and frame-layout hooks used below are inherited.
 */
public class VideoSelfiePresenter extends CameraPresenter {

    public static final String TAG = VideoSelfiePresenter.class.getSimpleName();

    /**
     * Receives every fetched entry except the one whose id matches the decoded text-step id. As a
     * BehaviorSubject it hands the latest list to a QuestionPresenter even if that step subscribes
     * after the fetch has completed.
     */
    private final BehaviorSubject<List<RemoteSettings>> faceSubject = BehaviorSubject.create();
    /**
     * Carries the URL of the matching text-step entry to the online TosPresenter, or an empty
     * value when no entry matched. Like faceSubject, it replays its latest value to late
     * subscribers.
     */
    private final BehaviorSubject<String> textSubject = BehaviorSubject.create();
    private final Observable<IdCaptureKitAndroid> captureKit;
    private final SelfieView view;
    private final IncodeSelfieFaceDetector faceDetector;
    private final RecogManager recogManager;
    /**
     * presenterJobs holds timers, fetches, uploads and file work, and release clears it.
     * recordingJobs holds only the one-second elapsed-time interval, so checkMaxLength can stop
     * that timer alone by clearing it.
     */
    private final CompositeDisposable presenterJobs;
    private final CompositeDisposable recordingJobs;
    private final WelcomeDataRepository repository;
    /**
     * Set from the SDK's offline-mode flag, not from emulator detection. When true, the recording
     * is copied locally instead of uploaded, the entry list is not fetched, and the question and
     * text steps are fed from the configured tracks and timestampFile.
     */
    private boolean isEmulatorCheck;
    /**
     * When true, setupStates starts no recorder, loadFaceSubject fetches nothing, the question and
     * text steps are left out, and release does not stop the recorder.
     */
    private boolean hasToUpload;
    private VideoSelfie.SelfieMode selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH;
    /**
     * states is the ordered step list built by setupStates, and stateIndex points into it.
     * currentState is the step at that index, or null once nextState has run past the end, which
     * advanceState treats as completion.
     */
    private List<BasePresenter> states;
    private int stateIndex;
    private BasePresenter currentState;
    /**
     * started is set by startRecording, and resumed follows onResume and onPause. Together they
     * decide whether runCurrentState proceeds now or parks itself in pendingAction, the single
     * action replayed on the next onResume.
     */
    private boolean started;
    private boolean resumed;
    private Runnable pendingAction;
    private int videoLength;
    /**
     * Upper bound on elapsed timer ticks before MaxVideoLengthReachedException is raised; it stays
     * 5 until configure replaces it.
     */
    private int maxSeconds = 5;
    private boolean showFaceGuide;
    private boolean showOval;
    private boolean showCountdown;
    private int docCaptureMode;
    /**
     * The active recorder, or null between stopRecorder and the next startRecorder. recordingCount
     * numbers the segment file that startRecorder writes and advances on every stopRecorder call.
     */
    private MediaRecorder mediaRecorder;
    private int recordingCount = 0;
    /**
     * Parallel per-segment timestamps in wall-clock milliseconds. startTimes is appended when a
     * recorder starts, stopTimes by recordFrameTime (the clip's start mark) and frameTimes by
     * recordStopTime when a recorder stops; buildTrackFile reads all three at the same index.
     */
    private final ArrayList<Long> startTimes = new ArrayList<>();
    private final ArrayList<Long> stopTimes = new ArrayList<>();
    private final ArrayList<Long> frameTimes = new ArrayList<>();
    /**
     * Counts failed uploads and saves; onRetry ends the capture on the third.
     */
    private int failureCount = 0;
    private boolean recognitionEnabled;
    private boolean checkBackShownAsFront;
    private boolean checkFrontBack;
    private int threshold;
    private int glareThreshold;
    private boolean findFaceRecognitionCard;
    private int idGlareThreshold;
    private boolean useTextStep;
    private ArrayList<StringPair> tracks;
    private int flagK;

    /**
     * Ticks counted by updateTimer, one per second of the interval started in setupStates.
     */
    private int secondsPassed = 0;

    private String timestampFile;

    private int textStepSetting;

    private boolean useDocumentStep;

    private boolean useSelfieFlag;

    public VideoSelfiePresenter(WelcomeDataRepository repository,
                                Observable<IdCaptureKitAndroid> captureKit,
                                IncodeSelfieFaceDetector faceDetector,
                                SelfieView view,
                                RecogManager recogManager) {
        super(view, repository);
        this.repository = repository;
        this.captureKit = captureKit;
        this.faceDetector = faceDetector;
        this.view = view;
        this.recogManager = recogManager;
        // Both job containers must exist before scheduleFirstCheck, which may add the emulator
        // timer to presenterJobs. The offline flag is read last and is consulted later by
        // configure, setupStates and uploadRecording.
        presenterJobs = new CompositeDisposable();
        recordingJobs = new CompositeDisposable();
        scheduleFirstCheck();
        isEmulatorCheck = IncodeWelcome.getInstance().isOfflineMode();
    }

    /**
     * Lets the current step turn a raw camera bitmap into a FaceResult, given the view's current
     * state. It runs on whatever thread delivers frames to processFrames.
     */
    private FaceResult toFrame(Bitmap bm) {
        return currentState.processFrame(bm, view.getState());
    }

    /**
     * Per-frame chain. On the main thread the step receives the frame's extra data. On the
     * detection scheduler, frames without face bounds are dropped after asking for a replay, and
     * the step maps the frame's value to a PresenterState. A RETRY reaches isTerminalResult two
     * seconds later, runs replay once and is filtered out, so only SUCCESS, FAILED or STOPPED are
     * emitted.
     */
    private ObservableSource recognizeFrame(Runnable replay, FaceResult frame) {
        return Observable.just(frame)
                .observeOn(AndroidSchedulers.mainThread())
                .map(f -> releaseFrame(frame, f))
                .observeOn(mDetectionScheduler)
                .filter(f -> hasNoFace(replay, f))
                .map(f -> processFrame(frame, f))
                .flatMap(VideoSelfiePresenter::toResultObservable)
                .filter(result -> isTerminalResult(replay, (PresenterState) result));
    }

    /**
     * Runs on the main thread once createFileSingle emits. The result shown is rebuilt from the
     * incoming code and error alone, so the created file does not travel with it.
     */
    private void deliverResult(VideoSelfieResult result, File file) {
        view.hideLoading();
        VideoSelfieResult resultFinal = new VideoSelfieResult(result.resultCode, result.error);

        view.showResult(resultFinal);
    }

    /**
     * When the frame carries no face bounds, runs replay and returns false, so the frame is
     * dropped but a new one is requested. Any frame with bounds passes.
     */
    private static boolean hasNoFace(Runnable replay, FaceResult frame) {
        if (frame.bounds == null) {
            replay.run();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The step decides the PresenterState from the source frame's value.
     */
    private PresenterState processFrame(FaceResult source, FaceResult frame) {
        return currentState.getState(source.value);
    }

    /**
     * RETRY is the only state that requests a replay here, and it is then dropped because it is
     * not one of the three terminal states. Every other non-terminal state is dropped without a
     * replay.
     */
    private static boolean isTerminalResult(Runnable replay, PresenterState transition) {
        if (transition == PresenterState.RETRY) {
            replay.run();
        }
        if (transition == PresenterState.SUCCESS
                || transition == PresenterState.FAILED
                || transition == PresenterState.STOPPED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only RETRY is delayed, by two seconds on RxJava's default computation scheduler, which
     * spaces out retries; every other state passes straight through.
     */
    private static ObservableSource toResultObservable(PresenterState transition) {
        return (transition == PresenterState.RETRY) ?
                Observable.just(transition).delay(2L, TimeUnit.SECONDS)
                : Observable.just(transition);
    }

    /**
     * Feeds the frame's extra payload to the step twice, through onInput and then onData, on the
     * main thread. It returns the preview frame unchanged so the chain continues.
     */
    private FaceResult releaseFrame(FaceResult source, FaceResult framePreview) {
        currentState.onInput(source.extra);
        currentState.onData(source.extra);
        return framePreview;
    }

    /**
     * If capture has started, the next onResume re-runs advanceState; this replaces any action
     * queued by scheduleRestart.
     */
    @Override
    public void onPause() {
        resumed = false;
        if (started) {
            // resume the state flow once the screen is back
            pendingAction = this::advanceState;
        }
        super.onPause();
    }

    /**
     * resumed is set before the parked action runs, so a runCurrentState inside it proceeds
     * instead of parking itself again. The action runs once and is then cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Called on each interval tick. The count is split into minutes and seconds, so 75 ticks gives
     * 1 and 15.
     */
    private void updateTimer(Long tick) {
        secondsPassed++;

        int minutes = secondsPassed / 60;
        int seconds = secondsPassed % 60;
        Object[] decoded = new Object[1];
        decodeChars((byte) (112 - Color.argb(0, 0, 0, 0)), 8 - TextUtils.indexOf("", '0'), "", decoded);
        // The pattern, rebuilt by decodeChars and interned, takes minutes then seconds. Locale.US
        // keeps the formatting independent of the device locale.
        String value = String.format(Locale.US, ((String) decoded[0]).intern(), minutes, seconds);

        // The length check runs before the display update, so the tick that reaches maxSeconds
        // still updates the timer after the error is reported.
        checkMaxLength(secondsPassed);
        view.showTimer(value);
    }

    /**
     * Fires when the elapsed count reaches maxSeconds, for example on the fifth tick with the
     * default of 5. Clearing recordingJobs disposes the interval itself, so the error is raised
     * once and the timer stops.
     */
    private void checkMaxLength(int seconds) {
        if (seconds >= maxSeconds) {
            recordingJobs.clear();
            view.onError(new MaxVideoLengthReachedException());
        }
    }

    /**
     * Main-thread handler for a terminal state. The step is always handed the repository first.
     * SUCCESS advances after the two-second delay; FAILED resets the step and also advances after
     * the delay; STOPPED only turns frame processing off. replay runs afterwards in every case,
     * and the state is returned to the frame stream.
     */
    private Object runStateStatic(Runnable runnable, PresenterState state) {
        currentState.attach(repository);

        switch (state) {
            case SUCCESS:
                moveToNextStateAuto();
                break;
            case FAILED:
                cancelRecognition();
                break;
            case STOPPED:
                setProcessingEnabled(false);
                break;
            default:
                break;
        }

        runnable.run();
        return state;
    }

    /**
     * Advances to the next step and assigns it, or null, to currentState.
     */
    private void onRecordingReady() {
        currentState = nextState();

        // A TosPresenter gets a fresh recording segment. Restarting the recorder closes the
        // previous segment and records its stop time, and the new segment's clip start is marked
        // at once. The consent step's audio therefore sits alone at the new recordingCount.
        if (currentState instanceof TosPresenter) {
            stopRecorder();
            startRecorder();
            recordFrameTime();
        }

        advanceState();
    }

    /**
     * Closes the current segment and opens the next one. Its stopRecorder call appends the
     * frameTimes entry that buildTrackFileFor then uses.
     */
    private void onRecordingTick(Long tick) {
        stopRecorder();
        startRecorder();
    }

    /**
     * From a null current step it starts at index 0; otherwise it moves one place on. Past the end
     * it returns null without clamping stateIndex. With three steps, successive calls yield
     * indexes 0, 1 and 2, then null. Because callers store that null in currentState, a further
     * call would start again at 0.
     */
    private BasePresenter nextState() {
        if (currentState == null) {
            stateIndex = 0;
        } else {
            stateIndex++;
        }

        if (stateIndex >= states.size()) {
            return null;
        }

        return states.get(stateIndex);
    }


    /**
     * Hands advanceState to the current step's execute; nothing happens once all steps are done.
     */
    private void scheduleFirstCheckOrFrames() {
        if (currentState != null) {
            currentState.execute(this::advanceState);
        }
    }

    /**
     * A busy step goes to runCurrentState, which moves on to the following step. An idle step
     * first shows its instructions, and the view's callback, stopState, starts it and enables
     * frame processing. With no step left, the capture is marked complete, the last segment is
     * closed and the camera is stopped before the view is told that all steps finished.
     */
    private void advanceState() {
        if (currentState != null) {
            if (currentState.isBusy()) {
                runCurrentState();
            } else {
                view.showInstructions(currentState.getId(), this::stopState);
            }
        } else {
            view.setCompleted(true);
            stopRecorder();
            view.stopCamera();
            view.onAllStepsCompleted();
        }
    }

    /**
     * If capture started while the screen is paused, the call is parked until onResume. Otherwise
     * onRecordingReady runs through the current step's execute, or directly when no step is
     * current.
     */
    private void runCurrentState() {
        if (started && !resumed) {
            scheduleRestart();
        } else {
            runOrQueue(this::onRecordingReady);
        }
    }

    private void runOrQueue(Runnable runnable) {
        if (currentState != null) {
            currentState.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Before either path, processing is switched off and the step's result is handed to the
     * repository. The delayed path also stops the step and advances after two seconds. skipDelay
     * advances at once, and only checkStateCompletion uses it.
     */
    private void moveToNextState(boolean skipDelay) {
        setProcessingEnabled(false);
        currentState.accept(repository);

        if (!skipDelay) {
            currentState.stop();
            scheduleDelayedCheck();
        } else {
            runCurrentState();
        }
    }

    /**
     * On an emulator the capture ends with EMULATOR_DETECTED two seconds after construction. A
     * timer error ends it the same way through onFatalError. Otherwise nothing is scheduled.
     */
    private void scheduleFirstCheck() {
        if (IncodeWelcome.getInstance().isEmulator()) {
            presenterJobs.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEmulatorDetected, this::onFatalError));
        }
    }

    /**
     * Two-second pause before runCurrentState advances. Errors are only logged, so a failed timer
     * leaves the flow waiting.
     */
    private void scheduleDelayedCheck() {
        presenterJobs.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, Timber::e));
    }

    /**
     * Parks runCurrentState as the single pending action for onResume.
     */
    private void scheduleRestart() {
        pendingAction = this::runCurrentState;
    }

    /**
     * FAILED path: works like the delayed advance, but the step is reset instead of stopped before
     * the two-second timer moves on.
     */
    private void cancelRecognition() {
        setProcessingEnabled(false);
        currentState.accept(repository);
        currentState.reset();
        scheduleDelayedCheck();
    }

    private void onTimerTick(Long tick) {
        runCurrentState();
    }

    /**
     * Callback for dismissed instructions: starts the current step and resumes frame analysis. It
     * needs a current step to exist.
     */
    private void stopState() {
        currentState.start();
        setProcessingEnabled(true);
    }

    /**
     * Marks the capture as started, which makes later pauses park the flow, then shows the current
     * step's instructions or advances past it.
     */
    public void startRecording() {
        started = true;
        advanceState();
    }

    /**
     * Error handler for the entry-list fetch. A missing connection becomes a retryable warning;
     * any other error goes to the view.
     */
    private void onNoConnectivity(Throwable e) {
        if (e instanceof NoConnectivityException) {
            view.showWarning(ResultAction.NO_CONNECTION);
        } else {
            view.onError(e);
        }
    }

    /**
     * Delegates to the current step, so it cannot be answered after the last step, when
     * currentState is null.
     */
    @Override
    public Point getPreviewSize(boolean isBackOfIdStep) {
        return currentState.getPreviewSize(isBackOfIdStep);
    }

    /**
     * Disposes every pending job, including the timer and any upload, then closes the recorder
     * unless hasToUpload is set, and stops the camera. stopRecorder also appends a stop time and
     * advances recordingCount even when no recorder exists.
     */
    @Override
    public void release() {
        presenterJobs.clear();
        recordingJobs.clear();
        if (!hasToUpload) {
            stopRecorder();
        }
        view.stopCamera();
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    public boolean isStarted() {
        return started;
    }

    /** Pauses or resumes the frame analysis of the current step (the screen's retry actions). */
    public void setCapturePaused(boolean paused) {
        setProcessingEnabled(!paused);
    }

    /** The screen's close action: stops the capture and reports the selfie as cancelled by the user. */
    public void onCloseRequested(boolean closedByUser) {
        // release runs first, so no timer, fetch or upload can fire after the cancellation is
        // published.
        release();
        finishWithResult(new VideoSelfieResult(ResultCode.USER_CANCELLED));
    }

    /** {@link DetectorCallback}: one analysed state of the current step. */
    static Object onStateChanged(VideoSelfiePresenter presenter, Runnable replay, PresenterState state) {
        return presenter.runStateStatic(replay, state);
    }

    /** {@link ResultCallback}: hands a frame's extra to the current step. */
    static FaceResult onFaceResult(VideoSelfiePresenter presenter, FaceResult source, FaceResult frame) {
        return presenter.releaseFrame(source, frame);
    }

    /**
     * Composes the frame pipeline. Each bitmap becomes a FaceResult on the frames' thread. flatMap
     * runs recognizeFrame, whose RETRY delay lets results of different frames interleave, and
     * terminal states are applied on the main thread. The caller owns the returned subscription,
     * and disposing it stops analysis.
     */
    @Override
    public Observable<Object> processFrames(Observable<Bitmap> frames, Runnable replay) {
        return frames.map(this::toFrame)
                .flatMap(frame -> recognizeFrame(replay, frame))
                .observeOn(AndroidSchedulers.mainThread())
                .map(state -> runStateStatic(replay, (PresenterState) state));
    }

    @Override
    public void onFrameLayout(int surfaceWidth, int surfaceHeight, int previewWidth, int previewHeight,
                                   CameraUtils.CaptureSettingsValue settings, int rotation) {
        super.onFrameLayout(surfaceWidth, surfaceHeight, previewWidth, previewHeight, settings, rotation);
    }

    /**
     * Returns false only when the current step can retry; otherwise the event is consumed. A
     * finished step that cannot retry is also advanced with the usual two-second delay.
     */
    @Override
    public boolean handleBack() {
        if (currentState == null) {
            return true;
        }
        if (!currentState.canRetry()) {
            if (currentState.isFinished()) {
                moveToNextStateAuto();
            }
            return true;
        }
        return false;
    }

    /**
     * Lets the current step run advanceState through its execute, then appends a clip start mark
     * to stopTimes.
     */
    public void completeCurrentState() {
        scheduleFirstCheckOrFrames();
        recordFrameTime();
    }

    /**
     * Only FaceProcessingPresenter, PassportScanPresenter, SelfieStages and
     * IdBackCaptureController steps are handed the repository here; for any other step the call
     * does nothing.
     */
    public void triggerCapture() {
        if (currentState instanceof FaceProcessingPresenter
                || currentState instanceof PassportScanPresenter
                || currentState instanceof SelfieStages
                || currentState instanceof IdBackCaptureController) {
            currentState.attach(repository);
        }
    }

    public void checkStateCompletion() {
        if (currentState instanceof TosPresenter) {
            // the consent is confirmed: its recording is uploaded, and the upload's success ends the step
            uploadRecording();
            return;
        }
        // A step that is not a TosPresenter shows its next item and, once finished, advances
        // without the two-second delay. A current step must exist.
        currentState.showNext();

        if (currentState.isFinished()) {
            moveToNextState(true);
        }
    }

    /**
     * A lost connection shows the upload warning without counting toward onRetry's limit. Every
     * other error counts as one failure.
     */
    private void handleError(Throwable e) {
        if (!(e instanceof NoConnectivityException)) {
            onRetry();
        } else {
            // Only the connection case is logged, with a decoded message, before the warning is
            // shown.
            Object[] decoded = new Object[1];
            decodeChars((byte) (-16777210 - Color.rgb(0, 0, 0)), 34 - (ViewConfiguration.getEdgeSlop() >> 16), "",
                    decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            view.showWarning(ResultAction.UPLOAD_NO_CONNECTION);
        }
    }

    /**
     * Stores every option that setupStates reads when it builds the steps, so configure must run
     * first. The showThumb parameter is stored in showFaceGuide and the showFaceGuide parameter in
     * showOval, and both reach FaceProcessingPresenter in that order.
     */
    public void configure(boolean useSelfie
            , VideoSelfie.SelfieMode selfieMode
            , boolean showThumb
            , boolean showFaceGuide
            , boolean showCountdown
            , int videoLength
            , boolean recognitionEnabled
            , boolean checkBackShownAsFront
            , boolean checkFrontBack
            , int threshold
            , int glareThreshold
            , boolean findFaceRecognitionCard
            , int idGlareThreshold
            , boolean useDocumentStep
            , int docCaptureMode
            , ArrayList<StringPair> tracks
            , int flagK
            , boolean useTextStep
            , String timestampFile
            , int textStepSetting
            , boolean hasToUpload
            , int maxSeconds
    ) {
        this.useSelfieFlag = useSelfie;
        this.selfieMode = selfieMode;
        this.showFaceGuide = showThumb;
        this.showOval = showFaceGuide;
        this.showCountdown = showCountdown;
        this.videoLength = videoLength;

        this.recognitionEnabled = recognitionEnabled;
        this.checkBackShownAsFront = checkBackShownAsFront;
        this.checkFrontBack = checkFrontBack;
        this.threshold = threshold;
        this.glareThreshold = glareThreshold;
        this.findFaceRecognitionCard = findFaceRecognitionCard;
        this.idGlareThreshold = idGlareThreshold;
        this.useDocumentStep = useDocumentStep;
        this.docCaptureMode = docCaptureMode;

        this.tracks = tracks;
        this.flagK = flagK;
        this.useTextStep = useTextStep;

        this.timestampFile = timestampFile;
        this.textStepSetting = textStepSetting;
        this.hasToUpload = hasToUpload;
        this.maxSeconds = maxSeconds;

        VideoSelfieController.clearCache(repository);

        // Outside offline mode the entry list is fetched at once. With false, handleTracks only
        // publishes the lists and does not call startRecording.
        if (!isEmulatorCheck) {
            loadFaceSubject(false);
        }
    }

    /**
     * Fetches the entry list for the configured docCaptureMode on the io scheduler and handles it
     * on the main thread. In upload mode nothing is fetched, so the two subjects then never emit.
     */
    public void loadFaceSubject(boolean isBackOfIdStep) {
        if (!hasToUpload) {
            presenterJobs.add(repository.fetchEntryList(docCaptureMode, true)
                    .map(EntryList::getEntries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> handleTracks(isBackOfIdStep, (List) result), this::onNoConnectivity));
        }
    }

    /**
     * Splits entries by id. Any entry whose id equals the decoded text-step id supplies textUrl,
     * with a later match overriding an earlier one; all others go to faceSubject in their original
     * order. For three entries where only the second matches, faceSubject gets the first and
     * third, and textSubject gets the second's URL. Each element is cast to RemoteSettings.
     */
    private void handleTracks(boolean isBackOfIdStep, List settings) {
        List<RemoteSettings> validSettings = new ArrayList<>();

        String textUrl = "";

        for (Object item : settings) {
            RemoteSettings e = (RemoteSettings) item;
            Object[] decoded = new Object[1];
            decodeString((byte) (73 - Color.red(0)), -110 - Drawable.resolveOpacity(0, 0), Color.blue(0) + 641290849,
                    1614105710 - TextUtils.lastIndexOf("", '0'), (short) View.resolveSize(0, 0), decoded);
            if (((String) decoded[0]).intern().equals(e.getId())) {
                textUrl = e.getUrl();
            } else {
                validSettings.add(e);
            }
        }

        faceSubject.onNext(validSettings);
        textSubject.onNext(textUrl);

        if (isBackOfIdStep) {
            startRecording();
        }
    }

    /**
     * Selects the first step: nextState sees a null currentState on the first call and returns
     * index 0.
     */
    private void setStates(List<BasePresenter> states) {
        this.states = states;

        currentState = nextState();
    }

    /**
     * Both paths first wait a second and cut the current segment into a clipped file. Offline,
     * saveVideo copies the file locally. Online, the file is copied and uploaded, and
     * onUploadSuccess decides between retry and advance. Errors in either path go to handleError.
     */
    public void uploadRecording() {
        if (isEmulatorCheck) {
            presenterJobs.add(createRecognitionObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveVideo, this::handleError));
        } else {
            presenterJobs.add(createRecognitionObservable()
                    .flatMap(this::uploadVideo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> onUploadSuccess(success), this::handleError));
        }
    }

    /**
     * After one second, the recorder is rolled on the main thread, which closes the segment and
     * appends its stop time. The clipped file is then built on the io scheduler, where
     * buildTrackFile may sleep while retrying.
     */
    private Observable<File> createRecognitionObservable() {
        return Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onRecordingTick)
                .observeOn(Schedulers.io())
                .map(this::buildTrackFileFor);
    }

    private ObservableSource<ResponseSuccess> uploadVideo(File file) {
        File dest = repository.getBackImageFile();
        Object[] decoded = new Object[1];
        decodeChars((byte) (KeyEvent.getDeadChar(0, 0) + 64), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8,
                "", decoded);
        // The clipped file is copied to the repository's back-image location before the upload
        // starts. Both steps run on the io thread that built the file.
        VideoSelfieController.copyFile(file, dest, ((String) decoded[0]).intern());

        return repository.uploadFile(file).subscribeOn(Schedulers.io());
    }

    /**
     * frameTimes and recordingCount grow together in recordStopTime, so the index is
     * recordingCount - 1, the segment that stopRecorder just closed. After three stops, for
     * example, index 2 is used.
     */
    private File buildTrackFileFor(Long tick) {
        return buildTrackFile(frameTimes.size() - 1);
    }

    private File buildTrackFile(int index) {
        // Clip bounds are in seconds, relative to the segment's start: vFrom comes from the clip
        // mark and vTo from the stop. With a start at 10,000 ms, a mark at 10,400 and a stop at
        // 13,400, vFrom is 0.4 and vTo is 3.4. All three lists must hold an entry at index.
        double vFrom = (stopTimes.get(index) - startTimes.get(index)) / 1e3f;
        double vTo = (frameTimes.get(index) - startTimes.get(index)) / 1e3f;

        String path = buildTrackPath(index);

        Movie video = null;

        // Parsing is tried up to seven times, with waits from 50 ms up to 10 s, 18.95 s in total
        // at most. A missing file, or seven failures, leaves video null, and the written movie
        // then has no tracks.
        if (new File(path).exists()) {
            final int[] VIDEO_FILE_ATTEMPS = new int[]{50, 100, 300, 1000, 2500, 5000, 10000};
            int attempt = 0;
            while (true) {
                int nextAttempt;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] decoded = new Object[1];
                    decodeString((byte) (105 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            MotionEvent.axisFromString("") - 93,
                            View.MeasureSpec.getSize(0) + 641290868,
                            (android.os.Process.myPid() >> 22) + 1614105684,
                            (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
                    Timber.w(((String) decoded[0]).intern());
                    video = MovieCreator.build(path);
                    Object[] message = new Object[1];
                    decodeChars((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 32),
                            TextUtils.getOffsetBefore("", 0) + 17, "", message);
                    Timber.d(((String) message[0]).intern(), path);
                    // A successful parse keeps attempt unchanged and leaves video non-null, which
                    // ends the loop.
                    nextAttempt = attempt;
                } catch (Exception e) {
                    Object[] decoded = new Object[1];
                    decodeChars((byte) (112 - (android.os.Process.myTid() >> 22)),
                            40 - ExpandableListView.getPackedPositionGroup(0L), "", decoded);
                    Timber.d(e, ((String) decoded[0]).intern(), attempt);
                    // A failure sleeps for the delay at the current attempt index; the seventh
                    // failure still sleeps 10 s before the loop exits.
                    nextAttempt = attempt + 1;
                    try {
                        Thread.sleep(VIDEO_FILE_ATTEMPS[attempt]);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                if (video != null || nextAttempt >= 7) {
                    break;
                }
                attempt = nextAttempt;
            }
        }

        Movie ref = new Movie();

        List<Track> filteredTracks = new LinkedList<>();

        // keeps only the tracks whose handler matches the decoded type
        if (video != null) {
            for (Track track : video.getTracks()) {
                Object[] decoded = new Object[1];
                decodeString((byte) (-98 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 107,
                        641290916 - TextUtils.indexOf("", ""),
                        1614105700 - Color.blue(0),
                        (short) View.MeasureSpec.makeMeasureSpec(0, 0), decoded);
                if (track.getHandler().equals(((String) decoded[0]).intern())) {
                    // When a kept track has sync samples, both bounds are moved back to sync
                    // sample times. The moved values carry over to later tracks, because vFrom and
                    // vTo are shared across the loop.
                    if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                        vFrom = computeTime(track, vFrom);
                        vTo = computeTime(track, vTo);
                    }
                    filteredTracks.add(track);
                }
            }
        }

        // For each kept track, sampleFrom and sampleTo become the last sample whose start time is
        // at or before vFrom and vTo, with durations divided by the track's timescale to get
        // seconds. With timescale 1000 and durations of 1000, samples start at 0, 1, 2 and 3 s, so
        // bounds of 0.4 and 3.4 give samples 0 and 3. Both stay -1 when every start is later than
        // its bound. A sample starting at the same time as the one before it never becomes a
        // candidate.
        for (Track track : filteredTracks) {
            long sampleFrom = -1, sampleTo = -1;
            long i = 0;

            double time = 0;
            double lastTime = -1;

            for (long delta : track.getSampleDurations()) {
                if (time > lastTime && time <= vFrom) {
                    // candidate for starting point
                    sampleFrom = i;
                }
                if (time > lastTime && time <= vTo) {
                    // candidate for ending point
                    sampleTo = i;
                }

                double nextTime = (double) delta / track.getTrackMetaData().getTimescale() + time;
                i++;
                lastTime = time;
                time = nextTime;
            }

            // Adds the slice between sampleFrom and sampleTo to the output movie; mp4parser's
            // ClippedTrack decides how those two indexes bound the kept samples.
            ref.addTrack(new ClippedTrack(track, sampleFrom, sampleTo));
        }

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] prefix = new Object[1];
        decodeString((byte) (68 - ExpandableListView.getPackedPositionChild(0L)),
                -109 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                641290849 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1614105702,
                (short) (android.os.Process.getThreadPriority(0) + 20 >> 6), prefix);
        Object[] suffix = new Object[1];
        decodeString((byte) (-56 - ExpandableListView.getPackedPositionType(0L)),
                -102 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                641290897 - TextUtils.indexOf("", '0', 0),
                1614105751 - AndroidCharacter.getMirror('0'),
                (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), suffix);

        // The output name is the back-image path plus a decoded prefix, the segment index and a
        // decoded suffix, so each segment gets its own clipped file. writeEntries writes the movie
        // there.
        String fileName = repository.getBackImageFile().getPath()
                + ((String) prefix[0]).intern()
                + index
                + ((String) suffix[0]).intern();

        VideoSelfieController.writeEntries(fileName, ref);

        return new File(fileName);
    }

    /**
     * Logs the response flag. A false response counts as a failure for onRetry; a true one
     * advances after the usual two-second delay.
     */
    private void onUploadSuccess(ResponseSuccess response) {
        float minVolume = AudioTrack.getMinVolume();
        Object[] decoded = new Object[1];
        decodeChars((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25, "", decoded);
        Timber.d(((String) decoded[0]).intern(), response.isSuccess());

        if (!response.isSuccess()) {
            onRetry();
        } else {
            moveToNextStateAuto();
        }
    }

    private void onEmulatorDetected(Long tick) {
        VideoSelfieResult result = new VideoSelfieResult(ResultCode.EMULATOR_DETECTED);
        finishWithResult(result);
    }

    private void onFatalError(Throwable e) {
        VideoSelfieResult result = new VideoSelfieResult(ResultCode.EMULATOR_DETECTED);
        finishWithResult(result);
    }

    // maps a time to the start time of the sync sample just before it
    private static double computeTime(Track track, double time) {
        double rounded = 0;
        long previous = 0;

        // syncSamples holds 1-based sample numbers in ascending order, which binarySearch relies
        // on. Each sync sample's start time is stored at that sample's position in the list, and
        // other samples only add to the running time.
        double[] syncSampleTimes = new double[track.getSyncSamples().length];

        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            if (Arrays.binarySearch(track.getSyncSamples(), previous + 1) >= 0) {
                syncSampleTimes[Arrays.binarySearch(track.getSyncSamples(), previous + 1)] = rounded;
            }

            rounded += (double) delta / track.getTrackMetaData().getTimescale();
            previous++;
        }

        double last = 0;
        // Returns the last sync time that is not above time, or 0 when even the first is later.
        // For sync times 0, 1.0 and 2.0, a time of 1.4 gives 1.0, while 2.5 runs off the end and
        // gets 2.0 from the final return.
        for (double val : syncSampleTimes) {
            if (val > time) {
                return last;
            }
            last = val;
        }

        return syncSampleTimes[syncSampleTimes.length - 1];
    }

    /**
     * Exactly the third counted failure stops recording and the camera and reports the upload as
     * failed; the first two show the retry prompt. failureCount is never reset, so failures add up
     * across steps.
     */
    private void onRetry() {
        failureCount++;
        if (failureCount == 3) {
            stopRecorder();
            view.stopCamera();
            view.onUploadFailed();
        } else {
            view.showTryAgain(true);
        }
    }

    /**
     * Shorthand for the delayed advance used after SUCCESS, successful uploads, local saves and
     * back presses.
     */
    private void moveToNextStateAuto() {
        moveToNextState(false);
    }

    /**
     * Offline end of uploadRecording: copies the clipped segment to the back-image location on the
     * main thread and advances after the two-second delay, without any upload.
     */
    private void saveVideo(File sourceFile) {
        File dest = repository.getBackImageFile();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] decoded = new Object[1];
        decodeChars((byte) (63 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "", decoded);
        VideoSelfieController.copyFile(sourceFile, dest, ((String) decoded[0]).intern());

        moveToNextStateAuto();
    }

    /**
     * The face step always comes first and a TimedPresenter always last. If recognition is
     * enabled, a passport step is added when the first ID is a passport, otherwise the
     * SelfieStages and IdBackCaptureController pair. The optional PoaScanPresenter,
     * QuestionPresenter and TosPresenter follow in that order. Offline, the question and text
     * steps are added only when tracks or timestampFile are non-empty; online they read from the
     * subjects.
     */
    public void setupStates() {
        List<BasePresenter> presenters = new ArrayList<>();

        presenters.add(new FaceProcessingPresenter(
                view, this, repository, faceDetector, showFaceGuide, showOval, showCountdown, selfieMode, videoLength,
                recogManager
        ));

        if (recognitionEnabled) {
            if (repository.findIdType(IdCategory.FIRST) == IdScan.IdType.PASSPORT) {
                presenters.add(new PassportScanPresenter(view, repository, captureKit));
            } else {
                presenters.add(new SelfieStages(view, repository, captureKit, checkBackShownAsFront, threshold));
                presenters.add(new IdBackCaptureController(view, repository, captureKit, checkFrontBack, glareThreshold));
            }
        }

        if (findFaceRecognitionCard) {
            presenters.add(new PoaScanPresenter(view, repository, idGlareThreshold));
        }

        if (useDocumentStep && !hasToUpload) {
            if (isEmulatorCheck) {
                if (!tracks.isEmpty()) {
                    presenters.add(new QuestionPresenter(this.view, this.repository, tracks, flagK));
                }
            } else {
                presenters.add(new QuestionPresenter(this.view, this.repository, this.faceSubject, flagK));
            }
        }

        if (useTextStep && !hasToUpload) {
            if (isEmulatorCheck) {
                if (!timestampFile.isEmpty()) {
                    presenters.add(new TosPresenter(this.view, timestampFile, textStepSetting));
                }
            } else {
                presenters.add(new TosPresenter(this.view, textSubject, textStepSetting));
            }
        }

        // The TimedPresenter receives the id of the step just before it. The list always holds at
        // least the face step, so the index is valid; with only that step, the face step's id is
        // passed.
        int prevMode = presenters.get(presenters.size() - 1).getId();

        presenters.add(new TimedPresenter(
                view
                , useSelfieFlag
                , hasToUpload
                , prevMode)
        );

        // The first step becomes current before the recorder starts. setupStates must run only
        // once, because a second call would advance from the existing current step instead of
        // starting at index 0.
        setStates(presenters);

        // Outside upload mode, the first segment (recordingCount 0) starts now and its clip mark
        // is taken straight away, so its vFrom is close to zero.
        if (!hasToUpload) {
            startRecorder();
            recordFrameTime();
        }

        // The elapsed-time timer starts in every mode, ticking on the computation scheduler and
        // updating the view on the main thread. Only checkMaxLength or release stops it.
        recordingJobs.add(Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateTimer, view::onError));
    }

    /**
     * Publishes through the SDK-wide result callback held by the singleton; it is used for
     * cancellation and emulator detection.
     */
    public void finishWithResult(VideoSelfieResult result) {
        publishResult(IncodeWelcome.getInstance().getResultCallback(), result);
    }

    /**
     * Shows loading while VideoSelfieController creates the output file on the io scheduler.
     * deliverResult hides the loading again; an error goes to the view instead.
     */
    public void finishRecording(VideoSelfieResult result) {
        view.showLoading();
        presenterJobs.add(VideoSelfieController.createFileSingle(repository)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> deliverResult(result, file), view::onError));
    }

    private void recordStartTime() {
        long startTimestamp = System.currentTimeMillis();
        startTimes.add(startTimestamp);
    }

    /**
     * Appends to stopTimes, which buildTrackFile uses as the clip start.
     */
    private void recordFrameTime() {
        stopTimes.add(System.currentTimeMillis());
    }

    /**
     * Appends to frameTimes, which buildTrackFile uses as the clip end, and advances
     * recordingCount so the next recorder writes a new file.
     */
    private void recordStopTime() {
        long stopTimestamp = System.currentTimeMillis();
        frameTimes.add(stopTimestamp);
        recordingCount++;
    }

    /**
     * Records microphone audio as AAC into the file for the current recordingCount. prepare is
     * tried up to four times on the same recorder, waiting 50, 100, 300 and 1000 ms after
     * failures. Once prepare succeeds, start gets up to four tries with the same waits, and the
     * method returns even if start never succeeded, after reporting that to the view. Only a
     * successful start appends to startTimes. Four failed prepares report the last error. The
     * waits block the calling thread.
     */
    private void startRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setOutputFile(buildTrackPath(recordingCount));
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        final int[] VIDEO_FILE_ATTEMPS = new int[]{50, 100, 300, 1000};

        boolean prepared = false;
        int preparingAttempts = 0;
        Exception failure = null;

        do {
            try {
                mediaRecorder.prepare();
                prepared = true;
                boolean audioStarted = false;
                int startAttempts = 0;
                do {
                    try {
                        mediaRecorder.start();
                        recordStartTime();
                        audioStarted = true;
                    } catch (Exception e) {
                        failure = e;
                        Object[] decoded = new Object[1];
                        decodeChars((byte) (ExpandableListView.getPackedPositionGroup(0L) + 93),
                                37 - TextUtils.getOffsetAfter("", 0), "", decoded);
                        Timber.e(e, ((String) decoded[0]).intern(), startAttempts);
                        try {
                            Thread.sleep(VIDEO_FILE_ATTEMPS[startAttempts++]);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                } while (!audioStarted && startAttempts < 4);
                if (!audioStarted) {
                    view.onError(failure);
                }
            } catch (Exception e) {
                failure = e;
                Object[] decoded = new Object[1];
                decodeChars((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 29),
                        14 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", decoded);
                Timber.e(e, ((String) decoded[0]).intern());
                try {
                    Thread.sleep(VIDEO_FILE_ATTEMPS[preparingAttempts++]);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            if (prepared) {
                return;
            }
        } while (preparingAttempts < 4);
        view.onError(failure);
    }

    /**
     * If stop throws a RuntimeException, the file at the current index is deleted. The recorder is
     * always released and cleared. A stop time is appended and recordingCount advanced even when
     * no recorder was active.
     */
    private void stopRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                File file = new File(buildTrackPath(recordingCount));
                if (file.exists()) {
                    file.delete();
                }
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }

        recordStopTime();
    }

    /**
     * Builds the segment file path: the back-image path followed by a decoded format pattern
     * filled with the index. startRecorder and buildTrackFile therefore find the same file by the
     * same index.
     */
    public String buildTrackPath(int index) {
        Object[] decoded = new Object[1];
        decodeString((byte) (Color.argb(0, 0, 0, 0) - 22),
                -104 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 641290848,
                1614105678 - TextUtils.getTrimmedLength(""),
                (short) (ViewConfiguration.getFadingEdgeLength() >> 16), decoded);
        String fileName = repository.getBackImageFile().getPath()
                + String.format(Locale.US, ((String) decoded[0]).intern(), index);

        return fileName;
    }

    /**
     * Runs first in the static initializer, so emptyBytes is an array rather than null when
     * decodeLiteral reads it.
     */
    static void initKeys() {
        emptyBytes = new byte[]{};
    }

    public static byte[] emptyBytes;
    /**
     * Keys and tables are set once in the static initializer below and read by decodeString and
     * decodeChars.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static char[] encodedChars;
    private static char charKey;

    static {
        initKeys();
        keyA = 885374322;
        keyB = -1425076561;
        VideoSelfiePresenter.keyC = 1925817103;
        VideoSelfiePresenter.encodedBytes = new byte[]{};
        VideoSelfiePresenter.encodedChars = new char[]{};
        VideoSelfiePresenter.charKey = '\ub9e0';
    }

    // builds the name of a reflectively looked-up method
    private static void decodeLiteral(byte shift, int length, short base, Object[] result) {
        byte[] source = emptyBytes;
        int value = 106 - base;
        int sourceIndex = 4 - shift * 4;
        // The output has length * 4 + 1 bytes. The first is 106 - base, and each later byte adds
        // the next delta from emptyBytes, read from position 4 - shift * 4. The bytes become
        // characters with a zero high byte.
        int size = length * 4 + 1;
        byte[] out = new byte[size];
        int last = size - 1;
        int index;
        // The null-source branch shifts the start value and index before the loop; once static
        // initialization has run, emptyBytes is not null.
        if (source == null) {
            int next = sourceIndex;
            next++;
            index = 0;
            value = sourceIndex + value;
            sourceIndex = next;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            index = next;
            value += delta;
        }
    }

    // rebuilds a string from the encoded byte or short table, walking it backwards
    private static void decodeString(byte mask, int lengthKey, int seed, int offset, short shift, Object[] result) {
        try {
            ShortCipherState decodedStr = new ShortCipherState();
            StringBuilder sb = new StringBuilder();
            // Each reflected method is looked up once and cached in ReflectionCache.methods under
            // a fixed integer key. The cause of a failed invoke is rethrown, so the target's own
            // exception propagates.
            int secretKey = VideoSelfiePresenter.keyB;
            int decodedLength;
            boolean isEncoded;
            try {
                Object[] args = new Object[2];
                args[1] = secretKey;
                args[0] = lengthKey;
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object method = cache.get(-1340065474);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(825 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 49,
                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 35585));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeLiteral(zero, zero, (byte) (zero + 1), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    cache.put(-1340065474, method);
                }
                // A reflected two-int call yields the length, and -1 selects the table path. There
                // the length comes from encodedBytes, after a reflected per-byte mapping, or from
                // encodedShorts when encodedBytes is null.
                decodedLength = (Integer) ((Method) method).invoke(null, args);
                isEncoded = decodedLength == -1;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (isEncoded) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] tempBytes = new byte[count];
                    for (int i = 0; i < count; i++) {
                        byte value = bytes[i];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(931066196);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(228 - Drawable.resolveOpacity(0, 0),
                                        37 - KeyEvent.normalizeMetaState(0),
                                        (char) (30920 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeLiteral(zero, zero, zero, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(931066196, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tempBytes[i] = converted;
                    }
                    bytes = tempBytes;
                }
                if (bytes != null) {
                    byte[] source = encodedBytes;
                    int keyPosition;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyA;
                        args[0] = offset;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-1340065474);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int classId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 825;
                            int classLength = 48 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classId, classLength,
                                    (char) (35585 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, zero, (byte) (zero + 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            cache.put(-1340065474, method);
                        }
                        keyPosition = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the xor with the long constant to int or byte keeps only its low
                    // bits. Each table value is xored with those bits and offset by keyB, masked
                    // the same way.
                    decodedLength = (byte) ((byte) (int) (source[keyPosition] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (keyB ^ 0x25b44a50ab0f0ec0L));
                } else {
                    decodedLength = (short) ((short) (int) (encodedShorts[offset + (int) (keyA ^ 0x25b44a50ab0f0ec0L)]
                            ^ 0x25b44a50ab0f0ec0L) + (int) (keyB ^ 0x25b44a50ab0f0ec0L));
                }
            }
            // A positive length starts the walk at an index derived from offset, the length and
            // the masked keyA, moving down one place per character. After the reflected helper,
            // whose result serves as the builder, decodedStr.current is appended as the first
            // character. Each later character is the previous one plus ((value + shift) ^ mask). A
            // length of zero or less leaves the builder empty.
            if (decodedLength > 0) {
                int start = offset + decodedLength - 2 + (int) (keyA ^ 0x25b44a50ab0f0ec0L);
                decodedStr.index = start + (isEncoded ? 1 : 0);
                Object builder;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = keyC;
                    args[1] = seed;
                    args[0] = decodedStr;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object method = cache.get(54129100);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(1577
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                43 - Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        method = type.getMethod("", Object.class, int.class, int.class, Object.class);
                        cache.put(54129100, method);
                    }
                    builder = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) builder).append(decodedStr.current);
                decodedStr.previous = decodedStr.current;
                byte[] tempBuffer = encodedBytes;
                if (tempBuffer != null) {
                    int count = tempBuffer.length;
                    byte[] xored = new byte[count];
                    for (int i = 0; i < count; i++) {
                        xored[i] = (byte) (int) (tempBuffer[i] ^ 0x25b44a50ab0f0ec0L);
                    }
                    tempBuffer = xored;
                }
                boolean useBytes = tempBuffer != null;
                decodedStr.position = 1;
                while (decodedStr.position < decodedLength) {
                    if (useBytes) {
                        byte value = (byte) (int) (encodedBytes[decodedStr.index--] ^ 0x25b44a50ab0f0ec0L);
                        decodedStr.current = (char) (decodedStr.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (encodedShorts[decodedStr.index--] ^ 0x25b44a50ab0f0ec0L);
                        decodedStr.current = (char) (decodedStr.previous + ((short) (value + shift) ^ mask));
                    }
                    sb.append(decodedStr.current);
                    decodedStr.previous = decodedStr.current;
                    decodedStr.position++;
                }
            }
            result[0] = sb.toString();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw VideoSelfiePresenter.sneakyThrow(thrown);
        }
    }

    // rebuilds a string by substituting character pairs through the encoded char grid
    private static void decodeChars(byte primaryKey, int keyIndex, String key, Object[] ref) {
        try {
            char[] keyChars;
            if (key != null) {
                keyChars = key.toCharArray();
            } else {
                keyChars = null;
            }
            PairCipherState param = new PairCipherState();
            // The char grid and the grid size each pass through the same cached reflected char
            // mapping before use.
            char[] table = VideoSelfiePresenter.encodedChars;
            if (table != null) {
                int count = table.length;
                char[] newEncoded = new char[count];
                for (int i = 0; i < count; i++) {
                    char value = table[i];
                    char converted;
                    try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-335180843);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(573 - MotionEvent.axisFromString(""),
                                    ImageFormat.getBitsPerPixel(0) + 19,
                                    (char) (TextUtils.indexOf("", '0', 0) + 17865));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, zero, (byte) (zero | 7), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-335180843, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    newEncoded[i] = converted;
                }
                table = newEncoded;
            }
            char secretKey = VideoSelfiePresenter.charKey;
            char gridSize;
            try {
                Object[] args = {(int) secretKey};
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object method = cache.get(-335180843);
                if (method == null) {
                    int classId = View.combineMeasuredStates(0, 0) + 574;
                    int classLength = Color.red(0) + 18;
                    float length = PointF.length(0.0F, 0.0F);
                    Class type = (Class) ReflectionCache.loadClass(classId, classLength,
                            (char) (17864 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeLiteral(zero, zero, (byte) (zero | 7), name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(-335180843, method);
                }
                gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // keyIndex sets the output length, and characters of key are read at every position
            // below it.
            char[] scrambled = new char[keyIndex];
            int pairEnd;
            // With an odd length, the final character is handled alone by subtracting primaryKey,
            // and the pair loop covers the even prefix.
            if (keyIndex % 2 != 0) {
                pairEnd = keyIndex - 1;
                scrambled[pairEnd] = (char) (keyChars[pairEnd] - primaryKey);
            } else {
                pairEnd = keyIndex;
            }
            if (pairEnd > 1) {
                param.index = 0;
                while (true) {
                    int i = param.index;
                    if (i >= pairEnd) {
                        break;
                    }
                    // Two equal characters are each just shifted by primaryKey. Other pairs are
                    // looked up in the grid through a reflected helper, which fills the row and
                    // column fields of param.
                    if ((param.first = keyChars[i]) == (param.second = keyChars[i + 1])) {
                        scrambled[i] = (char) (param.first - primaryKey);
                        i++;
                        scrambled[i] = (char) (param.second - primaryKey);
                    } else {
                        Map<Integer, Object> cache;
                        int column;
                        try {
                            Object[] args = new Object[13];
                            args[12] = param;
                            args[11] = (int) gridSize;
                            args[10] = param;
                            args[9] = param;
                            args[8] = (int) gridSize;
                            args[7] = param;
                            args[6] = param;
                            args[5] = (int) gridSize;
                            args[4] = param;
                            args[3] = param;
                            args[2] = (int) gridSize;
                            args[1] = param;
                            args[0] = param;
                            cache = ReflectionCache.methods;
                            Object method = cache.get(1539870450);
                            if (method == null) {
                                int classId = 1048 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classId,
                                        18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeLiteral(zero, zero, (byte) (zero + 5), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                cache.put(1539870450, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int secondColumn = param.secondColumn;
                        // Same column: a second reflected helper returns the grid index of the
                        // first output character, and the second is read at the second character's
                        // row and column.
                        if (column == secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = param;
                                args[9] = (int) gridSize;
                                args[8] = param;
                                args[7] = (int) gridSize;
                                args[6] = (int) gridSize;
                                args[5] = param;
                                args[4] = param;
                                args[3] = (int) gridSize;
                                args[2] = (int) gridSize;
                                args[1] = param;
                                args[0] = param;
                                Object method = cache.get(1493819069);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(
                                            KeyEvent.keyCodeFromString("") + 736,
                                            37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) Color.green(0));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeLiteral(zero, zero, (byte) (zero | 9), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    cache.put(1493819069, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = param.secondRow * gridSize + param.secondColumn;
                            int target = param.index;
                            scrambled[target] = table[firstIndex];
                            scrambled[target + 1] = table[secondIndex];
                        } else {
                            int firstRow = param.firstRow;
                            int secondRow = param.secondRow;
                            // Same row: both columns move one place left, wrapping within the row.
                            // Adding gridSize - 1 keeps the value non-negative, so column 0 maps
                            // to gridSize - 1.
                            if (firstRow == secondRow) {
                                int firstColumn = param.firstColumn = (param.firstColumn + gridSize - 1) % gridSize;
                                int shiftedColumn = param.secondColumn = (secondColumn + gridSize - 1) % gridSize;
                                int target = param.index;
                                scrambled[target] = table[firstRow * gridSize + firstColumn];
                                scrambled[target + 1] = table[secondRow * gridSize + shiftedColumn];
                            } else {
                                int secondIndex = secondRow * gridSize + param.firstColumn;
                                int target = param.index;
                                scrambled[target] = table[firstRow * gridSize + secondColumn];
                                scrambled[target + 1] = table[secondIndex];
                            }
                        }
                    }
                    param.index += 2;
                }
            }
            // Every output character is finally xored with 0x359a before the string is built.
            for (int i = 0; i < keyIndex; i++) {
                scrambled[i] ^= 0x359a;
            }
            ref[0] = new String(scrambled);
        } catch (Throwable thrown) {
            throw VideoSelfiePresenter.sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so a checked throwable escapes without a throws clause. Callers
     * write throw sneakyThrow(t) so the compiler sees a throw, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
