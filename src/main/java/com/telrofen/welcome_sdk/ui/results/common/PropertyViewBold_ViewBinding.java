/*
 * Binds and unbinds the two TextViews of a PropertyViewBold as a ButterKnife Unbinder, which
 * ButterKnife.bind in PropertyViewBold locates by class name. The constructor finds tvName and
 * tvValue by id under the given root view, requires each to be a TextView and stores them on the
 * target. The description passed with each lookup comes from decode, which rebuilds characters
 * through helper methods resolved by reflection and cached in ReflectionCache.cache, masking every
 * result with keySeed. unbind releases both views and may run only once per binding.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guard.strings.DecodeCursor;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class PropertyViewBold_ViewBinding implements Unbinder {
    /**
     * Byte table for decodeName. initStringBytes replaces the initial null with an empty array.
     */
    public static byte[] stringBytes = null;
    /**
     * Set to 0 in the static block, then to 2 by initStringBytes, which runs next. decode
     * subtracts 2 from it, so decodeName receives 0.
     */
    public static int keyOffset;
    // Opaque counter driving the branch predicates below.
    private static int flowStep;
    /**
     * Combined with a fixed constant into a single mask that is XORed into every decoded value.
     */
    private static long keySeed;

    static {
        keyOffset = 0;
        // Must follow keyOffset = 0; in the reverse order that assignment would overwrite the 2
        // set inside initStringBytes.
        initStringBytes();
        flowStep = 1;
        keySeed = 8328007179319584061L;
    }

    /**
     * The view whose fields this binding filled. unbind nulls it, which is how a repeated unbind
     * is detected.
     */
    private PropertyViewBold target;

    /**
     * Utils.findRequiredViewAsType looks each id up under view. It throws IllegalStateException,
     * with the decoded description in the message, when the view is missing or is not a TextView.
     */
    public PropertyViewBold_ViewBinding(PropertyViewBold propertyViewBold, View view) {
        this.target = propertyViewBold;
        int nameId = ResourceIds.tvName;
        // The long-press timeout in milliseconds is far below 65536, so the shift yields 0 and the
        // seed is 31219.
        int nameSeed = 31219 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] nameDescription = new Object[1];
        decode("", nameSeed, nameDescription);
        // intern() returns the pooled instance of the decoded description.
        propertyViewBold.tvName = Utils.findRequiredViewAsType(view, nameId, ((String) nameDescription[0]).intern(), TextView.class);
        int valueId = ResourceIds.tvValue;
        int valueSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 19604;
        Object[] valueDescription = new Object[1];
        decode("", valueSeed, valueDescription);
        propertyViewBold.tvValue = Utils.findRequiredViewAsType(view, valueId, ((String) valueDescription[0]).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared before the views are released.
        PropertyViewBold target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the target's fields drops its references to the two views.
        target.tvName = null;
        target.tvValue = null;
    }


    // Decodes a string at runtime through reflectively resolved helpers.
    private static void decode(String text, int seed, Object[] out) {
        // Runs two passes over the characters of text. The first pass calls a reflective helper
        // with each char and the cursor, XORs the long result with the mask and stores it, then
        // calls a second helper to advance the cursor. The second pass narrows each stored value
        // to a char and writes the string to out[0]. Throwables from either pass leave through
        // sneakyThrow.
        try {
            int next = flowStep + 93;
            int state = next % 128;
            Object source;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                if (text == null) {
                    source = text;
                } else {
                    source = text.toCharArray();
                }
            } else {
                try {
                    int trap = 85 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (text == null) {
                    source = text;
                } else {
                    source = text.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            // cursor.seed carries the caller's seed into the helpers. Both loops read
            // cursor.position but change it only through the helper invoked with cursor twice, so
            // they end only if that helper moves the position forward.
            DecodeCursor cursor = new DecodeCursor();
            cursor.seed = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.position = 0;
            while (true) {
                int position = cursor.position;
                if ((position < chars.length ? 0 : 1) != 1) {
                    char current = chars[position];
                    Map<Integer, Object> cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        cache = ReflectionCache.cache;
                        // The conversion helper is resolved once by name with parameters int,
                        // Object and Object, then reused from the cache under this key.
                        Object method = cache.get(-32782552);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(160 - TextUtils.getTrimmedLength(""),
                                    30 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (char) (28335 - View.MeasureSpec.getMode(0)));
                            byte first = (byte) -stringBytes[2];
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(-32782552, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's exceptions, so the cause is rethrown
                        // when present; otherwise the caught throwable propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // keySeed ^ 0xcad5a7237598fa90L folds into one mask that is applied
                    // identically at every position.
                    decoded[position] = longValue ^ (PropertyViewBold_ViewBinding.keySeed ^ 0xcad5a7237598fa90L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-1362531101);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(873 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    17 - (android.os.Process.myPid() >> 22),
                                    (char) (64635 - KeyEvent.normalizeMetaState(0)));
                            // keyOffset is 2 after class initialization, so first and second are
                            // both 0 here.
                            byte first = (byte) (PropertyViewBold_ViewBinding.keyOffset - 2);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1362531101, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the first pass for the position the helper just
                        // advanced to.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Second pass: the cursor is rewound, and each decoded value is narrowed to its
                // low 16 bits and copied into result.
                char[] result = new char[length];
                cursor.position = 0;
                while (true) {
                    int charPosition = cursor.position;
                    if (charPosition < chars.length) {
                        result[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1362531101);
                            if (method == null) {
                                int firstArg = 873 - KeyEvent.getDeadChar(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class loaded = (Class) ReflectionCache.loadClass(firstArg,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17,
                                        (char) (64635 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                byte first = (byte) (PropertyViewBold_ViewBinding.keyOffset - 2);
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1362531101, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int step = flowStep + 69;
                        int stepState = step % 128;
                        int stepParity = step % 2;
                        continue;
                    }
                    // The string is handed back through out[0] instead of a return value.
                    out[0] = new String(result);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds size = 1 - third * 3 bytes. The first byte is 113 - first, and table reading starts
     * at second * 2 + 4, each further byte adding the next table entry to the previous one. With
     * third 0, as in the cursor-advancing lookups, size is 1 and the table is never read.
     */
    private static void decodeName(byte first, short second, int third, Object[] out) {
        int size = 1 - third * 3;
        int value = 113 - first;
        int index = second * 2 + 4;
        byte[] bytes = PropertyViewBold_ViewBinding.stringBytes;
        byte[] result = new byte[size];
        int position;
        // With a null table, the start value is raised by the original index and index moves on by
        // one.
        if (bytes == null) {
            value += index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == size) {
                // With hibyte 0, String(byte[], int) maps each byte to a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Any size above 1 needs size - 1 table entries from index onward; a shorter table
            // throws ArrayIndexOutOfBoundsException.
            byte delta = bytes[index];
            index++;
            value = delta + value;
        }
    }

    /**
     * Sets the table to an empty array and keyOffset to 2, overriding the 0 assigned just before
     * it in the static block.
     */
    static void initStringBytes() {
        stringBytes = new byte[]{};
        keyOffset = 2;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable propagates without a throws clause. The
     * return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
