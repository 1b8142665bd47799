/*
 * Runs the back-of-ID step of a video selfie flow. A capture kit arrives from an observable, and
 * processFrame then turns each camera frame into a ValidationState. Once a frame passes every
 * check, it is saved to the repository's back image file and the step counts as finished. start
 * shows the guide and document preview and arms a two-second timer that enables canRetry; execute
 * deletes the protected bitmaps, clears subscriptions and hides the overlay before calling back.
 * States from onInput are collected without consecutive repeats for attach to send, onData maps a
 * state to on-screen feedback, and the processing flag carries between frames to tell the kit
 * whether a frame starts a new attempt. Several log texts, a file name argument and a side label
 * are built at run time by the static helpers at the end.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeCursor;
import com.guard.strings.DecodeState;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.ImageProcessingKit;
import com.telrofen.recogkitandroid.ImageProcessingKitInvalidInputException;
import com.telrofen.recogkitandroid.ImageProcessingKitProcessException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import com.telrofen.welcome_sdk.ui.camera.id_validation.IdValidationStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.IdCaptureStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class IdBackCaptureController extends BasePresenter {
    private final WelcomeDataRepository repository;
    private final SelfieView view;
    /**
     * Holds the capture-kit subscription and every timer armed by start; execute clears them all
     * at once, which also disposes anything still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Key under which processFrame registers its frame bitmap with BitmapUtils; execute deletes
     * the bitmap stored under this key.
     */
    private final String className = IdBackCaptureController.class.getName();
    /**
     * Second bitmap key, made of the class name plus a suffix built by decodeChars in the
     * constructor; execute deletes whatever is stored under it too.
     */
    private final String decodedName;
    /**
     * Stays null until the observable passed to the constructor emits; processFrame calls it
     * directly, so frames are expected only after it has been set.
     */
    private IdCaptureKitAndroid captureKit;
    /**
     * Set only after a frame has been saved to the back image file; isFinished reports it.
     */
    private boolean idCaptured;
    private boolean checkFrontBack;
    /**
     * Tells the next captureKit.captureId call whether the frame continues an attempt. It is reset
     * to false after a dark frame and after each capture call, and set to true only once a frame
     * passes the class, blur, glare and side checks.
     */
    private boolean processing;
    /**
     * Event names in the order their states arrived, with consecutive repeats removed; attach
     * sends the whole list.
     */
    private ArrayList<String> stateMessages;
    /**
     * The last state that produced a message, used by addValidationState to drop immediate
     * repeats.
     */
    private ValidationState lastState;
    /**
     * Set by the timer that start arms; nothing in this class resets it, so canRetry stays true
     * after the first expiry.
     */
    private boolean timedOut;
    /**
     * True when screenId equals the value of CameraFacing.BACK; only then does processFrame check
     * blur.
     */
    private final boolean isBackCamera;

    public IdBackCaptureController(SelfieView view,
                                   WelcomeDataRepository repository,
                                   Observable<IdCaptureKitAndroid> idCaptureKitObservable,
                                   boolean checkFrontBack,
                                   int screenId) {
        // screenId also decides isBackCamera below.
        super(screenId);
        String prefix = IdBackCaptureController.class.getName();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] suffix = new Object[1];
        // Fills suffix[0] through decodeChars; the mask and shift arguments are computed from
        // platform calls rather than written as constants.
        decodeChars((char) (TextUtils.lastIndexOf("", '0', 0) + 50099), "", "", "",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, suffix);
        this.decodedName = prefix + ((String) suffix[0]).intern();
        this.view = view;
        this.repository = repository;
        this.checkFrontBack = checkFrontBack;
        this.isBackCamera = CameraFacing.BACK.getCameraFacing() == screenId;
        stateMessages = new ArrayList<>();

        // The kit arrives asynchronously and is stored by setCaptureKit; on an error it is only
        // logged and captureKit stays null.
        disposables.add(
                idCaptureKitObservable.subscribe(
                        this::setCaptureKit,
                        IdBackCaptureController::logError
                )
        );
    }

    private void setCaptureKit(IdCaptureKitAndroid captureKit) {
        this.captureKit = captureKit;
    }

    private void updateCaptureState(boolean visible) {
        view.setGuideVisible(visible, getId());
    }

    private void markTimedOut(Long timestamp) {
        timedOut = true;
    }

    private void startIdCapture(boolean hideOverlay) {
        view.showDocumentPreview(IdScan.IdType.ID, hideOverlay, getId());
    }


    private void updateIdState(IdCaptureStep state, IdValidationStep errorState) {
        view.showDocumentInstruction(IdScan.IdType.ID, state, getId());
        view.showFaceFeedback(errorState, getId());
    }

    private static void logError(Throwable e) {
        Timber.e(e);
    }

    /**
     * Handle validation state and display the result of classification validation to the user
     * @param state RecogKit classification validation result
     */
    public void handleValidationState(ValidationState state) {
        // Only these five states change the screen, each with the ID_BACK_CAPTURE instruction plus
        // a matching feedback step; any other state, such as DETECTION_EMPTY or ID_BACK_DETECTED,
        // leaves the view as it is.
        switch (state) {
            case ID_PROCESSING_TOO_DARK:
                updateIdState(IdCaptureStep.ID_BACK_CAPTURE, IdValidationStep.TOO_DARK);
                break;
            case ID_PROCESSING_BLURRED:
                updateIdState(IdCaptureStep.ID_BACK_CAPTURE, IdValidationStep.BLURRED);
                break;
            case ID_PROCESSING_GLARE_DETECTED:
                updateIdState(IdCaptureStep.ID_BACK_CAPTURE, IdValidationStep.GLARE);
                break;
            case ID_BACK_FRONT_ID_DETECTED:
                updateIdState(IdCaptureStep.ID_BACK_CAPTURE, IdValidationStep.FRONT_SIDE);
                break;
            case ID_PROCESSING_TOO_SMALL_ID_DETECTED:
                updateIdState(IdCaptureStep.ID_BACK_CAPTURE, IdValidationStep.TOO_SMALL);
                break;
        }
    }

    @Override
    public void onInput(Object param) {
        // Any non-ValidationState object fails this cast with ClassCastException; null passes the
        // cast and addValidationState ignores it.
        ValidationState validationState = (ValidationState) param;
        addValidationState(validationState);
    }

    /**
     * Override to release all resources when capturing is done
     * @param onReleased listener to be called when the resources are released
     */
    @Override
    public void execute(Runnable onReleased) {
        // The bitmaps go first, then the subscriptions, so a timer still pending cannot set
        // timedOut after release. The preview and guide are then hidden, and the callback runs
        // last, once everything is released.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
        BitmapUtils.deleteMemoryLeakProtectedBitmap(decodedName);
        disposables.clear();
        startIdCapture(false);
        updateCaptureState(false);
        onReleased.run();
    }

    /**
     * Try captures ID from the passed frame
     *
     * @param frame The video frame
     * @param documentBounds Bounds of a document on the frame
     * @return FaceResult with the result of processing
     */
    @Override
    public FaceResult<Void, ValidationState> processFrame(Bitmap frame, FloatRect documentBounds) {
        try {
            final Rect documentRect = documentBounds.toRect();
            final Bitmap refinedFrame;
            final boolean cropped;
            // Crops to the document only when both sides reach 384 pixels. For example, a 400x390
            // rect is cropped, while a 500x300 rect keeps the whole frame. The cropped flag later
            // raises the minimum document width from half to 80 percent of the frame.
            if (documentRect.width() >= 384 && documentRect.height() >= 384) {
                refinedFrame = BitmapUtils.cropToRect(frame, documentRect);
                cropped = true;
            } else {
                refinedFrame = frame;
                cropped = false;
            }
            // Obtained through BitmapUtils under the className key, the same key execute later
            // deletes.
            final Bitmap normalizedFrame = BitmapUtils.getMemoryLeakProtectedBitmap(refinedFrame, className);
            // Dark frames never reach the kit. Resetting processing makes the next frame count as
            // a new attempt.
            if (isTooDark(normalizedFrame)) {
                Object[] message = new Object[1];
                decodeChars((char) (62680 - TextUtils.lastIndexOf("", '0', 0, 0)), "", "", "",
                        View.resolveSizeAndState(0, 0, 0), message);
                Timber.d(((String) message[0]).intern());
                processing = false;
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_TOO_DARK);
            }
            //classify and analyze document
            IdCaptureKitAndroid.Result result = captureKit.captureId(normalizedFrame, !processing, true);
            // Reset immediately after the call, so every early return below leaves the next frame
            // marked as a new attempt; only the path that passes all checks sets it back to true.
            processing = false;
            //check document classification
            if (result.cls < 0.98F) {
                Object[] message = new Object[1];
                decodeChars((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "", "",
                        TextUtils.getOffsetAfter("", 0), message);
                Timber.d(((String) message[0]).intern(), result.cls);
                return FaceResult.withExtra(ValidationState.DETECTION_EMPTY);
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] message = new Object[1];
                decodeChars((char) (android.os.Process.myPid() >> 22), "", "", "",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, message);
                Timber.d(((String) message[0]).intern(), result.cls);
            }
            //check document blur and glare
            if (isBackCamera) {
                if (result.blur > IncodeWelcome.getInstance().getConfig().getBlurThreshold()) {
                    Object[] message = new Object[1];
                    decodeChars((char) (ViewConfiguration.getTapTimeout() >> 16), "", "", "",
                            -1 - MotionEvent.axisFromString(""), message);
                    Timber.d(((String) message[0]).intern(), result.blur);
                    return FaceResult.withExtra(ValidationState.ID_PROCESSING_BLURRED);
                }
            }
            // Glare is checked for either camera, with the same strictly-greater rule against its
            // own configured threshold.
            if (result.glare > IncodeWelcome.getInstance().getConfig().getGlareThreshold()) {
                Object[] message = new Object[1];
                decodeStringWithKey("", 57220 - MotionEvent.axisFromString(""), message);
                Timber.d(((String) message[0]).intern(), result.glare);
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_GLARE_DETECTED);
            }
            //check id side (front/back)
            if (checkFrontBack) {
                if (isWrongSide(result)) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] message = new Object[1];
                    decodeChars((char) Color.blue(0), "", "", "",
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 678333224, message);
                    Timber.d(((String) message[0]).intern());
                    return FaceResult.withExtra(ValidationState.ID_BACK_FRONT_ID_DETECTED);
                }
            }
            // the next capture call skips the first-frame flag
            processing = true;
            // The kit classified the document but returned no corners. CLASSIFICATION_OK is
            // returned with processing left true, so the next frame continues the same attempt.
            if (result.quad == null || result.quad.length == 0) {
                //document not detected
                Object[] message = new Object[1];
                decodeChars((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "", "",
                        1728407254 - TextUtils.indexOf("", '0'), message);
                Timber.d(((String) message[0]).intern());
                return FaceResult.withExtra(ValidationState.ID_PROCESSING_CLASSIFICATION_OK);
            }
            //document detected
            Object[] quadMessage = new Object[1];
            decodeStringWithKey("", 4481 - ExpandableListView.getPackedPositionGroup(0L), quadMessage);
            Timber.d(((String) quadMessage[0]).intern(), result.quad.length);
            // Turns the kit's corner quad into an axis-aligned Rect, which is logged and returned
            // with the final result.
            Rect detectedDocumentRect = RectUtils.quadToBounds(result);
            Object[] boundsMessage = new Object[1];
            decodeChars((char) (11136 - KeyEvent.normalizeMetaState(0)), "", "", "",
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 442323365, boundsMessage);
            Timber.d(((String) boundsMessage[0]).intern(), detectedDocumentRect);
            //only screen 0 checks the document size; a cropped frame needs a larger document
            if (getId() == 0) {
                final float idMinimalSize = cropped ? 0.8f : 0.5f;
                if (detectedDocumentRect.width() < normalizedFrame.getWidth() * idMinimalSize) {
                    Object[] message = new Object[1];
                    decodeStringWithKey("", TextUtils.indexOf("", "") + 40879, message);
                    Timber.d(((String) message[0]).intern());
                    return FaceResult.withExtra(ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED);
                }
            }
            // The frame is written with a name argument built by decodeChars. idCaptured is set
            // only after saveBitmapToFile returns, so isFinished turns true only once the file
            // write has completed.
            final File backImageFile = repository.getBackImageFile();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] imageName = new Object[1];
            decodeChars((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), "", "", "",
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), imageName);
            BitmapUtils.saveBitmapToFile(normalizedFrame, backImageFile, ((String) imageName[0]).intern());
            idCaptured = true;
            return FaceResult.of(null, detectedDocumentRect, ValidationState.ID_BACK_DETECTED);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            e.printStackTrace();
            return FaceResult.withExtra(ValidationState.DETECTION_EMPTY);
        }
    }

    @Override
    public boolean isFinished() {
        return idCaptured;
    }

    @Override
    public void attach(WelcomeDataRepository data) {
        // Sends every collected state message in one processing-states event.
        EventUtils.sendVideoSelfieProcessingEvent(data, Event.VIDEO_SELFIE_ID_BACK_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, stateMessages);
    }

    @Override
    public void accept(WelcomeDataRepository data) {
        // The back-detected event carries only the session id.
        final HashMap<String, Object> compressedParams = new HashMap<>();
        compressedParams.put(ConferenceParams.SESSION_ID.getKey(), data.getSessionId());
        EventUtils.sendEvent(data, Event.VIDEO_SELFIE_ID_BACK_DETECTED, Modules.VIDEO_ONBOARDING, compressedParams);
    }

    @Override
    public boolean canRetry() {
        // False until two seconds after start, when the timer fires.
        return timedOut;
    }

    @Override
    public void onData(Object validationState) {
        // Shares the cast and the switch with handleValidationState; a state outside its five
        // cases shows nothing.
        handleValidationState((ValidationState) validationState);
    }

    @Override
    public void stop() {
        // Puts the view back to the step's starting instruction and feedback.
        updateIdState(IdCaptureStep.ID_BACK_STARTED, IdValidationStep.ID_BACK_STARTED);
    }

    @Override
    public void start() {
        // Shows the capture instruction, opens the preview with the overlay hidden, and shows the
        // guide. Each call arms a further two-second timer, observed on the main thread, that sets
        // timedOut.
        updateIdState(IdCaptureStep.ID_BACK_CAPTURE, IdValidationStep.CAPTURE_STARTED);
        startIdCapture(true);
        updateCaptureState(true);
        disposables.add(
                Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::markTimedOut, Timber::e));

    }

    /** The ID steps' side check: true when the capture kit names the result's side as the one they turn away (its name is hidden). */
    static boolean isWrongSide(IdCaptureKitAndroid.Result result) {
        // side[0] receives the label from decodeChars, and result.side is compared with it
        // ignoring case.
        Object[] side = new Object[1];
        decodeChars((char) (58280 - TextUtils.indexOf("", '0', 0, 0)), "", "", "",
                AndroidCharacter.getMirror('0') - 1923392077, side);
        return result.side.equalsIgnoreCase(((String) side[0]).intern());
    }

    public void addValidationState(ValidationState validationState) {
        // Null is ignored without touching lastState.
        if (validationState == null) {
            return;
        }
        // Only a change from the last recorded state is considered, so A, A, B, A is recorded as
        // three messages: a, b, a.
        if (validationState != lastState) {
            String message = EventUtils.validationStateToEvent(validationState);
            // A state that maps to no event message is dropped without updating lastState, so A,
            // X, A with X unmapped yields one message for A.
            if (message != null) {
                lastState = validationState;
                stateMessages.add(message);
            }
        }
    }


    public boolean isTooDark(Bitmap frame) {
        // Without the full RecogKit, no frame is ever judged too dark.
        if (!RecogKitUtils.isFullRecogKitAvailable()) {
            return false;
        }
        try {
            // The brightness at the frame's center must reach 50. If measuring it fails, the frame
            // counts as dark, so processFrame rejects it.
            return ImageProcessingKit.getCenterBrightnessLevel(frame) < 50.0F;
        } catch (ImageProcessingKitInvalidInputException | ImageProcessingKitProcessException e) {
            Timber.e(e);
            return true;
        }
    }

    /**
     * Byte table read by decodeFromBytes; set by initKeyBytes when the class loads.
     */
    public static byte[] keyBytes = null;

    static {
        // Runs once at class load, before any decode helper can read keyBytes.
        initKeyBytes();
    }

    private static int seedA = 0;
    private static int seedB = 1;

    /**
     * keyInt, keyChar, keyLong and keyLong2 are XORed with fixed masks inside decodeChars and
     * decodeStringWithKey. Changing any of them changes every string those helpers produce.
     */
    private static int keyInt = 120914366;
    private static char keyChar = 446;
    private static long keyLong = -1746355332504221187L;
    private static long keyLong2 = 7703027510857478091L;

    /**
     * Produces out[0] from key, encoded and table. After editing copies of key and table with mask
     * and shift, each encoded character goes through four static methods loaded by reflection,
     * which read and update a DecodeState. The result then mixes key, table and the constants. Any
     * failure is rethrown unchecked through sneakyThrow.
     */
    private static void decodeChars(char mask, String key, String encoded, String table, int shift, Object[] out) {
        try {
            int counter = seedA + 17;
            int next = counter % 128;
            seedB = next;
            char[] tableChars;
            if (table != null) {
                next += 87;
                seedA = next % 128;
                tableChars = table.toCharArray();
            } else {
                tableChars = null;
            }
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            DecodeState decodeState = new DecodeState();
            // The key and table copies require non-null strings, a key of at least one character
            // and a table of at least three, because keyCopy[0] and tableCopy[2] are changed next.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The mask alters only the first key character and the shift only the third table
            // character, so different callers get different output from the same strings.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = encodedChars.length;
            char[] result = new char[length];
            decodeState.index = 0;
            while (decodeState.index < length) {
                Map<Integer, Object> cache;
                int tableIndex;
                try {
                    Object[] args = {decodeState};
                    cache = ReflectionCache.methodCache;
                    // Each reflective method is resolved once per integer id: a class from
                    // ReflectionCache.loadClass and a name from decodeFromBytes. It is then stored
                    // in the shared ReflectionCache.methodCache, and later characters and later
                    // calls reuse it.
                    Object method = cache.get(1778797213);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1251 - (KeyEvent.getMaxKeyCode() >> 16),
                                19 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte base = (byte) 3;
                        byte offset = (byte) (base - 3);
                        Object[] name = new Object[1];
                        decodeFromBytes(base, offset, offset, name);
                        method = type.getMethod((String) name[0], Object.class);
                        cache.put(1778797213, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; throwing the cause instead lets the underlying
                    // exception reach sneakyThrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {decodeState};
                    Object method = cache.get(319711181);
                    if (method == null) {
                        int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1215;
                        int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte base = (byte) keyBytes.length;
                        byte offset = (byte) (base - 4);
                        Object[] name = new Object[1];
                        decodeFromBytes(base, offset, offset, name);
                        method = type.getMethod((String) name[0], Object.class);
                        cache.put(319711181, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key character chosen by index modulo 4, times 32718, goes with the table
                // character to the third method, whose update of decodeState supplies the value
                // read further down.
                int product = keyCopy[decodeState.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = {decodeState, product, (int) tableChar};
                    Object method = cache.get(1851941350);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 448,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 26,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte base = (byte) 2;
                        byte offset = (byte) (base - 2);
                        Object[] name = new Object[1];
                        decodeFromBytes(base, offset, offset, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyProduct = keyCopy[keyIndex] * 32718;
                char nextTableChar = tableCopy[tableIndex];
                char mixed;
                try {
                    Object[] args = {keyProduct, (int) nextTableChar};
                    Object method = cache.get(1023029907);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 966,
                                View.getDefaultSize(0, 0) + 19,
                                (char) (46194 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                        byte base = (byte) 0;
                        byte offset = base;
                        Object[] name = new Object[1];
                        decodeFromBytes(base, offset, offset, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        cache.put(1023029907, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed character replaces the table entry and the state's value replaces the
                // key entry. Each later character therefore depends on every earlier one, so the
                // step order must not change.
                tableCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = decodeState.value;
                int index = decodeState.index;
                char encodedChar = encodedChars[index];
                // The output character XORs the updated key character and the encoded character
                // with three masked constants; the final char cast keeps only the low 16 bits.
                long mixedKey = keyCopy[keyIndex] ^ encodedChar ^ (keyLong ^ 0x4945ebb4073501beL);
                result[index] = (char) (int) ((int) (keyInt ^ 0x4945ebb4073501beL) ^ mixedKey
                        ^ (char) (int) (keyChar ^ 0x4945ebb4073501beL));
                // Advancing here, after the reflective calls, lets those calls see the index of
                // the character being processed.
                decodeState.index = index + 1;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works in two passes. The first computes one long per encoded character through a reflective
     * method given the character and a DecodeCursor holding key, XORs it with a masked constant,
     * and calls a second method that advances the cursor. The second pass narrows each long to a
     * char. Failures are rethrown unchecked.
     */
    private static void decodeStringWithKey(String encoded, int key, Object[] out) {
        try {
            int counter = seedA + 9;
            seedB = counter % 128;
            char[] chars;
            if (encoded != null) {
                chars = encoded.toCharArray();
                counter = seedB + 39;
                seedA = counter % 128;
            } else {
                chars = null;
            }
            DecodeCursor decodeCursor = new DecodeCursor();
            // The key travels inside the cursor, so the reflective methods read it from there
            // rather than as an argument.
            decodeCursor.key = key;
            int length = chars.length;
            long[] values = new long[length];
            decodeCursor.index = 0;
            counter = seedB + 51;
            seedA = counter % 128;
            while (decodeCursor.index < chars.length) {
                int cursorIndex = decodeCursor.index;
                counter = seedA + 105;
                seedB = counter % 128;
                char current = chars[cursorIndex];
                Map<Integer, Object> cache;
                long value;
                try {
                    Object[] args = {(int) current, decodeCursor, decodeCursor};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-32782552);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 160,
                                29 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (28335 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                        byte offset = (byte) 0;
                        Object[] name = new Object[1];
                        decodeFromBytes((byte) 6, offset, offset, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        cache.put(-32782552, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // keyLong2 is unmasked here the same way for every character, so only the
                // reflective result varies per position.
                values[cursorIndex] = value ^ (keyLong2 ^ 0xcad5a7237598fa90L);
                try {
                    Object[] args = {decodeCursor, decodeCursor};
                    Object method = cache.get(-1362531101);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 873,
                                16 - MotionEvent.axisFromString(""),
                                (char) (64635 - View.MeasureSpec.getMode(0)));
                        byte base = (byte) 5;
                        byte offset = (byte) (base - 5);
                        Object[] name = new Object[1];
                        decodeFromBytes(base, offset, offset, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1362531101, method);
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
            char[] stringResult = new char[length];
            // The first pass moved the cursor through the advancing method, so it is reset before
            // the same method walks it again.
            decodeCursor.index = 0;
            while (decodeCursor.index < chars.length) {
                int cursorIndex = decodeCursor.index;
                counter = seedB + 119;
                seedA = counter % 128;
                // The cast keeps only the low 16 bits of each long computed in the first pass.
                stringResult[cursorIndex] = (char) (int) values[cursorIndex];
                try {
                    Object[] args = {decodeCursor, decodeCursor};
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    // Uses the same id as the first pass, so the Method cached there is reused;
                    // the lookup branch runs only if the cache lacks it.
                    Object method = cache.get(-1362531101);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "", 0, 0) + 873;
                        int second = 17 - TextUtils.getOffsetAfter("", 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 64634));
                        byte base = (byte) 5;
                        byte offset = (byte) (base - 5);
                        Object[] name = new Object[1];
                        decodeFromBytes(base, offset, offset, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1362531101, method);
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
            out[0] = new String(stringResult);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - count*4 bytes. The first byte is 118 - base, and each later byte adds
     * the next table entry, read from position offset*2+4. With count 0 the length is 1, so one
     * byte is written and the table is never read.
     */
    private static void decodeFromBytes(short base, byte count, short offset, Object[] out) {
        int value = 118 - base;
        byte[] table = keyBytes;
        int position = offset * 2 + 4;
        int length = 1 - count * 4;
        byte[] bytes = new byte[length];
        int written;
        // With no table, the start value is recomputed from length and position, and the read
        // position moves one place ahead.
        if (table == null) {
            value = length + position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // This String constructor takes a high byte, here 0, so each char equals its byte
                // read as unsigned.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[position];
            position++;
            written = next;
            value += step;
        }
    }

    static void initKeyBytes() {
        // Assigns an empty table; calls with count 0 still work because they read no entries.
        keyBytes = new byte[]{};
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so a checked exception escapes without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end the branch.
        throw (T) thrown;
    }
}
