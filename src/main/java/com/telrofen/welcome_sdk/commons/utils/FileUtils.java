/*
 * File helpers for an Android SDK: writing a byte array to a file, copying files through
 * FileChannel, extracting a raw resource into a directory when it is absent, deleting, checking
 * the external storage state, saving an InputStream through a temporary file with per-chunk
 * progress, reading a stream fully and building a time-based token. The log texts, the
 * storage-state value, the temporary suffix and the token's fixed parts are built at run time by
 * decodeString and decodeText. Those two call helper methods found by reflection and cache them in
 * ReflectionCache.cache under fixed integer keys, and buildLiteral supplies the method names. The
 * two static blocks run in textual order, so byteTable is assigned before the key fields.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decode.DecodeConfig;
import com.runtime.decode.DecodeState;
import com.runtime.decode.cache.ReflectionCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.Map;
import timber.log.Timber;

/**
 * Every member is static. The key fields and tables below are written only by the static blocks
 * and read only by the private builders at the end.
 */
public final class FileUtils {
    /**
     * Delta table read by buildLiteral. It is public and mutable, and initByteTable replaces it
     * with a new array on each call.
     */
    public static byte[] byteTable;

    /**
     * Callback for saveStream. It receives the size of each chunk just written to the temporary
     * file, not a running total.
     */
    public interface ProgressListener
    {
        void onBytesCopied(final long bytes);
    }

    static{
        // Runs before the second static block, so byteTable is assigned before the key fields.
        initByteTable();
    }

    /**
     * Assigned in the second static block. decodeString reads keyInt, keyChar and keyLong.
     * decodeText passes keyIntB to its length helper, uses keyIntA both as a helper argument and
     * as an index offset, and passes keyIntC to its first-character helper.
     */
    private static int keyInt, keyIntA, keyIntB, keyIntC;
    private static long keyLong;
    private static char keyChar;
    /**
     * decodeText reads from encodedBytes whenever it is non-null and falls back to encodedShorts
     * otherwise.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;

    static void initByteTable() {
        byteTable = new byte[]{};
    }

    /**
     * Only builds a path object: nothing is created and no existence check is made.
     */
    public static File buildFile(final File dir, final String name) {
        return new File(dir, name);
    }

    /**
     * Any existing file is removed first, then the whole array is written in one call. Open and
     * write errors are logged, not thrown, and the same File is returned either way, so callers
     * must check the file itself.
     */
    public static File writeBytesToFile(final byte[] bytes, final File outFile) {
        if (outFile.exists()) {
            outFile.delete();
        }

        try {
            final OutputStream fos = new FileOutputStream(outFile.getPath());
            fos.write(bytes);
            fos.close();
        } catch (final FileNotFoundException e) {
            Timber.log(Log.ERROR, e);
        } catch (final IOException e2) {
            Timber.log(Log.ERROR, e2);
        }
        return outFile;
    }

    /**
     * Moves the data with a single transferTo from offset 0 for the source's size. The finally
     * block flushes and closes the output before the input. Only an IOException gives false; it is
     * logged and not rethrown.
     */
    private static boolean copyFile(final File sourceFile, final File destFile) {
        try {
            final FileInputStream inStream = new FileInputStream(sourceFile);
            final FileOutputStream outStream = new FileOutputStream(destFile);
            try {
                final FileChannel inChannel = inStream.getChannel();
                final FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0L, inChannel.size(), outChannel);
            }
            finally {
                outStream.flush();
                outStream.close();
                inStream.close();
            }
        }
        catch (IOException e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    /**
     * Copies the raw resource resId to defDirectory/outFileName when that file is missing or
     * forceReplace is set, and otherwise leaves it untouched. The File is returned in both cases,
     * including when the copy failed, because copyRawResource logs its errors instead of reporting
     * them.
     */
    public static File extractResIfNotExist(final Application app, final File defDirectory, final String outFileName, final int resId, final boolean forceReplace) {
        final File defaultFile = new File(defDirectory, outFileName);
        final String trainedDataPath = defaultFile.getPath();
        if (!defaultFile.exists() || forceReplace) {
            // The seed and offset come from framework calls and go with fixed strings into
            // decodeString. The result becomes the Timber format for the extraction log.
            final char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 55602);
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The nested ternary is the sign (-1, 0 or 1) of the packed position, so offset is -1
            // minus that sign. For example, a negative packed value gives -1 - (-1) = 0.
            final int offset = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            final Object[] decoded = new Object[1];
            decodeString(seed, "", "", "\0\0\0\0", offset, decoded);
            // outFileName is the format argument for the decoded pattern.
            Timber.d(((String) decoded[0]).intern(), outFileName);
            copyRawResource(app, resId, trainedDataPath);
        }
        return defaultFile;
    }

    /** {@link #extractResIfNotExist} under the name the model loaders call. */
    public static File extractResourceIfMissing(final Application app, final File defDirectory, final String outFileName, final int resId, final boolean forceReplace) {
        return extractResIfNotExist(app, defDirectory, outFileName, resId, forceReplace);
    }

    /** {@link #fileDelete} under the name the model loaders call. */
    public static boolean deleteFile(final File defDirectory, final String outFileName) {
        return fileDelete(defDirectory, outFileName);
    }

    /** {@link #checkExternalStorageRW} under the names the model loaders call. */
    public static boolean isExternalStorageReady() {
        return checkExternalStorageRW();
    }

    public static boolean isExternalStorageEnabled() {
        return checkExternalStorageRW();
    }

    /** {@link #buildFile} under the name the screens call. */
    public static File resolveFile(final File dir, final String name) {
        return buildFile(dir, name);
    }

    /**
     * openRawResource runs before the try, so a Resources.NotFoundException for an unknown resId
     * reaches the caller instead of being logged. Data is copied in 1024-byte chunks. In finally
     * the input is closed before the output, and a close failure is only logged.
     */
    private static void copyRawResource(final Context app, final int resId, final String outPath) {
        final InputStream is = app.getResources().openRawResource(resId);
        OutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            final byte[] buf = new byte[1024];
            int len;
            // The test is > 0, not != -1. With a non-empty buffer read returns at least one byte
            // or -1, so both stop at end of stream.
            while ((len = is.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        catch (Exception e) {
            Timber.e(e);
            // A partial file would pass for the resource; without it the next call extracts again.
            new File(outPath).delete();
        }
        finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            }
            catch (IOException e2) {
                Timber.e(e2);
            }
        }
    }

    /**
     * False covers both an absent file and a failed delete, so a caller cannot tell the two apart
     * from the result.
     */
    public static boolean fileDelete(final File defDirectory, final String outFileName) {
        final File defaultFile = new File(defDirectory, outFileName);
        if (defaultFile.exists()) {
            return defaultFile.delete();
        }
        return false;
    }

    /**
     * True only when Environment.getExternalStorageState() equals the string built by decodeString
     * exactly, including case.
     */
    public static boolean checkExternalStorageRW() {
        final String state = Environment.getExternalStorageState();
        final char seed = (char) Color.red(0);
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The ternary is the sign of the key timeout, added to the fixed constant to form the
        // decodeString offset.
        final int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 410103994;
        final Object[] decoded = new Object[1];
        decodeString(seed, "", "", "\0\0\0\0", offset, decoded);
        return ((String) decoded[0]).intern().equals(state);
    }

    /**
     * Writes is to a temporary file in directoryPath, then copies it to directoryPath/fileName and
     * deletes the temporary file in every outcome. The method takes ownership of is and closes it.
     * listener must be non-null when the stream has data, because it is called once per chunk. An
     * empty stream produces no listener calls and an empty target file.
     */
    public static boolean saveStream(final String fileName, final String directoryPath, final InputStream is, final ProgressListener listener) {
        final StringBuilder sb = new StringBuilder();
        final Object[] prefix = new Object[1];
        decodeText((byte) (51 - TextUtils.indexOf("", '0')), 207356311 - (byte) KeyEvent.getModifierMetaStateMask(),
                (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) - 27,
                -145282604 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), prefix);
        // The debug line is built as decoded prefix, fileName, decoded separator, then
        // directoryPath.
        sb.append(((String) prefix[0]).intern()).append(fileName);
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final Object[] separator = new Object[1];
        decodeText((byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 113),
                Color.red(0) + 207356261, (short) Color.argb(0, 0, 0, 0), TextUtils.lastIndexOf("", '0') - 43,
                TextUtils.lastIndexOf("", '0') - 145282582, separator);
        Timber.d(sb.append(((String) separator[0]).intern()).append(directoryPath).toString());
        final File targetFile = new File(directoryPath, fileName);
        final long uptimeMillis = SystemClock.uptimeMillis();
        final Object[] tempSuffix = new Object[1];
        // Only the sign of the uptime enters the offset, so the suffix does not change from call
        // to call as uptime grows.
        decodeString((char) (KeyEvent.normalizeMetaState(0) + 1461), "", "", "\0\0\0\0",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 978556316, tempSuffix);
        // the stream is first written to a temporary file next to the target, then copied over
        final File tempFile = new File(directoryPath, fileName + ((String) tempSuffix[0]).intern());
        // Starts as null so the finally block closes fos only if the temporary file was actually
        // opened.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            final byte[] buffer = new byte[1024];
            int l;
            // Reads up to 1024 bytes per pass. For example, a 2500-byte stream may come as 1024,
            // 1024 and 452, and each amount is logged and reported as is.
            while ((l = is.read(buffer)) != -1) {
                fos.write(buffer, 0, l);
                // Each chunk gets its own debug line of decoded prefix, chunk length and decoded
                // suffix, rebuilt on every pass.
                final StringBuilder progress = new StringBuilder();
                final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                final Object[] readPrefix = new Object[1];
                decodeText((byte) (73 - View.resolveSize(0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 207356297,
                        (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (android.os.Process.myTid() >> 22) - 31, -145282579 - View.MeasureSpec.makeMeasureSpec(0, 0), readPrefix);
                progress.append(((String) readPrefix[0]).intern()).append(l);
                final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                final float pointLength = PointF.length(0.0F, 0.0F);
                final Object[] readSuffix = new Object[1];
                decodeText((byte) (17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 207356239,
                        (short) (KeyEvent.getMaxKeyCode() >> 16), ExpandableListView.getPackedPositionChild(0L) - 47,
                        -145282562 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), readSuffix);
                Timber.d(progress.append(((String) readSuffix[0]).intern()).toString());
                listener.onBytesCopied(l);
            }
            // The copy runs while fos is still open. Everything written so far has already reached
            // the file through write, and FileOutputStream has no buffer of its own.
            if (!copyFile(tempFile, targetFile)) {
                // Removes a partly copied target so a failed save does not leave a truncated file
                // under the final name.
                targetFile.delete();
                return false;
            }
        }
        catch (IOException ex) {
            final StringBuilder message = new StringBuilder();
            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            final Object[] errorPrefix = new Object[1];
            decodeText((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40),
                    View.MeasureSpec.getSize(0) + 207356296,
                    (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    -27 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getJumpTapTimeout() >> 16) - 145282562, errorPrefix);
            Timber.e(message.append(((String) errorPrefix[0]).intern()).append(ex).toString());
            return false;
        }
        finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                // The caller's stream is closed here on success, failure and exception alike.
                is.close();
            }
            catch (IOException e) {
                Timber.e(e);
            }
            // Runs after the streams are closed, on every path, so the temporary file never
            // outlives the call.
            tempFile.delete();
        }
        // Reached only when the copy to targetFile succeeded.
        return true;
    }

    /**
     * A null stream gives null rather than an exception. The stream is read to end of stream in
     * 1024-byte chunks but not closed, and read errors propagate to the caller.
     */
    public static byte[] readAllBytes(final InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        return baos.toByteArray();
    }

    /**
     * The token is a decoded prefix, the current epoch milliseconds divided by 10000, then a
     * decoded suffix. For example, 123456789 ms gives 12345, so calls within the same ten-second
     * window share the middle part.
     */
    public static String buildTimeToken() {
        final StringBuilder sb = new StringBuilder();
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final Object[] prefix = new Object[1];
        decodeText((byte) (View.MeasureSpec.getSize(0) - 96),
                207356303 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (short) (ViewConfiguration.getTapTimeout() >> 16), Color.red(0) - 44,
                -145282611 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), prefix);
        sb.append(((String) prefix[0]).intern()).append(new Date().getTime() / 10000L);
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        final float pointLength = PointF.length(0.0F, 0.0F);
        final Object[] suffix = new Object[1];
        decodeText((byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36),
                207356275 - TextUtils.getCapsMode("", 0, 0),
                (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                -43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                -145282608 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), suffix);
        return sb.append(((String) suffix[0]).intern()).toString();
    }

    static {
        keyInt = 120914366;
        keyChar = '\u997a';
        keyLong = 5279885296609329598L;
        keyIntA = -1549281036;
        keyIntB = -1425076495;
        keyIntC = 1487728763;
        encodedBytes = new byte[] {};
    }

    // Decodes an obfuscated string; the mixing steps are looked up reflectively and cached.
    private static void decodeString(final char seed, final String keyText, final String dataText, final String stateText, final int offset, final Object[] out) {
        try {
            final char[] stateChars = stateText != null ? stateText.toCharArray() : null;
            final char[] dataChars = dataText != null ? dataText.toCharArray() : null;
            final char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            final DecodeConfig decodeConfig = new DecodeConfig();
            // key and state are the working arrays that the loop rewrites, so later characters
            // depend on earlier steps.
            final int keyLength = keyChars.length;
            final char[] key = new char[keyLength];
            final int stateLength = stateChars.length;
            final char[] state = new char[stateLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(stateChars, 0, state, 0, stateLength);
            key[0] ^= seed;
            state[2] += (char) offset;
            final int length = dataChars.length;
            final char[] z = new char[length];
            // decodeConfig.index is the loop counter, and decodeConfig is passed to three helpers,
            // so they see the current position.
            decodeConfig.index = 0;
            while (decodeConfig.index < length) {
                Map<Integer, Object> cache;
                int first;
                try {
                    final Object[] args = {decodeConfig};
                    cache = ReflectionCache.cache;
                    // Each helper is resolved on first use and stored under its own key. Later
                    // iterations and calls skip the class and method lookup.
                    Object method = cache.get(1778797213);
                    if (method == null) {
                        final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        final float pointLength = PointF.length(0.0F, 0.0F);
                        final Class<?> owner = (Class<?>) ReflectionCache.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1251,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        final byte n = (byte) 0;
                        final Object[] name = new Object[1];
                        buildLiteral(n, (byte) (n | 0xa), n, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(1778797213, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    final Object[] args = {decodeConfig};
                    Object method = cache.get(319711181);
                    if (method == null) {
                        final Class<?> owner = (Class<?>) ReflectionCache.resolveClass(1215 - (ViewConfiguration.getEdgeSlop() >> 16),
                                TextUtils.indexOf("", '0') + 20, (char) (ViewConfiguration.getTapTimeout() >> 16));
                        final byte n = (byte) 0;
                        final byte n2 = (byte) byteTable[0];
                        final Object[] name = new Object[1];
                        buildLiteral(n, n2, n, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(319711181, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 cycles through the first four key characters. For example, index 5
                // uses key[1].
                final int product = key[decodeConfig.index % 4] * 32718;
                final char stateChar = state[first];
                try {
                    final Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = product;
                    args[0] = decodeConfig;
                    Object method = cache.get(1851941350);
                    if (method == null) {
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final Class<?> owner = (Class<?>) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 447,
                                25 - TextUtils.getOffsetAfter("", 0), (char) (ViewConfiguration.getTouchSlop() >> 8));
                        final byte n = (byte) 0;
                        final Object[] name = new Object[1];
                        buildLiteral(n, (byte) (n | 0xb), n, name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final int secondProduct = key[second] * 32718;
                final char firstStateChar = state[first];
                char mixed;
                try {
                    final Object[] args = new Object[2];
                    args[1] = (int) firstStateChar;
                    args[0] = secondProduct;
                    Object method = cache.get(1023029907);
                    if (method == null) {
                        final int classIndex = (android.os.Process.myTid() >> 22) + 965;
                        final int classLength = Color.red(0) + 19;
                        final float maxVolume = AudioTrack.getMaxVolume();
                        final Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classIndex, classLength,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 46193));
                        final byte n = (byte) 0;
                        final Object[] name = new Object[1];
                        buildLiteral(n, (byte) (n | 0xd), n, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        cache.put(1023029907, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back at position second makes the next iteration's state and key depend
                // on this step.
                state[second] = mixed;
                key[second] = decodeConfig.value;
                final int index = decodeConfig.index;
                final char dataChar = dataChars[index];
                // The fixed long constant is XORed with keyLong, keyInt and keyChar before they
                // combine with the data character. Casting to char keeps the low 16 bits.
                final long combined = key[second] ^ dataChar ^ (FileUtils.keyLong ^ 0x4945ebb4073501beL);
                z[index] = (char) (int) ((int) (FileUtils.keyInt ^ 0x4945ebb4073501beL) ^ combined
                        ^ (char) (int) (FileUtils.keyChar ^ 0x4945ebb4073501beL));
                decodeConfig.index = index + 1;
            }
            out[0] = new String(z);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler,
            // and the original throwable reaches the caller unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the encoded byte or short tables.
    private static void decodeText(final byte mask, final int offset, final short shift, final int lengthIndex, final int startIndex, final Object[] out) {
        try {
            final DecodeState decodeState = new DecodeState();
            final StringBuilder sb = new StringBuilder();
            final int lengthKey = FileUtils.keyIntB;
            int length;
            try {
                final Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lengthIndex;
                final Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-1340065474);
                if (method == null) {
                    final int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 825;
                    final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    final Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classIndex,
                            49 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 35585));
                    final byte n = (byte) 0;
                    final Object[] name = new Object[1];
                    buildLiteral(n, n, n, name);
                    method = owner.getMethod((String) name[0], int.class, int.class);
                    cache.put(-1340065474, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Apart from choosing the table lookup, this flag shifts the starting read position
            // one place higher further down.
            final boolean lengthMissing = length == -1;
            if (lengthMissing) {
                // The byte table is used whenever encodedBytes exists, and the short table only
                // when it is null.
                byte[] bytes = FileUtils.encodedBytes;
                if (bytes != null) {
                    final int count = bytes.length;
                    final byte[] orig = new byte[count];
                    for (int i4 = 0; i4 < count; i4++) {
                        final byte encoded = bytes[i4];
                        byte value;
                        try {
                            final Object[] args = {(int) encoded};
                            final Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(931066196);
                            if (method == null) {
                                final Class<?> owner = (Class<?>) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0) + 228,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 37,
                                        (char) (30920 - (ViewConfiguration.getEdgeSlop() >> 16)));
                                final byte n = (byte) 0;
                                final byte n2 = (byte) (n + 1);
                                final Object[] name = new Object[1];
                                buildLiteral(n, n2, (byte) (n2 - 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(931066196, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        orig[i4] = value;
                    }
                    bytes = orig;
                }
                if (bytes != null) {
                    final byte[] array2 = FileUtils.encodedBytes;
                    final int startKey = FileUtils.keyIntA;
                    int index;
                    try {
                        final Object[] args = new Object[2];
                        args[1] = startKey;
                        args[0] = startIndex;
                        final Map<Integer, Object> cache = ReflectionCache.cache;
                        // The same cache key as the length lookup above, so whichever call
                        // resolves it first is shared by both.
                        Object method = cache.get(-1340065474);
                        if (method == null) {
                            final Class<?> owner = (Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 826,
                                    48 - View.combineMeasuredStates(0, 0), (char) (35585 - Color.argb(0, 0, 0, 0)));
                            final byte n = (byte) 0;
                            final Object[] name = new Object[1];
                            buildLiteral(n, n, n, name);
                            method = owner.getMethod((String) name[0], int.class, int.class);
                            cache.put(-1340065474, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The stored byte is XORed with the constant and added to keyIntB's masked
                    // value, then narrowed to byte. Lengths are therefore limited to -128..127,
                    // and anything up to 0 skips the character loop.
                    length = (byte) ((byte) (int) (array2[index] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (FileUtils.keyIntB ^ 0x25b44a50ab0f0ec0L));
                }
                else {
                    // The short-table path indexes directly with startIndex plus the masked
                    // keyIntA and yields a short-range length.
                    length = (short) ((short) (int) (FileUtils.encodedShorts[startIndex + (int) (FileUtils.keyIntA ^ 0x25b44a50ab0f0ec0L)] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (FileUtils.keyIntB ^ 0x25b44a50ab0f0ec0L));
                }
            }
            if (length > 0) {
                // The table is read from the last character's slot downwards. For example, with
                // length 5 and the length lookup not missing, position is startIndex + 3 plus the
                // masked keyIntA, and the loop reads that slot and the three below it.
                final int position = startIndex + length - 2 + (int) (FileUtils.keyIntA ^ 0x25b44a50ab0f0ec0L);
                decodeState.position = position + (lengthMissing ? 1 : 0);
                final int firstKey = FileUtils.keyIntC;
                Object target;
                try {
                    final Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = firstKey;
                    args[1] = offset;
                    args[0] = decodeState;
                    final Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(54129100);
                    if (method == null) {
                        final Class<?> owner = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 1576,
                                KeyEvent.normalizeMetaState(0) + 43, (char) TextUtils.getTrimmedLength(""));
                        method = owner.getMethod("", Object.class, int.class, int.class, Object.class);
                        cache.put(54129100, method);
                    }
                    // The helper receives sb, and its return value is cast to StringBuilder. The
                    // first character, decodeState.current, is appended to that returned builder.
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(decodeState.current);
                decodeState.previous = decodeState.current;
                byte[] bytes = FileUtils.encodedBytes;
                if (bytes != null) {
                    final int count = bytes.length;
                    final byte[] replace = new byte[count];
                    for (int i6 = 0; i6 < count; i6++) {
                        replace[i6] = (byte) (int) (bytes[i6] ^ 0x25b44a50ab0f0ec0L);
                    }
                    bytes = replace;
                }
                // useBytes depends only on whether encodedBytes is non-null, and the loop reads
                // the original table entries.
                final boolean useBytes = bytes != null;
                decodeState.count = 1;
                // count starts at 1 because the first character is already appended, so exactly
                // length - 1 entries are read.
                while (decodeState.count < length) {
                    if (useBytes) {
                        final byte value = (byte) (int) (FileUtils.encodedBytes[decodeState.position--] ^ 0x25b44a50ab0f0ec0L);
                        // Each entry is a difference from the previous character. For example, a
                        // previous 97 and ((value + shift) ^ mask) = 2 give 99. Casting to char
                        // wraps at 16 bits.
                        decodeState.current = (char) (decodeState.previous + ((byte) (value + shift) ^ mask));
                    }
                    else {
                        final short value = (short) (int) (FileUtils.encodedShorts[decodeState.position--] ^ 0x25b44a50ab0f0ec0L);
                        decodeState.current = (char) (decodeState.previous + ((short) (value + shift) ^ mask));
                    }
                    sb.append(decodeState.current);
                    decodeState.previous = decodeState.current;
                    decodeState.count++;
                }
            }
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short literal (such as a method name) from the byte table.
    private static void buildLiteral(final short start, final short base, final short tableOffset, final Object[] out) {
        int current = base + 105;
        int index = 4 - tableOffset * 3;
        final int length = 1 - start * 4;
        final byte[] table = FileUtils.byteTable;
        final byte[] bytes = new byte[length];
        final int last = length - 1;
        int position;
        if (table == null) {
            index++;
            position = 0;
            current = -last + current;
        }
        else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            final int next = position + 1;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte to a char in 0..255 with no charset.
                out[0] = new String(bytes, 0);
                return;
            }
            final byte delta = table[index];
            index++;
            position = next;
            current = -delta + current;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes through without a
        // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
