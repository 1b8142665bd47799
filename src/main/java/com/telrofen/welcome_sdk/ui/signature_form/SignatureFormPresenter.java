/*
 * Handles submission of a drawn signature. submitSignature shows a loading state, then on an io
 * thread writes the view's bitmap into a file at the repository's back-image location and delivers
 * a SignatureFormResult on the main thread. In offline mode the bitmap is saved as drawn and
 * reported as success with no upload. Otherwise transparent pixels are filled with opaque colour
 * before saving, the file is uploaded through the repository, and byte progress reaches the view
 * as a percentage. File names come from decode at runtime, which reads the static tables set in
 * the class initializer.
 */
package com.telrofen.welcome_sdk.ui.signature_form;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.decoder.CharState;
import com.strings.decoder.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.api.ProgressSink;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SignatureFormResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

public class SignatureFormPresenter {
    /**
     * Key bytes read by decodeMethodName; initKeys assigns them from the static initializer.
     */
    public static byte[] encodedNames = null;
    /**
     * Substitution grid read by decode, stored row by row with size columns; each char is remapped
     * through a reflected call before use.
     */
    private static char[] cipherTable;
    /**
     * Raw value that decode passes through the same reflected call to get size, the grid's column
     * count.
     */
    private static char cipherWidth;
    private final WelcomeDataRepository repository;
    /**
     * Taken from the base presenter, not created here, so the lifetime of subscriptions added by
     * submitSignature follows that owner's handling of this container.
     */
    private final CompositeDisposable subscriptions;
    private final SignatureFormView view;

    static {
        // initKeys runs before cipherTable and cipherWidth are assigned, but all three are only
        // read later by decode and decodeMethodName, so they are set before any save runs.
        initKeys();
        cipherTable = new char[]{};
        cipherWidth = '\ub9e2';
    }

    /**
     * Repository and subscription container come from the base presenter; every result and
     * progress callback goes to the given view.
     */
    public SignatureFormPresenter(final com.telrofen.welcome_sdk.ui.signature_form.base.SignatureFormPresenter signatureFormPresenter, final SignatureFormView view) {
        this.repository = signatureFormPresenter.getRepository();
        this.subscriptions = signatureFormPresenter.getSubscriptions();
        this.view = view;
    }

    /**
     * Offline success result: the path of the saved file and no error.
     */
    private static SignatureFormResult createResult(final File file) {
        return new SignatureFormResult(ResultCode.SUCCESS, null, file.getPath());
    }

    /**
     * Builds the inner stream for flatMap: the repository uploads the file with the progress
     * listener, and SignatureFileMapper replaces the response with the same File, so later steps
     * receive the file rather than the response.
     */
    private ObservableSource<File> uploadSignature(final ProgressSink.WriteListener writeListener, final File file) {
        final Observable<File> upload = this.repository.uploadIdFile(file, writeListener).map(new SignatureFileMapper(file));
        return upload;
    }

    /**
     * Offline save: writes the bitmap as drawn, alpha included, unlike
     * captureFlattenedSignatureFile, under a name decoded from a runtime length and shift.
     */
    private File saveSignatureBitmap() {
        final Bitmap signatureBitmap = this.view.getSignatureBitmap();
        final File backImageFile = this.repository.getBackImageFile();
        // Color.green(0) is 0, so the decoded name is 13 chars long.
        int length = Color.green(0) + 13;
        // The shift is 108 plus the scroll bar size divided by 256, truncated to a byte.
        byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 108);
        Object[] name = new Object[1];
        // decode stores its string in name[0]; intern() then returns the canonical instance of
        // that string for the file name.
        decode(length, shift, "", name);
        return BitmapUtils.saveBitmapToFile(signatureBitmap, backImageFile, ((String) name[0]).intern());
    }

    /**
     * The view gets an ERROR result carrying the throwable, which is also logged at debug level.
     */
    private void reportSaveError(final Throwable t) {
        this.view.showResult(new SignatureFormResult(ResultCode.ERROR, t));
        Timber.d(t);
    }

    /**
     * Returns the file unchanged; the response is not inspected.
     */
    private static File validateResponse(final File file, final ResponseSuccess responseSuccess) {
        return file;
    }

    /**
     * Turns byte counts into a whole percentage with float division, e.g. 512 of 2048 gives 25.
     * With total 0 the division yields NaN or Infinity, which Math.round maps to 0 or
     * Integer.MAX_VALUE.
     */
    private void updateProgress(final long written, final long total) {
        final int round = Math.round(written * 100.0F / total);
        this.view.setUploadProgress(round);
    }

    /**
     * Failure handler for the online chain, so errors from capture, upload or mapping all end
     * here.
     */
    private void reportUploadError(final Throwable t) {
        this.view.showResult(new SignatureFormResult(ResultCode.ERROR, t));
        Timber.d(t);
    }

    // Decodes an obfuscated string through a digraph substitution table followed by an XOR mask.
    private static void decode(int length, byte shift, String encoded, Object[] out) {
        // Any throwable, including the unwrapped cause of a reflective call, is rethrown unchecked
        // through sneakyThrow, so callers see the original exception type.
        try {
            Object chars;
            // A null string is carried on as a null array.
            if (encoded == null) {
                chars = encoded;
            } else {
                chars = encoded.toCharArray();
            }
            char[] input = (char[]) chars;
            CharState state = new CharState();
            // When present, every grid char is first mapped through a one-int static method found
            // reflectively; the mapped copy replaces table for the rest of the call.
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The reflected Method is looked up once and kept in the shared
                        // ReflectionCache map under a fixed key, so later calls skip class loading
                        // and name lookup.
                        Object method = cache.get(-335180843);
                        if (method == null) {
                            int classOffset = TextUtils.indexOf("", '0') + 575;
                            int classLength = 18 - Drawable.resolveOpacity(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classOffset, classLength,
                                    (char) (17864 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)));
                            byte zero = (byte) 0;
                            byte nameIndex = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, nameIndex, (byte) (nameIndex + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(-335180843, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the callee's exception in InvocationTargetException;
                        // throwing the cause surfaces the callee's own exception instead.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = mappedChar;
                }
                table = decodedTable;
            }
            // The width goes through the same cached method, giving size, the column count used in
            // every row * size + column index below.
            char width = cipherWidth;
            char size;
            try {
                Object[] args = {(int) width};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-335180843);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 574,
                            TextUtils.lastIndexOf("", '0') + 19, (char) (17864 - Color.blue(0)));
                    byte zero = (byte) 0;
                    byte nameIndex = (byte) zero;
                    Object[] name = new Object[1];
                    decodeMethodName(zero, nameIndex, (byte) (nameIndex + 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(-335180843, method);
                }
                size = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // With odd length the last char has no partner, so it is only shifted; e.g. length 13
            // leaves index 12 alone and pairs indices 0 to 11.
            char[] result = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            // Chars are handled two at a time with state.position as the cursor; the reflected
            // helpers receive state and size and give the results that pick the grid case.
            if (pairedLength > 1) {
                state.position = 0;
                while (true) {
                    int position = state.position;
                    if (position >= pairedLength) {
                        break;
                    }
                    char first = input[position];
                    state.firstChar = first;
                    char second = input[position + 1];
                    state.secondChar = second;
                    // A pair of equal chars skips the grid, and each char is reduced by shift.
                    if (first == second) {
                        result[position] = (char) (first - shift);
                        position++;
                        result[position] = (char) (second - shift);
                    } else {
                        Map<Integer, Object> cache;
                        int column;
                        try {
                            // The helper takes state and size in a fixed 13-slot layout; its int
                            // result is compared with state.secondColumn to choose one of the grid
                            // cases.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) size;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) size;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) size;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) size;
                            args[1] = state;
                            args[0] = state;
                            cache = ReflectionCache.cache;
                            Object method = cache.get(1539870450);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(1048 - View.getDefaultSize(0, 0),
                                        19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) View.MeasureSpec.getSize(0));
                                byte zero = (byte) 0;
                                byte nameIndex = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, nameIndex, (byte) (nameIndex + 2), name);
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
                                cache.put(1539870450, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int secondColumn = state.secondColumn;
                        // Column-match case: a second reflected helper gives the grid index of the
                        // first char, while the second char's index is computed directly as
                        // secondRow * size + secondColumn.
                        if (column == secondColumn) {
                            int tableIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) size;
                                args[8] = state;
                                args[7] = (int) size;
                                args[6] = (int) size;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) size;
                                args[2] = (int) size;
                                args[1] = state;
                                args[0] = state;
                                Object method = cache.get(1493819069);
                                if (method == null) {
                                    int classOffset = 736 - Color.blue(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classOffset,
                                            38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) Color.green(0));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, nameIndex, (byte) nameIndex, name);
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
                                    method = type.getMethod(methodName, parameterTypes);
                                    cache.put(1493819069, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * size + state.secondColumn;
                            int pairPosition = state.position;
                            result[pairPosition] = table[tableIndex];
                            result[pairPosition + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // Same row: both columns move one place left with wraparound; adding
                            // size - 1 before % keeps the value non-negative, e.g. with size 5
                            // column 0 becomes (0 + 4) % 5 = 4.
                            if (firstRow == secondRow) {
                                int firstColumn = state.firstColumn = (state.firstColumn + size - 1) % size;
                                int shiftedSecondColumn = state.secondColumn = (secondColumn + size - 1) % size;
                                int pairPosition = state.position;
                                result[pairPosition] = table[firstRow * size + firstColumn];
                                result[pairPosition + 1] = table[secondRow * size + shiftedSecondColumn];
                            } else {
                                int secondIndex = secondRow * size + state.firstColumn;
                                int pairPosition = state.position;
                                result[pairPosition] = table[firstRow * size + secondColumn];
                                result[pairPosition + 1] = table[secondIndex];
                            }
                        }
                    }
                    // The equal-char branch only bumped a local copy, so the cursor moves by
                    // exactly two in every case.
                    state.position += 2;
                }
            }
            // The XOR runs over every char, the unpaired last one included, before the string is
            // built.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count * 4 + 1 bytes: the first byte is base * 2 + 97, and each later byte
     * is the previous one plus the next encodedNames entry, so the output is a running sum over
     * the key. new String(bytes, 0) makes each char the byte's low 8 bits with a zero high byte.
     */
    private static void decodeMethodName(byte keyOffset, int count, int base, Object[] out) {
        int length = count * 4 + 1;
        byte[] key = encodedNames;
        int value = base * 2 + 97;
        int index = 3 - keyOffset * 3;
        byte[] bytes = new byte[length];
        int position;
        // With no key array, the start value is also raised by the starting index.
        if (key == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            // index is pre-incremented, so the first key entry read is the one after 3 - keyOffset
            // * 3.
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = key[index];
            position = next;
            value = delta + value;
        }
    }

    /**
     * Online capture: colour -1, as an ARGB int opaque white (0xFFFFFFFF), is passed to
     * replaceAlphaWithColor before the bitmap is written.
     */
    private File captureFlattenedSignatureFile() {
        final Bitmap replaceAlphaWithColor = BitmapUtils.replaceAlphaWithColor(this.view.getSignatureBitmap(), -1);
        final File backImageFile = this.repository.getBackImageFile();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, ...) is 0, so the sign term is 0 and the name is 13 chars;
        // Color.alpha(0) is 0, so the shift is 84.
        int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 13;
        byte shift = (byte) (84 - Color.alpha(0));
        Object[] name = new Object[1];
        decode(length, shift, "", name);
        return BitmapUtils.saveBitmapToFile(replaceAlphaWithColor, backImageFile, ((String) name[0]).intern());
    }

    /**
     * Called from the static initializer; encodedNames must be assigned before decodeMethodName
     * reads it.
     */
    static void initKeys() {
        encodedNames = new byte[]{};
    }

    /**
     * Called from SignatureFileMapper.apply for each upload response; returns its file argument.
     */
    public static File onUploadSuccess(final File file, final ResponseSuccess responseSuccess) {
        validateResponse(file, responseSuccess);
        return file;
    }

    /**
     * Online success result, built once the mapper has emitted the uploaded file.
     */
    private static SignatureFormResult createSuccessResult(final File file) {
        return new SignatureFormResult(ResultCode.SUCCESS, null, file.getPath());
    }

    /**
     * Only hides the loading indicator; no subscription is touched.
     */
    public void hideView() {
        this.view.hideLoading();
    }

    /**
     * showLoading runs on the caller's thread before work is scheduled; the offline flag is read
     * from the IncodeWelcome instance at call time, so a mode change affects only later
     * submissions.
     */
    public void submitSignature() {
        this.view.showLoading();
        if (IncodeWelcome.getInstance().isOfflineMode()) {
            // Offline chain: save on io, wrap as success, deliver on the main thread; the return
            // keeps the upload chain from also starting.
            this.subscriptions.add(Observable.fromCallable(() -> saveSignatureBitmap())
                    .map(file -> createResult(file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this.view::showResult, e -> reportSaveError(e)));
            return;
        }
        // The listener forwards raw byte counts from the upload, and updateProgress turns them
        // into a percentage.
        final ProgressSink.WriteListener writeListener = (written, total) -> updateProgress(written, total);
        // fromCallable defers capture until subscription; subscribeOn(io) moves capture and the
        // upload start off the calling thread, and observeOn delivers showResult and
        // reportUploadError on the main thread.
        this.subscriptions.add(Observable.fromCallable(() -> captureFlattenedSignatureFile())
                .flatMap(file -> uploadSignature(writeListener, file))
                .map(file -> createSuccessResult(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::showResult, e -> reportUploadError(e)));
    }

    /**
     * The cast to the type variable is erased, so a checked throwable escapes undeclared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...), though it never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
