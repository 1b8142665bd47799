/*
 * Drives the capture screens for an ID's front and back, a passport and other documents. Preview
 * frames arrive through onFrame or processFrames, and validateFrame turns each one into a
 * ValidationState for the view. processFrame keeps the better of the current frame and the kept
 * candidate, saves it to the phase's image file and emits it on bitmapSubject. onBitmapCaptured
 * then either shows the result or starts an upload chain whose response checks and error handlers
 * map outcomes to states through handleScanError and handleScanStatus, counting attempts against
 * maxAttempts. initFromIntent must run first: it creates the result objects, reads the intent
 * extras and calls setValidationPhase, which resets the per-phase state and picks the image file.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import android.graphics.Bitmap;
import android.net.Uri;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import androidx.core.util.Pair;
import io.reactivex.disposables.CompositeDisposable;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BarcodeUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import java.util.AbstractMap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import com.guard.strings.CaptureTimeout;
import com.guard.strings.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.network.NetworkUtils;
import com.telrofen.welcome_sdk.data.local.LocalError;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.exception.CancelledException;
import com.telrofen.welcome_sdk.data.validation.exception.DocumentTypeException;
import com.telrofen.welcome_sdk.data.exception.NetworkException;
import com.telrofen.welcome_sdk.data.exception.ServerException;
import com.telrofen.welcome_sdk.data.exception.TimeoutException;
import com.telrofen.welcome_sdk.data.validation.exception.ValidationFailedException;
import com.telrofen.welcome_sdk.data.exception.WrappedLocalException;
import io.reactivex.Single;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import android.text.AndroidCharacter;
import android.view.Gravity;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.exception.BaseException;
import com.telrofen.welcome_sdk.data.exception.ErrorCodeException;
import com.telrofen.welcome_sdk.data.exception.LookupException;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.data.api.ProgressSink;
import com.telrofen.welcome_sdk.data.exception.AuthException;
import org.json.JSONObject;
import retrofit2.HttpException;
import android.content.ContentResolver;
import android.content.Intent;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.modules.Modules;
import java.io.IOException;
import android.graphics.Point;
import android.widget.Toast;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;

/**
 * Presenter for camera-based ID validation. Each camera frame is turned into a ValidationState,
 * and the most recent frame that passes every check is kept as the capture candidate.
 *
 * Presenter for the ID and document capture screens. It receives preview frames, keeps the
 * best-scoring frame and turns recognizer statuses and upload failures into validation states or
 * final error results.
 *
 * Presenter for the ID, passport and document capture screens; it also receives preview frames
 * through PreviewCallback.
 *
 * Presenter for the ID and document capture screen. It keeps the validation state shown by the
 * view, stores captured images on the scan or document result, and counts upload and failure
 * attempts against maxAttempts.
 *
 * Presenter for the front, back, passport and document capture phases. Each call to
 * setValidationPhase resets its per-phase state, and it receives preview frames as a
 * PreviewCallback.
 */
public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {
    /** Read by ValidationComponent before it builds a presenter, which loads this class first. */
    static Object sharedState;
    /**
     * Stays null until initConstants runs from the static initializer. decodeString reads it as
     * its byte table, and when it is null decodeString adds the start index to its first value
     * instead of reading the table.
     */
    public static byte[] EMPTY_BYTES = null;
    /**
     * Assigned 0 in the static initializer. decryptString takes its low bit as the base byte it
     * passes to decodeString when it looks up one of its helper methods.
     */
    public static final int DECODE_SEED;
    private static int flowState;
    private static int flowIndex;
    private static int flowStep;
    // character table used by decodeString
    private static char[] symbolTable;
    /**
     * Passed unchanged as the third argument to the per-character helper in decryptString, so
     * every string rebuilt by this class depends on it.
     */
    private static long seedTime;
    /**
     * Stays null until the Observable given to the constructor emits. validateFrame reports
     * NOT_READY while it is null, but processFrame calls it without a check, so processFrame must
     * not run before the kit has arrived.
     */
    private IdCaptureKitAndroid captureKit;
    /**
     * Set to true by initFromIntent when the activity intent carries an image URI, and set back to
     * false by switchToManualCapture. isCapturingImage exposes it to subclasses.
     */
    private boolean isCapturing = false;
    /**
     * Seeded from an intent extra in initFromIntent, set to true by processSnapshot and cleared by
     * finishUpload. isProcessingEnabled returns it, and onBitmapCaptured and isReadyToFinish
     * branch on it.
     */
    private boolean isProcessing;
    /**
     * The retry timer started by clearCaptured. isReadyToFinish returns true only while this is
     * null, so once a detection has started the timer, later frames stop firing onTextDetected
     * until disposeRetry clears it.
     */
    private Disposable retryDisposable;
    /**
     * The 60-second timeout from startTimeout. It is replaced on each start and disposed when an
     * ID is detected or a session error occurs.
     */
    private Disposable captureSubscription;
    /**
     * The timer from clearDetection. disposeDetection disposes it but leaves the reference in
     * place, so a disposed timer can still be stored here.
     */
    private Disposable detectionSubscription;
    /**
     * Chosen by setValidationPhase or setPhase. Nearly every method switches on it to pick the
     * states, result subjects and upload path for the screen.
     */
    private ValidationPhase phase;
    /**
     * The last state passed to setValidationState other than PREVIOUS. onCaptureRequested reads it
     * to decide between starting the capture timer and restarting detection.
     */
    private ValidationState state;
    /**
     * Derived from the phase in setValidationPhase, or read from the activity intent for the
     * document phase. It supplies the image file name and selects the branch in resultForType.
     */
    private DocumentType documentType;
    /**
     * Created in initFromIntent. It collects the image, classification fields and scanStatus for
     * the ID and passport phases before it is published on the front or back subject.
     */
    private IdScanResult scanResult;
    /**
     * Created with ResultCode.ERROR in initFromIntent, so it reports an error unless completeScan,
     * emitResult or resetScanStatus later set another code for the document phase.
     */
    private DocumentValidationResult validationResult;
    /**
     * Read from an intent extra. When true in the front phase, validateFrame rejects frames whose
     * detected side matches the string it compares against.
     */
    private boolean frontReady;
    /**
     * The back-phase counterpart of frontReady; it turns on the side check in validateFrame while
     * the back is being scanned.
     */
    private boolean backReady;
    private IdScan.AutocaptureUXMode autocaptureMode;
    /**
     * Replaced by a new list in setValidationPhase. advanceState adds an event name for each
     * change of state, addManualCaptureTag adds one more tag, and switchToManualCapture sends the
     * list with its event.
     */
    private ArrayList<String> manualCaptureTags;
    /**
     * The last state that advanceState turned into an event. It is reset to null for each phase,
     * so the first state of a phase is always recorded.
     */
    private ValidationState previousState;
    private IdCategory idCategory;
    private IdScan.ScanStep scanStep;
    private IdScan.IdType idType;
    /**
     * Resolved in setValidationPhase from the repository's image directory and the document type's
     * file name. processFrame, decodeImageFromUri and onBitmapCaptured write it, and the upload
     * methods read it.
     */
    private File imageFile;
    private boolean captureActive;
    /**
     * Counted by validateResponse after a response passes every check, and by handleDocumentError
     * when a failure happens while the network is available. getFrontFailureCount and
     * handleDocumentError compare it with maxAttempts.
     */
    private int attemptCount;
    /**
     * Read from the SDK config at the end of initFromIntent. Until then it is 0, so any attempt
     * check made before that point already counts as the last attempt.
     */
    private int maxAttempts;
    private int captureCount;
    private int minBrightness;
    /**
     * The key under which processFrame registers frames with BitmapUtils. onDestroy deletes the
     * protected bitmaps stored under this key and under tag.
     */
    private final String className = IdValidationPresenter.class.getName();
    /**
     * Holds the upload, timer and image-load subscriptions. onDestroy clears it, which disposes
     * everything it holds.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private CompositeDisposable captureDisposables;
    /**
     * Shared with the rest of the SDK through the IncodeWelcome singleton. completeScan,
     * emitResult and resetScanStatus publish front ID and passport results here.
     */
    private PublishSubject<IdScanResult> frontResultSubject = IncodeWelcome.getInstance().getFrontIdScanSubject();
    /**
     * Receives back-of-ID results only, from completeScan, emitResult and resetScanStatus.
     */
    private PublishSubject<IdScanResult> backResultSubject = IncodeWelcome.getInstance().getBackIdScanSubject();
    /**
     * Read from the activity intent in initFromIntent. In the document phase a non-null URI makes
     * setValidationPhase load the picked image instead of waiting for the camera, and
     * createUploadRequest asks the ContentResolver for its type.
     */
    private Uri imageUri;
    /**
     * When true, startDetection also starts the 60-second timeout. initFromIntent sets it to false
     * for the document phase and otherwise to whether a retry limit is configured.
     */
    private boolean awaitingFirstFrame = true;
    /**
     * Starts with no bitmap and a score of 0. validateFrame overwrites it with every frame that
     * passes all checks, without comparing against the previous score.
     *
     * Best earlier frame and its score. The bitmap is in a and is null when no frame is kept. The
     * score in b is compared with each new frame's score.
     */
    private Pair<Bitmap, Float> bestCandidate = new Pair<>(null, Float.valueOf(0.0f));
    /**
     * Carries the frame chosen for upload. subscribeToBitmaps routes it to onBitmapCaptured on the
     * io scheduler.
     */
    private PublishSubject<Bitmap> bitmapSubject = PublishSubject.create();
    /**
     * Carries frames for display only. subscribeFrames shows them with displayBitmap on the main
     * thread; the ID phases send a cropped copy.
     */
    private PublishSubject<Bitmap> backBitmapSubject = PublishSubject.create();
    private boolean retryPending;
    private int cropTop;
    private int retryCount;
    /**
     * The pause between a successful upload and completeScan in startValidation. The constructor
     * sets it to 0 in fast mode.
     */
    private long delayMillis = 750;
    private final WelcomeDataRepository dataRepository;
    /**
     * Upload progress events from outside this class. notifyScoreProgress uses only the pairs
     * whose first value matches the number drawn for the current upload.
     */
    private PublishSubject<IntPair> eventSubject;
    private final ValidationView view;
    /**
     * Read once in the constructor from the SDK. It removes the completion delay and changes the
     * branches in onBitmapCaptured, completePhase, completeScan and emitResult.
     */
    private final boolean fastMode;
    // Rolling counters updated along the control flow
    private static int bitmapCounter;
    private static int cycleIndex;
    private static long cachedTimeMillis;
    /**
     * The class name followed by a rebuilt suffix. onDestroy uses it as a second key when it
     * deletes protected bitmaps.
     */
    private final String tag;
    /**
     * Holds the subscriptions to bitmapSubject and backBitmapSubject. resetSubscriptions clears it
     * before subscribing again, so repeated resets do not stack subscribers.
     */
    private CompositeDisposable analysisSubscriptions = new CompositeDisposable();
    /**
     * Both widths start at 0; onFrameLayout sets them from the preview width once the camera
     * preview is laid out.
     */
    private int minIdWidth = 0;
    private int maxIdWidth = 0;
    private static int callIndex;
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Raised by checkDocumentResponse after a response passes every check and by
     * handleCaptureError on each failure. handleCaptureError turns the failure into a final error
     * once it reaches maxAttempts.
     */
    private int captureAttemptCount;
    /**
     * Raised for every successful upload response in resultForType, before the document type is
     * checked.
     */
    private int successCount;
    // counters stepped through the control flow of this class
    private static int sFlowState;
    private static int sFlowSeed;
    // Branch counters updated throughout the class
    private static int secondaryCounter;
    private static int primaryCounter;
    public static int INITIAL_STATE;
    // Counters that drive the control-flow guards in this class.
    private static int guardSeed;
    private static int guardCounter;
    private static int guardState;
    /**
     * When true, onResume arms captureStartPending so that the next onCaptureStarted begins
     * capturing.
     */
    private boolean autoCaptureEnabled;
    /**
     * A one-shot flag: onCaptureStarted clears it before calling startCapture, so each onResume
     * starts at most one capture.
     */
    private boolean captureStartPending;
    /**
     * When true, the back phase fires its detected event only if the detected side matches the
     * string rebuilt in onTextDetected; when false, any detection fires it.
     */
    private boolean backTextRequired;
    /**
     * The front-phase counterpart of backTextRequired.
     */
    private boolean frontTextRequired;
    /**
     * getBackFailureCount subtracts it from maxAttempts to get the remaining back-side attempts.
     */
    private int failedAttemptCount;
    /**
     * Counted by onRequestError for each document upload failure. When it reaches maxAttempts the
     * error becomes an ErrorCodeException and an empty OCR result is stored.
     */
    private int uploadAttemptCount;
    private boolean imageSelected;
    private int frameIndex;
    private long lastFrameTime;
    private static int flowCounterA;
    private static int flowCounterB;
    private boolean detectionActive;

    static {
        try {
            // DECODE_SEED is final, so it has to be assigned here, and before decryptString runs,
            // because decryptString reads its low bit.
            DECODE_SEED = 0;
            // Must run before any decryptString call, because it fills EMPTY_BYTES, the table
            // decodeString reads while decryptString looks up its helper methods.
            initConstants();
            flowState = 0;
            flowIndex = 0;
            flowStep = 1;
            // The other counter pairs start even and odd too, as their parity guards expect.
            cycleIndex = 1;
            stateIndex = 1;
            sFlowSeed = 1;
            primaryCounter = 1;
            guardState = 1;
            // Unpacks the encoded character table
            char[] cs = new char[1131];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1131);
            symbolTable = cs;
            seedTime = -3698049120272493749L;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged through rethrow; because it happens in a static
            // initializer, the JVM reports it to the first code that touches the class.
            throw rethrow(thrown);
        }
    }

    /**
     * One frame together with the state validateFrame assigned it. A null state means the frame
     * passed every check, and advanceState lets only such snapshots through.
     */
    public static class ValidationSnapshot {
        Bitmap bitmap;
        ValidationState state;
    }

    /**
     * Wires the presenter to its view and repository and subscribes to the capture kit source.
     * Until that source emits, validateFrame reports NOT_READY for every frame.
     */
    public IdValidationPresenter(WelcomeDataRepository dataRepository, PublishSubject<IntPair> eventSubject, Observable<IdCaptureKitAndroid> captureKitSingle, ValidationView view) {
        super(view, dataRepository);
        // The tag starts with the class name so its protected bitmaps are keyed apart from those
        // stored under className, which has no suffix.
        StringBuilder tagBuilder = new StringBuilder().append(IdValidationPresenter.class.getName());
        Object[] suffix = new Object[1];
        decryptString(2 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (View.resolveSizeAndState(0, 0, 0) + 32076), View.MeasureSpec.getSize(0), suffix);
        // The suffix arrives through the one-element out array that decryptString fills; interning
        // makes equal tags share one instance.
        this.tag = tagBuilder.append(((String) suffix[0]).intern()).toString();
        this.dataRepository = dataRepository;
        this.eventSubject = eventSubject;
        this.view = view;
        // The kit arrives asynchronously; a failure of its source goes to onError, which logs it
        // and shows a toast only for NoConnectivityException.
        captureKitSingle.subscribe(captureKitAndroid -> onCaptureKitReady(captureKitAndroid), e -> onError(e));
        // Frames are not processed until startDetection turns processing on.
        setProcessingEnabled(false);
        this.fastMode = IncodeWelcome.getInstance().isFastModeEnabled();
        // In fast mode startValidation hands the upload result to completeScan with no pause.
        if (this.fastMode) {
            this.delayMillis = 0L;
        }
    }

    /**
     * Runs on the io scheduler for each frame passed to onFrame. It logs whether the frame is
     * non-null and then hands it to processFrame, so a failure from the recognizer reaches onError
     * through the Completable.
     */
    private void processCapturedBitmap(Bitmap bitmap) throws RecogKitInvalidInputException, RecogKitProcessException {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] message = new Object[1];
        decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14, (char) (40029 - View.getDefaultSize(0, 0)), (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 700, message);
        String format = ((String) message[0]).intern();
        Object[] args = new Object[1];
        boolean hasBitmap;
        if (bitmap != null) {
            int step = bitmapCounter + 5;
            cycleIndex = step % 128;
            int parity = step % 2;
            hasBitmap = true;
        } else {
            hasBitmap = false;
        }
        args[0] = hasBitmap;
        Timber.d(format, args);
        // A null bitmap is still passed on; what happens with it depends on BitmapUtils and the
        // recognizer.
        processFrame(bitmap);
        int next = cycleIndex + 73;
        bitmapCounter = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Runs ID detection on a frame and maps the outcome to a validation state.
    private ValidationSnapshot validateFrame(Bitmap bitmap) throws RecogKitInvalidInputException, RecogKitProcessException {
        ValidationSnapshot validationSnapshot = new ValidationSnapshot();
        validationSnapshot.bitmap = bitmap;
        // Without a capture kit nothing can be detected, so the frame is returned as NOT_READY
        // before any other check.
        if (this.captureKit == null) {
            int step = cycleIndex + 125;
            bitmapCounter = step % 128;
            int parity = step % 2;
            validationSnapshot.state = ValidationState.NOT_READY;
            return validationSnapshot;
        }
        // The brightness check runs first, so dark frames never reach the slower recognizer call
        // below.
        if (isTooDark(bitmap, 50.0f)) {
            validationSnapshot.state = ValidationState.ID_PROCESSING_TOO_DARK;
            return validationSnapshot;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The recognizer result feeds every check that follows; the call duration is logged with
        // the timing message below.
        IdCaptureKitAndroid.Result captureId = this.captureKit.captureId(bitmap, Boolean.FALSE, Boolean.TRUE);
        Object[] timingMessage = new Object[1];
        decryptString(34 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.red(0) + 45029), ExpandableListView.getPackedPositionType(0L) + 715, timingMessage);
        Timber.d(((String) timingMessage[0]).intern(), System.currentTimeMillis() - currentTimeMillis);
        IdCaptureKitAndroid.Barcode barcode = null;
        // The barcode map can be null or empty. Only when it has entries is the largest barcode
        // kept for the readability check in the back phase.
        AbstractMap barcodes = captureId.barcodes;
        if (barcodes != null) {
            int step = bitmapCounter + 5;
            cycleIndex = step % 128;
            boolean empty = barcodes.isEmpty();
            if (step % 2 == 0) {
                try {
                    int quotient = 30 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!empty) {
                barcode = BarcodeUtils.largestBarcode(captureId.barcodes);
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] message = new Object[1];
                decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26, (char) Color.red(0), 749 - Color.alpha(0), message);
                Timber.d(((String) message[0]).intern(), barcode.status);
            }
        }
        // A classifier confidence below 0.98 counts as no document. For example, cls 0.97 returns
        // DETECTION_EMPTY here before the outline is even checked.
        if (captureId.cls < 0.98f) {
            validationSnapshot.state = ValidationState.DETECTION_EMPTY;
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] message = new Object[1];
            decryptString(25 - TextUtils.indexOf("", '0'), (char) (TextUtils.indexOf("", '0', 0) + 1), 777 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), message);
            Timber.d(((String) message[0]).intern(), captureId.cls);
            return validationSnapshot;
        }
        // Even a confident classification is rejected when no outline quad came back, since the
        // size and orientation checks below need its bounds.
        if (captureId.quad == null || captureId.quad.length == 0) {
            validationSnapshot.state = ValidationState.DETECTION_EMPTY;
            Object[] message = new Object[1];
            decryptString(53 - TextUtils.indexOf("", '0', 0, 0), (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48748), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 802, message);
            Timber.d(((String) message[0]).intern(), captureId.quad == null);
            return validationSnapshot;
        }
        // While processing is enabled and no retry timer is running, the detected side goes to
        // onTextDetected. This happens before the size, blur and glare checks, so a detected event
        // can fire for a frame that is rejected further down.
        if (isReadyToFinish()) {
            onTextDetected(captureId.side);
        }
        // A box wider than it is tall is reported as landscape; a square box counts as portrait.
        Rect bounds = RectUtils.quadToBounds(captureId);
        if (bounds.width() > bounds.height()) {
            this.view.showPresenterState(ValidationCallback.ID_LANDSCAPE);
            Object[] message = new Object[1];
            decryptString(37 - ImageFormat.getBitsPerPixel(0), (char) (45088 - ExpandableListView.getPackedPositionType(0L)), 856 - ExpandableListView.getPackedPositionGroup(0L), message);
            Timber.d(((String) message[0]).intern());
        } else {
            this.view.showPresenterState(ValidationCallback.ID_PORTRAIT);
            Object[] message = new Object[1];
            decryptString(36 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (View.resolveSize(0, 0) + 3668), 894 - (ViewConfiguration.getDoubleTapTimeout() >> 16), message);
            Timber.d(((String) message[0]).intern());
        }
        // The box width must lie between minIdWidth and maxIdWidth. With a preview 1000 wide and
        // densityScale 1.0, the limits are 600 and 950: a width of 700 goes on to the quality
        // checks, 980 is too large and 500 falls through to the too-small state at the end. Before
        // onFrameLayout both limits are 0, so every box with a positive width counts as too large.
        if (bounds.width() >= this.minIdWidth) {
            if (bounds.width() > this.maxIdWidth) {
                validationSnapshot.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] message = new Object[1];
                decryptString(11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (ImageFormat.getBitsPerPixel(0) + 1), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 942, message);
                Timber.d(((String) message[0]).intern());
                return validationSnapshot;
            }
            // The readability check runs only in the back phase and only when a barcode was found.
            // A status that matches the rebuilt string stops the frame and also sends the barcode
            // to the view.
            if (!isBarcodeCheckSkipped()) {
                int step = bitmapCounter + 25;
                cycleIndex = step % 128;
                int parity = step % 2;
                if (barcode != null) {
                    String status = barcode.status;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] statusText = new Object[1];
                    decryptString(android.os.Process.getGidForName("") + 7, (char) (KeyEvent.keyCodeFromString("") + 9201), 953 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), statusText);
                    if (status.equalsIgnoreCase(((String) statusText[0]).intern())) {
                        validationSnapshot.state = ValidationState.BARCODE_DETECTED_UNREADABLE;
                        this.view.getBarcodeSubject().onNext(barcode);
                        Object[] message = new Object[1];
                        decryptString(KeyEvent.keyCodeFromString("") + 31, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 50756), 957 - TextUtils.indexOf("", '0', 0, 0), message);
                        Timber.d(((String) message[0]).intern());
                        return validationSnapshot;
                    }
                }
            }
            // Blur and glare are compared with the ID scan settings thresholds;
            // computeQualityScore reads its thresholds from getConfig instead.
            if (captureId.blur > IncodeWelcome.getInstance().getIdScanSettings().getBlurThreshold()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] message = new Object[1];
                decryptString(16 - ExpandableListView.getPackedPositionChild(0L), (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), 989 - Color.red(0), message);
                Timber.d(((String) message[0]).intern(), captureId.blur);
                validationSnapshot.state = ValidationState.ID_PROCESSING_BLURRED;
                return validationSnapshot;
            }
            if (captureId.glare > IncodeWelcome.getInstance().getIdScanSettings().getGlareThreshold()) {
                int step = bitmapCounter + 5;
                cycleIndex = step % 128;
                int parity = step % 2;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] message = new Object[1];
                decryptString(18 - TextUtils.indexOf("", "", 0), (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1005, message);
                Timber.d(((String) message[0]).intern(), captureId.glare);
                validationSnapshot.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                return validationSnapshot;
            }
            // In the front phase, with frontReady set, a side that matches the rebuilt string is
            // reported as the back of the ID being shown.
            if (ValidationPhase.SCAN_ID_FRONT.equals(this.phase) && this.frontReady) {
                String side = captureId.side;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] sideText = new Object[1];
                decryptString((ViewConfiguration.getTouchSlop() >> 8) + 4, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 143, sideText);
                if (side.equalsIgnoreCase(((String) sideText[0]).intern())) {
                    int step = cycleIndex + 13;
                    bitmapCounter = step % 128;
                    int parity = step % 2;
                    validationSnapshot.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                    Object[] message = new Object[1];
                    decryptString(36 - ImageFormat.getBitsPerPixel(0), (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24275), 1024 - (ViewConfiguration.getScrollBarSize() >> 8), message);
                    Timber.d(((String) message[0]).intern());
                    return validationSnapshot;
                }
            }
            // The same side check for the back phase, which reports the front of the ID being
            // shown; the string it compares against is rebuilt with different arguments depending
            // on the counter's parity.
            if (ValidationPhase.SCAN_ID_BACK.equals(this.phase) && this.backReady) {
                int step = bitmapCounter + 93;
                cycleIndex = step % 128;
                String side = captureId.side;
                Object[] sideText = new Object[1];
                if (step % 2 == 0) {
                    float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 1.0F);
                    decryptString((ViewConfiguration.getWindowTouchSlop() << 60) * 5, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (ViewConfiguration.getTapTimeout() + 93) * 30484, sideText);
                } else {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    decryptString(5 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 137 - (ViewConfiguration.getTapTimeout() >> 16), sideText);
                }
                if (side.equalsIgnoreCase(((String) sideText[0]).intern())) {
                    validationSnapshot.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] message = new Object[1];
                    decryptString(37 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), (char) (ExpandableListView.getPackedPositionChild(0L) + 1), 1060 - TextUtils.lastIndexOf("", '0', 0), message);
                    Timber.d(((String) message[0]).intern());
                    return validationSnapshot;
                }
            }
            // Reaching this point means every check passed, so the snapshot's state stays null and
            // advanceState will let it through.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] candidateMessage = new Object[1];
            decryptString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13, (char) TextUtils.getTrimmedLength(""), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1097, candidateMessage);
            Timber.d(((String) candidateMessage[0]).intern());
            // The frame and its quality score replace the kept candidate, which processFrame later
            // weighs against the frame it is given.
            this.bestCandidate = new Pair<>(validationSnapshot.bitmap, Float.valueOf(computeQualityScore(captureId)));
            long elapsedCpuTimeAfter = android.os.Process.getElapsedCpuTime();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] scoreMessage = new Object[1];
            decryptString(20 - Color.blue(0), (char) (40436 - (elapsedCpuTimeAfter < 0L ? -1 : elapsedCpuTimeAfter == 0L ? 0 : 1)), 1112 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), scoreMessage);
            Timber.d(((String) scoreMessage[0]).intern(), this.bestCandidate.second);
            return validationSnapshot;
        }
        // Reached only when the box is narrower than minIdWidth.
        validationSnapshot.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] message = new Object[1];
        decryptString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54924), View.MeasureSpec.getMode(0) + 930, message);
        Timber.d(((String) message[0]).intern());
        return validationSnapshot;
    }

    /**
     * Runs once an ID side has been recognised while processing is enabled. It reports the event,
     * restarts the retry timer and the detection timer, and drops the 60-second timeout, in that
     * order.
     */
    private void onIdDetected(Event event) {
        int step = bitmapCounter + 73;
        cycleIndex = step % 128;
        int parity = step % 2;
        EventUtils.sendIdDetectedEvent(this.dataRepository, getScanName().name(), event.getName());
        // clearCaptured also stops processing through disposeRetry before it starts the retry
        // timer.
        clearCaptured();
        clearDetection();
        disposeCaptureSubscription();
        int next = cycleIndex + 31;
        bitmapCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Used after a signature upload is confirmed. It fetches OCR data for the current interview,
     * and checkOcrResponse stores it on the document result as ADDRESS_STATEMENT and emits true.
     */
    private ObservableSource processResponse(final ResponseSuccess responseSuccess) {
        int step = cycleIndex + 29;
        bitmapCounter = step % 128;
        WelcomeDataRepository welcomeDataRepository = this.dataRepository;
        Observable ocrRequest = welcomeDataRepository.getOcrData(welcomeDataRepository.getInterviewId()).map(data -> checkOcrResponse(data));
        if (step % 2 != 0) {
            try {
                int quotient = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = cycleIndex + 1;
        bitmapCounter = next % 128;
        if (next % 2 != 0) {
            try {
                ((Object) null).hashCode();
                return ocrRequest;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ocrRequest;
    }

    /**
     * Applies the scan result before any check, so it is stored even when the response is then
     * rejected. Every failing path hands an exception to Exceptions.propagate and never returns normally.
     * Only a valid response that passes all four quality checks reaches the captureAttemptCount
     * increment.
     */
    private void checkDocumentResponse(DocumentResponse response) {
        // A response that reports no success goes to the checks at the bottom; a successful one
        // must pass the quality checks below.
        applyScanResult(response);
        if ((!response.isSuccess() ? 14 : 2) != 14) {
            // Each failed check is mapped to an exception that handleScanError turns into a
            // status: low quality (below 20) becomes status 3, low clarity status 4, distortion
            // above 1.0 status 5 and an invalid document status 8. For example, a quality score of
            // 19 ends as a glare error in the front phase.
            if (response.getQualityScore() < 20) {
                Exceptions.propagate(new NetworkException());
                throw null;
            }
            if (response.getClarityScore() < 20) {
                Exceptions.propagate(new ServerException());
                throw null;
            }
            if (response.getDistortion() > 1.0) {
                Exceptions.propagate(new TimeoutException());
                throw null;
            }
            if (!response.isValidDocument()) {
                Exceptions.propagate(new CancelledException());
                throw null;
            }
            captureAttemptCount++;
            return;
        }
        int next = stateCounter + 27;
        stateIndex = next % 128;
        int parity = next % 2;
        // A failure reason matching the rebuilt string becomes DocumentTypeException; any other
        // reason, or no reason at all, falls through to DOCUMENT_REJECTED.
        checkReason: {
            if ((response.getFailReason() != null ? 66 : 53) != 53) {
                int next2 = stateCounter + 91;
                stateIndex = next2 % 128;
                int parity2 = next2 % 2;
                String reason = response.getFailReason();
                // Both branches compare the reason with a rebuilt string; the counter's parity
                // only chooses the arguments used to rebuild it.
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
                Exceptions.propagate(new DocumentTypeException());
                throw null;
            }
        }
        Exceptions.propagate(new WrappedLocalException(LocalError.DOCUMENT_REJECTED));
        throw null;
    }

    /**
     * Turns a document upload response into the Boolean the upload chain emits. A response without
     * success becomes UPLOAD_FAILED; otherwise the document type chooses whether more data is
     * fetched first.
     */
    private ObservableSource resultForType(DocumentType type, ResponseSuccess response) {
        Boolean result = Boolean.FALSE;
        int next = stateIndex + 35;
        stateCounter = next % 128;
        int parity = next % 2;
        if (!response.isSuccess()) {
            return Observable.error(new WrappedLocalException(LocalError.UPLOAD_FAILED));
        }
        successCount++;
        // Signature and medical documents need a follow-up request; the address, payment and other
        // document types are accepted as they are, and any other type emits FALSE.
        switch (type) {
            case SIGNATURE:
                {
                    IdValidationPresenter self = this;
                    // Only a successful confirmation leads to the OCR request. If the confirmation
                    // is not successful the filter drops it, and defaultIfEmpty emits FALSE
                    // instead.
                    Observable confirmation = dataRepository.confirmSuccess().filter(ResponseSuccess::isSuccess)
                            .flatMap(success -> self.processResponse(success)).defaultIfEmpty(result);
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
            case MEDICAL_DOC:
                {
                    IdValidationPresenter self = this;
                    // Each medical document response is stored on the document result before it is
                    // mapped to TRUE.
                    return dataRepository.fetchMedicalDocs()
                            .doOnNext(doc -> self.setMedicalDocResult(doc))
                            .map(doc -> medicalDocAccepted(doc));
                }
            case ADDRESS_STATEMENT:
            case PAYMENT_PROOF:
            case OTHER_DOCUMENT_1:
            case OTHER_DOCUMENT_2:
                return Observable.just(Boolean.TRUE);
            default:
                return Observable.just(result);
        }
    }

    /**
     * Tells the view the timer has run out and then resets the capture through resetCapture.
     */
    private void onTimerFinished(Long tick) {
        int next = stateCounter + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        view.onTimerElapsed();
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
     * The trigger from prepareValidation only starts the chain and is not read; the upload is
     * chosen from the current phase and document type.
     */
    private ObservableSource validatePhaseFile(File file, Object trigger) {
        int next = stateCounter + 61;
        stateIndex = next % 128;
        int parity = next % 2;
        Observable<Boolean> upload = startPhaseValidation(phase, documentType, file);
        int next2 = stateCounter + 83;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
        return upload;
    }

    /**
     * Runs after the 500 ms pause set up in onRequestFailure; the tick value is not read.
     */
    private void handleErrorAfterDelay(Throwable throwable, Long tick) {
        int next = stateCounter + 123;
        stateIndex = next % 128;
        int marker = next % 2 == 0 ? 32 : 96;
        onError(throwable);
        if (marker == 32) {
            try {
                int unused = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Gives TRUE for every medical document response; the response content is not inspected.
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
     * Filter for processFrames. Outside the document phase, a snapshot with a null state passes
     * through. A snapshot with a state is shown instead, and the continuation runs, and the
     * snapshot is dropped. In the document phase every snapshot is dropped without any change.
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
            // Only changes of state become events. For the states BLURRED, BLURRED, GLARE, the
            // first BLURRED and the GLARE are added to the tags and the repeat is skipped.
            // previousState moves only when an event name exists, so a state without one is
            // compared again next time.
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
     * Copies the response fields onto the scan result and accepts the response without the quality
     * checks used by validateResponse.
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
     * Disposes the detection timer when there is one. The field keeps pointing at the disposed
     * timer.
     */
    private void disposeDetection() {
        int next = stateIndex + 47;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            Disposable subscription = detectionSubscription;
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
        detectionSubscription.dispose();
        int next2 = stateCounter + 81;
        stateIndex = next2 % 128;
        int parity = next2 % 2;
    }

    /**
     * Marks processing as on, runs the continuation and passes the snapshot on unchanged;
     * executeAndReturn exposes the same steps to other classes.
     */
    private Object processSnapshot(Runnable continuation, ValidationSnapshot snapshot) {
        int next = stateIndex + 21;
        stateCounter = next % 128;
        int marker = next % 2 != 0 ? 8 : 55;
        isProcessing = true;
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
     * Shows the in-progress state for the phase. The returned object carries no data and only
     * starts the flatMap in startValidation.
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
     * Builds the upload chain for a saved image. The first step runs on the main thread so the
     * in-progress state is set before the upload starts. The result passes through
     * ValidationFlagConsumer, waits delayMillis (750 ms, or 0 in fast mode) and then reaches
     * onCaptureEnabled; any error goes to onRequestFailure.
     */
    private void startValidation(File file) {
        int next = stateIndex + 107;
        stateCounter = next % 128;
        int parity = next % 2;
        IdValidationPresenter self = this;
        disposables.add(Observable.fromCallable(() -> self.prepareValidation()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(trigger -> self.validatePhaseFile(file, trigger)).map(new ValidationFlagConsumer(this))
                .delay(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(valid -> self.onCaptureEnabled((Boolean) valid), error -> self.onRequestFailure((Throwable) error)));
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
     * Only when delayed capture is enabled does it wait 2000 ms and then resume capture on the
     * main thread; otherwise it does nothing.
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
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> self.onDelayed(tick), error -> self.onError(error)));
            int next3 = stateIndex + 111;
            stateCounter = next3 % 128;
            int parity3 = next3 % 2;
        }
    }

    /**
     * The tick is not read; only the timer firing matters.
     */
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
     * Sets the completed state for the phase only when fast mode is off. In fast mode the outer
     * condition is false and nothing changes.
     */
    private void completePhase() {
        if ((!fastMode ? 0 : 1) == 0) {
            int next = stateCounter + 81;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 29 : 60) != 29) {
                switch (phase) {
                    case SCAN_ID_FRONT:
                        break;
                    case SCAN_ID_BACK:
                        setValidationState(ValidationState.ID_BACK_VALIDATION_COMPLETED);
                        return;
                    case SCAN_DOCUMENT:
                        setValidationState(ValidationState.DOCUMENT_VALIDATION_COMPLETED);
                        return;
                    case SCAN_PASSPORT:
                        setValidationState(ValidationState.PASSPORT_VALIDATION_COMPLETED);
                        return;
                    default:
                        return;
                }
            } else {
                // Both branches switch on the same phase; the front phase breaks out to set
                // ID_FRONT_VALIDATION_COMPLETED after the switch.
                ValidationPhase current = phase;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                switch (current) {
                    case SCAN_ID_FRONT:
                        break;
                    case SCAN_ID_BACK:
                        setValidationState(ValidationState.ID_BACK_VALIDATION_COMPLETED);
                        return;
                    case SCAN_DOCUMENT:
                        setValidationState(ValidationState.DOCUMENT_VALIDATION_COMPLETED);
                        return;
                    case SCAN_PASSPORT:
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
     * Error path of startValidation. It logs the error first; then, with a network connection, it
     * waits 500 ms and passes the error to onError on the main thread. Without one, it casts the
     * view to BaseScreenActivity and asks it to finish silently, so the view must be that
     * activity.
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
        Timber.e(throwable, ((String) decrypted[0]).intern());
        if ((!NetworkUtils.isNetworkAvailable(view.getContext()) ? 1 : 0) != 1) {
            IdValidationPresenter self = this;
            disposables.add(Single.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> self.handleErrorAfterDelay(throwable, tick), Timber::e));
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
            // The first pass fills values. When the index reaches length, the block below switches
            // to the second pass, which resets the index and builds the characters.
            while (true) {
                int position = state.index;
                if ((position < length ? 59 : 55) != 59) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charPosition = state.index;
                        if (charPosition < length) {
                            chars[charPosition] = (char) (int) values[charPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                // Reflected methods are cached in ReflectionCache.methodCache
                                // under fixed integer keys, so each class load and name lookup
                                // happens once per process.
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
                                // A failure inside an invoked method arrives wrapped, so its cause
                                // is rethrown when there is one, keeping the helper's own
                                // exception.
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
                        out[0] = new String(chars);
                        return;
                    }
                }
                int next = callIndex + 7;
                int nextIndex = next % 128;
                int parity = next % 2;
                // An offset plus length beyond the end of symbolTable throws
                // ArrayIndexOutOfBoundsException, which rethrow passes on to the caller.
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
                        // The helper method's name is used as it stands, and it takes three longs
                        // and an int in the order the args array is filled.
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
            // Any throwable, checked or not, leaves this method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps a validation failure as an error Observable; the response is not read.
     */
    private static ObservableSource toErrorSource(ValidationFailedException error, ResponseSuccess response) {
        int next = stateIndex + 67;
        stateCounter = next % 128;
        int marker = next % 2 != 0 ? 69 : 84;
        Observable source = Observable.error(error);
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
        // Each output byte is the running total of table entries: the first byte is base * 6 + 98
        // and every later byte adds the next table value, starting after index offset + 4.
        int index = offset + 4;
        // The output length is 1 - count * 4, so count 0 gives a single byte and any positive
        // count gives a negative size.
        int length = 1 - count * 4;
        int value = base * 6 + 98;
        byte[] table = EMPTY_BYTES;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        // With no table, the start index is added to the first value; with a table, the first
        // value is used as it stands.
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
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char with the same low eight bits.
                out[0] = new String(decoded, 0);
                return;
            }
            value = table[index] + value;
            position = nextPosition;
        }
    }

    /**
     * Error handler for the back-of-ID upload. Each failure counts one attempt. Before the limit
     * the cause, or the error itself when there is none, is emitted so handleScanError can show a
     * retryable state. At the limit an ErrorCodeException is built. For example, with maxAttempts
     * 3, the first two failures are passed on and the third becomes the final error.
     */
    private ObservableSource handleCaptureError(boolean isPassport, Throwable throwable) {
        sFlowState = (sFlowSeed + 3) % 128;
        if (++captureAttemptCount >= maxAttempts) {
            ErrorCodeException errorCode = new ErrorCodeException();

            // The code follows the cause's type: BaseException gives 1, ServerException 4 and
            // NetworkException 3, with BaseException tested first. A cause of any other type keeps
            // the exception's default code.
            if (throwable.getCause() != null) {
                int step = sFlowState + 111;
                sFlowSeed = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                }
                if (throwable.getCause() instanceof BaseException) {
                    errorCode.setCode(1);
                } else if (throwable.getCause() instanceof ServerException) {
                    sFlowState = (sFlowSeed + 87) % 128;
                    errorCode.setCode(4);
                } else if (throwable.getCause() instanceof NetworkException) {
                    errorCode.setCode(3);
                }
            }

            // With the flag set, the final error is emitted at once. Otherwise the verification is
            // submitted first and emitErrorResult then emits the same error.
            if (isPassport) {
                return Observable.error(errorCode);
            } else {
                return dataRepository.submitVerification(true)
                        .flatMap(success -> emitErrorResult(errorCode, success));
            }
        }

        if (throwable.getCause() != null) {
            sFlowState = (sFlowSeed + 79) % 128;
            return Observable.error(throwable.getCause());
        }

        return Observable.error(throwable);
    }

    /**
     * Returns the same value it was given, so the caller keeps it after onUploadResult runs.
     */
    public static Boolean passThroughFlag(IdValidationPresenter presenter, Boolean arg) {
        presenter.onUploadResult(arg);
        return arg;
    }

    /**
     * The upload fills the first half of the progress bar. Sending 512 of 1024 bytes gives 50
     * percent, shown as 25. notifyScoreProgress fills the second half. With total 0 and sent 0 the
     * division gives NaN, which Math.round turns into 0.
     */
    private void onUploadProgress(long sent, long total) {
        sFlowState = (sFlowSeed + 41) % 128;
        int round = Math.round(sent * 100.0F / total);
        view.updateProgress(round / 2);
        sFlowSeed = (sFlowState + 23) % 128;
    }

    /**
     * Runs recognition on one preview frame, picks the better of this frame and the kept
     * candidate, saves it and emits it. One capture runs at a time, so two never share the kept
     * candidate.
     */
    private synchronized void processFrame(Bitmap bitmap) throws RecogKitInvalidInputException, RecogKitProcessException {
        // Registers the frame under className so BitmapUtils can delete it in onDestroy.
        Bitmap protectedBitmap = BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, className);
        // The document phase displays the whole frame; the ID phases display the view's crop of
        // it.
        if (ValidationPhase.SCAN_DOCUMENT.equals(phase)) {
            int step = sFlowSeed + 37;
            sFlowState = step % 128;
            backBitmapSubject.onNext(protectedBitmap);
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            backBitmapSubject.onNext(view.cropBitmap(protectedBitmap, 0));
        }
        long startTime = System.currentTimeMillis();
        IdCaptureKitAndroid.Result result = captureKit.captureId(protectedBitmap, Boolean.FALSE, Boolean.TRUE);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int timeLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
        char timeKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int timeOffset = 635 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] timeMessage = new Object[1];
        decryptString(timeLength, timeKey, timeOffset, timeMessage);
        Timber.d(((String) timeMessage[0]).intern(), System.currentTimeMillis() - startTime);
        float score = computeQualityScore(result);
        int scoreLength = AndroidCharacter.getMirror('0') - 29;
        char scoreKey = (char) KeyEvent.keyCodeFromString("");
        int scoreOffset = 665 - TextUtils.lastIndexOf("", '0', 0);
        Object[] scoreMessage = new Object[1];
        decryptString(scoreLength, scoreKey, scoreOffset, scoreMessage);
        Timber.d(((String) scoreMessage[0]).intern(), score);
        // Chooses between the kept candidate and this frame. If the kept score is 2.4 and this
        // frame scores 2.1, the kept bitmap is saved instead. If the kept score is 2.0 and this
        // frame scores 2.5, the kept bitmap is recycled and this frame is saved. A tie keeps the
        // earlier frame.
        Pair<Bitmap, Float> candidate = this.bestCandidate;
        if (candidate.first != null) {
            int step = sFlowSeed + 101;
            sFlowState = step % 128;
            float bestScore = candidate.second.floatValue();
            if (step % 2 != 0) {
                int unused = 13 / 0;
            }
            if (!(bestScore < score)) {
                // an earlier frame scored at least as high; it is used instead
                protectedBitmap = candidate.first;
            } else {
                candidate.first.recycle();
                sFlowSeed = (sFlowState + 39) % 128;
            }
        }
        // The candidate is cleared after every capture, so the next capture only weighs frames
        // validated after this one.
        this.bestCandidate = new Pair<>(null, 0.0F);
        // The file is written before the bitmap is emitted, so onBitmapCaptured finds it already
        // saved and does not write it again.
        BitmapUtils.saveBitmapToFile(protectedBitmap, imageFile);
        bitmapSubject.onNext(protectedBitmap);
        int step = sFlowSeed + 125;
        sFlowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Emits the final error once the verification call has answered; the response itself is not
     * read.
     */
    private static ObservableSource emitErrorResult(ErrorCodeException errorCode, ResponseSuccess response) {
        int step = sFlowState + 95;
        sFlowSeed = step % 128;
        Observable result = Observable.error(errorCode);
        if (step % 2 == 0) {
            int unused = 55 / 0;
        }
        return result;
    }

    /**
     * Reads the picked image on the io scheduler; a failure while reading or decoding goes to
     * onError.
     */
    private void scheduleImageLoad(Uri uri) {
        sFlowState = (sFlowSeed + 105) % 128;
        disposables.add(Completable.fromAction(() -> decodeImageFromUri(uri))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, this::onError));
        sFlowSeed = (sFlowState + 67) % 128;
    }

    /**
     * Error handler for front-of-ID and passport uploads. An attempt counts only while the network
     * is available, so failures while offline do not use up attempts. At maxAttempts the cause's
     * type picks the error code, and without a cause a LookupException passes its own code on.
     */
    private ObservableSource handleDocumentError(boolean isPassport, Throwable throwable) {
        if (ConnectivityInterceptor.isNetworkAvailable(view.getContext())) {
            attemptCount++;
        }

        // Below the limit the cause, or the error itself, is passed on so handleScanError can show
        // a retryable state.
        if (attemptCount >= maxAttempts) {
            ErrorCodeException errorCode = new ErrorCodeException();

            if (throwable.getCause() != null) {
                sFlowState = (sFlowSeed + 45) % 128;
                if (throwable.getCause() instanceof BaseException) {
                    sFlowSeed = (sFlowState + 111) % 128;
                    errorCode.setCode(1);
                } else if (throwable.getCause() instanceof NetworkException) {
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

            // With the flag set, the final error is emitted at once. Otherwise the verification is
            // submitted first and the same error follows it.
            if (isPassport) {
                int step = sFlowSeed + 115;
                sFlowState = step % 128;
                Observable result = Observable.error(errorCode);
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                }
                return result;
            } else {
                return dataRepository.submitVerification(true)
                        .flatMap(success -> emitErrorResult(errorCode, success));
            }
        }

        if (throwable.getCause() != null) {
            return Observable.error(throwable.getCause());
        }

        return Observable.error(throwable);
    }

    /**
     * Stores the medical document response on the document result under MEDICAL_DOC.
     */
    private void setMedicalDocResult(ResponseMedicalDoc response) {
        int step = sFlowSeed + 43;
        sFlowState = step % 128;
        validationResult.setResult(DocumentType.MEDICAL_DOC, response);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Decodes the base64 cropped face from the images response, saves it through the repository
     * and keeps its path on the scan result. The flag passed in goes to saveBase64Image unchanged.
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

    public static Object executeAndReturn(IdValidationPresenter presenter, Runnable runnable, ValidationSnapshot snapshot) {
        presenter.processSnapshot(runnable, snapshot);
        return snapshot;
    }

    /**
     * When the timeout fires, the screen switches to manual capture; the tick is not read.
     */
    private void onTimeoutTick(Long timeout) {
        sFlowState = (sFlowSeed + 75) % 128;
        switchToManualCapture();
        sFlowSeed = (sFlowState + 37) % 128;
    }

    // maps the recognizer's scan status to the state shown for the current phase
    private void handleScanStatus(int status) {
        sFlowSeed = (sFlowState + 23) % 128;
        // The raw status is stored on the scan result before the state is chosen, so it is
        // recorded even when no state change follows.
        scanResult.scanStatus = status;
        ValidationState state;
        // Status -1 is a general failure. For the front, back and passport phases it becomes a
        // total failure when no attempts remain, and a plain error otherwise. For example, with
        // maxAttempts 3 and attemptCount 3 the remaining count is 0 and the front phase shows
        // ID_FRONT_VALIDATION_TOTAL_FAILURE; with attemptCount 1 it shows
        // ID_FRONT_VALIDATION_ERROR.
        if (status == -1) {
            switch (phase) {
                case SCAN_ID_FRONT:
                    if (getFrontFailureCount() == 0) {
                        sFlowSeed = (sFlowState + 3) % 128;
                        state = ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE;
                    } else {
                        state = ValidationState.ID_FRONT_VALIDATION_ERROR;
                    }
                    break;
                case SCAN_ID_BACK:
                    if (getBackFailureCount() == 0) {
                        sFlowSeed = (sFlowState + 47) % 128;
                        state = ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE;
                    } else {
                        state = ValidationState.ID_BACK_VALIDATION_ERROR;
                    }
                    break;
                // In the document phase the result itself is marked as an error with a rebuilt
                // message, so the caller receives it along with the error state.
                case SCAN_DOCUMENT: {
                    BaseResult result = validationResult;
                    result.resultCode = ResultCode.ERROR;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = 35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 56893);
                    int offset = 318 - (android.os.Process.myPid() >> 22);
                    Object[] message = new Object[1];
                    decryptString(length, key, offset, message);
                    result.error = new IncodeGenericError(((String) message[0]).intern());
                    state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                    break;
                }
                case SCAN_PASSPORT:
                    // The passport phase counts its remaining attempts with the front-side
                    // counter.
                    if (getFrontFailureCount() == 0) {
                        state = ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE;
                        break;
                    }
                    setValidationState(ValidationState.PASSPORT_VALIDATION_ERROR);
                    return;
                default:
                    return;
            }
        } else if (status == 11) {
            state = ValidationState.ID_TYPE_UNACCEPTABLE;
        } else {
            // Statuses 1 to 8 each name a failure, and the phase picks the state for it. Statuses
            // 2 and 6 give one state whatever the phase, a status outside 1 to 8 changes nothing,
            // and a phase missing from an inner switch also leaves the state alone.
            switch (status) {
                case 1:
                    switch (phase) {
                        case SCAN_ID_FRONT:
                            state = ValidationState.ID_FRONT_CLASSIFICATION_ERROR;
                            break;
                        case SCAN_ID_BACK:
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
                        case SCAN_ID_FRONT:
                            state = ValidationState.ID_FRONT_GLARE_ERROR;
                            break;
                        case SCAN_ID_BACK:
                            state = ValidationState.ID_BACK_GLARE_ERROR;
                            break;
                        case SCAN_DOCUMENT: {
                            BaseResult result = validationResult;
                            result.resultCode = ResultCode.ERROR;
                            int length = TextUtils.getTrimmedLength("") + 32;
                            char key = (char) ((android.os.Process.myTid() >> 22) + 9739);
                            int offset = Color.argb(0, 0, 0, 0) + 205;
                            Object[] message = new Object[1];
                            decryptString(length, key, offset, message);
                            result.error = new IncodeGenericError(((String) message[0]).intern());
                            state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                            break;
                        }
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_GLARE_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 4:
                    switch (phase) {
                        case SCAN_ID_FRONT:
                            state = ValidationState.ID_FRONT_SHARPNESS_ERROR;
                            break;
                        case SCAN_ID_BACK:
                            state = ValidationState.ID_BACK_SHARPNESS_ERROR;
                            break;
                        case SCAN_DOCUMENT: {
                            BaseResult result = validationResult;
                            result.resultCode = ResultCode.ERROR;
                            int length = TextUtils.getCapsMode("", 0, 0) + 36;
                            char key = (char) (AndroidCharacter.getMirror('0') - 48);
                            int offset = 168 - TextUtils.indexOf("", '0');
                            Object[] message = new Object[1];
                            decryptString(length, key, offset, message);
                            result.error = new IncodeGenericError(((String) message[0]).intern());
                            state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                            break;
                        }
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_SHARPNESS_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 5:
                    switch (phase) {
                        case SCAN_ID_FRONT: {
                            setValidationState(ValidationState.ID_FRONT_SHADOW_ERROR);
                            int step = sFlowState + 37;
                            sFlowSeed = step % 128;
                            if (step % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return;
                        }
                        case SCAN_ID_BACK:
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
                            decryptString(length, key, offset, message);
                            result.error = new IncodeGenericError(((String) message[0]).intern());
                            state = ValidationState.DOCUMENT_VALIDATION_ERROR;
                            break;
                        }
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_SHADOW_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                case 6:
                    state = ValidationState.PASSPORT_CLASSIFICATION_ERROR;
                    break;
                // Status 7 marks the document result as an error and shows the document error
                // state whatever the phase.
                case 7: {
                    BaseResult result = validationResult;
                    result.resultCode = ResultCode.ERROR;
                    int length = View.MeasureSpec.getMode(0) + 48;
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int offset = 271 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] message = new Object[1];
                    decryptString(length, key, offset, message);
                    result.error = new IncodeGenericError(((String) message[0]).intern());
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                    return;
                }
                case 8:
                    switch (phase) {
                        case SCAN_ID_FRONT:
                            state = ValidationState.ID_FRONT_READABILITY_ERROR;
                            break;
                        case SCAN_ID_BACK:
                            state = ValidationState.ID_BACK_READABILITY_ERROR;
                            break;
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_READABILITY_ERROR);
                            return;
                        default:
                            return;
                    }
                    break;
                default:
                    return;
            }
        }
        setValidationState(state);
    }

    /**
     * Maps a failure from the upload chain to a scan status. The exception types tested first
     * match the ones the response checks throw, so a low quality score (NetworkException) becomes
     * status 3 and an invalid document (CancelledException) status 8.
     */
    private void handleScanError(Throwable e) {
        int length = View.MeasureSpec.getSize(0) + 22;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 57424);
        int offset = View.resolveSize(0, 0) + 352;
        Object[] decoded = new Object[1];
        decryptString(length, key, offset, decoded);
        Timber.e(e, ((String) decoded[0]).intern());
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
        // Local errors map by kind: FRONT_ID to status 1, PASSPORT to 6 and DOCUMENT to 7. Any
        // other local error, such as DOCUMENT_REJECTED or UPLOAD_FAILED, returns without a status
        // or state change.
        if (e instanceof WrappedLocalException) {
            WrappedLocalException localException = (WrappedLocalException) e;
            if (localException.getError().equals(LocalError.FRONT_ID)) {
                int next = primaryCounter + 1;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    this.handleScanStatus(1);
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
        // For HttpException, only a 400 with a parseable JSON body and a matching field value reports status
        // 2. Any other code, mismatch or parse failure ends in status -1.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 400) {
                try {
                    JSONObject errorJson = new JSONObject(httpException.response().errorBody().string());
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
                    Timber.e(e2, ((String) decodedMessage[0]).intern());
                }
            }
            this.handleScanStatus(-1);
            return;
        }
        // An ErrorCodeException is the final failure built once attempts run out. Its code is
        // stored as the scan status, and the phase's total-failure state is shown; the back phase
        // breaks out of the switch to set its state below.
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
            setValidationState(ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE);
            int after = secondaryCounter + 95;
            primaryCounter = after % 128;
            int afterParity = after % 2;
            return;
        }
        // Lost connectivity only triggers the view's capture flash, without a status or state
        // change.
        if (e instanceof NoConnectivityException) {
            this.view.showCaptureFlash();
            return;
        }
        this.handleScanStatus(-1);
    }

    /**
     * Fills the second half of the progress bar from external events. Only pairs whose first value
     * matches the number drawn for this upload count; for example, a second value of 60 shows 60 /
     * 2 + 50 = 80. Null events are ignored.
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
                this.view.updateProgress(eventData.second / 2 + 50);
            }
        } else {
            int first = eventData.first;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (first == value) {
                this.view.updateProgress(eventData.second / 2 + 50);
            }
        }
        int after = primaryCounter + 119;
        secondaryCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Runs on the io scheduler for each bitmap emitted on bitmapSubject, and decides between
     * starting an upload and showing the result.
     */
    private void onBitmapCaptured(Bitmap saved) {
        // In fast mode nothing is uploaded here. When processing is off outside the document
        // phase, a passed liveness check shows the result and otherwise completePhase runs.
        // Otherwise an unregistered user gets completePhase, and a registered one gets the result.
        if (fastMode) {
            if (!isProcessingEnabled()) {
                if (!ValidationPhase.SCAN_DOCUMENT.equals(this.phase)) {
                    if (this.dataRepository.isLivenessPassed()) {
                        this.view.showDocumentResult(this.documentType);
                        return;
                    }
                    completePhase();
                    return;
                }
            }
            if (!this.dataRepository.isRegistered()) {
                completePhase();
                return;
            }
            int next = secondaryCounter + 19;
            primaryCounter = next % 128;
            int parity = next % 2;
        } else {
            // Outside fast mode the bitmap is saved only if processFrame has not already written
            // the image file.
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
            // The upload starts when processing is on and the user is not registered, or when
            // processing is off and liveness has not passed; every other case shows the document
            // result straight away.
            if (isProcessingEnabled()) {
                if (!this.dataRepository.isRegistered()) {
                    startValidation(this.imageFile);
                    return;
                }
            } else if (!this.dataRepository.isLivenessPassed()) {
                startValidation(this.imageFile);
                return;
            }
        }
        this.view.showDocumentResult(this.documentType);
    }

    /**
     * Stores the kit once its source emits; from then on validateFrame runs real detection.
     */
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
     * Copies the classification, issue name and year, country code and fail reason from the
     * response onto the scan result. Every upload path calls this before any check, so the fields
     * are kept even when the response is then rejected.
     */
    private void applyScanResult(DocumentResponse documentResponse) {
        int next = primaryCounter + 27;
        secondaryCounter = next % 128;
        int parity = next % 2;
        this.scanResult.classifiedIdType = documentResponse.getClassifiedIdType();
        this.scanResult.issueName = documentResponse.issueName();
        this.scanResult.issueYear = documentResponse.issueYear();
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
     * Final step of startValidation. The emitted flag is not read; completeScan publishes the
     * result for the phase.
     */
    private void onCaptureEnabled(Boolean enabled) {
        int next = primaryCounter + 51;
        secondaryCounter = next % 128;
        int parity = next % 2;
        completeScan();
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
     * When the retry timer fires after getRetryLimit seconds, the screen switches to manual
     * capture.
     */
    private void onRetryTick(Long tick) {
        int next = secondaryCounter + 45;
        primaryCounter = next % 128;
        int parity = next % 2;
        switchToManualCapture();
        int after = secondaryCounter + 117;
        primaryCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Runs when onBitmapCaptured throws. The error ends that subscription, so after mapping it to
     * a state the presenter subscribes to bitmapSubject again, or later captures would go
     * unhandled.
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
        Timber.e(thr, ((String) decoded[0]).intern());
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
     * Gives 0 to any result that would be rejected: low class confidence, or blur or glare above
     * the config thresholds. Otherwise it adds the class confidence to 1/(blur+1) and 1/(glare+1).
     * For example, cls 0.99, blur 1 and glare 0.25 give 0.99 + 0.5 + 0.8 = 2.29, so any accepted
     * frame outscores a rejected one.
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
            float classScore = result.cls;
            float blurScore = 1.0f / (result.blur + 1.0f);
            float glareScore = 1.0f / (result.glare + 1.0f);
            int length = MotionEvent.axisFromString("") + 91;
            char key = (char) View.resolveSizeAndState(0, 0, 0);
            int offset = 507 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            decryptString(length, key, offset, decoded);
            float score = classScore + blurScore + glareScore;
            Timber.d(((String) decoded[0]).intern(), new Object[] {
                    result.cls, result.blur, result.glare, classScore, blurScore, glareScore, score});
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
     * Uploads and checks run on the io scheduler, off the main thread; errors go to
     * onCaptureError, which subscribes again.
     */
    private void subscribeToBitmaps() {
        int next = primaryCounter + 13;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            this.analysisSubscriptions.add(this.bitmapSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(this::onBitmapCaptured, this::onCaptureError));
        } else {
            this.analysisSubscriptions.add(this.bitmapSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(this::onBitmapCaptured, this::onCaptureError));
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
     * Replaces the detection timer. With a retry limit of 15 or more, a timer of limit / 2.5
     * seconds, rounded down, calls onTimerElapsed; a limit of 20 gives 8 seconds. A limit below 15
     * leaves only the disposed old timer.
     */
    private void clearDetection() {
        int next = primaryCounter + 69;
        secondaryCounter = next % 128;
        int parity = next % 2;
        disposeDetection();

        int sessionDuration = getRetryLimit();
        if (sessionDuration < 15) {
            return;
        }
        this.detectionSubscription = Observable.timer((int) (sessionDuration / 2.5), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerElapsed, Timber::e);
        int after = secondaryCounter + 87;
        primaryCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Shows the in-progress state for the phase. The front phase breaks out to set
     * ID_FRONT_VALIDATION_IN_PROGRESS after the switch, and a phase not listed changes nothing.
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
     * Restarts the retry timer. disposeRetry also turns processing off. With a retry limit of 30,
     * onRetryTick switches to manual capture after 30 seconds. A limit of 0 or less leaves no
     * timer, so isReadyToFinish can report true again.
     */
    private void clearCaptured() {
        int next = secondaryCounter + 53;
        primaryCounter = next % 128;
        boolean even = next % 2 == 0;
        disposeRetry();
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
        this.retryDisposable = Observable.timer(sessionDuration, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRetryTick, Timber::e);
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
     * True only while processing is on and no retry timer exists; validateFrame uses it to decide
     * whether a detection should fire onTextDetected.
     */
    private boolean isReadyToFinish() {
        int next = secondaryCounter + 17;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            if (!isProcessingEnabled()) {
                return false;
            }
        } else {
            boolean processing = isProcessingEnabled();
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
     * Starts the upload for the phase. It resets the progress bar and draws a number from 1 to
     * 1000 that tags this upload's progress events; Math.random() of 0.4567 gives 457. The event
     * subscription stays in disposables until onDestroy.
     */
    private Observable<Boolean> startPhaseValidation(ValidationPhase phase, DocumentType documentType, File file) {
        int next = primaryCounter + 31;
        secondaryCounter = next % 128;
        int parity = next % 2;
        this.view.updateProgress(0);
        boolean secondCategory = false;
        this.view.setPhase(phase);
        ProgressSink.WriteListener writeListener = this::onUploadProgress;

        int versionNumber = (int) (Math.random() * 1000.0d) + 1;
        this.disposables.add(this.eventSubject.subscribe(eventData -> notifyScoreProgress(versionNumber, eventData), Timber::e));
        switch (phase) {
            case SCAN_ID_FRONT: {
                boolean fast;
                // The second-category flag is true only for IdCategory.SECOND; it picks the upload
                // variant and the category recorded on the scan result.
                if (this.idCategory == IdCategory.SECOND) {
                    int after = secondaryCounter + 19;
                    primaryCounter = after % 128;
                    fast = this.idCategory == IdCategory.SECOND;
                } else {
                    int after = secondaryCounter + 103;
                    primaryCounter = after % 128;
                    int afterParity = after % 2;
                    fast = false;
                }
                return validateImageFile(file, writeListener, versionNumber, LocalError.FRONT_ID, fast);
            }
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
            case SCAN_DOCUMENT:
                return createUploadRequest(documentType, file, writeListener, versionNumber);
            case SCAN_PASSPORT:
                return validateImageFile(file, writeListener, versionNumber, LocalError.PASSPORT,
                        this.idCategory == IdCategory.SECOND);
            // A phase not listed above yields an error Observable with a rebuilt message instead
            // of an upload.
            default: {
                int length = KeyEvent.getDeadChar(0, 0) + 25;
                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 449;
                Object[] decoded = new Object[1];
                decryptString(length, key, offset, decoded);
                String str = ((String) decoded[0]).intern();
                return Observable.error(new Exception(str));
            }
        }
    }

    /**
     * Only when the camera is ready does it stop processing and show the detected state for the ID
     * and passport phases; the document phase keeps its current state.
     */
    private void checkIdDetected() {
        if (this.isCameraReady()) {
            this.setProcessingEnabled(false);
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
            view.setState(state);
        }

    }

    /**
     * Stores the OCR data on the document result as ADDRESS_STATEMENT and lets the upload chain go
     * on with true.
     */
    private Boolean checkOcrResponse(ResponseOCRData data) {
        validationResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
        return true;
    }

    private static void logError(Throwable e) {
        Timber.e(e);
    }

    /**
     * Logs the error and has the view show its error display.
     */
    private void handleProcessingError(Throwable e) {
        Timber.e(e);
        view.showError();
    }

    /**
     * Check for front-of-ID and passport responses, run in doOnNext so a thrown error reaches
     * handleDocumentError. A failure whose reason matches the rebuilt string becomes
     * AuthException, which handleScanError turns into ID_TYPE_UNACCEPTABLE. Any other failure
     * becomes the given local error, which becomes status 1 for FRONT_ID or 6 for PASSPORT.
     */
    private void validateResponse(LocalError localError, DocumentResponse response) {
        applyScanResult(response);

        if (!response.isSuccess()) {
            if (response.getFailReason() != null) {
                String error = response.getFailReason();
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                char key = (char) View.MeasureSpec.getMode(0);
                int offset = 596 - TextUtils.indexOf("", '0', 0, 0);
                Object[] decrypted = new Object[1];
                decryptString(length, key, offset, decrypted);
                if (error.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                    throw Exceptions.propagate(new AuthException());
                }
            }
            throw Exceptions.propagate(new WrappedLocalException(localError));
        }
        // The same thresholds as checkDocumentResponse: quality and clarity must be at least 20
        // and distortion at most 1.0. A response that passes all four checks counts one attempt.
        if (response.getQualityScore() < 20) throw Exceptions.propagate(new NetworkException());
        if (response.getClarityScore() < 20) throw Exceptions.propagate(new ServerException());
        if (response.getDistortion() > 1.0) throw Exceptions.propagate(new TimeoutException());
        if (!response.isValidDocument()) throw Exceptions.propagate(new CancelledException());

        attemptCount++;
    }

    /**
     * Copies the response fields a second time and lets the chain go on with true.
     */
    private Boolean processResponse(DocumentResponse response) {
        applyScanResult(response);
        return true;
    }

    /**
     * Reports the switch to manual capture with an event that depends on the side and ID category;
     * passport and document phases send no event. It then stops automatic capture and hides the
     * progress indicator.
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

        isCapturing = false;
        view.hideProgress();
    }

    /**
     * When the config does not ask for the cropped face, the chain goes on with TRUE without
     * another request; otherwise the face image is fetched and saved.
     */
    private ObservableSource loadCroppedIdFace(boolean isSecondId, Boolean result) {
        if (!IncodeWelcome.getInstance().getConfig().shouldFetchCroppedIdFace()) {
            return Observable.just(Boolean.TRUE);
        }

        return dataRepository
                .fetchScanImages(new ImageType[]{ImageType.croppedIDFace}, isSecondId)
                .map(response -> saveCroppedFace(isSecondId, response));
    }

    /**
     * Records the image path, its base64 form and the ID category before the upload, so they are
     * on the scan result whatever the response. validateResponse throws from doOnNext, so
     * handleDocumentError sees both upload failures and rejected responses and counts them against
     * maxAttempts.
     */
    private Observable<Boolean> validateImageFile(File imageFile, ProgressSink.WriteListener progressWriteListener, int processingProgress, LocalError localError, boolean isSecondId) {
        scanResult.idImagePath = imageFile.getPath();
        scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(imageFile));
        scanResult.idCategory = isSecondId ? IdCategory.SECOND : IdCategory.FIRST;

        return dataRepository
                .uploadVideoChunk(imageFile, progressWriteListener, processingProgress, localError, isSecondId)
                .doOnNext(r -> validateResponse(localError, r))
                .onErrorResumeNext((Function<Throwable, ObservableSource<DocumentResponse>>) e -> handleDocumentError(isSecondId, e))
                .map(r -> processResponse(r))
                .flatMap(value -> loadCroppedIdFace(isSecondId, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Publishes a successful scan. The status is set to 0 first. ID results go to the repository
     * and their subject; the front result also carries whether both sides are being scanned. A
     * document result is marked SUCCESS and sent to the view, and in fast mode an empty OCR entry
     * is pushed first.
     */
    private void completeScan() {
        scanResult.scanStatus = 0;
        switch (phase) {
            case SCAN_ID_FRONT:
                dataRepository.setIdScanResult(scanResult);
                publishResult(frontResultSubject, scanResult, scanStep == IdScan.ScanStep.BOTH);
                break;
            case SCAN_ID_BACK:
                dataRepository.setBackIdScanResult(scanResult);
                publishResult(backResultSubject, scanResult, false);
                break;
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.SUCCESS;
                if (fastMode) {
                    IncodeWelcome.getInstance().getOcrDataSubject().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                view.onValidationResult(validationResult);
                break;
            case SCAN_PASSPORT:
                dataRepository.setIdScanResult(scanResult);
                publishResult(frontResultSubject, scanResult, false);
                break;
            default:
                break;
        }
    }

    /**
     * Publishes the scan with status 9 for the ID and passport phases. The document phase is
     * instead marked EMULATOR_DETECTED and gets a dummy OCR entry before the view receives it.
     */
    private void resetScanStatus() {
        switch (phase) {
            case SCAN_ID_BACK:
                scanResult.scanStatus = 9;
                PublishSubject<IdScanResult> backResultObservable = backResultSubject;
                publishResult(backResultObservable, scanResult, false);
                break;
            case SCAN_PASSPORT:
                scanResult.scanStatus = 9;
                PublishSubject<IdScanResult> passportResultObservable = frontResultSubject;
                publishResult(passportResultObservable, scanResult, false);
                break;
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.EMULATOR_DETECTED;
                IncodeWelcome.getInstance().getOcrDataSubject().onNext(IncodeWelcome.OCRData.createDummy());
                view.onValidationResult(validationResult);
                break;
            case SCAN_ID_FRONT:
                scanResult.scanStatus = 9;
                PublishSubject<IdScanResult> frontResultObservable = frontResultSubject;
                publishResult(frontResultObservable, scanResult, scanStep == IdScan.ScanStep.BOTH);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the picked image into the phase's image file and decodes it scaled to fit 1440 by
     * 1920. If decoding gives null, a placeholder drawable is used. The bitmap goes to the display
     * subject first and then to the upload path.
     */
    private void decodeImageFromUri(Uri uri) throws IOException {
        FileUtils.writeBytesToFile(FileUtils.readAllBytes(view.getActivity().getContentResolver().openInputStream(uri)), imageFile);

        Bitmap currentBitmap = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(imageFile, 1440, 1920);
        if (currentBitmap == null) {
            currentBitmap = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), DrawableRes.placeholderImage);
        }

        backBitmapSubject.onNext(currentBitmap);
        bitmapSubject.onNext(currentBitmap);
    }

    /**
     * Shows the given value as progress; the subscription is not read.
     */
    private void showCaptureProgress(int progress, Disposable subscription) {
        view.updateProgress(progress);
    }

    /**
     * Grabs the frames the view has and runs processFrame on each on the calling thread, so a
     * recognizer failure is thrown to the caller.
     */
    public void captureFrame() {
        int length = TextUtils.getCapsMode("", 0, 0) + 23;
        char key = (char) (33622 - Color.red(0));
        int offset = 146 - View.resolveSizeAndState(0, 0, 0);
        Object[] decrypted = new Object[1];
        decryptString(length, key, offset, decrypted);
        Timber.w(((String) decrypted[0]).intern());
        view.capturePreviewFrame().forEach(bitmap -> processFrame(bitmap));
    }

    private void displayBitmap(Bitmap bitmap) {
        view.showBitmap(bitmap);
    }

    /**
     * Called from the static initializer before any string is rebuilt.
     */
    static void initConstants() {
        EMPTY_BYTES = new byte[]{36, -21, 46, -73};
        INITIAL_STATE = 255;
    }

    /**
     * Maps the phase to the screen name sent with detection events; a phase not listed maps to
     * VALIDATION.
     */
    private ScreenName getScanName() {
        switch (getPhase()) {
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
     * Replaces any running timeout. After 60 seconds without a detection, onTimeoutTick switches
     * the screen to manual capture.
     */
    private void startTimeout() {
        disposeCaptureSubscription();
        captureSubscription = Observable
                .timer(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onTimeoutTick(tick), Timber::e);
    }

    /**
     * A missing extra means the front of an ID.
     */
    public static ValidationPhase getValidationPhase(Intent intent) {
        ValidationPhase phase = (ValidationPhase) intent.getSerializableExtra(validationPhaseKey());
        if (phase == null) {
            return ValidationPhase.SCAN_ID_FRONT;
        }
        return phase;
    }

    /** Puts the phase under the key getValidationPhase reads. */
    public static void putValidationPhase(Intent intent, ValidationPhase phase) {
        intent.putExtra(validationPhaseKey(), phase);
    }

    /** Puts the ID category under the key initFromIntent reads. */
    public static void putIdCategory(Intent intent, IdCategory idCategory) {
        intent.putExtra(idCategoryKey(), idCategory);
    }

    /**
     * The key is rebuilt on every call; interning lets repeated calls share one String.
     */
    private static String idCategoryKey() {
        Object[] categoryKey = new Object[1];
        decryptString(14 - android.os.Process.getGidForName(""), (char) View.MeasureSpec.getSize(0), (android.os.Process.myPid() >> 22) + 2, categoryKey);
        return ((String) categoryKey[0]).intern();
    }

    private static String validationPhaseKey() {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length = 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char key = (char) (23102 - View.resolveSizeAndState(0, 0, 0));
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 485;
        Object[] decrypted = new Object[1];
        decryptString(length, key, offset, decrypted);
        return ((String) decrypted[0]).intern();
    }

    /**
     * Sets and shows any state except PREVIOUS. PREVIOUS means going back: a detected state
     * returns to its scan state, and for example ID_BACK_DETECTED becomes SCAN_ID_BACK. Any other
     * current state is kept and shown to the view again.
     */
    private void setValidationState(ValidationState state) {
        int probe = guardCounter + 15;
        guardState = probe % 128;
        if ((probe % 2 == 0 ? 1 : 92) != 1) {
            if ((state == ValidationState.PREVIOUS ? 0 : 1) == 1) {
                this.state = state;
                view.setState(this.state);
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
                view.setState(this.state);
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
                this.state = ValidationState.SCAN_PASSPORT;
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
        view.setState(this.state);
    }

    /**
     * Stores the saved image on the result for the phase: the document phase keeps only the path,
     * the ID and passport phases keep the base64 image and the path, and any other phase logs a
     * rebuilt error message instead.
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
            decryptString(length, key, offset, out);
            Timber.e(((String) out[0]).intern());
            return;
        }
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
     * Tells the view the detection timer has run out; the tick count is not read.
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
     * Fires the detected event for the side being scanned. When the phase's text flag is off, any
     * detection counts; when it is on, the side must match the rebuilt string. Phases other than
     * the ID front and back do nothing.
     */
    private void onTextDetected(String text) {
        boolean frontPhase = ValidationPhase.SCAN_ID_FRONT.equals(phase);
        int skip = 5;
        int match = 0;
        if (frontPhase) {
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
            int probe = guardCounter + 5;
            guardState = probe % 128;
            int parity = probe % 2;
            // The detected text is compared with a protected constant.
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char key = (char) TextUtils.indexOf("", "", 0);
            int offset = 137 - Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decryptString(length, key, offset, out);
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
            if (backTextRequired) {
                int probe = guardCounter + 15;
                guardState = probe % 128;
                // Both branches compare the detected side with a rebuilt string; the counter's
                // parity only chooses the arguments used to rebuild it.
                if ((probe % 2 == 0 ? 1 : 0) != 1) {
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 3;
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    int offset = android.os.Process.getGidForName("") + 143;
                    Object[] out = new Object[1];
                    decryptString(length, key, offset, out);
                    if ((text.equalsIgnoreCase(((String) out[0]).intern()) ? 67 : skip) != 67) {
                        return;
                    }
                } else {
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = 5 >> (timeout < 1L ? -1 : timeout == 1L ? 0 : 1);
                    char key = (char) (-1 - TextUtils.lastIndexOf("", 'U', 0));
                    int offset = 27565 << android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    decryptString(length, key, offset, out);
                    if ((!text.equalsIgnoreCase(((String) out[0]).intern()) ? 1 : match) == 1) {
                        return;
                    }
                }
            }
            onIdDetected(Event.BACK_ID_DETECTED);
        }
    }

    /**
     * Disposes the 60-second timeout; the error itself is not logged or shown here.
     */
    private void onSessionError(Throwable throwable) {
        int probe = guardCounter + 89;
        guardState = probe % 128;
        int marker = probe % 2 == 0 ? 11 : 46;
        disposeCaptureSubscription();
        if (marker != 46) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reads the maximum retries from the SDK config each time, so config changes take effect on
     * the next call. clearCaptured reads it as seconds, clearDetection divides it by 2.5, and
     * initFromIntent tests it for a value above 0.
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

    /**
     * Displays frames from backBitmapSubject on the main thread; display errors are only logged.
     */
    private void subscribeFrames() {
        int probe = guardState + 51;
        guardCounter = probe % 128;
        if ((probe % 2 != 0 ? 62 : 30) != 30) {
            analysisSubscriptions.add(backBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::displayBitmap, Timber::e));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            analysisSubscriptions.add(backBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::displayBitmap, Timber::e));
        }
    }

    /**
     * Builds the document upload. The content type comes from the ContentResolver for a content
     * URI and otherwise from a rebuilt default.
     */
    private Observable<Boolean> createUploadRequest(DocumentType documentType, File imageFile, ProgressSink.WriteListener listener, int referenceId) {
        int probe = guardState + 107;
        guardCounter = probe % 128;
        int parity = probe % 2;
        String contentType;
        if ((isContentUri() ? 23 : 84) != 84) {
            int next = guardState + 35;
            guardCounter = next % 128;
            int nextParity = next % 2;
            contentType = view.getActivity().getContentResolver().getType(imageUri);
        } else {
            // Falls back to a protected default content type.
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char key = (char) TextUtils.getOffsetBefore("", 0);
            int offset = 475 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out = new Object[1];
            decryptString(length, key, offset, out);
            contentType = ((String) out[0]).intern();
            int next = guardCounter + 9;
            guardState = next % 128;
            int nextParity = next % 2;
        }

        // The path is set before the upload, so it stays on the result even when the upload fails.
        validationResult.documentPath = imageFile.getPath();
        // Errors go through onRequestError, which counts attempts. The repository stream's
        // scheduler is switched before the success handler runs, and the result is delivered on
        // the scheduler from AndroidSchedulers.mainThread().
        Observable request = dataRepository.uploadDocumentImage(documentType, imageFile, contentType, listener, referenceId)
                .observeOn(Schedulers.io())
                .flatMap(success -> resultForType(documentType, success))
                .onErrorResumeNext((Function<Throwable, ObservableSource>) this::onRequestError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        int tail = guardCounter + 11;
        guardState = tail % 128;
        int tailParity = tail % 2;
        return request;
    }

    /**
     * Runs the capture timer for the UX mode's duration in seconds; a duration of 3 gives 3000 ms.
     * The progress shown at subscribe time is that millisecond value. doOnTerminate calls
     * showError when the timer completes as well as when it fails.
     */
    private void startTimer() {
        int probe = guardState + 89;
        guardCounter = probe % 128;
        int parity = probe % 2;
        int durationMillis = getAutocaptureUXMode().getDuration() * 1000;
        disposables.add(Observable
                .timer(durationMillis, TimeUnit.MILLISECONDS)
                .doOnSubscribe(subscription -> showCaptureProgress(durationMillis, subscription))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(view::showError)
                .subscribe(this::onTimeoutTick, this::onError));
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
     * Builds the back-of-ID upload. The image path, its base64 form and the category are recorded
     * first, with SECOND when the flag is set and FIRST otherwise. The response is copied onto the
     * scan result without the quality checks used for the front, and failures go to
     * handleCaptureError.
     */
    private Observable<Boolean> submitDocument(File imageFile, ProgressSink.WriteListener listener, int referenceId, boolean waitForId) {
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
        Observable request = dataRepository.uploadFile(imageFile, listener, referenceId, waitForId)
                .doOnNext(this::applyScanResult)
                .onErrorResumeNext((Function<Throwable, ObservableSource<DocumentResponse>>) error -> handleCaptureError(waitForId, error))
                .map(this::processResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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
     * Counts document upload failures. Below maxAttempts the error is passed on unchanged. At the
     * limit, for example on the third failure with maxAttempts 3, an empty OCR result is stored
     * and an ErrorCodeException with its default code is emitted.
     */
    private ObservableSource onRequestError(Throwable throwable) {
        int probe = guardState + 105;
        guardCounter = probe % 128;
        int parity = probe % 2;
        if (++uploadAttemptCount >= maxAttempts) {
            IncodeWelcome.getInstance().getResultRepository().setOcrData(IncodeWelcome.OCRData.createEmpty());
            Observable error = Observable.error(new ErrorCodeException());
            int tail = guardState + 55;
            guardCounter = tail % 128;
            int tailParity = tail % 2;
            return error;
        }
        return Observable.error(throwable);
    }

    /**
     * Ends the upload display and passes the flag through unchanged.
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

    /**
     * Returns the preview size chosen by the base class for the flag.
     */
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

    /**
     * Delegates to the base class quality check with a threshold of 350.
     */
    @Override
    public boolean isFrameUsable(Bitmap bitmap) {
        int probe = guardCounter + 77;
        guardState = probe % 128;
        int marker = probe % 2 == 0 ? 65 : 42;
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

    /**
     * The mode comes from the intent extra read in initFromIntent and is null until then;
     * startTimer reads its duration.
     */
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

    /**
     * Remaining back-side attempts, never below 0; with maxAttempts 3 and 5 failures it returns 0.
     */
    public int getBackFailureCount() {
        int probe = guardCounter + 69;
        guardState = probe % 128;
        int parity = probe % 2;
        int remaining = Math.max(maxAttempts - failedAttemptCount, 0);
        int tail = guardState + 25;
        guardCounter = tail % 128;
        int tailParity = tail % 2;
        return remaining;
    }

    /**
     * Deletes the protected bitmaps under both keys and disposes every subscription in both
     * composites before the base class tears down.
     */
    @Override
    public void onDestroy() {
        int probe = guardState + 113;
        guardCounter = probe % 128;
        if ((probe % 2 != 0 ? 18 : 94) != 94) {
            BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
            BitmapUtils.deleteMemoryLeakProtectedBitmap(tag);
            disposables.clear();
            analysisSubscriptions.clear();
            super.onDestroy();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
            BitmapUtils.deleteMemoryLeakProtectedBitmap(tag);
            disposables.clear();
            analysisSubscriptions.clear();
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

    /**
     * Every error is logged. A NoConnectivityException also shows a long toast with the
     * no-connectivity message, which needs the view's context.
     */
    @Override
    public void onError(Throwable e) {
        int base = guardState;
        int probe = base + 29;
        guardCounter = probe % 128;
        if (probe % 2 != 0) {
            boolean noConnectivity = e instanceof NoConnectivityException;
            int flag;
            try {
                int zero = 73 / 0;
                flag = noConnectivity ? 1 : 0;
            } catch (Throwable error) {
                throw error;
            }
            if (flag == 0) {
                Timber.e(e);
                return;
            }
        } else if ((e instanceof NoConnectivityException ? 80 : 49) == 49) {
            Timber.e(e);
            return;
        }
        base += 21;
        guardCounter = base % 128;
        if (base % 2 != 0) {}
        Toast.makeText(view.getContext(), ResourceIdsGroupI.noConnectivityError, Toast.LENGTH_LONG).show();
        Timber.e(e);
    }

    /**
     * Subscribes to both subjects again, since onDestroy or an earlier reset may have cleared
     * them. With auto capture on, it arms the next onCaptureStarted to start capturing.
     */
    @Override
    public void onResume() {
        int probe = guardCounter + 117;
        guardState = probe % 128;
        int parity = probe % 2;
        super.onResume();
        resetSubscriptions();
        subscribeFrames();
        if ((autoCaptureEnabled ? 13 : 70) != 70) {
            int next = guardCounter + 19;
            guardState = next % 128;
            captureStartPending = true;
        }
    }

    /**
     * Moves each frame to the io scheduler; failures go to onError instead of crashing the camera
     * callback.
     */
    @Override
    public void onFrame(Bitmap bitmap) {
        int probe = guardState + 65;
        guardCounter = probe % 128;
        int marker = probe % 2 != 0 ? 15 : 66;
        int zeroFlag = 0;
        if (marker != 66) {
            disposables.add(Completable.fromAction(() -> processCapturedBitmap(bitmap))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, this::onError));
            try {
                int zero = 33 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            disposables.add(Completable.fromAction(() -> processCapturedBitmap(bitmap))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, this::onError));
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

    /**
     * After the base class, starts a capture only if onResume armed it, and clears the flag first
     * so it happens once.
     */
    @Override
    public void onCaptureStarted() {
        int probe = guardState + 59;
        guardCounter = probe % 128;
        int marker = probe % 2 != 0 ? 0 : 1;
        super.onCaptureStarted();
        if (marker != 0) {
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
        captureStartPending = false;
        startCapture();
        int tail = guardCounter + 123;
        guardState = tail % 128;
        int parity = tail % 2;
    }

    /**
     * The runnable is what advanceState and ValidationResultConsumer run.
     */
    @Override
    public Observable<Object> processFrames(Observable<Bitmap> stream, Runnable runnable) {
        int probe = guardCounter + 45;
        guardState = probe % 128;
        int parity = probe % 2;
        // The order matters. Each bitmap is validated first, then moved to the scheduler from
        // AndroidSchedulers.mainThread() before advanceState and ValidationResultConsumer see the snapshot. The same
        // runnable is handed to both.
        Observable validated = stream
                .map(this::validateFrame)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(snapshot -> advanceState(runnable, snapshot))
                .map(new ValidationResultConsumer(this, runnable));
        int tail = guardCounter + 37;
        guardState = tail % 128;
        int tailParity = tail % 2;
        return validated;
    }

    /**
     * The document type chosen by setValidationPhase for the current phase.
     */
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

    /**
     * Sets the accepted ID width band from the laid-out width. With width 1080 and densityScale
     * 1.0, an ID box must be between 648 and 1026 pixels wide to pass validateFrame.
     */
    @Override
    public void onFrameLayout(int surfaceWidth, int surfaceHeight, int width, int height, CameraUtils.CaptureSettingsValue captureSettings, int rotationDegrees) {
        super.onFrameLayout(surfaceWidth, surfaceHeight, width, height, captureSettings, rotationDegrees);
        float scale = densityScale;
        minIdWidth = (int) (width * scale * 0.6f);
        maxIdWidth = (int) (width * scale * 0.95f);
    }

    /**
     * True only in the document phase.
     */
    @Override
    public boolean isDocumentScanPhase(){
        return phase == ValidationPhase.SCAN_DOCUMENT;
    }

    /**
     * Remaining front or passport attempts, never below 0; with maxAttempts 3 and attemptCount 1
     * it returns 2.
     */
    public int getFrontFailureCount() {
        return Math.max(maxAttempts - attemptCount, 0);
    }

    /**
     * Stops the retry timer and processing first. A detected ID or passport starts the capture
     * timer; any other state restarts detection.
     */
    @Override
    public void onCaptureRequested() {
        disposeRetry();
        if (state == ValidationState.ID_FRONT_DETECTED || state == ValidationState.ID_BACK_DETECTED || state == ValidationState.PASSPORT_DETECTED) {
            startTimer();
        } else {
            startDetection();
        }
    }

    /**
     * Clearing first keeps repeated calls from adding duplicate subscribers to either subject.
     */
    public void resetSubscriptions() {
        analysisSubscriptions.clear();
        subscribeToBitmaps();
        subscribeFrames();
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public IdScan.IdType getIdType() {
        return idType;
    }

    /**
     * Turns processing on. The 60-second timeout starts only while the first frame is still
     * awaited.
     */
    public void startDetection() {
        detectionActive = true;
        setProcessingEnabled(true);
        if (isAwaitingFirstFrame()) {
            startTimeout();
        }
    }

    /**
     * Turns off frame processing without touching any running timer.
     */
    public void stopDetection() {
        detectionActive = false;
        setProcessingEnabled(false);
    }

    /**
     * Publishes the current result as it stands. ID and passport results go to their subjects with
     * no status change. The document result is marked USER_CANCELLED, and in fast mode the OCR
     * listener receives an empty entry first.
     */
    public void emitResult() {
        switch (phase) {
            case SCAN_ID_FRONT:
                dataRepository.setIdScanResult(scanResult);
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
                return;
        }
        validationResult.resultCode = ResultCode.USER_CANCELLED;
        if (fastMode) {
            IncodeWelcome.getInstance().getOcrDataListener().onOcrData(IncodeWelcome.OCRData.createEmpty());
        }
        view.onValidationResult(validationResult);
    }

    /**
     * Stores the saved image on the result before publishing, so completeScan sends a result that
     * carries its image.
     */
    public void saveAndFinishScan() {
        saveImage(imageFile);
        completeScan();
    }

    /**
     * Read by startDetection to decide whether the 60-second timeout starts.
     */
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

    /**
     * Sets only the phase, without the per-phase reset that setValidationPhase performs.
     */
    public void setPhase(ValidationPhase phase) {
        this.phase = phase;
    }

    /**
     * Also turns processing off, so cancelling the retry stops frame handling until startDetection
     * turns it on again.
     */
    public void disposeRetry() {
        setProcessingEnabled(false);
        if (retryDisposable != null) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
    }

    /**
     * Clears the reference after disposing, so a second call does nothing.
     */
    public void disposeCaptureSubscription() {
        if (captureSubscription != null) {
            captureSubscription.dispose();
            captureSubscription = null;
        }
    }

    /**
     * Stores the image for the phase without publishing the result.
     */
    public void persistImage() {
        saveImage(imageFile);
    }

    /**
     * Adds a rebuilt tag to the list and switches to manual capture, which sends the list with its
     * event.
     */
    public void addManualCaptureTag() {
        // The tag value is stored encrypted
        float distance = PointF.length(0.0F, 0.0F);
        char tagSeed = (char) (19323 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
        Object[] tag = new Object[1];
        decryptString(TextUtils.indexOf("", "") + 8, tagSeed, 128 - (byte) KeyEvent.getModifierMetaStateMask(), tag);
        manualCaptureTags.add(((String) tag[0]).intern());
        switchToManualCapture();
    }

    /**
     * Must run before frames are handled, since it creates scanResult and validationResult, which
     * later steps write to without null checks. Each intent key is rebuilt by decryptString.
     * imageUri is read before setValidationPhase because the document phase loads the picked image
     * when one was given.
     */
    public void initFromIntent(Intent intent) {
        scanResult = new IdScanResult();
        validationResult = new DocumentValidationResult(ResultCode.ERROR);
        imageUri = IntentUtils.getParcelableUriExtra(view.getActivity().getIntent());
        if (imageUri != null) {
            isCapturing = true;
        }

        // Extra keys are stored encrypted
        idCategory = (IdCategory) intent.getSerializableExtra(idCategoryKey());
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

        // This test reads the phase set by any earlier setPhase or setValidationPhase call; the
        // phase from this intent is applied only below. On a first call the field is null, so the
        // retry-limit branch runs.
        if (ValidationPhase.SCAN_DOCUMENT.equals(phase)) {
            setAwaitingFirstFrame(false);
        } else {
            setAwaitingFirstFrame(getRetryLimit() > 0);
        }

        // The phase is applied before the subscriptions and detection start, so the first frames
        // use the right states and image file.
        setValidationPhase(getValidationPhase(intent));
        resetSubscriptions();
        startDetection();
        // The limits are read after detection starts; attempt counters and the crop offset start
        // again from 0 for each intent.
        maxAttempts = IncodeWelcome.getInstance().getConfig().getMaxAttempts();
        attemptCount = 0;
        captureAttemptCount = 0;
        cropTop = 0;
    }

    /**
     * Resets the per-phase state: a new tag list, no previous state, the document type and its
     * image file, then the phase's first screen state. The document type must be set here, because
     * imageFile is resolved from it straight after the first switch.
     */
    public void setValidationPhase(ValidationPhase validationPhase) {
        this.phase = validationPhase;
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
                break;
        }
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
                // A picked image replaces the camera: it is loaded in the background and its
                // bitmap goes straight to the upload path.
                if (imageUri != null) {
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
     * The upload is over, whatever its outcome: processing stops and the progress is hidden.
     */
    private void finishUpload() {
        isProcessing = false;
        view.hideProgress();
    }

    /**
     * True once a capture has been written to this phase's image file.
     */
    private boolean hasSavedImage() {
        return imageFile != null && imageFile.exists();
    }

    /**
     * Only the back of an ID carries the barcode that is checked for readability.
     */
    private boolean isBarcodeCheckSkipped() {
        return !ValidationPhase.SCAN_ID_BACK.equals(phase);
    }

    /**
     * True when the picked image is a content URI, whose type the ContentResolver knows.
     */
    private boolean isContentUri() {
        return imageUri != null && ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme());
    }

    /**
     * Whether the user is already registered, which shows the ID front overlay on a second side.
     */
    public Boolean getRegisteredFlag() {
        return dataRepository.isRegistered();
    }

    /**
     * Declares a generic throwable type, so the caller can throw a checked exception without
     * declaring or wrapping it; the return type lets call sites write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
