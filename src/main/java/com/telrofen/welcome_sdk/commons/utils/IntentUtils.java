/*
 * Reads two extras from an Intent, a Uri and a DocumentType, each stored under a key that
 * decodeString builds at run time. decodeString turns an encoded char sequence into text using
 * CharCipher.unpack and two helper methods. It finds those helpers by reflection once and keeps
 * them in ReflectionCache.cache under fixed integer ids. decodeName builds the helper names from
 * keyBytes. The static counters are shared by all methods and steer which of two branches runs.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringcipher.runtime.CharCipher;
import com.stringcipher.runtime.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Map;

public final class IntentUtils {
    /**
     * Byte table read by decodeName: each name byte after the first is the previous one minus the
     * next entry here. keyBytesInit sets it to an empty array during class initialization.
     */
    public static byte[] keyBytes = null;
    /**
     * decodeState, decodeStep, flowState and flowStep are step counters. Each update adds a
     * constant and reduces mod 128, so they stay in 0..127, and the parity of the sum picks a
     * branch.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Used twice in decoding: XORed with a fixed constant as the key for CharCipher.unpack, and
     * passed unchanged as the third argument of the per-character helper.
     */
    private static long longKey;

    static {
        // The static block comes after the keyBytes = null initializer in the source, so it runs
        // later. Keeping that order means keyBytes ends up as the array built here rather than
        // null.
        keyBytesInit();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        longKey = 4368487605022590315L;
    }

    public static Uri getParcelableUriExtra(Intent intent) {
        // An odd sum takes the first branch and an even one the second. Both end with the decoded
        // extra key and differ only in how they derive the seed.
        int step = flowState + 53;
        flowStep = step % 128;
        Object extraKey;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The seed is the sign of the fraction against a threshold: 1 above, 0 equal, -1
            // below. It reaches CharCipher.unpack as its third argument.
            int seed = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decodeString("",
                    seed, decoded);
            extraKey = decoded[0];
        } else {
            float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 1.0F);
            int seed = complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decodeString("",
                    seed, decoded);
            extraKey = decoded[0];
        }
        // The decoded key is interned before the lookup. getParcelableExtra returns null when no
        // extra has that key, so callers may get null. A Parcelable of another type fails the Uri
        // cast with ClassCastException.
        Uri parcelableExtra = (Uri) intent.getParcelableExtra(((String) extraKey).intern());
        int next = flowState + 109;
        flowStep = next % 128;
        int parity = next % 2;
        return parcelableExtra;
    }

    // Decrypts an obfuscated string with the long key.
    private static void decodeString(String encoded, int seed, Object[] out) {
        // Delivers its result through out[0]. Any Throwable, checked or not, leaves through
        // sneakyThrow unchanged.
        try {
            int step = decodeState + 73;
            IntentUtils.decodeStep = step % 128;
            Object source;
            toChars: {
                if ((step % 2 == 0 ? 65 : 7) != 65) {
                    if (encoded == null) {
                        source = encoded;
                        break toChars;
                    }
                } else {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (encoded == null) {
                        source = encoded;
                        break toChars;
                    }
                }
                // A null input leaves source null, so the later cast and unpack receive null.
                // Otherwise the characters are copied out of the String.
                source = encoded.toCharArray();
                int next = IntentUtils.decodeStep + 83;
                decodeState = next % 128;
                int parity = next % 2;
            }
            char[] input = (char[]) source;
            CharCipher cipher = new CharCipher();
            // unpack yields the working array. Indexes 0..3 act as a four-char header that each
            // later char is XORed with (index % 4), and only indexes from 4 on become the result.
            char[] chars = CharCipher.unpack(IntentUtils.longKey ^ 0x89d2dc9547494d05L, input, seed);
            cipher.values = 4;
            // The loop keeps no counter of its own and ends only when cipher.values reaches
            // chars.length. So the second reflective call in each pass must advance cipher.values,
            // or the loop never ends.
            while (true) {
                int values = cipher.values;
                if ((values < chars.length ? 1 : 0) != 0) {
                    int position = cipher.position = values - 4;
                    // Example: at values 9, position is 5 and chars[9] is XORed with chars[1]. The
                    // helper gets (mixed, 5, longKey), and its char replaces chars[9] in place.
                    long mixed = chars[values] ^ chars[values % 4];
                    long positionLong = position;
                    long key = IntentUtils.longKey;
                    Map<Integer, Object> cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionLong;
                        args[0] = mixed;
                        cache = ReflectionCache.cache;
                        // The helper Method is resolved once and stored under this fixed id, and
                        // later calls reuse it from the shared cache. The id must not collide with
                        // other ids used in that cache.
                        Object method = cache.get(-2025521385);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 1124,
                                    TextUtils.indexOf("", '0', 0, 0) + 20,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27357));
                            byte zero = (byte) 0;
                            byte base = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            // Here offset is base + 1 = 0, so the built name is one byte long.
                            decodeName(zero, base, (byte) (base + 1), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            // getMethod finds only public methods. The helper must also be static,
                            // since it is invoked with a null receiver, and take three long
                            // parameters.
                            method = type.getMethod(methodName, types);
                            cache.put(-2025521385, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[values] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = cache.get(436163777);
                        if (method == null) {
                            int classId = 1440 - ExpandableListView.getPackedPositionType(0L);
                            int nameLength = 32 - Color.argb(0, 0, 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(classId, nameLength,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 4585))).getMethod("", Object.class, Object.class);
                            cache.put(436163777, method);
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
                // Skips the four header chars: an unpacked array of length 10 gives a 6-char
                // string.
                out[0] = new String(chars, 4, chars.length - 4);
                return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the key bytes.
    private static void decodeName(short count, byte base, byte offset, Object[] out) {
        // The first byte is count * 2 + 117 and the length is 1 - offset * 2, so offset 0 gives
        // one byte. keyIndex starts at base + 4 and is incremented before each read, so reads
        // begin at base + 5.
        int value = count * 2 + 117;
        byte[] key = IntentUtils.keyBytes;
        int keyIndex = base + 4;
        int length = 1 - offset * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (key == null) {
            value = -keyIndex + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each pass writes the current value, then subtracts the next keyBytes entry for the
            // following byte. The loop stops right after writing index last.
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte form of the String constructor maps each byte to a char with high
                // byte 0, so every char is in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            keyIndex++;
            value = -key[keyIndex] + value;
        }
    }

    static void keyBytesInit() {
        keyBytes = new byte[]{};
    }

    public static DocumentType getDocumentTypeExtra(Intent intent) {
        int step = flowStep + 123;
        flowState = step % 128;
        int parity = step % 2;
        int zero = 0;
        // MeasureSpec.getMode(0) gives 0, which becomes the seed passed to decodeString for the
        // key.
        int mode = View.MeasureSpec.getMode(0);
        Object[] decoded = new Object[1];
        decodeString("",
                mode, decoded);
        // A missing extra yields null. A value of another Serializable type fails the cast with
        // ClassCastException.
        DocumentType serializableExtra = (DocumentType) intent.getSerializableExtra(((String) decoded[0]).intern());
        if ((serializableExtra != null ? 79 : 13) != 13) {
            int next = flowStep + 87;
            flowState = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return serializableExtra;
        }
        // An absent extra maps to DocumentType.NONE, so this method does not return null.
        return DocumentType.NONE;
    }

    /**
     * The cast to the type variable T is unchecked, so the original Throwable is thrown as is
     * while the compiler treats it as unchecked. The RuntimeException return type lets callers
     * write throw sneakyThrow(e), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
