package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.exception.BaseException;
import com.telrofen.welcome_sdk.data.exception.ErrorCodeException;
import com.telrofen.welcome_sdk.data.exception.LookupException;
import com.telrofen.welcome_sdk.data.exception.NetworkException;
import com.telrofen.welcome_sdk.data.exception.ServerException;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.BaseResult;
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

/**
 * Presenter for the ID and document capture screens. It receives preview frames, keeps the
 * best-scoring frame and turns recognizer statuses and upload failures into validation states or
 * final error results.
 */
public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {
    // counters stepped through the control flow of this class
    private static int sFlowState;
    private static int sFlowSeed;
    // character table used by decodeString
    private static char[] sCipherChars;
    private final ValidationView view;
    private final WelcomeDataRepository dataRepository;
    private IdCaptureKitAndroid captureKit;
    private DocumentValidationResult validationResult;
    private IdScanResult scanResult;
    private IdCategory idCategory;
    private final String TAG = IdValidationPresenter.class.getName();
    private int attemptCount;
    private int maxAttempts;
    private j.d.b0.b<Bitmap> bitmapSubject;
    private j.d.b0.b<Bitmap> backBitmapSubject;
    /**
     * Best earlier frame and its score. The bitmap is in a and is null when no frame is kept. The
     * score in b is compared with each new frame's score.
     */
    private d<Bitmap, Float> bestCandidate;
    private boolean isCapturing;
    /**
     * The chosen frame of each capture is written to this file before it is emitted.
     */
    private File imageFile;
    /**
     * Counts capture failures in handleCaptureError. It is separate from attemptCount, which
     * counts document upload failures.
     */
    private int attemptCount2;
    private ValidationPhase phase;
    private a disposables;

    public static class ValidationSnapshot {
        Bitmap bitmap;
        ValidationState state;
    }

    /**
     * On the failure that reaches maxAttempts, this returns a final ErrorCodeException instead of
     * passing the error on for a retry. Unlike handleDocumentError, every call counts, whether or
     * not the network is available.
     */
    private m_2 handleCaptureError(boolean isPassport, Throwable throwable) {
        sFlowState = (sFlowSeed + 3) % 128;
        // The counter is incremented before the comparison. With maxAttempts 3, the first two
        // failures are passed on and the third ends the flow. With maxAttempts of 1 or less, the
        // first failure ends it.
        if (++attemptCount2 >= maxAttempts) {
            ErrorCodeException errorCode = new ErrorCodeException();

            if (throwable.getCause() != null) {
                int step = sFlowState + 111;
                sFlowSeed = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                }
                // These checks run in this order, so a cause that matches more than one type gets
                // the first code. A cause matching none leaves the code unset.
                if (throwable.getCause() instanceof BaseException) {
                    errorCode.setCode(1);
                } else if (throwable.getCause() instanceof ServerException) {
                    sFlowState = (sFlowSeed + 87) % 128;
                    errorCode.setCode(4);
                } else if (throwable.getCause() instanceof NetworkException) {
                    errorCode.setCode(3);
                }
            }

            // Passports fail at once. Other documents first submit the verification, then emit the
            // error once that call succeeds.
            if (isPassport) {
                return l_2.v(errorCode);
            } else {
                return dataRepository.submitVerification(true)
                        .z(success -> emitCaptureErrorResult(errorCode, success));
            }
        }

        // Below the limit, the underlying cause is rethrown when there is one, so callers see the
        // original failure.
        if (throwable.getCause() != null) {
            sFlowState = (sFlowSeed + 79) % 128;
            return l_2.v(throwable.getCause());
        }

        return l_2.v(throwable);
    }

    /**
     * Returns the same value it was given, so the caller keeps it after onFinished runs.
     */
    public static Boolean passThroughFlag(IdValidationPresenter presenter, Boolean arg) {
        presenter.onFinished(arg);
        return arg;
    }

    private void onUploadProgress(long sent, long total) {
        sFlowState = (sFlowSeed + 41) % 128;
        // Progress is mapped to 0–50. For example, 512 of 1024 bytes gives 50, shown as 25. A
        // total of zero gives NaN for zero sent, which rounds to 0.
        int round = Math.round(sent * 100.0F / total);
        view.setUploadProgress(round / 2);
        sFlowSeed = (sFlowState + 23) % 128;
    }

    /**
     * Runs recognition on one preview frame, picks the better of this frame and the kept
     * candidate, saves it and emits it.
     */
    private void processFrame(Bitmap bitmap) {
        Bitmap protectedBitmap = BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, TAG);
        // In SCAN_DOCUMENT the raw frame goes to backBitmapSubject. Other phases send the
        // view-prepared version. Recognition always uses the unprepared frame.
        if (ValidationPhase.SCAN_DOCUMENT.equals(phase)) {
            int step = sFlowSeed + 37;
            sFlowState = step % 128;
            backBitmapSubject.f(protectedBitmap);
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            backBitmapSubject.f(view.prepareBitmap(protectedBitmap, 0));
        }
        long startTime = System.currentTimeMillis();
        IdCaptureKitAndroid.Result result = captureKit.captureId(protectedBitmap, Boolean.FALSE, Boolean.TRUE);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int timeLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
        char timeKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int timeOffset = 635 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] timeMessage = new Object[1];
        decodeString(timeLength, timeKey, timeOffset, timeMessage);
        t.a.a.a(((String) timeMessage[0]).intern(), System.currentTimeMillis() - startTime);
        float score = computeQualityScore(result);
        int scoreLength = AndroidCharacter.getMirror('0') - 29;
        char scoreKey = (char) KeyEvent.keyCodeFromString("");
        int scoreOffset = 665 - TextUtils.lastIndexOf("", '0', 0);
        Object[] scoreMessage = new Object[1];
        decodeString(scoreLength, scoreKey, scoreOffset, scoreMessage);
        t.a.a.a(((String) scoreMessage[0]).intern(), score);
        d<Bitmap, Float> candidate = this.bestCandidate;
        if (candidate.a != null) {
            int step = sFlowSeed + 101;
            sFlowState = step % 128;
            float bestScore = candidate.b.floatValue();
            if (step % 2 != 0) {
                int unused = 13 / 0;
            }
            // Ties keep the earlier frame: with 0.8 kept and 0.8 new, the earlier one wins. A NaN
            // score also keeps the earlier frame.
            if (!(bestScore < score)) {
                // an earlier frame scored at least as high; it is used instead
                protectedBitmap = candidate.a;
            } else {
                // The kept bitmap is recycled once the new frame wins, so it must not be read
                // after this point.
                candidate.a.recycle();
                sFlowSeed = (sFlowState + 39) % 128;
            }
        }
        // The candidate is cleared after every capture, so the next capture starts with no kept
        // frame.
        this.bestCandidate = new d<>(null, 0.0F);
        // The file is written before the bitmap is emitted, so subscribers of bitmapSubject find
        // the same image on disk.
        BitmapUtils.saveBitmapToFile(protectedBitmap, imageFile);
        bitmapSubject.f(protectedBitmap);
        int step = sFlowSeed + 125;
        sFlowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The response is ignored. The submitted verification only delays the error, which is always
     * this error code.
     */
    private static m_2 emitErrorResult(ErrorCodeException errorCode, ResponseSuccess response) {
        int step = sFlowState + 95;
        sFlowSeed = step % 128;
        l_2 result = l_2.v(errorCode);
        if (step % 2 == 0) {
            int unused = 55 / 0;
        }
        return result;
    }

    private void scheduleImageLoad(Uri uri) {
        sFlowState = (sFlowSeed + 105) % 128;
        disposables.c(j.d.b.j(() -> decodeImageFromUri(uri))
                .s(j.d.a0.a.c())
                .o());
        sFlowSeed = (sFlowState + 67) % 128;
    }

    /**
     * Same limit handling as handleCaptureError, but failures count only while the network is
     * available. With maxAttempts 3, offline failures can repeat without ending the flow.
     */
    private m_2 handleDocumentError(boolean isPassport, Throwable throwable) {
        if (ConnectivityInterceptor.isNetworkAvailable(view.getContext())) {
            attemptCount++;
        }

        if (attemptCount >= maxAttempts) {
            ErrorCodeException errorCode = new ErrorCodeException();

            if (throwable.getCause() != null) {
                sFlowState = (sFlowSeed + 45) % 128;
                if (throwable.getCause() instanceof BaseException) {
                    sFlowSeed = (sFlowState + 111) % 128;
                    errorCode.setCode(1);
                } else if (throwable.getCause() instanceof NetworkException) {
                    // Here NetworkException is checked before ServerException, the reverse of
                    // handleCaptureError. A cause matching both gets code 3 here and code 4 there.
                    errorCode.setCode(3);
                } else if (throwable.getCause() instanceof ServerException) {
                    errorCode.setCode(4);
                }
            } else if (throwable instanceof LookupException) {
                int step = sFlowState + 57;
                sFlowSeed = step % 128;
                errorCode.setCode(((LookupException) throwable).getCode());
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }

            if (isPassport) {
                int step = sFlowSeed + 115;
                sFlowState = step % 128;
                l_2 result = l_2.v(errorCode);
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                }
                return result;
            } else {
                return dataRepository.submitVerification(true)
                        .z(success -> emitErrorResult(errorCode, success));
            }
        }

        // Below the limit, the cause, or the throwable itself, is passed on so the caller can
        // retry.
        if (throwable.getCause() != null) {
            return l_2.v(throwable.getCause());
        }

        return l_2.v(throwable);
    }

    private void setMedicalDocResult(ResponseMedicalDoc response) {
        int step = sFlowSeed + 43;
        sFlowState = step % 128;
        validationResult.setResult(DocumentType.MEDICAL_DOC, response);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores the path of the saved cropped face from the returned images, then returns true.
     */
    private Boolean saveCroppedFace(boolean isPassport, ResponseGetImages images) {
        int step = sFlowSeed + 91;
        sFlowState = step % 128;
        scanResult.croppedFacePath = dataRepository.saveBase64Image(images.getImage(ImageType.croppedIDFace), isPassport);
        if (step % 2 != 0) {
            int unused = 44 / 0;
        }
        return true;
    }

    /**
     * Returns the snapshot it was given, not anything produced by the runnable.
     */
    public static Object executeAndReturn(IdValidationPresenter presenter, Runnable runnable, ValidationSnapshot snapshot) {
        presenter.runInBackground(runnable, snapshot);
        return snapshot;
    }

    /**
     * The tick value is not used. Each emission finishes the validation.
     */
    private void onTimeoutTick(Long timeout) {
        sFlowState = (sFlowSeed + 75) % 128;
        finishValidation();
        sFlowSeed = (sFlowState + 37) % 128;
    }

    // maps the recognizer's scan status to the state shown for the current phase
    private void handleScanStatus(int status) {
        sFlowSeed = (sFlowState + 23) % 128;
        scanResult.scanStatus = status;
        ValidationState state;
        // For -1, a failure count of zero selects the TOTAL_FAILURE state. Any other count selects
        // the plain error state.
        if (status == -1) {
            switch (phase) {
                case ID_FRONT:
                    if (getFrontFailureCount() == 0) {
                        sFlowSeed = (sFlowState + 3) % 128;
                        state = ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE;
                    } else {
                        state = ValidationState.ID_FRONT_VALIDATION_ERROR;
                    }
                    break;
                case ID_BACK:
                    if (getBackFailureCount() == 0) {
                        sFlowSeed = (sFlowState + 47) % 128;
                        state = ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE;
                    } else {
                        state = ValidationState.ID_BACK_VALIDATION_ERROR;
                    }
                    break;
                // In SCAN_DOCUMENT the result code and error are set on validationResult before
                // the state changes, so the result is already filled when the state is applied.
                case SCAN_DOCUMENT: {
                    BaseResult result = validationResult;
                    result.resultCode = ResultCode.ERROR;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = 35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 56893);
                    int offset = 318 - (android.os.Process.myPid() >> 22);
                    Object[] message = new Object[1];
                    decodeString(length, key, offset, message);
                    result.error = new IncodeGenericError(((String) message[0]).intern());
                    state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                    break;
                }
                case PASSPORT:
                    if (getFrontFailureCount() == 0) {
                        state = ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE;
                        break;
                    }
                    setValidationState(ValidationState.PASSPORT_VALIDATION_ERROR);
                    return;
                // Phases without a case return without changing the state. The same holds for
                // every inner default below.
                default:
                    return;
            }
        } else if (status == 11) {
            state = ValidationState.ID_TYPE_UNACCEPTABLE;
        } else {
            switch (status) {
                case 1:
                    switch (phase) {
                        case ID_FRONT:
                            state = ValidationState.ID_FRONT_CLASSIFICATION_ERROR;
                            break;
                        case ID_BACK:
                            // Calling setValidationState and returning has the same effect as
                            // assigning state and breaking to the call at the end.
                            setValidationState(ValidationState.ID_BACK_CLASSIFICATION_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 2:
                    state = ValidationState.ID_FRONT_NO_FACES_FOUND;
                    break;
                case 3:
                    switch (phase) {
                        case ID_FRONT:
                            state = ValidationState.ID_FRONT_GLARE_ERROR;
                            break;
                        case ID_BACK:
                            state = ValidationState.ID_BACK_GLARE_ERROR;
                            break;
                        case SCAN_DOCUMENT: {
                            BaseResult result = validationResult;
                            result.resultCode = ResultCode.ERROR;
                            int length = TextUtils.getTrimmedLength("") + 32;
                            char key = (char) ((android.os.Process.myTid() >> 22) + 9739);
                            int offset = Color.argb(0, 0, 0, 0) + 205;
                            Object[] message = new Object[1];
                            decodeString(length, key, offset, message);
                            result.error = new IncodeGenericError(((String) message[0]).intern());
                            state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                            break;
                        }
                        case PASSPORT:
                            setValidationState(ValidationState.PASSPORT_GLARE_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 4:
                    switch (phase) {
                        case ID_FRONT:
                            state = ValidationState.ID_FRONT_SHARPNESS_ERROR;
                            break;
                        case ID_BACK:
                            state = ValidationState.ID_BACK_SHARPNESS_ERROR;
                            break;
                        case SCAN_DOCUMENT: {
                            BaseResult result = validationResult;
                            result.resultCode = ResultCode.ERROR;
                            int length = TextUtils.getCapsMode("", 0, 0) + 36;
                            char key = (char) (AndroidCharacter.getMirror('0') - 48);
                            int offset = 168 - TextUtils.indexOf("", '0');
                            Object[] message = new Object[1];
                            decodeString(length, key, offset, message);
                            result.error = new IncodeGenericError(((String) message[0]).intern());
                            state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                            break;
                        }
                        case PASSPORT:
                            setValidationState(ValidationState.PASSPORT_SHARPNESS_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 5:
                    switch (phase) {
                        case ID_FRONT: {
                            setValidationState(ValidationState.ID_FRONT_SHADOW_ERROR);
                            int step = sFlowState + 37;
                            sFlowSeed = step % 128;
                            if (step % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return;
                        }
                        case ID_BACK:
                            state = ValidationState.ID_BACK_SHADOW_ERROR;
                            break;
                        case SCAN_DOCUMENT: {
                            BaseResult result = validationResult;
                            result.resultCode = ResultCode.ERROR;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int length = 34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char key = (char) TextUtils.indexOf("", "");
                            int offset = 236 - ImageFormat.getBitsPerPixel(0);
                            Object[] message = new Object[1];
                            decodeString(length, key, offset, message);
                            result.error = new IncodeGenericError(((String) message[0]).intern());
                            state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                            break;
                        }
                        case PASSPORT:
                            setValidationState(ValidationState.PASSPORT_SHADOW_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 6:
                    state = ValidationState.PASSPORT_CLASSIFICATION_ERROR;
                    break;
                // Status 7 marks the result as an error in every phase, not only SCAN_DOCUMENT.
                case 7: {
                    BaseResult result = validationResult;
                    result.resultCode = ResultCode.ERROR;
                    int length = View.MeasureSpec.getMode(0) + 48;
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int offset = 271 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] message = new Object[1];
                    decodeString(length, key, offset, message);
                    result.error = new IncodeGenericError(((String) message[0]).intern());
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                    return;
                }
                case 8:
                    switch (phase) {
                        case ID_FRONT:
                            state = ValidationState.ID_FRONT_READABILITY_ERROR;
                            break;
                        case ID_BACK:
                            state = ValidationState.ID_BACK_READABILITY_ERROR;
                            break;
                        case PASSPORT:
                            setValidationState(ValidationState.PASSPORT_READABILITY_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                // Unknown statuses leave the state unchanged, although scanStatus has already been
                // recorded.
                default:
                    return;
            }
        }
        // Reached only when a state was assigned. Every unmatched status or phase has returned
        // earlier.
        setValidationState(state);
    }
}
