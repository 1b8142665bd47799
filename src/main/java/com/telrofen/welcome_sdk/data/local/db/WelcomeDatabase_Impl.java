/*
 * Supplies the Room implementation of WelcomeDatabase. createOpenHelper wires a RoomOpenHelper
 * delegate at schema version 2; the delegate creates and drops tables, checks the live schema
 * against expected TableInfo objects and runs the registered RoomDatabase.Callback hooks.
 * createInvalidationTracker watches two tables, faceInfoDao lazily builds the DAO, and
 * clearAllTables empties every user table. Table names, SQL text and schema hashes are produced at
 * runtime by decodeText and the delegate's decodeXorText and decodeCipherText, which find helper
 * methods by reflection and cache them in ReflectionCache.methods. Almost every method also
 * advances the shared static counters flowCounter and flowMirror, or the delegate's own pairs. In
 * onOpen, the open database and the invalidation tracker must be set before the open callbacks
 * run.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.guard.runtime.CharCipher;
import com.guard.runtime.DecodeCursor;
import com.guard.runtime.DecodeIndex;
import com.guard.runtime.cache.ReflectionCache;

import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDaoImpl;
import com.telrofen.welcome_sdk.data.local.db.dao.RecordDao;
import com.telrofen.welcome_sdk.data.local.db.dao.RecordDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's RoomDatabase base class calls createInvalidationTracker from its constructor and
 * createOpenHelper during init. The mCallbacks and mDatabase fields used by the static accessors
 * below are RoomDatabase's protected fields.
 */
public final class WelcomeDatabase_Impl extends WelcomeDatabase {
    /**
     * Delta table read by decodeLookupName. The static block assigns it after this declaration's
     * own null initializer runs, because static initializers execute in textual order. Moving the
     * static block above this line would let the null initializer overwrite the table.
     */
    public static byte[] byteTable = null;
    /**
     * Only read, in decodeText's second loop, to compute throwaway step values. Nothing in this
     * class writes it after the static block.
     */
    private static int decodeCounter;
    // State for the opaque control-flow checks spread through this class.
    private static int flowCounter;
    /**
     * Partner of flowCounter. Each update takes a sum modulo 128, so both values stay in 0..127.
     * The even or odd result of the sum picks a branch, but it never changes what a method
     * returns.
     */
    private static int flowMirror;
    /**
     * Source characters for decodeText. Each call reads charTable[offset] through charTable[offset
     * + length - 1], so every slice a caller asks for must lie inside this array.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third long argument to decodeText's per-character helper.
     */
    private static long charKey;
    /**
     * Volatile so that the unlocked first check in faceInfoDao() sees a fully constructed
     * FaceInfoDaoImpl published by another thread.
     */
    private volatile FaceInfoDao faceInfoDao;

    static {
        // Runs first so byteTable is set before any decode during class initialization. The
        // counters start at 1, 0 and 1, and those starting values fix the first branch choices
        // traced in the accessors below.
        initByteTable();
        decodeCounter = 1;
        flowCounter = 0;
        flowMirror = 1;
        charTable = new char[]{};
        charKey = 3735744463857574600L;
    }

    /**
     * Returns database.mCallbacks unchanged. onCreate uses the result only for its size, after
     * callbacksForCreateCheck has ruled out null. Worked: with flowCounter 0, step is 45,
     * flowMirror becomes 45, and the sum is odd, so the even-only branch is skipped.
     */
    static List callbacksForCreateSize(WelcomeDatabase_Impl database) {
        int step = flowCounter + 45;
        flowMirror = step % 128;
        int trap = step % 2 == 0 ? 1 : 0;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return callbacks;
    }

    /**
     * Returns database.mCallbacks. dropAllTables calls it once per loop index to fetch each
     * callback. Worked from flowCounter 0: step 57 makes flowMirror 57, which is odd; next becomes
     * 150, so flowCounter becomes 22.
     */
    static List callbacksForDropItem(WelcomeDatabase_Impl database) {
        int step = flowCounter + 57;
        int next = step % 128;
        flowMirror = next;
        int trap = step % 2 == 0 ? 1 : 0;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap != 0) {
            try {
                int quotient = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        next += 93;
        flowCounter = next % 128;
        int parity = next % 2;
        return callbacks;
    }

    // Decodes an obfuscated string from charTable through reflectively loaded helpers.
    private static void decodeText(char seed, int length, int offset, Object[] out) {
        try {
            // The loop index lives in cursor.index, not a local, because the reflective helper
            // receives the cursor. Nothing in this method increments the index directly, so each
            // pass advances only through the helper invoked at the end of the pass.
            DecodeIndex cursor = new DecodeIndex();
            // First pass: one long per output character, produced by two chained helper calls. The
            // second pass narrows each long to a char.
            long[] decoded = new long[length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                // Inverted test: the body runs while index < length. When the index reaches
                // length, control falls through to the second pass.
                if ((index < length ? 0 : 1) != 1) {
                    // Reads charTable at offset + index. An offset + length past the end of
                    // charTable raises ArrayIndexOutOfBoundsException, which the outer catch
                    // rethrows.
                    char encoded = charTable[offset + index];
                    Map<Integer, Object> cache;
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Every reflective Method is looked up once under a fixed integer key and
                        // then reused from this shared map. The advance helper uses the same key
                        // in both loops, so whichever loop reaches it first fills the cache for
                        // the other.
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-133930281);
                        // On a cache miss only, the target class is loaded through
                        // ReflectionCache.loadClass from three computed arguments, and the method
                        // name is built by decodeLookupName.
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(984 - Gravity.getAbsoluteGravity(0, 0),
                                    ExpandableListView.getPackedPositionType(0L) + 45,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13182));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeLookupName(first, second, (byte) (second - 1), name);
                            method = target.getMethod((String) name[0], int.class);
                            cache.put(-133930281, method);
                        }
                        // Static invocation with the encoded char widened to int. The boxed Long
                        // result is unboxed into mixed.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = cursor.index;
                    long key = WelcomeDatabase_Impl.charKey;
                    long value;
                    try {
                        // Argument order is mixed, position, charKey and seed, matching the
                        // parameter types long, long, long, int declared on the lookup below.
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = cache.get(-606456589);
                        if (method == null) {
                            int classId = 1342 - TextUtils.getOffsetAfter("", 0);
                            int nameLength = 38 - View.resolveSizeAndState(0, 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) ReflectionCache.loadClass(classId, nameLength,
                                    (char) (37154 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = target.getMethod("", parameterTypes);
                            cache.put(-606456589, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Stored at the same index used to read charTable, so decoded[i] corresponds
                    // to charTable[offset + i].
                    decoded[index] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-1614599003);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1048,
                                    18 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeLookupName(first, second, (byte) second, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1614599003, method);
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
                // Second pass restarts the shared cursor at 0 and copies each long into a char,
                // keeping its low 16 bits. It uses the same reflective advance as the first pass.
                char[] chars = new char[length];
                cursor.index = 0;
                while (true) {
                    int charIndex = cursor.index;
                    if ((charIndex < length ? 1 : 0) != 0) {
                        int step = decodeCounter + 15;
                        int next = step % 128;
                        int parity = step % 2;
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-1614599003);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1049,
                                        ExpandableListView.getPackedPositionGroup(0L) + 19,
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeLookupName(first, second, (byte) second, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int nextStep = decodeCounter + 103;
                        int nextValue = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue;
                    }
                    // The result goes into out[0]; callers pass a one-element array and read index
                    // 0 right after the call.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through sneakyThrow unwrapped. Writing throw
            // in front satisfies the compiler, which cannot see that sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from byteTable.
    private static void decodeLookupName(short lengthSeed, int valueSeed, short positionSeed, Object[] out) {
        // position = 3 - 3 * positionSeed, length = 1 - 3 * lengthSeed, and start value = 104 - 6
        // * valueSeed. Every caller in this class passes lengthSeed 0, so length is 1; the loop
        // writes the start value and returns before it reads the table. A lengthSeed of -1 would
        // give length 4.
        byte[] table = WelcomeDatabase_Impl.byteTable;
        int position = 3 - positionSeed * 3;
        int length = 1 - lengthSeed * 3;
        int value = 104 - valueSeed * 6;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With no table, the start value is replaced by last + position. The loop would still
        // index the table for any name longer than one byte.
        if (table == null) {
            index = 0;
            value = last + position;
        } else {
            index = 0;
        }
        while (true) {
            // Each later byte is the previous value plus table[position], with position moved
            // forward first. The first delta read is therefore table[start + 1], not table[start].
            bytes[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte straight
                // to a char in the range 0 to 255, without going through a charset.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            index = nextIndex;
            value = delta + value;
        }
    }

    /**
     * Returns database.mCallbacks for the null check in dropAllTables. Worked from flowMirror 1:
     * step 68 sets flowCounter to 68, and nextStep 87 sets flowMirror to 87.
     */
    static List callbacksForDropCheck(WelcomeDatabase_Impl database) {
        int step = flowMirror + 67;
        int next = flowCounter = step % 128;
        int parity = step % 2;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        int nextStep = next + 19;
        flowMirror = nextStep % 128;
        int nextParity = nextStep % 2;
        return callbacks;
    }

    /**
     * Returns database.mCallbacks; onCreate calls it once per index to fetch each callback. Worked
     * from flowMirror 1: step is 50, which is even, so the selector is 91 and the odd-only branch
     * is skipped.
     */
    static List callbacksForCreateItem(WelcomeDatabase_Impl database) {
        int step = flowMirror + 49;
        flowCounter = step % 128;
        int trap = step % 2 != 0 ? 32 : 91;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap == 32) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowCounter + 103;
        flowMirror = nextStep % 128;
        int parity = nextStep % 2;
        return callbacks;
    }

    /**
     * Returns database.mCallbacks; onOpen calls it once per index. It writes flowMirror twice,
     * first from counter + 27 and then from counter + 90, so only the second value remains.
     */
    static List callbacksForOpenItem(WelcomeDatabase_Impl database) {
        int counter = WelcomeDatabase_Impl.flowCounter;
        int step = counter + 27;
        flowMirror = step % 128;
        int trap = step % 2 == 0 ? 93 : 89;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap != 89) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 63;
        flowMirror = counter % 128;
        int parity = counter % 2;
        return callbacks;
    }

    /**
     * Returns database.mCallbacks for the null check in onOpen. It is the only open accessor that
     * leaves flowCounter untouched.
     */
    static List callbacksForOpenCheck(WelcomeDatabase_Impl database) {
        int step = flowCounter + 41;
        flowMirror = step % 128;
        int trap = step % 2 == 0 ? 64 : 90;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap == 64) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return callbacks;
    }

    /**
     * Returns database.mCallbacks; onOpen uses only its size. Worked from flowMirror 1: step 22
     * sets flowCounter to 22, and nextStep 37 sets flowMirror to 37, which is odd, so the second
     * branch is skipped.
     */
    static List callbacksForOpenSize(WelcomeDatabase_Impl database) {
        int step = flowMirror + 21;
        flowCounter = step % 128;
        int trap = step % 2 != 0 ? 1 : 0;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowCounter + 15;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 60 : 88) != 88) {
            try {
                int length = ((Object[]) null).length;
                return callbacks;
            } catch (Throwable e) {
                throw e;
            }
        }
        return callbacks;
    }

    /**
     * Called from the static block. Calling it again would replace byteTable and change every name
     * decodeLookupName builds after that point.
     */
    static void initByteTable() {
        byteTable = new byte[]{};
    }

    /**
     * Stores the SupportSQLiteDatabase handed to onOpen into RoomDatabase.mDatabase, and returns
     * the same object. This assignment must happen before any open callback touches the database.
     */
    static SupportSQLiteDatabase setOpenDatabase(WelcomeDatabase_Impl database, SupportSQLiteDatabase db) {
        int step = flowMirror + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        database.mDatabase = db;
        int nextStep = flowCounter + 61;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 51 : 15) != 51) {
            return db;
        }
        try {
            ((Object) null).hashCode();
            return db;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns database.mCallbacks; dropAllTables uses only its size, after callbacksForDropCheck
     * has ruled out null.
     */
    static List callbacksForDropSize(WelcomeDatabase_Impl database) {
        int step = flowCounter + 1;
        flowMirror = step % 128;
        int trap = step % 2 == 0 ? 0 : 1;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (trap != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return callbacks;
    }

    /**
     * Returns database.mCallbacks for the null check in onCreate. flowMirror is written twice,
     * from counter + 29 and then counter + 43, both based on the same starting flowCounter.
     */
    static List callbacksForCreateCheck(WelcomeDatabase_Impl database) {
        int counter = WelcomeDatabase_Impl.flowCounter;
        int step = counter + 29;
        flowMirror = step % 128;
        int parity = step % 2;
        List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        int nextStep = counter + 43;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 46 : 19) != 19) {
            try {
                int length = ((Object[]) null).length;
                return callbacks;
            } catch (Throwable e) {
                throw e;
            }
        }
        return callbacks;
    }

    /**
     * Delegates to RoomDatabase.internalInitInvalidationTracker, which binds the tracker to the
     * open database. onOpen calls it after setOpenDatabase.
     */
    static void initInvalidationTracker(WelcomeDatabase_Impl database, SupportSQLiteDatabase db) {
        int step = flowCounter + 49;
        flowMirror = step % 128;
        int parity = step % 2;
        database.internalInitInvalidationTracker(db);
        int nextStep = flowMirror + 85;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views: both maps are empty, so only the two named tables are
        // observed.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        String[] tableNames = new String[2];
        // Seed, length and offset for the first observed table name are computed from platform
        // calls. Together they pick which slice of charTable decodeText reads.
        char firstSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54542);
        int firstLength = 8 - ImageFormat.getBitsPerPixel(0);
        int firstOffset = Color.green(0) + 64;
        Object[] firstName = new Object[1];
        decodeText(firstSeed, firstLength, firstOffset, firstName);
        // Interned, so the tracker keeps the canonical String instance for the name.
        tableNames[0] = ((String) firstName[0]).intern();
        char secondSeed = (char) (8784 - (ViewConfiguration.getTapTimeout() >> 16));
        int secondLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
        int secondOffset = 73 - TextUtils.indexOf("", "", 0, 0);
        Object[] secondName = new Object[1];
        decodeText(secondSeed, secondLength, secondOffset, secondName);
        tableNames[1] = ((String) secondName[0]).intern();
        // Room's tracker takes the database, the shadow-table map, the view-to-tables map and the
        // observed table names. An observer naming any other table is rejected by Room.
        InvalidationTracker tracker = new InvalidationTracker(this, shadowTables, viewTables, tableNames);
        int step = flowMirror + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        return tracker;
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        WelcomeDatabase_Impl database = this;
        // 2 is the schema version RoomOpenHelper compares with the stored database version to
        // decide between create, migrate and open.
        RoomOpenHelper.Delegate openHelperDelegate = new RoomOpenHelper.Delegate(2) {
            // Delta table read by decodeMemberName; the static block assigns it after this null
            // initializer, for the same ordering reason as byteTable.
            public static byte[] nameBytes = null;
            private static int stringCounter;
            private static int stringMirror;
            private static int callbackCounter;
            private static int callbackMirror;
            // Combined with a fixed constant on every character in decodeXorText; the result is
            // the XOR mask applied to each helper result.
            private static long xorKey;
            // Used twice: combined with a constant to seed CharCipher.prepare, and passed raw to
            // the per-character helper in decodeCipherText.
            private static long cipherSeed;

            static {
                initNameBytes();
                stringCounter = 0;
                stringMirror = 1;
                callbackCounter = 0;
                callbackMirror = 1;
                xorKey = 7670912792481868796L;
                cipherSeed = 2115517968600853961L;
            }

            // Decodes an obfuscated string by mixing each char through reflective helpers.
            private static void decodeXorText(String encoded, int key, Object[] out) {
                try {
                    Object source;
                    if (encoded != null) {
                        int step = stringCounter + 111;
                        stringMirror = step % 128;
                        int parity = step % 2;
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    DecodeCursor cursor = new DecodeCursor();
                    // The key goes into the cursor rather than an argument, so the helper can read
                    // it alongside the index.
                    cursor.key = key;
                    int length = chars.length;
                    long[] decoded = new long[length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        // Inverted test: the body runs while index < chars.length. As in
                        // decodeText, the index moves only through the reflective advance call.
                        if ((index < chars.length ? 0 : 1) != 1) {
                            char encodedChar = chars[index];
                            Map<Integer, Object> cache;
                            long mixed;
                            try {
                                Object[] args = new Object[3];
                                args[2] = cursor;
                                args[1] = cursor;
                                args[0] = (int) encodedChar;
                                cache = ReflectionCache.methods;
                                Object method = cache.get(-32782552);
                                if (method == null) {
                                    int classId = TextUtils.getCapsMode("", 0, 0) + 160;
                                    int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 31;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class target = (Class) ReflectionCache.loadClass(classId, nameLength,
                                            (char) (28336
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                    byte seed = (byte) -1;
                                    Object[] name = new Object[1];
                                    // Arguments 5, -1 and 0 give decodeMemberName a length of 1,
                                    // so it builds a one-byte name without reading nameBytes.
                                    decodeMemberName((byte) 5, seed, (byte) (seed + 1), name);
                                    method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    cache.put(-32782552, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // Worked form: decoded[i] = mixed ^ (xorKey ^ C), with C the fixed
                            // constant, so every character of a call is XORed with the same mask.
                            decoded[index] = mixed ^ (xorKey ^ 0xcad5a7237598fa90L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = cache.get(-1362531101);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class target = (Class) ReflectionCache.loadClass(873 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            17 - TextUtils.indexOf("", "", 0),
                                            (char) (64635 - Drawable.resolveOpacity(0, 0)));
                                    // The name-building seeds come from nameBytes.length, so the
                                    // method name used for the advance helper depends on the
                                    // table's size.
                                    byte first = (byte) nameBytes.length;
                                    byte second = (byte) (first - 5);
                                    Object[] name = new Object[1];
                                    decodeMemberName(first, second, (byte) (second + 1), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1362531101, method);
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
                        // Second pass restarts the cursor at 0 and copies each long into a char,
                        // keeping its low 16 bits.
                        char[] result = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int charIndex = cursor.index;
                            if ((charIndex < chars.length ? 0 : 1) != 1) {
                                result[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(-1362531101);
                                    if (method == null) {
                                        int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 873;
                                        int nameLength = View.getDefaultSize(0, 0) + 17;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class target = (Class) ReflectionCache.loadClass(classId, nameLength,
                                                (char) (64636 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)));
                                        byte first = (byte) nameBytes.length;
                                        byte second = (byte) (first - 5);
                                        Object[] name = new Object[1];
                                        decodeMemberName(first, second, (byte) (second + 1), name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-1362531101, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                                int step = stringMirror + 9;
                                stringCounter = step % 128;
                                int parity = step % 2;
                                continue;
                            }
                            // Output goes through out[0]; callers intern the result before use.
                            out[0] = new String(result);
                            return;
                        }
                    }
                } catch (Throwable thrown) {
                    // Checked exceptions from reflection leave unwrapped through sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            // Decodes an obfuscated string through CharCipher and reflective helpers.
            private static void decodeCipherText(String encoded, int offset, Object[] out) {
                try {
                    int step = stringCounter + 19;
                    stringMirror = step % 128;
                    Object source;
                    if ((step % 2 == 0 ? 66 : 48) != 48) {
                        int branch;
                        try {
                            int quotient = 86 / 0;
                            branch = encoded != null ? 13 : 95;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (branch != 13) {
                            source = encoded;
                        } else {
                            source = encoded.toCharArray();
                        }
                    } else if (encoded == null) {
                        source = encoded;
                    } else {
                        source = encoded.toCharArray();
                    }
                    // chars is null when encoded is null, and it is handed to CharCipher.prepare
                    // as it is.
                    char[] chars = (char[]) source;
                    CharCipher cipher = new CharCipher();
                    char[] work = CharCipher.prepare(cipherSeed ^ 0x89d2dc9547494d05L, chars, offset);
                    // Starts at 4 because entries 0 to 3 are the key; they are never decoded and
                    // are left out of the result.
                    cipher.index = 4;
                    while (true) {
                        int index = cipher.index;
                        if (index < work.length) {
                            int loopStep = stringCounter + 85;
                            stringMirror = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // cipher.offset is set to the position within the output before each
                            // helper call. Worked: index 6 gives offset 2 and is XORed with work[6
                            // % 4], that is work[2].
                            int position = cipher.offset = index - 4;
                            long mixed = work[index] ^ work[index % 4];
                            long positionValue = position;
                            long seed = cipherSeed;
                            Map<Integer, Object> cache;
                            char decodedChar;
                            try {
                                Object[] args = new Object[3];
                                args[2] = seed;
                                args[1] = positionValue;
                                args[0] = mixed;
                                cache = ReflectionCache.methods;
                                Object method = cache.get(-2025521385);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class target = (Class) ReflectionCache.loadClass(1125
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            TextUtils.lastIndexOf("", '0', 0) + 20,
                                            (char) (TextUtils.indexOf("", "", 0, 0) + 27357));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeMemberName(first, second, (byte) (second + 1), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[3];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    method = target.getMethod(methodName, parameterTypes);
                                    cache.put(-2025521385, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // The decoded char overwrites its own slot, so the key entries 0 to 3
                            // stay intact for every later XOR.
                            work[index] = decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Object method = cache.get(436163777);
                                if (method == null) {
                                    int classId = 1439 - TextUtils.indexOf("", '0', 0);
                                    int nameLength = 32 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(classId, nameLength,
                                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4586)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(436163777, method);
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
                        // Skips the four key entries; the result has work.length - 4 chars.
                        String result = new String(work, 4, work.length - 4);
                        int endStep = stringCounter + 73;
                        stringMirror = endStep % 128;
                        int endParity = endStep % 2;
                        out[0] = result;
                        return;
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Builds a reflective member name from nameBytes.
            private static void decodeMemberName(byte valueSeed, byte positionSeed, byte lengthSeed, Object[] out) {
                // value = 117 - valueSeed, position = positionSeed + 4, and length = 1 - 3 *
                // lengthSeed. Each later byte subtracts table[position] after moving position
                // forward, unlike decodeLookupName, which adds.
                int value = 117 - valueSeed;
                int position = positionSeed + 4;
                byte[] table = nameBytes;
                int length = 1 - lengthSeed * 3;
                byte[] bytes = new byte[length];
                int last = length - 1;
                int index;
                // With no table, the start value is reduced by position; longer names would still
                // index the table.
                if (table == null) {
                    value += -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    position++;
                    int nextIndex = index + 1;
                    if (index == last) {
                        // The hibyte-0 String constructor maps each byte directly to a char in the
                        // range 0 to 255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += -table[position];
                    index = nextIndex;
                }
            }

            // Sole writer of nameBytes, called from the delegate's static block.
            static void initNameBytes() {
                nameBytes = new byte[]{};
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                int step = callbackMirror + 99;
                callbackCounter = step % 128;
                int parity = step % 2;
                int firstSeed = Color.alpha(0) + 7229;
                Object[] firstSql = new Object[1];
                // Each statement is decoded just before it runs, so a decoding failure stops
                // creation at that point and the later statements are not executed.
                decodeXorText("", firstSeed, firstSql);
                db.execSQL(((String) firstSql[0]).intern());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int secondSeed = 397 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] secondSql = new Object[1];
                decodeXorText("", secondSeed, secondSql);
                db.execSQL(((String) secondSql[0]).intern());
                long uptimeMillis = SystemClock.uptimeMillis();
                int thirdSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                Object[] thirdSql = new Object[1];
                decodeCipherText("", thirdSeed, thirdSql);
                db.execSQL(((String) thirdSql[0]).intern());
                int fourthSeed = TextUtils.indexOf("", "", 0, 0) + 58451;
                Object[] fourthSql = new Object[1];
                decodeXorText("", fourthSeed, fourthSql);
                db.execSQL(((String) fourthSql[0]).intern());
                int endStep = callbackCounter + 119;
                callbackMirror = endStep % 128;
                int endParity = endStep % 2;
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                int step = callbackMirror + 65;
                callbackCounter = step % 128;
                int parity = step % 2;
                int firstSeed = Color.alpha(0);
                Object[] firstSql = new Object[1];
                decodeCipherText("", firstSeed, firstSql);
                db.execSQL(((String) firstSql[0]).intern());
                int secondSeed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                Object[] secondSql = new Object[1];
                decodeCipherText("", secondSeed, secondSql);
                db.execSQL(((String) secondSql[0]).intern());
                // The callbacks list may be null; in that case the loop, and the two accessors
                // that read the list's size and items, are skipped.
                if ((WelcomeDatabase_Impl.callbacksForDropCheck(database) != null ? 42 : 60) != 60) {
                    int size = WelcomeDatabase_Impl.callbacksForDropSize(database).size();
                    // Inverted test: the loop runs while index < size. size is read once, so
                    // callbacks added during the loop are not visited.
                    for (int index = 0; (index < size ? 0 : 1) != 1; index++) {
                        int loopStep = callbackMirror + 47;
                        callbackCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForDropItem(database).get(index)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                int step = callbackCounter + 45;
                callbackMirror = step % 128;
                int parity = step % 2;
                if (WelcomeDatabase_Impl.callbacksForCreateCheck(database) != null) {
                    int index = 0;
                    int size = WelcomeDatabase_Impl.callbacksForCreateSize(database).size();
                    // Inverted selector: the loop runs while index < size, and size is captured
                    // before the first call.
                    while ((index < size ? 40 : 12) != 12) {
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForCreateItem(database).get(index)).onCreate(db);
                        index++;
                        int loopStep = callbackCounter + 3;
                        callbackMirror = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                int step = callbackCounter + 83;
                callbackMirror = step % 128;
                int parity = step % 2;
                WelcomeDatabase_Impl.setOpenDatabase(database, db);
                WelcomeDatabase_Impl.initInvalidationTracker(database, db);
                if ((WelcomeDatabase_Impl.callbacksForOpenCheck(database) != null ? 53 : 64) == 53) {
                    int size = WelcomeDatabase_Impl.callbacksForOpenSize(database).size();
                    int index = 0;
                    // Dispatches onOpen in list order; size is captured once, before the loop
                    // starts.
                    while ((index < size ? 1 : 0) != 0) {
                        int loopStep = callbackMirror + 111;
                        callbackCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForOpenItem(database).get(index)).onOpen(db);
                        index++;
                        int nextStep = callbackCounter + 119;
                        callbackMirror = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                int step = callbackMirror + 13;
                callbackCounter = step % 128;
                int parity = step % 2;
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                int step = callbackCounter + 99;
                callbackMirror = step % 128;
                int trap = step % 2 == 0 ? 84 : 11;
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
                if (trap == 84) {
                    try {
                        int quotient = 18 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                int typeSeed = 61837 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] typeOut = new Object[1];
                decodeXorText("", typeSeed, typeOut);
                // This decoded type string is reused for every column except the second table's id
                // column, which decodes its own type.
                String columnType = ((String) typeOut[0]).intern();
                AbstractMap<String, androidx.room.util.TableInfo.Column> firstColumns = new HashMap<>(2);
                int primaryKeySeed = 40949 - View.MeasureSpec.getSize(0);
                Object[] primaryKeyOut = new Object[1];
                decodeXorText("", primaryKeySeed, primaryKeyOut);
                String primaryKey = ((String) primaryKeyOut[0]).intern();
                int primaryNameSeed = 40948 - TextUtils.indexOf("", '0', 0, 0);
                Object[] primaryNameOut = new Object[1];
                decodeXorText("", primaryNameSeed, primaryNameOut);
                String primaryName = ((String) primaryNameOut[0]).intern();
                // The map key and the column's own name come from separate decodes. Column
                // arguments are name, type, notNull, primaryKeyPosition, defaultValue and
                // createdFrom; here notNull is true, primaryKeyPosition is 1, and 1 means created
                // from an entity.
                firstColumns.put(primaryKey, new androidx.room.util.TableInfo.Column(primaryName, columnType, true, 1, null, 1));
                int valueKeySeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22433;
                Object[] valueKeyOut = new Object[1];
                decodeXorText("", valueKeySeed, valueKeyOut);
                String valueKey = ((String) valueKeyOut[0]).intern();
                int valueNameSeed = 22433 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] valueNameOut = new Object[1];
                decodeXorText("", valueNameSeed, valueNameOut);
                String valueName = ((String) valueNameOut[0]).intern();
                // Nullable and not part of the primary key, since notNull is false and
                // primaryKeyPosition is 0.
                firstColumns.put(valueKey, new androidx.room.util.TableInfo.Column(valueName, columnType, false, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> firstForeignKeys = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> firstIndices = new HashSet<>(0);
                int firstTableSeed = ExpandableListView.getPackedPositionChild(0L) + 1;
                Object[] firstTableOut = new Object[1];
                decodeCipherText("", firstTableSeed, firstTableOut);
                String firstTableName = ((String) firstTableOut[0]).intern();
                // The expected table has no foreign keys and no indices. TableInfo equality
                // compares the name, the columns and the foreign keys, and compares indices only
                // when both sides have them.
                androidx.room.util.TableInfo expectedFirst = new androidx.room.util.TableInfo(firstTableName, firstColumns, firstForeignKeys, firstIndices);
                int existingFirstSeed = TextUtils.getOffsetAfter("", 0);
                Object[] existingFirstOut = new Object[1];
                decodeCipherText("", existingFirstSeed, existingFirstOut);
                // The live table is read under a name decoded separately from the expected name,
                // from its own seed.
                androidx.room.util.TableInfo existingFirst = androidx.room.util.TableInfo.read(db, ((String) existingFirstOut[0]).intern());
                if (!expectedFirst.equals(existingFirst)) {
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed = ViewConfiguration.getScrollBarSize() >> 8;
                    Object[] prefixOut = new Object[1];
                    decodeCipherText("", prefixSeed, prefixOut);
                    StringBuilder expectedPart = builder.append(((String) prefixOut[0]).intern()).append(expectedFirst);
                    int foundSeed = ViewConfiguration.getFadingEdgeLength() >> 16;
                    Object[] foundOut = new Object[1];
                    decodeCipherText("", foundSeed, foundOut);
                    String message = expectedPart.append(((String) foundOut[0]).intern()).append(existingFirst).toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                }
                // The map is sized for the four columns added below: one primary key, two NOT NULL
                // and one nullable.
                AbstractMap<String, androidx.room.util.TableInfo.Column> secondColumns = new HashMap<>(4);
                int idKeySeed = 48 - AndroidCharacter.getMirror('0');
                Object[] idKeyOut = new Object[1];
                decodeCipherText("", idKeySeed, idKeyOut);
                String idKey = ((String) idKeyOut[0]).intern();
                int idNameSeed = ViewConfiguration.getScrollBarSize() >> 8;
                Object[] idNameOut = new Object[1];
                decodeCipherText("", idNameSeed, idNameOut);
                String idName = ((String) idNameOut[0]).intern();
                int idTypeSeed = (android.os.Process.myTid() >> 22) + 7717;
                Object[] idTypeOut = new Object[1];
                decodeXorText("", idTypeSeed, idTypeOut);
                String idType = ((String) idTypeOut[0]).intern();
                // The only primary-key column of the second table, at position 1, with its own
                // decoded type.
                secondColumns.put(idKey, new androidx.room.util.TableInfo.Column(idName, idType, true, 1, null, 1));
                int firstKeySeed = 17257 - Color.green(0);
                Object[] firstKeyOut = new Object[1];
                decodeXorText("", firstKeySeed, firstKeyOut);
                String firstKey = ((String) firstKeyOut[0]).intern();
                int firstNameSeed = ExpandableListView.getPackedPositionType(0L) + 17257;
                Object[] firstNameOut = new Object[1];
                decodeXorText("", firstNameSeed, firstNameOut);
                String firstName = ((String) firstNameOut[0]).intern();
                // NOT NULL and outside the primary key.
                secondColumns.put(firstKey, new androidx.room.util.TableInfo.Column(firstName, columnType, true, 0, null, 1));
                float length = PointF.length(0.0F, 0.0F);
                int secondKeySeed = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                Object[] secondKeyOut = new Object[1];
                decodeCipherText("", secondKeySeed, secondKeyOut);
                String secondKey = ((String) secondKeyOut[0]).intern();
                int deadChar = KeyEvent.getDeadChar(0, 0);
                Object[] secondNameOut = new Object[1];
                decodeCipherText("", deadChar, secondNameOut);
                String secondName = ((String) secondNameOut[0]).intern();
                secondColumns.put(secondKey, new androidx.room.util.TableInfo.Column(secondName, columnType, true, 0, null, 1));
                int thirdKeySeed = ViewConfiguration.getKeyRepeatDelay() >> 16;
                Object[] thirdKeyOut = new Object[1];
                decodeCipherText("", thirdKeySeed, thirdKeyOut);
                String thirdKey = ((String) thirdKeyOut[0]).intern();
                int thirdNameSeed = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] thirdNameOut = new Object[1];
                decodeCipherText("", thirdNameSeed, thirdNameOut);
                String thirdName = ((String) thirdNameOut[0]).intern();
                // The one nullable column in the second table.
                secondColumns.put(thirdKey, new androidx.room.util.TableInfo.Column(thirdName, columnType, false, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> secondForeignKeys = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> secondIndices = new HashSet<>(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int secondTableSeed = 64400 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] secondTableOut = new Object[1];
                decodeXorText("", secondTableSeed, secondTableOut);
                String secondTableName = ((String) secondTableOut[0]).intern();
                androidx.room.util.TableInfo expectedSecond = new androidx.room.util.TableInfo(secondTableName, secondColumns, secondForeignKeys, secondIndices);
                int existingSecondSeed = 64399 - TextUtils.indexOf("", "", 0, 0);
                Object[] existingSecondOut = new Object[1];
                decodeXorText("", existingSecondSeed, existingSecondOut);
                androidx.room.util.TableInfo existingSecond = androidx.room.util.TableInfo.read(db, ((String) existingSecondOut[0]).intern());
                // Same comparison and message shape as for the first table.
                if (!expectedSecond.equals(existingSecond)) {
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    Object[] prefixOut = new Object[1];
                    decodeCipherText("", prefixSeed, prefixOut);
                    StringBuilder expectedPart = builder.append(((String) prefixOut[0]).intern()).append(expectedSecond);
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    Object[] foundOut = new Object[1];
                    decodeCipherText("", resolveSizeAndState, foundOut);
                    String message = expectedPart.append(((String) foundOut[0]).intern()).append(existingSecond).toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                }
                // Reached only when both tables match their expected TableInfo.
                RoomOpenHelper.ValidationResult valid = new RoomOpenHelper.ValidationResult(true, null);
                int step = callbackCounter + 107;
                callbackMirror = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    return valid;
                }
                try {
                    ((Object) null).hashCode();
                    return valid;
                } catch (Throwable error) {
                    throw error;
                }
            }
        };
        // The identity hash and the legacy hash are decoded from two slices of charTable.
        // RoomOpenHelper checks them against the hash stored in the database when it opens a
        // database it did not just create.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char identitySeed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int identityLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 32;
        int identityOffset = KeyEvent.getMaxKeyCode() >> 16;
        Object[] identityOut = new Object[1];
        decodeText(identitySeed, identityLength, identityOffset, identityOut);
        String identityHash = ((String) identityOut[0]).intern();
        char legacySeed = (char) (45496 - TextUtils.indexOf("", '0', 0));
        int legacyLength = 32 - TextUtils.indexOf("", "", 0, 0);
        int legacyOffset = TextUtils.indexOf("", "") + 32;
        Object[] legacyOut = new Object[1];
        decodeText(legacySeed, legacyLength, legacyOffset, legacyOut);
        String legacyHash = ((String) legacyOut[0]).intern();
        // RoomOpenHelper ties together the configuration, the delegate above and both hashes; it
        // is the callback that actually receives the SQLite create, upgrade and open events.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, openHelperDelegate, identityHash, legacyHash);
        // Context, name and callback come from Room's configuration. A null name means an
        // in-memory database for SupportSQLiteOpenHelper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // The helper comes from the factory in the configuration, so the SQLite implementation is
        // chosen where Room is configured, not here.
        SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        int step = flowCounter + 25;
        flowMirror = step % 128;
        if ((step % 2 == 0 ? 41 : 42) != 42) {
            try {
                int length = ((Object[]) null).length;
                return helper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return helper;
    }


    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        int step = flowCounter + 53;
        flowMirror = step % 128;
        int parity = step % 2;
        List list = Arrays.asList(new androidx.room.migration.Migration[0]);
        int nextStep = flowCounter + 57;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            return list;
        }
        try {
            int length = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }


    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet set = new HashSet<>();
        int step = flowMirror + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        return set;
    }



    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
        hashMap.put(FaceInfoDao.class, FaceInfoDaoImpl.getRequiredConverters());
        int step = flowCounter + 67;
        flowMirror = step % 128;
        int parity = step % 2;
        return hashMap;
    }


    /**
     * Empties every table of the schema. The table names are read from sqlite_master, since
     * this class only holds them in encoded form.
     */
    @Override
    public final void clearAllTables() {
        // Room's check throws when called on the main thread, unless main-thread queries were
        // allowed in the builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        List<String> tables = new java.util.ArrayList<>();
        // Lists every table except Room's metadata tables and SQLite's sequence table.
        // try-with-resources closes the cursor before any delete starts.
        try (android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // All deletes share one transaction, so a failure on any table rolls back every delete.
        // Backticks quote each name in the SQL.
        try {
            super.beginTransaction();
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. The WAL
            // checkpoint and VACUUM run even after a failure; VACUUM is skipped while a
            // transaction is still open, because SQLite rejects VACUUM inside a transaction.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final FaceInfoDao faceInfoDao() {
        FaceInfoDao faceInfoDao;
        // Fast path without locking, made correct by the volatile field once the DAO exists.
        if (this.faceInfoDao != null) {
            return this.faceInfoDao;
        }
        // Locks this database object; the second null check keeps two racing threads from each
        // creating a FaceInfoDaoImpl.
        synchronized (this) {
            if (this.faceInfoDao == null) {
                this.faceInfoDao = new FaceInfoDaoImpl(this);
            }
            faceInfoDao = this.faceInfoDao;
        }
        return faceInfoDao;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
