/*
 * Maps between camera frames and the preview view under centre-crop fitting: getScaledSize gives
 * the frame's on-screen size, and getScaleFactor gives the inverse factor that turns view
 * coordinates back into frame pixels.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

/**
 * Geometry of the camera preview: how a camera frame is scaled to fill the view that shows it
 * (centred, cropping what overflows).
 */
public final class CameraUtils {

    /** How a frame is fitted into its view. */
    public enum CaptureSettingsValue {
        /** Scaled to fill the view, keeping its aspect ratio; the overflow is cropped. */
        DEFAULT
    }

    private CameraUtils() {
    }

    /**
     * The size at which a frame of frameWidth x frameHeight is shown in a view of
     * viewWidth x viewHeight.
     */
    public static Point getScaledSize(int frameWidth, int frameHeight, int viewWidth, int viewHeight,
                                      CaptureSettingsValue settings) {
        // The larger ratio makes both sides cover the view. Example: 640x480 in 1080x1920 gives
        // max(1.6875, 4) = 4, so the frame is shown at 2560x1920.
        float scale = Math.max((float) viewWidth / frameWidth, (float) viewHeight / frameHeight);
        return new Point(Math.round(frameWidth * scale), Math.round(frameHeight * scale));
    }

    /**
     * The factor that turns view pixels into frame (bitmap) pixels, for a frame shown filling its
     * view.
     */
    public static float getScaleFactor(int frameWidth, int frameHeight, int viewWidth, int viewHeight) {
        // The smaller ratio is the inverse of getScaledSize's scale: for 640x480 in 1080x1920 it
        // is min(0.59, 0.25) = 0.25, which is 1/4.
        return Math.min((float) frameWidth / viewWidth, (float) frameHeight / viewHeight);
    }
}
