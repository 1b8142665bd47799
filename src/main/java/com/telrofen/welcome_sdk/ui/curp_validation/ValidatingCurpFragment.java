/*
 * Shows a bottom sheet that checks a CURP against the backend and reports the result to a
 * listener. newInstance packs the CURP and an auto-submit flag into the arguments, and onCreate
 * reads them back. onCreateView starts a spinning icon and then sends the request on an IO thread.
 * The result comes back on the main thread, swaps the icon and title, and after a two-second timer
 * calls onCurpValidated. Both keys in the argument Bundle are built at runtime by decryptString,
 * so the writer and the reader must produce the same key strings. The static counters stateA to
 * stateD are shared by every instance and advanced mod 128 in most methods, and their parity
 * chooses between branches.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.runtime.cipher.IntCipher;
import com.runtime.cipher.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.AnimRes;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.StringRes;
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Bottom sheet whose listener type is ValidatingCurpListener; getListener() is cast to that
 * interface wherever the result is delivered.
 */
public class ValidatingCurpFragment extends BaseListenerSheet<ValidatingCurpFragment.ValidatingCurpListener> {

    /**
     * Source bytes that buildKeyName reads to assemble reflective method names; set by
     * initKeyBytes from the static initializer.
     */
    public static byte[] keyBytes = null;
    /**
     * Eighteen words run through a cached reflective int-to-int method to make the round keys in
     * decryptString; indices 0–15 feed the rounds and 16–17 the final step.
     */
    private static int[] keyWords;
    /**
     * Class-wide counters shared by all instances and threads; each update stores (value +
     * constant) % 128, keeping them in 0–127.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Set only in onCreate from the arguments; stays null if the fragment was created without
     * arguments.
     */
    private String curp;
    private boolean autoSubmit;

    /**
     * Icon that spins while the request runs and later shows the success or error drawable; bound
     * by ButterKnife in onCreateView.
     */
    @BindView(ResourceIds.ivIcon)
    ImageView ivIcon;
    @BindView(ResourceIds.tvTitle)
    TextView tvTitle;

    /**
     * Resolved when the instance is constructed, before any lifecycle callback, through the
     * IncodeWelcome component.
     */
    private WelcomeDataRepository curpRepository = IncodeWelcome.getInstance().getComponent().getRepository();
    /**
     * Holds the fetch subscription and the delay timer so that onStop can cancel both at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the sheet and stores the CURP and flag under keys decoded at call time; onCreate must
     * decode the same two keys with the same lengths to read them back.
     */
    public static ValidatingCurpFragment newInstance(String curp, boolean autoSubmit) {
        ValidatingCurpFragment address = new ValidatingCurpFragment();
        Bundle args = new Bundle();
        // Four ints give 8 decoded chars, and the key keeps the first 7.
        int[] curpKey = new int[]{718553509, -1364979586, -546223056, -234508424};
        // TextUtils.getOffsetBefore returns 0 for offset 0, so the length is 7.
        int length = 7 - TextUtils.getOffsetBefore("", 0);
        Object[] keyOut = new Object[1];
        decryptString(curpKey, length, keyOut);
        args.putString(((String) keyOut[0]).intern(), curp);
        // Eight ints give 16 decoded chars; Color.green(0) is 0, so 14 of them are kept.
        int[] autoSubmitKey = new int[]{-1070268251, 1395766750, -867186241, -1539663639, 576821391, -1402625684, -336851133, 51267958};
        length = 14 - Color.green(0);
        Object[] keyOut2 = new Object[1];
        decryptString(autoSubmitKey, length, keyOut2);
        args.putBoolean(((String) keyOut2[0]).intern(), autoSubmit);
        address.setArguments(args);
        // Only the counter update matters here; the parity value is not read.
        int next = stateC + 67;
        stateD = next % 128;
        int parity = next % 2;
        return address;
    }

    /**
     * The result depends on counter parity: with stateC at 0, next is 1, which is odd, so 16 is
     * returned; an even next returns 35.
     */
    @Override
    public int getSoftInputMode() {
        int next = stateC + 1;
        stateD = next % 128;
        return (next % 2 == 0 ? 0 : 1) != 1 ? 35 : 16;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int next = stateD + 43;
        stateC = next % 128;
        int parity = next % 2;
        super.onCreate(savedInstanceState);
        // Without arguments, curp stays null and autoSubmit stays false; validateCurp still runs
        // with those values.
        if ((getArguments() != null ? 79 : 90) == 79) {
            int next2 = stateD + 125;
            stateC = next2 % 128;
            int parity2 = next2 % 2;
            Bundle arguments = getArguments();
            int[] curpKey = new int[]{718553509, -1364979586, -546223056, -234508424};
            // Color.alpha(0) is 0, so the length is 7, matching newInstance.
            int curpKeyLength = Color.alpha(0) + 7;
            Object[] keyOut = new Object[1];
            decryptString(curpKey, curpKeyLength, keyOut);
            this.curp = arguments.getString(((String) keyOut[0]).intern());
            arguments = getArguments();
            int[] autoSubmitKey = new int[]{-1070268251, 1395766750, -867186241, -1539663639, 576821391, -1402625684, -336851133, 51267958};
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is not negative, so the expression adds 1 and the length is 14,
            // matching the 14 used in newInstance.
            int autoSubmitKeyLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13;
            Object[] keyOut2 = new Object[1];
            decryptString(autoSubmitKey, autoSubmitKeyLength, keyOut2);
            this.autoSubmit = arguments.getBoolean(((String) keyOut2[0]).intern());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // Counter parity picks between the two inflate calls, which differ only in attachToRoot.
        int next = stateD + 37;
        stateC = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            view = inflater.inflate(LayoutIds.layoutCurpValidation, container, false);
        } else {
            view = inflater.inflate(LayoutIds.layoutCurpValidation, container, true);
        }
        // The views must be bound before the animation starts and before validateCurp, because
        // both results touch ivIcon and tvTitle.
        ButterKnife.bind(this, view);
        startIconAnimation();
        validateCurp(this.curp, this.autoSubmit);
        int next2 = stateC + 71;
        stateD = next2 % 128;
        if ((next2 % 2 == 0 ? 92 : 40) != 92) {
            return view;
        }
        try {
            int unused = 26 / 0;
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called once from onCreateView; showValidationState later stops this animation through
     * clearIconAnimation.
     */
    private void startIconAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), AnimRes.spin);
        // setFillAfter keeps the last transform after the animation ends, and LinearInterpolator
        // keeps the rotation at a constant speed.
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        this.ivIcon.startAnimation(anim);
        int next = stateC + 73;
        stateD = next % 128;
        int parity = next % 2;
    }

    private void clearIconAnimation() {
        int next = stateD + 57;
        stateC = next % 128;
        int parity = next % 2;
        // The animation has to be cleared before a static result icon is set, or the icon would
        // keep spinning.
        this.ivIcon.clearAnimation();
        int next2 = stateD + 37;
        stateC = next2 % 128;
        if ((next2 % 2 != 0 ? 93 : 60) != 93) {
            return;
        }
        try {
            int unused = 97 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The fetch runs on Schedulers.io() and is observed on the main thread, so both callbacks may
     * touch views; success goes to onCurpResponse and failure to onValidationError.
     */
    private void validateCurp(String curp, boolean autoSubmit) {
        int next = stateD + 61;
        stateC = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            this.disposables.add(this.curpRepository.fetchCurp(curp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onCurpResponse(curp, autoSubmit, response), throwable -> onValidationError(curp, autoSubmit, throwable)));
            try {
                int unused = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.disposables.add(this.curpRepository.fetchCurp(curp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onCurpResponse(curp, autoSubmit, response), throwable -> onValidationError(curp, autoSubmit, throwable)));
        }
    }

    // Shows the result icon when the CURP is valid or auto-submit is on, then notifies the listener after two seconds.
    private void showResultWithDelay(String curp, boolean isValid, Map<String, Object> data, boolean autoSubmit) {
        // When isValid is true, the icon is updated; otherwise the second counter check decides
        // whether autoSubmit should show the error state. For invalid input with autoSubmit false,
        // the spinner stays and only the listener is told.
        int state = stateC;
        int next = state + 81;
        stateD = next % 128;
        shown:
        {
            if (next % 2 == 0) {
                try {
                    int unused = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (isValid) {
                    showValidationState(isValid);
                    break shown;
                }
            } else if ((!isValid ? 1 : 0) != 1) {
                showValidationState(isValid);
                break shown;
            }
            // state still holds the stateC read at entry, so this step works from that earlier
            // snapshot, not from the stateD just written.
            state += 65;
            stateD = state % 128;
            if (state % 2 == 0) {
                int branch;
                try {
                    ((Object) null).hashCode();
                    branch = autoSubmit ? 96 : 61;
                } catch (Throwable e) {
                    throw e;
                }
                if (branch == 96) {
                    showValidationState(isValid);
                }
            } else if ((autoSubmit ? 81 : 57) != 57) {
                showValidationState(isValid);
            }
        }
        // The timer runs whatever branch was taken above. With no observeOn, its callbacks run on
        // RxJava's computation scheduler, the default for timer. The error handler reports the
        // same result, so the listener is told in both paths unless onStop disposes the timer
        // first.
        this.disposables.add(Observable.timer(2L, TimeUnit.SECONDS).subscribe(aLong -> notifyListenerAfterDelay(curp, isValid, data, aLong), throwable -> onCurpError(curp, isValid, data, throwable)));
    }

    /**
     * Receives the timer tick, which is not used, and passes the CURP, validity and data on
     * unchanged to the listener.
     */
    private void notifyListenerAfterDelay(String curp, boolean isValid, Map data, Long aLong) {
        int next = stateD + 81;
        stateC = next % 128;
        int branch = next % 2 != 0 ? 74 : 65;
        int zero = 0;
        if (branch != 74) {
            ((ValidatingCurpListener) getListener()).onCurpValidated(curp, isValid, data);
        } else {
            ((ValidatingCurpListener) getListener()).onCurpValidated(curp, isValid, data);
            try {
                int unused = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next2 = stateD + 51;
        stateC = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : zero) != 1) {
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
     * Stops the spin, then sets the icon and title from isValid: success drawable and valid title
     * for true, error drawable and invalid title for false.
     */
    private void showValidationState(boolean isValid) {
        clearIconAnimation();
        ImageView imageView = this.ivIcon;
        int iconRes;
        // The expression is nonzero exactly when isValid is false, which selects the error icon.
        if ((isValid ? 0 : 1) != 0) {
            iconRes = DrawableRes.iconError;
        } else {
            int next = stateD + 69;
            stateC = next % 128;
            int parity = next % 2;
            iconRes = DrawableRes.iconSuccess;
        }
        imageView.setImageResource(iconRes);
        TextView titleView = this.tvTitle;
        int titleRes;
        // The value 70 marks isValid true, so a false isValid picks the invalid title.
        if ((isValid ? 70 : 2) != 70) {
            titleRes = StringRes.curpInvalidTitle;
        } else {
            titleRes = StringRes.curpValidTitle;
            int next = stateD + 25;
            stateC = next % 128;
            int parity = next % 2;
        }
        titleView.setText(titleRes);
    }

    /**
     * responseAddCurp must be non-null, since isValid() and getData() are called on it directly.
     */
    private void onCurpResponse(String curp, boolean autoSubmit, ResponseAddCurp responseAddCurp) {
        int next = stateD + 111;
        stateC = next % 128;
        int parity = next % 2;
        // The backend's validity and data map pass straight through to the two-second display and
        // listener path.
        showResultWithDelay(curp, responseAddCurp.isValid(), responseAddCurp.getData(), autoSubmit);
        int next2 = stateD + 81;
        stateC = next2 % 128;
        if ((next2 % 2 != 0 ? 80 : 66) != 80) {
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
     * A failed request is logged and then treated as an invalid CURP with null data, so the
     * listener still gets a callback.
     */
    private void onValidationError(String curp, boolean autoSubmit, Throwable throwable) {
        int next = stateC + 113;
        stateD = next % 128;
        int parity = next % 2;
        Timber.e(throwable);
        showResultWithDelay(curp, false, null, autoSubmit);
        int next2 = stateD + 15;
        stateC = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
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
     * Error handler for the delay timer; it delivers the same result the timer would have, so a
     * timer failure does not lose the callback.
     */
    private void onCurpError(String curp, boolean isValid, Map data, Throwable throwable) {
        int next = stateC + 73;
        stateD = next % 128;
        int parity = next % 2;
        ((ValidatingCurpListener) getListener()).onCurpValidated(curp, isValid, data);
        int next2 = stateD + 71;
        stateC = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * super.onStop() runs first; clearing disposables then cancels any pending fetch or timer, so
     * a sheet stopped within the two seconds never notifies its listener.
     */
    @Override
    public void onStop() {
        int next = stateC + 15;
        stateD = next % 128;
        int branch = next % 2 == 0 ? 46 : 76;
        super.onStop();
        if (branch != 76) {
            this.disposables.clear();
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.disposables.clear();
        }
        int next2 = stateD + 43;
        stateC = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Because of generic erasure, the cast is unchecked, so any Throwable, checked ones included,
     * is rethrown unchanged. The RuntimeException return type lets callers write throw
     * sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decrypts an encoded string constant into out[0], truncated to outLength chars.
    private static void decryptString(int[] encrypted, int outLength, Object[] out) {
        // Works on two ints at a time: each int is split into two 16-bit chars, the pair goes
        // through 16 rounds plus a final XOR step, and the four result chars are written to
        // chars[index*2 .. index*2+3].
        try {
            IntCipher intCipher = new IntCipher();
            char[] block = new char[4];
            char[] chars = new char[encrypted.length * 2];
            // The transformed copy made here feeds only keyCount, its length, which sizes
            // roundKeys.
            int[] keys = keyWords;
            if ((keys != null ? 1 : 0) != 0) {
                int next = stateB + 45;
                stateA = next % 128;
                int count;
                int[] decoded;
                int k;
                if ((next % 2 != 0 ? 9 : 8) != 9) {
                    count = keys.length;
                    decoded = new int[count];
                    k = 0;
                } else {
                    count = keys.length;
                    decoded = new int[count];
                    k = 1;
                }
                for (; k < count; k++) {
                    int word = keys[k];
                    int value;
                    try {
                        Object[] invokeArgs = {word};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The reflective method is looked up once under this integer id and then
                        // served from ReflectionCache.cache for later calls.
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 522;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(classId,
                                    19 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            buildKeyName(b, b2, (byte) (b2 + 1), name);
                            method = cls.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        // Static invocation with one boxed int; the Integer result is unboxed into
                        // the transformed word.
                        value = (Integer) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        // Reflection wraps target exceptions, so the cause is rethrown when there
                        // is one; otherwise the reflection error itself propagates.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[k] = value;
                }
                keys = decoded;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // The actual round keys come from a second transformation of keyWords, copied into
            // roundKeys below.
            int[] source = keyWords;
            if (source != null) {
                int next = stateB + 113;
                stateA = next % 128;
                int parity = next % 2;
                int count = source.length;
                int[] decoded = new int[count];
                for (int k = 0; k < count; k++) {
                    int next2 = stateA + 117;
                    stateB = next2 % 128;
                    int parity2 = next2 % 2;
                    int word = source[k];
                    int value;
                    try {
                        Object[] invokeArgs = {word};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1847172405);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(Color.alpha(0) + 522, Color.alpha(0) + 18,
                                    (char) (-1 - android.os.Process.getGidForName("")));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            buildKeyName(b, b2, (byte) (b2 + 1), name);
                            method = cls.getMethod((String) name[0], int.class);
                            cache.put(1847172405, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[k] = value;
                }
                source = decoded;
            }
            // Copies keyCount words, which is 18 for the current keyWords, so roundKeys[16] and
            // roundKeys[17] exist for the final step.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            intCipher.index = 0;
            while (true) {
                int index = intCipher.index;
                // The loop ends only when intCipher.index reaches encrypted.length. Here the
                // method only resets that field to 0, and the local index++ is not written back.
                // The result is then cut to outLength chars; an outLength larger than chars.length
                // would throw.
                if ((index < encrypted.length ? 1 : 0) != 1) {
                    out[0] = new String(chars, 0, outLength);
                    return;
                }
                int next = stateB + 105;
                stateA = next % 128;
                int parity = next % 2;
                // Each int is split into its high and low 16 bits; block[0..1] come from
                // encrypted[index] and block[2..3] from encrypted[index+1], so encrypted needs an
                // even length.
                block[0] = (char) (encrypted[index] >> 16);
                block[1] = (char) encrypted[index];
                block[2] = (char) (encrypted[index + 1] >> 16);
                index++;
                block[3] = (char) encrypted[index];
                // The chars are rebuilt into the two 32-bit halves of the block before the rounds.
                intCipher.left = (block[0] << 16) + block[1];
                intCipher.right = (block[2] << 16) + block[3];
                // IntCipher.expandKey is applied to roundKeys before the rounds of each block and
                // again after them.
                IntCipher.expandKey(roundKeys);
                // Each round XORs left with roundKeys[round], passes it through IntCipher.mix, and
                // asks a cached reflective method for the new right half; the halves then swap.
                for (int round = 0; round < 16; round++) {
                    int mix = IntCipher.mix(intCipher.left ^= roundKeys[round]);
                    int value;
                    try {
                        Object[] invokeArgs = new Object[4];
                        invokeArgs[3] = intCipher;
                        invokeArgs[2] = intCipher;
                        invokeArgs[1] = mix;
                        invokeArgs[0] = intCipher;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-908287010);
                        if (method == null) {
                            float length1 = PointF.length(0.0F, 0.0F);
                            float length2 = PointF.length(0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1234,
                                    17 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            buildKeyName(b, b2, (byte) b2, name);
                            method = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache.put(-908287010, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Feistel-style swap: the old right half becomes left, and the reflective
                    // result becomes right.
                    intCipher.left = intCipher.right;
                    intCipher.right = value;
                }
                // Undoes the last round's swap, then XORs right with roundKeys[16] and left with
                // roundKeys[17].
                int oldLeft = intCipher.left;
                int newLeft = intCipher.left = intCipher.right;
                intCipher.right = oldLeft;
                int outRight = oldLeft ^ roundKeys[16];
                intCipher.right = outRight;
                int outLeft = newLeft ^ roundKeys[17];
                intCipher.left = outLeft;
                // Unsigned shifts split each 32-bit half back into its high and low chars for
                // output.
                block[0] = (char) (outLeft >>> 16);
                block[1] = (char) outLeft;
                block[2] = (char) (outRight >>> 16);
                block[3] = (char) outRight;
                IntCipher.expandKey(roundKeys);
                int position = intCipher.index;
                // Position uses the shared intCipher.index, so two ints of input give four chars
                // at chars[index*2] onward.
                chars[position * 2] = block[0];
                chars[position * 2 + 1] = block[1];
                chars[position * 2 + 2] = block[2];
                chars[position * 2 + 3] = block[3];
                // A cached two-argument reflective call runs after each block, with intCipher
                // passed in both slots.
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = intCipher;
                    invokeArgs[0] = intCipher;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1004191036);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 825,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48,
                                (char) (35584 - TextUtils.indexOf("", '0', 0)));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] name = new Object[1];
                        buildKeyName(b, b2, (byte) (b2 + 2), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1004191036, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable th) {
            // Any failure, including a reflective cause, leaves the method through sneakyThrow, so
            // callers see the original exception type.
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void buildKeyName(byte b, byte b2, byte b3, Object[] out) {
        // The name has b2 * 2 + 1 bytes, starting from b3 + 109. With b2 = 0, as at every call
        // site here, the loop stores one byte and returns before reading bArr, so each call's name
        // depends only on b3.
        byte[] bArr = keyBytes;
        int size = b2 * 2 + 1;
        int current = b3 + 109;
        int offset = 3 - b * 3;
        byte[] nameBytes = new byte[size];
        int last = size - 1;
        int pos;
        if (bArr == null) {
            pos = 0;
            current = last + current;
        } else {
            pos = 0;
        }
        // Each later byte is the previous one plus the next keyBytes entry, starting at index 4 -
        // b * 3.
        while (true) {
            nameBytes[pos] = (byte) current;
            if (pos == last) {
                out[0] = new String(nameBytes, 0);
                return;
            }
            pos++;
            offset++;
            current += bArr[offset];
        }
    }

    /**
     * Called from the static initializer before buildKeyName can run.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{0, 0, 0, 0};
    }

    /**
     * Must give at least 18 words, because decryptString reads roundKeys[16] and roundKeys[17].
     */
    static void initKeyWords() {
        keyWords = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    static {
        // Key tables and counters are set up when the class loads, so decryptString has its inputs
        // before newInstance or onCreate call it.
        initKeyBytes();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initKeyWords();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getLongPressTimeout();
        // With stateD at 1, next is 82, and stateC becomes 82. Since 82 is even, the comparison
        // sees 95 and the block is skipped.
        int next = stateD + 81;
        stateC = next % 128;
        if ((next % 2 != 0 ? 77 : 95) != 95) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Receives the final result once per shown sheet; data is the backend map on success, or null
     * when the request itself failed.
     */
    public interface ValidatingCurpListener {
        void onCurpValidated(String curp, boolean isValid, Map<String, Object> data);
    }
}
