/*
 * Wraps a file written from an HTTP response body. createFromSource names the file from a caller's
 * base name plus a suffix produced by decodeString, copies the body into the given folder and
 * returns the wrapper, or null if the copy fails. decodeString builds text of a requested length
 * from charTable by running each character through three static helpers found by reflection and
 * cached in ReflectionCache.methodCache. decodeBytes builds those helpers' method names from
 * decodeTable. The static tables and decodeKey are shared by every call and are set in the static
 * initialiser before any method runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.IndexCounter;
import com.guard.runtime.reflect.ReflectionCache;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Map;

public final class CachedFile {
    /**
     * decodeBytes reads this array on every call, and it is public and mutable, so replacing it
     * changes every name decoded afterwards.
     */
    public static byte[] decodeTable;
    private static int opIndex;
    private static int opMode;
    private static int opSeed;
    private static char[] charTable;
    private static long decodeKey;
    /**
     * The only instance state. The constructor is private, so instances come only from
     * createFromSource and always wrap a file that was fully copied.
     */
    private File cacheFile;

    private CachedFile(File file) {
        this.cacheFile = file;
    }

    /**
     * The folder argument is the parent directory, and baseName is the start of the file name. A
     * null result means the copy failed, so callers must check for null before calling getFile.
     */
    public static CachedFile createFromSource(ResponseBody responseBody, String baseName, File file) {
        StringBuilder builder = new StringBuilder().append(baseName);
        char seed = (char) (android.os.Process.getGidForName("") + 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Length and offset each start from a fixed base (14 and 32) and are moved by the sign,
        // -1, 0 or 1, of a platform value.
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 32;
        Object[] objArr = new Object[1];
        decodeString(seed, length, offset, objArr);
        // The file name is baseName followed by the decoded suffix; intern() returns the canonical
        // String instance for that text.
        String name = builder.append(((String) objArr[0]).intern()).toString();
        File file2 = new File(file, name);
        // FileOutputStream truncates an existing file, so a file of the same name in the folder is
        // overwritten.
        if (!copyStreamToFile(responseBody, file2)) {
            return null;
        }
        CachedFile cachedFile = new CachedFile(file2);
        int i = opMode + 125;
        opSeed = i % 128;
        int i2 = i % 2;
        return cachedFile;
    }

    // Decodes a string from charTable through reflectively resolved helper methods
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        // Works in two passes over the same IndexCounter. The first fills values with one mixed
        // long per output character, and the second narrows each long to a char. Any failure is
        // rethrown unchecked through rethrow.
        try {
            IndexCounter counter = new IndexCounter();
            long[] values = new long[length];
            counter.position = 0;
            while (true) {
                int position = counter.position;
                // This condition holds while position < length, so the first pass runs once per
                // output character.
                if ((position < length ? 0 : 1) != 1) {
                    // The input characters are read from charTable, starting at offset, so offset
                    // + length must not exceed the table's length or this throws
                    // ArrayIndexOutOfBoundsException.
                    char c1 = charTable[offset + position];
                    Map<Integer, Object> cache;
                    long value;
                    try {
                        Object[] args = {(int) c1};
                        cache = ReflectionCache.methodCache;
                        // Each helper method is resolved only on its first use and kept in the
                        // shared cache under a fixed int key; later calls and later characters
                        // skip the reflection lookup.
                        Object method = cache.get(-133930281);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass(984 - TextUtils.getCapsMode("", 0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 46,
                                    (char) (13181 - ImageFormat.getBitsPerPixel(0)));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 - 1), nameOut);
                            method = clazz.getMethod((String) nameOut[0], int.class);
                            cache.put(-133930281, method);
                        }
                        // The method is static, so it is invoked with a null receiver; its boxed
                        // Long result is unboxed here.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // failure; other reflection errors are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second helper combines the character's value, its position, the shared
                    // decodeKey and the caller's seed; the same input therefore gives a different
                    // output at each position or seed.
                    long currentPosition = counter.position;
                    long key = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = currentPosition;
                        args[0] = value;
                        Object method = cache.get(-606456589);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() >> 16) + 1342,
                                    TextUtils.indexOf("", '0', 0, 0) + 39, (char) (37153 - Color.red(0)));
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = clazz.getMethod("", types);
                            cache.put(-606456589, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    values[position] = mixed;
                    // Advances counter.position
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = cache.get(-1614599003);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1048,
                                    18 - TextUtils.indexOf("", '0'), (char) (android.os.Process.myTid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b1, (byte) b1, nameOut);
                            method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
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
                // Second pass: the counter is reset to 0 and the same helper advances it again.
                char[] cArr = new char[length];
                counter.position = 0;
                while (true) {
                    int position1 = counter.position;
                    if (position1 < length) {
                        int i2 = opIndex + 69;
                        int i3 = i2 % 128;
                        int i4 = i2 % 2;
                        // The cast to char keeps only the low 16 bits of each mixed long.
                        cArr[position1] = (char) (int) values[position1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1614599003);
                            if (method == null) {
                                Class clazz = (Class) ReflectionCache.resolveClass(1048 - (KeyEvent.getMaxKeyCode() >> 16),
                                        19 - View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                decodeBytes(b, b1, (byte) b1, nameOut);
                                method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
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
                        int i5 = opIndex + 9;
                        int i6 = i5 % 128;
                        int i7 = i5 % 2;
                        continue;
                    }
                    // The result goes back through out[0] rather than a return value, so callers
                    // pass a one-element array and cast its entry.
                    String s = new String(cArr);
                    int i2 = opIndex + 119;
                    int i3 = i2 % 128;
                    int i4 = i2 % 2;
                    out[0] = s;
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from decodeTable, starting at the given offset
    private static void decodeBytes(short count, byte base, int offset, Object[] out) {
        // The output has count * 3 + 1 bytes. The first byte is 104 - 6 * base, and each later
        // byte adds the next table entry to the running value, starting at table index offset * 3
        // + 4. Example: count 2 gives 7 bytes, the start value followed by six running sums.
        int i1 = 104 - base * 6;
        int i2 = count * 3 + 1;
        byte[] table = decodeTable;
        int i3 = offset * 3 + 4;
        byte[] bArr2 = new byte[i2];
        int i4 = i2 - 1;
        int i5;
        if (table == null) {
            i1 += i3++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            // The byte is written before the end check, so exactly i2 bytes are filled. With count
            // 0, the loop returns after one byte and never reads the table.
            bArr2[i5] = (byte) i1;
            if (i5 == i4) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
                // the char (b & 0xff).
                out[0] = new String(bArr2, 0);
                return;
            }
            byte b1 = table[i3];
            i5++;
            i3++;
            i1 = b1 + i1;
        }
    }

    private static boolean copyStreamToFile(ResponseBody responseBody, File file) {
        try {
            InputStream inputStream = null;
            OutputStream fileOutputStream = null;
            try {
                // Copies in 4 KB chunks until read() returns -1, then flushes before the streams
                // are closed.
                byte[] bArr = new byte[4096];
                inputStream = responseBody.byteStream();
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    int i = opSeed + 85;
                    opMode = i % 128;
                    int i2 = i % 2;
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                // An I/O failure closes both streams and reports the copy as failed
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // If the FileOutputStream constructor failed, only the input stream was
                    // opened, and the copy is reported as failed.
                    if (fileOutputStream == null) {
                        return false;
                    }
                    int i3 = opMode + 29;
                    opSeed = i3 % 128;
                    int i4 = i3 % 2;
                    fileOutputStream.close();
                } catch (IOException e2) {
                    return false;
                }
                return false;
            } catch (Throwable th) {
                // Any non-I/O failure closes whatever was opened and is then rethrown. An
                // IOException raised during that closing turns the result into false instead.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream != null) {
                        int i3 = opMode + 61;
                        opSeed = i3 % 128;
                        int i4 = i3 % 2;
                        fileOutputStream.close();
                        if (i4 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                } catch (IOException e) {
                    return false;
                }
                throw th;
            }
            // On success both streams are closed here, and a failing close still reports false, so
            // true means the data was written and the file closed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                fileOutputStream.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the table decodeBytes reads; the static initialiser calls this before anything else.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
    }

    public final File getFile() {
        int i = opSeed + 55;
        opMode = i % 128;
        File cacheFile = this.cacheFile;
        if (i % 2 != 0) {
            int i1 = 86 / 0;
        }
        return cacheFile;
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave a method without a throws
     * clause and without wrapping. Its RuntimeException return type lets call sites write throw
     * rethrow(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        float length = PointF.length(0.0F, 0.0F);
        char seed = (char) (18279 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        int i = TextUtils.getOffsetBefore("", 0) + 32;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(seed, i, offset, objArr);
        // The result is a decoded prefix, then the file path, then the characters ' and }.
        String s = sb.append(((String) objArr[0]).intern()).append(this.cacheFile).append('\'').append('}').toString();
        int i2 = opMode + 99;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    static {
        // The JVM runs this block once, before any static method or constructor, so decodeString
        // and decodeBytes always find charTable, decodeTable and decodeKey assigned.
        initDecodeTable();
        opIndex = 0;
        opMode = 0;
        opSeed = 1;
        charTable = new char[]{};
        decodeKey = 3477970988542576306L;
    }

}
