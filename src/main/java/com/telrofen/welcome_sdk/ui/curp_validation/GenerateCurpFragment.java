/*
 * Collects a name, two last names, a gender, a birth date and a state in a form, optionally
 * prefilled from fragment arguments, and passes them to a CurpListener when Continue is pressed.
 * onCreate reads the prefill values, onCreateView binds the views and applies them, and every
 * input change re-runs isFormValid to enable or disable Continue. One shared Calendar carries the
 * birth date from argument parsing through the date picker to the final formatting. Argument keys
 * and date patterns are built at run time by decodeString, which steps a char state through four
 * reflectively loaded helpers and XORs the result with the encoded data.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.protection.decoder.getThemeConfiguration;
import com.protection.decoder.reflection.ReflectionCache;
import com.telrofen.welcome_sdk.ArrayIds;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.StringIds;
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet;
import com.telrofen.welcome_sdk.commons.ui.dropdown.StringArrayAdapter;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.commons.view.ButtonDebouncer;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnDateSetListener itself, so the date picker opened in selectBirthDate reports back
 * to onDateSet on this same instance.
 */
public class GenerateCurpFragment extends BaseListenerSheet<GenerateCurpFragment.CurpListener> implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the chosen birth date. It starts at the current time, is overwritten by a parsed
     * argument in onCreateView or by onDateSet, seeds the picker's starting date, and is formatted
     * on Continue.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Prefill values read from the arguments in onCreate and applied in onCreateView. Strings stay
     * null and indexes stay 0 when no arguments are given, and both mean "leave the field
     * untouched".
     */
    private String initialName;
    private String initialFirstLastName;
    private String initialSecondLastName;
    private int initialGenderIndex;
    private String initialBirthDate;
    private int initialStateIndex;

    private StringArrayAdapter genderAdapter;
    private StringArrayAdapter stateAdapter;

    @BindView(ResourceIds.btnContinue)
    Button btnContinue;

    @BindView(ResourceIds.editTextName)
    EditText editTextName;

    @BindView(ResourceIds.editTextFirstLastName)
    EditText editTextFirstLastName;

    @BindView(ResourceIds.editTextSecondLastName)
    EditText editTextSecondLastName;

    @BindView(ResourceIds.dropDownGender)
    Spinner dropDownGender;

    @BindView(ResourceIds.textViewBirthDate)
    TextView textViewBirthDate;

    @BindView(ResourceIds.dropDownState)
    Spinner dropDownState;

    public static GenerateCurpFragment newInstance() {
        return new GenerateCurpFragment();
    }

    /**
     * The second last name is never checked, so it may be left blank. The birth date is checked
     * through the label text rather than the calendar, because the calendar always holds a date
     * even before one is chosen.
     */
    private boolean isFormValid() {
        if (StringUtils.isBlank(editTextName.getText().toString())) return false;
        if (StringUtils.isBlank(editTextFirstLastName.getText().toString())) return false;
        // Position 0 counts as nothing chosen; the adapters are built with a prompt string, and
        // the same 0 is treated as "no preselection" in onCreateView.
        if (dropDownGender.getSelectedItemPosition() == 0) return false;
        if (StringUtils.isBlank(textViewBirthDate.getText().toString())) return false;
        if (dropDownState.getSelectedItemPosition() == 0) return false;
        return true;
    }

    /**
     * Calls setEnabled only when the computed state differs from the button's current state.
     */
    private void updateContinueButton() {
        boolean isEnabled = isFormValid();
        if (btnContinue.isEnabled() != isEnabled) {
            btnContinue.setEnabled(isEnabled);
        }
    }

    /**
     * SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens, so the lower
     * fields can still be scrolled into view.
     */
    @Override
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * Each text and selection handler only re-runs the validity check, so Continue follows the
     * form's state after every edit.
     */
    @OnTextChanged
    public void firstLastNameChanged() {
        updateContinueButton();
    }

    @OnTextChanged
    public void nameChanged() {
        updateContinueButton();
    }

    @OnClick
    public void onBtnContinueClicked() {
        // ButtonDebouncer.disableLong is applied to the button before the listener is called.
        ButtonDebouncer.disableLong(btnContinue);
        Object[] datePattern = new Object[1];
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0), "\0\0\0\0",
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "", "", datePattern);
        // The pattern text is interned before SimpleDateFormat receives it. Locale.US fixes the
        // digits and month names whatever the device locale is.
        DateFormat format = new SimpleDateFormat(((String) datePattern[0]).intern(), Locale.US);
        // Names are trimmed, so leading or trailing spaces never reach the listener. The second
        // last name may be an empty string. Gender and state are sent as raw spinner positions,
        // and the date is formatted from the calendar, not read from the label.
        getListener().onCurpDataReady(
                editTextName.getText().toString().trim(),
                editTextFirstLastName.getText().toString().trim(),
                editTextSecondLastName.getText().toString().trim(),
                dropDownGender.getSelectedItemPosition(),
                format.format(calendar.getTime()),
                dropDownState.getSelectedItemPosition()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every initial field keeps its default, and onCreateView then shows an
        // empty form.
        if (getArguments() != null) {

            float maxVolume = AudioTrack.getMaxVolume();
            Object[] nameKey = new Object[1];
            decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 871109753, "\0\0\0\0",
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "", "", nameKey);
            // Each key string is built just before use and interned. Bundle.getString returns null
            // for a missing key, which onCreateView treats as "no prefill".
            initialName = getArguments().getString(((String) nameKey[0]).intern());

            Object[] firstLastNameKey = new Object[1];
            decodeString(ImageFormat.getBitsPerPixel(0) + 1, "\0\0\0\0",
                    (char) (15697 - (android.os.Process.myTid() >> 22)), "", "", firstLastNameKey);
            initialFirstLastName = getArguments().getString(((String) firstLastNameKey[0]).intern());

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] secondLastNameKey = new Object[1];
            decodeString(-1388441906 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "\0\0\0\0",
                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 58927), "", "", secondLastNameKey);
            initialSecondLastName = getArguments().getString(((String) secondLastNameKey[0]).intern());

            Object[] genderIndexKey = new Object[1];
            decodeString(TextUtils.lastIndexOf("", '0') - 2034383367, "\0\0\0\0",
                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "", "", genderIndexKey);
            // Bundle.getInt returns 0 for a missing key. That matches the prompt position, so a
            // missing gender or state leaves the spinner on its prompt.
            initialGenderIndex = getArguments().getInt(((String) genderIndexKey[0]).intern());

            Object[] birthDateKey = new Object[1];
            decodeString(-1 - TextUtils.lastIndexOf("", '0', 0, 0), "\0\0\0\0",
                    (char) ExpandableListView.getPackedPositionType(0L), "", "", birthDateKey);
            initialBirthDate = getArguments().getString(((String) birthDateKey[0]).intern());

            Object[] stateIndexKey = new Object[1];
            decodeString(ViewConfiguration.getTapTimeout() >> 16, "\0\0\0\0",
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "", "", stateIndexKey);
            initialStateIndex = getArguments().getInt(((String) stateIndexKey[0]).intern());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutIds.generateCurp, container, false);
        // ButterKnife.bind must run before any bound view is touched; the prefill code below
        // depends on it.
        ButterKnife.bind(this, contentView);

        /* Set initial values. */
        if (initialName != null)
            editTextName.setText(initialName);
        if (initialFirstLastName != null)
            editTextFirstLastName.setText(initialFirstLastName);
        if (initialSecondLastName != null)
            editTextSecondLastName.setText(initialSecondLastName);

        genderAdapter = new StringArrayAdapter(getContext(), getResources().getStringArray(ArrayIds.genderOptions), getString(StringIds.genderPrompt));
        dropDownGender.setAdapter(genderAdapter);
        // A nonzero index is applied only after setAdapter, because a selection made before the
        // adapter exists has no items to point at.
        if (initialGenderIndex != 0)
            dropDownGender.setSelection(initialGenderIndex);

        // The stored date goes through two patterns: one parses the argument into the calendar,
        // the other formats the calendar for the label.
        if (initialBirthDate != null) {
            Object[] inputPattern = new Object[1];
            decodeString(TextUtils.getTrimmedLength(""), "\0\0\0\0",
                    (char) TextUtils.indexOf("", "", 0, 0), "", "", inputPattern);
            DateFormat inputFormat = new SimpleDateFormat(((String) inputPattern[0]).intern(), Locale.US);
            try {
                // calendar.setTime runs only after parse succeeds, so a bad string leaves the
                // calendar at its current time.
                calendar.setTime(inputFormat.parse(initialBirthDate));
                Object[] outputPattern = new Object[1];
                decodeString(TextUtils.indexOf("", "", 0, 0) + 63271597, "\0\0\0\0",
                        (char) (-16754890 - Color.rgb(0, 0, 0)), "", "", outputPattern);
                DateFormat outputFormat = new SimpleDateFormat(((String) outputPattern[0]).intern(), Locale.US);
                textViewBirthDate.setText(outputFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Built the same way as the gender dropdown: a string array plus a prompt, and
        // preselection only for a nonzero stored index.
        stateAdapter = new StringArrayAdapter(getContext(), getResources().getStringArray(ArrayIds.stateOptions), getString(StringIds.statePrompt));
        dropDownState.setAdapter(stateAdapter);
        if (initialStateIndex != 0) dropDownState.setSelection(initialStateIndex);
        return contentView;
    }

    @OnTextChanged
    public void secondLastNameChanged() {
        updateContinueButton();
    }

    @OnClick
    public void selectBirthDate() {
        // The dialog opens on the calendar's date, which is either the prefilled birth date or
        // today, and delivers the choice to onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * DatePicker months and Calendar.MONTH are both zero-based, so the value is stored as
     * received; choosing March arrives as 2 and is set as 2.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        /* Dob Formatted. */
        Object[] displayPattern = new Object[1];
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 63271597, "\0\0\0\0",
                (char) (22326 - Color.alpha(0)), "", "", displayPattern);
        DateFormat dateFormat = new SimpleDateFormat(((String) displayPattern[0]).intern(), Locale.US);
        // The label is updated before updateContinueButton, because isFormValid reads this text to
        // decide whether a date exists.
        textViewBirthDate.setText(dateFormat.format(calendar.getTime()));
        updateContinueButton();
    }

    /**
     * Selection handlers re-check the form, so moving a spinner off or onto its prompt position
     * toggles Continue.
     */
    @OnItemSelected
    public void onGenderSelected() {
        updateContinueButton();
    }

    @OnItemSelected
    public void onStateSelected(int index) {
        updateContinueButton();
    }

    /**
     * Receives the finished form in a single call. Gender and state arrive as spinner positions,
     * and the birth date as already formatted text.
     */
    public interface CurpListener {
        public void onCurpDataReady(String name, String firstLastName, String secondLastName, int genderIndex, String birthDate, int stateIndex);
    }

    /**
     * Static mixing constants, set by initSecrets and folded into every output char of
     * decodeString.
     */
    private static long secretLong;
    private static int secretInt;
    private static char secretChar;

    public static byte[] keyBytes = null;

    static {
        // Runs when the class loads, so keyBytes and the mixing constants are set before any
        // decodeString call.
        initKeyBytes();
        initSecrets();
    }

    /**
     * Replaces the null initial value with the table read by decodeLiteral.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
    }

    static void initSecrets() {
        secretInt = 120914366;
        secretChar = '\ue4ef';
        secretLong = 5279885296609329598L;
    }

    /* Rebuilds a reflective method name from keyBytes and stores it in result[0]. */
    private static void decodeLiteral(byte indexSeed, int lengthSeed, int valueSeed, Object[] result) {
        // tableIndex starts at 3 - 3 * indexSeed and is incremented before each read; with
        // indexSeed 0 the first byte read is at index 4. length is 1 - 2 * lengthSeed, so
        // lengthSeed -2 gives 5 bytes.
        byte[] table = keyBytes;
        int tableIndex = 3 - indexSeed * 3;
        int length = 1 - lengthSeed * 2;
        int value = 118 - valueSeed;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        // Only when the table is missing does the first char come from the table position instead
        // of 118 - valueSeed.
        if (table == null) {
            value = tableIndex + -last;
        }
        // Writes the running value as a byte, stops once the last position is filled, and
        // otherwise subtracts the next table byte from the running value.
        while (true) {
            position++;
            tableIndex++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes a char from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[tableIndex];
        }
    }

    /* Decodes an obfuscated string literal and stores the text in result[0]. */
    private static void decodeString(int shift, String stateText, char seed, String keyText, String data, Object[] result) {
        // Any failure inside, including reflection errors, reaches the caller through sneakyThrow
        // as an unchecked throw.
        try {
            // Works on copies of the input arrays, so seeding and stepping never change the string
            // arguments.
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
            getThemeConfiguration cursor = new getThemeConfiguration();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int stateLength = stateChars.length;
            char[] state = new char[stateLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(stateChars, 0, state, 0, stateLength);
            // The seed is XORed into key slot 0 and the shift is added to state slot 2 before any
            // output is produced; these two inputs are how each call site picks its result.
            keys[0] ^= seed;
            state[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            // cursor.CameraFacing is the output position. The reflected helpers read and change
            // it, and it is advanced by hand at the end of each pass.
            cursor.CameraFacing = 0;
            while (cursor.CameraFacing < dataLength) {
                Map<Integer, Object> cache;
                int stateIndex;
                try {
                    Object[] args = {cursor};
                    // The shared method cache is fetched once here and reused by the three later
                    // lookups in the same pass.
                    cache = ReflectionCache.cache;
                    Object method = cache.get(1778797213);
                    // Each helper Method is resolved through ReflectionCache.loadClass and a name
                    // built by decodeLiteral the first time only, then stored under a fixed int id
                    // so later chars skip that lookup.
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(1250 - ExpandableListView.getPackedPositionChild(0L),
                                18 - TextUtils.lastIndexOf("", '0'), (char) View.combineMeasuredStates(0, 0));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeLiteral(zero, zero, (byte) (zero + 3), methodName);
                        method = owner.getMethod((String) methodName[0], Object.class);
                        cache.put(1778797213, method);
                    }
                    stateIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {cursor};
                    // The second helper gives the key slot that this pass reads, replaces and
                    // stores into.
                    Object method = cache.get(319711181);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) ReflectionCache.loadClass(1215 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                19 - TextUtils.indexOf("", "", 0),
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1));
                        byte zero = (byte) 0;
                        byte tableLength = (byte) keyBytes.length;
                        Object[] methodName = new Object[1];
                        decodeLiteral(zero, (byte) zero, tableLength, methodName);
                        method = owner.getMethod((String) methodName[0], Object.class);
                        cache.put(319711181, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key slot is picked by position modulo 4, so the first four key chars take
                // turns across positions.
                int scrambledKey = keys[cursor.CameraFacing % 4] * 32718;
                char stateChar = state[stateIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = scrambledKey;
                    args[0] = cursor;
                    Object method = cache.get(1851941350);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 448,
                                26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) View.MeasureSpec.getMode(0));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeLiteral(zero, zero, (byte) (zero + 2), methodName);
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = owner.getMethod((String) methodName[0], parameterTypes);
                        cache.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fourth helper combines the scrambled key at keyIndex with the current state
                // char and returns the next state char.
                int mixedKey = keys[keyIndex] * 32718;
                char currentStateChar = state[stateIndex];
                char nextChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) currentStateChar;
                    args[0] = mixedKey;
                    Object method = cache.get(1023029907);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(965 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                TextUtils.getCapsMode("", 0, 0) + 19, (char) (46194 - Color.alpha(0)));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeLiteral(zero, zero, (byte) zero, methodName);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = owner.getMethod((String) methodName[0], parameterTypes);
                        cache.put(1023029907, method);
                    }
                    nextChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // State and key are updated before the output char is built, so this position's
                // output already uses the new key value.
                state[keyIndex] = nextChar;
                keys[keyIndex] = cursor.$values;
                int position = cursor.CameraFacing;
                char dataChar = dataChars[position];
                // The secretLong term makes the whole XOR a long; the int cast and then the char
                // cast keep only the low 16 bits as the output char.
                output[position] = (char) (int) (keys[keyIndex] ^ dataChar ^ (secretLong ^ 0x4945ebb4073501beL)
                        ^ (int) (secretInt ^ 0x4945ebb4073501beL) ^ (char) (int) (secretChar ^ 0x4945ebb4073501beL));
                // Advancing the position here ends the loop once every data char has been written.
                cursor.CameraFacing = position + 1;
            }
            // The output is exactly as long as the data string, one char per data char.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape undeclared. The RuntimeException
        // return type lets callers write "throw sneakyThrow(x)", yet this method never actually
        // returns.
        throw (T) thrown;
    }

}
