/*
 * Runs the selfie step of video onboarding: checks each camera frame for a usable face, then
 * uploads the chosen frame and decides from the server reply whether to succeed, flag, retry or
 * stop. processFrame runs the detector and a fixed chain of pose and quality checks, returning
 * either capture data with a crop rectangle or a FaceProcessingState naming the first failed
 * check. onData turns those states into on-screen instructions, and onInput records them as
 * events, dropping immediate repeats. processDetection saves and uploads the frame and blocks for
 * the first PresenterState from matchFace and evaluateFaceMatch. The active flag, attemptCount and
 * currentResult carry state between these calls.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decoder.DecodeState;
import com.runtime.decoder.cache.ReflectionCache;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorCodeUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceCropper;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord;
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.IdCaptureStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.PresenterState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ResultAction;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Passes totalCount through to BasePresenter; every other piece of state is held here and changed
 * only by the methods below.
 */
public class FaceProcessingPresenter extends BasePresenter {
    /**
     * Byte table read by decodeName as a running sum of offsets; initNameTable assigns it from the
     * static initializer.
     */
    public static byte[] nameTable = null;
    /**
     * Characters indexed by decodeString at offset plus position; each caller supplies its own
     * offset and length into this array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character combining call in decodeString.
     */
    private static long decodeKey;

    private final WelcomeDataRepository session;
    private final IncodeSelfieFaceDetector faceDetector;
    private final boolean livenessEnabled;
    private final boolean faceMatchMode;
    private final boolean lensDetectionEnabled;
    private final boolean maskCheckEnabled;
    private final RecogManager recogManager;
    private final boolean maskDetectorAvailable;
    private final SelfieView view;
    private final CameraPresenter cameraPresenter;
    /**
     * Cleared by handleConnectivityError on a NoConnectivityException so the matchFace call that
     * follows returns STOPPED; processDetection sets it back to true at the start of each capture.
     */
    private boolean active = true;
    /**
     * Only matchFace changes it, adding one per call while the network is reachable;
     * isAttemptLimitReached compares it with 3.
     */
    private int attemptCount = 0;
    /**
     * Last bean handled by matchFace; start and execute clear it, and stop reads it through the
     * null-safe helpers to set control visibility.
     */
    private ResultBean currentResult;
    /**
     * Last state actually added to stateMessages, so recordStateEvent can drop a state that
     * repeats back to back.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;
    private ArrayList<String> stateMessages;

    static {
        initNameTable();
        encodedChars = new char[]{};
        decodeKey = 795881515834035144L;
    }

    public FaceProcessingPresenter(SelfieView view, CameraPresenter cameraPresenter, WelcomeDataRepository session, IncodeSelfieFaceDetector faceDetector, boolean livenessEnabled, boolean lensDetectionEnabled, boolean maskCheckEnabled, VideoSelfie.SelfieMode selfieMode, int totalCount, RecogManager recogManager) {
        super(totalCount);
        this.view = view;
        this.cameraPresenter = cameraPresenter;
        this.session = session;
        this.faceDetector = faceDetector;
        this.livenessEnabled = livenessEnabled;
        // Face-match mode decides which face info fetchFaceInfo returns, the flag sent with
        // uploadFaceScan, and whether processDetection saves an extra copy of the bitmap.
        this.faceMatchMode = selfieMode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.lensDetectionEnabled = lensDetectionEnabled;
        this.maskCheckEnabled = maskCheckEnabled;
        this.recogManager = recogManager;
        // Worked out once here, so a mask detector kit that appears later is not picked up by
        // processFrame.
        this.maskDetectorAvailable = recogManager.getMaskDetectorKitAndroid() != null;
        this.stateMessages = new ArrayList<>();
    }

    /**
     * Because && binds tighter than ||, this is limit OR (not target AND not mask code AND not
     * confident). Example: count is neither code and threshold is 0.3, so the result is true; with
     * threshold 0.7 it is false unless the limit is reached. A true result sends matchFace on to
     * fetch face info.
     */
    private boolean shouldRetry(ResultBean resultBean) {
        return this.isAttemptLimitReached() || !matchesTarget(resultBean) && !isExpectedResult(resultBean) && !isConfidentEnough(resultBean);
    }

    static void initNameTable() {
        nameTable = new byte[]{};
    }

    private Observable<PresenterState> retryAfterDelay() {
        // Waits one second on the RxJava timer, then onDelayElapsed puts the capture instruction
        // back and emits RETRY.
        return Observable.timer(1000L, TimeUnit.MILLISECONDS).map((Long l) -> onDelayElapsed(l));
    }

    /**
     * Takes the upload result, rewrites its count for lens and mask outcomes, and then either
     * fetches face info for evaluateFaceMatch or shows a failure and schedules a retry.
     */
    private Observable<PresenterState> matchFace(ResultBean resultBean) {
        if (!this.active) {
            return Observable.just(PresenterState.STOPPED);
        }
        this.currentResult = resultBean;
        // With liveness off the threshold becomes 0.0, which is not -1, so isConfidentEnough
        // returns 0.0 >= 0.5, false, and the result counts as not confident.
        if (!this.livenessEnabled) {
            resultBean.setThreshold(0.0d);
        }

        // Offline uploads are not counted toward the three-attempt limit.
        if (ConnectivityInterceptor.isNetworkAvailable(this.view.getContext())) {
            this.attemptCount = this.attemptCount + 1;
        }
        // Lens detection comes first: when it is enabled and the bean is valid, the count becomes
        // the default error code and matchesTarget turns true. Otherwise the mask code is written
        // only when mask checking is enabled and the bean's nullable flag is set.
        if (!this.lensDetectionEnabled || !resultBean.isValid()) {
            if (this.maskCheckEnabled && resultBean.getNullableFlag()) {
                resultBean.setCount(ErrorCodeUtils.getMaskErrorCode());
            }
        } else {
            resultBean.setCount(ErrorCodeUtils.defaultErrorCode());
        }

        if (shouldRetry(resultBean)) {
            return this.session.fetchFaceInfo(this.faceMatchMode).flatMap((GeoRecord geoRecord) -> evaluateFaceMatch(resultBean, geoRecord));
        }
        // Reached when shouldRetry is false: the count is turned into a result code for the
        // message and the flow loops back through the delay.
        this.view.showInstruction(IdCaptureStep.FAILED, ErrorCodeUtils.toResultCode(resultBean.getCount()));
        return retryAfterDelay();
    }

    /**
     * Compares the fetched face score with the match threshold. At or above it, the state is
     * SUCCESS only when none of the lens, mask or confidence conditions hold, and FLAGGED
     * otherwise. Below it, the third counted attempt stops with an error; earlier attempts show a
     * failure and retry.
     */
    private ObservableSource<PresenterState> evaluateFaceMatch(ResultBean resultBean, GeoRecord geoRecord) {
        // The literal is the float 0.6f widened to double, so a score stored as 0.6f passes this
        // check.
        if (geoRecord.getFaceScore() >= 0.6000000238418579d) {
            boolean lensesFound = this.lensDetectionEnabled && matchesTarget(resultBean);
            boolean maskFound = this.maskCheckEnabled && isExpectedResult(resultBean);
            boolean confident = isConfidentEnough(resultBean);
            return Observable.just(!lensesFound && !maskFound && !confident ? PresenterState.SUCCESS : PresenterState.FLAGGED);
        }
        // The key, length and offset for the log text come from platform calls made with fixed
        // arguments; decodeString builds the message from them.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 32608);
        int length = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int offset = Color.alpha(0) + 85;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        Timber.e(((String) decoded[0]).intern());

        // Once the limit is reached a low score ends the flow: the view gets
        // SelfieNotMatchedException, and STOPPED goes downstream instead of a retry.
        if (this.isAttemptLimitReached()) {
            this.view.showInstruction(IdCaptureStep.ERROR, ResourceIdsGroupI.selfieNotMatched);
            this.view.onError(new SelfieNotMatchedException());
            return Observable.just(PresenterState.STOPPED);
        }
        // A confident result shows the message for its own count; any other result shows the
        // generic not-matched message.
        this.view.showInstruction(IdCaptureStep.FAILED, isConfidentEnough(resultBean) ? ErrorCodeUtils.toResultCode(resultBean.getCount()) : ResourceIdsGroupI.selfieNotMatched);
        return retryAfterDelay();
    }

    /**
     * Null-safe, so stop can call it while currentResult is cleared; true when matchFace stored
     * the default error code after a valid lens check.
     */
    private static boolean matchesTarget(ResultBean resultBean) {
        return resultBean != null && resultBean.getCount() == ErrorCodeUtils.defaultErrorCode();
    }

    /**
     * Turns any upload error into a ResultBean so the chain still reaches matchFace. A
     * connectivity failure also clears active, which makes that matchFace return STOPPED, and
     * shows the no-connection warning and instruction.
     */
    private ResultBean handleConnectivityError(Throwable t) {
        if (t instanceof NoConnectivityException) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) (50049 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32;
            int offset = 138 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] decoded = new Object[1];
            decodeString(key, length, offset, decoded);
            Timber.e(t, ((String) decoded[0]).intern());
            this.active = false;
            this.view.showWarning(ResultAction.NO_CONNECTION);
            this.view.showInstruction(IdCaptureStep.FAILED, ResourceIdsGroupI.noConnection);
        }
        ResultBean resultBean = new ResultBean();
        // The count carries the error's code, so the helpers in matchFace see it like any server
        // result.
        resultBean.setCount(ErrorCodeUtils.toErrorCode(t));

        return resultBean;
    }

    /**
     * Exact comparison: true only while attemptCount is exactly 3.
     */
    private boolean isAttemptLimitReached() {
        return this.attemptCount == 3;
    }

    /**
     * Null-safe check for the mask error code that matchFace writes when mask checking is enabled.
     */
    private static boolean isExpectedResult(ResultBean resultBean) {
        return resultBean != null && resultBean.getCount() == ErrorCodeUtils.getMaskErrorCode();
    }

    private PresenterState onDelayElapsed(Long l) {
        // Called after the one-second delay; puts the capture instruction back before the RETRY
        // state goes downstream.
        this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.captureInstruction);
        return PresenterState.RETRY;
    }

    /**
     * Catch-all for errors raised after handleConnectivityError, such as in matchFace or
     * fetchFaceInfo: logs, shows the processed-error instruction, gives the throwable to the view
     * and stops.
     */
    private PresenterState handleFailure(Throwable t) {
        char key = (char) View.MeasureSpec.getMode(0);
        int length = ImageFormat.getBitsPerPixel(0) + 23;
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 116;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        Timber.e(t, ((String) decoded[0]).intern());
        this.view.showInstruction(IdCaptureStep.ERROR, ResourceIdsGroupI.selfieProcessed);
        this.view.onError(t);
        return PresenterState.STOPPED;
    }

    /**
     * A threshold of -1 is read as no score and counts as confident; any other value must be at
     * least 0.5. Example: 0.49 is false and 0.5 is true. Unlike the other helpers it dereferences
     * its argument, so it needs a non-null bean.
     */
    private static boolean isConfidentEnough(ResultBean resultBean) {
        if (resultBean.getThreshold() != -1.0d) {
            return resultBean.getThreshold() >= 0.5d;
        }
        return true;
    }

    // Decodes one entry of the encoded character table through reflectively resolved helpers.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Any failure, checked or not, is rethrown through sneakyThrow, so callers see it without
        // a throws clause.
        try {
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            // First pass: each encoded character at offset plus index becomes a long through one
            // cached static method. That long is combined with the position, decodeKey and the
            // caller's key through a second method, and a third method moves state.index on.
            while (state.index < length) {
                int index = state.index;
                char encoded = encodedChars[offset + index];
                Map<Integer, Object> cache;
                long value;
                try {
                    cache = ReflectionCache.methodCache;
                    // Reflected methods are kept in the shared ReflectionCache.methodCache under
                    // fixed integer keys, so class loading and getMethod happen only on the first
                    // miss.
                    Object method = cache.get(-133930281);
                    if (method == null) {
                        int classId = 984 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int classLength = 45 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float distance = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classLength,
                                (char) (13182 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 1, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        cache.put(-133930281, method);
                    }
                    value = (Long) ((Method) method).invoke(null, (int) encoded);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is thrown when present and the wrapper otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.index;
                long mixed;
                try {
                    Object[] args = new Object[]{value, position, decodeKey, (int) key};
                    Object method = cache.get(-606456589);
                    if (method == null) {
                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1342;
                        int classLength = 38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classLength,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                + 37152));
                        method = type.getMethod("", long.class, long.class, long.class, int.class);
                        cache.put(-606456589, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = mixed;
                try {
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        float distance = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1048 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                19 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) Color.green(0));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
                    }
                    // Advances the cursor to the next character.
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: each combined long is narrowed to a char, which keeps only its low 16
            // bits, and the chars are joined into the result string.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                chars[index] = (char) (int) decoded[index];
                try {
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        int classId = 1048 - (ViewConfiguration.getTouchSlop() >> 8);
                        int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classLength,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string goes back through out[0], which is why every caller passes a one-element
            // array and casts its content.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the name table.
    private static void decodeName(byte indexSeed, byte valueSeed, short sizeSeed, Object[] out) {
        // The start index, start value and length are linear in the three seeds. With sizeSeed 0,
        // as both callers pass, the length is 1, so the loop stores one byte and returns before it
        // reads the table.
        int index = 3 - indexSeed * 2;
        byte[] table = nameTable;
        int value = 104 - valueSeed * 6;
        int size = 1 - sizeSeed * 3;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position = 0;
        // With no table, the last index is added to the start value; for a one-byte name the last
        // index is 0, so nothing changes.
        if (table == null) {
            value += last;
        }
        // Each pass writes the current value and then adds the next table byte to it, so every
        // byte is a running sum of offsets.
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The high-byte String constructor puts zero in each char's upper 8 bits, so each
                // byte becomes one char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = table[index] + value;
        }
    }

    /**
     * Called through getState. It shows progress, or dismisses the view in capture-only mode,
     * saves the frame, and in capture-only mode returns SUCCESS without uploading. Otherwise it
     * uploads the base64 image with detection metadata and runs the result through matchFace.
     */
    public PresenterState processDetection(FaceProcessingUtils.DetectionData detectionData) {
        this.active = true;

        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            this.view.showInstruction(IdCaptureStep.PROCESSING, ResourceIdsGroupI.processingSelfie);
        } else {
            this.view.dismiss2();
        }
        // Face-match mode writes the bitmap once more, to the file from the same getter, with a
        // different decoded third argument to saveBitmapToFile.
        if (this.faceMatchMode) {
            Bitmap bitmap = detectionData.bitmap;
            File imageFile = this.session.getBackImageFile();
            char key = (char) (36028 - View.combineMeasuredStates(0, 0));
            int length = 6 - View.resolveSizeAndState(0, 0, 0);
            int offset = ExpandableListView.getPackedPositionChild(0L) + 71;
            Object[] objArr = new Object[1];
            decodeString(key, length, offset, objArr);
            BitmapUtils.saveBitmapToFile(bitmap, imageFile, ((String) objArr[0]).intern());
        }
        Bitmap bitmap = detectionData.bitmap;
        File imageFile = this.session.getBackImageFile();
        char key = (char) KeyEvent.normalizeMetaState(0);
        float distance = PointF.length(0.0F, 0.0F);
        int length = 9 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 76;
        Object[] objArr2 = new Object[1];
        decodeString(key, length, offset, objArr2);
        BitmapUtils.saveBitmapToFile(bitmap, imageFile, ((String) objArr2[0]).intern());
        // handleConnectivityError sits before the flatMap, so upload errors still reach matchFace
        // as a bean; handleFailure sits after it and catches errors from matching. blockingFirst
        // holds the calling thread until the first state arrives, including the one-second retry
        // delay.
        return IncodeWelcome.getInstance().isCaptureOnlyMode() ? PresenterState.SUCCESS : this.session.uploadFaceScan(BitmapUtils.getBase64FromBitmap(detectionData.bitmap), this.faceMatchMode, FaceProcessingUtils.getDetectionMetadata(detectionData))
                .onErrorReturn((Throwable e) -> handleConnectivityError(e)).flatMap((ResultBean v) -> matchFace(v)).onErrorReturn((Throwable e) -> handleFailure(e)).blockingFirst();
    }

    /**
     * Maps each rejection state to an INFO instruction. Both tilt directions share one message,
     * and states without a case, such as NO_LANDMARKS or FACE_DETECTED, fall to default and show
     * nothing.
     */
    public void showStateMessage(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        SelfieView selfieView;
        int i;
        switch (faceProcessingState) {
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT:
                selfieView = this.view;
                i = ResourceIdsGroupI.faceTilted;
                break;
            case FACE_ROTATED_LEFT:
                selfieView = this.view;
                i = ResourceIdsGroupI.faceRotatedLeft;
                break;
            case FACE_ROTATED_RIGHT:
                selfieView = this.view;
                i = ResourceIdsGroupI.faceRotatedRight;
                break;
            case INSUFFICIENT_FACE_SIZE:
                selfieView = this.view;
                i = ResourceIdsGroupI.faceTooSmall;
                break;
            case FACE_TOO_CLOSE:
                this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.faceTooClose);
                return;
            case BLURRED_CROP:
                this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.blurredCrop);
                return;
            case FACE_NOT_IN_CONSTRAINT:
                selfieView = this.view;
                i = ResourceIdsGroupI.faceNotInFrame;
                break;
            case LENSES_DETECTED:
                selfieView = this.view;
                i = ResourceIdsGroupI.lensesDetected;
                break;
            case FACE_MASK_DETECTED:
                selfieView = this.view;
                i = ResourceIdsGroupI.maskDetected;
                break;
            case EYES_CLOSED:
                selfieView = this.view;
                i = ResourceIdsGroupI.eyesClosed;
                break;
            case MULTIPLE_FACES_DETECTED:
                this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.multipleFaces);
                return;
            case NO_FACE:
                this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.noFace);
                return;
            case NOT_READY:
                selfieView = this.view;
                i = ResourceIdsGroupI.detectorNotReady;
                break;
            case LIGHT_TOO_DARK:
                this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.lightTooDark);
                return;
            default:
                return;
        }
        selfieView.showInstruction(IdCaptureStep.INFO, i);
    }

    @Override
    public void onInput(Object state) {
        recordStateEvent((FaceProcessingUtils.FaceProcessingState) state);
    }

    @Override
    public void execute(Runnable runnable) {
        this.view.setButtonEnabled(false);
        this.view.setControlsVisible(false, false);
        this.view.toggleFlash(false, runnable);
        this.currentResult = null;
    }

    @Override
    public FaceResult<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState> processFrame(Bitmap bitmap, FloatRect floatRect) {
        FaceProcessingUtils.FaceProcessingState state;
        if (!this.faceDetector.isOperational()) {
            state = FaceProcessingUtils.FaceProcessingState.NOT_READY;
        } else {
            FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
            detectionData.detectedFaces = this.faceDetector.detect(detectionData.bitmap);
            if (detectionData.detectedFaces.size() != 0) {
                Face face = detectionData.detectedFaces.get(0);
                float yaw = face.yaw;
                float roll = face.roll;
                Face.Rect rect = face.rect;
                float x = rect.x;
                float y = rect.y;
                // Each float is truncated on its own before the right and bottom edges are added.
                // Example: x 10.7 and width 100.6 give left 10 and right 110.
                Rect faceRect = new Rect((int) x, (int) y, (int) x + (int) rect.width, (int) y + (int) rect.height);
                if (!isWithinBounds(faceRect, floatRect)) {
                    state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                } else if (Math.abs(yaw) > 15.0F) {
                    char key = (char) (18789 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17;
                    int offset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] objArr = new Object[1];
                    decodeString(key, length, offset, objArr);
                    Timber.w(((String) objArr[0]).intern(), yaw);
                    // Positive yaw means FACE_ROTATED_RIGHT; zero cannot reach here, so any other
                    // value means left.
                    if (yaw > 0.0F) {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                    } else {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                    }
                } else if (Math.abs(roll) <= 15.0F) {
                    FaceProcessingUtils.FaceLandmarksState landmarkState = FaceUtils.getLandmarkState(face);
                    if (!landmarkState.recognitionLandmarksDetected()) {
                        state = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                    } else {
                        FaceCropper faceCropper = new FaceCropper(landmarkState, detectionData.bitmap);
                        // Lens detection returns at once and bypasses the mask, eye, light and
                        // blur checks.
                        if (this.lensDetectionEnabled && this.cameraPresenter.hasLenses(detectionData.bitmap, landmarkState)) {
                            return FaceResult.withExtra(FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED);
                        }
                        // The mask check needs the option enabled and a detector kit that existed
                        // at construction; it runs on the landmark-based crop.
                        if (this.maskCheckEnabled && this.maskDetectorAvailable && this.cameraPresenter.hasFaceMask(this.recogManager, faceCropper.getCroppedBitmap())) {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                        } else if (landmarkState.eyesOpen()) {
                            char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40;
                            int offset = Color.alpha(0) + 30;
                            Object[] objArr = new Object[1];
                            decodeString(key, length, offset, objArr);
                            Timber.d(((String) objArr[0]).intern(), face.rect.width, face.rect.height);
                            FaceProcessingUtils.FaceProcessingState faceState = faceCropper.getFaceState();
                            FaceProcessingUtils.FaceProcessingState faceDetected = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
                            // Any cropper verdict other than FACE_DETECTED, such as a size
                            // problem, is returned as is.
                            if (faceState != faceDetected) {
                                return FaceResult.withExtra(faceState);
                            }
                            // A second cropper on the original bitmap supplies the crop used for
                            // the light and blur checks and the rectangle returned on success.
                            FaceCropper fullCropper = new FaceCropper(landmarkState, bitmap);
                            if (this.cameraPresenter.isTooDark(fullCropper.getCroppedBitmap(), 0.0F)) {
                                return FaceResult.withExtra(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
                            }
                            if (this.cameraPresenter.isBlurred(fullCropper.getCroppedBitmap())) {
                                return FaceResult.withExtra(FaceProcessingUtils.FaceProcessingState.BLURRED_CROP);
                            }
                            // Face and landmarks are attached only on success, so the uploaded
                            // metadata matches the frame that passed every check.
                            detectionData.face = face;
                            detectionData.faceLandmarksState = landmarkState;
                            return FaceResult.of(detectionData, fullCropper.getCropRect(), faceDetected);
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                        }
                    }
                } else {
                    char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 61431);
                    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 13;
                    int offset = View.getDefaultSize(0, 0) + 17;
                    Object[] objArr = new Object[1];
                    decodeString(key, length, offset, objArr);
                    Timber.w(((String) objArr[0]).intern(), roll);
                    // Positive roll gives FACE_TILTED_LEFT; negative roll, or NaN because NaN > 0
                    // is false, gives FACE_TILTED_RIGHT.
                    if (!(roll > 0.0F)) {
                        return FaceResult.withExtra(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT);
                    }
                    state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT;
                }
            } else {
                // Only this rejection is also stored on the DetectionData; the other states exist
                // only in the returned FaceResult.
                state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                detectionData.detectionResultState = state;
            }
        }
        return FaceResult.withExtra(state);
    }

    @Override
    public Point getPreviewSize(boolean rotated) {
        return new Point(720, rotated ? 960 : 1280);
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void attach(WelcomeDataRepository welcomeDataRepository) {
        EventUtils.sendVideoSelfieProcessingEvent(welcomeDataRepository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, this.stateMessages);
    }

    @Override
    public void accept(WelcomeDataRepository welcomeDataRepository) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ConferenceParams.SESSION_ID.getKey(), welcomeDataRepository.getSessionId());
        EventUtils.sendEvent(welcomeDataRepository, Event.VIDEO_SELFIE_SELFIE_MATCHED, Modules.VIDEO_ONBOARDING, hashMap);
    }

    @Override
    public PresenterState getState(Object obj) {
        return processDetection((FaceProcessingUtils.DetectionData) obj);
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    @Override
    public void stop() {
        this.view.setControlsVisible(matchesTarget(this.currentResult), isExpectedResult(this.currentResult));
        this.view.showInstruction(IdCaptureStep.DONE, ResourceIdsGroupI.selfieProcessed);
    }

    @Override
    public void onData(Object obj) {
        showStateMessage((FaceProcessingUtils.FaceProcessingState) obj);
    }

    @Override
    public void reset() {
        this.view.showInstruction(IdCaptureStep.RETRY, ResourceIdsGroupI.retrySelfie);
    }

    @Override
    public void start() {
        this.view.setButtonEnabled(true);
        this.view.showInstruction(IdCaptureStep.INFO, ResourceIdsGroupI.captureInstruction);
        this.view.toggleFlash(true, null);
        this.currentResult = null;
    }

    /**
     * Keeps an ordered list of state changes. Null and back-to-back repeats are skipped, and
     * lastState changes only when the state maps to an event, so unmapped states do not split a
     * run. Example: A, A, B, A gives [A, B, A].
     */
    public void recordStateEvent(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        if (faceProcessingState == null) {
            return;
        }
        if (faceProcessingState != this.lastState) {
            String event = EventUtils.faceProcessingStateToEvent(faceProcessingState);
            if (event != null) {
                this.lastState = faceProcessingState;
                this.stateMessages.add(event);
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is rethrown unchecked; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
