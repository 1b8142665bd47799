package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.PresenterState;

/**
 * Base for one step of the video selfie flow. T is the value passed to getState, and S is the type
 * of capture input, data and frame results. All non-abstract hooks do nothing by default.
 */
public abstract class BasePresenter<T, S> {

    private int id;

    /**
     * Unused no-arg constructor; it makes subclasses pass an id through the protected constructor.
     */
    private BasePresenter() {
    }

    protected BasePresenter(int id) {
        this.id = id;
    }

    /**
     * @param results Capture results
     */
    public void onInput(S results) {

    }

    public void attach(WelcomeDataRepository repository) {

    }

    /**
     * Set data to a presenter
     */
    public void onData(S data) {

    }

    public void accept(WelcomeDataRepository repository) {

    }

    /**
     * Processes a captured frame. The default implementation returns an empty result.
     *
     * @param data Captured frame
     * @param rect Current face box
     */
    public FaceResult<T, S> processFrame(Bitmap data, FloatRect rect) {
        return FaceResult.empty();
    }

    public abstract void start();

    public abstract void stop();

    public final int getId() {
        return id;
    }

    /**
     * Width is always 1080. Height is 1440 when cropped (3:4) and 1920 otherwise (9:16).
     */
    public Point getPreviewSize(boolean shouldCrop) {
        return new Point(1080, shouldCrop ? 1440 : 1920);
    }

    /**
     * Return {@code true} if a presenter requires an exclusive use of the shared API.
     *
     * @return {@code true} if an API should be used exclusively by a presenter at
     * the moment, {@code false} if all other available presenters are allowed to
     * use it; {@code false} by default
     */
    public boolean isBusy() {
        return false;
    }

    /**
     * Lets a presenter do its own preparation before the given operation is run.
     *
     * @param runnable A runnable you should execute to continue
     */
    public abstract void execute(Runnable runnable);

    /**
     * Check whether the given face rectangle is bounded by the given texture
     * rectangle.
     *
     * @param position    The bounding rectangle of a face
     * @param textureRect Preview texture coordinates; when {@code null}, any
     *                    non-empty face rectangle is accepted
     * @return {@code true} if the face is within bounds, {@code false} otherwise
     */
    public boolean isWithinBounds(Rect position, FloatRect textureRect) {
        // A null or empty face box (zero or negative width or height) is rejected first, so a null
        // texture rect never accepts an empty face.
        if (position == null || position.isEmpty()) {
            return false;
        }
        // All four edges are inclusive: a face with left 100 passes against a texture with left
        // 100.
        return textureRect == null || position.left >= textureRect.getLeft()
                && position.right <= textureRect.getRight()
                && position.top >= textureRect.getTop()
                && position.bottom <= textureRect.getBottom();
    }

    /**
     * Reset internal statuses; does nothing by default.
     */
    public void reset() {

    }

    public abstract boolean canRetry();

    public abstract boolean isFinished();

    public void showNext() {
    }

    public PresenterState getState(T value) {
        return PresenterState.DEFAULT;
    }

}
