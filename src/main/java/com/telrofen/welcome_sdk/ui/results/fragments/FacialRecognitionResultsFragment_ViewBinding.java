/*
 * Binds and releases the seven view fields of FacialRecognitionResultsFragment. The constructor
 * finds each view by its resource id with ButterKnife's Utils.findRequiredViewAsType, passing a
 * description string built at run time by decodeString. unbind nulls the same fields and the
 * stored target. decodeString calls helper methods that it looks up by reflection and caches in
 * ReflectionCache.methods, taking their names from decodeName, which reads methodNameBytes. The
 * static initializer sets up that table before it assigns xorKey.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.decoder.runtime.DecodeCursor;
import com.decoder.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

import java.lang.reflect.Method;
import java.util.Map;

public class FacialRecognitionResultsFragment_ViewBinding implements Unbinder {
    /**
     * Read by decodeName and filled by initMethodNameBytes from the static block.
     */
    public static byte[] methodNameBytes;
    /**
     * Combined with a second fixed constant each time decodeString uses it; the static block
     * assigns it only after the name table is ready.
     */
    private static long xorKey = 0;

    static {
        initMethodNameBytes();
        xorKey = 3137466599288876736L;
    }

    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private FacialRecognitionResultsFragment target;

    public FacialRecognitionResultsFragment_ViewBinding(FacialRecognitionResultsFragment facialRecognitionResultsFragment, View view) {
        this.target = facialRecognitionResultsFragment;
        // Each single-element array receives decodeString's output. That output is interned and
        // given to findRequiredViewAsType as the view's description, which appears in the
        // exception thrown when the id is missing or the view has another type.
        Object[] overallStatusIconHolder = new Object[1];
        decodeString("", ((byte) KeyEvent.getModifierMetaStateMask()) + 58998, overallStatusIconHolder);
        facialRecognitionResultsFragment.ivOverallStatus = Utils.findRequiredViewAsType(view, ResourceIds.ivOverallStatus, ((String) overallStatusIconHolder[0]).intern(), ImageView.class);
        Object[] overallStatusTextHolder = new Object[1];
        decodeString("", 41941 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), overallStatusTextHolder);
        facialRecognitionResultsFragment.tvOverallStatus = Utils.findRequiredViewAsType(view, ResourceIds.tvOverallStatus, ((String) overallStatusTextHolder[0]).intern(), TextView.class);
        Object[] selfieHolder = new Object[1];
        decodeString("", 60271 - View.getDefaultSize(0, 0), selfieHolder);
        facialRecognitionResultsFragment.ivSelfie = Utils.findRequiredViewAsType(view, ResourceIds.ivSelfie, ((String) selfieHolder[0]).intern(), RoundedCornersFixedWidthSquareImage.class);
        Object[] idPhotoHolder = new Object[1];
        decodeString("", 37847 - View.resolveSize(0, 0), idPhotoHolder);
        facialRecognitionResultsFragment.ivIdPhoto = Utils.findRequiredViewAsType(view, ResourceIds.ivIdPhoto, ((String) idPhotoHolder[0]).intern(), RoundedCornersFixedWidthSquareImage.class);
        Object[] matchingLabelHolder = new Object[1];
        decodeString("", TextUtils.indexOf("", '0', 0, 0) + 24924, matchingLabelHolder);
        facialRecognitionResultsFragment.tvLabelMatchingResults = Utils.findRequiredViewAsType(view, ResourceIds.tvLabelMatchingResults, ((String) matchingLabelHolder[0]).intern(), TextView.class);
        Object[] userInDatabaseHolder = new Object[1];
        decodeString("", -16727009 - Color.rgb(0, 0, 0), userInDatabaseHolder);
        facialRecognitionResultsFragment.pvUserAlreadyInDatabase = Utils.findRequiredViewAsType(view, ResourceIds.pvUserAlreadyInDatabase, ((String) userInDatabaseHolder[0]).intern(), PropertyViewBold.class);
        Object[] cardUnknownHolder = new Object[1];
        decodeString("", View.getDefaultSize(0, 0) + 30367, cardUnknownHolder);
        // This is the last of the seven fields; unbind later clears the same seven.
        facialRecognitionResultsFragment.txtCardUnknown = Utils.findRequiredViewAsType(view, ResourceIds.txtCardUnknown, ((String) cardUnknownHolder[0]).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and then clearing this.target first makes a repeated unbind fail with
        // the exception below.
        FacialRecognitionResultsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivOverallStatus = null;
        target.tvOverallStatus = null;
        target.ivSelfie = null;
        target.ivIdPhoto = null;
        target.tvLabelMatchingResults = null;
        target.pvUserAlreadyInDatabase = null;
        target.txtCardUnknown = null;
    }


    // Decodes an encoded string through reflectively resolved helper methods; the result is written to out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        // Any failure, checked or unchecked, ends in rethrow, so the method needs no throws
        // clause.
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            cursor.seed = seed;
            // There are two passes over the input: the first fills decoded with one long per
            // character, and the second narrows each long to a char.
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.index = 0;
            // Neither loop changes cursor.index directly; each loop ends only through what the
            // reflective call made with cursor does to it.
            while (cursor.index < chars.length) {
                int index = cursor.index;
                char current = chars[index];
                Map<Integer, Object> methods;
                long value;
                try {
                    // The arguments are the character code followed by the cursor twice, matching
                    // the (int, Object, Object) signature looked up below.
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    methods = ReflectionCache.methods;
                    // The lookup happens once per key. On a miss, the owner class is loaded,
                    // decodeName builds the method name, and the Method is stored under this key
                    // for later calls.
                    Object method = methods.get(-32782552);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 160,
                                29 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (KeyEvent.keyCodeFromString("") + 28335));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, zero, name);
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methods.put(-32782552, method);
                    }
                    // The helper is invoked as a static method, so the receiver is null, and its
                    // Long result is unboxed.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // throwing the cause passes on the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is xorKey XORed with a fixed constant, applied the same way to every
                // decoded value.
                decoded[index] = value ^ (xorKey ^ 0xcad5a7237598fa90L);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The same cache pattern, under a second key, serves a two-argument helper
                    // that takes only the cursor; its return value is ignored.
                    Object method = methods.get(-1362531101);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(873 - KeyEvent.keyCodeFromString(""),
                                TextUtils.indexOf("", "", 0) + 17, (char) (TextUtils.getTrimmedLength("") + 64635));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1362531101, method);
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
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < chars.length) {
                int index = cursor.index;
                // The cast keeps only the low 16 bits of each long.
                result[index] = (char) (int) decoded[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    // This uses the same cache key as the second call in the first loop, so both
                    // loops share one cached Method.
                    Object method = methods.get(-1362531101);
                    if (method == null) {
                        int classSeed = 873 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int classLength = ExpandableListView.getPackedPositionGroup(0L) + 17;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class owner = (Class) ReflectionCache.loadClass(classSeed, classLength,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64634));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1362531101, method);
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
            // The result replaces whatever out[0] held before.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a name of count*2+1 bytes. The first byte comes from start plus 112, and each later
     * byte subtracts the next table byte from the running value. Because position starts at 3 -
     * offset*2 and is incremented before each read, the first read is at index 4 - offset*2; for
     * example, offset 0 reads table[4] first.
     */
    private static void decodeName(int count, int offset, short start, Object[] out) {
        byte[] table = methodNameBytes;
        int position = 3 - (offset * 2);
        int value = start + 112;
        byte[] bytes = new byte[(count * 2) + 1];
        int index = 0;
        // With no table, the starting value is negated and then offset by the array length
        // instead.
        if (table == null) {
            index = 0;
            value = -value + bytes.length;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            // The loop stops right after the last slot is written, so the table is read count*2
            // times.
            if (next == bytes.length) {
                // This String constructor treats each byte as a char's low byte, taking the high
                // byte from the second argument, here zero.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            index = next;
            value += -table[position];
        }
    }

    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
    }

    /**
     * The generic cast is erased at run time, so any Throwable, checked ones included, is thrown
     * unchanged. Callers only see a RuntimeException return type that is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
