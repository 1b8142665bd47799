/*
 * Shows the tutorial screen for capturing the back of an ID and then hands off to a validation
 * activity. start() puts the validation phase and ID category into an Intent, under extra names
 * produced by decryptString. onCreate injects dependencies, binds views, and reads those and
 * further extras back. It also styles the title and reveals the continue button, either at once or
 * when the Lottie animation ends. A continue tap or a confirmed exit goes through launchNext,
 * which forwards the extras to validationClass or reports a scan error. The static counters
 * flowIndex and flowStep are shared by every instance method and kept in 0..127 by each update.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.protect.cipher.CipherState;
import com.protect.cipher.loader.ReflectionCache;
import com.telrofen.welcome_sdk.AnimRes;
import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.StringRes;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.lang.reflect.Method;
import java.util.Map;

public class TutorialBackActivity extends BaseScreenActivity implements BackComponent {
    /**
     * Read by decodeMethodName as a sequence of byte deltas. Its length also feeds one
     * decodeMethodName call in decryptString, so it must be filled before any decryptString lookup
     * misses the cache.
     */
    public static byte[] stringTable = null;
    /**
     * cipherIndex and cipherStep are advanced only inside decryptString; each update stores a
     * value modulo 128.
     */
    private static int cipherIndex;
    private static int cipherStep;
    /**
     * flowIndex and flowStep are advanced by the activity methods; the parity of a freshly
     * computed step picks branches such as the enabled state in updateContinueEnabled.
     */
    private static int flowIndex;
    private static int flowStep;
    /**
     * These three key fields are each XORed with the same long constant and folded into every
     * output character in decryptString's last step.
     */
    private static int cipherKeyInt;
    private static char cipherKeyChar;
    private static long cipherKeyLong;
    /**
     * Null until ButterKnife.bind runs in onCreate, so showContinueButton and
     * updateContinueEnabled must not run before that.
     */
    @BindView(ResourceIds.btnContinue)
    View btnContinue;
    /**
     * Loaded in onCreate just before showContinueButton can first be called, directly or from the
     * Lottie end listener.
     */
    private Animation continueAnimation;
    private IdCategory idCategory;
    /**
     * Target of the Intent built in launchNext; onCreate replaces a missing extra with
     * ValidationActivity, so it is non-null once onCreate has finished.
     */
    private Class<? extends BaseValidationActivity> validationClass;
    /**
     * May stay null when the extra is absent; launchNext forwards it only when it is non-null.
     */
    private ValidationPhase validationPhase;
    private boolean isFromTutorial;
    @BindView(ResourceIds.lottieAnimationView)
    IncodeLottieAnimationView lottieAnimationView;
    private boolean extraFlag;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private IdScan.ScanStep scanStep;
    /**
     * Set by the Dagger component's inject call in onCreate; used only on the failure path of
     * launchNext.
     */
    FallbackIdScanPresenter presenter;
    @BindView(ResourceIds.tvTitle)
    TextView tvTitle;

    static {
        // The table is built before the counters and key fields are assigned, so the static state
        // is complete before any method of the class can run.
        initStringTable();
        cipherIndex = 0;
        cipherStep = 1;
        flowIndex = 0;
        flowStep = 1;
        cipherKeyInt = 120914366;
        cipherKeyChar = '\u88db';
        cipherKeyLong = 5279885296609329598L;
    }

    static void initStringTable() {
        stringTable = new byte[]{};
    }

    // Reveals the continue button with its animation if it is still hidden.
    private void showContinueButton() {
        // The guard keeps the animation from replaying when the method is reached twice, for
        // example once directly and once from the animation-end listener.
        if (btnContinue.getVisibility() != View.VISIBLE) {
            int step = flowIndex + 103;
            flowStep = step % 128;
            if (step % 2 == 0) {}
            // The animation is started on the still-hidden view and the view is then made visible,
            // so the first frame drawn is already animated.
            btnContinue.startAnimation(continueAnimation);
            btnContinue.setVisibility(View.VISIBLE);
            int nextStep = flowIndex + 125;
            flowStep = nextStep % 128;
            int parity = nextStep % 2;
        }
        int step = flowIndex + 105;
        flowStep = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int crash = 37 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Enables the button when flowStep + 51 is odd and disables it when it is even. For example,
     * flowStep 0 gives 51 and enabled; flowStep 1 gives 52 and disabled. The step modulo 128 is
     * stored in flowIndex.
     */
    private void updateContinueEnabled() {
        int step = flowStep + 51;
        flowIndex = step % 128;
        View btnContinue;
        boolean enabled;
        if ((step % 2 != 0 ? 28 : 25) != 25) {
            btnContinue = this.btnContinue;
            enabled = true;
        } else {
            btnContinue = this.btnContinue;
            enabled = false;
        }
        btnContinue.setEnabled(enabled);
    }

    private void launchNext(boolean result) {
        int step = flowStep + 109;
        flowIndex = step % 128;
        int parity = step % 2;
        // Runs before either outcome, so the button state is refreshed even when the scan error
        // path is taken.
        updateContinueEnabled();
        // A true result builds and starts the next screen; a false result only reports a scan
        // error and leaves this activity open.
        if (result) {
            Intent passResultIntent = new Intent(this, validationClass);
            ValidationPhase validationPhase = this.validationPhase;
            int zero = 0;
            // The phase extra is added only when a phase was received, so the next activity sees
            // no phase key rather than a null value.
            if ((validationPhase != null ? 1 : 0) == 1) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The offset depends on the sign of uptimeMillis; with a positive uptime the sign
                // term is 1, so the offset is 0.
                int phaseOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                char phaseMask = (char) (android.os.Process.myPid() >> 22);
                Object[] phaseKey;
                Object[] phaseKeyHolder = phaseKey = new Object[1];
                decryptString(phaseOffset, "", "\0\0\0\0",
                        "",
                        phaseMask, phaseKey);
                // Each extra name is interned before use, so identical decoded names share one
                // String instance.
                passResultIntent.putExtra(((String) phaseKeyHolder[0]).intern(), this.validationPhase);
            }
            // The category key is produced by decryptString with an offset and mask derived at
            // runtime from platform calls. onCreate reads the category through its own
            // decryptString call.
            int categoryOffset = -735622494 - TextUtils.getOffsetAfter("", 0);
            char categoryMask = (char) (TextUtils.indexOf("", "", 0) + 29307);
            Object[] categoryKey;
            Object[] categoryKeyHolder = categoryKey = new Object[1];
            decryptString(categoryOffset, "", "\0\0\0\0",
                    "", categoryMask, categoryKey);
            passResultIntent.putExtra(((String) categoryKeyHolder[0]).intern(), idCategory);
            // Color.green(0) is 0, so the offset for the tutorial-flag key is 0. The mask is 23166
            // plus the sign of uptimeMillis.
            int green = Color.green(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] tutorialKey;
            decryptString(green, "", "\0\0\0\0",
                    "",
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23166), tutorialKey = new Object[1]);
            passResultIntent.putExtra(((String) tutorialKey[0]).intern(), isFromTutorial);
            int flagOffset = TextUtils.lastIndexOf("", '0') + 1;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char flagMask = (char) (65057 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            Object[] flagKey = new Object[1];
            decryptString(flagOffset, "", "\0\0\0\0",
                    "",
                    flagMask, flagKey);
            // extraFlag and isFromTutorial are passed on unchanged, after being read in onCreate
            // with a default of false.
            passResultIntent.putExtra(((String) flagKey[0]).intern(), extraFlag);
            int modeOffset = MotionEvent.axisFromString("") + 1;
            char modeMask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] modeKey = new Object[1];
            decryptString(modeOffset, "", "\0\0\0\0",
                    "",
                    modeMask, modeKey);
            passResultIntent.putExtra(((String) modeKey[0]).intern(), autocaptureMode);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A positive elapsedRealtime gives a sign of 1, so stepOffset is 988946405. onCreate
            // builds its scan-step key from TextUtils.getTrimmedLength plus 988946405.
            int stepOffset = 988946406 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char stepMask = (char) (45448 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Object[] stepKey = new Object[1];
            decryptString(stepOffset, "", "\0\0\0\0",
                    "", stepMask, stepKey);
            passResultIntent.putExtra(((String) stepKey[0]).intern(), scanStep);
            // finish() follows startActivity, so this tutorial leaves the back stack and back
            // navigation from validation does not return here.
            startActivity(passResultIntent);
            finish();
            int endStep = flowStep + 111;
            flowIndex = endStep % 128;
            if ((endStep % 2 != 0 ? 90 : zero) != 0) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // Only the presenter is told; no Intent is sent and the activity is not finished on this
        // path.
        presenter.reportScanError();
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptString(int keyOffset, String seed, String key, String data, char seedMask, Object[] out) {
        // The whole body sits in one try so that any throwable, including unwrapped reflection
        // causes, leaves through sneakyThrow without a throws clause.
        try {
            int step = cipherIndex + 9;
            int next = step % 128;
            cipherStep = next;
            int parity = step % 2;
            Object dataValue;
            if ((data != null ? 75 : 42) != 42) {
                next += 53;
                cipherIndex = next % 128;
                int dataParity = next % 2;
                dataValue = data.toCharArray();
                if (dataParity != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                dataValue = data;
            }
            char[] dataChars = (char[]) dataValue;
            // The key is turned into a char array so working copies can be made. It must have at
            // least three chars because keyCopy[2] is adjusted below.
            char[] keyChars = (char[]) ((key != null ? 98 : 85) != 85 ? key.toCharArray() : key);
            Object seedValue;
            // A non-null seed is converted to chars; both parity branches produce the same array.
            if ((seed != null ? 1 : 0) != 1) {
                seedValue = seed;
            } else {
                int seedStep = cipherStep + 19;
                cipherIndex = seedStep % 128;
                if ((seedStep % 2 != 0 ? 73 : 57) != 73) {
                    seedValue = seed.toCharArray();
                } else {
                    seedValue = seed.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] seedChars = (char[]) seedValue;
            // The state object carries position, the loop index, and value, which a reflective
            // call writes and the loop reads back into seedCopy. The same instance is passed to
            // all three state-taking methods.
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            // Working copies are needed because the loop overwrites entries of both arrays. The
            // seed needs at least four chars, since the loop indexes seedCopy by position % 4.
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // Mixes the caller's mask into the first seed char and adds the offset to the third
            // key char. This makes different call sites with the same strings produce different
            // output.
            seedCopy[0] ^= seedMask;
            keyCopy[2] += (char) keyOffset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.position = 0;
            // Runs once per data char, so the output has exactly dataLength chars; an empty array
            // gives an empty output array.
            while ((state.position < dataLength ? 71 : 59) != 59) {
                int loopStep = cipherIndex + 45;
                cipherStep = loopStep % 128;
                int loopParity = loopStep % 2;
                Map<Integer, Object> methodCache;
                int firstIndex;
                try {
                    Object[] args = {state};
                    methodCache = ReflectionCache.methodCache;
                    // Each reflective method is cached in ReflectionCache.methodCache under a
                    // fixed integer id. On a miss, the class comes from ReflectionCache.loadClass
                    // and the name from decodeMethodName, and the Method is then stored, so the
                    // lookup happens once per id.
                    Object method = methodCache.get(1778797213);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 1251,
                                19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) KeyEvent.normalizeMetaState(0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second - 1), methodName);
                        method = targetClass.getMethod((String) methodName[0], Object.class);
                        methodCache.put(1778797213, method);
                    }
                    // Invoked with a null receiver, so the target is a static method. Its Integer
                    // result indexes keyCopy, so it must stay within the key length.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException;
                    // throwing the cause propagates the callee's own exception instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = methodCache.get(319711181);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(1215 - View.combineMeasuredStates(0, 0),
                                19 - Gravity.getAbsoluteGravity(0, 0), (char) Color.red(0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) second, methodName);
                        method = targetClass.getMethod((String) methodName[0], Object.class);
                        methodCache.put(319711181, method);
                    }
                    // The second index is used both into seedCopy and keyCopy below, so it must be
                    // within both arrays.
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The multiplier 32718 is applied to the seed char chosen by position % 4; with
                // position 5 the seed index is 1.
                int mixed = seedCopy[state.position % 4] * 32718;
                char keyChar = keyCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = methodCache.get(1851941350);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 448,
                                25 - KeyEvent.getDeadChar(0, 0), (char) View.resolveSizeAndState(0, 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second - 2), methodName);
                        String name = (String) methodName[0];
                        Class[] paramTypes = new Class[3];
                        paramTypes[0] = Object.class;
                        paramTypes[2] = paramTypes[1] = int.class;
                        method = targetClass.getMethod(name, paramTypes);
                        methodCache.put(1851941350, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedSecond = seedCopy[secondIndex] * 32718;
                char keyCharSecond = keyCopy[firstIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyCharSecond;
                    args[0] = mixedSecond;
                    Object method = methodCache.get(1023029907);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) ReflectionCache.loadClass(966
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), Color.green(0) + 19,
                                (char) (46193 - ExpandableListView.getPackedPositionChild(0L)));
                        // The name length for this lookup is derived from stringTable's length, so
                        // this lookup depends on the table's size.
                        byte tableLength = (byte) stringTable.length;
                        Object[] methodName = new Object[1];
                        decodeMethodName((byte) 0, tableLength, (byte) (tableLength - 4), methodName);
                        String name = (String) methodName[0];
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = targetClass.getMethod(name, paramTypes);
                        methodCache.put(1023029907, method);
                    }
                    // The returned Character replaces a key char, so later iterations read a key
                    // that changes as decoding proceeds.
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                keyCopy[secondIndex] = mixedChar;
                // The seed entry is refreshed from state.value, feeding each character's result
                // into the next iteration.
                seedCopy[secondIndex] = state.value;
                int position = state.position;
                char dataChar = dataChars[position];
                // The output char is the refreshed seed char XOR the data char XOR the three
                // folded key fields. The long result is cast to int and then to char, so only its
                // low 16 bits survive.
                decoded[position] = (char) (int) (seedCopy[secondIndex] ^ dataChar ^ (cipherKeyLong ^ 0x4945ebb4073501beL)
                        ^ (int) (cipherKeyInt ^ 0x4945ebb4073501beL) ^ (char) (int) (cipherKeyChar ^ 0x4945ebb4073501beL));
                state.position = position + 1;
            }
            // out[0] is written only after the loop completes, so a throw mid-loop leaves the
            // caller's array untouched.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the string table into out[0].
    private static void decodeMethodName(short offset, short base, int lengthFactor, Object[] out) {
        // The first output byte is base + 114. The output length is 1 − 2·lengthFactor, so
        // lengthFactor must be 0 or negative for at least one byte. Reading starts at table index
        // 4 − 3·offset. With lengthFactor 0 the loop writes one byte and returns before touching
        // the table.
        int value = base + 114;
        byte[] table = TutorialBackActivity.stringTable;
        int length = 1 - lengthFactor * 2;
        int index = 4 - offset * 3;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position = 0;
        // With no table the start value is recomputed from last and the starting index, and the
        // index moves one step forward.
        if (table == null) {
            int previous = index;
            index++;
            value = last + previous;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into a char whose high byte is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each further byte is the previous byte plus the next table delta, with byte
            // arithmetic wrapping on overflow.
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /**
     * Called from the exit dialog. Parity of flowStep + 117 chooses the outcome: flowStep 0 gives
     * 117, odd, and launchNext(true); flowStep 1 gives 118, even, and launchNext(false), which
     * reports a scan error.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        int step = flowStep + 117;
        flowIndex = step % 128;
        int parity = step % 2;
        int one = 1;
        if ((parity != 0 ? 1 : 0) != 0) {
            launchNext(true);
        } else {
            launchNext(false);
        }
        int endStep = flowIndex + 23;
        flowStep = endStep % 128;
        if ((endStep % 2 != 0 ? 0 : one) != 0) {
            try {
                int crash = 23 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public Modules getModules() {
        int step = flowIndex + 87;
        flowStep = step % 128;
        int parity = step % 2;
        // The screen always reports the ID module.
        Modules modules = Modules.ID;
        int endStep = flowStep + 63;
        flowIndex = endStep % 128;
        if ((endStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return modules;
            } catch (Throwable e) {
                throw e;
            }
        }
        return modules;
    }

    @OnClick
    public void btnContinueClicked() {
        int step = flowStep + 51;
        flowIndex = step % 128;
        int parity = step % 2;
        // launchNext(true) starts validation and finishes the activity; the continue event is sent
        // afterwards, still using this activity as context.
        launchNext(true);
        EventUtils.sendContinueEvent(getSessionState(), this);
        int endStep = flowIndex + 69;
        flowStep = endStep % 128;
        int endParity = endStep % 2;
    }

    @Override
    public ScreenName getScreenName() {
        // Only IdCategory.FIRST maps to BACK_ID_CAPTURE_TUTORIAL; any other category, including
        // null, maps to TUTORIAL_BACK_SECOND_ID.
        if ((idCategory == IdCategory.FIRST ? 27 : 43) != 27) {
            ScreenName name = ScreenName.TUTORIAL_BACK_SECOND_ID;
            int step = flowIndex + 23;
            flowStep = step % 128;
            int parity = step % 2;
            return name;
        }
        int step = flowIndex + 77;
        flowStep = step % 128;
        int parity = step % 2;
        return ScreenName.BACK_ID_CAPTURE_TUTORIAL;
    }

    @Override
    public void onBackPressed() {
        int step = flowStep + 99;
        flowIndex = step % 128;
        // super.onBackPressed is not called, so back never closes the screen directly. It shows
        // the exit prompt, and leaving goes through onLeaveConfirmed.
        if ((step % 2 != 0 ? 92 : 70) != 92) {
            onExitRequested((dialog, which) -> onLeaveConfirmed(dialog, which));
        } else {
            onExitRequested((dialog, which) -> onLeaveConfirmed(dialog, which));
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int endStep = flowIndex + 101;
        flowStep = endStep % 128;
        if ((endStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /** Opens the tutorial of an ID's back; its capture then takes the given phase and category. */
    public static void start(Context context, ValidationPhase validationPhase, IdCategory idCategory) {
        Intent intent = new Intent(context, TutorialBackActivity.class);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] phaseKey = new Object[1];
        decryptString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, "", "\0\0\0\0",
                "", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), phaseKey);
        intent.putExtra(((String) phaseKey[0]).intern(), validationPhase);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] categoryKey = new Object[1];
        decryptString(-735622494 - Color.alpha(0), "", "\0\0\0\0",
                "", (char) (29306 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), categoryKey);
        intent.putExtra(((String) categoryKey[0]).intern(), idCategory);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an Application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound view ids exist. Injection
        // runs first so presenter is ready before any view callback.
        setContentView(LayoutIds.activity_tutorial_back);
        DaggerBackComponent.Builder builder = DaggerBackComponent.builder();
        builder.setAppComponent(IncodeWelcome.getInstance().getAppComponent());
        builder.setModule(new ScanViewHolder(this));
        builder.build().inject(this);
        ButterKnife.bind(this);
        Intent categoryIntent = getIntent();
        int fallback = 0;
        // Color.alpha(0) is 0, so the category offset is −735622494, the same constant used in
        // start.
        int categoryOffset = -735622494 - Color.alpha(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char categoryMask = (char) (29306 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] categoryKey = new Object[1];
        decryptString(categoryOffset, "", "\0\0\0\0",
                "", categoryMask, categoryKey);
        // A missing extra leaves idCategory null; getScreenName then reports the second-ID screen.
        idCategory = (IdCategory) categoryIntent.getSerializableExtra(((String) categoryKey[0]).intern());
        Intent tutorialIntent = getIntent();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        char tutorialMask = (char) (23167 - View.resolveSize(0, 0));
        Object[] tutorialKey = new Object[1];
        decryptString(deadChar, "", "\0\0\0\0",
                "",
                tutorialMask, tutorialKey);
        // Missing boolean extras default to false for both flags read here.
        isFromTutorial = tutorialIntent.getBooleanExtra(((String) tutorialKey[0]).intern(), false);
        Intent flagIntent = getIntent();
        int flagOffset = 48 - AndroidCharacter.getMirror('0');
        char flagMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 65058);
        Object[] flagKey = new Object[1];
        decryptString(flagOffset, "", "\0\0\0\0",
                "",
                flagMask, flagKey);
        extraFlag = flagIntent.getBooleanExtra(((String) flagKey[0]).intern(), false);
        Intent classIntent = getIntent();
        int classOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char classMask = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] classKey = new Object[1];
        decryptString(classOffset, "", "\0\0\0\0",
                "",
                classMask, classKey);
        validationClass = (Class) classIntent.getSerializableExtra(((String) classKey[0]).intern());
        Intent modeIntent = getIntent();
        int modeOffset = -1 - TextUtils.lastIndexOf("", '0');
        char modeMask = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] modeKey = new Object[1];
        decryptString(modeOffset, "", "\0\0\0\0",
                "",
                modeMask, modeKey);
        // The autocapture mode is read as a Parcelable, while category, class, step and phase are
        // read as Serializable extras.
        autocaptureMode = (IdScan.AutocaptureUXMode) modeIntent.getParcelableExtra(((String) modeKey[0]).intern());
        Intent stepIntent = getIntent();
        int stepOffset = TextUtils.getTrimmedLength("") + 988946405;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char stepMask = (char) (45449 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] stepKey = new Object[1];
        decryptString(stepOffset, "", "\0\0\0\0",
                "", stepMask, stepKey);
        scanStep = (IdScan.ScanStep) stepIntent.getSerializableExtra(((String) stepKey[0]).intern());
        // Without a supplied class, validation falls back to ValidationActivity so launchNext
        // always has a target.
        if ((validationClass == null ? 75 : 2) != 2) {
            int flow = TutorialBackActivity.flowIndex;
            int defaultStep = flow + 83;
            flowStep = defaultStep % 128;
            int defaultParity = defaultStep % 2;
            validationClass = ValidationActivity.class;
            int nextStep = flow + 39;
            flowStep = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        Intent phaseIntent = getIntent();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int phaseOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
        char phaseMask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] phaseKey = new Object[1];
        decryptString(phaseOffset, "", "\0\0\0\0",
                "",
                phaseMask, phaseKey);
        validationPhase = (ValidationPhase) phaseIntent.getSerializableExtra(((String) phaseKey[0]).intern());
        // The tutorial-shown event is sent after idCategory is read, so it carries the category
        // received in the Intent.
        EventUtils.sendTutorialShownEvent(IncodeWelcome.getInstance().getAppComponent().getRepository(), this, idCategory);
        String highlight = getString(StringRes.tutorial_back_title_highlight);
        String title = getString(StringRes.tutorial_back_title);
        // The highlight is located in the full title and coloured across its length. For example,
        // a highlight found at index 9 with length 4 spans 9 to 13. If it is absent, indexOf gives
        // −1 and the title is shown plain.
        int start = title.indexOf(highlight);
        int highlightLength = highlight.length();
        SpannableString styledTitle = new SpannableString(title);
        if (start != -1) {
            styledTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, ColorRes.highlight)), start,
                    highlightLength + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(styledTitle);
        // The animation must be loaded before showContinueButton can run on either path below.
        continueAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.continue_button_appear);
        // When the config does not wait for tutorials, the button appears at once and no end
        // listener is registered. Otherwise it appears only when the Lottie animation ends.
        if ((!IncodeWelcome.getInstance().getConfig().isWaitForTutorials() ? 1 : fallback) != 0) {
            showContinueButton();
            return;
        }
        int step = flowStep + 17;
        flowIndex = step % 128;
        int parity = step % 2;
        lottieAnimationView.setOnLottieAnimationEndListener(() -> showContinueButton());
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any throwable, checked or not, is rethrown
     * undeclared. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(e); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
