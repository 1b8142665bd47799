package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BarcodeUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;

import f.h.o.d;

import j.d.l_2;
import j.d.m_2;
import j.d.u.a;

import java.io.File;
import java.util.AbstractMap;

/**
 * Presenter for camera-based ID validation. Each camera frame is turned into a ValidationState,
 * and the most recent frame that passes every check is kept as the capture candidate.
 */
public class IdValidationPresenter extends CameraPresenter implements PreviewCallback {
    // Rolling counters updated along the control flow
    private static int bitmapCounter;
    private static int cycleIndex;
    private IdCaptureKitAndroid captureKit;
    private j.d.u.b detectionSubscription;
    private ValidationPhase phase;
    private IdScan.ScanStep scanStep;
    private IdScanResult scanResult;
    private static char[] charTable;
    public static final byte[] DEFAULT_BYTES = null;
    private static long cachedTimeMillis;
    private final ValidationView view;
    private final WelcomeDataRepository dataRepository;
    private j.d.b0.b<IntPair> eventSubject;
    /**
     * These subjects are read from the IncodeWelcome instance when fields are initialised, as is
     * fast mode in the constructor, so that instance must be set up before this presenter is
     * created.
     */
    private j.d.b0.b<IdScanResult> frontResultSubject = IncodeWelcome.getInstance().getFrontIdScanSubject();
    private j.d.b0.b<IdScanResult> backResultSubject = IncodeWelcome.getInstance().getBackIdScanSubject();
    private File imageFile;
    private Uri imageUri = null;
    private boolean backReady;
    private boolean frontReady;
    private boolean isCapturing = false;
    /**
     * Starts with no bitmap and a score of 0. validateFrame overwrites it with every frame that
     * passes all checks, without comparing against the previous score.
     */
    private d<Bitmap, Float> bestCandidate = new d<>(null, Float.valueOf(0.0f));
    private j.d.b0.b<Bitmap> bitmapSubject = j.d.b0.b.r0();
    private j.d.b0.b<Bitmap> backBitmapSubject = j.d.b0.b.r0();
    private a disposables = new a();
    private boolean awaitingFirstFrame = true;
    private final String tag;
    private a analysisSubscriptions = new a();
    /**
     * Both widths start at 0 and are compared as they stand. With the defaults, any detected ID
     * wider than 0 pixels is classified as too large.
     */
    private int minIdWidth = 0;
    private int maxIdWidth = 0;
    /**
     * The default is 750 ms. It drops to 0 when fast mode is on, and is decided once in the
     * constructor.
     */
    private long delayMillis = 750;
    private final boolean fastMode;

    /**
     * Pairs a frame with the state it was classified as. The state stays null for a frame that
     * passes every check.
     */
    public static class ValidationSnapshot {
        Bitmap bitmap;
        ValidationState state;
    }

    public IdValidationPresenter(WelcomeDataRepository dataRepository, j.d.b0.b<IntPair> eventSubject, l_2<IdCaptureKitAndroid> captureKitSingle, ValidationView view) {
        super(view, dataRepository);
        StringBuilder tagBuilder = new StringBuilder().append(IdValidationPresenter.class.getName());
        Object[] suffix = new Object[1];
        decryptString(2 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (View.resolveSizeAndState(0, 0, 0) + 32076), View.MeasureSpec.getSize(0), suffix);
        this.tag = tagBuilder.append(((String) suffix[0]).intern()).toString();
        this.dataRepository = dataRepository;
        this.eventSubject = eventSubject;
        this.view = view;
        // The capture kit arrives asynchronously. Until onCaptureKitReady runs, captureKit stays
        // null and every frame is reported as NOT_READY.
        captureKitSingle.W(captureKitAndroid -> onCaptureKitReady(captureKitAndroid), e -> onCaptureKitError(e));
        // Frame processing starts disabled.
        setProcessingEnabled(false);
        // Fast mode is read once here, so changing it later does not affect an existing presenter.
        this.fastMode = IncodeWelcome.getInstance().isFastModeEnabled();
        if (this.fastMode) {
            this.delayMillis = 0L;
        }
    }

    /**
     * Logs whether a bitmap arrived, then passes the frame to processFrame even when it is null.
     */
    private void onFrame(Bitmap bitmap) {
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
        t.a.a.a(format, args);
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
    private ValidationSnapshot validateFrame(Bitmap bitmap) {
        ValidationSnapshot validationSnapshot = new ValidationSnapshot();
        validationSnapshot.bitmap = bitmap;
        if (this.captureKit == null) {
            int step = cycleIndex + 125;
            bitmapCounter = step % 128;
            int parity = step % 2;
            validationSnapshot.state = ValidationState.NOT_READY;
            return validationSnapshot;
        }
        // The brightness check runs before detection, so dark frames never reach the capture kit.
        // The threshold is 50.0.
        if (isTooDark(bitmap, 50.0f)) {
            validationSnapshot.state = ValidationState.ID_PROCESSING_TOO_DARK;
            return validationSnapshot;
        }
        // Only the captureId call is timed, and the elapsed milliseconds are logged.
        long currentTimeMillis = System.currentTimeMillis();
        IdCaptureKitAndroid.Result captureId = this.captureKit.captureId(bitmap, Boolean.FALSE, Boolean.TRUE);
        Object[] timingMessage = new Object[1];
        decryptString(34 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.red(0) + 45029), ExpandableListView.getPackedPositionType(0L) + 715, timingMessage);
        t.a.a.a(((String) timingMessage[0]).intern(), System.currentTimeMillis() - currentTimeMillis);
        IdCaptureKitAndroid.Barcode barcode = null;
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
            // A barcode is chosen only from a non-empty map. Otherwise barcode stays null and the
            // unreadable-barcode check further down is skipped.
            if (!empty) {
                barcode = BarcodeUtils.largestBarcode(captureId.barcodes);
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] message = new Object[1];
                decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26, (char) Color.red(0), 749 - Color.alpha(0), message);
                t.a.a.a(((String) message[0]).intern(), barcode.status);
            }
        }
        // Anything below 0.98 classification confidence counts as no ID. For example, 0.975 is
        // rejected while 0.98 continues.
        if (captureId.cls < 0.98f) {
            validationSnapshot.state = ValidationState.DETECTION_EMPTY;
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] message = new Object[1];
            decryptString(25 - TextUtils.indexOf("", '0'), (char) (TextUtils.indexOf("", '0', 0) + 1), 777 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), message);
            t.a.a.a(((String) message[0]).intern(), captureId.cls);
            return validationSnapshot;
        }
        // A missing or empty quad is also treated as no ID. This must be checked before
        // quadToBounds uses the quad.
        if (captureId.quad == null || captureId.quad.length == 0) {
            validationSnapshot.state = ValidationState.DETECTION_EMPTY;
            Object[] message = new Object[1];
            decryptString(53 - TextUtils.indexOf("", '0', 0, 0), (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48748), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 802, message);
            t.a.a.a(((String) message[0]).intern(), captureId.quad == null);
            return validationSnapshot;
        }
        // This fires before the size, barcode, blur and glare checks, so it can run for a frame
        // that is rejected below.
        if (isReadyToFinish()) {
            onTextDetected(captureId.side);
        }
        Rect quadToBounds = RectUtils.quadToBounds(captureId);
        // Orientation is reported to the view for every detected ID. A square bounding box (width
        // equal to height) counts as portrait.
        if (quadToBounds.width() > quadToBounds.height()) {
            this.view.showPresenterState(ValidationCallback.ID_LANDSCAPE);
            Object[] message = new Object[1];
            decryptString(37 - ImageFormat.getBitsPerPixel(0), (char) (45088 - ExpandableListView.getPackedPositionType(0L)), 856 - ExpandableListView.getPackedPositionGroup(0L), message);
            t.a.a.a(((String) message[0]).intern());
        } else {
            this.view.showPresenterState(ValidationCallback.ID_PORTRAIT);
            Object[] message = new Object[1];
            decryptString(36 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (View.resolveSize(0, 0) + 3668), 894 - (ViewConfiguration.getDoubleTapTimeout() >> 16), message);
            t.a.a.a(((String) message[0]).intern());
        }
        // The checks run in a fixed order: too small, too large, unreadable barcode, blur, glare,
        // wrong side. The first failure decides the state, so a blurred frame that is also too
        // large reports too large.
        if (quadToBounds.width() >= this.minIdWidth) {
            if (quadToBounds.width() > this.maxIdWidth) {
                validationSnapshot.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] message = new Object[1];
                decryptString(11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (ImageFormat.getBitsPerPixel(0) + 1), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 942, message);
                t.a.a.a(((String) message[0]).intern());
                return validationSnapshot;
            }
            // Only runs when the barcode check is enabled and a barcode was found. A status match,
            // ignoring case, hands the barcode to the view's barcode subject and rejects the
            // frame.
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
                        this.view.getBarcodeSubject().t(barcode);
                        Object[] message = new Object[1];
                        decryptString(KeyEvent.keyCodeFromString("") + 31, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 50756), 957 - TextUtils.indexOf("", '0', 0, 0), message);
                        t.a.a.a(((String) message[0]).intern());
                        return validationSnapshot;
                    }
                }
            }
            // Only values strictly above the configured threshold fail, so a blur equal to the
            // threshold passes. The glare check below follows the same rule.
            if (captureId.blur > IncodeWelcome.getInstance().getIdScanSettings().getBlurThreshold()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] message = new Object[1];
                decryptString(16 - ExpandableListView.getPackedPositionChild(0L), (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), 989 - Color.red(0), message);
                t.a.a.a(((String) message[0]).intern(), captureId.blur);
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
                t.a.a.a(((String) message[0]).intern(), captureId.glare);
                validationSnapshot.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                return validationSnapshot;
            }
            // The wrong-side check applies in the front phase only once frontReady is set. The
            // side is compared with a fixed string, ignoring case.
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
                    t.a.a.a(((String) message[0]).intern());
                    return validationSnapshot;
                }
            }
            // This mirrors the front check for the back phase, gated by backReady.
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
                    t.a.a.a(((String) message[0]).intern());
                    return validationSnapshot;
                }
            }
            // Reaching this point means the frame passed every check. This is the only return that
            // leaves the snapshot state null.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] candidateMessage = new Object[1];
            decryptString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13, (char) TextUtils.getTrimmedLength(""), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1097, candidateMessage);
            t.a.a.a(((String) candidateMessage[0]).intern());
            // The candidate is replaced unconditionally by this frame and its quality score.
            this.bestCandidate = new d<>(validationSnapshot.bitmap, Float.valueOf(computeQualityScore(captureId)));
            long elapsedCpuTimeAfter = android.os.Process.getElapsedCpuTime();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] scoreMessage = new Object[1];
            decryptString(20 - Color.blue(0), (char) (40436 - (elapsedCpuTimeAfter < 0L ? -1 : elapsedCpuTimeAfter == 0L ? 0 : 1)), 1112 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), scoreMessage);
            t.a.a.a(((String) scoreMessage[0]).intern(), this.bestCandidate.b);
            return validationSnapshot;
        }
        // Reached when the bounding width is below minIdWidth.
        validationSnapshot.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] message = new Object[1];
        decryptString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54924), View.MeasureSpec.getMode(0) + 930, message);
        t.a.a.a(((String) message[0]).intern());
        return validationSnapshot;
    }

    /**
     * Reports the detection event first. It then clears the captured data, clears the detection,
     * and resets the session, in that order.
     */
    private void onIdDetected(Event event) {
        int step = bitmapCounter + 73;
        cycleIndex = step % 128;
        int parity = step % 2;
        EventUtils.sendIdDetectedEvent(this.dataRepository, getScanName(), event.getName());
        clearCaptured();
        clearDetection();
        resetSession();
        int next = cycleIndex + 31;
        bitmapCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Requests OCR data for the repository's current interview ID and maps the result through
     * processOcrData. The ID comes from the repository, not from the response argument.
     */
    private m_2 processResponse(final ResponseSuccess responseSuccess) {
        int step = cycleIndex + 29;
        bitmapCounter = step % 128;
        WelcomeDataRepository welcomeDataRepository = this.dataRepository;
        l_2 ocrRequest = welcomeDataRepository.getOcrData(welcomeDataRepository.getInterviewId()).M(data -> processOcrData(data));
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
}
