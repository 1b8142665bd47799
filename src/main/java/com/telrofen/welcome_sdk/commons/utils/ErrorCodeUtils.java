/*
 * Maps numeric error codes from server replies and selfie checks to string resource ids and to
 * small failure-reason numbers, and derives such a code from a thrown failure. toErrorCode reads
 * an integer field from the JSON error body of an HttpException, gives -2 for connectivity
 * failures and -1 otherwise; toResultCode and mapCode then turn that code into a message id or a
 * reason number. Most methods also rewrite the shared static counters currentIndex and nextSlot,
 * so the getters share mutable class state. The JSON field name and the log message are built at
 * run time by decodeString, which uses buildName, reflectively found helpers and the key fields
 * set in the static initializer.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecoderState;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import timber.log.Timber;

public final class ErrorCodeUtils {
    /**
     * Returned by lowLightErrorCode; toResultCode gives it errorMessage3008, while mapCode has no
     * case for it and so returns 7.
     */
    static final int LOW_LIGHT_ERROR_CODE = 3008;

    /**
     * The nested ifs pick out -2, 1003, 4010 and 4019 before the switches; 100 to 102 and 3004 to
     * 3010 each get their own id, and any other code, including -1 from toErrorCode, gets
     * errorMessageDefault. Example: toResultCode(3005) returns errorMessage3005.
     */
    public static int toResultCode(int code) {
        currentIndex = (nextSlot + 61) % 128;
        if (code != -2) {
            if (code != 1003) {
                if (code != 4010) {
                    if (code != 4019) {
                        switch (code) {
                            case 100:
                                return ResourceIdsGroupI.errorMessage100;
                            case 101:
                                return ResourceIdsGroupI.errorMessage101;
                            case 102:
                                return ResourceIdsGroupI.errorMessage102;
                            default:
                                switch (code) {
                                    case 3004:
                                        return ResourceIdsGroupI.errorMessage3004;
                                    case 3005:
                                        return ResourceIdsGroupI.errorMessage3005;
                                    case 3006: {
                                        int message = ResourceIdsGroupI.errorMessage3006;
                                        int counter = currentIndex + 115;
                                        nextSlot = counter % 128;
                                        if (counter % 2 != 0) {
                                            return message;
                                        }
                                        ((Object) null).hashCode();
                                        return message;
                                    }
                                    case 3007:
                                        return ResourceIdsGroupI.errorMessage3007;
                                    case 3008:
                                        return ResourceIdsGroupI.errorMessage3008;
                                    case 3009:
                                        return ResourceIdsGroupI.errorMessage3009;
                                    case 3010:
                                        return ResourceIdsGroupI.errorMessage3010;
                                    default:
                                        return ResourceIdsGroupI.errorMessageDefault;
                                }
                        }
                    }
                    // Reached only for 4019, since the enclosing test excludes it.
                    return ResourceIdsGroupI.errorMessage4019;
                }
                // Reached only for 4010.
                return ResourceIdsGroupI.errorMessage4010;
            }
            // Reached only for 1003.
            int message = ResourceIdsGroupI.errorMessage1003;
            int counter = nextSlot + 123;
            currentIndex = counter % 128;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return message;
        }
        // Reached only for -2, which toErrorCode returns for connectivity failures.
        return ResourceIdsGroupI.errorMessageNoConnection;
    }

    /**
     * Returns 37 when nextSlot + 59 is odd and 102 when it is even. Example: with nextSlot at its
     * initial 1, the sum is 60, even, so the char is 'T' and 102 is returned. The two writes leave
     * nextSlot unchanged, since 59 + 69 is 128, but other methods move it, so results can differ
     * between calls.
     */
    public static int getFlagA() {
        currentIndex = (nextSlot + 59) % 128;
        int returnValue = ((nextSlot + 59) % 2 != 0 ? (char) 'a' : 'T') != 'T' ? 37 : 102;
        nextSlot = (currentIndex + 69) % 128;
        return returnValue;
    }

    /**
     * Returns 100 when nextSlot + 39 is even and 59 when it is odd. Example: nextSlot 1 gives 40,
     * even, so the char is 1 and 100 is returned.
     */
    public static int getFlagB() {
        currentIndex = (nextSlot + 39) % 128;
        int returnValue = (char) ((nextSlot + 39) % 2 == 0 ? 1 : 0) != 1 ? 59 : 100;
        return returnValue;
    }

    // Decodes an obfuscated string; the result is stored in refArray[0].
    private static void decodeString(char decodeKey, String encodedString, String defaultS, String permission, int keyMask, Object[] refArray) {
        // encodedString, defaultS and permission must all be non-null, since their arrays are
        // dereferenced below; the output has as many chars as defaultS.
        char[] keyBits = permission != null ? permission.toCharArray() : null;
        char[] characters = defaultS != null ? defaultS.toCharArray() : null;
        char[] xorBits;
        if (encodedString != null) {
            pendingIndex = (nextIndex + 123) % 128;
            xorBits = encodedString.toCharArray();
        } else {
            xorBits = null;
        }
        // Carries position and value between this loop and the reflectively called helpers.
        DecoderState state = new DecoderState();
        int confIndex = xorBits.length;
        char[] inputCopy = new char[confIndex];
        int ConstantBits = keyBits.length;
        char[] constantCopy = new char[ConstantBits];
        System.arraycopy(xorBits, 0, inputCopy, 0, confIndex);
        System.arraycopy(keyBits, 0, constantCopy, 0, ConstantBits);
        // Only the first working char is mixed with decodeKey and only the third key char is
        // shifted by keyMask, so permission needs at least three chars.
        inputCopy[0] = (char) (decodeKey ^ inputCopy[0]);
        constantCopy[2] = (char) (constantCopy[2] + ((char) keyMask));
        int defaBits = characters.length;
        char[] outputCharBits = new char[defaBits];
        state.position = 0;
        // Each pass resolves four helper methods, caching each Method in
        // ReflectionCache.methodCache under a fixed integer key, so the reflective lookup happens
        // only on a cache miss.
        while (state.position < defaBits) {
            try {
                Object[] args = {state};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Method method = (Method) cache.get(1778797213);
                if (method == null) {
                    // The class is resolved from arguments computed with platform calls, and the
                    // method name comes from buildName.
                    Class clazz = (Class) ReflectionCache.forName((KeyEvent.getMaxKeyCode() >> 16) + 1251, 19 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                    byte startPos = (byte) encodedData.length;
                    byte offset = (byte) (startPos - 4);
                    byte lengthValue = (byte) (offset + 1);
                    Object[] nameHolder = new Object[1];
                    buildName(startPos, offset, lengthValue, nameHolder);
                    String methodName = (String) nameHolder[0];
                    method = clazz.getMethod(methodName, Object.class);
                    cache.put(1778797213, method);
                }
                // The first helper yields keyIndex, an index into constantCopy.
                int keyIndex = ((Integer) method.invoke(null, args)).intValue();
                args = new Object[]{state};
                cache = ReflectionCache.methodCache;
                method = (Method) cache.get(319711181);
                if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class clazz = (Class) ReflectionCache.forName(ExpandableListView.getPackedPositionGroup(0L) + 1215, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19, (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte startPos = (byte) (tableOffset & 15);
                    byte offset = (byte) (startPos - 5);
                    byte lengthValue = (byte) (offset + 1);
                    Object[] nameHolder = new Object[1];
                    buildName(startPos, offset, lengthValue, nameHolder);
                    String methodName = (String) nameHolder[0];
                    method = clazz.getMethod(methodName, Object.class);
                    cache.put(319711181, method);
                }
                // The second helper yields swapIndex, which indexes both inputCopy and
                // constantCopy below.
                int swapIndex = ((Integer) method.invoke(null, args)).intValue();
                // The position cycles through 0 to 3, so encodedString needs four chars once the
                // output is that long.
                int product = inputCopy[state.position % 4] * 32718;
                char keyValue = constantCopy[keyIndex];
                args = new Object[]{state, Integer.valueOf(product), Integer.valueOf(keyValue)};
                cache = ReflectionCache.methodCache;
                method = (Method) cache.get(1851941350);
                if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class clazz = (Class) ReflectionCache.forName((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 448, TextUtils.getCapsMode("", 0, 0) + 25, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte startPos = (byte) 2;
                    byte offset = (byte) (startPos - 3);
                    byte lengthValue = (byte) (offset + 1);
                    Object[] nameHolder = new Object[1];
                    buildName(startPos, offset, lengthValue, nameHolder);
                    String methodName = (String) nameHolder[0];
                    method = clazz.getMethod(methodName, Object.class, Integer.TYPE, Integer.TYPE);
                    cache.put(1851941350, method);
                }
                // The third helper is called only for its effect on state; its return value is
                // ignored.
                method.invoke(null, args);
                product = inputCopy[swapIndex] * 32718;
                keyValue = constantCopy[keyIndex];
                args = new Object[]{Integer.valueOf(product), Integer.valueOf(keyValue)};
                cache = ReflectionCache.methodCache;
                method = (Method) cache.get(1023029907);
                if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class clazz = (Class) ReflectionCache.forName(965 - (KeyEvent.getMaxKeyCode() >> 16), 18 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (46194 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)));
                    byte startPos = (byte) 0;
                    byte offset = (byte) (startPos - 1);
                    byte lengthValue = (byte) (offset + 1);
                    Object[] nameHolder = new Object[1];
                    buildName(startPos, offset, lengthValue, nameHolder);
                    String methodName = (String) nameHolder[0];
                    method = clazz.getMethod(methodName, Integer.TYPE, Integer.TYPE);
                    cache.put(1023029907, method);
                }
                // Writing the fourth helper's char back into constantCopy makes the key array
                // change from one position to the next, so the order of these steps must be kept.
                constantCopy[swapIndex] = ((Character) method.invoke(null, args)).charValue();
                // state.value is whatever the helpers left there, copied into the working input
                // before the output char is formed.
                inputCopy[swapIndex] = state.value;
                int position = state.position;
                // Each output char XORs the updated input char, the matching defaultS char and the
                // three key fields, each first XORed with the same long constant.
                outputCharBits[position] = (char) (inputCopy[swapIndex] ^ characters[position] ^ (keyLong ^ 0x4945ebb4073501beL) ^ (int) (keyInt ^ 0x4945ebb4073501beL) ^ (char) (keyChar ^ 0x4945ebb4073501beL));
                state.position = position + 1;
            } catch (Throwable th) {
                // Method.invoke wraps failures of the called method in InvocationTargetException,
                // so the cause is unwrapped and rethrown unchecked.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(th);
            }
        }
        encodedString = new String(outputCharBits);
        nextIndex = (pendingIndex + 87) % 128;
        // Callers pass a one-element array and read the result from index 0.
        refArray[0] = encodedString;
        return;
    }

    // Builds a string from the bytes in encodedData; the result is stored in refArray[0].
    private static void buildName(byte startPos, short offset, short lengthValue, Object[] refArray) {
        // The buffer length is 1 - 3 * lengthValue; callers pass lengthValue = offset + 1.
        // Example: startPos 2 and offset -1 give lengthValue 0 and a one-byte buffer.
        int index = 1 - (lengthValue * 3);
        byte[] byteArray = ErrorCodeUtils.encodedData;
        int startIndex = offset + 3;
        // The first byte is 118 - startPos; each later byte adds the next encodedData entry to
        // this running value.
        int limit = 118 - startPos;
        byte[] buffer = new byte[index];
        int counter = 0;
        if (byteArray == null) {
            // With no byte table, the starting value is moved by the buffer length.
            limit += index;
        }
        while (true) {
            startIndex++;
            int next = counter + 1;
            buffer[counter] = (byte) limit;
            // With a one-byte buffer, the method returns after the first write without reading
            // encodedData.
            if (next == index) {
                // With a high byte of 0, the deprecated String constructor turns each byte into a
                // char whose upper eight bits are zero.
                refArray[0] = new String(buffer, 0);
                return;
            }
            limit += byteArray[startIndex];
            counter = next;
        }
    }

    /** The error code of a face mask ({@link #getFlagA()}), under the names the selfie screens call. */
    public static int getMaskErrorCode() {
        return getFlagA();
    }

    /**
     * Same value as getMaskErrorCode; both delegate to getFlagA.
     */
    public static int faceMaskErrorCode() {
        return getFlagA();
    }

    /** The error code of glasses on the face ({@link #getFlagB()}). */
    public static int lensesErrorCode() {
        return getFlagB();
    }

    /** The error code of a picture too dark to use. */
    public static int lowLightErrorCode() {
        return LOW_LIGHT_ERROR_CODE;
    }

    /** {@link #toResultCode(int)}: the message (string id) of an error code. */
    public static int toMessage(int code) {
        return toResultCode(code);
    }

    /** {@link #toErrorCode(Throwable)}: the error code of a failure. */
    public static int fromThrowable(Throwable th) {
        return toErrorCode(th);
    }

    /** {@link #mapCode(int)}: the failure reason (1 to 10) of an error code. */
    public static int toFailureReason(int code) {
        return mapCode(code);
    }

    /**
     * 4010 gives 6; 100 and 3007 give 2; 101 gives 1; 102 gives 10; 3004 gives 4; 3005 gives 5;
     * 3006 gives 3; any other code, including 3008, -1 and -2, gives 7. Example: mapCode(3005)
     * returns 5.
     */
    public static int mapCode(int code) {
        if (code != 1003) {
            if (code == 4010) {
                return 6;
            }
            if (code != 4019) {
                switch (code) {
                    case 100:
                        nextSlot = (currentIndex + 119) % 128;
                        return 2;
                    case 101:
                        return 1;
                    case 102:
                        return 10;
                    default:
                        switch (code) {
                            case 3004:
                                currentIndex = (nextSlot + 61) % 128;
                                return 4;
                            case 3005:
                                return 5;
                            case 3006:
                                return 3;
                            case 3007:
                                nextSlot = (currentIndex + 119) % 128;
                                return 2;
                            default:
                                return 7;
                        }
                }
            }
        }
        // Reached for 1003 and 4019, both mapped to 4, the same reason as 3004.
        currentIndex = (nextSlot + 61) % 128;
        return 4;
    }

    /**
     * Returns 101 when currentIndex + 17 is odd.
     */
    public static int defaultErrorCode() {
        nextSlot = (currentIndex + 123) % 128;
        nextSlot = (currentIndex + 17) % 128;
        if ((currentIndex + 17) % 2 == 0) {
            return 8 / 0;
        }
        // toResultCode maps 101 to errorMessage101 and mapCode maps it to reason 1.
        return 101;
    }

    /**
     * Called from the static initializer, so after class loading tableOffset is 148, not 0, and
     * tableOffset & 15, used in decodeString, is 4.
     */
    static void initData() {
        encodedData = new byte[]{};
        tableOffset = 148;
    }

    public static int toErrorCode(Throwable th) {
        currentIndex = (nextSlot + 81) % 128;
        // Stays -1 for throwables of any other type, for null, and when reading the error body
        // fails.
        int errorCode = -1;
        boolean isApiError = th instanceof HttpException;
        if (isApiError) {
            HttpException error = (HttpException) th;
            try {
                // ResponseBody.string() reads the whole body, so the error body can be consumed
                // only once.
                ResponseBody errorBody = error.response().errorBody();
                if (errorBody != null) {
                    JSONObject jSONObject = new JSONObject(errorBody.string());
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char k = (char) ((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 46236);
                    int red = Color.red(0);
                    Object[] decoded = new Object[1];
                    String defaultErrCode = "";
                    decodeString(k, defaultErrCode, defaultErrCode, "\0\0\0\0", red, decoded);
                    String fieldName = (String) decoded[0];
                    // JSONObject.optInt returns 0 when the field is missing or not numeric, so
                    // such a body yields 0, not -1.
                    errorCode = jSONObject.optInt(fieldName.intern());
                }
            } catch (Exception exception) {
                char k2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int defaultSize = View.getDefaultSize(0, 0);
                Object[] decoded2 = new Object[1];
                decodeString(k2, "", "", "\0\0\0\0", defaultSize, decoded2);
                Timber.e(exception, ((String) decoded2[0]).intern());
                return errorCode;
            }
            currentIndex = (nextSlot + 49) % 128;
        } else {
            // NoConnectivityException and UnknownHostException both lead to -2, which toResultCode
            // maps to errorMessageNoConnection.
            if (!(th instanceof NoConnectivityException)) {
                nextSlot = (currentIndex + 81) % 128;
                if (!(th instanceof UnknownHostException)) {
                    return errorCode;
                }
            }
            errorCode = -2;
        }
        return errorCode;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static int pendingIndex;
    private static int nextIndex;
    private static int nextSlot;
    /**
     * keyInt, keyChar and keyLong are used only in the XOR that forms each decoded char.
     */
    private static int keyInt;
    private static int currentIndex;
    private static char keyChar;
    private static long keyLong;
    /**
     * Public and mutable; buildName reads encodedData, and decodeString reads tableOffset.
     */
    public static int tableOffset;
    public static byte[] encodedData;

    static {
        tableOffset = 0;
        // Runs after tableOffset is set to 0, so initData's values are the ones that remain.
        initData();
        pendingIndex = 0;
        nextIndex = 1;
        currentIndex = 0;
        nextSlot = 1;
        keyInt = 1091632129;
        keyChar = 'ƾ';
        // Set during class initialization, before any call can reach decodeString.
        keyLong = 5279885296609329598L;
    }
}
