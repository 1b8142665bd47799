/*
 * Runs the full-screen camera screen for scanning QR codes. onCreate injects a presenter through a
 * dependency component, binds the views, sizes a square scan window and registers an exit action
 * that stops the presenter's processing. The presenter then reports progress through showState,
 * which switches the hint text, the status label, the vignette tint and the border colour; on
 * completion or total failure a timer finishes the activity. Help, retry and back actions route
 * back to the presenter, and cancelling reports a user-cancelled result to the SDK's result
 * handler. Some debug log messages are built at runtime by decodeString from the static tables set
 * up in the static initializer.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.runtime.strings.CursorState;
import com.runtime.strings.reflection.ReflectionCache;
import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.BaseCameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;

import androidx.transition.TransitionManager;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class QRCodeScanActivity extends BaseCameraActivity implements QRScanView {

    /**
     * Byte table read by decodeName when it builds method names; initNameTable sets it from the
     * static initializer.
     */
    public static byte[] nameTable = null;
    /**
     * decodeFromBytes and decodeFromChars choose the decodeString branch; both are set only in the
     * static initializer, and both are true there, so the byte branch is the one that runs.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Passed through a reflectively resolved method, and the result is subtracted from every
     * character that decodeString produces.
     */
    private static int charKey;
    /**
     * Substitution table that decodeString indexes with source values plus or minus the offset;
     * each entry is first mapped through a reflective call.
     */
    private static char[] charTable;

    @BindView(ViewIds.tvFeedbackTopMessage)
    TextView tvFeedbackTopMessage;

    @BindView(ViewIds.tvStatus)
    TextView tvStatus;

    @BindView(ViewIds.vignette)
    VignetteView mVignette;

    @BindView(ViewIds.scanWindowOverlay)
    View scanWindowOverlay;

    @BindView(ViewIds.scanWindowBackground)
    View scanWindowBackground;

    @BindView(ViewIds.qrScanHelp)
    ViewGroup qrScanHelp;

    @BindView(ViewIds.modalScreensContainer)
    ViewGroup modalScreensContainer;

    @BindView(ViewIds.vignetteFlashingBorder)
    FlashingBorderView mVignetteFlashingBorder;

    @BindColor(ColorRes.accent)
    int colorAccent;

    @BindColor(ColorRes.success)
    int colorSuccess;

    @BindColor(ColorRes.fail)
    int colorFail;

    @BindColor(ColorRes.white)
    int colorWhite;

    @BindView(ViewIds.btnNeedHelp)
    Button btnNeedHelp;

    @BindView(ViewIds.btnTryAgain)
    Button btnTryAgain;

    /**
     * Injected by the component in onCreate and passed to super.initialize, so injection has to
     * happen before that call.
     */
    QRScanPresenter scanPresenter;

    /**
     * Screen-space square that setupVignetteLayout computes and hands to both the vignette and the
     * flashing border.
     */
    private Rect scanRect;

    static {
        // nameTable has to be set here, before any decodeName call reads it.
        initNameTable();
        decodeFromChars = true;
        decodeFromBytes = true;
        charKey = -281996749;
        charTable = new char[]{};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because super.initialize receives scanPresenter. ButterKnife.bind
        // has to come before setupVignetteLayout, which reads mVignette and
        // mVignetteFlashingBorder.
        QRCodeScanComponent.Builder builder = QRCodeScanComponent.builder();
        builder.appComponent(IncodeWelcome.getInstance().getAppComponent());
        builder.module(new QRScanModule(this));
        builder.build().injectMembers(this);
        super.initialize(savedInstanceState, scanPresenter);
        ButterKnife.bind(this);
        setupVignetteLayout();
        initScanner();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCancelled() {
        // Reached from the back-press exit confirmation; it only reports USER_CANCELLED, and the
        // caller then finishes the activity.
        IncodeWelcome.getInstance().getResultHandler().onQRScanResult(new QRScanResult(ResultCode.USER_CANCELLED));
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.activityQrCodeScan);
    }

    /**
     * Leaves a 15% screen-width margin on each side and makes the window square. For example, at
     * width 1080 the margin is 162 and the side is 756. If getIconRes returns 1800 on API below
     * 29, rectTop is (1800-756)/2 = 522, giving the rect (162, 522, 918, 1278). Math.max clamps
     * the top to 0 when the side exceeds that height. The vignette and border sizes scale with
     * density; at density 3.0 they are 46 and 27, then 60 and 12 pixels.
     */
    public void setupVignetteLayout() {
        int sdkInt = Build.VERSION.SDK_INT;
        int screenWidth = (int) (getScreenWidth() * 0.15);
        int vignetteWidth = getScreenWidth() - screenWidth * 2;
        int vignetteTop = getIconRes();
        if (sdkInt >= 29) {
            getContext();
            // From API 29 the status bar height is added before the window is centred vertically.
            vignetteTop += ResourceUtils.getStatusBarHeight(this);
        }
        int rectTop = Math.max((vignetteTop - vignetteWidth) / 2, 0);
        scanRect = new Rect(screenWidth, rectTop, getScreenWidth() - screenWidth, vignetteWidth + rectTop);
        mVignette.setPaintColor(ContextCompat.getColor(this, ColorRes.vignetteOverlay));
        mVignette.setParams(scanRect, (int) (getScreenDensity() * 15.5F), (int) (getScreenDensity() * 9.0F));
        mVignetteFlashingBorder.setParams(scanRect, (int) (getScreenDensity() * 20.0F),
                (int) (getScreenDensity() * 4.0F), colorWhite);
    }

    @OnClick(ViewIds.btnTryAgain)
    public void onBtnTryAgainClicked() {
        // Hides the retry button, then restores the idle colours and frame and asks the presenter
        // to toggle progress.
        btnTryAgain.setVisibility(View.INVISIBLE);
        onCloseClicked();
    }

    @OnClick(ViewIds.btnHelpContinue)
    public void onBtnHelpContinue() {
        scanPresenter.onCloseNeedHelp();
    }

    @OnClick(ViewIds.btnNeedHelp)
    public void onBtnNeedHelp() {
        scanPresenter.onNeedHelpClicked();
    }

    @Override
    public void onBackPressed() {
        // A back press while the help overlay is visible only closes the overlay. Otherwise an
        // exit confirmation appears, and its positive action reports cancellation and then
        // finishes.
        if (qrScanHelp.getVisibility() == View.VISIBLE) {
            onBtnHelpContinue();
        } else {
            onExitRequested((dialog, which) -> {
                onCancelled();
                finish();
            });
        }
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.QR_SCAN;
    }

    @Override
    public Modules getModules() {
        return Modules.QR_SCAN;
    }

    @Override
    public CameraPreviewType getPreviewType() {
        return CameraPreviewType.FULLSCREEN;
    }

    @Override
    public int getPreviewQuality() {
        return 200;
    }

    @Override
    public boolean isScreenRecordingEnabled() {
        return false;
    }

    @Override
    public int getRotation2() {
        return 0;
    }

    @Override
    public void setProgressVisible(boolean showProgress) {
        // Ties the need-help button's enabled flag and visibility to the same boolean, so it is
        // never visible while disabled. GONE, rather than INVISIBLE, also frees its layout space.
        int v = showProgress ? View.VISIBLE : View.GONE;
        btnNeedHelp.setEnabled(showProgress);
        btnNeedHelp.setVisibility(v);
    }

    @Override
    public void setHelpVisible(boolean isVisible) {
        // The delayed transition is started before the visibility change so that the change
        // animates. An open or close event for the common-issues screen is sent each time, even if
        // the visibility was already in that state.
        TransitionManager.beginDelayedTransition(modalScreensContainer);
        if (!isVisible) {
            EventUtils.sendScreenClosed(getSessionState(), ScreenName.QR_SCAN_FAILURE_COMMON_ISSUES, Modules.QR_SCAN);
        } else {
            EventUtils.sendScreenOpened(getSessionState(), ScreenName.QR_SCAN_FAILURE_COMMON_ISSUES, Modules.QR_SCAN);
        }
        int newVisibility = (!isVisible) ? View.GONE : View.VISIBLE;
        qrScanHelp.setVisibility(newVisibility);
    }

    @Override
    public void resetRecorderFlags() {
        super.resetRecorderFlags();
        // After the base class resets its recorder flags, the activity's intent is handed back to
        // the presenter so capture starts over.
        proceedWithCapture();
    }

    private void proceedWithCapture() {
        scanPresenter.onNewIntent(getIntent());
    }

    @Override
    public void showCapturing() {
        super.showCapturing();
        // Sizes the overlay and background views to the vignette's window and offsets them by its
        // x and y margins. FrameLayout.LayoutParams means these views are expected inside a
        // FrameLayout.
        ViewGroup.MarginLayoutParams scanWindowParams = new FrameLayout.LayoutParams(
                mVignette.getVignetteWidth(), mVignette.getVignetteHeight());
        scanWindowParams.setMargins(mVignette.getVignetteX(), mVignette.getVignetteY(), 0, 0);
        scanWindowOverlay.setLayoutParams(scanWindowParams);
        scanWindowBackground.setLayoutParams(scanWindowParams);
        // When the camera reports its preview size, the vignette and border are laid out again to
        // that size.
        cameraPreview.setPreviewSizeListener((sensorPortrait, sensorLandscape, displayRotatedSensorPortrait, displayRotatedSensorLandscape) -> {
            layoutVignette(sensorPortrait, sensorLandscape, displayRotatedSensorPortrait, displayRotatedSensorLandscape);
        });
    }

    private void layoutVignette(int sensorPortrait, int sensorLandscape, int displayRotatedSensorPortrait, int displayRotatedSensorLandscape) {
        int previewOnScreenWidth = displayRotatedSensorLandscape * sensorPortrait;
        int previewOnScreenHeight = displayRotatedSensorPortrait * sensorLandscape;
        if (mVignette != null) {
            // Lays the vignette and the border out from the origin, with width taken from the
            // first argument and height from the second. Afterwards the border goes back to white
            // and the overlay gets its plain frame with no background.
            mVignette.layout(0, 0, sensorPortrait, sensorLandscape);
        }
        if (mVignetteFlashingBorder != null) {
            mVignetteFlashingBorder.layout(0, 0, sensorPortrait, sensorLandscape);
        }
        mVignetteFlashingBorder.setColor(colorWhite);
        scanWindowOverlay.setBackgroundResource(DrawableRes.scanWindowFrame);
        scanWindowBackground.setBackgroundResource(0);
    }

    private void initScanner() {
        // When the user exits, the presenter's processing is switched off. The helper returns
        // Unit.INSTANCE because the exit action expects a Kotlin-style function that returns Unit.
        setExitAction(() -> getNoopListener());
    }

    @Override
    public void showFaceState(FaceProcessingUtils.FaceProcessingState state) {
    }

    @Override
    public void showState(QRScanState state) {
        // Every state except NOT_OPERATIONAL first resets the top message to the scan hint. This
        // way the not-operational error text is the only message that stays on screen for that
        // state.
        if (state != QRScanState.NOT_OPERATIONAL) {
            readScreenMetrics();
        }
        switch (state) {
            case NOT_OPERATIONAL:
                showPermissionDialog();
                break;
            case QR_DETECTED: {
                Object[] decoded = new Object[1];
                // View.combineMeasuredStates(0, 0) is 0, so the offset passed in here is 127.
                decodeString(null, null, View.combineMeasuredStates(0, 0) + 127, "", decoded);
                Timber.d(((String) decoded[0]).intern());
                // A detected code tints the vignette with the highlight colour and turns the
                // border to the accent colour.
                mVignette.setPaintColor(ContextCompat.getColor(this, ColorRes.scanHighlight));
                mVignetteFlashingBorder.setColor(colorAccent);
                break;
            }
            case QR_VALIDATION_IN_PROGRESS:
                showFailureStatus();
                break;
            case QR_VALIDATION_ERROR:
                // A rejected code shows the error status together with the retry button.
                showErrorState(true);
                break;
            case QR_VALIDATION_COMPLETED:
                // Success shows the validated status and a success border, then dismisses after
                // 500 ms.
                showSuccessThen(getFinishAction());
                break;
            case QR_VALIDATION_TOTAL_FAILURE:
                // Total failure shows the error status without a retry button, then dismisses
                // after 1500 ms.
                delayThenRun(getRetryAction());
                break;
            case PROCESSING_BLURRED: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of the scroll friction is added to 126; a positive friction gives an
                // offset of 127.
                int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                Object[] decoded = new Object[1];
                decodeString(null, null, offset, "", decoded);
                Timber.d(((String) decoded[0]).intern());
                break;
            }
            case PROCESSING_TOO_DARK: {
                Object[] decoded = new Object[1];
                // Any double-tap timeout below 65536 ms shifts down to 0, which gives an offset of
                // 127.
                decodeString(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "", decoded);
                Timber.d(((String) decoded[0]).intern());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the not-operational message in the error colour in the top banner; no dialog is opened
     * here.
     */
    private void showPermissionDialog() {
        tvFeedbackTopMessage.setText(ResourceIdsGroupI.qrScanNotOperational);
        tvFeedbackTopMessage.setTextColor(ContextCompat.getColor(this, ColorRes.errorText));
        tvFeedbackTopMessage.setVisibility(View.VISIBLE);
    }

    private Unit getNoopListener() {
        scanPresenter.setProcessingEnabled(false);
        return Unit.INSTANCE;
    }

    private Runnable getRetryAction() {
        return this::dismiss;
    }

    private void delayThenRun(Runnable nextAction) {
        showErrorState(false);
        // The timer runs on the io scheduler and is observed on the main thread, so nextAction can
        // touch views and finish the activity. The subscription is not kept.
        Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> nextAction.run());
    }

    private void readScreenMetrics() {
        tvFeedbackTopMessage.setText(ResourceIdsGroupI.qrScanHint);
        tvFeedbackTopMessage.setTextColor(ContextCompat.getColor(this, ColorRes.feedbackText));
        tvFeedbackTopMessage.setVisibility(View.VISIBLE);
    }

    private Runnable getFinishAction() {
        return this::dismiss;
    }

    private void showSuccessThen(Runnable nextAction) {
        showStatus(ResourceIdsGroupI.qrScanValidated);
        mVignetteFlashingBorder.setColor(colorSuccess);
        Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> nextAction.run());
    }

    private void onCloseClicked() {
        // Puts the idle look back: the plain vignette colour, a white border, a hidden status
        // label and the plain frame.
        mVignette.setPaintColor(ContextCompat.getColor(this, ColorRes.vignetteOverlay));
        mVignetteFlashingBorder.setColor(colorWhite);
        setupComposeContent();
        scanPresenter.toggleProgress();
    }

    private void setupComposeContent() {
        tvStatus.setVisibility(View.INVISIBLE);
        // These two calls undo showStatus's frame and background swap.
        scanWindowOverlay.setBackgroundResource(DrawableRes.scanWindowFrame);
        scanWindowBackground.setBackgroundResource(0);
    }

    private void showErrorState(boolean isWrongQR) {
        showStatus(ResourceIdsGroupI.qrScanInvalid);
        tvStatus.setTextColor(ContextCompat.getColor(this, ColorRes.errorText));
        mVignetteFlashingBorder.setColor(colorFail);
        // With false, the error look is shown but the retry button stays hidden; only a rejected
        // code (true) offers a retry.
        if (!isWrongQR) {
            return;
        }
        btnTryAgain.setVisibility(View.VISIBLE);
    }

    private void showFailureStatus() {
        showStatus(ResourceIdsGroupI.qrScanValidating);
    }

    /**
     * Each status is shown with the status text colour; callers that need a different colour, such
     * as showErrorState, set it afterwards. The window switches to the status frame, and its
     * background is filled from the highlight colour resource.
     */
    private void showStatus(int status) {
        tvStatus.setText(status);
        tvStatus.setTextColor(ContextCompat.getColor(this, ColorRes.statusText));
        tvStatus.setVisibility(View.VISIBLE);
        scanWindowOverlay.setBackgroundResource(DrawableRes.scanWindowStatusFrame);
        scanWindowBackground.setBackgroundResource(ColorRes.scanHighlight);
    }

    @Override
    public void dismiss() {
        finish();
    }

    static void initNameTable() {
        nameTable = new byte[]{};
    }

    // Decodes an encoded string through the character table and stores it in result[0].
    private static void decodeString(int[] intSource, String charSourceText, int offset, String byteSourceText, Object[] result) {
        try {
            // A null source text gives a null array here; the branch chosen later then
            // dereferences that array.
            byte[] byteSource = byteSourceText != null ? byteSourceText.getBytes("") : null;
            char[] charSource = charSourceText != null ? charSourceText.toCharArray() : null;
            CursorState cursor = new CursorState();
            // Builds a decoded copy of charTable, leaving the static table itself unchanged. Each
            // entry is passed as an int to a reflectively resolved static method that returns a
            // Character.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                while (index < length) {
                    char entry = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) entry};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The resolved Method is cached in ReflectionCache.cache under an integer
                        // key, so resolveClass and decodeName run only on the first use of each
                        // key. The cursor-advancing method's key is shared by both loops below.
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            Class resolved = (Class) ReflectionCache.resolveClass(873 - KeyEvent.keyCodeFromString(""),
                                    17 - (android.os.Process.myPid() >> 22), (char) (-16712581 - Color.rgb(0, 0, 0)));
                            byte first = (byte) 5;
                            byte second = (byte) (first - 5);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = resolved.getMethod((String) name[0], int.class);
                            cache.put(-356544116, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invocation wraps the target's own exception, so the cause is
                        // rethrown when there is one; otherwise the original throwable is. The
                        // outer catch passes everything on through sneakyThrow.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decoded;
                    index++;
                }
                table = decodedTable;
            }
            // keyValue comes from another reflective int-to-Integer call on charKey and is
            // subtracted from every output character.
            int key = charKey;
            int keyValue;
            try {
                Object[] args = {key};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class resolved = (Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 1252,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19, (char) KeyEvent.getDeadChar(0, 0));
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = resolved.getMethod((String) name[0], int.class);
                    cache.put(-958951840, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (decodeFromBytes) {
                // Fills the output in reverse: output[i] comes from source[len-1-i] plus the
                // offset. For example, with length 3, index 0 reads element 2 and index 2 reads
                // element 0. The index is never incremented locally; the loop re-reads
                // cursor.index after the reflective call on the cursor, so it ends only when that
                // call moves the index up to the length.
                char[] output = new char[cursor.length = byteSource.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index < length) {
                        length--;
                        output[index] = (char) (table[byteSource[length - index] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class resolved = (Class) ReflectionCache.resolveClass(523
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        17 - ImageFormat.getBitsPerPixel(0),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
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
                    result[0] = new String(output);
                    return;
                }
            }
            if (!decodeFromChars) {
                // This branch advances its own index and writes it back to the cursor. Unlike the
                // byte branch, it subtracts the offset.
                char[] output = new char[cursor.length = intSource.length];
                int index = 0;
                while (true) {
                    cursor.index = index;
                    index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        break;
                    }
                    length--;
                    output[index] = (char) (table[intSource[length - index] - offset] - keyValue);
                    index++;
                }
                result[0] = new String(output);
                return;
            }
            // The char branch mirrors the byte branch, reversing its source, but it subtracts the
            // offset and relies on the same reflective cursor step to end.
            char[] output = new char[cursor.length = charSource.length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                int length = cursor.length;
                if (index < length) {
                    length--;
                    output[index] = (char) (table[charSource[length - index] - offset] - keyValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1349624526);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int classId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 521;
                            int classBits = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class resolved = (Class) ReflectionCache.resolveClass(classId, classBits,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = resolved.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1349624526, method);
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
                result[0] = new String(output);
                return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from getBytes and reflection leave the method undeclared through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective method name from the name table and stores it in result[0].
    private static void decodeName(byte first, byte second, byte third, Object[] result) {
        // Output length is third * 4 + 1. Bytes are produced as a running sum: the start is 108 -
        // first, and each next value adds nameTable[position], with position starting at 3 -
        // second * 2 and rising by one per byte. The calls shown all pass third as 0, so only the
        // starting value is stored and the table is not read.
        int length = third * 4 + 1;
        int position = 3 - second * 2;
        int value = 108 - first;
        byte[] table = nameTable;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index = 0;
        if (table == null) {
            // If there is no table, the start is moved by position instead.
            value += position;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte's low eight bits straight to one
                // char.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = table[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
        // throwables pass through without a throws clause. The method never returns normally, and
        // callers write "throw sneakyThrow(...)" to satisfy flow analysis.
        throw (T) thrown;
    }

}
