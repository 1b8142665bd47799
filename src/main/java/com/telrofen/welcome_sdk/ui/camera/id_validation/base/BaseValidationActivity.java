/*
 * Runs the camera screen that captures an ID front or back, a passport or a document. It injects a
 * presenter, passes it the intent, lifecycle events, shutter presses and results, and gets state
 * changes back through the ValidationView callbacks such as setState and onValidationResult. One
 * crop rectangle is built from the screen size, a per-phase aspect ratio and a side-margin
 * fraction. The vignette, the flashing border, the overlays, the title position and cropBitmap all
 * read it, so setupCropArea has to run before any of them. Analytics events are sent per phase and
 * ID category, and extra keys and log texts are built at runtime by static helpers that need the
 * keys set when the class loads.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.guard.strings.BlockCipherState;
import com.guard.strings.CharCipherState;
import com.guard.strings.runtime.ClassCache;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.StringRes;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.commons.view.ActivityLauncher;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.BaseCameraActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseValidationActivity extends BaseCameraActivity implements ValidationView {

    /**
     * Passed as the second argument to the reflected per-character transform in decodeChars; set
     * by initKeys.
     */
    private static int charKey;
    /**
     * Key words for decodeBlocks. Each word goes through a reflected int-to-int transform before
     * it is used, both as the key length and as the round-key source.
     */
    private static int[] blockKey;
    /**
     * Byte table read by decodeName when it builds reflected method names. It is public and
     * mutable, so it is reassigned only in initNameData.
     */
    public static byte[] nameData = null;

    static {
        // Both tables are filled in the static initializer, so the static startValidation can
        // decode its extra keys before any instance exists.
        initNameData();
        initKeys();
    }

    /**
     * Bound by ButterKnife in onCreate and null before that, so setShutterVisible must not run
     * earlier. It is protected so subclasses can reach it.
     */
    @BindView(ViewIds.btnShutter)
    protected Button btnShutter;

    /**
     * The title, vignette, border and overlay views are null-checked at each use, so a layout may
     * leave any of them out.
     */
    @BindView(R.id.idScanTitle)
    TextView mIdScanTitle;

    @BindView(R.id.vignette)
    VignetteView mVignette;

    @BindView(R.id.ivPassportOverlay)
    ImageView ivPassportOverlay;

    @BindView(R.id.ivIdFrontOverlay)
    ImageView ivIdFrontOverlay;

    @BindView(R.id.vignetteFlashingBorder)
    FlashingBorderView mVignetteFlashingBorder;

    @BindView(R.id.containerTitleAndCloseButton)
    View containerTitleAndCloseButton;

    @BindView(R.id.ivDocumentOverlay)
    ImageView ivDocumentOverlay;

    /**
     * White is the border's resting color, accent is set on timeout and success on a capture
     * flash.
     */
    @BindColor(R.color.colorAccent)
    int colorAccent;

    @BindColor(R.color.colorWhite)
    int colorWhite;

    @BindColor(R.color.colorSuccess)
    int colorSuccess;

    @BindColor(android.R.color.transparent)
    int colorTransparent;

    /**
     * The border thickness is used twice: half of it widens the vignette's corner radius, and all
     * of it insets the crop in cropBitmap so border pixels are left out of the image.
     */
    @BindDimen(R.dimen.vignetteCornerRadius)
    int vignetteCornerRadius;

    @BindDimen(R.dimen.vignetteBorderThickness)
    int vignetteBorderThickness;

    /**
     * Filled by ValidationComponent.inject in onCreate. It must be set before super.initialize,
     * which receives it.
     */
    public IdValidationPresenter presenter;

    /**
     * Each emission is one shutter request. onCreate throttles the stream before it reaches
     * presenter.captureFrame.
     */
    private PublishSubject<Object> resultSubject = PublishSubject.create();

    /**
     * False until the first onResume, so only later resumes rebuild the crop area.
     */
    private boolean resumed;

    /**
     * Crop area in screen pixels. setupCropArea replaces it, and layoutPreview, overlays, title
     * placement and cropBitmap read it.
     */
    private Rect cropRect;

    /**
     * Width-to-height ratio chosen by resolvePhaseFraction. In INITIAL mode the height is width
     * divided by it, otherwise width times it.
     */
    private float cropRatio;
    /**
     * Fraction of the screen width used as the left and right margin of the crop. Passports set
     * 0.0426, and setupCropArea forces 0.12 on screens under 1800 px tall; that value stays for
     * later calls.
     */
    private float topFraction = 0.07F;

    /**
     * Preview-to-camera size ratio last computed by layoutPreview.
     */
    private float scaleFactor;

    /**
     * Created in onCreate and cleared in onDestroy, so the throttled shutter subscription cannot
     * call the presenter after the activity is gone.
     */
    private CompositeDisposable disposables;

    static void initNameData() {
        nameData = new byte[]{};
    }

    static void initKeys() {
        charKey = 2002404993;
        blockKey = new int[]{};
    }

    /**
     * Targets the given subclass, or ValidationActivity when it is null. The phase is always
     * SCAN_DOCUMENT, the document type is always added, and the URI extra is added only when
     * non-null. onCreate checks for that extra to hide the shutter.
     */
    public static void startValidation(Context context, Class<? extends BaseValidationActivity> activity, DocumentType documentType, Uri uri) {

        Intent intent = new Intent(context, activity == null ? ValidationActivity.class : activity);
        Object[] phaseKey = new Object[1];
        // The decoder writes its string into the one-element array. The string is interned and
        // used as the extra key, so it must equal the key the reader of this extra uses.
        decodeChars(17, "", 266, 22, true, phaseKey);
        intent.putExtra(((String) phaseKey[0]).intern(), ValidationPhase.SCAN_DOCUMENT);
        Object[] documentTypeKey = new Object[1];
        decodeChars(12, "", 269, 17, true, documentTypeKey);
        intent.putExtra(((String) documentTypeKey[0]).intern(), documentType);
        if (uri != null) {
            Object[] uriKey = new Object[1];
            decodeBlocks(new int[]{}, 16, uriKey);
            intent.putExtra(((String) uriKey[0]).intern(), uri);
        }
        // Launched through ActivityLauncher rather than directly with context.startActivity.
        ActivityLauncher.startActivitySafely(context, intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection comes first, because super.initialize below takes the injected presenter.
        ValidationComponent.builder()
                .sdkDependencies(IncodeWelcome.getInstance().getSdkComponent())
                .viewHolder(new ValidationViewHolder(this))
                .build()
                .inject(this);

        super.initialize(savedInstanceState, presenter);

        // The presenter reads phase, document type and the other extras before any view work,
        // since later getters delegate to it.
        presenter.initFromIntent(getIntent());

        // Views are bound before handleIntentUri, which touches btnShutter.
        ButterKnife.bind(this);
        disposables = new CompositeDisposable();
        // throttleFirst passes the first press and drops the others for two seconds. Presses at 0
        // s, 1.5 s and 2.5 s give captures at 0 s and 2.5 s. Errors are only logged, which ends
        // the subscription.
        disposables.add(resultSubject.throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(this::onScanStartedInternal, throwable -> logFailure(throwable)));

        // A picked image comes in as a URI extra. Only then is the shutter hidden.
        if(IntentUtils.getParcelableUriExtra(getIntent()) != null){
            handleIntentUri();
        }
    }

    private static void logFailure(Throwable throwable) {
        Object[] message = new Object[1];
        // Logs the stream error with a decoded message; the error is not passed on.
        decodeBlocks(new int[]{}, 19, message);
        Timber.e(throwable, ((String) message[0]).intern());
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only records the flag. Later ones, such as after returning from another
        // activity, rebuild the crop area in INITIAL mode.
        if (resumed) {
            setPhaseDone();
        }
        resumed = true;
    }

    /**
     * Recompute the crop area on the UI thread
     *
     * @param validationCallback Validation Callback
     */
    @Override
    public void showPresenterState(ValidationCallback validationCallback) {

        // Views may only be changed on the main thread, so the callback is run there through
        // ActivityInitRunnable.
        runOnUiThread(new ActivityInitRunnable(this, validationCallback));
    }

    @Override
    public void onValidationResult(DocumentValidationResult result) {

        // A null result is turned into an ERROR result carrying a generic error, so the listener
        // always gets a non-null result. The same decoded text is used for the log and for the
        // error message.
        if (result == null) {
            Object[] warning = new Object[1];
            decodeBlocks(new int[]{}, 46, warning);
            Timber.wtf(((String) warning[0]).intern());
            Object[] message = new Object[1];
            decodeBlocks(new int[]{}, 46, message);
            result = new DocumentValidationResult(ResultCode.ERROR, new IncodeGenericError(((String) message[0]).intern()));
        }
        Object[] logMessage = new Object[1];
        // Logs the result code with a decoded format string, then routes the result to the SDK's
        // document validation listener through the presenter.
        decodeChars(31, "", 260, 49, true, logMessage);
        Timber.d(((String) logMessage[0]).intern(), result.resultCode);
        presenter.routeResult(IncodeWelcome.getInstance().getDocumentValidationListener(), result);
    }

    /**
     * Determine crop region config based on phase and report the capture start
     */
    public void resolvePhaseFraction() {
        // Re-reads the intent so the phase and category used below are current when this runs
        // again from resetRecorderFlags or onActivityResult.
        presenter.initFromIntent(getIntent());
        ValidationPhase phase = getValidationPhase();
        Event event = null;
        // Passport uses ratio 0.704 and a 0.0426 margin fraction. A document uses 0.75, and every
        // other phase uses 0.6279 with the margin fraction it already has.
        if (ValidationPhase.SCAN_PASSPORT.equals(phase)) {
            cropRatio = 0.704F;
            topFraction = 0.0426F;
        } else {
            cropRatio = ValidationPhase.SCAN_DOCUMENT.equals(phase) ? 0.75F : 0.6279F;
        }

        // An ID back phase sends no start event; only ID front, passport and document do. Front
        // and passport choose the first or second ID event by category.
        switch (phase) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                event = getIdCategory() == IdCategory.FIRST ? Event.START_ID_CAPTURE : Event.START_SECOND_ID_CAPTURE;
                break;
            case SCAN_DOCUMENT:
                event = Event.START_DOCUMENT_VALIDATION;
                break;
        }
        if (event != null) {
            HashMap<String, Object> conferenceParams = new HashMap<>();
            // The capture mode name goes along as an event parameter.
            conferenceParams.put(ConferenceParams.CAPTURE_MODE.getKey(), getCameraSettings().name());
            EventUtils.sendEvent(getPresenterData(), event, getModules(), conferenceParams);
        }

        // The crop area is rebuilt last, so it uses the ratio and fraction just chosen.
        setPhaseDone();
    }

    public void setPhaseDone() {
        // Always uses INITIAL mode, so the height is width divided by cropRatio.
        setupCropArea(ValidationCallback.INITIAL);
    }

    public boolean isCapturing() {
        return presenter.isCapturingImage();
    }

    protected boolean isProcessing() {
        return presenter.isProcessingEnabled();
    }

    public void setShutterVisible(boolean visible) {
        Object[] message = new Object[1];
        decodeBlocks(new int[]{}, 45, message);
        Timber.d(((String) message[0]).intern(), visible);
        // GONE rather than INVISIBLE, so the hidden shutter gives up its layout space.
        btnShutter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty hook, called from onActivityResult when request 18088 returns RESULT_OK; subclasses
     * may override it.
     */
    public void recordManualCapturePrep() {
    }

    /**
     * Request a frame capture and report the manual capture event
     */
    public void manualCapture() {

        // The capture request goes out first, through the throttle, whether or not an event is
        // sent. A throttled press still sends its event below.
        resultSubject.onNext(new Object());
        Event event = null;
        // SCAN_DOCUMENT has no manual-capture event, so document presses only capture.
        switch (getValidationPhase()) {
            case SCAN_ID_BACK:
                event = getIdCategory() == IdCategory.FIRST ? Event.MANUAL_CAPTURE_BACK_ID : Event.MANUAL_CAPTURE_BACK_SECOND_ID;
                break;
            case SCAN_ID_FRONT:
                event = getIdCategory() == IdCategory.FIRST ? Event.MANUAL_CAPTURE_FRONT_ID : Event.MANUAL_CAPTURE_FRONT_SECOND_ID;
                break;
            case SCAN_PASSPORT:
                event = getIdCategory() == IdCategory.FIRST ? Event.MANUAL_CAPTURE_PASSPORT : Event.MANUAL_CAPTURE_SECOND_PASSPORT;
                break;
        }
        if (event != null) {
            HashMap<String, Object> conferenceParams = new HashMap<>();
            conferenceParams.put(ConferenceParams.CAPTURE_MODE.getKey(), getCameraSettings().name());
            EventUtils.sendEvent(getPresenterData(), event, getModules(), conferenceParams);
        }
    }

    /**
     * Throttled handler for manual capture requests
     */
    private void onScanStartedInternal(Object ignored) {
        // Runs only for presses that pass the two-second throttle.
        presenter.captureFrame();
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void showFaceState(FaceProcessingUtils.FaceProcessingState state) {
    }

    /**
     * Update layout config based on actual preview size and orientation
     *
     * @param pWidth    passed in width
     * @param pHeight   passed in height
     * @param cWidth    original preview width
     * @param cHeight   original preview height
     */
    private void layoutPreview(int pWidth, int pHeight, int cWidth, int cHeight) {
        // Compares aspect ratios by cross-multiplying instead of dividing. With preview 1080x1920
        // and camera 720x1280, 1080*1280 equals 1920*720, so the width ratio 720/1080 ≈ 0.667 is
        // used.
        if (pWidth * cHeight >= pHeight * cWidth) {
            scaleFactor = (float) cWidth / pWidth;
        } else {
            scaleFactor = (float) cHeight / pHeight;
        }
        RectUtils.scaleRect(cropRect, scaleFactor);
        // The border and vignette are laid out to the full preview size; the border goes back to
        // white.
        if (mVignetteFlashingBorder != null) {
            mVignetteFlashingBorder.layout(0, 0, pWidth, pHeight);
            mVignetteFlashingBorder.setColor(colorWhite);
        }
        if (mVignette != null) {
            mVignette.layout(0, 0, pWidth, pHeight);
        }
    }

    /**
     * Position given overlay within autocapture bounds
     * @param iv Overlay ImageView
     */
    private void positionOverlay(View iv) {
        // The cast needs the overlay's parent to be a ConstraintLayout. The margins and size copy
        // cropRect, so the overlay sits exactly on the crop.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        lp.leftMargin = cropRect.left;
        lp.topMargin = cropRect.top;
        lp.width = cropRect.width();
        lp.height = cropRect.height();
        iv.setLayoutParams(lp);
    }

    /**
     * Initialize autocapture based on size of available frame
     * @param callback layout mode deciding how the crop ratio is applied
     */
    public void setupCropArea(ValidationCallback callback) {
        int pTopMargin;
        // Screens under 1800 px tall get a wider 0.12 margin fraction, and it is kept for later
        // calls.
        if (getScreenHeight() < 1800) {
            topFraction = 0.12f;
        }
        // The margin comes from the width. At width 1080 and fraction 0.07 it is 75, leaving a
        // crop width of 1080 - 150 = 930.
        pTopMargin = (int) (getScreenWidth() * topFraction);
        int cropWidth = getScreenWidth() - (2 * pTopMargin);
        // With ratio 0.6279, INITIAL gives 930 / 0.6279 ≈ 1481, while the other mode gives 930 *
        // 0.6279 ≈ 583.
        int height = (int) (callback == ValidationCallback.INITIAL ? cropWidth / cropRatio : cropWidth * cropRatio);
        int vp = getScreenHeight();
        // From API 29 the status bar height is added to the vertical space before centering.
        if (Build.VERSION.SDK_INT >= 29) {
            getContext();
            vp += ResourceUtils.getStatusBarHeight(this);
        }
        // Centers the crop vertically. Height 2340 with crop 1481 gives top (2340 - 1481) / 2 =
        // 429. The max stops a crop taller than the space from starting above the screen.
        final int vpTop = Math.max((vp - height) / 2, 0);

        cropRect = new Rect(pTopMargin, vpTop, getScreenWidth() - pTopMargin, vpTop + height);

        if (containerTitleAndCloseButton != null) {
            // Posted so the title container has been measured; updateCropLayout uses its height.
            containerTitleAndCloseButton.post(this::updateCropLayout);
        }

        if (mVignette != null) {
            // The vignette radius is the corner radius plus half the border thickness. Radius 24
            // and thickness 8 give 28.
            mVignette.setParams(cropRect, vignetteCornerRadius + vignetteBorderThickness / 2);
        }

        if (mVignetteFlashingBorder != null) {
            mVignetteFlashingBorder.setParams(cropRect, vignetteCornerRadius, vignetteBorderThickness, colorWhite);
        }

        if (ivPassportOverlay != null) {
            positionOverlay(ivPassportOverlay);
        }

        // The ID front overlay is placed only when the presenter's registered flag is true, the
        // same condition used to show it in setState.
        if (ivIdFrontOverlay != null && isRegisteredFlag()) {
            positionOverlay(ivIdFrontOverlay);
        }
    }

    /**
     * Move title & close to top of crop
     */
    private void updateCropLayout() {

        // A 14 dp gap in pixels. Density 3 gives 42 px between the container's bottom and the
        // crop's top.
        float gs = getScreenDensity();
        int vMargin = (int) (gs * 14.0f);

        // The container is padded to the crop width so the title and close button line up with the
        // crop edges.
        LayoutUtils.addPaddingToMatchWidth(containerTitleAndCloseButton, cropRect.width());
        containerTitleAndCloseButton.setY(cropRect.top - containerTitleAndCloseButton.getHeight() - vMargin);
    }

    public ValidationPhase getValidationPhase() {
        return presenter.getPhase();
    }

    public DocumentType getDocumentType() {
        return presenter.getDocumentType();
    }

    @Override
    public int getRotation2() {
        // Always reports no rotation.
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 18088, OK only calls the hook. Any other result re-resolves the phase crop
        // and resumes capture.
        if (requestCode == 18088) {
            if (resultCode == RESULT_OK) {
                recordManualCapturePrep();
                return;
            }
            resolvePhaseFraction();
            finishRecording();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public Bitmap cropBitmap(Bitmap bitmap, int pad) {
        // Works on a copy, so the shared cropRect keeps its size.
        Rect crop = new Rect(cropRect);
        crop.inset(vignetteBorderThickness, vignetteBorderThickness);
        // Scale from preview coordinates to bitmap coordinates; the pad then grows the rect on
        // every side.
        float scale = CameraUtils.getScaleFactor(bitmap.getWidth(), bitmap.getHeight(), getPreview().getWidth(), getPreview().getHeight());

        Rect scaledRect = RectUtils.scaleRect(crop, scale);
        scaledRect.inset(-pad, -pad);
        // Clamps the padded rect to the bitmap, so a large pad cannot reach outside the image.
        scaledRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Offset of the scaled preview inside the bitmap, assuming it is centered. Bitmap width
        // 1200, preview width 1000 and scale 1.1 give (1200 - 1100) / 2 = 50.
        int cameraPreviewLeft = (int) ((bitmap.getWidth() - getPreview().getWidth() * scale) / 2);
        int cameraPreviewTop = (int) ((bitmap.getHeight() - getPreview().getHeight() * scale) / 2);
        return BitmapUtils.cropToRect(bitmap, scaledRect, cameraPreviewLeft, cameraPreviewTop);
    }

    public void finishRecording() {

        // The shutter comes back only when the presenter is neither capturing nor processing.
        // Capture resumes either way.
        if (!isCapturing() && !isProcessing()) {
            setShutterVisible(true);
        }
        presenter.resumeCapture();
    }

    @Override
    public void endPhase() {
        // ID and passport phases report a cancelled scan to the ID listeners. A document phase
        // reports a cancelled validation. Any other phase does nothing.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
            case SCAN_ID_BACK:
                finishFlow();
                return;
            case SCAN_DOCUMENT:
                cancelScan();
                break;
        }
    }

    @Override
    public void onImageCaptured(byte[] data) {
        // Frames that arrive while the presenter is not capturing are dropped.
        if (isCapturing()) {
            super.onImageCaptured(data);
        }
    }

    public void startAutoCapture() {
        presenter.startDetection();
    }

    public void stopAutoCapture() {
        presenter.stopDetection();
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
    }

    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        return presenter.getAutocaptureUXMode();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void showCapturing() {
        super.showCapturing();
        Event event = null;
        // Sends the camera-opened event for ID front, passport and ID back. A document phase sends
        // none.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
                event = getIdCategory() == IdCategory.FIRST ? Event.CAMERA_FRONT_ID : Event.CAMERA_FRONT_SECOND_ID;
                break;
            case SCAN_PASSPORT:
                event = getIdCategory() == IdCategory.FIRST ? Event.CAMERA_PASSPORT : Event.CAMERA_SECOND_PASSPORT;
                break;
            case SCAN_ID_BACK:
                event = getIdCategory() == IdCategory.FIRST ? Event.CAMERA_BACK_ID : Event.CAMERA_BACK_SECOND_ID;
                break;
        }
        if (event != null) {
            EventUtils.sendCameraOpenedEvent(getPresenterData(), event, getModules(), getScreenName(), cameraId);
        }

        // Each preview size the preview reports redoes layoutPreview, so the crop scale and view
        // bounds follow the real preview size.
        cameraPreview.setPreviewSizeListener((pWidth, pHeight, cWidth, cHeight) -> {
            layoutPreview(pWidth, pHeight, cWidth, cHeight);
        });
    }

    @Override
    public void setPhase(ValidationPhase phase) {
        // Only logs a decoded warning; the phase does not change here. setPresenterPhase changes
        // it.
        Object[] message = new Object[1];
        decodeChars(9, "", 264, 22, false, message);
        Timber.w(((String) message[0]).intern());
    }

    @Override
    public void setcameraPreferred() {
    }

    @Override
    public void updateProgress(int counter) {
        // Only logs the counter with a decoded format string.
        Object[] message = new Object[1];
        decodeBlocks(new int[]{}, 18, message);
        Timber.w(((String) message[0]).intern(), counter);
    }

    @Override
    public void setTimeout(long freezeDelay) {
        // The border switches to the accent color and freezes.
        if (mVignetteFlashingBorder != null) {
            mVignetteFlashingBorder.setColorAndFreeze(colorAccent);
        }
    }

    @Override
    public void onBackPressed() {
        // The base class returns false, so back shows the confirmation dialog unless a subclass
        // allows dismissal.
        if (isDismissible()) {
            finish();
        } else {
            showDialog(this::onDialogDismissed);
        }
    }

    private void onDialogDismissed(DialogInterface dialog, int which) {
        // With no phase, both the ID scan cancellation and the document cancellation are sent;
        // otherwise endPhase picks one by phase.
        if (getValidationPhase() == null) {
            finishFlow();
            cancelScan();
        } else {
            endPhase();
        }
    }

    private void cancelScan() {
        // The cancellation goes to the SDK's document validation listener through the presenter.
        DocumentValidationResult result = new DocumentValidationResult(ResultCode.USER_CANCELLED);
        presenter.routeResult(IncodeWelcome.getInstance().getDocumentValidationListener(), result);
        // For address statements, empty OCR data is also pushed, so subscribers to the OCR subject
        // still get a value.
        if (DocumentType.ADDRESS_STATEMENT.equals(getDocumentType())) {
            IncodeWelcome.getInstance().getOcrDataSubject().onNext(IncodeWelcome.OCRData.createEmpty());
        }
    }

    private void finishFlow() {
        IdScanResult result = new IdScanResult();
        // The result carries this fixed status. It is stored in the repository and passed to the
        // back-ID listener in the back phase, or to the ID listener otherwise.
        result.scanStatus = -2;
        if (getValidationPhase() == ValidationPhase.SCAN_ID_BACK) {
            getPresenterData().setBackIdScanResult(result);
            presenter.onScanResult(IncodeWelcome.getInstance().getBackIdScanListener(), result);
        } else {
            getPresenterData().setIdScanResult(result);
            presenter.onScanResult(IncodeWelcome.getInstance().getIdScanListener(), result);
        }
    }

    @Override
    public void setState(ValidationState state) {

        // The first switch sets the title only for the two capturing states; other states keep the
        // current title.
        switch (state) {
            case PASSPORT_CAPTURING_SECOND_SIDE:
                setTitleText(StringRes.secondSideTitle);
                break;
            case DOC_CAPTURING:
                setTitleText(StringRes.documentTitle);
                break;
        }

        // States not listed here leave the UI as it is.
        switch (state) {
            case PASSPORT_CAPTURING_SECOND_SIDE:
                showVignetteAndBorder();
                if (isRegisteredFlag()) {
                    showIdFrontOverlay();
                }
                finishRecording();
                break;
            case DOC_CAPTURING:
                showVignetteAndBorder();
                finishRecording();
                break;
            case DOC_FOUND:
            case ADDRESS_INSUFFICIENT:
            case DOC_REJECTED:
            case PASSPORT_NOT_SCANNABLE:
                // Found, rejected or unusable states hide the shutter and reset the border to
                // white, so no further manual capture is offered.
                setShutterVisible(false);
                if (mVignetteFlashingBorder != null) {
                    mVignetteFlashingBorder.setColor(colorWhite);
                }
                break;
            case ID_FRONT_CAPTURING:
                // The front ID capture hides the title, shows the guide overlay and offers the
                // shutter.
                setTitleVisible(false);
                setupGuideOverlays();
                setShutterVisible(true);
                break;
            case PASSPORT_SECOND_SIDE_FOUND:
                // The second passport side shows the vignette, adds the border's vertical line and
                // the passport overlay, then resumes capture.
                showVignetteAndBorder();
                setTitleVisible(false);
                showFrameBorders();
                finishRecording();
        }
    }

    /**
     * Show the vignette and its flashing border
     */
    private void showVignetteAndBorder() {
        if (mVignette != null) {
            mVignette.setVisibility(View.VISIBLE);
        }
        if (mVignetteFlashingBorder != null) {
            mVignetteFlashingBorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initiate border flashing/vignettes
     */
    private void showFrameBorders() {
        if (mVignetteFlashingBorder != null) {
            // The vertical line is added to the flashing border, and the vignette and passport
            // overlay are made visible.
            mVignetteFlashingBorder.enableVerticalLine();
        }
        if (mVignette != null) {
            mVignette.setVisibility(View.VISIBLE);
        }
        if (ivPassportOverlay != null) {
            ivPassportOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show the vignette together with the ID front overlay
     */
    private void showIdFrontOverlay() {
        if (mVignette != null) {
            mVignette.setVisibility(View.VISIBLE);
        }
        if (ivIdFrontOverlay != null) {
            ivIdFrontOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialize capture overlays appropriate for document being scanned
     */
    private void setupGuideOverlays() {
        if (ivDocumentOverlay == null) {
            return;
        }

        // Only FRONT_ID and BACK_ID set the overlay image. Other types keep the layout's image,
        // but the overlay is still made visible.
        switch (getDocumentType()) {
            case FRONT_ID:
            case BACK_ID:
                ivDocumentOverlay.setImageResource(DrawableRes.documentOverlay);
                break;
        }
        ivDocumentOverlay.setVisibility(View.VISIBLE);
    }

    public void restartCapture() {
        // The running capture subscription is disposed before the capture state is reset, so an
        // old frame cannot finish into the new state.
        presenter.disposeCaptureSubscription();
        presenter.resetCapture();
    }

    @Override
    public void resetRecorderFlags() {
        super.resetRecorderFlags();
        // After the base flags are reset, the phase crop is resolved again, which also sends the
        // phase start event again.
        resolvePhaseFraction();
    }

    /**
     * Update UI elements for phase transition
     *
     * @param message   String resource shown as title
     */
    protected void setTitleText(int message) {
        if (mIdScanTitle == null) return;
        String text = getString(message);
        mIdScanTitle.setText(text);
        // An empty string hides the title instead of showing a blank one.
        setTitleVisible(!text.isEmpty());
    }

    protected void setTitleVisible(boolean visible) {
        int visibility = View.VISIBLE;
        if (!visible) {
            // INVISIBLE keeps the title's space, so the layout does not shift when it is hidden.
            visibility = View.INVISIBLE;
        }
        if (mIdScanTitle != null) {
            mIdScanTitle.setVisibility(visibility);
        }
    }

    @Override
    public void showCaptureFlash() {
        if (mVignetteFlashingBorder == null) {
            return;
        }
        // A capture shows the success color and unfreezes the border that setTimeout froze.
        mVignetteFlashingBorder.setColorAndUnfreeze(colorSuccess);
    }

    public Rect getCropRect() {
        // Returns the live field, not a copy; cropBitmap copies it before changing it.
        return cropRect;
    }

    public WelcomeDataRepository getPresenterData() {
        // Fetched from the SDK component on every call rather than held in a field.
        return IncodeWelcome.getInstance().getSdkComponent().scanResultRepository();
    }

    public IdScan.IdType getIdType() {
        return presenter.getIdType();
    }

    public IdCategory getIdCategory() {
        return presenter.getIdCategory();
    }

    public void setPresenterPhase(ValidationPhase done) {
        presenter.setValidationPhase(done);
    }

    public void finishCapture() {
        // The presenter saves the scan and finishes; this activity only forwards the call.
        presenter.saveAndFinishScan();
    }

    public void notifyPresenterSecondary() {
        presenter.emitResult();
    }

    /** A picked image replaces the camera: there is nothing to shoot. */
    private void handleIntentUri() {
        setShutterVisible(false);
    }

    /** Whether back leaves at once, without asking first. */
    protected boolean isDismissible() {
        // The base returns false; subclasses return true to let back close the screen at once.
        return false;
    }

    private Boolean isRegisteredFlag() {
        // Gates the ID front overlay in setupCropArea and setState.
        return presenter.getRegisteredFlag();
    }

    /**
     * Decodes an obfuscated string stored as shifted characters
     */
    private static void decodeChars(int shift, String encoded, int offset, int length, boolean reverse, Object[] out) {
        // Each character is the source character plus offset, passed with charKey through a
        // reflected static method. The reflected methods are found once and cached in
        // ClassCache.methods by integer id, with names built by decodeName.
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            CharCipherState state = new CharCipherState();
            char[] result = new char[length];
            state.index = 0;
            // The loop never changes state.index itself; the second reflected call, given the
            // state object, has to advance it.
            while (state.index < length) {
                int index = state.index;
                result[index] = (char) (offset + (state.current = source[index]));
                char value = result[index];
                Map<Integer, Object> methods;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) value;
                    methods = ClassCache.methods;
                    Object method = methods.get(708296591);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassCache.loadClass(629, 41, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        methods.put(708296591, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps what the target throws, so the cause is rethrown when there
                    // is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(463980894);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassCache.loadClass(404, 44, (char) 54373);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, 7, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(463980894, method);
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
            // Rotates left by shift: the first shift characters move to the end. For "abcde" with
            // shift 2 the result is "cdeab".
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, result, 0, length - state.shift);
            }
            // Optional reversal into a new array, with the index again advanced by the reflected
            // call.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int index = state.index;
                    reversed[index] = result[length - index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> methods = ClassCache.methods;
                        Object method = methods.get(463980894);
                        if (method == null) {
                            Class<?> type = (Class<?>) ClassCache.loadClass(404, 44, (char) 54373);
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 7, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(463980894, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown unchecked, so the method declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string stored as encrypted int blocks
     */
    private static void decodeBlocks(int[] encoded, int length, Object[] out) {
        // The key words and the round-key source are both run through the same reflected int
        // transform. keyLength words are then copied into roundKeys.
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] result = new char[encoded.length * 2];
            int[] key = blockKey;
            if (key != null) {
                int keyLength = key.length;
                int[] transformed = new int[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    int word;
                    try {
                        Object[] args = {key[i]};
                        Map<Integer, Object> methods = ClassCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            Class<?> type = (Class<?>) ClassCache.loadClass(522, 18, (char) 0);
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 0x2d, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(1847172405, method);
                        }
                        word = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[i] = word;
                }
                key = transformed;
            }
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            int[] source = blockKey;
            if (source != null) {
                int sourceLength = source.length;
                int[] transformed = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int word;
                    try {
                        Object[] args = {source[i]};
                        Map<Integer, Object> methods = ClassCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            Class<?> type = (Class<?>) ClassCache.loadClass(522, 18, (char) 0);
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 0x2d, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(1847172405, method);
                        }
                        word = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[i] = word;
                }
                source = transformed;
            }
            System.arraycopy(source, 0, roundKeys, 0, keyLength);
            state.index = 0;
            // Each step takes two ints as four 16-bit halves and rebuilds them into a left and a
            // right 32-bit word. Because char is unsigned, each rebuilt word equals the int it
            // came from.
            while (state.index < encoded.length) {
                int index = state.index;
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                block[2] = (char) (encoded[index + 1] >> 16);
                index++;
                block[3] = (char) encoded[index];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // roundKeys is passed to swapKey before each block and again after it, so every
                // block starts from the same key order.
                BlockCipherState.swapKey(roundKeys);
                // A 16-round Feistel network. Each round XORs left with that round's key, mixes
                // it, and gets a new right half from a reflected call; then the halves swap.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipherState.mix(state.left ^= roundKeys[round]);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> methods = ClassCache.methods;
                        Object method = methods.get(-908287010);
                        if (method == null) {
                            Class<?> type = (Class<?>) ClassCache.loadClass(1234, 17, (char) 0);
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 0x2c, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            methods.put(-908287010, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // Undoes the last swap, then XORs the halves with round keys 16 and 17, so
                // roundKeys needs at least 18 words.
                int left = state.left;
                int right = state.left = state.right;
                state.right = left;
                int newRight = left ^ roundKeys[16];
                state.right = newRight;
                int newLeft = right ^ roundKeys[17];
                state.left = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockCipherState.swapKey(roundKeys);
                // The four output halves are written as four characters at twice the block index.
                // The reflected call below advances the index.
                int position = state.index;
                result[position * 2] = block[0];
                result[position * 2 + 1] = block[1];
                result[position * 2 + 2] = block[2];
                result[position * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methods = ClassCache.methods;
                    Object method = methods.get(-1004191036);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassCache.loadClass(825, 48, (char) 35585);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, 0x2e, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1004191036, method);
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
            // The output is cut to the requested length, which drops the padding in the last
            // block.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a reflected method name from the byte table
     */
    private static void decodeName(byte seed, int value, byte count, Object[] out) {
        // Builds count * 2 + 1 bytes. The first is value + 65, and each next one is the previous
        // value minus the next table byte, read from position seed * 3 + 4. With count 0 only one
        // byte is built and the table is not read.
        byte[] data = nameData;
        int size = count * 2 + 1;
        int position = seed * 3 + 4;
        int current = value + 65;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            current = -position + current;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == last) {
                // This String constructor uses each byte as a character with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            index++;
            position++;
            current = -delta + current;
        }
    }

    /**
     * The unchecked cast is erased, so any Throwable is thrown as is without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) and satisfy the
     * compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
