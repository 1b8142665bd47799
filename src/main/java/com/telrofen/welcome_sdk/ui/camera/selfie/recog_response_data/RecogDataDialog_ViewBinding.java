/*
 * Binds the dialog's three TextView fields and its close button to views found in the inflated
 * layout, and sends close clicks to the dialog's close handler. Each of the four lookups first
 * gets a description string from decryptString, which decodes an empty char source through
 * CharCipher and a per-character method found by reflection and cached in ReflectionCache.methods.
 * decryptBytes builds that method's name from decodeData, which the static initializer sets before
 * any constructor runs. unbind does nothing, so the bound fields stay set after unbinding.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obfuscation.strings.CharCipher;
import com.obfuscation.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class RecogDataDialog_ViewBinding implements Unbinder {

    /**
     * Butter Knife's findRequiredView calls throw if an id is missing or the view has the wrong
     * type, so the dialog's layout must contain all four ids.
     */
    public RecogDataDialog_ViewBinding(final com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data.RecogDataDialog dialog, View view) {
        Object[] spoofConfidenceDesc = new Object[1];
        decryptString("", 1 - KeyEvent.normalizeMetaState(0), spoofConfidenceDesc);
        dialog.txtSpoofConfidence = Utils.findRequiredViewAsType(view, ResourceIds.txtSpoofConfidence, ((String) spoofConfidenceDesc[0]).intern(), TextView.class);
        Object[] blurrinessDesc = new Object[1];
        decryptString("", 1 - TextUtils.getOffsetBefore("", 0), blurrinessDesc);
        dialog.txtBlurriness = Utils.findRequiredViewAsType(view, ResourceIds.txtBlurriness, ((String) blurrinessDesc[0]).intern(), TextView.class);
        Object[] brightnessDesc = new Object[1];
        decryptString("", 1 - TextUtils.getOffsetBefore("", 0), brightnessDesc);
        dialog.txtBrightness = Utils.findRequiredViewAsType(view, ResourceIds.txtBrightness, ((String) brightnessDesc[0]).intern(), TextView.class);
        Object[] closeDesc = new Object[1];
        decryptString("", 1 - TextUtils.indexOf("", ""), closeDesc);
        // The debouncing listener drops clicks that follow the first one too closely, so a double
        // tap runs the close handler once.
        Utils.findRequiredView(view, ResourceIds.btnClose, ((String) closeDesc[0]).intern()).setOnClickListener(new DebouncingOnClickListener() {
            private static int clickCount = 1;

            @Override
            public void doClick(View clickedView) {
                // clickCount is 1 and nothing writes it, so i10 is 56, which is even, and the else
                // branch calls onBtnCloseClicked.
                int i10 = clickCount + 55;
                int i11 = i10 % 128;
                if (i10 % 2 != 0) {
                    dialog.onBtnCloseClicked();
                    ((Object) null).hashCode();
                } else {
                    dialog.onBtnCloseClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }

    /**
     * decryptBytes reads this buffer; initDecodeData assigns it in the static initializer.
     */
    public static byte[] decodeData = null;
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    /**
     * XORed with a fixed mask to form the CharCipher.decode key, and passed unmasked as the third
     * argument of every per-character transform.
     */
    private static long sKey = 2516193240017222538L;

    // Decodes an obfuscated string literal and stores it in result[0].
    private static void decryptString(String encryptedString, int type, java.lang.Object[] result) {
        // Any throwable, including checked ones unwrapped from reflection, is rethrown through
        // sneakyThrow, so callers get it without a throws clause.
        try {
            int i = sCounterA + 9;
            sCounterB = i % 128;
            Object source;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
                source = encryptedString != null ? encryptedString.toCharArray() : encryptedString;
            } else {
                source = encryptedString != null ? encryptedString.toCharArray() : encryptedString;
            }
            char[] chars = (char[]) source;
            CharCipher charCipher = new CharCipher();
            // The first four decoded chars act as key cells: each later char at position p is
            // XORed with the char at p % 4, then passed with offset p - 4 and sKey to the
            // reflected method, whose char result replaces it.
            char[] decryptedChars = CharCipher.decode(sKey ^ 0x89d2dc9547494d05L, chars, type);
            charCipher.values = 4;
            // Nothing in this loop body advances values except the second reflected call, which
            // receives charCipher as both arguments.
            while (charCipher.values < decryptedChars.length) {
                int position = charCipher.values;
                int offset = charCipher.offset = position - 4;
                long mixed = decryptedChars[position] ^ decryptedChars[position % 4];
                long offsetValue = offset;
                long key = sKey;
                Map<Integer, Object> methods;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offsetValue;
                    args[0] = mixed;
                    methods = ReflectionCache.methods;
                    // Methods are cached in the shared ReflectionCache.methods map under fixed
                    // keys, so class loading and getMethod run only on the first decode.
                    Object method = methods.get(-2025521385);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(1124 - View.resolveSizeAndState(0, 0, 0),
                                19 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (27357 - (android.os.Process.myPid() >> 22)));
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        Object[] nameResult = new Object[1];
                        // length 0 makes size 1, so the method name has exactly one character and
                        // decodeData is never indexed.
                        decryptBytes(zero, seed, (byte) (seed - 1), nameResult);
                        String methodName = (String) nameResult[0];
                        Class[] parameterTypes = new Class[3];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        method = cipherClass.getMethod(methodName, parameterTypes);
                        methods.put(-2025521385, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a target's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decryptedChars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = charCipher;
                    args[0] = charCipher;
                    Object method = methods.get(436163777);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(1441
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                31 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (TextUtils.getOffsetBefore("", 0) + 4586)))
                                .getMethod("", Object.class, Object.class);
                        methods.put(436163777, method);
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
            // Drops the four key chars; fewer than four decoded chars would make the count
            // negative and the String constructor throw.
            String decoded = new String(decryptedChars, 4, decryptedChars.length - 4);
            int i2 = sCounterB + 15;
            sCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            result[0] = decoded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from decodeData starting at the given position and stores it in result[0].
    private static void decryptBytes(short length, int seed, int start, Object[] result) {
        // position is incremented before each read, so the first byte read is at start + 5.
        int position = start + 4;
        byte[] buffer = RecogDataDialog_ViewBinding.decodeData;
        // The first output byte is seed * 4 + 117; each later byte adds the next buffer entry to
        // the running value, wrapping when cast to byte.
        int value = seed * 4 + 117;
        int size = length * 3 + 1;
        byte[] byteArray = new byte[size];
        int last = size - 1;
        int index;

        // Only a null buffer takes this branch, which raises the starting value by last;
        // initDecodeData makes the buffer non-null.
        if (buffer == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }

        while (true) {
            byteArray[index] = (byte) value;

            if (index == last) {
                // The hibyte constructor with 0 maps each byte's low eight bits straight to one
                // char.
                result[0] = new String(byteArray, 0);
                return;
            }

            position++;
            index++;
            value += buffer[position];
        }
    }

    static void initDecodeData() {
        // An empty but non-null array, so only zero-length requests to decryptBytes avoid reading
        // past its end.
        decodeData = new byte[]{};
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Runs at class initialization, before any constructor calls decryptString.
        initDecodeData();
    }
}
