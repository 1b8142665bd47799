/*
 * Adapts an android.hardware.Camera to OpenTok's BaseVideoCapturer so that camera preview frames
 * can be pushed into a publisher. startCapture reads the preview size from the camera parameters
 * and sets the capturing flag. deliverFrame forwards byte frames only while that flag is set, and
 * tags each frame with a rotation built from the display rotation, the camera facing and the
 * sensor orientation. The frame size that getCaptureSettings reports stays -1 until startCapture
 * succeeds. stopCapture only clears the flag.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.hardware.Camera
import android.view.Display
import android.view.Surface
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher

class CameraCapturer(
    private val display: Display,
    resolution: Publisher.CameraCaptureResolution,
    rate: Publisher.CameraCaptureFrameRate,
    private val camera: Camera?,
    private val cameraInfo: Camera.CameraInfo?
) : BaseVideoCapturer() {
    private var capturing = false
    private var frameWidth = -1
    private var frameHeight = -1

    override fun init() {}

    override fun startCapture(): Int {
        // With a null camera this returns -1 and changes no state, so capturing stays false and
        // deliverFrame drops every frame.
        val params = camera?.parameters ?: return -1
        frameWidth = params.previewSize.width
        frameHeight = params.previewSize.height
        capturing = true
        return 0
    }

    override fun stopCapture(): Int {
        capturing = false
        return 0
    }

    override fun destroy() {}

    override fun isCaptureStarted(): Boolean = capturing

    override fun getCaptureSettings(): BaseVideoCapturer.CaptureSettings {
        val settings = BaseVideoCapturer.CaptureSettings()
        settings.width = frameWidth
        settings.height = frameHeight
        settings.format = 1
        settings.fps = camera?.parameters?.previewFrameRate ?: 0
        return settings
    }

    override fun onPause() {}

    override fun onResume() {}

    fun deliverFrame(frame: ByteArray) {
        if (capturing) {
            provideByteArrayFrame(
                frame,
                1,
                frameWidth, frameHeight,
                computeRotation(display.rotation),
                isFrontFacing
            )
        }
    }

    /**
     * Supply rotation factor based on device current rotation and camera orientation.
     *
     * @param rotation current device rotation
     * @return rotation in degrees
     */
    private fun computeRotation(rotation: Int): Int {
        var result: Int
        when (rotation) {
            Surface.ROTATION_90 -> result = 270
            Surface.ROTATION_180 -> result = 180
            Surface.ROTATION_270 -> result = 90
            Surface.ROTATION_0 -> result = 0
            else -> result = 0
        }
        // The values from the when are already multiples of 90, so rounding leaves them unchanged.
        result = roundToRightAngle(result)
        if (isFrontFacing) {
            // Example: ROTATION_90 gives 270, a front camera mirrors it to (360-270)%360 = 90, and
            // a sensor orientation of 270 then gives (90+270)%360 = 0.
            result = (360 - result) % 360
        }
        result = (result + cameraOrientation) % 360
        return result
    }

    private val isFrontFacing: Boolean
        private get() = cameraInfo?.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    private val cameraOrientation: Int
        private get() = cameraInfo?.orientation ?: 0

    companion object {
        private fun roundToRightAngle(degrees: Int): Int {
            // For example, 135 gives 1.5, which rounds to 2 and becomes 180, and 360 wraps to 0.
            return (Math.round(degrees.toDouble() / 90) * 90 % 360).toInt()
        }
    }
}
