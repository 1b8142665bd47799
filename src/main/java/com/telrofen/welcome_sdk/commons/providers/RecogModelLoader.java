/*
 * Builds the RecogManager at start-up. It copies each bundled model from the app's raw resources
 * into a files directory, creates the kit for each copy that exists, and records in
 * SharedPreferences that a model has been loaded. The id-face and selfie detectors are always
 * tried; the recognition, face PAD and mask kits only when the full recognition kit is available.
 * File names, log texts, preference keys and template-set names are produced at run time by the
 * private decrypt methods. Those methods reach helper methods through reflection and cache the
 * Method objects.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.runtime.BlockCipher;
import com.protect.runtime.CharState;
import com.protect.runtime.cache.ReflectionCache;
import com.telrofen.model_id_face_detection.R;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.MaskDetectorKitAndroid;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dagger.Lazy;
import io.reactivex.Observable;

/**
 * Besides the static tables and counters below, the class keeps no state. createManager does the
 * loading, and createManagerAsync moves a provider's get() off the main thread.
 */
public class RecogModelLoader {

    /**
     * A NoClassDefFoundError in a model block only leaves that kit null. A kit init or process
     * failure, or a native link failure, makes the whole result null.
     */
    RecogManager createManager(Application application, SharedPreferences preferences) {
        RecogManager recogManager = null;

        // Leaves four cores free but uses at least two threads: 12 cores give 8, 8 give 4, and 6
        // or fewer give 2.
        int numCores = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int[] threadsMessage = {};
        int threadsMessageLength = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] threadsResult = new Object[1];
        decryptInts(threadsMessage, threadsMessageLength, threadsResult);
        // The decoded text is used as a format string, and Timber formats numCores into it.
        Timber.d(((String) threadsResult[0]).intern(), numCores);

        try {
            File dir;
            // Uses external app storage when ready, otherwise internal files. The same directory
            // holds every model and is passed to the mark methods.
            if (!FileUtils.isExternalStorageReady()) {
                dir = application.getFilesDir();
            } else {
                dir = application.getExternalFilesDir(null);
                int tick = tickC + 105;
                tickD = tick % 128;
                int parity = tick % 2;
            }

            // Created only after the directory is chosen. The outer catch sets it back to null,
            // discarding any kits already set.
            recogManager = new RecogManager();
            File idFaceModelFile;

            try {
                byte offset = (byte) (129 - AndroidCharacter.getMirror('0'));
                int length = ExpandableListView.getPackedPositionChild(0L) + 49;
                Object[] result = new Object[1];
                // Decodes the file name under which the id-face model is stored in dir.
                decryptChars(offset, "", length, result);
                // The catch below treats a NoClassDefFoundError from this block as a missing
                // model: it logs and leaves the file null.
                idFaceModelFile = FileUtils.extractResourceIfMissing(application, dir,
                        ((String) result[0]).intern(), R.raw.facedetector_mobilenet_0_25_out64_160,
                        isIdFaceStale(preferences));
            } catch (NoClassDefFoundError e) {
                byte offset = (byte) (37 - Color.alpha(0));
                int length = View.MeasureSpec.getSize(0) + 70;
                Object[] result = new Object[1];
                decryptChars(offset, "", length, result);
                Timber.d(((String) result[0]).intern());
                idFaceModelFile = null;
            }
            // A null file and a file missing from disk both leave the id-face kit unset.
            if (idFaceModelFile != null && idFaceModelFile.exists()) {
                IdFaceDetectorKit idFaceDetector = new IdFaceDetectorKit(idFaceModelFile.getPath());
                idFaceDetector.setNumThreads(numCores, 0);
                recogManager.setIdFaceDetectorKit(idFaceDetector);
                if (isIdFaceStale(preferences)) {
                    markIdFaceLoaded(preferences, dir);
                }
            }

            try {
                // Read once, so the forced extraction and the marker write below see the same
                // answer.
                boolean isStale = isSelfieStale(preferences);
                int[] fileNameData = {};
                int length = KeyEvent.normalizeMetaState(0) + 46;
                Object[] result = new Object[1];
                decryptInts(fileNameData, length, result);
                File selfieModelFile = FileUtils.extractResourceIfMissing(application, dir,
                        ((String) result[0]).intern(), com.telrofen.model_selfie_face_detection.R.raw.selfie_face_detector_model, isStale);
                SelfieFaceDetectorKit selfieFaceDetectorKit = new SelfieFaceDetectorKit(selfieModelFile.getPath());
                selfieFaceDetectorKit.setNumThreads(numCores, 0);
                recogManager.setSelfieFaceDetectorKit(selfieFaceDetectorKit);
                if (isStale) {
                    markSelfieLoaded(preferences, dir);
                }
            } catch (NoClassDefFoundError e) {
                float complexToFloat = TypedValue.complexToFloat(0);
                byte offset = (byte) (100 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 78 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decryptChars(offset, "", length, result);
                Timber.d(((String) result[0]).intern());
            }

            // The recognition, PAD and mask kits are tried only when RecogKitUtils reports the
            // full kit; otherwise the manager holds at most the two detectors.
            if (RecogKitUtils.isFullRecogKitAvailable()) {
                int tick = tickC + 79;
                tickD = tick % 128;
                boolean oddTick = tick % 2 != 0;

                File padModelFile;
                try {
                    String fileName;
                    int resourceId;
                    boolean isStale;
                    // The counter's parity picks the branch. Both branches pick the same model
                    // resource and stale check; only the length passed for the decoded file name
                    // differs.
                    if (oddTick) {
                        int[] fileNameData = {};
                        int length = TextUtils.getTrimmedLength("") + 43;
                        Object[] result = new Object[1];
                        decryptInts(fileNameData, length, result);
                        fileName = ((String) result[0]).intern();
                        resourceId = com.telrofen.model_liveness_detection.R.raw.pad_model_fused_200220_optimized;
                        isStale = isFacePadStale(preferences);
                    } else {
                        int[] fileNameData = {};
                        int length = TextUtils.getTrimmedLength("") * 44;
                        Object[] result = new Object[1];
                        decryptInts(fileNameData, length, result);
                        fileName = ((String) result[0]).intern();
                        resourceId = com.telrofen.model_liveness_detection.R.raw.pad_model_fused_200220_optimized;
                        isStale = isFacePadStale(preferences);
                    }
                    // All three models are extracted before any of their kits is created.
                    padModelFile = FileUtils.extractResourceIfMissing(application, dir, fileName,
                            resourceId, isStale);
                } catch (NoClassDefFoundError e) {
                    int[] messageData = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 73;
                    Object[] result = new Object[1];
                    decryptInts(messageData, length, result);
                    Timber.d(((String) result[0]).intern());
                    padModelFile = null;
                }

                File walkSdkModel;
                try {
                    byte offset = (byte) (155 - AndroidCharacter.getMirror('0'));
                    int length = 30 - View.resolveSizeAndState(0, 0, 0);
                    Object[] result = new Object[1];
                    decryptChars(offset, "", length, result);
                    walkSdkModel = FileUtils.extractResourceIfMissing(application, dir,
                            ((String) result[0]).intern(),
                            com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu,
                            isResnetStale(preferences));
                } catch (NoClassDefFoundError e) {
                    int[] messageData = {};
                    int length = TextUtils.indexOf("", '0', 0, 0) + 81;
                    Object[] result = new Object[1];
                    decryptInts(messageData, length, result);
                    Timber.d(((String) result[0]).intern());
                    walkSdkModel = null;
                }

                File maskDetectorModel;
                try {
                    byte offset = (byte) (android.os.Process.getGidForName("") + 119);
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 30;
                    Object[] result = new Object[1];
                    decryptChars(offset, "", length, result);
                    maskDetectorModel = FileUtils.extractResourceIfMissing(application, dir,
                            ((String) result[0]).intern(),
                            com.telrofen.model_mask_detection.R.raw.mask_model_020420_q,
                            isMaskStale(preferences));
                } catch (NoClassDefFoundError e) {
                    byte offset = (byte) (19 - KeyEvent.keyCodeFromString(""));
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = 75 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
                    Object[] result = new Object[1];
                    decryptChars(offset, "", length, result);
                    Timber.d(((String) result[0]).intern());
                    maskDetectorModel = null;
                }

                // The recognition kit gets three template sets, with 50000, 5000 and 5000 as
                // second argument. A set whose creation raises RecogKitInvalidInputException is
                // cleared through a second decoded name instead.
                if (walkSdkModel != null && walkSdkModel.exists()) {
                    RecogKitAndroid recogKitAndroid = new RecogKitAndroid(walkSdkModel.getPath(), false);
                    try {
                        byte offset = (byte) (110 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] result = new Object[1];
                        decryptChars(offset, "", length, result);
                        recogKitAndroid.createTemplateSet(((String) result[0]).intern(), 50000);
                    } catch (RecogKitInvalidInputException e) {
                        byte offset = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 110);
                        int length = KeyEvent.getDeadChar(0, 0) + 11;
                        Object[] result = new Object[1];
                        decryptChars(offset, "", length, result);
                        // After clearing, the set is not created again in this call.
                        recogKitAndroid.clear(((String) result[0]).intern());
                    }
                    try {
                        byte offset = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 115);
                        int length = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] result = new Object[1];
                        decryptChars(offset, "", length, result);
                        recogKitAndroid.createTemplateSet(((String) result[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException e) {
                        byte offset = (byte) (115 - View.resolveSize(0, 0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10;
                        Object[] result = new Object[1];
                        decryptChars(offset, "", length, result);
                        recogKitAndroid.clear(((String) result[0]).intern());
                    }
                    try {
                        // Six ints hold twelve chars, of which the decoded name keeps the first
                        // length.
                        int[] templateSetData = {-372167838, 1985906312, 280448100, 266538522,
                                -830190776, -729157557};
                        int length = 9 - KeyEvent.keyCodeFromString("");
                        Object[] result = new Object[1];
                        decryptInts(templateSetData, length, result);
                        recogKitAndroid.createTemplateSet(((String) result[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException e) {
                        int[] templateSetData = {};
                        float minVolume = AudioTrack.getMinVolume();
                        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
                        Object[] result = new Object[1];
                        decryptInts(templateSetData, length, result);
                        recogKitAndroid.clear(((String) result[0]).intern());
                    }
                    // Threads are set after the template sets, and the kit is stored only after
                    // all three steps. A process failure there goes to the outer catch, so no
                    // partly set-up recognition kit is kept.
                    recogKitAndroid.setNumThreads(numCores, 0);
                    recogManager.setRecogKitAndroid(recogKitAndroid);
                    if (isResnetStale(preferences)) {
                        markResnetLoaded(preferences, dir);
                    }
                }

                // The PAD kit needs both a non-null file and the file on disk.
                if (padModelFile != null) {
                    int padTick = tickD + 95;
                    tickC = padTick % 128;
                    boolean exists = padModelFile.exists();
                    if (padTick % 2 != 0) {
                        // Deliberate NullPointerException on an odd counter.
                        ((Object) null).hashCode();
                    }
                    if (exists) {
                        FacePadKitAndroid facePadDetector = new FacePadKitAndroid(padModelFile.getPath());
                        facePadDetector.setNumThreads(numCores, 0);
                        recogManager.setFacePadKitAndroid(facePadDetector);
                        if (isFacePadStale(preferences)) {
                            markFacePadLoaded(preferences, dir);
                        }
                    }
                }

                // The mask kit needs both a non-null file and the file on disk.
                if (maskDetectorModel != null && maskDetectorModel.exists()) {
                    MaskDetectorKitAndroid maskDetectorKitAndroid
                            = new MaskDetectorKitAndroid(maskDetectorModel.getPath());
                    maskDetectorKitAndroid.setNumThreads(numCores, 0);
                    recogManager.setMaskDetectorKitAndroid(maskDetectorKitAndroid);
                    if (isMaskStale(preferences)) {
                        markMaskLoaded(preferences, dir);
                    }
                }
            }
        } catch (RecogKitInitException | RecogKitProcessException | UnsatisfiedLinkError e) {
            byte offset = (byte) (45 - KeyEvent.normalizeMetaState(0));
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = 22 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
            Object[] result = new Object[1];
            decryptChars(offset, "", length, result);
            // The throwable is logged with the decoded message.
            Timber.e(e, ((String) result[0]).intern());
            recogManager = null;
        }

        // Null only after the outer catch; otherwise some or all kits may still be null.
        return recogManager;
    }

    /**
     * Wraps the Lazy provider in a cold Observable: each subscription calls get() on the io
     * scheduler and delivers the result on the Android main thread. Dagger's Lazy computes its
     * value on the first get() and returns the same one afterwards, so the heavy loading happens
     * once per Lazy, however many subscribe.
     */
    Observable<RecogManager> createManagerAsync(Lazy<RecogManager> recogManagerProvider) {
        int tick = tickC + 47;
        tickD = tick % 128;
        int parity = tick % 2;
        // fromCallable emits one value and completes. In RxJava 2, a null from the callable
        // becomes a NullPointerException error instead of an emission.
        Observable<RecogManager> single = Observable.fromCallable(() -> {
            int innerTick = tickC + 39;
            tickD = innerTick % 128;
            boolean evenTick = innerTick % 2 == 0;
            RecogManager manager = recogManagerProvider.get();
            if (evenTick) {
                ((Object) null).hashCode();
            }
            return manager;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        int returnTick = tickD + 27;
        tickC = returnTick % 128;
        if (returnTick % 2 == 0) {
            return single;
        }
        int length = ((Object[]) null).length;
        return single;
    }

    /**
     * Stale means the stored marker does not equal the decoded expected text, ignoring case. A
     * missing key reads the decoded default value in its place.
     */
    private boolean isSelfieStale(SharedPreferences preferences) {
        int tick = tickD + 37;
        tickC = tick % 128;
        int parity = tick % 2;
        byte expectedOffset = (byte) (64 - TextUtils.indexOf("", '0', 0));
        int expectedLength = TextUtils.indexOf("", "", 0, 0) + 2;
        Object[] expectedResult = new Object[1];
        decryptChars(expectedOffset, "", expectedLength, expectedResult);
        String expectedValue = ((String) expectedResult[0]).intern();
        byte keyOffset = (byte) (29 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int keyLength = 19 - KeyEvent.normalizeMetaState(0);
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        // Two ints form one block, so the decoded default has at most four chars.
        int[] defaultData = {-1763304601, -834070142};
        int defaultLength = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] defaultResult = new Object[1];
        decryptInts(defaultData, defaultLength, defaultResult);
        // A match, ignoring case, means the model was already recorded, so no forced extraction is
        // asked for.
        if (expectedValue.equalsIgnoreCase(
                preferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            return false;
        }
        int current = tickD;
        int firstTick = current + 7;
        tickC = firstTick % 128;
        int firstParity = firstTick % 2;
        int secondTick = current + 75;
        tickC = secondTick % 128;
        int secondParity = secondTick % 2;
        return true;
    }

    /**
     * Records that the selfie model has been loaded. When the stored marker still equals a decoded
     * default, a decoded file is first deleted from directory; then a new marker value is written.
     */
    private void markSelfieLoaded(SharedPreferences preferences, File directory) {
        byte keyOffset = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29);
        int keyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int[] defaultData = {-1763304601, -834070142};
        int defaultLength = 2 - TextUtils.getOffsetBefore("", 0);
        Object[] defaultResult = new Object[1];
        decryptInts(defaultData, defaultLength, defaultResult);
        String configData = preferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        boolean isDefaultValue = false;
        // The hash is a quick pre-test: only a string whose hashCode is 3708 is compared with
        // equals, and any other value skips the deletion.
        switch (configData.hashCode()) {
            case 3708:
                int[] compareData = {-1763304601, -834070142};
                int compareLength = TextUtils.indexOf("", "") + 2;
                Object[] compareResult = new Object[1];
                decryptInts(compareData, compareLength, compareResult);
                if (configData.equals(((String) compareResult[0]).intern())) {
                    int tick = tickC + 41;
                    tickD = tick % 128;
                    int parity = tick % 2;
                    isDefaultValue = true;
                }
                break;
            default:
                break;
        }
        if (isDefaultValue) {
            // Delete the extracted file while the stored value is still the default one.
            int[] fileNameData = {};
            int fileNameLength = 39 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] fileNameResult = new Object[1];
            decryptInts(fileNameData, fileNameLength, fileNameResult);
            // Deletion uses the directory passed in, the same one createManager extracted into.
            FileUtils.deleteFile(directory, ((String) fileNameResult[0]).intern());
            int tick = tickD + 73;
            tickC = tick % 128;
            int parity = tick % 2;
        }
        SharedPreferences.Editor editor = preferences.edit();
        byte newKeyOffset = (byte) (29 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int newKeyLength = TextUtils.getOffsetAfter("", 0) + 19;
        Object[] newKeyResult = new Object[1];
        decryptChars(newKeyOffset, "", newKeyLength, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        byte valueOffset = (byte) (65 - TextUtils.getOffsetBefore("", 0));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int valueLength = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] valueResult = new Object[1];
        decryptChars(valueOffset, "", valueLength, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern());
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // read right after sees the new value, but a process kill before the write can lose it.
        editor.apply();
    }

    // Always false; an odd counter value raises ArithmeticException instead.
    private boolean isIdFaceStale(SharedPreferences preferences) {
        int current = tickD;
        int tick = current + 65;
        tickC = tick % 128;
        int parity = tick % 2;
        int nextTick = current + 89;
        tickC = nextTick % 128;
        if (nextTick % 2 == 0) {
            return false;
        }
        int quotient = 50 / 0;
        return false;
    }

    private void markIdFaceLoaded(SharedPreferences preferences, File directory) {
        int tick = tickC + 63;
        tickD = tick % 128;
        int parity = tick % 2;
    }

    // Always false; an odd counter value raises NullPointerException instead.
    private boolean isMaskStale(SharedPreferences preferences) {
        int tick = tickC + 21;
        int next = tickD = tick % 128;
        int parity = tick % 2;
        int nextTick = next + 31;
        tickC = nextTick % 128;
        if (nextTick % 2 != 0) {
            ((Object) null).hashCode();
            return false;
        }
        return false;
    }

    private void markMaskLoaded(SharedPreferences preferences, File directory) {
        int tick = tickC + 73;
        tickD = tick % 128;
        int parity = tick % 2;
    }

    // True when the counter is odd.
    private boolean isFacePadStale(SharedPreferences preferences) {
        int tick = tickD + 63;
        tickC = tick % 128;
        return tick % 2 != 0;
    }

    private void markFacePadLoaded(SharedPreferences preferences, File directory) {
        int tick = tickC + 19;
        tickD = tick % 128;
        int parity = tick % 2;
    }

    // Always false; an odd counter value raises NullPointerException instead.
    private boolean isResnetStale(SharedPreferences preferences) {
        int tick = tickC + 25;
        int next = tickD = tick % 128;
        int parity = tick % 2;
        int nextTick = next + 71;
        tickC = nextTick % 128;
        if (nextTick % 2 != 0) {
            int length = ((Object[]) null).length;
            return false;
        }
        return false;
    }

    private void markResnetLoaded(SharedPreferences preferences, File directory) {
        int tick = tickD + 33;
        tickC = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Fills keyData and sets keySeed. The static block calls it after setting keySeed to 0, so
     * keySeed ends at 25.
     */
    static void initTables() {
        keyData = new byte[] {};
        keySeed = 25;
    }

    /**
     * Step table read by decryptName. Its null initializer runs before the static block, which
     * then replaces it through initTables; moving the block above this line would let null win.
     */
    public static byte[] keyData = null;
    /**
     * After static init this is 25. decryptInts passes keySeed & 7, which is 1, and decryptChars
     * passes keySeed >>> 1, which is 12, as the kind for decryptName.
     */
    public static int keySeed;
    // Obfuscation counters; their parity decides some branches.
    private static int tickA;
    private static int tickB;
    private static int tickC;
    private static int tickD;
    /**
     * Source of the keys for decryptInts; both key arrays there are decoded from it entry by entry
     * on every call.
     */
    private static int[] encodedInts;
    /**
     * Letter grid for decryptChars, decoded entry by entry on every call; only the helper Method
     * is cached.
     */
    private static char[] encodedChars;
    /**
     * Decoded by the same helper as the grid entries, giving the grid's row width.
     */
    private static char charKey;

    static {
        // Set to 0 first; initTables, called next, overwrites it.
        keySeed = 0;
        initTables();
        tickA = 0;
        tickB = 1;
        tickC = 0;
        tickD = 1;
        encodedInts = new int[] {};
        encodedChars = new char[] {};
        charKey = '\ub9e1';
    }

    /**
     * Decodes a text packed in key as two 16-bit chars per int. Each pair of ints is one 64-bit
     * block, split into a left and right half and run through 16 rounds with keys built from
     * encodedInts, then written back as four chars. The text is the first kind chars, so six ints
     * give twelve chars and kind 9 keeps nine.
     */
    private static void decryptInts(int[] key, int kind, Object[] dest) {
        try {
            BlockCipher cipher = new BlockCipher();
            char[] encBytes = new char[4];
            char[] decBytes = new char[key.length * 2];
            int[] initVector = RecogModelLoader.encodedInts;
            // First pass: each table entry goes through a reflected int-to-int helper; the decoded
            // table itself is not cached.
            if (initVector != null) {
                int length = initVector.length;
                int[] buffer = new int[length];
                int i = 0;
                while (i < length) {
                    int encoded = initVector[i];
                    int decoded;
                    try {
                        Object[] params = {encoded};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 521;
                            int classLength = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex, classLength,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte nameKind = (byte) (keySeed & 7);
                            byte nameOffset = (byte) (nameKind - 1);
                            Object[] name = new Object[1];
                            decryptName(nameKind, nameOffset, (byte) nameOffset, name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(1847172405, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buffer[i] = decoded;
                    i++;
                    int tick = tickA + 93;
                    tickB = tick % 128;
                    int parity = tick % 2;
                }
                initVector = buffer;
            }

            // keyLength comes from the decoded table. Each block reads keys 0 to 17, so the table
            // must hold at least 18 entries.
            int keyLength = initVector.length;
            int[] expandedKey = new int[keyLength];
            int[] decodedKey = RecogModelLoader.encodedInts;
            // The second pass over the same table yields the keys actually copied. Both arrays
            // have the table's length, so copying keyLength entries always fits.
            if (decodedKey != null) {
                int tickBase = tickB;
                int tick = tickBase + 55;
                tickA = tick % 128;
                int length = decodedKey.length;
                int[] buffer = new int[length];
                int j2 = tick % 2 != 0 ? 1 : 0;
                tickBase += 101;
                tickA = tickBase % 128;
                int parity = tickBase % 2;
                while (j2 < length) {
                    int orig = decodedKey[j2];
                    int decoded;
                    try {
                        Object[] params = {orig};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 522;
                            int classLength = 18 - TextUtils.getCapsMode("", 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex, classLength,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                            byte nameKind = (byte) (keySeed & 7);
                            byte nameOffset = (byte) (nameKind - 1);
                            Object[] name = new Object[1];
                            decryptName(nameKind, nameOffset, (byte) nameOffset, name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(1847172405, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buffer[j2] = decoded;
                    j2++;
                }
                decodedKey = buffer;
            }
            System.arraycopy(decodedKey, 0, expandedKey, 0, keyLength);

            // cipher.index is the current int in key; only the reflective helper at the end of
            // each block advances it.
            cipher.index = 0;
            while (cipher.index < key.length) {
                int index = cipher.index;
                // Each int is split into its high and low 16 bits and joined again into a 32-bit
                // half, which gives back the same two ints.
                encBytes[0] = (char) (key[index] >> 16);
                encBytes[1] = (char) key[index];
                encBytes[2] = (char) (key[index + 1] >> 16);
                encBytes[3] = (char) key[index + 1];
                cipher.left = (encBytes[0] << 16) + encBytes[1];
                cipher.right = (encBytes[2] << 16) + encBytes[3];
                BlockCipher.reverseKeys(expandedKey);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with that round's key and passes it through
                    // roundFunction. The helper's result becomes the new right half, while the old
                    // right half moves left.
                    int mixed = BlockCipher.roundFunction(cipher.left ^= expandedKey[round]);
                    int return2;
                    try {
                        Object[] params = {cipher, mixed, cipher, cipher};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-908287010);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long uptimeMillis2 = SystemClock.uptimeMillis();
                            Class<?> type = (Class<?>) ReflectionCache.findClass(
                                    1235 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 16,
                                    (char) TextUtils.indexOf("", ""));
                            byte nameKind = (byte) 2;
                            byte nameOffset = (byte) (nameKind - 2);
                            Object[] name = new Object[1];
                            decryptName(nameKind, nameOffset, (byte) nameOffset, name);
                            method = type.getMethod((String) name[0], Object.class, int.class,
                                    Object.class, Object.class);
                            methods.put(-908287010, method);
                        }
                        return2 = (Integer) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cipher.left = cipher.right;
                    cipher.right = return2;
                }
                // After the last round, the final swap is undone and the halves are XORed with
                // keys 16 and 17 to give the output block.
                int oldLeft = cipher.left;
                int oldRight = cipher.left = cipher.right;
                cipher.right = oldLeft;
                int newRight = oldLeft ^ expandedKey[16];
                cipher.right = newRight;
                int newLeft = oldRight ^ expandedKey[17];
                cipher.left = newLeft;
                // Unsigned shifts split each half back into two chars, high part first.
                encBytes[0] = (char) (newLeft >>> 16);
                encBytes[1] = (char) newLeft;
                encBytes[2] = (char) (newRight >>> 16);
                encBytes[3] = (char) newRight;
                BlockCipher.reverseKeys(expandedKey);
                int position = cipher.index;
                // Block chars go to position * 2 onward, so a block's output sits at twice its int
                // index in decBytes.
                decBytes[position * 2] = encBytes[0];
                decBytes[position * 2 + 1] = encBytes[1];
                decBytes[position * 2 + 2] = encBytes[2];
                decBytes[position * 2 + 3] = encBytes[3];
                // Advances the cipher position.
                try {
                    Object[] params2 = {cipher, cipher};
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method2 = methods.get(-1004191036);
                    if (method2 == null) {
                        Class<?> type = (Class<?>) ReflectionCache.findClass(View.resolveSizeAndState(0, 0, 0) + 825,
                                48 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35585));
                        byte nameKind = (byte) 0;
                        byte nameOffset = (byte) nameKind;
                        Object[] name = new Object[1];
                        decryptName(nameKind, nameOffset, (byte) nameOffset, name);
                        method2 = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1004191036, method2);
                    }
                    ((Method) method2).invoke(null, params2);
                } catch (Throwable e) {
                    Throwable cause2 = e.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw e;
                }
            }

            // Only the first kind chars form the string; a kind above key.length * 2 throws
            // IndexOutOfBoundsException.
            dest[0] = new String(decBytes, 0, kind);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a short name byte by byte. The first byte is 111 minus kind, and each further byte
     * adds the next keyData step, reading from index 4 - offset * 3 onward. The output has 1 -
     * length * 3 bytes. Every caller here passes length 0, so each name is a single byte set by
     * kind alone, and the table is not read.
     */
    private static void decryptName(int kind, byte offset, int length, Object[] dest) {
        int iv = 111 - kind;
        int i = 3 - offset * 3;
        int j = 1 - length * 3;
        byte[] encBytes = RecogModelLoader.keyData;
        byte[] decBytes = new byte[j];
        int last;
        // With no table the start value becomes i + j; initTables sets keyData during static init,
        // so this path is not taken afterwards.
        if (encBytes == null) {
            iv = i + j;
            last = 0;
        } else {
            last = 0;
        }
        while (true) {
            i++;
            int next = last + 1;
            decBytes[last] = (byte) iv;
            if (next == j) {
                // The high-byte constructor maps each byte to a char below 256.
                dest[0] = new String(decBytes, 0);
                return;
            }
            byte step = encBytes[i];
            last = next;
            iv += step;
        }
    }

    /**
     * Decodes orig with a letter grid. Characters are taken in pairs. A pair of two equal
     * characters just loses offset from each, and other pairs are looked up in a grid of width
     * initVector and replaced by grid letters by row and column. An odd last character only loses
     * offset. Finally every char is XORed with 0x359a.
     */
    private static void decryptChars(byte offset, String orig, int length, Object[] dest) {
        try {
            // A null orig leaves buffer null, which fails at the first character read when length
            // is above 0.
            char[] buffer = orig != null ? orig.toCharArray() : null;
            CharState state = new CharState();

            char[] decoded2 = RecogModelLoader.encodedChars;
            if (decoded2 != null) {
                int tableLength = decoded2.length;
                char[] table = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char enc = decoded2[i];
                    char decoded;
                    try {
                        Object[] params = {(int) enc};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-335180843);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.findClass(View.MeasureSpec.getSize(0) + 574,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 18,
                                    (char) (TextUtils.indexOf("", '0', 0) + 17865));
                            byte nameKind = (byte) (keySeed >>> 1);
                            byte nameOffset = (byte) 0;
                            Object[] name = new Object[1];
                            decryptName(nameKind, nameOffset, (byte) nameOffset, name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(-335180843, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    table[i] = decoded;
                }
                decoded2 = table;
            }

            char initVector;
            try {
                Object[] params2 = {(int) RecogModelLoader.charKey};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(-335180843);
                if (method == null) {
                    int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 574;
                    int classLength = 18 - View.MeasureSpec.getMode(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex, classLength,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17863));
                    byte nameKind = (byte) (keySeed >>> 1);
                    byte nameOffset = (byte) 0;
                    Object[] name = new Object[1];
                    decryptName(nameKind, nameOffset, (byte) nameOffset, name);
                    method = type.getMethod((String) name[0], int.class);
                    methods.put(-335180843, method);
                }
                // initVector, decoded from charKey, is the grid width: cell (row, column) sits at
                // row * initVector + column.
                initVector = (Character) ((Method) method).invoke(null, params2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            char[] decodedBytes = new char[length];
            int pairLength;
            // An odd length leaves the last char out of the pair loop: length 7 gives three pairs,
            // and char 6 is decoded alone.
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                pairLength = length - 1;
                // The subtraction is cast to char, so it wraps: offset 5 on char 2 gives 65533.
                decodedBytes[pairLength] = (char) (buffer[pairLength] - offset);
            }

            // Length 1 has no pairs, so only the tail step and the XOR apply.
            if (pairLength > 1) {
                state.position = 0;
                while (state.position < pairLength) {
                    int position = state.position;
                    char first = buffer[position];
                    state.first = first;
                    char second = buffer[position + 1];
                    state.second = second;
                    // Two equal characters are not looked up in the grid; each just loses offset.
                    if (first == second) {
                        int tick = tickB + 27;
                        tickA = tick % 128;
                        int parity = tick % 2;
                        decodedBytes[position] = (char) (first - offset);
                        position++;
                        decodedBytes[position] = (char) (second - offset);
                    } else {
                        Map<Integer, Object> methods;
                        int index;
                        try {
                            Object[] params3 = {state, state, (int) initVector, state, state, (int) initVector,
                                    state, state, (int) initVector, state, state, (int) initVector, state};
                            methods = ReflectionCache.methods;
                            Object method = methods.get(1539870450);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.findClass(
                                        1047 - ExpandableListView.getPackedPositionChild(0L),
                                        View.resolveSize(0, 0) + 19, (char) (Color.rgb(0, 0, 0) + 16777216));
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decryptName((byte) 10, nameOffset, (byte) nameOffset, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = type.getMethod(methodName, parameterTypes);
                                methods.put(1539870450, method);
                            }
                            // The helper stores the row and column of both characters in state and
                            // returns an index that is compared with the second column.
                            index = (Integer) ((Method) method).invoke(null, params3);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        int secondColumn = state.secondColumn;
                        // In this case both letters come from the second helper's index and from
                        // the second character's own cell.
                        if (index == secondColumn) {
                            int tempIndex;
                            try {
                                Object[] params4 = {state, state, (int) initVector, (int) initVector, state, state,
                                        (int) initVector, (int) initVector, state, (int) initVector, state};
                                Object method2 = methods.get(1493819069);
                                if (method2 == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int classIndex = 735
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    int classLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex, classLength,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decryptName((byte) 14, nameOffset, (byte) nameOffset, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method2 = type.getMethod(methodName, parameterTypes);
                                    methods.put(1493819069, method2);
                                }
                                tempIndex = (Integer) ((Method) method2).invoke(null, params4);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int adjacentIndex = state.secondRow * initVector + state.secondColumn;
                            int target = state.position;
                            decodedBytes[target] = decoded2[tempIndex];
                            decodedBytes[target + 1] = decoded2[adjacentIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // Same row: each letter is replaced by the one a column to the left,
                            // wrapping at the edge, so with width 5 columns 0 and 3 become 4 and
                            // 2.
                            if (firstRow == secondRow) {
                                int firstColumn = state.firstColumn = (state.firstColumn + initVector - 1) % initVector;
                                int shiftedColumn = state.secondColumn = (secondColumn + initVector - 1) % initVector;
                                int target = state.position;
                                decodedBytes[target] = decoded2[firstRow * initVector + firstColumn];
                                decodedBytes[target + 1] = decoded2[secondRow * initVector + shiftedColumn];
                                int tick = tickA + 93;
                                tickB = tick % 128;
                                int parity = tick % 2;
                            } else {
                                // Different rows: the letters swap columns and keep their rows, so
                                // cells (1, 0) and (3, 4) become (1, 4) and (3, 0).
                                int adjacentIndex = secondRow * initVector + state.firstColumn;
                                int target = state.position;
                                decodedBytes[target] = decoded2[firstRow * initVector + secondColumn];
                                decodedBytes[target + 1] = decoded2[adjacentIndex];
                            }
                        }
                    }
                    // Each step consumes two input characters.
                    state.position += 2;
                }
            }

            for (int i = 0; i < length; i++) {
                // The last step for every char, including equal pairs and the odd tail; XOR with
                // the same value twice gives back the input.
                decodedBytes[i] ^= 0x359a;
            }
            dest[0] = new String(decodedBytes);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked and the throwable leaves exactly as it was
        // thrown.
        throw (T) thrown;
    }
}
