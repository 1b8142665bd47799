/*
 * Binds the views of a TutorialPassportActivity. The constructor looks up the view pager and the
 * skip and continue buttons in the given root view, stores them on the activity and attaches click
 * listeners that call btnSkipClicked and btnContinueClicked. The description strings that
 * ButterKnife uses in its lookup errors are produced at run time by decode, which runs 16 mixing
 * rounds per pair of characters through a round method found by reflection and cached in
 * ReflectionCache; decodeName builds a method name from decodeTable. unbind must be called exactly
 * once to drop every reference to the activity and its views.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guard.core.CharCounter;
import com.guard.core.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

public class TutorialPassportActivity_ViewBinding implements Unbinder {
    /**
     * Filled by initDecodeTable from the static initializer and read only by decodeName.
     */
    public static byte[] decodeTable = null;
    /**
     * Set to 1 in the static initializer and never written afterwards, so every parity check in
     * decode takes the same branch.
     */
    private static int sequence;
    /**
     * key0 to key3 are fixed chars mixed into the rounds: key0 and key2 are folded into the sums,
     * while key1 and key3 are passed to the round method.
     */
    private static char key3;
    private static char key1;
    private static char key2;
    private static char key0;

    static {
        // The table is assigned before the keys, and both happen before any constructor can call
        // decode.
        initDecodeTable();
        sequence = 1;
        key3 = '\u4228';
        key1 = '\u1770';
        key2 = '\u1ecd';
        key0 = '\u4767';
    }

    /**
     * Cleared by unbind, whose null check makes a second unbind throw.
     */
    private TutorialPassportActivity target;

    /**
     * Kept so unbind can remove the click listener installed on the skip button.
     */
    private View skipView;

    /**
     * Kept for the same reason for the continue button.
     */
    private View continueView;

    @Override
    public void unbind() {
        TutorialPassportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.btnSkip = null;
        target.btnContinue = null;
        // Removing the listeners matters because they capture the constructor's target parameter,
        // not this field, and would otherwise keep calling into the activity.
        skipView.setOnClickListener(null);
        skipView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }

    /**
     * Each lookup below throws IllegalStateException from ButterKnife when the id is missing or
     * the view has the wrong type, and the decoded text appears in that message.
     */
    public TutorialPassportActivity_ViewBinding(TutorialPassportActivity target, View view) {
        this.target = target;
        int viewPagerId = ResourceIds.viewPager;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Each length passed to decode sets how many output chars form the description; it must
        // not exceed the encoded text's length, or building the String throws.
        int viewPagerLength = 17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] arrobj = new Object[1];
        decode("",
                viewPagerLength, arrobj);
        target.viewPager = Utils.findRequiredViewAsType(view, viewPagerId, ((String) arrobj[0]).intern(), ViewPager.class);
        int skipId = ResourceIds.btnSkip;
        int skipMethodLength = TextUtils.lastIndexOf("", '0', 0, 0) + 44;
        Object[] arrobj2 = new Object[1];
        decode("",
                skipMethodLength, arrobj2);
        View skipView = Utils.findRequiredView(view, skipId, ((String) arrobj2[0]).intern());
        // getKeyRepeatDelay() is in milliseconds, and any value below 65536 shifts to 0, giving a
        // length of 15.
        int skipFieldLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15;
        Object[] arrobj3 = new Object[1];
        decode("", skipFieldLength, arrobj3);
        target.btnSkip = Utils.castView(skipView, skipId, ((String) arrobj3[0]).intern(), Button.class);
        this.skipView = skipView;
        // ButterKnife's debouncing listener uses one shared flag that blocks further clicks until
        // its reset is posted to the main thread, so a rapid double tap, even across both buttons,
        // reaches doClick once.
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            private static int sequence = 1;

            @Override
            public void doClick(View clicked) {
                int next = sequence + 81;
                int nextState = next % 128;
                // This listener's sequence stays 1, so 82 is even and the first branch runs: each
                // forwarded click calls btnSkipClicked exactly once.
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    target.btnSkipClicked();
                } else {
                    target.btnSkipClicked();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        });
        int continueId = ResourceIds.btnContinue;
        // Thread ids stay below 2^22, so the shift is 0 and the length is 51.
        int continueMethodLength = 51 - (android.os.Process.myTid() >> 22);
        Object[] arrobj4 = new Object[1];
        decode("",
                continueMethodLength, arrobj4);
        View continueView = Utils.findRequiredView(view, continueId, ((String) arrobj4[0]).intern());
        // Color.blue(0) is 0, so the length is 19.
        int continueFieldLength = Color.blue(0) + 19;
        Object[] arrobj5 = new Object[1];
        decode("",
                continueFieldLength, arrobj5);
        target.btnContinue = Utils.castView(continueView, continueId, ((String) arrobj5[0]).intern(), Button.class);
        this.continueView = continueView;
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            private static int sequence;

            @Override
            public void doClick(View clicked) {
                int next = sequence + 73;
                int nextState = next % 128;
                // Here sequence defaults to 0, so 73 is odd, 88 differs from 64, and
                // btnContinueClicked runs once per forwarded click.
                if ((next % 2 == 0 ? 64 : 88) != 64) {
                    target.btnContinueClicked();
                } else {
                    target.btnContinueClicked();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        });
    }

    // Decrypts the encoded text two chars at a time with 16 rounds whose round
    // function is looked up reflectively, and stores the first length chars in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        try {
            // The input must have an even length, because each pass reads index and index + 1 and
            // writes both back to output.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // counter.index is the read and write position, shared with the reflective step at the
            // end of each pass.
            CharCounter counter = new CharCounter();
            char[] output = new char[input.length];
            counter.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = counter.index;
                // Exits once counter.index reaches the input length; only the first length chars
                // of output become the result string.
                if ((index < input.length ? 11 : 32) != 11) {
                    String text = new String(output, 0, length);
                    int next = sequence + 109;
                    int nextState = next % 128;
                    int nextParity = next % 2;
                    result[0] = text;
                    return;
                }
                int step = sequence + 25;
                int stepState = step % 128;
                int stepParity = step % 2;
                // sum starts at a fixed value and drops by 40503 per round; after 16 rounds it is
                // 58224 - 648048 = -589824, well inside int range.
                int sum = 58224;
                int round;
                // With sequence at 1, 1+25=26 is even, so the else branch takes the pair at index
                // and index + 1 and starts at round 0, giving all 16 rounds.
                if (stepParity != 0) {
                    block[0] = input[index];
                    block[1] = input[index % 1];
                    round = 1;
                } else {
                    block[0] = input[index];
                    index++;
                    block[1] = input[index];
                    round = 0;
                }
                for (; (round < 16 ? 1 : 0) != 0; round++) {
                    int roundStep = sequence + 91;
                    int roundState = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char right = block[1];
                    // Operator precedence groups this as (left + sum) XOR ((left << 4) + the low
                    // 16 bits of key0 XOR the long constant).
                    int mixedLeft = block[0] + sum ^ (block[0] << 4) + (char) (int) (key0 ^ 0x3c95ce71e0e828eL);
                    int shiftedLeft = block[0] >>> 5;
                    char firstKey = TutorialPassportActivity_ViewBinding.key1;
                    Map<Integer, Object> methods;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        methods = ReflectionCache.cache;
                        // Both halves of a round use this key, so the class load and getMethod
                        // lookup happen once and later calls reuse the cached Method.
                        Object method = methods.get(-1039995665);
                        if (method == null) {
                            int classId = 1505 - TextUtils.indexOf("", '0', 0);
                            int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class roundClass = (Class) ReflectionCache.loadClass(classId, nameLength,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = roundClass.getMethod("", parameterTypes);
                            methods.put(-1039995665, method);
                        }
                        // Invoked with a null target, so the cached method must be static and
                        // return a Character, which is unboxed here.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Reflection wraps the round method's own exception, so its cause is
                        // rethrown to let callers see the original error via the outer catch.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    // The round output replaces the right half; then the left half is remixed from
                    // that new right half with key2 and key3.
                    block[1] = charValue;
                    char left = block[0];
                    int mixedRight = block[1] + sum ^ (block[1] << 4) + (char) (int) (key2 ^ 0x3c95ce71e0e828eL);
                    int shiftedRight = block[1] >>> 5;
                    char secondKey = TutorialPassportActivity_ViewBinding.key3;
                    char charValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) left;
                        Object method = methods.get(-1039995665);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class roundClass = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1505,
                                    37 - TextUtils.getOffsetAfter("", 0), (char) (48 - AndroidCharacter.getMirror('0')));
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = roundClass.getMethod("", parameterTypes);
                            methods.put(-1039995665, method);
                        }
                        charValue1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    block[0] = charValue1;
                    sum -= 40503;
                }
                int position = counter.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Map<Integer, Object> methods = ReflectionCache.cache;
                    // The loop only progresses if this cached reflective call, given counter as
                    // both arguments, moves counter.index forward, since nothing else in decode
                    // changes it.
                    Object method = methods.get(1505494523);
                    if (method == null) {
                        int classId = 592 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class counterClass = (Class) ReflectionCache.loadClass(classId, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte seed = (byte) 0;
                        byte start = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, start, (byte) start, name);
                        // The method name comes from decodeName, and the signature takes two
                        // Object parameters.
                        method = counterClass.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(1505494523, method);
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
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from reflection leave decode, which declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short name from the decode table and stores it in result[0].
    private static void decodeName(int valueSeed, short indexSeed, int lengthSeed, Object[] result) {
        byte[] table = TutorialPassportActivity_ViewBinding.decodeTable;
        // A lengthSeed of 0 or below gives a positive length, while 1 gives -1 and the array
        // allocation throws NegativeArraySizeException.
        int length = 1 - lengthSeed * 2;
        int value = 122 - valueSeed * 3;
        // The table must hold at least length - 1 entries starting at this index, one per byte
        // after the first.
        int tableIndex = 4 - indexSeed * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = tableIndex + -last;
            tableIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor sets each char's high byte to 0, so every byte becomes
                // one char in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[tableIndex];
            tableIndex++;
            // Each byte after the first is the previous value minus the next table entry.
            value += -delta;
        }
    }

    /**
     * Called first in the static initializer, so decodeTable is assigned before decodeName can
     * read it.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is rethrown unchanged;
     * the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
