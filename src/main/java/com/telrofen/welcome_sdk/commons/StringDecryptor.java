/*
 * Decodes string constants once, at class load, out of a char table and publishes them as interned
 * static fields, along with a fixed autocapture mode. The static initializer fills the key bytes
 * and the cipher table before it decodes any string, because decryptChars and decodeMethodName
 * both read that state. decryptChars makes two passes over a shared cursor object: the first turns
 * each table char into a long through two static helpers called by reflection, and the second
 * narrows those longs to chars. Each helper Method is looked up once under an integer key in
 * ReflectionCache.methodCache and reused after that. Failures in decryptChars and loadCipherData
 * are rethrown unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.runtime.cache.ReflectionCache;
import com.protect.runtime.getIdAutoCaptureTimeout;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Holds only static state and is final, so all of its work happens in the static initializer, and
 * callers read the decoded results from the public fields.
 */
public final class StringDecryptor {
    public static String decodedStringB;
    public static String decodedStringC;
    public static String decodedStringF;
    /**
     * Source chars that decryptChars indexes by a string's offset plus the char position;
     * loadCipherData sets it, and it must be set before any decode.
     */
    private static char[] cipherTable;
    /**
     * Fixed long that decryptChars passes, unchanged, as the third argument of the per-char decode
     * helper.
     */
    private static long cipherKey;
    /**
     * Byte deltas that decodeMethodName subtracts between successive name bytes; initCipherTables
     * replaces this null with an array before any name is built.
     */
    public static byte[] keyBytes = null;
    /**
     * Seed used for the branch tests inside decryptChars; nothing shown changes it after the
     * static initializer sets it to 1, so each test there always picks the same branch.
     */
    private static int loopSeed;
    private static int initSeed;
    /**
     * Filled by the static initializer with the 3-char string decoded at table offset 1460.
     */
    public static String decodedStringA;
    /**
     * Filled by the static initializer with the 18-char string decoded at table offset 1463.
     */
    public static String decodedStringD;
    /**
     * Final and assigned once in the static initializer to a new HoldStill mode.
     */
    public static final IdScan.AutocaptureUXMode autocaptureMode;

    static {
        // The key bytes and the cipher table must be in place before the first decryptChars call
        // below; called in the other order, the table would still be null when decryptChars reads
        // it.
        initCipherTables();
        // Sets both seeds before any decode, because decryptChars reads loopSeed to choose its
        // branch.
        loopSeed = 1;
        StringDecryptor.initSeed = 1;
        loadCipherData();
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getDoubleTapTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getScrollDefaultDelay();
        AndroidCharacter.getMirror('0');
        AudioTrack.getMinVolume();
        ViewConfiguration.getPressedStateDuration();
        AndroidCharacter.getMirror('0');
        Color.blue(0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getTapTimeout();
        SystemClock.uptimeMillis();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollDefaultDelay();
        ImageFormat.getBitsPerPixel(0);
        View.resolveSize(0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.getOffsetAfter("", 0);
        TextUtils.indexOf("", "", 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", '0', 0);
        SystemClock.elapsedRealtime();
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getDoubleTapTimeout();
        Color.alpha(0);
        TextUtils.lastIndexOf("", '0', 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollFriction();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getScrollBarSize();
        Color.red(0);
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.lastIndexOf("", '0');
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getOffsetBefore("", 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.getThreadPriority(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getScrollBarFadeDuration();
        AndroidCharacter.getMirror('0');
        Color.green(0);
        View.getDefaultSize(0, 0);
        ImageFormat.getBitsPerPixel(0);
        android.os.Process.myTid();
        View.resolveSizeAndState(0, 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.normalizeMetaState(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMinimumFlingVelocity();
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getTapTimeout();
        android.os.Process.getElapsedCpuTime();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", '0');
        SystemClock.elapsedRealtime();
        Color.rgb(0, 0, 0);
        Color.blue(0);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getEdgeSlop();
        KeyEvent.getMaxKeyCode();
        View.combineMeasuredStates(0, 0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getTouchSlop();
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getScrollBarSize();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", '0');
        TextUtils.getOffsetBefore("", 0);
        AudioTrack.getMinVolume();
        Color.green(0);
        ViewConfiguration.getTapTimeout();
        android.os.Process.getElapsedCpuTime();
        TypedValue.complexToFloat(0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionForGroup(0);
        android.os.Process.getElapsedCpuTime();
        TypedValue.complexToFloat(0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getTouchSlop();
        View.resolveSize(0, 0);
        View.MeasureSpec.getMode(0);
        KeyEvent.normalizeMetaState(0);
        TextUtils.getTrimmedLength("");
        android.os.Process.getThreadPriority(0);
        ExpandableListView.getPackedPositionForGroup(0);
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getModifierMetaStateMask();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getOffsetAfter("", 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getPressedStateDuration();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getZoomControlsTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getJumpTapTimeout();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getScrollBarSize();
        KeyEvent.normalizeMetaState(0);
        TextUtils.lastIndexOf("", '0');
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionGroup(0L);
        AndroidCharacter.getMirror('0');
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.indexOf("", "");
        SystemClock.uptimeMillis();
        TextUtils.getOffsetBefore("", 0);
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        View.MeasureSpec.getSize(0);
        android.os.Process.myPid();
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getFadingEdgeLength();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getTouchSlop();
        KeyEvent.getModifierMetaStateMask();
        android.os.Process.myPid();
        ViewConfiguration.getLongPressTimeout();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", '0', 0, 0);
        View.MeasureSpec.getMode(0);
        TextUtils.getTrimmedLength("");
        android.os.Process.getThreadPriority(0);
        android.os.Process.myPid();
        Color.rgb(0, 0, 0);
        SystemClock.elapsedRealtimeNanos();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getOffsetAfter("", 0);
        View.getDefaultSize(0, 0);
        Color.red(0);
        SystemClock.elapsedRealtimeNanos();
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", '0', 0);
        View.MeasureSpec.getMode(0);
        AndroidCharacter.getMirror('0');
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The key, the length and the start offset for the first string come from constants plus
        // library results that evaluate to zero here. For example, getTrimmedLength of an empty
        // text is 0, so the length is 3, and the velocity shifted right by 16 is 0, so the offset
        // is 1460.
        char decryptionKey = (char) (1132 - TextUtils.indexOf("", ""));
        int stringLength = 3 - TextUtils.getTrimmedLength("");
        int tableOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1460;
        // decryptChars reports its result through a one-element array rather than a return value,
        // so the string is read from slot 0 afterwards.
        Object[] result = new Object[1];
        decryptChars(decryptionKey, stringLength, tableOffset, result);
        // Interning makes this field share the JVM's canonical instance, so equal literals
        // elsewhere compare identical with ==.
        decodedStringA = ((String) result[0]).intern();
        char decryptionKey1 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        // Color.red(0) is 0, so this string is 18 chars long and starts at 1463, right after the
        // first string's 3 chars at 1460 (1460 + 3), which means the two strings occupy adjacent
        // slices of the table.
        int stringLength1 = Color.red(0) + 18;
        int tableOffset1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1463;
        Object[] result1 = new Object[1];
        decryptChars(decryptionKey1, stringLength1, tableOffset1, result1);
        decodedStringD = ((String) result1[0]).intern();
        // A fresh HoldStill instance created once and shared by every reader of this final field.
        autocaptureMode = new IdScan.AutocaptureUXMode.HoldStill();
        int seedStep = StringDecryptor.initSeed + 77;
        int seedMod = seedStep % 128;
        int seedParity = seedStep % 2;
    }

    /**
     * Decodes {@code length} characters of the cipher table starting at {@code offset}
     * with the given key and stores the resulting string in {@code out[0]}.
     */
    private static void decryptChars(char key, int length, int offset, Object[] out) {
        // The whole body sits in one try, so a checked throwable from reflection or from a helper
        // leaves through rethrow without being declared or wrapped.
        try {
            // The cursor's getCameraFacing field serves as the loop index for both passes. Nothing
            // in this method increments it directly: the index advances only through the
            // reflective call that receives the cursor, so the loops end only if that helper moves
            // the field forward.
            getIdAutoCaptureTimeout cursor = new getIdAutoCaptureTimeout();
            // One long per output char; the first pass fills it and the second narrows it.
            long[] decoded = new long[length];
            cursor.getCameraFacing = 0;
            while (true) {
                int index = cursor.getCameraFacing;
                // Leaves the first pass once the cursor index reaches length; for length 0 it goes
                // straight to building an empty string.
                if ((index < length ? 0 : 1) != 1) {
                    // With loopSeed fixed at 1 the sum is 22, which is even, so the test below
                    // picks the block that reads the table at offset plus index.
                    int branch = loopSeed + 21;
                    int branchMod = branch % 128;
                    if ((branch % 2 != 0 ? 1 : 0) != 1) {
                        // Reads the encoded char for this position from the caller's slice of the
                        // table, so offset + length must stay within the 1481 loaded chars.
                        char encoded = cipherTable[offset + index];
                        Map<Integer, Object> cache;
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            // Lookups go through a shared map keyed by fixed ints. The first miss
                            // resolves the owner class and method and stores it, so later chars
                            // and later strings skip the class and name lookup.
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-133930281);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 984,
                                        44 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (13181 - ImageFormat.getBitsPerPixel(0)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // Builds the helper's method name; the three zero seeds give a
                                // one-char name, as traced in decodeMethodName.
                                decodeMethodName(first, second, (byte) second, name);
                                // Looks the helper up as a public method that takes one int; it is
                                // invoked with a null receiver, so it must be static.
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(-133930281, method);
                            }
                            // The helper turns the encoded char into a long that the next call
                            // uses as its first argument.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps a helper's own exception in
                            // InvocationTargetException. Throwing the cause instead lets the
                            // original exception reach the caller, and other failures, such as
                            // lookup errors, are thrown unchanged.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Passes the current position along with the char, so the same encoded
                        // char can decode differently at different positions.
                        long position = cursor.getCameraFacing;
                        long keyValue = StringDecryptor.cipherKey;
                        long decodedValue;
                        try {
                            // The argument slots are filled in the order of the parameter types
                            // below (three longs, then an int): mixed value, position, cipherKey,
                            // and the string's key widened to int.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = mixed;
                            // The same cache map and lookup-once pattern as the helper above,
                            // under a different key, with a four-argument signature.
                            Object method = cache.get(-606456589);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(Color.green(0) + 1342, MotionEvent.axisFromString("") + 39,
                                        (char) (37153 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-606456589, method);
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Stores the long result; it is cut down to a char only in the second
                        // pass.
                        decoded[index] = decodedValue;
                        try {
                            // The cursor is passed in both argument slots; this helper is what
                            // advances the index read at the top of the loop.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Resolved by name with a signature of two Object parameters, so any
                            // change to the cursor type does not affect this lookup.
                            Object method = cache.get(-1614599003);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ReflectionCache.resolveClass(1049 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        Color.argb(0, 0, 0, 0) + 19,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the loop head, which rereads the index that the helper
                            // just updated.
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    char encoded = cipherTable[offset >> index];
                    Map<Integer, Object> cache;
                    long mixed;
                    // Uses the same cache keys as the block above, so whichever block resolves a
                    // helper first fills the cache for the other, and only the owner-class
                    // arithmetic differs on a miss.
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-133930281);
                        if (method == null) {
                            int classSeed = Color.rgb(0, 0, 0) + 16778200;
                            int classLength = ExpandableListView.getPackedPositionChild(0L) + 46;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.resolveClass(classSeed, classLength,
                                    (char) (13183 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], int.class);
                            cache.put(-133930281, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    long position = cursor.getCameraFacing;
                    long keyValue = StringDecryptor.cipherKey;
                    long decodedValue;
                    try {
                        // The slot order matches the long, long, long, int parameter list, as in
                        // the first block.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = cache.get(-606456589);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("") + 1342,
                                    37 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 37153));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            cache.put(-606456589, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = decodedValue;
                    try {
                        // Advances the shared cursor through the same cached helper before the
                        // loop rereads its index.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-1614599003);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(1048 - (ViewConfiguration.getTapTimeout() >> 16),
                                    19 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1614599003, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // The second pass reuses the same cursor and resets its index to 0, so the first
                // pass must have finished before this point, or positions would be skipped.
                char[] chars = new char[length];
                cursor.getCameraFacing = 0;
                while (true) {
                    int charIndex = cursor.getCameraFacing;
                    if (charIndex < length) {
                        // With loopSeed at 1 the sum is 90, which is even, so the ternary yields
                        // 26, the test is false, and control skips to the plain copy below.
                        int branch = loopSeed + 89;
                        int branchMod = branch % 128;
                        if ((branch % 2 != 0 ? 30 : 26) != 26) {
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1614599003);
                                if (method == null) {
                                    int classSeed = TextUtils.getCapsMode("", 0, 0) + 1048;
                                    int classLength = 19 - View.combineMeasuredStates(0, 0);
                                    float length0 = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.resolveClass(classSeed, classLength, (char) (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1614599003, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            try {
                                int trap = 52 / 0;
                                continue;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        // Casting the long to int and then to char keeps only its low 16 bits, so
                        // any higher bits left by the decode helper are dropped.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            // Advances the index through the same cached two-Object helper that
                            // the first pass used.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1614599003);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.resolveClass(1048 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Back to the loop head, which ends the pass once the index reaches
                            // length.
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Publishes the string through the caller's array; the static initializer then
                    // reads slot 0 and interns it.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Converts any throwable into an exit from this method without wrapping it, so callers
            // see the original type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name from the key byte table and stores it in {@code out[0]}.
     */
    private static void decodeMethodName(short lengthSeed, byte valueSeed, int indexSeed, Object[] out) {
        // Works on a local copy of the field, so the null test and the reads below see one array
        // even if the field is replaced meanwhile.
        byte[] keyBytes = StringDecryptor.keyBytes;
        // Each seed shapes the output linearly. With lengthSeed 0, as both callers pass it, the
        // name is one byte long; valueSeed 0 or 1 gives a first byte of 98 or 104, and indexSeed 0
        // starts any key reads at index 4.
        int length = 1 - lengthSeed * 3;
        int value = valueSeed * 6 + 98;
        int keyIndex = 4 - indexSeed * 3;
        byte[] bytes = new byte[length];
        // The loop stops after writing the byte at this index, so a one-byte name is written and
        // returned before keyBytes is ever read.
        int last = length - 1;
        int position;
        // When no key table is set, the key index moves forward one place and the first byte is
        // lowered by last; for a one-byte name last is 0, so only the index changes.
        if (keyBytes == null) {
            keyIndex++;
            position = 0;
            value = -last + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated high-byte String constructor with a high byte of 0 maps each
                // byte's unsigned value straight to a char from 0 to 255, with no charset
                // decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous value minus the next key byte, so a name of n bytes
            // reads n - 1 key bytes starting at keyIndex, and the table must be long enough for
            // them.
            byte delta = keyBytes[keyIndex];
            position++;
            keyIndex++;
            value = -delta + value;
        }
    }

    /**
     * Runs first in the static initializer so that keyBytes is non-null and decodeMethodName takes
     * its non-null path.
     */
    static void initCipherTables() {
        keyBytes = new byte[]{};
    }

    /**
     * Must run before any decryptChars call, since it sets the table and key that every decode
     * reads.
     */
    static void loadCipherData() {
        try {
            char[] table = new char[1481];
            // Reads the text's ISO-8859-1 bytes as big-endian 16-bit chars, two bytes per char, so
            // filling 1481 chars needs at least 2962 bytes. With fewer, get throws
            // BufferUnderflowException, and the catch below passes that on, which fails class
            // initialization.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1481);
            cipherTable = table;
            // Set once, together with the table, and read for every decoded char.
            cipherKey = 8951373142049057109L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable passes through
        // unchanged, while the RuntimeException return type lets callers write throw rethrow(x)
        // and have the compiler treat that path as ending.
        throw (T) thrown;
    }
}
