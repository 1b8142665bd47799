/*
 * Checks, under Robolectric's shadow camera, that a selfie camera fragment opens the front camera
 * by itself once it is attached to an activity. The test grants the camera permission and
 * registers a back camera as id 0 and a front camera as id 1. It then adds Screen to Host and
 * polls until camera 1 has been opened.
 */
package com.telrofen.welcome_sdk.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.telrofen.welcome_sdk.base.dialog.InfoDialog;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/**
 * A camera fragment (the video selfie's capture) opens the camera of its facing itself when its
 * presenter starts; the screen's own onCameraReady (which begins its capture) opens none. (The video
 * selfie's own fragment decodes a hidden table when its class loads, so a plain capture screen
 * stands in its place; the preview that follows the opened camera stops at the size selector's
 * hidden table.)
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCameraFragmentTest {

    /**
     * The fragment's activity must implement CameraCallback; this check needs none of the
     * callbacks, so all are empty.
     */
    public static class Host extends FragmentActivity implements BaseCameraFragment.CameraCallback {
        @Override
        public void prepareHost() {
        }

        @Override
        public void onSelfieResult(VideoSelfieResult result) {
        }

        @Override
        public void onResult(BaseResult result) {
        }

        @Override
        public void onCaptureResult(InfoDialog dialog) {
        }
    }

    /** A selfie capture screen that, like the video selfie's, begins its capture once it is told it may. */
    public static class Screen extends BaseCameraFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The presenter's pipeline returns Observable.never, so no frame result is ever
            // produced and the test depends only on the camera being opened.
            initialize(savedInstanceState, new CameraPresenter(this, null) {
                @Override
                public Observable<Object> processFrames(Observable<Bitmap> frames, Runnable requestNextFrame) {
                    return Observable.never();
                }
            });
        }

        @Override
        public void onCameraReady() {
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public String getScreenName() {
            return "capture";
        }

        @Override
        public boolean isSelfieCapture() {
            // Returning true makes this a selfie capture, which is why the front camera, id 1, is
            // the one expected to open.
            return true;
        }

        @Override
        public CameraPreviewType getPreviewType() {
            return CameraPreviewType.FULLSCREEN;
        }

        @Override
        public void onPermissionsDenied() {
        }
    }

    /**
     * Registers a camera with this id and facing in the shadow camera list, so the fragment's
     * lookup of cameras finds it.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void thePresentersStartOpensTheCameraOfTheScreensFacing() throws InterruptedException {
        // The permission is granted up front so that opening the camera does not depend on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The back camera takes id 0, so a fragment that opened the first camera listed would
        // leave the last opened id at 0 and fail the check.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Screen screen = new Screen();
        // commitNow attaches the fragment synchronously, so its lifecycle callbacks have run
        // before the polling starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // the camera opens on the fragment's camera thread
        for (int wait = 0; wait < 200 && ShadowCamera.getLastOpenedCameraId() != 1; wait++) {
            // Waits at most 200 × 10 ms, about two seconds, before the assertion below reports a
            // camera that was never opened.
            Thread.sleep(10);
        }

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
