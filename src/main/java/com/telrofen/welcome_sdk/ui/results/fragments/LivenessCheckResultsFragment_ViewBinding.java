/*
 * Binds four views of a liveness results fragment into the fragment's fields, and clears them
 * again on unbind. For each view, the constructor takes the id from ResourceIds and decodes a
 * description string with decryptString. It then asks ButterKnife's findRequiredViewAsType to find
 * and cast the view. decryptString runs a 16-round block loop over packed int pairs. Its round
 * keys come from keyTable through helper methods that are found by reflection and cached in
 * ReflectionCache, with the method names built by buildKeyString from keyBytes. The static
 * initializer fills keyBytes before any binding exists. unbind nulls the target and the fields,
 * and a second call throws IllegalStateException.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.protection.runtime.cache.ReflectionCache;
import com.protection.runtime.getIdBlurThreshold;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

import java.lang.reflect.Method;
import java.util.Map;

public class LivenessCheckResultsFragment_ViewBinding implements Unbinder {
    /**
     * Byte steps read by buildKeyString. This stays null until initKeyBytes runs from the static
     * initializer, which happens when the class is initialized and so before any constructor calls
     * decryptString.
     */
    public static byte[] keyBytes = null;
    private static int keySeed = 0;
    /**
     * Eighteen raw key words. decryptString passes each one through a reflectively found
     * int-to-int method. The first sixteen results are used one per round, and the last two are
     * used at the end of each block.
     */
    private static int[] keyTable = new int[]{427128594, 852324073, 229549887, 1017209822, -294222638, 956005718, -1866089229, 1404232802, -1985023930, 1377372133, -727181678, 1183540747, -667610374, -755006229, 1796979386, 265154533, -93728266, 953816235};

    /**
     * The fragment being bound. The constructor sets it and unbind clears it, and unbind uses null
     * here to detect that it was already called.
     */
    private LivenessCheckResultsFragment target;

    /**
     * Each lookup follows the same steps: take the id, decode a description, then find the view
     * under the root and cast it to the field's type. If the view is missing or has another type,
     * ButterKnife throws IllegalStateException with the description in its message, so the
     * fragment is left partly bound.
     */
    public LivenessCheckResultsFragment_ViewBinding(LivenessCheckResultsFragment livenessCheckResultsFragment, View view) {
        this.target = livenessCheckResultsFragment;
        int ivOverallStatusId = ResourceIds.ivOverallStatus;
        Object[] fieldName = new Object[1];
        // The length argument is 23 minus a platform call's result. It must not exceed 24, which
        // is twice the twelve packed ints, or the final String constructor in decryptString
        // throws.
        decryptString(new int[]{-671107302, 1986138148, -367974521, 2132628685, 1487216390, -540250405, 483354299, 820585673, 1956542432, -432448577, 1186490090, -166199190}, KeyEvent.keyCodeFromString("") + 23, fieldName);
        // intern returns the canonical String for the decoded text. ButterKnife uses that text in
        // the message it builds when the lookup fails.
        livenessCheckResultsFragment.ivOverallStatus = Utils.findRequiredViewAsType(view, ivOverallStatusId, ((String) fieldName[0]).intern(), ImageView.class);

        int tvOverallStatusId = ResourceIds.tvOverallStatus;
        Object[] fieldName2 = new Object[1];
        decryptString(new int[]{-671107302, 1986138148, 1180808729, -18826735, 1487216390, -540250405, 483354299, 820585673, 1956542432, -432448577, 1186490090, -166199190}, KeyEvent.normalizeMetaState(0) + 23, fieldName2);
        livenessCheckResultsFragment.tvOverallStatus = Utils.findRequiredViewAsType(view, tvOverallStatusId, ((String) fieldName2[0]).intern(), TextView.class);

        int pvLivenessScoreId = ResourceIds.pvLivenessScore;
        Object[] fieldName3 = new Object[1];
        // Same pattern for the liveness score row, with its own packed ints. The length is 23
        // minus the maximum drawing-cache size shifted right by 24 bits.
        decryptString(new int[]{-671107302, 1986138148, 1241154907, -1724175287, -1248086821, -186524486, 738659626, -1490096811, 15729723, -1311797032, 831372195, -439965058}, 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), fieldName3);
        livenessCheckResultsFragment.pvLivenessScore = Utils.findRequiredViewAsType(view, pvLivenessScoreId, ((String) fieldName3[0]).intern(), PropertyViewBold.class);

        int pvPhotoQualityId = ResourceIds.pvPhotoQuality;
        int[] encrypted4 = new int[]{-671107302, 1986138148, 1241154907, -1724175287, 759545233, -752071245, -866079555, 1253398246, -716527267, -1969810189, -583701632, 2073519295};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested comparison yields the sign of the time since boot. A positive elapsedRealtime
        // gives a length of 22, and zero gives 23.
        int length4 = 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] fieldName4 = new Object[1];
        decryptString(encrypted4, length4, fieldName4);
        // Same lookup for the photo quality row, cast to PropertyViewBold.
        livenessCheckResultsFragment.pvPhotoQuality = Utils.findRequiredViewAsType(view, pvPhotoQualityId, ((String) fieldName4[0]).intern(), PropertyViewBold.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared through one reference after this.target is
        // nulled. The null check makes a repeated unbind throw instead of passing silently.
        LivenessCheckResultsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivOverallStatus = null;
        target.tvOverallStatus = null;
        target.pvLivenessScore = null;
        target.pvPhotoQuality = null;
    }


    // Decrypts the packed int blocks into a string of the given length; the result goes into result[0].
    private static void decryptString(int[] encrypted, int length, Object[] result) {
        // Any Throwable, including checked ones from reflection, leaves through sneakyThrow at the
        // bottom, so the method needs no throws clause.
        try {
            // state holds the current block's left half ($values), its right half (valueOf) and
            // the read index (values), which the reflective step method at the end of each block
            // moves on.
            getIdBlurThreshold state = new getIdBlurThreshold();
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so twelve ints leave room for 24 chars before the
            // result is cut to length.
            char[] chars = new char[encrypted.length * 2];
            int[] table = keyTable;
            if (table != null) {
                int tableLength = table.length;
                int[] decoded = new int[tableLength];
                int counter = keySeed + 25;
                int counterMod = counter % 128;
                int counterParity = counter % 2;
                for (int i = 0; i < tableLength; i++) {
                    int key = table[i];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The Method is resolved once, then cached in ReflectionCache under a
                        // fixed integer key. Every later key word and every later decode reuses
                        // it.
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 522,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18,
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            buildKeyString(first, second, (byte) (second - 1), methodName);
                            // The name comes from buildKeyString, and the method takes one int.
                            // getMethod throws NoSuchMethodException if the loaded class has no
                            // such method.
                            method = owner.getMethod((String) methodName[0], int.class);
                            cache.put(1847172405, method);
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // failure. Reflection errors without a cause are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = decodedKey;
                }
                table = decoded;
            }
            int keyLength = table.length;
            int[] roundKeys = new int[keyLength];
            // A second pass over keyTable gives the words that are copied into roundKeys. keyTable
            // itself is not written here, so every decode starts from the same raw keys.
            int[] source = keyTable;
            if (source != null) {
                int sourceLength = source.length;
                int[] decoded = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int key = source[i];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777738, 18 - KeyEvent.getDeadChar(0, 0),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            buildKeyString(first, second, (byte) (second - 1), methodName);
                            method = owner.getMethod((String) methodName[0], int.class);
                            cache.put(1847172405, method);
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = decodedKey;
                }
                source = decoded;
            }
            // keyLength equals the table length, so roundKeys receives all 18 transformed words.
            System.arraycopy(source, 0, roundKeys, 0, keyLength);
            // Start reading at the first int of the encrypted array.
            state.values = 0;
            int counter = keySeed + 21;
            int counterMod = counter % 128;
            int counterParity = counter % 2;
            while (true) {
                int index = state.values;
                // Each block reads index and index + 1, so the array must hold an even number of
                // ints.
                if (index < encrypted.length) {
                    // Split the two ints into four unsigned 16-bit chars, then rebuild the left
                    // and right halves from them. Each half equals the original int.
                    block[0] = (char) (encrypted[index] >> 16);
                    block[1] = (char) encrypted[index];
                    block[2] = (char) (encrypted[index + 1] >> 16);
                    block[3] = (char) encrypted[index + 1];
                    state.$values = (block[0] << 16) + block[1];
                    state.valueOf = (block[2] << 16) + block[3];
                    // permuteKeys runs on roundKeys both before and after each block. Both calls
                    // belong to the per-block sequence, so their position relative to the rounds
                    // must be kept.
                    getIdBlurThreshold.permuteKeys(roundKeys);
                    // Sixteen Feistel-style rounds. Each round XORs the left half with that
                    // round's key, mixes it with roundFunction, combines it through the reflective
                    // method, then shifts the halves so the result becomes the new right half.
                    for (int round = 0; round < 16; round++) {
                        int mixed = getIdBlurThreshold.roundFunction(state.$values ^= roundKeys[round]);
                        int roundValue;
                        try {
                            Object[] args = new Object[]{state, mixed, state, state};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-908287010);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1234,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17,
                                        (char) (android.os.Process.myTid() >> 22));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                buildKeyString(first, second, (byte) second, methodName);
                                method = owner.getMethod((String) methodName[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(-908287010, method);
                            }
                            roundValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.$values = state.valueOf;
                        state.valueOf = roundValue;
                    }
                    // Undo the last round's swap, then XOR the halves with the two extra keys,
                    // roundKeys[16] and roundKeys[17], to finish the block.
                    int left = state.$values;
                    int right = state.$values = state.valueOf;
                    state.valueOf = left;
                    int low = left ^ roundKeys[16];
                    state.valueOf = low;
                    int high = right ^ roundKeys[17];
                    state.$values = high;
                    // The unsigned shift and the char casts split each 32-bit half into its high
                    // and low 16 bits.
                    block[0] = (char) (high >>> 16);
                    block[1] = (char) high;
                    block[2] = (char) (low >>> 16);
                    block[3] = (char) low;
                    getIdBlurThreshold.permuteKeys(roundKeys);
                    // position is the block's int index, so its four chars go to 2*position
                    // through 2*position + 3, matching the two ints just read. For example, the
                    // block at ints 2 and 3 fills chars 4 to 7.
                    int position = state.values;
                    chars[position * 2] = block[0];
                    chars[position * 2 + 1] = block[1];
                    chars[position * 2 + 2] = block[2];
                    chars[position * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[]{state, state};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-1004191036);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16778041,
                                    48 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35585));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] methodName = new Object[1];
                            buildKeyString(first, second, (byte) (second - 2), methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            cache.put(-1004191036, method);
                        }
                        // Advances state.values to the next block.
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Cut off chars past length. A length above chars.length makes this
                    // constructor throw StringIndexOutOfBoundsException.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler that
            // the method ends.
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Runs at class initialization, so keyBytes is set before buildKeyString can read it.
        initKeyBytes();
    }

    static void initKeyBytes() {
        // Fixed steps that buildKeyString adds between successive characters of a name.
        keyBytes = new byte[]{(byte) 30, (byte) 93, (byte) -10, (byte) 24};
    }

    /**
     * Builds count*3 + 1 bytes. The first byte is base + 109, and each later byte is the previous
     * one plus the keyBytes entry at the next index, starting from offset*2 + 4. For example,
     * count 1 gives four bytes. new String(bytes, 0) turns each byte into a char with a zero high
     * byte.
     */
    private static void buildKeyString(byte offset, int base, short count, Object[] result) {
        byte[] bytes = keyBytes;
        int keyLength = count * 3 + 1;
        int keyByte = base + 109;
        int keyIndex = (offset * 2) + 4;
        byte[] keyChars = new byte[keyLength];
        int last = keyLength - 1;
        int i = 0;
        if (bytes == null) {
            keyByte = last + keyIndex;
            keyIndex++;
        }
        while (true) {
            keyChars[i] = (byte) keyByte;
            if (i == last) {
                break;
            }
            i++;
            keyByte += bytes[keyIndex];
            keyIndex++;
        }
        result[0] = new String(keyChars, 0);
    }

    /**
     * Erasure makes the cast to T unchecked, so the original Throwable is thrown as it is, checked
     * or not. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
