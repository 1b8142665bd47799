package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.ProgressSink;
import com.telrofen.welcome_sdk.data.exception.ErrorCodeException;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;

import j.d.l_2;
import j.d.m_2;
import j.d.u.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the ID and document capture screen. It keeps the validation state shown by the
 * view, stores captured images on the scan or document result, and counts upload and failure
 * attempts against maxAttempts.
 */
public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {
    public static final int INITIAL_STATE;
    // Counters that drive the control-flow guards in this class.
    private static int guardSeed;
    private static int guardCounter;
    private static int guardState;
    private static char[] encodedTable;
    private IdCaptureKitAndroid captureKit;
    private boolean autoCaptureEnabled;
    private boolean captureStartPending;
    private j.d.u.b detectionSubscription;
    private j.d.u.b captureSubscription;
    private j.d.u.b retryDisposable;
    private ValidationPhase phase;
    private ValidationState state;
    private DocumentType documentType;
    private IdScanResult scanResult;
    private DocumentValidationResult validationResult;
    private boolean backTextRequired;
    private boolean frontTextRequired;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private IdCategory idCategory;
    private IdScan.ScanStep scanStep;
    private IdScan.IdType idType;
    private File imageFile;
    private boolean isProcessing;
    private int maxAttempts;
    private int attemptCount;
    private int failedAttemptCount;
    private int uploadAttemptCount;
    private final String className = IdValidationPresenter.class.getName();
    private final String bitmapCacheKey;
    private a disposables;
    private a analysisSubscriptions;
    private j.d.b0.b<IdScanResult> frontResultSubject;
    private Uri imageUri;
    private boolean imageSelected;
    private j.d.b0.b<Bitmap> bitmapSubject;
    private boolean awaitingFirstFrame;
    private int frameIndex;
    private long lastFrameTime;
    private final WelcomeDataRepository dataRepository;
    private final ValidationView view;

    public static class ValidationSnapshot {
        Bitmap bitmap;
        ValidationState state;
    }

    /**
     * Any state other than PREVIOUS is stored and shown as given. PREVIOUS is never stored; it
     * turns into a step back from the current state.
     */
    private void setValidationState(ValidationState state) {
        int probe = guardCounter + 15;
        guardState = probe % 128;
        if ((probe % 2 == 0 ? 1 : 92) != 1) {
            if ((state == ValidationState.PREVIOUS ? 0 : 1) == 1) {
                this.state = state;
                view.showState(this.state);
                return;
            }
        } else {
            ValidationState previous = ValidationState.PREVIOUS;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (state != previous) {
                this.state = state;
                view.showState(this.state);
                return;
            }
        }
        // Going back from a detected state returns to the matching scan state.
        ValidationState current = this.state;
        if (current == ValidationState.ID_FRONT_DETECTED) {
            int step = guardCounter + 11;
            guardState = step % 128;
            int parity = step % 2;
            state = ValidationState.SCAN_ID_FRONT;
            this.state = state;
        } else if (current != ValidationState.ID_BACK_DETECTED) {
            ValidationState passportDetected = ValidationState.PASSPORT_DETECTED;
            if ((current == passportDetected ? 1 : 56) == 1) {
                int step = guardState + 79;
                guardCounter = step % 128;
                int parity = step % 2;
                this.state = passportDetected;
                if (parity != 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } else {
            state = ValidationState.SCAN_ID_BACK;
            this.state = state;
        }
        view.showState(this.state);
    }

    /**
     * Where the file goes depends on the phase. The three scan phases fill scanResult with both
     * the path and a Base64 copy of the image. SCAN_DOCUMENT stores only the path on
     * validationResult. Any other phase stores nothing and just logs.
     */
    private void saveImage(File file) {
        int probe = guardState + 97;
        guardCounter = probe % 128;
        int marker = probe % 2 != 0 ? 17 : 67;
        int fallback = 3;
        storeScan: {
            if (marker != 17) {
                switch (phase) {
                    case SCAN_ID_FRONT:
                    case SCAN_ID_BACK:
                    case SCAN_PASSPORT:
                        break storeScan;
                    case SCAN_DOCUMENT:
                        validationResult.documentPath = file.getPath();
                        return;
                    default:
                        break;
                }
            } else {
                ValidationPhase current = phase;
                try {
                    int zero = 37 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                switch (current) {
                    case SCAN_ID_FRONT:
                    case SCAN_ID_BACK:
                    case SCAN_PASSPORT:
                        break storeScan;
                    case SCAN_DOCUMENT:
                        validationResult.documentPath = file.getPath();
                        return;
                    default:
                        break;
                }
            }
            // Decodes a protected message and logs it.
            int length = 24 - View.MeasureSpec.getMode(0);
            char key = (char) View.getDefaultSize(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 425;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            t.a.a.c(((String) out[0]).intern());
            return;
        }
        // The whole file is decoded into a bitmap and re-encoded here, so cost grows with image
        // size. The path is written after the Base64 data.
        scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));
        scanResult.idImagePath = file.getPath();
        int tail = guardCounter + 65;
        guardState = tail % 128;
        if ((tail % 2 == 0 ? 13 : fallback) != 13) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The tick value is ignored; each emission just tells the view that the timer ran out.
     */
    private void onTimerElapsed(Long ticks) {
        int probe = guardState + 87;
        guardCounter = probe % 128;
        int parity = probe % 2;
        view.onTimerElapsed();
        int tail = guardState + 101;
        guardCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Only SCAN_ID_FRONT and SCAN_ID_BACK react to text; in any other phase the text is dropped.
     * Each phase raises its own detection event.
     */
    private void onTextDetected(String text) {
        boolean frontPhase = ValidationPhase.SCAN_ID_FRONT.equals(phase);
        int skip = 5;
        int match = 0;
        if (frontPhase) {
            // When front text is not required, any detected text counts as a front detection.
            if (!frontTextRequired) {
                onIdDetected(Event.FRONT_ID_DETECTED);
                int probe = guardCounter + 59;
                guardState = probe % 128;
                if (probe % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            // When front text is required, only a case-insensitive match against the decoded
            // constant raises FRONT_ID_DETECTED. Anything else is ignored without a state change.
            int probe = guardCounter + 5;
            guardState = probe % 128;
            int parity = probe % 2;
            // The detected text is compared with a protected constant.
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char key = (char) TextUtils.indexOf("", "", 0);
            int offset = 137 - Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            if (text.equalsIgnoreCase(((String) out[0]).intern())) {
                int next = guardCounter + 41;
                guardState = next % 128;
                if (next % 2 == 0) {
                    onIdDetected(Event.FRONT_ID_DETECTED);
                    try {
                        int zero = 90 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                onIdDetected(Event.FRONT_ID_DETECTED);
                return;
            }
        } else if (ValidationPhase.SCAN_ID_BACK.equals(phase)) {
            // For the back side, a required text must match case-insensitively or the method
            // returns early. When no text is required, BACK_ID_DETECTED is raised for any text.
            if (backTextRequired) {
                int probe = guardCounter + 15;
                guardState = probe % 128;
                if ((probe % 2 == 0 ? 1 : 0) != 1) {
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 3;
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    int offset = android.os.Process.getGidForName("") + 143;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    if ((text.equalsIgnoreCase(((String) out[0]).intern()) ? 67 : skip) != 67) {
                        return;
                    }
                } else {
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = 5 >> (timeout < 1L ? -1 : timeout == 1L ? 0 : 1);
                    char key = (char) (-1 - TextUtils.lastIndexOf("", 'U', 0));
                    int offset = 27565 << android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    if ((!text.equalsIgnoreCase(((String) out[0]).intern()) ? 1 : match) == 1) {
                        return;
                    }
                }
            }
            onIdDetected(Event.BACK_ID_DETECTED);
        }
    }

    /**
     * The error itself is not inspected or logged; every session error just resets the session.
     */
    private void onSessionError(Throwable throwable) {
        int probe = guardCounter + 89;
        guardState = probe % 128;
        int marker = probe % 2 == 0 ? 11 : 46;
        resetSession();
        if (marker != 46) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The limit is read from the SDK config on every call, so config changes show up on the next
     * call.
     */
    private static int getRetryLimit() {
        int probe = guardState + 49;
        guardCounter = probe % 128;
        int limit;
        if ((probe % 2 != 0 ? 1 : 0) != 0) {
            limit = IncodeWelcome.getInstance().getConfig().getMaxRetries();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            limit = IncodeWelcome.getInstance().getConfig().getMaxRetries();
        }
        int tail = guardState + 87;
        guardCounter = tail % 128;
        int parity = tail % 2;
        return limit;
    }

    private void subscribeToBitmaps() {
        int probe = guardState + 51;
        guardCounter = probe % 128;
        if ((probe % 2 != 0 ? 62 : 30) != 30) {
            analysisSubscriptions.c(bitmapSubject.a0(j.d.a0.a.c())
                    .N(j.d.t.b.a.a())
                    .W(this::showBitmap, t.a.a::d));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            analysisSubscriptions.c(bitmapSubject.a0(j.d.a0.a.c())
                    .N(j.d.t.b.a.a())
                    .W(this::showBitmap, t.a.a::d));
        }
    }

    /**
     * The content type comes from the ContentResolver only for content URIs. Otherwise a fixed
     * decoded default is used.
     */
    private l_2<Boolean> createUploadRequest(DocumentType documentType, File imageFile, ProgressSink.WriteListener listener, int referenceId) {
        int probe = guardState + 107;
        guardCounter = probe % 128;
        int parity = probe % 2;
        String contentType;
        if ((isContentUri() ? 23 : 84) != 84) {
            int next = guardState + 35;
            guardCounter = next % 128;
            int nextParity = next % 2;
            contentType = view.getHostActivity().getContentResolver().getType(imageUri);
        } else {
            // Falls back to a protected default content type.
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char key = (char) TextUtils.getOffsetBefore("", 0);
            int offset = 475 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            contentType = ((String) out[0]).intern();
            int next = guardCounter + 9;
            guardState = next % 128;
            int nextParity = next % 2;
        }

        // The path is recorded before the upload starts, so it stays set even if the upload fails.
        validationResult.documentPath = imageFile.getPath();
        // Errors go through onRequestError, which counts attempts. The repository stream's
        // scheduler is switched before the success handler runs, and the result is delivered on
        // the scheduler from j.d.t.b.a.a().
        l_2 request = dataRepository.uploadDocumentImage(documentType, imageFile, contentType, listener, referenceId)
                .N(j.d.a0.a.c())
                .z(success -> onDocumentUploaded(documentType, success))
                .P(this::onRequestError)
                .a0(j.d.a0.a.c())
                .N(j.d.t.b.a.a());
        int tail = guardCounter + 11;
        guardState = tail % 128;
        int tailParity = tail % 2;
        return request;
    }

    /**
     * The UX mode duration is in seconds. For example, a duration of 8 gives 8000 ms. The product
     * is an int, so durations above about 2,147,483 seconds would overflow.
     */
    private void startTimer() {
        int probe = guardState + 89;
        guardCounter = probe % 128;
        int parity = probe % 2;
        int durationMillis = getAutocaptureUXMode().getDuration() * 1000;
        // The timer is added to disposables, so onDestroy cancels it if it has not fired yet.
        disposables.c(l_2
                .g0(durationMillis, TimeUnit.MILLISECONDS)
                .r(subscription -> onTimerSubscribed(durationMillis, subscription))
                .N(j.d.t.b.a.a())
                .s(view::showError)
                .W(this::onTimeout, this::onTimerError));
        int tail = guardState + 83;
        guardCounter = tail % 128;
        if ((tail % 2 != 0 ? 32 : 9) != 32) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The image path and Base64 data are written to scanResult before uploading, whatever the
     * outcome. waitForId false marks the result as IdCategory.FIRST, and true marks it as SECOND.
     */
    private l_2<Boolean> submitDocument(File imageFile, ProgressSink.WriteListener listener, int referenceId, boolean waitForId) {
        int probe = guardState + 123;
        guardCounter = probe % 128;
        int parity = probe % 2;
        int one = 1;
        IdScanResult result;
        IdCategory category;
        pickCategory: {
            if ((parity != 0 ? 0 : 1) != 0) {
                scanResult.idImagePath = imageFile.getPath();
                scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(imageFile));
                result = scanResult;
                if ((waitForId ? 0 : one) != 0) {
                    category = IdCategory.FIRST;
                    break pickCategory;
                }
            } else {
                scanResult.idImagePath = imageFile.getPath();
                scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(imageFile));
                result = scanResult;
                try {
                    int zero = 74 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!waitForId) {
                    category = IdCategory.FIRST;
                    break pickCategory;
                }
            }
            category = IdCategory.SECOND;
            int next = guardCounter + 53;
            guardState = next % 128;
            int nextParity = next % 2;
        }
        result.idCategory = category;
        // Upload errors pass through handleCaptureError with the same waitForId flag. Successful
        // results are then mapped by processResponse.
        l_2 request = dataRepository.uploadFile(imageFile, listener, referenceId, waitForId)
                .q(this::onUploadSuccess)
                .P(error -> handleCaptureError(waitForId, error))
                .M(this::processResponse)
                .a0(j.d.a0.a.c())
                .N(j.d.t.b.a.a());
        int tail = guardState + 27;
        guardCounter = tail % 128;
        if (tail % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return request;
            } catch (Throwable e) {
                throw e;
            }
        }
        return request;
    }

    /**
     * Each failed upload increments uploadAttemptCount. Once it reaches maxAttempts, the OCR data
     * is reset to empty and the error becomes ErrorCodeException. With maxAttempts 3, the first
     * two errors pass through unchanged and the third is replaced. With maxAttempts 0 or less, the
     * first error is already replaced. The counter is not reset here.
     */
    private m_2 onRequestError(Throwable throwable) {
        int probe = guardState + 105;
        guardCounter = probe % 128;
        int parity = probe % 2;
        if (++uploadAttemptCount >= maxAttempts) {
            IncodeWelcome.getInstance().getResultRepository().setOcrData(IncodeWelcome.OCRData.createEmpty());
            l_2 error = l_2.v(new ErrorCodeException());
            int tail = guardState + 55;
            guardCounter = tail % 128;
            int tailParity = tail % 2;
            return error;
        }
        return l_2.v(throwable);
    }

    /**
     * finishUpload runs for both true and false, and the value is returned unchanged.
     */
    private Boolean onUploadResult(Boolean success) {
        int probe = guardCounter + 17;
        guardState = probe % 128;
        int marker = probe % 2 == 0 ? 0 : 1;
        finishUpload();
        if (marker == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return success;
    }

    @Override
    public Point getPreviewSize(boolean flag) {
        int probe = guardState + 71;
        guardCounter = probe % 128;
        int marker = probe % 2 != 0 ? 60 : 11;
        Point point = super.getPreviewSize(flag);
        if (marker != 11) {
            try {
                int zero = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = guardCounter + 107;
        guardState = tail % 128;
        if ((tail % 2 == 0 ? 88 : 10) != 10) {
            try {
                int length = ((Object[]) null).length;
                return point;
            } catch (Throwable e) {
                throw e;
            }
        }
        return point;
    }

    @Override
    public boolean isFrameUsable(Bitmap bitmap) {
        int probe = guardCounter + 77;
        guardState = probe % 128;
        int marker = probe % 2 == 0 ? 65 : 42;
        // Whether a frame is usable depends only on this fixed 350.0F threshold; changing it
        // changes which frames pass.
        boolean usable = meetsQualityThreshold(bitmap, 350.0F);
        if (marker != 42) {
            try {
                int zero = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = guardState + 101;
        guardCounter = tail % 128;
        int parity = tail % 2;
        return usable;
    }

    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        int base = guardState;
        int probe = base + 29;
        guardCounter = probe % 128;
        int parity = probe % 2;
        IdScan.AutocaptureUXMode mode = this.autocaptureMode;
        int tail = base + 123;
        guardCounter = tail % 128;
        if ((tail % 2 != 0 ? 58 : 71) != 71) {
            try {
                int zero = 74 / 0;
                return mode;
            } catch (Throwable e) {
                throw e;
            }
        }
        return mode;
    }

    public int getBackFailureCount() {
        int probe = guardCounter + 69;
        guardState = probe % 128;
        int parity = probe % 2;
        // This returns the attempts left, not the failures so far, and is clamped at zero. With
        // maxAttempts 3 and failedAttemptCount 5, it returns 0 instead of -2.
        int remaining = Math.max(maxAttempts - failedAttemptCount, 0);
        int tail = guardState + 25;
        guardCounter = tail % 128;
        int tailParity = tail % 2;
        return remaining;
    }

    @Override
    public void onDestroy() {
        int probe = guardState + 113;
        guardCounter = probe % 128;
        if ((probe % 2 != 0 ? 18 : 94) != 94) {
            // Both cached bitmaps are released and both subscription sets disposed before the
            // superclass teardown, so no pending callback reaches a destroyed view.
            BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
            BitmapUtils.deleteMemoryLeakProtectedBitmap(bitmapCacheKey);
            disposables.f();
            analysisSubscriptions.f();
            super.onDestroy();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
            BitmapUtils.deleteMemoryLeakProtectedBitmap(bitmapCacheKey);
            disposables.f();
            analysisSubscriptions.f();
            super.onDestroy();
        }
        int tail = guardState + 21;
        guardCounter = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        int base = guardState;
        int probe = base + 29;
        guardCounter = probe % 128;
        if (probe % 2 != 0) {
            // Only NoConnectivityException shows a toast, using duration 1, the long toast length.
            // Every error is logged either way.
            boolean noConnectivity = e instanceof NoConnectivityException;
            int flag;
            try {
                int zero = 73 / 0;
                flag = noConnectivity ? 1 : 0;
            } catch (Throwable error) {
                throw error;
            }
            if (flag == 0) {
                t.a.a.d(e);
                return;
            }
        } else if ((e instanceof NoConnectivityException ? 80 : 49) == 49) {
            t.a.a.d(e);
            return;
        }
        base += 21;
        guardCounter = base % 128;
        if (base % 2 != 0) {}
        // The toast needs the view's context, so this relies on the view still being attached when
        // the error arrives.
        Toast.makeText(view.getContext(), ResourceIdsGroupI.noConnectivityError, 1).show();
        t.a.a.d(e);
    }

    @Override
    public void onResume() {
        int probe = guardCounter + 117;
        guardState = probe % 128;
        int parity = probe % 2;
        // Old subscriptions are cleared before frames are subscribed again, so repeated resumes do
        // not stack duplicate frame streams.
        super.onResume();
        clearSubscriptions();
        subscribeFrames();
        if ((autoCaptureEnabled ? 13 : 70) != 70) {
            int next = guardCounter + 19;
            guardState = next % 128;
            captureStartPending = (next % 2 == 0 ? 4 : 72) != 4;
        }
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        int probe = guardState + 65;
        guardCounter = probe % 128;
        int marker = probe % 2 != 0 ? 15 : 66;
        int zeroFlag = 0;
        if (marker != 66) {
            // Processing runs off the calling thread. The returned disposable goes into
            // disposables so onDestroy can cancel work still running.
            disposables.c(j.d.b.j(() -> processCapturedBitmap(bitmap))
                    .s(j.d.a0.a.c())
                    .o());
            try {
                int zero = 33 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            disposables.c(j.d.b.j(() -> processCapturedBitmap(bitmap))
                    .s(j.d.a0.a.c())
                    .o());
        }
        int tail = guardState + 11;
        guardCounter = tail % 128;
        if ((tail % 2 == 0 ? 1 : zeroFlag) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onCaptureStarted() {
        int probe = guardState + 59;
        guardCounter = probe % 128;
        int marker = probe % 2 != 0 ? 0 : 1;
        super.onCaptureStarted();
        if (marker != 0) {
            // Capture starts only when a start is pending.
            if (!captureStartPending) {
                return;
            }
        } else {
            boolean pending = captureStartPending;
            int flag;
            try {
                int zero = 80 / 0;
                flag = pending ? 88 : 73;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 73) {
                return;
            }
        }
        // The pending flag is cleared before startCapture, so a second callback during startup
        // does not start capture twice.
        captureStartPending = false;
        startCapture();
        int tail = guardCounter + 123;
        guardState = tail % 128;
        int parity = tail % 2;
    }

    @Override
    public l_2<Object> validateBitmap(l_2<Bitmap> stream, Runnable runnable) {
        int probe = guardCounter + 45;
        guardState = probe % 128;
        int parity = probe % 2;
        // The order matters. Each bitmap is validated first, then moved to the scheduler from
        // j.d.t.b.a.a() before onValidationDone and FrameResultMapper see the snapshot. The same
        // runnable is handed to both.
        l_2 validated = stream
                .M(this::validateFrame)
                .N(j.d.t.b.a.a())
                .x(snapshot -> onValidationDone(runnable, snapshot))
                .M(new FrameResultMapper(this, runnable));
        int tail = guardCounter + 37;
        guardState = tail % 128;
        int tailParity = tail % 2;
        return validated;
    }

    public DocumentType getDocumentType() {
        int probe = guardCounter + 81;
        guardState = probe % 128;
        DocumentType type;
        if ((probe % 2 == 0 ? 0 : 1) != 0) {
            type = documentType;
        } else {
            type = documentType;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = guardState + 55;
        guardCounter = tail % 128;
        int parity = tail % 2;
        return type;
    }
}
