/*
 * Displays one result row made of an index label, a name, and a value whose text color and status
 * icon come from a ResultsStatus. Callers set the three parts independently. setValue stores the
 * text and status, then refreshValue pushes icon, color and text to the bound views. setIndex
 * formats the number with a pattern produced by decodeString, which rebuilds characters from
 * keyChars, keySeed and a key through helper methods that are looked up by reflection once and
 * then reused from ReflectionCache.cache. Every setter also updates the static counters, and all
 * instances share those counters.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telrofen.welcome_sdk.ResourceIds;

import com.guard.strings.DecodeCounter;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import androidx.core.util.Pair;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyView extends LinearLayout {
    /**
     * Byte table that decodeName reads as successive deltas. initStringBytes replaces the initial
     * null with an empty array during class initialization, so decodeName finds a non-null table.
     */
    public static byte[] stringBytes = null;
    // Opaque counters driving the branch predicates below.
    private static int decodeState;
    private static int decodeStep;
    private static int viewState;
    private static int viewStep;
    /**
     * Source characters for decodeString, read at index offset + position. Callers must keep
     * offset + length within its two entries.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the reflective mixing helper, for every character
     * decoded.
     */
    private static long keySeed;
    /**
     * Filled by ButterKnife from ResourceIds.ivStatus. It shows the drawable given by
     * valueStatus.getIconResId().
     */
    @BindView(ResourceIds.ivStatus)
    ImageView ivStatus;
    /**
     * The last text passed to setValue. It is kept together with valueStatus so refreshValue can
     * apply both at once.
     */
    private String valueText;
    private ResultsStatus valueStatus;
    @BindView(ResourceIds.tvIndex)
    TextView tvIndex;
    @BindView(ResourceIds.tvName)
    TextView tvName;
    @BindView(ResourceIds.tvValue)
    TextView tvValue;

    static {
        // Runs before the remaining assignments, so stringBytes is already non-null when keyChars
        // and keySeed are set.
        initStringBytes();
        decodeState = 0;
        decodeStep = 1;
        viewState = 0;
        viewStep = 1;
        keyChars = new char[]{'\u7ff7', '\u05c9'};
        keySeed = -4667329142187539075L;
    }

    // Decodes a string at runtime through reflectively resolved helpers.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Works in two passes over length positions. The first pass turns each source character
        // into a long through two reflective helpers and stores it in decoded. The second pass
        // narrows each long to a char and writes the resulting string to out[0]. Any failure,
        // including exceptions raised inside the helpers, leaves through sneakyThrow without a
        // checked-exception declaration.
        try {
            // Holds the loop position shared with the reflective helper. Both loops read
            // counter.position but change it only through the helper invoked with counter as both
            // arguments, so they end only if that helper moves the position forward.
            DecodeCounter counter = new DecodeCounter();
            // One slot per output character, so length alone fixes the length of the decoded
            // string.
            long[] decoded = new long[length];
            counter.position = 0;
            int next = decodeStep + 111;
            decodeState = next % 128;
            int parity = next % 2;
            while (true) {
                int position = counter.position;
                // The first pass runs while position < length. Once position reaches length,
                // control falls into the second pass, which turns decoded into chars.
                if ((position < length ? 22 : 92) != 22) {
                    char[] chars = new char[length];
                    // Rewinds to zero so the second pass walks decoded from its first slot.
                    counter.position = 0;
                    while (true) {
                        int charPosition = counter.position;
                        if ((charPosition < length ? 48 : 70) != 70) {
                            int step = decodeState + 81;
                            decodeStep = step % 128;
                            if ((step % 2 == 0 ? 45 : 65) != 65) {
                                // Casting the long to int and then to char keeps only its low 16
                                // bits as the character.
                                chars[charPosition] = (char) (int) decoded[charPosition];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = counter;
                                    args[0] = counter;
                                    Map<Integer, Object> cache = ReflectionCache.cache;
                                    // The advancing helper is looked up by class and method name
                                    // only on first use. It is then cached under this integer key,
                                    // so later iterations and later calls skip the reflection.
                                    Object method = cache.get(-1614599003);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.loadClass(Color.alpha(0) + 1048,
                                                ImageFormat.getBitsPerPixel(0) + 20,
                                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-1614599003, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Method.invoke wraps anything the helper throws in
                                    // InvocationTargetException. The cause is rethrown when
                                    // present so the helper's own exception surfaces; otherwise
                                    // the caught throwable itself propagates.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    int trap = 29 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                chars[charPosition] = (char) (int) decoded[charPosition];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = counter;
                                    args[0] = counter;
                                    Map<Integer, Object> cache = ReflectionCache.cache;
                                    Object method = cache.get(-1614599003);
                                    if (method == null) {
                                        int firstArg = TextUtils.lastIndexOf("", '0', 0) + 1049;
                                        int secondArg = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                                        float zeroLength = PointF.length(0.0F, 0.0F);
                                        Class loaded = (Class) ReflectionCache.loadClass(firstArg, secondArg,
                                                (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-1614599003, method);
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
                            int after = decodeState + 59;
                            decodeStep = after % 128;
                            int afterParity = after % 2;
                            continue;
                        }
                        // The string is handed back through out[0] instead of a return value.
                        out[0] = new String(chars);
                        return;
                    }
                }
                // A first-pass index past the end of keyChars throws
                // ArrayIndexOutOfBoundsException, which leaves through sneakyThrow like any other
                // failure.
                char current = PropertyView.keyChars[offset + position];
                Map<Integer, Object> cache;
                long longValue;
                try {
                    // The character is widened to int to match the helper's int parameter. The
                    // long it returns feeds the mixing step.
                    Object[] args = {(int) current};
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-133930281);
                    if (method == null) {
                        int firstArg = 984 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class loaded = (Class) ReflectionCache.loadClass(firstArg,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 45, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13182));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        cache.put(-133930281, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixing helper receives, in this argument order, the converted value, the
                // current position, keySeed and the key widened to int. It is resolved by its
                // parameter types long, long, long and int.
                long counterPosition = counter.position;
                long seed = PropertyView.keySeed;
                long mixedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = counterPosition;
                    args[0] = longValue;
                    Object method = cache.get(-606456589);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(1342 - View.getDefaultSize(0, 0),
                                (android.os.Process.myPid() >> 22) + 38, (char) (TextUtils.indexOf("", "") + 37153));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = loaded.getMethod("", parameterTypes);
                        cache.put(-606456589, method);
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored for the second pass before the advancing helper moves the counter to the
                // next position.
                decoded[position] = mixedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = cache.get(-1614599003);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1048,
                                Gravity.getAbsoluteGravity(0, 0) + 19, (char) (android.os.Process.myPid() >> 22));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1614599003, method);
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
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of size = 1 - first * 2 bytes. The first byte is 104 - third * 6, and table
     * reading starts at index 4 - second * 4, each further byte subtracting the next table entry
     * from the previous one. Every caller in this class passes first 0, so size is 1 and the loop
     * returns right after writing the first byte without reading the table.
     */
    private static void decodeName(int first, int second, short third, Object[] out) {
        int index = 4 - second * 4;
        int size = 1 - first * 2;
        int value = 104 - third * 6;
        byte[] bytes = PropertyView.stringBytes;
        byte[] result = new byte[size];
        int position = -1;
        int last = size - 1;
        // With a null table, index moves on by one and the start value becomes last minus the
        // original index instead of the value derived from third.
        if (bytes == null) {
            int start = index;
            index++;
            value = last + -start;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) forms each char as hibyte << 8 | (byte & 0xff), so
                // with hibyte 0 every byte maps to a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Any size above 1 needs at least size - 1 table entries from index onward; a shorter
            // table throws ArrayIndexOutOfBoundsException here.
            byte delta = bytes[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Called from the static initializer. It sets stringBytes to an empty, non-null array.
     */
    static void initStringBytes() {
        stringBytes = new byte[]{};
    }

    /**
     * Requires valueStatus to be non-null and the views to be bound. The icon comes from
     * getIconResId, the text color is resolved from getColorResId through ContextCompat.getColor
     * against this view's context, and the text is valueText exactly as stored.
     */
    private void refreshValue() {
        int next = viewState + 111;
        viewStep = next % 128;
        int parity = next % 2;
        this.ivStatus.setImageResource(this.valueStatus.getIconResId());
        this.tvValue.setTextColor(ContextCompat.getColor(getContext(), this.valueStatus.getColorResId()));
        this.tvValue.setText(this.valueText);
        int step = viewState + 35;
        viewStep = step % 128;
        if ((step % 2 == 0 ? 77 : 50) != 77) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Formats index under Locale.US so the digits come out as ASCII whatever the device locale.
     * The pattern comes from decodeString with length 2: TypedValue.complexToFloat(0) is 0, so the
     * sign comparison yields 0, and 0 + 2 = 2.
     */
    public void setIndex(int index) {
        int next = viewState + 59;
        viewStep = next % 128;
        int parity = next % 2;
        TextView textView = this.tvIndex;
        Locale locale = Locale.US;
        char key = (char) (View.resolveSize(0, 0) + 16592);
        float complexToFloat = TypedValue.complexToFloat(0);
        // Process.getThreadPriority returns a nice value from -20 to 19. Adding 20 gives 0 to 39,
        // and shifting right by 6 always yields 0, so reads of length 2 stay within keyChars.
        int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
        Object[] format = new Object[1];
        // The format pattern is decoded at runtime.
        decodeString(key, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2, offset, format);
        // intern() returns the pooled instance of the decoded pattern. The single format argument
        // is the boxed index.
        textView.setText(String.format(locale, ((String) format[0]).intern(), Integer.valueOf(index)));
        int step = viewState + 11;
        viewStep = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 27 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sets the name from a string resource id. TextView.setText(int) throws
     * Resources.NotFoundException for an id with no string, and both branches set the same text.
     */
    public void setName(int resId) {
        int next = viewState + 123;
        viewStep = next % 128;
        if ((next % 2 == 0 ? 43 : 99) != 99) {
            this.tvName.setText(resId);
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.tvName.setText(resId);
        }
        int step = viewStep + 37;
        viewState = step % 128;
        int parity = step % 2;
    }

    /**
     * Takes the text as given. A null name makes the TextView show nothing, and both branches set
     * the same text.
     */
    public void setName(String name) {
        int next = viewStep + 67;
        viewState = next % 128;
        if ((next % 2 != 0 ? 71 : 56) != 56) {
            this.tvName.setText(name);
            try {
                int trap = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.tvName.setText(name);
        }
    }

    /**
     * There is no null check here, unlike PropertyViewBold.setValue. pair must be non-null, and
     * pair.second must be non-null because refreshValue dereferences it.
     */
    public void setValue(Pair<String, ResultsStatus> pair) {
        int next = viewStep + 9;
        viewState = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) != 1) {
            this.valueText = pair.first;
            this.valueStatus = pair.second;
            refreshValue();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.valueText = pair.first;
            this.valueStatus = pair.second;
            refreshValue();
        }
        int step = viewState + 99;
        viewStep = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Passes straight to LinearLayout, with no layout inflation or view binding here. ivStatus,
     * tvIndex, tvName and tvValue stay null until something binds them, and every setter
     * dereferences them.
     */
    public PropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Relies on erasure: the cast to T is not checked at runtime, so any Throwable, checked or
     * not, propagates without a throws clause. The RuntimeException return type only lets callers
     * write throw sneakyThrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
