/*
 * Binds the activity's signatureView and clears it on unbind. The constructor builds a description
 * string through getSignature, which offsets each char, passes it through a static method found by
 * reflection, moves a shared DecoderState forward through another such method, and then rotates
 * and optionally reverses the chars. decodeMethodName builds the names of those reflective methods
 * from stringTable. Found methods are kept in ReflectionCache.cache under fixed integer keys, so
 * each lookup is done once per key across all calls.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import butterknife.Unbinder;

import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.runtime.strings.DecoderState;
import com.runtime.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public class BaseSignatureFormActivity_ViewBinding implements Unbinder {

    /**
     * Byte source for decodeMethodName. Each byte after the first is subtracted from a running
     * value, so the order of the bytes matters.
     */
    public static byte[] stringTable;
    /**
     * Passed as the second argument of every per-char mixing call in getSignature.
     */
    private static int key;

    static {
        stringTable = null;
        initStringTable();
        key = 2002404969;
    }

    public BaseSignatureFormActivity_ViewBinding(BaseSignatureFormActivity target) {
        // Uses the decor view as the search root, so the signature view can sit anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    private BaseSignatureFormActivity target;

    public BaseSignatureFormActivity_ViewBinding(BaseSignatureFormActivity target, View source) {
        this.target = target;
        int res = ResourceIds.signatureView;
        int length = 20 - TextUtils.lastIndexOf("", '0', 0);
        int offset = 171 - View.resolveSizeAndState(0, 0, 0);
        int start = 3 - KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        // getSignature has no return value, so the string comes back in result[0]. butterknife
        // only uses it as the description in its error when the required view is missing or has
        // the wrong type.
        getSignature(length, offset, "", false, start, result);
        target.signatureView = butterknife.internal.Utils.findRequiredViewAsType(source, res, ((String) result[0]).intern(), SignatureView.class);
    }

    @Override
    public void unbind() {
        BaseSignatureFormActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.signatureView = null;
    }

    static void initStringTable() {
        stringTable = new byte[]{};
    }

    /**
     * Decodes an encoded string: shifts every char, mixes it through reflectively
     * resolved helpers, then rotates and optionally reverses the result.
     */
    private static void getSignature(int keyAdd, int keySub, String key, boolean withExtra, int index, Object[] array) {
        try {
            char[] chars = key != null ? key.toCharArray() : null;
            DecoderState state = new DecoderState();
            // keyAdd is the output length. Each step reads chars[position], so key must hold at
            // least keyAdd chars.
            char[] charValues = new char[keyAdd];
            Map<Integer, Object> map = ReflectionCache.cache;
            state.position = 0;
            while (state.position < keyAdd) {
                int position = state.position;
                // Offsets each input char by keySub before mixing. The (char) cast keeps only the
                // low 16 bits, so the sum wraps within char range.
                charValues[position] = (char) (keySub + (state.current = chars[position]));
                char current = charValues[position];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = BaseSignatureFormActivity_ViewBinding.key;
                    args[0] = (int) current;
                    // The mixing method is looked up only when the shared cache has no entry under
                    // this key. Later chars and later calls reuse the stored Method without
                    // reflection.
                    Object method = map.get(708296591);
                    if (method == null) {
                        int getTextureId = 629 - Color.alpha(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.cloneByPath(getTextureId,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 40,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte first = (byte) 0;
                        byte rest = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, rest, (byte) rest, name);
                        method = cls.getMethod((String) name[0], int.class, int.class);
                        map.put(708296591, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an error from the called method in an
                    // InvocationTargetException, and rethrowing its cause surfaces that error.
                    // When there is no cause, the caught throwable itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                charValues[position] = mixed;
                // advances state.position
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Nothing else in this loop changes state.position, so the loop ends only if
                    // this call moves it forward. The reverse loop below uses the same cache key,
                    // so whichever loop runs first does the lookup.
                    Object method = map.get(463980894);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.cloneByPath((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 403,
                                44 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54374));
                        byte first = (byte) 1;
                        byte rest = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, rest, (byte) rest, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        map.put(463980894, method);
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
            if (index > 0) {
                // Rotates left by index. For keyAdd 5 and index 2, abcde becomes cdeab: the first
                // copy moves ab to the end and the second moves cde to the front. An index above
                // keyAdd makes arraycopy throw.
                state.shift = index;
                char[] newChars = new char[keyAdd];
                System.arraycopy(charValues, 0, newChars, 0, keyAdd);
                System.arraycopy(newChars, 0, charValues, keyAdd - state.shift, state.shift);
                System.arraycopy(newChars, state.shift, charValues, 0, keyAdd - state.shift);
            }

            if (withExtra) {
                char[] maskedChars = new char[keyAdd];
                state.position = 0;
                while (state.position < keyAdd) {
                    int position = state.position;
                    // Reads from the end, so maskedChars is charValues reversed; for example,
                    // cdeab becomes baedc.
                    maskedChars[position] = charValues[keyAdd - position - 1];
                    // advances state.position
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = map.get(463980894);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int getTextureId = 404 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int arrayIndex = 44 - (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ReflectionCache.cloneByPath(getTextureId, arrayIndex,
                                    (char) (54374 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte first = (byte) 1;
                            byte rest = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, rest, (byte) rest, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            map.put(463980894, method);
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
                charValues = maskedChars;
            }
            String str = new String(charValues);
            array[0] = str;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unwrapped. The throw keyword only tells
            // the compiler that this path does not return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a method name from the string table.
     */
    private static void decodeMethodName(byte first, int lengthSeed, short indexSeed, Object[] array) {
        // Fills length bytes. The first comes from first and, when stringTable is null, from
        // tableIndex as well. Each later byte is the previous value minus the next table byte,
        // starting one past tableIndex.
        int value = first * 7 + 65;
        int tableIndex = 3 - indexSeed * 4;
        byte[] table = BaseSignatureFormActivity_ViewBinding.stringTable;
        // The name has an odd length: lengthSeed 0 gives 1 and -1 gives 3. Both callers pass 0, so
        // the loop stores one byte and returns before it reads stringTable.
        int length = 1 - lengthSeed * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = -value + tableIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses its second argument as the high byte.
                // Passing 0 maps each byte to the char with the same unsigned value.
                array[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            byte next = table[tableIndex];
            position++;
            value = -next + value;
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked exception escape without a throws
     * clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
