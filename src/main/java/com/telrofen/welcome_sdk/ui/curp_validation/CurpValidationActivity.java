/*
 * Runs the CURP validation screen flow and turns its outcome into a CurpValidationResult for the
 * presenter. prepareHost reads the starting CURP from the launching Intent, using an extra key
 * that decodeString builds from the static tables. createFragment then picks the first screen: the
 * validating fragment when validation is enabled and a CURP is present, otherwise the entry
 * screen. Callbacks from the entry, generate, generating, validating and validation fragments move
 * between screens. Along the way they share curp, retryCount and fromCallback. Each outcome ends
 * in a submitResult call, either through deliverResult or, on cancel, in onBeforeFinish.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.HostActivity;
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.protection.strings.DecodeState;
import com.protection.strings.cache.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Acts as the listener for every fragment in the flow, so each interface callback below is one
 * possible step. The host therefore has to outlive the fragments it shows.
 */
public class CurpValidationActivity extends HostActivity implements CurpValidationFragment.Listener,
        CurpComponent, CurpEntryFragment.EntryListener, GenerateCurpFragment.CurpListener,
        GeneratingCurpFragment.CurpResultListener, ValidatingCurpFragment.ValidatingCurpListener {

    /**
     * Delta table for buildString, filled by initByteTable in the static initializer before any
     * decode can run.
     */
    public static byte[] encodedBytes;
    /**
     * Key values set in initKeysAndTable and read by decodeString; they are not changed after
     * class initialisation.
     */
    private static int keyOffset;
    private static int keyMask3;
    private static int keyRound;
    /**
     * Nine-byte table set with the keys. decodeString reads its lengths and characters from here
     * whenever it is non-null.
     */
    private static byte[] encodedTable;
    private static short[] encodedShorts;
    /**
     * Set to 1 in the static initializer and not reassigned anywhere shown, so decodeString's
     * parity checks on it always see the same sums.
     */
    private static int baseIndex;
    /**
     * Shared counters that almost every method advances and reduces modulo 128. After their first
     * update they hold 0..127, and their parity picks branches in several methods, including
     * isCloseButtonEnabled's return value.
     */
    private static int flowState;
    private static int flowStateAlt;

    /**
     * Set true only in onCurpChanged. onCurpValidated reads it to deliver a failed validation
     * straight away instead of reopening the validation screen.
     */
    private boolean fromCallback;
    /**
     * Not assigned in this class, yet every result path calls submitResult on it, so it must be
     * non-null before any fragment callback or finish arrives.
     */
    CurpValidationPresenter resultListener;
    /**
     * Stays null if there was no Intent or the extra was absent; canValidate treats that the same
     * as blank.
     */
    private String curp = null;
    /**
     * Read by onResult and onCurpDataReady to tell a first attempt from a retry. It is raised only
     * in goBackForRetry.
     */
    private int retryCount = 0;

    static {
        // Must run first, since decodeString can reach buildString, which reads encodedBytes.
        initByteTable();
        baseIndex = 1;
        flowState = 0;
        flowStateAlt = 1;
        // Fills the keys and table that decodeString reads, so prepareHost can decode its extra
        // key.
        initKeysAndTable();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollBarFadeDuration();
        PointF.length(0.0F, 0.0F);
        android.os.Process.getGidForName("");
        ViewConfiguration.getEdgeSlop();
        // With flowStateAlt at 1 this is 60, so flowState starts at 60 and the odd-step branch
        // below is not taken.
        int step = flowStateAlt + 59;
        flowState = step % 128;
        if ((step % 2 != 0 ? 61 : 80) == 61) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Called once from the static initializer; the values are fixed inputs to decodeString and are
     * never derived at run time.
     */
    static void initKeysAndTable() {
        keyOffset = -1039923836;
        keyMask3 = -1425076587;
        keyRound = 1481198195;
        encodedTable = new byte[]{116, 62, 61, -14, 34, 47, 62, 60, -45};
    }

    /**
     * Always uses ResultCode.SUCCESS to mark the flow as finished; whether the CURP was valid
     * travels separately in isValid, and result may be null.
     */
    private void deliverResult(String inputCurp, boolean isValid, Map<String, Object> result) {
        resultListener
                .submitResult(new CurpValidationResult(ResultCode.SUCCESS, inputCurp, isValid, result));
        int step = flowState + 5;
        flowStateAlt = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string into decodedStringHolder[0].
    private static void decodeString(int decodeSeed, byte b0, int userCodeBase1, int length0, short decodeB,
            Object[] decodedStringHolder) {
        // Any throwable from the reflective steps ends at the outer catch and is rethrown
        // unchanged through sneakyThrow, so callers see the original exception.
        try {
            DecodeState decodeState = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int mask = keyMask3;
            int length;
            try {
                Object[] objects = new Object[2];
                objects[1] = mask;
                objects[0] = length0;
                // Reflective methods are looked up once per integer key in the shared
                // ReflectionCache.methodCache and reused on later calls; the same key is filled
                // again further down if still missing.
                Map<Integer, Object> map = ReflectionCache.methodCache;
                Object object = map.get(-1340065474);
                if (object == null) {
                    // On a cache miss the class is loaded through ReflectionCache and the method
                    // name comes from buildString. A static method taking two ints is resolved and
                    // stored before use.
                    Class<?> clazz = (Class<?>) ReflectionCache.loadClass(Color.alpha(0) + 825,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48,
                            (char) (35584 - TextUtils.indexOf("", '0')));
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] nameHolder = new Object[1];
                    buildString(zero, minusOne, (byte) (minusOne + 1), nameHolder);
                    String methodName = (String) nameHolder[0];
                    Class<?>[] parameterTypes = new Class<?>[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    object = clazz.getMethod(methodName, parameterTypes);
                    map.put(-1340065474, object);
                }
                // Called with (length0, keyMask3); the returned int is the decoded length, with -1
                // sending control into the table-based branch below.
                length = (Integer) ((Method) object).invoke(null, objects);
            } catch (Throwable th1) {
                // Unwraps the cause of an InvocationTargetException so the real failure propagates
                // instead of the reflection wrapper.
                Throwable throwable1 = th1.getCause();
                if (throwable1 != null) {
                    throw throwable1;
                }
                throw th1;
            }
            int extra;
            // With baseIndex fixed at 1 the sum is 126, which is even, so a length of -1 gives
            // extra = 1 and enables the table-based length lookup.
            if (length == -1) {
                int step = baseIndex + 125;
                int wrapped = step % 128;
                if ((step % 2 != 0 ? 0 : 1) == 1) {
                    extra = 1;
                } else {
                    extra = 0;
                }
            } else {
                extra = 0;
            }
            if (extra != 0) {
                byte[] table = encodedTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    // Each table byte is passed through another cached one-int static method, and
                    // the returned Byte is stored in a parallel array. The source table itself is
                    // left untouched.
                    for (int index = 0; index < tableLength; index++) {
                        byte value = table[index];
                        byte byteValue;
                        try {
                            Object[] objects = {(int) value};
                            Map<Integer, Object> map = ReflectionCache.methodCache;
                            Object object = map.get(931066196);
                            if (object == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> clazz = (Class<?>) ReflectionCache.loadClass(
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 227,
                                        ExpandableListView.getPackedPositionChild(0L) + 38,
                                        (char) ((android.os.Process.myTid() >> 22) + 30920));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameHolder = new Object[1];
                                buildString(zero, minusOne, (byte) -minusOne, nameHolder);
                                object = clazz.getMethod((String) nameHolder[0], int.class);
                                map.put(931066196, object);
                            }
                            byteValue = (Byte) ((Method) object).invoke(null, objects);
                        } catch (Throwable th1) {
                            Throwable throwable1 = th1.getCause();
                            if (throwable1 != null) {
                                throw throwable1;
                            }
                            throw th1;
                        }
                        decodedTable[index] = byteValue;
                    }
                    table = decodedTable;
                }
                // A non-null table selects the byte path, where the index comes from another
                // reflective call on (userCodeBase1, keyOffset). A null table falls back to
                // encodedShorts.
                if ((table != null ? 35 : 3) != 3) {
                    byte[] staticTable = encodedTable;
                    int offset = keyOffset;
                    int tableIndex;
                    try {
                        Object[] objects = new Object[2];
                        objects[1] = offset;
                        objects[0] = userCodeBase1;
                        Map<Integer, Object> map = ReflectionCache.methodCache;
                        Object object = map.get(-1340065474);
                        if (object == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int classId = 825 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int classArg = KeyEvent.getDeadChar(0, 0) + 48;
                            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> clazz = (Class<?>) ReflectionCache.loadClass(classId, classArg,
                                    (char) (35585
                                    - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameHolder = new Object[1];
                            buildString(zero, minusOne, (byte) (minusOne + 1), nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class<?>[] parameterTypes = new Class<?>[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            object = clazz.getMethod(methodName, parameterTypes);
                            map.put(-1340065474, object);
                        }
                        tableIndex = (Integer) ((Method) object).invoke(null, objects);
                    } catch (Throwable th1) {
                        Throwable throwable1 = th1.getCause();
                        if (throwable1 != null) {
                            throw throwable1;
                        }
                        throw th1;
                    }
                    // The long XOR is truncated by the casts, so only its low bits affect the byte
                    // read from the table and the added key.
                    length = (byte) ((byte) (int) (staticTable[tableIndex] ^ 0x25b44a50ab0f0ec0L)
                            + (int) (keyMask3 ^ 0x25b44a50ab0f0ec0L));
                } else {
                    length = (short) ((short) (int) (encodedShorts[userCodeBase1 + (int) (keyOffset ^ 0x25b44a50ab0f0ec0L)]
                            ^ 0x25b44a50ab0f0ec0L) + (int) (keyMask3 ^ 0x25b44a50ab0f0ec0L));
                }
            }
            // A length of zero or less skips all decoding, leaving sb empty so the holder receives
            // an empty string.
            if (length > 0) {
                // The index starts near the end of the data and is decremented per character, so
                // characters are read from the table in reverse; extra shifts the start by one.
                decodeState.index = userCodeBase1 + length - 2 + (int) (keyOffset ^ 0x25b44a50ab0f0ec0L)
                        + (extra != 0 ? 1 : 0);
                int round = keyRound;
                Object result;
                try {
                    Object[] objects = new Object[4];
                    objects[3] = sb;
                    objects[2] = round;
                    objects[1] = decodeSeed;
                    objects[0] = decodeState;
                    Map<Integer, Object> map = ReflectionCache.methodCache;
                    // Resolves a static method named f taking (Object, int, int, Object). Its
                    // return value is used as the builder and decodeState.currentChar as the first
                    // character, so it must fill both.
                    Object object = map.get(54129100);
                    if (object == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(1577
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                TextUtils.indexOf("", '0') + 44, (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        Class<?>[] parameterTypes = new Class<?>[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        object = clazz.getMethod("f", parameterTypes);
                        map.put(54129100, object);
                    }
                    result = ((Method) object).invoke(null, objects);
                } catch (Throwable th1) {
                    Throwable throwable1 = th1.getCause();
                    if (throwable1 != null) {
                        throw throwable1;
                    }
                    throw th1;
                }
                ((StringBuilder) result).append(decodeState.currentChar);
                // previousChar seeds the running sum that every later character is built on.
                decodeState.previousChar = decodeState.currentChar;
                byte[] table = encodedTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int index = 0; (index < tableLength ? 1 : 0) == 1; index++) {
                        decodedTable[index] = (byte) (int) (table[index] ^ 0x25b44a50ab0f0ec0L);
                    }
                    table = decodedTable;
                }
                int useTable;
                // encodedTable is always set by initKeysAndTable, so the byte branch of the loop
                // below is the one taken.
                if (table != null) {
                    int step = baseIndex + 43;
                    int wrapped = step % 128;
                    int parity = step % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                decodeState.position = 1;
                // Position starts at 1 because the first character was already appended, so this
                // adds length - 1 more characters.
                while (decodeState.position < length) {
                    int step = baseIndex + 55;
                    int wrapped = step % 128;
                    int parity = step % 2;
                    if ((useTable != 0 ? 0 : 1) != 0) {
                        short value = (short) (int) (encodedShorts[decodeState.index--] ^ 0x25b44a50ab0f0ec0L);
                        decodeState.currentChar = (char) (decodeState.previousChar + ((short) (value + decodeB) ^ b0));
                    } else {
                        byte value = (byte) (int) (encodedTable[decodeState.index--] ^ 0x25b44a50ab0f0ec0L);
                        // Each character is the previous one plus ((value + decodeB) ^ b0). For
                        // example, previous 65 with value 2, decodeB 0 and b0 0 gives 67, so one
                        // wrong character corrupts every later one.
                        decodeState.currentChar = (char) (decodeState.previousChar + ((byte) (value + decodeB) ^ b0));
                    }
                    sb.append(decodeState.currentChar);
                    decodeState.previousChar = decodeState.currentChar;
                    decodeState.position++;
                }
            }
            // The caller reads the result from index 0 of the holder array, which must have at
            // least one slot.
            decodedStringHolder[0] = sb.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a short name from encodedBytes into decodedStringHolder[0].
    private static void buildString(short decodeArg0, int decodeArg1, short decodeArg2, Object[] decodedStringHolder) {
        // The output size is 1 - 4 * decodeArg0. Both callers pass 0, so one byte is produced and
        // the loop returns on its first pass without reading encodedBytes.
        int value = decodeArg2 + 105;
        int size = 1 - decodeArg0 * 4;
        int tableIndex = decodeArg1 + 4;
        byte[] table = encodedBytes;
        byte[] out = new byte[size];
        int last = size - 1;
        int position;
        // Without a delta table the starting value absorbs the table offset; with one, later bytes
        // are built by adding deltas.
        if (table == null) {
            position = 0;
            value = tableIndex + value;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte String constructor maps each byte to a char with a zero high byte, so
                // a negative byte becomes a char of 128 or more.
                decodedStringHolder[0] = new String(out, 0);
                return;
            }
            // Each further byte is the previous value plus the next delta from encodedBytes,
            // starting just past the offset derived from decodeArg1.
            tableIndex++;
            byte delta = table[tableIndex];
            position = next;
            value += delta;
        }
    }

    /**
     * Used by onCurpValidated after a failed validation that did not come from onCurpChanged, so
     * the user sees the validation screen for the rejected CURP.
     */
    private void processCurp(String inputCurp) {
        int step = flowState + 9;
        flowStateAlt = step % 128;
        int parity = step % 2;
        showFragmentWithTransition(CurpValidationFragment.createFragment(inputCurp));
        int next = flowState + 105;
        flowStateAlt = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns to the previous screen after a first failed result. retryCount goes up by one only
     * when flowStateAlt + 79 is even; for example flowStateAlt 1 gives 80, so the count is raised.
     */
    private void goBackForRetry() {
        int step = flowStateAlt + 79;
        flowState = step % 128;
        retryCount = (step % 2 != 0 ? 81 : 16) != 16 ? retryCount + 0 : retryCount + 1;
        // Popping the back stack is what actually returns to the earlier screen; the retry count
        // alone changes nothing on screen.
        tryPopBackStack();
        int next = flowState + 65;
        flowStateAlt = next % 128;
        if ((next % 2 == 0 ? 9 : 19) != 9) {
            return;
        }
        try {
            int trap = 55 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True only when the SDK config enables CURP validation and curp is not blank. Both checks are
     * needed because createFragment relies on this to skip the entry screen.
     */
    private boolean canValidate() {
        int step = flowStateAlt + 99;
        flowState = step % 128;
        if (step % 2 != 0) {
            boolean enabled = IncodeWelcome.getInstance().getConfig().isCurpValidationEnabled();
            int flag;
            try {
                int length = ((Object[]) null).length;
                flag = enabled ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 0) {
                return false;
            }
        } else if (!IncodeWelcome.getInstance().getConfig().isCurpValidationEnabled()) {
            return false;
        }
        int next = flowStateAlt + 111;
        flowState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            // A null or blank curp, for example when prepareHost found no Intent, makes this
            // return false.
            if ((StringUtils.isNotBlank(curp) ? 0 : 1) != 0) {
                return false;
            }
        } else {
            boolean isNotBlank = StringUtils.isNotBlank(curp);
            try {
                int trap = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!isNotBlank) {
                return false;
            }
        }
        return true;
    }

    /**
     * Four-byte delta table read by buildString; set from the static initializer before any
     * decode.
     */
    static void initByteTable() {
        encodedBytes = new byte[]{16, -70, 103, -97};
    }

    /**
     * With validation possible the flow starts validating the CURP from the Intent, passing false
     * where user-driven paths pass true. Otherwise it opens the entry screen so the user can type
     * one.
     */
    @Override
    public BaseListenerSheet<?> createFragment() {
        int step = flowStateAlt + 81;
        flowState = step % 128;
        int parity = step % 2;
        if ((canValidate() ? 6 : 95) != 6) {
            CurpEntryFragment curpEntryFragment = CurpEntryFragment.getInstance();
            int next = flowState + 99;
            flowStateAlt = next % 128;
            int nextParity = next % 2;
            return curpEntryFragment;
        }
        return ValidatingCurpFragment.newInstance(curp, false);
    }

    /**
     * Reads the starting CURP before the first screen is chosen. With no Intent it returns early
     * and curp stays null.
     */
    @Override
    public void prepareHost() {
        int step = flowState + 65;
        flowStateAlt = step % 128;
        Intent intent;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            intent = getIntent();
            int missing;
            try {
                int trap = 69 / 0;
                missing = intent != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (missing == 1) {
                return;
            }
        } else {
            intent = getIntent();
            if (intent == null) {
                return;
            }
        }
        // These values are built from platform calls and passed unchanged as decodeString's
        // arguments; they form the key for the extra name.
        int seed = ExpandableListView.getPackedPositionChild(0L) + 213498803;
        byte xorKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1762331460;
        int lengthKey = (android.os.Process.myTid() >> 22) - 86;
        short shift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(seed, xorKey, offset, lengthKey, shift, decoded);
        // The decoded key is interned before lookup. A missing extra leaves curp null, which
        // canValidate treats as blank.
        curp = intent.getStringExtra(((String) decoded[0]).intern());
        int next = flowStateAlt + 115;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Any finish reaching this hook reports USER_CANCELLED, which carries none of the CURP fields.
     */
    @Override
    public void onBeforeFinish() {
        resultListener.submitResult(new CurpValidationResult(ResultCode.USER_CANCELLED));
        int step = flowStateAlt + 89;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * When validation is enabled the typed CURP is validated on a new screen. When it is disabled
     * the CURP is delivered straight away with isValid false and no fields.
     */
    @Override
    public void onCurpSubmitted(String curp) {
        int step = flowState + 55;
        flowStateAlt = step % 128;
        if (step % 2 == 0) {
            boolean enabled = IncodeWelcome.getInstance().getConfig().isCurpValidationEnabled();
            int flag;
            try {
                ((Object) null).hashCode();
                flag = enabled ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 0) {
                showFragmentWithAnim(ValidatingCurpFragment.newInstance(curp, true));
                return;
            }
        } else if ((IncodeWelcome.getInstance().getConfig().isCurpValidationEnabled() ? 17 : 7) == 17) {
            showFragmentWithAnim(ValidatingCurpFragment.newInstance(curp, true));
            return;
        }
        deliverResult(curp, false, null);
        int next = flowState + 83;
        flowStateAlt = next % 128;
        if ((next % 2 == 0 ? 49 : 82) != 49) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Cancelling from the entry screen opens the CURP generator rather than closing the flow;
     * onHelpRequested leads to the same screen.
     */
    @Override
    public void onCancelled() {
        int step = flowState + 87;
        flowStateAlt = step % 128;
        if ((step % 2 == 0 ? 80 : 4) != 4) {
            showFragmentWithAnim(GenerateCurpFragment.newInstance());
            try {
                int trap = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            showFragmentWithAnim(GenerateCurpFragment.newInstance());
        }
        int next = flowState + 121;
        flowStateAlt = next % 128;
        if ((next % 2 == 0 ? 23 : 30) != 23) {
            return;
        }
        try {
            int trap = 7 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A success, or any result once retryCount is above 0, is delivered as is. A first failure
     * goes back through goBackForRetry instead.
     */
    @Override
    public void onResult(String extractedCurp, boolean success, Map<String, Object> curpFields) {
        // For example, a failure with retryCount 0 goes back to retry, while the same failure with
        // retryCount 1 is delivered as is.
        if ((!success ? 0 : 1) != 0 || retryCount > 0) {
            deliverResult(extractedCurp, success, curpFields);
            return;
        }
        int step = flowStateAlt + 69;
        flowState = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        goBackForRetry();
        if (flag != 1) {
            try {
                int trap = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowState + 77;
        flowStateAlt = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns Modules.CURP_VALIDATION on every path; only the counter update differs between
     * branches.
     */
    @Override
    public Modules getModules() {
        int step = flowStateAlt + 31;
        flowState = step % 128;
        Modules modules;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            modules = Modules.CURP_VALIDATION;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            modules = Modules.CURP_VALIDATION;
        }
        return modules;
    }

    /**
     * Returns ScreenName.VALIDATE_CURP on every path.
     */
    @Override
    public ScreenName getScreenName() {
        int step = flowState + 85;
        flowStateAlt = step % 128;
        ScreenName screenName;
        if ((step % 2 == 0 ? 15 : 43) != 43) {
            screenName = ScreenName.VALIDATE_CURP;
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            screenName = ScreenName.VALIDATE_CURP;
        }
        int next = flowState + 91;
        flowStateAlt = next % 128;
        int parity = next % 2;
        return screenName;
    }

    /**
     * Opens the CURP generator, the same target as onCancelled.
     */
    @Override
    public void onHelpRequested() {
        int step = flowState + 105;
        flowStateAlt = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            showFragmentWithAnim(GenerateCurpFragment.newInstance());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            showFragmentWithAnim(GenerateCurpFragment.newInstance());
        }
    }

    /**
     * fromFlow is true on a first attempt (retryCount of 0 or less) and false after a retry, and
     * is forwarded to the generating screen.
     */
    @Override
    public void onCurpDataReady(String curp, String lastName, String secondLastName,
            int birthYear, String state, int gender) {
        boolean fromFlow;
        if ((retryCount <= 0 ? 1 : 0) != 0) {
            int step = flowStateAlt + 121;
            flowState = step % 128;
            int parity = step % 2;
            fromFlow = true;
        } else {
            int step = flowState + 103;
            flowStateAlt = step % 128;
            int parity = step % 2;
            fromFlow = false;
        }
        showFragmentWithAnim(
                GeneratingCurpFragment.newInstance(curp, lastName, secondLastName, birthYear, state,
                        gender, fromFlow));
    }

    /**
     * The result depends only on the shared counter: it is true when flowState + 3 is even. For
     * example flowState 60 gives 63, so the close button is reported disabled.
     */
    @Override
    public boolean isCloseButtonEnabled() {
        int state = flowState;
        int step = state + 3;
        flowStateAlt = step % 128;
        int parity = step % 2;
        int one = 1;
        boolean bool;
        if (parity == 0) {
            bool = true;
        } else {
            bool = false;
        }
        state += 35;
        flowStateAlt = state % 128;
        if ((state % 2 == 0 ? 0 : one) != 0) {
            return bool;
        }
        try {
            ((Object) null).hashCode();
            return bool;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A valid CURP is delivered at once. An invalid one is delivered too when fromCallback is set,
     * and otherwise goes to processCurp.
     */
    @Override
    public void onCurpValidated(String curp, boolean isValid, Map<String, Object> curpFields) {
        int step = flowState + 47;
        int wrapped = step % 128;
        flowStateAlt = wrapped;
        int parity = step % 2;
        if (!isValid) {
            wrapped += 125;
            flowState = wrapped % 128;
            if (wrapped % 2 != 0) {
                boolean callback = this.fromCallback;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (callback) {
                    deliverResult(curp, isValid, curpFields);
                    return;
                }
            } else if ((this.fromCallback ? 1 : 0) != 0) {
                deliverResult(curp, isValid, curpFields);
                return;
            }
            processCurp(curp);
            int next = flowState + 37;
            flowStateAlt = next % 128;
            if ((next % 2 == 0 ? 75 : 38) != 75) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reached only when isValid is true; the fields map is passed through as received.
        deliverResult(curp, isValid, curpFields);
    }

    /**
     * The superclass must create the Activity before injection runs. Injection uses the SDK
     * component plus a CurpValidationHost wrapping this Activity, and view binding comes after
     * both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurpInjectorImpl.Builder builder = CurpInjectorImpl.builder();
        builder.setModule(IncodeWelcome.getInstance().getSdkComponent());
        builder.setComponent(new CurpValidationHost(this));
        builder.build().inject(this);
        ButterKnife.bind(this);
        int step = flowState + 39;
        flowStateAlt = step % 128;
        if ((step % 2 == 0 ? 37 : 53) != 53) {
            try {
                int trap = 91 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <P extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws P {
        throw (P) throwable;
    }

    /**
     * Sets fromCallback before showing the validating screen, so a later failed validation is
     * delivered directly by onCurpValidated instead of reopening the validation screen.
     */
    @Override
    public void onCurpChanged(String curp, boolean isValid) {
        int step = flowStateAlt + 41;
        flowState = step % 128;
        int parity = step % 2;
        fromCallback = true;
        showFragmentWithAnim(ValidatingCurpFragment.newInstance(curp, true));
        int next = flowStateAlt + 83;
        flowState = next % 128;
        int nextParity = next % 2;
    }

}
