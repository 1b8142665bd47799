/*
 * Frames move one at a time. processFrame runs on whichever thread delivers the preview buffer: it
 * converts the NV21 data and emits it on a subject, and the pipeline receives it on
 * mDetectionScheduler's single thread. frameRequested is the handshake between the two threads. It
 * is cleared when a frame is emitted and set again only by the pipeline's request, by a dropped
 * frame or by turning processing on, so at most one frame is in the pipeline. onFrameLayout must
 * run before any frame passes, since it gives the buffer size and rotation, and start must run for
 * a pipeline to exist.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.base.ScanResultHandler;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Base of the camera screens' presenters. The screen hands it every preview frame
 * (processFrame); while processing is enabled and a frame has been asked for, the frame is turned
 * into an upright Bitmap and pushed through the subclass's pipeline (processFrames), which asks
 * for the next frame by running the Runnable it is given. Results go to the host through
 * ScanResultHandler.routeResult.
 */
public abstract class CameraPresenter extends ScanResultHandler implements PreviewCallback {
    /** Sharpness (variance of the Laplacian) under which a frame counts as blurred. */
    static final float BLUR_THRESHOLD = 100.0F;
    /** Frames are scaled down to this width before brightness and sharpness are measured. */
    private static final int MEASURE_WIDTH = 160;

    /**
     * A single worker thread, so pipeline stages run one after another, off the thread that
     * delivers frames.
     */
    protected final Scheduler mDetectionScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    /**
     * Pixels of the analysed frames per pixel of the laid-out preview size: the frames are the
     * preview buffers themselves, so 1.
     */
    protected float densityScale = 1.0F;
    /** Head angles of the last face found (yaw, roll), in degrees. */
    protected float headYAngle;
    protected float headZAngle;
    /** The brightness and sharpness last measured on a frame. */
    protected float lastBrightness;
    protected float lastSharpness;
    private final CameraView cameraView;
    private final WelcomeDataRepository repository;
    /**
     * A PublishSubject holds nothing back: a frame emitted with no subscriber is lost, which is
     * why processFrame first checks hasObservers.
     */
    private final PublishSubject<Bitmap> frames = PublishSubject.create();
    private final CompositeDisposable frameDisposables = new CompositeDisposable();
    /**
     * The flags are volatile because they are set from the pipeline thread (requestFrame) and from
     * the screen, and read on the thread that delivers frames.
     */
    private volatile boolean processingEnabled = true;
    private volatile boolean frameRequested = true;
    private volatile boolean paused;
    /**
     * Buffer size in the sensor's orientation and the rotation that makes it upright, set by
     * onFrameLayout; 0 until then, which keeps isCameraReady false.
     */
    private volatile int frameWidth;
    private volatile int frameHeight;
    private volatile int frameRotation;
    private CameraUtils.CaptureSettingsValue cameraSettings;

    public CameraPresenter(CameraView view, WelcomeDataRepository repository) {
        super(view);
        this.cameraView = view;
        this.repository = repository;
    }

    public WelcomeDataRepository getRepository() {
        return repository;
    }

    /**
     * The frame pipeline: gets the camera frames and the Runnable that asks for the next one.
     */
    public abstract Observable<Object> processFrames(Observable<Bitmap> frames, Runnable requestNextFrame);

    /**
     * Starts the frame pipeline and opens the camera the screen asks for.
     */
    public void start(CameraUtils.CaptureSettingsValue settings) {
        cameraSettings = settings;
        // The settings are kept even when the detector isn't ready; in that case neither the
        // pipeline nor the camera is started, and start must be called again later.
        if (isDetectorNotReady()) {
            return;
        }
        // Clearing first means a repeated start replaces the pipeline instead of adding a second
        // subscriber.
        frameDisposables.clear();
        // Frames are observed on the detection thread, and the pipeline's results are ignored. An
        // error is logged and ends the subscription; after that hasObservers is false and
        // processFrame drops every frame until start runs again.
        frameDisposables.add(processFrames(frames.observeOn(mDetectionScheduler), this::requestFrame)
                .subscribe(result -> { }, this::onError));
        // The camera is opened only after the pipeline is subscribed, so the first frames have a
        // receiver.
        cameraView.startCamera(cameraView.getRotation2());
    }

    /**
     * The preview size asked of the camera, portrait: 720x1280, or 1080x1920 when the full size is
     * wanted (a front camera with a narrow view angle).
     */
    public Point getPreviewSize(boolean fullSize) {
        return fullSize ? new Point(1080, 1920) : new Point(720, 1280);
    }

    @Override
    public void onFrameLayout(int surfaceWidth, int surfaceHeight, int previewWidth, int previewHeight,
            CameraUtils.CaptureSettingsValue cs, int rotation) {
        frameRotation = rotation;
        // The preview size comes as shown; the camera's buffers are in the sensor's orientation.
        if (rotation % 180 == 0) {
            frameWidth = previewWidth;
            frameHeight = previewHeight;
        } else {
            frameWidth = previewHeight;
            frameHeight = previewWidth;
        }
    }

    @Override
    public boolean isCameraReady() {
        return frameWidth > 0 && frameHeight > 0;
    }

    /**
     * Takes one NV21 preview frame; it goes on only when processing is on and a frame is wanted.
     */
    public void processFrame(byte[] data) {
        // Five gates: not paused, processing on, a frame wanted, a known frame size and a
        // subscribed pipeline. A buffer failing any of them is dropped without re-arming the
        // request.
        if (paused || !processingEnabled || !frameRequested || !isCameraReady() || !frames.hasObservers()) {
            return;
        }
        // Cleared before the slow conversion, so buffers that arrive meanwhile, or while this
        // frame is in the pipeline, are dropped.
        frameRequested = false;
        Bitmap bitmap = toBitmap(data, frameWidth, frameHeight, frameRotation);
        // A buffer that won't convert or fails isFrameUsable re-arms the request, so the next
        // buffer is tried instead of the pipeline waiting for a frame that never came.
        if (bitmap == null || !isFrameUsable(bitmap)) {
            frameRequested = true;
            return;
        }
        // From here the frame is handled on the detection thread; the pipeline asks for the next
        // one through requestFrame.
        frames.onNext(bitmap);
    }

    private void requestFrame() {
        frameRequested = true;
    }

    /** One preview buffer as an upright Bitmap, or null when it can't be converted. */
    public Bitmap frameToBitmap(byte[] data) {
        return toBitmap(data, frameWidth, frameHeight, frameRotation);
    }

    /**
     * An NV21 preview buffer (a full-size luma plane, then interleaved V/U at half size) as an
     * ARGB frame, turned upright by the rotation; null when the buffer is too short for the size.
     */
    static Bitmap toBitmap(byte[] data, int width, int height, int rotation) {
        // The buffer needs width*height luma bytes plus half as many chroma bytes: for 1280x720,
        // 921600 + 460800 = 1382400.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return null;
        }
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            // The chroma plane starts after the luma plane. Each chroma row is width bytes long
            // and serves two luma rows, so y=0 and y=1 share a row.
            int chromaRow = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = data[y * width + x] & 0xFF;
                // Pixels x and x+1 (x even) share one V/U pair: x=5 reads the pair at offset 4.
                int chroma = chromaRow + (x & ~1);
                // V comes before U in each pair; both are centred on 128.
                int v = (data[chroma] & 0xFF) - 128;
                int u = (data[chroma + 1] & 0xFF) - 128;
                int red = clamp(luma + 1.402F * v);
                int green = clamp(luma - 0.344F * u - 0.714F * v);
                int blue = clamp(luma + 1.772F * u);
                // Packs an opaque ARGB pixel: alpha 0xFF, then the red, green and blue bytes.
                colors[y * width + x] = 0xFF000000 | (red << 16) | (green << 8) | blue;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        // A rotation of 0 or 360 keeps the bitmap as converted.
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // A filtered, rotated copy; 90 or 270 swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int clamp(float value) {
        // Rounds, then limits: 300.4 becomes 255, and -3.2 becomes 0.
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * Turns frame processing on or off; turning it on asks for a frame.
     */
    public void setProcessingEnabled(boolean enabled) {
        // Disabling leaves frameRequested alone; enabling re-arms it, so the next frame passes
        // even if the pipeline never asked for one.
        processingEnabled = enabled;
        if (enabled) {
            frameRequested = true;
        }
    }

    /**
     * Processing on again, asking for a new frame.
     */
    public void resetProcessing() {
        setProcessingEnabled(true);
    }

    /**
     * True when the detector the pipeline needs is not there yet; the pipeline is not started.
     */
    public boolean isDetectorNotReady() {
        // By default the detector counts as ready, so start always subscribes.
        return false;
    }

    /** The user asked for a capture. */
    public void captureManually() {
        onCaptureRequested();
    }

    /** A capture was asked for; subclasses take the frame they need. */
    public void onCaptureRequested() {
    }

    /** A frame taken for a capture (not one that is only analysed). */
    public void onFrame(Bitmap bitmap) {
    }

    /** Frames that fail this check don't reach the pipeline. */
    public boolean isFrameUsable(Bitmap bitmap) {
        // Every frame passes unless a subclass overrides this.
        return true;
    }

    /** True while a document (not an ID or a face) is captured. */
    public boolean isDocumentScanPhase() {
        return false;
    }

    /** Frames go to the pipeline again: a capture starts. */
    public void startCapture() {
        setProcessingEnabled(true);
    }

    /** A new capture starts from a fresh frame. */
    public void resetCapture() {
        resetProcessing();
    }

    /** Frames go to the pipeline again after a pause (a review, a dialog). */
    public void resumeCapture() {
        setProcessingEnabled(true);
    }

    /**
     * Hands an ID scan result on as ScanResultHandler.processScanResult does; trackProcessed
     * delivers it at once even in a workflow.
     */
    protected void publishResult(Subject<IdScanResult> emitter, IdScanResult result, boolean trackProcessed) {
        processScanResult(emitter, result, trackProcessed);
    }

    public void showFaceState(FaceProcessingUtils.FaceProcessingState state) {
        cameraView.showFaceState(state);
    }

    public void pause() {
        // Unlike stop, a pause keeps the pipeline subscribed; processFrame just drops frames until
        // resume.
        paused = true;
        onPause();
    }

    public void resume() {
        paused = false;
        onResume();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onCaptureStarted() {
    }

    /**
     * Stops the pipeline; release() lets a subclass drop its own work.
     */
    public void stop() {
        // Processing goes off first, so no new frame is emitted while the subscription is
        // disposed. Afterwards start, not setProcessingEnabled, is needed, since the subject has
        // no observer.
        processingEnabled = false;
        frameDisposables.clear();
        release();
    }

    public void release() {
    }

    /** Back was pressed: true when the presenter handled it. */
    public boolean handleBack() {
        return false;
    }

    public void destroy() {
        // stop runs before onDestroy, so a subclass sees the pipeline already disposed.
        stop();
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onError(Throwable error) {
        Timber.e(error);
    }

    /**
     * Mean luminance (0-255) of the frame, from a scaled-down copy.
     */
    static float brightnessOf(Bitmap bitmap) {
        int[] pixels = grayPixels(bitmap);
        // An empty sample (zero width or height) gives 0.
        if (pixels.length == 0) {
            return 0.0F;
        }
        long sum = 0;
        for (int value : pixels) {
            sum += value;
        }
        // Example: a sample made only of grey 128 pixels gives 128.0.
        return (float) sum / pixels.length;
    }

    /**
     * Variance of the 4-neighbour Laplacian of the grey frame: low for a blurred frame.
     */
    static float sharpnessOf(Bitmap bitmap) {
        int width = Math.min(MEASURE_WIDTH, bitmap.getWidth());
        int[] gray = grayPixels(bitmap);
        // The height is recovered from the sample length, since grayPixels scales to this same
        // width.
        int height = width == 0 ? 0 : gray.length / width;
        // The Laplacian needs a pixel with four neighbours, so at least 3x3 is required; smaller
        // frames score 0, which isBlurred counts as blurred.
        if (width < 3 || height < 3) {
            return 0.0F;
        }
        double sum = 0;
        double squares = 0;
        int count = 0;
        // Border pixels are skipped, leaving (width-2)*(height-2) samples.
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                // Example: a flat patch gives 0, and a pixel 10 brighter than four equal
                // neighbours gives -40; edges give large values of either sign.
                int laplacian = gray[i - 1] + gray[i + 1] + gray[i - width] + gray[i + width] - 4 * gray[i];
                sum += laplacian;
                squares += (double) laplacian * laplacian;
                count++;
            }
        }
        // Variance as the mean of squares minus the squared mean; count is at least 1 after the
        // 3x3 check.
        double mean = sum / count;
        return (float) (squares / count - mean * mean);
    }

    private static int[] grayPixels(Bitmap bitmap) {
        int width = Math.min(MEASURE_WIDTH, bitmap.getWidth());
        if (width == 0 || bitmap.getHeight() == 0) {
            return new int[0];
        }
        // Keeps the aspect ratio: a 720x1280 frame becomes 160x284 (1280*160/720 = 284.4,
        // rounded).
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        // A frame 160 pixels wide or narrower is read as it is.
        Bitmap scaled = width == bitmap.getWidth() ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[scaled.getWidth() * scaled.getHeight()];
        scaled.getPixels(pixels, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // Weighted grey of red, green and blue, truncated toward zero.
            pixels[i] = (int) (0.299F * Color.red(color) + 0.587F * Color.green(color) + 0.114F * Color.blue(color));
        }
        return pixels;
    }

    /**
     * The selfie pipeline's brightness filter. A frame darker than the threshold is dropped before
     * the pipeline could ask for another, so the next frame is asked for here.
     */
    public boolean isBrightEnough(Bitmap bitmap, float threshold) {
        // Example: with threshold 50, a brightness of 40 asks for a new frame and returns false;
        // exactly 50 passes.
        lastBrightness = brightnessOf(bitmap);
        if (lastBrightness < threshold) {
            requestFrame();
        }
        return lastBrightness >= threshold;
    }

    /**
     * Unlike isBrightEnough, it doesn't ask for another frame; a caller that drops the frame has
     * to request the next one itself.
     */
    public boolean isTooDark(Bitmap bitmap, float threshold) {
        lastBrightness = brightnessOf(bitmap);
        return lastBrightness < threshold;
    }

    public boolean meetsQualityThreshold(Bitmap bitmap, float threshold) {
        // Stores the score in lastSharpness before comparing; a score equal to the threshold
        // passes.
        lastSharpness = sharpnessOf(bitmap);
        return lastSharpness >= threshold;
    }

    public boolean isBlurred(Bitmap bitmap) {
        // Blurred means a sharpness under 100; exactly 100 is sharp enough.
        return !meetsQualityThreshold(bitmap, BLUR_THRESHOLD);
    }

    /**
     * The native kit has no lenses detector, so lenses are never reported.
     */
    public boolean hasLenses(Bitmap bitmap, FaceProcessingUtils.FaceLandmarksState landmarks) {
        return false;
    }

    /**
     * Runs the mask detector of the kit on the face crop; -1 from the kit means no result.
     */
    public boolean hasFaceMask(RecogManager recogManager, Bitmap face) {
        // Both conditions must hold. A -1 from the kit is never a mask, and neither is a
        // confidence equal to the SDK config's mask threshold; with threshold 0.5, more than 0.5
        // is needed.
        float confidence = recogManager.getMaskDetectorKitAndroid().detectMask(face);
        return confidence >= 0.0F && confidence > IncodeWelcome.getInstance().getConfig().getMaskThreshold();
    }
}
