/*
 * Keeps the most recent camera frame and saves it to an image file once the step advances.
 * processFrame stores each incoming bitmap and returns an empty FaceResult, so no frame is
 * analysed here. showNext writes the stored bitmap to the repository's back-image file and sets
 * the saved flag, which isFinished reports. accept sends a scanned event carrying the session id,
 * while start and execute switch the view's preview. A static string decoder, which resolves
 * helper methods by reflection and caches them, supplies the string passed to the save call;
 * nearly every method also advances shared static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.cache.ReflectionCache;
import com.guard.runtime.DecodeState;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FloatRect;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.SelfieView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PoaScanPresenter extends BasePresenter<Void, Void> {
    /**
     * Table read by buildKeyString; the static initializer sets it through initKeyBytes.
     */
    public static byte[] keyBytes;
    /**
     * lastRotation and nextRotation are advanced by decodeString; each update stores a sum modulo
     * 128, so they stay within 0..127.
     */
    private static int lastRotation;
    private static int nextRotation;
    /**
     * rotationCounter and rotationStep are advanced by the instance methods, again modulo 128;
     * start reads rotationCounter's parity to pick the preview state.
     */
    private static int rotationCounter;
    private static int rotationStep;
    /**
     * Latest frame handed to processFrame; showNext saves it, and it stays null until the first
     * frame arrives.
     */
    private Bitmap bitmap;
    /**
     * Character table that decodeString slices; params[0] and params[1] must select a range inside
     * it.
     */
    private static char[] encodedChars;
    /**
     * Set by showNext after the save call returns; isFinished returns it.
     */
    private boolean saved;
    /**
     * Supplies the destination file for the saved frame.
     */
    private final WelcomeDataRepository scan;
    private final SelfieView view;

    static {
        initKeyBytes();
        lastRotation = 0;
        nextRotation = 1;
        rotationCounter = 0;
        rotationStep = 1;
        encodedChars = new char[]{};
    }

    /**
     * The index is passed unchanged to BasePresenter; the view and repository are held for the
     * presenter's lifetime.
     */
    public PoaScanPresenter(SelfieView selfieView, WelcomeDataRepository repository, int index) {
        super(index);
        this.view = selfieView;
        this.scan = repository;
    }

    // Decodes an obfuscated string literal into out[0]
    private static void decodeString(String encoded, boolean reverse, int[] params, Object[] out) {
        // Reads params as offset, length, shift and rotation, in that order, so params needs at
        // least four entries. The slice of encodedChars is then mapped character by character,
        // mixed with the encoded bytes, rotated, optionally reversed and shifted before the result
        // is stored in out[0].
        try {
            Object source = encoded;
            // The parity of nextRotation + 65 picks one of two paths; on the path taken without an
            // exception, a non-null input becomes its ISO-8859-1 bytes and a null input leaves
            // bytes null.
            int counter = nextRotation + 65;
            lastRotation = counter % 128;
            if (counter % 2 != 0) {
                int marker;
                try {
                    int trap = 55 / 0;
                    marker = encoded != null ? 87 : 13;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 87) {
                    source = encoded.getBytes("ISO-8859-1");
                }
            } else if (encoded != null) {
                source = encoded.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) source;
            DecodeState state = new DecodeState();
            // offset and length choose the slice, shift is subtracted from every character, and
            // rotation moves the first rotation characters to the end.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            // Each table character is replaced by the result of a one-int static method, so the
            // slice below is cut from the converted table.
            if ((chars != null ? 0 : 1) != 1) {
                int count = chars.length;
                char[] converted = new char[count];
                int index = 0;
                while (true) {
                    if ((index < count ? 1 : 0) != 1) {
                        chars = converted;
                        break;
                    }
                    char current = chars[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        // Methods are cached in ReflectionCache.methods under fixed integer keys,
                        // so each reflective lookup runs only once per process and later calls
                        // reuse the Method.
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(1810493880);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int classId = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 928;
                            int classLength = 36 - TextUtils.indexOf("", '0', 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.resolveClass(classId, classLength,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            buildKeyString(zero, same, (byte) same, name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1810493880, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invoke wraps the helper's own exception in an
                        // InvocationTargetException; rethrowing the cause makes the original
                        // exception surface instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[index] = charValue;
                    index++;
                }
            }
            char[] result = new char[length];
            // System.arraycopy throws IndexOutOfBoundsException when offset + length exceeds the
            // table length or either value is negative.
            System.arraycopy(chars, offset, result, 0, length);
            // Only when there are input bytes is each character combined with the previous output
            // character; the byte at the same position selects which of two two-int helpers does
            // the combining.
            if ((bytes != null ? 0 : 1) == 0) {
                char[] mixed = new char[length];
                state.values = 0;
                char previous = '\0';
                while (true) {
                    // The loop index is state.values, which this loop changes only through the
                    // reflective call below that receives state; the loop ends once that index
                    // reaches length.
                    int position = state.values;
                    if (position < length) {
                        if ((bytes[position] == 1 ? 60 : 75) != 75) {
                            int step = lastRotation + 43;
                            nextRotation = step % 128;
                            int parity = step % 2;
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(1060317447);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass(190 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            KeyEvent.normalizeMetaState(0) + 38,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    Object[] name = new Object[1];
                                    buildKeyString(zero, two, (byte) (two - 2), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    cache.put(1060317447, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-1587784126);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 317,
                                            KeyEvent.getDeadChar(0, 0) + 44, (char) (Color.rgb(0, 0, 0) + 16802042));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    buildKeyString(zero, (byte) (zero | 0x36), zero, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    cache.put(-1587784126, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[position] = charValue;
                        }
                        // The character just written becomes the second argument for the next
                        // position, so each output depends on the one before it.
                        previous = mixed[state.values];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-2059926071);
                            if (method == null) {
                                int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 142;
                                int classLength = ExpandableListView.getPackedPositionType(0L) + 18;
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) ReflectionCache.resolveClass(classId, classLength,
                                        (char) (8228 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                buildKeyString(zero, (byte) (zero | 0x35), zero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-2059926071, method);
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
                    result = mixed;
                    break;
                }
            }
            int index;
            // Left rotation by rotation places: with length 5, rotation 2 and "abcde", split is 3,
            // "ab" goes to positions 3..4 and "cde" to 0..2, giving "cdeab"; rotation must not
            // exceed length.
            if ((rotation > 0 ? 1 : 0) != 0) {
                char[] copy = new char[length];
                index = 0;
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            } else {
                index = 0;
            }
            // On the branch that increments index, position i takes result[length - i - 1], so
            // "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    state.values = index;
                    index = state.values;
                    if ((index < length ? 62 : 40) != 62) {
                        result = reversed;
                        break;
                    }
                    int step = lastRotation + 5;
                    nextRotation = step % 128;
                    if (step % 2 == 0) {
                        reversed[index] = result[(length >> index) - 1];
                        index *= 0;
                        continue;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                }
            }
            // Every character is lowered by params[2]; with shift 3, 'd' (100) becomes 'a' (97).
            if (shift > 0) {
                int step = lastRotation + 81;
                nextRotation = step % 128;
                if (step % 2 == 0) {}
                int position = 0;
                while (true) {
                    state.values = position;
                    position = state.values;
                    if ((position < length ? 29 : 64) == 64) {
                        break;
                    }
                    result[position] -= params[2];
                    position++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable, checked or not, so failures such as an
            // unsupported encoding escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the key bytes into out[0]
    private static void buildKeyString(short offsetSeed, int valueSeed, byte lengthSeed, Object[] out) {
        // Bytes are produced with String(byte[], int hibyte) using a high byte of 0, so each byte
        // becomes one char. size is 1 - 2 * lengthSeed, so lengthSeed above 0 gives a negative
        // size and a NegativeArraySizeException. With lengthSeed 0, size is 1 and last is 0, so
        // the loop writes the single byte 121 - valueSeed and returns before reading keyBytes;
        // each further byte would subtract the next keyBytes entry from the running value,
        // starting at index 2 * offsetSeed + 4.
        int position = offsetSeed * 2 + 4;
        int size = 1 - lengthSeed * 2;
        byte[] key = keyBytes;
        int value = 121 - valueSeed;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (key == null) {
            value += -last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += -key[position];
            position++;
            index = next;
        }
    }

    /**
     * Called from the static initializer before the counters are set.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
    }

    @Override
    public void execute(Runnable runnable) {
        // Switches the preview off before running the supplied action, so the action runs with the
        // preview inactive.
        int step = rotationCounter + 109;
        rotationStep = step % 128;
        int parity = step % 2;
        this.view.setPreviewActive(false);
        runnable.run();
        int next = rotationStep + 31;
        rotationCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public FaceResult<Void, Void> processFrame(Bitmap bitmap, FloatRect floatRect) {
        // Only the newest bitmap is kept; the earlier one is replaced without being recycled.
        int step = rotationCounter + 47;
        rotationStep = step % 128;
        int parity = step % 2;
        this.bitmap = bitmap;
        // The empty result means the caller gets no detection data for any frame from this
        // presenter.
        Object object = FaceResult.empty();
        int next = rotationStep + 111;
        rotationCounter = next % 128;
        int nextParity = next % 2;
        return (FaceResult<Void, Void>) object;
    }

    @Override
    public boolean isFinished() {
        int counter = rotationCounter;
        int step = counter + 27;
        rotationStep = step % 128;
        int parity = step % 2;
        // Stays false until showNext has saved a frame.
        boolean done = this.saved;
        int next = rotationStep + 79;
        rotationCounter = next % 128;
        int nextParity = next % 2;
        return done;
    }

    @Override
    public void accept(WelcomeDataRepository repository) {
        // The event payload holds only the session id, keyed by the SESSION_ID parameter's key.
        HashMap<String, Object> map = new HashMap<>();
        map.put(ConferenceParams.SESSION_ID.getKey(), repository.getSessionId());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_POA_SCANNED, Modules.VIDEO_ONBOARDING, map);
        int step = rotationCounter + 1;
        rotationStep = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 54 / 0;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public void showNext() {
        int step = rotationCounter + 117;
        rotationStep = step % 128;
        int parity = step % 2;
        // Saves whichever frame processFrame stored last; if no frame has arrived yet, the null
        // field is what gets passed on.
        Bitmap bitmap = this.bitmap;
        File file = this.scan.getBackImageFile();
        int[] params = new int[]{};
        Object[] decoded = new Object[1];
        // The third argument to the save call comes from decodeString, given an empty input,
        // reverse set and an empty params array, and is interned before use.
        PoaScanPresenter.decodeString("", true, params, decoded);
        BitmapUtils.saveBitmapToFile(bitmap, file, ((String) decoded[0]).intern());
        // Because this runs after the save call returns, an exception from the save leaves saved,
        // and so isFinished, false.
        this.saved = true;
        step = rotationStep + 67;
        rotationCounter = step % 128;
        int nextParity = step % 2;
    }

    @Override
    public boolean canRetry() {
        // The counter arithmetic does not affect the result; true is returned on every call.
        int current = rotationStep;
        int step = current + 25;
        rotationCounter = step % 128;
        int parity = step % 2;
        step = current + 117;
        rotationCounter = step % 128;
        int nextParity = step % 2;
        return true;
    }

    @Override
    public void stop() {
        // Leaves the view and the stored bitmap untouched.
        int step = rotationCounter + 87;
        rotationStep = step % 128;
        if (step % 2 == 0) {
            try {
                int size = ((Object[]) null).length;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public void start() {
        // Preview activity follows the parity of rotationCounter + 111: an odd sum gives true, an
        // even one false. From the initial rotationCounter of 0, the sum is 111, which is odd, so
        // the preview is switched on.
        int step = rotationCounter + 111;
        rotationStep = step % 128;
        step = step % 2 == 0 ? 84 : 28;
        boolean active = step != 84;
        this.view.setPreviewActive(active);
        step = rotationCounter + 101;
        rotationStep = step % 128;
        if (step % 2 != 0) return;
        try {
            int size = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * The cast to the type variable T is erased and unchecked, so the original Throwable is thrown
     * unchanged while the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
