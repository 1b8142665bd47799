/*
 * Runs an ID capture on a fixed-width preview. When the camera starts it arms a one-shot timer for
 * the automatic capture and, if manual capture is allowed, a once-a-second timer that shows the
 * shutter once the timeout has passed. It keeps the latest camera frame so the presenter can turn
 * it into a bitmap on request, and it turns each ValidationState into a title message. On a result
 * it saves the image through DocumentImageSaver before opening the review screen, and the
 * presenter's callbacks after review end or restart the capture.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The ID capture screen (front, back or passport, as the intent's phase says); documents use
 * DocumentValidationActivity. It shows the capture state the presenter reports, offers the
 * shutter once the automatic capture has had its time, and sends each capture to the review
 * screen, whose answer (retake or continue) comes back through DocumentImageSaver.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationView {

    /**
     * Holds the capture timers and the wait for the image save. It is cleared at each camera
     * start, which also drops a pending save wait, and again on destroy.
     */
    private final CompositeDisposable timers = new CompositeDisposable();
    private final PublishSubject<IdCaptureKitAndroid.Barcode> barcodeSubject = PublishSubject.create();
    private DocumentImageSaver imageSaver;
    /**
     * Written by onFrame and read inside capturePreviewFrame's deferred body; volatile makes the
     * newest frame visible to whichever thread subscribes.
     */
    private volatile byte[] lastFrame;
    private boolean autoCaptureEnabled = true;
    /**
     * These four settings are read in showCapturing and in the tick handlers, so changes take
     * effect when the camera next starts.
     */
    private int autoCaptureTimeout;
    private int captureDelay;
    /**
     * If manual capture is off or the timeout is 0, no interval is armed and the shutter appears
     * only through showError.
     */
    private boolean manualCaptureEnabled;

    /**
     * Opens the capture screen from the ID module. The tutorials that normally open it pass the
     * phase and the ID's settings as extras; without them the presenter starts with the front.
     */
    public static void start(Context context) {
        start(context, null, null);
    }

    /**
     * Opens the capture of the given phase (the back of an ID after its front, a passport) for the
     * ID of the given category; null: the front, no category.
     */
    public static void start(Context context, ValidationPhase phase, IdCategory idCategory) {
        Intent intent = new Intent(context, ValidationActivity.class);
        if (phase != null) {
            IdValidationPresenter.putValidationPhase(intent, phase);
        }
        if (idCategory != null) {
            IdValidationPresenter.putIdCategory(intent, idCategory);
        }
        // A non-Activity context, such as the application, has no task to start into, so Android
        // requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The screen's content is padded by the system bars. */
    static void applyWindowInsets(ValidationActivity activity, View view, WindowInsetsCompat insets) {
        BaseScreenActivity.onApplyInsets(view, view, insets);
    }

    /**
     * One second of the capture has passed (tick counts from 0): once phaseTime milliseconds are
     * over, the shutter is offered when manual capture is allowed.
     */
    static void onTick(ValidationActivity activity, int phaseTime, boolean retakeEnabled, Long tick) {
        // The tick numbered n means n + 1 seconds have passed. With a phaseTime of 4500, tick 3
        // (4000 ms) does nothing and tick 4 (5000 ms) shows the shutter.
        if (retakeEnabled && (tick + 1) * 1000L >= phaseTime) {
            activity.onTimerElapsed();
        }
    }

    /** The capture delay is over: the automatic capture starts. */
    static void handleTick(ValidationActivity activity, Long tick) {
        // The flag is checked when the delay ends, not when the timer was armed, so disabling auto
        // capture during the delay still prevents the capture.
        if (activity.autoCaptureEnabled) {
            activity.startAutoCapture();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageSaver = new DocumentImageSaver(this);
        // Registered on the content view so the layout is padded by the system bars as they
        // change.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new InsetsListener(this));
        adjustShutterMargin();
    }

    @Override
    public void initViews() {
        setLayout();
    }

    public void setLayout() {
        setContentView(LayoutIds.activityValidation);
    }

    /** The shutter of the ID layout is placed by its constraints. */
    public void adjustShutterMargin() {
    }

    public void setAutoCaptureEnabled(boolean enabled) {
        autoCaptureEnabled = enabled;
    }

    public void setAutoCaptureTimeout(int timeoutMillis) {
        autoCaptureTimeout = timeoutMillis;
    }

    public void setCaptureDelay(int delayMillis) {
        captureDelay = delayMillis;
    }

    public void setManualCaptureEnabled(boolean enabled) {
        manualCaptureEnabled = enabled;
    }

    @Override
    public CameraPreviewType getPreviewType() {
        return CameraPreviewType.FIXED_WIDTH;
    }

    @Override
    public Modules getModules() {
        return Modules.ID;
    }

    @Override
    public ScreenName getScreenName() {
        // Before the presenter exists there is no phase, so the generic screen name is used.
        ValidationPhase phase = presenter == null ? null : presenter.getPhase();
        if (phase == null) {
            return ScreenName.VALIDATION;
        }
        // The case numbers come from the table in ValidationActivitySwitchMaps, indexed by the
        // phase's ordinal; a phase whose entry is 0 falls to the default.
        switch (ValidationActivitySwitchMaps.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[phase.ordinal()]) {
            case 1:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case 2:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            case 3:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case 4:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            default:
                return ScreenName.VALIDATION;
        }
    }

    /**
     * The camera runs: the automatic capture starts after the capture delay, and the manual
     * capture is offered after the timeout.
     */
    @Override
    public void showCapturing() {
        super.showCapturing();
        // Cancels the timers of an earlier start so a camera restart doesn't leave two sets
        // running.
        timers.clear();
        // Observable.timer emits once after captureDelay; a delay of 0 fires right away. The work
        // happens in the mapping step on the main thread, and the subscriber only logs errors.
        timers.add(Observable.timer(captureDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ValidationTickCallback(this))
                .subscribe(tick -> { }, error -> Timber.e((Throwable) error)));
        if (manualCaptureEnabled && autoCaptureTimeout > 0) {
            // take rounds the timeout up to whole seconds, so 4500 ms gives 5 ticks and the
            // interval completes after the last one.
            timers.add(Observable.interval(1L, TimeUnit.SECONDS)
                    .take((autoCaptureTimeout + 999) / 1000)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ValidationActivityAction(this, autoCaptureTimeout, manualCaptureEnabled))
                    .subscribe(tick -> { }, error -> Timber.e((Throwable) error)));
        }
    }

    /** Shows the state the presenter reports, with its message in the title. */
    @Override
    public void setState(ValidationState state) {
        super.setState(state);
        // A state without a message returns 0, and the current title then stays as it was.
        int message = messageFor(state);
        if (message != 0) {
            setTitleText(message);
        }
    }

    /**
     * Several states share one message through the same kind of ordinal table; states the table
     * doesn't list return 0.
     */
    static int messageFor(ValidationState state) {
        switch (ValidationActivitySwitchMaps.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[state.ordinal()]) {
            case 1:
                return R.string.camera_id_scan_front;
            case 3:
                return R.string.camera_id_scan_back;
            case 4:
                return R.string.camera_id_scan_passport;
            case 5:
                return R.string.camera_too_dark;
            case 6:
                return R.string.camera_step_blurred;
            case 7:
                return R.string.camera_step_glare;
            case 8:
            case 9:
            case 10:
                return R.string.camera_hold_still;
            case 11:
            case 12:
            case 13:
            case 14:
                return R.string.camera_id_processing;
            case 2:
            case 15:
            case 32:
            case 36:
                return R.string.camera_id_completed;
            case 16:
            case 26:
            case 37:
                return R.string.camera_id_glare_error;
            case 17:
            case 27:
            case 38:
                return R.string.camera_id_sharpness_error;
            case 18:
            case 28:
            case 39:
                return R.string.camera_id_shadow_error;
            case 19:
                return R.string.camera_id_no_face;
            case 20:
            case 29:
            case 43:
                return R.string.camera_id_readability_error;
            case 21:
            case 30:
            case 40:
                return R.string.camera_id_classification_error;
            case 22:
            case 31:
            case 34:
            case 42:
                return R.string.camera_id_validation_error;
            case 23:
            case 33:
            case 35:
            case 41:
                return R.string.camera_id_total_failure;
            case 24:
                return R.string.camera_id_show_front;
            case 25:
                return R.string.camera_id_show_back;
            case 44:
                return R.string.camera_id_type_unacceptable;
            default:
                return 0;
        }
    }

    @Override
    public void onFrame(byte[] data) {
        // Each frame replaces the last, so a capture request always sees the newest frame
        // delivered so far.
        lastFrame = data;
        super.onFrame(data);
    }

    @Override
    public Observable<Bitmap> capturePreviewFrame() {
        // Deferred so the frame is read at subscription time, not when the Observable is built.
        return Observable.defer(() -> {
            byte[] frame = lastFrame;
            Bitmap bitmap = frame == null ? null : presenter.frameToBitmap(frame);
            // Empty rather than an error when no frame has arrived yet or the presenter returns no
            // bitmap.
            return bitmap == null ? Observable.<Bitmap>empty() : Observable.just(bitmap);
        });
    }

    @Override
    public PublishSubject<IdCaptureKitAndroid.Barcode> getBarcodeSubject() {
        return barcodeSubject;
    }

    @Override
    public void onTimerElapsed() {
        setShutterVisible(true);
    }

    /**
     * The capture of this document type is saved for the review screen, which then opens; its
     * answer comes back in onActivityResult.
     */
    @Override
    public void showDocumentResult(DocumentType documentType) {
        // Loads the stored image for this document type from the repository's back image file
        // location and hands it to the saver.
        File directory = presenter.getRepository().getBackImageFile();
        Bitmap image = BitmapUtils.getBitmapFromFile(FileUtils.resolveFile(directory, documentType.getImageFilename()));
        imageSaver.saveImageAsync(directory, documentType, image);
        // The saver's latch is awaited on an IO thread so the main thread never blocks. The review
        // screen opens on the main thread once the save is done, and being in timers means leaving
        // the screen first cancels that launch.
        timers.add(Completable.fromAction(imageSaver::awaitLatch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> ReviewPhotoActivity.launch(this, documentType, new Bundle()), Timber::e));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after the base class has handled the result, so the saver sees every review
        // answer.
        imageSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setDocumentType(DocumentType documentType) {
    }

    /** Something went wrong with the automatic capture: the user may take the photo. */
    @Override
    public void showError() {
        setShutterVisible(true);
    }

    @Override
    public void hideProgress() {
    }

    /** The front of the ID was accepted on the review screen. */
    @Override
    public void onPhaseStarted() {
        finishCapture();
    }

    /** The back of the ID was accepted on the review screen. */
    @Override
    public void onPhaseFinished() {
        finishCapture();
    }

    /** The passport was accepted on the review screen. */
    @Override
    public void showPreview() {
        // The container is made visible again before finishing, so it isn't left hidden by an
        // earlier hidePreview.
        previewContainer.setVisibility(View.VISIBLE);
        finishCapture();
    }

    @Override
    public void hidePreview() {
        previewContainer.setVisibility(View.INVISIBLE);
    }

    /** The document was accepted on the review screen. */
    @Override
    public void showRetry() {
        finishCapture();
    }

    /** The user wants another photo: the capture starts again. */
    @Override
    public void onRetake() {
        restartCapture();
        finishRecording();
    }

    @Override
    protected void onCancelled() {
        // Cancelling ends the current phase instead of leaving it running.
        endPhase();
    }

    @Override
    protected boolean isScreenRecordingEnabled() {
        // Screen recording stays off on this screen.
        return false;
    }

    @Override
    public void onDestroy() {
        // The timers are cleared before super.onDestroy so no timer or save callback runs on a
        // destroyed activity. The saver may still be null if onCreate never reached the line that
        // creates it.
        timers.clear();
        if (imageSaver != null) {
            imageSaver.onDestroy();
        }
        super.onDestroy();
    }
}
