/*
 * Binds the views of an ID verification results fragment by finding each one in the inflated
 * layout, assigning it to the fragment's fields, and clearing those fields again on unbind. Each
 * lookup passes a description string built at run time by one of two static decoders. A decoder
 * writes its result into a one-element Object array, and the caller reads that slot back and
 * interns it. Both decoders resolve their helper methods by reflection through the shared
 * ReflectionCache map, keyed by fixed integers, so each helper is loaded only once. Every decode
 * call also reads and advances the static rotor counters, which all calls share.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guard.text.CharCursor;
import com.guard.text.KeyedCursor;
import com.guard.text.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.Dimens;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class IdVerificationResultsFragment_ViewBinding implements Unbinder {
    /**
     * Byte source that buildName reads to form reflective method names. It is null until initKeys
     * replaces it from the static initializer, and decodeString uses its length to build one
     * helper name.
     */
    public static byte[] dataBytes = null;
    /**
     * rotorA and rotorB are only ever updated modulo 128, so they stay within 0..127.
     * decodeWithKey branches on the parity of rotorA + 13, and the forward branch of decodeString
     * branches on the parity of rotorB + 11.
     */
    private static int rotorA;
    private static int rotorB;
    /**
     * These two flags select the decodeString branch. reverseMode is tested first and its branch
     * always returns or throws, so while both flags are true, as the static initializer leaves
     * them, the later branches are not reached.
     */
    private static boolean forwardMode;
    private static boolean reverseMode;
    /**
     * decodeString maps this table through a reflected helper before indexing into it; the mapping
     * step is skipped when the table is null.
     */
    private static char[] charTable;
    /**
     * Input to the reflected int helper whose result, mixedKey, decodeString combines with every
     * table entry it reads.
     */
    private static int key;
    /**
     * Only the low three bits, seed & 7, are used; they give the first byte for the name of the
     * cursor-advancing helper.
     */
    public static int seed;
    /**
     * The per-character helper in decodeWithKey receives this value as its third argument, and
     * KeyedCursor.prepare receives it XORed with a fixed constant.
     */
    private static long longKey;

    /**
     * Runs after the static initializer has zeroed seed, so the decoders see 253 in seed and an
     * empty array, not null, in dataBytes.
     */
    static void initKeys() {
        dataBytes = new byte[0];
        seed = 253;
    }

    static {
        IdVerificationResultsFragment_ViewBinding.seed=0;
        // This must come after the seed assignment above, or that assignment would overwrite 253
        // with 0.
        IdVerificationResultsFragment_ViewBinding.initKeys();
        IdVerificationResultsFragment_ViewBinding.rotorA=0;
        IdVerificationResultsFragment_ViewBinding.rotorB=1;
        IdVerificationResultsFragment_ViewBinding.forwardMode=true;
        IdVerificationResultsFragment_ViewBinding.reverseMode=true;
        IdVerificationResultsFragment_ViewBinding.key=-281996526;
        IdVerificationResultsFragment_ViewBinding.charTable=new char[0];
        IdVerificationResultsFragment_ViewBinding.longKey=9039029529524968867L;
    }

    /**
     * Fragment whose fields were bound; unbind sets it to null, and a null value also marks the
     * bindings as already cleared.
     */
    private IdVerificationResultsFragment target;

    /**
     * Utils.findRequiredViewAsType finds each view by resource id and casts it to the given class.
     * The decoded string only serves to describe the view in the exception thrown when the view is
     * absent or has the wrong type.
     */
    public IdVerificationResultsFragment_ViewBinding(IdVerificationResultsFragment fragment, View view) {
        super();
        this.target = fragment;
        Object[] ivOverallStatusName = new Object[1];
        // The third argument becomes decodeString's charOffset, which the reverse branch adds to
        // each source byte before the table lookup.
        decodeString(null, null, TextUtils.indexOf("", "", 0) + 127, "", ivOverallStatusName);
        // The cast relies on slot 0 holding a String, which every returning path of decodeString
        // stores there; intern() then yields the canonical instance.
        fragment.ivOverallStatus = Utils.findRequiredViewAsType(view, ResourceIds.ivOverallStatus, ((String) ivOverallStatusName[0]).intern(), ImageView.class);

        Object[] tvOverallStatusName = new Object[1];
        // Color.argb(0, 0, 0, 0) evaluates to 0, so KeyedCursor.prepare receives an offset of zero
        // here.
        decodeWithKey("", Color.argb(0, 0, 0, 0), tvOverallStatusName);
        fragment.tvOverallStatus = Utils.findRequiredViewAsType(view, ResourceIds.tvOverallStatus, ((String) tvOverallStatusName[0]).intern(), TextView.class);

        Object[] tvManualCheckNeededName = new Object[1];
        // Shifting the pressed-state duration right by 16 gives 0 for any duration below 65536 ms,
        // so the offset is normally zero.
        decodeWithKey("", ViewConfiguration.getPressedStateDuration() >> 16, tvManualCheckNeededName);
        fragment.tvManualCheckNeeded = Utils.findRequiredViewAsType(view, ResourceIds.tvManualCheckNeeded, ((String) tvManualCheckNeededName[0]).intern(), TextView.class);

        // complexToFloat(0) is 0.0, so the sign expression below picks 0 and the offset stays 127,
        // as it was for ivOverallStatus.
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] ivIdFrontName = new Object[1];
        decodeString(null, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, "", ivIdFrontName);
        fragment.ivIdFront = Utils.findRequiredViewAsType(view, ResourceIds.ivIdFront, ((String) ivIdFrontName[0]).intern(), ImageView.class);

        // getMaxVolume() returns 1.0, so the sign term is 1 and the offset works out to 126 + 1 =
        // 127.
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] ivIdBackName = new Object[1];
        decodeString(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "", ivIdBackName);
        fragment.ivIdBack = Utils.findRequiredViewAsType(view, ResourceIds.ivIdBack, ((String) ivIdBackName[0]).intern(), ImageView.class);

        Object[] tvTitlePhotoSecurityAndQualityName = new Object[1];
        // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so the offset is 127.
        decodeString(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "", tvTitlePhotoSecurityAndQualityName);
        fragment.tvTitlePhotoSecurityAndQuality = Utils.findRequiredViewAsType(view, ResourceIds.tvTitlePhotoSecurityAndQuality, ((String) tvTitlePhotoSecurityAndQualityName[0]).intern(), TextView.class);

        Object[] containerPhotoSecurityAndQualityName = new Object[1];
        decodeString(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "", containerPhotoSecurityAndQualityName);
        fragment.containerPhotoSecurityAndQuality = Utils.findRequiredViewAsType(view, ResourceIds.containerPhotoSecurityAndQuality, ((String) containerPhotoSecurityAndQualityName[0]).intern(), ViewGroup.class);

        Object[] tvTitleIdSpecificName = new Object[1];
        // Any process id below 4194304 shifts down to 0, which makes the offset 127.
        decodeString(null, null, (android.os.Process.myPid() >> 22) + 127, "", tvTitleIdSpecificName);
        fragment.tvTitleIdSpecific = Utils.findRequiredViewAsType(view, ResourceIds.tvTitleIdSpecific, ((String) tvTitleIdSpecificName[0]).intern(), TextView.class);

        Object[] containerIdSpecificName = new Object[1];
        decodeWithKey("", TextUtils.indexOf("", "", 0, 0), containerIdSpecificName);
        fragment.containerIdSpecific = Utils.findRequiredViewAsType(view, ResourceIds.containerIdSpecific, ((String) containerIdSpecificName[0]).intern(), ViewGroup.class);

        // This dimension is a plain int read from resources, not a view, so unbind leaves it in
        // place.
        fragment.idCornersRoundingRadius = view.getContext().getResources().getDimensionPixelSize(Dimens.idCornersRoundingRadius);
    }

    /**
     * Copying target to a local lets the null check and the clearing work on the same reference. A
     * second call finds null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        IdVerificationResultsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so from here on the binding counts as
        // released.
        this.target = null;
        target.ivOverallStatus = null;
        target.tvOverallStatus = null;
        target.tvManualCheckNeeded = null;
        target.ivIdFront = null;
        target.ivIdBack = null;
        target.tvTitlePhotoSecurityAndQuality = null;
        target.containerPhotoSecurityAndQuality = null;
        target.tvTitleIdSpecific = null;
        target.containerIdSpecific = null;
    }


    // Decodes an obfuscated string from one of the three sources through the character table; the result goes to container[0].
    private static void decodeString(int[] sourceArray, String desiredName, int charOffset, String originalName, Object[] container) {
        try {
            // Each input is converted only when it is non-null. The reverse branch reads the
            // bytes, the forward branch the chars, and the last branch the int array.
            byte[] sourceBytes = (byte[]) (originalName != null ? originalName.getBytes("") : originalName);
            char[] sourceChars = (char[]) (desiredName != null ? desiredName.toCharArray() : desiredName);
            // In the reverse and forward loops nothing except the reflected helper called with
            // this cursor changes cursor.index. Those loops therefore end only through that helper
            // or an exception.
            CharCursor cursor = new CharCursor();
            char[] table = IdVerificationResultsFragment_ViewBinding.charTable;
            // When a table exists, decodeString builds a mapped copy by passing each char, as an
            // int, to a reflected static helper that returns a Character.
            if (table != null) {
                IdVerificationResultsFragment_ViewBinding.rotorA = (IdVerificationResultsFragment_ViewBinding.rotorB + 51) % 128;
                int length = table.length;
                char[] mapped = new char[length];
                IdVerificationResultsFragment_ViewBinding.rotorB = (IdVerificationResultsFragment_ViewBinding.rotorA + 115) % 128;
                for (int index = 0; index < length; index++) {
                    char value;
                    try {
                        Object[] args = {(int) table[index]};
                        // The Method is looked up once and stored in the shared cache under a
                        // fixed key. Later calls, from either decoder, skip the class load and the
                        // getMethod lookup.
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            int classIndex = TextUtils.lastIndexOf("", '0', 0) + 874;
                            int classLength = Color.rgb(0, 0, 0) + 16777233;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(classIndex, classLength,
                                    (char) (64635 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, zero, name);
                            method = owner.getMethod((String) name[0], int.class);
                            cache.put(-356544116, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = value;
                }
                IdVerificationResultsFragment_ViewBinding.rotorB = (IdVerificationResultsFragment_ViewBinding.rotorA + 39) % 128;
                // Only the local reference changes; the static charTable keeps its contents for
                // the next call.
                table = mapped;
            }

            int mixedKey;
            try {
                Object[] args = {IdVerificationResultsFragment_ViewBinding.key};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    int classIndex = 1251 - TextUtils.getTrimmedLength("");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class owner = (Class) ReflectionCache.loadClass(classIndex, 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) Color.blue(0));
                    // This helper's name is built from a byte derived from dataBytes.length, so
                    // the contents of dataBytes decide which method is resolved.
                    byte first = (byte) IdVerificationResultsFragment_ViewBinding.dataBytes.length;
                    byte second = (byte) (first - 4);
                    Object[] name = new Object[1];
                    buildName(first, second, second, name);
                    method = owner.getMethod((String) name[0], int.class);
                    cache.put(-958951840, method);
                }
                mixedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Output position p reads the byte at length - 1 - p, so the bytes are decoded back to
            // front. For 3 bytes, decoded[0] uses byte 2, decoded[1] byte 1 and decoded[2] byte 0.
            if (IdVerificationResultsFragment_ViewBinding.reverseMode) {
                IdVerificationResultsFragment_ViewBinding.rotorB = (IdVerificationResultsFragment_ViewBinding.rotorA + 33) % 128;
                char[] decoded = new char[cursor.length = sourceBytes.length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    int end = cursor.length;
                    if (position >= end) {
                        container[0] = new String(decoded);
                        return;
                    }
                    end--;
                    // The signed source byte plus charOffset picks the table slot, and mixedKey is
                    // subtracted from that slot's char before the cast back to char.
                    decoded[position] = (char) (table[sourceBytes[end - position] + charOffset] - mixedKey);
                    // All call sites resolve this cursor-advancing helper under the same cache
                    // key, so whichever site runs first fills the cache for the others.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1349624526);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 521,
                                    19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) TextUtils.getOffsetBefore("", 0));
                            byte first = (byte) (IdVerificationResultsFragment_ViewBinding.seed & 7);
                            byte second = (byte) (first - 5);
                            Object[] name = new Object[1];
                            buildName(first, second, second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1349624526, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            // Inside this loop the parity of each step chooses between two formulas: an odd step
            // takes the first one, an even step the mirrored one below.
            if (IdVerificationResultsFragment_ViewBinding.forwardMode) {
                char[] decoded = new char[cursor.length = sourceChars.length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    int end = cursor.length;
                    if (position < end) {
                        // step feeds rotorA and decides the parity. For example, rotorB 1 gives
                        // step 12, so rotorA becomes 12 and the even, mirrored path runs.
                        int step = IdVerificationResultsFragment_ViewBinding.rotorB + 11;
                        IdVerificationResultsFragment_ViewBinding.rotorA = step % 128;
                        if (step % 2 != 0) {
                            decoded[position] = (char) (table[sourceChars[end / 1 >> position] << charOffset] % mixedKey);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1349624526);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(522 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            17 - TextUtils.indexOf("", '0', 0, 0), (char) TextUtils.indexOf("", ""));
                                    byte first = (byte) (IdVerificationResultsFragment_ViewBinding.seed & 7);
                                    byte second = (byte) (first - 5);
                                    Object[] name = new Object[1];
                                    buildName(first, second, second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1349624526, method);
                                }
                                ((Method) method).invoke(null, args);
                                // continue goes back to reread cursor.index after the helper has
                                // run.
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        end--;
                        // This indexing is mirrored as in the reverse branch, but charOffset is
                        // subtracted from the source char instead of added.
                        decoded[position] = (char) (table[sourceChars[end - position] - charOffset] - mixedKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 522;
                                int classLength = 18 - (android.os.Process.myTid() >> 22);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass(classIndex, classLength,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                byte first = (byte) (IdVerificationResultsFragment_ViewBinding.seed & 7);
                                byte second = (byte) (first - 5);
                                Object[] name = new Object[1];
                                buildName(first, second, second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1349624526, method);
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
                    // Reached once cursor.index is no longer below cursor.length; the filled
                    // buffer becomes the result.
                    container[0] = new String(decoded);
                    return;
                }
            }

            // Reached only when both mode flags are false. Unlike the other branches, this loop
            // advances position itself and copies it into cursor.index on each pass.
            int position = 0;
            char[] decoded = new char[cursor.length = sourceArray.length];
            while (true) {
                cursor.index = position;
                position = cursor.index;
                int end = cursor.length;
                if (position >= end) {
                    break;
                }
                end--;
                decoded[position] = (char) (table[sourceArray[end - position] - charOffset] - mixedKey);
                position++;
            }
            container[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string with the long key; the first four characters are dropped from the result in container[0].
    private static void decodeWithKey(String encoded, int offset, Object[] container) {
        try {
            // step becomes rotorB and its parity picks the branch. For example, rotorA 0 gives
            // step 13, so rotorB becomes 13 and the odd branch runs.
            int step = IdVerificationResultsFragment_ViewBinding.rotorA + 13;
            IdVerificationResultsFragment_ViewBinding.rotorB = step % 128;
            Object chars;
            prepare: {
                if (step % 2 == 0) {
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (encoded == null) {
                        chars = encoded;
                        break prepare;
                    }
                } else if (encoded == null) {
                    chars = encoded;
                    break prepare;
                }
                chars = encoded.toCharArray();
                // rotorB is advanced a second time only when the input was non-null and got
                // converted.
                IdVerificationResultsFragment_ViewBinding.rotorB = (IdVerificationResultsFragment_ViewBinding.rotorA + 117) % 128;
            }
            char[] source = (char[]) chars;
            KeyedCursor cursor = new KeyedCursor();
            // prepare takes the derived key, the source chars and the offset, and returns the
            // buffer that the loop below rewrites in place.
            char[] decoded = KeyedCursor.prepare(IdVerificationResultsFragment_ViewBinding.longKey ^ 0x89d2dc9547494d05L,
                    source, offset);
            // Decoding starts at position 4, so the first four chars are never overwritten and
            // serve as a repeating mask. Position 9, for example, is XORed with decoded[1].
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= decoded.length) {
                    container[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                // cursor.offset records the index within the returned text, and the helper also
                // receives it as its second argument.
                int shifted = cursor.offset = position - 4;
                long mixed = decoded[position] ^ decoded[position % 4];
                long shiftedLong = shifted;
                long currentKey = IdVerificationResultsFragment_ViewBinding.longKey;
                Map<Integer, Object> cache;
                char value;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = shiftedLong;
                    args[0] = mixed;
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-2025521385);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.loadClass(1125
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                TextUtils.lastIndexOf("", '0', 0) + 20,
                                (char) (27357 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildName((byte) 14, zero, zero, name);
                        Class<Long> longType = long.class;
                        method = owner.getMethod((String) name[0], longType, longType, longType);
                        cache.put(-2025521385, method);
                    }
                    // The helper takes the masked char, the index and longKey as three longs and
                    // returns the char that replaces the buffer entry.
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = value;
                // cache is always set by this point, because the try above either completes or
                // throws. Nothing else in this loop moves cursor.position, so this reflected call
                // is what advances it.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = cache.get(436163777);
                    if (method == null) {
                        int classIndex = 1440 - TextUtils.indexOf("", "", 0);
                        int classLength = Color.rgb(0, 0, 0) + 16777248;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classLength,
                                (char) (4586 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(436163777, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from dataBytes into container[0].
    private static void buildName(int length, int offset, byte key1, Object[] container) {
        byte[] source = IdVerificationResultsFragment_ViewBinding.dataBytes;
        // size is 1 - 2 * key1. With seed 253, seed & 7 is 5, so key1 = 5 - 5 = 0 and the name is
        // a single byte.
        int size = 1 - key1 * 2;
        // The first byte is length + 103. Each following byte subtracts the next source byte from
        // the running value, reading from position 4 - 2 * offset.
        int value = length + 103;
        int position = 4 - offset * 2;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        // When source is null, the first byte becomes position minus the start value, and position
        // moves one step further.
        if (source == null) {
            value = -value + position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String(byte[], int) constructor uses 0 as every char's high
                // byte, so each byte becomes a char in 0..255.
                container[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte next = source[position];
            position++;
            value = -next + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so checked exceptions pass through without
        // being wrapped. Callers write throw rethrow(...) so that their code path visibly ends
        // there.
        throw (T) thrown;
    }

}
