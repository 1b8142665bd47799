/*
 * Holds the image URLs of a get-images response as a map from ImageType to string; parse builds it
 * from a JSON body, and getImage and getImages read it back. parse walks the ImageType constants,
 * looks up the JSON field named by each constant's toString form, and keeps only the fields that
 * are present. toString puts a prefix in front of the map, and decryptString produces that prefix
 * from encoded input through a substitution table and a shift, both fetched from helper methods
 * found by reflection and cached in ReflectionCache. The static counters index1, index2, stateA
 * and stateB are shared by all instances and are rewritten by the decoding, parsing and accessor
 * methods on each call. Each value stays in 0..127 because of the % 128, and its parity picks
 * which branch runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.guard.decoder.DecodeState;
import com.guard.decoder.cache.ReflectionCache;
import com.telrofen.welcome_sdk.data.ImageType;
import okhttp3.ResponseBody;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class ResponseGetImages {
    /**
     * Source bytes that buildName reads, from the second output byte onward, to extend a name;
     * initStatics sets it to an empty array.
     */
    public static byte[] encodedBytes;
    public static int seedLength;
    /**
     * Counter pair advanced by decryptString; each write is taken % 128, and the parity of the sum
     * picks a branch.
     */
    private static int index1;
    private static int index2;
    /**
     * Counter pair advanced by parse, getImage, getImages and toString, in the same way as index1
     * and index2.
     */
    private static int stateA;
    private static int stateB;
    /**
     * With useBytesPath checked first, decryptString decodes the key string's bytes; when that
     * flag is off it decodes encodedStr; when both are off it decodes encodedInts. The static
     * block sets both flags to true.
     */
    private static boolean useStringPath;
    private static boolean useBytesPath;
    /**
     * Passed to a reflective helper whose int result, charShift, is subtracted from every
     * character looked up in the table.
     */
    private static int charOffsetSeed;
    /**
     * Substitution table; each call runs every entry through a helper into a fresh copy, and the
     * field itself is never overwritten.
     */
    private static char[] keyChars;

    /**
     * Stays null when the no-argument constructor is used or when null is passed in; getImage
     * checks for that.
     */
    private Map<ImageType, String> images;

    static {
        // Runs before the assignments below, so encodedBytes is set before any decode can call
        // buildName.
        initStatics();
        index1 = 0;
        index2 = 1;
        stateA = 0;
        stateB = 1;
        useStringPath = true;
        useBytesPath = true;
        charOffsetSeed = -281996699;
        keyChars = new char[]{};
    }

    /**
     * Leaves images null, so getImages returns null for this instance.
     */
    public ResponseGetImages() {
    }

    public ResponseGetImages(Map<ImageType, String> images) {
        this.images = images;
    }

    /**
     * Writes its result to outBuffer[0] because the method returns void. Output position i reads
     * input position length-1-i, so the input is read in reverse; for length 3, positions 0, 1 and
     * 2 read inputs 2, 1 and 0. Each input value, shifted by delta, indexes the decoded table, and
     * charShift is subtracted from the entry found.
     */
    private static void decryptString(int[] encodedInts, String encodedStr, int delta, String keyString, Object[] outBuffer) {
        try {
            Object keySource = keyString;
            // Both branches turn a non-null keyString into ISO-8859-1 bytes, one byte per
            // character. In Java, bytes from characters above 127 read as negative, so
            // keyBytes[...] + delta can fall below delta.
            int counter = index1 + 95;
            index2 = counter % 128;
            if (counter % 2 == 0) {
                int marker;
                try {
                    int unused = ((Object[]) null).length;
                    marker = keyString != null ? 39 : 10;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 39) {
                    keySource = keyString.getBytes("ISO-8859-1");
                }
            } else if (keyString != null) {
                keySource = keyString.getBytes("ISO-8859-1");
            }
            // keySource stays null when keyString is null, so keyString must be non-null whenever
            // useBytesPath is set, because keyBytes.length is read below.
            byte[] keyBytes = (byte[]) keySource;
            // encodedChars is null when encodedStr is null; only the string path reads it.
            char[] encodedChars = (char[]) (encodedStr != null ? encodedStr.toCharArray() : encodedStr);
            DecodeState decodeState = new DecodeState();
            char[] keyTable = ResponseGetImages.keyChars;
            if (keyTable != null) {
                int branchCounter = index1 + 57;
                index2 = branchCounter % 128;
                int length;
                char[] decodedTable;
                int position;
                if (branchCounter % 2 == 0) {
                    length = keyTable.length;
                    decodedTable = new char[length];
                    position = 1;
                } else {
                    length = keyTable.length;
                    decodedTable = new char[length];
                    position = 0;
                }
                // Each table entry is decoded by a reflectively resolved helper
                while (true) {
                    // Once position reaches length, the decoded copy replaces keyTable for the
                    // lookups below, and keyChars itself is left unchanged.
                    if ((position < length ? 75 : 72) != 75) {
                        keyTable = decodedTable;
                        break;
                    }
                    char encoded = keyTable[position];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The Method is resolved only on the first miss and then stored under this
                        // fixed key, so later calls skip loading the class and building the name.
                        Object method = cache.get(-356544116);
                        if (method == null) {
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helperClass = (Class) ReflectionCache.loadClass(874
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                    View.resolveSizeAndState(0, 0, 0) + 17,
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 64635));
                            byte nameIndex = (byte) 0;
                            byte nameOffset = (byte) nameIndex;
                            Object[] nameOut = new Object[1];
                            buildName(nameIndex, nameOffset, (byte) (nameOffset + 5), nameOut);
                            // The method is looked up with a single int parameter and invoked with
                            // a null receiver, so it has to be public and static.
                            method = helperClass.getMethod((String) nameOut[0], int.class);
                            cache.put(-356544116, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the helper's own exception in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, and the wrapper is thrown only when there is no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[position] = decoded;
                    position++;
                }
            }
            int offsetSeed = ResponseGetImages.charOffsetSeed;
            int charShift;
            try {
                Object[] args = {offsetSeed};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-958951840);
                if (method == null) {
                    int classId = 1251 - TextUtils.getTrimmedLength("");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class helperClass = (Class) ReflectionCache.loadClass(classId,
                            19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) KeyEvent.keyCodeFromString(""));
                    byte nameIndex = (byte) 0;
                    byte nameOffset = (byte) nameIndex;
                    Object[] nameOut = new Object[1];
                    buildName(nameIndex, nameOffset, (byte) (nameOffset + 1), nameOut);
                    method = helperClass.getMethod((String) nameOut[0], int.class);
                    cache.put(-958951840, method);
                }
                // charShift is computed once per call and applied to every output character.
                charShift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (useBytesPath) {
                // The assignment also records the length in decodeState, which the loop reads on
                // each pass.
                char[] result = new char[decodeState.length = keyBytes.length];
                decodeState.index = 0;
                while (true) {
                    int current = decodeState.index;
                    int remaining = decodeState.length;
                    if (current < remaining) {
                        remaining--;
                        // remaining is decremented before it is used, so for three key bytes the
                        // first pass (current 0) reads keyBytes[2]; the shifted byte must land
                        // inside keyTable or an ArrayIndexOutOfBoundsException propagates.
                        result[current] = (char) (keyTable[keyBytes[remaining - current] + delta] - charShift);
                        try {
                            Object[] args = new Object[2];
                            // Both arguments are the same decodeState. The index is not
                            // incremented in this loop, so the helper call is what moves
                            // decodeState.index forward before continue re-tests it.
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                int classId = TextUtils.getTrimmedLength("") + 522;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionCache.loadClass(classId,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17,
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) nameIndex;
                                Object[] nameOut = new Object[1];
                                buildName(nameIndex, nameOffset, (byte) nameOffset, nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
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
                    String decodedString = new String(result);
                    int exitCounter = index2 + 109;
                    index1 = exitCounter % 128;
                    if ((exitCounter % 2 != 0 ? 36 : 46) != 36) {
                        // This path returns here, so the string and int paths below run only when
                        // useBytesPath is false.
                        outBuffer[0] = decodedString;
                        return;
                    }
                    try {
                        int unused = ((Object[]) null).length;
                        outBuffer[0] = decodedString;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Reached only when useBytesPath is false, and it decodes the characters of encodedStr
            // in place of the key bytes.
            if (useStringPath) {
                char[] result = new char[decodeState.length = encodedChars.length];
                decodeState.index = 0;
                while (true) {
                    int current = decodeState.index;
                    int remaining = decodeState.length;
                    if (current < remaining) {
                        int branchCounter = index2 + 15;
                        index1 = branchCounter % 128;
                        if (branchCounter % 2 != 0) {
                            result[current] = (char) (keyTable[encodedChars[remaining << 1 >> current] >> delta] * charShift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = decodeState;
                                args[0] = decodeState;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1349624526);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class helperClass = (Class) ReflectionCache.loadClass(522
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 18, (char) TextUtils.getTrimmedLength(""));
                                    byte nameIndex = (byte) 0;
                                    byte nameOffset = (byte) nameIndex;
                                    Object[] nameOut = new Object[1];
                                    buildName(nameIndex, nameOffset, (byte) nameOffset, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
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
                        remaining--;
                        // Mirrors the bytes path except that delta is subtracted from the input
                        // value before indexing the table.
                        result[current] = (char) (keyTable[encodedChars[remaining - current] - delta] - charShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1349624526);
                            if (method == null) {
                                int classId = Color.argb(0, 0, 0, 0) + 522;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class helperClass = (Class) ReflectionCache.loadClass(classId,
                                        17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) nameIndex;
                                Object[] nameOut = new Object[1];
                                buildName(nameIndex, nameOffset, (byte) nameOffset, nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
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
                    outBuffer[0] = new String(result);
                    return;
                }
            }
            // Reached only when both flags are false; encodedInts must then be non-null.
            char[] result = new char[decodeState.length = encodedInts.length];
            decodeState.index = 0;
            while (true) {
                int current = decodeState.index;
                int remaining = decodeState.length;
                if ((current < remaining ? 75 : 20) != 75) {
                    outBuffer[0] = new String(result);
                    return;
                }
                remaining--;
                result[current] = (char) (keyTable[encodedInts[remaining - current] - delta] - charShift);
                current++;
                // This path advances the index itself and does not call the helper.
                decodeState.index = current;
                int loopCounter = index1 + 33;
                index2 = loopCounter % 128;
                int parity = loopCounter % 2;
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including the checked UnsupportedEncodingException that getBytes
            // declares, is rethrown as-is and not wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from encodedBytes
    private static void buildName(short seed, byte offset, short shift, Object[] outBuffer) {
        // The output has seed*4+1 bytes and starts with the value 108 - shift. For seed 0, size is
        // 1 and last is 0, so the loop writes that single byte and returns before reading source
        // at all.
        int position = offset * 2 + 4;
        byte[] source = encodedBytes;
        int value = 108 - shift;
        int size = seed * 4 + 1;
        byte[] result = new byte[size];
        int last = size - 1;
        int written;
        // With no source array, the first value also adds the starting position, and the position
        // moves one step forward.
        if (source == null) {
            int next = position;
            next++;
            written = 0;
            value = position + value;
            position = next;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 makes each char from
                // one byte's low 8 bits.
                outBuffer[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous value plus the next source byte, truncated to 8 bits
            // when stored.
            byte step = source[position];
            position++;
            written = next;
            value = step + value;
        }
    }

    /**
     * Sets the two public statics; the static initializer calls this before any other static
     * assignment.
     */
    static void initStatics() {
        encodedBytes = new byte[]{};
        seedLength = 28;
    }

    /**
     * ResponseBody.string() reads the whole body, so the body is consumed and cannot be read again
     * by the caller. A body that is not a JSON object makes JSONObject throw, and rethrow passes
     * that exception on unchanged.
     */
    public static ResponseGetImages parse(ResponseBody body) {
        try {
            Map<ImageType, String> map = new HashMap<>();
            JSONObject json = new JSONObject(body.string());
            ImageType[] types = ImageType.values();
            int length = types.length;
            int zero = 0;
            // Visits every ImageType constant once, in declaration order.
            for (int index = 0; (index < length ? 57 : 85) != 85; index++) {
                // The parity of stateB + 69 picks between the two lookup branches below.
                int counter = stateB + 69;
                stateA = counter % 128;
                int parity = counter % 2;
                int marker = 6;
                ImageType imageType;
                String imageUrl;
                if ((parity != 0 ? 52 : 6) != 52) {
                    imageType = types[index];
                    // The key is the constant's toString form; a missing field yields the null
                    // fallback, and continue then skips the constant.
                    imageUrl = json.optString(imageType.toString(), null);
                    if (imageUrl != null) {
                        marker = 92;
                    }
                    if (marker != 92) {
                        continue;
                    }
                } else {
                    imageType = types[index];
                    imageUrl = json.optString(imageType.toString(), null);
                    int check;
                    try {
                        int unused = ((Object[]) null).length;
                        check = imageUrl != null ? 9 : 62;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (check == 62) {
                        continue;
                    }
                }
                // Enum constants are distinct, so a key is never written twice; two constants with
                // the same toString would still read the same JSON field.
                map.put(imageType, imageUrl);
            }
            // The new instance holds this map directly, and getImages hands out that same
            // reference.
            ResponseGetImages response = new ResponseGetImages(map);
            // Advances stateA before returning; the result is the same on either branch.
            int exitCounter = stateB + 35;
            stateA = exitCounter % 128;
            if ((exitCounter % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((Object) null).hashCode();
                    return response;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return response;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getImage(ImageType type) {
        Map<ImageType, String> images = this.images;
        // A non-null map is the normal path; the map is null only for instances built without one.
        if ((images != null ? 0 : 1) != 1) {
            int counter = stateA + 29;
            stateB = counter % 128;
            int parity = counter % 2;
            // Returns null for any type that parse skipped because its field was missing.
            String image = images.get(type);
            if (parity == 0) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitCounter = stateA + 117;
            stateB = exitCounter % 128;
            int exitParity = exitCounter % 2;
            return image;
        }
        // On the null-map path, stateA is advanced from stateB and the branch taken depends on its
        // parity.
        int counter = stateB + 87;
        stateA = counter % 128;
        if ((counter % 2 != 0 ? 46 : 12) != 46) {
            return null;
        }
        try {
            int unused = 69 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stored map itself, not a copy, so the caller's changes show up in later getImage
     * calls.
     */
    public Map<ImageType, String> getImages() {
        int counter = stateA + 77;
        int updated = stateB = counter % 128;
        int parity = counter % 2;
        Map<ImageType, String> images = this.images;
        // Chains from the just-updated stateB, so each call leaves both counters changed.
        int exitCounter = updated + 59;
        stateA = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return images;
    }

    /**
     * Builds a prefix with decryptString, then appends the map's own toString form and a closing
     * brace.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The delta handed to decryptString, which shifts each table index.
        int delta = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
        Object[] outBuffer = new Object[1];
        // encodedInts and encodedStr are null, so with useBytesPath set only the key string path
        // runs.
        decryptString(null, null, delta,
                "",
                outBuffer);
        // intern() returns the canonical pooled copy of the decoded prefix before the map and
        // brace are appended.
        String result = builder.append(((String) outBuffer[0]).intern()).append(images).append('}').toString();
        int counter = stateA + 47;
        stateB = counter % 128;
        if ((counter % 2 == 0 ? 74 : 17) != 17) {
            try {
                int unused = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Because of type erasure the cast to T is unchecked, so a checked Throwable passes through
     * without being declared. The RuntimeException return type only lets callers write throw
     * rethrow(e), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
