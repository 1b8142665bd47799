package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.data.api.ProgressSink;
import com.telrofen.welcome_sdk.data.exception.AuthException;
import com.telrofen.welcome_sdk.data.exception.CancelledException;
import com.telrofen.welcome_sdk.data.exception.ErrorCodeException;
import com.telrofen.welcome_sdk.data.exception.NetworkException;
import com.telrofen.welcome_sdk.data.exception.ServerException;
import com.telrofen.welcome_sdk.data.exception.TimeoutException;
import com.telrofen.welcome_sdk.data.exception.WrappedLocalException;
import com.telrofen.welcome_sdk.data.local.LocalError;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;

import j.d.l_2;
import j.d.u.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import s.j_2;

public class IdValidationPresenter
        extends CameraPresenter
        implements PreviewCallback {

    // Branch counters updated throughout the class
    private static int secondaryCounter;
    private static int primaryCounter;
    private static char[] encodedChars;

    private ValidationPhase phase;
    private final WelcomeDataRepository dataRepository;
    private DocumentType documentType;
    private File imageFile;

    private final ValidationView view;

    private a analysisSubscriptions;
    private j.d.u.b retryDisposable;
    private j.d.u.b detectionSubscription;
    private a disposables;
    private boolean isCapturing;
    private boolean backReady;
    private IdCaptureKitAndroid captureKit;

    private j.d.b0.b<Bitmap> bitmapSubject;
    private j.d.b0.b<Bitmap> backBitmapSubject;
    private j.d.b0.b<IntPair> eventSubject;
    private IdScanResult scanResult;

    private IdScan.IdType idType;
    private int attemptCount;
    private int attemptCount2;
    private IdCategory idCategory;
    private final boolean fastMode;

    /**
     * Maps a failed scan to a status code. Each exception type is checked in turn, and the first
     * match decides the status. Anything unmatched falls through to -1 at the end.
     */
    private void handleScanError(Throwable e) {
        int length = View.MeasureSpec.getSize(0) + 22;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 57424);
        int offset = View.resolveSize(0, 0) + 352;
        Object[] decoded = new Object[1];
        decryptString(length, key, offset, decoded);
        t.a.a.e(e, ((String) decoded[0]).intern());
        if (e instanceof NetworkException) {
            this.handleScanStatus(3);
            return;
        }
        if (e instanceof ServerException) {
            this.handleScanStatus(4);
            return;
        }
        if (e instanceof TimeoutException) {
            this.handleScanStatus(5);
            return;
        }
        if (e instanceof CancelledException) {
            this.handleScanStatus(8);
            return;
        }
        if (e instanceof AuthException) {
            this.handleScanStatus(11);
            return;
        }
        // Local validation failures carry a LocalError. Only FRONT_ID, PASSPORT and DOCUMENT get a
        // status. Any other LocalError returns without reporting anything.
        if (e instanceof WrappedLocalException) {
            WrappedLocalException localException = (WrappedLocalException) e;
            if (localException.getError().equals(LocalError.FRONT_ID)) {
                int next = primaryCounter + 1;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    this.handleScanStatus(0);
                    return;
                }
                this.handleScanStatus(1);
                return;
            }
            if (localException.getError().equals(LocalError.PASSPORT)) {
                int next = secondaryCounter + 63;
                primaryCounter = next % 128;
                int parity = next % 2;
                this.handleScanStatus(6);
                return;
            }
            if (localException.getError().equals(LocalError.DOCUMENT)) {
                this.handleScanStatus(7);
            }
            return;
        }
        // For j_2, only a 400 with a parseable JSON body and a matching field value reports status
        // 2. Any other code, mismatch or parse failure ends in status -1.
        if (e instanceof j_2) {
            j_2 httpException = (j_2) e;
            if (httpException.a() == 400) {
                try {
                    // Parsing the error body can throw, so it sits inside the try. The catch logs
                    // the error and then falls through to the -1 status.
                    JSONObject errorJson = new JSONObject(httpException.c().d().r());
                    int keyLength = 12 - Color.blue(0);
                    char keyChar = (char) (ExpandableListView.getPackedPositionType(0L) + 10310);
                    int keyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 374;
                    Object[] decodedKey = new Object[1];
                    decryptString(keyLength, keyChar, keyOffset, decodedKey);
                    String optString = errorJson.optString(((String) decodedKey[0]).intern());
                    int valueLength = Color.red(0) + 20;
                    char valueChar = (char) TextUtils.getCapsMode("", 0, 0);
                    int valueOffset = 385 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] decodedValue = new Object[1];
                    decryptString(valueLength, valueChar, valueOffset, decodedValue);
                    if (!optString.equalsIgnoreCase(((String) decodedValue[0]).intern())) {
                        this.handleScanStatus(-1);
                        return;
                    }
                    int next = primaryCounter + 47;
                    secondaryCounter = next % 128;
                    int parity = next % 2;
                    if (parity == 0) {
                        this.handleScanStatus(2);
                        return;
                    }
                    this.handleScanStatus(2);
                    return;
                } catch (Exception e2) {
                    int messageLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
                    char messageKey = (char) KeyEvent.keyCodeFromString("");
                    float complexFloat = TypedValue.complexToFloat(0);
                    int messageOffset = 406 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                    Object[] decodedMessage = new Object[1];
                    decryptString(messageLength, messageKey, messageOffset, decodedMessage);
                    t.a.a.e(e2, ((String) decodedMessage[0]).intern());
                }
            }
            this.handleScanStatus(-1);
            return;
        }
        // A server-supplied error code is stored on the result before the state changes, so the
        // result reflects the failure. The phase picks which TOTAL_FAILURE state is shown.
        // SCAN_ID_BACK breaks out of the switch to reach the shared ID_BACK state below. Other
        // phases return without a state change.
        if (e instanceof ErrorCodeException) {
            int next = primaryCounter + 51;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                this.scanResult.scanStatus = ((ErrorCodeException) e).getCode();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
                switch (this.phase) {
                    case SCAN_ID_FRONT:
                        setValidationState(ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE);
                        return;
                    case SCAN_ID_BACK:
                        break;
                    case SCAN_DOCUMENT:
                        setValidationState(ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE);
                        return;
                    case SCAN_PASSPORT:
                        setValidationState(ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE);
                        return;
                    default:
                        return;
                }
            } else {
                this.scanResult.scanStatus = ((ErrorCodeException) e).getCode();
                switch (this.phase) {
                    case SCAN_ID_FRONT:
                        setValidationState(ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE);
                        return;
                    case SCAN_ID_BACK:
                        break;
                    case SCAN_DOCUMENT:
                        setValidationState(ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE);
                        return;
                    case SCAN_PASSPORT:
                        setValidationState(ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE);
                        return;
                    default:
                        return;
                }
            }
            // Reached only from the SCAN_ID_BACK case of either switch above.
            setValidationState(ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE);
            int after = secondaryCounter + 95;
            primaryCounter = after % 128;
            int afterParity = after % 2;
            return;
        }
        // Lost connectivity shows the capture flash instead of a scan status.
        if (e instanceof NoConnectivityException) {
            this.view.showCaptureFlash();
            return;
        }
        this.handleScanStatus(-1);
    }

    /**
     * Ignores events not tagged for the current request. The tag is compared with eventData.first.
     * Upload progress in eventData.second fills the upper half of the bar. For example, 0 gives
     * 50, 40 gives 70 and 100 gives 100. A null event is ignored.
     */
    private void notifyScoreProgress(int value, IntPair eventData) {
        int next = primaryCounter + 3;
        int nextSecondary = next % 128;
        secondaryCounter = nextSecondary;
        if (next % 2 == 0) {
            if (eventData == null) {
                int after = primaryCounter + 119;
                secondaryCounter = after % 128;
                int parity = after % 2;
                return;
            }
        } else {
            try {
                int failure = 82 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (eventData == null) {
                int after = primaryCounter + 119;
                secondaryCounter = after % 128;
                int parity = after % 2;
                return;
            }
        }
        nextSecondary += 81;
        primaryCounter = nextSecondary % 128;
        if (nextSecondary % 2 != 0) {
            if (eventData.first == value) {
                this.view.setProgress(eventData.second / 2 + 50);
            }
        } else {
            int first = eventData.first;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (first == value) {
                this.view.setProgress(eventData.second / 2 + 50);
            }
        }
        int after = primaryCounter + 119;
        secondaryCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Handles a captured bitmap. In fast mode nothing is written to disk. Otherwise the bitmap is
     * saved to imageFile only if no image was saved before, so the first capture is kept. Every
     * path that does not return early ends by showing the document result.
     */
    private void onBitmapCaptured(Bitmap saved) {
        if (fastMode) {
            if (!isProcessingDocument()) {
                if (!ValidationPhase.SCAN_DOCUMENT.equals(this.phase)) {
                    if (this.dataRepository.isLivenessPassed()) {
                        this.view.showDocumentResult(this.documentType);
                        return;
                    }
                    advancePhase();
                    return;
                }
            }
            if (!this.dataRepository.isRegistered()) {
                advancePhase();
                return;
            }
            int next = secondaryCounter + 19;
            primaryCounter = next % 128;
            int parity = next % 2;
        } else {
            if (!hasSavedImage()) {
                int next = secondaryCounter + 121;
                primaryCounter = next % 128;
                if (next % 2 == 0) {
                    BitmapUtils.saveBitmapToFile(saved, this.imageFile);
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th2) {
                        throw th2;
                    }
                } else {
                    BitmapUtils.saveBitmapToFile(saved, this.imageFile);
                }
            }
            // While a document is being processed and the user is not yet registered, the saved
            // file is submitted. If not processing and liveness has not passed, the capture is
            // completed instead.
            if (isProcessingDocument()) {
                if (!this.dataRepository.isRegistered()) {
                    submitImage(this.imageFile);
                    return;
                }
            } else if (!this.dataRepository.isLivenessPassed()) {
                completeCapture();
                return;
            }
        }
        this.view.showDocumentResult(this.documentType);
    }

    private void onCaptureKitReady(IdCaptureKitAndroid idCaptureKitAndroid) {
        int next = primaryCounter + 33;
        secondaryCounter = next % 128;
        boolean even = next % 2 == 0;
        this.captureKit = idCaptureKitAndroid;
        if (!even) {
            try {
                int failure = 44 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Copies the classification fields from the server response onto the scan result. Fields not
     * listed here keep their earlier values.
     */
    private void applyScanResult(DocumentResponse documentResponse) {
        int next = primaryCounter + 27;
        secondaryCounter = next % 128;
        int parity = next % 2;
        this.scanResult.classifiedIdType = documentResponse.getClassifiedIdType();
        this.scanResult.issueName = documentResponse.getIssueName();
        this.scanResult.issueYear = documentResponse.getIssueYear();
        this.scanResult.countryCode = documentResponse.getCountryCode();
        this.scanResult.failReason = documentResponse.getFailReason();
        int after = primaryCounter + 55;
        secondaryCounter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The flag's value is not read. Any emission finishes the scan.
     */
    private void onCaptureEnabled(Boolean enabled) {
        int next = primaryCounter + 51;
        secondaryCounter = next % 128;
        int parity = next % 2;
        finishScan();
        int after = secondaryCounter + 105;
        primaryCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Fires when the retry period set up in clearCaptured elapses, and ends validation.
     */
    private void onRetryTick(Long tick) {
        int next = secondaryCounter + 45;
        primaryCounter = next % 128;
        int parity = next % 2;
        finishValidation();
        int after = secondaryCounter + 117;
        primaryCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Logs the error, then maps it to a status. It then subscribes to bitmaps again so later
     * captures still reach onBitmapCaptured.
     */
    private void onCaptureError(Throwable thr) {
        int next = primaryCounter + 91;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int length = 16 - TextUtils.getOffsetAfter("", 0);
        char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 44733);
        int offset = 685 - ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        decryptString(length, key, offset, decoded);
        t.a.a.e(thr, ((String) decoded[0]).intern());
        handleScanError(thr);
        subscribeToBitmaps();
        int after = primaryCounter + 61;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Quality score for a detection result. It is 0 when cls is under 0.98, or when blur or glare
     * is strictly above its configured threshold. A value equal to the threshold passes.
     */
    public static float computeQualityScore(IdCaptureKitAndroid.Result result) {

        if (result.cls < 0.98f) {
            return 0.0f;
        }

        if (result.blur > IncodeWelcome.getInstance().getConfig().getBlurThreshold()) {
            int next = secondaryCounter + 17;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                try {
                    int failure = 46 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return 0.0f;
        } else if (result.glare > IncodeWelcome.getInstance().getConfig().getGlareThreshold()) {
            return 0.0f;
        } else {
            // Otherwise the score is cls + 1/(blur+1) + 1/(glare+1). Less blur and glare raise it.
            // For example, cls 0.99, blur 1 and glare 3 give 0.99 + 0.5 + 0.25 = 1.74. The upper
            // bound is 3.0, reached with cls 1 and no blur or glare.
            float v2 = result.cls;
            float v3 = 1.0f / (result.blur + 1.0f);
            float v4 = 1.0f / (result.glare + 1.0f);
            int length = MotionEvent.axisFromString("") + 91;
            char key = (char) View.resolveSizeAndState(0, 0, 0);
            int offset = 507 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            float score = v2 + v3 + v4;
            t.a.a.a(((String) decoded[0]).intern(), new Object[] {
                    result.cls, result.blur, result.glare, v2, v3, v4, score});
            int after = primaryCounter + 121;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                try {
                    int failure = 71 / 0;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return score;
        }
    }

    /**
     * Routes each bitmap from bitmapSubject to onBitmapCaptured and any error to onCaptureError.
     * The subscription is kept in analysisSubscriptions so it can be disposed with them.
     */
    private void subscribeToBitmaps() {
        int next = primaryCounter + 13;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            this.analysisSubscriptions.c(this.bitmapSubject.a0(j.d.a0.a.c()).N(j.d.a0.a.c())
                    .W(this::onBitmapCaptured, this::onCaptureError));
        } else {
            this.analysisSubscriptions.c(this.bitmapSubject.a0(j.d.a0.a.c()).N(j.d.a0.a.c())
                    .W(this::onBitmapCaptured, this::onCaptureError));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        int after = secondaryCounter + 31;
        primaryCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Restarts the detection timer. Timers are cleared first, so an old subscription does not keep
     * firing. Limits under 15 seconds get no timer at all.
     */
    private void clearDetection() {
        int next = primaryCounter + 69;
        secondaryCounter = next % 128;
        int parity = next % 2;
        clearTimers();

        int sessionDuration = getRetryLimit();
        if (sessionDuration < 15) {
            return;
        }
        // Fires at 40% of the limit, truncated to whole seconds. A limit of 30 gives 12 s, and 16
        // gives 6 s (6.4 truncated).
        this.detectionSubscription = l_2.g0((int) (sessionDuration / 2.5), TimeUnit.SECONDS)
                .N(j.d.t.b.a.a()).W(this::onSessionTick, t.a.a::d);
        int after = secondaryCounter + 87;
        primaryCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Shows the IN_PROGRESS state for the current phase. SCAN_ID_FRONT breaks out of the switch to
     * the shared state set after it. Unlisted phases change nothing.
     */
    private void updateValidationState() {
        int next = primaryCounter + 49;
        secondaryCounter = next % 128;

        if (next % 2 == 0) {
            switch (this.phase) {
                case SCAN_ID_FRONT:
                    break;
                case SCAN_ID_BACK:
                    setValidationState(ValidationState.ID_BACK_VALIDATION_IN_PROGRESS);
                    return;
                case SCAN_DOCUMENT:
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS);
                    return;
                case SCAN_PASSPORT: {
                    setValidationState(ValidationState.PASSPORT_VALIDATION_IN_PROGRESS);
                    int after = secondaryCounter + 45;
                    primaryCounter = after % 128;
                    int parity = after % 2;
                    return;
                }
                default: {
                    int after = secondaryCounter + 45;
                    primaryCounter = after % 128;
                    int parity = after % 2;
                    return;
                }
            }
        } else {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
            switch (this.phase) {
                case SCAN_ID_FRONT:
                    break;
                case SCAN_ID_BACK:
                    setValidationState(ValidationState.ID_BACK_VALIDATION_IN_PROGRESS);
                    return;
                case SCAN_DOCUMENT:
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS);
                    return;
                case SCAN_PASSPORT: {
                    setValidationState(ValidationState.PASSPORT_VALIDATION_IN_PROGRESS);
                    int after = secondaryCounter + 45;
                    primaryCounter = after % 128;
                    int parity = after % 2;
                    return;
                }
                default: {
                    int after = secondaryCounter + 45;
                    primaryCounter = after % 128;
                    int parity = after % 2;
                    return;
                }
            }
        }
        setValidationState(ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS);
        int after = primaryCounter + 83;
        secondaryCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Restarts the retry timer after cancelling the previous one. A limit of zero or less leaves
     * no new timer. isReadyToFinish depends on that, because it treats a stored retryDisposable as
     * pending.
     */
    private void clearCaptured() {
        int next = secondaryCounter + 53;
        primaryCounter = next % 128;
        boolean even = next % 2 == 0;
        cancelRetryTimer();
        int sessionDuration;
        if (even) {
            sessionDuration = getRetryLimit();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (sessionDuration <= 0) {
                return;
            }
        } else {
            sessionDuration = getRetryLimit();
            if (sessionDuration <= 0) {
                return;
            }
        }
        this.retryDisposable = l_2.g0(sessionDuration, TimeUnit.SECONDS)
                .N(j.d.t.b.a.a()).W(this::onRetryTick, t.a.a::d);
        int after = primaryCounter + 37;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * True only while a document is being processed and no retry subscription is stored.
     */
    private boolean isReadyToFinish() {
        int next = secondaryCounter + 17;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            if (!isProcessingDocument()) {
                return false;
            }
        } else {
            boolean processing = isProcessingDocument();
            try {
                int failure = 99 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (!processing) {
                return false;
            }
        }
        if (this.retryDisposable == null) {
            int after = primaryCounter + 111;
            secondaryCounter = after % 128;
            int parity = after % 2;
            return true;
        }
        return false;
    }

    /**
     * Starts validation for one phase. The progress bar is reset before the phase is shown.
     */
    private l_2<Boolean> startPhaseValidation(ValidationPhase phase, DocumentType documentType, File file) {
        int next = primaryCounter + 31;
        secondaryCounter = next % 128;
        int parity = next % 2;
        this.view.setProgress(0);
        boolean secondCategory = false;
        this.view.setPhase(phase);
        ProgressSink.WriteListener writeListener = this::updateProgress;

        // Random tag from 1 to 1000 for this request. It is passed both to the upload and to the
        // progress filter, so events from other requests do not move the bar.
        int versionNumber = (int) (Math.random() * 1000.0d) + 1;
        this.disposables.c(this.eventSubject.W(eventData -> notifyScoreProgress(versionNumber, eventData), t.a.a::d));
        switch (phase) {
            case SCAN_ID_FRONT: {
                boolean fast;
                if (this.idCategory == IdCategory.SECOND) {
                    int after = secondaryCounter + 19;
                    primaryCounter = after % 128;
                    fast = after % 2 != 0;
                } else {
                    int after = secondaryCounter + 103;
                    primaryCounter = after % 128;
                    int afterParity = after % 2;
                    fast = false;
                }
                return validateImageFile(file, writeListener, versionNumber, LocalError.FRONT_ID, fast);
            }
            // The back side of the ID is submitted with a flag that is true only for
            // IdCategory.SECOND.
            case SCAN_ID_BACK: {
                if (this.idCategory == IdCategory.SECOND) {
                    int after = primaryCounter + 57;
                    secondaryCounter = after % 128;
                    int afterParity = after % 2;
                    secondCategory = true;
                } else {
                    int after = secondaryCounter + 81;
                    primaryCounter = after % 128;
                    int afterParity = after % 2;
                }
                return submitDocument(file, writeListener, versionNumber, secondCategory);
            }
            // Documents go through the upload request with their DocumentType. The other phases
            // validate the image file and name the LocalError that applies to that phase.
            case SCAN_DOCUMENT:
                return createUploadRequest(documentType, file, writeListener, versionNumber);
            // Passport validation takes the same flag position as the front side, set only for
            // IdCategory.SECOND.
            case SCAN_PASSPORT:
                return validateImageFile(file, writeListener, versionNumber, LocalError.PASSPORT,
                        this.idCategory == IdCategory.SECOND);
            // An unexpected phase is reported through the returned stream as an exception, not
            // thrown from this method.
            default: {
                int length = KeyEvent.getDeadChar(0, 0) + 25;
                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 449;
                Object[] decoded = new Object[1];
                decryptString(length, key, offset, decoded);
                String str = ((String) decoded[0]).intern();
                return l_2.v(new Exception(str));
            }
        }
    }

    /**
     * Pairs a validation state with the bitmap it belongs to.
     */
    public static class ValidationSnapshot {
        ValidationState state;
        Bitmap bitmap;
    }
}
