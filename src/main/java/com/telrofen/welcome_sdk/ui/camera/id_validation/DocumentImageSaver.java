/*
 * Saves a document bitmap as a PNG on an RxJava IO thread, lets a caller block until that save has
 * finished, and passes the photo-review screen's result to the validation view. saveImageAsync
 * makes sure the shared CountDownLatch exists, then queues the write. A successful write counts
 * the latch down through signalLatch, and a failed one is only logged. awaitLatch waits up to ten
 * seconds on that latch and then clears it, so each later save gets a fresh one. onActivityResult
 * reads a PhotoReviewResult from the returned Intent and, for a continue result, picks the view
 * call by validation phase; log texts and the extra key are built at runtime by decodeString.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.guard.runtime.CharCounter;
import com.guard.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.review_photo.PhotoReviewResult;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DocumentImageSaver {
    private static int decodeSeed;

    /**
     * The four char keys are fixed by the static block. key0 and key2 enter the mixing terms in
     * decodeString, and key1 and key3 are passed as the fourth argument of the looked-up step.
     */
    private static char key3;

    private static char key1;

    private static char key2;

    private static char key0;

    /**
     * Static counters that most methods rewrite alternately, each new value taken % 128 so it
     * stays within 0..127; their parity chooses between branches in some methods.
     */
    private static int branchState;
    private static int branchSeed;

    /**
     * Byte table that buildString steps through; the static block sets it to an empty array before
     * any decoding.
     */
    public static byte[] seedBytes = null;


    static {
        initSeedBytes();
        decodeSeed = 0;
        branchSeed = 0;
        branchState = 1;
        key3 = '\udf49';
        key1 = '\ue2cb';
        key2 = '\u2855';
        key0 = '\u0591';
    }


    /**
     * Receives the retake, phase and preview callbacks chosen in onActivityResult.
     */
    private final ValidationView presenter;
    /**
     * One-count latch created lazily by ensureLatch, counted down by signalLatch and set back to
     * null by awaitLatch.
     */
    private CountDownLatch latch;
    /**
     * Holds the save subscriptions so onDestroy can cancel writes still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Object lock = new Object();

    public DocumentImageSaver(ValidationView presenter) {
        this.presenter = presenter;
    }

    /**
     * Success callback of a save: releases a waiting awaitLatch, then writes a debug log line.
     */
    private void signalLatch() {
        int next = branchState + 101;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        // The latch may already be null if awaitLatch timed out and cleared it, so there is
        // nothing to count down then.
        if (latch != null) {
            int after = branchState + 47;
            branchSeed = after % 128;
            latch.countDown();
            if (after % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
        int length = 20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] message = new Object[1];
        decodeString("", length, message);
        Timber.d(((String) message[0]).intern());
    }

    /**
     * Error callback of a save; the latch is not counted down here, so awaitLatch waits out its
     * full timeout after a failed write.
     */
    private static void logError(Throwable ex) {
        int next = branchState + 107;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 9 : 2) != 9) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] message = new Object[1];
            decodeString("", length, message);
            Timber.e(ex, ((String) message[0]).intern());
        } else {
            // The message length depends on the sign of the zoom controls timeout; this branch
            // also passes an empty argument array to Timber.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 32 >> (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] message = new Object[1];
            decodeString("", length, message);
            Timber.e(ex, ((String) message[0]).intern(), new Object[1]);
        }
    }

    // Decodes the character pairs of the encoded text in 16 rounds, the mixing step being looked up by reflection
    private static void decodeString(String encoded, int length, Object[] result) {
        try {
            Object source;
            // A null input skips toCharArray and reaches the cast as null.
            if (encoded != null) {
                int next = decodeSeed + 107;
                int nextSeed = next % 128;
                int parity = next % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharCounter counter = new CharCounter();
            char[] output = new char[chars.length];
            counter.position = 0;
            char[] pair = new char[2];
            // The loop never changes counter.position itself; the reflected call at the end of
            // each pair is what moves it on.
            while (counter.position < chars.length) {
                int index = counter.position;
                pair[0] = chars[index];
                index++;
                // Each step reads two chars, so the input length must be even for the second read
                // to stay in bounds.
                pair[1] = chars[index];
                // sum falls by 40503 after each of the 16 rounds and may go negative: 58224, then
                // 17721, then -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int roundNext = decodeSeed + 39;
                    int roundSeed = roundNext % 128;
                    int roundParity = roundNext % 2;
                    char right = pair[1];
                    // Because + binds tighter than ^, this is (pair[0] + sum) ^ ((pair[0] << 4) +
                    // c), where c is the low 16 bits of key0 XOR the long constant.
                    int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (key0 ^ 0x3c95ce71e0e828eL);
                    int shifted = pair[0] >>> 5;
                    Map<Integer, Object> cache;
                    char decodedRight;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) key1;
                        arguments[2] = shifted;
                        arguments[1] = mixed;
                        arguments[0] = (int) right;
                        cache = ReflectionCache.methods;
                        // The Method is cached in ReflectionCache.methods under a fixed key, so
                        // the class lookup and getMethod run only on the first use.
                        Object method = cache.get(-1039995665);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(1506 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    36 - ImageFormat.getBitsPerPixel(0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = type.getMethod("", parameterTypes);
                            cache.put(-1039995665, method);
                        }
                        // The invoked static method returns a boxed Character, which becomes the
                        // new right half.
                        decodedRight = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = decodedRight;
                    // The left half is updated from the new right half, so the two updates must
                    // run in this order.
                    char left = pair[0];
                    int mixedLeft = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (key2 ^ 0x3c95ce71e0e828eL);
                    int shiftedLeft = pair[1] >>> 5;
                    char decodedLeft;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) key3;
                        arguments[2] = shiftedLeft;
                        arguments[1] = mixedLeft;
                        arguments[0] = (int) left;
                        // Same cache key as the first lookup, so this resolve branch is skipped
                        // whenever the first one already filled it.
                        Object method = cache.get(-1039995665);
                        if (method == null) {
                            int classId = 1506 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int classSize = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.resolveClass(classId, classSize,
                                    (char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = type.getMethod("", parameterTypes);
                            cache.put(-1039995665, method);
                        }
                        decodedLeft = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = decodedLeft;
                    sum -= 40503;
                }
                // The decoded pair is written at the current position before the reflected call
                // below advances it.
                int position = counter.position;
                output[position] = pair[0];
                output[position + 1] = pair[1];
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = counter;
                    arguments[0] = counter;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object method = cache.get(1505494523);
                    if (method == null) {
                        int classId = KeyEvent.normalizeMetaState(0) + 592;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.resolveClass(classId,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17,
                                (char) (-16777216 - Color.rgb(0, 0, 0)));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // The name passed to getMethod is built by buildString from three zero
                        // arguments.
                        buildString(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1505494523, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps the first length chars; length must lie within 0..output.length or the String
            // constructor throws.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // Re-throws any Throwable, checked or not, unwrapped, although decodeString declares
            // none.
            throw rethrow(undeclared);
        }
    }

    /**
     * size is 1 - 4*sizeBase, and the first byte is 122 - 2*valueBase. Each later byte adds
     * seedBytes[index] to the running value, with index starting at 2*indexBase + 4. With all-zero
     * arguments size is 1, so the loop stops after one byte without reading the table.
     */
    private static void buildString(int valueBase, int indexBase, int sizeBase, Object[] result) {
        int index = indexBase * 2 + 4;
        int size = 1 - sizeBase * 4;
        int value = 122 - valueBase * 2;
        byte[] seed = seedBytes;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // A null table raises the start value by last and the starting index by one; a non-null
        // table leaves them as they are.
        if (seed == null) {
            value += last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte String constructor turns each byte b into the char (b & 0xff).
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += seed[index];
            index++;
        }
    }

    /**
     * The check is repeated inside the lock so two threads racing here still create only one
     * latch.
     */
    private void ensureLatch() {
        if (latch == null) {
            synchronized (lock) {
                if (latch == null) {
                    latch = new CountDownLatch(1);
                }
            }
        }
    }

    static void initSeedBytes() {
        seedBytes = new byte[]{};
    }

    /**
     * Runs on the IO scheduler. It writes the bitmap as PNG, under the file name from
     * DocumentType.getRoundedImageFilename(), inside directory; the quality of 100 has no effect
     * on lossless PNG.
     */
    private static void saveBitmap(Bitmap image, File directory, DocumentType type) {
        int next = branchSeed + 117;
        branchState = next % 128;
        int parity = next % 2;
        BitmapUtils.saveBitmapToFile(image, directory, type.getRoundedImageFilename(), 100, Bitmap.CompressFormat.PNG);
        int after = branchState + 7;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code with RESULT_OK is handled; every other result is ignored.
        if (requestCode != 18087 || resultCode != Activity.RESULT_OK) {
            return;
        }
        int next = branchSeed + 111;
        branchState = next % 128;
        int parity = next % 2;
        if (data == null) {
            return;
        }
        int length = next % 2 == 0
                ? 37 >> android.os.Process.myPid() * 46
                : (android.os.Process.myPid() >> 22) + 22;
        Object[] key = new Object[1];
        decodeString("", length, key);
        // The extra key is decoded at runtime, and the stored Serializable is cast to
        // PhotoReviewResult.
        PhotoReviewResult reviewResult = (PhotoReviewResult) data.getSerializableExtra(((String) key[0]).intern());
        // A retake result goes to the view at once, a continue result falls through to the phase
        // switch, and any other value ends here.
        switch (reviewResult) {
            case RESULT_RETAKE:
                presenter.onRetake();
                return;
            case RESULT_CONTINUE:
                break;
            default:
                return;
        }
        // For a continue result the phase decides the call: front goes to onPhaseStarted, back to
        // onPhaseFinished, passport to showPreview, and document to showRetry.
        switch (presenter.getValidationPhase()) {
            case SCAN_ID_FRONT:
                presenter.onPhaseStarted();
                return;
            case SCAN_ID_BACK:
                presenter.onPhaseFinished();
                return;
            case SCAN_PASSPORT: {
                presenter.showPreview();
                int after = branchSeed + 43;
                branchState = after % 128;
                if (after % 2 == 0) {
                    int size = ((Object[]) null).length;
                }
                return;
            }
            case SCAN_DOCUMENT: {
                presenter.showRetry();
                int after = branchState + 103;
                branchSeed = after % 128;
                int afterParity = after % 2;
                return;
            }
            default:
                return;
        }
    }

    public void onDestroy() {
        int next = branchState + 85;
        branchSeed = next % 128;
        // clear disposes every pending save but leaves the container usable; a cancelled save
        // never counts the latch down.
        disposables.clear();
        if (next % 2 != 0) {
            int quotient = 21 / 0;
        }
        int after = branchState + 55;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int size = ((Object[]) null).length;
        }
    }

    /**
     * The latch is created before subscribing so it exists when the success callback runs.
     * Otherwise signalLatch could find null, and a later awaitLatch would make a latch that
     * nothing counts down.
     */
    public void saveImageAsync(File directory, DocumentType type, Bitmap image) {
        int next = branchSeed + 77;
        branchState = next % 128;
        boolean even = next % 2 == 0;
        ensureLatch();
        DocumentImageSaver saver = this;
        // fromAction defers the write until subscription, and subscribeOn moves it off the calling
        // thread, so this method returns before the file is written.
        disposables.add(Completable.fromAction(() -> saveBitmap(image, directory, type))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> saver.signalLatch(), error -> logError(error)));
        if (even) {
            ((Object) null).hashCode();
        }
        int after = branchState + 111;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Blocks the calling thread until a save completes or ten seconds pass. ensureLatch lets this
     * run even when no save was started; in that case it simply waits out the timeout.
     */
    public void awaitLatch() {
        int next = branchSeed + 83;
        branchState = next % 128;
        boolean even = next % 2 == 0;
        ensureLatch();
        try {
            // The boolean result of await is ignored, so a timeout is handled the same as a
            // finished save.
            latch.await(10, TimeUnit.SECONDS);
            if (even) {
                int size = ((Object[]) null).length;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Clearing the latch gives the next saveImageAsync a fresh one-count latch; a late save
        // instead counts down whatever latch exists when it finishes.
        latch = null;
    }

    /**
     * The unchecked cast is erased, so the Throwable leaves as it is; the RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
