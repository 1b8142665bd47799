package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter for the front, back, passport and document capture phases. Each call to
 * setValidationPhase resets its per-phase state, and it receives preview frames as a
 * PreviewCallback.
 */
public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {
    private static int flowCounterA;
    private static int flowCounterB;

    private final ValidationView view;
    
    private final boolean fastMode;
    private ValidationPhase phase;
    private ValidationState state;
    private final WelcomeDataRepository dataRepository;
    private int minBrightness;
    private int captureCount;
    private ValidationState previousState;
    
    private int maxAttempts;
    private int attemptCount;
    private int attemptCount2;
    private int cropTop;
    private j.d.u.b captureSubscription;
    private j.d.u.b retryDisposable;
    private j.d.b0.b<IdScanResult> frontResultSubject;
    private j.d.b0.b<IdScanResult> backResultSubject;
    private boolean isCapturing;
    private boolean detectionActive;
    private IdScan.ScanStep scanStep;
    private boolean awaitingFirstFrame;
    private boolean backReady;
    private boolean frontReady;
    private IdScanResult scanResult;
    private DocumentValidationResult validationResult;
    private j.d.u.a analysisSubscriptions;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private ArrayList<String> manualCaptureTags;
    private DocumentType documentType;
    private IdCategory idCategory;
    private IdScan.IdType idType;
    private File imageFile;
    private boolean isProcessing;
    private Uri imageUri;

    @Override
    public void onFrameLayout(int surfaceWidth, int surfaceHeight, int width, int height, CameraUtils.CaptureSettingsValue captureSettings, int rotationDegrees) {
        super.onFrameLayout(surfaceWidth, surfaceHeight, width, height, captureSettings, rotationDegrees);
        float scale = densityScale;
        // Both limits scale the preview width by the screen density and truncate toward zero. For
        // example, width 1000 at scale 2.0 gives 1200 here and 1900 below.
        minBrightness = (int) (width * scale * 0.6f);
        captureCount = (int) (width * scale * 0.95f);
    }

    @Override
    public boolean isDocumentScanPhase(){
        return phase == ValidationPhase.SCAN_DOCUMENT;
    }

    public int getFrontFailureCount() {
        // Clamped so the count never goes negative. With maxAttempts 3 and attemptCount 5 this
        // returns 0, not -2.
        return Math.max(maxAttempts - attemptCount, 0);
    }

    @Override
    public void onCaptureRequested() {
        // The camera is closed and any pending retry is dropped before either branch runs.
        disposeRetry();
        // Only a state that already has a detected ID or passport starts the timer. Any other
        // state goes back to detection.
        if (state == ValidationState.ID_FRONT_DETECTED || state == ValidationState.ID_BACK_DETECTED || state == ValidationState.PASSPORT_DETECTED) {
            startTimer();
        } else {
            resumeDetection();
        }
    }

    public static class ValidationSnapshot {
        ValidationState state;
        Bitmap bitmap;
    }

    public void resetSubscriptions() {
        analysisSubscriptions.f();
        observeBitmaps();
        subscribeFrames();
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public IdScan.IdType getIdType() {
        return idType;
    }

    public void startDetection() {
        detectionActive = true;
        setDetectionEnabled(true);
        // The timeout is armed only while no first frame has arrived yet.
        if (isAwaitingFirstFrame()) {
            startTimeout();
        }
    }

    public void stopDetection() {
        detectionActive = false;
        setDetectionEnabled(false);
    }

    public void emitResult() {
        switch (phase) {
            case SCAN_ID_FRONT:
                dataRepository.setIdScanResult(scanResult);
                // Only a front scan that is part of a two-sided scan passes true. A passport scan
                // or a back scan always passes false.
                publishResult(frontResultSubject, scanResult, scanStep == IdScan.ScanStep.BOTH);
                return;
            case SCAN_ID_BACK:
                dataRepository.setBackIdScanResult(scanResult);
                publishResult(backResultSubject, scanResult, false);
                return;
            case SCAN_DOCUMENT:
                break;
            case SCAN_PASSPORT:
                dataRepository.setIdScanResult(scanResult);
                publishResult(frontResultSubject, scanResult, false);
                return;
            default:
                // Any other phase returns without storing or publishing anything.
                return;
        }
        // Only SCAN_DOCUMENT reaches this point, and it finishes as cancelled.
        validationResult.resultCode = ResultCode.USER_CANCELLED;
        if (fastMode) {
            // In fast mode the OCR listener still gets one empty OCRData call, so it is notified
            // even though no OCR ran.
            IncodeWelcome.getInstance().getOcrDataListener().onOcrData(IncodeWelcome.OCRData.createEmpty());
        }
        view.finishWithResult(validationResult);
    }

    public void saveAndFinishScan() {
        saveImage(imageFile);
        finishScan();
    }

    public void setAwaitingFirstFrame(boolean awaiting) {
        awaitingFirstFrame = awaiting;
    }

    public boolean isAwaitingFirstFrame() {
        return awaitingFirstFrame;
    }

    public boolean isProcessingEnabled() {
        return isProcessing;
    }

    protected boolean isCapturingImage() {
        return isCapturing;
    }

    public ValidationPhase getPhase() {
        return phase;
    }

    public void setPhase(ValidationPhase phase) {
        this.phase = phase;
    }

    public void disposeRetry() {
        closeCamera();
        // Nulling after disposal makes repeat calls harmless. closeCamera still runs every time.
        if (retryDisposable != null) {
            retryDisposable.a();
            retryDisposable = null;
        }
    }

    public void disposeCaptureSubscription() {
        if (captureSubscription != null) {
            captureSubscription.a();
            captureSubscription = null;
        }
    }

    public void persistImage() {
        saveDocumentImage(imageFile);
    }

    public void addManualCaptureTag() {
        // The tag value is stored encrypted
        float distance = PointF.length(0.0F, 0.0F);
        char tagSeed = (char) (19323 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
        Object[] tag = new Object[1];
        decryptString(TextUtils.indexOf("", "") + 8, tagSeed, 128 - (byte) KeyEvent.getModifierMetaStateMask(), tag);
        // decryptString writes its result into tag[0], which is read back as a String.
        manualCaptureTags.add(((String) tag[0]).intern());
        finishValidation();
    }

    public void initFromIntent(Intent intent) {
        scanResult = new IdScanResult();
        // The result starts as ERROR and stays that way unless later code sets another code.
        validationResult = new DocumentValidationResult(ResultCode.ERROR);
        // The image URI is read from the activity's own intent, not from the intent passed in. A
        // non-null URI marks the presenter as already capturing.
        imageUri = IntentUtils.getParcelableUriExtra(view.getActivity().getIntent());
        if (imageUri != null) {
            isCapturing = true;
        }

        // Extra keys are stored encrypted
        Object[] categoryKey = new Object[1];
        decryptString(14 - android.os.Process.getGidForName(""), (char) View.MeasureSpec.getSize(0), (android.os.Process.myPid() >> 22) + 2, categoryKey);
        idCategory = (IdCategory) intent.getSerializableExtra(((String) categoryKey[0]).intern());
        // Must follow the category read, because the ID type is looked up from it.
        idType = dataRepository.findIdType(idCategory);
        scanResult.idCategory = idCategory;
        scanResult.chosenIdType = idType;

        Object[] scanStepKey = new Object[1];
        decryptString(TextUtils.indexOf("", '0', 0) + 14, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35361), TextUtils.indexOf("", '0', 0, 0) + 18, scanStepKey);
        scanStep = (IdScan.ScanStep) intent.getSerializableExtra(((String) scanStepKey[0]).intern());

        int backReadyKeyLength = TextUtils.lastIndexOf("", '0') + 33;
        char backReadyKeySeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 59697);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] backReadyKey = new Object[1];
        decryptString(backReadyKeyLength, backReadyKeySeed, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 29, backReadyKey);
        // Each boolean extra defaults to false when it is absent.
        backReady = intent.getBooleanExtra(((String) backReadyKey[0]).intern(), false);

        int frontReadyKeyLength = 32 - (KeyEvent.getMaxKeyCode() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char frontReadyKeySeed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] frontReadyKey = new Object[1];
        decryptString(frontReadyKeyLength, frontReadyKeySeed, TextUtils.getTrimmedLength("") + 62, frontReadyKey);
        frontReady = intent.getBooleanExtra(((String) frontReadyKey[0]).intern(), false);

        Object[] autocaptureKey = new Object[1];
        decryptString(22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (16500 - Color.green(0)), (ViewConfiguration.getEdgeSlop() >> 16) + 94, autocaptureKey);
        autocaptureMode = (IdScan.AutocaptureUXMode) intent.getParcelableExtra(((String) autocaptureKey[0]).intern());

        Object[] processingKey = new Object[1];
        decryptString(ExpandableListView.getPackedPositionChild(0L) + 14, (char) KeyEvent.keyCodeFromString(""), 116 - TextUtils.indexOf("", ""), processingKey);
        isProcessing = intent.getBooleanExtra(((String) processingKey[0]).intern(), false);

        // This checks the phase held before setValidationPhase below replaces it.
        if (ValidationPhase.SCAN_DOCUMENT.equals(phase)) {
            setAwaitingFirstFrame(false);
        } else {
            // The first-frame wait applies only when a positive retry limit is configured.
            setAwaitingFirstFrame(getRetryLimit() > 0);
        }

        setValidationPhase(getValidationPhase(intent));
        resetSubscriptions();
        initCamera();
        // The attempt counters and crop offset restart from zero on every init. The ceiling comes
        // from the global config.
        maxAttempts = IncodeWelcome.getInstance().getConfig().getMaxAttempts();
        attemptCount = 0;
        attemptCount2 = 0;
        cropTop = 0;
    }

    public void setValidationPhase(ValidationPhase validationPhase) {
        this.phase = validationPhase;
        // Every phase change starts with an empty tag list and no previous state.
        manualCaptureTags = new ArrayList<>();
        previousState = null;
        switch(phase) {
            case SCAN_ID_FRONT:
                documentType = DocumentType.FRONT_ID;
                break;
            case SCAN_ID_BACK:
                documentType = DocumentType.BACK_ID;
                break;
            case SCAN_PASSPORT:
                documentType = DocumentType.PASSPORT;
                break;
            case SCAN_DOCUMENT:
                documentType = IntentUtils.getDocumentTypeExtra(view.getActivity().getIntent());
                break;
            default:
                // An unlisted phase keeps whatever documentType was already set.
                break;
        }
        // The image file name depends on documentType, so it must be resolved after the switch
        // above.
        imageFile = FileUtils.resolveFile(dataRepository.getBackImageFile(), documentType.getImageFilename());

        switch (phase) {
            case SCAN_ID_FRONT:
                setValidationState(ValidationState.SCAN_ID_FRONT);
                break;
            case SCAN_ID_BACK:
                setValidationState(ValidationState.SCAN_ID_BACK);
                break;
            case SCAN_PASSPORT:
                setValidationState(ValidationState.SCAN_PASSPORT);
                break;
            case SCAN_DOCUMENT:
                if (imageUri != null) {
                    // A supplied image URI is loaded instead of entering the live SCAN_DOCUMENT
                    // state.
                    scheduleImageLoad(imageUri);
                } else {
                    setValidationState(ValidationState.SCAN_DOCUMENT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Throws any Throwable without declaring checked exceptions, because the unchecked cast lets T
     * be inferred as an unchecked type. It never returns normally, so callers can write "throw
     * rethrow(e)" to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
