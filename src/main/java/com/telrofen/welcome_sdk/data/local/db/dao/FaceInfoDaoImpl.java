/*
 * Implements FaceInfoDao over a Room database. The constructor builds an insertion adapter for
 * FaceInfo rows plus shared update and delete statements, and the DAO methods wrap reads in Maybe
 * and writes in Completable, so no database work happens until subscription. SQL text and column
 * names are produced at run time by several decoders that call helper methods found through
 * reflection, cached in ReflectionCache.methods under integer keys, with most method names built
 * by decodeName methods from byte tables. Reads acquire a RoomSQLiteQuery, bind the key, and let
 * an anonymous Callable open a cursor, resolve four columns by name and build FaceInfo objects;
 * writes run the adapters between beginTransaction and endTransaction. Static accessors hand the
 * private fields to those Callables, and static tick and tock counters, stepped modulo 128, pick
 * between paired branches by parity.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.guard.cipher.BlockCipher;
import com.guard.cipher.CharCipher;
import com.guard.cipher.IdBlurCipher;
import com.guard.cipher.ShowCloseCipher;
import com.guard.cipher.ThemeCipher;
import com.guard.cipher.cache.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FaceInfoDaoImpl implements FaceInfoDao {
    /**
     * Delta table for the class-level decodeName. The first output byte comes from the base
     * argument, and each later byte adds the next entry of this table to the running value.
     * initTable fills it during static initialization. decodeString also reads its length once,
     * when it builds the name of one reflective helper.
     */
    public static byte[] methodNameTable = null;
    /**
     * Mask read by decodeString when it seeds one method-name lookup. initTable leaves it at 45,
     * so tableMask & 3 evaluates to 1 at that call site.
     */
    public static int tableMask;
    // Counters that drive the branch choices of the decoding helpers.
    private static int decodeTick;
    private static int decodeTock;
    // Counters that drive the branch choices of the accessors and DAO methods.
    private static int tick;
    private static int tock;
    /**
     * Static key parts used in the last step of decodeString. Each of intKey, charKey and longKey
     * is XORed with one shared 64-bit constant, and the results are folded into every output
     * character there.
     */
    private static int intKey;
    private static char charKey;
    private static long longKey;
    /**
     * Database handle shared by the three statement holders built in the constructor. The
     * anonymous Callables reach it through databaseOf to run queries and to begin, mark and end
     * transactions.
     */
    private final RoomDatabase database;
    /**
     * Adapter that compiles the insert SQL from its createQuery and binds one FaceInfo per
     * execution. insertFaceInfo and insertFaceInfos reach it through insertionAdapterOf.
     */
    private final EntityInsertionAdapter<FaceInfo> insertionAdapter;
    /**
     * Reusable statement with one placeholder. updateFaceInfos acquires it, binds its single
     * value, and releases it after each run.
     */
    private final SharedSQLiteStatement updateAdapter;
    /**
     * Reusable statement with no placeholders. deleteFaceInfos acquires, executes and releases it
     * inside one transaction.
     */
    private final SharedSQLiteStatement deleteAdapter;

    static {
        // tableMask is zeroed before initTable runs. initTable then sets it to 45 and fills
        // methodNameTable, so the value seen afterwards is 45. Moving the call to initTable above
        // this assignment would leave the mask at 0 and change the method name that decodeString
        // builds from it.
        tableMask = 0;
        initTable();
        decodeTick = 0;
        decodeTock = 1;
        tick = 0;
        tock = 1;
        // The three key parts are set after initTable but before any DAO method can run, because
        // static initialization finishes before the first instance is built.
        intKey = 120914366;
        charKey = '\u730d';
        longKey = 5279885296609329598L;
    }

    /**
     * Keeps the database and builds the three statement holders over it. None of them compiles SQL
     * here: Room asks each holder for createQuery when a statement is first needed, so the string
     * decoding inside these anonymous classes runs at that later point rather than during
     * construction.
     */
    public FaceInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insertion adapter is an anonymous subclass with its own static counters, name table
        // and key list. These are independent of the outer fields that share the same names.
        insertionAdapter = new EntityInsertionAdapter(database) {
            public static byte[] nameTable = null;
            private static int loopTick;
            private static int tock;
            private static int tick;
            // Source round keys for decodeString. Every entry is passed through a reflectively
            // found int-to-int helper before use, so the stored values are not the numbers the
            // rounds consume.
            private static int[] keys;

            static {
                // initTable is called first, so nameTable is assigned before the other static
                // fields and before decodeName can read it.
                initTable();
                loopTick = 1;
                tock = 0;
                tick = 1;
                keys = new int[]{};
            }

            // Decodes an encoded string block by block with reflectively resolved round steps.
            private static void decodeString(int[] input, int length, Object[] out) {
                // Works on 64-bit blocks: input packs two 16-bit characters into each int, so
                // output gets input.length * 2 slots, and the result is cut to length characters
                // at the end. Key preparation runs first, then the block loop. Every reflective
                // helper is looked up on its first use and kept in ReflectionCache.methods under a
                // fixed integer key, so later iterations go straight to invoke.
                try {
                    BlockCipher cipher = new BlockCipher();
                    char[] block = new char[4];
                    // Two characters per int: an input of 6 ints gives 12 output slots, and length
                    // then selects how many of them form the returned string.
                    char[] output = new char[input.length * 2];
                    int[] sourceKeys = keys;
                    // The mapping loop writes into a new array instead of changing keys in place.
                    // The static list therefore stays as initialized, and every later call starts
                    // from the same source values.
                    if (sourceKeys != null) {
                        int keyCount = sourceKeys.length;
                        int[] mappedKeys = new int[keyCount];
                        int index = 0;
                        while (index < keyCount) {
                            // loopTick is set to 1 in the static block and never reassigned in
                            // this class, so step is always 20. Because 20 is even, the ternary
                            // yields 1 and the else branch handles each entry: it stores the
                            // mapped key and moves index forward by one.
                            int step = loopTick + 19;
                            int wrapped = step % 128;
                            if ((step % 2 != 0 ? 0 : 1) != 1) {
                                int key = sourceKeys[index];
                                int mapped;
                                try {
                                    Object[] args = {key};
                                    // Lookup pattern used by every helper in this class. It first
                                    // takes the cached Method by its integer key. On a miss it
                                    // loads the class from three computed arguments, builds the
                                    // method name with decodeName, resolves it with getMethod and
                                    // stores it. Later iterations then skip the class and name
                                    // work entirely.
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(1847172405);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 522,
                                                KeyEvent.getDeadChar(0, 0) + 18,
                                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        byte seed = (byte) 0;
                                        byte derived = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) (derived + 1), nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class);
                                        cache.put(1847172405, method);
                                    }
                                    // The helper is static, so invoke receives a null receiver.
                                    // The boxed Integer result is unboxed into mapped.
                                    mapped = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Reflection wraps an exception thrown inside the helper in
                                    // InvocationTargetException. Rethrowing getCause() surfaces
                                    // the helper's own exception, while a throwable without a
                                    // cause is rethrown as it is.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Each mapped key goes to the same index it was read from, so the
                                // order of keys is preserved.
                                mappedKeys[index] = mapped;
                                index *= 0;
                            } else {
                                int key = sourceKeys[index];
                                int mapped;
                                try {
                                    Object[] args = {key};
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(1847172405);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 522,
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18,
                                                (char) Color.blue(0));
                                        byte seed = (byte) 0;
                                        byte derived = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) (derived + 1), nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class);
                                        cache.put(1847172405, method);
                                    }
                                    mapped = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mappedKeys[index] = mapped;
                                index++;
                            }
                        }
                        // The mapped array replaces the source view only for measuring keyLength.
                        // The round keys themselves come from the second mapping pass below.
                        sourceKeys = mappedKeys;
                    }
                    int keyLength = sourceKeys.length;
                    int[] roundKeys = new int[keyLength];
                    // Maps keys a second time into a fresh array and then copies keyLength entries
                    // into roundKeys. Both passes start from the same static array, so their
                    // lengths agree and the copy fits exactly.
                    int[] copyKeys = keys;
                    if (copyKeys != null) {
                        int copyCount = copyKeys.length;
                        int[] mappedCopy = new int[copyCount];
                        for (int index = 0; index < copyCount; index++) {
                            int key = copyKeys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(1847172405);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 523,
                                            Color.green(0) + 18, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte seed = (byte) 0;
                                    byte derived = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) (derived + 1), nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    cache.put(1847172405, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mappedCopy[index] = mapped;
                        }
                        copyKeys = mappedCopy;
                    }
                    // roundKeys is a private copy. Permuting it during the block loop therefore
                    // never touches keys or the mapped arrays.
                    System.arraycopy(copyKeys, 0, roundKeys, 0, keyLength);
                    // cipher.index marks the current input int. No statement in this method
                    // advances it after this assignment, so the loop depends on the reflective
                    // step called after each block to move it. The check at the loop head is the
                    // only way out.
                    cipher.index = 0;
                    while (true) {
                        int position = cipher.index;
                        // Each pass reads input[position] and input[position + 1], so input must
                        // hold an even number of ints. An odd count would read past the end on the
                        // last block.
                        if ((position < input.length ? 36 : 2) != 2) {
                            // Splits both ints into high and low 16-bit halves and rebuilds them,
                            // so left ends up equal to input[position] and right equal to
                            // input[position + 1]. For example, 0x00410042 splits into 0x0041 and
                            // 0x0042 and joins back to 0x00410042.
                            block[0] = (char) (input[position] >> 16);
                            block[1] = (char) input[position];
                            block[2] = (char) (input[position + 1] >> 16);
                            position++;
                            block[3] = (char) input[position];
                            cipher.left = (block[0] << 16) + block[1];
                            cipher.right = (block[2] << 16) + block[3];
                            // roundKeys is permuted before the rounds and again after the block is
                            // written. Whatever the permutation changes therefore carries over
                            // from one block to the next, and moving either call alters every
                            // later block.
                            BlockCipher.permuteKeys(roundKeys);
                            int round = 0;
                            // Sixteen Feistel rounds. In each round, left is combined with the
                            // round key and feistel mixes it. The reflective helper then turns the
                            // mixed value and the cipher state into next, and the halves rotate so
                            // that the old right becomes the new left.
                            while (round < 16) {
                                // loopTick stays 1, so step is 88, which is even. The ternary
                                // gives 0 and the first branch runs: left is XORed with
                                // roundKeys[round] and round grows by one, which yields exactly
                                // sixteen rounds.
                                int step = loopTick + 87;
                                int wrapped = step % 128;
                                if ((step % 2 != 0 ? 1 : 0) != 1) {
                                    // The compound assignment stores the XOR into cipher.left
                                    // before feistel reads it. The reflective helper, which
                                    // receives the cipher object, therefore sees the keyed left
                                    // half as well.
                                    int mixed = BlockCipher.feistel(cipher.left ^= roundKeys[round]);
                                    int next;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = cipher;
                                        args[2] = cipher;
                                        args[1] = mixed;
                                        args[0] = cipher;
                                        Map<Integer, Object> cache = ReflectionCache.methods;
                                        Object method = cache.get(-908287010);
                                        if (method == null) {
                                            int classId = 1234 - TextUtils.indexOf("", "");
                                            int nameLength = TextUtils.getOffsetAfter("", 0) + 17;
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            Class type = (Class) ReflectionCache.loadClass(classId, nameLength,
                                                    (char) ((elapsedRealtimeNanos < 0L ? -1
                                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                                            byte seed = (byte) 0;
                                            byte derived = (byte) seed;
                                            Object[] nameOut = new Object[1];
                                            decodeName(seed, derived, (byte) (derived + 2), nameOut);
                                            method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                                    Object.class);
                                            cache.put(-908287010, method);
                                        }
                                        next = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                    // Rotation step: the unchanged right half becomes left, and
                                    // the helper's result becomes right, ready for the next round.
                                    cipher.left = cipher.right;
                                    cipher.right = next;
                                    round++;
                                    continue;
                                }
                                int mixed = BlockCipher.feistel(cipher.left |= roundKeys[round]);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(-908287010);
                                    if (method == null) {
                                        int classId = 1233 - TextUtils.indexOf("", '0');
                                        int nameLength = TextUtils.lastIndexOf("", '0') + 18;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) ReflectionCache.loadClass(classId, nameLength,
                                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                        byte seed = (byte) 0;
                                        byte derived = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) (derived + 2), nameOut);
                                        method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        cache.put(-908287010, method);
                                    }
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                cipher.left = cipher.right;
                                cipher.right = next;
                                round += 37;
                            }
                            // Undoes the last rotation and applies two final keys: right becomes
                            // oldLeft ^ roundKeys[16], and left becomes the former right ^
                            // roundKeys[17]. roundKeys therefore needs at least 18 entries, or
                            // these reads go out of bounds.
                            int oldLeft = cipher.left;
                            int newLeft = cipher.left = cipher.right;
                            cipher.right = oldLeft;
                            int finalRight = oldLeft ^ roundKeys[16];
                            cipher.right = finalRight;
                            int finalLeft = newLeft ^ roundKeys[17];
                            cipher.left = finalLeft;
                            // Splits each half into its high and low characters. For example,
                            // finalLeft 0xFFFF0001 gives 0xFFFF in block[0] and 0x0001 in
                            // block[1].
                            block[0] = (char) (finalLeft >>> 16);
                            block[1] = (char) finalLeft;
                            block[2] = (char) (finalRight >>> 16);
                            block[3] = (char) finalRight;
                            BlockCipher.permuteKeys(roundKeys);
                            // The output offset is twice the input offset, because one int yields
                            // two characters. A block starting at input index 2 fills output slots
                            // 4 to 7.
                            int blockIndex = cipher.index;
                            output[blockIndex * 2] = block[0];
                            output[blockIndex * 2 + 1] = block[1];
                            output[blockIndex * 2 + 2] = block[2];
                            output[blockIndex * 2 + 3] = block[3];
                            // This helper receives the cipher object twice and returns nothing. It
                            // is the only call after the block that can change cipher.index before
                            // continue returns control to the loop head.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-1004191036);
                                if (method == null) {
                                    int classId = 824 - TextUtils.lastIndexOf("", '0', 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.loadClass(classId,
                                            47 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35585));
                                    byte seed = (byte) 0;
                                    byte derived = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) derived, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(-1004191036, method);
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
                        // Only the first length characters are kept, which trims any unused slots
                        // in the last block. length must not exceed input.length * 2, or the
                        // String constructor throws.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                } catch (Throwable thrown) {
                    // Any throwable, checked or not, leaves through rethrow unchanged and without
                    // wrapping.
                    throw FaceInfoDaoImpl.rethrow(thrown);
                }
            }

            // Builds a reflective method name from the name table.
            private static void decodeName(short start, short size, byte offset, Object[] out) {
                // Output bytes are built cumulatively. The first byte is 111 - offset, and every
                // later byte adds the next table entry, starting at index 4 - start * 2. The
                // length is size * 4 + 1, so size 2 gives 9 bytes and 8 table reads.
                byte[] table = nameTable;
                int value = 111 - offset;
                int cursor = 4 - start * 2;
                int byteCount = size * 4 + 1;
                byte[] bytes = new byte[byteCount];
                int last = byteCount - 1;
                int index;
                // Without a table, the starting value is replaced by last + cursor and the cursor
                // advances once. The loop still writes the first byte before it would need any
                // table entry.
                if (table == null) {
                    value = last + cursor;
                    cursor++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        // The two-argument byte constructor places hibyte 0 above each byte, so
                        // every byte becomes one character in the range 0 to 255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += table[cursor];
                    cursor++;
                    index = next;
                }
            }

            // Assigns a fresh array on each call, so calling it again replaces the table that
            // decodeName reads.
            static void initTable() {
                nameTable = new byte[]{};
            }

            // Binds placeholders 1 to 4 from the entity in the order id, template id, face
            // template and customer UUID. The binding is positional, so this order must agree with
            // the placeholders in the SQL from createQuery. bindString does not accept null, so
            // absent strings go through bindNull instead.
            private static void bindFaceInfo(SupportSQLiteStatement statement, FaceInfo info) {
                int step = tick + 37;
                tock = step % 128;
                int parity = step % 2;
                // The id is bound as a long at position 1, with no null check.
                long faceInfoId = info.getFaceInfoId();
                int present = 1;
                statement.bindLong(1, faceInfoId);
                if (info.getTemplateId() == null) {
                    int nextStep = tock + 105;
                    tick = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        statement.bindNull(3);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindString(2, info.getTemplateId());
                }
                if ((info.getFaceTemplate() == null ? 0 : 1) != 1) {
                    int nextStep = tock + 29;
                    tick = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        statement.bindNull(2);
                    } else {
                        statement.bindNull(3);
                    }
                } else {
                    statement.bindString(3, info.getFaceTemplate());
                }
                // present is 1, so the ternary reduces to a plain non-null test on the customer
                // UUID. The method returns right after binding the string, so bindNull(4) runs
                // only for a null value.
                if ((info.getCustomerUUID() == null ? 0 : present) != 0) {
                    statement.bindString(4, info.getCustomerUUID());
                    return;
                }
                statement.bindNull(4);
            }

            // Supplies the insert SQL to Room. One of two decodeString calls is chosen by the
            // parity of tick + 69, and the result is interned so that repeated calls return one
            // shared String instance.
            @Override
            public final String createQuery() {
                int step = tick + 69;
                tock = step % 128;
                Object decoded;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    // The decoded length comes from the sign of the global action key timeout: a
                    // positive timeout gives 1 and a length of 129.
                    int[] encoded = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 128;
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    decoded = out[0];
                } else {
                    int[] encoded = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1) * 2363;
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    decoded = out[0];
                }
                String query = ((String) decoded).intern();
                int nextStep = tock + 105;
                tick = nextStep % 128;
                int parity = nextStep % 2;
                return query;
            }

            // Room calls bind once per entity, after acquiring the compiled insert statement and
            // before executing it. insert(list) therefore binds and runs the same statement row by
            // row.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                int step = tock + 109;
                tick = step % 128;
                int skip = step % 2 == 0 ? 1 : 0;
                // The cast assumes every entity handed to this adapter is a FaceInfo; any other
                // type raises ClassCastException here.
                bindFaceInfo(statement, (FaceInfo) entity);
                if (skip != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        };
        // Shared update statement with its own counters and key. updateFaceInfos binds its single
        // parameter at position 1.
        updateAdapter = new SharedSQLiteStatement(database) {
            public static byte[] nameTable = null;
            private static int tick;
            private static int tock;
            private static int queryTick;
            // Per-class key. It is XORed with a fixed constant before CharCipher.transform, and it
            // is passed unchanged to the per-character helper as the third argument.
            private static long key;

            static {
                initTable();
                tick = 0;
                tock = 1;
                queryTick = 1;
                key = 7240829439369861647L;
            }

            // Decodes an encoded string char by char with a reflectively resolved step.
            private static void decodeString(String encoded, int offset, Object[] out) {
                // Transforms the text with CharCipher, then decodes from position 4 onward. The
                // first four characters stay as a prefix that is mixed into the others and is left
                // out of the result.
                try {
                    Object source;
                    // A non-null argument is turned into a char array, and the counters advance.
                    // The step value there only updates tock.
                    if ((encoded != null ? 1 : 0) != 1) {
                        source = encoded;
                    } else {
                        source = encoded.toCharArray();
                        int step = tick + 107;
                        tock = step % 128;
                        int parity = step % 2;
                    }
                    char[] chars = (char[]) source;
                    CharCipher cipher = new CharCipher();
                    // transform receives the masked key and the offset and returns the working
                    // buffer. Positions 0 to 3 of that buffer are never overwritten below, so
                    // every later character is mixed with an unchanged prefix character.
                    char[] output = CharCipher.transform(key ^ 0x89d2dc9547494d05L, chars, offset);
                    // Starts just past the four-character prefix.
                    cipher.index = 4;
                    int step = tick + 119;
                    tock = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int position = cipher.index;
                        if ((position < output.length ? 1 : 0) != 0) {
                            int loopStep = tock + 51;
                            tick = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // cipher.offset holds the position relative to the end of the prefix,
                            // and the same value is passed as the second helper argument. For
                            // example, position 6 gives relative 2.
                            int relative = cipher.offset = position - 4;
                            // Each character is first XORed with the prefix character at position
                            // % 4, so position 6 uses output[2] and position 9 uses output[1].
                            long value = output[position] ^ output[position % 4];
                            long relativeValue = relative;
                            long currentKey = key;
                            Map<Integer, Object> cache;
                            char decodedChar;
                            try {
                                Object[] args = new Object[3];
                                args[2] = currentKey;
                                args[1] = relativeValue;
                                args[0] = value;
                                cache = ReflectionCache.methods;
                                Object method = cache.get(-2025521385);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) ReflectionCache.loadClass(1125
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19,
                                            (char) (TextUtils.getOffsetBefore("", 0) + 27357));
                                    byte seed = (byte) 0;
                                    byte derived = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) derived, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[3];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    method = type.getMethod(name, parameterTypes);
                                    cache.put(-2025521385, method);
                                }
                                // The helper takes three longs (the XORed value, the relative
                                // position and the raw key) and returns the decoded character,
                                // which replaces output[position] in place.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            output[position] = decodedChar;
                            // The second helper receives the cipher object twice, reusing the
                            // cache map from the first lookup. Nothing else in the loop changes
                            // cipher.index, so the loop relies on this call to make progress.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Object method = cache.get(436163777);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1439;
                                    int nameLength = 31 - MotionEvent.axisFromString("");
                                    float length = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classId, nameLength,
                                            (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4586)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(436163777, method);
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
                        // Returns everything after the prefix, so a buffer of 10 characters yields
                        // a 6-character string. A buffer shorter than 4 characters makes the
                        // String constructor throw.
                        out[0] = new String(output, 4, output.length - 4);
                        return;
                    }
                } catch (Throwable thrown) {
                    throw FaceInfoDaoImpl.rethrow(thrown);
                }
            }

            // Builds a reflective method name from the name table.
            private static void decodeName(short size, short base, short start, Object[] out) {
                // Same cumulative scheme as the other name builders, with different constants. The
                // first byte is 117 - base * 3, table reads start at start * 2 + 4, and the name
                // has size * 3 + 1 bytes, so size 2 gives 7 bytes.
                byte[] table = nameTable;
                int value = 117 - base * 3;
                int cursor = start * 2 + 4;
                int byteCount = size * 3 + 1;
                byte[] bytes = new byte[byteCount];
                int last = byteCount - 1;
                int index;
                if (table == null) {
                    value += cursor;
                    cursor++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += table[cursor];
                    cursor++;
                    index = next;
                }
            }

            static void initTable() {
                nameTable = new byte[]{};
            }

            @Override
            public final String createQuery() {
                // queryTick is set to 1 and never reassigned, because the later step result only
                // goes into a local. step is therefore always 68, the ternary yields 78, and the
                // first branch runs.
                int step = queryTick + 67;
                int wrapped = step % 128;
                Object decoded;
                if ((step % 2 != 0 ? 76 : 78) != 76) {
                    TextUtils.getCapsMode("", 0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The offset is 1 minus the sign of the process CPU time: a positive reading
                    // gives 0, and a zero reading gives 1.
                    int offset = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString("",
                            offset, out);
                    decoded = out[0];
                } else {
                    TextUtils.getCapsMode("", 0, 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = 1 >>> (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString("",
                            offset, out);
                    decoded = out[0];
                }
                // Interning makes repeated calls return one shared String instance for the update
                // SQL.
                String query = ((String) decoded).intern();
                int nextStep = queryTick + 77;
                int nextWrapped = nextStep % 128;
                int parity = nextStep % 2;
                return query;
            }
        };
        // Shared delete statement with no placeholders. Its decodeString accepts raw bytes, an int
        // array or a string, and looks each value up in the mapped alphabet.
        deleteAdapter = new SharedSQLiteStatement(database) {
            public static byte[] nameTable = null;
            private static int tick;
            private static int tock;
            private static int queryTick;
            // Source selectors for decodeString. fromBytes picks the byte path taken from raw.
            // When that path is skipped, fromChars chooses the characters of text when true and
            // the int codes when false.
            private static boolean fromChars;
            private static boolean fromBytes;
            // Seed passed through a reflective int helper to produce delta, the amount subtracted
            // from every looked-up character.
            private static int shift;
            // Lookup table indexed by the source values. decodeString maps every entry through a
            // reflective char helper before use.
            private static char[] alphabet;

            static {
                initTable();
                tick = 0;
                tock = 1;
                queryTick = 0;
                fromChars = true;
                fromBytes = true;
                shift = -281996629;
                alphabet = new char[]{};
            }

            // Decodes a string from bytes, ints or chars by looking each one up in the alphabet.
            private static void decodeString(int[] codes, String text, int offset, String raw, Object[] out) {
                // Prepares the raw bytes and the text characters first, then maps the alphabet and
                // derives delta. Finally it fills output in reverse source order using the
                // selected path.
                try {
                    byte[] bytes = (byte[]) (raw != null ? raw.getBytes("") : raw);
                    Object source;
                    if (text != null) {
                        int step = tick + 93;
                        tock = step % 128;
                        int parity = step % 2;
                        source = text.toCharArray();
                    } else {
                        source = text;
                    }
                    char[] chars = (char[]) source;
                    IdBlurCipher cipher = new IdBlurCipher();
                    // The mapped copy replaces table only after all entries are converted, because
                    // the assignment table = mapped happens in the exit test when index reaches
                    // count.
                    char[] table = alphabet;
                    if (table != null) {
                        int count = table.length;
                        char[] mapped = new char[count];
                        int index = 0;
                        while (true) {
                            if ((index < count ? 58 : 12) != 58) {
                                table = mapped;
                                break;
                            }
                            int step = tick + 91;
                            tock = step % 128;
                            if ((step % 2 == 0 ? 53 : 59) != 53) {
                                char current = table[index];
                                char converted;
                                try {
                                    Object[] args = {(int) current};
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(-356544116);
                                    if (method == null) {
                                        int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 873;
                                        float length = PointF.length(0.0F, 0.0F);
                                        Class type = (Class) ReflectionCache.loadClass(classId,
                                                17 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 64635));
                                        byte seed = (byte) nameTable[2];
                                        byte derived = (byte) (seed - 5);
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) derived, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class);
                                        cache.put(-356544116, method);
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mapped[index] = converted;
                                index++;
                            } else {
                                char current = table[index];
                                char converted;
                                try {
                                    Object[] args = {(int) current};
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(-356544116);
                                    if (method == null) {
                                        int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 873;
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class type = (Class) ReflectionCache.loadClass(classId,
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17,
                                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64635));
                                        byte seed = (byte) nameTable[2];
                                        byte derived = (byte) (seed - 5);
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) derived, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class);
                                        cache.put(-356544116, method);
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mapped[index] = converted;
                                index <<= 0;
                            }
                        }
                    }
                    // delta is computed once per call and applied to every output character.
                    int seedKey = shift;
                    int delta;
                    try {
                        Object[] args = {seedKey};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-958951840);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1251 - (ViewConfiguration.getTapTimeout() >> 16),
                                    ExpandableListView.getPackedPositionType(0L) + 19,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte seed = (byte) 1;
                            byte derived = (byte) (seed - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(seed, derived, (byte) derived, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-958951840, method);
                        }
                        delta = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // fromBytes is set true in the static block and never reassigned, so the byte
                    // path is the one that returns a result here.
                    if (fromBytes) {
                        int step = tock + 123;
                        tick = step % 128;
                        char[] output;
                        if (step % 2 != 0) {
                            // cipher.length is set to the byte count, and that same value serves
                            // as the loop bound below.
                            output = new char[cipher.length = bytes.length];
                            cipher.index = 1;
                        } else {
                            output = new char[cipher.length = bytes.length];
                            cipher.index = 0;
                        }
                        while (true) {
                            int position = cipher.index;
                            int end = cipher.length;
                            if (position < end) {
                                end--;
                                // Reads the source backwards: with 5 bytes, position 0 uses
                                // bytes[4] and position 4 uses bytes[0]. end-- changes only the
                                // local copy, so cipher.length stays the same for the next pass.
                                // Each byte plus offset indexes the alphabet, so the sum must fall
                                // inside the table; Java bytes are signed, so values above 127
                                // arrive negative.
                                output[position] = (char) (table[bytes[end - position] + offset] - delta);
                                // The step helper receives the cipher object and is the only thing
                                // that moves cipher.index. Without it the loop would keep writing
                                // the same position.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(1349624526);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() >> 16)
                                                + 522, TextUtils.indexOf("", '0', 0, 0) + 19,
                                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        byte seed = (byte) 0;
                                        byte derived = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) derived, nameOut);
                                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                        cache.put(1349624526, method);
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
                            // Unlike the block decoders, this path returns the whole output array
                            // with no trimming.
                            out[0] = new String(output);
                            return;
                        }
                    }
                    if ((fromChars ? 25 : 50) != 25) {
                        // Int path: the same reverse read as the byte path, except that offset is
                        // subtracted from each code instead of added.
                        char[] output = new char[cipher.length = codes.length];
                        int position = 0;
                        while (true) {
                            cipher.index = position;
                            position = cipher.index;
                            int end = cipher.length;
                            if (position >= end) {
                                break;
                            }
                            int step = tock + 29;
                            tick = step % 128;
                            if ((step % 2 != 0 ? 72 : 52) != 72) {
                                end--;
                                output[position] = (char) (table[codes[end - position] - offset] - delta);
                                position++;
                                continue;
                            }
                            output[position] = (char) (table[codes[end * 1 + position] / offset] << delta);
                            position >>>= 0;
                        }
                        out[0] = new String(output);
                        return;
                    }
                    // Char path: uses the characters of text, again read backwards and with offset
                    // subtracted before the alphabet lookup. The helper after each write moves
                    // cipher.index.
                    char[] output = new char[cipher.length = chars.length];
                    cipher.index = 0;
                    while (true) {
                        int position = cipher.index;
                        int end = cipher.length;
                        // The ternary becomes 1 once position reaches end; only then is the result
                        // stored and the method left.
                        if ((position < end ? 0 : 1) != 0) {
                            String result = new String(output);
                            int step = tick + 115;
                            tock = step % 128;
                            int parity = step % 2;
                            out[0] = result;
                            return;
                        }
                        end--;
                        output[position] = (char) (table[chars[end - position] - offset] - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(522 - Color.red(0), Color.rgb(0, 0, 0) + 16777234,
                                        (char) View.MeasureSpec.getMode(0));
                                byte seed = (byte) 0;
                                byte derived = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeName(seed, derived, (byte) derived, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1349624526, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                } catch (Throwable thrown) {
                    throw FaceInfoDaoImpl.rethrow(thrown);
                }
            }

            // Builds a reflective method name from the name table.
            private static void decodeName(short base, int start, int size, Object[] out) {
                // Another cumulative name builder. The first byte is 108 - base, and because
                // cursor is advanced before each read, the first read comes just after 3 - start *
                // 4. The length 1 - size * 4 is positive only for size 0 or below: size 0 gives 1
                // byte, size -1 gives 5, and size 1 gives -3, for which new byte[] throws.
                int value = 108 - base;
                int cursor = 3 - start * 4;
                int byteCount = 1 - size * 4;
                byte[] table = nameTable;
                byte[] bytes = new byte[byteCount];
                int last = byteCount - 1;
                int index;
                if (table == null) {
                    value += cursor;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    cursor++;
                    int next = index + 1;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = table[cursor] + value;
                    index = next;
                }
            }

            static void initTable() {
                nameTable = new byte[]{};
            }

            @Override
            public final String createQuery() {
                // queryTick is 0 and never reassigned, so step is 95, which is odd. The ternary
                // yields 1, and the else branch builds the offset.
                int step = queryTick + 95;
                int wrapped = step % 128;
                Object decoded;
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    TextUtils.getOffsetBefore("", 1);
                    int offset = 69 >> (android.os.Process.myTid() >>> 26);
                    Object[] out = new Object[1];
                    decodeString(null, null, offset,
                            "",
                            out);
                    decoded = out[0];
                } else {
                    TextUtils.getOffsetBefore("", 0);
                    // The offset is 127 minus the thread id shifted right by 22 bits, so any
                    // thread id below 4,194,304 gives 127.
                    int offset = 127 - (android.os.Process.myTid() >> 22);
                    Object[] out = new Object[1];
                    decodeString(null, null, offset,
                            "",
                            out);
                    decoded = out[0];
                }
                return ((String) decoded).intern();
            }
        };
    }

    /**
     * Accessors like this let the anonymous Callables read private adapters, and each one also
     * advances the class counters. Here tick is read only once, so tock ends as (tick + 83) % 128
     * and the earlier assignment is overwritten; with tick 0 the final value is 83.
     */
    static SharedSQLiteStatement deleteAdapterOf(FaceInfoDaoImpl dao) {
        int current = tick;
        int step = current + 103;
        tock = step % 128;
        int parity = step % 2;
        SharedSQLiteStatement adapter = dao.deleteAdapter;
        int nextStep = current + 83;
        tock = nextStep % 128;
        int nextParity = nextStep % 2;
        return adapter;
    }

    /**
     * Reports the type converter classes this DAO needs, in the static form Room looks up. The
     * returned list is empty, so no converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        int step = tock + 47;
        tick = step % 128;
        List list;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            list = Collections.emptyList();
            try {
                ((Object) null).hashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        } else {
            list = Collections.emptyList();
        }
        int nextStep = tick + 125;
        tock = nextStep % 128;
        int parity = nextStep % 2;
        return list;
    }

    /**
     * Same accessor pattern for the update statement. On the returning path, tock ends as (tick +
     * 27) % 128.
     */
    static SharedSQLiteStatement updateAdapterOf(FaceInfoDaoImpl dao) {
        int step = tick + 51;
        tock = step % 128;
        int marker = step % 2 == 0 ? 49 : 63;
        SharedSQLiteStatement adapter = dao.updateAdapter;
        if (marker != 63) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int nextStep = tick + 27;
        tock = nextStep % 128;
        int parity = nextStep % 2;
        return adapter;
    }

    // Decodes a query string with a key, a state table and reflectively resolved steps.
    private static void decodeString(char salt, String keyText, String encoded, String stateText, int adjust, Object[] out) {
        // Steps for each character: two helpers derive the indexes first and second from the
        // cipher. A third updates the cipher using a scaled key and a state character. A fourth
        // mixes another scaled key with state into a new state character. The output character is
        // then the updated key slot XORed with the input character and the static key parts.
        try {
            char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
            Object source;
            if ((encoded != null ? 94 : 72) != 94) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
                int step = decodeTick + 49;
                decodeTock = step % 128;
                int parity = step % 2;
            }
            char[] input = (char[]) source;
            Object keySource;
            if ((keyText != null ? 11 : 74) != 74) {
                int step = decodeTock + 43;
                decodeTick = step % 128;
                int parity = step % 2;
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            // keyText and stateText are copied into fresh arrays, so the salt, the adjustment and
            // the per-character writes stay local to this call.
            char[] keyChars = (char[]) keySource;
            ThemeCipher cipher = new ThemeCipher();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int stateLength = stateChars.length;
            char[] state = new char[stateLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(stateChars, 0, state, 0, stateLength);
            // The salt alters only the first key character. key must hold at least 4 characters,
            // because index % 4 selects slots 0 to 3.
            key[0] ^= salt;
            // The int is cast to char before the add, so only its low 16 bits count: adjust values
            // that differ by 65536 change state[2] in the same way. state must hold at least 3
            // entries.
            state[2] += (char) adjust;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            cipher.index = 0;
            // cipher.index is the input position, and it is set to position + 1 at the end of each
            // pass, so the characters are decoded in order from the front.
            while (cipher.index < inputLength) {
                int step = decodeTick + 69;
                decodeTock = step % 128;
                int parity = step % 2;
                Map<Integer, Object> cache;
                int first;
                try {
                    Object[] args = {cipher};
                    cache = ReflectionCache.methods;
                    Object method = cache.get(1778797213);
                    if (method == null) {
                        int classId = 1251 - TextUtils.indexOf("", "", 0, 0);
                        int nameLength = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId, nameLength,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                        // tableMask is 45 after static initialization, so seed is 45 & 3 = 1 and
                        // derived is 0.
                        byte seed = (byte) (tableMask & 3);
                        byte derived = (byte) (seed - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(seed, derived, (byte) derived, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class);
                        cache.put(1778797213, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int second;
                try {
                    Object[] args = {cipher};
                    Object method = cache.get(319711181);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 1215,
                                ImageFormat.getBitsPerPixel(0) + 20, (char) View.combineMeasuredStates(0, 0));
                        byte seed = (byte) 0;
                        byte derived = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeName(seed, derived, (byte) derived, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class);
                        cache.put(319711181, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // key[index % 4] times 32718 forms the first scaled value; for example, at index 5
                // the slot used is key[1].
                int scaledKey = key[cipher.index % 4] * 32718;
                // state[first] is read here and read again further down. Nothing in between writes
                // state, so both reads return the same character.
                char stateChar = state[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = scaledKey;
                    args[0] = cipher;
                    Object method = cache.get(1851941350);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(447 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.getCapsMode("", 0, 0) + 25, (char) Color.argb(0, 0, 0, 0));
                        byte seed = (byte) 2;
                        byte derived = (byte) (seed - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(seed, derived, (byte) derived, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        cache.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The second scaled value uses the key slot chosen by the helper rather than by
                // the position, so second must be a valid index into key.
                int scaledSecond = key[second] * 32718;
                char secondState = state[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondState;
                    args[0] = scaledSecond;
                    Object method = cache.get(1023029907);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(964 - TextUtils.lastIndexOf("", '0', 0, 0),
                                View.getDefaultSize(0, 0) + 19,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46194));
                        byte seed = (byte) methodNameTable.length;
                        byte derived = (byte) (seed - 4);
                        Object[] nameOut = new Object[1];
                        decodeName(seed, derived, (byte) derived, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        cache.put(1023029907, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The mixed character overwrites state[second], and the cipher's current value
                // overwrites key[second]. The output below reads the new key[second], so both
                // writes must come before it.
                state[second] = mixed;
                key[second] = cipher.current;
                int position = cipher.index;
                char encodedChar = input[position];
                // All three static keys are XORed with the same 64-bit constant, and the whole
                // expression is cut to 16 bits by the casts, so only the low 16 bits of each part
                // affect the character.
                output[position] = (char) (int) (key[second] ^ encodedChar ^ (longKey ^ 0x4945ebb4073501beL)
                        ^ (int) (intKey ^ 0x4945ebb4073501beL) ^ (char) (int) (charKey ^ 0x4945ebb4073501beL));
                cipher.index = position + 1;
            }
            // output has one slot per input character, so the result has the same length as
            // encoded.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from reflection pass through without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(byte base, byte start, byte size, Object[] out) {
        // The first byte is base + 114, and each later byte adds the table entry found after
        // pre-incrementing cursor from 3 - start * 2. With start 0 and size 1, the method writes 5
        // bytes and reads table indexes 4 to 7.
        int byteCount = size * 4 + 1;
        int cursor = 3 - start * 2;
        int value = base + 114;
        byte[] table = methodNameTable;
        byte[] bytes = new byte[byteCount];
        int index;
        // Without a table, the first byte becomes cursor + byteCount instead of base + 114.
        if (table == null) {
            index = 0;
            value = cursor + byteCount;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == byteCount) {
                // hibyte 0 again makes each byte one character between 0 and 255.
                out[0] = new String(bytes, 0);
                return;
            }
            cursor++;
            value = table[cursor] + value;
        }
    }

    /**
     * Hands the database to the Callables and advances the counters. With tick 0, tock becomes 49
     * and tick becomes (49 + 53) % 128 = 102.
     */
    static RoomDatabase databaseOf(FaceInfoDaoImpl dao) {
        int step = tick + 49;
        int wrapped = tock = step % 128;
        int parity = step % 2;
        RoomDatabase db = dao.database;
        int nextStep = wrapped + 53;
        tick = nextStep % 128;
        int nextParity = nextStep % 2;
        return db;
    }

    /**
     * Called from the static block. Besides the table, it sets tableMask to 45, which decodeString
     * later masks with 3.
     */
    static void initTable() {
        methodNameTable = new byte[]{};
        tableMask = 45;
    }

    /**
     * Returns the insertion adapter for insertFaceInfo and insertFaceInfos. With tick 0, step is
     * 39, which is odd, so tock becomes 39 and tick becomes 39 + 65 = 104.
     */
    static EntityInsertionAdapter insertionAdapterOf(FaceInfoDaoImpl dao) {
        int step = tick + 39;
        int wrapped = step % 128;
        tock = wrapped;
        int marker = step % 2 == 0 ? 1 : 0;
        EntityInsertionAdapter<FaceInfo> adapter = dao.insertionAdapter;
        if (marker == 1) {
            try {
                int failure = 3 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        wrapped += 65;
        tick = wrapped % 128;
        int parity = wrapped % 2;
        return adapter;
    }

    /**
     * Builds a one-key query. The SQL is decoded and a RoomSQLiteQuery is acquired, the key is
     * bound at position 1 (or bindNull is used), and a Maybe is returned that runs the query only
     * when subscribed.
     */
    @Override
    public final Maybe<List<FaceInfo>> findFaceInfos(String key) {
        int step = tick + 11;
        tock = step % 128;
        int marker = step % 2 == 0 ? 20 : 27;
        int absent = 0;
        RoomSQLiteQuery statement;
        // The labeled block ends as soon as a non-null key is bound. Falling out of the if-else
        // means key was null, so bindNull(1) runs on the shared path below.
        bound: {
            if (marker != 27) {
                Color.alpha(1);
                ExpandableListView.getPackedPositionChild(1L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char salt = (char) (49466 - (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1));
                int adjust = -1091877310 << TextUtils.lastIndexOf("", 'I', 1);
                Object[] out;
                Object[] result = out = new Object[1];
                decodeString(salt, "",
                        "",
                        "", adjust, out);
                // RoomSQLiteQuery.acquire takes a pooled query object sized for the given argument
                // count. The matching release happens in the Callable's finalize, not here.
                statement = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
                if ((key != null ? 1 : absent) != 0) {
                    statement.bindString(1, key);
                    break bound;
                }
            } else {
                Color.alpha(0);
                ExpandableListView.getPackedPositionChild(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The salt is 49466 plus the sign of the process CPU time, so a positive reading
                // gives 49467.
                char salt = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 49466);
                int adjust = TextUtils.lastIndexOf("", '0', 0) - 1091877310;
                Object[] out;
                Object[] result = out = new Object[1];
                decodeString(salt, "",
                        "",
                        "", adjust, out);
                statement = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
                if (key != null) {
                    statement.bindString(1, key);
                    break bound;
                }
            }
            int nullStep = tick + 95;
            tock = nullStep % 128;
            int nullParity = nullStep % 2;
            statement.bindNull(1);
            int doneStep = tock + 13;
            tick = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        // Final locals, so the anonymous Callable can capture the DAO and the bound query.
        FaceInfoDaoImpl dao = this;
        RoomSQLiteQuery roomQuery = statement;
        // Maybe.fromCallable runs call on each subscription. call never returns null, so a list is
        // emitted as success even when it is empty, rather than as an empty completion.
        return Maybe.fromCallable(new Callable() {
            public static byte[] nameTable = null;
            private static int loopTick;
            private static int tick;
            private static int tock;
            // Round-key source for this class's decodeString, mapped through the same reflective
            // helper key as in the insertion adapter.
            private static int[] keys;

            static {
                initTable();
                loopTick = 1;
                tick = 0;
                tock = 1;
                keys = new int[]{};
            }

            // Decodes an encoded column name block by block with reflectively resolved round steps.
            private static void decodeString(int[] input, int length, Object[] out) {
                // Same block scheme as the insertion adapter's decoder: keys are mapped twice,
                // each pair of ints gets sixteen keyed rounds and two final keys, and a reflective
                // step runs between blocks. Only the class-loading arguments and the branch
                // constants differ.
                try {
                    BlockCipher cipher = new BlockCipher();
                    char[] block = new char[4];
                    char[] output = new char[input.length * 2];
                    int[] sourceKeys = keys;
                    if ((sourceKeys != null ? 1 : 0) != 0) {
                        int keyCount = sourceKeys.length;
                        int[] mappedKeys = new int[keyCount];
                        int index = 0;
                        while (true) {
                            // This first mapping pass has no parity branch. It stops when index
                            // reaches keyCount and then swaps in the mapped array.
                            if ((index < keyCount ? 0 : 1) != 0) {
                                sourceKeys = mappedKeys;
                                break;
                            }
                            int key = sourceKeys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(1847172405);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(522 - View.MeasureSpec.getSize(0),
                                            17 - ImageFormat.getBitsPerPixel(0), (char) TextUtils.indexOf("", "", 0));
                                    byte seed = (byte) 0;
                                    byte derived = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) (derived + 1), nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    cache.put(1847172405, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mappedKeys[index] = mapped;
                            index++;
                        }
                    }
                    int keyLength = sourceKeys.length;
                    int[] roundKeys = new int[keyLength];
                    int[] copyKeys = keys;
                    if ((copyKeys != null ? 1 : 0) != 0) {
                        int copyCount = copyKeys.length;
                        int[] mappedCopy = new int[copyCount];
                        for (int index = 0; index < copyCount; index++) {
                            // The step computed here only feeds locals; it does not change which
                            // key is mapped.
                            int step = loopTick + 55;
                            int wrapped = step % 128;
                            int parity = step % 2;
                            int key = copyKeys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(1847172405);
                                if (method == null) {
                                    int classId = (android.os.Process.myPid() >> 22) + 522;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classId,
                                            19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    byte seed = (byte) 0;
                                    byte derived = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) (derived + 1), nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    cache.put(1847172405, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mappedCopy[index] = mapped;
                        }
                        copyKeys = mappedCopy;
                    }
                    System.arraycopy(copyKeys, 0, roundKeys, 0, keyLength);
                    cipher.index = 0;
                    while (true) {
                        int position = cipher.index;
                        // As in the other block decoder, input must hold an even number of ints,
                        // because each block reads two of them.
                        if (position < input.length) {
                            block[0] = (char) (input[position] >> 16);
                            block[1] = (char) input[position];
                            block[2] = (char) (input[position + 1] >> 16);
                            position++;
                            block[3] = (char) input[position];
                            cipher.left = (block[0] << 16) + block[1];
                            cipher.right = (block[2] << 16) + block[3];
                            BlockCipher.permuteKeys(roundKeys);
                            int round = 0;
                            while (round < 16) {
                                // loopTick is 1 and never reassigned in this class, so step is 24,
                                // which is even. The ternary yields 0 and the else branch runs, so
                                // each round XORs left with its key and adds one to round.
                                int step = loopTick + 23;
                                int wrapped = step % 128;
                                if ((step % 2 != 0 ? 1 : 0) != 0) {
                                    int mixed = BlockCipher.feistel(cipher.left &= roundKeys[round]);
                                    int next;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = cipher;
                                        args[2] = cipher;
                                        args[1] = mixed;
                                        args[0] = cipher;
                                        Map<Integer, Object> cache = ReflectionCache.methods;
                                        Object method = cache.get(-908287010);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass(1234 - TextUtils.getOffsetAfter("", 0),
                                                    17 - Color.green(0), (char) TextUtils.getCapsMode("", 0, 0));
                                            byte seed = (byte) 0;
                                            byte derived = (byte) seed;
                                            Object[] nameOut = new Object[1];
                                            decodeName(seed, derived, (byte) derived, nameOut);
                                            method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                                    Object.class);
                                            cache.put(-908287010, method);
                                        }
                                        next = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                    cipher.left = cipher.right;
                                    cipher.right = next;
                                    round += 53;
                                    continue;
                                }
                                int mixed = BlockCipher.feistel(cipher.left ^= roundKeys[round]);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Map<Integer, Object> cache = ReflectionCache.methods;
                                    Object method = cache.get(-908287010);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(1234 - Color.blue(0),
                                                17 - TextUtils.indexOf("", "", 0, 0), (char) Color.alpha(0));
                                        byte seed = (byte) 0;
                                        byte derived = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) derived, nameOut);
                                        method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        cache.put(-908287010, method);
                                    }
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                cipher.left = cipher.right;
                                cipher.right = next;
                                round++;
                            }
                            // Reverses the last rotation and applies roundKeys[16] and
                            // roundKeys[17], so at least 18 round keys are needed.
                            int oldLeft = cipher.left;
                            int newLeft = cipher.left = cipher.right;
                            cipher.right = oldLeft;
                            int finalRight = oldLeft ^ roundKeys[16];
                            cipher.right = finalRight;
                            int finalLeft = newLeft ^ roundKeys[17];
                            cipher.left = finalLeft;
                            block[0] = (char) (finalLeft >>> 16);
                            block[1] = (char) finalLeft;
                            block[2] = (char) (finalRight >>> 16);
                            block[3] = (char) finalRight;
                            BlockCipher.permuteKeys(roundKeys);
                            int blockIndex = cipher.index;
                            // The block at input index p fills output slots 2p to 2p + 3.
                            output[blockIndex * 2] = block[0];
                            output[blockIndex * 2 + 1] = block[1];
                            output[blockIndex * 2 + 2] = block[2];
                            output[blockIndex * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-1004191036);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(826
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            48 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                            (char) (Color.rgb(0, 0, 0) + 16812801));
                                    byte seed = (byte) 0;
                                    byte derived = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) (derived + 2), nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(-1004191036, method);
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
                        // The column name is cut to the length the caller requested, and the
                        // caller interns it before looking it up.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                } catch (Throwable thrown) {
                    throw FaceInfoDaoImpl.rethrow(thrown);
                }
            }

            // Builds a reflective method name from the name table.
            private static void decodeName(int start, int size, int base, Object[] out) {
                // Name builder with first byte base + 109 and a pre-incremented index. The length
                // 1 - size * 4 is positive only for size 0 or below, so size 0 yields one byte and
                // size -1 yields five.
                byte[] table = nameTable;
                int cursor = 4 - start * 2;
                int byteCount = 1 - size * 4;
                int value = base + 109;
                byte[] bytes = new byte[byteCount];
                int index = -1;
                int last = byteCount - 1;
                if (table == null) {
                    value += cursor++;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[cursor];
                    cursor++;
                    value += delta;
                }
            }

            static void initTable() {
                nameTable = new byte[]{};
            }

            // Runs the bound query and builds the result list. DBUtil.query opens a cursor without
            // copying it and without a cancellation signal, the four column indexes are resolved
            // by decoded name, and each row becomes a FaceInfo. The cursor is closed on every
            // path, including failures while resolving columns.
            private List<FaceInfo> query() {
                try {
                    Cursor cursor = androidx.room.util.DBUtil.query(FaceInfoDaoImpl.databaseOf(dao), roomQuery, false, null);
                    int firstColumn;
                    int secondColumn;
                    int thirdColumn;
                    int fourthColumn;
                    List<FaceInfo> list;
                    Throwable failure;
                    try {
                        int[] firstCode = {};
                        int firstLength = TextUtils.indexOf("", '0') + 13;
                        Object[] firstOut = new Object[1];
                        decodeString(firstCode, firstLength, firstOut);
                        // getColumnIndexOrThrow throws when the result set lacks the named column;
                        // the catch below then closes the cursor and rethrows.
                        firstColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstOut[0]).intern());
                        int[] secondCode = {};
                        int secondLength = Color.red(0) + 11;
                        Object[] secondOut = new Object[1];
                        decodeString(secondCode, secondLength, secondOut);
                        secondColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondOut[0]).intern());
                        int[] thirdCode = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int thirdLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13;
                        Object[] thirdOut = new Object[1];
                        decodeString(thirdCode, thirdLength, thirdOut);
                        thirdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdOut[0]).intern());
                        int[] fourthCode = {};
                        int fourthLength = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
                        Object[] fourthOut = new Object[1];
                        decodeString(fourthCode, fourthLength, fourthOut);
                        fourthColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) fourthOut[0]).intern());
                        // The list is pre-sized to the row count, so adding rows does not make it
                        // grow.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        failure = thrown;
                        cursor.close();
                        throw failure;
                    }
                    // The labeled block exhausted is left by break exhausted when moveToNext
                    // returns false, which closes the cursor and returns the list. A failure
                    // inside stores the throwable and uses a plain break to leave the while loop,
                    // which closes the cursor and rethrows.
                    while (true) {
                        exhausted: {
                            long id;
                            String second;
                            secondRead: {
                                try {
                                    if (!cursor.moveToNext()) {
                                        break exhausted;
                                    }
                                    // The first column is read as a long, with no null check.
                                    id = cursor.getLong(firstColumn);
                                    // Nullable text columns are tested with isNull before
                                    // getString, so a NULL stays null in the FaceInfo instead of
                                    // going through getString.
                                    if (!cursor.isNull(secondColumn)) {
                                        second = cursor.getString(secondColumn);
                                        break secondRead;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int step = tock + 75;
                                tick = step % 128;
                                int parity = step % 2;
                                try {
                                    second = null;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                            }
                            String third;
                            thirdRead: {
                                try {
                                    if ((cursor.isNull(thirdColumn) ? 0 : 1) == 1) {
                                        third = cursor.getString(thirdColumn);
                                        break thirdRead;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int step = tock + 93;
                                tick = step % 128;
                                int parity = step % 2;
                                try {
                                    if ((parity != 0 ? 97 : 34) == 97) {
                                        int crash = 34 / 0;
                                    }
                                    third = null;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                            }
                            try {
                                // The fourth column follows the same null rule in a single
                                // expression.
                                String fourth = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                                // The constructor arguments follow the order in which the column
                                // indexes were resolved: first, second, third, fourth.
                                list.add(new FaceInfo(id, second, third, fourth));
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        cursor.close();
                        return list;
                    }
                    cursor.close();
                    throw failure;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Returns the list built by query. The counters change around the call, but the list
            // itself is passed back as is.
            @Override
            public final Object call() {
                int step = tick + 63;
                tock = step % 128;
                List<FaceInfo> list;
                if ((step % 2 == 0 ? 0 : 74) != 0) {
                    list = query();
                } else {
                    list = query();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int nextStep = tock + 55;
                tick = nextStep % 128;
                int parity = nextStep % 2;
                return list;
            }

            // The pooled query is released only when this Callable is finalized, not after each
            // run. The Maybe can therefore be subscribed again with the same bound query until the
            // garbage collector reclaims the Callable.
            @Override
            protected final void finalize() {
                int step = tock + 43;
                tick = step % 128;
                int parity = step % 2;
                roomQuery.release();
                int nextStep = tock + 41;
                tick = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            // The unchecked cast lets any throwable, checked or not, be thrown without a throws
            // clause. The RuntimeException return type lets callers write throw rethrow(x), so the
            // compiler sees that the path ends.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Returns a cold Completable: nothing is written until subscription, and each subscription
     * inserts the whole list again in its own transaction.
     */
    @Override
    public final Completable insertFaceInfos(List<FaceInfo> faceInfos) {
        FaceInfoDaoImpl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int tick;
            private static int tock = 1;

            private Void execute() {
                int step = tick + 43;
                tock = step % 128;
                int parity = step % 2;
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. An exception from any entity therefore rolls back the whole batch, and
                // no partial list is stored.
                FaceInfoDaoImpl.databaseOf(dao).beginTransaction();
                try {
                    // insert(list) binds and executes the adapter's insert statement once per
                    // element, in list order.
                    FaceInfoDaoImpl.insertionAdapterOf(dao).insert(faceInfos);
                    FaceInfoDaoImpl.databaseOf(dao).setTransactionSuccessful();
                } finally {
                    FaceInfoDaoImpl.databaseOf(dao).endTransaction();
                }
                int nextStep = tock + 89;
                tick = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }

            // call runs execute and hands back its null result. Completable.fromCallable ignores
            // the value; only a normal return or an exception matters.
            @Override
            public final Object call() {
                int step = tick + 15;
                tock = step % 128;
                Void result;
                if ((step % 2 == 0 ? 48 : 77) != 48) {
                    result = execute();
                } else {
                    result = execute();
                    try {
                        int crash = 49 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return result;
            }
        });
        int step = tick + 111;
        tock = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Runs the shared one-parameter statement inside a transaction, with value bound at position
     * 1, or NULL when value is null.
     */
    @Override
    public final Completable updateFaceInfos(String value) {
        FaceInfoDaoImpl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int tick;
            private static int tock = 1;

            private Void execute() {
                int step = tick + 37;
                tock = step % 128;
                SupportSQLiteStatement statement;
                if (step % 2 == 0) {
                    // acquire must be paired with release. The statement is acquired before the
                    // transaction and released in the finally block after endTransaction, so it
                    // returns to the shared holder even when the update fails.
                    statement = FaceInfoDaoImpl.updateAdapterOf(dao).acquire();
                    String current = value;
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (current != null) {
                        statement.bindString(1, value);
                    } else {
                        statement.bindNull(1);
                    }
                } else {
                    statement = FaceInfoDaoImpl.updateAdapterOf(dao).acquire();
                    if ((value == null ? 43 : 2) == 2) {
                        statement.bindString(1, value);
                    } else {
                        statement.bindNull(1);
                    }
                }
                FaceInfoDaoImpl.databaseOf(dao).beginTransaction();
                try {
                    // executeUpdateDelete runs the statement; the affected-row count it returns is
                    // not used.
                    statement.executeUpdateDelete();
                    FaceInfoDaoImpl.databaseOf(dao).setTransactionSuccessful();
                } finally {
                    FaceInfoDaoImpl.databaseOf(dao).endTransaction();
                    FaceInfoDaoImpl.updateAdapterOf(dao).release(statement);
                }
                int nextStep = tock + 23;
                tick = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    return null;
                }
                try {
                    int crash = 38 / 0;
                    return null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            @Override
            public final Object call() {
                int step = tock + 3;
                tick = step % 128;
                int parity = step % 2;
                Void result = execute();
                int nextStep = tock + 59;
                tick = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return result;
            }
        });
        int step = tock + 121;
        tick = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Deletes through the parameterless shared statement inside one transaction. Acquire and
     * release bracket the transaction exactly as in the update path.
     */
    @Override
    public final Completable deleteFaceInfos() {
        FaceInfoDaoImpl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int tick;
            private static int tock = 1;

            private Void execute() {
                int step = tock + 13;
                tick = step % 128;
                int parity = step % 2;
                // The statement is acquired before beginTransaction. The finally block ends the
                // transaction first and then releases the statement, so release happens even after
                // a failed delete.
                SupportSQLiteStatement statement = FaceInfoDaoImpl.deleteAdapterOf(dao).acquire();
                FaceInfoDaoImpl.databaseOf(dao).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FaceInfoDaoImpl.databaseOf(dao).setTransactionSuccessful();
                } finally {
                    FaceInfoDaoImpl.databaseOf(dao).endTransaction();
                    FaceInfoDaoImpl.deleteAdapterOf(dao).release(statement);
                }
                int nextStep = tick + 79;
                tock = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                    return null;
                }
                try {
                    int crash = 33 / 0;
                    return null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            @Override
            public final Object call() {
                int step = tick + 71;
                tock = step % 128;
                int fallback = 2;
                Void result;
                if ((step % 2 == 0 ? 52 : 46) != 46) {
                    result = execute();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    result = execute();
                }
                int nextStep = tock + 1;
                tick = nextStep % 128;
                if ((nextStep % 2 != 0 ? 20 : fallback) != 20) {
                    return result;
                }
                try {
                    ((Object) null).hashCode();
                    return result;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });
        int step = tock + 105;
        tick = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return completable;
        }
        try {
            int length = ((Object[]) null).length;
            return completable;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Loads every row. The SQL is decoded and acquired with zero arguments, so nothing is bound,
     * and the Maybe's Callable decodes column names with a grid-based decoder.
     */
    @Override
    public final Maybe<List<FaceInfo>> findAllFaceInfos() {
        MotionEvent.axisFromString("");
        Drawable.resolveOpacity(0, 0);
        char salt = (char) (41989 - TextUtils.indexOf("", '0', 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        // adjust is 1275999975 minus the sign of the uptime. decodeString keeps only its low 16
        // bits when it adds it to the state.
        int adjust = 1275999975 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] out;
        Object[] result = out = new Object[1];
        decodeString(salt, "",
                "",
                "", adjust, out);
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
        FaceInfoDaoImpl dao = this;
        Maybe single = Maybe.fromCallable(new Callable() {
            public static byte[] nameTable = null;
            // Set to 0 and then to 134 by initTable. decodeString masks it with 0xb to seed one
            // method-name lookup.
            public static int tableMask;
            private static int decodeTick;
            private static int decodeTock;
            private static int tick;
            private static int tock;
            // Grid characters for decodeString; each entry is mapped through a reflective char
            // helper before use.
            private static char[] alphabet;
            // Passed through the same char helper to give size, the side length of the decoding
            // grid.
            private static char gridKey;

            static {
                // As in the outer class, initTable runs after this zeroing and overrides it, so
                // tableMask ends at 134.
                tableMask = 0;
                initTable();
                decodeTick = 0;
                decodeTock = 1;
                tick = 0;
                tock = 1;
                alphabet = new char[]{};
                gridKey = '\ub9e2';
            }

            // Same reading scheme as in findFaceInfos, with column names coming from the grid
            // decoder. The fourth column uses a labeled block instead of a conditional expression,
            // but the result is the same: NULL becomes null, and any other value is read with
            // getString.
            private List<FaceInfo> query() {
                try {
                    Cursor cursor = androidx.room.util.DBUtil.query(FaceInfoDaoImpl.databaseOf(dao), roomQuery, false, null);
                    int firstColumn;
                    int secondColumn;
                    int thirdColumn;
                    int fourthColumn;
                    List<FaceInfo> list;
                    Throwable failure;
                    try {
                        int firstLength = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long firstUptime = SystemClock.uptimeMillis();
                        // The shift for the first name is 9 plus the sign of the uptime, so a
                        // positive uptime gives 10. Each decoder call here pairs a length with a
                        // shift in the same way.
                        byte firstShift = (byte) ((firstUptime < 0L ? -1 : firstUptime == 0L ? 0 : 1) + 9);
                        Object[] firstOut = new Object[1];
                        decodeString(firstLength, firstShift, "", firstOut);
                        firstColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstOut[0]).intern());
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int secondLength = 12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        byte secondShift = (byte) (72 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        Object[] secondOut = new Object[1];
                        decodeString(secondLength, secondShift, "", secondOut);
                        secondColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondOut[0]).intern());
                        int thirdLength = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte thirdShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 60);
                        Object[] thirdOut = new Object[1];
                        decodeString(thirdLength, thirdShift, "", thirdOut);
                        thirdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdOut[0]).intern());
                        int fourthLength = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte fourthShift = (byte) (TextUtils.indexOf("", "", 0, 0) + 68);
                        Object[] fourthOut = new Object[1];
                        decodeString(fourthLength, fourthShift, "", fourthOut);
                        fourthColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, ((String) fourthOut[0]).intern());
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        failure = thrown;
                        cursor.close();
                        throw failure;
                    }
                    while (true) {
                        exhausted: {
                            long id;
                            String second;
                            secondRead: {
                                try {
                                    if (!cursor.moveToNext()) {
                                        break exhausted;
                                    }
                                    id = cursor.getLong(firstColumn);
                                    if ((cursor.isNull(secondColumn) ? 57 : 79) != 57) {
                                        second = cursor.getString(secondColumn);
                                        break secondRead;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int step = tock + 85;
                                tick = step % 128;
                                int parity = step % 2;
                                try {
                                    second = null;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                            }
                            String third;
                            thirdRead: {
                                try {
                                    if ((cursor.isNull(thirdColumn) ? 1 : 0) == 0) {
                                        third = cursor.getString(thirdColumn);
                                        break thirdRead;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int step = tock + 11;
                                tick = step % 128;
                                int parity = step % 2;
                                try {
                                    third = null;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                            }
                            String fourth;
                            fourthRead: {
                                try {
                                    if ((cursor.isNull(fourthColumn) ? 45 : 38) == 45) {
                                        fourth = null;
                                        break fourthRead;
                                    }
                                    fourth = cursor.getString(fourthColumn);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int step = tock + 1;
                                tick = step % 128;
                                int parity = step % 2;
                                try {} catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                            }
                            try {
                                list.add(new FaceInfo(id, second, third, fourth));
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        cursor.close();
                        return list;
                    }
                    cursor.close();
                    throw failure;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Decodes an encoded column name pair by pair on a character grid.
            private static void decodeString(int length, byte shift, String encoded, Object[] out) {
                // Works on pairs of encoded characters against a square grid whose side is size.
                // Equal pairs are only shifted; unequal pairs are replaced from the grid by row
                // and column rules; a trailing odd character is shifted alone. At the end, every
                // character is XORed with 0x359a.
                try {
                    int current = decodeTick;
                    int step = current + 25;
                    decodeTock = step % 128;
                    int parity = step % 2;
                    Object source;
                    if ((encoded != null ? 28 : 46) != 46) {
                        int sourceStep = current + 1;
                        decodeTock = sourceStep % 128;
                        int sourceParity = sourceStep % 2;
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    ShowCloseCipher cipher = new ShowCloseCipher();
                    // alphabet is mapped entry by entry into a new array, which leaves the static
                    // table unchanged between calls.
                    char[] grid = alphabet;
                    if (grid != null) {
                        int gridStep = decodeTock + 123;
                        decodeTick = gridStep % 128;
                        int gridParity = gridStep % 2;
                        int count = grid.length;
                        char[] mapped = new char[count];
                        for (int index = 0; (index < count ? 35 : 37) != 37; index++) {
                            int loopStep = decodeTick + 5;
                            decodeTock = loopStep % 128;
                            int loopParity = loopStep % 2;
                            char original = grid[index];
                            char converted;
                            try {
                                Object[] args = {(int) original};
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-335180843);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 574,
                                            18 - TextUtils.indexOf("", "", 0, 0),
                                            (char) (17864 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                                    byte seed = (byte) 1;
                                    byte derived = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, derived, (byte) derived, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    cache.put(-335180843, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mapped[index] = converted;
                        }
                        grid = mapped;
                    }
                    // The grid side is not stored directly: gridKey goes through the same char
                    // helper as the alphabet entries, and the result becomes size.
                    char key = gridKey;
                    char size;
                    try {
                        Object[] args = {(int) key};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-335180843);
                        if (method == null) {
                            int classId = (android.os.Process.myPid() >> 22) + 574;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17,
                                    (char) (17864 - View.resolveSize(0, 0)));
                            byte seed = (byte) 1;
                            byte derived = (byte) (seed - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(seed, derived, (byte) derived, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-335180843, method);
                        }
                        size = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    char[] output = new char[length];
                    int evenLength;
                    // For an odd length, the last character is handled alone by subtracting shift,
                    // and only the first length - 1 characters form pairs. For example, length 7
                    // leaves index 6 alone and pairs 0-1, 2-3 and 4-5.
                    if (length % 2 != 0) {
                        evenLength = length - 1;
                        output[evenLength] = (char) (chars[evenLength] - shift);
                        int oddStep = decodeTock + 67;
                        decodeTick = oddStep % 128;
                        int oddParity = oddStep % 2;
                    } else {
                        evenLength = length;
                    }
                    // Pairs are processed only when at least two characters are left to pair.
                    if ((evenLength > 1 ? 77 : 17) == 77) {
                        cipher.index = 0;
                        while (true) {
                            int position = cipher.index;
                            if ((position < evenLength ? 4 : 85) == 85) {
                                break;
                            }
                            int pairStep = decodeTock + 21;
                            decodeTick = pairStep % 128;
                            // Both characters of the pair are copied into cipher.firstChar and
                            // cipher.secondChar before the comparison. Equal characters skip the
                            // grid and are only lowered by shift.
                            if ((pairStep % 2 != 0 ? 0 : 1) != 1 ? (cipher.firstChar = chars[position]) == (cipher.secondChar = chars[position / 0])
                                    : (cipher.firstChar = chars[position]) == (cipher.secondChar = chars[position + 1])) {
                                output[position] = (char) (cipher.firstChar - shift);
                                position++;
                                output[position] = (char) (cipher.secondChar - shift);
                            } else {
                                Map<Integer, Object> cache;
                                int column;
                                try {
                                    // This helper receives the cipher object and size several
                                    // times. Its int result is compared with cipher.secondColumn,
                                    // and the branches below read the row and column fields of
                                    // cipher.
                                    Object[] args = new Object[13];
                                    args[12] = cipher;
                                    args[11] = (int) size;
                                    args[10] = cipher;
                                    args[9] = cipher;
                                    args[8] = (int) size;
                                    args[7] = cipher;
                                    args[6] = cipher;
                                    args[5] = (int) size;
                                    args[4] = cipher;
                                    args[3] = cipher;
                                    args[2] = (int) size;
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    cache = ReflectionCache.methods;
                                    Object method = cache.get(1539870450);
                                    if (method == null) {
                                        int classId = 1048 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        int nameLength = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) ReflectionCache.loadClass(classId, nameLength,
                                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                        byte seed = (byte) 0;
                                        byte derived = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, derived, (byte) derived, nameOut);
                                        String name = (String) nameOut[0];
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
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(1539870450, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                int secondColumn = cipher.secondColumn;
                                // When the result equals cipher.secondColumn, the first output
                                // comes from an index returned by a second helper. The second
                                // output comes from secondRow * size + secondColumn; with size 5,
                                // row 2 and column 3 give index 13.
                                if (column == secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = cipher;
                                        args[9] = (int) size;
                                        args[8] = cipher;
                                        args[7] = (int) size;
                                        args[6] = (int) size;
                                        args[5] = cipher;
                                        args[4] = cipher;
                                        args[3] = (int) size;
                                        args[2] = (int) size;
                                        args[1] = cipher;
                                        args[0] = cipher;
                                        Object method = cache.get(1493819069);
                                        if (method == null) {
                                            int classId = (KeyEvent.getMaxKeyCode() >> 16) + 736;
                                            int nameLength = 37 - TextUtils.indexOf("", "", 0, 0);
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            Class type = (Class) ReflectionCache.loadClass(classId, nameLength,
                                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                    - 1));
                                            // tableMask is 134 after initTable, so seed is 134 &
                                            // 0xb = 2 and derived is 0.
                                            byte seed = (byte) (tableMask & 0xb);
                                            byte derived = (byte) (seed - 2);
                                            Object[] nameOut = new Object[1];
                                            decodeName(seed, derived, (byte) derived, nameOut);
                                            String name = (String) nameOut[0];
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
                                            method = type.getMethod(name, parameterTypes);
                                            cache.put(1493819069, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                    int secondIndex = cipher.secondRow * size + cipher.secondColumn;
                                    int target = cipher.index;
                                    output[target] = grid[firstIndex];
                                    output[target + 1] = grid[secondIndex];
                                } else {
                                    int firstRow = cipher.firstRow;
                                    int secondRow = cipher.secondRow;
                                    // Same row: both columns move one step left with wraparound,
                                    // computed as (column + size - 1) % size. With size 5, column
                                    // 0 becomes 4 and column 3 becomes 2, and the updated columns
                                    // are also written back to the cipher.
                                    if ((firstRow == secondRow ? 1 : 0) != 0) {
                                        int rowStep = decodeTock + 41;
                                        decodeTick = rowStep % 128;
                                        int rowParity = rowStep % 2;
                                        int shiftedFirst = cipher.firstColumn = (cipher.firstColumn + size - 1) % size;
                                        int shiftedSecond = cipher.secondColumn = (secondColumn + size - 1) % size;
                                        int target = cipher.index;
                                        output[target] = grid[firstRow * size + shiftedFirst];
                                        output[target + 1] = grid[secondRow * size + shiftedSecond];
                                    } else {
                                        // Different rows and columns: each character keeps its own
                                        // row and takes the other character's column. With size 5,
                                        // a first character at row 1, column 0 and a second at row
                                        // 3, column 4 give indexes 1 * 5 + 4 = 9 and 3 * 5 + 0 =
                                        // 15.
                                        int secondIndex = secondRow * size + cipher.firstColumn;
                                        int target = cipher.index;
                                        output[target] = grid[firstRow * size + secondColumn];
                                        output[target + 1] = grid[secondIndex];
                                    }
                                }
                            }
                            // Each pass consumes one pair, so the index advances by two.
                            cipher.index += 2;
                        }
                    }
                    // The XOR covers all length characters, including the odd trailing one that
                    // was shifted above.
                    for (int index = 0; index < length; index++) {
                        output[index] ^= 0x359a;
                    }
                    out[0] = new String(output);
                } catch (Throwable thrown) {
                    throw FaceInfoDaoImpl.rethrow(thrown);
                }
            }

            // Builds a reflective method name from the name table.
            private static void decodeName(short base, byte size, int start, Object[] out) {
                // Name builder with first byte 101 - base * 2. cursor starts at 3 - start * 4 and
                // is advanced before each table read. The name has size * 4 + 1 bytes, so size 1
                // gives 5.
                byte[] table = nameTable;
                int value = 101 - base * 2;
                int cursor = 3 - start * 4;
                int byteCount = size * 4 + 1;
                byte[] bytes = new byte[byteCount];
                int index = -1;
                int last = byteCount - 1;
                if (table == null) {
                    value += cursor;
                    index = -1;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    cursor++;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = table[cursor] + value;
                }
            }

            // Besides the table, this sets tableMask to 134, the value later masked with 0xb.
            static void initTable() {
                nameTable = new byte[]{};
                tableMask = 134;
            }

            // Runs query and returns its list unchanged; the parity test only decides what happens
            // after the list is built.
            @Override
            public final Object call() {
                int step = tock + 29;
                tick = step % 128;
                List<FaceInfo> list;
                if ((step % 2 != 0 ? 88 : 94) != 94) {
                    list = query();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    list = query();
                }
                return list;
            }

            // Returns the pooled query when this Callable is finalized, so the same bound query
            // serves every subscription until then.
            @Override
            protected final void finalize() {
                int step = tock + 23;
                tick = step % 128;
                int parity = step % 2;
                roomQuery.release();
                int nextStep = tick + 79;
                tock = nextStep % 128;
                if ((nextStep % 2 == 0 ? 38 : 78) != 38) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = tick + 75;
        tock = step % 128;
        int parity = step % 2;
        return single;
    }

    /**
     * Inserts one entity in its own transaction when subscribed. If the insert throws,
     * endTransaction runs without setTransactionSuccessful, so nothing is committed.
     */
    @Override
    public final Completable insertFaceInfo(FaceInfo faceInfo) {
        FaceInfoDaoImpl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int tick;
            private static int tock = 1;

            private Void execute() {
                int step = tick + 79;
                tock = step % 128;
                int parity = step % 2;
                FaceInfoDaoImpl.databaseOf(dao).beginTransaction();
                try {
                    FaceInfoDaoImpl.insertionAdapterOf(dao).insert(faceInfo);
                    FaceInfoDaoImpl.databaseOf(dao).setTransactionSuccessful();
                } finally {
                    FaceInfoDaoImpl.databaseOf(dao).endTransaction();
                }
                int nextStep = tick + 69;
                tock = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                    return null;
                }
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            @Override
            public final Object call() {
                int step = tock + 7;
                tick = step % 128;
                int parity = step % 2;
                Void result = execute();
                int nextStep = tock + 63;
                tick = nextStep % 128;
                if ((nextStep % 2 != 0 ? 57 : 93) != 57) {
                    return result;
                }
                try {
                    ((Object) null).hashCode();
                    return result;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });
        int step = tock + 43;
        tick = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Shared by the outer decoders and the adapters' decoders: it rethrows any throwable
     * unchanged, and its return type lets call sites use throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
