/*
 * Exercises CameraPresenter without a real screen. KeepingPresenter builds one on a CameraView
 * proxy and overrides processFrames to record every frame that reaches the pipeline and to keep
 * the requestNextFrame callback. Tests call start, then onFrameLayout, then feed raw buffers
 * through processFrame and wait on a latch, because frames are handled off the test thread. They
 * show that frames are ignored before the layout is known or while processing is disabled. They
 * also show that only one frame is in the pipeline until the callback runs or a filter drops it.
 */
package com.telrofen.welcome_sdk.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.telrofen.welcome_sdk.commons.utils.CameraUtils;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What every camera screen's presenter does with the preview: the size it asks for, how a preview
 * buffer becomes an upright frame, and which buffers reach the screen's pipeline.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPresenterTest {

    /** A pipeline that keeps each frame and asks for the next one only when told to. */
    private static class KeepingPresenter extends CameraPresenter {
        /**
         * Copy-on-write because frames are added on the presenter's processing thread while the
         * test thread reads the list.
         */
        final List<Bitmap> frames = new CopyOnWriteArrayList<>();
        /**
         * Volatile so that the test thread sees the callback stored by processFrames; running it
         * lets the next buffer through.
         */
        volatile Runnable next;
        /**
         * Counted down when a frame reaches the end of the pipeline. The test replaces it before
         * each frame it expects, because a latch already at zero no longer waits.
         */
        volatile CountDownLatch arrived = new CountDownLatch(1);

        KeepingPresenter() {
            // The proxy answers int-returning view methods with 0 and everything else with null,
            // because null cannot be unboxed to a primitive return type.
            super((CameraView) Proxy.newProxyInstance(CameraView.class.getClassLoader(), new Class<?>[]{CameraView.class},
                    (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null), null);
        }

        @Override
        public Observable<Object> processFrames(Observable<Bitmap> stream, Runnable requestNextFrame) {
            next = requestNextFrame;
            // The pipeline only maps and never filters, so every frame that enters the stream is
            // recorded.
            return stream.map(bitmap -> {
                frames.add(bitmap);
                arrived.countDown();
                return bitmap;
            });
        }
    }

    /** The selfie's pipeline order: the brightness filter first, then the frame is kept. */
    private static class BrightnessFilteringPresenter extends KeepingPresenter {
        final CountDownLatch checked = new CountDownLatch(1);

        @Override
        public Observable<Object> processFrames(Observable<Bitmap> stream, Runnable requestNextFrame) {
            // The filter runs before super's map, so a dark frame is never recorded; checked
            // counts down whether or not the frame passes.
            return super.processFrames(stream.filter(bitmap -> {
                boolean bright = isBrightEnough(bitmap, 50.0F);
                checked.countDown();
                return bright;
            }), requestNextFrame);
        }
    }

    private static byte[] buffer(int width, int height) {
        // Size of a 4:2:0 YUV buffer: a full-size luma plane plus chroma at half that size. For
        // example, 8×16 gives 128 + 64 = 192 bytes.
        return new byte[width * height * 3 / 2];
    }

    /** A grey buffer of the given luma (no colour). */
    private static byte[] grey(int width, int height, int luma) {
        byte[] data = buffer(width, height);
        // The first width × height bytes are luma and take the given value; the rest are chroma at
        // 128, the neutral value, so the frame has no colour.
        java.util.Arrays.fill(data, 0, width * height, (byte) luma);
        java.util.Arrays.fill(data, width * height, data.length, (byte) 128);
        return data;
    }

    @Test
    public void theFullSizePreviewIsAskedForOnlyWhenWanted() {
        KeepingPresenter presenter = new KeepingPresenter();

        // Without the full-size flag the presenter asks for 720×1280; with it, 1080×1920.
        assertEquals(new Point(720, 1280), presenter.getPreviewSize(false));
        assertEquals(new Point(1080, 1920), presenter.getPreviewSize(true));
    }

    @Test
    public void aSidewaysBufferBecomesAnUprightFrameAndAShortOneNone() {
        // A 16×8 buffer rotated by 90 degrees comes out 8 wide and 16 high: width and height swap.
        Bitmap upright = CameraPresenter.toBitmap(buffer(16, 8), 16, 8, 90);

        assertEquals(8, upright.getWidth());
        assertEquals(16, upright.getHeight());
        // 10 bytes is shorter than the 192 a 16×8 buffer needs, so no bitmap is made and null
        // comes back.
        assertNull(CameraPresenter.toBitmap(new byte[10], 16, 8, 0));
    }

    @Test
    public void onlyOneFrameAtATimeReachesThePipelineOnceTheLayoutIsKnown() throws InterruptedException {
        KeepingPresenter presenter = new KeepingPresenter();
        presenter.start(CameraUtils.CaptureSettingsValue.DEFAULT);

        presenter.processFrame(buffer(8, 16));
        // Before onFrameLayout the camera is not ready, and this buffer never reaches the
        // pipeline: otherwise the count below would be 2.
        assertFalse(presenter.isCameraReady());

        presenter.onFrameLayout(100, 200, 8, 16, CameraUtils.CaptureSettingsValue.DEFAULT, 0);
        presenter.processFrame(buffer(8, 16));
        assertTrue(presenter.arrived.await(5, TimeUnit.SECONDS));
        // Sent while the first frame is still unanswered, so it is dropped: after 200 ms the list
        // still holds one frame.
        presenter.processFrame(buffer(8, 16));
        Thread.sleep(200);
        assertEquals(1, presenter.frames.size());

        presenter.arrived = new CountDownLatch(1);
        // Running the stored callback asks for the next frame, so the following buffer is let
        // through.
        presenter.next.run();
        presenter.processFrame(buffer(8, 16));
        assertTrue(presenter.arrived.await(5, TimeUnit.SECONDS));
        assertEquals(2, presenter.frames.size());

        // With processing disabled, even a requested frame is dropped and the count stays at 2.
        presenter.setProcessingEnabled(false);
        presenter.next.run();
        presenter.processFrame(buffer(8, 16));
        Thread.sleep(200);
        assertEquals(2, presenter.frames.size());
    }

    @Test
    public void aFrameTheBrightnessFilterDropsIsFollowedByTheNextFrame() throws InterruptedException {
        BrightnessFilteringPresenter presenter = new BrightnessFilteringPresenter();
        presenter.start(CameraUtils.CaptureSettingsValue.DEFAULT);
        presenter.onFrameLayout(100, 200, 8, 16, CameraUtils.CaptureSettingsValue.DEFAULT, 0);

        // A luma of 0 is all black, so the filter drops this frame; waiting on checked ensures it
        // has been judged before the next buffer is sent.
        presenter.processFrame(grey(8, 16, 0));
        assertTrue(presenter.checked.await(5, TimeUnit.SECONDS));
        // The bright frame is let through although next was never run, so a frame the filter drops
        // itself reopens the way for the next one.
        presenter.processFrame(grey(8, 16, 200));

        assertTrue(presenter.arrived.await(5, TimeUnit.SECONDS));
        assertEquals(1, presenter.frames.size());
    }
}
