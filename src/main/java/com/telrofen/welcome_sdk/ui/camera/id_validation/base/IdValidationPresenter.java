package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.net.Uri;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import f.h.o.d;
import j.d.u.a;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class IdValidationPresenter extends CameraPresenter implements com.telrofen.welcome_sdk.ui.camera.CameraPresenterListener {
    public static final byte[] RAW_DATA = null;
    public static final int DEFAULT_MODE;
    private static int flowState;
    private static int flowIndex;
    private static int flowStep;
    private static char[] encodedChars;
    private static long decodeKey;
    private IdCaptureKitAndroid captureKit;
    private boolean isCapturing;
    private boolean isProcessing;
    private j.d.u.b retryDisposable;
    private j.d.u.b captureSubscription;
    private j.d.u.b detectionSubscription;
    private ValidationPhase phase;
    private ValidationState state;
    private DocumentType documentType;
    private IdScanResult scanResult;
    private DocumentValidationResult validationResult;
    private boolean frontReady;
    private boolean backReady;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private ArrayList<String> manualCaptureTags;
    private ValidationState previousState;
    private IdCategory idCategory;
    private IdScan.ScanStep scanStep;
    private IdScan.IdType idType;
    private File imageFile;
    private boolean captureActive;
    private int attemptCount;
    private int maxAttempts;
    private int captureCount;
    private int minBrightness;
    private final String className = IdValidationPresenter.class.getName();
    private final String sessionTag;
    private a disposables;
    private a captureDisposables;
    private j.d.b0.b<IdScanResult> frontResultSubject;
    private j.d.b0.b<IdScanResult> backResultSubject;
    private Uri imageUri;
    private boolean awaitingFirstFrame;
    private d<Bitmap, Float> bestCandidate;
    private j.d.b0.b<Bitmap> bitmapSubject;
    private j.d.b0.b<Bitmap> backBitmapSubject;
    private boolean retryPending;
    private int cropTop;
    private int retryCount;
    private long delayMillis;
    private final com.telrofen.welcome_sdk.data.DataRepository dataRepository;
    private j.d.b0.b<IntPair> eventSubject;
    private final ValidationView view;
    private final boolean fastMode;

    static {
        try {
            DEFAULT_MODE = 0;
            initializeStatics();
            flowState = 0;
            flowIndex = 0;
            flowStep = 1;
            // Unpacks the encoded character table
            char[] cs = new char[1131];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1131);
            encodedChars = cs;
            decodeKey = -3698049120272493749L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
