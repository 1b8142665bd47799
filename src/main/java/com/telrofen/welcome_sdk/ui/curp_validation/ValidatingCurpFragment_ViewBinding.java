/*
 * Binds the fragment's icon ImageView and title TextView from a root view by resource id, and
 * clears them again in unbind. Each lookup takes a description string, which decryptString
 * produces at runtime into a one-slot array. decryptString runs a per-character loop driven by a
 * CipherState and calls four helper methods found by reflection. Each Method is cached in
 * ReflectionCache.cache under a fixed integer key and reused on later passes and calls.
 * decodeChunk builds the helper names from encodedTable, which the static initializer fills
 * through initKeyTable.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guard.runtime.CipherState;
import com.guard.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class ValidatingCurpFragment_ViewBinding implements Unbinder {
    public static byte[] encodedTable = null;
    public static int tableOffset;
    private static int stateIndex;
    private static int stateSeed;
    /**
     * Keys for the final XOR in decryptString; each is XORed with the same 64-bit constant before
     * use, so changing either the key or the constant changes every output char.
     */
    private static int cipherKey;
    private static char xorMask;
    private static long longKey;

    static {
        tableOffset = 0;
        // Runs after tableOffset is set to 0 and sets it to 210, so decryptString later sees 210,
        // not 0.
        initKeyTable();
        stateIndex = 0;
        stateSeed = 1;
        cipherKey = 120914366;
        xorMask = 446;
        longKey = 3248008333302889088L;
    }

    private ValidatingCurpFragment target;

    /**
     * Both views are required: findRequiredViewAsType throws IllegalStateException when no view
     * has the id or the view is not of the requested class.
     */
    public ValidatingCurpFragment_ViewBinding(ValidatingCurpFragment target, View source) {
        this.target = target;
        int iconId = ResourceIds.ivIcon;
        Object[] iconDescription = new Object[1];
        // Color.argb(0, 0, 0, 0) is 0, so the key char passed here is 21937.
        decryptString((char) (Color.argb(0, 0, 0, 0) + 21937), "", "", "",
                android.os.Process.getThreadPriority(0) + 20 >> 6, iconDescription);
        // The decoded text is interned and passed to Butterknife, which uses it to name the field
        // in any binding error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, iconId, ((String) iconDescription[0]).intern(), ImageView.class);
        int titleId = ResourceIds.tvTitle;
        Object[] titleDescription = new Object[1];
        decryptString((char) (1692 - (android.os.Process.myPid() >> 22)), "", "", "",
                TextUtils.indexOf("", "") + 1391224588, titleDescription);
        target.tvTitle = Utils.findRequiredViewAsType(source, titleId, ((String) titleDescription[0]).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        ValidatingCurpFragment target = this.target;
        // Because target is nulled below, a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the view fields, so the fragment keeps no views after teardown
        // and the binding keeps no fragment.
        this.target = null;
        target.ivIcon = null;
        target.tvTitle = null;
    }

    // Decodes an obfuscated string into result[0]; the mixing helpers are looked up reflectively and cached by id.
    private static void decryptString(char xorKey, String plainText, String charset, String cipherText, int shift, Object[] result) {
        try {
            Object cipherSource;
            // A null cipherText, charset or plainText stays a null array; the later length reads
            // then throw NullPointerException, which the outer catch passes on unchanged.
            if (cipherText != null) {
                stateIndex = (stateSeed + 41) % 128;
                cipherSource = cipherText.toCharArray();
            } else {
                cipherSource = cipherText;
            }
            char[] cipherChars = (char[]) cipherSource;
            Object charsetSource;
            if (charset == null) {
                charsetSource = charset;
            } else {
                stateIndex = (stateSeed + 85) % 128;
                charsetSource = charset.toCharArray();
                stateSeed = (stateIndex + 21) % 128;
            }
            char[] charsetChars = (char[]) charsetSource;
            char[] plainChars = plainText != null ? plainText.toCharArray() : null;
            CipherState themeConfiguration = new CipherState();
            int plainLength = plainChars.length;
            char[] keyChars = new char[plainLength];
            int cipherLength = cipherChars.length;
            char[] workChars = new char[cipherLength];
            System.arraycopy(plainChars, 0, keyChars, 0, plainLength);
            System.arraycopy(cipherChars, 0, workChars, 0, cipherLength);
            // Only the first key char is mixed with xorKey, and only the third work char is offset
            // by shift. plainText needs at least one char and cipherText at least three, or these
            // writes throw ArrayIndexOutOfBoundsException.
            keyChars[0] ^= xorKey;
            workChars[2] += (char) shift;
            // Output length comes from charset, giving one output char per charset char. The loop
            // index lives in the CipherState, which is passed to each helper and read back after
            // they run.
            int maxLength = charsetChars.length;
            char[] output = new char[maxLength];
            themeConfiguration.index = 0;
            while (themeConfiguration.index < maxLength) {
                Map<Integer, Object> methods;
                int firstIndex;
                try {
                    Object[] args = {themeConfiguration};
                    methods = ReflectionCache.cache;
                    // The first lookup stores the resolved Method under this key; later passes and
                    // later calls skip resolution and decodeChunk.
                    Object method = methods.get(1778797213);
                    if (method == null) {
                        int classId = (android.os.Process.myPid() >> 22) + 1251;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.resolveClass(classId,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18,
                                (char) Drawable.resolveOpacity(0, 0));
                        byte start = (byte) 3;
                        byte offset = (byte) (start - 3);
                        Object[] name = new Object[1];
                        decodeChunk(start, offset, (byte) offset, name);
                        method = type.getMethod((String) name[0], Object.class);
                        methods.put(1778797213, method);
                    }
                    // The first helper yields the workChars index read in this pass.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {themeConfiguration};
                    Object method = methods.get(319711181);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1216,
                                ExpandableListView.getPackedPositionGroup(0L) + 19,
                                (char) TextUtils.indexOf("", "", 0, 0));
                        // The name's position depends on encodedTable's length, so changing the
                        // table's size changes which name is built here.
                        byte start = (byte) encodedTable.length;
                        byte offset = (byte) (start - 4);
                        Object[] name = new Object[1];
                        decodeChunk(start, offset, (byte) offset, name);
                        method = type.getMethod((String) name[0], Object.class);
                        methods.put(319711181, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Key chars are read at index % 4, so plainText needs four chars once charset has
                // four or more; each key char is scaled by 32718 before being handed to the
                // helper.
                int scaledKey = keyChars[themeConfiguration.index % 4] * 32718;
                char workChar = workChars[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) workChar;
                    args[1] = scaledKey;
                    args[0] = themeConfiguration;
                    Object method = methods.get(1851941350);
                    if (method == null) {
                        int classId = Color.alpha(0) + 448;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.resolveClass(classId,
                                25 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                        // After static init tableOffset is 210, so start is 210 & 0xf = 2 and
                        // offset is 0; decodeChunk then builds a one-byte name.
                        byte start = (byte) (tableOffset & 0xf);
                        byte offset = (byte) (start - 2);
                        Object[] name = new Object[1];
                        decodeChunk(start, offset, (byte) offset, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methods.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // secondIndex picks the key char read here and the slots written after the mix,
                // while the work char is read again at firstIndex.
                int scaledSecondKey = keyChars[secondIndex] * 32718;
                char secondWorkChar = workChars[firstIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondWorkChar;
                    args[0] = scaledSecondKey;
                    Object method = methods.get(1023029907);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 966, Color.alpha(0) + 19,
                                (char) (46194 - (KeyEvent.getMaxKeyCode() >> 16)));
                        byte start = (byte) 0;
                        byte offset = (byte) start;
                        Object[] name = new Object[1];
                        decodeChunk(start, offset, (byte) offset, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methods.put(1023029907, method);
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed char replaces the work slot, and the key slot takes the CipherState's
                // keyChar, so each pass feeds the next. Reordering these writes changes every
                // later output char.
                workChars[secondIndex] = mixedChar;
                keyChars[secondIndex] = themeConfiguration.keyChar;
                int position = themeConfiguration.index;
                char charsetChar = charsetChars[position];
                // XORs the updated key char, the charset char at the same position and the three
                // keys; the char cast keeps only the low 16 bits of the 64-bit result.
                output[position] = (char) (int) (keyChars[secondIndex] ^ charsetChar
                        ^ (longKey ^ 0x4945ebb4073501beL)
                        ^ (int) (cipherKey ^ 0x4945ebb4073501beL) ^ (char) (int) (xorMask ^ 0x4945ebb4073501beL));
                themeConfiguration.index = position + 1;
                stateIndex = (stateSeed + 85) % 128;
            }
            // result[0] is set only after every position is filled, so any exception leaves it
            // untouched.
            result[0] = new String(output);
        } catch (Throwable th) {
            // Checked exceptions from reflection or the helpers leave through rethrowUnchecked
            // unwrapped, although this method declares none.
            throw rethrowUnchecked(th);
        }
    }

    // Builds a name from the running sums of encodedTable, one byte per step.
    private static void decodeChunk(int startIndex, int charMask, int xorKey, Object[] result) {
        // Byte 0 is 118 - startIndex, and each later byte adds the next encodedTable entry,
        // starting at index 4 * charMask + 4, to the previous byte.
        byte[] bytes = ValidatingCurpFragment_ViewBinding.encodedTable;
        int tablePosition = charMask * 4 + 4;
        int value = 118 - startIndex;
        // Length is 1 - 4 * xorKey: xorKey 0 gives a single byte and never indexes the table, and
        // a positive xorKey makes the allocation throw NegativeArraySizeException.
        int length = 1 - xorKey * 4;
        byte[] byteArray = new byte[length];
        int endIndex = -1;
        int decodeEnd = length - 1;
        // With no table, the first byte is shifted by tablePosition and the table position moves
        // forward by one.
        if (bytes == null) {
            value = tablePosition + value;
            tablePosition++;
            endIndex = -1;
        }
        while (true) {
            endIndex++;
            byteArray[endIndex] = (byte) value;
            if (endIndex == decodeEnd) {
                // The hibyte constructor with 0 turns each byte into the char of its unsigned
                // value, so no charset is involved.
                result[0] = new String(byteArray, 0);
                return;
            }
            value += bytes[tablePosition];
            tablePosition++;
        }
    }

    static void initKeyTable() {
        // Installs an empty table; decodeChunk calls that need entries then go past its end, and
        // the name chosen from encodedTable.length in decryptString uses 0.
        encodedTable = new byte[]{};
        tableOffset = 210;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type lets callers write throw for flow analysis, but the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
