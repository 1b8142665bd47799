/*
 * Runs QRScanPresenter against a shadowed BarcodeDetector and reflection proxies for RemoteApi,
 * SessionStore and QRScanView, so every effect lands in a list the tests read back. Setup routes
 * io and main-thread work through trampoline schedulers, so processFrames finishes before scan
 * returns. It also builds an IncodeWelcome whose result publisher feeds published. The static
 * ShadowBarcodeDetector.found decides what each detect call sees; each test assigns it before
 * scanning, because it outlives a single test.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * A frame with exactly one QR code sends its value to the server and, once accepted, hands it to
 * the host; a frame without one only asks for the next frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QRScanPresenterTest.ShadowBarcodeDetector.class,
        instrumentedPackages = "com.google.android.gms.vision")
public class QRScanPresenterTest {

    /** The detector finds what a test puts here; the real one needs Play services. */
    @Implements(BarcodeDetector.class)
    public static class ShadowBarcodeDetector {
        /**
         * Static so the shadow instance, which Robolectric creates, and the tests share it; tests
         * assign a new array rather than clearing the old one.
         */
        static SparseArray<Barcode> found = new SparseArray<>();

        /**
         * An empty body replaces the real constructor, so Shadow.newInstanceOf can build a
         * detector inside the test.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected boolean isOperational() {
            return true;
        }

        @Implementation
        protected SparseArray<Barcode> detect(Frame frame) {
            // Returns the shared array itself, whatever the frame holds.
            return found;
        }
    }

    /**
     * Each view call as its method name plus first argument, such as "showState
     * QR_VALIDATION_IN_PROGRESS".
     */
    private final List<String> screen = new ArrayList<>();
    /**
     * The second argument of each updateSetting call, which is the value sent to the server.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Every result the SDK publisher emits after setup.
     */
    private final List<BaseResult> published = new ArrayList<>();
    /**
     * How many times the presenter invoked the next-frame callback passed to processFrames.
     */
    private int framesAsked;

    @Before
    public void runEverythingInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Subscribing before any scan means published holds every result a test produces.
        new IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/", "key").build()
                .getResultPublisher().subscribe(published::add);
    }

    @After
    public void resetSchedulers() {
        // Removes the scheduler hooks so the trampolines do not carry over into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private QRScanPresenter presenter() {
        RemoteApi api = (RemoteApi) Proxy.newProxyInstance(RemoteApi.class.getClassLoader(), new Class<?>[]{RemoteApi.class},
                (proxy, method, args) -> {
                    // Only updateSetting is answered, always with success and recording args[1];
                    // any other API method returns null.
                    if (method.getName().equals("updateSetting")) {
                        sent.add((String) args[1]);
                        return Observable.just(new ResponseSuccess(true));
                    }
                    return null;
                });
        SessionStore store = (SessionStore) Proxy.newProxyInstance(SessionStore.class.getClassLoader(), new Class<?>[]{SessionStore.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        QRScanView view = (QRScanView) Proxy.newProxyInstance(QRScanView.class.getClassLoader(), new Class<?>[]{QRScanView.class},
                (proxy, method, args) -> {
                    screen.add(method.getName() + (args == null ? "" : " " + args[0]));
                    // int-returning view methods get 0, because a proxy returning null for a
                    // primitive return type throws when unboxed.
                    return method.getReturnType() == int.class ? 0 : null;
                });
        // The detector comes from Shadow.newInstanceOf, so the shadowed constructor and detect are
        // the ones used.
        return new QRScanPresenter(new WelcomeDataRepository(store, api), Shadow.newInstanceOf(BarcodeDetector.class), view);
    }

    private void scan(QRScanPresenter presenter) {
        // One blank 8×8 bitmap makes a single frame; its pixels don't matter because the shadow's
        // detect ignores the frame. A stream error is rethrown as an AssertionError so it fails
        // the test.
        presenter.processFrames(Observable.just(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), () -> framesAsked++)
                .subscribe(result -> { }, error -> { throw new AssertionError(error); });
    }

    @Test
    public void oneCodeIsSentAndItsValueReachesTheHost() {
        Barcode code = new Barcode();
        code.rawValue = "qr-value";
        // A fresh array with one code at key 0, so the frame holds exactly one code.
        ShadowBarcodeDetector.found = new SparseArray<>();
        ShadowBarcodeDetector.found.put(0, code);

        scan(presenter());

        assertEquals(List.of("qr-value"), sent);
        // If a state is missing, screen.toString() in the message lists the calls that were
        // recorded.
        assertTrue(screen.toString(), screen.contains("showState QR_VALIDATION_IN_PROGRESS"));
        assertTrue(screen.toString(), screen.contains("showState QR_VALIDATION_COMPLETED"));
        assertEquals(1, published.size());
        QRScanResult result = (QRScanResult) published.get(0);
        assertEquals(ResultCode.SUCCESS, result.resultCode);
        assertEquals("qr-value", result.value);
    }

    @Test
    public void aFrameWithoutACodeOnlyAsksForTheNextOne() {
        // An empty array means the frame holds no code.
        ShadowBarcodeDetector.found = new SparseArray<>();

        scan(presenter());

        // One frame without a code gives exactly one request for the next frame.
        assertEquals(1, framesAsked);
        assertTrue(sent.isEmpty());
        assertTrue(published.isEmpty());
    }

    @Test
    public void aLaterFrameWithoutACodeSendsNothingMore() {
        Barcode code = new Barcode();
        code.rawValue = "qr-value";
        SparseArray<Barcode> one = new SparseArray<>();
        one.put(0, code);
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // The map swaps found before each frame is emitted, so the first frame sees one code and
        // the second sees none.
        presenter().processFrames(Observable.just(one, new SparseArray<Barcode>()).map(found -> {
            ShadowBarcodeDetector.found = found;
            return frame;
        }), () -> framesAsked++).subscribe(result -> { }, error -> { throw new AssertionError(error); });

        // Still one value sent and one result: the code-free second frame adds nothing.
        assertEquals(List.of("qr-value"), sent);
        assertEquals(1, published.size());
    }
}
