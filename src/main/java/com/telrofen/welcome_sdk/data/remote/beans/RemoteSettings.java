/*
 * Holds the id, title and url of one entry read from a JSONObject. fromJson obtains each of the
 * three JSON key names from decode and then reads them with optString. decode treats each pair of
 * ints as one 64-bit block and runs sixteen Feistel rounds. Its round keys come from the static
 * roundKeys table after each entry passes through a method found by reflection and cached in
 * ReflectionCache.methods. decodeName builds those method names from the static key table. The
 * static block fills key and roundKeys before any decoding, and the getters return the
 * constructor's values.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.protection.decoder.BlockState;
import com.protection.decoder.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteSettings {
    /**
     * Round key table. decode maps each entry through a reflective one-int method, and the rounds
     * read indices 0 to 17 of the result, so the table must hold at least 18 entries before decode
     * can finish a block.
     */
    private static int[] roundKeys;
    /**
     * Byte table read by decodeName, set to an empty array by initKey during class initialization.
     */
    public static byte[] key = null;
    private static int decodeCounter;
    private static int decodeParity;
    private static int accessCounter;
    private static int accessParity;
    /**
     * The id, title and url fields are written only by the private constructor, so an instance's
     * values never change after fromJson.
     */
    private String id;
    private String title;
    private String url;

    static {
        // initKey and initRoundKeys run here, before any call to decode or decodeName can read the
        // two tables.
        initKey();
        decodeCounter = 0;
        decodeParity = 1;
        accessCounter = 0;
        accessParity = 1;
        initRoundKeys();
        android.os.Process.myPid();
        int next = accessCounter + 85;
        accessParity = next % 128;
        if ((next % 2 == 0 ? 34 : 55) != 55) {
            try {
                int quotient = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private RemoteSettings(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    /**
     * Each key name is decoded from an int array into outputLength chars. For id,
     * convertQuartSecToDecDegrees(0) is 0.0, so idLength is 2 - 0 = 2: the two ints yield four
     * chars and only the first two are kept. optString returns an empty string for a missing key,
     * so absent fields become "" rather than an error.
     */
    public static RemoteSettings fromJson(JSONObject object) {
        int[] idKey = {1938736243, -1923507897};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int idLength = 2 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] idName = new Object[1];
        decode(idKey, idLength, idName);
        String id = object.optString(((String) idName[0]).intern());
        int[] titleKey = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int titleLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8;
        Object[] titleName = new Object[1];
        decode(titleKey, titleLength, titleName);
        String title = object.optString(((String) titleName[0]).intern());
        int[] urlKey = {};
        int urlLength = 6 - View.MeasureSpec.getSize(0);
        Object[] urlName = new Object[1];
        decode(urlKey, urlLength, urlName);
        String url = object.optString(((String) urlName[0]).intern());
        RemoteSettings settings = new RemoteSettings(id, title, url);
        int next = accessParity + 103;
        accessCounter = next % 128;
        int parity = next % 2;
        return settings;
    }

    static void initRoundKeys() {
        roundKeys = new int[]{};
    }

    // Decrypts pairs of ints as 16-round Feistel blocks into a string of outputLength chars.
    private static void decode(int[] encoded, int outputLength, Object[] out) {
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Two chars per int, because every int splits into two 16-bit halves.
            char[] chars = new char[encoded.length * 2];
            int[] keys = RemoteSettings.roundKeys;
            // First pass: each round key goes through the cached one-int method; only keys.length
            // of this resolved array is used afterwards.
            if (keys != null) {
                int next = decodeCounter + 47;
                decodeParity = next % 128;
                int parity = next % 2;
                int keyCount = keys.length;
                int[] resolved = new int[keyCount];
                for (int index = 0; index < keyCount; index++) {
                    int current = keys[index];
                    int intValue;
                    try {
                        Object[] args = {current};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            int classId = Color.blue(0) + 522;
                            float minVolume = AudioTrack.getMinVolume();
                            Class target = (Class) ReflectionCache.loadClass(classId,
                                    18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte seed = (byte) 0;
                            byte shift = (byte) (seed + 1);
                            Object[] name = new Object[1];
                            decodeName(seed, shift, (byte) -shift, name);
                            method = target.getMethod((String) name[0], int.class);
                            methods.put(1847172405, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[index] = intValue;
                }
                int after = decodeParity + 93;
                decodeCounter = after % 128;
                int afterParity = after % 2;
                keys = resolved;
            }
            int keyCount = keys.length;
            int[] roundKeyCopy = new int[keyCount];
            // Second pass over the same table. Its resolved values, up to the first pass's count,
            // are copied into roundKeyCopy, which the rounds then read and prepareKeys receives.
            int[] fieldKeys = RemoteSettings.roundKeys;
            if ((fieldKeys != null ? 64 : 61) != 61) {
                int next = decodeCounter + 35;
                decodeParity = next % 128;
                int parity = next % 2;
                int fieldCount = fieldKeys.length;
                int[] resolved = new int[fieldCount];
                int index = 0;
                while (index < fieldCount) {
                    int current = fieldKeys[index];
                    int intValue;
                    try {
                        Object[] args = {current};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1847172405);
                        if (method == null) {
                            int classId = (ViewConfiguration.getTapTimeout() >> 16) + 522;
                            int classSize = (ViewConfiguration.getFadingEdgeLength() >> 16) + 18;
                            float minVolume = AudioTrack.getMinVolume();
                            Class target = (Class) ReflectionCache.loadClass(classId, classSize,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte seed = (byte) 0;
                            byte shift = (byte) (seed + 1);
                            Object[] name = new Object[1];
                            decodeName(seed, shift, (byte) -shift, name);
                            method = target.getMethod((String) name[0], int.class);
                            methods.put(1847172405, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[index] = intValue;
                    index++;
                    int step = decodeCounter + 49;
                    decodeParity = step % 128;
                    int stepParity = step % 2;
                }
                fieldKeys = resolved;
            }
            System.arraycopy(fieldKeys, 0, roundKeyCopy, 0, keyCount);
            // state.index counts ints, not blocks; the reflective call after each block moves it
            // on, and decoding stops once it reaches encoded.length.
            state.index = 0;
            blocks: while (true) {
                int position = state.index;
                if (position < encoded.length) {
                    // Splits the pair into four 16-bit chars. For example, 0x12345678 gives
                    // block[0] = 0x1234 and block[1] = 0x5678, and because char is unsigned,
                    // (0x1234 << 16) + 0x5678 rebuilds the same int as left. An odd-length array
                    // makes encoded[position + 1] throw.
                    block[0] = (char) (encoded[position] >> 16);
                    block[1] = (char) encoded[position];
                    block[2] = (char) (encoded[position + 1] >> 16);
                    position++;
                    block[3] = (char) encoded[position];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    BlockState.prepareKeys(roundKeyCopy);
                    int roundIndex = 0;
                    while (true) {
                        // After sixteen rounds the last swap is undone, and the halves are
                        // combined with keys 16 and 17 before being split back into four chars.
                        if ((roundIndex < 16 ? 23 : 87) != 23) {
                            int oldLeft = state.left;
                            int oldRight = state.left = state.right;
                            state.right = oldLeft;
                            int newRight = oldLeft ^ roundKeyCopy[16];
                            state.right = newRight;
                            int newLeft = oldRight ^ roundKeyCopy[17];
                            state.left = newLeft;
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            BlockState.prepareKeys(roundKeyCopy);
                            int blockIndex = state.index;
                            // Block data at int index i fills chars 2i to 2i + 3, which matches
                            // the sizing of two chars per int.
                            chars[blockIndex * 2] = block[0];
                            chars[blockIndex * 2 + 1] = block[1];
                            chars[blockIndex * 2 + 2] = block[2];
                            chars[blockIndex * 2 + 3] = block[3];
                            // Advances the block index reflectively.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(-1004191036);
                                if (method == null) {
                                    int classId = 825 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class target = (Class) ReflectionCache.loadClass(classId,
                                            48 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1),
                                            (char) (35585 - Drawable.resolveOpacity(0, 0)));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) (seed + 2);
                                    Object[] name = new Object[1];
                                    decodeName(seed, shift, (byte) (shift - 3), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    methods.put(-1004191036, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int step = decodeParity + 11;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            continue blocks;
                        }
                        // Each round combines left with that round's key, passes it through
                        // BlockState.round and then a reflective four-argument method, and the
                        // result becomes the new right half. The old right half becomes left,
                        // which is the Feistel swap the finish above undoes.
                        int mixed = BlockState.round(state.left ^= roundKeyCopy[roundIndex]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-908287010);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 1234,
                                        View.MeasureSpec.getMode(0) + 17, (char) TextUtils.indexOf("", "", 0, 0));
                                byte seed = (byte) 0;
                                byte shift = (byte) seed;
                                Object[] name = new Object[1];
                                decodeName(seed, shift, (byte) (shift - 1), name);
                                method = target.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                methods.put(-908287010, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        roundIndex++;
                    }
                }
                // Keeps only the first outputLength chars, so any trailing chars from the last
                // block are dropped.
                out[0] = new String(chars, 0, outputLength);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the key table.
    private static void decodeName(int sizeSeed, short valueSeed, short offset, Object[] out) {
        int position = offset + 4;
        int value = valueSeed + 109;
        byte[] table = RemoteSettings.key;
        int length = 1 - sizeSeed * 2;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            index = nextIndex;
            value += delta;
        }
    }

    /**
     * Gives decodeName a non-null table; it runs once from the static block.
     */
    static void initKey() {
        key = new byte[]{};
    }

    /**
     * Returns the id from fromJson, which is "" when the JSON lacked it; the counter updates do
     * not change the result.
     */
    public final String getId() {
        int next = accessParity + 7;
        int counter = accessCounter = next % 128;
        int parity = next % 2;
        String id = this.id;
        int after = counter + 111;
        accessParity = after % 128;
        int afterParity = after % 2;
        return id;
    }

    /**
     * Returns the url read by fromJson, "" when absent.
     */
    public final String getUrl() {
        int next = accessCounter + 109;
        accessParity = next % 128;
        String url;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            url = this.url;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            url = this.url;
        }
        return url;
    }

    /**
     * Returns the title read by fromJson, "" when absent.
     */
    public final String getTitle() {
        int next = accessParity + 77;
        accessCounter = next % 128;
        String title;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            title = this.title;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            title = this.title;
        }
        int after = accessParity + 71;
        accessCounter = after % 128;
        int afterParity = after % 2;
        return title;
    }

    /**
     * Rethrows any Throwable unwrapped; the erased cast to T lets checked exceptions pass without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
