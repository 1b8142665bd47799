/*
 * Runs the selfie camera screen, from raw preview frames to a face login, verification, mask or
 * liveness result. processFrames drops frames that are too dark, detects faces, and lets
 * analyzeFace and detectFaces sort each frame into a FaceProcessingState. A frame that reaches
 * FACE_DETECTED goes to processByMode, which picks login, mask check or liveness from scanMode;
 * each check runs on the local RecogManager kits, on the server through WelcomeDataRepository, or
 * in a hybrid, as faceAuthMode and livenessDetectionMode choose. prepare reads scanMode,
 * faceAuthMode and customerId, and startCapture creates the event list that recordState writes
 * into, so the setters must run first. A manual-capture timer calls switchToManualCapture when no
 * good face arrives in time, and that forces server modes. Work moves between the main thread and
 * mDetectionScheduler, and subscriptions live in disposables until release.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protection.runtime.LookupCursor;
import com.protection.runtime.cache.ReflectionCache;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorCodeUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceCropper;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.DeviceInfo;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.CurpFormatter;
import com.telrofen.welcome_sdk.data.remote.beans.LoginResultMapper;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.ScoreValue;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

public class SelfieCapturePresenter extends CameraPresenter implements PreviewCallback {
    public static byte[] decodeTable = null;
    /** Read by SelfiePresenter before it builds a presenter, which loads this class first. */
    static Object staticMarker;
    private static int decodeFlowCounter;
    private static int controlFlowState;
    private static int controlFlowCounter;
    /**
     * Pool of encoded characters that decodeString reads from. Each call reads the slice that
     * starts at its offset and runs for its length.
     */
    private static char[] encodedStrings;
    /**
     * Seed that decodeString passes, with the caller's key, into the per-character step. It is the
     * same for every string.
     */
    private static long decodeKey;
    /**
     * When true, a matching SERVER-mode verification stores the server template locally through
     * storeFaceTemplate. An empty customer face set then switches faceAuthMode to SERVER instead
     * of reporting an error.
     */
    private boolean saveFaceLocally;
    /**
     * Enables the hasLenses test in analyzeFace. In applyResultChecks it also turns a result whose
     * isValid() is true into the lenses error code.
     */
    private boolean lensesCheckEnabled;
    /**
     * Enables mask detection in analyzeFace and the mask error code in applyResultChecks. The flag
     * is also sent to the server with every verifyFace and faceLogin call.
     */
    private boolean maskCheckEnabled;
    /**
     * Source of the string extra that verifyWithServer, loginWithServer and loginWithTemplate send
     * to the repository. It is dereferenced without a null check, so setIntent has to be called
     * before any server login or verification runs.
     */
    private Intent intent;
    /**
     * Timeout that starts the fallback to manual capture. detectFaces disposes it as soon as a
     * sharp, in-bounds face crop is saved, so the fallback fires only when no good face arrived in
     * time.
     */
    private Disposable manualCaptureTimer;
    /**
     * Holds the most recent scheduleRestart timer, which resumes capture after GET_READY or
     * LENSES_DETECTED. cancelRestartTimer disposes only the timer held here.
     */
    private Disposable restartTimer;
    /**
     * Created on the first startManualCapture call. Until then onManualFrame drops frames, so
     * captureManually has no effect before the switch to manual capture.
     */
    private PublishSubject<Bitmap> manualCaptureSubject;
    /**
     * Event names for the face states reported during the current attempt. startCapture replaces
     * the list and switchToManualCapture sends it. recordState adds to it, so calling recordState
     * before the first startCapture fails on a null list.
     */
    private ArrayList<String> faceStateEvents;
    /**
     * Last state that produced an event in recordState. It stops repeats of the same state from
     * filling faceStateEvents, and startCapture resets it to null.
     */
    private FaceProcessingUtils.FaceProcessingState lastReportedState;
    /** The face state last shown; shouldShowGetReady reads it. */
    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    /**
     * Allowed face area as fractions of the frame width and height. analyzeFace rejects faces
     * whose box falls outside it, and a null value turns the check off.
     */
    private FloatRect faceBounds;
    /**
     * Set once GET_READY has been shown. Nothing in this class clears it, so the GET_READY pause
     * happens at most once per presenter.
     */
    private boolean getReadyShown;
    /**
     * A null value makes face login identify the face among all enrolled faces (identifyFace). A
     * non-null value verifies the face against this customer (verifyCustomerFace). An empty string
     * counts as present.
     */
    private String customerId;
    /**
     * Liveness tries made so far. runLocalLiveness and applyResultChecks increase it, and
     * handleLivenessResult compares it with maxLivenessAttempts to decide between a retry and a
     * final result.
     */
    private int livenessAttempts;
    private SelfieScan.Mode scanMode;
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode;
    private SelfieScan.LivenessDetectionMode livenessDetectionMode;
    private SelfieScan.FaceAuthMode faceAuthMode;
    /**
     * When false, startCapture only shows progress and does not re-enable processing.
     * switchToManualCapture clears it, so restart timers that fire later do not resume automatic
     * capture.
     */
    private boolean autoCaptureEnabled;
    private final WelcomeDataRepository repository;
    private final SelfieView view;
    /**
     * Supplies the on-device kits: RecogKitAndroid for templates and recognition, the face PAD kit
     * for spoof scores, and the mask detector. The mask detector decides maskDetectorAvailable.
     */
    private RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    /**
     * Holds every long-lived subscription this presenter starts: face loading, manual capture, the
     * emulator timer and template storage. release clears it.
     */
    private CompositeDisposable disposables;
    private CompositeDisposable pendingDisposables;
    /**
     * Set in capture-only mode. checkLiveness then shows the saved images and returns an empty
     * stream without running any liveness check.
     */
    private final boolean skipLiveness;
    /**
     * Limit on liveness tries. runLocalLiveness switches to server checks on the try before the
     * last one, and applyResultChecks flags the session on the last one.
     */
    private int maxLivenessAttempts;
    /**
     * A value above zero turns on two checks: checkBrightness filters dark frames, and
     * applyResultChecks sets the low-light error code.
     */
    private final float brightnessThreshold;
    /**
     * Spoof scores strictly above this value count as spoofs in isSpoof.
     */
    private final float spoofThreshold;
    /**
     * Recognition confidences at or above this value count as a match in isRecognized. Both
     * thresholds are also sent with the statistics.
     */
    private final float recognitionThreshold;
    /**
     * Fixed in the constructor from whether the mask detector kit exists. checkMask throws when it
     * is false, and analyzeFace skips mask detection.
     */
    private boolean maskDetectorAvailable;
    /**
     * Path of the saved face crop, or of the whole manual frame. It is passed to the view with
     * every result.
     */
    private String croppedImagePath;
    /**
     * Path of the last full frame saved by detectFaces or saveManualCapture.
     */
    private String fullFrameImagePath;

    static {
        try {
            initDecodeTable();
            decodeFlowCounter = 0;
            controlFlowState = 0;
            controlFlowCounter = 1;
            char[] chars = new char[1148];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1148);
            encodedStrings = chars;
            decodeKey = -2594232995410645834L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the thresholds, the attempt limit and capture-only mode once from the IncodeWelcome
     * configuration, so later configuration changes do not reach this instance. checkEmulator runs
     * last because its timer subscription needs disposables to exist already.
     */
    public SelfieCapturePresenter(WelcomeDataRepository dataRepository, IncodeSelfieFaceDetector faceDetector, RecogManager recogManager, SelfieView view) {
        super(view, dataRepository);
        this.livenessAttempts = 0;
        this.scanMode = SelfieScan.Mode.getDefault();
        this.faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
        this.livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
        this.faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
        this.autoCaptureEnabled = true;
        this.repository = dataRepository;
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        this.disposables = new CompositeDisposable();
        this.pendingDisposables = new CompositeDisposable();
        this.skipLiveness = IncodeWelcome.getInstance().isCaptureOnlyMode();
        this.maxLivenessAttempts = IncodeWelcome.getInstance().getSdkConfig().getMaxLivenessAttempts();
        this.brightnessThreshold = IncodeWelcome.getInstance().getSdkConfig().getBrightnessThreshold();
        this.spoofThreshold = IncodeWelcome.getInstance().getSdkConfig().getSpoofThreshold();
        this.recognitionThreshold = IncodeWelcome.getInstance().getSdkConfig().getRecognitionThreshold();
        this.maskDetectorAvailable = (recogManager.getMaskDetectorKitAndroid() != null);
        checkEmulator();
    }

    /**
     * Scores the frame with the local face PAD kit, passing the full bitmap and the landmark-based
     * crop. If the kit throws an invalid-input or process exception, the error is logged and the
     * score stays -1, the value callers treat as no score. Without a RecogKitAndroid the method
     * throws IllegalStateException at once instead of returning an error stream. Inside a flatMap
     * lambda that exception still reaches the subscriber as an error.
     */
    private Observable<ScoreValue> detectSpoofLocally(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowCounter + 55;
        controlFlowState = step % 128;
        int parity = step % 2;
        if (recogManager.getRecogKitAndroid() != null) {
            float score = -1.0F;
            FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
            Bitmap bitmap = data.bitmap;
            FaceCropper cropper = new FaceCropper(faceLandmarksState, bitmap);
            spoofCheck: {
                try {
                    if (false) {
                        throw (RecogKitInvalidInputException) null;
                    }
                    if (false) {
                        throw (RecogKitProcessException) null;
                    }
                    score = recogManager.getFacePadKitAndroid().detectSpoof(data.bitmap, cropper.getCroppedBitmap(), 1);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    Timber.e(e);
                    break spoofCheck;
                }
                int exitStep = controlFlowCounter + 69;
                controlFlowState = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            return Observable.just(new ScoreValue(score));
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = 43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char key = (char) (23376 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int offset = 51 - TextUtils.getTrimmedLength("");
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Returns true only when score is strictly greater than spoofThreshold. For example, with a
     * threshold of 0.5 a score of 0.62 is a spoof and 0.5 is not. The no-score value -1 is never a
     * spoof unless the threshold is below -1.
     */
    private boolean isSpoof(double score) {
        int counter = SelfieCapturePresenter.controlFlowCounter;
        int step = counter + 43;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 31 : 53) != 53) {
            double threshold = spoofThreshold;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (score > threshold) {
                return true;
            }
        } else if ((score > spoofThreshold ? 0 : 1) != 1) {
            return true;
        }
        counter += 51;
        controlFlowState = counter % 128;
        int parity = counter % 2;
        return false;
    }

    /**
     * Returns the interview id held by the repository, with no caching.
     */
    private String getInterviewId() {
        int step = controlFlowCounter + 19;
        controlFlowState = step % 128;
        String interviewId;
        if ((step % 2 != 0 ? 49 : 73) != 73) {
            interviewId = repository.getInterviewId();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            interviewId = repository.getInterviewId();
        }
        int exitStep = controlFlowCounter + 65;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 45 : 22) != 45) {
            return interviewId;
        }
        try {
            int quotient = 49 / 0;
            return interviewId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs on-device liveness first and escalates to the server only when the local check passes.
     * When the frame has a face and a crop, the crop is saved so croppedImagePath points to it,
     * and the spoof score is stored as the result threshold. The cropper is recycled in finally,
     * even if detection throws. A local score below 0.5 goes to checkLivenessOnServer. A score
     * that stayed -1, a score of 0.5 or more, or a present result counts as a local failure. That
     * failure uses up an attempt and sends LOCAL_LIVENESS_FAILED. Without a RecogKitAndroid the
     * method throws IllegalStateException.
     */
    private Observable<ResultBean> runLocalLiveness(FaceProcessingUtils.DetectionData data) {
        ResultBean result = new ResultBean();
        RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();
        int zero = 0;
        if (recogKitAndroid != null) {
            float score = -1.0F;
            if (data.face != null) {
                FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
                Bitmap bitmap = data.bitmap;
                FaceCropper cropper = new FaceCropper(faceLandmarksState, bitmap);
                if ((cropper.getCroppedBitmap() != null ? 0 : 1) != 1) {
                    int step = controlFlowState + 89;
                    controlFlowCounter = step % 128;
                    int parity = step % 2;
                    Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face);
                    File directory = repository.getImageDirectory();
                    int length = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    int offset = android.os.Process.getGidForName("") + 95;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    BitmapUtils.saveBitmapToFile(faceBitmap, directory, ((String) out[0]).intern());
                    croppedImagePath = new File(directory, ((String) out[0]).intern()).getPath();
                    faceBitmap.recycle();
                    try {
                        if (false) {
                            throw (RecogKitInvalidInputException) null;
                        }
                        if (false) {
                            throw (RecogKitProcessException) null;
                        }
                        score = recogManager.getFacePadKitAndroid().detectSpoof(data.bitmap, cropper.getCroppedBitmap(), 1);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        Timber.e(e);
                    } finally {
                        cropper.recycle();
                    }
                    result.setThreshold(score);
                }
            }
            serverCheck: {
                // The server path is taken only for a result that is not present and has a real
                // score, where -1 means none.
                if (!result.isPresent()) {
                    int step = controlFlowState + 71;
                    controlFlowCounter = step % 128;
                    int parity = step % 2;
                    double currentScore = result.getThreshold();
                    if (parity == 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (currentScore == -1.0) {
                            break serverCheck;
                        }
                    } else if ((currentScore != -1.0 ? 87 : 64) == 64) {
                        break serverCheck;
                    }
                    int nextStep = controlFlowState + 87;
                    controlFlowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    double confirmedScore = result.getThreshold();
                    if (nextParity == 0) {
                        int belowThreshold;
                        try {
                            ((Object) null).hashCode();
                            belowThreshold = confirmedScore >= 0.5 ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (belowThreshold != 0) {
                            return checkLivenessOnServer(data);
                        }
                    } else if (!(confirmedScore >= 0.5)) {
                        return checkLivenessOnServer(data);
                    }
                }
            }
            // With maxLivenessAttempts = 3, the second local failure raises livenessAttempts to 2,
            // which equals 3 - 1. Both modes then switch to SERVER, so the next frame goes through
            // checkLivenessOnServer.
            if ((++livenessAttempts == maxLivenessAttempts - 1 ? 69 : 32) != 32) {
                int step = controlFlowCounter + 11;
                controlFlowState = step % 128;
                int parity = step % 2;
                setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put(ConferenceParams.SCREEN_NAME.getKey(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
            EventUtils.sendEvent(IncodeWelcome.getInstance().getAppComponent().getDataRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, map);
            int exitStep = controlFlowState + 47;
            controlFlowCounter = exitStep % 128;
            int exitFlag = exitStep % 2 != 0 ? 1 : zero;
            Observable observable = Observable.just(result);
            if (exitFlag != 0) {
                return observable;
            }
            try {
                ((Object) null).hashCode();
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        int length = 43 - KeyEvent.getDeadChar(0, 0);
        char key = (char) (23374 - (byte) KeyEvent.getModifierMetaStateMask());
        int offset = 51 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Runs a manual frame through the same mode dispatch as an automatic one.
     * switchToManualCapture has already forced the server modes by this point.
     */
    private ObservableSource processManualCapture(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 57;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        Observable<?> observable = processByMode(scanMode, livenessDetectionMode, data);
        int exitStep = controlFlowState + 15;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    /**
     * Returns its argument unchanged.
     */
    public static ResultBean passThroughResult(ResultBean result) {
        returnResult(result);
        return result;
    }

    /**
     * Builds the identification Triple of server response, recognition confidence and spoof score
     * that handleLoginResult reads. The value -1 marks a part that was not computed. LOCAL
     * predicts the closest enrolled face from a fresh template and counts a match at a fixed 0.7,
     * not recognitionThreshold: a confidence of 0.72 matches. When no prediction is made, the
     * confidence is 0. HYBRID and SERVER defer to continueHybridAuthentication and
     * loginWithServer. The processedData argument is not read.
     */
    private ObservableSource authenticateFace(FaceProcessingUtils.DetectionData data, FaceProcessingUtils.DetectionData processedData) {
        switch (faceAuthMode) {
            case LOCAL:
                {
                    RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();
                    Pair pair = null;
                    if (recogKitAndroid != null) {
                        int step = controlFlowState + 105;
                        controlFlowCounter = step % 128;
                        TemplateModel template;
                        if (step % 2 == 0) {
                            template = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                                    data);
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (template != null) {
                                pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(),
                                        template.getTemplate());
                            }
                        } else {
                            template = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                                    data);
                            if ((template != null ? 0 : 1) != 1) {
                                pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(),
                                        template.getTemplate());
                            }
                        }
                    }
                    if ((pair != null ? 25 : 0) != 25) {
                        // No RecogKitAndroid, no template, or no prediction all end here. If
                        // RecogKitAndroid is missing, detectSpoofLocally throws, so the caller
                        // gets an error instead of this Triple.
                        return Observable.zip(Observable.just(new ResponseFaceLogin()), Observable.just(0.0F), detectSpoofLocally(data), Triple::new);
                    }
                    int step = controlFlowCounter + 115;
                    controlFlowState = step % 128;
                    int parity = step % 2;
                    ResponseFaceLogin login;
                    if (((Float) pair.second).floatValue() >= 0.7F) {
                        login = new ResponseFaceLogin(true);
                        int matchStep = controlFlowState + 35;
                        controlFlowCounter = matchStep % 128;
                        int matchParity = matchStep % 2;
                    } else {
                        login = new ResponseFaceLogin(false);
                    }
                    return Observable.zip(Observable.just(login), Observable.just((Float) pair.second), detectSpoofLocally(data), Triple::new);
                }
            case HYBRID:
                {
                    return detectSpoofLocally(data).flatMap(score -> continueHybridAuthentication(data, score));
                }
            case SERVER:
                {
                    // In SERVER mode the server response carries match and spoof flags of its own,
                    // so both local values stay at -1.
                    Observable observable = Observable.zip(loginWithServer(data), Observable.just(-1.0F), Observable.just(new ScoreValue(-1.0)), Triple::new);
                    int step = controlFlowState + 39;
                    controlFlowCounter = step % 128;
                    if ((step % 2 == 0 ? 31 : 77) != 77) {
                        try {
                            int quotient = 35 / 0;
                            return observable;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return observable;
                }
            default:
                return Observable.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ScoreValue(-1.0)));
        }
    }

    /**
     * Routes a frame that shouldProcess let through to the check for the current modes.
     */
    private ObservableSource processDetection(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 109;
        controlFlowCounter = step % 128;
        Observable observable;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            observable = processByMode(scanMode, livenessDetectionMode, data);
            try {
                int quotient = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = processByMode(scanMode, livenessDetectionMode, data);
        }
        return observable;
    }

    /**
     * Second step of HYBRID identification, after the local spoof score is known. A missing score
     * (-1) or a spoof stops here with an empty response, so nothing is sent to the server.
     * Otherwise the template is sent through loginWithTemplate, and detectSpoofLocally runs a
     * second time. The Triple therefore carries that fresh score, not the score passed in.
     */
    private ObservableSource continueHybridAuthentication(FaceProcessingUtils.DetectionData data, ScoreValue score) {
        int step = controlFlowCounter + 71;
        controlFlowState = step % 128;
        serverLogin: {
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                if (score.getValue() == -1.0) {
                    break serverLogin;
                }
            } else {
                double value = score.getValue();
                int flag;
                try {
                    int quotient = 75 / 0;
                    flag = value != -1.0 ? 66 : 22;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 66) {
                    break serverLogin;
                }
            }
            int midStep = controlFlowCounter + 45;
            controlFlowState = midStep % 128;
            int midParity = midStep % 2;
            if (!isSpoof(score.getValue())) {
                Observable observable = Observable.zip(loginWithTemplate(data), Observable.just(-1.0F), detectSpoofLocally(data), Triple::new);
                int exitStep = controlFlowCounter + 101;
                controlFlowState = exitStep % 128;
                int exitParity = exitStep % 2;
                return observable;
            }
        }
        return Observable.zip(Observable.just(new ResponseFaceLogin()), Observable.just(-1.0F), Observable.just(score), Triple::new);
    }

    /**
     * Decodes length characters of encodedStrings starting at offset and writes the resulting
     * String to out[0]. Callers intern it before use. Each character goes through two methods that
     * are looked up by reflection once and kept in ReflectionCache.methodCache under fixed integer
     * keys, and a third method moves the shared LookupCursor on. An exception thrown inside an
     * invoked method is unwrapped to its cause, and every throwable leaves through sneakyThrow, so
     * callers see it unchecked.
     */
    private static void decodeString(int length, char key, int offset, Object[] out) {
        try {
            LookupCursor cursor = new LookupCursor();
            long[] decoded = new long[length];
            cursor.position = 0;
            while (true) {
                int position = cursor.position;
                if (position < length) {
                    char encoded = encodedStrings[offset + position];
                    Map<Integer, Object> cache;
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-133930281);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 985,
                                    ExpandableListView.getPackedPositionGroup(0L) + 45,
                                    (char) (13182 - (ViewConfiguration.getScrollBarSize() >> 8)));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(one, zero, (byte) zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-133930281, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = cursor.position;
                    long seed = SelfieCapturePresenter.decodeKey;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = cache.get(-606456589);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1343,
                                    ExpandableListView.getPackedPositionChild(0L) + 39,
                                    (char) (37153 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = type.getMethod("", types);
                            cache.put(-606456589, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-1614599003);
                        if (method == null) {
                            int classIndex = Color.alpha(0) + 1048;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.loadClass(classIndex,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18,
                                    (char) Color.alpha(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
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
                    int flowStep = decodeFlowCounter + 119;
                    int flowState = flowStep % 128;
                    int flowParity = flowStep % 2;
                    continue;
                }
                char[] chars = new char[length];
                cursor.position = 0;
                while (true) {
                    int current = cursor.position;
                    if ((current < length ? 79 : 55) != 55) {
                        int flowStep = decodeFlowCounter + 17;
                        int flowState = flowStep % 128;
                        int flowParity = flowStep % 2;
                        chars[current] = (char) (int) decoded[current];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> methods = ReflectionCache.methodCache;
                            Object method = methods.get(-1614599003);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                        + 1047, TextUtils.indexOf("", "", 0) + 19,
                                        (char) (AndroidCharacter.getMirror('0') - 48));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fires 2 seconds after construction on an emulator. It ends the flow by sending
     * EMULATOR_DETECTED, with no images or scores, to the result listener.
     */
    private void onEmulatorTimer(Long tick) {
        deliverSelfieResult(new SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9));
        int step = controlFlowCounter + 93;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 33 : 14) != 14) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static void decodeMethodName(int seed, int position, byte size, Object[] out) {
        int index = 3 - position * 2;
        byte[] table = SelfieCapturePresenter.decodeTable;
        int count = size * 2 + 1;
        int value = 104 - seed * 6;
        byte[] bytes = new byte[count];
        int last = count - 1;
        int cursor;
        if (table == null) {
            value = -value + index;
            cursor = 0;
        } else {
            cursor = 0;
        }
        while (true) {
            bytes[cursor] = (byte) value;
            if (cursor == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            cursor++;
            value = -table[index] + value;
        }
    }

    /**
     * Error handler for storeFaceTemplate. The template is then not saved locally, and the login
     * result that was already delivered stays as it is.
     */
    private static void logTemplateError(Throwable error) {
        int step = controlFlowCounter + 3;
        controlFlowState = step % 128;
        int parity = step % 2;
        int one = 1;
        if ((parity != 0 ? 1 : 0) != 0) {
            int length = 71 >> KeyEvent.keyCodeFromString("");
            char key = (char) (52189 % (ViewConfiguration.getWindowTouchSlop() >> 119));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 2764 >> (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.e(error, ((String) out[0]).intern(), new Object[1]);
        } else {
            int length = KeyEvent.keyCodeFromString("") + 47;
            char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 52189);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 698 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.e(error, ((String) out[0]).intern());
        }
        int exitStep = controlFlowCounter + 51;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : one) != 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Verification path used when customerId is set. It shows FACE_PROCESSING_STARTED on the main
     * thread, then runs verifyKnownCustomer on mDetectionScheduler. No observeOn follows the
     * flatMap, so handleVerificationResult runs on whatever thread the inner stream emits from.
     */
    private Observable<?> verifyCustomerFace(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 19;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        Observable observable = Observable.just(data).observeOn(AndroidSchedulers.mainThread()).doOnNext(item -> onVerificationStarted(item)).observeOn(mDetectionScheduler)
                .flatMap(item -> verifyKnownCustomer(item))
                .doOnNext(triple -> handleVerificationResult(data, (Triple) triple));
        int exitStep = controlFlowState + 65;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            int length = ((Object[]) null).length;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fires when the scheduleRestart delay ends. The delay has kept processing disabled since
     * shouldProcess saw GET_READY or LENSES_DETECTED, and startCapture now turns it back on.
     */
    private void onRestartTimer(boolean startTimer, Long tick) {
        int step = controlFlowState + 91;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 95 : 5) != 5) {
            int length = 67 % TextUtils.getOffsetBefore("", 0);
            char key = (char) (58998 / ExpandableListView.getPackedPositionType(0L));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) + 3772;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.d(((String) out[0]).intern());
        } else {
            int length = TextUtils.getOffsetBefore("", 0) + 40;
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 58998);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 445 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.d(((String) out[0]).intern());
        }
        startCapture(startTimer);
    }

    /**
     * Sends one verification request for customerId, carrying either an encrypted image (when data
     * is set) or a template (when only model is set). If both are set, data wins. If both are
     * null, IllegalStateException is thrown. An encryption failure is logged and returned as an
     * error stream. Network failures become an empty ResponseFaceLogin, which
     * handleVerificationResult reports as an error because it has no customer id.
     */
    private Observable<ResponseFaceLogin> verifyWithServer(FaceProcessingUtils.DetectionData data, TemplateModel model) {
        inputCheck: {
            if ((data == null ? 46 : 49) != 49) {
                int step = controlFlowCounter + 87;
                controlFlowState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (model != null) {
                        break inputCheck;
                    }
                } else if (model != null) {
                    break inputCheck;
                }
                int length = 54 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 37388);
                int offset = 139 - KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                String message = ((String) out[0]).intern();
                throw new IllegalStateException(message);
            }
        }
        String encryptedImage;
        String template;
        if (data != null) {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
            try {
                encryptedImage = CryptoUtils.encrypt(base64FromBitmap, CryptoUtils.wrapKey(base64FromBitmap, CryptoUtils.createKey()));
                template = null;
            } catch (Exception e) {
                int length = AndroidCharacter.getMirror('0') - 26;
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 53761);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 193;
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                Timber.e(e, ((String) out[0]).intern());
                return Observable.error(e);
            }
        } else {
            template = model.getTemplate();
            encryptedImage = null;
        }
        WelcomeDataRepository dataRepository = repository;
        String customer = this.customerId;
        boolean maskCheck = maskCheckEnabled;
        Intent launchIntent = this.intent;
        int length = 19 - TextUtils.indexOf("", '0', 0);
        char key = (char) (KeyEvent.keyCodeFromString("") + 65048);
        int offset = Color.argb(0, 0, 0, 0) + 215;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Observable<ResponseFaceLogin> observable = dataRepository.verifyFace(customer, encryptedImage, template, maskCheck, launchIntent.getStringExtra(((String) out[0]).intern()))
                .onErrorReturnItem(new ResponseFaceLogin());
        int exitStep = controlFlowState + 35;
        controlFlowCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            try {
                int arrayLength = ((Object[]) null).length;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Filter step in processFrames. Only FACE_DETECTED frames pass, and they disable processing so
     * exactly one frame per attempt is checked. GET_READY and LENSES_DETECTED also disable
     * processing, and onRestartTimer later resumes it. Every frame that is not passed on runs the
     * caller's runnable. Each state is first logged with recordState.
     */
    private boolean shouldProcess(Runnable runnable, FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 19;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        recordState(data.detectionResultState);
        FaceProcessingUtils.FaceProcessingState detectionResultState = data.detectionResultState;
        FaceProcessingUtils.FaceProcessingState faceDetected = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
        int one = 1;
        if (detectionResultState == faceDetected) {
            int detectedStep = controlFlowCounter + 85;
            controlFlowState = detectedStep % 128;
            int detectedParity = detectedStep % 2;
            setProcessingEnabled(false);
            int exitStep = controlFlowState + 27;
            controlFlowCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return true;
        }
        if ((detectionResultState != FaceProcessingUtils.FaceProcessingState.GET_READY ? 0 : one) != 0) {
            int readyStep = controlFlowState + 57;
            controlFlowCounter = readyStep % 128;
            int readyParity = readyStep % 2;
            setProcessingEnabled(false);
        } else if ((detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED ? 53 : 20) == 53) {
            setProcessingEnabled(false);
        }
        runnable.run();
        return false;
    }

    /**
     * In capture-only mode the view gets the two saved image paths and the stream completes empty.
     * Otherwise the liveness start is shown on the main thread, runLiveness runs on
     * mDetectionScheduler, and handleLivenessResult handles the outcome back on the main thread.
     */
    private Observable<?> checkLiveness(SelfieScan.LivenessDetectionMode mode, FaceProcessingUtils.DetectionData data) {
        boolean skip = this.skipLiveness;
        int zero = 0;
        if ((skip ? 1 : 0) != 1) {
            return Observable.just(data).observeOn(AndroidSchedulers.mainThread()).doOnNext(item -> onLivenessStarted(item)).observeOn(mDetectionScheduler)
                    .flatMap(item -> runLiveness(mode, item)).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(result -> handleLivenessResult((ResultBean) result));
        }
        int step = controlFlowCounter + 13;
        controlFlowState = step % 128;
        int flag = step % 2 != 0 ? 1 : zero;
        view.showMessage(croppedImagePath, fullFrameImagePath);
        Observable observable = Observable.empty();
        if (flag != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = controlFlowCounter + 21;
        controlFlowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    /**
     * Replaces every processed item with an empty Observable object. The stream from processFrames
     * therefore shows only that a frame finished, never its result. Results reach the view through
     * the doOnNext handlers instead.
     */
    private static Object toEmpty(Object item) {
        int step = controlFlowCounter + 77;
        controlFlowState = step % 128;
        Observable observable;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            observable = Observable.empty();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = Observable.empty();
        }
        int exitStep = controlFlowCounter + 111;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return observable;
        }
        try {
            int quotient = 78 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Saves the template returned by submitCurpData under the customer id from the login response,
     * using id 0 for the new FaceInfo. It runs only after a SERVER-mode verification matched with
     * saveFaceLocally set.
     */
    private void saveFaceTemplate(ResponseFaceLogin login, CurpFormatter response) {
        FaceInfo info = new FaceInfo(0L, response.getTemplate(), response.getTemplateId(), login.customerId);
        repository.addFace(info);
        int step = controlFlowState + 33;
        controlFlowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Failure of submitFaceVerification is only logged. The result already delivered to the view
     * is not changed.
     */
    private static void logStatisticsError(Throwable error) {
        int step = controlFlowState + 49;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            int length = 40 / TextUtils.indexOf("", "", 0);
            char key = (char) (46455 >>> ViewConfiguration.getKeyRepeatDelay() + 77);
            int offset = 20213 / Color.blue(1);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.e(error, ((String) out[0]).intern(), new Object[1]);
        } else {
            int length = 26 - TextUtils.indexOf("", "", 0);
            char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 46455);
            int offset = Color.blue(0) + 572;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.e(error, ((String) out[0]).intern());
        }
    }

    /**
     * First filter in processFrames. A frame below brightnessThreshold is dropped, and
     * LIGHT_TOO_DARK is recorded so the event list shows why no face was processed.
     */
    private boolean checkBrightness(Bitmap bitmap) {
        int step = controlFlowState + 65;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        boolean brightEnough = isBrightEnough(bitmap, brightnessThreshold);
        if ((!brightEnough ? 82 : 73) == 82) {
            int darkStep = controlFlowState + 119;
            controlFlowCounter = darkStep % 128;
            if ((darkStep % 2 == 0 ? 8 : 90) != 90) {
                recordState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
                try {
                    int quotient = 63 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                recordState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            }
        }
        int exitStep = controlFlowCounter + 103;
        controlFlowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return brightEnough;
    }

    /**
     * Scores the landmark crop with the mask detector and shows that score with the saved image
     * paths. A score of -1 is shown as an IllegalStateException through view.showError instead.
     */
    private void detectMask(FaceProcessingUtils.DetectionData data) {
        FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
        Bitmap bitmap = data.bitmap;
        FaceCropper cropper = new FaceCropper(faceLandmarksState, bitmap);
        float maskScore = recogManager.getMaskDetectorKitAndroid().detectMask(cropper.getCroppedBitmap());
        if (maskScore == -1.0F) {
            SelfieView selfieView = view;
            int length = KeyEvent.normalizeMetaState(0) + 39;
            char key = (char) (KeyEvent.keyCodeFromString("") + 18556);
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 484;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            String message = ((String) out[0]).intern();
            selfieView.showError(new IllegalStateException(message));
            int step = controlFlowState + 55;
            controlFlowCounter = step % 128;
            int parity = step % 2;
            return;
        }
        view.showScore(maskScore, croppedImagePath, fullFrameImagePath);
    }

    /**
     * Runs through doOnComplete of the manual capture stream and reports SUCCESS, with no other
     * data, to the result listener.
     */
    private void onManualCaptureComplete() {
        deliverSelfieResult(new SelfieScanResult(ResultCode.SUCCESS, null));
        int step = controlFlowCounter + 23;
        controlFlowState = step % 128;
        int parity = step % 2;
    }

    private void onLivenessStarted(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 69;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 4 : 84) != 84) {
            showFaceState(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            showFaceState(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        }
        int exitStep = controlFlowCounter + 43;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Turns a server liveness failure into a ResultBean that carries an error code, so the stream
     * goes on to applyResultChecks instead of ending in error. NoConnectivityException,
     * UnknownHostException, or any other error while the network is down also makes the view show
     * its lost-connection state. The view is cast to BaseScreenActivity here, so it must be one.
     */
    private ResultBean toErrorResult(Throwable error) {
        connectivity: {
            if (!(error instanceof NoConnectivityException)) {
                int step = controlFlowState + 3;
                controlFlowCounter = step % 128;
                int parity = step % 2;
                int zero = 0;
                if ((parity == 0 ? 0 : 1) != 0) {
                    if ((!(error instanceof UnknownHostException) ? 17 : 68) == 68) {
                        ((BaseScreenActivity) view).onConnectionLost();
                        view.showNoConnectionError();
                        break connectivity;
                    }
                } else {
                    boolean unknownHost = error instanceof UnknownHostException;
                    int flag;
                    try {
                        int length = ((Object[]) null).length;
                        flag = !unknownHost ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag != 0) {
                        ((BaseScreenActivity) view).onConnectionLost();
                        view.showNoConnectionError();
                        break connectivity;
                    }
                }
                if ((ConnectivityInterceptor.isNetworkAvailable(view.getContext()) ? 1 : zero) != 1) {
                    ((BaseScreenActivity) view).onConnectionLost();
                    view.showNoConnectionError();
                }
            } else {
                ((BaseScreenActivity) view).onConnectionLost();
                view.showNoConnectionError();
            }
        }
        ResultBean result = new ResultBean();
        result.setCount(ErrorCodeUtils.fromThrowable(error));
        int exitStep = controlFlowCounter + 61;
        controlFlowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Sends the encrypted full frame for identification. The AES key is wrapped together with the
     * image data, as CryptoUtils.wrapKey receives both. An encryption failure is logged and
     * returned as an error stream. Server errors become an empty ResponseFaceLogin.
     */
    private Observable<ResponseFaceLogin> loginWithServer(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 9;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
        String encryptedImage;
        try {
            encryptedImage = CryptoUtils.encrypt(base64FromBitmap, CryptoUtils.wrapKey(base64FromBitmap, CryptoUtils.createKey()));
        } catch (Exception e) {
            int length = 22 - Color.alpha(0);
            char key = (char) (53759 - (byte) KeyEvent.getModifierMetaStateMask());
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset = 193 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return Observable.error(e);
        }
        int nextStep = controlFlowCounter + 25;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
        WelcomeDataRepository dataRepository = repository;
        boolean maskCheck = maskCheckEnabled;
        Intent launchIntent = this.intent;
        int length = 20 - TextUtils.indexOf("", "");
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 65049);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 216 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        return dataRepository.faceLogin(encryptedImage, data, maskCheck, launchIntent.getStringExtra(((String) out[0]).intern())).onErrorReturnItem(new ResponseFaceLogin());
    }

    /**
     * True only until GET_READY has been shown once, and only while the last shown state is EMPTY,
     * NOT_READY, NO_FACE or FACE_NOT_IN_CONSTRAINT. The pause is therefore inserted the first time
     * a face arrives after the user had no usable face on screen.
     */
    private boolean shouldShowGetReady() {
        if (!getReadyShown) {
            int step = controlFlowCounter + 31;
            controlFlowState = step % 128;
            int readyStep;
            if ((step % 2 != 0 ? 93 : 79) != 79) {
                boolean empty = faceState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY);
                int flag;
                try {
                    ((Object) null).hashCode();
                    flag = !empty ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 0) {
                    readyStep = controlFlowState + 79;
                    controlFlowCounter = readyStep % 128;
                    int readyParity = readyStep % 2;
                    return true;
                }
            } else if (faceState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY)) {
                readyStep = controlFlowState + 79;
                controlFlowCounter = readyStep % 128;
                int readyParity = readyStep % 2;
                return true;
            }
            if ((!faceState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY) ? 96 : 14) == 14
                    || (!faceState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE) ? 48 : 55) != 48
                    || faceState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                readyStep = controlFlowState + 79;
                controlFlowCounter = readyStep % 128;
                int readyParity = readyStep % 2;
                return true;
            }
        }
        int exitStep = controlFlowState + 63;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return false;
    }

    /**
     * Shows each detection state on the main thread. Because showFaceState is overridden, this
     * also updates faceState, which shouldShowGetReady reads on the next frame.
     */
    private void showDetectionState(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowCounter + 31;
        controlFlowState = step % 128;
        int parity = step % 2;
        showFaceState(data.detectionResultState);
        int exitStep = controlFlowState + 119;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Confidence of the best local match for the face, or -1 when predictFace finds none. The
     * LOCAL branch of handleVerificationResult turns -1 into an error. Throws
     * IllegalStateException without a RecogKitAndroid.
     */
    private Observable<Float> recognizeLocally(FaceProcessingUtils.DetectionData data) {
        if (recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfo = RecogKitUtils.getFaceInfoFromDetectionData(recogManager.getRecogKitAndroid(),
                    data);
            RecognitionFaceInfo prediction = RecogKitUtils.predictFace(recogManager.getRecogKitAndroid(), faceInfo);
            if ((prediction != null ? 0 : 1) != 1) {
                int step = controlFlowCounter + 111;
                controlFlowState = step % 128;
                int flag = step % 2 != 0 ? 34 : 72;
                Observable observable = Observable.just(prediction.getPredictionConfidence());
                if (flag != 72) {
                    try {
                        int quotient = 80 / 0;
                        return observable;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return observable;
            }
            Observable observable = Observable.just(-1.0F);
            int step = controlFlowCounter + 115;
            controlFlowState = step % 128;
            int parity = step % 2;
            return observable;
        }
        int length = KeyEvent.normalizeMetaState(0) + 39;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int offset = 100 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Disposes the last restart timer if there is one. The field keeps the disposed reference.
     */
    private void cancelRestartTimer() {
        Disposable timer = this.restartTimer;
        if ((timer != null ? 0 : 1) == 0) {
            int step = controlFlowState + 15;
            controlFlowCounter = step % 128;
            int parity = step % 2;
            timer.dispose();
        }
        int exitStep = controlFlowCounter + 83;
        controlFlowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Mask-check mode: the frame is scored by detectMask on mDetectionScheduler. Throws
     * IllegalStateException when no mask detector kit was supplied to the constructor.
     */
    private Observable<?> checkMask(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 1;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        if (maskDetectorAvailable) {
            Observable observable = Observable.just(data).observeOn(AndroidSchedulers.mainThread()).observeOn(mDetectionScheduler).doOnNext(item -> detectMask(item));
            int exitStep = controlFlowCounter + 13;
            controlFlowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 31 : 99) != 31) {
                return observable;
            }
            try {
                int length = ((Object[]) null).length;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        int length = 43 - KeyEvent.keyCodeFromString("");
        char key = (char) (Color.alpha(0) + 23558);
        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 235;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * True only when customerId is null. It chooses identification over verification in
     * processFaceLogin and all faces over a customer's faces in prepare.
     */
    private boolean isCustomerIdMissing() {
        int step = controlFlowState + 75;
        int state = step % 128;
        controlFlowCounter = state;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            if (this.customerId != null) {
                return false;
            }
        } else {
            String customer = this.customerId;
            try {
                int quotient = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (customer != null) {
                return false;
            }
        }
        state += 9;
        controlFlowState = state % 128;
        if ((state % 2 == 0 ? 1 : zero) != 0) {
            return true;
        }
        try {
            int length = ((Object[]) null).length;
            return true;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the verification Triple for customerId, chosen by faceAuthMode. LOCAL combines
     * recognizeLocally and detectSpoofLocally with a response that holds the customer id. HYBRID
     * checks spoofing locally before anything is sent. SERVER sends the image and leaves both
     * local values at -1. Any other mode yields an empty response.
     */
    private ObservableSource verifyKnownCustomer(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 125;
        controlFlowCounter = step % 128;
        localAuth: {
            hybridAuth: {
                serverAuth: {
                    if ((step % 2 == 0 ? 97 : 60) != 97) {
                        switch (faceAuthMode) {
                            case LOCAL:
                                break localAuth;
                            case HYBRID:
                                break hybridAuth;
                            case SERVER:
                                break serverAuth;
                            default:
                                break;
                        }
                    } else {
                        SelfieScan.FaceAuthMode authMode = faceAuthMode;
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        switch (authMode) {
                            case LOCAL:
                                break localAuth;
                            case HYBRID:
                                break hybridAuth;
                            case SERVER:
                                break serverAuth;
                            default:
                                break;
                        }
                    }
                    Observable observable = Observable.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ScoreValue(-1.0)));
                    int exitStep = controlFlowCounter + 53;
                    controlFlowState = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return observable;
                }
                return Observable.zip(verifyWithServer(data, null), Observable.just(-1.0F), Observable.just(new ScoreValue(-1.0)), Triple::new);
            }
            return detectSpoofLocally(data).flatMap(score -> continueHybridVerification(data, score));
        }
        return Observable.zip(Observable.just(new ResponseFaceLogin(customerId)), recognizeLocally(data), detectSpoofLocally(data), Triple::new);
    }

    /**
     * Returns the repository's session id unchanged.
     */
    private String getSessionToken() {
        int step = controlFlowState + 31;
        controlFlowCounter = step % 128;
        String token;
        if ((step % 2 == 0 ? 98 : 46) != 98) {
            token = repository.getSessionId();
        } else {
            token = repository.getSessionId();
            try {
                int quotient = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return token;
    }

    /**
     * Sends the face template, extracted locally from the frame, for HYBRID identification. If
     * extraction fails, a null template is sent. Server errors become an empty ResponseFaceLogin.
     */
    private Observable<ResponseFaceLogin> loginWithTemplate(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 13;
        controlFlowCounter = step % 128;
        TemplateModel templateFromDetectionData;
        String template;
        if ((step % 2 == 0 ? 16 : 87) != 87) {
            templateFromDetectionData = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data);
            int flag;
            try {
                ((Object) null).hashCode();
                flag = templateFromDetectionData != null ? 99 : 84;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 84) {
                template = null;
            } else {
                template = templateFromDetectionData.getTemplate();
            }
        } else {
            templateFromDetectionData = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data);
            if ((templateFromDetectionData != null ? 1 : 0) == 0) {
                template = null;
            } else {
                template = templateFromDetectionData.getTemplate();
            }
        }
        WelcomeDataRepository dataRepository = repository;
        Intent launchIntent = this.intent;
        int length = 20 - Color.argb(0, 0, 0, 0);
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 65048);
        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 215;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Observable<ResponseFaceLogin> observable = dataRepository.loginWithFace(template, launchIntent.getStringExtra(((String) out[0]).intern())).onErrorReturnItem(new ResponseFaceLogin());
        int exitStep = controlFlowCounter + 41;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 12 : 60) != 60) {
            try {
                int arrayLength = ((Object[]) null).length;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Subscribes a processing chain to the manual capture subject. Each frame from onManualFrame
     * is saved, wrapped without face detection, processed by mode, and has its items dropped.
     * Errors are only logged. Every call adds another subscription to the same subject, so each
     * frame is processed once for each call made.
     */
    private void startManualCapture() {
        int step = controlFlowState + 113;
        int state = step % 128;
        controlFlowCounter = state;
        int parity = step % 2;
        if ((manualCaptureSubject == null ? 76 : 91) != 91) {
            state += 23;
            controlFlowState = state % 128;
            int subjectParity = state % 2;
            manualCaptureSubject = PublishSubject.create();
        }
        disposables.add(manualCaptureSubject.subscribeOn(mDetectionScheduler).observeOn(mDetectionScheduler).map(bitmap -> saveManualCapture(bitmap))
                .flatMap(item -> processManualCapture(item))
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> onManualCaptureComplete()).subscribe(result -> ignoreResult(result), error -> Timber.e((Throwable) error)));
    }

    /**
     * Loads the faces tagged with customerId on the io scheduler, and trains or clears the local
     * recognizer on the main thread.
     */
    private void loadCustomerFaces() {
        int step = controlFlowState + 19;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        disposables.add(repository.getFacesByTag(customerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onCustomerFacesLoaded(list), Timber::e));
        int exitStep = controlFlowState + 49;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 47 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * On an emulator, schedules EMULATOR_DETECTED 2000 ms later. The same result is sent if the
     * timer errors. On a device this does nothing.
     */
    private void checkEmulator() {
        int step = controlFlowState + 119;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        if (parity == 0) {
            boolean emulator = IncodeWelcome.getInstance().isEmulator();
            int flag;
            try {
                int length = ((Object[]) null).length;
                flag = emulator ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 0) {
                return;
            }
        } else if ((IncodeWelcome.getInstance().isEmulator() ? 0 : 1) == 1) {
            return;
        }
        int nextStep = controlFlowCounter + 111;
        controlFlowState = nextStep % 128;
        int nextFlag = nextStep % 2 == 0 ? 1 : zero;
        CompositeDisposable disposableSet = disposables;
        if (nextFlag != 1) {
            disposableSet.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onEmulatorTimer(tick), error -> onEmulatorTimerError(error)));
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            disposableSet.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onEmulatorTimer(tick), error -> onEmulatorTimerError(error)));
        }
    }

    /**
     * Loads every stored face on the io scheduler and trains the local recognizer with them on the
     * main thread. prepare uses this for local identification without a customer id.
     */
    private void loadAllFaces() {
        int step = controlFlowState + 93;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        disposables.add(repository.getFaces().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onAllFacesLoaded(list)));
        int exitStep = controlFlowCounter + 51;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int quotient = 90 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shows FACE_PROCESSING_STARTED on the main thread before verification runs.
     */
    private void onVerificationStarted(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowCounter + 89;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 90 : 24) != 24) {
            showFaceState(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            showFaceState(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        }
    }

    /**
     * Detects faces, lets analyzeFace set the state, and then checks the crop. analyzeFace keeps
     * data.face only for FACE_DETECTED, so only such frames are checked here. A missing crop
     * becomes FACE_NOT_IN_CONSTRAINT and a blurred crop becomes BLURRED_CROP, and in both cases
     * shouldProcess drops the frame. A good crop stops the manual-capture timer and saves both the
     * full frame and the face crop, which sets the two paths later passed to the view.
     */
    private FaceProcessingUtils.DetectionData detectFaces(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int zero = 0;
        char key = (char) (48148 - TextUtils.indexOf("", "", 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 969;
        Object[] out = new Object[1];
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22, key, offset, out);
        Timber.d(((String) out[0]).intern(), endTime - startTime);
        if ((data.detectedFaces = faceDetector.detect(data.bitmap)).size() == 0) {
            data.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            int step = controlFlowCounter + 59;
            controlFlowState = step % 128;
            int parity = step % 2;
        } else {
            analyzeFace(data);
            if (data.face != null) {
                FaceCropper cropper = new FaceCropper(data.faceLandmarksState, data.bitmap);
                if (cropper.getCroppedBitmap() == null) {
                    int step = controlFlowCounter + 33;
                    controlFlowState = step % 128;
                    if (step % 2 != 0) {
                        data.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        data.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                    }
                } else if ((isBlurred(cropper.getCroppedBitmap()) ? 26 : 47) != 47) {
                    int step = controlFlowCounter + 107;
                    controlFlowState = step % 128;
                    int flag = step % 2 != 0 ? 1 : zero;
                    data.detectionResultState = FaceProcessingUtils.FaceProcessingState.BLURRED_CROP;
                    cropper.recycle();
                    if (flag == 1) {
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    // Cancelled here because a usable face has been found, so the fallback to
                    // manual capture must not fire while this frame is processed.
                    cancelManualCaptureTimer();
                    Bitmap frame = data.bitmap;
                    File directory = repository.getImageDirectory();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int frameNameLength = 18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char frameNameKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15079);
                    int frameNameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 992;
                    Object[] frameName = new Object[1];
                    decodeString(frameNameLength, frameNameKey, frameNameOffset, frameName);
                    BitmapUtils.saveBitmapToFile(frame, directory, ((String) frameName[0]).intern());
                    fullFrameImagePath = new File(directory, ((String) frameName[0]).intern()).getPath();
                    Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face);
                    File faceDirectory = repository.getImageDirectory();
                    int faceNameLength = Color.argb(0, 0, 0, 0) + 6;
                    char faceNameKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int faceNameOffset = 94 - Color.argb(0, 0, 0, 0);
                    Object[] faceName = new Object[1];
                    decodeString(faceNameLength, faceNameKey, faceNameOffset, faceName);
                    BitmapUtils.saveBitmapToFile(faceBitmap, faceDirectory, ((String) faceName[0]).intern());
                    croppedImagePath = new File(faceDirectory, ((String) faceName[0]).intern()).getPath();
                    faceBitmap.recycle();
                    cropper.recycle();
                }
            }
        }
        return data;
    }

    /**
     * Shows FACE_PROCESSING_STARTED on the main thread before identification runs.
     */
    private void onLoginStarted(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 41;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        showFaceState(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        int exitStep = controlFlowCounter + 115;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 99 : 12) != 99) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With a customer id the face is verified against that customer, and without one it is
     * identified among all known faces.
     */
    private Observable<?> processFaceLogin(FaceProcessingUtils.DetectionData data) {
        if ((isCustomerIdMissing() ? 33 : 19) != 33) {
            Observable<?> observable = verifyCustomerFace(data);
            int step = controlFlowCounter + 23;
            controlFlowState = step % 128;
            int parity = step % 2;
            return observable;
        }
        int step = controlFlowState + 63;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        return identifyFace(data);
    }

    /**
     * Turns a server liveness result into the error code shown to the user and counts the attempt.
     * Low light comes first when brightnessThreshold is above zero and the result is not enabled.
     * Lenses come next, and a mask last. getBoxedFlag must be non-null whenever maskCheckEnabled
     * is set. A present result, a missing score (-1), or a score of 0.5 or more counts as a failed
     * attempt unless its code is -2. When the count reaches maxLivenessAttempts exactly, the
     * repository is told that attempts are exceeded before the result is emitted.
     */
    private ObservableSource applyResultChecks(ResultBean result) {
        float threshold = brightnessThreshold;
        int zero = 0;
        int errorCode;
        if ((threshold > 0.0F ? 1 : 0) != 1 || result.isEnabled()) {
            if (lensesCheckEnabled && result.isValid()) {
                result.setCount(ErrorCodeUtils.lensesErrorCode());
                int step = controlFlowState + 103;
                controlFlowCounter = step % 128;
                int parity = step % 2;
            } else if (maskCheckEnabled) {
                int step = controlFlowCounter + 7;
                controlFlowState = step % 128;
                int parity = step % 2;
                if ((result.getBoxedFlag().booleanValue() ? 1 : 0) == 1) {
                    int maskStep = controlFlowCounter + 1;
                    controlFlowState = maskStep % 128;
                    if (maskStep % 2 != 0) {
                        result.setCount(ErrorCodeUtils.faceMaskErrorCode());
                        try {
                            int quotient = 30 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        errorCode = ErrorCodeUtils.faceMaskErrorCode();
                        result.setCount(errorCode);
                    }
                }
            }
        } else {
            int step = controlFlowCounter + 123;
            controlFlowState = step % 128;
            int parity = step % 2;
            errorCode = ErrorCodeUtils.lowLightErrorCode();
            result.setCount(errorCode);
        }
        if ((result.isPresent() ? 1 : zero) == 1 || (result.getThreshold() != -1.0 ? 6 : 63) != 6 || (result.getThreshold() >= 0.5 ? 75 : 84) == 75) {
            if (result.getCount() != -2) {
                livenessAttempts++;
            }
            // Example: with a maximum of 3, the third failure sets livenessAttempts to 3 and
            // stores the exceeded flag. The test is equality, so the flag is sent only once.
            if ((livenessAttempts == maxLivenessAttempts ? 31 : 20) == 31) {
                return repository.setLivenessAttemptsExceeded(true).flatMap(success -> keepResult(result, success));
            }
        }
        return Observable.just(result);
    }

    /**
     * Waits for the exceeded flag to be stored, then emits the original result. The server's reply
     * is not read.
     */
    private static ObservableSource keepResult(ResultBean result, ResponseSuccess success) {
        int step = controlFlowState + 5;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        Observable observable = Observable.just(result);
        int exitStep = controlFlowState + 107;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            int length = ((Object[]) null).length;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Restarts the fallback timer with the configured manual-capture timeout in seconds,
     * cancelling any earlier one first. When it fires, onManualCaptureTimeout switches to manual
     * capture.
     */
    private void startManualCaptureTimer() {
        int step = controlFlowCounter + 31;
        controlFlowState = step % 128;
        int flag = step % 2 != 0 ? 7 : 34;
        cancelManualCaptureTimer();
        if (flag != 7) {
            manualCaptureTimer = Observable.timer(IncodeWelcome.getInstance().getSdkConfig().getManualCaptureTimeout(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onManualCaptureTimeout(tick), Timber::e);
        } else {
            manualCaptureTimer = Observable.timer(IncodeWelcome.getInstance().getSdkConfig().getManualCaptureTimeout(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onManualCaptureTimeout(tick), Timber::e);
            try {
                int quotient = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
    }

    /**
     * Consumes manual capture items without using them.
     */
    private static void ignoreResult(Object result) {
        int step = controlFlowState + 47;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 45) != 45) {
            try {
                int quotient = 33 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Failure of sendTransactionStatistics is only logged.
     */
    private static void logTransactionStatisticsError(Throwable error) {
        int step = controlFlowState + 121;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        int length = TextUtils.getTrimmedLength("") + 26;
        char key = (char) View.resolveSizeAndState(0, 0, 0);
        int offset = 523 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Timber.e(error, ((String) out[0]).intern());
        int exitStep = controlFlowState + 101;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Resumes capture after seconds. startTimer tells startCapture whether to start the
     * manual-capture timer again, which analyzeFace asks for after GET_READY but not after
     * LENSES_DETECTED. Only the newest timer is kept in restartTimer.
     */
    private void scheduleRestart(boolean startTimer, int seconds) {
        int step = controlFlowState + 27;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        restartTimer = Observable.timer(seconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onRestartTimer(startTimer, tick), error -> ignoreError(error));
        int exitStep = controlFlowState + 101;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Identification path used when customerId is null. It shows the start state on the main
     * thread, runs authenticateFace on mDetectionScheduler, then passes the Triple to
     * handleLoginResult.
     */
    private Observable<?> identifyFace(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 85;
        controlFlowCounter = step % 128;
        Observable observable;
        if ((step % 2 == 0 ? 71 : 79) != 79) {
            observable = Observable.just(data).observeOn(AndroidSchedulers.mainThread()).doOnNext(item -> onLoginStarted(item)).observeOn(mDetectionScheduler)
                    .flatMap(item -> authenticateFace(data, item))
                    .doOnNext(triple -> handleLoginResult(data, (Triple) triple));
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = Observable.just(data).observeOn(AndroidSchedulers.mainThread()).doOnNext(item -> onLoginStarted(item)).observeOn(mDetectionScheduler)
                    .flatMap(item -> authenticateFace(data, item))
                    .doOnNext(triple -> handleLoginResult(data, (Triple) triple));
        }
        return observable;
    }

    /**
     * True when confidence is at least recognitionThreshold. The comparison includes equality,
     * unlike isSpoof: with a threshold of 0.8, a confidence of 0.8 is recognized.
     */
    private boolean isRecognized(float confidence) {
        int step = controlFlowCounter + 119;
        int state = step % 128;
        controlFlowState = state;
        int parity = step % 2;
        if ((confidence >= recognitionThreshold ? 1 : 0) != 1) {
            state += 77;
            controlFlowCounter = state % 128;
            if ((state % 2 == 0 ? 78 : 9) != 9) {
                try {
                    ((Object) null).hashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * LOGIN goes to processFaceLogin and MASK_CHECK to checkMask. Every other mode, ENROLL
     * included, goes to checkLiveness with the given liveness mode.
     */
    private Observable<?> processByMode(SelfieScan.Mode mode, SelfieScan.LivenessDetectionMode livenessMode,
            FaceProcessingUtils.DetectionData data) {
        int step = controlFlowCounter + 1;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 14 : 80) != 14) {
            switch (mode) {
                case LOGIN:
                    return processFaceLogin(data);
                case MASK_CHECK:
                    return checkMask(data);
                default:
                    break;
            }
        } else {
            SelfieScan.Mode selectedMode = mode;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            switch (selectedMode) {
                case LOGIN:
                    return processFaceLogin(data);
                case MASK_CHECK:
                    return checkMask(data);
                default:
                    break;
            }
        }
        Observable<?> observable = checkLiveness(livenessMode, data);
        int exitStep = controlFlowState + 43;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Manual frames skip face detection. The whole bitmap is saved under both the frame name and
     * the face name, so croppedImagePath points to an uncropped image. The DetectionData returned
     * has no face or landmarks, which is why switchToManualCapture forces SERVER liveness and auth
     * modes first.
     */
    private FaceProcessingUtils.DetectionData saveManualCapture(Bitmap bitmap) {
        File directory = repository.getImageDirectory();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int frameNameLength = 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char frameNameKey = (char) (AndroidCharacter.getMirror('0') + 15032);
        int frameNameOffset = View.MeasureSpec.getMode(0) + 992;
        Object[] frameName = new Object[1];
        decodeString(frameNameLength, frameNameKey, frameNameOffset, frameName);
        BitmapUtils.saveBitmapToFile(bitmap, directory, ((String) frameName[0]).intern());
        fullFrameImagePath = new File(directory, ((String) frameName[0]).intern()).getPath();
        File faceDirectory = repository.getImageDirectory();
        int faceNameLength = 5 - TextUtils.lastIndexOf("", '0', 0);
        char faceNameKey = (char) Gravity.getAbsoluteGravity(0, 0);
        int faceNameOffset = (android.os.Process.myTid() >> 22) + 94;
        Object[] faceName = new Object[1];
        decodeString(faceNameLength, faceNameKey, faceNameOffset, faceName);
        BitmapUtils.saveBitmapToFile(bitmap, faceDirectory, ((String) faceName[0]).intern());
        croppedImagePath = new File(faceDirectory, ((String) faceName[0]).intern()).getPath();
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        int step = controlFlowState + 5;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 26 : 10) != 10) {
            try {
                int quotient = 54 / 0;
                return data;
            } catch (Throwable e) {
                throw e;
            }
        }
        return data;
    }

    /**
     * Picks local or server liveness when the stream is subscribed, not when it is built. A mode
     * switch made by runLocalLiveness therefore affects the next frame. Each ResultBean is then
     * mapped through BeanTransformer.INSTANCE.
     */
    private ObservableSource runLiveness(SelfieScan.LivenessDetectionMode mode, FaceProcessingUtils.DetectionData data) {
        int step = controlFlowCounter + 81;
        controlFlowState = step % 128;
        Observable observable;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            observable = Observable.defer(() -> selectLiveness(mode, data)).map(BeanTransformer.INSTANCE);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = Observable.defer(() -> selectLiveness(mode, data)).map(BeanTransformer.INSTANCE);
        }
        return observable;
    }

    /**
     * Returns its argument unchanged.
     */
    private static ResultBean returnResult(ResultBean result) {
        int state = controlFlowState;
        int step = state + 11;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        int exitStep = state + 35;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 69 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Forwards a captured frame to the manual capture subject. Frames are dropped silently until
     * startManualCapture has created it.
     */
    private void onManualFrame(Bitmap bitmap) {
        PublishSubject<Bitmap> subject = this.manualCaptureSubject;
        if ((subject != null ? 92 : 63) == 92) {
            subject.onNext(bitmap);
            int step = controlFlowState + 65;
            controlFlowCounter = step % 128;
            int parity = step % 2;
        }
        int exitStep = controlFlowState + 111;
        controlFlowCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Uploads the base64 frame with face metadata for a server liveness check. Upload errors
     * become error-coded results through toErrorResult, so the stream still reaches
     * applyResultChecks, which counts attempts and sets error codes.
     */
    private Observable<ResultBean> checkLivenessOnServer(FaceProcessingUtils.DetectionData data) {
        int step = controlFlowCounter + 123;
        controlFlowState = step % 128;
        Observable observable;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
            observable = repository.uploadTranslations(base64FromBitmap, FaceProcessingUtils.buildFaceMetadata(data)).onErrorReturn(error -> toErrorResult(error)).flatMap(result -> applyResultChecks(result));
        } else {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
            observable = repository.uploadTranslations(base64FromBitmap, FaceProcessingUtils.buildFaceMetadata(data)).onErrorReturn(error -> toErrorResult(error)).flatMap(result -> applyResultChecks(result));
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = controlFlowState + 73;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    /**
     * Reports a verification Triple to the view. In LOCAL mode both the confidence and the spoof
     * score must be present, that is not -1. In HYBRID mode the response must hold a customer id
     * and the spoof score must be present, and a spoof clears the transaction id. In SERVER mode
     * the server's match, spoof and mask flags are used, and with saveFaceLocally a match also
     * stores the template. A failed requirement goes to reportError. When statistics are enabled,
     * they are sent whatever the outcome.
     */
    private void handleVerificationResult(FaceProcessingUtils.DetectionData data, Triple triple) {
        ResponseFaceLogin login = (ResponseFaceLogin) triple.getFirst();
        String transactionId = login.transactionId;
        float confidence = ((Float) triple.getSecond()).floatValue();
        float spoofScore = (float) ((ScoreValue) triple.getThird()).getValue();
        Object decoded;
        switch (faceAuthMode) {
            case LOCAL:
                {
                    if (confidence != -1.0F && spoofScore != -1.0F) {
                        boolean recognized = isRecognized(confidence);
                        deliverLoginResult(recognized, isSpoof(spoofScore), null, new FaceLoginResult(recognized));
                        break;
                    }
                    int length = 61 - ExpandableListView.getPackedPositionGroup(0L);
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 868;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    reportError(((String) out[0]).intern());
                    int step = SelfieCapturePresenter.controlFlowCounter + 105;
                    controlFlowState = step % 128;
                    int parity = step % 2;
                    break;
                }
            case HYBRID:
                {
                    // For example, an empty response from a failed server call has no customer id
                    // and ends here as an error, even when the spoof score is valid.
                    if ((login.customerId != null ? 58 : 76) != 58 || spoofScore == -1.0F) {
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 122;
                        char key = (char) (9332 - (ViewConfiguration.getTouchSlop() >> 8));
                        int offset = 746 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        decoded = out[0];
                        reportError(((String) decoded).intern());
                        break;
                    }
                    boolean spoof = isSpoof(spoofScore);
                    if ((spoof ? 1 : 0) != 0) {
                        transactionId = "";
                    }
                    deliverLoginResult(login.faceMatch, spoof, null, LoginResultMapper.toFaceLoginResult(login));
                    break;
                }
            case SERVER:
                {
                    if ((saveFaceLocally ? 0 : 1) == 0) {
                        int step = controlFlowState + 37;
                        SelfieCapturePresenter.controlFlowCounter = step % 128;
                        if (step % 2 == 0) {
                            boolean faceMatch = login.faceMatch;
                            try {
                                ((Object) null).hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (faceMatch) {
                                storeFaceTemplate(login);
                            }
                        } else if (login.faceMatch) {
                            storeFaceTemplate(login);
                        }
                    }
                    // A null customer id means the server did not return a usable verification,
                    // and it is reported as an error instead of a failed match.
                    if ((login.customerId == null ? 0 : 1) != 0) {
                        deliverLoginResult(login.faceMatch, login.spoofAttempt, login.hasFaceMask,
                                LoginResultMapper.toFaceLoginResult(login));
                        break;
                    }
                    int step = controlFlowState + 79;
                    SelfieCapturePresenter.controlFlowCounter = step % 128;
                    int parity = step % 2;
                    int length = 122 - Color.blue(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9331);
                    int offset = TextUtils.getOffsetBefore("", 0) + 746;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    decoded = out[0];
                    reportError(((String) decoded).intern());
                    break;
                }
            default:
                break;
        }
        // A cleared or empty transaction id makes sendStatistics use submitFaceVerification
        // instead of the per-transaction upload.
        if (IncodeWelcome.getInstance().getSdkConfig().isStatisticsEnabled()) {
            int step = SelfieCapturePresenter.controlFlowCounter + 99;
            controlFlowState = step % 128;
            int parity = step % 2;
            int length = (android.os.Process.myPid() >> 22) + 30;
            char key = (char) (44782 - (ViewConfiguration.getTouchSlop() >> 8));
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 928;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.d(((String) out[0]).intern(), login.customerId);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int tagLength = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char tagKey = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int tagOffset = TextUtils.indexOf("", '0', 0, 0) + 960;
            Object[] tag = new Object[1];
            decodeString(tagLength, tagKey, tagOffset, tag);
            sendStatistics(transactionId, data, confidence, spoofScore, ((String) tag[0]).intern(), login.customerId, lastBrightness, lastSharpness);
        }
    }

    /**
     * Second step of HYBRID verification. Only a present, non-spoof score sends the locally
     * extracted template to verifyWithServer. If the extracted template is null, verifyWithServer
     * gets two nulls and throws IllegalStateException. A missing or spoof score instead yields a
     * response that holds only customerId, and handleVerificationResult then delivers it with the
     * local spoof result.
     */
    private ObservableSource continueHybridVerification(FaceProcessingUtils.DetectionData data, ScoreValue score) {
        int step = controlFlowCounter + 15;
        controlFlowState = step % 128;
        int parity = step % 2;
        double value = score.getValue();
        int one = 1;
        if ((value != -1.0 ? 1 : 0) != 0 && !isSpoof(score.getValue())) {
            Observable observable = Observable.zip(verifyWithServer(null, RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data)),
                    Observable.just(-1.0F), Observable.just(score), Triple::new);
            int nextStep = controlFlowCounter + 1;
            controlFlowState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : one) != 0) {
                return observable;
            }
            try {
                int quotient = 88 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        Observable observable = Observable.zip(Observable.just(new ResponseFaceLogin(customerId)), Observable.just(-1.0F), Observable.just(score), Triple::new);
        int exitStep = controlFlowState + 81;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    @Override
    public void showFaceState(FaceProcessingUtils.FaceProcessingState state) {
        faceState = state;
        super.showFaceState(state);
    }

    /**
     * Logs each face state once per change. A null state, a state equal to the last logged one, or
     * a state with no event name adds nothing. For example, NO_FACE, NO_FACE, FACE_DETECTED adds
     * two events. A state with no event does not update lastReportedState, so a later repeat of
     * the previous state is still skipped.
     */
    private void recordState(FaceProcessingUtils.FaceProcessingState state) {
        if (state != null) {
            int step = controlFlowState + 13;
            int next = step % 128;
            controlFlowCounter = next;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                FaceProcessingUtils.FaceProcessingState lastState = this.lastReportedState;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (state == lastState) {
                    return;
                }
            } else if ((state != this.lastReportedState ? 98 : 92) == 92) {
                return;
            }
            next += 41;
            controlFlowState = next % 128;
            int parity = next % 2;
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event != null) {
                this.lastReportedState = state;
                faceStateEvents.add(event);
                int exitStep = controlFlowCounter + 9;
                controlFlowState = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }
    }

    /**
     * SERVER goes straight to the server check, and every other liveness mode tries
     * runLocalLiveness first.
     */
    private ObservableSource selectLiveness(SelfieScan.LivenessDetectionMode mode, FaceProcessingUtils.DetectionData data) {
        int step = controlFlowState + 103;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 78 : 82) != 82) {
            SelfieScan.LivenessDetectionMode selectedMode = mode;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            switch (selectedMode) {
                case SERVER:
                    return checkLivenessOnServer(data);
                default:
                    break;
            }
        } else {
            switch (mode) {
                case SERVER:
                    return checkLivenessOnServer(data);
                default:
                    break;
            }
        }
        Observable<ResultBean> observable = runLocalLiveness(data);
        int exitStep = controlFlowState + 23;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    /**
     * Logs whether the server accepted the face verification statistics.
     */
    private static void logStatisticsSent(ResponseSuccess success) {
        int step = controlFlowCounter + 115;
        controlFlowState = step % 128;
        int parity = step % 2;
        int length = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char key = (char) (TextUtils.indexOf("", "", 0) + 57054);
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 598;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Timber.d(((String) out[0]).intern(), success.isSuccess());
        int exitStep = controlFlowState + 105;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Reports an identification Triple to the view. In HYBRID mode a missing local spoof score is
     * an error. In LOCAL and HYBRID modes the spoof flag comes from the local score, not from the
     * server response, and a spoof clears the transaction id used for statistics. A local score of
     * -1 therefore gives no spoof when the threshold is 0 or more. Only SERVER mode passes the
     * server's mask flag on, and other modes pass null.
     */
    private void handleLoginResult(FaceProcessingUtils.DetectionData data, Triple triple) {
        ResponseFaceLogin login = (ResponseFaceLogin) triple.getFirst();
        boolean spoofAttempt = login.spoofAttempt;
        float confidence = ((Float) triple.getSecond()).floatValue();
        float spoofScore = (float) ((ScoreValue) triple.getThird()).getValue();
        String transactionId = login.transactionId;
        SelfieScan.FaceAuthMode authMode = faceAuthMode;
        SelfieScan.FaceAuthMode hybrid = SelfieScan.FaceAuthMode.HYBRID;
        int zero = 0;
        if (authMode == hybrid && spoofScore == -1.0F) {
            int length = 49 - (android.os.Process.myTid() >> 22);
            float pointLength = PointF.length(0.0F, 0.0F);
            char key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13506);
            int offset = 621 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            reportError(((String) out[0]).intern());
            int step = controlFlowCounter + 93;
            controlFlowState = step % 128;
            int parity = step % 2;
            return;
        }
        int isLocal = authMode != SelfieScan.FaceAuthMode.LOCAL ? 0 : 1;
        Boolean noMaskResult = null;
        localSpoofCheck: {
            if (isLocal == 0) {
                int step = controlFlowCounter + 11;
                controlFlowState = step % 128;
                if (step % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (authMode != hybrid) {
                        break localSpoofCheck;
                    }
                } else if (authMode != hybrid) {
                    break localSpoofCheck;
                }
            }
            spoofAttempt = isSpoof(spoofScore);
            if (spoofAttempt) {
                transactionId = "";
            }
        }
        if (IncodeWelcome.getInstance().getSdkConfig().isStatisticsEnabled()) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = 21 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (62594 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int offset = 670 - (android.os.Process.myPid() >> 22);
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            Timber.d(((String) out[0]).intern(), login.customerId);
            int tagLength = 8 - KeyEvent.keyCodeFromString("");
            char tagKey = (char) Color.red(0);
            int tagOffset = 691 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] tag = new Object[1];
            decodeString(tagLength, tagKey, tagOffset, tag);
            sendStatistics(transactionId, data, confidence, spoofScore, ((String) tag[0]).intern(), login.customerId, lastBrightness, lastSharpness);
        }
        deliverLoginResult(login.faceMatch, spoofAttempt, (faceAuthMode == SelfieScan.FaceAuthMode.SERVER ? 1 : zero) == 1 ? login.hasFaceMask : noMaskResult,
                LoginResultMapper.toFaceLoginResult(login));
    }

    /**
     * Shows a retry or the final liveness result. A result with code -2 is ignored. While
     * livenessAttempts is below the maximum, a present result, a missing score, or a score of 0.5
     * or more shows the retry message and resets processing for another frame. Example: with a
     * maximum of 3 after one attempt, a score of 0.7 retries. Once attempts are used up, or the
     * score is below 0.5, the view gets the score, the flag, the image paths and a failure reason,
     * which is 0 unless the result is present.
     */
    private void handleLivenessResult(ResultBean result) {
        int step = controlFlowCounter + 107;
        controlFlowState = step % 128;
        int parity = step % 2;
        if (result.getCount() == -2) {
            int skipStep = controlFlowCounter + 37;
            controlFlowState = skipStep % 128;
            int skipParity = skipStep % 2;
            return;
        }
        if (livenessAttempts < maxLivenessAttempts) {
            int retryStep = controlFlowState + 9;
            controlFlowCounter = retryStep % 128;
            int retryParity = retryStep % 2;
            if (result.isPresent() || (result.getThreshold() != -1.0 ? 80 : 17) != 80) {
                view.showRetryMessage(ErrorCodeUtils.toMessage(result.getCount()));
                resetProcessing();
                return;
            }
            int scoreStep = controlFlowCounter + 125;
            controlFlowState = scoreStep % 128;
            if ((scoreStep % 2 != 0 ? 62 : 82) != 82) {
                double score = result.getThreshold();
                int flag;
                try {
                    int length = ((Object[]) null).length;
                    flag = score >= 0.5 ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 0) {
                    view.showRetryMessage(ErrorCodeUtils.toMessage(result.getCount()));
                    resetProcessing();
                    return;
                }
            } else if (result.getThreshold() >= 0.5) {
                view.showRetryMessage(ErrorCodeUtils.toMessage(result.getCount()));
                resetProcessing();
                return;
            }
        }
        SelfieView selfieView = view;
        double score = result.getThreshold();
        Boolean live = result.getNullableFlag();
        int failureReason;
        if (result.isPresent()) {
            failureReason = ErrorCodeUtils.toFailureReason(result.getCount());
            int errorStep = controlFlowState + 79;
            controlFlowCounter = errorStep % 128;
            int errorParity = errorStep % 2;
        } else {
            failureReason = 0;
        }
        selfieView.showFaceMetrics(score, live, croppedImagePath, fullFrameImagePath, failureReason, ErrorCodeUtils.toMessage(result.getCount()));
    }

    /**
     * Falls back to manual capture. The steps run in order: the pending restart is cancelled, both
     * modes are set to SERVER because manual frames are not face-detected, and automatic
     * processing and auto capture are turned off so restart timers cannot resume them. Only then
     * does the manual capture subscription start and the event list collected so far get sent.
     */
    private void switchToManualCapture() {
        int step = controlFlowState + 33;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        cancelRestartTimer();
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        setProcessingEnabled(false);
        setAutoCaptureEnabled(false);
        startManualCapture();
        EventUtils.sendSwitchToManualCaptureEvent(repository, Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, faceStateEvents);
        view.showProgress(true);
        int exitStep = controlFlowCounter + 93;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 54 : 32) != 32) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Asks the server for this login's template, using the login token, client id and device id,
     * and saves it locally through saveFaceTemplate. A failure is only logged.
     */
    private void storeFaceTemplate(ResponseFaceLogin login) {
        int step = controlFlowState + 59;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        disposables.add(repository.submitCurpData(login.token, SessionStore.getClientId(), DeviceInfo.INSTANCE.getDeviceId(), null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> saveFaceTemplate(login, response), error -> logTemplateError(error)));
        int exitStep = controlFlowState + 75;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Fires when the manual-capture timeout ends without detectFaces finding a usable face.
     */
    private void onManualCaptureTimeout(Long tick) {
        int step = controlFlowCounter + 17;
        controlFlowState = step % 128;
        int flag = step % 2 != 0 ? 2 : 81;
        switchToManualCapture();
        if (flag == 2) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = controlFlowCounter + 15;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Logs whether the server accepted the transaction statistics.
     */
    private void logTransactionStatisticsSent(ResponseSuccess success) {
        int step = controlFlowCounter + 51;
        controlFlowState = step % 128;
        int parity = step % 2;
        int length = 71 - AndroidCharacter.getMirror('0');
        char key = (char) (45620 - (KeyEvent.getMaxKeyCode() >> 16));
        int offset = 549 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Timber.d(((String) out[0]).intern(), success.isSuccess());
        int exitStep = controlFlowCounter + 35;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Shows message to the user wrapped in an IllegalStateException. Processing is not reset here.
     */
    private void reportError(String message) {
        view.showError(new IllegalStateException(message));
        int step = controlFlowState + 107;
        controlFlowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Swallows restart timer errors, so a failed timer only leaves capture paused.
     */
    private static void ignoreError(Throwable error) {
        int step = controlFlowCounter + 123;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int quotient = 3 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends the outcome of one login or verification. An empty transction id, which is set after a
     * local spoof or missing from the response, goes to submitFaceVerification with the customer.
     * Otherwise the transaction statistics go out, marked as hybrid in HYBRID mode. transactionId
     * must not be null. The uploads are held in a new CompositeDisposable, cleared when they
     * complete, that is not part of disposables, so release does not stop them.
     */
    private void sendStatistics(String transactionId, FaceProcessingUtils.DetectionData data, float confidence, float spoofScore, String eventTag, String customer, float brightness,
            float sharpness) {
        CompositeDisposable statisticsDisposables = new CompositeDisposable();
        if ((transactionId.isEmpty() ? 20 : 60) != 60) {
            statisticsDisposables.add(repository.submitFaceVerification(confidence, spoofScore, recognitionThreshold, spoofThreshold, brightness, sharpness, data, eventTag, customer, faceAuthMode).subscribeOn(Schedulers.io()).doOnComplete(statisticsDisposables::clear)
                    .subscribe(success -> logStatisticsSent(success), error -> logStatisticsError(error)));
            int step = controlFlowState + 55;
            controlFlowCounter = step % 128;
            int parity = step % 2;
            return;
        }
        WelcomeDataRepository dataRepository = repository;
        float recognition = recognitionThreshold;
        float spoof = spoofThreshold;
        SelfieScan.FaceAuthMode authMode = faceAuthMode;
        boolean hybrid;
        if ((authMode == SelfieScan.FaceAuthMode.HYBRID ? 44 : 52) != 44) {
            hybrid = false;
        } else {
            int step = controlFlowCounter + 75;
            controlFlowState = step % 128;
            int parity = step % 2;
            hybrid = true;
        }
        statisticsDisposables.add(dataRepository.sendTransactionStatistics(transactionId, recognition, spoof, brightness, sharpness, data, eventTag, hybrid, spoofScore, authMode).subscribeOn(Schedulers.io()).doOnComplete(statisticsDisposables::clear)
                .subscribe(success -> logTransactionStatisticsSent(success), error -> logTransactionStatisticsError(error)));
        int exitStep = controlFlowState + 83;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * A non-empty customer face set trains the local recognizer. An empty set clears it. With
     * saveFaceLocally, auth then switches to SERVER so the first match can store a template.
     * Without it, the missing enrollment is reported as an error.
     */
    private void onCustomerFacesLoaded(List faces) {
        int step = controlFlowState + 125;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            boolean empty = faces.isEmpty();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!empty) {
                RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), faces);
                return;
            }
        } else if ((faces.isEmpty() ? 1 : 0) == 0) {
            RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), faces);
            return;
        }
        int clearStep = controlFlowCounter + 89;
        controlFlowState = clearStep % 128;
        if (clearStep % 2 != 0) {
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
            boolean saveLocally = saveFaceLocally;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (saveLocally) {
                faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                return;
            }
        } else {
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
            if ((saveFaceLocally ? 0 : 1) != 1) {
                faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                return;
            }
        }
        int length = 139 - (ViewConfiguration.getTouchSlop() >> 8);
        char key = (char) (22066 - TextUtils.lastIndexOf("", '0', 0));
        int offset = 1009 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        reportError(((String) out[0]).intern());
    }

    /**
     * Sends EMULATOR_DETECTED even when the timer fails, so an emulator never gets past this
     * screen.
     */
    private void onEmulatorTimerError(Throwable error) {
        deliverSelfieResult(new SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9));
        int step = controlFlowState + 97;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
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
     * Passes the login or verification outcome to the view together with both saved image paths.
     * hasFaceMask is null when the server did not provide it.
     */
    private void deliverLoginResult(boolean faceMatch, boolean spoofAttempt, Boolean hasFaceMask, FaceLoginResult result) {
        int step = controlFlowState + 103;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        view.onFaceLoginResult(faceMatch, spoofAttempt, hasFaceMask, croppedImagePath, fullFrameImagePath, result);
        int exitStep = controlFlowCounter + 27;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Trains the local recognizer with every stored face. There is no empty-list check, unlike the
     * customer path.
     */
    private void onAllFacesLoaded(List faces) {
        int step = controlFlowCounter + 111;
        controlFlowState = step % 128;
        int parity = step % 2;
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), faces);
        int exitStep = controlFlowCounter + 59;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 85 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void release() {
        int step = controlFlowState + 11;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        pendingDisposables.clear();
        disposables.clear();
        cancelRestartTimer();
        int exitStep = controlFlowCounter + 29;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onError(Throwable error) {
        int length = View.resolveSize(0, 0) + 22;
        char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = 279 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Timber.e(error, ((String) out[0]).intern());
        resetProcessing();
        view.showError(error);
        if ((!(error instanceof NoConnectivityException) ? 1 : 0) == 1) {
            int step = controlFlowCounter + 99;
            controlFlowState = step % 128;
            int parity = step % 2;
            view.resetCapture();
        }
        int exitStep = controlFlowCounter + 101;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 71 : 34) != 71) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void stop() {
        int step = controlFlowState + 71;
        controlFlowCounter = step % 128;
        int flag = step % 2 == 0 ? 60 : 21;
        super.stop();
        cancelManualCaptureTimer();
        if (flag != 21) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = controlFlowState + 63;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 5 : 87) != 5) {
            return;
        }
        try {
            int quotient = 18 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Picks the processing message resource. LOGIN is local when auth is LOCAL, or when both
     * recognition and liveness are LOCAL. MASK_CHECK is always local. ENROLL is local only with
     * LOCAL liveness. Every other case shows the server message.
     */
    public int getProcessingMessage() {
        int step = controlFlowCounter + 77;
        controlFlowState = step % 128;
        int parity = step % 2;
        int one = 1;
        switch (scanMode) {
            case LOGIN:
                {
                    if ((SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode) ? 36 : 32) != 36) {
                        if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode)
                                && (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode) ? 0 : one) == 0) {
                            return ResourceIdsGroupI.LOCAL_PROCESSING;
                        }
                        break;
                    }
                    int localStep = controlFlowState + 69;
                    controlFlowCounter = localStep % 128;
                    if (localStep % 2 == 0) {
                        int resource = ResourceIdsGroupI.LOCAL_PROCESSING;
                        try {
                            int length = ((Object[]) null).length;
                            return resource;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return ResourceIdsGroupI.LOCAL_PROCESSING;
                }
            case MASK_CHECK:
                return ResourceIdsGroupI.LOCAL_PROCESSING;
            case ENROLL:
                {
                    if ((SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode) ? 80 : 75) != 80) {
                        break;
                    }
                    int localStep = controlFlowState + 37;
                    controlFlowCounter = localStep % 128;
                    int localParity = localStep % 2;
                    return ResourceIdsGroupI.LOCAL_PROCESSING;
                }
            default:
                break;
        }
        return ResourceIdsGroupI.SERVER_PROCESSING;
    }

    /**
     * Prepares the mode before capture and then enables auto capture. Local login needs
     * RecogKitAndroid, or IllegalStateException is thrown and auto capture stays off. It then
     * loads either all stored faces or the customer's faces, and training finishes later on the
     * main thread. Mask check shows the mask countdown first.
     */
    public void prepare() {
        switch (scanMode) {
            case LOGIN:
                {
                    SelfieScan.FaceAuthMode authMode = faceAuthMode;
                    SelfieScan.FaceAuthMode local = SelfieScan.FaceAuthMode.LOCAL;
                    int zero = 0;
                    if ((authMode == local ? 1 : 0) != 0) {
                        if (recogManager.getRecogKitAndroid() != null) {
                            if ((isCustomerIdMissing() ? 1 : zero) != 0) {
                                int step = controlFlowState + 49;
                                controlFlowCounter = step % 128;
                                int parity = step % 2;
                                loadAllFaces();
                                break;
                            }
                            loadCustomerFaces();
                            break;
                        }
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 51;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int offset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        String message = ((String) out[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    break;
                }
            case MASK_CHECK:
                {
                    view.showCountdown(ResourceIdsGroupI.MASK_INFO);
                    int step = controlFlowState + 97;
                    controlFlowCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
            default:
                break;
        }
        setAutoCaptureEnabled(true);
    }

    @Override
    public Observable<Object> processFrames(Observable<Bitmap> frames, Runnable runnable) {
        int step = controlFlowCounter + 69;
        controlFlowState = step % 128;
        int parity = step % 2;
        Observable observable = frames.observeOn(AndroidSchedulers.mainThread()).filter(bitmap -> checkBrightness(bitmap)).observeOn(mDetectionScheduler).map(bitmap -> detectFaces(bitmap))
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(data -> showDetectionState(data)).observeOn(mDetectionScheduler).filter(data -> shouldProcess(runnable, data))
                .flatMap(data -> processDetection(data)).map(item -> toEmpty(item));
        int exitStep = controlFlowCounter + 43;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 12 : 20) != 12) {
            return observable;
        }
        try {
            ((Object) null).hashCode();
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Classifies the first detected face. Checks run in a fixed order, and the first failure sets
     * the state and drops the face: the bounds, the one-time GET_READY pause, yaw and roll within
     * 15 degrees, recognition landmarks, lenses, mask, open eyes, and finally the cropper's own
     * state. data.face is kept only when the state is FACE_DETECTED. The head angles start at
     * Float.MAX_VALUE so that a frame without a face never looks level.
     */
    protected FaceProcessingUtils.DetectionData analyzeFace(FaceProcessingUtils.DetectionData data) {
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        FaceProcessingUtils.FaceProcessingState state;
        Face face;
        FaceProcessingUtils.FaceLandmarksState landmarks;
        if (data.detectedFaces.size() == 0) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            face = null;
            landmarks = null;
        } else {
            face = data.detectedFaces.get(0);
            headYAngle = face.yaw;
            headZAngle = face.roll;
            int width = data.bitmap.getWidth();
            int height = data.bitmap.getHeight();
            Face.Rect rect = face.rect;
            // The box is turned into fractions of the frame. On a frame 1000 pixels wide, x = 100
            // and width = 200 give left 0.1 and right 0.3, which are compared with faceBounds.
            float x = rect.x;
            float bitmapWidth = width;
            float left = x / bitmapWidth;
            float y = rect.y;
            float bitmapHeight = height;
            float top = y / bitmapHeight;
            float right = (x + rect.width) / bitmapWidth;
            float bottom = (y + rect.height) / bitmapHeight;
            FloatRect bounds = this.faceBounds;
            boundsCheck: {
                if (bounds != null) {
                    int step = controlFlowState + 105;
                    controlFlowCounter = step % 128;
                    int parity = step % 2;
                    if (left >= bounds.getLeft() && (right <= this.faceBounds.getRight() ? 0 : 1) != 1) {
                        int topStep = controlFlowCounter + 65;
                        controlFlowState = topStep % 128;
                        int topParity = topStep % 2;
                        if (top >= this.faceBounds.getTop()) {
                            int bottomStep = controlFlowCounter + 65;
                            controlFlowState = bottomStep % 128;
                            int bottomParity = bottomStep % 2;
                            if (bottom <= this.faceBounds.getBottom()) {
                                break boundsCheck;
                            }
                        }
                    }
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 21;
                    char key = (char) Color.green(0);
                    int offset = KeyEvent.keyCodeFromString("") + 386;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    Timber.v(((String) out[0]).intern());
                    int boundsLength = 36 - ExpandableListView.getPackedPositionType(0L);
                    char boundsKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int boundsOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 409;
                    Object[] boundsOut = new Object[1];
                    decodeString(boundsLength, boundsKey, boundsOffset, boundsOut);
                    Timber.i(((String) boundsOut[0]).intern(), this.faceBounds);
                    state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                    face = null;
                    landmarks = null;
                    data.detectionResultState = state;
                    data.face = face;
                    data.faceLandmarksState = landmarks;
                    return data;
                }
            }
            // The first usable face after an empty or unusable state shows GET_READY instead of
            // being checked. After 2 seconds scheduleRestart resumes capture and starts the
            // manual-capture timer.
            if (shouldShowGetReady()) {
                state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                getReadyShown = true;
                scheduleRestart(true, 2);
                face = null;
                landmarks = null;
            } else {
                headYAngle = face.yaw;
                headZAngle = face.roll;
                // Example: yaw 10 and roll 14 pass on to the landmark check. Yaw 20 fails, and yaw
                // is tested before roll for the message, so that face reads as rotated right.
                if (!(Math.abs(headYAngle) > 15.0F) && !(Math.abs(headZAngle) > 15.0F)) {
                    landmarks = FaceUtils.getLandmarkState(face);
                    if (landmarks.recognitionLandmarksDetected()) {
                        int length = 40 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int offset = 330 - View.MeasureSpec.getSize(0);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        Timber.d(((String) out[0]).intern(), face.rect.width, face.rect.height);
                        FaceCropper cropper = new FaceCropper(landmarks, data.bitmap);
                        int resultStep;
                        if (!lensesCheckEnabled || !hasLenses(data.bitmap, landmarks)) {
                            if (maskCheckEnabled) {
                                int maskStep = controlFlowCounter + 3;
                                controlFlowState = maskStep % 128;
                                int maskParity = maskStep % 2;
                                // A detected mask keeps the landmarks but drops the face, so
                                // detectFaces neither crops nor saves the frame.
                                if ((maskDetectorAvailable ? 1 : 0) == 1 && hasFaceMask(recogManager, cropper.getCroppedBitmap())) {
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                                    resultStep = controlFlowState + 117;
                                    controlFlowCounter = resultStep % 128;
                                    int resultParity = resultStep % 2;
                                    face = null;
                                    data.detectionResultState = state;
                                    data.face = face;
                                    data.faceLandmarksState = landmarks;
                                    return data;
                                }
                            }
                            if ((!landmarks.eyesOpen() ? 50 : 46) == 46) {
                                state = cropper.getFaceState();
                                if ((state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED ? 16 : 63) != 16) {
                                    face = null;
                                } else {
                                    int detectedStep = controlFlowState + 105;
                                    controlFlowCounter = detectedStep % 128;
                                    if (detectedStep % 2 == 0) {
                                        int detectedLength = 25 << KeyEvent.getDeadChar(0, 1);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char detectedKey = (char) ((elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1)
                                                - 1);
                                        int detectedOffset = 9744 >>> TextUtils.indexOf("", 'V', 0, 1);
                                        Object[] detectedOut = new Object[1];
                                        decodeString(detectedLength, detectedKey, detectedOffset, detectedOut);
                                        Timber.d(((String) detectedOut[0]).intern());
                                    } else {
                                        int detectedLength = KeyEvent.getDeadChar(0, 0) + 16;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char detectedKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                - 1);
                                        int detectedOffset = TextUtils.indexOf("", '0', 0, 0) + 371;
                                        Object[] detectedOut = new Object[1];
                                        decodeString(detectedLength, detectedKey, detectedOffset, detectedOut);
                                        Timber.d(((String) detectedOut[0]).intern());
                                    }
                                }
                            } else {
                                int eyesStep = controlFlowState + 73;
                                controlFlowCounter = eyesStep % 128;
                                int eyesParity = eyesStep % 2;
                                state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                                face = null;
                            }
                        } else {
                            // Lenses pause capture for 3 seconds without starting the
                            // manual-capture timer again.
                            state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                            scheduleRestart(false, 3);
                            resultStep = controlFlowState + 31;
                            controlFlowCounter = resultStep % 128;
                            int lensesParity = resultStep % 2;
                            face = null;
                        }
                    } else {
                        state = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                        face = null;
                    }
                } else {
                    if ((Math.abs(headYAngle) > 15.0F ? 0 : 1) != 1) {
                        int rotationStep = controlFlowState + 77;
                        controlFlowCounter = rotationStep % 128;
                        int rotationParity = rotationStep % 2;
                        state = headYAngle > 0.0F ? FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT
                                : FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                    } else if (headZAngle > 0.0F) {
                        int tiltStep = controlFlowState + 109;
                        controlFlowCounter = tiltStep % 128;
                        if (tiltStep % 2 == 0) {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT;
                            try {
                                int quotient = 78 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT;
                        }
                    } else {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                    }
                    int length = 29 - MotionEvent.axisFromString("");
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    int offset = 299 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    Timber.w(((String) out[0]).intern(), face.roll, face.yaw);
                    face = null;
                    landmarks = null;
                }
            }
        }
        data.detectionResultState = state;
        data.face = face;
        data.faceLandmarksState = landmarks;
        return data;
    }

    /**
     * Sends a final selfie result to the SDK's result listener through routeResult. Emulator
     * detection and manual capture completion use it.
     */
    public void deliverSelfieResult(SelfieScanResult result) {
        int step = controlFlowState + 89;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        int one = 1;
        if ((parity == 0 ? 1 : 0) != 0) {
            routeResult(IncodeWelcome.getInstance().getResultListener(), result);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            routeResult(IncodeWelcome.getInstance().getResultListener(), result);
        }
        int exitStep = controlFlowCounter + 113;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : one) != 0) {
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
     * Read by handleVerificationResult and onCustomerFacesLoaded. Set it before prepare so that an
     * empty customer face set switches to SERVER auth instead of reporting an error.
     */
    public void setSaveFaceLocally(boolean saveFaceLocally) {
        int counter = SelfieCapturePresenter.controlFlowCounter;
        int step = counter + 9;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.saveFaceLocally = saveFaceLocally;
        int exitStep = counter + 95;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 98 : 28) != 98) {
            return;
        }
        try {
            int quotient = 0 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gates startCapture. prepare sets it to true and switchToManualCapture sets it to false.
     */
    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        int step = controlFlowCounter + 21;
        int state = controlFlowState = step % 128;
        int parity = step % 2;
        this.autoCaptureEnabled = autoCaptureEnabled;
        int exitStep = state + 9;
        controlFlowCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 7 : 51) != 51) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public boolean isDetectorNotReady() {
        int step = controlFlowCounter + 29;
        controlFlowState = step % 128;
        int parity = step % 2;
        if ((!faceDetector.isOperational() ? 93 : 20) != 93) {
            int readyStep = controlFlowState + 83;
            controlFlowCounter = readyStep % 128;
            int readyParity = readyStep % 2;
            return false;
        }
        showFaceState(FaceProcessingUtils.FaceProcessingState.NOT_READY);
        return true;
    }

    /**
     * Chooses between verification and identification. Set it before prepare, because prepare
     * loads this customer's faces when it is non-null.
     */
    public void setCustomerId(String customerId) {
        int counter = SelfieCapturePresenter.controlFlowCounter;
        int step = counter + 23;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.customerId = customerId;
        int exitStep = counter + 123;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 99 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void captureManually() {
        view.showProgress(false);
        cancelManualCaptureTimer();
        view.getCapturedFrames().forEach(bitmap -> onManualFrame(bitmap));
        HashMap<String, Object> map = new HashMap<>();
        map.put(ConferenceParams.SCREEN_NAME.getKey(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
        EventUtils.sendEvent(IncodeWelcome.getInstance().getAppComponent().getDataRepository(), Event.MANUAL_CAPTURE_SELFIE, Modules.SELFIE, map);
        int step = controlFlowCounter + 13;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A null mode is ignored and the current one is kept. runLocalLiveness and
     * switchToManualCapture also call this to force SERVER.
     */
    public void setFaceAuthMode(SelfieScan.FaceAuthMode mode) {
        int step = controlFlowState + 81;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 58 : 16) != 16) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (mode != null) {
                faceAuthMode = mode;
                return;
            }
        } else if (mode != null) {
            faceAuthMode = mode;
            return;
        }
        int exitStep = controlFlowCounter + 71;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the flag that startCapture checks.
     */
    public boolean isAutoCaptureEnabled() {
        int step = controlFlowCounter + 1;
        int state = controlFlowState = step % 128;
        int parity = step % 2;
        boolean enabled = this.autoCaptureEnabled;
        int exitStep = state + 9;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return enabled;
    }

    /**
     * Fractions from 0 to 1 of the frame's width and height. A null value turns the bounds check
     * in analyzeFace off.
     */
    public void setFaceBounds(FloatRect faceBounds) {
        int step = controlFlowState + 119;
        int state = step % 128;
        controlFlowCounter = state;
        int flag = step % 2 == 0 ? 3 : 81;
        this.faceBounds = faceBounds;
        if (flag != 81) {
            try {
                int quotient = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 55;
        controlFlowState = state % 128;
        int parity = state % 2;
    }

    @Deprecated
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode mode) {
        int step = controlFlowCounter + 107;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 24 : 37) != 37) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (mode == null) {
                return;
            }
        } else if (mode == null) {
            return;
        }
        faceRecognitionMode = mode;
        int exitStep = controlFlowCounter + 5;
        controlFlowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Must be set before any server login or verification, because the requests read a string
     * extra from it without a null check.
     */
    public void setIntent(Intent intent) {
        int counter = SelfieCapturePresenter.controlFlowCounter;
        int step = counter + 65;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.intent = intent;
        int exitStep = counter + 61;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Read by analyzeFace and applyResultChecks on the next frame or result.
     */
    public void setLensesCheckEnabled(boolean enabled) {
        int step = controlFlowCounter + 65;
        int state = controlFlowState = step % 128;
        int parity = step % 2;
        lensesCheckEnabled = enabled;
        int exitStep = state + 47;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * A null mode is ignored. runLiveness reads the value when its stream is subscribed.
     */
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode mode) {
        int state = controlFlowState;
        int step = state + 61;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (mode == null) {
                return;
            }
        } else if (mode == null) {
            return;
        }
        livenessDetectionMode = mode;
        state += 13;
        controlFlowCounter = state % 128;
        int parity = state % 2;
    }

    /**
     * Read by analyzeFace, applyResultChecks and every server face request.
     */
    public void setMaskCheckEnabled(boolean enabled) {
        int step = controlFlowCounter + 69;
        controlFlowState = step % 128;
        int flag = step % 2 != 0 ? 49 : 68;
        maskCheckEnabled = enabled;
        if (flag == 49) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * A null mode is ignored. Set it before prepare, which switches on it.
     */
    public void setMode(SelfieScan.Mode mode) {
        int step = controlFlowState + 3;
        controlFlowCounter = step % 128;
        if ((step % 2 == 0 ? 11 : 83) != 83) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (mode == null) {
                return;
            }
        } else if (mode == null) {
            return;
        }
        scanMode = mode;
        int exitStep = controlFlowCounter + 69;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 61 : 74) != 61) {
            return;
        }
        try {
            int quotient = 11 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starts a fresh automatic attempt: a new event list, cleared duplicate tracking, processing
     * enabled and, when startTimer is set, a new manual-capture timer. With auto capture off, only
     * the progress indicator is shown, so capture stays paused after the switch to manual.
     */
    public void startCapture(boolean startTimer) {
        boolean enabled = isAutoCaptureEnabled();
        int two = 2;
        if (enabled) {
            faceStateEvents = new ArrayList<>();
            lastReportedState = null;
            setProcessingEnabled(true);
            if ((startTimer ? 32 : 6) != 6) {
                int step = controlFlowCounter + 77;
                controlFlowState = step % 128;
                int flag = step % 2 != 0 ? 5 : two;
                startManualCaptureTimer();
                if (flag != 5) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            view.showProgress(true);
            int step = controlFlowCounter + 35;
            controlFlowState = step % 128;
            int parity = step % 2;
        }
    }

    /**
     * Disposes the manual-capture timer if one was started. The field keeps the disposed
     * reference.
     */
    public void cancelManualCaptureTimer() {
        int step = controlFlowCounter + 105;
        controlFlowState = step % 128;
        if ((step % 2 != 0 ? 8 : 80) != 80) {
            Disposable timer = this.manualCaptureTimer;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (timer == null) {
                return;
            }
        } else if ((this.manualCaptureTimer != null ? 0 : 1) == 1) {
            return;
        }
        this.manualCaptureTimer.dispose();
        int exitStep = controlFlowState + 9;
        controlFlowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Stops frames from being processed until startCapture enables processing again. Timers keep
     * running.
     */
    public void pauseDetection() {
        int step = controlFlowCounter + 49;
        controlFlowState = step % 128;
        if (step % 2 != 0) {}
        setProcessingEnabled(false);
        int exitStep = controlFlowCounter + 37;
        controlFlowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 25 : 44) != 44) {
            try {
                int quotient = 17 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
