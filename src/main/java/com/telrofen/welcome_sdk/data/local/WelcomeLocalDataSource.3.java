package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.runtime.LoopCounter;
import com.support.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;

import j.d.u.a;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class WelcomeLocalDataSource implements SessionStore {
    /**
     * Public and mutable, so any writer alters the names that later cache misses derive.
     */
    public static byte[] cachedBytes = null;
    public static int cacheRevision;
    private static int decodeState;
    private static int decodeCursor;
    /**
     * callCounter and cursorSecond are stepped modulo 128 in almost every method and only choose
     * between branches; stored values are never affected.
     */
    private static int callCounter;
    private static int cursorSecond;
    /**
     * decodeString indexes this table directly; it must hold at least offset + length chars for
     * every call made in this class.
     */
    private static char[] keyChars;
    private static long decodeSeed;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private a disposables;

    /**
     * The throwable is logged with a decoded message, and which key parameters are used depends
     * only on counter parity.
     */
    private static void logError(Throwable e) {
        int counter = callCounter + 37;
        cursorSecond = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            char keyChar = (char) (Color.green(0) + 43740);
            int keyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 51;
            int keyOffset = 1505 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            t.a.a.e(e, ((String) message[0]).intern());
        } else {
            char keyChar = (char) (43740 % Color.green(1));
            int keyLength = (ViewConfiguration.getPressedStateDuration() >>> 33) + 100;
            int keyOffset = 24178 % (ViewConfiguration.getLongPressTimeout() % 48);
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            t.a.a.e(e, ((String) message[0]).intern());
        }
    }

    /**
     * The raw List is passed on to uploadFaces, which expects FaceInfo elements; any other element
     * type surfaces only when the insert runs.
     */
    private void startFaceUpload(List faces) {
        int counter = callCounter + 39;
        cursorSecond = counter % 128;
        int parity = counter % 2;
        char keyChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int keyLength = 29 - KeyEvent.keyCodeFromString("");
        int keyOffset = android.os.Process.getGidForName("") + 1557;
        Object[] message = new Object[1];
        decodeString(keyChar, keyLength, keyOffset, message);
        t.a.a.a(((String) message[0]).intern());
        // The log line is written before the insert is registered.
        uploadFaces(faces);
        int nextCounter = cursorSecond + 7;
        callCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    // Decodes length chars of keyChars starting at offset and stores the string in outputBuffer[0].
    private static void decodeString(char keyChar, int length, int offset, Object[] outputBuffer) {
        try {
            LoopCounter counter = new LoopCounter();
            long[] workBuffer = new long[length];
            counter.index = 0;
            while (true) {
                int index = counter.index;
                if ((index < length ? 1 : 0) != 0) {
                    int next = decodeState + 7;
                    decodeCursor = next % 128;
                    int parity = next % 2;
                    // offset + index must stay inside keyChars, so each caller's offset and length
                    // together select one slice of the table.
                    char encoded = keyChars[offset + index];
                    Map<Integer, Object> methods;
                    long encodedValue;
                    try {
                        Object[] args = {(int) encoded};
                        methods = ReflectionCache.methodCache;
                        // Each reflective target is looked up once under a fixed integer key in
                        // ReflectionCache.methodCache and reused afterwards, so the class and name
                        // derivation below runs only on a cache miss.
                        Object method = methods.get(-133930281);
                        if (method == null) {
                            int classOffset = 984 - KeyEvent.getDeadChar(0, 0);
                            int classLength = 44 - TextUtils.lastIndexOf("", '0');
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.resolveClass(classOffset, classLength,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13181));
                            byte nameSeed = (byte) cacheRevision;
                            byte nameShift = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                            // getMethod finds only public methods, so the resolved target must be
                            // public and take a single int.
                            method = owner.getMethod((String) name[0], int.class);
                            methods.put(-133930281, method);
                        }
                        encodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = counter.index;
                    long seed = decodeSeed;
                    long mixedValue;
                    try {
                        // Arguments are filled in reverse but must end up as encoded value,
                        // position, seed and key char, matching the long, long, long, int
                        // parameter list requested below.
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = encodedValue;
                        Object method = methods.get(-606456589);
                        if (method == null) {
                            int classOffset = -16775874 - Color.rgb(0, 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) ReflectionCache.resolveClass(classOffset,
                                    39 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37154));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = owner.getMethod("d", parameterTypes);
                            methods.put(-606456589, method);
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The first pass stores one mixed long per position, and the second pass
                    // narrows each to a char, keeping only its low 16 bits.
                    workBuffer[index] = mixedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = methods.get(-1614599003);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 1048,
                                    19 - View.combineMeasuredStates(0, 0), (char) (android.os.Process.myTid() >> 22));
                            byte nameSeed = (byte) (cacheRevision - 1);
                            byte nameShift = (byte) nameSeed;
                            Object[] name = new Object[1];
                            buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-1614599003, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The continue re-tests index < length, so the first pass ends only once
                        // the call above has advanced counter.index past the last slot.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int charIndex = counter.index;
                    if ((charIndex < length ? 0 : 1) != 0) {
                        String decoded = new String(chars);
                        int next = decodeCursor + 93;
                        decodeState = next % 128;
                        int parity = next % 2;
                        outputBuffer[0] = decoded;
                        return;
                    }
                    int next = decodeState + 123;
                    decodeCursor = next % 128;
                    if ((next % 2 == 0 ? 63 : 27) != 63) {
                        chars[charIndex] = (char) (int) workBuffer[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map<Integer, Object> methods = ReflectionCache.methodCache;
                            Object method = methods.get(-1614599003);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(1048 - View.combineMeasuredStates(0, 0),
                                        18 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameSeed = (byte) (cacheRevision - 1);
                                byte nameShift = (byte) nameSeed;
                                Object[] name = new Object[1];
                                buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    chars[charIndex] = (char) (int) workBuffer[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Map<Integer, Object> methods = ReflectionCache.methodCache;
                        Object method = methods.get(-1614599003);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 1048,
                                    19 - KeyEvent.normalizeMetaState(0), (char) Color.blue(0));
                            byte nameSeed = (byte) (cacheRevision - 1);
                            byte nameShift = (byte) nameSeed;
                            Object[] name = new Object[1];
                            buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-1614599003, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int nullLength = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure in either pass, including unwrapped causes and a keyChars index out of
            // range, leaves the method through this single rethrow.
            throw sneakyRethrow(thrown);
        }
    }

    // Builds a name from the cachedBytes table and stores it in outputBuffer[0].
    private static void buildDecodedName(byte nameLength, byte shift, short indexLimit, Object[] outputBuffer) {
        // With cacheRevision 1, both callers pass indexLimit 0, so the buffer is one byte and the
        // loop returns before it ever reads cachedBytes.
        int cacheOffset = 4 - shift * 4;
        byte[] sourceCache = cachedBytes;
        // Three bytes per unit of indexLimit plus one; indexLimit 2 gives a 7-byte buffer, which
        // writes 7 values and reads 6 steps from cachedBytes.
        int bufferLimit = indexLimit * 3 + 1;
        int currentValue = 104 - nameLength * 6;
        byte[] workBuffer = new byte[bufferLimit];
        int limit = bufferLimit - 1;
        int currentIndex;
        if (sourceCache == null) {
            int nextOffset = cacheOffset;
            nextOffset++;
            currentValue = -cacheOffset + limit;
            currentIndex = 0;
            cacheOffset = nextOffset;
        } else {
            currentIndex = 0;
        }
        while (true) {
            // The running value is an int; the byte cast keeps only its low 8 bits, so repeated
            // subtraction may wrap without error.
            workBuffer[currentIndex] = (byte) currentValue;
            int nextIndex = currentIndex + 1;
            if (currentIndex == limit) {
                // The hibyte constructor sets each char's high byte to 0, so every byte maps to a
                // char from 0 to 255 with no charset decoding.
                outputBuffer[0] = new String(workBuffer, 0);
                return;
            }
            byte step = sourceCache[cacheOffset];
            cacheOffset++;
            currentIndex = nextIndex;
            // Each stored step is subtracted from the previous value, so a name depends on every
            // earlier byte as well as its own.
            currentValue = -step + currentValue;
        }
    }

    private static void logStartup() {
        int counter = cursorSecond + 59;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 54949);
            int keyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 25;
            int keyOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1632;
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            t.a.a.a(((String) message[0]).intern());
        } else {
            char keyChar = (char) (Drawable.resolveOpacity(1, 1) * 54949);
            int keyLength = ViewConfiguration.getMaximumFlingVelocity() % 103 * 64;
            int keyOffset = (ViewConfiguration.getTouchSlop() >> 57) + 14046;
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            t.a.a.a(((String) message[0]).intern());
        }
    }

    private void uploadFaces(List<FaceInfo> faces) {
        int counter = cursorSecond + 43;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            // Insert success goes to logInfo and failure to logThrowable, so an insert error is
            // logged and never reaches this method's caller.
            disposables.c(database.faceInfoDao()
                    .insert(faces)
                    .s(j.d.a0.a.c())
                    .q(WelcomeLocalDataSource::logInfo, WelcomeLocalDataSource::logThrowable));
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            disposables.c(database.faceInfoDao()
                    .insert(faces)
                    .s(j.d.a0.a.c())
                    .q(WelcomeLocalDataSource::logInfo, WelcomeLocalDataSource::logThrowable));
        }
        int nextCounter = cursorSecond + 33;
        callCounter = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 17 : 38) != 38) {
            try {
                int nullLength = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * buildDecodedName reads cachedBytes and cacheRevision, so these must be set before any
     * reflective lookup misses the cache; changing either one changes every derived method name.
     */
    static void initDecodeTables() {
        cachedBytes = new byte[]{76, -53, -44, -54};
        cacheRevision = 1;
    }

    @Override
    public final void setSessionConfig(SessionConfig config) {
        int counter = callCounter;
        int next = counter + 5;
        cursorSecond = next % 128;
        // Breaking out of this block means config is null and jumps to the removal path below;
        // otherwise four keys are written and the method returns.
        clearConfig: {
            if (next % 2 == 0) {
                int marker;
                try {
                    int zero = 72 / 0;
                    marker = config == null ? 85 : 5;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 5) {
                    break clearConfig;
                }
            } else if ((config == null ? 82 : 14) == 82) {
                break clearConfig;
            }
            // All four puts are chained on one editor and committed by a single apply, so the keys
            // change together, and apply writes asynchronously.
            SharedPreferences.Editor editor = preferences.edit();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char interviewKeyChar = (char) (65513 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            int interviewKeyLength = View.resolveSize(0, 0) + 23;
            int interviewKeyOffset = android.os.Process.getGidForName("") + 392;
            Object[] interviewKey = new Object[1];
            decodeString(interviewKeyChar, interviewKeyLength, interviewKeyOffset, interviewKey);
            SharedPreferences.Editor withInterview = editor.putString(((String) interviewKey[0]).intern(), config.getInterviewId());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char configurationKeyChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 55565);
            int configurationKeyLength = 27 - TextUtils.getCapsMode("", 0, 0);
            int configurationKeyOffset = 413 - MotionEvent.axisFromString("");
            Object[] configurationKey = new Object[1];
            decodeString(configurationKeyChar, configurationKeyLength, configurationKeyOffset, configurationKey);
            SharedPreferences.Editor withConfiguration = withInterview.putString(((String) configurationKey[0]).intern(),
                    config.getConfigurationId());
            char regionKeyChar = (char) View.getDefaultSize(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int regionKeyLength = 26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int regionKeyOffset = 484 - ImageFormat.getBitsPerPixel(0);
            Object[] regionKey = new Object[1];
            decodeString(regionKeyChar, regionKeyLength, regionKeyOffset, regionKey);
            SharedPreferences.Editor withRegion = withConfiguration.putString(((String) regionKey[0]).intern(), config.getRegionIsoCode());
            char queueKeyChar = (char) (7812 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int queueKeyLength = 21 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int queueKeyOffset = 510 - TextUtils.getOffsetBefore("", 0);
            Object[] queueKey = new Object[1];
            decodeString(queueKeyChar, queueKeyLength, queueKeyOffset, queueKey);
            withRegion.putString(((String) queueKey[0]).intern(), config.getQueueName()).apply();
            return;
        }
        // Null config clears the session: five keys are removed, one more than the write path
        // sets, and each key's derivation must match the one used when writing.
        counter += 33;
        cursorSecond = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Key parameters here are computed differently from the write path, but they must yield
        // the same key strings, or removal would leave the written entries in place.
        char interviewKeyChar = (char) (65514 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int interviewKeyLength = 23 - Drawable.resolveOpacity(0, 0);
        int interviewKeyOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 391;
        Object[] interviewKey = new Object[1];
        decodeString(interviewKeyChar, interviewKeyLength, interviewKeyOffset, interviewKey);
        SharedPreferences.Editor withoutInterview = editor.remove(((String) interviewKey[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char configurationKeyChar = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55566);
        int configurationKeyLength = 27 - (android.os.Process.myPid() >> 22);
        int configurationKeyOffset = TextUtils.getOffsetBefore("", 0) + 414;
        Object[] configurationKey = new Object[1];
        decodeString(configurationKeyChar, configurationKeyLength, configurationKeyOffset, configurationKey);
        SharedPreferences.Editor withoutConfiguration = withoutInterview.remove(((String) configurationKey[0]).intern());
        char additionalKeyChar = (char) View.MeasureSpec.getSize(0);
        int additionalKeyLength = 44 - View.MeasureSpec.getSize(0);
        int additionalKeyOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 441;
        Object[] additionalKey = new Object[1];
        decodeString(additionalKeyChar, additionalKeyLength, additionalKeyOffset, additionalKey);
        SharedPreferences.Editor withoutAdditional = withoutConfiguration.remove(((String) additionalKey[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        char regionKeyChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int regionKeyLength = TextUtils.indexOf("", '0', 0, 0) + 26;
        int regionKeyOffset = 485 - Gravity.getAbsoluteGravity(0, 0);
        Object[] regionKey = new Object[1];
        decodeString(regionKeyChar, regionKeyLength, regionKeyOffset, regionKey);
        SharedPreferences.Editor withoutRegion = withoutAdditional.remove(((String) regionKey[0]).intern());
        char queueKeyChar = (char) (View.MeasureSpec.getMode(0) + 7812);
        int queueKeyLength = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int queueKeyOffset = 510 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] queueKey = new Object[1];
        decodeString(queueKeyChar, queueKeyLength, queueKeyOffset, queueKey);
        withoutRegion.remove(((String) queueKey[0]).intern()).apply();
    }

    @Override
    public final void setIdTypeName(String idTypeName) {
        int counter = callCounter + 117;
        cursorSecond = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keyChar = (char) KeyEvent.getDeadChar(0, 0);
        int keyLength = (android.os.Process.myPid() >> 22) + 16;
        int keyOffset = (ViewConfiguration.getTouchSlop() >> 8) + 71;
        Object[] key = new Object[1];
        decodeString(keyChar, keyLength, keyOffset, key);
        // A null idTypeName is passed through to putString unchanged.
        editor.putString(((String) key[0]).intern(), idTypeName).apply();
        int nextCounter = cursorSecond + 105;
        callCounter = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 47 : 81) != 81) {
            try {
                int nullLength = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void saveIdType(IdScan.IdType type, IdCategory category) {
        int counter = cursorSecond + 93;
        callCounter = counter % 128;
        int parity = counter % 2;
        // A null type removes the category's entry instead of storing a value.
        if ((type == null ? 0 : 1) != 1) {
            preferences.edit().remove(categoryLabel(category)).apply();
            return;
        }
        // The type is stored by ordinal, so reordering IdScan.IdType constants changes how
        // previously saved values read back.
        preferences.edit().putInt(categoryLabel(category), type.ordinal()).apply();
        int nextCounter = cursorSecond + 89;
        callCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    @Override
    public final File getFrontImageFile() {
        // Returns the directory under the app's files dir, not an image file inside it.
        File filesDir = application.getFilesDir();
        char dirNameChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 48143);
        int dirNameLength = 5 - (byte) KeyEvent.getModifierMetaStateMask();
        int dirNameOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
        Object[] dirName = new Object[1];
        decodeString(dirNameChar, dirNameLength, dirNameOffset, dirName);
        String name = ((String) dirName[0]).intern();
        File file = new File(filesDir, name);
        // An existing entry of that name is returned as it is, even if it is not a directory;
        // mkdirs runs only when nothing exists.
        if ((!file.exists() ? 28 : 45) != 45 && !file.mkdirs()) {
            int counter = cursorSecond + 101;
            callCounter = counter % 128;
            int parity = counter % 2;
            char messageChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 49998);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43;
            int messageOffset = 6 - Drawable.resolveOpacity(0, 0);
            Object[] message = new Object[1];
            decodeString(messageChar, messageLength, messageOffset, message);
            // On a failed mkdirs, the path is logged and the method returns null, so callers must
            // handle a null File.
            t.a.a.c(((String) message[0]).intern(), file.getAbsolutePath());
            int nextCounter = callCounter + 1;
            cursorSecond = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 27 : 18) != 27) {
                return null;
            }
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return file;
    }
}
