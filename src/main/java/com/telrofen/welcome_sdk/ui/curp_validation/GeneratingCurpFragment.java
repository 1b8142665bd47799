/*
 * Shows a progress sheet while a CURP is requested from the repository, built from the person's
 * names, gender, birth state and nationality, and then reports the outcome to a listener.
 * newInstance packs the inputs into the fragment's arguments. onCreate reads them back and turns
 * the 1-based gender and country codes into display labels. onCreateView starts a spinning icon
 * and fires the request. Success and failure both pass through scheduleResult, which swaps the
 * icon and title at once and calls the listener two seconds later. All pending work lives in one
 * CompositeDisposable that onStop clears.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.AnimRes;
import com.telrofen.welcome_sdk.ArrayRes;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.StringRes;
import com.telrofen.welcome_sdk.commons.ui.BaseListenerSheet;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.protection.strings.CharCipher;
import com.protection.strings.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class GeneratingCurpFragment extends BaseListenerSheet<GeneratingCurpFragment.CurpResultListener> {
    /**
     * Seconds that scheduleResult waits between showing the final status and calling the listener.
     */
    private static final int DELAY_BETWEEN_REQUESTS = 2;
    /**
     * Set once by initXorKey in the static block. decodeKey XORs it with a fixed constant to form
     * the cipher key, and also passes it unchanged to the per-character method.
     */
    private static long xorKey;
    /**
     * initEmptyBytes sets this to an empty array, and decodeName reads it as its table of deltas.
     */
    public static byte[] emptyBytes = null;
    // Counters driving the key decoder's branch selection
    private static int decodeSeed;
    private static int decodeCounter;
    // Counters driving the fragment's branch selection
    private static int branchSeed;
    private static int branchCounter;
    @BindView(ResourceIds.ivIcon)
    ImageView ivIcon;
    @BindView(ResourceIds.tvTitle)
    TextView tvTitle;
    @BindView(ResourceIds.tvSubtitle)
    TextView tvSubtitle;
    /**
     * Holds both the request subscription and the delay-timer subscription, so that onStop can
     * cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Taken from the SDK singleton's app component at construction time, so the SDK must be set up
     * before this fragment is created.
     */
    private WelcomeDataRepository repository;
    private String firstName;
    private String lastName;
    private String motherLastName;
    /**
     * onCreate looks this up in the genders array and sends it to the request in place of the
     * numeric code; nationalityLabel works the same way with the countries array.
     */
    private String genderLabel;
    private String birthState;
    private String nationalityLabel;
    /**
     * Decides whether showStatus reveals the subtitle on an invalid result; it has no effect on a
     * valid one.
     */
    private boolean showSubtitle;

    static {
        // Both initializers run before anything else in the class can call decodeKey or
        // decodeName, which read xorKey and emptyBytes.
        initEmptyBytes();
        decodeSeed = 0;
        decodeCounter = 1;
        branchSeed = 0;
        branchCounter = 1;
        initXorKey();
        TextUtils.lastIndexOf("", '0');
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "");
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        // Counter arithmetic here and in every method takes % 128, which keeps branchSeed and
        // branchCounter within 0 to 127.
        int next = branchCounter + 19;
        branchSeed = next % 128;
        int parity = next % 2;
    }

    public GeneratingCurpFragment() {
        repository = IncodeWelcome.getInstance().getAppComponent().getRepository();
    }

    /**
     * Called once per delivered result. On success it receives the CURP and the response's data
     * map; when the request fails it receives null for both, with isValid false.
     */
    public interface CurpResultListener {
        void onResult(String curp, boolean isValid, Map<String, Object> template);
    }

    /**
     * Each value is stored under a key that decodeKey produces from an encoded string and a seed.
     * onCreate decodes the key for the same field again, so changing the encoded text or seed on
     * one side only loses that argument. gender and country must be 1-based indices into the
     * genders and countries arrays, because onCreate subtracts one before indexing.
     */
    public static GeneratingCurpFragment newInstance(String firstName, String lastName, String motherLastName,
                                                     int gender, String birthState, int country, boolean showSubtitle) {
        GeneratingCurpFragment fragment = new GeneratingCurpFragment();

        Bundle args = new Bundle();

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Worked number: complexToFraction with data 0 yields 0.0, so its sign term is 0 and this
        // seed is 1.
        int firstNameSeed = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] firstNameKey = new Object[1];
        decodeKey("", firstNameSeed, firstNameKey);
        args.putString(((String) firstNameKey[0]).intern(), firstName);
        int lastNameSeed = TextUtils.getTrimmedLength("") + 1;
        Object[] lastNameKey = new Object[1];
        decodeKey("",
                lastNameSeed, lastNameKey);
        args.putString(((String) lastNameKey[0]).intern(), lastName);
        int motherLastNameSeed = -MotionEvent.axisFromString("");
        Object[] motherLastNameKey = new Object[1];
        decodeKey("",
                motherLastNameSeed, motherLastNameKey);
        args.putString(((String) motherLastNameKey[0]).intern(), motherLastName);
        int genderSeed = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] genderKey = new Object[1];
        decodeKey("", genderSeed, genderKey);
        args.putInt(((String) genderKey[0]).intern(), gender);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int birthStateSeed = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        Object[] birthStateKey = new Object[1];
        decodeKey("", birthStateSeed, birthStateKey);
        args.putString(((String) birthStateKey[0]).intern(), birthState);
        int countrySeed = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] countryKey = new Object[1];
        decodeKey("", countrySeed, countryKey);
        args.putInt(((String) countryKey[0]).intern(), country);
        int showSubtitleSeed = TextUtils.indexOf("", "", 0, 0) + 1;
        Object[] showSubtitleKey = new Object[1];
        decodeKey("",
                showSubtitleSeed, showSubtitleKey);
        args.putBoolean(((String) showSubtitleKey[0]).intern(), showSubtitle);

        fragment.setArguments(args);
        int next = branchCounter + 85;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return fragment;
        }
        try {
            int fault = 60 / 0;
            return fragment;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ADJUST_RESIZE lets the sheet's window shrink to fit the soft keyboard instead of panning
     * under it.
     */
    @Override
    public int getSoftInputMode() {
        int next = branchSeed + 7;
        int seed = branchCounter = next % 128;
        int parity = next % 2;
        int after = seed + 81;
        branchSeed = after % 128;
        if ((after % 2 != 0 ? 63 : 33) != 63) {
            return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
        try {
            int fault = 36 / 0;
            return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs after onCreate, so the argument fields are already filled in. The request starts here,
     * which means each new view creation sends a fresh request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int next = branchSeed + 101;
        branchCounter = next % 128;
        if (next % 2 == 0) {}
        View rootView = inflater.inflate(LayoutIds.generatingCurp, container, false);
        // ButterKnife fills ivIcon, tvTitle and tvSubtitle. startIconAnimation and showStatus both
        // rely on these views being bound.
        ButterKnife.bind(this, rootView);

        startIconAnimation();
        // If onCreate found no arguments, every input field is still null and is sent to the
        // repository as is.
        validateCurp(firstName, lastName, motherLastName, genderLabel, birthState, nationalityLabel);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int next = branchSeed + 75;
        branchCounter = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        super.onCreate(savedInstanceState);

        // With no arguments the method returns early, so none of the fields below are set.
        Bundle arguments = getArguments();
        if (odd != 0) {
            if ((arguments != null ? 89 : 83) == 83) {
                return;
            }
        } else {
            try {
                int fault = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (arguments == null) {
                return;
            }
        }

        int firstNameSeed = -TextUtils.indexOf("", '0', 0);
        Object[] firstNameKey = new Object[1];
        decodeKey("", firstNameSeed, firstNameKey);
        firstName = getArguments().getString(((String) firstNameKey[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        int lastNameSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] lastNameKey = new Object[1];
        decodeKey("",
                lastNameSeed, lastNameKey);
        lastName = getArguments().getString(((String) lastNameKey[0]).intern());
        int motherLastNameSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] motherLastNameKey = new Object[1];
        decodeKey("",
                motherLastNameSeed, motherLastNameKey);
        motherLastName = getArguments().getString(((String) motherLastNameKey[0]).intern());
        int birthStateSeed = 1 - TextUtils.getOffsetAfter("", 0);
        Object[] birthStateKey = new Object[1];
        decodeKey("", birthStateSeed, birthStateKey);
        birthState = getArguments().getString(((String) birthStateKey[0]).intern());

        int genderSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        Object[] genderKey = new Object[1];
        decodeKey("", genderSeed, genderKey);
        int rawGender = getArguments().getInt(((String) genderKey[0]).intern());
        // getInt returns 0 when the key is absent, which gives index -1; valid codes run from 1 to
        // the array length. For example, gender 2 selects the second entry of the genders array.
        genderLabel = getResources().getStringArray(ArrayRes.genders)[rawGender - 1];

        int countrySeed = 1 - Gravity.getAbsoluteGravity(0, 0);
        Object[] countryKey = new Object[1];
        decodeKey("", countrySeed, countryKey);
        int rawCountry = getArguments().getInt(((String) countryKey[0]).intern());
        // Same rule as gender: country 1 selects the first entry of the countries array.
        nationalityLabel = getResources().getStringArray(ArrayRes.countries)[rawCountry - 1];

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int showSubtitleSeed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] showSubtitleKey = new Object[1];
        decodeKey("",
                showSubtitleSeed, showSubtitleKey);
        showSubtitle = getArguments().getBoolean(((String) showSubtitleKey[0]).intern());
        int after = branchSeed + 63;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The repository call runs on the io scheduler and its result is observed on the main thread,
     * because both handlers touch views. Its Disposable goes into disposables so that onStop can
     * cancel a request that is still outstanding.
     */
    private void validateCurp(String firstName, String lastName, String motherLastName,
                              String gender, String birthState, String nationality) {
        int next = branchSeed + 83;
        branchCounter = next % 128;
        int parity = next % 2;

        disposables.add(repository.addCurpV2(firstName, lastName, motherLastName, gender, birthState, nationality)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCurpResponse, this::handleError));

        int after = branchSeed + 99;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Logs the error, then treats it as an invalid result with no CURP and no template. The
     * listener is therefore still called, and the icon still stops spinning.
     */
    private void handleError(Throwable error) {
        int next = branchSeed + 51;
        branchCounter = next % 128;
        int parity = next % 2;
        Timber.e(error);
        scheduleResult(null, false, null);
        int after = branchSeed + 75;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Passes the response's CURP, validity flag and data map on unchanged.
     */
    private void onCurpResponse(ResponseAddCurpV2 response) {
        int next = branchSeed + 13;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 24 : 85) != 85) {
            scheduleResult(response.getCurp(), response.isValid(), response.getData());
            try {
                int fault = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            scheduleResult(response.getCurp(), response.isValid(), response.getData());
        }
    }

    /**
     * Updates the icon and title right away, then waits DELAY_BETWEEN_REQUESTS seconds before
     * notifying, so the final status stays visible. Observable.timer fires on Rx's computation
     * scheduler, and observeOn moves delivery back to the main thread. If onStop clears
     * disposables during the wait, the listener is never called.
     */
    private void scheduleResult(String curp, boolean isValid, Map<String, Object> template) {
        int next = branchCounter + 29;
        branchSeed = next % 128;
        int parity = next % 2;
        showStatus(isValid);

        disposables.add(Observable.timer(DELAY_BETWEEN_REQUESTS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> deliverResult(curp, isValid, template, tick),
                        err -> notifyFailure(curp, isValid, template, err))
        );
        int after = branchCounter + 117;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Hands the stored result to the listener supplied by the base sheet, on the main thread once
     * the timer fires.
     */
    private void deliverResult(String curp, boolean isValid, Map<String, Object> template, Long tick) {
        int next = branchCounter + 45;
        branchSeed = next % 128;
        int parity = next % 2;
        getListener().onResult(curp, isValid, template);
        int after = branchCounter + 23;
        branchSeed = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int fault = 53 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * If the timer itself reports an error, logs it and still delivers the same result, so the
     * listener is reached on either path.
     */
    private void notifyFailure(String curp, boolean isValid, Map<String, Object> template, Throwable error) {
        int next = branchSeed + 23;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 41 : 76;
        Timber.e(error);
        getListener().onResult(curp, isValid, template);
        if (marker != 76) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = branchCounter + 23;
        branchSeed = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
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
     * clear disposes the pending request and timer but leaves the composite usable, so a later
     * onCreateView can add new subscriptions; dispose would instead reject any later additions.
     */
    @Override
    public void onStop() {
        int next = branchSeed + 45;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 59 : 49;
        super.onStop();
        if (marker != 59) {
            disposables.clear();
        } else {
            disposables.clear();
            try {
                int fault = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stops the spin first. An invalid result gets the invalid icon and title, and shows the
     * subtitle only when showSubtitle is set. A valid result gets the valid icon and title, and
     * the subtitle's visibility is left unchanged.
     */
    private void showStatus(boolean isValid) {
        stopIconAnimation();
        ImageView icon = this.ivIcon;
        int iconRes;
        if (isValid) {
            int next = branchSeed + 83;
            branchCounter = next % 128;
            int parity = next % 2;
            iconRes = DrawableRes.iconValid;
        } else {
            iconRes = DrawableRes.iconInvalid;
        }
        icon.setImageResource(iconRes);
        if ((isValid ? 27 : 95) != 27) {
            tvTitle.setText(StringRes.curpInvalidTitle);
            if (showSubtitle) {
                tvSubtitle.setVisibility(View.VISIBLE);
                int next = branchSeed + 29;
                branchCounter = next % 128;
                int parity = next % 2;
            }
            return;
        }
        int next = branchSeed + 1;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 77 : 78) != 77) {
            tvTitle.setText(StringRes.curpValidTitle);
            return;
        }
        tvTitle.setText(StringRes.curpValidTitle);
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * fillAfter keeps the icon at its last transformation if the animation ends. The linear
     * interpolator gives a constant speed with no easing between turns.
     */
    private void startIconAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(getContext(), AnimRes.rotate);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());
        ivIcon.startAnimation(rotation);
        int next = branchCounter + 71;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 85 : 69) != 69) {
            try {
                int fault = 46 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * clearAnimation removes the rotation, so the image that showStatus sets next is drawn
     * unrotated.
     */
    private void stopIconAnimation() {
        int next = branchSeed + 3;
        branchCounter = next % 128;
        int parity = next % 2;
        ivIcon.clearAnimation();
        int after = branchSeed + 29;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated bundle key into out[0].
    private static void decodeKey(String encoded, int seed, Object[] out) {
        // The encoded text becomes a char array, and CharCipher.decode turns it into a buffer
        // whose first four chars serve as a repeating key. Each later char at index i is XORed
        // with the key char at i % 4. That value is passed, together with the offset i - 4 and
        // xorKey, to a reflectively loaded method, and the char is replaced by the method's
        // result. The output skips the four key chars, so a buffer of length n yields a string of
        // n - 4 chars.
        try {
            int next = decodeCounter + 123;
            decodeSeed = next % 128;
            Object source;
            if (next % 2 != 0) {
                try {
                    int fault = 50 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (encoded != null) {
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
            } else if ((encoded != null ? 29 : 50) == 29) {
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharCipher state = new CharCipher();
            // The cipher key is xorKey XORed with a fixed constant, so changing either value
            // changes every decoded key.
            char[] decoded = CharCipher.decode(xorKey ^ 0x89d2dc9547494d05L, chars, seed);
            state.values = 4;
            while (true) {
                // The loop index lives in state.values and starts at 4. Nothing else in this loop
                // changes it, so the loop ends only if the second reflective call, which receives
                // state, advances it.
                int index = state.values;
                if ((index < decoded.length ? 75 : 51) != 51) {
                    int step = decodeSeed + 3;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    int offset = state.offset = index - 4;
                    long mixed = decoded[index] ^ decoded[index % 4];
                    long offsetValue = offset;
                    long key = xorKey;
                    Map<Integer, Object> methods;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = offsetValue;
                        callArgs[0] = mixed;
                        methods = ReflectionCache.methods;
                        // Both methods are cached in ReflectionCache.methods under fixed integer
                        // keys. Class loading and method lookup therefore happen only on the first
                        // pass, and later chars reuse the cached Method.
                        Object method = methods.get(-2025521385);
                        if (method == null) {
                            int classIndex = 1124 - (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classIndex,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18,
                                    (char) ((android.os.Process.myPid() >> 22) + 27357));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne + 1), nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = decoderClass.getMethod(methodName, parameterTypes);
                            methods.put(-2025521385, method);
                        }
                        // Invoked statically with three longs: the mixed char, the offset and
                        // xorKey. The boxed Character it returns is unboxed into the buffer.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Reflection wraps any exception thrown by the invoked method; throwing
                        // the cause passes the original error up instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = methods.get(436163777);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1441;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 33,
                                    (char) (KeyEvent.getDeadChar(0, 0) + 4586)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(436163777, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int after = decodeCounter + 123;
                    decodeSeed = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                out[0] = new String(decoded, 4, decoded.length - 4);
                return;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave this method unchanged even
            // though the method declares none.
            throw rethrow(thrown);
        }
    }

    // Builds the reflective method name used by decodeKey into out[0].
    private static void decodeName(byte lengthSeed, int position, byte valueSeed, Object[] out) {
        // With lengthSeed 0 the length is 1 - 0 * 4 = 1, so last is 0 and the loop stores one byte
        // and returns before reading the table. A longer name would read the table starting at
        // cursor + 1 and subtract each delta from the running value.
        int length = 1 - lengthSeed * 4;
        int value = valueSeed * 4 + 117;
        byte[] table = emptyBytes;
        int cursor = position + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            written = 0;
            value = cursor + -value;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                // This String constructor builds each char from the byte with a high byte of 0, so
                // every char lies between 0 and 255.
                out[0] = new String(bytes, 0);
                return;
            }
            cursor++;
            byte delta = table[cursor];
            written++;
            value += -delta;
        }
    }

    static void initEmptyBytes() {
        emptyBytes = new byte[]{};
    }

    static void initXorKey() {
        xorKey = 2916712054436906704L;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
