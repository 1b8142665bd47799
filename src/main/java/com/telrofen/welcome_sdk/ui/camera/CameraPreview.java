/*
 * Shows an already opened camera on a SurfaceView that this ViewGroup sizes and centres, and
 * passes each preview frame first to an optional video capturer and then to the CameraView. The
 * constructor configures the camera at once: orientation, preview size, JPEG quality and focus.
 * The preview itself only starts once the surface exists. At that point the CameraView is told,
 * layout runs again, and code queued by runWhenReady is posted. Each layout scales the surface to
 * cover the view and reports the sizes to the layout listeners, the preview callback, the
 * CameraView and the size listener. Calling release, or the surface going away, stops the preview.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.telrofen.welcome_sdk.commons.utils.CameraSizeSelector;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview of the camera screens: a surface that shows the opened camera, sized from
 * CameraSizeSelector, that hands every preview frame to the screen (CameraView.onFrame) and to
 * the video capturer of a streaming session. This class fills the container, cropping the
 * preview (FULLSCREEN); CameraPreview2 fits it to the width instead.
 */
public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Told the view size and the preview size (as shown, after rotation) once the preview is laid
     * out.
     */
    public interface LayoutListener {
        void onPreviewLayout(int viewWidth, int viewHeight, int previewWidth, int previewHeight);
    }

    /**
     * Told the size of the view that shows the preview and the frame size (as shown, after
     * rotation) once the preview is laid out.
     */
    public interface PreviewSizeListener {
        void onPreviewSizeChanged(int viewWidth, int viewHeight, int frameWidth, int frameHeight);
    }

    protected final CameraView cameraView;
    protected final PreviewCallback previewCallback;
    protected final List<LayoutListener> layoutListeners = new ArrayList<>();
    protected final View previewSurface;
    protected Camera.Size previewSize;
    protected int displayOrientation;
    protected int rotation;
    private final Camera camera;
    private final int cameraId;
    private final int quality;
    private final int previewWidth;
    private final int previewHeight;
    private final boolean mirrored;
    private CameraCapturer videoCapturer;
    private PreviewSizeListener previewSizeListener;
    /**
     * Multiplies the cover scale in onSizeChanged. At 1 the surface just covers the view; at 2 it
     * is drawn twice as large and centred, so the view shows a zoomed-in middle.
     */
    private float cameraScale = 1.0F;
    /**
     * True from a successful startPreview until stopPreview. It decides whether runWhenReady posts
     * at once or queues, and it keeps stopPreview from running twice.
     */
    private boolean previewStarted;
    /**
     * Once release sets this, a surface created later no longer starts the preview.
     */
    private boolean released;
    /**
     * Code queued by runWhenReady before the preview runs; surfaceCreated posts it in order and
     * then empties the list.
     */
    private final List<Runnable> pendingWhenReady = new ArrayList<>();

    public CameraPreview(CameraView cameraView, PreviewCallback previewCallback, Camera camera, Scheduler scheduler,
            int cameraId, int cameraFacing, int quality, int previewWidth, int previewHeight, boolean mirrored,
            int videoWidth, int videoHeight, boolean audioEnabled) {
        super(cameraView.getContext());
        this.cameraView = cameraView;
        this.previewCallback = previewCallback;
        this.camera = camera;
        this.cameraId = cameraId;
        this.quality = quality;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.mirrored = mirrored;
        SurfaceView surfaceView = new SurfaceView(cameraView.getContext());
        // The holder callbacks drive the preview's start and stop, so this must be registered
        // before the surface is added and created.
        surfaceView.getHolder().addCallback(this);
        previewSurface = surfaceView;
        // Mirroring only flips how the surface is drawn; the frames handed to the capturer and to
        // the CameraView are not flipped here.
        if (mirrored) {
            previewSurface.setScaleX(-1.0F);
        }
        addView(previewSurface);
        // Runs in the constructor so previewSize is already set when the first layout pass
        // happens.
        configureCamera();
    }

    /**
     * Works out both rotations from the camera's mounting angle and the display's rotation, then
     * sets preview size, JPEG quality and focus in one setParameters call. The context must be an
     * Activity, because of the cast.
     */
    private void configureCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // For a front camera the angles add and the display orientation is the remainder to 360:
        // orientation 270 with the display at 90 gives rotation 0 and displayOrientation 0. For a
        // back camera with orientation 90 and the display at 0, the result is 90, used for both.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - rotation) % 360;
        } else {
            rotation = (info.orientation - degrees + 360) % 360;
            displayOrientation = rotation;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Asks for a size near the requested previewWidth and previewHeight for a screen of this
        // size. The preview size in the returned pair is what all later layout math uses.
        CameraSizeSelector.SizePair sizePair = CameraSizeSelector.chooseSize(camera, getResources(), cameraId,
                getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels,
                false, previewWidth, previewHeight, false);
        previewSize = sizePair.getPreviewSize();
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setJpegQuality(quality);
        // Continuous focus is only set where supported, because Camera.setParameters throws when
        // given a mode the camera rejects.
        if (CameraSizeSelector.supportsAutoFocus(camera)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(displayOrientation);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created after release must not restart the camera.
        if (released) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            cameraView.onCameraFailed();
            return;
        }
        // The callback is set before startPreview so the very first frames reach onPreviewFrame.
        camera.setPreviewCallback(this);
        camera.startPreview();
        previewStarted = true;
        cameraView.onPreviewReady();
        cameraView.onCameraConfigured();
        cameraView.showCapturing();
        // Lays out again so the size reports from onSizeChanged reach the screen now that the
        // preview runs.
        requestLayout();
        // Posted rather than run here, so each runnable runs after this callback returns, on the
        // UI thread, in the order it was queued.
        for (Runnable runnable : pendingWhenReady) {
            post(runnable);
        }
        pendingWhenReady.clear();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the camera before the surface goes away; a new surface runs surfaceCreated again
        // unless release was called.
        stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read once into a local so the check and the call use the same capturer, even if the
        // field is changed in between.
        CameraCapturer capturer = videoCapturer;
        if (capturer != null) {
            capturer.deliverFrame(data);
        }
        cameraView.onFrame(data);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Until a preview size is known, the surface simply fills the view.
        if (previewSize == null) {
            previewSurface.layout(0, 0, right - left, bottom - top);
            return;
        }
        onSizeChanged(right - left, bottom - top);
        notifyPreviewSize(right - left, bottom - top);
    }

    private void notifyPreviewSize(int width, int height) {
        if (previewSizeListener == null) {
            return;
        }
        // The frame size is reported as shown: when needsDimensionSwap holds for the display
        // orientation, width and height trade places.
        if (CameraSizeSelector.needsDimensionSwap(displayOrientation)) {
            previewSizeListener.onPreviewSizeChanged(width, height, previewSize.height, previewSize.width);
        } else {
            previewSizeListener.onPreviewSizeChanged(width, height, previewSize.width, previewSize.height);
        }
    }

    /**
     * Lays the surface out in a view of the given size. This one crops the preview to fill the
     * view, keeping its aspect ratio.
     */
    protected void onSizeChanged(int width, int height) {
        // Covers the view: the larger of the two ratios makes one side fit and the other overflow.
        // A shown 720x1280 in a 1080x2160 view gives max(1.5, 1.6875) = 1.6875, so the surface is
        // 1215x2160 at x = -67, y = 0, and about 67 pixels are cut off on each side.
        int shownWidth = previewSize.width;
        int shownHeight = previewSize.height;
        if (CameraSizeSelector.needsDimensionSwap(displayOrientation)) {
            shownWidth = previewSize.height;
            shownHeight = previewSize.width;
        }
        float scale = Math.max((float) width / shownWidth, (float) height / shownHeight) * cameraScale;
        int scaledWidth = Math.round(shownWidth * scale);
        int scaledHeight = Math.round(shownHeight * scale);
        int x = (width - scaledWidth) / 2;
        int y = (height - scaledHeight) / 2;
        previewSurface.layout(x, y, x + scaledWidth, y + scaledHeight);
        // The listeners and the preview callback get the shown, possibly swapped, size. Only
        // CameraView.onPreviewSizeChanged gets the scaled size and its offset.
        for (LayoutListener listener : layoutListeners) {
            listener.onPreviewLayout(width, height, shownWidth, shownHeight);
        }
        previewCallback.onFrameLayout(width, height, shownWidth, shownHeight, CameraUtils.CaptureSettingsValue.DEFAULT, rotation);
        Point point = CameraUtils.getScaledSize(shownWidth, shownHeight, width, height, CameraUtils.CaptureSettingsValue.DEFAULT);
        cameraView.setPreviewRect(point.x, point.y, shownWidth, shownHeight);
        cameraView.onPreviewSizeChanged(scaledWidth, scaledHeight, x, y);
    }

    public void setPreviewSizeListener(PreviewSizeListener listener) {
        previewSizeListener = listener;
        // A listener set after layout hears the current sizes through a new layout pass. Before
        // the first layout, the coming pass will reach it anyway.
        if (listener != null && previewSize != null && getWidth() > 0) {
            requestLayout();
        }
    }

    public void setCameraScale(float scale) {
        cameraScale = scale;
        // The new scale takes effect on the next layout pass, through onSizeChanged.
        requestLayout();
    }

    public float getCameraScale() {
        return cameraScale;
    }

    /** The name the video selfie screen uses for setCameraScale. */
    public void setScale(float scale) {
        setCameraScale(scale);
    }

    /** Runs the given code once the preview runs (at once, on the UI thread, if it does). */
    public void runWhenReady(Runnable runnable) {
        // A null runnable is ignored rather than queued or posted.
        if (runnable == null) {
            return;
        }
        if (previewStarted) {
            post(runnable);
        } else {
            pendingWhenReady.add(runnable);
        }
    }

    public void setVideoCapturer(CameraCapturer capturer) {
        videoCapturer = capturer;
    }

    /**
     * Guarded by previewStarted so surfaceDestroyed and release may both call it. The callback is
     * removed before the stop so no more frames reach onPreviewFrame.
     */
    private void stopPreview() {
        if (previewStarted) {
            previewStarted = false;
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    /**
     * Stops the preview and frame delivery; the activity releases the camera itself.
     */
    public void release() {
        // The flag is set first so a surface created afterwards stays idle. Dropping the capturer
        // stops frames from reaching it.
        released = true;
        stopPreview();
        videoCapturer = null;
    }
}
