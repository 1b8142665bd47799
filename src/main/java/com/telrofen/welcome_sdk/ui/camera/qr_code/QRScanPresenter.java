/*
 * Drives QR code scanning from camera frames to server verification. processFrames runs each
 * bitmap through the barcode detector, then moves to the main thread to update the view and keep
 * only frames that hold exactly one code. It then moves to the io scheduler to upload the scanned
 * value through the repository. Detection stores its state and raw value in fields that the later
 * steps read, so the chain must keep this order. A successful upload publishes a SUCCESS
 * QRScanResult, while failures are counted and the third one publishes an ERROR result.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.QRCodeUploadException;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.PreviewCallback;
import com.runtime.strings.DecodeCursor;
import com.runtime.strings.cache.ReflectionCache;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class QRScanPresenter extends CameraPresenter implements PreviewCallback {

    /**
     * Set by the static initializer. buildString reads bytes from it only when a helper name is
     * longer than one byte.
     */
    public static byte[] decodeTable = null;
    /**
     * Passed as the second argument to the per-character helper in decryptString.
     */
    private static int seed = 2002404902;

    static {
        initDecodeTable();
    }

    private final BarcodeDetector detector;
    private final QRScanView view;
    private final WelcomeDataRepository repository;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written by detectQrCode and handleUploadError, and read by proceedIfDetected on the main
     * thread.
     */
    private QRScanState scanState = QRScanState.NO_QR_DETECTED;
    /**
     * Raw value of the last single-code detection. It stays unchanged when a frame has zero or
     * several codes, and uploadCode sends it.
     */
    private String scannedValue;
    /**
     * Counts upload failures other than lost connectivity; a count of 3 turns a retry error into
     * total failure.
     */
    private int failureCount;

    public QRScanPresenter(WelcomeDataRepository welcomeDataRepository, BarcodeDetector barcodeDetector, QRScanView qRScanView) {
        super(qRScanView, welcomeDataRepository);
        this.repository = welcomeDataRepository;
        this.view = qRScanView;
        this.detector = barcodeDetector;
    }

    /**
     * Wraps the bitmap in a Frame and classifies it. Exactly one barcode gives QR_DETECTED and
     * stores its raw value; zero, two or more give NO_QR_DETECTED. A detector that is not
     * operational gives NOT_OPERATIONAL without running detection.
     */
    private QRScanState detectQrCode(Bitmap bitmap) {
        Frame.Builder frameBuilder = new Frame.Builder();
        frameBuilder.setBitmap(bitmap);
        Frame frame = frameBuilder.build();
        if (this.detector.isOperational()) {
            SparseArray<Barcode> detections = this.detector.detect(frame);
            if (detections.size() == 1) {
                // SparseArray keys are barcode ids, so keyAt(0) fetches the single entry whatever
                // its id is.
                this.scannedValue = detections.get(detections.keyAt(0)).rawValue;
                this.scanState = QRScanState.QR_DETECTED;
            } else {
                this.scanState = QRScanState.NO_QR_DETECTED;
            }
            return scanState;
        }
        this.scanState = QRScanState.NOT_OPERATIONAL;
        return scanState;
    }

    /**
     * Error path of uploadCode. Lost connectivity closes the screen silently. Any other error,
     * including the QRCodeUploadException raised in onUploadSuccess, is logged and counted.
     * Failures 1 and 2 show QR_VALIDATION_ERROR; failure 3 and later show total failure and
     * publish an ERROR result. In every case a ResponseSuccess built with false is returned, so
     * the stream goes on instead of terminating.
     */
    private ObservableSource handleUploadError(Runnable runnable, Throwable th) {
        if (th instanceof NoConnectivityException) {
            ((BaseScreenActivity) this.view).requestFinishSilently();
        } else {
            Object[] message = new Object[1];
            decryptString(8 - (KeyEvent.getMaxKeyCode() >> 16), 92 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false, "", 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16), message);
            Timber.e(th, ((String) message[0]).intern());
            this.failureCount++;
            this.scanState = QRScanState.NO_QR_DETECTED;
            // With failureCount at 1 or 2 the test picks 'P' and shows the retry error; at 3 it
            // picks 'R'.
            if ((this.failureCount < 3 ? 'P' : 'R') != 'R') {
                this.view.showState(QRScanState.QR_VALIDATION_ERROR);
            } else {
                this.view.showState(QRScanState.QR_VALIDATION_TOTAL_FAILURE);
                IncodeWelcome.getInstance().getResultPublisher().onNext(new QRScanResult(ResultCode.ERROR));
            }
            runnable.run();
            // Processing is switched back on by onNewIntent, onCloseNeedHelp or toggleProgress.
            setProcessingEnabled(false);
        }
        return Observable.just(new ResponseSuccess(false));
    }

    // Decodes an obfuscated literal into out[0]; the per-character helpers are resolved reflectively and cached.
    private static void decryptString(int shift, int offset, boolean reverse, String encoded, int length, Object[] out) {
        // Each of the length input chars is added to offset, then passed with seed to a two-int
        // helper and replaced by the char that helper returns. A second helper then receives the
        // cursor twice; the loop has no increment of its own, so it depends on that call to move
        // cursor.index. Both helpers are looked up once by class and name and cached in
        // ReflectionCache.methods under fixed integer keys. Afterwards a positive shift rotates
        // the chars left, reverse flips them, and the resulting string goes into out[0].
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int index = cursor.index;
                result[index] = (char) (offset + (cursor.current = chars[index]));
                char value = result[index];
                Map<Integer, Object> methods;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(708296591);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(629 - TextUtils.getOffsetBefore("", 0),
                                41 - KeyEvent.getDeadChar(0, 0), (char) (AndroidCharacter.getMirror('0') - 48));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        buildString(first, second, (byte) (second - 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        methods.put(708296591, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so unwrapping rethrows the helper's exception itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = methods.get(463980894);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> stepClass = (Class<?>) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                + 403, TextUtils.indexOf("", "", 0) + 44,
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54373));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildString(first, second, (byte) second, name);
                        method = stepClass.getMethod((String) name[0], Object.class, Object.class);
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
            // Left rotation by shift. For example, with length 5 and shift 2, abcde becomes cdeab,
            // because the last shift slots take the first shift chars of the copy.
            if (shift > 0) {
                cursor.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(463980894);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> stepClass = (Class<?>) ReflectionCache.loadClass(405
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    Drawable.resolveOpacity(0, 0) + 44,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 54373));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            buildString(first, second, (byte) second, name);
                            method = stepClass.getMethod((String) name[0], Object.class, Object.class);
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
        } catch (Throwable undeclared) {
            // Rethrows whatever escaped, checked or not, unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a helper method name from the decode table.
    private static void buildString(short count, int start, int offset, Object[] out) {
        // The output holds count*4+1 bytes. The first byte is 72 - start*7, and each later byte
        // adds the next table byte to the running value, reading from table index offset*3+4
        // onward. With count 0 the loop stores only that first byte and returns without reading
        // the table.
        int length = count * 4 + 1;
        byte[] table = decodeTable;
        int position = offset * 3 + 4;
        int value = 72 - start * 7;
        byte[] result = new byte[length];
        int index = 0;
        if (table == null) {
            value += position;
            position++;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to the char with the same low 8
                // bits.
                out[0] = new String(result, 0);
                return;
            }
            value += table[position];
            position++;
            index = next;
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
    }

    /**
     * Called by SuccessPassthrough. It returns its argument after checkSuccess, which also returns
     * it unchanged.
     */
    public static Object passThroughSuccess(ResponseSuccess responseSuccess) {
        checkSuccess(responseSuccess);
        return responseSuccess;
    }

    private static Object checkSuccess(ResponseSuccess responseSuccess) {
        return responseSuccess;
    }

    /**
     * Filter step on the main thread, reading the scanState field set by detectQrCode. A frame
     * without a single code runs the callback and is dropped. A detected code hides progress,
     * shows validation in progress and passes on to the upload.
     */
    private boolean proceedIfDetected(Runnable runnable, QRScanState qRScanState) {
        this.view.showState(this.scanState);
        // The ternary yields 29 only for QR_DETECTED, so the block runs for every other state.
        if ((this.scanState == QRScanState.QR_DETECTED ? (char) 29 : '#') != 29) {
            runnable.run();
            return false;
        }
        this.view.setProgressVisible(false);
        this.view.showState(QRScanState.QR_VALIDATION_IN_PROGRESS);
        return true;
    }

    @Override
    public void onDestroy() {
        this.disposables.clear();
    }

    @Override
    public void onError(Throwable th) {
        // Only lost connectivity gets a toast; every error is then logged with a message built by
        // decryptString.
        if (th instanceof NoConnectivityException) {
            Toast.makeText(this.view.getContext(), ResourceIdsGroupI.noConnectionMessage, Toast.LENGTH_LONG).show();
        }
        int shift = android.os.Process.getGidForName("") + 11;
        int offset = ImageFormat.getBitsPerPixel(0) + 95;
        float length = PointF.length(0.0F, 0.0F);
        int size = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24;
        Object[] message = new Object[1];
        decryptString(shift, offset, true, "", size, message);
        Timber.e(th, ((String) message[0]).intern());
    }

    @Override
    public Observable<Object> processFrames(Observable<Bitmap> frames, Runnable runnable) {
        // map runs on the thread the frames arrive on. The first observeOn moves filtering and
        // view updates to the main thread, and the second moves uploading to io. flatMap lets each
        // passing frame start its own upload.
        Observable results = frames.map(bitmap -> detectQrCode(bitmap)).observeOn(AndroidSchedulers.mainThread())
                .filter(state -> proceedIfDetected(runnable, state)).observeOn(Schedulers.io())
                .flatMap(state -> uploadCode(runnable, state)).map(SuccessPassthrough.INSTANCE);
        return results;
    }

    private ObservableSource uploadCode(Runnable runnable, final QRScanState qRScanState) {
        // Sends scannedValue as it is at this moment, and results come back on the main thread.
        // doOnNext sits before onErrorResumeNext, so the exception onUploadSuccess raises for a
        // failed response reaches handleUploadError. The final filter keeps only successful
        // responses.
        Observable<ResponseSuccess> upload = this.repository.sendVerificationCode(this.scannedValue).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(responseSuccess -> onUploadSuccess(responseSuccess))
                .onErrorResumeNext((Function<Throwable, ObservableSource<ResponseSuccess>>) th -> handleUploadError(runnable, th))
                .filter(ResponseSuccess::isSuccess);
        return upload;
    }

    private void onUploadSuccess(ResponseSuccess responseSuccess) {
        // A failed response becomes a QRCodeUploadException through Exceptions.propagate, which
        // always throws, so the lines below run only on success.
        if ((responseSuccess.isSuccess() ? (char) 18 : 'G') != 18) {
            // propagates the upload failure into the stream
            Exceptions.propagate(new QRCodeUploadException());
            throw null;
        }
        this.view.showState(QRScanState.QR_VALIDATION_COMPLETED);
        IncodeWelcome.getInstance().getResultPublisher().onNext(new QRScanResult(ResultCode.SUCCESS, this.scannedValue));
    }

    /**
     * Ignores the intent and, like toggleProgress, resumes processing and shows progress.
     */
    public void onNewIntent(Intent intent)
    {
        setProcessingEnabled(true);
        view.setProgressVisible(true);
    }

    /**
     * Reverses onNeedHelpClicked: it resumes processing, hides help, shows progress and reports
     * CLOSE_NEED_HELP_QR_SCAN tagged with the QR_SCAN screen name.
     */
    public void onCloseNeedHelp() {
        setProcessingEnabled(true);
        view.setHelpVisible(false);
        view.setProgressVisible(true);
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put(ConferenceParams.SCREEN_NAME.getKey(), ScreenName.QR_SCAN.name());
        EventUtils.sendEvent(getRepository(), Event.CLOSE_NEED_HELP_QR_SCAN, Modules.QR_SCAN, extraData);
    }

    /**
     * Pauses frame processing while help is shown, and reports NEED_HELP_QR_SCAN with the same
     * screen tag.
     */
    public void onNeedHelpClicked() {
        setProcessingEnabled(false);
        view.setProgressVisible(false);
        view.setHelpVisible(true);
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put(ConferenceParams.SCREEN_NAME.getKey(), ScreenName.QR_SCAN.name());
        EventUtils.sendEvent(getRepository(), Event.NEED_HELP_QR_SCAN, Modules.QR_SCAN, extraData);
    }

    public void toggleProgress()
    {
        view.setProgressVisible(true);
        setProcessingEnabled(true);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
