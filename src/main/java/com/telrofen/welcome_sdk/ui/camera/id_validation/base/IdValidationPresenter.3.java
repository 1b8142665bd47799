package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.guard.strings.CaptureTimeout;
import com.guard.strings.reflect.ReflectionCache;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.network.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.DataRepository;
import com.telrofen.welcome_sdk.data.local.LocalError;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.exception.CancelledException;
import com.telrofen.welcome_sdk.data.validation.exception.DocumentTypeException;
import com.telrofen.welcome_sdk.data.exception.NetworkException;
import com.telrofen.welcome_sdk.data.exception.ServerException;
import com.telrofen.welcome_sdk.data.exception.TimeoutException;
import com.telrofen.welcome_sdk.data.validation.exception.ValidationFailedException;
import com.telrofen.welcome_sdk.data.exception.WrappedLocalException;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;

import j.d.l_2;
import j.d.m_2;
import j.d.q_2;
import j.d.u.a;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {

    public static final byte[] EMPTY_BYTES = null;
    public static final int DECODE_SEED;
    private static int callIndex;
    private static int stateCounter;
    private static int stateIndex;
    private static char[] symbolTable;
    private static long seedTime;

    private IdCaptureKitAndroid captureKit;
    private j.d.u.b detectionSubscription;
    private ValidationPhase phase;
    private DocumentType documentType;
    /**
     * Event names recorded in advanceState, one per change of validation state that has an event.
     */
    private ArrayList<String> manualCaptureTags;
    /**
     * Last state that produced a recorded event, used to avoid tagging the same state twice in a
     * row.
     */
    private ValidationState previousState;
    private IdCategory idCategory;
    private boolean isCapturing;
    private int attemptCount2;
    private int successCount;
    private a disposables;
    private boolean isProcessing;
    private j.d.b0.b<Bitmap> backBitmapSubject;
    private long delayMillis;
    private final DataRepository dataRepository;
    private final ValidationView view;
    /**
     * When true, completePhase leaves the validation state untouched.
     */
    private final boolean fastMode;

    /**
     * Pairs a preview frame with the validation state computed for it.
     */
    public static class ValidationSnapshot {
        Bitmap bitmap;
        ValidationState state;
    }

    /**
     * Applies the scan result before any check, so it is stored even when the response is then
     * rejected. Every failing path hands an exception to j.d.v.b.a and never returns normally.
     * Only a valid response that passes all four quality checks reaches the attemptCount2
     * increment.
     */
    private void checkDocumentResponse(DocumentResponse response) {
        applyScanResult(response);
        if ((!response.isValid() ? 14 : 2) != 14) {
            // The quality checks run in a fixed order and only the first failure is reported. A
            // sharpness of 19 fails here even if glare and tilt are also out of range.
            if (response.getSharpness() < 20) {
                j.d.v.b.a(new NetworkException());
                throw null;
            }
            if (response.getGlare() < 20) {
                j.d.v.b.a(new ServerException());
                throw null;
            }
            // The limit is strict: a tilt of exactly 1.0 still passes.
            if (response.getTilt() > 1.0) {
                j.d.v.b.a(new TimeoutException());
                throw null;
            }
            if (!response.isReadable()) {
                j.d.v.b.a(new CancelledException());
                throw null;
            }
            attemptCount2++;
            return;
        }
        int next = stateCounter + 27;
        stateIndex = next % 128;
        int parity = next % 2;
        checkReason: {
            // A null fail reason skips the reason match and goes straight to the generic
            // DOCUMENT_REJECTED error.
            if ((response.getFailReason() != null ? 66 : 53) != 53) {
                int next2 = stateCounter + 91;
                stateIndex = next2 % 128;
                int parity2 = next2 % 2;
                String reason = response.getFailReason();
                // Both branches do the same thing. A case-insensitive match with the stored reason
                // raises DocumentTypeException, and a mismatch falls through to the generic
                // rejection.
                if (parity2 == 0) {
                    int length = 31 - TextUtils.lastIndexOf("", '7');
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int offset = 7978 - (ViewConfiguration.getTouchSlop() << 100);
                    Object[] decrypted = new Object[1];
                    decryptString(length, key, offset, decrypted);
                    if (!reason.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                        break checkReason;
                    }
                } else {
                    int length = TextUtils.lastIndexOf("", '0') + 21;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int offset = 597 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] decrypted = new Object[1];
                    decryptString(length, key, offset, decrypted);
                    if (!reason.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                        break checkReason;
                    }
                }
                j.d.v.b.a(new DocumentTypeException());
                throw null;
            }
        }
        j.d.v.b.a(new WrappedLocalException(LocalError.DOCUMENT_REJECTED));
        throw null;
    }

    /**
     * Maps a finished upload to a Boolean source for the given document type. A failed upload
     * gives the UPLOAD_FAILED error and is not counted in successCount.
     */
    private m_2 resultForType(DocumentType type, ResponseSuccess response) {
        Boolean result = Boolean.FALSE;
        int next = stateIndex + 35;
        stateCounter = next % 128;
        int parity = next % 2;
        if (!response.isSuccess()) {
            return l_2.v(new WrappedLocalException(LocalError.UPLOAD_FAILED));
        }
        successCount++;
        switch (type) {
            // The signature result depends on a second confirmation request. Only successful
            // confirmations reach processResponse.
            case SIGNATURE:
                {
                    IdValidationPresenter self = this;
                    l_2 confirmation = dataRepository.confirmSuccess().x(ResponseSuccess::isSuccess)
                            .z(success -> self.processResponse(success)).h(result);
                    int next2 = stateCounter + 15;
                    stateIndex = next2 % 128;
                    if ((next2 % 2 == 0 ? 0 : 1) != 1) {
                        try {
                            int unused = 87 / 0;
                            return confirmation;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return confirmation;
                }
            // The medical document response is stored through setMedicalDocResult first. It is
            // then mapped to TRUE whatever its content.
            case MEDICAL_DOC:
                {
                    IdValidationPresenter self = this;
                    return dataRepository.fetchMedicalDocs()
                            .q(doc -> self.setMedicalDocResult(doc))
                            .M(doc -> medicalDocAccepted(doc));
                }
            // These types are accepted with no further request once the upload succeeded.
            case ADDRESS_STATEMENT:
            case PAYMENT_PROOF:
            case OTHER_DOCUMENT_1:
            case OTHER_DOCUMENT_2:
                return l_2.L(Boolean.TRUE);
            // Any other type, including ID sides and passports, yields FALSE here.
            default:
                return l_2.L(result);
        }
    }

    /**
     * Capture is re-enabled on the view before the presenter's capture state is reset.
     */
    private void onTimerFinished(Long tick) {
        int next = stateCounter + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        view.enableCapture();
        resetCapture();
        int next2 = stateCounter + 13;
        stateIndex = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 25 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The trigger is ignored. phase and documentType are read when this runs, not when the chain
     * was built.
     */
    private m_2 validatePhaseFile(File file, Object trigger) {
        int next = stateCounter + 61;
        stateIndex = next % 128;
        int parity = next % 2;
        l_2<Boolean> upload = uploadForValidation(phase, documentType, file);
        int next2 = stateCounter + 83;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
        return upload;
    }

    /**
     * The tick value is unused; only the delay matters.
     */
    private void handleErrorAfterDelay(Throwable throwable, Long tick) {
        int next = stateCounter + 123;
        stateIndex = next % 128;
        int marker = next % 2 == 0 ? 32 : 96;
        handleError(throwable);
        if (marker == 32) {
            try {
                int unused = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Accepts every medical document response regardless of its fields.
     */
    private static Boolean medicalDocAccepted(ResponseMedicalDoc doc) {
        Boolean result = Boolean.TRUE;
        int next = stateIndex + 83;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Handles one snapshot outside the SCAN_DOCUMENT phase; in that phase nothing runs and the
     * result is false. A null state returns true without running the continuation. Any other
     * state, even a repeated one, is set on the view and then the continuation runs.
     */
    private boolean advanceState(Runnable continuation, ValidationSnapshot snapshot) {
        int next = stateIndex + 17;
        stateCounter = next % 128;
        int parity = next % 2;
        if ((phase == ValidationPhase.SCAN_DOCUMENT ? 28 : 11) != 28) {
            ValidationState state = snapshot.state;
            if ((state != null ? 1 : 0) != 1) {
                return true;
            }
            int next2 = stateIndex + 79;
            stateCounter = next2 % 128;
            int parity2 = next2 % 2;
            // A tag is recorded only when the state differs from previousState and maps to an
            // event. previousState moves only in that case, so a state with no event is compared
            // again on the next snapshot.
            if ((state != previousState ? 96 : 52) == 96) {
                String event = EventUtils.validationStateToEvent(state);
                if ((event != null ? 73 : 65) != 65) {
                    int next3 = stateCounter + 123;
                    stateIndex = next3 % 128;
                    int parity3 = next3 % 2;
                    previousState = snapshot.state;
                    manualCaptureTags.add(event);
                }
            }
            setValidationState(snapshot.state);
            continuation.run();
        }
        return false;
    }

    /**
     * Always accepts after storing the scan result. Rejection for bad quality happens only in
     * checkDocumentResponse.
     */
    private Boolean validateAndAccept(DocumentResponse response) {
        int next = stateIndex + 53;
        stateCounter = next % 128;
        int parity = next % 2;
        applyScanResult(response);
        Boolean result = Boolean.TRUE;
        int next2 = stateIndex + 65;
        stateCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 69 : 53) != 53) {
            try {
                int unused = 52 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Disposes the detection subscription only when one exists. The field is not cleared, so a
     * later call disposes the same subscription again.
     */
    private void disposeDetection() {
        int next = stateIndex + 47;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            j.d.u.b subscription = detectionSubscription;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (subscription == null) {
                return;
            }
        } else if ((detectionSubscription != null ? 97 : 62) != 97) {
            return;
        }
        detectionSubscription.a();
        int next2 = stateCounter + 81;
        stateIndex = next2 % 128;
        int parity = next2 % 2;
    }

    /**
     * startProcessing runs before the continuation so processing is marked before any follow-up
     * work starts. The same snapshot is returned unchanged.
     */
    private Object processSnapshot(Runnable continuation, ValidationSnapshot snapshot) {
        int next = stateIndex + 21;
        stateCounter = next % 128;
        int marker = next % 2 != 0 ? 8 : 55;
        startProcessing();
        continuation.run();
        if (marker != 55) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next2 = stateIndex + 43;
        stateCounter = next2 % 128;
        int parity = next2 % 2;
        return snapshot;
    }

    /**
     * Updates the validation state and emits a fresh marker object. Its only use is to start the
     * upload step.
     */
    private Object prepareValidation() {
        updateValidationState();
        Object marker = new Object();
        int next = stateCounter + 93;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return marker;
        }
        try {
            int unused = 96 / 0;
            return marker;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the validation chain for one captured file. delayMillis is read now, so changing it
     * later does not affect a chain that has already started. Results go to onCaptureEnabled and
     * errors to onRequestFailure.
     */
    private void startValidation(File file) {
        int next = stateIndex + 107;
        stateCounter = next % 128;
        int parity = next % 2;
        IdValidationPresenter self = this;
        disposables.c(l_2.F(() -> self.prepareValidation()).a0(j.d.t.b.a.a()).N(j.d.t.b.a.a())
                .z(trigger -> self.validatePhaseFile(file, trigger)).M(new ValidationFlagConsumer(this))
                .k(delayMillis, TimeUnit.MILLISECONDS, j.d.t.b.a.a())
                .W(valid -> self.onCaptureEnabled(valid), error -> self.onRequestFailure(error)));
        int next2 = stateCounter + 1;
        stateIndex = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 7 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only with delayed capture enabled: after 2000 ms capture resumes through onDelayed, and
     * errors go to onTimerError. Without it no timer is scheduled.
     */
    private void scheduleTimer() {
        int next = stateIndex + 77;
        stateCounter = next % 128;
        int parity = next % 2;
        if ((IncodeWelcome.getInstance().isDelayedCaptureEnabled() ? 0 : 1) == 0) {
            int next2 = stateCounter + 23;
            stateIndex = next2 % 128;
            int parity2 = next2 % 2;
            IdValidationPresenter self = this;
            disposables.c(l_2.g0(2000L, TimeUnit.MILLISECONDS).N(j.d.t.b.a.a())
                    .W(tick -> self.onDelayed(tick), error -> self.onTimerError(error)));
            int next3 = stateIndex + 111;
            stateCounter = next3 % 128;
            int parity3 = next3 % 2;
        }
    }

    private void onDelayed(Long tick) {
        int next = stateCounter + 107;
        stateIndex = next % 128;
        int parity = next % 2;
        resumeCapture();
        int next2 = stateCounter + 15;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * In fastMode nothing is set. Otherwise the current phase maps to its completed state, and
     * phases not listed set nothing.
     */
    private void completePhase() {
        if ((!fastMode ? 0 : 1) == 0) {
            int next = stateCounter + 81;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 29 : 60) != 29) {
                switch (phase) {
                    // ID_FRONT_CAPTURE leaves the switch so the shared code below sets
                    // ID_FRONT_VALIDATION_COMPLETED.
                    case ID_FRONT_CAPTURE:
                        break;
                    case ID_BACK_CAPTURE:
                        setValidationState(ValidationState.ID_BACK_VALIDATION_COMPLETED);
                        return;
                    case SCAN_DOCUMENT:
                        setValidationState(ValidationState.DOCUMENT_VALIDATION_COMPLETED);
                        return;
                    case PASSPORT_CAPTURE:
                        setValidationState(ValidationState.PASSPORT_VALIDATION_COMPLETED);
                        return;
                    default:
                        return;
                }
            } else {
                ValidationPhase current = phase;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                switch (current) {
                    case ID_FRONT_CAPTURE:
                        break;
                    case ID_BACK_CAPTURE:
                        setValidationState(ValidationState.ID_BACK_VALIDATION_COMPLETED);
                        return;
                    case SCAN_DOCUMENT:
                        setValidationState(ValidationState.DOCUMENT_VALIDATION_COMPLETED);
                        return;
                    case PASSPORT_CAPTURE:
                        setValidationState(ValidationState.PASSPORT_VALIDATION_COMPLETED);
                        return;
                    default:
                        return;
                }
            }
            setValidationState(ValidationState.ID_FRONT_VALIDATION_COMPLETED);
            int next2 = stateIndex + 79;
            stateCounter = next2 % 128;
            if (next2 % 2 != 0) {
                try {
                    int unused = 45 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
    }

    /**
     * With isNetworkAvailable reporting true, the error is handled after a 500 ms delay. Otherwise
     * the screen is finished silently and handleError is not called.
     */
    private void onRequestFailure(Throwable throwable) {
        int next = stateIndex + 53;
        stateCounter = next % 128;
        int parity = next % 2;
        int textLength = TextUtils.indexOf("", "", 0) + 18;
        float distance = PointF.length(0.0F, 0.0F);
        char key = (char) (64539 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 617;
        Object[] decrypted = new Object[1];
        decryptString(textLength, key, offset, decrypted);
        t.a.a.e(throwable, ((String) decrypted[0]).intern());
        if ((!NetworkUtils.isNetworkAvailable(view.getContext()) ? 1 : 0) != 1) {
            IdValidationPresenter self = this;
            disposables.c(q_2.m(500L, TimeUnit.MILLISECONDS).i(j.d.t.b.a.a())
                    .j(tick -> self.handleErrorAfterDelay(throwable, tick), t.a.a::d));
            return;
        }
        int next2 = stateCounter + 95;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
        ((BaseScreenActivity) view).requestFinishSilently();
        int next3 = stateIndex + 61;
        stateCounter = next3 % 128;
        int parity3 = next3 % 2;
    }

    // Rebuilds an obfuscated string constant from the symbol table through reflectively loaded helpers.
    private static void decryptString(int length, char key, int offset, Object[] out) {
        try {
            CaptureTimeout state = new CaptureTimeout();
            long[] values = new long[length];
            state.index = 0;
            // First pass: each of the length symbols from symbolTable[offset] onward becomes one
            // long in values. offset + length must not exceed symbolTable.length.
            while (true) {
                int position = state.index;
                if ((position < length ? 59 : 55) != 59) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charPosition = state.index;
                        if (charPosition < length) {
                            // Narrowing keeps only the low 16 bits of each long.
                            chars[charPosition] = (char) (int) values[charPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                // Reflected helpers are cached under fixed integer keys, so each
                                // lookup happens once and later calls reuse the Method.
                                Object method = cache.get(-1614599003);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class helper = (Class) ReflectionCache.loadClass(1049
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18,
                                            (char) TextUtils.indexOf("", "", 0, 0));
                                    byte base = (byte) (DECODE_SEED & 1);
                                    byte start = (byte) -base;
                                    Object[] name = new Object[1];
                                    decodeString(base, start, (byte) (start + 1), name);
                                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1614599003, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps anything the helper throws in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // helper's own exception.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int next = callIndex + 17;
                            int nextIndex = next % 128;
                            int parity = next % 2;
                            continue;
                        }
                        // out must have at least one slot; the result is placed in out[0].
                        out[0] = new String(chars);
                        return;
                    }
                }
                int next = callIndex + 7;
                int nextIndex = next % 128;
                int parity = next % 2;
                char symbol = symbolTable[offset + position];
                Map<Integer, Object> cache;
                long symbolValue;
                try {
                    Object[] args = {(int) symbol};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-133930281);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 985,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 45,
                                (char) (13181 - TextUtils.indexOf("", '0', 0)));
                        byte base = (byte) 0;
                        byte start = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeString(base, start, (byte) (start + 1), name);
                        method = helper.getMethod((String) name[0], int.class);
                        cache.put(-133930281, method);
                    }
                    symbolValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long statePosition = state.index;
                long seed = seedTime;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = statePosition;
                    args[0] = symbolValue;
                    Object method = cache.get(-606456589);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class helper = (Class) ReflectionCache.loadClass(1343
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                TextUtils.getTrimmedLength("") + 38, (char) (Drawable.resolveOpacity(0, 0) + 37153));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = helper.getMethod("d", parameterTypes);
                        cache.put(-606456589, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class helper = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 1047, 18 - TextUtils.indexOf("", '0'),
                                (char) (TextUtils.indexOf("", '0') + 1));
                        byte base = (byte) (DECODE_SEED & 1);
                        byte start = (byte) -base;
                        Object[] name = new Object[1];
                        decodeString(base, start, (byte) (start + 1), name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static m_2 toErrorSource(ValidationFailedException error, ResponseSuccess response) {
        int next = stateIndex + 67;
        stateCounter = next % 128;
        int marker = next % 2 != 0 ? 69 : 84;
        l_2 source = l_2.v(error);
        if (marker == 69) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next2 = stateCounter + 21;
        stateIndex = next2 % 128;
        int parity = next2 % 2;
        return source;
    }

    // Builds a short string from the byte table, accumulating the running value per character.
    private static void decodeString(short base, int offset, short count, Object[] out) {
        int index = offset + 4;
        int length = 1 - count * 4;
        int value = base * 6 + 98;
        byte[] table = EMPTY_BYTES;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            index++;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            value = table[index] + value;
            position = nextPosition;
        }
    }
}
