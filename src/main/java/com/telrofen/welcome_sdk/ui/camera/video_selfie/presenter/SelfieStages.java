/*
 * Runs one video selfie stage that waits for a usable ID image. The capture kit arrives
 * asynchronously. Each frame given to processFrame is cropped when the document bounds are large
 * enough, then run through the kit and a fixed order of quality checks, and a passing frame sets
 * captured so isFinished reports true. onData turns changes of state into on-screen feedback.
 * start shows the guides; execute clears subscriptions and hides the guides before running the
 * given action; reset re-arms the kit's first-frame flag.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.IdValidationStep;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.IdCaptureStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * Video selfie step that shows the front of the ID to the camera. Each frame goes to the ID
 * capture kit; the step is done once a document is classified, sharp, glare-free and big enough.
 * The same checks as {@link IdBackCaptureController}, for the first side of the document.
 */
public class SelfieStages extends BasePresenter {

    protected final SelfieView view;
    private final WelcomeDataRepository repository;
    /**
     * Holds the capture kit subscription, which execute clears.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final IdScan.IdType idType;
    private final boolean checkBackShownAsFront;
    private final boolean isBackCamera;
    private IdCaptureKitAndroid captureKit;
    /**
     * True until the first captureId call returns without throwing. It is passed to the kit as the
     * second argument and re-armed by reset.
     */
    private boolean firstFrame = true;
    private boolean captured;
    private ValidationState lastState;

    public SelfieStages(SelfieView view, WelcomeDataRepository repository,
                        Observable<IdCaptureKitAndroid> captureKit, boolean checkBackShownAsFront, int cameraFacing) {
        this(view, repository, captureKit, checkBackShownAsFront, cameraFacing, IdScan.IdType.ID);
    }

    protected SelfieStages(SelfieView view, WelcomeDataRepository repository, Observable<IdCaptureKitAndroid> captureKit,
                           boolean checkBackShownAsFront, int cameraFacing, IdScan.IdType idType) {
        super(cameraFacing);
        this.view = view;
        this.repository = repository;
        this.idType = idType;
        this.checkBackShownAsFront = checkBackShownAsFront;
        this.isBackCamera = CameraFacing.BACK.getCameraFacing() == cameraFacing;
        // Until the kit emits, captureKit stays null and every frame reports DETECTION_EMPTY. An
        // error is only logged, which leaves it null.
        disposables.add(captureKit.subscribe(kit -> this.captureKit = kit, Timber::e));
    }

    @Override
    public void start() {
        view.showDocumentInstruction(idType, IdCaptureStep.CAPTURING, getId());
        view.showFaceFeedback(IdValidationStep.CAPTURE_STARTED, getId());
        view.showDocumentPreview(idType, true, getId());
        view.setGuideVisible(true, getId());
    }

    @Override
    public void stop() {
        view.showDocumentInstruction(idType, IdCaptureStep.CAPTURED, getId());
    }

    @Override
    public void reset() {
        // Re-arms the first-frame flag only. captured is not touched, so a stage that already
        // passed stays finished.
        firstFrame = true;
        view.showDocumentInstruction(idType, IdCaptureStep.FAILED, getId());
    }

    @Override
    public void execute(Runnable runnable) {
        // This also disposes the kit subscription, so a kit that has not arrived by now is never
        // set.
        disposables.clear();
        view.showDocumentPreview(idType, false, getId());
        view.setGuideVisible(false, getId());
        runnable.run();
    }

    @Override
    public FaceResult processFrame(Bitmap frame, FloatRect documentBounds) {
        if (captureKit == null || documentBounds == null) {
            return FaceResult.withExtra(ValidationState.DETECTION_EMPTY);
        }
        Rect documentRect = documentBounds.toRect();
        // Crops only when both sides are at least 384 px: 500x400 bounds are cropped, while
        // 600x300 bounds keep the whole frame.
        boolean cropped = documentRect.width() >= 384 && documentRect.height() >= 384;
        Bitmap image = cropped ? BitmapUtils.cropToRect(frame, documentRect) : frame;
        try {
            IdCaptureKitAndroid.Result result = captureKit.captureId(image, firstFrame, true);
            // Cleared only after a call that did not throw, so a failing first call leaves it true
            // for the next frame.
            firstFrame = false;
            // A classification score below 0.98 means no document, whatever the other scores are.
            if (result.cls < 0.98F) {
                return FaceResult.withExtra(ValidationState.DETECTION_EMPTY);
            }
            // Blur is checked only on the back camera. Both thresholds are read from the SDK
            // config on every frame.
            if (isBackCamera && result.blur > IncodeWelcome.getInstance().getConfig().getBlurThreshold()) {
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_BLURRED);
            }
            if (result.glare > IncodeWelcome.getInstance().getConfig().getGlareThreshold()) {
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_GLARE_DETECTED);
            }
            if (checkBackShownAsFront && IdBackCaptureController.isWrongSide(result)) {
                return FaceResult.withExtra(ValidationState.ID_BACK_FRONT_ID_DETECTED);
            }
            // A classified document without corners is reported as classification OK but does not
            // complete the stage.
            if (result.quad == null || result.quad.length == 0) {
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_CLASSIFICATION_OK);
            }
            Rect detected = RectUtils.quadToBounds(result);
            // The detected width must cover 80% of a cropped image or 50% of a full frame: a crop
            // 500 px wide needs 400 px, and a frame 1280 px wide needs 640 px.
            if (detected.width() < image.getWidth() * (cropped ? 0.8f : 0.5f)) {
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED);
            }
            captured = true;
            return FaceResult.of(null, detected, ValidationState.ID_BACK_DETECTED);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            // Kit errors count as an empty detection, and firstFrame keeps its value.
            Timber.e(e);
            return FaceResult.withExtra(ValidationState.DETECTION_EMPTY);
        }
    }

    /** Shows what is wrong with the last frame. */
    @Override
    public void onData(Object state) {
        // Repeats of the same state are ignored. States without feedback still replace lastState,
        // so BLURRED, then DETECTION_EMPTY, then BLURRED shows the blur feedback twice.
        if (state == lastState) {
            return;
        }
        // The cast assumes a ValidationState; any other object throws ClassCastException here.
        lastState = (ValidationState) state;
        if (state == ValidationState.ID_PROCESSING_BLURRED) {
            view.showFaceFeedback(IdValidationStep.BLURRED, getId());
        } else if (state == ValidationState.ID_PROCESSING_GLARE_DETECTED) {
            view.showFaceFeedback(IdValidationStep.GLARE, getId());
        } else if (state == ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED) {
            view.showFaceFeedback(IdValidationStep.TOO_SMALL, getId());
        } else if (state == ValidationState.ID_BACK_FRONT_ID_DETECTED) {
            view.showFaceFeedback(IdValidationStep.FRONT_SIDE, getId());
        }
    }

    @Override
    public boolean canRetry() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return captured;
    }
}
