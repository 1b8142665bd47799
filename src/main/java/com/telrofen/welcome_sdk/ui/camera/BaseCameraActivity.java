package com.telrofen.welcome_sdk.ui.camera;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hbisoft.hbrecorder.HBRecorder;
import com.hbisoft.hbrecorder.HBRecorderListener;
import com.stringcodec.runtime.DecodeCursor;
import com.stringcodec.runtime.DecodeState;
import com.stringcodec.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.base.dialog.InfoDialog;
import com.telrofen.welcome_sdk.commons.utils.CameraUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.view.ScreenNameResolver;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.StreamStateKeys;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;
import com.telrofen.welcome_sdk.ui.camera.factory.PublisherController;
import com.telrofen.welcome_sdk.ui.camera.factory.SessionController;
import com.opentok.android.Session;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BaseCameraActivity extends ScreenCaptureActivity implements CameraView {
    /**
     * Short table that communicationEventSubmit reads when TextTitle is null, both for the length
     * and for the characters; each entry is XORed with the same long mask that is applied to the
     * byte table.
     */
    private static short[] TotalComp;
    /**
     * Byte table that openUrlAction walks to build reflective method names; CaptureImage fills it
     * from the static initializer, and the string builders read single entries from it as name
     * seeds.
     */
    public static byte[] AllClickId = null;
    /**
     * Passed to openUrlAction as its length and offset argument whenever a reflective method name
     * has to be built.
     */
    public static int ClickIdOffset;
    private static int TextTextTemp;
    private static int TextBottonTemp;
    private static int StockTemp;
    /**
     * StockTemp and ImageTemp are counters that the instance methods advance modulo 128 on entry
     * and exit; TextTextTemp and TextBottonTemp do the same for the static string builders, and
     * several branches choose a path by a counter's parity.
     */
    private static int ImageTemp;
    /**
     * TextTitleTemp, TotalValue and TotalTemp are keys passed into the reflective calls of
     * communicationEventSubmit and XORed with its long mask; the builder needs all three together
     * with TextTitle.
     */
    private static int TextTitleTemp;
    private static int TotalValue;
    private static int TotalTemp;
    /**
     * Byte table that communicationEventSubmit prefers over TotalComp; a non-null TextTitle makes
     * the builder read bytes, a null one makes it read shorts.
     */
    private static byte[] TextTitle;
    /**
     * Key passed with every character to the reflective call in decodeChars.
     */
    private static int CurrencyTemp;
    /**
     * Found in initialize by the cameraContainer id; if it is missing, initialize throws. The
     * camera preview always sits at child index 0, under any other children.
     */
    public ViewGroup previewContainer;
    /**
     * Read once in initialize from the subclass; FIXED_WIDTH makes onCameraOpened build a
     * CameraPreview2 and ignore the mirrored flag.
     */
    private CameraPreviewType previewType;
    /**
     * Set by onPermissionGranted, so that startWithPermissions runs the grant handling only the
     * first time the permission is found.
     */
    private boolean permissionGranted;
    /**
     * Set in onSaveInstanceState; from then on onPermissionDenied does not show its dialog at once
     * but leaves it to onResumeFragments.
     */
    private boolean savedState;
    /**
     * A permission dialog waiting to be shown; onResumeFragments shows it and clears the flag, and
     * a later grant clears it before it can show.
     */
    private boolean dialogPending;
    /**
     * Created by setupScreenRecorder; isRecording and onDestroy check it for null before using it.
     */
    private HBRecorder screenRecorder;
    protected CameraStreamManager cameraFactory;
    private CameraPresenter presenter;
    public Camera camera;
    public CameraPreview cameraPreview;
    /**
     * Started in onResume and stopped in onPause; onFrame drops every frame while it does not
     * report stability.
     */
    private MotionStabilityMonitor sensorController;
    /**
     * Stays -1 until openCamera succeeds; createVideoCapturer reads CameraInfo for this id, so it
     * needs an opened camera.
     */
    protected int cameraId = -1;
    /**
     * After markStartRequested sets it, startCamera returns at once; only resetRecorderFlags,
     * called from onNewIntent, clears it.
     */
    private boolean startRequested = false;
    /**
     * A single thread, so camera opens queue up and never overlap; openCameraWithRetry may sleep
     * for seconds on this thread.
     */
    private Executor cameraExecutor = Executors.newSingleThreadExecutor();
    /**
     * Used both by startCamera's subscribeOn and by every preview, so preview work shares the
     * thread that opened the camera.
     */
    private Scheduler scheduler = Schedulers.from(cameraExecutor);
    private int cameraFacingMode = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * A one-shot action that runPendingCallback runs and then clears after the presenter reports
     * the camera as configured.
     */
    private Runnable pendingCallback = null;
    /**
     * Preview size defaults; openCamera overwrites both with the presenter's preview size before
     * any preview is built.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Set by applyHorizontalAngle during openCamera, and read right after that when openCamera
     * asks the presenter for the preview size.
     */
    private boolean fullSizeEnabled;
    private boolean mirrored;
    /**
     * Video size defaults from the constructor, 1920 by 1080; previews and the camera
     * MediaRecorder both read the current values.
     */
    private int videoWidth;
    private int videoHeight;
    private boolean audioEnabled;
    /**
     * Holds the camera-open and session subscriptions; onDestroy clears it, so results that arrive
     * later do not reach a destroyed screen.
     */
    private CompositeDisposable disposables;
    /**
     * The streaming session in use. Once it is set, setupComposeContent reuses its publisher's
     * capturer instead of searching for stream state again.
     */
    private SessionController cameraSession;
    /**
     * onPause saves the preview's scale here, and onCameraOpened applies it to the next preview
     * unless it is exactly 1.0.
     */
    private float cameraScale;
    /**
     * Set when camera recording is asked for before a camera and preview exist; showCapturing
     * starts the recording and clears the flag.
     */
    private boolean videoRecordingPending;
    /**
     * Set only after MediaRecorder.start succeeds; startVideoRecording treats a non-null value as
     * a recording in progress.
     */
    private MediaRecorder videoRecorder;
    /**
     * Set by onPendingResultDelivered; onDismissed checks it to decide whether leaving the screen
     * counts as a cancellation.
     */
    private boolean resultDelivered;
    /**
     * Actions queued by runWhenReady until showCapturing makes the preview visible; each runs
     * once, in the order it was added.
     */
    private final List<Runnable> pendingWhenReady = new ArrayList<>();

    static {
        // CaptureImage runs first and fills AllClickId and ClickIdOffset; the remaining counters,
        // keys and the byte table follow, and all of them must be set before the constructor
        // builds its first string.
        ClickIdOffset = 0;
        CaptureImage();
        TextTextTemp = 0;
        TextBottonTemp = 1;
        StockTemp = 0;
        ImageTemp = 1;
        TextTitleTemp = -2022509023;
        TotalValue = -1425076593;
        TotalTemp = 612267070;
        TextTitle = new byte[]{};
        CurrencyTemp = 2002404982;
    }

    public BaseCameraActivity() {
        // Each seed is a constant combined with the result of a platform call, and the five seeds
        // go to communicationEventSubmit as character key, length seed, start seed, offset seed
        // and shift.
        byte xorKey = (byte) (TextUtils.indexOf("", "", 0, 0) - 6);
        int lengthSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 54;
        int charSeed = 1888388451 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offsetSeed = -746453217 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        short shift = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 44);
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        ((String) result[0]).intern();
        // The size and audio defaults are set after the string is built; subclasses can change
        // them through the setters before the camera opens.
        previewWidth = 720;
        previewHeight = 1280;
        fullSizeEnabled = false;
        mirrored = false;
        videoWidth = 1920;
        videoHeight = 1080;
        audioEnabled = true;
        disposables = new CompositeDisposable();
        cameraSession = null;
        cameraScale = 1.0F;
    }

    // True while no screen capture permission result has been stored yet.
    private static boolean isRecordingRequired() {
        // Any stored result counts as consent, whatever its code; only onActivityResult stores
        // one, and only after RESULT_OK.
        if ((IncodeWelcome.screenCaptureResult == null ? 0 : 1) != 0) {
            return false;
        }
        int state = ImageTemp;
        int step = state + 117;
        StockTemp = step % 128;
        int parity = step % 2;
        int exitStep = state + 99;
        StockTemp = exitStep % 128;
        if ((exitStep % 2 != 0 ? 50 : 93) != 93) {
            try {
                int i = 6 / 0;
                return true;
            } catch (Throwable error) {
                throw error;
            }
        }
        return true;
    }

    /**
     * Runs on the main thread with the camera that openCamera returned on the camera thread; it
     * needs previewType and previewContainer, both set in initialize.
     */
    private void onCameraOpened(Camera camera) {
        int step = StockTemp + 43;
        ImageTemp = step % 128;
        int parity = step % 2;
        // Both preview types get the same camera, scheduler, id, facing, quality and sizes; only
        // the mirror argument differs, a fixed false for CameraPreview2 and the mirrored field for
        // CameraPreview.
        cameraPreview = previewType.equals(CameraPreviewType.FIXED_WIDTH) ? new CameraPreview2(this, presenter, camera, scheduler, cameraId, cameraFacingMode, getPreviewQuality(), previewWidth, previewHeight, false, videoWidth, videoHeight, audioEnabled) : new CameraPreview(this, presenter, camera, scheduler, cameraId, cameraFacingMode, getPreviewQuality(), previewWidth, previewHeight, mirrored, videoWidth, videoHeight, audioEnabled);
        float scale = cameraScale;
        // 1.0 is the starting scale, so a new preview only receives a scale that onPause saved
        // from an earlier preview, for example 1.5 after the user zoomed.
        if ((scale != 1.0F ? 13 : 98) != 98) {
            int scaleStep = StockTemp + 97;
            ImageTemp = scaleStep % 128;
            if ((scaleStep % 2 == 0 ? 95 : 27) != 27) {
                cameraPreview.setCameraScale(scale);
                try {
                    int i = 21 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                cameraPreview.setCameraScale(scale);
            }
        }

        // Only an old CameraPreview at index 0 is removed; any other view there stays, and adding
        // at index 0 puts the new preview below every other child so overlays are drawn on top of
        // it.
        if (previewContainer.getChildCount() > 0) {
            int childStep = ImageTemp + 73;
            StockTemp = childStep % 128;
            int childParity = childStep % 2;
            if (previewContainer.getChildAt(0) instanceof CameraPreview) {
                previewContainer.removeViewAt(0);
            }
        }
        previewContainer.addView(cameraPreview, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Session setup uses cameraPreview to attach a capturer, so it must come after the new
        // preview has been assigned.
        setupComposeContent();
    }

    /**
     * Returns the rotation for captured pictures, the camera sensor's orientation minus the
     * display rotation, kept in 0 to 359.
     */
    private int getDisplayRotation(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // A rotation value outside the four Surface constants leaves degrees at 0, so the result
        // falls back to the sensor orientation.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                int step = StockTemp + 5;
                ImageTemp = step % 128;
                int parity = step % 2;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;

        // Adding 360 before the modulo keeps the result from going negative; for example a sensor
        // at 90 with ROTATION_180 gives (90 - 180 + 360) % 360 = 270, and a sensor at 270 with
        // ROTATION_0 gives 270.
        result = (info.orientation - degrees + 360) % 360;

        return result;
    }

    // Decodes an obfuscated string into universalError[0].
    private static void communicationEventSubmit(byte Message, int SellerTerms, int PromotionPeriod, int PriceAccuracy, short PriceDescription, Object[] universalError) {
        // The result is built in up to three stages: a length is found, a first character is set,
        // and the remaining characters are computed one after another from the previous one.
        try {
            DecodeCursor cursor = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            // The length comes from a static two-int method loaded by reflection;
            // ReflectionCache.METHODS caches it under a fixed key, so loadClass and openUrlAction
            // run only on the first call.
            int lengthKey = TotalValue;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = SellerTerms;
                Map<Integer, Object> cache = ReflectionCache.METHODS;
                Object method = cache.get(-1340065474);
                if (method == null) {
                    int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 825;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class type = (Class) ReflectionCache.loadClass(classIndex,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 48,
                            (char) (35585 - TextUtils.getTrimmedLength("")));
                    byte nameKey = (byte) AllClickId[1];
                    byte nameOffset = (byte) ClickIdOffset;
                    Object[] nameResult = new Object[1];
                    openUrlAction(nameKey, (byte) -nameKey, nameOffset, nameResult);
                    String name = (String) nameResult[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = type.getMethod(name, parameterTypes);
                    cache.put(-1340065474, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int usesTable;
            // -1 means the length has to be read from a table rather than taken from the
            // reflective call, and usesTable also adds 1 to the start index further down.
            if (length == -1) {
                usesTable = 1;
            } else {
                usesTable = 0;
            }
            if (usesTable != 0) {
                // When TextTitle is present, every byte goes through another cached one-int
                // reflective method into a fresh buffer, and the loop reads from the table.
                byte[] data = TextTitle;
                if (data != null) {
                    int size = data.length;
                    byte[] buffer = new byte[size];
                    int index = 0;
                    while ((index < size ? 46 : 31) != 31) {
                        int step = TextTextTemp + 53;
                        TextBottonTemp = step % 128;
                        if (step % 2 == 0) {
                            byte value = data[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionCache.METHODS;
                                Object method = cache.get(931066196);
                                if (method == null) {
                                    int classIndex = 227 - TextUtils.indexOf("", '0', 0, 0);
                                    int nameLength = 37 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.loadClass(classIndex, nameLength,
                                            (char) (30921
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                    int offset = ClickIdOffset;
                                    byte nameShift = (byte) -AllClickId[1];
                                    Object[] nameResult = new Object[1];
                                    openUrlAction((byte) offset, nameShift, (byte) offset, nameResult);
                                    method = type.getMethod((String) nameResult[0], int.class);
                                    cache.put(931066196, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            buffer[index] = decodedByte;
                            index += 0;
                        } else {
                            byte value = data[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionCache.METHODS;
                                Object method = cache.get(931066196);
                                if (method == null) {
                                    int classIndex = KeyEvent.normalizeMetaState(0) + 228;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.loadClass(classIndex,
                                            38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30920));
                                    int offset = ClickIdOffset;
                                    byte nameShift = (byte) -AllClickId[1];
                                    Object[] nameResult = new Object[1];
                                    openUrlAction((byte) offset, nameShift, (byte) offset, nameResult);
                                    method = type.getMethod((String) nameResult[0], int.class);
                                    cache.put(931066196, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            buffer[index] = decodedByte;
                            index++;
                        }
                    }
                    data = buffer;
                }
                // With the table, the position is a reflective function of PriceAccuracy and
                // TextTitleTemp; the entry found there, masked and adjusted with TotalValue,
                // becomes the length, kept to a byte.
                if (data != null) {
                    int step = TextTextTemp + 99;
                    TextBottonTemp = step % 128;
                    int decodedLength;
                    if ((step % 2 == 0 ? 1 : 0) != 1) {
                        byte[] table = TextTitle;
                        int offsetKey = TextTitleTemp;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = PriceAccuracy;
                            Map<Integer, Object> cache = ReflectionCache.METHODS;
                            Object method = cache.get(-1340065474);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                        + 825, ExpandableListView.getPackedPositionGroup(0L) + 48,
                                        (char) (35585 - (ViewConfiguration.getTouchSlop() >> 8)));
                                byte nameKey = (byte) AllClickId[1];
                                byte nameOffset = (byte) ClickIdOffset;
                                Object[] nameResult = new Object[1];
                                openUrlAction(nameKey, (byte) -nameKey, nameOffset, nameResult);
                                String name = (String) nameResult[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod(name, parameterTypes);
                                cache.put(-1340065474, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        decodedLength = (byte) (int) (table[position] ^ 0x25b44a50ab0f0ec0L) + (int) (TotalValue ^ 0x25b44a50ab0f0ec0L);
                    } else {
                        byte[] table = TextTitle;
                        int offsetKey = TextTitleTemp;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = PriceAccuracy;
                            Map<Integer, Object> cache = ReflectionCache.METHODS;
                            Object method = cache.get(-1340065474);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass(825 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        KeyEvent.keyCodeFromString("") + 48,
                                        (char) (Drawable.resolveOpacity(0, 0) + 35585));
                                byte nameKey = (byte) AllClickId[1];
                                byte nameOffset = (byte) ClickIdOffset;
                                Object[] nameResult = new Object[1];
                                openUrlAction(nameKey, (byte) -nameKey, nameOffset, nameResult);
                                String name = (String) nameResult[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod(name, parameterTypes);
                                cache.put(-1340065474, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        decodedLength = (byte) (int) (table[position] | 0x25b44a50ab0f0ec0L) << (int) (TotalValue ^ 0x25b44a50ab0f0ec0L);
                    }
                    length = (byte) decodedLength;
                } else {
                    // Without the byte table, the length is read from TotalComp at PriceAccuracy
                    // plus the masked TextTitleTemp key, and it is kept to a short instead of a
                    // byte.
                    length = (short) ((short) (int) (TotalComp[PriceAccuracy + (int) (TextTitleTemp ^ 0x25b44a50ab0f0ec0L)] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (TotalValue ^ 0x25b44a50ab0f0ec0L));
                }
            }
            // With a length of 0 or less no character is added, and the caller receives an empty
            // string.
            if (length > 0) {
                int step = TextBottonTemp + 21;
                int state = step % 128;
                TextTextTemp = state;
                int start;
                int adjust;
                computeStart: {
                    if ((step % 2 != 0 ? 41 : 29) != 41) {
                        // The start index counts back from PriceAccuracy plus length minus 2, plus
                        // the masked key; a table-derived length moves the start one further
                        // through adjust.
                        start = PriceAccuracy + length - 2 + (int) (TextTitleTemp ^ 0x25b44a50ab0f0ec0L);
                        if (usesTable == 0) {
                            adjust = 0;
                            break computeStart;
                        }
                    } else {
                        start = (PriceAccuracy * length << 5) / (int) (TextTitleTemp & 0x25b44a50ab0f0ec0L);
                        if ((usesTable != 0 ? 1 : 0) != 1) {
                            adjust = 0;
                            break computeStart;
                        }
                    }
                    state += 11;
                    TextBottonTemp = state % 128;
                    int parity = state % 2;
                    adjust = 1;
                }
                cursor.index = start + adjust;
                // A cached four-argument reflective method receives the cursor, PromotionPeriod,
                // TotalTemp and the builder. It returns a StringBuilder, to which cursor.current
                // is added as the first character.
                int seedKey = TotalTemp;
                Object seeded;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedKey;
                    args[1] = PromotionPeriod;
                    args[0] = cursor;
                    Map<Integer, Object> cache = ReflectionCache.METHODS;
                    Object method = cache.get(54129100);
                    if (method == null) {
                        int classIndex = 1575 - ImageFormat.getBitsPerPixel(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.loadClass(classIndex, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43,
                                (char) View.getDefaultSize(0, 0));
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = type.getMethod("", parameterTypes);
                        cache.put(54129100, method);
                    }
                    seeded = ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((StringBuilder) seeded).append(cursor.current);
                cursor.previous = cursor.current;
                // A copy of TextTitle XORed with the long mask is made, but only the null check on
                // it matters below, where it picks the table for the character loop.
                byte[] data = TextTitle;
                if ((data != null ? 1 : 0) == 1) {
                    int copyStep = TextTextTemp + 79;
                    int copyState = TextBottonTemp = copyStep % 128;
                    int copyParity = copyStep % 2;
                    int size = data.length;
                    byte[] buffer = new byte[size];
                    int bufferStep = copyState + 101;
                    TextTextTemp = bufferStep % 128;
                    int bufferParity = bufferStep % 2;
                    for (int i = 0; (i < size ? 85 : 74) == 85; i++) {
                        buffer[i] = (byte) (int) (data[i] ^ 0x25b44a50ab0f0ec0L);
                    }
                    data = buffer;
                }
                int fromBytes;
                if ((data != null ? 0 : 1) != 0) {
                    fromBytes = 0;
                } else {
                    int bytesStep = TextBottonTemp + 93;
                    TextTextTemp = bytesStep % 128;
                    int bytesParity = bytesStep % 2;
                    fromBytes = 1;
                }
                // The first character has already been added, so the loop adds length - 1 more,
                // reading the table backwards from cursor.index.
                cursor.count = 1;
                while ((cursor.count < length ? 1 : 0) != 0) {
                    int loopStep = TextTextTemp + 117;
                    TextBottonTemp = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char previous;
                    short delta;
                    if ((fromBytes != 0 ? 0 : 1) != 0) {
                        // Each step takes an entry, masks it and adds the shift argument; the
                        // shorts path keeps the sum as a short and the bytes path as a byte.
                        short encoded = (short) (int) (TotalComp[cursor.index--] ^ 0x25b44a50ab0f0ec0L);
                        previous = cursor.previous;
                        delta = (short) (encoded + PriceDescription);
                    } else {
                        byte encoded = (byte) (int) (TextTitle[cursor.index--] ^ 0x25b44a50ab0f0ec0L);
                        previous = cursor.previous;
                        delta = (byte) (encoded + PriceDescription);
                    }
                    // Each new character is the previous one plus the delta XORed with Message.
                    // For example, previous 65, entry 2, shift 1 and Message 4 give delta 3, 3 ^ 4
                    // = 7, and a new character of 72.
                    cursor.current = (char) (previous + (delta ^ Message));
                    builder.append(cursor.current);
                    cursor.previous = cursor.current;
                    cursor.count++;
                }
            }
            universalError[0] = builder.toString();
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables from the reflective calls leave this method, which
            // declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated character sequence into result[0].
    private static void decodeChars(boolean reverse, int rotation, String source, int charOffset, int count, Object[] result) {
        // The result is made in three passes over count characters: each one is shifted and
        // mapped, then the whole array may be rotated left, and then reversed.
        try {
            int step = TextBottonTemp + 67;
            TextTextTemp = step % 128;
            int parity = step % 2;
            // A non-null source is turned into a char array, and only its first count characters
            // are read, so a source shorter than count fails.
            char[] chars = (char[]) ((source != null ? 93 : 17) != 17 ? source.toCharArray() : source);
            DecodeState state = new DecodeState();
            char[] decoded = new char[count];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index < count) {
                    int charStep = TextBottonTemp + 13;
                    TextTextTemp = charStep % 128;
                    int charParity = charStep % 2;
                    // Each character is first offset by charOffset, and the mapped value then
                    // replaces it through the cached two-int reflective method called with
                    // CurrencyTemp.
                    decoded[index] = (char) (charOffset + (state.source = chars[index]));
                    char current = decoded[index];
                    int charKey = CurrencyTemp;
                    Map<Integer, Object> cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = charKey;
                        args[0] = (int) current;
                        cache = ReflectionCache.METHODS;
                        Object method = cache.get(708296591);
                        if (method == null) {
                            int classIndex = 629 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int nameLength = 41 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classIndex, nameLength,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte[] table = AllClickId;
                            byte nameKey = (byte) table[3];
                            byte nameShift = (byte) -table[1];
                            byte nameOffset = (byte) ClickIdOffset;
                            Object[] nameResult = new Object[1];
                            openUrlAction(nameKey, nameShift, nameOffset, nameResult);
                            String name = (String) nameResult[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(708296591, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decoded[index] = charValue;
                    // state.index is not changed anywhere in this loop, so the reflective call on
                    // state is what moves it on; continue then re-reads the index for the next
                    // character.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(463980894);
                        if (method == null) {
                            int classIndex = AndroidCharacter.getMirror('0') + 356;
                            int nameLength = 44 - (android.os.Process.myPid() >> 22);
                            float length = PointF.length(0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classIndex, nameLength,
                                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54373));
                            int offset = ClickIdOffset;
                            byte nameShift = (byte) -AllClickId[1];
                            Object[] nameResult = new Object[1];
                            openUrlAction((byte) (offset | 0x22), nameShift, (byte) offset, nameResult);
                            method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                            cache.put(463980894, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Rotates left by rotation places: with count 5, rotation 2 and "abcde", the first
                // two characters go to the end and the rest to the front, giving "cdeab". A
                // rotation greater than count makes arraycopy throw.
                if ((rotation > 0 ? 1 : 0) == 1) {
                    state.rotation = rotation;
                    char[] copy = new char[count];
                    System.arraycopy(decoded, 0, copy, 0, count);
                    int tailShift = state.rotation;
                    System.arraycopy(copy, 0, decoded, count - tailShift, tailShift);
                    int headShift = state.rotation;
                    System.arraycopy(copy, headShift, decoded, 0, count - headShift);
                }
                // Reversing fills a new array from the end of decoded, and again relies on the
                // reflective call on state to step the index.
                if (reverse) {
                    int reverseStep = TextBottonTemp + 13;
                    TextTextTemp = reverseStep % 128;
                    int reverseParity = reverseStep % 2;
                    char[] reversed = new char[count];
                    state.index = 0;
                    while (true) {
                        int reverseIndex = state.index;
                        if ((reverseIndex < count ? 15 : 87) != 87) {
                            int loopStep = TextBottonTemp + 1;
                            TextTextTemp = loopStep % 128;
                            int loopParity = loopStep % 2;
                            reversed[reverseIndex] = decoded[count - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.METHODS;
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(404 - View.resolveSizeAndState(0, 0, 0),
                                            44 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54374));
                                    int offset = ClickIdOffset;
                                    byte nameShift = (byte) -AllClickId[1];
                                    Object[] nameResult = new Object[1];
                                    openUrlAction((byte) (offset | 0x22), nameShift, (byte) offset, nameResult);
                                    method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                                    cache.put(463980894, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        decoded = reversed;
                        break;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from the AllClickId table into ClickEvent[0].
    private static void openUrlAction(int isHighlighted, short CampaignUrl, short UrlCampaign, Object[] ClickEvent) {
        // Produces a String of 1 - UrlCampaign * 4 characters, so UrlCampaign must be 0 or
        // negative; for example -2 gives 9 characters.
        int asset = 1 - UrlCampaign * 4;
        // The first byte is 106 - isHighlighted. Each later byte is the previous one minus the
        // next AllClickId entry, starting at index CampaignUrl + 5 because SiteCurrency is
        // incremented before it is used.
        int sourceAlert = 106 - isHighlighted;
        int SiteCurrency = CampaignUrl + 4;
        byte[] targetClickId = AllClickId;
        byte[] longLink = new byte[asset];
        int eventData = -1;
        int result = asset - 1;
        if (targetClickId == null) {
            sourceAlert += -SiteCurrency;
            eventData = -1;
        }
        while (true) {
            eventData++;
            longLink[eventData] = (byte) sourceAlert;
            SiteCurrency++;
            if (eventData == result) {
                // String(byte[], int) uses its second argument as the high byte of every char, so
                // each byte becomes one char between 0 and 255, without any charset decoding.
                ClickEvent[0] = new String(longLink, 0);
                return;
            }
            sourceAlert += -targetClickId[SiteCurrency];
        }
    }

    /**
     * Only logs the failure at error level, with a built message; the camera is not retried and
     * the screen stays open.
     */
    private static void onCameraOpenFailed(Throwable error) {
        int step = StockTemp + 23;
        ImageTemp = step % 128;
        int parity = step % 2;
        byte xorKey = (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 44);
        long uptimeMillis = SystemClock.uptimeMillis();
        int lengthSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 51;
        int charSeed = 1888388422 + android.os.Process.getGidForName("");
        int offsetSeed = -746452892 - Gravity.getAbsoluteGravity(0, 0);
        short shift = (short) (KeyEvent.normalizeMetaState(0) - 73);
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        Timber.e(error, ((String) result[0]).intern());
        int exitStep = StockTemp + 71;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Asks the system for screen capture consent; the answer comes back in onActivityResult under
     * request code 1002.
     */
    private void requestScreenCapture() {
        int step = ImageTemp + 101;
        StockTemp = step % 128;
        int parity = step % 2;
        byte xorKey = (byte) (44 - TextUtils.indexOf("", "", 0));
        int lengthSeed = View.getDefaultSize(0, 0) - 63;
        int charSeed = TextUtils.indexOf("", "", 0, 0) + 1888388463;
        int offsetSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 746452945;
        short shift = (short) (-32 - (android.os.Process.myTid() >> 22));
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        // The system service name is a built string, and the result is cast to
        // MediaProjectionManager, whose createScreenCaptureIntent produces the consent screen.
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(((String) result[0]).intern());
        Intent intent;
        if ((projectionManager != null ? 69 : 71) != 69) {
            intent = null;
            int missingStep = ImageTemp + 11;
            StockTemp = missingStep % 128;
            int missingParity = missingStep % 2;
        } else {
            intent = projectionManager.createScreenCaptureIntent();
        }
        startActivityForResult(intent, 1002);
    }

    /**
     * Needs IncodeWelcome.screenCaptureResult to be set, since its data and result code start the
     * recording; onStart asks for consent before this path can run.
     */
    private void startScreenRecording() {
        HashMap<String, Object> params = new HashMap<>();
        // An analytics event that names the current module goes out before recording starts.
        params.put(ConferenceParams.TYPE.getKey(), getModules().name());
        EventUtils.sendEvent(presenter.getRepository(), Event.START_VIDEO_SELFIE, getScreenName(), params);
        // The value from ScreenNameResolver.getFileName is logged and then handed to
        // setVideoEncoder.
        String fileName = ScreenNameResolver.getFileName(screenRecorder);
        int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
        int charOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 169;
        int fallback = 0;
        int count = View.combineMeasuredStates(0, 0) + 15;
        Object[] result = new Object[1];
        decodeChars(false, rotation, "", charOffset, count, result);
        Timber.d(((String) result[0]).intern(), fileName);
        screenRecorder.setVideoEncoder(fileName);
        // Custom settings must be enabled for HBRecorder to use the fixed values that follow: no
        // audio, 640 by 480, 24 frames per second and 2,000,000 bits per second.
        screenRecorder.enableCustomSettings();
        screenRecorder.isAudioEnabled(false);
        screenRecorder.setScreenDimensions(640, 480);
        screenRecorder.setVideoFrameRate(24);
        screenRecorder.setVideoBitrate(2000000);
        // Recordings go to the repository's root directory and are named from getRecordingName,
        // which is the same folder and base name used for camera recordings.
        screenRecorder.setOutputPath(presenter.getRepository().getRootDirectory().getPath());
        screenRecorder.setFileName(getRecordingName());
        HBRecorder recorder = screenRecorder;
        IncodeWelcome.ScreenCaptureResult captureResult = IncodeWelcome.screenCaptureResult;
        recorder.startScreenRecording(captureResult.data, captureResult.resultCode);
        int exitStep = ImageTemp + 51;
        StockTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : fallback) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Needs an opened camera and a matching cameraId, because the factory builds the capturer from
     * the display, the camera and that camera's CameraInfo.
     */
    private CameraCapturer createVideoCapturer() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        CameraCapturer capturer = cameraFactory.createCapturer(defaultDisplay, camera, info);
        int step = StockTemp + 59;
        ImageTemp = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return capturer;
            } catch (Throwable error) {
                throw error;
            }
        }
        return capturer;
    }

    /**
     * Must not be called after onSaveInstanceState, because showing a DialogFragment then throws
     * IllegalStateException; onPermissionDenied and onResumeFragments take care of this through
     * savedState and dialogPending.
     */
    private void showPermissionDialog() {
        int step = ImageTemp + 53;
        StockTemp = step % 128;
        int parity = step % 2;
        DialogFragment dialog = InfoDialog.newInstance(DrawableRes.cameraPermission, ResourceIdsGroupI.permissionTitle, ResourceIdsGroupI.permissionMessage);
        FragmentManager fragmentManager = getSupportFragmentManager();
        byte xorKey = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 50);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthSeed = -58 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int charSeed = 1888388434 + Color.red(0);
        int offsetSeed = -746453128 + (KeyEvent.getMaxKeyCode() >> 16);
        short shift = (short) (TextUtils.indexOf("", "") - 56);
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        // The fragment tag is a built string; the dialog uses the camera permission drawable,
        // title and message.
        dialog.show(fragmentManager, ((String) result[0]).intern());
        int exitStep = ImageTemp + 43;
        StockTemp = exitStep % 128;
        if ((exitStep % 2 != 0 ? 27 : 19) != 19) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Runs on the UI thread through onCameraConfigured, and does nothing when no callback is
     * stored.
     */
    private void runPendingCallback() {
        int step = ImageTemp + 27;
        StockTemp = step % 128;
        if ((step % 2 != 0 ? 89 : 80) != 80) {
            Runnable callback = pendingCallback;
            int check;
            try {
                int length = ((Object[]) null).length;
                check = callback != null ? 53 : 58;
            } catch (Throwable error) {
                throw error;
            }
            if (check == 58) {
                int emptyStep = ImageTemp + 57;
                StockTemp = emptyStep % 128;
                int emptyParity = emptyStep % 2;
                return;
            }
        } else if ((pendingCallback != null ? 1 : 0) != 1) {
            int emptyStep = ImageTemp + 57;
            StockTemp = emptyStep % 128;
            int emptyParity = emptyStep % 2;
            return;
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int rotation = 28 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int charOffset = 173 - ExpandableListView.getPackedPositionChild(0L);
        int count = 60 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result = new Object[1];
        decodeChars(true, rotation,
                "",
                charOffset, count, result);
        // Logs the camera id, the full-size flag and the preview size before running the callback.
        Timber.d(((String) result[0]).intern(), cameraId, fullSizeEnabled, previewWidth, previewHeight);
        pendingCallback.run();
        // The field is cleared after run, so a callback that stores a new one during run loses it,
        // and each stored callback runs at most once.
        pendingCallback = null;
        int exitStep = ImageTemp + 57;
        StockTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Links the camera to a stream. An existing session only gets its publisher's capturer
     * attached to the new preview; otherwise a session is looked up from the global stream state.
     */
    private void setupComposeContent() {
        int step = ImageTemp + 105;
        StockTemp = step % 128;
        int parity = step % 2;
        byte xorKey = (byte) (-76 - ExpandableListView.getPackedPositionType(0L));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthSeed = -42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int charSeed = 1888388435 + ImageFormat.getBitsPerPixel(0);
        int offsetSeed = -746453104 - TextUtils.lastIndexOf("", '0');
        short shift = (short) (View.resolveSize(0, 0) - 22);
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        Timber.d(((String) result[0]).intern());
        SessionController currentSession = cameraSession;
        // On a reopened camera the session and publisher already exist, so the preview reuses the
        // publisher's capturer and no new publisher is created.
        if ((currentSession == null ? 1 : 0) != 1) {
            PublisherController publisherController = currentSession.getPublisherHolder();
            if (publisherController != null) {
                int publisherStep = StockTemp + 29;
                ImageTemp = publisherStep % 128;
                int publisherParity = publisherStep % 2;
                if (publisherController.getPublisher() != null) {
                    cameraPreview.setVideoCapturer((CameraCapturer) publisherController.getPublisher().getCapturer());
                }
            }
            return;
        }
        // Without stream state, nothing is linked and the camera only previews.
        StreamStateKeys streamState = IncodeWelcome.getInstance().streamState;
        byte stateXorKey = (byte) (73 - TextUtils.indexOf("", ""));
        int stateLengthSeed = TextUtils.indexOf("", '0', 0) - 46;
        int stateCharSeed = ExpandableListView.getPackedPositionGroup(0L) + 1888388421;
        int stateOffsetSeed = -746453068 - (ViewConfiguration.getScrollBarSize() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short stateShift = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 98);
        Object[] stateResult = new Object[1];
        communicationEventSubmit(stateXorKey, stateLengthSeed, stateCharSeed, stateOffsetSeed, stateShift, stateResult);
        Timber.d(((String) stateResult[0]).intern(), streamState);
        if (streamState != null) {
            int sessionStep = StockTemp + 33;
            ImageTemp = sessionStep % 128;
            openSession: {
                if ((sessionStep % 2 == 0 ? 1 : 0) != 1) {
                    // The factory looks the session up by the stream state's key; if none is
                    // found, control leaves the block and a wtf log is written.
                    if (((cameraSession = cameraFactory.findState(streamState.getKey())) != null ? 56 : 17) != 56) {
                        break openSession;
                    }
                } else {
                    SessionController created = cameraSession = cameraFactory.findState(streamState.getKey());
                    int check;
                    try {
                        int i = 40 / 0;
                        check = created != null ? 51 : 41;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (check == 41) {
                        break openSession;
                    }
                }
                BaseCameraActivity activity = this;
                // startSession runs for each session event; errors go to Timber, and the
                // subscription is held in disposables so that onDestroy ends it.
                disposables.add(cameraSession.getSessionEvents().subscribe(readySession -> activity.startSession(readySession), Timber::e));
                return;
            }
            byte missingXorKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 91);
            int missingLengthSeed = -64 - TextUtils.indexOf("", "");
            int missingCharSeed = 1888388436 - TextUtils.indexOf("", '0', 0, 0);
            int missingOffsetSeed = -746453037 - TextUtils.getOffsetBefore("", 0);
            short missingShift = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 74);
            Object[] missingResult = new Object[1];
            communicationEventSubmit(missingXorKey, missingLengthSeed, missingCharSeed, missingOffsetSeed, missingShift, missingResult);
            Timber.wtf(((String) missingResult[0]).intern());
            int exitStep = StockTemp + 11;
            ImageTemp = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    /**
     * Called from the static initializer before the other static fields are set, so the tables are
     * in place before any string is built.
     */
    static void CaptureImage() {
        AllClickId = new byte[]{};
        ClickIdOffset = 0;
    }

    /**
     * Needs cameraSession to be set; startSession assigns it before it calls this method.
     */
    private PublisherController createPublisher(CameraCapturer capturer) {
        int step = ImageTemp + 77;
        StockTemp = step % 128;
        int parity = step % 2;
        PublisherController publisherController = cameraFactory.createPublisher(cameraSession, capturer);
        int exitStep = StockTemp + 111;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
        return publisherController;
    }

    /**
     * Runs on the camera thread inside startCamera's Single; openCameraWithRetry may block here
     * for several seconds.
     */
    private Camera openCamera(int id) {
        int step = ImageTemp + 63;
        StockTemp = step % 128;
        int parity = step % 2;
        if (((this.camera = openCameraWithRetry(id)) == null ? 41 : 98) != 98) {
            finish();
        }
        Camera.Parameters parameters = this.camera.getParameters();
        // The picture rotation is set from the sensor orientation and the current display
        // rotation.
        parameters.setRotation(getDisplayRotation(id));
        // Must come before getPreviewSize, because it sets fullSizeEnabled, which decides the size
        // the presenter returns.
        configureFieldOfView(id, parameters);
        Point point = presenter.getPreviewSize(fullSizeEnabled);
        previewWidth = point.x;
        previewHeight = point.y;
        // Parameters are applied only after the preview size has been stored in previewWidth and
        // previewHeight.
        this.camera.setParameters(parameters);
        this.camera.enableShutterSound(false);
        // cameraId is set last, so it changes only after the parameters have been applied.
        this.cameraId = id;
        Camera opened = this.camera;
        int exitStep = StockTemp + 7;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            return opened;
        }
        try {
            int i = 54 / 0;
            return opened;
        } catch (Throwable error) {
            throw error;
        }
    }

    // A front camera with a narrow horizontal view angle switches to the full-size preview.
    private void configureFieldOfView(int id, Camera.Parameters parameters) {
        // Decides whether the preview uses the full-size mode; only camera id 1 is checked, and
        // any other id leaves full size off.
        int step = StockTemp + 37;
        ImageTemp = step % 128;
        int parity = step % 2;
        float horizontalViewAngle = parameters.getHorizontalViewAngle();
        boolean fullSize;
        check: {
            // A view angle of 60 degrees or less turns full size on: 58.0 gives true, 60.0 gives
            // true, 65.0 gives false.
            if (id == 1) {
                int frontStep = ImageTemp + 89;
                int frontState = frontStep % 128;
                StockTemp = frontState;
                if (frontStep % 2 != 0) {
                    int narrow;
                    try {
                        int length = ((Object[]) null).length;
                        narrow = horizontalViewAngle <= 60.0F ? 76 : 87;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (narrow != 76) {
                        fullSize = false;
                        break check;
                    }
                } else if ((horizontalViewAngle <= 60.0F ? 1 : 0) == 0) {
                    fullSize = false;
                    break check;
                }
                frontState += 33;
                ImageTemp = frontState % 128;
                int frontParity = frontState % 2;
                fullSize = true;
            } else {
                fullSize = false;
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int rotation = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int charOffset = KeyEvent.keyCodeFromString("") + 170;
        int count = Color.green(0) + 24;
        Object[] result = new Object[1];
        decodeChars(true, rotation,
                "",
                charOffset, count, result);
        // Logs the horizontal view angle as the camera parameters report it.
        Timber.d(((String) result[0]).intern(), parameters.getHorizontalViewAngle());
        applyHorizontalAngle(horizontalViewAngle, fullSize);
    }

    /**
     * Called for each session event from setupComposeContent; a session without an underlying
     * Session only writes a wtf log and changes nothing.
     */
    private void startSession(SessionController session) {
        int step = ImageTemp + 27;
        StockTemp = step % 128;
        hasSession: {
            if ((step % 2 != 0 ? 54 : 56) != 56) {
                Session openTokSession = session.getSession();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable error) {
                    throw error;
                }
                if (openTokSession != null) {
                    break hasSession;
                }
            } else if ((session.getSession() != null ? 88 : 74) == 88) {
                break hasSession;
            }
            byte xorKey = (byte) (91 - KeyEvent.normalizeMetaState(0));
            int lengthSeed = TextUtils.indexOf("", "", 0, 0) - 64;
            int charSeed = 1888388437 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int offsetSeed = -746453038 - TextUtils.lastIndexOf("", '0');
            short shift = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 74);
            Object[] result = new Object[1];
            communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
            Timber.wtf(((String) result[0]).intern());
            return;
        }
        int readyStep = StockTemp + 69;
        ImageTemp = readyStep % 128;
        int readyParity = readyStep % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte xorKey = (byte) (-66 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        int lengthSeed = -60 - (android.os.Process.myTid() >> 22);
        int charSeed = 1888388437 - TextUtils.getCapsMode("", 0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offsetSeed = -746452910 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        short shift = (short) (104 - TextUtils.lastIndexOf("", '0'));
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        // Logs the session id, which needs getSession to be non-null; the check above makes sure
        // of that.
        Timber.d(((String) result[0]).intern(), session.getSession().getSessionId());
        cameraSession = session;
        // The capturer has to exist before the publisher, which is built from it, and the preview
        // receives the same capturer so the camera feeds both.
        CameraCapturer capturer = createVideoCapturer();
        cameraPreview.setVideoCapturer(capturer);
        PublisherController publisherController = createPublisher(capturer);
        cameraSession.publish(publisherController);
        int exitStep = StockTemp + 25;
        ImageTemp = exitStep % 128;
        if (exitStep % 2 == 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Does nothing while a recorder is busy, so a second call does not replace a running
     * recording.
     */
    private void setupScreenRecorder() {
        int step = StockTemp + 97;
        ImageTemp = step % 128;
        int recordingStep;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            boolean recording = isRecording();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
            if (recording) {
                recordingStep = StockTemp + 33;
                ImageTemp = recordingStep % 128;
                int recordingParity = recordingStep % 2;
                return;
            }
        } else if (isRecording()) {
            recordingStep = StockTemp + 33;
            ImageTemp = recordingStep % 128;
            int recordingParity = recordingStep % 2;
            return;
        }
        // The listener's callbacks only move its own two counters; start, completion, pause,
        // resume and errors of the recorder do not lead to any other action here.
        screenRecorder = new HBRecorder(this, new HBRecorderListener() {
            private static int listenerState;
            private static int listenerStep = 1;

            @Override
            public void HBRecorderOnStart() {
                int step = listenerState + 43;
                listenerStep = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }

            @Override
            public void HBRecorderOnComplete() {
                int step = listenerStep + 55;
                listenerState = step % 128;
                int parity = step % 2;
            }

            @Override
            public void HBRecorderOnPause() {
                int step = listenerStep + 81;
                listenerState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public void HBRecorderOnError(int errorCode, String reason) {
                int step = listenerState + 115;
                listenerStep = step % 128;
                int parity = step % 2;
            }

            @Override
            public void HBRecorderOnResume() {
                int step = listenerStep + 117;
                listenerState = step % 128;
                int parity = step % 2;
            }
        });
        startScreenRecording();
    }

    /**
     * True only when a recorder exists and reports that it is busy recording; a null recorder
     * counts as not recording.
     */
    private boolean isRecording() {
        int step = StockTemp + 5;
        ImageTemp = step % 128;
        int parity = step % 2;
        HBRecorder recorder = screenRecorder;
        int fallback = 1;
        if ((recorder != null ? 16 : 14) != 16 || !recorder.isBusyRecording()) {
            int idleStep = StockTemp + 7;
            ImageTemp = idleStep % 128;
            if ((idleStep % 2 == 0 ? 0 : fallback) != 0) {
                return false;
            }
            try {
                ((Object) null).hashCode();
                return false;
            } catch (Throwable error) {
                throw error;
            }
        }
        int busyStep = StockTemp + 117;
        ImageTemp = busyStep % 128;
        return true;
    }

    @Override
    public void onPreviewTouched(float x, float y) {
        int step = ImageTemp + 47;
        StockTemp = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * With the permission, camera recording takes precedence over screen recording and only one of
     * them starts; without it, the request goes out and onRequestPermissionsResult continues.
     */
    protected void startWithPermissions() {
        if ((hasCameraPermission() ? 0 : 1) != 1) {
            int step = ImageTemp + 73;
            StockTemp = step % 128;
            int parity = step % 2;
            if ((IncodeWelcome.getInstance().getConfig().isVideoRecordingEnabled() ? 14 : 55) != 55) {
                startVideoRecording();
            } else if (isScreenRecordingEnabled()) {
                setupScreenRecorder();
            }
            // onPermissionGranted runs only the first time; later calls, such as after onStart
            // runs again, go straight to the presenter.
            if (!permissionGranted) {
                int grantStep = StockTemp + 111;
                ImageTemp = grantStep % 128;
                int check = grantStep % 2 == 0 ? 1 : 0;
                onPermissionGranted();
                if (check == 1) {
                    try {
                        int i = 48 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                int exitStep = StockTemp + 113;
                ImageTemp = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            startPresenter();
            return;
        }
        requestCameraPermission();
    }

    /**
     * From now on startCamera ignores its calls until resetRecorderFlags clears the flag.
     */
    protected void markStartRequested() {
        int state = ImageTemp;
        int step = state + 107;
        StockTemp = step % 128;
        int parity = step % 2;
        startRequested = true;
        int exitStep = state + 19;
        StockTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void onPreviewReady() {
        int step = StockTemp + 43;
        ImageTemp = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i = 77 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Makes up to six attempts, sleeping after each failure for 50, 100, 300, 1000, 2500 and then
     * 5000 ms, about 8.95 seconds in total, and returns null if all of them fail.
     */
    protected Camera openCameraWithRetry(int id) {
        int step = StockTemp + 87;
        ImageTemp = step % 128;
        int parity = step % 2;
        // Waits between attempts to open the camera, in milliseconds.
        int[] retryDelays = {50, 100, 300, 1000, 2500, 5000};
        Camera opened = null;
        int attempt = 0;
        do {
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int rotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10;
                int charOffset = TextUtils.lastIndexOf("", '0', 0) + 174;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int count = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17;
                Object[] result = new Object[1];
                decodeChars(true, rotation,
                        "",
                        charOffset, count, result);
                Timber.w(((String) result[0]).intern());
                // Camera.open throws RuntimeException when the camera is busy or missing; the
                // catch below then takes over.
                opened = Camera.open(id);
                byte xorKey = (byte) (-8 - (android.os.Process.myTid() >> 22));
                int lengthSeed = -66 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int charSeed = ExpandableListView.getPackedPositionGroup(0L) + 1888388453;
                long uptimeMillis = SystemClock.uptimeMillis();
                int offsetSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 746452995;
                short shift = (short) (-58 - View.combineMeasuredStates(0, 0));
                Object[] openedResult = new Object[1];
                communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, openedResult);
                Timber.w(((String) openedResult[0]).intern());
            } catch (Exception error) {
                int rotation = 34 - KeyEvent.normalizeMetaState(0);
                int charOffset = ExpandableListView.getPackedPositionType(0L) + 173;
                int count = 45 - Color.argb(0, 0, 0, 0);
                Object[] result = new Object[1];
                decodeChars(false, rotation,
                        "",
                        charOffset, count, result);
                Timber.d(error, ((String) result[0]).intern(), attempt);
                try {
                    // Releasing the preview and any earlier camera frees the device for the next
                    // attempt; a failure while releasing is logged and does not stop the retries.
                    releaseCamera();
                } catch (RuntimeException releaseError) {
                    byte xorKey = (byte) (View.combineMeasuredStates(0, 0) - 45);
                    int lengthSeed = TextUtils.getCapsMode("", 0, 0) - 56;
                    int charSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 1888388437;
                    int offsetSeed = (android.os.Process.myTid() >> 22) - 746452982;
                    short shift = (short) (TextUtils.indexOf("", "", 0, 0) + 43);
                    Object[] releaseResult = new Object[1];
                    communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, releaseResult);
                    Timber.e(((String) releaseResult[0]).intern());
                }
                // The sleep uses the delay of the attempt that failed, so attempt 0 waits 50 ms;
                // an interrupted sleep is ignored and the next attempt follows.
                int nextAttempt = attempt + 1;
                try {
                    Thread.sleep(retryDelays[attempt]);
                } catch (InterruptedException interrupted) {}
                attempt = nextAttempt;
            }
        } while ((opened == null ? 89 : 14) == 89 && (attempt >= 6 ? 0 : 32) != 0);
        int exitStep = StockTemp + 29;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
        return opened;
    }

    protected abstract CameraPreviewType getPreviewType();

    /**
     * Passed to both preview types when onCameraOpened builds them; this class returns 100.
     */
    protected int getPreviewQuality() {
        int step = StockTemp + 27;
        int state = ImageTemp = step % 128;
        int parity = step % 2;
        int exitStep = state + 57;
        StockTemp = exitStep % 128;
        int exitParity = exitStep % 2;
        return 100;
    }

    /**
     * The base name of recordings: HBRecorder gets it as the file name, and camera recordings add
     * .mp4 to it.
     */
    protected String getRecordingName() {
        int step = ImageTemp + 77;
        StockTemp = step % 128;
        int parity = step % 2;
        String simpleName = getClass().getSimpleName();
        int exitStep = ImageTemp + 9;
        StockTemp = exitStep % 128;
        if ((exitStep % 2 != 0 ? 3 : 62) != 62) {
            try {
                int length = ((Object[]) null).length;
                return simpleName;
            } catch (Throwable error) {
                throw error;
            }
        }
        return simpleName;
    }

    /**
     * The permission name comes from a built string; any result other than PERMISSION_GRANTED
     * returns false.
     */
    public boolean hasCameraPermission() {
        int step = ImageTemp + 71;
        StockTemp = step % 128;
        int parity = step % 2;
        byte xorKey = (byte) (-6 - TextUtils.indexOf("", ""));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int lengthSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 55;
        int charSeed = 1888388452 + TextUtils.indexOf("", '0');
        int offsetSeed = Color.argb(0, 0, 0, 0) - 746453217;
        short shift = (short) (Color.red(0) + 44);
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        if ((ContextCompat.checkSelfPermission(this, ((String) result[0]).intern()) != PackageManager.PERMISSION_GRANTED ? 0 : 1) != 1) {
            int deniedStep = StockTemp + 69;
            ImageTemp = deniedStep % 128;
            int deniedParity = deniedStep % 2;
            return false;
        }
        return true;
    }

    @Override
    public void onZoomChanged(float zoom, float maxZoom) {
        int step = ImageTemp + 93;
        StockTemp = step % 128;
        int parity = step % 2;
        int rotation = 12 - ExpandableListView.getPackedPositionGroup(0L);
        int charOffset = (ViewConfiguration.getTapTimeout() >> 16) + 170;
        int count = 13 - TextUtils.lastIndexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeChars(true, rotation, "", charOffset, count, result);
        Timber.d(((String) result[0]).intern(), zoom);
        int exitStep = StockTemp + 65;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    @Override
    public void onDismissed() {
        int step = ImageTemp + 115;
        StockTemp = step % 128;
        int parity = step % 2;
        int check = !isResultDelivered() ? 91 : 43;
        int fallback = 0;
        if (check != 43) {
            int cancelStep = ImageTemp + 99;
            StockTemp = cancelStep % 128;
            int cancelParity = cancelStep % 2;
            onCancelled();
            if (cancelParity != 0) {
                try {
                    int i = 76 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }
        finish();
        int exitStep = StockTemp + 125;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : fallback) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Only the flag is kept; openCamera then asks the presenter for a full-size or normal preview
     * size.
     */
    public void applyHorizontalAngle(float horizontalViewAngle, boolean fullSize) {
        int state = StockTemp;
        int step = state + 25;
        ImageTemp = step % 128;
        int parity = step % 2;
        fullSizeEnabled = fullSize;
        int exitStep = state + 111;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Clearing dialogPending stops a deferred denial dialog from showing after the permission has
     * been granted.
     */
    public void onPermissionGranted() {
        int state = StockTemp;
        int step = state + 123;
        ImageTemp = step % 128;
        int check = step % 2 == 0 ? 40 : 95;
        int fallback = 0;
        if (check != 40) {
            dialogPending = false;
        } else {
            dialogPending = false;
        }
        permissionGranted = true;
        state += 89;
        ImageTemp = state % 128;
        if ((state % 2 == 0 ? 1 : fallback) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Subclasses call this from onCreate instead of super.onCreate, since it calls super.onCreate
     * itself; the presenter is stored first so that later callbacks can reach it.
     */
    public void initialize(Bundle bundle, CameraPresenter presenter) {
        int step = ImageTemp + 83;
        StockTemp = step % 128;
        int parity = step % 2;
        this.presenter = presenter;
        super.onCreate(bundle);
        // initViews is expected to set the layout, because the container lookup below depends on
        // it.
        initViews();
        previewType = getPreviewType();
        if ((previewContainer = (ViewGroup) findViewById(ViewIds.cameraContainer)) != null) {
            sensorController = new MotionStabilityMonitor(this);
            // Keeps the screen on while this activity's window is showing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            int readyStep = StockTemp + 113;
            ImageTemp = readyStep % 128;
            int readyParity = readyStep % 2;
            return;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte xorKey = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 110);
        int lengthSeed = -13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int charSeed = 1888388467 - AndroidCharacter.getMirror('0');
        int offsetSeed = -746453193 - View.MeasureSpec.getSize(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        short shift = (short) (-62 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        String message = ((String) result[0]).intern();
        // Without a container there is nowhere to put the preview, so creation stops with a
        // RuntimeException carrying a built message.
        throw new RuntimeException(message);
    }

    /**
     * Hands the presenter the settings from getCameraSettings, which are DEFAULT unless a subclass
     * overrides it.
     */
    public void startPresenter() {
        int step = ImageTemp + 89;
        StockTemp = step % 128;
        int parity = step % 2;
        presenter.start(getCameraSettings());
        int exitStep = ImageTemp + 77;
        StockTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * No action; because a denial stores no consent, the next onStart asks for screen capture
     * again.
     */
    public void onScreenCaptureDenied() {
        int step = StockTemp + 117;
        ImageTemp = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onCameraConfigured() {
        int step = ImageTemp + 71;
        StockTemp = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            BaseCameraActivity activity = this;
            runOnUiThread(() -> activity.runPendingCallback());
            try {
                int i = 77 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            BaseCameraActivity activity = this;
            runOnUiThread(() -> activity.runPendingCallback());
        }
    }

    /**
     * The dialog is deferred when the activity is finishing or its state has been saved; otherwise
     * it shows at once.
     */
    protected void onPermissionDenied() {
        int step = StockTemp + 61;
        ImageTemp = step % 128;
        if ((step % 2 == 0 ? 73 : 43) != 73) {
            if ((!isFinishing() ? 53 : 91) == 91) {
                dialogPending = true;
                return;
            }
        } else {
            boolean finishing = isFinishing();
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
            if (finishing) {
                dialogPending = true;
                return;
            }
        }
        // The dialog cannot be shown after the state was saved; it is shown on resume instead.
        if ((!savedState ? 9 : 81) == 9) {
            int showStep = ImageTemp + 41;
            StockTemp = showStep % 128;
            int check = showStep % 2 != 0 ? 1 : 0;
            showPermissionDialog();
            if (check == 1) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable error) {
                    throw error;
                }
            }
            return;
        }
        dialogPending = true;
    }

    @Override
    public CameraPreview getPreview() {
        int step = ImageTemp + 43;
        int state = StockTemp = step % 128;
        int parity = step % 2;
        CameraPreview preview = this.cameraPreview;
        int exitStep = state + 7;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
        return preview;
    }

    protected abstract void onCancelled();

    /**
     * Releases the preview before the camera it uses. The fields keep their references afterwards,
     * and the next openCamera replaces the camera.
     */
    public void releaseCamera() {
        int step = StockTemp + 87;
        ImageTemp = step % 128;
        int parity = step % 2;
        int fallback = 0;
        byte xorKey = (byte) (-113 - View.resolveSizeAndState(0, 0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int lengthSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 63;
        float minVolume = AudioTrack.getMinVolume();
        int charSeed = 1888388468 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offsetSeed = -746452960 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        short shift = (short) (-2 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        Timber.w(((String) result[0]).intern());
        CameraPreview preview = this.cameraPreview;
        if ((preview != null ? 49 : 54) == 49) {
            int previewStep = ImageTemp + 59;
            StockTemp = previewStep % 128;
            int previewParity = previewStep % 2;
            preview.release();
            if (previewParity != 0) {
                try {
                    int i = 85 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int releasedStep = ImageTemp + 59;
            StockTemp = releasedStep % 128;
            int releasedParity = releasedStep % 2;
        }
        Camera current = this.camera;
        if ((current != null ? 1 : fallback) != 0) {
            int cameraStep = StockTemp + 115;
            ImageTemp = cameraStep % 128;
            int cameraParity = cameraStep % 2;
            current.release();
            if (cameraParity == 0) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable error) {
                    throw error;
                }
            }
        }
    }

    /**
     * Asks for the one permission named by a built string under request code 1001, which
     * onRequestPermissionsResult checks.
     */
    public void requestCameraPermission() {
        int step = ImageTemp + 59;
        StockTemp = step % 128;
        int parity = step % 2;
        String[] permissions = new String[1];
        byte xorKey = (byte) (-7 - TextUtils.indexOf("", '0', 0));
        int lengthSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 54;
        int charSeed = 1888388451 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int offsetSeed = View.combineMeasuredStates(0, 0) - 746453217;
        short shift = (short) (ImageFormat.getBitsPerPixel(0) + 45);
        Object[] result = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, result);
        permissions[0] = ((String) result[0]).intern();
        ActivityCompat.requestPermissions(this, permissions, 1001);
        int exitStep = StockTemp + 65;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    public abstract void initViews();

    /**
     * Only previews built after this call are affected, because onCameraOpened reads the flag when
     * it creates the preview.
     */
    public void setAudioEnabled(boolean enabled) {
        int step = StockTemp + 45;
        ImageTemp = step % 128;
        int check = step % 2 == 0 ? 0 : 1;
        audioEnabled = enabled;
        if (check == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int exitStep = StockTemp + 117;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void startCamera(int id) {
        int step = ImageTemp + 53;
        StockTemp = step % 128;
        int check = step % 2 != 0 ? 37 : 46;
        int fallback = 0;
        if (check != 46) {
            boolean requested = this.startRequested;
            try {
                int i = 45 / 0;
            } catch (Throwable error) {
                throw error;
            }
            if (requested) {
                return;
            }
        } else if (this.startRequested) {
            return;
        }
        BaseCameraActivity activity = this;
        // The subscription is added to disposables, so onDestroy cancels a pending open and
        // onCameraOpened cannot run on a destroyed screen.
        disposables.add(Single.fromCallable(() -> activity.openCamera(id)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(camera -> activity.onCameraOpened(camera), error -> onCameraOpenFailed(error)));
        int exitStep = StockTemp + 21;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : fallback) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Affects previews built later and any camera recording started later, which both read
     * videoWidth at that time.
     */
    public void setVideoWidth(int width) {
        int step = ImageTemp + 117;
        int state = StockTemp = step % 128;
        int parity = step % 2;
        videoWidth = width;
        int exitStep = state + 39;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public void onCameraFailed() {
        int step = StockTemp + 107;
        ImageTemp = step % 128;
        int check = step % 2 == 0 ? 67 : 68;
        finish();
        if (check == 67) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Affects previews built later and any camera recording started later, which both read
     * videoHeight at that time.
     */
    public void setVideoHeight(int height) {
        int step = ImageTemp + 93;
        int state = StockTemp = step % 128;
        int parity = step % 2;
        videoHeight = height;
        int exitStep = state + 55;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Used only by CameraPreview; FIXED_WIDTH previews always receive false.
     */
    public void setMirrored(boolean mirrored) {
        int step = StockTemp + 41;
        ImageTemp = step % 128;
        int check = step % 2 == 0 ? 74 : 25;
        this.mirrored = mirrored;
        if (check == 74) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    protected abstract boolean isScreenRecordingEnabled();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int step = StockTemp + 123;
        ImageTemp = step % 128;
        int parity = step % 2;
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == 1002 ? 8 : 65) == 8) {
            int resultStep = StockTemp + 85;
            ImageTemp = resultStep % 128;
            int resultParity = resultStep % 2;
            if (resultCode == RESULT_OK) {
                // The consent is stored on IncodeWelcome, so it outlives this activity and later
                // screens do not ask again.
                IncodeWelcome.screenCaptureResult = new IncodeWelcome.ScreenCaptureResult(intent, resultCode);
                startWithPermissions();
                return;
            }
            onScreenCaptureDenied();
        }
        int exitStep = StockTemp + 29;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i = 5 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    @Override
    public void onDestroy() {
        int step = ImageTemp + 111;
        StockTemp = step % 128;
        stopRecorder: {
            if ((step % 2 != 0 ? 24 : 73) != 73) {
                disposables.clear();
                boolean recordingEnabled = isScreenRecordingEnabled();
                try {
                    int i = 96 / 0;
                } catch (Throwable error) {
                    throw error;
                }
                if (!recordingEnabled) {
                    break stopRecorder;
                }
            } else {
                disposables.clear();
                if (!isScreenRecordingEnabled()) {
                    break stopRecorder;
                }
            }
            HBRecorder recorder = screenRecorder;
            if ((recorder != null ? 0 : 1) != 1) {
                recorder.stopScreenRecording();
            }
        }
        // The camera recording is stopped before the presenter is destroyed and before
        // super.onDestroy runs.
        stopCameraRecording();
        presenter.destroy();
        super.onDestroy();
        int exitStep = StockTemp + 13;
        ImageTemp = exitStep % 128;
        if (exitStep % 2 == 0) {
            try {
                int i = 54 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    @Override
    public void onPause() {
        int step = StockTemp + 65;
        ImageTemp = step % 128;
        int parity = step % 2;
        int fallback = 0;
        int check = parity == 0 ? 0 : 98;
        super.onPause();
        if (check != 98) {
            CameraPreview preview = this.cameraPreview;
            int hasPreview;
            try {
                int length = ((Object[]) null).length;
                hasPreview = preview != null ? 1 : fallback;
            } catch (Throwable error) {
                throw error;
            }
            if (hasPreview != 1) {
                sensorController.stop();
                presenter.pause();
                return;
            }
        } else if (this.cameraPreview == null) {
            sensorController.stop();
            presenter.pause();
            return;
        }
        int scaleStep = StockTemp + 43;
        ImageTemp = scaleStep % 128;
        if ((scaleStep % 2 == 0 ? 5 : 15) != 15) {
            cameraScale = this.cameraPreview.getCameraScale();
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            cameraScale = this.cameraPreview.getCameraScale();
        }
        sensorController.stop();
        presenter.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            int step = StockTemp + 81;
            ImageTemp = step % 128;
            granted: {
                if (step % 2 == 0) {
                    boolean hasPermission = hasCameraPermission();
                    int check;
                    try {
                        int i = 82 / 0;
                        check = hasPermission ? 58 : 32;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (check == 58) {
                        break granted;
                    }
                } else if ((hasCameraPermission() ? 50 : 51) == 50) {
                    break granted;
                }
                onPermissionDenied();
                int deniedStep = ImageTemp + 37;
                StockTemp = deniedStep % 128;
                int deniedParity = deniedStep % 2;
                return;
            }
            // Here screen recording takes precedence over camera recording, the reverse of the
            // order in startWithPermissions.
            if (isScreenRecordingEnabled()) {
                setupScreenRecorder();
            } else if (IncodeWelcome.getInstance().getConfig().isVideoRecordingEnabled()) {
                int videoStep = ImageTemp + 117;
                StockTemp = videoStep % 128;
                int videoParity = videoStep % 2;
                startVideoRecording();
                if (videoParity != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
            // Unlike startWithPermissions, this calls onPermissionGranted without checking
            // permissionGranted first.
            onPermissionGranted();
            startPresenter();
            int exitStep = StockTemp + 33;
            ImageTemp = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    @Override
    public void onResume() {
        int step = StockTemp + 15;
        ImageTemp = step % 128;
        int parity = step % 2;
        super.onResume();
        sensorController.start();
        presenter.resume();
        int exitStep = ImageTemp + 61;
        StockTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        int step = StockTemp + 19;
        ImageTemp = step % 128;
        int parity = step % 2;
        super.onSaveInstanceState(bundle);
        savedState = true;
        int exitStep = StockTemp + 61;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    @SuppressLint("NewApi")
    public void onStart() {
        super.onStart();
        if (isScreenRecordingEnabled()) {
            int step = ImageTemp + 35;
            StockTemp = step % 128;
            if (step % 2 != 0) {
                boolean required = isRecordingRequired();
                int check;
                try {
                    int length = ((Object[]) null).length;
                    check = required ? 1 : 0;
                } catch (Throwable error) {
                    throw error;
                }
                if (check != 1) {
                    startWithPermissions();
                    return;
                }
            } else if (!isRecordingRequired()) {
                startWithPermissions();
                return;
            }
            requestScreenCapture();
            int exitStep = StockTemp + 11;
            ImageTemp = exitStep % 128;
            if ((exitStep % 2 == 0 ? 86 : 62) != 86) {
                return;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
        startWithPermissions();
    }

    @Override
    protected void onStop() {
        if ((previewContainer.getChildCount() > 0 ? 53 : 65) != 65) {
            int step = StockTemp + 37;
            ImageTemp = step % 128;
            ViewGroup group;
            int index;
            if ((step % 2 == 0 ? 46 : 92) != 46) {
                group = previewContainer;
                index = 0;
            } else {
                group = previewContainer;
                index = 0;
            }
            group.removeViewAt(index);
        }
        super.onStop();
        int exitStep = StockTemp + 59;
        ImageTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void onConfirmed() {
        int fallback = 0;
        int rotation = 37 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int charOffset = 168 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45;
        Object[] result = new Object[1];
        decodeChars(false, rotation,
                "",
                charOffset, count, result);
        String action = ((String) result[0]).intern();
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte xorKey = (byte) (27 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int lengthSeed = -72 - View.combineMeasuredStates(0, 0);
        int charSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1888388466;
        int offsetSeed = View.resolveSize(0, 0) - 746453109;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short shift = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 24);
        Object[] schemeResult = new Object[1];
        communicationEventSubmit(xorKey, lengthSeed, charSeed, offsetSeed, shift, schemeResult);
        intent.setData(Uri.fromParts(((String) schemeResult[0]).intern(), getPackageName(), null));
        startActivity(intent);
        int exitStep = StockTemp + 97;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : fallback) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    protected void onResumeFragments() {
        int step = ImageTemp + 21;
        StockTemp = step % 128;
        int parity = step % 2;
        super.onResumeFragments();
        if ((dialogPending ? 0 : 1) == 0) {
            int dialogStep = ImageTemp + 47;
            StockTemp = dialogStep % 128;
            int dialogParity = dialogStep % 2;
            showPermissionDialog();
            dialogPending = false;
            int exitStep = StockTemp + 109;
            ImageTemp = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    @Override
    public void onFrame(byte[] data) {
        int step = StockTemp + 5;
        ImageTemp = step % 128;
        int parity = step % 2;
        if ((sensorController.isStable() ? 82 : 13) != 13) {
            presenter.processFrame(data);
        }
        int exitStep = StockTemp + 67;
        ImageTemp = exitStep % 128;
        if ((exitStep % 2 == 0 ? 94 : 73) != 73) {
            try {
                int i = 5 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    @Override
    public void onPreviewSizeChanged(int width, int height, int x, int y) {
        int step = ImageTemp + 91;
        StockTemp = step % 128;
        int parity = step % 2;
        int horizontalMargin = (previewContainer.getWidth() - width) / 2;
        int verticalMargin = (previewContainer.getHeight() - height) / 2;
        int exitStep = ImageTemp + 41;
        StockTemp = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Passed to presenter.start by startPresenter; subclasses can return other settings.
     */
    public CameraUtils.CaptureSettingsValue getCameraSettings() {
        return CameraUtils.CaptureSettingsValue.DEFAULT;
    }

    /**
     * Called once the camera preview runs: the preview is shown and a camera recording that was
     * asked for starts.
     */
    @Override
    public void showCapturing() {
        previewContainer.setVisibility(View.VISIBLE);
        // The queue is copied and cleared before the actions run, so an action that calls
        // runWhenReady runs at once, because the container is now visible, and is not queued a
        // second time.
        List<Runnable> ready = new ArrayList<>(pendingWhenReady);
        pendingWhenReady.clear();
        for (Runnable action : ready) {
            action.run();
        }
        // A camera recording asked for before the preview existed starts here, once the camera and
        // preview are available.
        if (videoRecordingPending) {
            videoRecordingPending = false;
            startCameraRecording();
        }
    }

    /**
     * Records the camera into the repository's recording folder, under the screen's name; it
     * starts when the preview runs and stops when the screen is destroyed, so a recording that
     * runs already goes on when the screen starts again.
     */
    protected void startVideoRecording() {
        // A recorder that exists means a recording is running, so a second call does not start
        // another one.
        if (videoRecorder != null) {
            return;
        }
        // Without a camera or preview the request is kept, and showCapturing starts it later.
        if (camera == null || cameraPreview == null) {
            videoRecordingPending = true;
            return;
        }
        startCameraRecording();
    }

    private void startCameraRecording() {
        File directory = presenter.getRepository().getRootDirectory();
        MediaRecorder recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can take it. The calls that follow
            // keep MediaRecorder's required order: source, then format, then encoder, size and
            // file, then prepare, then start.
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(videoWidth, videoHeight);
            // The file goes to the repository root, named after getRecordingName with .mp4 added,
            // for example a subclass named SelfieActivity gives SelfieActivity.mp4.
            recorder.setOutputFile(new File(directory, getRecordingName() + ".mp4").getPath());
            recorder.prepare();
            recorder.start();
            // The recorder is stored only after start succeeds, so stopCameraRecording never stops
            // a recorder that did not start.
            videoRecorder = recorder;
        } catch (IOException | RuntimeException error) {
            // On failure the recorder is released and the camera locked again, so the preview
            // keeps the camera; the error is only logged.
            recorder.release();
            camera.lock();
            Timber.e(error);
        }
    }

    private void stopCameraRecording() {
        // The field is cleared before stopping, so a second call does nothing; stop throws when no
        // valid data was recorded, which is logged, and release runs in every case.
        MediaRecorder recorder = videoRecorder;
        if (recorder == null) {
            return;
        }
        videoRecorder = null;
        try {
            recorder.stop();
        } catch (RuntimeException error) {
            Timber.e(error);
        }
        recorder.release();
    }

    @Override
    public void onCaptureDone() {
    }

    @Override
    public void hideGuide() {
    }

    @Override
    public void showFaceGuide() {
    }

    @Override
    public void setGuideColor(int color) {
    }

    @Override
    public void setFocusPoint(float x, float y) {
    }

    @Override
    public void showFocusRing(float x, float y) {
    }

    /**
     * A captured preview frame goes to the presenter as the capture.
     */
    @Override
    public void onImageCaptured(byte[] data) {
        // A frame the presenter cannot turn into a bitmap is dropped; a bitmap goes on to
        // presenter.onFrame.
        Bitmap bitmap = presenter.frameToBitmap(data);
        if (bitmap != null) {
            presenter.onFrame(bitmap);
        }
    }

    @Override
    public void setPreviewRect(int width, int height, int previewWidth, int previewHeight) {
    }

    @Override
    public void runAfterDelay(int delay, Runnable runnable) {
        // Runs on the main thread through the container's handler after delay milliseconds.
        previewContainer.postDelayed(runnable, delay);
    }

    /**
     * A new start of the screen: the camera may be started again.
     */
    public void resetRecorderFlags() {
        startRequested = false;
    }

    /** Whether the screen has handed its result on; leaving it after that is no cancellation. */
    protected boolean isResultDelivered() {
        return resultDelivered;
    }

    /** The screen handed its result on. */
    public void onPendingResultDelivered() {
        resultDelivered = true;
    }

    /**
     * Runs the given code once the camera preview shows (at once if it does already).
     */
    public void runWhenReady(Runnable action) {
        // The action runs at once only when a preview exists and the container is visible;
        // otherwise it waits in pendingWhenReady for showCapturing.
        if (cameraPreview != null && previewContainer != null && previewContainer.getVisibility() == View.VISIBLE) {
            action.run();
        } else {
            pendingWhenReady.add(action);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent, and clearing startRequested lets
        // startCamera open the camera again.
        super.onNewIntent(intent);
        setIntent(intent);
        resetRecorderFlags();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and callers let T be inferred as RuntimeException, so a
        // checked Throwable can be thrown without being declared. The return type lets callers
        // write throw rethrow(e), although the method never returns normally.
        throw (T) thrown;
    }
}
