package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.ProgressSink;
import com.telrofen.welcome_sdk.data.exception.AuthException;
import com.telrofen.welcome_sdk.data.exception.CancelledException;
import com.telrofen.welcome_sdk.data.exception.NetworkException;
import com.telrofen.welcome_sdk.data.exception.ServerException;
import com.telrofen.welcome_sdk.data.exception.TimeoutException;
import com.telrofen.welcome_sdk.data.exception.WrappedLocalException;
import com.telrofen.welcome_sdk.data.local.LocalError;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;

import f.h.o.d;

import j.d.l_2;
import j.d.m_2;
import j.d.u.a;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the ID, passport and document capture screens; it also receives preview frames
 * through PreviewCallback.
 */
public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {

    public static int INITIAL_STATE;
    public static byte[] EMPTY_BYTES = null;
    private final boolean fastMode;
    private final WelcomeDataRepository dataRepository;
    private final IdValidationView view;

    private File imageFile;

    private boolean isCapturing;
    private int captureCount;
    private ValidationState previousState;
    private int attemptCount;

    private IdCaptureKitAndroid captureKit;
    private j.d.u.b captureSubscription;
    private ValidationPhase phase;
    private boolean awaitingFirstFrame;
    private long delayMillis;
    private IdScanResult scanResult;
    private DocumentValidationResult validationResult;
    private j.d.b0.b<IdScanResult> backResultSubject;
    private j.d.b0.b<IdScanResult> frontResultSubject;

    public static class ValidationSnapshot {
        Bitmap bitmap;
        ValidationState state;
    }

    private int minBrightness;
    private j.d.b0.b<Bitmap> bitmapSubject;
    private d<Bitmap, Float> bestCandidate;
    private ArrayList<String> manualCaptureTags;
    private IdScan.ScanStep scanStep;
    private j.d.b0.b<Bitmap> backBitmapSubject;
    private a disposables;
    private IdCategory idCategory;
    private boolean frontReady;
    private boolean backReady;
    private static int cycleIndex;
    private static long cachedTimeMillis;
    private static int bitmapCounter;

    /**
     * This does nothing until the camera is ready. Frame processing is turned off before the
     * detected state is set, so no further frames are processed while the UI shows the detection.
     * For phases other than front, back and passport, the state is left unchanged, but the UI is
     * still refreshed.
     */
    private void checkIdDetected() {
        if (this.isCameraReady()) {
            this.setFrameProcessing(false);
            switch (phase) {
                case SCAN_ID_FRONT:
                    setValidationState(ValidationState.ID_FRONT_DETECTED);
                    break;
                case SCAN_ID_BACK:
                    setValidationState(ValidationState.ID_BACK_DETECTED);
                    break;
                case SCAN_PASSPORT:
                    setValidationState(ValidationState.PASSPORT_DETECTED);
                    break;
                default:
                    break;
            }
            refreshValidationUi();
        }

    }

    /**
     * Stores the OCR data as the ADDRESS_STATEMENT result and always returns true.
     */
    private Boolean checkOcrResponse(ResponseOCRData data) {
        validationResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
        return true;
    }

    private static void logError(Throwable e) {
        t.a.a.d(e);
    }

    private void handleProcessingError(Throwable e) {
        t.a.a.d(e);
        view.onProcessingFailed();
    }

    /**
     * The scan result is applied first, so it is recorded even when a check below throws. A failed
     * response throws AuthException only when its error text matches the decrypted string; any
     * other failure, including a null error, throws WrappedLocalException carrying the caller's
     * localError.
     */
    private void validateResponse(LocalError localError, DocumentResponse response) {
        applyScanResult(response);

        if (!response.isSuccess()) {
            if (response.getError() != null) {
                String error = response.getError();
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                char key = (char) View.MeasureSpec.getMode(0);
                int offset = 596 - TextUtils.indexOf("", '0', 0, 0);
                Object[] decrypted = new Object[1];
                decryptString(length, key, offset, decrypted);
                // The match ignores case.
                if (error.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                    throw j.d.v.b.a(new AuthException());
                }
            }
            throw j.d.v.b.a(new WrappedLocalException(localError));
        }
        // The bounds are inclusive: a score of 20 passes and 19 fails. A distortion of exactly 1.0
        // still passes.
        if (response.getQualityScore() < 20) throw j.d.v.b.a(new NetworkException());
        if (response.getClarityScore() < 20) throw j.d.v.b.a(new ServerException());
        if (response.getDistortion() > 1.0) throw j.d.v.b.a(new TimeoutException());
        if (!response.isValidDocument()) throw j.d.v.b.a(new CancelledException());

        // Only responses that pass every check above are counted as attempts.
        attemptCount++;
    }

    /**
     * Always returns true after applying the response.
     */
    private Boolean processResponse(DocumentResponse response) {
        applyScanResult(response);
        return true;
    }

    /**
     * A manual-capture event is sent only for the front and back ID phases, and the event is
     * chosen by whether this is the first ID. Every phase still clears capturing and hides
     * progress.
     */
    private void switchToManualCapture() {
        Event event;
        switch (phase) {
            case SCAN_ID_FRONT:
                event = getIdCategory() == IdCategory.FIRST ? Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID : Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_SECOND_ID;
                break;
            case SCAN_ID_BACK:
                event = getIdCategory() == IdCategory.FIRST ? Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID : Event.SWITCH_TO_MANUAL_CAPTURE_BACK_SECOND_ID;
                break;
            default:
                event = null;
                break;
        }
        if (event != null) {
            EventUtils.sendSwitchToManualCaptureEvent(dataRepository, event, Modules.ID, manualCaptureTags);
        }

        setCapturing(false);
        view.hideProgress();
    }

    /**
     * When the config turns off cropped-face fetching, this emits TRUE without requesting any
     * images.
     */
    private m_2 loadCroppedIdFace(boolean isSecondId, Boolean result) {
        if (!IncodeWelcome.getInstance().getConfig().shouldFetchCroppedIdFace()) {
            return l_2.L(Boolean.TRUE);
        }

        return dataRepository
                .fetchScanImages(new ImageType[]{ImageType.croppedIDFace}, isSecondId)
                .M(response -> saveCroppedFace(isSecondId, response));
    }

    /**
     * The path, base64 image and category are set on scanResult before the upload, so they are
     * present whatever the server answers. Steps run in order: upload, validate (which may throw),
     * error handling, evaluation, then the cropped-face fetch.
     */
    private l_2<Boolean> validateImageFile(File imageFile, ProgressSink.WriteListener progressWriteListener, int processingProgress, LocalError localError, boolean isSecondId) {
        scanResult.idImagePath = imageFile.getPath();
        scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(imageFile));
        scanResult.idCategory = isSecondId ? IdCategory.SECOND : IdCategory.FIRST;

        return dataRepository
                .uploadVideoChunk(imageFile, progressWriteListener, processingProgress, localError, isSecondId)
                .q(r -> validateResponse(localError, r))
                .P(e -> handleDocumentError(isSecondId, e))
                .M(r -> evaluateResponse(r))
                .z(value -> loadCroppedIdFace(isSecondId, value))
                .a0(j.d.a0.a.c())
                .N(j.d.t.b.a.a());
    }

    /**
     * Status 0 marks completion. Only the front result can pass true as the last argument, and
     * only when scanStep is BOTH. A passport is stored and published as a front result.
     */
    private void completeScan() {
        scanResult.scanStatus = 0;
        switch (phase) {
            case SCAN_ID_FRONT:
                dataRepository.storeFrontScanResult(scanResult);
                publishResult(frontResultSubject, scanResult, scanStep == IdScan.ScanStep.BOTH);
                break;
            case SCAN_ID_BACK:
                dataRepository.storeBackScanResult(scanResult);
                publishResult(backResultSubject, scanResult, false);
                break;
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.SUCCESS;
                // In fast mode, empty OCR data is emitted before the view is told the document is
                // validated.
                if (fastMode) {
                    IncodeWelcome.getInstance().getOcrDataSubject().f(IncodeWelcome.OCRData.createEmpty());
                }
                view.onDocumentValidated(validationResult);
                break;
            case SCAN_PASSPORT:
                dataRepository.storeFrontScanResult(scanResult);
                publishResult(frontResultSubject, scanResult, false);
                break;
            default:
                break;
        }
    }

    /**
     * ID and passport phases publish the same status 9 as completeScan uses for the matching
     * phase. The document phase reports EMULATOR_DETECTED and emits dummy OCR data.
     */
    private void resetScanStatus() {
        switch (phase) {
            case SCAN_ID_BACK:
                scanResult.scanStatus = 9;
                j.d.b0.b<IdScanResult> backResultObservable = backResultSubject;
                publishResult(backResultObservable, scanResult, false);
                break;
            case SCAN_PASSPORT:
                scanResult.scanStatus = 9;
                j.d.b0.b<IdScanResult> passportResultObservable = frontResultSubject;
                publishResult(passportResultObservable, scanResult, false);
                break;
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.EMULATOR_DETECTED;
                IncodeWelcome.getInstance().getOcrDataSubject().f(IncodeWelcome.OCRData.createDummy());
                view.onDocumentValidated(validationResult);
                break;
            case SCAN_ID_FRONT:
                scanResult.scanStatus = 9;
                j.d.b0.b<IdScanResult> frontResultObservable = frontResultSubject;
                publishResult(frontResultObservable, scanResult, scanStep == IdScan.ScanStep.BOTH);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the picked content into imageFile, then decodes it scaled to fit within 1440 by 1920.
     * If decoding returns null, the placeholder drawable is used, so both subjects always receive
     * a bitmap. The back subject is fed before the main one.
     */
    private void decodeImageFromUri(Uri uri) throws IOException {
        FileUtils.writeBytesToFile(FileUtils.readAllBytes(view.getActivity().getContentResolver().openInputStream(uri)), imageFile);

        Bitmap currentBitmap = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(imageFile, 1440, 1920);
        if (currentBitmap == null) {
            currentBitmap = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), DrawableRes.placeholderImage);
        }

        backBitmapSubject.f(currentBitmap);
        bitmapSubject.f(currentBitmap);
    }

    private void showCaptureProgress(int progress, j.d.u.b subscription) {
        view.updateProgress(progress);
    }

    /**
     * Logs the decrypted message, then requests one preview frame and hands it to showFrame.
     */
    private void captureFrame() {
        int length = TextUtils.getCapsMode("", 0, 0) + 23;
        char key = (char) (33622 - Color.red(0));
        int offset = 146 - View.resolveSizeAndState(0, 0, 0);
        Object[] decrypted = new Object[1];
        decryptString(length, key, offset, decrypted);
        t.a.a.l(((String) decrypted[0]).intern());
        view.capturePreviewFrame().B(bitmap -> showFrame(bitmap));
    }

    private void displayBitmap(Bitmap bitmap) {
        view.showBitmap(bitmap);
    }

    /**
     * Until this runs, EMPTY_BYTES is null and INITIAL_STATE is 0.
     */
    static void initConstants() {
        EMPTY_BYTES = new byte[]{36, -21, 46, -73};
        INITIAL_STATE = 255;
    }

    /**
     * Any phase without its own screen name is reported as VALIDATION.
     */
    private ScreenName getScanName() {
        switch (getCurrentPhase()) {
            case SCAN_PASSPORT:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            case SCAN_ID_BACK:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case SCAN_ID_FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            default:
                return ScreenName.VALIDATION;
        }
    }

    /**
     * The session is reset before the new subscription is stored in captureSubscription. Errors go
     * to the same handler that logError uses.
     */
    private void startTimeout() {
        resetSession();
        captureSubscription = l_2
                .g0(60L, TimeUnit.SECONDS)
                .N(j.d.t.b.a.a()).W(tick -> onTimeoutTick(tick), t.a.a::d);
    }

    /**
     * Falls back to SCAN_ID_FRONT when the intent has no such extra. An extra of another type
     * makes the cast throw ClassCastException.
     */
    public static ValidationPhase getValidationPhase(Intent extras) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length = 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char key = (char) (23102 - View.resolveSizeAndState(0, 0, 0));
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 485;
        Object[] decrypted = new Object[1];
        decryptString(length, key, offset, decrypted);
        ValidationPhase serializableExtra = (ValidationPhase) extras.getSerializableExtra(((String) decrypted[0]).intern());
        if (serializableExtra == null) {
            return ValidationPhase.SCAN_ID_FRONT;
        }
        return serializableExtra;
    }

}
