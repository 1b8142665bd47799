/*
 * Binds the three child views of a PropertyViewIcon from a root view through ButterKnife's
 * Utils.findRequiredViewAsType, and unbind releases them again. Each lookup is given a description
 * string that decodeString builds at runtime. decodeString first converts the static codes table
 * into a key, one entry at a time, through a method found by reflection. It then runs a 16-round
 * block transform over pairs of ints, calling further reflected methods in each round and after
 * each block. decodeName builds those method names from decodeBytes, and every resolved Method is
 * cached in the shared ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.protection.runtime.CipherState;
import com.protection.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class PropertyViewIcon_ViewBinding implements Unbinder {
    /**
     * Delta table read by decodeName. The static initializer fills it through initDecodeBytes
     * before any decode can run.
     */
    public static byte[] decodeBytes = null;
    /**
     * cursor and state are shared counters. Each step of decodeString sets one of them from the
     * other modulo 128, and the parity of state + 41 picks the branch taken in the first
     * conversion loop.
     */
    private static int cursor;
    private static int state;
    /**
     * Raw table that decodeString converts into the key. The rounds read key[0] through key[17],
     * so decoding any block needs at least 18 entries here.
     */
    private static int[] codes;

    static {
        initDecodeBytes();
        cursor = 0;
        state = 1;
        codes = new int[]{};
    }

    /**
     * The view being bound. The constructor sets it and unbind clears it; null means the bindings
     * have already been released.
     */
    private PropertyViewIcon target;

    public PropertyViewIcon_ViewBinding(PropertyViewIcon propertyViewIcon, View view) {
        this.target = propertyViewIcon;
        // The view descriptions passed to the binder are decoded at runtime.
        int indexId = ResourceIds.tvIndex;
        int[] indexEncoded = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Turns the sign of the scroll friction into -1, 0 or 1 and adds 14, so a positive
        // friction gives a length of 15 characters.
        int indexLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
        Object[] indexOut = new Object[1];
        // decodeString returns nothing; it places the text in out[0], so the one-element array
        // acts as an output parameter.
        decodeString(indexEncoded, indexLength, indexOut);
        // ButterKnife uses the description in the exception it throws when the id is absent or the
        // view is not a TextView.
        propertyViewIcon.tvIndex = Utils.findRequiredViewAsType(view, indexId, ((String) indexOut[0]).intern(), TextView.class);
        int nameId = ResourceIds.tvName;
        int[] nameEncoded = {};
        // Color.argb with all four channels at zero packs to 0, so this length is 14.
        int nameLength = Color.argb(0, 0, 0, 0) + 14;
        Object[] nameOut = new Object[1];
        decodeString(nameEncoded, nameLength, nameOut);
        propertyViewIcon.tvName = Utils.findRequiredViewAsType(view, nameId, ((String) nameOut[0]).intern(), TextView.class);
        int statusId = ResourceIds.ivStatus;
        int[] statusEncoded = {};
        // Shifting the fading edge length right by 16 gives 0 for any length below 65536, so the
        // length is 16.
        int statusLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
        Object[] statusOut = new Object[1];
        decodeString(statusEncoded, statusLength, statusOut);
        // Unlike the two text fields, this view must be an ImageView or the lookup throws.
        propertyViewIcon.ivStatus = Utils.findRequiredViewAsType(view, statusId, ((String) statusOut[0]).intern(), ImageView.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy so that the field can be nulled first and the view's fields
        // cleared afterwards.
        PropertyViewIcon target = this.target;
        if (target == null) {
            // A second call to unbind ends here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvIndex = null;
        target.tvName = null;
        target.ivStatus = null;
    }


    // Block-decrypts the encoded values into a string of the given length.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        // Builds the key from codes in two conversion passes. Then, while cipherState.index is
        // below encoded.length, it turns two ints into one block, runs 16 rounds plus a final
        // whitening step, and writes four chars. Finally it keeps the first length chars.
        try {
            CipherState cipherState = new CipherState();
            char[] block = new char[4];
            // Each int of encoded yields two 16-bit chars, so the output has room for twice as
            // many chars as there are ints.
            char[] decoded = new char[encoded.length * 2];
            int[] table = PropertyViewIcon_ViewBinding.codes;
            // The 0/1 comparison is true exactly when table is non-null. In that case a converted
            // copy replaces table.
            if ((table != null ? 0 : 1) != 1) {
                int tableLength = table.length;
                int[] converted = new int[tableLength];
                int position = 0;
                while (position < tableLength) {
                    int counter = state + 41;
                    cursor = counter % 128;
                    // For example, with the initial state of 1 the counter is 42, which is even.
                    // That selects 31, which differs from 10, so the first branch runs and
                    // advances position.
                    if ((counter % 2 != 0 ? 10 : 31) != 10) {
                        int code = table[position];
                        int value;
                        try {
                            Object[] args = {code};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            // The converter is cached under a fixed key in the shared map. Both
                            // branches and the second pass use this same key, so whichever runs
                            // first resolves the class and name, and later calls skip reflection.
                            Object method = cache.get(1847172405);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(522 - View.resolveSizeAndState(0, 0, 0),
                                        17 - android.os.Process.getGidForName(""),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // A lengthSeed of 0 gives decodeName a one-byte name.
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1847172405, method);
                            }
                            // A null receiver means a static method is invoked. Its boxed result
                            // is unboxed as an Integer.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // converter's own exception; with no cause, the caught error itself
                            // propagates.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        converted[position] = value;
                        position++;
                    } else {
                        int code = table[position];
                        int value;
                        try {
                            Object[] args = {code};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1847172405);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(522 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        18 - Color.argb(0, 0, 0, 0), (char) View.resolveSizeAndState(0, 0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1847172405, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        converted[position] = value;
                        position += 0;
                    }
                }
                // The counters advance once for each completed conversion pass.
                int counter = cursor + 17;
                state = counter % 128;
                int parity = counter % 2;
                table = converted;
            }
            // The key has as many entries as the converted table.
            int keyLength = table.length;
            int[] key = new int[keyLength];
            // codes is converted a second time with the same cached method, and key is copied from
            // that result.
            int[] source = PropertyViewIcon_ViewBinding.codes;
            if (source != null) {
                int sourceLength = source.length;
                int[] converted = new int[sourceLength];
                int position = 0;
                while (true) {
                    if ((position < sourceLength ? 1 : 0) != 1) {
                        source = converted;
                        break;
                    }
                    int code = source[position];
                    int value;
                    try {
                        Object[] args = {code};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            int classId = 521 - (byte) KeyEvent.getModifierMetaStateMask();
                            int classGroup = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) ReflectionCache.resolveClass(classId, classGroup,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    converted[position] = value;
                    position++;
                }
            }
            // Both arrays come from codes and have the same length, so exactly keyLength values
            // are copied.
            System.arraycopy(source, 0, key, 0, keyLength);
            cipherState.index = 0;
            while (true) {
                int index = cipherState.index;
                // The 97/23 pair simply encodes the test index < encoded.length.
                if ((index < encoded.length ? 97 : 23) != 23) {
                    int counter = state + 95;
                    cursor = counter % 128;
                    int parity = counter % 2;
                    // Each block splits encoded[index] and encoded[index + 1] into their high and
                    // low 16-bit halves, so encoded[index + 1] must exist for every block.
                    block[0] = (char) (encoded[index] >> 16);
                    block[1] = (char) encoded[index];
                    block[2] = (char) (encoded[index + 1] >> 16);
                    index++;
                    block[3] = (char) encoded[index];
                    // Rejoins the halves exactly, because chars are unsigned and the halves do not
                    // overlap. For example, 0x00410042 splits into 0x0041 and 0x0042, and (0x0041
                    // << 16) + 0x0042 gives 0x00410042 again.
                    cipherState.left = (block[0] << 16) + block[1];
                    cipherState.right = (block[2] << 16) + block[3];
                    // The key goes through CipherState.expand before the rounds, and again after
                    // them.
                    CipherState.expand(key);
                    // Each round XORs left with key[round], passes the result through
                    // CipherState.mix, and hands that to a reflected four-argument method. Then
                    // left takes the old right and right takes the returned value.
                    for (int round = 0; round < 16; round++) {
                        int roundCounter = cursor + 61;
                        state = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        int mixed = CipherState.mix(cipherState.left ^= key[round]);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = cipherState;
                            args[2] = cipherState;
                            args[1] = mixed;
                            args[0] = cipherState;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-908287010);
                            if (method == null) {
                                // The resolveClass arguments are computed from platform values.
                                // The resolved method is cached under -908287010, so this branch
                                // only runs on the first round.
                                int classId = TextUtils.indexOf("", '0', 0, 0) + 1235;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.resolveClass(classId,
                                        18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // All three seeds are zero here, so decodeName produces a one-byte
                                // name.
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(-908287010, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        cipherState.left = cipherState.right;
                        cipherState.right = result;
                    }
                    // Undoes the swap made by the last round. Then right becomes the old left XOR
                    // key[16] and left becomes the old right XOR key[17].
                    int left = cipherState.left;
                    int right = cipherState.left = cipherState.right;
                    cipherState.right = left;
                    int finalRight = left ^ key[16];
                    cipherState.right = finalRight;
                    int finalLeft = right ^ key[17];
                    cipherState.left = finalLeft;
                    // The unsigned shift and the char casts turn each half back into two 16-bit
                    // chars.
                    block[0] = (char) (finalLeft >>> 16);
                    block[1] = (char) finalLeft;
                    block[2] = (char) (finalRight >>> 16);
                    block[3] = (char) finalRight;
                    CipherState.expand(key);
                    // The four chars go to position cipherState.index * 2 and the three slots
                    // after it.
                    int position = cipherState.index;
                    decoded[position * 2] = block[0];
                    decoded[position * 2 + 1] = block[1];
                    decoded[position * 2 + 2] = block[2];
                    decoded[position * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState;
                        args[0] = cipherState;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // This reflected call, cached under -1004191036, is the only step after a
                        // block that receives cipherState. Nothing else in the loop writes
                        // cipherState.index, and the loop stops only once that index reaches
                        // encoded.length.
                        Object method = cache.get(-1004191036);
                        if (method == null) {
                            int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 825;
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.resolveClass(classId, 48 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 35585));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1004191036, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the loop head to test the updated index.
                        continue;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Keeps only the first length chars. length must not exceed twice encoded.length,
                // or the String constructor throws.
                out[0] = new String(decoded, 0, length);
                return;
            }
        } catch (Throwable undeclared) {
            // Passes any exception, checked or not, through unchanged without declaring it.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflected method name from the delta table in decodeBytes.
    private static void decodeName(short lengthSeed, byte offsetSeed, short valueSeed, Object[] out) {
        // Writes a seed byte, then adds each following delta from decodeBytes to get the next
        // byte, until length bytes exist.
        byte[] bytes = PropertyViewIcon_ViewBinding.decodeBytes;
        // index is incremented before each read, so with an offsetSeed of 0 the first delta read
        // is bytes[4].
        int index = 3 - offsetSeed * 2;
        int value = valueSeed + 109;
        // With a lengthSeed of 0 the length is 1, so the loop returns after the first byte and
        // never reads the table.
        int length = lengthSeed * 2 + 1;
        byte[] result = new byte[length];
        int position;
        // When the table is null, the starting value is shifted by length.
        if (bytes == null) {
            position = 0;
            value = length + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor makes each char's low 8 bits the byte and its high 8 bits
                // zero.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = bytes[index];
            position = next;
            value += delta;
        }
    }

    static void initDecodeBytes() {
        // Called only from the static initializer, which fills the table before any decode runs.
        decodeBytes = new byte[]{};
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call sites, lets any Throwable
     * escape without a throws clause. The method never returns normally; its return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
