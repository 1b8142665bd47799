package com.telrofen.welcome_sdk.ui.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.Dimens;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.base.dialog.InfoDialog;
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * The Fragment counterpart of BaseCameraActivity, for a capture shown inside a host activity (the
 * video selfie): it asks for the camera permission, opens the camera of the facing the screen
 * wants, shows its preview in the layout's camera container and hands the frames to the
 * presenter. The host hears of results and dialogs through CameraCallback.
 */
public abstract class BaseCameraFragment extends BaseListenerSheet<BaseCameraFragment.CameraCallback> implements CameraView {

    /** What the host activity of a camera fragment does with its results and dialogs. */
    public interface CameraCallback {
        /** Called when the fragment attaches, before it shows anything. */
        void prepareHost();

        void onSelfieResult(VideoSelfieResult result);

        void onResult(BaseResult result);

        void onCaptureResult(InfoDialog dialog);
    }

    private final Scheduler cameraScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CameraController cameraController = new CameraController();
    private CameraPresenter presenter;
    private Camera camera;
    private CameraPreview cameraPreview;
    private boolean stateSaved;
    private boolean permissionsDenied;
    private int previewOffsetX;
    private int previewOffsetY;

    /** Opens the camera of a facing and shows its preview; a camera that is open already stays as it is. */
    public class CameraController {
        public void openCamera(int facing) {
            if (camera != null) {
                return;
            }
            disposables.add(Single.fromCallable(() -> Camera.open(cameraIdFor(facing)))
                    .subscribeOn(cameraScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(opened -> onCameraOpened(opened, facing), error -> onCameraFailed()));
        }
    }

    /** The layout of the screen; it holds a camera container (ViewIds.cameraContainer). */
    public abstract int getLayoutId();

    public abstract String getScreenName();

    /** True for a capture of the user's face, which opens the front camera. */
    public abstract boolean isSelfieCapture();

    public abstract CameraPreviewType getPreviewType();

    /** The user refused the camera permission. */
    public abstract void onPermissionsDenied();

    /** Back was pressed: true when the fragment handled it. */
    public boolean onBackPressed() {
        return false;
    }

    public void initialize(Bundle savedInstanceState, CameraPresenter presenter) {
        super.onCreate(savedInstanceState);
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getListener().prepareHost();
    }

    @Override
    public void onResume() {
        super.onResume();
        onScreenVisible();
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /** The fragment is on screen: the camera starts. */
    public void onScreenVisible() {
        startCamera();
    }

    /** Opens the camera once the permission is there, and starts the presenter. */
    public void startCamera() {
        if (!hasPermission()) {
            requestPermissions(new String[]{getCameraPermission()}, 1003);
            return;
        }
        if (presenter != null) {
            presenter.start(CameraUtils.CaptureSettingsValue.DEFAULT);
        } else {
            getCameraController().openCamera(getCameraFacing());
        }
    }

    @Override
    public void startCamera(int cameraId) {
        getCameraController().openCamera(getCameraFacing());
    }

    /** The camera has started (onCameraStarted has run): the screen's capture may begin. */
    public void onCameraReady() {
    }

    /** The camera runs and shows its preview. */
    public void onCameraStarted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasPermission()) {
            startCamera();
        } else if (!shouldShowRationale()) {
            setPermissionsDenied(true);
            onPermissionsDenied();
        }
    }

    public CameraController getCameraController() {
        return cameraController;
    }

    /** android.hardware.Camera facing: front for a selfie capture, back otherwise. */
    public int getCameraFacing() {
        return isSelfieCapture() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public String getCameraPermission() {
        return Manifest.permission.CAMERA;
    }

    public boolean shouldShowRationale() {
        return shouldShowRequestPermissionRationale(getCameraPermission());
    }

    public void setPermissionsDenied(boolean denied) {
        permissionsDenied = denied;
    }

    public boolean isPermissionGranted() {
        return !permissionsDenied && hasPermission();
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), getCameraPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public void setStateSaved(boolean saved) {
        stateSaved = saved;
    }

    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    /** The width of the face frame at scale 1, in pixels. */
    public float getDefaultFrameWidth() {
        return getResources().getDimensionPixelSize(Dimens.circleCameraDiameter);
    }

    public int getPreviewOffsetX() {
        return previewOffsetX;
    }

    public int getPreviewOffsetY() {
        return previewOffsetY;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getPreviewWidth() {
        return cameraPreview == null ? getScreenWidth() : cameraPreview.getWidth();
    }

    /** Stops the preview and lets the camera go. */
    public void stopCamera() {
        if (cameraPreview != null) {
            cameraPreview.release();
            ViewGroup parent = (ViewGroup) cameraPreview.getParent();
            if (parent != null && !stateSaved) {
                parent.removeView(cameraPreview);
            }
            cameraPreview = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private static int cameraIdFor(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }

    private void onCameraOpened(Camera opened, int facing) {
        View root = getView();
        ViewGroup container = root == null ? null : root.findViewById(ViewIds.cameraContainer);
        // A screen that paused while the camera opened lets it go; its resume opens it again.
        if (container == null || !isResumed()) {
            opened.release();
            return;
        }
        camera = opened;
        int cameraId = cameraIdFor(facing);
        boolean fitWidth = getPreviewType() == CameraPreviewType.FIXED_WIDTH;
        cameraPreview = fitWidth
                ? new CameraPreview2(this, presenter, opened, cameraScheduler, cameraId, facing, 100, 720, 1280, false, 1920, 1080, true)
                : new CameraPreview(this, presenter, opened, cameraScheduler, cameraId, facing, 100, 720, 1280, isSelfieCapture(), 1920, 1080, true);
        container.addView(cameraPreview, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onCameraStarted();
        onCameraReady();
    }

    // CameraView

    @Override
    public void showCapturing() {
    }

    @Override
    public void onCaptureDone() {
    }

    @Override
    public CameraPreview getPreview() {
        return cameraPreview;
    }

    @Override
    public void hideGuide() {
    }

    @Override
    public void setFocusPoint(float x, float y) {
    }

    @Override
    public void showFocusRing(float x, float y) {
    }

    @Override
    public int getRotation2() {
        return 0;
    }

    @Override
    public void onImageCaptured(byte[] data) {
        presenter.processFrame(data);
    }

    @Override
    public void showFaceState(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
    }

    @Override
    public void showFaceGuide() {
    }

    @Override
    public void setGuideColor(int color) {
    }

    @Override
    public void setPreviewRect(int width, int height, int previewWidth, int previewHeight) {
    }

    @Override
    public void runAfterDelay(int delay, Runnable runnable) {
        View root = getView();
        if (root != null) {
            root.postDelayed(runnable, delay);
        }
    }

    @Override
    public void onPreviewReady() {
    }

    @Override
    public void onCameraConfigured() {
    }

    @Override
    public void onCameraFailed() {
        Timber.w("camera could not be opened");
    }

    @Override
    public void onFrame(byte[] data) {
        if (presenter != null) {
            presenter.processFrame(data);
        }
    }

    @Override
    public void onPreviewSizeChanged(int width, int height, int x, int y) {
        previewOffsetX = x;
        previewOffsetY = y;
    }

    @Override
    public void onPreviewTouched(float x, float y) {
    }

    @Override
    public void onZoomChanged(float zoom, float maxZoom) {
    }

    // ScreenView and DialogListener

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public void setOnDismissAction(Function0<Unit> listener) {
    }

    @Override
    public void dismiss() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onConfirmed() {
    }

    @Override
    public void onDismissed() {
    }
}
