/*
 * Supplies an Android dropdown adapter over a fixed list of strings whose first entry is a
 * placeholder, shown as a hint rather than as text. The constructor puts the values behind the
 * placeholder and gets a LayoutInflater from a system service whose name comes from decode.
 * getView and getDropDownView both go through bindView, which inflates or reuses a row, keeps its
 * TextView in a ViewHolder tag and fills it from getItemText. decode and decodeName rebuild
 * strings from their inputs and the static keyTable, resolving helper methods reflectively through
 * a shared cache keyed by integers. Static counters are advanced on each call and only choose
 * between branches.
 */
package com.telrofen.welcome_sdk.commons.ui.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.guard.runtime.CipherState;
import com.guard.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Extends the raw ArrayAdapter but keeps its own list, so the superclass storage is left empty by
 * this class and getCount, getItem, getItemId, getView and getDropDownView are all overridden to
 * read items instead.
 */
public class StringArrayAdapter extends ArrayAdapter {
    /**
     * Read by decodeName on every call and set to an empty array by initTable from the static
     * initializer; being public and non-final, it can be replaced from outside, which changes
     * every later decodeName result.
     */
    public static byte[] keyTable = null;
    /**
     * decodeStep and decodeToggle are advanced inside decode, and each is kept in 0..127 by the %
     * 128 applied whenever it is written.
     */
    private static int decodeStep;
    private static int decodeToggle;
    /**
     * callStep and callToggle follow the same pattern for the adapter methods; being static, they
     * are shared by all instances.
     */
    private static int callStep;
    private static int callToggle;
    /**
     * Passed as the second int argument to the per-character method that decode resolves
     * reflectively, so every decoded character depends on it.
     */
    private static int seedKey;
    private final LayoutInflater inflater;
    /**
     * Holds the placeholder at index 0 followed by the caller's values; the view methods index
     * straight into it by position.
     */
    private final List<String> items;

    static {
        // initTable runs before the counters are set, so keyTable is non-null before any code in
        // the class can reach decodeName.
        initTable();
        decodeStep = 0;
        decodeToggle = 1;
        callStep = 0;
        callToggle = 1;
        seedKey = 2002404972;
    }

    private StringArrayAdapter(Context context, List<String> list, String placeholder) {
        super(context, LayoutIds.itemLayout);
        // length, offset and rotation are computed from framework calls and passed straight to
        // decode as its buffer length, per-character offset and rotation.
        int length = 15 - KeyEvent.keyCodeFromString("");
        int offset = 180 - TextUtils.getTrimmedLength("");
        int rotation = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result;
        // serviceName and result alias the same one-element array, so decode's write to result[0]
        // is what serviceName[0] reads back.
        Object[] serviceName = result = new Object[1];
        decode(length, offset, "", false, rotation, result);
        // The decoded name is interned before the lookup, and the returned service is cast to
        // LayoutInflater, so a name for any other service would fail here with ClassCastException.
        inflater = (LayoutInflater) context.getSystemService(((String) serviceName[0]).intern());
        // Copied into a new ArrayList because the public constructor passes the fixed-size list
        // from Arrays.asList, which would reject the insert; for example, values {"x","y"} give
        // items [placeholder,"x","y"].
        items = new ArrayList<>();
        // The placeholder occupies position 0 and is shown as a hint.
        items.add(placeholder);
        items.addAll(list);
    }

    public StringArrayAdapter(Context context, String[] values, String placeholder) {
        // A null values array makes Arrays.asList throw before the private constructor runs.
        this(context, Arrays.asList(values), placeholder);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int length, int offset, String source, boolean reverse, int rotation, Object[] result) {
        try {
            // The parity of step only decides how a null source is detected; a null source is
            // carried through unchanged as chars.
            int step = decodeToggle + 39;
            int next = step % 128;
            decodeStep = next;
            Object chars;
            prepare: {
                if ((step % 2 != 0 ? 11 : 23) != 11) {
                    if (source == null) {
                        chars = source;
                        break prepare;
                    }
                } else {
                    int marker;
                    try {
                        int unused = 94 / 0;
                        marker = source != null ? 78 : 60;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 60) {
                        chars = source;
                        break prepare;
                    }
                }
                next += 41;
                decodeToggle = next % 128;
                int parity = next % 2;
                chars = source.toCharArray();
                if (parity == 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // A null chars here makes the first input[index] read throw, unless length is zero.
            char[] input = (char[]) chars;
            // state.index drives both loops and is handed to the second reflective method;
            // state.current records each raw input char.
            CipherState state = new CipherState();
            char[] output = new char[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if ((index < length ? 1 : 0) != 0) {
                    int tick = decodeStep + 17;
                    decodeToggle = tick % 128;
                    int tickParity = tick % 2;
                    // Adds offset to the raw input char, which is also stored in state.current;
                    // the sum is narrowed to char, so it wraps modulo 65536.
                    output[index] = (char) (offset + (state.current = input[index]));
                    char value = output[index];
                    int seed = seedKey;
                    Map<Integer, Object> cache;
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) value;
                        cache = ReflectionCache.cache;
                        // Resolved Method objects are kept in the shared ReflectionCache map under
                        // a fixed key, so resolveClass, decodeName and getMethod run only on the
                        // first miss and later characters reuse the cached Method.
                        Object method = cache.get(708296591);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass(629 - (ViewConfiguration.getTapTimeout() >> 16),
                                    41 - TextUtils.getOffsetBefore("", 0), (char) (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            decodeName(zero, same, (byte) same, nameHolder);
                            String name = (String) nameHolder[0];
                            Class[] types = new Class[2];
                            // Both parameter types are int, matching the two boxed Integer
                            // arguments value and seed.
                            types[1] = types[0] = int.class;
                            method = target.getMethod(name, types);
                            cache.put(708296591, method);
                        }
                        // Invoked as a static method with a null receiver; the result must be a
                        // Character, or the cast throws.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invocation wraps a thrown exception in
                        // InvocationTargetException, so unwrapping the cause surfaces the invoked
                        // method's own exception; any other Throwable that has a cause is
                        // unwrapped the same way.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    output[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // cache was assigned in the first try block, which runs before this one in
                        // the same iteration.
                        Object method = cache.get(463980894);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass(404 - ExpandableListView.getPackedPositionGroup(0L),
                                    Color.alpha(0) + 44,
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54373));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            decodeName(zero, same, (byte) (same + 1), nameHolder);
                            method = target.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(463980894, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue re-enters the while loop, which re-reads state.index.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Left rotation by rotation places: for length 5 and rotation 2, "abcde" is
                // copied, copy[0..1] lands at output[3..4] and copy[2..4] at output[0..2], giving
                // "cdeab". A rotation greater than length makes arraycopy throw.
                if (rotation > 0) {
                    state.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    int tailShift = state.rotation;
                    System.arraycopy(copy, 0, output, length - tailShift, tailShift);
                    int headShift = state.rotation;
                    System.arraycopy(copy, headShift, output, 0, length - headShift);
                }
                // The mirror pass runs only when reverse is true.
                if ((reverse ? 0 : 1) != 1) {
                    int tick = decodeStep + 41;
                    decodeToggle = tick % 128;
                    char[] reversed;
                    if (tick % 2 == 0) {
                        reversed = new char[length];
                        state.index = 1;
                    } else {
                        reversed = new char[length];
                        state.index = 0;
                    }
                    while (true) {
                        int reverseIndex = state.index;
                        if (reverseIndex < length) {
                            int reverseTick = decodeStep + 97;
                            decodeToggle = reverseTick % 128;
                            if (reverseTick % 2 == 0) {
                                reversed[reverseIndex] = output[(length - reverseIndex) * 0];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map<Integer, Object> cache = ReflectionCache.cache;
                                    Object method = cache.get(463980894);
                                    if (method == null) {
                                        int classId = TextUtils.lastIndexOf("", '0', 0) + 405;
                                        int classLength = 44 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class target = (Class) ReflectionCache.resolveClass(classId, classLength,
                                                (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 54372));
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] nameHolder = new Object[1];
                                        decodeName(zero, same, (byte) (same + 1), nameHolder);
                                        method = target.getMethod((String) nameHolder[0], Object.class, Object.class);
                                        cache.put(463980894, method);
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
                            // Mirrors the buffer: for length 3, index 0 reads output[2], index 1
                            // reads output[1] and index 2 reads output[0], so "abc" becomes "cba".
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.resolveClass(View.resolveSize(0, 0) + 404,
                                            View.resolveSize(0, 0) + 44, (char) (54373 - TextUtils.indexOf("", "")));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(zero, same, (byte) (same + 1), nameHolder);
                                    method = target.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    cache.put(463980894, method);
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
                        // The buffer is swapped for the mirrored copy only after the whole loop
                        // finishes.
                        output = reversed;
                        break;
                    }
                }
                // The string is handed back through result[0] instead of a return value.
                result[0] = new String(output);
                return;
            }
        } catch (Throwable undeclared) {
            // Goes through rethrow so checked Throwables from the reflective calls leave without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the key table and stores it in result[0].
    private static void decodeName(short first, short second, byte shift, Object[] result) {
        int length = 1 - second * 3;
        int position = 3 - first * 4;
        byte[] table = keyTable;
        // value keeps counting as an int, and only its low 8 bits are stored in each byte.
        int value = shift * 7 + 65;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // When no table is set, the starting value becomes last minus value.
        if (table == null) {
            index = 0;
            value = last + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // With a high byte of 0, this String constructor maps each byte to a char in
                // 0..255 without using any charset.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    static void initTable() {
        // Replaces any earlier table with an empty one; decodeName only indexes it when length
        // exceeds 1.
        keyTable = new byte[]{};
    }

    /**
     * Follows the view-holder pattern: a recycled view carries its ViewHolder as its tag, so
     * findViewById runs only when a new row is inflated. layout differs between the closed view
     * and the dropdown list.
     */
    private View bindView(int position, View view, ViewGroup group, int layout) {
        int toggle = callToggle;
        int step = toggle + 101;
        callStep = step % 128;
        int parity = step % 2;
        int zero = 0;
        ViewHolder holder;
        // A non-null view is taken to be one this method produced, since its tag is cast to
        // ViewHolder.
        if ((view != null ? 0 : 1) != 1) {
            toggle += 81;
            callStep = toggle % 128;
            int reuseParity = toggle % 2;
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflated with attachToRoot false, so the parent's layout params apply while the
            // AdapterView stays responsible for adding the row.
            view = inflater.inflate(layout, group, false);
            holder = new ViewHolder();
            holder.textView = view.findViewById(ResourceIds.itemText);
            view.setTag(holder);
            int next = callToggle + 27;
            callStep = next % 128;
            int nextParity = next % 2;
        }
        String text = getItemText(position);
        // hasValue is nonzero for every position except 0.
        int hasValue = position != 0 ? 1 : zero;
        TextView textView = holder.textView;
        if (hasValue != 0) {
            // The hint is cleared on value rows because a recycled view may still hold the
            // placeholder hint.
            textView.setHint("");
            holder.textView.setText(text);
        } else {
            // Position 0 holds the placeholder, shown as a hint.
            textView.setHint(text);
            // Text is cleared so that a recycled value row shows the hint instead of its old
            // value.
            holder.textView.setText("");
        }
        return view;
    }

    /**
     * Reads items directly, so position must be in 0..getCount()-1; a position out of that range
     * makes the list throw IndexOutOfBoundsException.
     */
    private String getItemText(int position) {
        int step = callToggle + 37;
        callStep = step % 128;
        String text;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            text = items.get(position);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            text = items.get(position);
        }
        int next = callToggle + 87;
        callStep = next % 128;
        int parity = next % 2;
        return text;
    }

    @Override
    public int getCount() {
        int step = callToggle + 121;
        callStep = step % 128;
        int size;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            size = items.size();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            size = items.size();
        }
        int next = callStep + 67;
        callToggle = next % 128;
        int parity = next % 2;
        return size;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup group) {
        int step = callStep + 89;
        callToggle = step % 128;
        int parity = step % 2;
        View result = bindView(position, view, group, LayoutIds.dropdownItemLayout);
        int next = callToggle + 69;
        callStep = next % 128;
        if ((next % 2 != 0 ? 79 : 95) != 79) {
            return result;
        }
        try {
            int unused = 98 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Object getItem(int position) {
        int step = callStep + 107;
        callToggle = step % 128;
        int parity = step % 2;
        String text = getItemText(position);
        int next = callToggle + 45;
        callStep = next % 128;
        int nextParity = next % 2;
        return text;
    }

    @Override
    public long getItemId(int position) {
        int step = callToggle + 27;
        callStep = step % 128;
        long id;
        if ((step % 2 != 0 ? 3 : 76) != 3) {
            id = position;
        } else {
            id = position;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = callStep + 67;
        callToggle = next % 128;
        int parity = next % 2;
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        int step = callStep + 11;
        callToggle = step % 128;
        View result;
        if ((step % 2 == 0 ? 7 : 62) != 62) {
            result = bindView(position, view, group, LayoutIds.itemLayout);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = bindView(position, view, group, LayoutIds.itemLayout);
        }
        return result;
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as if unchecked; the RuntimeException
     * return type only lets callers write throw rethrow(e) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stored as the row's tag so that recycled rows skip the findViewById lookup.
     */
    static class ViewHolder {
        TextView textView;
    }
}
