/*
 * Runs the selfie capture screen. It reads scan settings from the launching intent, passes them to
 * an injected presenter, and then answers the presenter's callbacks (face states, metrics, scores,
 * login results) by switching outline images, feedback text and circular reveal animations. Each
 * result goes through a short RxJava chain: it shows a success or failure outline, waits one to
 * three seconds, then calls finishScan, which delivers the result when the screen is started and
 * otherwise parks it in pendingResult for onStart. Intent extra keys and log texts come from the
 * static helpers decodeChars and decodeText, which read the tables filled by the static
 * initializer. Delayed UI chains live in disposables and timers in manualDisposables, and
 * onDestroy clears both.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.guard.strings.LanguageHolder;
import com.guard.strings.TimeoutHolder;
import com.guard.strings.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.AnimRes;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.Dimens;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.StringIds;
import com.telrofen.welcome_sdk.TransitionIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.view.ActivityLauncher;
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SelfieScanResultFactory;
import com.telrofen.welcome_sdk.commons.utils.TextAutoSizer;
import com.telrofen.welcome_sdk.commons.utils.VibrationUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.BaseCameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;

import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SelfieActivity extends BaseCameraActivity implements SelfieView {
    /**
     * Compared with >= in isScoreAcceptable but with > in sendUploadResult. A score of exactly 0.5
     * therefore counts as acceptable there, yet is not flagged as a spoof attempt here.
     */
    private static final double MAX_SPOOF_THRESHOLD = 0.5D;

    /**
     * Seed for the byte passed to decodeName from decodeText, as nameSeed - 5 and nameSeed & 5.
     * initNameKey sets it.
     */
    public static int nameSeed;
    /**
     * Step bytes that decodeName adds one by one to build a name. It is only read when the name is
     * longer than one byte.
     */
    public static byte[] nameKey;
    /**
     * Source characters for decodeChars; a call reads the slice from offset to offset + length -
     * 1.
     */
    private static char[] charTable;
    /**
     * Passed as the third argument to the second per-character method in decodeChars, together
     * with the character's position and the call's key.
     */
    private static long charKey;
    /**
     * Whole table that decodeText maps character by character before it cuts out the requested
     * slice.
     */
    private static char[] textTable;

    @BindView(ViewIds.bgSpoofWarning)
    View bgSpoofWarning;
    @BindView(ViewIds.bottomContainer)
    ViewGroup bottomContainer;
    @BindView(ViewIds.btnShutter)
    Button btnShutter;
    @BindView(ViewIds.cameraContainer)
    ConstraintLayout cameraContainer;
    @BindDimen(Dimens.circleCameraDiameter)
    int circleCameraDiameter;
    @BindView(ViewIds.circleMainAnchor)
    ImageView circleMainAnchor;
    @BindView(ViewIds.circularCameraOverlay)
    OverlayWithHoleImageView circularCameraOverlay;
    /**
     * Injected in onCreate by builder.build().inject(this). Every other callback assumes it is
     * already set.
     */
    SelfieCapturePresenter presenter;
    @BindView(ViewIds.feedbackTxt)
    TextView feedbackTxt;
    /**
     * Holds only the latest 5-second timer from startTimeout, so cancelCountdown can stop it. A
     * replaced timer stays in manualDisposables until onDestroy clears that set.
     */
    private Disposable countdownDisposable;
    /**
     * Holds the 1-second timer from startPollTimer; onDestroy ends it by clearing
     * manualDisposables.
     */
    private Disposable pollDisposable;
    /**
     * Created in onCreate. It holds the delayed result and retry chains and the shutter
     * subscription, and onDestroy clears it.
     */
    private CompositeDisposable disposables;
    @BindView(ViewIds.ivBaseGrayCircleCameraOutline)
    ImageView ivBaseGrayCircleCameraOutline;
    @BindView(ViewIds.ivDetectingCameraOutline)
    ImageView ivDetectingCameraOutline;
    @BindView(ViewIds.ivFailCameraOutline)
    ImageView ivFailCameraOutline;
    @BindView(ViewIds.ivFailCircleCameraOutline)
    ImageView ivFailCircleCameraOutline;
    @BindView(ViewIds.ivGetReadyCameraOutline)
    ImageView ivGetReadyCameraOutline;
    @BindView(ViewIds.ivGrayCircleCameraOutline)
    ImageView ivGrayCircleCameraOutline;
    @BindView(ViewIds.ivLogoTop)
    View ivLogoTop;
    @BindView(ViewIds.ivOvalFaceFrame)
    ImageView ivOvalFaceFrame;
    @BindDimen(Dimens.ivOvalFaceFrameBigPadding)
    int ivOvalFaceFrameBigPadding;
    @BindView(ViewIds.ivSuccessCameraOutline)
    ImageView ivSuccessCameraOutline;
    /**
     * Timers from startTimeout and startPollTimer, kept apart from the UI chains in disposables.
     */
    private CompositeDisposable manualDisposables;
    @BindView(ViewIds.manualCaptureInstructions)
    TextView manualCaptureInstructions;
    private Vibrator vibrator;
    /**
     * Set once the 1-second poll timer fires, and only ever set to true here. Until then the
     * hold-still and face-moved prompts in showFaceState are held back.
     */
    private boolean timerElapsed;
    /**
     * Read from an intent extra in onCreate, defaulting to the front camera, and returned by
     * getRotation2.
     */
    private int cameraFacing;
    @BindView(ViewIds.txtCameraLid)
    TextView txtCameraLid;
    @BindView(ViewIds.txtSpoofWarning)
    TextView txtSpoofWarning;
    @BindView(ViewIds.txtTopMessage)
    TextView txtTopMessage;
    /**
     * True at start and again in applySettings, false after resetCapture. It decides whether
     * maybeStartScan starts automatic capture and whether showCircleGray changes the outline.
     */
    private boolean autoCapture = true;
    /**
     * Volatile so that a frame written in onFrame is seen by whichever thread later subscribes to
     * getCapturedFrames.
     */
    private volatile byte[] lastFrame;
    /**
     * Each shutter tap pushes an item here. onCreate throttles it to one item per 2 seconds, so
     * rapid taps start only one manual capture.
     */
    private final PublishSubject<Object> shutterSubject = PublishSubject.create();
    /**
     * State passed to the previous showFaceState call, starting at NO_FACE. Some cases compare
     * against it so that they act only when the state changes.
     */
    private FaceProcessingUtils.FaceProcessingState lastState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    /**
     * Result kept while the screen is not started. While it is non-null canStartScan refuses to
     * scan, and onStart delivers it through restoreResult.
     */
    private SelfieScanResult pendingResult = null;
    /**
     * Set by onCameraReady. From then on showFeedback returns at once, so face-state prompts no
     * longer change feedbackTxt.
     */
    private boolean feedbackLocked = false;
    /**
     * Set by stopCaptureFlow and cleared by resetCaptureUi. While set, canStartScan refuses to
     * scan and onStart skips initialUiState.
     */
    private boolean captureRequested = false;

    static {
        // Fills the tables before any decode call. This matters because the static start method
        // decodes extra keys before an instance exists.
        initNameKey();
        initTables();
    }

    /**
     * A tag set by setEmptyTag marks a text view whose message should not be replaced when the
     * caller passes skipIfTagged.
     */
    private static boolean hasTag(View target) {
        return target.getTag() != null;
    }

    /**
     * First step of the login chain in onFaceLoginResult. A match without a spoof attempt shows
     * the success outline and returns the server result unchanged. Any other case shows the
     * failure outline and returns a new FaceLoginResult(matched); for example matched = true with
     * spoofAttempt = true still yields a failure whose result carries matched = true.
     */
    private FaceLoginResult buildLoginResult(boolean matched, boolean spoofAttempt, FaceLoginResult result, Object o) {
        cancelCountdown();
        hideDetecting();
        if (matched && !spoofAttempt) {
            ivSuccessCameraOutline.setVisibility(View.VISIBLE);
            fadeOutAndSetText(txtCameraLid, StringIds.loginSuccessMessage, ColorRes.defaultText);
            return result;
        }
        ivFailCameraOutline.setVisibility(View.VISIBLE);
        fadeOutAndSetText(txtCameraLid, StringIds.loginFailedMessage, ColorRes.errorText);
        return new FaceLoginResult(matched);
    }

    /**
     * First step of scheduleRetry. It pauses detection so that no new face states arrive during
     * the roughly four-second retry sequence, vibrates with the false flag and switches to the
     * failure circle.
     */
    private Object showFailureCircle(int messageRes, Object o) {
        stopProcessing();
        VibrationUtils.vibrate(vibrator, false);
        cancelCountdown();
        ivFailCircleCameraOutline.setVisibility(View.VISIBLE);
        ivBaseGrayCircleCameraOutline.setVisibility(View.INVISIBLE);
        fadeOutAndSetText(txtCameraLid, messageRes, ColorRes.errorText);
        hideDetecting();
        return o;
    }

    /**
     * First step of publishDelayed: success outline and success message on the camera lid.
     */
    private Object showSuccessCamera(Object o) {
        cancelCountdown();
        ivSuccessCameraOutline.setVisibility(View.VISIBLE);
        fadeOutAndSetText(txtCameraLid, StringIds.selfieSuccessMessage, ColorRes.defaultText);
        hideDetecting();
        return o;
    }

    /**
     * Applies the capture settings once the base class reports the camera ready. applySettings
     * returns Unit because runWhenReady takes a Kotlin-style function.
     */
    private void startCameraWhenReady() {
        runWhenReady(() -> applySettings());
    }

    /**
     * Last step of publishDelayed. The score goes in as maskConfidence with hasFaceMask FALSE and
     * status 9, and match, spoof and login fields stay null.
     */
    private void publishResult(double score, String croppedFacePath, String fullFacePath, Object o) {
        finishScan(null, null, score, Boolean.FALSE, croppedFacePath, fullFacePath, 9, null);
    }

    /**
     * Without animation the text is simply replaced. With animation the view is hidden first so
     * that the transition started by animateFeedbackIn records the change to VISIBLE below. The
     * text is auto-sized before it is set, and the color is applied last on both paths.
     */
    private void showFeedback(int messageRes, boolean animate, int colorRes) {
        if (feedbackLocked) {
            return;
        }
        if (!animate) {
            TextAutoSizer.autoSizeText(feedbackTxt);
            feedbackTxt.setText(messageRes);
        } else {
            feedbackTxt.setVisibility(View.INVISIBLE);
            TextAutoSizer.autoSizeText(feedbackTxt);
            feedbackTxt.setText(messageRes);
            animateFeedbackIn(feedbackTxt);
        }
        feedbackTxt.setVisibility(View.VISIBLE);
        feedbackTxt.setTextColor(ResourcesCompat.getColor(getResources(), colorRes, null));
    }

    private static void clearTag(View target) {
        target.setTag(null);
    }

    /**
     * If the view has no text yet, the new text is applied directly. Otherwise it fades out for 50
     * ms and the listener applies the new text, which setFeedbackText then fades in for another 50
     * ms.
     */
    private void fadeOutAndSetText(final TextView view, final int textRes, final int colorRes) {
        if (view.getText() == null) {
            applyFeedbackText(view, textRes, colorRes);
            return;
        }
        Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOut.setDuration(50L);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                applyFeedbackText(view, textRes, colorRes);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Stops any animation still running on the view before the new fade starts.
        view.clearAnimation();
        view.startAnimation(fadeOut);
    }

    /**
     * Runs on the UI thread when the presenter reports that capture is done. Setting
     * captureRequested stops maybeStartScan and keeps onStart from resetting the UI. The shutter
     * is disabled and the oval frame hidden, and revealCircle then closes the preview.
     */
    private void stopCaptureFlow() {
        captureRequested = true;
        int[] params = {};
        Object[] out = new Object[1];
        decodeText(null, params, true, out);
        Timber.i(((String) out[0]).intern());
        setShutterEnabled(false);
        ivOvalFaceFrame.setVisibility(View.INVISIBLE);
        revealCircle();
    }

    /**
     * Shows the success outline at once and publishes after 2 seconds. delay moves the stream to a
     * background scheduler, so observeOn brings publishResult back to the main thread.
     */
    private void publishDelayed(double score, String croppedFacePath, String fullFacePath) {
        disposables.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(o -> showSuccessCamera(o)).delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> publishResult(score, croppedFacePath, fullFacePath, o), Timber::e));
    }

    /**
     * Applies the larger padding from resources equally to all four sides of the oval face frame.
     */
    private void applyBigFramePadding(Object o) {
        View frame = ivOvalFaceFrame;
        int padding = ivOvalFaceFrameBigPadding;
        frame.setPadding(padding, padding, padding, padding);
    }

    private static void setEmptyTag(View target) {
        target.setTag(new Object());
    }

    private void clearPendingResult() {
        pendingResult = null;
    }

    // Skips the update when the view is already marked and skipIfTagged is set.
    final void setFeedbackText(TextView textView, int messageRes, int colorRes, boolean skipIfTagged) {
        // Only txtCameraLid has its tag cleared, in resetOutlines, so with skipIfTagged a marked
        // view keeps its message until then.
        if (skipIfTagged && hasTag(textView)) {
            return;
        }
        // Marks the view before writing, so later calls that pass skipIfTagged leave this message
        // in place.
        setEmptyTag(textView);
        textView.setText(messageRes);
        textView.setTextColor(ResourcesCompat.getColor(getResources(), colorRes, null));
        Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        anim.setDuration(50L);
        textView.clearAnimation();
        textView.startAnimation(anim);
    }

    /**
     * Clears captureRequested and reopens the preview; the end listener of revealPreview then
     * restarts scanning and enables the shutter. Afterwards the lid text is emptied.
     */
    private void resetCaptureUi() {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, true, out);
        Timber.i(((String) out[0]).intern());
        captureRequested = false;
        revealPreview();
        txtCameraLid.setText("");
    }

    /**
     * Enables automatic capture and starts the presenter without automatic mode yet;
     * maybeStartScan later calls startCapture(true). Faces are not saved locally.
     */
    private Unit applySettings() {
        autoCapture = true;
        presenter.startCapture(false);
        presenter.setSaveFaceLocally(false);
        return Unit.INSTANCE;
    }

    /**
     * If no face state cancels it within 5 seconds, onAutoCaptureTimeout shows the no-face prompt.
     * The assignment lets cancelCountdown dispose exactly this timer.
     */
    private void startTimeout() {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, false, out);
        Timber.d(((String) out[0]).intern());
        Disposable timer = countdownDisposable = Observable.timer(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticks -> onAutoCaptureTimeout(ticks), Timber::e);
        manualDisposables.add(timer);
    }

    /**
     * Disposes only a timer that is still running, so calling it repeatedly is harmless. The
     * string built by decodeChars is only logged.
     */
    private void cancelCountdown() {
        Disposable countdown = countdownDisposable;
        if (countdown != null && !countdown.isDisposed()) {
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = 35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int offset = 201 - TextUtils.indexOf("", '0');
            Object[] out = new Object[1];
            decodeChars(key, length, offset, out);
            Timber.d(((String) out[0]).intern());
            countdownDisposable.dispose();
        }
    }

    /**
     * When the screen is not started, the values are stored through setPendingResult without
     * images or HMACs and nothing is delivered. Otherwise both image files are decoded,
     * Base64-encoded and HMAC-signed, a SUCCESS result is stored on the shared SDK instance, and
     * the presenter receives either an id-only result (the login transaction id, or null) or the
     * full result. Clearing pendingResult afterwards keeps restoreResult from delivering it again.
     */
    private void finishScan(Boolean faceMatched, Boolean spoofAttempt, double maskConfidence, Boolean hasFaceMask,
            String croppedFacePath, String fullFacePath, int status, FaceLoginResult faceLoginResult) {
        if (!hasFaceDetectorSupport()) {
            setPendingResult(faceMatched, spoofAttempt, hasFaceMask, maskConfidence, croppedFacePath, fullFacePath,
                    status, faceLoginResult);
            return;
        }
        String croppedBase64 = BitmapUtils.getBase64FromBitmap(BitmapFactory.decodeFile(croppedFacePath));
        String fullFrameBase64 = BitmapUtils.getBase64FromBitmap(BitmapFactory.decodeFile(fullFacePath));
        SelfieScanResult result = new SelfieScanResult(ResultCode.SUCCESS, null, -1.0, faceMatched, -1.0,
                spoofAttempt, maskConfidence, hasFaceMask, croppedFacePath, fullFacePath, status,
                BitmapUtils.generateHmacFromString(croppedBase64), croppedBase64,
                BitmapUtils.generateHmacFromString(fullFrameBase64), fullFrameBase64, faceLoginResult);
        IncodeWelcome.getInstance().setSelfieScanResult(result);
        if (IncodeWelcome.getInstance().isResultIdOnly()) {
            presenter.deliverSelfieResult(SelfieScanResultFactory.createSelfieScanResult(
                    faceLoginResult == null ? null : faceLoginResult.transactionId));
        } else {
            presenter.deliverSelfieResult(result);
        }
        clearPendingResult();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bottom layout keeps the space of the text.
     */
    private void hideFeedback() {
        View feedback = this.feedbackTxt;
        feedback.setVisibility(View.INVISIBLE);
    }

    /**
     * Fired once by the 1-second timer from startPollTimer.
     */
    private void onTimerTick(Long tick) {
        timerElapsed = true;
    }

    /**
     * Scanning may start only when no result is waiting for delivery and capture has not already
     * finished.
     */
    private boolean canStartScan() {
        return pendingResult == null && !captureRequested;
    }

    /**
     * Final subscriber of the retry chain; by this point resetOutlines has done all the work.
     */
    private static void onRetryFinished(Object o) {
    }

    /**
     * Sets full brightness for this window only; a null window is skipped.
     */
    private void setMaxBrightness() {
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = 1.0F;
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * First step of scheduleFailure: failure outline and the presenter's message in red on the
     * camera lid.
     */
    private Object showFailureCamera(int messageRes, Object o) {
        cancelCountdown();
        ivFailCameraOutline.setVisibility(View.VISIBLE);
        fadeOutAndSetText(txtCameraLid, messageRes, ColorRes.errorText);
        hideDetecting();
        return o;
    }

    /**
     * Last step of scheduleRetry. Clearing the lid's tag lets later setFeedbackText calls write
     * there again even with skipIfTagged.
     */
    private Object resetOutlines(Object o) {
        resetCaptureUi();
        clearTag(txtCameraLid);
        ivGrayCircleCameraOutline.setVisibility(View.VISIBLE);
        return o;
    }

    /**
     * First step of scheduleScoreResult. The same error message goes to feedbackTxt, unless
     * feedbackLocked is set, and to the lid.
     */
    private Object showErrorFeedback(Object o) {
        cancelCountdown();
        int messageRes = StringIds.selfieErrorMessage;
        int colorRes = ColorRes.errorText;
        showFeedback(messageRes, false, colorRes);
        ivFailCameraOutline.setVisibility(View.VISIBLE);
        fadeOutAndSetText(txtCameraLid, messageRes, colorRes);
        hideDetecting();
        return o;
    }

    // Failure circle, then the gray circle, then the preview is revealed again.
    private void scheduleRetry(int messageRes) {
        CompositeDisposable composite = this.disposables;
        // The failure circle appears at once, the gray circle about 3 seconds later and the reset
        // about 1 second after that. Each delay leaves the main thread, so every map step is
        // brought back with observeOn.
        Observable failure = Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(o -> showFailureCircle(messageRes, o));
        TimeUnit unit = TimeUnit.SECONDS;
        composite.add(failure.delay(3L, unit).observeOn(AndroidSchedulers.mainThread()).map(o -> showCircleGray(o)).delay(1L, unit).observeOn(AndroidSchedulers.mainThread())
                .map(o -> resetOutlines(o)).subscribe(o -> onRetryFinished(o), error -> Timber.e((Throwable) error)));
    }

    /**
     * Shows the upload-success outline and, 1 second later, sends the upload result.
     */
    private void scheduleUpload(double score, Boolean hasFaceMask, String croppedFacePath, String fullFacePath,
            int status) {
        disposables.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(o -> showSuccessOutline(o))
                .delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> sendUploadResult(score, hasFaceMask, croppedFacePath, fullFacePath, status, o), Timber::e));
    }

    /**
     * Starts a delayed transition on bottomContainer, so the visibility and text changes that
     * showFeedback makes right after this call are animated.
     */
    private void animateFeedbackIn(View target) {
        TransitionSet transition = (TransitionSet) TransitionInflater.from(this).inflateTransition(TransitionIds.feedbackChange);
        transition.addTarget(target);
        TransitionManager.beginDelayedTransition(bottomContainer, transition);
    }

    private void showFeedbackText(int messageRes, boolean animate) {
        showFeedback(messageRes, animate, ColorRes.defaultText);
    }

    /**
     * In manual capture mode (autoCapture false) this step changes nothing and the failure circle
     * stays until the next face state hides it.
     */
    private Object showCircleGray(Object o) {
        if (autoCapture) {
            ivFailCircleCameraOutline.setVisibility(View.INVISIBLE);
            ivGrayCircleCameraOutline.setVisibility(View.VISIBLE);
            fadeOutAndSetText(txtCameraLid, StringIds.tryAgainMessage, ColorRes.defaultText);
        }
        return o;
    }

    /**
     * Positive choice in the cancel dialog opened by onBackPressed.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        onCancelled();
    }

    /**
     * Logs a decoded message and removes the detecting outline through hideView.
     */
    private void hideDetecting() {
        char key = (char) (View.combineMeasuredStates(0, 0) + 18474);
        int length = 29 - MotionEvent.axisFromString("");
        int offset = TextUtils.lastIndexOf("", '0') + 90;
        Object[] out = new Object[1];
        decodeChars(key, length, offset, out);
        Timber.i(((String) out[0]).intern());
        hideView(ivDetectingCameraOutline);
    }

    /**
     * One-way switch; nothing in this class sets feedbackLocked back to false.
     */
    private void markFeedbackLocked() {
        feedbackLocked = true;
    }

    /**
     * clearAnimation is needed because fadeInOutline uses setFillAfter. Without it the faded-in
     * state would keep drawing, and GONE alone would not stop the running animation.
     */
    private static void hideView(View target) {
        float maxVolume = AudioTrack.getMaxVolume();
        int length = Color.rgb(0, 0, 0) + 16777244;
        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 147;
        Object[] out = new Object[1];
        decodeChars((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), length, offset, out);
        Timber.i(((String) out[0]).intern());
        target.clearAnimation();
        target.setVisibility(View.GONE);
    }

    /**
     * Message resource chosen by the presenter; initialUiState shows it on the camera lid.
     */
    final int getRecognitionType() {
        return presenter.getProcessingMessage();
    }

    /**
     * Runs 2 seconds after onStart. It replays the stored values through finishScan, which checks
     * the lifecycle again and stores a new pending result if the screen is still not started.
     */
    private void restoreResult(Object o) {
        SelfieScanResult result = this.pendingResult;
        // An earlier restart's restore may have delivered it already.
        if (result == null) {
            return;
        }
        finishScan(result.isFaceMatched, result.isSpoofAttempt, result.maskConfidence, result.hasFaceMask,
                result.croppedSelfieImgPath, result.fullFrameSelfieImgPath, result.status, result.faceLoginResult);
        onPendingResultDelivered();
    }

    /**
     * Image Base64 strings and HMACs are left null here because finishScan computes them from the
     * file paths when it delivers.
     */
    private void setPendingResult(Boolean faceMatched, Boolean spoofAttempt, Boolean hasFaceMask,
            double maskConfidence, String croppedFacePath, String fullFacePath, int status,
            FaceLoginResult faceLoginResult) {
        pendingResult = new SelfieScanResult(ResultCode.SUCCESS, null, -1.0, faceMatched, -1.0, spoofAttempt,
                maskConfidence, hasFaceMask, croppedFacePath, fullFacePath, status, null, null, null, null,
                faceLoginResult);
    }

    /**
     * Reached through the throttled shutterSubject, so at most one manual capture starts every 2
     * seconds.
     */
    private void onShutterEvent(Object o) {
        presenter.captureManually();
    }

    /**
     * Shows the failure outline and, 3 seconds later, sends the failure event and result.
     */
    private void scheduleFailure(Boolean hasFaceMask, boolean spoofAttempt, String croppedFacePath,
            String fullFacePath, int status, int messageRes) {
        disposables.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(o -> showFailureCamera(messageRes, o)).delay(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> sendFailureEvent(spoofAttempt, hasFaceMask, croppedFacePath, fullFacePath, status, o),
                        Timber::e));
    }

    /**
     * The shutter animates in first, and the manual-capture instructions start only when the
     * shutter animation ends, so the two play one after the other.
     */
    private void showIntro() {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, true, out);
        Timber.d(((String) out[0]).intern());
        Animation shutterIn = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.shutterEnter);
        final Animation instructionsIn = AnimationUtils.loadAnimation(getApplicationContext(),
                AnimRes.instructionsEnter);
        shutterIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                manualCaptureInstructions.startAnimation(instructionsIn);
                manualCaptureInstructions.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        btnShutter.startAnimation(shutterIn);
        btnShutter.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the preview with a circular reveal centered on circleMainAnchor in previewContainer's
     * coordinates. For example, with the anchor at left 100 and width 200 and the container at
     * left 20, cx = 100 + 100 - 20 = 180. The radius grows from 0 to half the circle diameter in
     * 200 ms.
     */
    private void revealPreview() {
        char key = (char) (View.combineMeasuredStates(0, 0) + 20457);
        int length = 27 - KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = 176 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeChars(key, length, offset, out);
        Timber.i(((String) out[0]).intern());
        int cx = circleMainAnchor.getLeft() + circleMainAnchor.getWidth() / 2 - previewContainer.getLeft();
        int cy = circleMainAnchor.getTop() + circleMainAnchor.getHeight() / 2 - previewContainer.getTop();
        final int radius = circleCameraDiameter / 2;
        Animator anim = ViewAnimationUtils.createCircularReveal(previewContainer, cx, cy, 0.0F, radius);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(200L);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                circularCameraOverlay.setCircleRadius(radius);
                circularCameraOverlay.setVisibility(View.VISIBLE);
                ivOvalFaceFrame.setVisibility(View.VISIBLE);
                // Scanning restarts only after the circle is fully open, and canStartScan still
                // applies.
                maybeStartScan();
                setShutterEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Made visible at the start so the growing circle is drawn.
                previewContainer.setVisibility(View.VISIBLE);
            }
        });
        anim.start();
    }

    /**
     * Fired when the 5-second countdown from startTimeout was not cancelled. It shows the no-face
     * prompt animated, unless feedbackLocked is set.
     */
    private void onAutoCaptureTimeout(Long tick) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, true, out);
        Timber.d(((String) out[0]).intern());
        showFeedbackText(StringIds.noFaceTimeoutMessage, true);
    }

    /**
     * Same check as cancelCountdown, used from onDestroy; only the logged text differs.
     */
    private void cancelCountdownIfRunning() {
        Disposable countdown = countdownDisposable;
        if (countdown != null && !countdown.isDisposed()) {
            char key = (char) View.MeasureSpec.getMode(0);
            int length = 35 - (ViewConfiguration.getTapTimeout() >> 16);
            int offset = 202 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeChars(key, length, offset, out);
            Timber.d(((String) out[0]).intern());
            countdownDisposable.dispose();
        }
    }

    /**
     * Error handler of the shutter subscription; it logs the error together with a decoded
     * message.
     */
    private static void logError(Throwable error) {
        char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62985);
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
        int offset = 265 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out = new Object[1];
        decodeChars(key, length, offset, out);
        Timber.e(error, ((String) out[0]).intern());
    }

    /**
     * Builds a string of length characters from charTable starting at offset. Each source
     * character goes through a static method found by reflection (int to long), and the result
     * goes through a second one together with the position, charKey and key; the long is stored. A
     * second pass narrows every long to a char. Found methods are cached in ReflectionCache.cache
     * under fixed integer keys, so reflection runs once per process. offset + length must stay
     * within charTable.
     */
    private static void decodeChars(char key, int length, int offset, Object[] out) {
        try {
            TimeoutHolder holder = new TimeoutHolder();
            long[] values = new long[length];
            holder.index = 0;
            // The body never increments holder.index itself; the loop advances only through the
            // reflected call that receives holder further down.
            while (holder.index < length) {
                int index = holder.index;
                char encoded = charTable[offset + index];
                Map<Integer, Object> cache = ReflectionCache.cache;
                long first;
                try {
                    Object[] args = {(int) encoded};
                    Object method = cache.get(-133930281);
                    if (method == null) {
                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 984;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(classId,
                                46 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (13182 - TextUtils.indexOf("", "", 0, 0)));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 31, zero, zero, name);
                        method = type.getMethod((String) name[0], int.class);
                        cache.put(-133930281, method);
                    }
                    first = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Reflection wraps failures of the called method in InvocationTargetException,
                    // so the cause, when present, is rethrown instead of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                long position = holder.index;
                long seed = charKey;
                long second;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = first;
                    Object method = cache.get(-606456589);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0) + 1342,
                                TextUtils.indexOf("", "", 0, 0) + 38,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37154));
                        Class<?>[] types = new Class<?>[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = type.getMethod("", types);
                        cache.put(-606456589, method);
                    }
                    second = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                values[index] = second;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        int classId = Drawable.resolveOpacity(0, 0) + 1048;
                        int classLength = TextUtils.getOffsetAfter("", 0) + 19;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(classId, classLength,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        - 1));
                        byte nameSeedByte = (byte) (nameKey[2] + 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(nameSeedByte, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Second pass: it turns the stored longs into chars and again advances holder.index
            // through the same cached method.
            char[] chars = new char[length];
            holder.index = 0;
            while (holder.index < length) {
                int index = holder.index;
                // The cast keeps only the low 16 bits of each stored long.
                chars[index] = (char) (int) values[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(1048 - View.MeasureSpec.getSize(0),
                                18 - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.indexOf("", '0') + 1));
                        byte nameSeedByte = (byte) (nameKey[2] + 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(nameSeedByte, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows any failure unchecked and unchanged, so callers see the original exception
            // type.
            throw rethrow(thrown);
        }
    }

    /**
     * Closes the failed-attempt screen event that showFaceMetrics opened. The result has
     * faceMatched FALSE and maskConfidence -1.
     */
    private void sendFailureEvent(boolean spoofAttempt, Boolean hasFaceMask, String croppedFacePath,
            String fullFacePath, int status, Object o) {
        EventUtils.sendScreenClosed(getEventRepository(), ScreenName.SELFIE_ATTEMPT_FAILED, Modules.SELFIE);
        finishScan(Boolean.FALSE, spoofAttempt, -1.0, hasFaceMask, croppedFacePath, fullFacePath, status, null);
    }

    /**
     * The reverse of revealPreview: the circle shrinks from half the diameter to 0 in 200 ms, and
     * the container is hidden once it is closed.
     */
    private void revealCircle() {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, false, out);
        Timber.i(((String) out[0]).intern());
        int cx = circleMainAnchor.getLeft() + circleMainAnchor.getWidth() / 2 - previewContainer.getLeft();
        int cy = circleMainAnchor.getTop() + circleMainAnchor.getHeight() / 2 - previewContainer.getTop();
        int radius = circleCameraDiameter / 2;
        Animator anim = ViewAnimationUtils.createCircularReveal(previewContainer, cx, cy, radius, 0.0F);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(200L);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                previewContainer.setVisibility(View.INVISIBLE);
            }
        });
        anim.start();
    }

    // True when the score is missing or at or above the spoof threshold.
    private static boolean isScoreAcceptable(double score) {
        // -1.0 means no score and is treated as acceptable. Otherwise 0.3 gives false and 0.5 or
        // 0.8 gives true.
        if (score == -1.0) {
            return true;
        }
        return score >= MAX_SPOOF_THRESHOLD;
    }

    /**
     * Removes the get-ready outline, shows the gray circle over a hidden base circle and hides the
     * feedback text.
     */
    private void showIdleOutline() {
        hideView(ivGetReadyCameraOutline);
        ivGrayCircleCameraOutline.setVisibility(View.VISIBLE);
        ivBaseGrayCircleCameraOutline.setVisibility(View.INVISIBLE);
        hideFeedback();
    }

    /**
     * After 1 second onTimerTick sets timerElapsed, which releases the hold-still and face-moved
     * prompts.
     */
    private void startPollTimer() {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, false, out);
        Timber.d(((String) out[0]).intern());
        Disposable timer = pollDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onTimerTick(tick), Timber::e);
        manualDisposables.add(timer);
    }

    /**
     * params holds start, length, shift and rotation at indexes 0 to 3. textTable is first mapped
     * character by character through a reflected method. Then the slice from start is taken, and
     * if text is not null each character is mapped again depending on the mask byte at its
     * position and on the previous output character. After that the slice is rotated, optionally
     * reversed, and shift is subtracted from every character.
     */
    private static void decodeText(String text, int[] params, boolean reverse, Object[] out) {
        try {
            // A null text skips the whole masking step below.
            byte[] mask = text != null ? text.getBytes("") : null;
            LanguageHolder holder = new LanguageHolder();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = textTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char encoded = table[i];
                    char plain;
                    try {
                        Object[] args = {(int) encoded};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1810493880);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.resolveClass(
                                    ExpandableListView.getPackedPositionGroup(0L) + 928,
                                    TextUtils.getTrimmedLength("") + 37,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte seed = (byte) (nameSeed - 5);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(seed, zero, zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1810493880, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decoded[i] = plain;
                }
                table = decoded;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (mask != null) {
                char[] result = new char[length];
                holder.position = 0;
                char previous = '\0';
                while (holder.position < length) {
                    int position = holder.position;
                    char current = chars[position];
                    char plain;
                    // A mask byte of 1 selects one of two cached two-argument methods; any other
                    // value selects the other.
                    if (mask[position] == 1) {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1060317447);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.resolveClass(
                                        190 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        38 - KeyEvent.normalizeMetaState(0),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 52, zero, zero, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                cache.put(1060317447, method);
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1587784126);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class<?> type = (Class<?>) ReflectionCache.resolveClass(316
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43,
                                        (char) (24827 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, zero, zero, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                cache.put(-1587784126, method);
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    result[position] = plain;
                    // Each mapped character feeds into the next one, so the output at a position
                    // depends on every earlier position.
                    previous = result[holder.position];
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-2059926071);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.resolveClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 142,
                                    18 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (8228 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                            byte seed = (byte) (nameSeed & 5);
                            byte offset = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeName(seed, offset, offset, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-2059926071, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                chars = result;
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab":
            // copy[0..1] moves to the end and copy[2..4] to the front.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                holder.position = 0;
                while (holder.position < length) {
                    reversed[holder.position] = chars[length - holder.position - 1];
                    holder.position++;
                }
                chars = reversed;
            }
            // Subtracts params[2] from each character; with shift 0 or less the characters stay as
            // they are.
            if (shift > 0) {
                for (holder.position = 0; holder.position < length; holder.position++) {
                    chars[holder.position] -= params[2];
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer before any name is decoded.
     */
    static void initNameKey() {
        nameKey = new byte[]{};
        nameSeed = 59;
    }

    /**
     * Writes length bytes, where length = 1 - 3 * lengthFactor. The first byte is seed + 67, and
     * each next byte adds nameKey[index] to the previous value, with index starting at offset * 4
     * + 4. With lengthFactor 0 only one byte is written and nameKey is never read; -2 gives seven
     * bytes.
     */
    private static void decodeName(short seed, int offset, int lengthFactor, Object[] out) {
        int value = seed + 67;
        int length = 1 - lengthFactor * 3;
        int index = offset * 4 + 4;
        byte[] key = nameKey;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position = 0;
        if (key == null) {
            value = index + last;
            index++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This constructor takes each byte as the low 8 bits of a char whose high byte is
                // 0.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = key[index];
            position++;
            index++;
            value += step;
        }
    }

    /**
     * First step of scheduleUpload: success outline with the upload-success message.
     */
    private Object showSuccessOutline(Object o) {
        cancelCountdown();
        ivSuccessCameraOutline.setVisibility(View.VISIBLE);
        fadeOutAndSetText(txtCameraLid, StringIds.uploadSuccessMessage, ColorRes.defaultText);
        hideDetecting();
        return o;
    }

    /**
     * Closes the upload-progress screen event. spoofAttempt is score > 0.5; for example 0.7 gives
     * true and 0.5 gives false. maskConfidence is passed as -1.
     */
    private void sendUploadResult(double score, Boolean hasFaceMask, String croppedPath, String fullFramePath,
            int status, Object o) {
        EventUtils.sendScreenClosed(getEventRepository(), ScreenName.SELFIE_UPLOAD_PROGRESS, Modules.SELFIE);
        boolean spoofAttempt = score > MAX_SPOOF_THRESHOLD;
        finishScan(null, spoofAttempt, -1.0, hasFaceMask, croppedPath, fullFramePath, status, null);
    }

    /**
     * Puts the screen into its first visible state: preview, overlay, oval frame and gray circle
     * shown, every result outline hidden, and the presenter's message on the lid.
     */
    private void initialUiState() {
        circularCameraOverlay.setCircleDiameter(circleCameraDiameter);
        circularCameraOverlay.setVisibility(View.VISIBLE);
        previewContainer.setVisibility(View.VISIBLE);
        ivOvalFaceFrame.setVisibility(View.VISIBLE);
        ivGrayCircleCameraOutline.setVisibility(View.VISIBLE);
        ivBaseGrayCircleCameraOutline.setVisibility(View.INVISIBLE);
        ivSuccessCameraOutline.setVisibility(View.INVISIBLE);
        ivFailCircleCameraOutline.setVisibility(View.INVISIBLE);
        ivFailCameraOutline.setVisibility(View.INVISIBLE);
        hideView(ivDetectingCameraOutline);
        hideView(ivGetReadyCameraOutline);
        txtCameraLid.setText(getRecognitionType());
        hideFeedback();
    }

    /**
     * Shows the error feedback and, 1 second later, publishes the score with hasFaceMask TRUE.
     */
    private void scheduleScoreResult(double score, String croppedFacePath, String fullFramePath) {
        disposables.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(o -> showErrorFeedback(o))
                .delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> publishSuccess(score, croppedFacePath, fullFramePath, o), Timber::e));
    }

    /**
     * Fills the tables used by decodeChars and decodeText; called from the static initializer.
     */
    static void initTables() {
        charTable = new char[]{};
        charKey = 9083780176777566557L;
        textTable = new char[]{};
    }

    /**
     * Counterpart of publishResult that reports hasFaceMask TRUE, again with status 9.
     */
    private void publishSuccess(double score, String croppedFacePath, String fullFacePath, Object o) {
        finishScan(null, null, score, Boolean.TRUE, croppedFacePath, fullFacePath, 9, null);
    }

    /**
     * Passes false for skipIfTagged, so the text is written even when the view is marked.
     */
    private void applyFeedbackText(TextView view, int textRes, int colorRes) {
        setFeedbackText(view, textRes, colorRes, false);
    }

    private void setShutterEnabled(boolean value) {
        btnShutter.setEnabled(value);
    }

    /**
     * Delivers with status 0 and maskConfidence -1, passing the login result chosen by
     * buildLoginResult.
     */
    private void publishLoginResult(boolean matched, boolean spoofAttempt, Boolean hasMask, String croppedPath,
            String fullFramePath, FaceLoginResult faceLoginResult) {
        finishScan(matched, spoofAttempt, -1.0, hasMask, croppedPath, fullFramePath, 0, faceLoginResult);
    }

    /**
     * Passes the face region, in fractions of the preview, to the presenter.
     */
    public void applyFaceRegion(FloatRect region) {
        presenter.setFaceBounds(region);
    }

    /**
     * Shows the detecting outline with a fade; starting the actual capture is left to the callers.
     */
    protected void triggerCapture() {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, true, out);
        Timber.i(((String) out[0]).intern());
        fadeInOutline(ivDetectingCameraOutline);
    }

    /**
     * GONE, not INVISIBLE, so the shutter and instructions give up their layout space.
     */
    @Override
    public void showProgress(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        btnShutter.setVisibility(visibility);
        manualCaptureInstructions.setVisibility(visibility);
    }

    /**
     * Hides the gray circle and fades the target in. setFillAfter keeps the end frame on screen,
     * and the base gray circle appears behind it.
     */
    protected void fadeInOutline(View target) {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 23378);
        int length = View.combineMeasuredStates(0, 0) + 28;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 119;
        Object[] out = new Object[1];
        decodeChars(key, length, offset, out);
        Timber.i(((String) out[0]).intern());
        ivGrayCircleCameraOutline.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(this, AnimRes.outlineEnter);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        target.startAnimation(anim);
        target.setVisibility(View.VISIBLE);
        ivBaseGrayCircleCameraOutline.setVisibility(View.VISIBLE);
    }

    /**
     * Starts automatic capture only when canStartScan allows it and autoCapture is on; otherwise
     * nothing happens.
     */
    public void maybeStartScan() {
        if (!canStartScan()) {
            return;
        }
        if (autoCapture) {
            presenter.startCapture(true);
        }
    }

    public void stopProcessing() {
        presenter.pauseDetection();
    }

    /**
     * Order after the base call: try to start scanning, record the camera-opened event, start the
     * 5-second no-face countdown and the 1-second poll timer, then raise brightness.
     */
    @Override
    public void showCapturing() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = AndroidCharacter.getMirror('0') - 20;
        int offset = 237 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out = new Object[1];
        decodeChars((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33711), length, offset,
                out);
        Timber.d(((String) out[0]).intern());
        super.showCapturing();
        maybeStartScan();
        EventUtils.sendCameraOpenedEvent(IncodeWelcome.getInstance().getSdkComponent().getRepository(),
                Event.CAMERA_SELFIE, getModules(), getScreenName(), cameraId);
        startTimeout();
        startPollTimer();
        setMaxBrightness();
    }

    @Override
    public CameraPreviewType getPreviewType() {
        return CameraPreviewType.FIXED_WIDTH;
    }

    /**
     * Upload is chosen only when isScoreAcceptable is false and status is 0. For example, score
     * 0.2 with status 0 uploads, while 0.8 or -1 fails with spoof = true, and so does any nonzero
     * status. The failure path opens the failed-attempt screen event, which sendFailureEvent later
     * closes.
     */
    @Override
    public void showFaceMetrics(double score, Boolean hasFaceMask, String croppedPath, String fullFramePath,
            int status, int messageRes) {
        boolean spoof = isScoreAcceptable(score);
        if (!spoof && status == 0) {
            scheduleUpload(score, hasFaceMask, croppedPath, fullFramePath, status);
            return;
        }
        EventUtils.sendScreenOpened(getEventRepository(), ScreenName.SELFIE_ATTEMPT_FAILED, Modules.SELFIE);
        scheduleFailure(hasFaceMask, spoof, croppedPath, fullFramePath, status, messageRes);
    }

    /**
     * A confidence at or below the configured mask threshold goes to publishDelayed (hasFaceMask
     * FALSE, 2 seconds). A higher one shows error feedback and publishes with hasFaceMask TRUE
     * after 1 second.
     */
    @Override
    public void showScore(double maskConfidence, String croppedPath, String fullFramePath) {
        if (maskConfidence <= IncodeWelcome.getInstance().getConfig().getMaskThreshold()) {
            publishDelayed(maskConfidence, croppedPath, fullFramePath);
            return;
        }
        scheduleScoreResult(maskConfidence, croppedPath, fullFramePath);
    }

    @Override
    public void showFaceState(FaceProcessingUtils.FaceProcessingState state) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeText("", params, true, out);
        Timber.i(((String) out[0]).intern(), state);
        // The failure circle is hidden for every state, so a new state clears a retry's failure
        // circle.
        ivFailCircleCameraOutline.setVisibility(View.INVISIBLE);
        // The state's ordinal is mapped through a switch-map array to the case numbers below.
        switch (SelfieActivity$FaceStateSwitchMap.$SwitchMap$com$incode$welcome_sdk$commons$utils$FaceProcessingUtils$FaceProcessingState[state.ordinal()]) {
            case 1:
                showIdleOutline();
                cancelCountdown();
                // Vibration and the detecting outline happen only on the first call in this state,
                // not on repeats.
                if (lastState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    hideFeedback();
                    triggerCapture();
                    VibrationUtils.vibrate(vibrator, true);
                }
                break;
            case 2:
            case 3:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.centerFaceMessage, false);
                break;
            case 4:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.moveCloserMessage, false);
                break;
            case 5:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.moveAwayMessage, false);
                break;
            case 6:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.tooDarkMessage, false);
                break;
            case 7:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.lookStraightMessage, false);
                break;
            case 8:
                // Held back until the poll timer has fired, so the prompt does not flash during
                // the first second.
                if (timerElapsed) {
                    showIdleOutline();
                    cancelCountdown();
                    showFeedbackText(StringIds.holdStillMessage, false);
                }
                break;
            case 9:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.multipleFacesMessage, false);
                break;
            case 10:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.removeGlassesMessage, false);
                break;
            case 11:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.removeMaskMessage, false);
                break;
            case 12:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.removeHatMessage, false);
                break;
            case 13:
                showIdleOutline();
                cancelCountdown();
                showFeedbackText(StringIds.eyesClosedMessage, false);
                break;
            case 14:
                // Acts only on the change into this state: it resets the outlines and restarts the
                // 5-second no-face countdown.
                if (lastState != FaceProcessingUtils.FaceProcessingState.NO_FACE) {
                    showIdleOutline();
                    hideDetecting();
                    ivGrayCircleCameraOutline.setVisibility(View.VISIBLE);
                    ivBaseGrayCircleCameraOutline.setVisibility(View.INVISIBLE);
                    cancelCountdown();
                    startTimeout();
                }
                break;
            case 15:
                EventUtils.sendScreenOpened(getEventRepository(), ScreenName.SELFIE_UPLOAD_PROGRESS, Modules.SELFIE);
                // Posted to the UI thread because it drives views and animations.
                runOnUiThread(() -> stopCaptureFlow());
                break;
            case 16:
                cancelCountdown();
                showFeedbackText(StringIds.tooBrightMessage, false);
                break;
            case 17:
                cancelCountdown();
                showFeedbackText(StringIds.getReadyMessage, false);
                VibrationUtils.vibrate(vibrator, true);
                fadeInOutline(ivGetReadyCameraOutline);
                break;
            case 18:
                if (timerElapsed) {
                    showIdleOutline();
                    cancelCountdown();
                    showFeedbackText(StringIds.faceMovedMessage, false);
                }
                break;
            default:
                break;
        }
        // Updated after the switch, so the checks above compare against the previous state.
        lastState = state;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onFaceLoginResult(boolean matched, boolean spoofAttempt, Boolean hasMask, String croppedPath,
            String fullFramePath, FaceLoginResult result) {
        // Shows the login outcome at once and delivers it 1 second later. The value returned by
        // buildLoginResult is what publishLoginResult receives.
        disposables.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(o -> buildLoginResult(matched, spoofAttempt, result, o)).delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResult -> publishLoginResult(matched, spoofAttempt, hasMask, croppedPath, fullFramePath,
                        loginResult), Timber::e));
    }

    @Override
    public Modules getModules() {
        return Modules.SELFIE;
    }

    @Override
    public void applyHorizontalAngle(float value, boolean bigPadding) {
        // The base class handles the angle; the larger frame padding is applied on the main thread
        // only when bigPadding is set.
        super.applyHorizontalAngle(value, bigPadding);
        if (bigPadding) {
            disposables.add(Observable.just(new Object()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> applyBigFramePadding(o), Timber::e));
        }
    }

    @Override
    public void showMessage(String croppedPath, String fullFramePath) {
        // Delivers a bare result with status 0 and no match, spoof or mask values.
        finishScan(null, null, -1.0, null, croppedPath, fullFramePath, 0, null);
    }

    @Override
    public void showCountdown(int messageRes) {
        txtTopMessage.setText(messageRes);
        txtTopMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares manual capture: idle outlines, feedback locked and hidden, detecting and get-ready
     * outlines removed. resetCaptureUi then reopens the preview, and showIntro animates in the
     * shutter and instructions.
     */
    @Override
    public void onCameraReady() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = 31 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 57;
        Object[] out = new Object[1];
        decodeChars((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                length, offset, out);
        Timber.d(((String) out[0]).intern());
        showIdleOutline();
        markFeedbackLocked();
        hideFeedback();
        hideDetecting();
        hideView(ivGetReadyCameraOutline);
        resetCaptureUi();
        showIntro();
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.SELFIE_CAMERA_CAPTURE;
    }

    @Override
    public void resetCapture() {
        // Makes maybeStartScan skip automatic capture and makes showCircleGray do nothing.
        autoCapture = false;
    }

    @Override
    public void onCancelled() {
        // Cancellation uses -2.0 and -2 in the numeric fields, distinct from the -1 used for
        // missing scores.
        presenter.deliverSelfieResult(new SelfieScanResult(ResultCode.USER_CANCELLED, null, -2.0, null, -2.0, null,
                -2.0, null, null, null, -2));
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.selfieActivity);
    }

    /**
     * Returns the camera facing read from the intent in onCreate.
     */
    @Override
    public int getRotation2() {
        return cameraFacing;
    }

    @Override
    public boolean isScreenRecordingEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The dialog's positive choice ends in onCancelled, which delivers a user-cancelled
        // result.
        showCancelDialog((dialog, which) -> onCancelConfirmed(dialog, which));
    }

    @OnClick(ViewIds.btnShutter)
    public void onBtnShutter() {
        // Disables the button for a while, on top of the 2-second throttle on shutterSubject.
        ButtonDebouncer.disableLong(btnShutter);
        triggerCapture();
        shutterSubject.onNext(new Object());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter must be injected first, because the setters below write the intent
        // settings into it.
        SelfiePresenter.Builder builder = SelfiePresenter.newBuilder();
        builder.setConfig(IncodeWelcome.getInstance().getSdkComponent());
        builder.setModule(new SelfieStateHolder(this));
        builder.build().inject(this);
        Intent intent = getIntent();
        float pointLength = PointF.length(0.0F, 0.0F);
        char modeKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int modeLength = 9 - (ViewConfiguration.getScrollBarSize() >> 8);
        int modeOffset = KeyEvent.keyCodeFromString("");
        Object[] modeName = new Object[1];
        decodeChars(modeKey, modeLength, modeOffset, modeName);
        // Each extra is read under a key built by the same decode call that start uses to write
        // it, so both sides agree on the keys.
        SelfieScan.Mode mode = (SelfieScan.Mode) intent.getSerializableExtra(((String) modeName[0]).intern());
        presenter.setMode(mode);
        int[] recognitionParams = {};
        Object[] recognitionName = new Object[1];
        decodeText("", recognitionParams, false, recognitionName);
        presenter.setFaceRecognitionMode((SelfieScan.FaceRecognitionMode) getIntent()
                .getSerializableExtra(((String) recognitionName[0]).intern()));
        char livenessKey = (char) (TextUtils.indexOf("", '0') + 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int livenessLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25;
        int livenessOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
        Object[] livenessName = new Object[1];
        decodeChars(livenessKey, livenessLength, livenessOffset, livenessName);
        presenter.setLivenessDetectionMode((SelfieScan.LivenessDetectionMode) getIntent()
                .getSerializableExtra(((String) livenessName[0]).intern()));
        int[] faceAuthParams = {};
        Object[] faceAuthName = new Object[1];
        decodeText("", faceAuthParams, true, faceAuthName);
        presenter.setFaceAuthMode((SelfieScan.FaceAuthMode) getIntent()
                .getSerializableExtra(((String) faceAuthName[0]).intern()));
        int[] customerParams = {};
        Object[] customerName = new Object[1];
        decodeText("", customerParams, true, customerName);
        presenter.setCustomerId(getIntent().getStringExtra(((String) customerName[0]).intern()));
        char maskKey = (char) Color.red(0);
        int maskLength = (ViewConfiguration.getTapTimeout() >> 16) + 23;
        int maskOffset = 35 - View.resolveSize(0, 0);
        Object[] maskName = new Object[1];
        decodeChars(maskKey, maskLength, maskOffset, maskName);
        presenter.setMaskCheckEnabled(getIntent().getBooleanExtra(((String) maskName[0]).intern(), false));
        int[] autoCaptureParams = {};
        Object[] autoCaptureName = new Object[1];
        decodeText("", autoCaptureParams, true, autoCaptureName);
        presenter.setAutoCaptureEnabled(getIntent().getBooleanExtra(((String) autoCaptureName[0]).intern(), false));
        int[] fallbackParams = {};
        Object[] fallbackName = new Object[1];
        decodeText("", fallbackParams, false, fallbackName);
        presenter.setLensesCheckEnabled(getIntent().getBooleanExtra(((String) fallbackName[0]).intern(), false));
        int[] facingParams = {};
        Object[] facingName = new Object[1];
        decodeText("", facingParams, true, facingName);
        // Falls back to the front camera when the extra is missing.
        cameraFacing = getIntent().getIntExtra(((String) facingName[0]).intern(),
                CameraFacing.FRONT.getCameraFacing());
        // The base setup runs before ButterKnife.bind, so the views that follow are bound
        // afterwards.
        super.initialize(bundle, presenter);
        ButterKnife.bind(this);
        int[] serviceParams = {};
        Object[] serviceName = new Object[1];
        decodeText("", serviceParams, true, serviceName);
        vibrator = (Vibrator) getSystemService(((String) serviceName[0]).intern());
        // Both composites must exist before the shutter subscription below and before any callback
        // that adds to them.
        disposables = new CompositeDisposable();
        manualDisposables = new CompositeDisposable();
        TextAutoSizer.rememberTextSize(feedbackTxt);
        // throttleFirst lets the first tap through and drops further taps for 2 seconds.
        disposables.add(shutterSubject.throttleFirst(2L, TimeUnit.SECONDS).subscribe(o -> onShutterEvent(o), error -> logError(error)));
        HashMap<String, Object> customVars = new HashMap<>();
        customVars.put(ConferenceParams.SCREEN_NAME.getKey(), getScreenName().name());
        EventUtils.sendEvent(IncodeWelcome.getInstance().getSdkComponent().getRepository(), Event.START_SELFIE,
                getModules(), customVars);
        // The presenter receives the whole intent before prepare runs.
        presenter.setIntent(getIntent());
        presenter.prepare();
        if (ivLogoTop != null) {
            // ENROLL and LOGIN both show the logo. Every path then shows the NO_FACE state and
            // waits for the camera; ENROLL just returns earlier.
            if (mode == SelfieScan.Mode.ENROLL) {
                ivLogoTop.setVisibility(View.VISIBLE);
                showFaceState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
                startCameraWhenReady();
                return;
            }
            if (mode == SelfieScan.Mode.LOGIN) {
                ivLogoTop.setVisibility(View.VISIBLE);
            }
        }
        showFaceState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        startCameraWhenReady();
    }

    @Override
    public void onDestroy() {
        // After the base teardown the countdown is stopped and both composites are cleared, which
        // disposes every timer and delayed chain.
        super.onDestroy();
        int[] params = {};
        Object[] out = new Object[1];
        decodeText(null, params, true, out);
        Timber.d(((String) out[0]).intern());
        cancelCountdownIfRunning();
        manualDisposables.clear();
        disposables.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A result parked while the screen was stopped is delivered 2 seconds after the restart,
        // with the shutter and instructions hidden meanwhile.
        SelfieScanResult result = this.pendingResult;
        if (result != null) {
            showProgress(false);
            disposables.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> restoreResult(o)));
            return;
        }
        // Once capture has finished, the UI is not reset, so the closed preview stays closed.
        if (!captureRequested) {
            initialUiState();
        }
    }

    @Override
    public void showRetryMessage(int messageRes) {
        // Runs the failure, gray and reset sequence in scheduleRetry.
        scheduleRetry(messageRes);
    }

    @Override
    public void onError(Throwable error) {
        // Wraps the error in an ERROR result and hands it to the presenter.
        presenter.deliverSelfieResult(new SelfieScanResult(ResultCode.ERROR, error));
    }

    @Override
    public void setPreviewRect(int width, int height, int viewWidth, int viewHeight) {
        super.setPreviewRect(width, height, viewWidth, viewHeight);
        // Scales the preview to the anchor's width and gives the anchor's vertical span as
        // fractions of the scaled height. For example, a 480x640 preview and a 300x300 anchor give
        // previewHeight = 640 * 300 / 480 = 400, top = 50 and bottom = 350, so the region is 0.125
        // to 0.875.
        int previewHeight = (int) (height * ((float) circleMainAnchor.getWidth() / width));
        int top = (previewHeight - circleMainAnchor.getHeight()) / 2;
        int bottom = (circleMainAnchor.getHeight() + previewHeight) / 2;
        float scale = previewHeight;
        applyFaceRegion(new FloatRect(0.0F, top / scale, 1.0F, bottom / scale));
    }

    /**
     * Opens the selfie screen for a SelfieScan module, with the extras onCreate reads, under the
     * same keys.
     */
    public static void start(Context context, SelfieScan selfieScan) {
        // Mode, recognition and liveness use their defaults, automatic capture is always true, the
        // camera is always the front one, and only the mask and lenses checks come from
        // selfieScan.
        Intent intent = new Intent(context, SelfieActivity.class);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] modeName = new Object[1];
        decodeChars((char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                9 - (ViewConfiguration.getScrollBarSize() >> 8), KeyEvent.keyCodeFromString(""), modeName);
        intent.putExtra(((String) modeName[0]).intern(), SelfieScan.Mode.getDefault());
        Object[] recognitionName = new Object[1];
        decodeText("", new int[]{}, false, recognitionName);
        intent.putExtra(((String) recognitionName[0]).intern(), SelfieScan.FaceRecognitionMode.getDefault());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] livenessName = new Object[1];
        decodeChars((char) (TextUtils.indexOf("", '0') + 1), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9, livenessName);
        intent.putExtra(((String) livenessName[0]).intern(), SelfieScan.LivenessDetectionMode.getDefault());
        Object[] maskName = new Object[1];
        decodeChars((char) Color.red(0), (ViewConfiguration.getTapTimeout() >> 16) + 23, 35 - View.resolveSize(0, 0), maskName);
        intent.putExtra(((String) maskName[0]).intern(), selfieScan.isMaskCheckEnabled());
        Object[] autoCaptureName = new Object[1];
        decodeText("", new int[]{}, true, autoCaptureName);
        intent.putExtra(((String) autoCaptureName[0]).intern(), true);
        Object[] lensesName = new Object[1];
        decodeText("", new int[]{}, false, lensesName);
        intent.putExtra(((String) lensesName[0]).intern(), selfieScan.isLensesCheckEnabled());
        Object[] facingName = new Object[1];
        decodeText("", new int[]{}, true, facingName);
        intent.putExtra(((String) facingName[0]).intern(), CameraFacing.FRONT.getCameraFacing());
        ActivityLauncher.startActivitySafely(context, intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as it
        // is. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /** The face state with this ordinal of FaceProcessingUtils.FaceProcessingState. */
    @Override
    public void showFaceState(int state) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        showFaceState(FaceProcessingUtils.FaceProcessingState.values()[state]);
    }

    /** A processing step failed: the user sees the error message while the capture goes on. */
    @Override
    public void showError(Throwable error) {
        Timber.w(error);
        // Passes false for skipIfTagged, so the error replaces whatever the top message shows.
        setFeedbackText(txtTopMessage, StringIds.selfieErrorMessage, ColorRes.errorText, false);
    }

    /**
     * Whether the result can be handed on now: only while the screen is started. Otherwise
     * finishScan keeps it, and onStart hands it on.
     */
    private boolean hasFaceDetectorSupport() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public void showNoConnectionError() {
        // Same path as showError, with the no-connection message.
        setFeedbackText(txtTopMessage, ResourceIdsGroupI.noConnectionMessage, ColorRes.errorText, false);
    }

    @Override
    public void onFrame(byte[] data) {
        // Stored before the base class processes the frame, so getCapturedFrames can return the
        // newest one.
        lastFrame = data;
        super.onFrame(data);
    }

    @Override
    public Observable<Bitmap> getCapturedFrames() {
        // defer reads lastFrame at subscribe time rather than when the Observable is created. No
        // frame, or a frame the presenter cannot convert, gives an empty stream instead of a null
        // item.
        return Observable.defer(() -> {
            byte[] frame = lastFrame;
            Bitmap bitmap = frame == null ? null : presenter.frameToBitmap(frame);
            return bitmap == null ? Observable.<Bitmap>empty() : Observable.just(bitmap);
        });
    }
}
