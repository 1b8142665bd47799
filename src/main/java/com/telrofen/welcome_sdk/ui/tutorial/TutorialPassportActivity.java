/*
 * Shows a paged passport-capture tutorial and then launches an ID validation screen. start packs a
 * validation phase and an ID category into an intent. onCreate reads those back, along with an
 * optional validation class, a UX mode and a scan step, and then wires up the pager and its
 * buttons. Continue on the last page, or Skip on any page, calls openNextScreen, which forwards
 * each non-null value to the validation screen. Each intent extra key is built at runtime by
 * decryptChars, so a writer and its reader must pass the same arguments. Back on the first page
 * goes through the base class exit prompt, and confirming it reports an aborted scan.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.guard.runtime.CipherState;
import com.guard.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.PassportPagerAdapter;

import java.lang.reflect.Method;
import java.util.Map;

public class TutorialPassportActivity extends BaseScreenActivity implements BackComponent {

    /**
     * Delta table read by buildKeyString. It is assigned by initByteTable from the static
     * initializer and is shared by every instance.
     */
    public static byte[] keyBytes = null;
    /**
     * Step counters for decryptChars. Each update stores a sum modulo 128, so the values stay in
     * 0..127, and the parity of the sum picks which of two branches runs.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * Same counter scheme for the activity's own methods. They are static, so every instance and
     * pagerAdapterOf step the same pair.
     */
    private static int flowSeed;
    private static int flowState;
    /**
     * Passed unchanged as the second int argument to the per-character transform that decryptChars
     * invokes reflectively.
     */
    private static int cipherKey;

    /**
     * Injected by ButterKnife.bind in onCreate and null until that call.
     */
    @BindView(ResourceIds.viewPager)
    ViewPager viewPager;
    @BindView(ResourceIds.btnSkip)
    Button btnSkip;
    @BindView(ResourceIds.btnContinue)
    Button btnContinue;

    /**
     * Created in onCreate. Its page count is how btnContinueClicked and the page listener
     * recognise the last page.
     */
    private PassportPagerAdapter pagerAdapter;
    /**
     * Phase, category, UX mode and scan step come from the launch intent and may be null;
     * openNextScreen forwards each one only when it is set.
     */
    private ValidationPhase validationPhase;
    /**
     * Activity that openNextScreen launches. It falls back to ValidationActivity when the intent
     * carries no class.
     */
    private Class<? extends BaseValidationActivity> validationClass;
    private IdCategory idCategory;
    private IdScan.AutocaptureUXMode uxMode;
    private IdScan.ScanStep scanStep;
    /**
     * Used only on the exit path to report the aborted scan; nothing in this class assigns it
     * directly.
     */
    RetryIdScanPresenter presenter;

    static {
        // Runs first so that keyBytes is assigned before any decryptChars call, from start or
        // onCreate, can reach buildKeyString.
        initByteTable();
        decodeSeed = 0;
        decodeState = 1;
        flowSeed = 0;
        flowState = 1;
        cipherKey = 2002404989;
    }

    /** Opens the passport tutorial; its capture then takes the given phase and category. */
    public static void start(Context context, ValidationPhase validationPhase, IdCategory idCategory) {
        Intent intent = new Intent(context, TutorialPassportActivity.class);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] phaseKey = new Object[1];
        // The shift, offset, reverse flag and length must equal the ones onCreate uses for the
        // same extra; if the rebuilt key differs, the reader gets null.
        decryptChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7, 190 - View.MeasureSpec.getSize(0), true, "",
                TextUtils.indexOf("", "", 0) + 22, phaseKey);
        intent.putExtra(((String) phaseKey[0]).intern(), validationPhase);
        Object[] categoryKey = new Object[1];
        decryptChars(14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 191 - (ViewConfiguration.getEdgeSlop() >> 16), true, "",
                15 - TextUtils.getOffsetBefore("", 0), categoryKey);
        intent.putExtra(((String) categoryKey[0]).intern(), idCategory);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_tutorial_passport);

        // The presenter builder is given the shared component and a view holder for this screen,
        // then inject runs before the views are bound.
        TutorialPassportPresenter.Builder builder = TutorialPassportPresenter.builder();
        builder.setComponent(IncodeWelcome.getInstance().getComponent());
        builder.setView(new ScanViewHolder(this));
        builder.build().inject(this);

        // Must come before any use of viewPager, btnSkip or btnContinue, because those fields stay
        // null until they are bound here.
        ButterKnife.bind(this);

        // Posting defers the call until after the current message, so both buttons can be laid out
        // before their widths are compared.
        btnSkip.post(this::equalizeButtons);

        pagerAdapter = new PassportPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // This listener's counters are static, so they are shared by every listener instance
        // rather than belonging to one pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private static int pageFlowSeed;
            private static int pageFlowState = 1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int next = pageFlowSeed + 79;
                pageFlowState = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int next = pageFlowState + 105;
                pageFlowSeed = next % 128;
            }

            @Override
            public void onPageSelected(int position) {
                int next = pageFlowState + 63;
                pageFlowSeed = next % 128;
                if ((next % 2 != 0 ? 27 : 69) != 69
                        ? (position == pagerAdapterOf(TutorialPassportActivity.this).getCount() / 1 ? 58 : 9) != 9
                        : position == pagerAdapterOf(TutorialPassportActivity.this).getCount() - 1) {
                    btnContinue.setText(ResourceIdsGroupI.btn_last_page);
                    return;
                }
                btnContinue.setText(ResourceIdsGroupI.btn_next_page);
                int after = pageFlowSeed + 125;
                pageFlowState = after % 128;
            }
        });

        // Reads back what start or a previous screen put into the intent. Each key is rebuilt with
        // the same decryptChars arguments that the writer used.
        Intent intent = getIntent();
        int classShift = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int classOffset = 192 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int classLength = 20 - ExpandableListView.getPackedPositionType(0L);
        Object[] classKey = new Object[1];
        decryptChars(classShift, classOffset, false, "", classLength, classKey);
        Class validationClassSerializableExtra = (Class) intent.getSerializableExtra(((String) classKey[0]).intern());
        this.validationClass = validationClassSerializableExtra;
        // An absent class extra selects the default validation activity, so openNextScreen always
        // has a class to launch.
        if (validationClassSerializableExtra == null) {
            int seed = TutorialPassportActivity.flowSeed;
            int next = seed + 101;
            flowState = next % 128;
            this.validationClass = ValidationActivity.class;
            int after = seed + 91;
            flowState = after % 128;
        }

        Intent phaseIntent = getIntent();
        float maxVolume = AudioTrack.getMaxVolume();
        int phaseShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7;
        int phaseOffset = 190 - View.MeasureSpec.getSize(0);
        int phaseLength = TextUtils.indexOf("", "", 0) + 22;
        Object[] phaseKey = new Object[1];
        decryptChars(phaseShift, phaseOffset, true, "", phaseLength, phaseKey);
        // Phase and category may come back null, for example when the intent did not carry them;
        // later code checks for null before forwarding them.
        this.validationPhase = (ValidationPhase) phaseIntent.getSerializableExtra(((String) phaseKey[0]).intern());

        Intent categoryIntent = getIntent();
        int categoryShift = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int categoryOffset = 191 - (ViewConfiguration.getEdgeSlop() >> 16);
        int categoryLength = 15 - TextUtils.getOffsetBefore("", 0);
        Object[] categoryKey = new Object[1];
        decryptChars(categoryShift, categoryOffset, true, "", categoryLength, categoryKey);
        this.idCategory = (IdCategory) categoryIntent.getSerializableExtra(((String) categoryKey[0]).intern());

        Intent uxModeIntent = getIntent();
        int uxModeShift = 18 - (android.os.Process.myTid() >> 22);
        int uxModeOffset = 189 - TextUtils.getOffsetAfter("", 0);
        int uxModeLength = Color.red(0) + 22;
        Object[] uxModeKey = new Object[1];
        decryptChars(uxModeShift, uxModeOffset, false, "", uxModeLength, uxModeKey);
        // The UX mode is stored as a Parcelable, unlike the other extras, which are Serializable,
        // so it must be read with getParcelableExtra.
        this.uxMode = (IdScan.AutocaptureUXMode) uxModeIntent.getParcelableExtra(((String) uxModeKey[0]).intern());

        Intent scanStepIntent = getIntent();
        int scanStepShift = 8 - Drawable.resolveOpacity(0, 0);
        int scanStepOffset = 191 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int scanStepLength = Color.red(0) + 13;
        Object[] scanStepKey = new Object[1];
        decryptChars(scanStepShift, scanStepOffset, true, "", scanStepLength, scanStepKey);
        this.scanStep = (IdScan.ScanStep) scanStepIntent.getSerializableExtra(((String) scanStepKey[0]).intern());

        // Sent after idCategory is assigned so that the event carries the category read from the
        // intent.
        EventUtils.sendTutorialShownEvent(IncodeWelcome.getInstance().getComponent().getSessionState(), this, this.idCategory);
    }

    /**
     * Gives the Skip and Continue buttons equal widths through LayoutUtils, then fixes Continue's
     * width. It runs from the callback posted in onCreate.
     */
    private void equalizeButtons() {
        int next = flowState + 9;
        flowSeed = next % 128;
        LayoutUtils.equalizeWidths(btnSkip, btnContinue);
        LayoutUtils.setFixedWidth(btnContinue);
        int after = flowSeed + 31;
        flowState = after % 128;
        if ((after % 2 == 0 ? 22 : 4) != 22) {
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
     * Both counter paths return PASSPORT_SCAN; the counter updates do not affect the result.
     */
    @Override
    public Modules getModules() {
        int next = flowState + 95;
        flowSeed = next % 128;
        Modules modules = Modules.PASSPORT_SCAN;
        int after = flowSeed + 79;
        flowState = after % 128;
        return modules;
    }

    @Override
    public ScreenName getScreenName() {
        int next = flowSeed + 13;
        flowState = next % 128;
        if ((next % 2 == 0 ? 47 : 49) != 47) {
            if (this.idCategory != IdCategory.FIRST) {
                return ScreenName.TUTORIAL_SECOND_PASSPORT;
            }
        } else {
            IdCategory idCategory = this.idCategory;
            IdCategory category = IdCategory.FIRST;
            int isFirst;
            try {
                int length = ((Object[]) null).length;
                isFirst = idCategory == category ? 97 : 99;
            } catch (Throwable e) {
                throw e;
            }
            if (isFirst != 97) {
                return ScreenName.TUTORIAL_SECOND_PASSPORT;
            }
        }
        int after = flowState + 71;
        flowSeed = after % 128;
        if (after % 2 != 0) {
            ScreenName name = ScreenName.PASSPORT_CAPTURE_TUTORIAL;
            try {
                ((Object) null).hashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ScreenName.PASSPORT_CAPTURE_TUTORIAL;
    }

    /**
     * Callback for the exit prompt. openNextScreen(false) disables the buttons and reports the
     * abort instead of launching a screen.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        int next = flowState + 69;
        flowSeed = next % 128;
        openNextScreen(false);
        int after = flowSeed + 63;
        flowState = after % 128;
        if ((after % 2 == 0 ? 43 : 25) != 43) {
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
     * Assigns the table that buildKeyString reads. Only the static initializer calls it, before
     * any instance exists.
     */
    static void initByteTable() {
        keyBytes = new byte[]{};
    }

    @OnClick
    public void btnSkipClicked() {
        int next = flowSeed + 23;
        flowState = next % 128;
        openNextScreen(true);
        EventUtils.sendContinueEvent(getSessionState(), this);
        int after = flowState + 33;
        flowSeed = after % 128;
    }

    @OnClick
    public void btnContinueClicked() {
        int currentItem = viewPager.getCurrentItem();
        int count = pagerAdapter.getCount();
        int one = 1;
        if ((currentItem == count - 1 ? 9 : 38) != 38) {
            int next = flowSeed + 55;
            flowState = next % 128;
            openNextScreen(true);
            EventUtils.sendContinueEvent(getSessionState(), this);
            int after = flowSeed + 1;
            flowState = after % 128;
            if ((after % 2 != 0 ? 0 : one) != 0) {
                try {
                    int value = 89 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        int next = flowSeed + 99;
        flowState = next % 128;
        if ((next % 2 == 0 ? 93 : 23) != 23) {
            try {
                int value = 23 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onBackPressed() {
        int next = flowState + 95;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int currentItem = viewPager.getCurrentItem();
            int notFirstPage;
            try {
                int length = ((Object[]) null).length;
                notFirstPage = currentItem == 0 ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (notFirstPage == 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            }
        } else if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return;
        }
        int after = flowState + 73;
        flowSeed = after % 128;
        if ((after % 2 != 0 ? 94 : 18) != 94) {
            onExitRequested((dialog, which) -> TutorialPassportActivity.this.onExitConfirmed(dialog, which));
        } else {
            onExitRequested((dialog, which) -> TutorialPassportActivity.this.onExitConfirmed(dialog, which));
            try {
                int value = 66 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * With success true, this launches validationClass with the collected extras and finishes.
     * With success false, no screen is launched and the presenter reports the abort.
     */
    private void openNextScreen(boolean success) {
        // Disabling both buttons first stops another tap from re-entering this method while the
        // next screen is starting.
        disableButtons();
        if (success) {
            Intent intent = new Intent(this, this.validationClass);
            // Each extra is put only when its value is non-null, so the next screen sees an absent
            // key rather than a stored null. Each key is built with the same arguments onCreate
            // used to read it.
            if ((this.validationPhase != null ? 0 : 1) == 0) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int shift = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int offset = 190 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21;
                Object[] key = new Object[1];
                decryptChars(shift, offset, true, "", length, key);
                intent.putExtra(((String) key[0]).intern(), this.validationPhase);
            }
            // The category key matches start and onCreate. TextUtils.indexOf on an empty string
            // returns -1, which makes the offset 191, as in those methods.
            if (this.idCategory != null) {
                int next = flowSeed + 119;
                flowState = next % 128;
                int shift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
                int offset = 190 - TextUtils.indexOf("", '0', 0, 0);
                int length = Color.red(0) + 15;
                Object[] key = new Object[1];
                decryptChars(shift, offset, true, "", length, key);
                intent.putExtra(((String) key[0]).intern(), this.idCategory);
            }
            if (this.uxMode != null) {
                int next = flowState + 107;
                flowSeed = next % 128;
                int shift = 17 - ExpandableListView.getPackedPositionChild(0L);
                int offset = 189 - KeyEvent.getDeadChar(0, 0);
                int length = 22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] key = new Object[1];
                decryptChars(shift, offset, false, "", length, key);
                intent.putExtra(((String) key[0]).intern(), this.uxMode);
            }
            if (this.scanStep != null) {
                int next = flowState + 25;
                flowSeed = next % 128;
                Object key;
                // In the even branch, the scan step key is built with the same shift (8), offset
                // and length (13) that onCreate uses to read it.
                if ((next % 2 != 0 ? 91 : 90) != 91) {
                    int shift = 8 - TextUtils.getOffsetBefore("", 0);
                    int offset = 191 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13;
                    Object[] decoded = new Object[1];
                    decryptChars(shift, offset, true, "", length, decoded);
                    key = decoded[0];
                } else {
                    int shift = 76 << TextUtils.getOffsetBefore("", 0);
                    int offset = 20016 << ViewConfiguration.getPressedStateDuration() / 29;
                    int length = 93 % (ViewConfiguration.getMaximumFlingVelocity() << 30);
                    Object[] decoded = new Object[1];
                    decryptChars(shift, offset, false, "", length, decoded);
                    key = decoded[0];
                }
                intent.putExtra(((String) key).intern(), this.scanStep);
            }
            // finish removes the tutorial from the back stack, so pressing Back on the validation
            // screen does not return here.
            startActivity(intent);
            finish();
            return;
        }
        presenter.reportScanAbort();
    }

    private void disableButtons() {
        int next = flowState + 39;
        flowSeed = next % 128;
        btnContinue.setEnabled(false);
        btnSkip.setEnabled(false);
    }

    /**
     * Static accessor through which the anonymous page listener reads the enclosing activity's
     * adapter. It also steps the shared flow counters.
     */
    static PassportPagerAdapter pagerAdapterOf(TutorialPassportActivity activity) {
        int next = flowState + 121;
        int seed = flowSeed = next % 128;
        PassportPagerAdapter adapter = activity.pagerAdapter;
        int after = seed + 113;
        flowState = after % 128;
        if ((after % 2 == 0 ? 29 : 8) != 29) {
            return adapter;
        }
        try {
            ((Object) null).hashCode();
            return adapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds a reflected method name from the key byte table into result[0].
    private static void buildKeyString(byte sizeSeed, byte indexSeed, byte valueSeed, Object[] result) {
        byte[] table = TutorialPassportActivity.keyBytes;
        // Derived values: start index = 4 - 4 * indexSeed, first byte = 65 + 7 * valueSeed, size =
        // 1 - 3 * sizeSeed. decryptChars passes zero seeds except for valueSeed 0 or 1. That makes
        // the size 1, so the loop stores one byte (65 or 72) and returns before it reads the
        // table.
        int index = 4 - indexSeed * 4;
        int value = valueSeed * 7 + 65;
        int size = 1 - sizeSeed * 3;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        int current;
        if (table == null) {
            position = 0;
            current = last + index++;
        } else {
            position = 0;
            current = value;
        }
        while (true) {
            // Each later byte is the previous byte plus the next table entry, so the table holds
            // differences rather than values.
            bytes[position] = (byte) current;
            if (position == last) {
                // The hibyte constructor builds each char from its byte's low eight bits with a
                // zero high byte, giving one char per byte.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            current = delta + current;
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decryptChars(int shift, int offset, boolean reverse, String encoded, int length, Object[] result) {
        // Builds the result in up to three passes: a per-character transform over length chars, an
        // optional left rotation by shift, and an optional reversal. Each pass writes into char
        // arrays, and the final string goes into result[0].
        try {
            int next = decodeState + 109;
            decodeSeed = next % 128;
            Object source;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                int hasSource;
                try {
                    int unused = ((Object[]) null).length;
                    hasSource = encoded != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (hasSource == 0) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if ((encoded != null ? 1 : 0) == 0) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            // The index in this state object drives both loops. Only the reflectively invoked step
            // method advances it, and that method receives the state object as both of its
            // arguments.
            CipherState cipherState = new CipherState();
            char[] decoded = new char[length];
            cipherState.index = 0;
            while (true) {
                int index = cipherState.index;
                if (index < length) {
                    // Each char is first the source char plus offset. A static (int, int) method
                    // looked up by reflection then turns it, with cipherKey, into the final
                    // Character.
                    decoded[index] = (char) (offset + (cipherState.current = chars[index]));
                    char plain = decoded[index];
                    int key = cipherKey;
                    Map<Integer, Object> methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) plain;
                        methodCache = ReflectionCache.methods;
                        // Methods are cached in ReflectionCache.methods under fixed integer keys.
                        // The class and name lookup runs only when the key is missing, and its
                        // result is stored for later calls.
                        Object method = methodCache.get(708296591);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int classOffset = 629 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int classLength = ExpandableListView.getPackedPositionGroup(0L) + 41;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.resolveClass(classOffset, classLength,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                            byte zero = (byte) 0;
                            byte first = (byte) zero;
                            Object[] name = new Object[1];
                            buildKeyString(zero, first, (byte) first, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            methodCache.put(708296591, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps any exception thrown by the callee in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and other reflection failures are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState;
                        args[0] = cipherState;
                        Object method = methodCache.get(463980894);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(404 - Drawable.resolveOpacity(0, 0),
                                    (android.os.Process.myPid() >> 22) + 44,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54373));
                            byte zero = (byte) 0;
                            byte first = (byte) zero;
                            Object[] name = new Object[1];
                            buildKeyString(zero, first, (byte) (first + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(463980894, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop advances only through the invoked step method updating
                        // cipherState.index. Without that update, the same index would be
                        // processed again.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // This is a left rotation by shift. For example, "abcde" with shift 2 becomes
                // "cdeab": copy[0..2) moves to the tail and copy[2..5) moves to the front. The
                // shift must not exceed length.
                if (shift > 0) {
                    cipherState.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int shiftCount = cipherState.shift;
                    System.arraycopy(copy, 0, decoded, length - shiftCount, shiftCount);
                    int shiftStart = cipherState.shift;
                    System.arraycopy(copy, shiftStart, decoded, 0, length - shiftStart);
                    int after = decodeSeed + 39;
                    decodeState = after % 128;
                }
                // Mirrors the decoded chars into a new array, with position i taking the char at
                // length - i - 1. Like the first loop, it relies on the reflected step method to
                // advance the index.
                if (reverse) {
                    char[] reversed = new char[length];
                    cipherState.index = 0;
                    while (true) {
                        int reverseIndex = cipherState.index;
                        if (reverseIndex < length) {
                            reversed[reverseIndex] = decoded[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipherState;
                                args[0] = cipherState;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                                            + 404, 43 - TextUtils.lastIndexOf("", '0'), (char) (54373 - Color.red(0)));
                                    byte zero = (byte) 0;
                                    byte first = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildKeyString(zero, first, (byte) (first + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(463980894, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        decoded = reversed;
                        break;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
        } catch (Throwable undeclared) {
            // Routes any Throwable, including the checked ones the reflection calls can raise, out
            // of this method even though it declares no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked, so the original object is rethrown unchanged
     * while the compiler treats it as unchecked. The RuntimeException return type lets callers
     * write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
